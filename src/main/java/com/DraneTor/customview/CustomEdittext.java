/*
 * Material text input field whose typeface comes from an asset font file named in its layout
 * attributes. Outside the layout editor, every constructor calls init after the superclass setup.
 * A null attribute set, as passed by the context-only constructor, leaves the font unchanged.
 */
package com.DraneTor.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.DraneTor.R;
import com.google.android.material.textfield.TextInputEditText;

public class CustomEdittext extends com.google.android.material.textfield.TextInputEditText {

    public CustomEdittext(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(null);
        }
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    private void init(AttributeSet set) {
        if (set != null) {
            TypedArray array = getContext().obtainStyledAttributes(set, R.styleable.CustomEdittext);

            // When the first styleable attribute is missing this is null and setTypeface is
            // skipped, so the field keeps the theme font.
            String fontName = array.getString(0);

            if (fontName != null) {

                Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(), fontName);
                setTypeface(tf);

            }

            array.recycle();

        }
    }

}
