/*
 * Text input layout that applies one fixed asset font to its edit text, to its own label typeface
 * and to the text paint of its floating hint helper. initFont runs from both constructors and
 * again whenever an EditText child is added, because during construction getEditText may still
 * return null.
 */
package com.DraneTor.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
        initFont(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            initFont(getContext());
        }
    }

    private void initFont(Context context) {
        // The asset is loaded again on every call, and a missing file makes createFromAsset throw
        // outside the try block.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),  "ProximaNovaLight0.otf");

        EditText editText = getEditText();
        if (editText != null) {
            editText.setTypeface(typeface);
        }
        setTypeface(typeface);


        // Reaches the private collapsing-text helper and its paint by field name. If either lookup
        // fails, the exception is swallowed and the typeface set on the edit text and the layout
        // above stays in effect.
        try {
            // Retrieve the CollapsingTextHelper Field.
            final Field collapsingTextHelperField = TextInputLayout.class.getDeclaredField("mCollapsingTextHelper");
            collapsingTextHelperField.setAccessible(true);

            // Retrieve an instance of CollapsingTextHelper and its TextPaint
            // member field.
            final Object collapsingTextHelper = collapsingTextHelperField.get(this);
            final Field tpf = collapsingTextHelper.getClass().getDeclaredField("mTextPaint");
            tpf.setAccessible(true);

            // Apply the Typeface to the CollapsingTextHelper TextPaint.
            ((TextPaint) tpf.get(collapsingTextHelper)).setTypeface(typeface);
        } catch (Exception ignored) {
            // Nothing to do
        }
    }
}
