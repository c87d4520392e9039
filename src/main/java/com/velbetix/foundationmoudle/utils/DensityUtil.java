package com.velbetix.foundationmoudle.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to whole pixels at the screen's density, rounded, e.g. 16 dp at density 3 gives 48.
     */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
