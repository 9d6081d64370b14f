// Stand-in for the chart library's MPPointF (not served here): a plain float point.
package com.github.mikephilNew.chartingNew.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
