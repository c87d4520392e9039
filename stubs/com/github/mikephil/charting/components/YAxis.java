// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (library not served):
// a vertical axis of a LineChart; inverted puts the minimum at the top.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean inverted;

    public void setInverted(boolean enabled) {
        inverted = enabled;
    }

    public boolean isInverted() {
        return inverted;
    }
}
