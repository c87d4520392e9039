// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF (library not served): a
// poolable point with public x and y that can be read back from a Parcel (x, then y).
package com.github.mikephil.charting.utils;

import android.os.Parcel;

public class MPPointF extends ObjectPool.Poolable {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void my_readFromParcel(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
    }

    @Override
    protected ObjectPool.Poolable instantiate() {
        return new MPPointF(0, 0);
    }
}
