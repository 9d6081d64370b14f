/*
 * Rebuilds the text an edit would produce, then keeps the edit if that text is a prefix that more
 * typing could bring into range, or is already in range; otherwise it returns an empty
 * replacement, which drops the edit.
 */
package com.DraneTor.customview;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the whole resulting text is, or can still be extended to, a whole number within [min, max].
 */
public class InputFilterMinMax implements InputFilter {

    private final int min;
    private final int max;

    /**
     * Both bounds are parsed once here; a bound that is not a whole number throws
     * NumberFormatException from the constructor.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Kept head of dest, plus the inserted slice of source, plus the kept tail of dest.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (couldReachRange(result)) {
                return null;
            }
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a whole number: rejected below
        }
        return "";
    }

    private boolean couldReachRange(String text) {
        boolean negative = text.startsWith("-");
        String digits = negative ? text.substring(1) : text;
        if (digits.isEmpty()) {
            return negative && min < 0;
        }
        // More than 10 digits cannot fit an int, and the pattern rejects anything but digits after
        // the optional leading minus.
        if (digits.length() > 10 || !digits.matches("\\d+")) {
            return false;
        }
        long prefix = Long.parseLong(digits);
        // Each pass models one more typed digit: with min 10, max 50 and text "5", span 1 gives 5
        // to 5 and span 10 gives 50 to 59, which overlaps, so "5" is kept.
        for (long span = 1; prefix * span <= Integer.MAX_VALUE + 1L; span *= 10) {
            long low = prefix * span;
            long high = low + span - 1;
            long from = negative ? -high : low;
            long to = negative ? -low : high;
            if (from <= max && to >= min) {
                return true;
            }
            // Zero times any span is still zero, so without this the loop condition would never
            // turn false.
            if (prefix == 0) {
                break;
            }
        }
        return false;
    }
}
