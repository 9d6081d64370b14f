/*
 * Draws a segmented track from the colours and segment count given at construction and the level
 * set by the seek bar. draw recomputes every segment from the current bounds, so onLevelChange and
 * setAlpha only need to invalidate.
 */
package com.DraneTor.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Seek bar progress track split into numberOfDivisions equal segments with small gaps between them:
 * the part up to the current level (0..10000) in progressColor, the rest in backgroundColor.
 */
public class ProgressDividerDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int progressColor;
    private final int backgroundColor;
    private final int numberOfDivisions;
    private final float trackHeight;
    private final float gapWidth;
    private int alpha = 255;

    public ProgressDividerDrawable(int progressColor, int backgroundColor, int numberOfDivisions) {
        this.progressColor = progressColor;
        this.backgroundColor = backgroundColor;
        this.numberOfDivisions = numberOfDivisions;
        // Sizes use system display metrics: 4dp and 2dp become 8px and 4px at density 2.
        trackHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics());
        gapWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float height = Math.min(trackHeight, bounds.height());
        float top = bounds.exactCenterY() - height / 2f;
        float bottom = top + height;
        // Level is scaled to a pixel x: width 400 at level 2500 puts progressEnd 100px past the
        // left edge.
        float progressEnd = bounds.left + bounds.width() * getLevel() / 10000f;
        // Gaps sit only between segments: width 400, 5 divisions and 4px gaps give (400 - 16) / 5
        // = 76.8px per segment. With 0 divisions the loop draws nothing.
        float segmentWidth = (bounds.width() - gapWidth * (numberOfDivisions - 1)) / numberOfDivisions;
        for (int i = 0; i < numberOfDivisions; i++) {
            float left = bounds.left + i * (segmentWidth + gapWidth);
            float right = left + segmentWidth;
            setPaintColor(backgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
            // The background is drawn first, then the filled part over it, clipped at progressEnd
            // so a segment can be partly filled. With the figures above, progressEnd 100 fills the
            // first segment and 19.2px of the second.
            if (progressEnd > left) {
                setPaintColor(progressColor);
                canvas.drawRect(left, top, Math.min(right, progressEnd), bottom, paint);
            }
        }
    }

    private void setPaintColor(int color) {
        paint.setColor(color);
        // Combines the colour's own alpha with the drawable alpha: colour alpha 255 at drawable
        // alpha 128 gives 128.
        paint.setAlpha(Color.alpha(color) * alpha / 255);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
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
