// Stand-in for the chart library's Easing (not served here): names the easing of a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
