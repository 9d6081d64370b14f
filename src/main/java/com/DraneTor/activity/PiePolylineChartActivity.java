/*
 * Shows a donut pie chart of fixed asset values, with percentage labels drawn outside each slice
 * and a total in the centre. onCreate sets the chart's look and picks side offsets and hole sizes
 * from Constant.RESOLUTIONTYPE. It then calls setData, which builds eight entries, their labels,
 * colours and the styled centre text, and finally animates the chart in. The legend is turned off,
 * so the outside slice labels are the only key. onStop passes the activity to
 * Utils.currentTimeForEnterPin each time it leaves view.
 */
package com.DraneTor.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.DraneTor.R;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class PiePolylineChartActivity extends BaseActivity {

    private PieChart mChart;
    private SeekBar mSeekBarX, mSeekBarY;
    private TextView tvX, tvY;
    private Typeface tf;
    private String start_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_piechart);
        mChart = (PieChart) findViewById(R.id.chart1);
        // With percent values on, each slice shows its share of the total. In setData the non-zero
        // values 20, 10, 9 and 7 sum to 46, so Debt's 20 reads about 43.5 % through the
        // PercentFormatter.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf"));

        // Offsets and radii are set only for these three densities. Any other value keeps the
        // 5/10/5/5 offsets set above and the library's default hole and transparent-circle radii.
        if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
            mChart.setExtraOffsets(43.f, 0.1f, 43.f, 0.1f);
            mChart.setHoleRadius(60f);
            mChart.setTransparentCircleRadius(65f);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {

            mChart.setExtraOffsets(45.f, 0.1f, 45.f, 0.1f);
            mChart.setHoleRadius(60f);
            mChart.setTransparentCircleRadius(65f);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
            mChart.setExtraOffsets(40.f, 0.1f, 40.f, 0.1f);
            mChart.setHoleRadius(60f);
            mChart.setTransparentCircleRadius(65f);
        }


        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.TRANSPARENT);

        mChart.setTransparentCircleColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(40);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        // Rotation is switched off here but switched on again below, and the later call wins, so
        // the chart can be turned by touch.
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDrawCenterText(true);


        // Data is set before animateY so the animation has slices to draw.
        setData(2, 100);

        // Slices grow in over 1400 ms with an ease-in-out curve.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mChart.setRotationEnabled(true);


        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        // With the legend disabled, slice names appear only as the outside labels built in
        // setData.
        l.setEnabled(false);

    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(PiePolylineChartActivity.this);
    }

    /**
     * Builds eight fixed slices whose x indices 0 to 7 line up by position with the eight label
     * strings, so entry 0 (value 20) gets "Debt-5.83L". The four zero-valued entries take a 0 %
     * share. Settings made later on the data set replace earlier ones, as the selection shift
     * shows.
     */
    private void setData(int count, float range) {

        float a = 20f;
        float b = 10f;
        float c = 9f;
        float d = 7f;
        float e = 0f;
        float f = 0f;
        float g = 0f;
        float h = 0f;

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(a, 0));
        yVals1.add(new Entry(b, 1));
        yVals1.add(new Entry(c, 2));
        yVals1.add(new Entry(d, 3));
        yVals1.add(new Entry(e, 4));
        yVals1.add(new Entry(f, 5));
        yVals1.add(new Entry(g, 6));
        yVals1.add(new Entry(h, 7));

        // IMPORTANT: In a PieChart, no values (Entry) should have the same xIndex (even if from different DataSets), since no values can be drawn above each other.

        ArrayList<String> lables = new ArrayList<>();
        // Float concatenation gives strings such as "Debt-5.83L" and "Equity2-0.0L".
        lables.add("Debt-" + 5.83f + "L");
        lables.add("Cash-" + 2.915f + "L");
        lables.add("Gold-" + 2.6235f + "L");
        lables.add("Equity1-" + 2.0405f + "L");
        lables.add("Equity2-" + 0.0f + "L");
        lables.add("Equity3-" + 0.0f + "L");
        lables.add("Equity4-" + 0.0f + "L");
        lables.add("Equity5-" + 0.0f + "L");
        // Centre text is the rupee sign and "29.15L", with "Current Value" on a second line.
        // generateCenterSpannableText1 styles the two lines.
        mChart.setCenterText(generateCenterSpannableText1("\u20B9 " + 29.15f + "L"));
        PieDataSet dataSet = new PieDataSet(yVals1, "Current Value");

        dataSet.setSliceSpace(0f);
        // This shift of 5 is replaced by the 0 set further down, so a tapped slice does not pop
        // out.
        dataSet.setSelectionShift(5f);


        mChart.setCenterTextColor(Color.BLUE);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Palettes are joined in this order and slices take colours by index, so the eight slices
        // use only the first eight entries of the list.
        for (int c1 : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c1);
        for (int c1 : ColorTemplate.JOYFUL_COLORS)
            colors.add(c1);
        for (int c1 : ColorTemplate.COLORFUL_COLORS)
            colors.add(c1);
        for (int c1 : ColorTemplate.LIBERTY_COLORS)
            colors.add(c1);
        for (int c1 : ColorTemplate.PASTEL_COLORS)
            colors.add(c1);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);


        // The connector line starts at 80 % of the slice radius. With a zero-length second part,
        // it is a single straight segment out to the label.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.8f);
        dataSet.setValueLinePart2Length(0f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSelectionShift(0f);


        // PieData pairs each label with the entry whose x index equals the label's position in the
        // list.
        PieData data = new PieData(lables, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        data.setValueTextColor(getResources().getColor(R.color.white));
        data.setValueTypeface(tf);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // invalidate forces a redraw so the new data appears at once.
        mChart.invalidate();
    }

    /**
     * Styles a two-line credit text in three parts. The first 14 characters stay at full size.
     * Indices 14 to 27 (the newline and "developed by") are grey, normal and at 0.65 size. The
     * last 14 characters, the name, are italic in holo blue. In the 42-character string, index 27
     * is the space before the name and gets none of these spans.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Philipp Jahoda");
        s.setSpan(new RelativeSizeSpan(1.0f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.65f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    /**
     * Puts the given value on the first line at 1.5 times size in holo blue, with "Current Value"
     * below in holo grey. For the 8-character centre value from setData the string is 22 long.
     * Indices 0 to 8 are enlarged and blue, and 8 to 22 are grey.
     */
    private SpannableString generateCenterSpannableText1(String value) {

        SpannableString s = new SpannableString(value + "\n" + "Current Value");
        s.setSpan(new RelativeSizeSpan(1.5f), 0, value.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), value.length(), (s.length() - value.length()) + 1, 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, value.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloGray()), value.length(), s.length(), 0);
        return s;
    }

    /**
     * Returning true without inflating anything leaves the options menu with no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * Every selection is reported as handled, so none reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return true;
    }


}
