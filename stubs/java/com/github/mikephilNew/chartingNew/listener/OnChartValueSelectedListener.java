// Stand-in for the chart library's OnChartValueSelectedListener (not served here), as the library declares it.
package com.github.mikephilNew.chartingNew.listener;

import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
