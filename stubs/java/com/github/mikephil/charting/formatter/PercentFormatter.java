// Stand-in for the chart library's PercentFormatter (not served here): one decimal and a " %" sign.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat mFormat;

    public PercentFormatter() {
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
