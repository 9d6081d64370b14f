/*
 * Draws a fixed text in black at 16sp, starting at the left edge of its bounds and centred
 * vertically. Its intrinsic width and height come from measuring the text with the same Paint, so
 * a view that sizes the drawable by them gives it just the room the text needs.
 */
package com.DraneTor.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * A short text (the rupee sign) drawn as a compound drawable in front of an amount field.
 * Its intrinsic size is the text's size at 16sp.
 */
public class TextDrawableRupee extends Drawable {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextDrawableRupee(String text) {
        this.text = text;
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
        // The sp value is converted with the system-wide display metrics, which include the user's
        // font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                Resources.getSystem().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        float baseline = getBounds().exactCenterY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, getBounds().left, baseline, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    @Override
    public int getIntrinsicHeight() {
        // The height spans ascent to descent, the font's full line box, and is rounded up so that
        // no glyph is clipped.
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
