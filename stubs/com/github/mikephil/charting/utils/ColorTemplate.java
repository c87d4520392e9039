// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ColorTemplate (library not served):
// named colour lists for data sets. The colours are this stand-in's own choice of Material shades.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(255, 205, 210), Color.rgb(200, 230, 201), Color.rgb(255, 236, 179),
            Color.rgb(187, 222, 251), Color.rgb(225, 190, 231)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(255, 87, 34), Color.rgb(255, 193, 7), Color.rgb(76, 175, 80),
            Color.rgb(3, 169, 244), Color.rgb(156, 39, 176)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(244, 67, 54), Color.rgb(33, 150, 243), Color.rgb(255, 235, 59),
            Color.rgb(0, 150, 136), Color.rgb(121, 85, 72)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(176, 190, 197), Color.rgb(144, 164, 174), Color.rgb(120, 144, 156),
            Color.rgb(96, 125, 139), Color.rgb(84, 110, 122)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(248, 187, 208), Color.rgb(209, 196, 233), Color.rgb(178, 235, 242),
            Color.rgb(220, 237, 200), Color.rgb(255, 224, 178)
    };

    /** Android's holo blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
