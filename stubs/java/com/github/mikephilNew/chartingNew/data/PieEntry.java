// Stand-in for the chart library's PieEntry (not served here): keeps the slice value (as y) and its label.
package com.github.mikephilNew.chartingNew.data;

public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
