// Stand-in for the chart library's (locally extended) PieChart (not served here): keeps its data, draws a placeholder, and works out the slice rectangles the app hit-tests.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the pie settings it is given and draws only a grey circle outline. It works out square hit
 * rectangles per slice from the data, the extra offsets, the hole radius and the rotation angle.
 * getRetanglesMy reuses the shared static map. getRetanglesFamily works only while
 * dispatchTouchEvent of some PieChart is running.
 */
public class PieChart extends ViewGroup {

    /** Slice rectangles (view coordinates) of the chart read through getRetanglesMy(). */
    public static HashMap<Entry, Rect> retanglesMY = new HashMap<Entry, Rect>();

    /** The PieChart whose touch event is being handled, for the static getRetanglesFamily(). */
    private static PieChart sTouchedChart;

    private PieData mData;
    private final Legend mLegend = new Legend();
    private String mDescription = "Description";
    private String mNoDataText = "No chart data available.";
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private Typeface mCenterTextTypeface;
    private Typeface mTextTypeface;
    private Typeface mAmountTypeface;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private boolean mUsePercentValues = false;
    private boolean mHighLightPerTapEnabled = true;
    private boolean mTouchEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    private Highlight[] mIndicesToHighlight;
    private final Paint mPlaceholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mPlaceholderPaint.setStyle(Paint.Style.STROKE);
        mPlaceholderPaint.setColor(Color.LTGRAY);
    }

    public void setData(PieData data) {
        // Only stores the data, unlike the library, which also sets up its formatter and
        // recomputes the chart from it.
        mData = data;
    }

    public PieData getData() {
        return mData;
    }

    /** True while the chart has no data or no entries. */
    public boolean isEmpty() {
        return mData == null || mData.getYValCount() <= 0;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** The library animates the drawing along y; the placeholder just redraws. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void setDescription(String desc) {
        this.mDescription = desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextTypeface(Typeface t) {
        mCenterTextTypeface = t;
    }

    /** Typeface of the slice labels. */
    public void setTextTypeface(Typeface t) {
        mTextTypeface = t;
    }

    /** Typeface of the slice amounts. */
    public void setAmoutTypeface(Typeface t) {
        mAmountTypeface = t;
    }

    public void setDrawCenterText(boolean enabled) {
        this.mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = newValue;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    /** Fills retanglesMY with this chart's slice rectangles and returns it. */
    public HashMap<Entry, Rect> getRetanglesMy() {
        if (retanglesMY == null) {
            retanglesMY = new HashMap<Entry, Rect>();
        }
        retanglesMY.clear();
        computeSliceRects(retanglesMY);
        return retanglesMY;
    }

    /** Slice rectangles of the PieChart whose touch is being handled (called from its OnTouchListener). */
    public static HashMap<Entry, Rect> getRetanglesFamily() {
        HashMap<Entry, Rect> rects = new HashMap<Entry, Rect>();
        if (sTouchedChart != null) {
            sTouchedChart.computeSliceRects(rects);
        }
        return rects;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The chart is set before the touch listeners run and cleared in finally. Outside a touch
        // dispatch, getRetanglesFamily therefore returns an empty map.
        sTouchedChart = this;
        try {
            return super.dispatchTouchEvent(ev);
        } finally {
            sTouchedChart = null;
        }
    }

    /**
     * One square per slice of non-zero size, centred in the slice's ring at its middle angle and as
     * large as the ring and the slice's width allow. Slices run clockwise from the rotation angle in
     * data-set order, as the library draws them.
     */
    private void computeSliceRects(Map<Entry, Rect> into) {
        if (isEmpty()) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float sum = set.getYValueSum();
        float density = getResources().getDisplayMetrics().density;
        float left = mExtraLeftOffset * density;
        float top = mExtraTopOffset * density;
        float contentWidth = getWidth() - left - mExtraRightOffset * density;
        float contentHeight = getHeight() - top - mExtraBottomOffset * density;
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        if (sum <= 0f || radius <= 0f) {
            return;
        }
        float centerX = left + contentWidth / 2f;
        float centerY = top + contentHeight / 2f;
        // For example, radius 100 px with the default 50% hole gives inner 50, middle 75 and
        // ringHalf 25. A 90° slice has halfChord 75·sin 45° ≈ 53, so its square is 50 px wide.
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float middle = (radius + inner) / 2f;
        float ringHalf = (radius - inner) / 2f;
        float angle = mRotationAngle;
        for (Entry e : set.getYVals()) {
            float sweep = e.getVal() / sum * 360f;
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = centerX + (float) (middle * Math.cos(mid));
                float y = centerY + (float) (middle * Math.sin(mid));
                float halfChord = (float) (middle * Math.sin(Math.toRadians(Math.min(sweep, 180f) / 2f)));
                float half = Math.min(ringHalf, halfChord);
                into.put(e, new Rect(Math.round(x - half), Math.round(y - half),
                        Math.round(x + half), Math.round(y + half)));
            }
            angle += sweep;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The library draws the slices, hole, centre text and legend, or its no-data text. This
        // stub draws only this outline, whatever the data.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 1f;
        if (radius > 0f) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPlaceholderPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }
}
