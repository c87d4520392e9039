// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (library not served):
// the fixed ends of an axis. Without them the LineChart stand-in takes the range from the data. It
// draws no axis lines or labels.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    private Float axisMinimum;
    private Float axisMaximum;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The fixed minimum, or fallback when none was set. */
    public float getAxisMinimum(float fallback) {
        return axisMinimum != null ? axisMinimum : fallback;
    }

    /** The fixed maximum, or fallback when none was set. */
    public float getAxisMaximum(float fallback) {
        return axisMaximum != null ? axisMaximum : fallback;
    }
}
