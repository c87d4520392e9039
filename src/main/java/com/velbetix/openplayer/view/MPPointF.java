/*
 * A poolable float point whose static helpers lend and take back instances of the charting
 * library's MPPointF from one shared pool. obtain takes a pooled point and overwrites its
 * coordinates, and recycle returns one or many points so later obtain calls can reuse them.
 * CREATOR rebuilds library points from a Parcel by reading x then y.
 */
package com.velbetix.openplayer.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.mikephil.charting.utils.ObjectPool;

import java.util.List;

public class MPPointF extends ObjectPool.Poolable {
    private static ObjectPool<com.github.mikephil.charting.utils.MPPointF> pool;
    // 初始化对象池
    static {
        // The pool holds up to 32 points and uses the seed object to create new ones. A replenish
        // percentage of 0.5 means an exhausted pool refills half its capacity, 16 points, at a
        // time.
        pool = ObjectPool.create(32, new com.github.mikephil.charting.utils.MPPointF(0, 0));
        pool.setReplenishPercentage(0.5f);
    }

    public float x;
    public float y;

    /**
     * Coordinates stay at the float default of 0 until set.
     */
    public MPPointF() {

    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Whatever coordinates a reused point had are replaced. The caller should hand it back through
     * recycle once done so it can be reused.
     */
    public static com.github.mikephil.charting.utils.MPPointF obtain(float x, float y) {
        com.github.mikephil.charting.utils.MPPointF result = pool.get();
        result.x = x;
        result.y = y;
        return result;
    }

    /**
     * A recycled point may be handed out again by obtain, so the caller must stop using it after
     * this call.
     */
    public static void recycle(com.github.mikephil.charting.utils.MPPointF point) {
        pool.recycle(point);
    }

    public static void recycle(List<com.github.mikephil.charting.utils.MPPointF> points) {
        pool.recycle(points);
    }

    public static final Parcelable.Creator<com.github.mikephil.charting.utils.MPPointF> CREATOR = new Parcelable.Creator<com.github.mikephil.charting.utils.MPPointF>() {

        @Override
        public com.github.mikephil.charting.utils.MPPointF createFromParcel(Parcel source) {
            com.github.mikephil.charting.utils.MPPointF r = new com.github.mikephil.charting.utils.MPPointF(0, 0);
            // Fields are read as x then y, so the writer must have written them in that same
            // order.
            r.my_readFromParcel(source);
            return r;
        }

        @Override
        public com.github.mikephil.charting.utils.MPPointF[] newArray(int size) {
            return new com.github.mikephil.charting.utils.MPPointF[size];
        }
    };

    public void my_readFromParcel(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * The pool creates library MPPointF instances, not instances of this class.
     */
    @Override
    protected ObjectPool.Poolable instantiate() {
        return new com.github.mikephil.charting.utils.MPPointF(0, 0);
    }
}
