// Stand-in for the chart library's LineDataSet (not served here): keeps its entries and line styling.
package com.github.mikephilNew.chartingNew.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 8f;
    private int mCircleColor = 0xFF8CEAFF;
    private boolean mDrawCircleHole = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setMode(Mode mode) {
        this.mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    /**
     * Keeps the width as given; the library clamps it to 0–10 and converts it from dp to pixels.
     */
    public void setLineWidth(float width) {
        this.mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleRadius(float radius) {
        this.mCircleRadius = radius;
    }

    public void setCircleColor(int color) {
        this.mCircleColor = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.mDrawCircleHole = enabled;
    }
}
