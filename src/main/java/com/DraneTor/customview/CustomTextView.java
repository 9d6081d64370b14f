package com.DraneTor.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's TextView. Unlike its siblings it has no styleable, so it reads no font attribute.
 */
public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
