// Stand-in for the chart library's Entry (not served here): keeps its x and y.
package com.github.mikephilNew.chartingNew.data;

public class Entry {

    private float x = 0f;
    private float y = 0f;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    /** Data attached to the entry; the callers attach none. */
    public Object getData() {
        return null;
    }
}
