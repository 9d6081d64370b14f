// Stand-in for ShowcaseView (the served 5.4.3 lacks members the code calls): a small working overlay that dims the window, rings the target and shows the text and a button.
package com.github.amlcurran.showcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.targets.Target;

/**
 * A simple overlay that dims the activity's window except a circle 48 dp wide around the target.
 * It shows the content text beside that circle (below it, or above when the bottom has no room) or
 * at a set position, with a button at the bottom right. Touches outside the circle are blocked;
 * touches inside pass through.
 */
public class ShowcaseView extends RelativeLayout {

    private static final int DIM_COLOR = 0xB3000000;

    private final TextView mContentText;
    private final Button mEndButton;
    private final Paint mDimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mDimPath = new Path();
    private final float mShowcaseRadius;
    private Target mTarget;
    private boolean mManualPosition;
    private int mXPosition;
    private int mYPosition;

    private ShowcaseView(Context context, int styleRes) {
        super(context);
        setWillNotDraw(false);
        mDimPaint.setColor(DIM_COLOR);
        mShowcaseRadius = 48 * context.getResources().getDisplayMetrics().density;
        int margin = Math.round(16 * context.getResources().getDisplayMetrics().density);

        mContentText = styleRes != 0 ? new TextView(context, null, 0, styleRes) : new TextView(context);
        if (styleRes == 0) {
            mContentText.setTextColor(Color.WHITE);
        }
        addView(mContentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEndButton = new Button(context);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(ALIGN_PARENT_RIGHT);
        buttonParams.setMargins(margin, margin, margin, margin);
        addView(mEndButton, buttonParams);
    }

    /**
     * The animate flag is ignored here and the view simply redraws, unlike the library, which can
     * animate the move to the new target.
     */
    public void setShowcase(Target target, boolean animate) {
        mTarget = target;
        requestLayout();
        invalidate();
    }

    public void setContentText(CharSequence text) {
        mContentText.setText(text);
    }

    public void setButtonText(CharSequence text) {
        mEndButton.setText(text);
    }

    /** Left edge of the content text, in pixels, while the position is manual. */
    public void xPostion(int x) {
        mXPosition = x;
        requestLayout();
    }

    /** Top edge of the content text, in pixels, while the position is manual. */
    public void yPostion(int y) {
        mYPosition = y;
        requestLayout();
    }

    public void hide() {
        setVisibility(GONE);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private Point showcasePoint() {
        if (mTarget == null) {
            return null;
        }
        Point point = mTarget.getPoint();
        int[] self = new int[2];
        getLocationInWindow(self);
        return new Point(point.x - self[0], point.y - self[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int w = mContentText.getMeasuredWidth();
        int h = mContentText.getMeasuredHeight();
        int x;
        int y;
        Point point = showcasePoint();
        if (mManualPosition || point == null) {
            x = mXPosition;
            y = mYPosition;
        } else {
            x = point.x - w / 2;
            y = point.y + Math.round(mShowcaseRadius);
            if (y + h > getHeight()) {
                y = point.y - Math.round(mShowcaseRadius) - h;
            }
        }
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        mContentText.layout(x, y, x + w, y + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mDimPath.reset();
        Point point = showcasePoint();
        if (point != null) {
            mDimPath.addCircle(point.x, point.y, mShowcaseRadius, Path.Direction.CW);
        }
        mDimPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mDimPath, mDimPaint);
        super.dispatchDraw(canvas);
    }

    /** Touches outside the showcased circle are blocked; those inside reach the target. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Point point = showcasePoint();
        if (point != null) {
            double distance = Math.hypot(event.getX() - point.x, event.getY() - point.y);
            if (distance <= mShowcaseRadius) {
                return false;
            }
        }
        return true;
    }

    public static class Builder {

        private final Activity mActivity;
        private Target mTarget;
        private int mStyleRes;
        private TextPaint mTitlePaint;
        private TextPaint mTextPaint;
        private CharSequence mContentText;
        private boolean mManualPosition;
        private CharSequence mButtonText;
        private int mXPosition;
        private int mYPosition;
        private View.OnClickListener mClickListener;

        public Builder(Activity activity) {
            this.mActivity = activity;
        }

        public Builder setTarget(Target target) {
            mTarget = target;
            return this;
        }

        /** A style whose android:textColor and other TextView attributes apply to the content text. */
        public Builder setStyle(int theme) {
            // This stub applies the style to the content TextView only, while the library reads it
            // as a ShowcaseView style with its own showcase attributes.
            mStyleRes = theme;
            return this;
        }

        /** No title is set by the callers; the paint is kept for one. */
        public Builder setContentTitlePaint(TextPaint textPaint) {
            // This stub stores the paint but never draws with it, while the library uses it for
            // the title text.
            mTitlePaint = textPaint;
            return this;
        }

        public Builder setContentTextPaint(TextPaint textPaint) {
            mTextPaint = textPaint;
            return this;
        }

        /** The library's material look; this overlay has only the one look. */
        public Builder withMaterialShowcase() {
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mContentText = text;
            return this;
        }

        /** True places the content text at xPostion/yPostion instead of beside the target. */
        public Builder hasManualPosition(boolean manual) {
            mManualPosition = manual;
            return this;
        }

        public Builder setButtonText(CharSequence text) {
            mButtonText = text;
            return this;
        }

        public Builder xPostion(int x) {
            mXPosition = x;
            return this;
        }

        public Builder yPostion(int y) {
            mYPosition = y;
            return this;
        }

        /** Listener of the overlay's button. */
        public Builder setOnClickListener(View.OnClickListener listener) {
            mClickListener = listener;
            return this;
        }

        /** Makes the overlay and shows it over the activity's window. */
        public ShowcaseView build() {
            ShowcaseView view = new ShowcaseView(mActivity, mStyleRes);
            if (mTextPaint != null) {
                view.mContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextPaint.getTextSize());
                view.mContentText.setTextColor(mTextPaint.getColor());
                view.mContentText.setTypeface(mTextPaint.getTypeface());
            }
            view.mManualPosition = mManualPosition;
            view.mXPosition = mXPosition;
            view.mYPosition = mYPosition;
            view.setContentText(mContentText);
            if (mButtonText != null) {
                view.setButtonText(mButtonText);
            }
            view.mEndButton.setOnClickListener(mClickListener);
            view.setShowcase(mTarget, false);
            ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
            decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
