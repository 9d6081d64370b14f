// Stand-in for the chart library's PieData (not served here): keeps its one pie data set.
package com.github.mikephilNew.chartingNew.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
