// Stand-in for the android-target-tooltip library (not served here): a small working tooltip shown beside its anchor in the anchor's window.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Tooltip {

    /**
     * Only TOP and RIGHT exist in this stub, and any value other than RIGHT is laid out as TOP;
     * the library's Gravity also has LEFT, BOTTOM and CENTER.
     */
    public enum Gravity {
        TOP, RIGHT
    }

    /**
     * This stub declares only show(), while the library's TooltipView also lets callers hide or
     * remove a shown tooltip.
     */
    public interface TooltipView {
        void show();
    }

    /** Whether a touch inside / outside the tooltip closes it, and whether that touch is then consumed. */
    public static final class ClosePolicy {

        private boolean insideClose;
        private boolean insideConsume;
        private boolean outsideClose;
        private boolean outsideConsume;

        public ClosePolicy() {
        }

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            this.insideClose = close;
            this.insideConsume = consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            this.outsideClose = close;
            this.outsideConsume = consume;
            return this;
        }
    }

    public static final class Builder {

        private final int id;
        private View anchorView;
        private Gravity gravity = Gravity.TOP;
        private ClosePolicy closePolicy = new ClosePolicy();
        private long showDuration;
        private long activateDelay;
        private long showDelay;
        private CharSequence text;
        private int maxWidth;
        /**
         * withArrow and withOverlay are stored but never read, so this stub draws no arrow toward
         * the anchor and no overlay over it, unlike the library, which draws both.
         */
        private boolean withArrow = true;
        private boolean withOverlay = true;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchorView = view;
            this.gravity = gravity;
            return this;
        }

        /** The close policy, and how long the tooltip stays up (0: until a touch closes it). */
        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            this.closePolicy = policy;
            this.showDuration = milliseconds;
            return this;
        }

        /** Touches close the tooltip only after this delay from its showing. */
        public Builder activateDelay(long ms) {
            this.activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            this.showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withArrow(boolean value) {
            this.withArrow = value;
            return this;
        }

        public Builder withOverlay(boolean value) {
            this.withOverlay = value;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }

    private final Builder mBuilder;

    private Tooltip(Builder builder) {
        this.mBuilder = builder;
    }

    public static TooltipView make(Context context, Tooltip tooltip) {
        return new TooltipViewImpl(context, tooltip.mBuilder);
    }

    public void show() {
        make(mBuilder.anchorView.getContext(), this).show();
    }

    /** A transparent layer over the anchor's window holding the text bubble placed beside the anchor. */
    private static final class TooltipViewImpl extends FrameLayout implements TooltipView {

        private final Builder mBuilder;
        private final TextView mBubble;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final int mGap;
        private boolean mActivated;

        private final Runnable mShowRunnable = new Runnable() {
            @Override
            public void run() {
                attach();
            }
        };
        private final Runnable mActivateRunnable = new Runnable() {
            @Override
            public void run() {
                mActivated = true;
            }
        };
        private final Runnable mHideRunnable = new Runnable() {
            @Override
            public void run() {
                hide();
            }
        };

        TooltipViewImpl(Context context, Builder builder) {
            super(context);
            this.mBuilder = builder;
            float density = context.getResources().getDisplayMetrics().density;
            mGap = Math.round(6 * density);
            int padding = Math.round(8 * density);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6333333);
            background.setCornerRadius(4 * density);
            mBubble = new TextView(context);
            mBubble.setBackground(background);
            mBubble.setTextColor(Color.WHITE);
            mBubble.setPadding(padding, padding, padding, padding);
            mBubble.setText(builder.text);
            if (builder.maxWidth > 0) {
                mBubble.setMaxWidth(builder.maxWidth);
            }
            addView(mBubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void show() {
            if (mBuilder.showDelay > 0) {
                mHandler.postDelayed(mShowRunnable, mBuilder.showDelay);
            } else {
                attach();
            }
        }

        private void attach() {
            if (getParent() != null) {
                return;
            }
            ViewGroup root = (ViewGroup) mBuilder.anchorView.getRootView();
            root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mHandler.postDelayed(mActivateRunnable, mBuilder.activateDelay);
            if (mBuilder.showDuration > 0) {
                mHandler.postDelayed(mHideRunnable, mBuilder.showDuration);
            }
        }

        private void hide() {
            mHandler.removeCallbacks(mShowRunnable);
            mHandler.removeCallbacks(mActivateRunnable);
            mHandler.removeCallbacks(mHideRunnable);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int[] anchor = new int[2];
            int[] self = new int[2];
            View anchorView = mBuilder.anchorView;
            anchorView.getLocationInWindow(anchor);
            getLocationInWindow(self);
            int anchorLeft = anchor[0] - self[0];
            int anchorTop = anchor[1] - self[1];
            int w = mBubble.getMeasuredWidth();
            int h = mBubble.getMeasuredHeight();
            int x;
            int y;
            if (mBuilder.gravity == Gravity.RIGHT) {
                x = anchorLeft + anchorView.getWidth() + mGap;
                y = anchorTop + (anchorView.getHeight() - h) / 2;
            } else {
                x = anchorLeft + (anchorView.getWidth() - w) / 2;
                y = anchorTop - h - mGap;
            }
            x = Math.max(0, Math.min(x, getWidth() - w));
            y = Math.max(0, Math.min(y, getHeight() - h));
            mBubble.layout(x, y, x + w, y + h);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mActivated) {
                boolean inside = ev.getX() >= mBubble.getLeft() && ev.getX() < mBubble.getRight()
                        && ev.getY() >= mBubble.getTop() && ev.getY() < mBubble.getBottom();
                ClosePolicy policy = mBuilder.closePolicy;
                if (inside ? policy.insideClose : policy.outsideClose) {
                    hide();
                    return inside ? policy.insideConsume : policy.outsideConsume;
                }
            }
            return false;
        }
    }
}
