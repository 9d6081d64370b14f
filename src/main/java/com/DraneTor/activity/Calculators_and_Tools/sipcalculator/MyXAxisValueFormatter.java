/*
 * Turns chart axis float values into text labels by rounding each value to an index into the label
 * list, and returns the number as text when no label exists at that index.
 */
package com.DraneTor.activity.Calculators_and_Tools.sipcalculator;

import com.github.mikephilNew.chartingNew.charts.CombinedChart;
import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.formatter.ValueFormatter;
import com.github.mikephilNew.chartingNew.utils.ViewPortHandler;

import java.util.ArrayList;

public class MyXAxisValueFormatter   extends ValueFormatter {
    private ArrayList<String> labelList;
    private CombinedChart mChart;
    private int position=0;

    public MyXAxisValueFormatter(ArrayList<String> labelList, CombinedChart lineChart) {
        this.labelList = labelList;
        this.mChart = lineChart;
        position = this.labelList.size()-1;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // This is the fallback returned if the lookup below throws; for value 7 it is "7.0".
        String result = "" + value;
        try {

            // Rounds to the nearest index, so 2.4 gives label 2 and 2.6 gives label 3. A negative
            // index or one at or beyond the list size throws, and the catch keeps the fallback.
            position = Math.round(value);
            result = labelList.get(position);
            System.out.println("Formatted Value at " + position + " : " + result);

        }catch ( Exception e ){
            System.out
                    .println("Default Value returned - " + value);
        }
        // position is overwritten from value at the start of every call, so this increment does
        // not change which label the next call returns.
        position++;
        return  result;
    }

}
