// Stand-in for the chart library's PieDataSet (not served here): keeps its slice entries and colours.
package com.github.mikephilNew.chartingNew.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }
}
