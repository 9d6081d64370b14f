// Stand-in for the chart library's Legend (not served here): keeps the placement it is given.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        RIGHT_OF_CHART, LEFT_OF_CHART
    }

    private boolean mEnabled = true;
    private LegendPosition mPosition = LegendPosition.RIGHT_OF_CHART;
    private boolean mWordWrapEnabled = false;

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setPosition(LegendPosition pos) {
        this.mPosition = pos;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.mWordWrapEnabled = enabled;
    }
}
