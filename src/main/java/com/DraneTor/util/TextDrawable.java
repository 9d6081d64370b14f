/*
 * Draws a round badge: a circle in the given colour, sized to the shorter side of the bounds, with
 * white text centred on it. The Builder collects the font size and boldness. buildRound copies
 * them into the drawable together with the text and colour, so later changes to the same Builder
 * do not affect drawables already built. The text size is set again on each draw, so with no
 * configured size the text follows the current bounds.
 */
package com.DraneTor.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A filled circle in one colour with a short text (the initials) centred on it in white.
 * Built as TextDrawable.builder().beginConfig().fontSize(px).bold().endConfig().buildRound(text, color).
 * It has no intrinsic size, so it fills the bounds it is given.
 */
public class TextDrawable extends Drawable {

    private final String text;
    private final int fontSize;
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder, String text, int color) {
        this.text = text;
        this.fontSize = builder.fontSize;
        shapePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side, so bounds of 100×60 give a circle of radius 30
        // centred in them.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                Math.min(bounds.width(), bounds.height()) / 2f, shapePaint);
        // Without a configured font size the text takes half the circle's diameter.
        textPaint.setTextSize(fontSize > 0 ? fontSize : Math.min(bounds.width(), bounds.height()) / 2f);
        // ascent is negative and larger in size than descent, so subtracting half their sum moves
        // the baseline down until the glyphs' middle sits on the centre. For example, ascent −30
        // and descent 8 put the baseline 11 px below the centre.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The corners outside the circle stay transparent, so the drawable can never be reported
        // as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {

        /**
         * −1, like any value not above zero, means no configured size, and draw then uses half the
         * diameter.
         */
        private int fontSize = -1;
        private boolean bold;

        public Builder beginConfig() {
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder bold() {
            this.bold = true;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
