// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (library not served):
// the horizontal axis of a LineChart. Labels are not drawn, so the clipping setting is only kept.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private boolean avoidFirstLastClipping;

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }
}
