/*
 * Builds a travel savings planner screen. It takes five inputs: years until the trip, current trip
 * cost, expected inflation, existing savings and expected return. Each input is mirrored in a seek
 * bar, an edit field and a label, and its number is held in one of the selected* fields. Seek bar
 * drags and Enter presses update those numbers directly, while Calculate runs the five
 * ...Condition checks in order and recalculates only if all pass. calculateAndDrawChart runs a
 * fixed pipeline: grow savings at the return rate and the cost at inflation, take the gap, derive
 * the lump sum and monthly SIP that close it (also for starts delayed 1, 3 and 5 years), then draw
 * per-year lists as deficit bars and two growth lines. The shared manualInput flag keeps several
 * seek bar listeners from overwriting typed values, and the share menu item captures the layout as
 * an image once storage permission is recorded.
 */
package com.DraneTor.activity.Calculators_and_Tools.travelplanner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Handles its own button clicks through onClick, which tells Calculate and Reset apart by view id.
 */
public class TravelPlannerActivity extends AppCompatActivity implements View.OnClickListener {
    private CombinedChart mChart;
    Button btnReset, btnCalculate;
    ScrollView scrollView;
    /**
     * Progress maps to input values differently per bar: years, inflation and returns map one to
     * one, cost uses 1000 per step and savings 50000 per step.
     */
    SeekBar dreamVacationYrsSB, currentCostSB, seekBarSavings, seekBarExpectedInflaction, seekBarReturns;
    // TextView
    TextView appreciationTV, deficitFutureCostTV, sipRequiredTV, lumpsumInvstmentReqTV;
    TextView futureCostTV, dreamVacationYrsTV, currentCostTV, savingsTV, returnTV, expectedInflactionTV;
    TextView invstmntStartTodayLumpTV, invstmntStartTodaySIPTV;
    TextView invstmntStart1YearLumpTV, invstmntStart1YearSIPTV;
    TextView invstmntStart3YearLumpTV, invstmntStart3yearSIPTV;
    TextView invstmntStart5YearLumpTV, invstmntStart5YearSIPTV;
    /**
     * Current inputs read by calculateAndDrawChart; these starting values are the same ones
     * onReset restores and findviewByid writes into the fields.
     */
    Double selecteddreamVacationYrs = 7.0d, selectedCurrentCost = 600000.0d, selectedExpectedInflation = 7.0d, selectedSavings = 100000.0d, selectedReturns = 12.0d;
    Double totalAppreciation = 0.0d, diffAgeForEducation = 10.0d, rate = 12.0d, yrsToGetMarried = 20.0d, totalExistingSavings = 250000d, inflationRate = 7.0d, marrigeCost = 1000000.0d;
    /**
     * Totals from the latest calculation; a deficitFutureCost of zero or less means the grown
     * savings already cover the grown cost.
     */
    Double totalFutureValue = 0.0d, deficitFutureCost = 0.0d;
    /**
     * Required lump sum and monthly SIP for a start today, derived from deficitFutureCost with the
     * return rate.
     */
    Double lumpsuminvstmntReq = 0.0d, monthlySipReq = 0.0d;
    EditText dreamVacationYrsET, currentCostET, expectedEnflactionET, existingSavingET, returnRateET;
    private NumberFormat nf;
    /**
     * Per-year series rebuilt on every calculation; index i holds the value at the end of year i +
     * 1, and every list is filled by the same loop over timePeriod, so all have equal length.
     */
    ArrayList<Double> totalDeficitFutureCost, totalAppreciationAL, lumpsumInvstmntReqAL, monthlySipReqAL, totalFutureCostAL;
    /**
     * Lump sum and SIP needed if investing starts today or after a 1, 3 or 5 year delay, shown in
     * the matching TextViews.
     */
    Double ifInvstmntStartTodayLump = 0.0d, ifInvstmntStartTodaySIP = 0.0d;
    Double ifInvstmntStartBy1YrLump = 0.0d, ifInvstmntStartBy1YrSIP = 0.0d;
    Double ifInvstmntStartBy3YrLump = 0.0d, ifInvstmntStartBy3YrSIP = 0.0d;
    Double ifInvstmntStartBy5YrLump = 0.0d, ifInvstmntStartBy5YrSIP = 0.0d;
    /**
     * Line chart entries for the SIP and lump sum series, kept as fields so they can also be
     * handed to the marker view.
     */
    ArrayList<Entry> entries, entries2;
    /**
     * Holds the StoragePermission flag that isStoragePermissionGranted writes and the share menu
     * item reads.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    LinearLayout mainLayoutID;
    Toolbar toolbar;
    MenuItem searchItem;
    /**
     * Set to true whenever a value comes from typing, validation or reset, so the listeners that
     * check it skip rewriting the edit fields on the next progress change; starting a drag sets it
     * back to false.
     */
    Boolean manualInput = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_planner);
        // Default-locale parser for typed numbers; callers take intValue, which drops any
        // fraction, so "7.50" parses to 7.
        nf = NumberFormat.getInstance();
        // Views must be bound first, because the toolbar setup and seek bar setup below use the
        // fields it assigns.
        findviewByid();
        setUpToolBar();
        // The arguments line up with the defaults: 7 years, 600 steps of 1000 for the 600000 cost,
        // 7 percent inflation, 2 steps of 50000 for the 100000 savings and 12 percent returns,
        // with upper ends of 50, 5000, 18, 100 and 50.
        Utils.setSeekbarProgressAndMaxvalue(50, 7, dreamVacationYrsSB);
        Utils.setSeekbarProgressAndMaxvalue(5000, 600, currentCostSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, seekBarExpectedInflaction);
        Utils.setSeekbarProgressAndMaxvalue(100, 2, seekBarSavings);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, seekBarReturns);

        // The first calculation runs before any listener is attached, so it uses only the field
        // defaults.
        calculateAndDrawChart();

        // The years listener does not check manualInput, so the edit field always follows the bar,
        // including when a key handler or validation calls setProgress.
        dreamVacationYrsSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar can reach zero, but the trip must be at least one year away, so zero is
                // shown as 1.
                if (progress < 1) {
                    dreamVacationYrsET.setText("1");
                } else {
                    dreamVacationYrsET.setText(String.valueOf(progress));
                }

                dreamVacationYrsTV.setText(dreamVacationYrsET.getText().toString());
                // Reads the number back from the field so the stored value matches what is
                // displayed, including the zero-to-1 case.
                selecteddreamVacationYrs = Double.valueOf(dreamVacationYrsET.getText().toString());

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        currentCostSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips updates while a typed value is pending, so a setProgress from a key
                // handler does not replace the typed text with the coarser bar value.
                if (manualInput == false) {
                    if (progress < 1) {
                        currentCostET.setText("50000");
                    } else {
                        // Each step is 1000, so progress 600 becomes "600000".
                        amount = String.valueOf(progress * 1000);
                        currentCostET.setText(amount);
                    }
                    // Formatted from the field text with no fraction digits; the stored cost is
                    // parsed from the same text.
                    currentCostTV.setText("₹ " + new DecimalFormat("##,##,##0").
                            format(Float.parseFloat(currentCostET.getText().toString())));
                    selectedCurrentCost = Double.valueOf(currentCostET.getText().toString());
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // A new drag means the user is using the bar again, so bar-driven updates are
                // re-enabled.
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBarExpectedInflaction.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (manualInput == false) {
                    // Zero progress is shown as 1 percent; otherwise the integer progress is the
                    // percentage, and the label appends ".00%".
                    if (progress < 1) {
                        amount = "1";
                        expectedEnflactionET.setText(amount);
                    } else {
                        amount = String.valueOf(progress);
                        expectedEnflactionET.setText(amount);
                    }
                    expectedInflactionTV.setText(expectedEnflactionET.getText().toString() + ".00%");
                    selectedExpectedInflation = Double.valueOf(amount);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        seekBarSavings.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            // Unlike the other bars, this listener consumes the manualInput flag in its else
            // branch, so only the first progress change after typed input is ignored.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (manualInput == false) {
                    if (progress < 1) {
                        // Zero progress means no savings; otherwise each step is 50000, so
                        // progress 2 gives "100000".
                        amount = "0";
                        existingSavingET.setText(amount);
                    } else {
                        amount = String.valueOf(progress * 50000);
                        existingSavingET.setText(amount);
                    }
                    // Parsing and formatting sit in a try block, so unparsable field text leaves
                    // selectedSavings unchanged instead of ending the callback.
                    try {
                        savingsTV.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(existingSavingET.getText().toString())));
                        selectedSavings = Double.valueOf(amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    manualInput = false;
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Runs on release: if the savings set by the drag exceed the current cost, the bar
                // and field go back to the 100000 default. amount is null until the first progress
                // change, and commas are removed because the field may hold "1,00,000" as set
                // below.
                if (amount != null && Integer.parseInt(amount) > Integer.parseInt(currentCostET.getText().toString().replace(",", ""))) {
                    Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Your Travel Cost can be achieved using your existing savings.", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }

                    });
                    Utils.setSeekbarProgressAndMaxvalue(100, 2, seekBarSavings);
                    existingSavingET.setText("1,00,000");

                }
            }
        });

        seekBarReturns.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (manualInput == false) {
                    if (progress < 1) {
                        amount = "1";
                        returnRateET.setText(amount);
                    } else {
                        amount = String.valueOf(progress);
                        returnRateET.setText(amount);
                    }
                    selectedReturns = Double.valueOf(amount);
                    returnTV.setText(returnRateET.getText().toString() + ".00%");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Acts only on the Enter key-down event and returns true to consume it; every other key
        // returns false so normal editing continues.
        dreamVacationYrsET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    // Commas are removed before parsing so grouped input such as "1,000" still
                    // reads as a number.
                    amount = dreamVacationYrsET.getText().toString().replace(",", "");

                    try {
                        // value is a field of this listener, so a ParseException keeps the value
                        // from the previous Enter; on the very first failure it is still 0 and
                        // fails the range check.
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Valid years are 1 to 50; outside that range the rejected value, its bounds
                    // and a fourth argument are passed to Utils.setMinMaxValue together with the
                    // bar and the field.
                    if (value < 1 || value > 50) {
                        Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Year entered has to between 1 and 50.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }

                        });
                        Utils.setMinMaxValue(value, 1, 50, 50, dreamVacationYrsSB, dreamVacationYrsET);

                    } else {
                        dreamVacationYrsSB.setProgress(value);
                    }
                    try {
                        // amount is the text read at the start of this handler, so the stored
                        // years and the label come from what was typed.
                        selecteddreamVacationYrs = Double.valueOf(amount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    dreamVacationYrsTV.setText(amount);
                    // Hides the soft keyboard after Enter, so the result area is not covered.
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(dreamVacationYrsET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        currentCostET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = currentCostET.getText().toString().replace(",", "");

                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Cost must lie between 50000 and 5000000, the same span the bar covers at
                    // 1000 per step up to progress 5000.
                    if (value < 50000 || value > 5000000) {
                        Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Values entered has to be between 50K and 50L.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }

                        });
                        Utils.setMinMaxValue(value, 50000, 5000000, 150, currentCostSB, currentCostET);

                    } else {
                        // Integer division gives the bar position, so 250000 moves the bar to 250
                        // and 250500 also to 250.
                        currentCostSB.setProgress(value / 1000);
                    }

                    currentCostTV.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
                    selectedCurrentCost = Double.valueOf(amount);

                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(currentCostET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        expectedEnflactionET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;
            // parsedValue is a field of this listener, so an empty field reuses the value from the
            // previous Enter; before any valid entry it is 0.0 and fails the range check.
            double parsedValue;

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = expectedEnflactionET.getText().toString();
                    try {
                        // Empty text is skipped so Double.parseDouble is not called on it.
                        if (!amount.equalsIgnoreCase("")) {
                            parsedValue = Double.parseDouble(amount);
                            value = (int) parsedValue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The range check uses the full decimal value, so 0.5 is rejected and 17.9 is
                    // accepted.
                    if (parsedValue < 1 || parsedValue > 18) {
                        Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Returns entered has to be between 1 and 18.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }

                        });
                        // Out-of-range input snaps to the nearer end: below 1 gives progress 0 and
                        // "1.00", above 18 gives progress 18 and "18.00".
                        if (parsedValue < 1) {
                            seekBarExpectedInflaction.setProgress(0);
                            expectedEnflactionET.setText("1.00");
                        } else {
                            seekBarExpectedInflaction.setProgress(18);
                            expectedEnflactionET.setText("18.00");
                        }

                    } else {
                        // The "#.##" pattern drops trailing zeros, so 7.0 formats as "7" and gets
                        // ".00" appended, while 7.5 stays "7.5".
                        DecimalFormat decim = new DecimalFormat("#.##");

                        if (!decim.format(parsedValue).contains(".")) {
                            expectedEnflactionET.setText(decim.format(parsedValue) + ".00");
                        } else {
                            expectedEnflactionET.setText(decim.format(parsedValue));
                        }
                        // The bar takes only the integer part, so 7.5 moves it to 7.
                        seekBarExpectedInflaction.setProgress(value);
                        expectedInflactionTV.setText(expectedEnflactionET.getText().toString() + "%");
                    }

                    selectedExpectedInflation = parsedValue;
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(expectedEnflactionET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        existingSavingET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = existingSavingET.getText().toString().replace(",", "");

                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Savings larger than the current cost are rejected first: the field goes back
                    // to "100000" and the bar to the 2-step default. The cost is read from its
                    // field with commas removed.
                    if (value > Integer.parseInt(currentCostET.getText().toString().replace(",", ""))) {
                        Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Your Travel Cost can be achieved using your existing savings.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }

                        });
                        Utils.setSeekbarProgressAndMaxvalue(100, 2, seekBarSavings);
                        existingSavingET.setText("100000");

                    }
                    // Savings must lie between 0 and 5000000, matching the bar's 100 steps of
                    // 50000.
                    if (value < 0 || value > 5000000) {
                        Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Values entered has to be between 0 and 50L.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }

                        });
                        Utils.setMinMaxValue(value, 0, 5000000, 100, seekBarSavings, existingSavingET);

                    } else {
                        // Integer division maps the typed amount to a bar step, for example 250000
                        // to 5 and 260000 also to 5.
                        seekBarSavings.setProgress(value / 50000);
                    }

                    // Formatting and storing sit in separate try blocks, so non-numeric text skips
                    // both without interrupting the keyboard hiding below.
                    try {
                        savingsTV.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        selectedSavings = Double.valueOf(amount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(existingSavingET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        returnRateET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;
            double parsedValue;

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    // Parsed like the inflation field, with the same reuse of parsedValue across
                    // presses, but accepts returns from 1 to 50.
                    amount = returnRateET.getText().toString();
                    try {
                        if (!amount.equalsIgnoreCase("")) {
                            parsedValue = Double.parseDouble(amount);
                            value = (int) parsedValue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (parsedValue < 1 || parsedValue > 50) {
                        Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }

                        });
                        // Out-of-range returns snap to "1.00" at progress 0 or "50.00" at progress
                        // 50, and the label is refreshed from the reset text.
                        if (parsedValue < 1) {
                            seekBarReturns.setProgress(0);
                            returnRateET.setText("1.00");
                        } else {
                            seekBarReturns.setProgress(50);
                            returnRateET.setText("50.00");
                        }
                        returnTV.setText(returnRateET.getText().toString() + "%");

                    } else {
                        // Same trailing-zero handling as the inflation field: 12.0 becomes "12.00"
                        // and 12.25 stays "12.25".
                        DecimalFormat decim = new DecimalFormat("#.##");
                        if (!decim.format(parsedValue).contains(".")) {
                            returnRateET.setText(decim.format(parsedValue) + ".00");
                        } else {
                            returnRateET.setText(decim.format(parsedValue));
                        }
                        seekBarReturns.setProgress(value);
                        returnTV.setText(returnRateET.getText().toString() + "%");
                    }
                    selectedReturns = parsedValue;
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(returnRateET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Binds every view, opens the default shared preferences with an editor, wires both buttons to
     * this activity, and writes the starting text that matches the selected* defaults.
     */
    public void findviewByid() {
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();
        mainLayoutID = (LinearLayout) findViewById(R.id.main_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mChart = (CombinedChart) findViewById(R.id.barchart);
        dreamVacationYrsET = (EditText) findViewById(R.id.dreamVacationYrs);
        currentCostET = (EditText) findViewById(R.id.currentcostET);
        expectedEnflactionET = (EditText) findViewById(R.id.inflactionET);
        existingSavingET = (EditText) findViewById(R.id.existingsavings);
        returnRateET = (EditText) findViewById(R.id.returnET);


        //seekbar
        dreamVacationYrsSB = (SeekBar) findViewById(R.id.seekBarTime);
        // Each bar is given a divider setting right after it is found: 6 for inflation and 5 for
        // the others.
        Utils.setProgressDivider(this, dreamVacationYrsSB, 5);
        currentCostSB = (SeekBar) findViewById(R.id.currentcostSB);
        Utils.setProgressDivider(this, currentCostSB, 5);
        seekBarExpectedInflaction = (SeekBar) findViewById(R.id.seekBarInflaction);
        Utils.setProgressDivider(this, seekBarExpectedInflaction, 6);
        seekBarSavings = (SeekBar) findViewById(R.id.seekBarExistingSavings);
        Utils.setProgressDivider(this, seekBarSavings, 5);
        seekBarReturns = (SeekBar) findViewById(R.id.seekBarInterest);
        Utils.setProgressDivider(this, seekBarReturns, 5);


        // TextView
        dreamVacationYrsTV = (TextView) findViewById(R.id.yearsTxt);
        currentCostTV = (TextView) findViewById(R.id.currentCost);
        expectedInflactionTV = (TextView) findViewById(R.id.inflationTxt);
        savingsTV = (TextView) findViewById(R.id.savingsTxt);
        returnTV = (TextView) findViewById(R.id.returnTxt);

        // invstmnt start aspects
        invstmntStartTodayLumpTV = (TextView) findViewById(R.id.todayLumpsumm);
        invstmntStartTodaySIPTV = (TextView) findViewById(R.id.todaySip);
        invstmntStart1YearLumpTV = (TextView) findViewById(R.id.year1Lumpsum);
        invstmntStart1YearSIPTV = (TextView) findViewById(R.id.year1Sip);
        invstmntStart3YearLumpTV = (TextView) findViewById(R.id.year3Lumpsum);
        invstmntStart3yearSIPTV = (TextView) findViewById(R.id.year3Sip);
        invstmntStart5YearLumpTV = (TextView) findViewById(R.id.year5Lumpsum);
        invstmntStart5YearSIPTV = (TextView) findViewById(R.id.year5Sip);

        // TextView future coast , appreciation, deficitfuture value, lumpsum, sip req.
        futureCostTV = (TextView) findViewById(R.id.txtfuturecost);
        appreciationTV = (TextView) findViewById(R.id.appreciationsavings);
        deficitFutureCostTV = (TextView) findViewById(R.id.deficitfuturecost);

        lumpsumInvstmentReqTV = (TextView) findViewById(R.id.lumpsumrequired);
        sipRequiredTV = (TextView) findViewById(R.id.monthlysiprequired);

        //button
        btnReset = (Button) findViewById(R.id.btn_reset);
        btnCalculate = (Button) findViewById(R.id.btn_calculate);
        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);
        // Setting Default Value
        dreamVacationYrsET.setText("7");
        dreamVacationYrsTV.setText("7");
        currentCostET.setText("600000");
        currentCostTV.setText(("₹ 6,00,000"));
        savingsTV.setText("₹ 1,00,000");
        existingSavingET.setText("100000");
        expectedEnflactionET.setText("7.00");
        returnRateET.setText("12.00");
        expectedInflactionTV.setText("7.00%");
        returnTV.setText("12.00%");

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Clears focus from every input when the screen resumes, so none of them is left focused.
        dreamVacationYrsET.clearFocus();
        currentCostET.clearFocus();
        expectedEnflactionET.clearFocus();
        existingSavingET.clearFocus();
        returnRateET.clearFocus();

    }

    /**
     * Only configures the toolbar if the layout has one; the navigation icon acts like the back
     * key.
     */
    private void setUpToolBar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Travel Planner");
            toolbar.setLogo(R.drawable.travel_header);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calculators_and_tools, menu);

        // Only the share item gets a listener; it is looked up in the shared calculators-and-tools
        // menu.
        searchItem = menu.findItem(R.id.action_share);
        searchItem.setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The permission check writes the preference with commit before it is
                        // read, so the read sees the result of this check; when a request is
                        // shown, the flag is false and nothing is captured on this tap.
                        isStoragePermissionGranted();
                        if (preferences.getBoolean("StoragePermission", false)) {
                            Utils.screenShotCal(TravelPlannerActivity.this, mainLayoutID);
                        }
                        // Returning false leaves the click unconsumed, so the default menu
                        // handling still runs.
                        return false;
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_calculate) {
            // The checks run left to right and stop at the first failure, so later fields are not
            // validated or clamped until earlier ones pass; each check also stores its field's
            // value as it runs.
            if (vacationYrsETCondition() && currentCostETCondition() && inflationCondition() && savingsETCondition() && returnRateETCondition()) {
                calculateAndDrawChart();
            }
        } else if (id == R.id.btn_reset) {
            onReset();
        }
    }

    /**
     * The order matters: appreciation and future cost must come first because deficitFutureCost
     * subtracts their totals and lists, and the lump sum, SIP, delayed-start and chart steps all
     * read deficitFutureCost or the lists built before them.
     */
    public void calculateAndDrawChart() {
        // To calculate Appreciation of Total Saving.
        calculateAppreciation(selectedReturns, selecteddreamVacationYrs, selectedSavings);

        // To calculate Future Value of Current Cost for entered no. of years...
        calculateFutureValue(selectedExpectedInflation, selecteddreamVacationYrs, selectedCurrentCost);
        // To calculate Futuer Value of Deficit...
        deficitFutureCost(selecteddreamVacationYrs);
        // To calculate Lumpsum Investment Required.
        lumpsumInvestmentRequired(selecteddreamVacationYrs);
        // To calculate Monthly Sip Required...
        monthlySipRequired(selecteddreamVacationYrs);

        //calculation for invstmnt start aspects
        calculationForStartInvestmentAspects(selecteddreamVacationYrs);

        // To check and create Dialog box for shortage or excess deficit amount...
        if (deficitFutureCost <= 0) {
            showDialogWithCrossIcon(this, scrollView, selectedSavings, selectedReturns, "Your Travel cost can be achieved using appreciated value of your existing savings");
        } else {
            setDataForChart(selecteddreamVacationYrs);
        }

    }

    /**
     * The dialog cannot be cancelled, so the cross icon is the only way out; closing it scrolls
     * back to the top and runs onReset.
     */
    public void showDialogWithCrossIcon(final Activity activity, final ScrollView scrollView, Double savings, Double returns, String messageText) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.deficit_value_popup);
        TextView messageTV = (TextView) dialog.findViewById(R.id.poupTxt);
        ImageView closeView = (ImageView) dialog.findViewById(R.id.closePopup);

        // The returns value is appended as a Double string followed by "0%", so 12.0 reads
        // "12.00%"; savings are formatted with no fraction digits.
        messageTV.setText(messageText + " " + new DecimalFormat("##,##,##0").format(savings) + " @ expected returns of " + returns + "0%");

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                onReset();
            }
        });
        dialog.show();

    }

    /**
     * Restores every stored value, field, label and bar to its starting state, then recalculates,
     * so the results and chart always match the defaults afterwards.
     */
    private void onReset() {
        // Set first so that, while the bars below are repositioned, the listeners that check the
        // flag leave the edit field text as written here.
        manualInput = true;
        selecteddreamVacationYrs = 7.0d;
        selectedCurrentCost = 600000.0d;
        selectedExpectedInflation = 7.0d;
        selectedSavings = 100000.0d;
        selectedReturns = 12.0d;

        dreamVacationYrsET.setText("7");
        dreamVacationYrsTV.setText("7");
        currentCostET.setText("600000");
        currentCostTV.setText(("₹ 6,00,000"));
        savingsTV.setText("₹ 1,00,000");
        existingSavingET.setText("100000");
        expectedEnflactionET.setText("7" + ".00");
        returnRateET.setText("12" + ".00");
        expectedInflactionTV.setText("7" + ".00%");
        returnTV.setText("12" + ".00%");
        Utils.setSeekbarProgressAndMaxvalue(50, 7, dreamVacationYrsSB);
        Utils.setSeekbarProgressAndMaxvalue(5000, 600, currentCostSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, seekBarExpectedInflaction);
        Utils.setSeekbarProgressAndMaxvalue(100, 2, seekBarSavings);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, seekBarReturns);

        calculateAndDrawChart();
    }


    /**
     * The percentage rate becomes a fraction (12 becomes 0.12) and the savings are passed as a
     * negative value with zero payment. The full-period total goes to totalAppreciation, and the
     * loop adds one value per year for years 1, 2, and so on.
     */
    public void calculateAppreciation(Double annualReturnsRate, Double timePeriod, Double presentValue) {
        totalAppreciationAL = new ArrayList<>();
        totalAppreciation = Utils.appreciationOfExistingSavings((annualReturnsRate / 100), timePeriod, 0d, -presentValue, false);
        // For a fractional period such as 7.5 the loop runs for i = 0 to 7, giving eight entries;
        // every per-year loop in this class uses the same bound.
        for (int i = 0; i < timePeriod; i++) {
            totalAppreciationAL.add(Utils.appreciationOfExistingSavings((annualReturnsRate / 100), i + 1, 0d, -presentValue, false));
        }
        appreciationTV.setText("₹ " + new DecimalFormat("##,##,##0").format(totalAppreciation));
    }

    /**
     * Grows the current cost at the inflation rate in the same way, giving the total future cost
     * and its per-year values; 7 percent is passed as 0.07.
     */
    public void calculateFutureValue(Double annualinflationRate, Double timePeriod, Double presentValue) {
        totalFutureCostAL = new ArrayList<>();
        totalFutureValue = Utils.appreciationOfExistingSavings((annualinflationRate / 100), timePeriod, 0d, -presentValue, false);
        for (int i = 0; i < timePeriod; i++) {
            totalFutureCostAL.add(Utils.appreciationOfExistingSavings((annualinflationRate / 100), i + 1, 0d, -presentValue, false));
        }
        futureCostTV.setText("₹ " + new DecimalFormat("##,##,##0").format(totalFutureValue));
    }


    /**
     * The gap between future cost and grown savings, both in total and per year; a total of zero
     * or less sends calculateAndDrawChart to the covered-by-savings dialog.
     */
    public void deficitFutureCost(Double timePeriod) {
        totalDeficitFutureCost = new ArrayList<>();
        deficitFutureCost = totalFutureValue - totalAppreciation;
        for (int i = 0; i < timePeriod; i++) {
            // Requires calculateAppreciation and calculateFutureValue to have run with the same
            // timePeriod first, so both lists have at least as many entries as this loop reads.
            totalDeficitFutureCost.add(totalFutureCostAL.get(i) - totalAppreciationAL.get(i));
        }
        deficitFutureCostTV.setText("₹ " + new DecimalFormat("##,##,##0").format(deficitFutureCost));

    }

    /**
     * Finds the lump sum to invest now by calling Utils.presentValue on the negated deficit at the
     * annual return rate. The list then holds that lump sum's value at the end of each year from
     * Utils.futureValue.
     */
    public void lumpsumInvestmentRequired(Double timePeriod) {
        lumpsumInvstmntReqAL = new ArrayList<>();
        lumpsuminvstmntReq = Utils.presentValue((selectedReturns / 100), timePeriod, 0d, -deficitFutureCost, false);
        for (int i = 0; i < timePeriod; i++) {
            lumpsumInvstmntReqAL.add(Utils.futureValue((selectedReturns / 100), i + 1, 0d, -lumpsuminvstmntReq, false));
        }
        lumpsumInvstmentReqTV.setText("₹ " + new DecimalFormat("##,##,##0").format(lumpsuminvstmntReq));
    }

    public void monthlySipRequired(Double timePeriod) {
        monthlySipReqAL = new ArrayList<>();
        // Works on a monthly basis: 12 percent becomes 0.01 per month and 7 years become 84
        // periods, with the negated deficit as the target.
        monthlySipReq = Utils.pmt((selectedReturns / 100) / 12, (timePeriod * 12), 0d, -deficitFutureCost, false);
        for (int i = 0; i < timePeriod; i++) {
            // The SIP amount is passed negated as the payment, so each entry is the value the
            // monthly investments reach after (i + 1) * 12 months.
            monthlySipReqAL.add(Utils.futureValue(((selectedReturns / 100) / 12), (i + 1) * 12, -monthlySipReq, 0d, false));
        }
        sipRequiredTV.setText("₹ " + new DecimalFormat("##,##,##0").format(monthlySipReq));

    }

    /**
     * Builds the SIP line with x as the year index; each double is converted to float through its
     * string form.
     */
    private ArrayList<Entry> getLineEntriesData(ArrayList<Entry> lineEntries, Double timePeriod) {
        for (int i = 0; i < timePeriod; i++) {
            lineEntries.add(new Entry(i, Float.valueOf(monthlySipReqAL.get(i).toString())));
        }
        return lineEntries;
    }

    /**
     * Creates new entry lists on each call and stores them in entries and entries2 for the marker
     * view. The SIP line is green, the lump sum line orange, both curved and without value labels.
     */
    private LineData generateLineData(Double timePeriod) {

        LineData lineData = new LineData();
        entries = new ArrayList<Entry>();
        entries2 = new ArrayList<>();
        entries = getLineEntriesData(entries, timePeriod);
        entries2 = getSecondLineEntriesData(entries2, timePeriod);

        LineDataSet set = new LineDataSet(entries, "SIP Investment");
        LineDataSet set2 = new LineDataSet(entries2, "Lumpsum Investment");
        set.setLineWidth(2.5f);
        set.setCircleRadius(5f);
        set.setColor(getResources().getColor(R.color.line_chart_green));
        set.setCircleColor(getResources().getColor(R.color.line_chart_green));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        set2.setLineWidth(2.5f);
        set2.setCircleRadius(5f);
        set2.setColor(getResources().getColor(R.color.line_chart_orange));
        set2.setCircleColor(getResources().getColor(R.color.line_chart_orange));
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setDrawValues(false);
        lineData.addDataSet(set);
        lineData.addDataSet(set2);
        return lineData;
    }

    /**
     * Builds the lump sum line from lumpsumInvstmntReqAL, one point per year index, in the same
     * way as the SIP line.
     */
    private ArrayList<Entry> getSecondLineEntriesData(ArrayList<Entry> lineEntries2, Double timePeriod) {
        for (int i = 0; i < timePeriod; i++) {
            lineEntries2.add(new Entry(i, Float.valueOf(lumpsumInvstmntReqAL.get(i).toString())));
        }
        return lineEntries2;
    }

    /**
     * Draws the per-year deficit as bars under the two investment lines, sets up both axes, labels
     * the x axis with calendar years, and attaches a marker that receives the same data. It relies
     * on the per-year lists from the current calculation.
     */
    public void setDataForChart(Double timePeriod) {
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        yVals.clear();
        for (int i = 0; i < timePeriod; i++) {
            // Each bar is a stack with one value, which is why a single stack label is set below.
            yVals.add(new BarEntry(i, new float[]{Float.valueOf("" + String.valueOf(totalDeficitFutureCost.get(i)))}));
        }

        // create a dataset and give it a type
        BarDataSet set1 = new BarDataSet(yVals, "Travel Cost");

        final int[] MY_COLORS = {getResources().getColor(R.color.dark_blue)};

        set1.setColors(MY_COLORS);
        set1.setStackLabels(new String[]{"Travel Cost"});

        BarData data = new BarData(set1);

        // Bars are 0.30 wide in x units, and each year sits one unit apart because granularity is
        // 1.
        data.setBarWidth(0.30f);
        data.setDrawValues(false);

        CombinedData combinedData = new CombinedData();
        // Line data and bar data are added to one CombinedData, so both share the x axis.
        combinedData.setData(generateLineData(timePeriod));
        combinedData.setData(data);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setStartAtZero(true);
        mChart.getAxisRight().setEnabled(false);
        // The left axis starts at 10000 and steps in increments of 10000; the right axis is
        // hidden.
        leftAxis.setAxisMinimum(10000f);
        leftAxis.setGranularity(10000f); //10000 increment on y
        // x-axis
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(20f);
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);

        // The current month name and year come from the device date; the month is passed to the
        // marker view and the year sets the axis labels.
        String xVal = null;
        SimpleDateFormat sdfMonth;
        SimpleDateFormat sdfYear;
        Date date = new Date();
        String month = "";
        int year = 0;
        sdfMonth = new SimpleDateFormat("MMMM");
        sdfYear = new SimpleDateFormat("yyyy");
        xVal = sdfMonth.format(date);
        month = xVal;
        year = Integer.parseInt(sdfYear.format(date));
        System.out.println("date-----:" + month);
        final ArrayList<String> xAxes = new ArrayList<String>();
        // Labels are the years after the current one: index 0 reads the current year plus 1, index
        // 1 the current year plus 2, and so on.
        for (int i = 0; i < timePeriod; i++) {
            xAxes.add(i, String.valueOf(year + i + 1));

        }

        ValueFormatter formatter = new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                String month1 = "";

                // The float x value is cut to an index; an index outside the label list is caught
                // and gives a null label.
                int index = (int) value;
                try {
                    month1 = xAxes.get(index);
                } catch (Exception e) {
                    e.printStackTrace();
                    month1 = null;

                }
                return month1;
            }
        };
        mChart.getXAxis().setValueFormatter(formatter);
        //  show bar graph result
        mChart.setData(combinedData);

        // Pads the x range by 0.35 on each side, more than half the 0.30 bar width, so the first
        // and last bars are drawn fully.
        mChart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.35f);
        mChart.getXAxis().setAxisMinimum(combinedData.getXMin() - 0.35f);
        mChart.getDescription().setEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.invalidate();
        // The marker gets the bar values, both line entry lists and the year labels, so it can
        // describe whichever year is tapped.
        CustomMarkerView mv = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view, yVals, entries, entries2, xAxes, false, "travelplanner", true, month, mChart);

        mChart.setMarker(mv);

    }


    /**
     * The start-today figures use the same formulas as lumpsumInvestmentRequired and
     * monthlySipRequired. Each delayed start shortens the period by the delay while keeping the
     * same deficit as the target.
     */
    public void calculationForStartInvestmentAspects(Double timePeriod) {
        ifInvstmntStartTodayLump = Utils.presentValue((selectedReturns / 100), timePeriod, 0d, -deficitFutureCost, false);
        ifInvstmntStartTodaySIP = Utils.pmt((selectedReturns / 100) / 12, (timePeriod * 12), 0d, -deficitFutureCost, false);
        invstmntStartTodayLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartTodayLump));
        invstmntStartTodaySIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartTodaySIP));

        // A delay applies only if time remains after it: with 3 years, the 1-year delay is
        // computed over 2 years (24 months), and the 3- and 5-year rows show "NA".
        if(timePeriod > 1.0D) {
            ifInvstmntStartBy1YrLump = Utils.presentValue((selectedReturns / 100), timePeriod - 1.0D, 0.0D, -deficitFutureCost, false);
            ifInvstmntStartBy1YrSIP = Utils.pmt((selectedReturns / 100.0D) / 12.0D, (timePeriod - 1.0D) * 12.0D, 0.0D, -deficitFutureCost, false);
            invstmntStart1YearLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrLump));
            invstmntStart1YearSIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrSIP));
        } else {
            invstmntStart1YearLumpTV.setText("NA");
            invstmntStart1YearSIPTV.setText("NA");
        }

        if(timePeriod > 3.0D) {
            ifInvstmntStartBy3YrLump = Utils.presentValue((selectedReturns / 100), timePeriod - 3.0D, 0.0D, -deficitFutureCost, false);
            ifInvstmntStartBy3YrSIP = Utils.pmt((selectedReturns / 100.0D) / 12.0D, (timePeriod - 3.0D) * 12.0D, 0.0D, -deficitFutureCost, false);
            invstmntStart3YearLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrLump));
            invstmntStart3yearSIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrSIP));
        } else {
            invstmntStart3YearLumpTV.setText("NA");
            invstmntStart3yearSIPTV.setText("NA");
        }

        if(timePeriod > 5.0D) {
            ifInvstmntStartBy5YrLump = Utils.presentValue((selectedReturns / 100), timePeriod - 5.0D, 0.0D, -deficitFutureCost, false);
            ifInvstmntStartBy5YrSIP = Utils.pmt((selectedReturns / 100.0D) / 12.0D, (timePeriod - 5.0D) * 12.0D, 0.0D, -deficitFutureCost, false);
            invstmntStart5YearLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrLump));
            invstmntStart5YearSIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrSIP));
        } else {
            invstmntStart5YearLumpTV.setText("NA");
            invstmntStart5YearSIPTV.setText("NA");
        }
    }
    // editText Checking for valid value

    public boolean vacationYrsETCondition() {
        // Sets manualInput so that bar listeners which check it do not rewrite their fields while
        // validation moves the bars.
        manualInput = true;
        String amount = dreamVacationYrsET.getText().toString().replace(",", "");
        boolean isValid = true;
        int value = 0;
        try {
            // On a ParseException value stays 0, which fails the range check and triggers the
            // dialog and Utils.setMinMaxValue.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value < 1 || value > 50) {
            Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Year entered has to between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
            isValid = false;
            Utils.setMinMaxValue(value, 1, 50, 50, dreamVacationYrsSB, dreamVacationYrsET);
            dreamVacationYrsET.requestFocus();

        } else {
            dreamVacationYrsSB.setProgress(value);
        }
        // The text is read again because Utils.setMinMaxValue may have rewritten the field; the
        // stored years and label come from this second read.
        amount = dreamVacationYrsET.getText().toString().replace(",", "");

        selecteddreamVacationYrs = Double.valueOf(amount);
        dreamVacationYrsTV.setText(amount);
        return isValid;
    }


    public boolean currentCostETCondition() {
        manualInput = true;
        String amount = currentCostET.getText().toString().replace(",", "");
        boolean isValid = true;
        int value = 0;
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Uses the same 50000 to 5000000 bounds as the Enter handler, and on success moves the bar
        // by integer division by 1000.
        if (value < 50000 || value > 5000000) {
            Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Values entered has to be between 50K and 50L.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
            isValid = false;
            Utils.setMinMaxValue(value, 50000, 5000000, 150, currentCostSB, currentCostET);
            currentCostET.requestFocus();
        } else {
            currentCostSB.setProgress(value / 1000);
        }
        amount = currentCostET.getText().toString().replace(",", "");

        // Reads the text after any rewrite, shows it with no fraction digits and stores it as the
        // current cost.
        currentCostTV.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
        selectedCurrentCost = Double.valueOf(amount);
        return isValid;
    }


    public boolean inflationCondition() {
        manualInput = true;
        String amount = expectedEnflactionET.getText().toString();
        boolean isValid = true;
        int value = 0;
        try {
            // Only the integer part is range-checked, so "7.50" is checked as 7, while the full
            // text, fraction included, is stored below.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value < 1 || value > 18) {
            Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Returns entered has to be between 1 and 18.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
            isValid = false;
            Utils.setMinMaxValue(value, 1, 18, 18, seekBarExpectedInflaction, expectedEnflactionET);
            expectedEnflactionET.requestFocus();

        } else {
            seekBarExpectedInflaction.setProgress(value);
        }
        amount = expectedEnflactionET.getText().toString();

        expectedInflactionTV.setText(amount + "%");

        // The stored inflation comes from the field text read after the check, not from the
        // truncated value.
        selectedExpectedInflation = Double.valueOf(amount);
        return isValid;
    }


    public boolean savingsETCondition() {
        manualInput = true;
        String amount = existingSavingET.getText().toString().replace(",", "");
        boolean isValid = true;
        int value = 0;

        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Savings are checked only against 0 to 5000000 here; the comparison with the current cost
        // happens only in the drag and Enter handlers.
        if (value < 0 || value > 5000000) {
            Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Values entered has to be between 0 and 50L.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
            isValid = false;
            Utils.setMinMaxValue(value, 0, 5000000, 100, seekBarSavings, existingSavingET);
            existingSavingET.requestFocus();
        } else {
            // Integer division by 50000 gives the bar step, for example 100000 gives step 2.
            seekBarSavings.setProgress(value / 50000);
        }

        // Both the label and the stored savings sit inside the try block, so unparsable text
        // leaves selectedSavings unchanged while the method still returns the range result.
        try {
            savingsTV.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));

            selectedSavings = Double.valueOf(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Validates returns between 1 and 50 in the same way as inflationCondition, checking only the
     * integer part and storing the full text.
     */
    public boolean returnRateETCondition() {
        manualInput = true;
        String amount = returnRateET.getText().toString();
        boolean isValid = true;
        int value = 0;
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value < 1 || value > 50) {
            Utils.showConfirmDialogAutoHide(TravelPlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }

            });
            isValid = false;
            Utils.setMinMaxValue(value, 1, 50, 50, seekBarReturns, returnRateET);
            returnRateET.requestFocus();
        } else {
            seekBarReturns.setProgress(value);

        }
        amount = returnRateET.getText().toString();
        returnTV.setText(amount + "%");

        selectedReturns = Double.valueOf(amount);
        return isValid;
    }

    // For Storage Permission
    public boolean isStoragePermissionGranted() {
        // Flags the application as not in the background before a permission request may open a
        // system dialog.
        OFAApplication application = OFAApplication.getInstance();
        application.setIsAppBackground(false);

        // Runtime permissions start at API 23; earlier versions grant them at install, so the flag
        // is set to true straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                editor.putBoolean("StoragePermission", true).commit();
                return true;
            } else {

                // The flag is written as false before the request, so the share tap that triggered
                // it captures nothing; the request uses code 1.
                editor.putBoolean("StoragePermission", false).commit();
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            editor.putBoolean("StoragePermission", true).commit();
            return true;
        }
        return false;
    }

    // For share the Image
    public void screenShot() {
        try {
            File imagePath1 = saveBitmap(screenShot(mainLayoutID),
                    "mantis_image.png");
            Log.i("chase", "filepath: " + imagePath1.getAbsolutePath());
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws and the catch below logs it.
            Uri uri = FileProvider.getUriForFile(this,
                    "com.DraneTor.provider", new File(imagePath1.getAbsolutePath()));
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            // The read grant lets the receiving app open the content URI without its own storage
            // permission.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("TravelPlannerActivity", e, null);
        }
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap; a view that has not been
     * laid out has zero size, createBitmap throws, and null is returned.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap
                    .createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("EmiCalculatorActivity", e, null);
        }
        return bitmap;
    }

    /**
     * Writes to a Screenshots folder on external storage, creating it if needed; the same name is
     * reused, so each call overwrites the previous image. If building the path fails, imageFile
     * stays null, the stream constructor throws, the exception is logged, and null is returned.
     */
    private static File saveBitmap(Bitmap bm, String fileName) {
        File imageFile = null;
        try {
            final String path =
                    Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/Screenshots";
            File dir = new File(path);
            if (!dir.exists())
                dir.mkdirs();
            imageFile = new File(dir, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("HousePlannerActivity", e, null);
        }
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Utils.addExceptionLog("HousePlannerActivity", e, null);
            e.printStackTrace();
        }
        return imageFile;
    }
}
