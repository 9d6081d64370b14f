/*
 * Sets a button's typeface from a font file named in its layout attributes, loading that file from
 * the app's assets. Each constructor runs the superclass setup first, then calls init unless the
 * view is drawn in the layout editor. The context-only constructor passes null, so only buttons
 * inflated from XML can get a custom font.
 */
package com.DraneTor.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.DraneTor.R;

public class CustomButtonView extends androidx.appcompat.widget.AppCompatButton {

    public CustomButtonView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(null);
        }
    }

    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    public CustomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    private void init(AttributeSet set) {
        if (set != null) {
            TypedArray array = getContext().obtainStyledAttributes(set, R.styleable.CustomButtonView);

            // Reads the first attribute of the styleable; when it is absent the result is null and
            // the default typeface stays.
            String fontName = array.getString(0);

            if (fontName != null) {

                Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(), fontName);
                setTypeface(tf);

            }

            array.recycle();

        }
    }

}
