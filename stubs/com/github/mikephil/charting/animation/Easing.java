// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing (library not served):
// only the easing option the app names. The stand-in charts draw without animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
