// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (library not served):
// one slice value with the data object the caller attaches to it.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final Object data;

    public PieEntry(float value, Object data) {
        super(0, value);
        this.data = data;
    }

    public float getValue() {
        return getY();
    }
}
