// Stand-in for the com.tooltip Tooltip library (not served here): a small working tooltip in a PopupWindow beside its anchor.
package com.tooltip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    public static final class Builder {

        private final View mAnchorView;
        private final int mStyleRes;
        private boolean isCancelable;
        private boolean isDismissOnClick;
        private int mGravity = Gravity.BOTTOM;
        private CharSequence mText;

        /** The style may set android:textColor, android:background, padding and text size of the tooltip. */
        public Builder(View anchor, int resId) {
            this.mAnchorView = anchor;
            this.mStyleRes = resId;
        }

        /** Whether a touch outside the tooltip closes it. */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /** Whether a tap on the tooltip closes it. */
        public Builder setDismissOnClick(boolean isDismissOnClick) {
            this.isDismissOnClick = isDismissOnClick;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.mGravity = gravity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.mText = text;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }

        public Tooltip show() {
            Tooltip tooltip = build();
            tooltip.show();
            return tooltip;
        }
    }

    private final View mAnchorView;
    private final int mGravity;
    private final PopupWindow mPopupWindow;
    private final TextView mContentView;

    private final Runnable mShowRunnable = new Runnable() {
        @Override
        public void run() {
            showBesideAnchor();
        }
    };

    private Tooltip(Builder builder) {
        mAnchorView = builder.mAnchorView;
        mGravity = builder.mGravity;
        // The style is applied only as this TextView's default style, so only TextView attributes
        // such as text colour, size, padding and background take effect; the library also reads
        // its own tooltip attributes, such as cancelable and dismissOnClick, from the style, and
        // this stub ignores them.
        mContentView = new TextView(mAnchorView.getContext(), null, 0, builder.mStyleRes);
        if (mContentView.getBackground() == null) {
            mContentView.setBackgroundColor(0xE6333333);
            mContentView.setTextColor(Color.WHITE);
        }
        if (mContentView.getPaddingLeft() == 0 && mContentView.getPaddingTop() == 0) {
            int padding = Math.round(8 * mAnchorView.getResources().getDisplayMetrics().density);
            mContentView.setPadding(padding, padding, padding, padding);
        }
        mContentView.setText(builder.mText);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.isCancelable);
        if (builder.isDismissOnClick) {
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void show() {
        if (!isShowing()) {
            mAnchorView.post(mShowRunnable);
        }
    }

    public void dismiss() {
        mAnchorView.removeCallbacks(mShowRunnable);
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    private void showBesideAnchor() {
        int maxWidth = mAnchorView.getRootView().getWidth();
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = mContentView.getMeasuredWidth();
        int h = mContentView.getMeasuredHeight();
        int anchorW = mAnchorView.getWidth();
        int anchorH = mAnchorView.getHeight();
        int gravity = Gravity.getAbsoluteGravity(mGravity, mAnchorView.getLayoutDirection());
        int x;
        int y;
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            x = (anchorW - w) / 2;
            y = -(anchorH + h);
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
            x = -w;
            y = -(anchorH + h) / 2;
        } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            x = anchorW;
            y = -(anchorH + h) / 2;
        } else {
            x = (anchorW - w) / 2;
            y = 0;
        }
        // Only the text box is shown, with no arrow and no gap from the anchor, unlike the
        // library's tooltip, which draws an arrow pointing at the anchor.
        mPopupWindow.showAsDropDown(mAnchorView, x, y);
    }
}
