/*
 * Runs an SIP (monthly investment) calculator screen: four sliders, each paired with a text field,
 * hold the monthly amount, the period in months, the annual return and a start delay, and the
 * Calculate and Reset buttons turn these inputs into charts. A calculation always runs
 * totalAmountInvested, then calculateFutureValue, then totalEarnings, which fill parallel per-year
 * lists held in fields. setData draws those lists as stacked bars with a future-value line.
 * setDataOnDelayChart reuses the last earnings entry to compare investing now against starting
 * later. The manualInput flag stops slider callbacks from overwriting text that was typed or
 * validated, and a share menu item checks storage permission before taking a screenshot.
 */
package com.DraneTor.activity.Calculators_and_Tools.sipcalculator;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.inputmethod.EditorInfo;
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
import com.github.mikephilNew.chartingNew.highlight.Highlight;
import com.github.mikephilNew.chartingNew.listener.OnChartValueSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Serves as the click listener for the reset and calculate buttons. Its chart-selection callbacks
 * are empty, except the overloaded onValueSelected, which only logs.
 */
public class SIPCalculatorActivity extends AppCompatActivity implements View.OnClickListener, OnChartValueSelectedListener {
    LinearLayout mainLayoutID;
    MenuItem searchItem;
    private CombinedChart mChart, delayChart;
    private SeekBar seekBarAmnt, seekBarMonth, seekBarinterest, seekBatdelayed;
    private EditText amountET, monthET, returnET, delayET;
    private TextView totalampuntText, totalmonthText, totalreturnText;
    private Button resetButton, calculateButton;
    private Toolbar toolbar;
    /**
     * False while a slider is being dragged, so its callback copies the progress into the matching
     * text field. It is set true whenever text is typed or validated, so programmatic setProgress
     * calls leave that text alone.
     */
    private Boolean manualInput = false;
    /**
     * Created in onCreate with the default locale and used to parse amount and month text, so that
     * locale's grouping separators are accepted.
     */
    private NumberFormat nf;
    /**
     * Defaults are 1000 per month over 120 months. pendingMonth holds the months beyond the last
     * whole year; when it is above zero, each per-year list gets one extra trailing entry.
     */
    private int investedAmount = 1000, totalMonths = 120, number, pendingMonth = 0;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * averageTotalYear counts whole years (totalMonths / 12) and bounds the per-year loops; rate
     * is the annual return in percent. The six delay values are written by
     * calculationForDelayChart and read by setDataOnDelayChart.
     */
    Double averageTotalYear = 10.0, delayFirstBarInvestedValue = 0.0, delayFirstBarEarningValue = 0.0,
            delaySecndBarInvestValue = 0.0, delaySecndBarEarningValue = 0.0, delayThirdBarInvstValue = 0.0,
            delayThirdBarEarningValue = 0.0, futureValueForDelay = 0.0, rate = 12.0;
    /**
     * Future-value line points from the latest generateLineData call; setData also hands them to
     * its marker views.
     */
    ArrayList<Entry> entries;
    Float maxYaxisValueDelayChart = 0.0f;

    /**
     * Per-year series indexed by year. The invested, earnings and future-value lists must be the
     * same length, because totalEarnings and setData read them index by index.
     */
    ArrayList<Double> totalAmountInvstdAL, totalEarningsAL, futureValueAL, futureValueForDelayAL;
    ArrayList<Entry> getLineEntriesData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sipcalculator);

        nf = NumberFormat.getInstance();
        findViewById();
        setUpToolBar();


        /*method calls for seekbar value stets*/
        Utils.setSeekbarProgressAndMaxvalue(100, 1, seekBarAmnt);
        Utils.setSeekbarProgressAndMaxvalue(50, 10, seekBarMonth);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, seekBarinterest);
        Utils.setSeekbarProgressAndMaxvalue(120, 24, seekBatdelayed);


        // Builds the default charts in the required order: invested totals and future values must
        // exist before totalEarnings subtracts them, and setDataOnDelayChart reads the last
        // earnings entry.
        totalAmountInvested(averageTotalYear);
        calculateFutureValue(averageTotalYear, rate, Double.valueOf(investedAmount));
        totalEarnings();

        setData(averageTotalYear);
        setDataOnDelayChart();


        resetButton.setOnClickListener(this);
        calculateButton.setOnClickListener(this);

        // Dragging the amount slider writes the amount into amountET in steps of 1000; nothing is
        // written while manualInput is true.
        seekBarAmnt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    // Progress 0 writes the 500 minimum rather than 0. Any other step is progress
                    // × 1000, e.g. 25 gives 25000.
                    if (progress == 0) {
                        amountET.setText("500");

                    } else if (progress > 0 && !manualInput) {
                        amount = String.valueOf(progress * 1000);
                        amountET.setText(String.valueOf(amount));
                    }
                    // The caption is reformatted from the field text, so it follows whatever the
                    // branch above just wrote.
                    totalampuntText.setText("\u20B9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(amountET.getText().toString())));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                System.out.println("test");
                // Touching the slider hands control back to it after any typed entry.
                manualInput = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Month slider steps are whole years: progress × 12 months.
        seekBarMonth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 writes 12 months; the product check below then skips 0, so 12 stays.
                if (progress == 0 && !manualInput) {
                    monthET.setText("12");
                }
                if (!manualInput) {
                    progressChangedValue = progress * 12;
                    if (progressChangedValue >= 1) {
                        monthET.setText(String.valueOf(progressChangedValue));
                    }

                }
                // Runs even while manualInput is true, so the caption also tracks the field after
                // typed entries.
                totalmonthText.setText(monthET.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the drag ends, typed-input mode is turned back on and the delay slider's
                // maximum becomes the chosen month count, e.g. progress 5 limits the delay to 60.
                manualInput = true;
                seekBatdelayed.setMax(progressChangedValue);
            }
        });

        seekBarinterest.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String rate;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChangedValue = progress;
                if (!manualInput) {
                    // Progress 0 leaves the return text as it was; other values become whole
                    // percentages such as 15.00.
                    if (progressChangedValue != 0) {
                        returnET.setText(String.valueOf(progressChangedValue) + ".00");
                    }

                    totalreturnText.setText(returnET.getText().toString() + "%");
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

        // Delay slider progress is the delay in months. It is copied into delayET, and the delay
        // chart is redrawn on every change.
        seekBatdelayed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressChangedValue = progress;
                if (!manualInput) {
                    delayET.setText(String.valueOf(progressChangedValue));

                    // Warns when the delay passes the investment months. monthET must hold a plain
                    // integer here, since Integer.parseInt throws on anything else.
                    if (progressChangedValue > Integer.parseInt(monthET.getText().toString())) {
                        Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Period of Delay in starting SIP has to be less than original period of Investment", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

                    }
                    // The delay chart is recomputed from the current field texts even after the
                    // warning.
                    setDataOnDelayChart();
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

        // Enter in the amount field validates the typed amount and moves the slider to match.
        amountET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Set before any setProgress call so the slider callback does not replace the
                    // typed amount with progress × 1000, e.g. 2500 becoming 2000.
                    manualInput = true;
                    amount = amountET.getText().toString();
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Accepted range is 500 to 100000 inclusive.
                    if (value >= 500 && value <= 100000) {
                        // Amounts below 1000 all map to slider step 0; larger ones use whole
                        // thousands, e.g. 2500 gives step 2 while the field keeps 2500.
                        if (value < 1000) {
                            value /= 100;
                            seekBarAmnt.setProgress(0);
                            totalampuntText.setText("\u20B9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(amountET.getText().toString())));
                        } else {
                            value /= 1000;
                            seekBarAmnt.setProgress(value);
                            totalampuntText.setText("\u20B9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(amountET.getText().toString())));
                        }
                    } else {
                        Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Values entered has to between 500 and 1L.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        // Out-of-range input is clamped to the nearest bound in both the field and
                        // the slider.
                        if (value < 500) {
                            seekBarAmnt.setProgress(1);
                            amountET.setText("500");
                            totalampuntText.setText("\u20B9500");
                        } else {
                            seekBarAmnt.setProgress(100);
                            amountET.setText("100000");
                            totalampuntText.setText("\u20B91,00,000");
                        }
                    }
                    // Hides the keyboard once the entry is handled.
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(amountET.getWindowToken(), 0);
                    }
                    // Returning true consumes the Enter key, so the field's default Enter handling
                    // does not run.
                    return true;
                }
                return false;
            }
        });
        // Enter in the months field validates 1 to 600 months and syncs both the month slider and
        // the delay slider.
        monthET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = monthET.getText().toString();
                    // Reset on every run, so unparsable text falls to 0 and lands in the
                    // out-of-range branch.
                    value = 0;
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (value >= 1 && value <= 600) {
                        // Under 12 months the slider shows step 0; otherwise it shows whole years,
                        // e.g. 30 months gives step 2 while the field keeps 30.
                        if (value < 12) {
                            seekBarMonth.setProgress(0);
                        } else {
                            value = Integer.parseInt(monthET.getText().toString()) / 12;
                            seekBarMonth.setProgress(value);

                        }

                    } else {
                        Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Months entered has to between 1 and 600", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        // Passes the rejected value, the bounds 1 and 600, the slider and the
                        // field to Utils.setMinMaxValue.
                        Utils.setMinMaxValue(value, 1, 600, 50, seekBarMonth, monthET);


                    }
                    totalmonthText.setText(monthET.getText().toString());
                    // A new period resets the delay: its maximum becomes the month count and the
                    // delay goes back to 0.
                    seekBatdelayed.setMax(Integer.parseInt(monthET.getText().toString()));
                    delayET.setText("0");
                    seekBatdelayed.setProgress(0);

                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(monthET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        // Enter or the Done action in the return field validates a percentage between 1 and 50.
        returnET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            int value = 0;
            String amount;
            double parsed;

            @SuppressLint("SetTextI18n")
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null when an IME action triggers the callback, hence the null check
                // before reading the key code.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) { //Enter pressed
                    amount = returnET.getText().toString();
                    try {
                        // Empty text skips parsing altogether.
                        if (!amount.equalsIgnoreCase("")) {
                            parsed = Double.parseDouble(amount);
                            value = (int) parsed;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Out of range, the field snaps to 1.00 or 50.00 and the slider to 0 or 50.
                    if (parsed < 1 || parsed > 50) {
                        Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Returns entered has to between 1 and 50", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        if (parsed < 1) {

                            seekBarinterest.setProgress(0);
                            returnET.setText("1.00");
                        } else {
                            seekBarinterest.setProgress(50);
                            returnET.setText("50.00");
                        }

                        totalreturnText.setText(returnET.getText().toString() + "%");
                    } else {
                        // In range, the text is normalized to at most two decimals, and .00 is
                        // added to whole numbers: 8 becomes 8.00, 8.5 stays 8.5, 8.567 becomes
                        // 8.57.
                        DecimalFormat f = new DecimalFormat("#.##");
                        // The slider takes the integer part (12.75 gives 12). It runs before
                        // setText, so if its callback writes a whole-number text, the formatted
                        // text below replaces it.
                        seekBarinterest.setProgress(value);
                        if (!f.format(parsed).contains(".")) {
                            returnET.setText(f.format(parsed) + ".00");
                        } else {
                            returnET.setText(f.format(parsed));
                        }

                        totalreturnText.setText(returnET.getText().toString() + "%");
                    }
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(returnET.getWindowToken(), 0);
                    }
                    return true;
                }

                return false;
            }
        });

        // Enter or Done in the delay field clamps the delay to the investment period and moves the
        // delay slider.
        delayET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //Enter key Pressed
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int value = 0;
                String amount;
                double d;
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) { //Enter pressed
                    try {
                        // Non-numeric delay text becomes 0, both in value and in the field.
                        value = Integer.parseInt(delayET.getText().toString());
                    } catch (NumberFormatException e) {
                        value = 0;
                        delayET.setText("0");
                    }
                    // A delay longer than the period is replaced by the period itself; otherwise
                    // the slider simply follows the value.
                    if (value > Integer.parseInt(monthET.getText().toString())) {
                        Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Period of Delay in starting SIP has to be less than original period of Investment", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        delayET.setText(monthET.getText().toString());
                        seekBatdelayed.setProgress(Integer.parseInt(monthET.getText().toString()));


                    } else {
                        seekBatdelayed.setProgress(value);
                    }
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(delayET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Looks up every view and the shared preferences. It must run before any other setup, since
     * later code uses these fields. The delay slider gets no divider.
     */
    public void findViewById() {
        // Preferences hold the StoragePermission flag, which isStoragePermissionGranted writes and
        // the share menu reads.
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();
        mainLayoutID = (LinearLayout) findViewById(R.id.main_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        mChart = (CombinedChart) findViewById(R.id.barchart);
        seekBarAmnt = (SeekBar) findViewById(R.id.seekBarAmount);
        Utils.setProgressDivider(this, seekBarAmnt, 5);

        seekBarMonth = (SeekBar) findViewById(R.id.seekBarTime);
        Utils.setProgressDivider(this, seekBarMonth, 5);


        delayChart = (CombinedChart) findViewById(R.id.Delaybarchart);


        amountET = (EditText) findViewById(R.id.amountED);
        monthET = (EditText) findViewById(R.id.timeED);
        returnET = (EditText) findViewById(R.id.returnET);
        seekBarinterest = (SeekBar) findViewById(R.id.seekBarInterest);

        Utils.setProgressDivider(this, seekBarinterest, 5);
        totalampuntText = (TextView) findViewById(R.id.textAmount);
        totalmonthText = (TextView) findViewById(R.id.textMonths);
        totalreturnText = (TextView) findViewById(R.id.textRateofReturn);
        resetButton = (Button) findViewById(R.id.btn_reset);
        calculateButton = (Button) findViewById(R.id.btnCalculate);

        delayET = (EditText) findViewById(R.id.DelaytimeED);
        seekBatdelayed = (SeekBar) findViewById(R.id.seekBarDelay);

        // Initial caption matching the default amount of 1000.
        totalampuntText.setText("\u20B91,000");
    }

    /**
     * Clears focus from all four fields whenever the activity resumes, so none of them starts
     * focused.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        amountET.clearFocus();
        monthET.clearFocus();
        returnET.clearFocus();
        delayET.clearFocus();
    }

    /**
     * Configures the toolbar only if the layout has one; its navigation icon acts as Back.
     */
    private void setUpToolBar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" SIP Calculator");
            toolbar.setLogo(R.drawable.sip_header);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calculators_and_tools, menu);
        // The share item first refreshes the stored permission flag, then takes a screenshot of
        // the main layout only if that flag is true.
        searchItem = menu.findItem(R.id.action_share);

        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // When permission is missing, this stores false and asks for it, so the first tap
                // takes no screenshot; a later tap after granting does.
                isStoragePermissionGranted();
                if (preferences.getBoolean("StoragePermission", false)) {
                    Utils.screenShotCal(SIPCalculatorActivity.this, mainLayoutID);
                }

                // Returning false leaves the click unconsumed, so normal menu handling still runs.
                return false;
            }
        });


        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Appends one point per year index from futureValueAL. The loop runs for every integer index
     * below the double bound, e.g. 11.0 gives indices 0 to 10.
     */
    private ArrayList<Entry> getLineEntriesData(ArrayList<Entry> entries, Double averageYears) {
        for (int i = 0; i < averageYears; i++) {
            entries.add(new Entry(i, Float.valueOf(futureValueAL.get(i).toString())));
        }
        return entries;
    }

    private LineData generateLineData(Double averageYears) {

        LineData d = new LineData();

        // A fresh list on each call. The field is reused by the marker views built later in
        // setData, so this must run before them.
        entries = new ArrayList<>();
        entries = getLineEntriesData(entries, averageYears);

        LineDataSet set = new LineDataSet(entries, "Future Value");

        set.setLineWidth(1.5f);
        set.setCircleRadius(5f);
        set.setColor(Color.parseColor("#7E3338"));
        set.setCircleColor(Color.parseColor("#7E3338"));

        // Smoothed curve with no value labels, plotted against the left axis like the bars.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        d.addDataSet(set);
        return d;
    }

    /**
     * Rebuilds the main chart from the per-year lists. The calculation methods must have run for
     * the same averageTotalYear and pendingMonth, or the list reads go out of range.
     */
    public void setData(Double averageTotalYear) {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // One stacked bar per whole year, with the invested amount at the bottom and earnings on
        // top.
        for (int i = 0; i < averageTotalYear; i++) {
            yVals1.add(new BarEntry(i, new float[]{Float.valueOf("" + String.valueOf(totalAmountInvstdAL.get(i))), Float.valueOf("" + String.valueOf(totalEarningsAL.get(i)))}));

        }
        // Leftover months add one more bar at index averageTotalYear, read from the extra entry
        // the calculation methods appended. With fewer than 12 months, this is the only bar, at
        // index 0.
        if (pendingMonth > 0) {
            yVals1.add(new BarEntry(averageTotalYear.intValue(), new float[]{Float.valueOf("" + String.valueOf(totalAmountInvstdAL.get(averageTotalYear.intValue()))), Float.valueOf("" + String.valueOf(totalEarningsAL.get(averageTotalYear.intValue())))}));
        }
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        set1.setColors(new int[]{getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.failed_color)});
        set1.setStackLabels(new String[]{"Total SIP Investment", "Earnings"});
        BarData data = new BarData(set1);
        data.setBarWidth(0.5f);
        data.setDrawValues(false);

        CombinedData d = new CombinedData();
        // The line gets one extra point in the same case, so it reaches the partial-year bar.
        if (pendingMonth > 0) {
            d.setData(generateLineData(Double.valueOf(averageTotalYear + 1)));
        } else {
            d.setData(generateLineData(averageTotalYear));
        }

        d.setData(data);


        // The left axis is the one shown despite the variable name; the right axis is hidden.
        YAxis rightAxis = mChart.getAxisLeft();
        rightAxis.setDrawGridLines(true);
        YAxis leftAxis = mChart.getAxisRight();
        leftAxis.setEnabled(false);

        rightAxis.setAxisMinimum(500f);
        rightAxis.setGranularity(10000f);
        rightAxis.setStartAtZero(true);


        Date date = new Date();
        SimpleDateFormat formatMonth = new SimpleDateFormat("MMMM");
        SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
        String monthName = formatMonth.format(date);
        int intYear = Integer.parseInt(formatYear.format(date));
        System.out.println("date-----:" + monthName);

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<String> monthsList = new ArrayList<>();
        // X labels are calendar years counted from next year: with current year Y and ten years,
        // the labels run from Y+1 to Y+10. Each pass sets a new marker that replaces the previous
        // one, so the marker from the final pass is kept.
        for (int i = 0; i < averageTotalYear; i++) {

            xVals.add(i, String.valueOf(intYear + i + 1));
            monthsList.add(i, monthName);
            CustomMarkerView mv = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view, yVals1,
                    entries, xVals, true, "sip", true, monthsList, mChart);
            mChart.setMarker(mv);
        }
        // For a partial year, the final label comes from the date that many months ahead. With 30
        // months (2 years plus 6), the calendar moves 30 months forward, and both its year and its
        // short month name are appended.
        if (pendingMonth > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, averageTotalYear.intValue() * 12 + pendingMonth);
            xVals.add(averageTotalYear.intValue(), String.valueOf(calendar.get(Calendar.YEAR)));
            SimpleDateFormat s = new SimpleDateFormat("MMM");
            String monthsName = s.format(calendar.getTime());
            System.out.println(monthsName);
            monthsList.add(averageTotalYear.intValue(), monthsName);
            CustomMarkerView mv1 = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view, yVals1,
                    entries, xVals, true, "sip", true, monthsList, mChart);
            mChart.setMarker(mv1);
        }

        // Maps an x position to its label; positions outside the list return null instead of
        // throwing.
        mChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    return xVals.get((int) value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });


        final XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(20f);
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(xVals.size() + 2);
        xAxis.setDrawGridLines(false);

        mChart.setData(d);
        mChart.setDrawValueAboveBar(false);
        // Padding of 0.35 on each side of the data range leaves space around the first and last
        // 0.5-wide bars; this replaces the maximum set above.
        mChart.getXAxis().setAxisMaximum(d.getXMax() + 0.35f);
        mChart.getXAxis().setAxisMinimum(d.getXMin() - 0.35f);
        mChart.setFitsSystemWindows(true);
        mChart.getDescription().setEnabled(false);

        mChart.setHighlightPerTapEnabled(true);
        mChart.invalidate();
    }

    /**
     * Redraws the delay comparison chart as three stacked bars: investing today, starting later,
     * and the difference between the two.
     */
    public void setDataOnDelayChart() {
        // Must run first to refresh the six delay values. It reads the last earnings entry, so
        // totalEarnings must already have run.
        calculationForDelayChart();
        ArrayList<BarEntry> yVals4 = new ArrayList<>();
        // Bars sit at x 0, 1 and 2, matching the three labels below by index.
        yVals4.add(new BarEntry(0, new float[]{Float.valueOf(delayFirstBarInvestedValue.toString()), Float.valueOf(delayFirstBarEarningValue.toString())}));
        yVals4.add(new BarEntry(1, new float[]{Float.valueOf(delaySecndBarInvestValue.toString()), Float.valueOf(delaySecndBarEarningValue.toString())}));
        yVals4.add(new BarEntry(2, new float[]{Float.valueOf(delayThirdBarInvstValue.toString()), Float.valueOf(delayThirdBarEarningValue.toString())}));
        BarDataSet set2;

        set2 = new BarDataSet(yVals4, "");
        set2.setDrawIcons(false);
        //for delay chart
        set2.setColors(new int[]{getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.failed_color)});
        set2.setStackLabels(new String[]{"Total SIP Amount Investment", "Total Earnings"});


        BarData data2 = new BarData(set2);
        data2.setBarWidth(0.6f);
        data2.setDrawValues(false);

        CombinedData d2 = new CombinedData();
        d2.setData(data2);


        YAxis y = delayChart.getAxisLeft();

        y.setDrawGridLines(true);
        y.setStartAtZero(true);
        YAxis leftAxis1 = delayChart.getAxisRight();
        leftAxis1.setEnabled(false);
        y.setAxisMinimum(1000f);
        y.setGranularity(10000f);

        final XAxis xAxis1 = delayChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        // After setData, this is replaced by the data minimum minus 0.45, which makes room for the
        // first bar.
        xAxis1.setAxisMinimum(1f);
        xAxis1.setXOffset(20f);
        xAxis1.setGranularity(1f);

        xAxis1.setDrawGridLines(false);

        xAxis1.setSpaceMax(4f);
        ArrayList<String> xAxisvalue = new ArrayList<>();
        xAxisvalue.add("If Invested Today");
        xAxisvalue.add("If Invested Later");
        xAxisvalue.add(getResources().getString(R.string.delayChart_xValues));
        try {
            delayChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    try {
                        return xAxisvalue.get((int) value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
        Float bval = 0.45f;

        delayChart.setData(d2);
        delayChart.setExtraBottomOffset(50f);
        delayChart.getXAxis().setAxisMaximum(d2.getXMax() + 0.35f);
        delayChart.getXAxis().setAxisMinimum(d2.getXMin() - bval);
        delayChart.getDescription().setEnabled(false);
        delayChart.setHovered(false);
        delayChart.setHighlightPerTapEnabled(true);
        delayChart.setExtraOffsets(10f, 10f, 15f, 10f);
        delayChart.invalidate();

        // The marker is rebuilt on each call so it reads the current bars.
        CustomMarkerView mv = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view, yVals4, true, "sip", false, delayChart);
        delayChart.setMarker(mv);

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * Reset restores the defaults and recalculates. Calculate reads the fields, validates them and
     * recalculates.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Restores the same defaults as the field initializers and onCreate, then runs the
                // full calculation in the same order.
                averageTotalYear = 10.0;
                investedAmount = 1000;
                totalMonths = 120;
                pendingMonth = 0;
                rate = 12.0;
                amountET.setText("1000");
                totalampuntText.setText("\u20B91,000");
                monthET.setText("120");
                totalmonthText.setText("120");
                returnET.setText("12.00");
                totalreturnText.setText("12.00%");

                delayET.setText("24");
                totalreturnText.setText("12.00%");
                Utils.setSeekbarProgressAndMaxvalue(100, 1, seekBarAmnt);
                Utils.setSeekbarProgressAndMaxvalue(50, 10, seekBarMonth);
                Utils.setSeekbarProgressAndMaxvalue(50, 12, seekBarinterest);
                Utils.setSeekbarProgressAndMaxvalue(120, 24, seekBatdelayed);


                totalAmountInvested(averageTotalYear);
                calculateFutureValue(averageTotalYear, rate, Double.valueOf(investedAmount));
                totalEarnings();

                setData(averageTotalYear);
                setDataOnDelayChart();

                break;
            case R.id.btnCalculate:

                try {
                    // Commas are stripped before parsing. If one parse throws, the assignments
                    // before it stand and the rest keep their previous values.
                    investedAmount = Integer.parseInt(amountET.getText().toString().replace(",", ""));
                    rate = Double.valueOf(returnET.getText().toString());
                    totalMonths = Integer.parseInt(monthET.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Splits the period into whole years and leftover months by integer division: 30
                // months gives 2.0 years and 6 pending, and 120 gives 10.0 and 0.
                if (totalMonths >= 12) {
                    averageTotalYear = Double.valueOf(totalMonths / 12);
                    pendingMonth = totalMonths % 12;
                } else {
                    averageTotalYear = 0.0;
                    pendingMonth = totalMonths;
                }

                // Any delay text equal to 24, which is the value Reset writes, is cleared to 0
                // together with the slider before validating.
                if (delayET.getText().toString().equalsIgnoreCase("24")) {
                    delayET.setText("0");
                    seekBatdelayed.setProgress(0);
                }
                try {
                    // The delay is checked against the slider maximum, which follows the month
                    // count.
                    if (Integer.parseInt(delayET.getText().toString()) > seekBatdelayed.getMax()) {
                        Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Period of Delay in starting SIP has to be less than original period of Investment", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {
                        // Validators run in order and stop at the first failure, since &&
                        // short-circuits. monthETConditions also resizes the delay slider before
                        // delayETConditions checks it.
                        if (amountETConditions() && monthETConditions() && returnETConditons() && delayETConditions()) {
                            totalAmountInvested(averageTotalYear);
                            // Return and amount come straight from the field texts here, while the
                            // delay chart uses the rate field parsed above.
                            calculateFutureValue(averageTotalYear, Double.valueOf(returnET.getText().toString()), Double.valueOf(amountET.getText().toString().replace(",", "")));
                            totalEarnings();

                            setData(averageTotalYear);
                            setDataOnDelayChart();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }
    }

    /**
     * Cumulative invested amount after each whole year is (i + 1) × 12 × amount, so 1000 a month
     * gives 12000, 24000 and so on; the i == 0 branch gives the same 12 × amount. Leftover months
     * add the total to date, e.g. 30 months at 1000 gives 30000. Within the validated limits of
     * 600 months and 100000, the product stays inside int.
     */
    public void totalAmountInvested(Double averageTotalYear) {
        totalAmountInvstdAL = new ArrayList<>();
        for (int i = 0; i < averageTotalYear; i++) {

            int p;
            if (i == 0) {
                p = 12 * investedAmount;
            } else {
                p = (i + 1) * 12 * investedAmount;
            }
            totalAmountInvstdAL.add(Double.valueOf(p));
        }
        if (pendingMonth > 0) {
            int p = (averageTotalYear.intValue()) * 12 + pendingMonth;
            double t1 = p * investedAmount;
            totalAmountInvstdAL.add(Double.valueOf(t1));
        }
    }

    /**
     * Computes the future value after each whole year via Utils.futureValue, using the monthly
     * rate (annual percent / 100 / 12, so 12 gives 0.01) and 12 × (year + 1) payments. The amount
     * is passed negated, with the trailing arguments fixed. A partial final year adds one value
     * for years × 12 + pending payments.
     */
    public void calculateFutureValue(Double averageTotalYear, Double retValue, Double invstAmnt) {

        futureValueAL = new ArrayList<>();
        for (int a = 0; a < averageTotalYear; a++) {
            futureValueAL.add(a, Double.valueOf(Utils.futureValue((retValue / 100) / 12, (12 * (Double.valueOf(a).doubleValue() + 1)), -invstAmnt, 0, false)));

        }

        if (pendingMonth > 0) {
            futureValueAL.add(futureValueAL.size(), Double.valueOf(Utils.futureValue((retValue / 100) / 12, averageTotalYear.intValue() * 12 + pendingMonth, -invstAmnt, 0, false)));
        }
    }

    /**
     * Earnings at each index are future value minus invested amount, so both lists must already be
     * filled for the same period. The loop bound is the averageTotalYear field.
     */
    public void totalEarnings() {
        totalEarningsAL = new ArrayList<>();
        System.out.println();
        for (int e = 0; e < averageTotalYear; e++) {
            totalEarningsAL.add(Double.valueOf(futureValueAL.get(e) - totalAmountInvstdAL.get(e)));
        }

        // The partial year pairs the last entries of both lists.
        if (pendingMonth > 0) {
            totalEarningsAL.add(Double.valueOf(futureValueAL.get(futureValueAL.size() - 1) - totalAmountInvstdAL.get(totalAmountInvstdAL.size() - 1)));
        }
    }

    /**
     * Builds the three delay bars from the field texts. With 1000 a month, 120 months and a delay
     * of 24: investing today puts in 120000 and earns the full-period earnings; investing later
     * puts in 96000 over 96 months; the third bar holds the 24000 and the earnings lost by
     * waiting.
     */
    public void calculationForDelayChart() {
        // Integer.parseInt needs plain digits, so text with grouping commas throws here.
        int investedAmount = Integer.parseInt(amountET.getText().toString()), originalMonth = Integer.parseInt(monthET.getText().toString()), delayedmonth = Integer.parseInt(delayET.getText().toString());


        delayFirstBarInvestedValue = Double.parseDouble(String.valueOf(originalMonth * investedAmount));
        // Full-period earnings are the last entry, which covers any leftover months.
        delayFirstBarEarningValue = totalEarningsAL.get(totalEarningsAL.size() - 1);
        maxYaxisValueDelayChart = Float.valueOf(delayFirstBarInvestedValue.toString()) + Float.valueOf(delayFirstBarEarningValue.toString());

        int delayedMonth = originalMonth - delayedmonth;

        delaySecndBarInvestValue = Double.valueOf(delayedMonth * investedAmount);
        // Starting late leaves (months − delay) payments at the rate field's monthly rate;
        // earnings are that future value minus the amount paid.
        delaySecndBarEarningValue = Utils.futureValue((rate / 100) / 12, Double.valueOf(delayedMonth), -Double.valueOf(investedAmount), 0, false) - delaySecndBarInvestValue;

        // The third bar is the difference: the amount not invested and the earnings forgone by
        // delaying.
        delayThirdBarInvstValue = delayFirstBarInvestedValue - delaySecndBarInvestValue;
        delayThirdBarEarningValue = delayFirstBarEarningValue - delaySecndBarEarningValue;
    }


    @Override
    public void onNothingSelected() {

    }

    /**
     * Not an override of the listener method. When called with a non-null entry, it logs the
     * entry's x, y and data.
     */
    public void onValueSelected(BarEntry e, Highlight h) {
        if (e == null)
            return;
        Log.i("VAL SELECTED", "Value: " + e.getX() + ", xIndex: " + e.getY()
                + ", DataSet index: " + e.getData());
    }

    /**
     * Validates the amount for Calculate: 500 to 100000 after stripping commas, syncing the slider
     * and caption. On failure it warns, hands the value to Utils.setMinMaxValue and returns false.
     */
    public boolean amountETConditions() {
        boolean validationOffilters = true;
        int value = 0;
        // Set first so the slider updates below keep the field text.
        manualInput = true;
        String yearlyAmount = amountET.getText().toString().replace(",", "");
        try {
            value = nf.parse(yearlyAmount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Same mapping as the Enter handler: below 1000 the slider goes to 0, otherwise to whole
        // thousands.
        if (value >= 500 && value <= 100000) {
            if (value < 1000) {
                int progress = value / 100;
                seekBarAmnt.setProgress(0);
                totalampuntText.setText("\u20B9" + amountET.getText().toString());
            } else {
                int progress = value / 1000;
                seekBarAmnt.setProgress(progress);
                totalampuntText.setText("\u20B9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(amountET.getText().toString())));
            }
        } else {
            Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Values entered has to between 500 and 1L.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            validationOffilters = false;
            Utils.setMinMaxValue(value, 500, 100000, 100, seekBarAmnt, amountET);
            // Focus returns to the field so the entry can be corrected.
            amountET.requestFocus();
        }
        return validationOffilters;
    }

    /**
     * Validates 1 to 600 months and syncs the month slider and caption. In every case, it also
     * resizes the delay slider to the month count and moves it to the delay text.
     */
    public boolean monthETConditions() {
        boolean validationOffilters = true;
        int value = 0;
        manualInput = true;
        String amount = monthET.getText().toString();
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value >= 1 && value <= 600) {
            if (value < 12) {
                seekBarMonth.setProgress(0);
            } else {
                value = Integer.parseInt(monthET.getText().toString()) / 12;
                seekBarMonth.setProgress(value);

            }

        } else {
            Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Months entered has to between 1 and 600", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(value, 1, 600, 50, seekBarMonth, monthET);
            validationOffilters = false;
            monthET.requestFocus();
        }
        totalmonthText.setText(monthET.getText().toString());
        // Runs even after a failed check. Non-integer month or delay text throws here, and the
        // catch in onClick absorbs it.
        seekBatdelayed.setMax(Integer.parseInt(monthET.getText().toString()));
        seekBatdelayed.setProgress(Integer.parseInt(delayET.getText().toString()));
        return validationOffilters;
    }

    /**
     * Validates the return as a double between 1 and 50. The slider receives only the integer
     * part, e.g. 7.5 sets step 7.
     */
    public boolean returnETConditons() {
        boolean validationOffilters = true;
        int value = 0;
        String amount = returnET.getText().toString();
        double parsed = 0.0;
        try {
            if (!amount.equalsIgnoreCase("")) {
                parsed = Double.parseDouble(amount);
                value = (int) parsed;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // the range check uses the full entered return
        if (parsed >= 1 && parsed <= 50) {
            seekBarinterest.setProgress(value);

            totalreturnText.setText(returnET.getText().toString() + "%");
        } else {
            Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Returns entered has to between 1 and 50", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The rejected integer part goes to Utils.setMinMaxValue with bounds 1 and 50.
            Utils.setMinMaxValue(value, 1, 50, 50, seekBarinterest, returnET);
            validationOffilters = false;
            returnET.requestFocus();
        }
        return validationOffilters;
    }

    /**
     * A delay longer than the period fails and is clamped to the period; a valid delay moves the
     * slider. Text that is not an integer throws here.
     */
    public boolean delayETConditions() {
        boolean validationOffilters = true;
        int values = Integer.parseInt(delayET.getText().toString());
        if (values > Integer.parseInt(monthET.getText().toString())) {
            Utils.showConfirmDialogAutoHide(SIPCalculatorActivity.this, "Period of Delay in starting SIP has to be less than original period of Investment", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            validationOffilters = false;
            delayET.setText(monthET.getText().toString());
            seekBatdelayed.setProgress(Integer.parseInt(monthET.getText().toString()));
        } else {
            seekBatdelayed.setProgress(values);
        }
        return validationOffilters;
    }

    /**
     * Records the current write-storage permission in preferences with commit, so the share menu
     * can read it at once. On API 23 and up, a missing permission also starts a request with code
     * 1 and returns false.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                editor.putBoolean("StoragePermission", true).commit();
                return true;
            } else {
                editor.putBoolean("StoragePermission", false).commit();
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            editor.putBoolean("StoragePermission", true).commit();
            return true;
        }
    }

    /**
     * Captures mainLayoutID, saves it as a PNG and offers it through a share chooser; any failure
     * is logged through Utils.addExceptionLog.
     */
    public void screenShot() {
        try {
            File filePath = saveBitmap(screenShot(mainLayoutID),
                    "mantis_image.png");//Save bitmap


            Log.i("chase", "filepath: " + filePath.getAbsolutePath());
            // The file is shared as a FileProvider content URI, with a read grant for the
            // receiving app.
            Uri photoURI = FileProvider.getUriForFile(this, "com.DraneTor.provider", new File(filePath.getAbsolutePath()));//Now filepath is your saved file path of screenshot

            Intent email = new Intent();
            email.setAction(Intent.ACTION_SEND);
            email.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            email.putExtra(Intent.EXTRA_STREAM, photoURI);
            email.setType("image/*");
            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(email, "share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InsurancePlannerActivity", e, null);
        }

    }

    /**
     * Draws the view into a bitmap of its current size. Before layout that size is 0, so
     * createBitmap throws, and null is returned after logging.
     */
    private Bitmap screenShot(View v) {
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(v.getWidth(),
                    v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.draw(c);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("EmiCalculatorActivity", e, null);
        }

        return b;
    }

    /**
     * Writes the bitmap into a Screenshots folder on external storage, creating the folder if
     * needed and overwriting any file with the same name. PNG is lossless, so the quality value 90
     * has no effect.
     */
    private static File saveBitmap(Bitmap bm, String fileName) {
        File file = null;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
            File dir = new File(path);
            if (!dir.exists())
                dir.mkdirs();
            file = new File(dir, fileName);
        } catch (Exception e) {
            e.printStackTrace();

            Utils.addExceptionLog("HousePlannerActivity", e, null);
        }
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            Utils.addExceptionLog("HousePlannerActivity", e, null);
            e.printStackTrace();
        }
        return file;
    }


}
