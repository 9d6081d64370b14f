/*
 * Computes and charts the growth of a one-time investment from three inputs: an amount, a number
 * of years and an annual return rate. Each input is mirrored between an EditText and a SeekBar,
 * and the slider listeners and Enter-key handlers write the chosen value into the shared fields
 * totalAmount, totalYears and rate. The manualInput flag stops slider callbacks from overwriting
 * text the user typed. Calculate re-validates the fields and then runs a fixed pipeline:
 * LumpsumCalculationChart draws one maturity bar, three builders fill the per-year lists in order,
 * and setDataForProjectedChart plots them year by year. The share menu item captures the main
 * layout as an image once the storage preference is set.
 */
package com.DraneTor.activity.Calculators_and_Tools.lumpsumcalculator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomMarkerView;
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.App;
import com.github.mikephilNew.chartingNew.charts.CombinedChart;
import com.github.mikephilNew.chartingNew.components.XAxis;
import com.github.mikephilNew.chartingNew.components.YAxis;
import com.github.mikephilNew.chartingNew.data.BarData;
import com.github.mikephilNew.chartingNew.data.BarDataSet;
import com.github.mikephilNew.chartingNew.data.BarEntry;
import com.github.mikephilNew.chartingNew.data.CombinedData;
import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.data.LineData;
import com.github.mikephilNew.chartingNew.data.LineDataSet;
import com.github.mikephilNew.chartingNew.formatter.ValueFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LumpsumCalculatorActivity extends AppCompatActivity implements View.OnClickListener {

    private Button  btnReset,btnCalculate;
    private EditText amountET, returnRateET, yearsET;
    private SeekBar seekbaramount, seekBarMonth, seekBarinterest;
    private TextView totalmonthText, totalampuntText, totalreturnText;
    private CombinedChart projectedChart;
    private NumberFormat nf;
    /**
     * Starting values for the shared calculation state, and they agree with one another: 100000
     * grown at 12% for 10 years is 100000 × 1.12^10 ≈ 310585, of which 210585 is earnings. Reset
     * puts rate, totalYears and totalAmount back to these same figures.
     */
    private Double futureValue = 310585.0, rate = 12.0, totalYears = 10.0, totalAmount = 100000.0, totalEarnings = 210585.0;
    /**
     * Set to true after Enter in the amount or rate field and inside amountETCondition. While it
     * is true, the amount and interest slider listeners ignore progress changes, so a setProgress
     * call from a handler cannot replace the typed text with the slider's rounded value. Touching
     * either of those sliders, or pressing Reset, sets it back to false.
     */
    Boolean manualInput = false;
    /**
     * Per-year series with one element per whole year, where index 0 is the end of year 1. All
     * three are rebuilt on every calculation and then read by setDataForProjectedChart and
     * generateLineData.
     */
    ArrayList<Double> futureValueAL, totalAmountInvstdAL, totalEarningsAL;
    private Toolbar toolbar;

    LinearLayout mainLayoutID;
    MenuItem searchItem;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lumpsum_calculator);
        nf = NumberFormat.getInstance();

        // Must run before the chart calls below, because it assigns mChart and projectedChart and
        // attaches every listener.
        findviewById();
        setUpToolBar();
        // set max amount and progress amount for the seekbar
        Utils.setSeekbarProgressAndMaxvalue(5000,10,seekbaramount);
        // set max Month and progress for the seekbar
        Utils.setSeekbarProgressAndMaxvalue(50,10,seekBarMonth);
        // set max interest and progress for the seekbar
        Utils.setSeekbarProgressAndMaxvalue(50,12,seekBarinterest);
        // Draws the first charts from the default field values. The call order matters: this call
        // sets totalEarnings for its own bar, earningsPerYear reads the two lists built just
        // before it, and setDataForProjectedChart reads all three lists.
        LumpsumCalculationChart(rate, totalYears, Double.valueOf(totalAmount.toString()));
        totalAmountPerYear(totalYears, totalAmount);
        futureValuePerYear(rate, totalAmount);
        earningsPerYear(totalYears);
        setDataForProjectedChart(totalYears);

    }

    public void findviewById() {
        // The editor is kept so that isStoragePermissionGranted can commit the StoragePermission
        // flag that the share menu reads.
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();

        mainLayoutID = (LinearLayout) findViewById(R.id.main_layout);
        mChart = (CombinedChart)findViewById(R.id.barchart);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        seekbaramount = (SeekBar) findViewById(R.id.seekBarAmount);
        Utils.setProgressDivider(this,seekbaramount,5);

        amountET = (EditText) findViewById(R.id.amountED);
        seekBarMonth = (SeekBar) findViewById(R.id.seekBarTime);
        Utils.setProgressDivider(this,seekBarMonth,5);
        yearsET = (EditText) findViewById(R.id.timeED);
        returnRateET = (EditText) findViewById(R.id.returnET);
        seekBarinterest = (SeekBar) findViewById(R.id.seekBarInterest);
        Utils.setProgressDivider(this,seekBarinterest,5);

        totalampuntText = (TextView) findViewById(R.id.textAmount);
        totalmonthText = (TextView) findViewById(R.id.textMonths);
        totalreturnText = (TextView) findViewById(R.id.textRateofReturn);

        btnReset = (Button) findViewById(R.id.btn_reset);
        btnCalculate = (Button) findViewById(R.id.btnCalculate);
        projectedChart  = (CombinedChart) findViewById(R.id.chart_projectedvalue);

        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);

        // Each step of the amount slider is 10000, and step 0 stands for the 5000 minimum. For
        // example, progress 10 puts 100000 in the field and ₹1,00,000 in the label, using the
        // lakh-style grouping of the pattern.
        seekbaramount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (!manualInput) {
                    if (i == 0) {
                        amountET.setText(String.valueOf(5000));
                        totalampuntText.setText("₹"+ new DecimalFormat("##,##,##0").format(Float.parseFloat(amountET.getText().toString())));
                    } else {
                        amountET.setText(String.valueOf(i*10000));
                        totalampuntText.setText("₹"+ new DecimalFormat("##,##,##0").format(Float.parseFloat(amountET.getText().toString())));
                    }
                    totalAmount = Double.valueOf(amountET.getText().toString());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Maps progress directly to years and clamps progress 0 to 1. Unlike the other two
        // sliders, it does not check manualInput; when a handler calls setProgress, it writes back
        // the same whole number that was typed.
        seekBarMonth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                if (i < 1) {
                    yearsET.setText(String.valueOf(1));
                } else {
                    yearsET.setText(String.valueOf(i));
                    totalmonthText.setText(yearsET.getText().toString());
                }
                totalYears = Double.valueOf(yearsET.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Maps progress to a whole-number rate with a ".00" suffix; for example, progress 12 gives
        // "12.00" and a rate of 12.0. Progress 0 writes "1", which still parses to 1.0.
        seekBarinterest.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (!manualInput) {
                    if (i < 1) {
                        returnRateET.setText(String.valueOf(1));
                    } else {
                        returnRateET.setText(String.valueOf(i) + ".00");
                    }

                    totalreturnText.setText(returnRateET.getText().toString() + "%");
                    rate = Double.valueOf(returnRateET.getText().toString());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // On Enter, strips commas and parses the amount as an int; text that will not parse counts
        // as 0 and so falls outside the range. An in-range value such as 125000 moves the slider
        // to progress 12 by integer division, while manualInput, already true, keeps the text at
        // 125000.
        amountET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Check if 'enter' key was pressed
                if ( ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER) )) {

                    manualInput = true;
                    try {
                        value = Integer.parseInt(amountET.getText().toString().replace(",", ""));
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    if (value>= 5000 && value <= 50000000) {
                        seekbaramount.setProgress(value / 10000);
                        totalampuntText.setText("₹"+ new DecimalFormat("##,##,##0").format(Float.parseFloat(amountET.getText().toString())));
                    }
                    else
                    {
                        Utils.showConfirmDialogAutoHide(LumpsumCalculatorActivity.this, "Amount entered has to between 5,000 and 5Cr.", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

                       // Passes the out-of-range value with its bounds, the slider and the field
                       // to Utils.setMinMaxValue. The label and totalAmount are then re-read from
                       // whatever text the field holds afterwards.
                       Utils.setMinMaxValue(value,5000,50000000,5000,seekbaramount,amountET);
                        totalampuntText.setText("₹"+ new DecimalFormat("##,##,##0").format(Float.parseFloat(amountET.getText().toString())));
                    }
                    // totalAmount changes only here, in the slider listener and in
                    // amountETCondition. The charts are not redrawn until Calculate or Reset is
                    // pressed.
                    totalAmount = Double.valueOf(amountET.getText().toString().replace(",",""));
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(amountET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        // Accepts whole years from 1 to 50. A decimal such as "2.5" fails Integer.parseInt,
        // becomes 0 and takes the error path.
        yearsET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Check if 'enter' key was pressed
                if ( ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER) )) {
                    try {
                        value = Integer.parseInt(yearsET.getText().toString());
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    if (value >= 1 && value <= 50 ) {
                        seekBarMonth.setProgress(value);
                    }
                    else
                    {
                        Utils.showConfirmDialogAutoHide(LumpsumCalculatorActivity.this, "Year entered has to between 1 and 50", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

                        Utils.setMinMaxValue(value,1,50,50,seekBarMonth,yearsET);
                    }
                    // Read from the field after any correction, so totalYears matches what the
                    // user now sees.
                    totalYears = Double.valueOf(yearsET.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(amountET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        // Rates may have decimals: the text is parsed as a double, checked against 1 to 50, and
        // truncated only to place the slider.
        returnRateET.setOnKeyListener(new View.OnKeyListener() {
            String amount;
            int value = 0;
            double rateValue;
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Check if 'enter' key was pressed
                if ( ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER) )) {
                    manualInput = true;
                    amount = returnRateET.getText().toString();
                    // Reset on each press, so empty or unparseable text leaves rateValue at 0 and
                    // is rejected as below 1. In that case value keeps the number from the
                    // previous press, but value is used only on the in-range path.
                    rateValue = 0;
                    try {
                        if(!amount.equalsIgnoreCase("")){
                             rateValue = Double.parseDouble(amount);
                            value = (int) rateValue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if ((rateValue < 1)||(rateValue > 50)) {
                        Utils.showConfirmDialogAutoHide(LumpsumCalculatorActivity.this, "Returns entered has to between 1 and 50", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        // Snaps an out-of-range rate to the nearer bound: 0.5 becomes "1.00" with
                        // progress 0, and 75 becomes "50.00" with progress 50. Because manualInput
                        // is true, the interest listener does not rewrite this text.
                        if (rateValue < 1)
                        {
                          seekBarinterest.setProgress(0);
                          returnRateET.setText("1.00");
                        }
                        else
                        {
                            seekBarinterest.setProgress(50);
                            returnRateET.setText("50.00");
                        }
                        rate = Double.valueOf(returnRateET.getText().toString());
                        totalreturnText.setText(returnRateET.getText().toString() + "%");
                    }
                    else
                    {
                        // In range, the slider gets the truncated value (12.75 → progress 12)
                        // while the field keeps up to two decimals. The pattern "#.##" formats
                        // 12.75 as "12.75" and 12 as "12", which then gets ".00" appended.
                        seekBarinterest.setProgress(value);
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");

                        if (!decimalFormat.format(rateValue).contains("."))
                        {
                            returnRateET.setText(decimalFormat.format(rateValue) + ".00");
                        }
                        else
                        {

                            returnRateET.setText(decimalFormat.format(rateValue));
                        }
                        totalreturnText.setText(returnRateET.getText().toString() + "%");
                        // rate is parsed from the text as it was before reformatting. An entry
                        // such as 12.3456 is stored at full precision even though the field now
                        // shows 12.35.
                        rate = Double.valueOf(amount);
                    }
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(amountET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Clears focus from all three inputs each time the screen resumes, so none of them holds focus
     * on return.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        amountET.clearFocus();
        yearsET.clearFocus();
        returnRateET.clearFocus();
    }

    /**
     * Configures the toolbar only if the layout provides one; the navigation icon acts as the back
     * button.
     */
    private void setUpToolBar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Lumpsum Calculator");
            toolbar.setLogo(R.drawable.lumpsum_header);
            setSupportActionBar(toolbar);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                // Restores the default values in the fields, sliders and labels, then redraws
                // using the same call order as onCreate.
                manualInput = false;
                rate = 12.0;
                totalYears = 10.0;
                totalAmount = 100000.0;
                // set max amount and progress amount for the seekbar
                Utils.setSeekbarProgressAndMaxvalue(5000,10,seekbaramount);
                // set max Month and progress for the seekbar
                Utils.setSeekbarProgressAndMaxvalue(50,10,seekBarMonth);
                // set max interest and progress for the seekbar
                Utils.setSeekbarProgressAndMaxvalue(50,12,seekBarinterest);

                amountET.setText("100000");
                yearsET.setText("10");
                returnRateET.setText("12.00");
                totalampuntText.setText("₹1,00,000");
                totalreturnText.setText("12.00%");
                LumpsumCalculationChart(rate, totalYears, Double.valueOf(totalAmount.toString()));
                totalAmountPerYear(totalYears, totalAmount);
                futureValuePerYear(rate, totalAmount);
                earningsPerYear(totalYears);
                setDataForProjectedChart(totalYears);


                break;
            case R.id.btnCalculate:
                // The three checks are chained with &&, so once one fails, the later fields are
                // neither validated nor copied into rate or totalYears. Each check that does run
                // writes its field's value into the shared state before it returns.
                if(amountETCondition() && yearETCondition() && returnETCondition()){
                    LumpsumCalculationChart(rate, totalYears, Double.valueOf(totalAmount.toString()));
                    totalAmountPerYear(totalYears, totalAmount);
                    futureValuePerYear(rate, totalAmount);
                    earningsPerYear(totalYears);
                    setDataForProjectedChart(totalYears);
                    break;
                }else
                    break;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_calculators_and_tools, menu);


        // The menu item found under action_share starts the screenshot-and-share flow.
        searchItem = menu.findItem(R.id.action_share);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // The permission check stores the StoragePermission flag before the next line
                // reads it. Only when the flag is set is the layout handed to Utils.screenShotCal.
                isStoragePermissionGranted();

                if (preferences.getBoolean("StoragePermission",false))
                {
                    Utils.screenShotCal(LumpsumCalculatorActivity.this,mainLayoutID);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private CombinedChart mChart;

    /**
     * Draws mChart as one stacked bar at x = 0: the lower part is the amount invested and the
     * upper part is the earnings, so the bar's top equals the future value.
     * lumpsumCalculationGraph runs first because the bar reads the totalEarnings field that it
     * sets.
     */
    public void LumpsumCalculationChart(Double rate, Double years, Double amount) {
        lumpsumCalculationGraph(rate, years, amount);
        ArrayList<BarEntry> entries = new ArrayList<>();

        entries.clear();

        entries.add(new BarEntry(0, new float[]{Float.valueOf(amount.toString()), Float.valueOf(totalEarnings.toString())}));
        BarDataSet set = new BarDataSet(entries, "");
        set.setColors(new int[]{getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.failed_color)});
        set.setStackLabels(new String[]{"Lumpsum Invested", "Earnings"});
        BarData data = new BarData(set);
        // A narrow bar, because this chart shows only the single maturity point.
        data.setBarWidth(0.2f); // set custom bar width
        data.setDrawValues(false);

        CombinedData combinedData = new CombinedData();
        combinedData.setData(data);


        YAxis y = mChart.getAxisLeft();
        y.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        y.setAxisMinimum(0f); // this replaces setStartAtZero(true)


        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(20);
        // Granularity 1 keeps axis labels at whole x values, which are the indexes into the label
        // list.
        xAxis.setGranularity(1f);

        xAxis.setDrawGridLines(false);

        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MMMM");
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy");

        String formattedDate = df.format(c);
        // The current calendar year from the device clock is the base for the maturity label.
        int year = Integer.parseInt(df1.format(c));

        System.out.println("date-----:" + formattedDate);

        // Holds one label. With 10 in the years field, the bar reads the current year plus 10; the
        // label comes from the yearsET text, not from the years argument.
        final ArrayList<String> year1 = new ArrayList<String>();

        // single bar labelled with the maturity year
        year1.add(0, String.valueOf(year+ Integer.parseInt(yearsET.getText().toString())));

        // Turns an x position into a label by indexing year1. A negative x returns null, and an
        // index past the end throws, is caught and also returns null, so those positions show no
        // label.
        mChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    int b=0;
                    if(year1.size()>0){
                        b=0;
                        int val=(int) value;
                        if(val >-1){
                            b =val;

                            return year1.get(b);
                        }else {
                            return null;
                        }
                    }else{
                        return null;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }

            }
        });


        mChart.setData(combinedData);
        // Pads the axis by 0.35 on each side of the data range so the bar is not clipped; with one
        // bar at x = 0, the axis spans -0.35 to 0.35.
        mChart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.35f);
        mChart.getXAxis().setAxisMinimum(combinedData.getXMin() - 0.35f);

        mChart.getDescription().setEnabled(false);
        mChart.setHighlightPerTapEnabled(true);

        // refresh
        mChart.invalidate();

        // The marker gets the same entries and labels as the chart, so a tapped bar can show its
        // amounts and year.
        CustomMarkerView mv = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view, entries, year1, Boolean.valueOf(true), "lumpsum", Boolean.valueOf(false),formattedDate, mChart);
        // set the marker to the chart
        mChart.setMarker(mv);
    }


    /**
     * Appends one point per year at x = index, holding the future value after index + 1 years.
     * years must not exceed the size of futureValueAL, which futureValuePerYear builds from
     * totalYears.
     */
    private ArrayList<Entry> getLineEntriesData(ArrayList<Entry> lineentries, Double years) {


        for (int index = 0; index < years; index++) {
            lineentries.add(new Entry(index, Float.valueOf(futureValueAL.get(index).toString())));
        }

        return lineentries;
    }


    /**
     * Builds the future-value line for projectedChart, plotted against the left axis shared with
     * the bars.
     */
    private LineData generateLineData(Double years) {
        LineData d = new LineData();
        ArrayList<Entry> lineentries = new ArrayList<Entry>();
        lineentries = getLineEntriesData(lineentries, years);
        LineDataSet set = new LineDataSet(lineentries, "Future Value");
        set.setLineWidth(2.5f);
        set.setCircleRadius(5f);
        set.setColor(Color.parseColor("#7E3338"));
        set.setCircleColor(Color.parseColor("#7E3338"));
        // Cubic smoothing changes only how the line is drawn between points; each point still sits
        // at its exact value.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);
        return d;
    }

    /**
     * Draws projectedChart with one stacked bar per year (invested below, earnings above) plus a
     * line through the future values. Because earningsPerYear defines earnings as future value
     * minus invested, each line point sits on top of its bar. The three per-year lists must each
     * hold at least years elements.
     */
    public void setDataForProjectedChart(Double years) {


        ArrayList<BarEntry> entries = new ArrayList<>();

        entries.clear();
        for(int index=0;index<years;index++) {

            entries.add(new BarEntry(index, new float[]{Float.valueOf("" + String.valueOf(totalAmountInvstdAL.get(index))), Float.valueOf("" + String.valueOf(totalEarningsAL.get(index)))}));
        }
        BarDataSet set = new BarDataSet(entries, "");
        set.setColors(new int[]{getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.failed_color)});
        set.setStackLabels(new String[]{"Lumpsum Invested", "Earnings"});
        BarData data = new BarData(set);
        data.setBarWidth(0.5f); // set custom bar width
        data.setDrawValues(false);

        CombinedData combinedData = new CombinedData();
        LineData lineData  = generateLineData(years);
        // CombinedData keeps the line and the bar data together, so both are drawn on one chart.
        combinedData.setData(lineData);
        combinedData.setData(data);

        YAxis y = projectedChart.getAxisLeft();
        y.setDrawGridLines(true);

        YAxis rightAxis = projectedChart.getAxisRight();
        rightAxis.setEnabled(false);
        y.setAxisMinimum(0f); // this replaces setStartAtZero(true)


        XAxis xAxis = projectedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(20);
        xAxis.setGranularity(1f);

        xAxis.setDrawGridLines(false);

        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MMMM");
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy");

        String formattedDate = df.format(c);
        int year = Integer.parseInt(df1.format(c));

        System.out.println("date-----:" + formattedDate);

        final ArrayList<String> year1 = new ArrayList<String>();
        // The bar at x = index is labelled current year + index + 1, so with 3 years the labels
        // are the next three calendar years. This matches futureValueAL[index] being the value
        // after index + 1 years.
        for (int index=0;index<years;index++)
            year1.add(index, String.valueOf((year + index) + 1));
        projectedChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                try {
                    // An x outside the label list throws, is caught and returns null, leaving that
                    // position without a label.
                    return year1.get((int) value);
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }

            }
        });


        projectedChart.setData(combinedData);
        projectedChart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.35f);
        projectedChart.getXAxis().setAxisMinimum(combinedData.getXMin() - 0.35f);

        projectedChart.getDescription().setEnabled(false);
        projectedChart.setHighlightPerTapEnabled(true);

        // refresh
        projectedChart.invalidate();

        CustomMarkerView mv = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view, entries, year1, Boolean.valueOf(true), "lumpsum", Boolean.valueOf(false),formattedDate, projectedChart);
        // set the marker to the chart
        projectedChart.setMarker(mv);
    }

    /**
     * Sets futureValue from Utils.futureValue, with the percentage turned into a fraction (12 →
     * 0.12) and the amount negated, then sets totalEarnings to futureValue minus amount.
     * BigDecimal.valueOf(...).toPlainString() and Double.valueOf convert the difference back to
     * the same double.
     */
    public void lumpsumCalculationGraph(Double rate, Double years, Double amount) {
        futureValue = Utils.futureValue(rate / 100, years, 0.0, -amount, false);
        totalEarnings = Double.valueOf(BigDecimal.valueOf(futureValue - amount).toPlainString());
    }

    /**
     * A lump sum is invested once, so every year holds the same invested amount; for example, 10
     * years gives ten copies of 100000.
     */
    public void totalAmountPerYear(Double totalYears, Double amountInvstd) {
        totalAmountInvstdAL = new ArrayList<Double>();

        for (int index = 0; index < totalYears; index++) {
            totalAmountInvstdAL.add(index, amountInvstd);
        }
    }

    /**
     * Calls Utils.futureValue once per year with period counts 1 through n. The loop bound is the
     * totalYears field, not a parameter, so that field must be set before this runs.
     */
    public void futureValuePerYear(Double rate, Double amount) {
        futureValueAL = new ArrayList<Double>();
        for (int index = 0; index < totalYears; index++) {
            futureValueAL.add(Double.valueOf(Utils.futureValue(rate/100, index + 1, 0.0,
                    -amount, false)));
        }
    }

    /**
     * Computes earnings for each year as future value minus invested, index by index. Both source
     * lists must already hold totalYears elements, so this must run after totalAmountPerYear and
     * futureValuePerYear.
     */
    public void earningsPerYear(Double totalYears) {
        totalEarningsAL = new ArrayList<Double>();
        System.out.println(totalAmountInvstdAL.size());
        for (int index = 0; index < totalYears; index++) {
            totalEarningsAL.add(Double.valueOf(futureValueAL.get(index).doubleValue() - totalAmountInvstdAL.get(index).doubleValue()));
        }
    }

    /**
     * Validation used by Calculate. It parses the amount without commas (text that will not parse
     * counts as 0). Outside 5000 to 50000000 it shows the message, lets Utils.setMinMaxValue
     * adjust the field and slider, focuses the field and returns false. In every case, totalAmount
     * and the rupee label are refreshed from the field's final text.
     */
    public boolean amountETCondition()
    {
        boolean status = true;

        manualInput = true;
        int value;
        try {
            value = Integer.parseInt(amountET.getText().toString().replace(",",""));
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value < 5000 || value > 50000000) {
            Utils.showConfirmDialogAutoHide(LumpsumCalculatorActivity.this, "Amount entered has to between 5,000 and 5Cr.", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            Utils.setMinMaxValue(value,5000,50000000,5000,seekbaramount,amountET);
            status = false;
            amountET.requestFocus();

        }
        totalAmount = Double.valueOf(amountET.getText().toString().replace(",",""));
        totalampuntText.setText("₹"+ new DecimalFormat("##,##,##0").format(Float.parseFloat(amountET.getText().toString().replace(",",""))));

        return status;
    }
    /**
     * A valid year count is pushed to the slider, whose listener writes it back to yearsET and
     * totalYears. An invalid one is shown as an error and corrected through Utils.setMinMaxValue;
     * in both cases totalYears is then re-read from the field.
     */
    public boolean yearETCondition()
    {
        int value;
        try {
            value = Integer.parseInt(yearsET.getText().toString());
        } catch (NumberFormatException e) {
            value = 0;
        }
        boolean status = true;
        if (value >= 1 && value <= 50 ) {
            seekBarMonth.setProgress(value);
        }
        else
        {
            status = false;
            Utils.showConfirmDialogAutoHide(LumpsumCalculatorActivity.this, "Year entered has to between 1 and 50", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            Utils.setMinMaxValue(value,1,50,50,seekBarMonth,yearsET);
            yearsET.requestFocus();
        }
        totalYears = Double.valueOf(yearsET.getText().toString());

        return status;
    }
    /**
     * Parses with the default-locale NumberFormat and truncates with intValue, so "12.75" is
     * checked as 12 and "0.9" as 0, which is rejected. A parse failure leaves 0. rate is then
     * taken from the full text, so its decimals are kept.
     */
    public boolean returnETCondition()
    {
        String amount = returnRateET.getText().toString();
        double rateValue = 0;
        try {
            rateValue = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean status = true;
        if (rateValue < 1 || rateValue > 50) {
            Utils.showConfirmDialogAutoHide(LumpsumCalculatorActivity.this, "Returns entered has to between 1 and 50", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            Utils.setMinMaxValue((int) rateValue,1,50,50,seekBarinterest,returnRateET);
            returnRateET.requestFocus();
            status = false;
        }
        else
        {
            seekBarinterest.setProgress((int) rateValue);
        }
        rate = Double.valueOf(returnRateET.getText().toString());
        totalreturnText.setText(returnRateET.getText().toString() + "%");

        return status;
    }


    /**
     * On API 23 and above, checks WRITE_EXTERNAL_STORAGE at runtime and requests it with request
     * code 1 if it is missing. It returns true only when permission is already granted or the
     * device is on an older version. Each branch also commits StoragePermission as true to the
     * default preferences.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);

        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                editor.putBoolean("StoragePermission",true).commit();
                return true;
            } else {
                editor.putBoolean("StoragePermission",true).commit();
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            editor.putBoolean("StoragePermission",true).commit();
            return true;
        }
    }

    /**
     * Captures mainLayoutID, saves it as a PNG and opens a share chooser with the image and a
     * short text. Any failure along the way is logged and no chooser appears.
     */
    public void screenShot() {
        try {

            File file = saveBitmap(screenShot(mainLayoutID), "mantis_image.png");
            Log.i("chase", "filepath: " + file.getAbsolutePath());

            Uri photoURI = null;
            // The file is exposed as a content URI through the app's FileProvider authority, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
            photoURI = FileProvider.getUriForFile(LumpsumCalculatorActivity.this, "com.DraneTor.provider",
                    new File(file.getAbsolutePath()));

            Intent sharingIntent = new Intent();
            sharingIntent.setAction(android.content.Intent.ACTION_SEND);
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Check out my app.");
            sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, photoURI);
            sharingIntent.setType("image/*");
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, "share via"));


        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InsurancePlannerActivity", e, null);

        }
    }


    /**
     * Draws the view into a bitmap of the view's current size. An unmeasured view with zero width
     * or height makes createBitmap throw; the exception is logged and null is returned.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("EmiCalculatorActivity", e, null);

        }
        return bitmap;
    }

    /**
     * Writes into a Screenshots folder under the external storage root, creating it if needed.
     * Reusing the same file name replaces the previous image each time. The file is returned even
     * if the write failed, for example when bm is null.
     */
    private static File saveBitmap(Bitmap bm, String fileName) {
        File file = null;
        try {
            String mFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
            File folder = new File(mFolder);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            file = new File(folder, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("HousePlannerActivity", e, null);

        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the image is stored without loss.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Utils.addExceptionLog("HousePlannerActivity", e, null);
            e.printStackTrace();
        }
        return file;
    }
}
