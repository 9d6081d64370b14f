package com.DraneTor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root layout of the invest, redeem and switch screens.
 */
public class SoftKeyboardListener extends LinearLayout {

    public SoftKeyboardListener(Context context) {
        super(context);
    }

    public SoftKeyboardListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
