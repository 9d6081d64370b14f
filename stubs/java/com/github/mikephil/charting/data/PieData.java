// Stand-in for the chart library's PieData (not served here): keeps the slice labels (by x index) and the data set.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

/**
 * Stores the labels, the single set and the value-text settings, which the library would pass on
 * to the set.
 */
public class PieData {

    private final List<String> mXVals;
    private final PieDataSet mDataSet;
    private PercentFormatter mValueFormatter;
    private int mValueTextColor = 0xFF000000;
    private float mValueTextSize = 17f;
    private Typeface mValueTypeface;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.mXVals = xVals;
        this.mDataSet = dataSet;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public int getYValCount() {
        return mDataSet == null ? 0 : mDataSet.getEntryCount();
    }

    public void setValueFormatter(PercentFormatter f) {
        this.mValueFormatter = f;
    }

    public PercentFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueTextColor(int color) {
        this.mValueTextColor = color;
    }

    public void setValueTextSize(float size) {
        this.mValueTextSize = size;
    }

    public void setValueTypeface(Typeface tf) {
        this.mValueTypeface = tf;
    }
}
