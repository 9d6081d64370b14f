// Stand-in for the chart library's BarDataSet (not served here): keeps its bar entries, colours and stack labels.
package com.github.mikephilNew.chartingNew.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private String[] mStackLabels = new String[]{"Stack"};

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setStackLabels(String[] labels) {
        this.mStackLabels = labels;
    }

    public String[] getStackLabels() {
        return mStackLabels;
    }
}
