// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (library not
// served): the on/off switch shared by the legend, the description and the axes.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
