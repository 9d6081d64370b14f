// Stand-in for the chart library's LargeValueFormatter (not served here): short labels with k/m/b/t suffixes.
package com.github.mikephilNew.chartingNew.formatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIX = new String[]{"", "k", "m", "b", "t"};
    private static final int MAX_LENGTH = 5;

    private final DecimalFormat mFormat;

    public LargeValueFormatter() {
        mFormat = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));
        mFormat.setRoundingMode(RoundingMode.DOWN);
    }

    @Override
    public String getFormattedValue(float value) {
        double number = value;
        int step = 0;
        while (Math.abs(number) >= 1000 && step < SUFFIX.length - 1) {
            number /= 1000;
            step++;
        }
        String text = mFormat.format(number);
        // drop fraction digits until the label (with its suffix) fits
        while (text.length() + SUFFIX[step].length() > MAX_LENGTH && text.contains(".")) {
            text = text.substring(0, text.length() - 1);
            if (text.endsWith(".")) {
                text = text.substring(0, text.length() - 1);
            }
        }
        return text + SUFFIX[step];
    }
}
