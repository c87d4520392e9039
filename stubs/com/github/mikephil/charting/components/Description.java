// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (library not
// served): the chart's description label. The app sets no text, and the stand-in charts draw none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
