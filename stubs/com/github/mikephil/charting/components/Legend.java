// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (library not served):
// keeps the legend settings given. The app turns every legend off, and the stand-in charts draw none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * These enums have fewer constants than the library's, which also offer forms such as CIRCLE
     * and LINE and a CENTER alignment.
     */
    public enum LegendForm {
        NONE,
        SQUARE
    }

    public enum LegendVerticalAlignment {
        TOP,
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT,
        RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL,
        VERTICAL
    }

    private LegendForm form = LegendForm.SQUARE;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
