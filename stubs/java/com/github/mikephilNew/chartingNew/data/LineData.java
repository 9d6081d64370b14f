// Stand-in for the chart library's LineData (not served here): keeps its line data sets.
package com.github.mikephilNew.chartingNew.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super();
    }

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
