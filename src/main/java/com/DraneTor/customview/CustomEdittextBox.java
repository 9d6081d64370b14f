/*
 * Text input field that takes its font from layout attributes the same way as the plain edit text
 * in this package, and that also wraps the input connection handed to the keyboard.
 * onCreateInputConnection puts a ZanyInputConnection around the superclass connection. Keyboard
 * deletes therefore pass through its deleteSurroundingText.
 */
package com.DraneTor.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.DraneTor.R;
import com.google.android.material.textfield.TextInputEditText;

public class CustomEdittextBox extends com.google.android.material.textfield.TextInputEditText {

    public CustomEdittextBox(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(null);
        }
    }

    public CustomEdittextBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    public CustomEdittextBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    private void init(AttributeSet set) {
        if (set != null) {
            // Reads the CustomEdittext styleable, so this class and CustomEdittext share one
            // attribute declaration for the font name.
            TypedArray array = getContext().obtainStyledAttributes(set, R.styleable.CustomEdittext);

            String fontName = array.getString(0);

            if (fontName != null) {

                Typeface tf = Typeface.createFromAsset(this.getContext().getAssets(), fontName);
                setTypeface(tf);

            }

            array.recycle();

        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        // The false flag marks the wrapped target as fixed to the connection that the superclass
        // created.
        return new ZanyInputConnection(conn, false);
    }


    // Turns a single-character delete from the IME into DEL key events
    private class ZanyInputConnection extends InputConnectionWrapper
    {


        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event)
        {
            if (event.getAction() == KeyEvent.ACTION_DOWN)
            {
                int keyCode = event.getKeyCode();

            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only a one-character delete before the cursor with nothing after it is converted.
            // For example, (1, 0) becomes a DEL press and release, while (2, 0) or (1, 1) go to
            // the wrapped connection unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                // The && sends the release only if the press was accepted, and the result is true
                // only when both were.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

    }

}
