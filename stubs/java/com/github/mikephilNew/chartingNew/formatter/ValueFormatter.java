// Stand-in for the chart library's ValueFormatter (not served here): turns chart values into label text.
package com.github.mikephilNew.chartingNew.formatter;

import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.utils.ViewPortHandler;

public abstract class ValueFormatter {

    /**
     * Older form, kept by the library for existing subclasses; by default the plain form.
     */
    @Deprecated
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
