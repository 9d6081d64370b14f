/*
 * Runs a planner screen that works out how much must be invested, as one lump sum or as a monthly
 * SIP, to meet a child's future marriage cost. Six inputs (current age, marriage age, today's
 * cost, inflation, existing savings, expected return) each pair an EditText with a SeekBar, and
 * listeners keep the pair in step; the shared manualInput flag stops slider callbacks from
 * overwriting typed values. Calculate runs six validators in order and, only if all pass, copies
 * the fields into the numeric state and calls drawChart. drawChart chains the calculations:
 * appreciation of savings, inflated cost, deficit, lump sum, SIP and delayed-start figures, each
 * step reading fields the step before it set. A deficit of zero or less shows a popup whose close
 * resets everything; otherwise a yearly bar-and-line chart is drawn. The share menu checks storage
 * permission and records the result in shared preferences before a screenshot is taken.
 */
package com.DraneTor.activity.Calculators_and_Tools.childmarriageplanner;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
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
 * Handles both buttons through onClick. Every result lives in an instance field, so the
 * calculation methods depend on each other's side effects and must run in the order drawChart
 * uses.
 */
public class ChildMarriagePlannerActivity extends AppCompatActivity implements View.OnClickListener {
    SeekBar seekbarChildAge, seekBarMarriageYear, seekBarCurrentMarriageCost, seekBarExpectedInflaction, seekBarSavings, seekBarReturns;
    TextView futureCostTV, appreciationTV, deficitFutureCostTV, lumpsumInvstmentReqTV, sipRequiredTV;
    TextView costofmarriagetxt, marriageyrstxt, currentAgetxt, returntxt, inflationtxt, existingsavingtxt;
    Toolbar toolbar;
    EditText currentAgeET, marriedYearsET, marriageCostET, expectedInflactionET, savingsET, returnRateET;
    TextView invstmntStartTodayLumpTV, invstmntStartTodaySIPTV, invstmntStart1YearLumpTV, invstmntStart1YearSIPTV;
    TextView invstmntStart3YearLumpTV, invstmntStart3yearSIPTV, invstmntStart5YearLumpTV, invstmntStart5YearSIPTV;
    private CombinedChart mChart;
    Button btnCalculate, btnReset;
    ArrayList<Entry> entries; // monthly SIP line of the chart
    ArrayList<Entry> entries2; // lumpsum line of the chart
    ScrollView scrollView;
    LinearLayout mainLayoutID;
    /**
     * Set to true by Enter-key handling, validation and reset, and cleared when a slider drag
     * starts. While true, the cost, inflation, savings and returns slider listeners skip rewriting
     * their field, so a typed value such as 12.5 is not replaced by the slider's whole number 12.
     * The two age sliders ignore it.
     */
    Boolean manualInput = false;

    /**
     * Holds the last age committed by the age slider or the Enter key. yrsToGetMarried is derived
     * from the text of the two age fields, not from this value.
     */
    Double currentAge = 6.0;             //current age
    Double totalAppreciation = 0.0;       //appreciation of existing savings on every year end
    Double rate = 12.0;                //rate of return
    /**
     * The year count every calculation loops over, so it sets the length of every yearly list and
     * the number of chart points. The default of 20 drives the first chart drawn in onCreate.
     */
    Double yrsToGetMarried = 20.0;              //years to get married (will be calculated from Future age & Current age both inputs)
    Double totalExistingSavings = 250000.0;     //existing savings
    Double inflationRate = 7.0;         //inflation rate
    Double marrigeCost = 1500000.0;          //current cost of marriage
    Double totalFutureValue = 0.0;       //future value of marriage cost
    /**
     * Future cost minus the appreciated savings. drawChart branches on whether it is above zero.
     */
    Double deficitFutureCost = 0.0;      //difference between future cost value & appreciation value
    Double lumpsuminvstmntReq = 0.0;
    Double monthlySipReq = 0.0;
    /**
     * These eight values are the lump sum and SIP needed when investing starts today or is delayed
     * by 1, 3 or 5 years.
     */
    Double ifInvstmntStartTodayLump = 0.0;
    Double ifInvstmntStartTodaySIP = 0.0;
    Double ifInvstmntStartBy1YrLump = 0.0;
    Double ifInvstmntStartBy1YrSIP = 0.0;
    Double ifInvstmntStartBy3YrLump = 0.0;
    Double ifInvstmntStartBy3YrSIP = 0.0;
    Double ifInvstmntStartBy5YrLump = 0.0;
    Double ifInvstmntStartBy5YrSIP = 0.0;
    /**
     * Yearly series: index i holds the value at the end of year i + 1. Each is rebuilt from
     * scratch on every drawChart, with yrsToGetMarried elements.
     */
    ArrayList<Double> lumpsumInvstmntReqAL, totalAppreciationAL, totalFutureCostAL, totalDeficitFutureCost, monthlySipReqAL;
    /**
     * Locale-aware parser used on typed numbers. It accepts the locale's grouping separators, and
     * intValue drops any fraction, so 7.5 becomes 7.
     */
    private NumberFormat nf;
    SharedPreferences preferences;
    /**
     * Used only to write the StoragePermission flag that the share menu reads back.
     */
    SharedPreferences.Editor editor;
    MenuItem searchItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child__marrige__planner);
        // Must be created before any key listener or validator runs, since they all parse through
        // nf.
        nf = NumberFormat.getInstance();
        setUpToolBar();
        initView();
        // Each slider is configured before drawChart and before its listener is attached.
        Utils.setSeekbarProgressAndMaxvalue(40, 6, seekbarChildAge);
        Utils.setSeekbarProgressAndMaxvalue(32, 8, seekBarMarriageYear);
        Utils.setSeekbarProgressAndMaxvalue(250, 15, seekBarCurrentMarriageCost);
        Utils.setSeekbarProgressAndMaxvalue(2500, 10, seekBarSavings);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, seekBarExpectedInflaction);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, seekBarReturns);
        // Draws from the field defaults rather than the text fields, so the first chart always
        // reflects the built-in values.
        drawChart();
        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);

        // Maps slider progress straight to an age, with 0 raised to 1. It runs on programmatic
        // progress changes as well as on drags.
        seekbarChildAge.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (progress < 1) {
                    currentAgeET.setText("1");
                } else {
                    currentAgeET.setText(String.valueOf(progress));
                }
                currentAgetxt.setText(currentAgeET.getText().toString());
                // Kept only for this listener; nothing else in it reads the value.
                progressChangedValue = Integer.parseInt(currentAgeET.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Committed only when the drag ends, not on each intermediate step.
                currentAge = Double.valueOf(currentAgeET.getText().toString());
            }
        });
        // The marriage-age slider is offset by 18. Progress 8 shows "26", and progress 0 shows
        // "18", the lowest allowed marriage age.
        seekBarMarriageYear.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {


                if (progressChanged < 1) {
                    marriedYearsET.setText("18");
                    progressChanged = 18;
                } else {
                    progressChanged = progressChanged + 18;
                    amount = String.valueOf(progressChanged);
                    marriedYearsET.setText(amount);
                }
                marriageyrstxt.setText(marriedYearsET.getText().toString());
                progressChangedValue = Integer.parseInt(marriedYearsET.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // progressChangedValue is the shown marriage age, so the check runs once per drag
                // against the current age text.
                if (progressChangedValue < Integer.parseInt(currentAgeET.getText().toString())) {
                    Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Future age has to greater than the Current age.", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    marriedYearsET.setText(currentAgeET.getText().toString());
                    // Setting progress to current age minus 18 makes onProgressChanged write the
                    // current age back. For example, a current age of 30 gives progress 12, which
                    // shows "30".
                    seekBarMarriageYear.setProgress(Integer.parseInt(currentAgeET.getText().toString()) - 18);
                }
            }
        });
        seekBarCurrentMarriageCost.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
                // Skipped while manualInput is true, so a setProgress issued after typed input
                // leaves the typed amount in place.
                if (!manualInput) {
                    if (progressChanged < 1) {
                        marriageCostET.setText("100000");
                    } else {
                        // Each slider step is 100000. Progress 15 gives "1500000", and 0 is raised
                        // to the 100000 minimum.
                        progressChanged = progressChanged * 100000;
                        amount = String.valueOf(progressChanged);
                        marriageCostET.setText(amount);
                    }
                    // Float.parseFloat needs plain digits, which this listener always writes,
                    // since it never puts separators into the field.
                    costofmarriagetxt.setText("\u20b9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(marriageCostET.getText().toString())));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // A drag is slider-driven input, so the flag is cleared and this slider's changes
                // flow into the text field again.
                manualInput = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });
        seekBarExpectedInflaction.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
                if (!manualInput) {
                    // Inflation is a whole percent on the slider, with 0 raised to 1. Dragging
                    // therefore replaces any decimals typed earlier.
                    if (progressChanged < 1) {
                        expectedInflactionET.setText("1");
                    } else {
                        amount = String.valueOf(progressChanged);
                        expectedInflactionET.setText(amount);
                    }

                    inflationtxt.setText(expectedInflactionET.getText().toString() + "%");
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
        seekBarSavings.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
                if (!manualInput) {
                    // Savings can be zero. Each step is 10000, so progress 25 gives "250000".
                    if (progressChanged < 1) {
                        savingsET.setText("0");

                    } else {
                        progressChanged = progressChanged * 10000;
                        amount = String.valueOf(progressChanged);
                        savingsET.setText(amount);
                    }
                    existingsavingtxt.setText("\u20b9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(savingsET.getText().toString())));
                    // Remembered so that onStopTrackingTouch can compare the final amount against
                    // the marriage cost.
                    progressChangedValue = Integer.parseInt(savingsET.getText().toString());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Commas are stripped from the cost text before parsing. If savings exceed the
                // cost, they are capped at the cost and the slider is moved to cost / 10000; for
                // 1500000 that is progress 150.
                if (progressChangedValue > Integer.parseInt(marriageCostET.getText().toString().replace(",", ""))) {
                    Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this , "Your Child\u2019s Marriage cost can be achieved using your Existing Savings." , new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    savingsET.setText(marriageCostET.getText().toString());
                    seekBarSavings.setProgress((Integer.parseInt(marriageCostET.getText().toString().replace(",", ""))) / 10000);
                }
            }
        });

        seekBarReturns.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressChanged, boolean fromUser) {
                if (!manualInput) {

                    // Same mapping as inflation: a whole percent, with 0 raised to 1.
                    if (progressChanged < 1) {
                        returnRateET.setText("1");
                    } else {
                        amount = String.valueOf(progressChanged);
                        returnRateET.setText(amount);
                    }

                    returntxt.setText(returnRateET.getText().toString() + "%");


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

        // Each key listener acts only on Enter at ACTION_DOWN and returns true, consuming it so
        // the key goes no further. Any other key returns false and reaches the field normally.
        currentAgeET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            manualInput = true;
                            amount = currentAgeET.getText().toString();
                            // Reset before parsing, so empty or unparsable text is treated as 0
                            // and falls into the out-of-range branch.
                            value = 0;
                            try {
                                value = nf.parse(amount).intValue();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (value < 1 || value > 40)
                            {
                                Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Age entered has to be between 1 and 40.", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                // Passes the rejected value, the 1 and 40 bounds and the paired
                                // slider and field to Utils.setMinMaxValue.
                                Utils.setMinMaxValue(value, 1, 40, 40, seekbarChildAge, currentAgeET);

                            } else {
                                seekbarChildAge.setProgress(value);
                            }
                            // Reads the field after any correction above, so currentAge matches
                            // what is shown.
                            currentAge = Double.valueOf(currentAgeET.getText().toString());
                            currentAgetxt.setText(amount);
                            // Hides the soft keyboard once the entry is committed.
                            InputMethodManager imm = (InputMethodManager) getBaseContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null)
                                imm.hideSoftInputFromWindow(currentAgeET.getWindowToken(),
                                        0);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        marriedYearsET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            manualInput = true;
                            amount = marriedYearsET.getText().toString();
                            try {
                                value = nf.parse(amount).intValue();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Range check first, then the check against the current age. Equal
                            // ages pass here.
                            if (value < 18 || value > 50)
                            {
                                Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Age entered has to between 18 and 50.", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                // The label is refreshed from the field after Utils.setMinMaxValue
                                // has handled it.
                                Utils.setMinMaxValue(value, 18, 50, 32, seekBarMarriageYear, marriedYearsET);
                                marriageyrstxt.setText(marriedYearsET.getText().toString());
                            } else {
                                if(value <  Integer.parseInt(currentAgeET.getText().toString())){
                                    Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Future age has to greater than the Current age.",  new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    // Snaps the marriage age to the current age and the slider to
                                    // current age minus 18, the same correction the slider's stop
                                    // handler makes.
                                    marriedYearsET.setText(currentAgeET.getText().toString());
                                    seekBarMarriageYear.setProgress(Integer.parseInt(currentAgeET.getText().toString())-18);
                                    marriageyrstxt.setText(marriedYearsET.getText().toString());
                                }else{
                                    // Converts the age back to slider progress: 30 gives 12.
                                    seekBarMarriageYear.setProgress(value - 18);
                                    marriageyrstxt.setText(marriedYearsET.getText().toString());
                                }

                            }
                            InputMethodManager imm = (InputMethodManager) getBaseContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null)
                                imm.hideSoftInputFromWindow(marriedYearsET.getWindowToken(),
                                        0);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        marriageCostET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            manualInput = true;
                            amount = marriageCostET.getText().toString();
                            try {
                                value = nf.parse(amount).intValue();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The accepted range is 100000 to 25000000.
                            if (value < 100000 || value > 25000000)
                            {
                                Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Amount entered has to between 1,00,000 and 2.5Cr.", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                Utils.setMinMaxValue(value, 100000, 25000000, 250, seekBarCurrentMarriageCost, marriageCostET);
                            } else {
                                // Integer division picks the slider step: 1550000 gives 15.
                                // Because manualInput is true, the slider listener keeps the typed
                                // 1550000 rather than writing 1500000.
                                seekBarCurrentMarriageCost.setProgress(value / 100000);
                            }
                            // Parses the field text with Float.parseFloat, so this works only when
                            // the field holds plain digits.
                            costofmarriagetxt.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(Float.parseFloat(marriageCostET.getText().toString())));
                            InputMethodManager imm = (InputMethodManager) getBaseContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null)
                                imm.hideSoftInputFromWindow(marriageCostET.getWindowToken(),
                                        0);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        expectedInflactionET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            double parsed;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            manualInput = true;
                            amount = expectedInflactionET.getText().toString();
                            try {
                                // Empty text skips parsing, so parsed keeps the value from this
                                // listener's previous Enter. Before any Enter it is 0.0, which
                                // fails the range check.
                                if (!amount.equalsIgnoreCase("")) {
                                    parsed = Double.parseDouble(amount);
                                    value = (int) parsed;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            // Compares the double, so 18.5 is rejected even though its integer
                            // part is 18.
                            if (parsed < 1 || parsed > 18)
                            {
                                Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Returns entered has to be between 1 and 18.", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                // Out of range snaps to the nearer bound, written with two
                                // decimals.
                                if (parsed < 1) {
                                    seekBarExpectedInflaction.setProgress(0);
                                    expectedInflactionET.setText("1.00");

                                } else {
                                    seekBarExpectedInflaction.setProgress(18);
                                    expectedInflactionET.setText("18.00");
                                }
                                inflationtxt.setText(expectedInflactionET.getText().toString() + "%");
                            } else {
                                // The slider gets only the integer part, so 7.5 gives 7. The
                                // manualInput flag keeps the text at 7.5.
                                seekBarExpectedInflaction.setProgress(value);
                                inflationtxt.setText(new DecimalFormat("0.00").format(parsed) + "%");

                                // "#.##" keeps at most two decimals and drops trailing zeros, so a
                                // whole number gains ".00": 7 becomes "7.00", 7.5 stays "7.5", and
                                // 7.256 becomes "7.26".
                                DecimalFormat df = new DecimalFormat("#.##");
                                String formatedNumber = df.format(parsed);
                                if (!formatedNumber.contains(".")) {
                                    expectedInflactionET.setText(df.format(parsed) + ".00");
                                } else {
                                    expectedInflactionET.setText(df.format(parsed));
                                }
                            }
                            InputMethodManager imm = (InputMethodManager) getBaseContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null)
                                imm.hideSoftInputFromWindow(expectedInflactionET.getWindowToken(),
                                        0);

                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        savingsET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            manualInput = true;
                            amount = savingsET.getText().toString();
                            try {
                                value = nf.parse(amount).intValue();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The check against the cost runs before the range check, so one entry
                            // can raise both dialogs.
                            if (value > Integer.parseInt(marriageCostET.getText().toString().replace(",", ""))) {
                                Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Your Child\u2019s Marriage cost can be achieved using your Existing Savings.", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                savingsET.setText(marriageCostET.getText().toString());
                                // Moves the slider to cost / 10000; a 1500000 cost gives progress
                                // 150.
                                seekBarSavings.setProgress((Integer.parseInt(marriageCostET.getText().toString())) / 10000);
                            }
                            if (value < 0 || value > 25000000)
                            {
                                Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Values entered has to be between 0 and 2.5Cr", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                // The accepted range is 0 to 25000000.
                                Utils.setMinMaxValue(value, 0, 25000000, 2500, seekBarSavings, savingsET);
                            } else {
                                // Each savings slider step is 10000, so 255000 gives progress 25.
                                seekBarSavings.setProgress(value / 10000);
                            }
                            // The label and the keyboard lookup share one try. If Float.parseFloat
                            // rejects the field text, imm stays null and the keyboard is left
                            // open.
                            InputMethodManager imm = null;
                            try {
                                existingsavingtxt.setText("\u20b9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(savingsET.getText().toString())));
                                imm = (InputMethodManager) getBaseContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (imm != null)
                                imm.hideSoftInputFromWindow(savingsET.getWindowToken(),
                                        0);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        returnRateET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            double parsed;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            manualInput = true;
                            amount = returnRateET.getText().toString();
                            try {
                                if (!amount.equalsIgnoreCase("")) {
                                    parsed = Double.parseDouble(amount);
                                    value = (int) parsed;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            // Same handling as the inflation field, with bounds of 1 and 50.
                            if (parsed < 1 || parsed > 50)
                            {
                                Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Returns entered has to be between 1 and 50.", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                if (parsed < 1) {
                                    seekBarReturns.setProgress(0);
                                    returnRateET.setText("1.00");

                                } else {
                                    seekBarReturns.setProgress(50);
                                    returnRateET.setText("50.00");
                                }
                                returntxt.setText(returnRateET.getText().toString() + "%");
                            } else {
                                // The slider takes the whole percent, and manualInput keeps the
                                // typed decimals in the field.
                                seekBarReturns.setProgress(value);
                                DecimalFormat df = new DecimalFormat("#.##");
                                String formatedNumber = df.format(parsed);
                                if (!formatedNumber.contains(".")) {
                                    returnRateET.setText(df.format(parsed) + ".00");
                                } else {
                                    returnRateET.setText(df.format(parsed));
                                }
                                // The label always shows two decimals: 12.5 becomes "12.50%".
                                returntxt.setText(new DecimalFormat("0.00").format(parsed) + "%");
                            }

                            InputMethodManager imm = (InputMethodManager) getBaseContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null)
                                imm.hideSoftInputFromWindow(returnRateET.getWindowToken(),
                                        0);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    public void initView() {
        // Preferences come from the context returned by App.getContext, not from this activity.
        // The same store holds the permission flag.
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();
        scrollView = findViewById(R.id.scrollview);
        mainLayoutID = findViewById(R.id.main_layout);
        mChart = findViewById(R.id.barchart);
        currentAgeET = findViewById(R.id.currentageET);
        marriedYearsET = findViewById(R.id.getmarriedinyrsET);
        marriageCostET = findViewById(R.id.amountED);
        expectedInflactionET = findViewById(R.id.inflactionET);
        savingsET = findViewById(R.id.existingsavings);
        returnRateET = findViewById(R.id.returnET);

        seekbarChildAge = findViewById(R.id.currentageSB);
        // Adds divider marks to each slider through Utils.setProgressDivider. The number passed
        // differs per slider.
        Utils.setProgressDivider(ChildMarriagePlannerActivity.this, seekbarChildAge, 4);
        seekBarMarriageYear = findViewById(R.id.seekBarMarriedyear);
        Utils.setProgressDivider(ChildMarriagePlannerActivity.this, seekBarMarriageYear, 6);
        seekBarCurrentMarriageCost = findViewById(R.id.seekBarAmount);
        Utils.setProgressDivider(ChildMarriagePlannerActivity.this, seekBarCurrentMarriageCost, 5);
        seekBarExpectedInflaction = findViewById(R.id.seekBarInflaction);
        Utils.setProgressDivider(ChildMarriagePlannerActivity.this, seekBarExpectedInflaction, 6);
        seekBarSavings = findViewById(R.id.seekBarExistingSavings);
        Utils.setProgressDivider(ChildMarriagePlannerActivity.this, seekBarSavings, 5);
        seekBarReturns = findViewById(R.id.seekBarInterest);
        Utils.setProgressDivider(ChildMarriagePlannerActivity.this, seekBarReturns, 5);

        currentAgetxt = findViewById(R.id.textCurrentAge);
        marriageyrstxt = findViewById(R.id.textAgeofMarriage);
        costofmarriagetxt = findViewById(R.id.costofdesiredmarriage);
        inflationtxt = findViewById(R.id.textAmount);
        existingsavingtxt = findViewById(R.id.textMonths);
        returntxt = findViewById(R.id.textRateofReturn);

        invstmntStartTodayLumpTV = findViewById(R.id.todayLumpsumm);
        invstmntStartTodaySIPTV = findViewById(R.id.todaySip);

        invstmntStart1YearLumpTV = findViewById(R.id.year1Lumpsum);
        invstmntStart1YearSIPTV = findViewById(R.id.year1Sip);

        invstmntStart3YearLumpTV = findViewById(R.id.year3Lumpsum);
        invstmntStart3yearSIPTV = findViewById(R.id.year3Sip);

        invstmntStart5YearLumpTV = findViewById(R.id.year5Lumpsum);
        invstmntStart5YearSIPTV = findViewById(R.id.year5Sip);

        futureCostTV = findViewById(R.id.txtfuturecost);
        appreciationTV = findViewById(R.id.appreciation);
        deficitFutureCostTV = findViewById(R.id.deficitfuturecost);
        lumpsumInvstmentReqTV = findViewById(R.id.lumpsumrequired);
        sipRequiredTV = findViewById(R.id.monthlysiprequired);
        // Set directly because the slider listeners fire only on a change, so nothing else fills
        // these labels at start.
        costofmarriagetxt.setText("\u20b915,00,000");
        existingsavingtxt.setText("\u20b92,50,000");

        btnCalculate = findViewById(R.id.btnCalculate);
        btnReset = findViewById(R.id.btn_reset);

    }

    /**
     * Runs after every resume, so no input field is left focused when the screen returns.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        currentAgeET.clearFocus();
        marriedYearsET.clearFocus();
        marriageCostET.clearFocus();
        expectedInflactionET.clearFocus();
        savingsET.clearFocus();
        returnRateET.clearFocus();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calculators_and_tools, menu);
        // The share action is the only menu item given a listener here.
        searchItem = menu.findItem(R.id.action_share);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Called for its side effect of writing StoragePermission; its return value is
                // ignored and the flag is read back instead. When permission is still being
                // requested, the flag is false and this tap takes no screenshot.
                ChildMarriagePlannerActivity.this.isStoragePermissionGranted();
                if(preferences.getBoolean("StoragePermission",false) != false){
                    Utils.screenShotCal(ChildMarriagePlannerActivity.this , mainLayoutID);
                }
                // Returning false leaves the click unconsumed, so normal menu dispatch continues.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sets up the toolbar and its back navigation.
     */
    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Guarded because findViewById returns null when the layout lacks the toolbar. In that
        // case no action bar is set.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Child's Marriage Planner");
            toolbar.setLogo(R.drawable.childmarriage_header);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Adds one point per year, x = 0 to year - 1, from monthlySipReqAL. monthlySipRequired must
     * already have run with the same year count, or get(i) goes out of bounds. Each Double is
     * converted to Float through its string form.
     */
    private ArrayList<Entry> getLineEntriesData(ArrayList<Entry> entries, Double year) {
        for (int i = 0; i < year; i++) {
            entries.add(new Entry((float) i, Float.valueOf(monthlySipReqAL.get(i).toString())));
        }
        return entries;
    }

    /**
     * Same as getLineEntriesData, but from lumpsumInvstmntReqAL, which lumpsumInvestmentRequired
     * fills.
     */
    private ArrayList<Entry> getSecondLineEntriesData(ArrayList<Entry> entries2, Double year) {
        for (int i = 0; i < year; i++) {
            entries2.add(new Entry((float) i, Float.valueOf(lumpsumInvstmntReqAL.get(i).toString())));
        }
        return entries2;
    }

    /**
     * Replaces both entry fields with fresh lists on every call. This stops points from earlier
     * runs from piling up, and it lets the marker built in setDataForChart see the current series.
     */
    private LineData generateLineData(Double val) {
        LineData lineData = new LineData();
        entries = new ArrayList<>();
        entries2 = new ArrayList<>();

        entries = getLineEntriesData(entries, val);
        entries2 = getSecondLineEntriesData(entries2, val);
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
        // Only the lump-sum line is pinned to the left axis. The right axis is disabled in
        // setDataForChart.
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.addDataSet(set);
        lineData.addDataSet(set2);
        return lineData;
    }


    /**
     * Sets manualInput first so the slider resets below do not overwrite the "12.00" and "7.00"
     * texts written here.
     */
    private void onReset() {
        manualInput = true;
        rate = 12.0;                //rate of return
        // Overwritten further down, once the age fields have been refreshed.
        yrsToGetMarried = 26.0;              //years to get married (will be calculated from Future age & Current age both inputs)
        totalExistingSavings = 250000.0;     //existing savings
        inflationRate = 7.0;         //inflation rate
        marrigeCost = 1500000.0;
        marriageCostET.setText("1500000");
        savingsET.setText("250000");
        returnRateET.setText("12.00");
        expectedInflactionET.setText("7.00");
        returntxt.setText("12.00%");
        inflationtxt.setText("7.00%");
        Utils.setSeekbarProgressAndMaxvalue(40, 6, seekbarChildAge);
        Utils.setSeekbarProgressAndMaxvalue(32, 8, seekBarMarriageYear);
        Utils.setSeekbarProgressAndMaxvalue(250, 15, seekBarCurrentMarriageCost);
        Utils.setSeekbarProgressAndMaxvalue(2500, 10, seekBarSavings);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, seekBarExpectedInflaction);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, seekBarReturns);
        costofmarriagetxt.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(marrigeCost));
        existingsavingtxt.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(totalExistingSavings));
        // Derived from the age fields after the sliders are reset, so the chart uses whatever ages
        // those fields now show.
        yrsToGetMarried = Double.parseDouble(marriedYearsET.getText().toString()) - Double.parseDouble(currentAgeET.getText().toString());
        drawChart();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCalculate:
                // && stops at the first failing validator, so at most one validator's dialog
                // appears per click and later fields are not corrected on that pass.
                if (currentAgeETCondition() && marriedYearETCondition() && marriageCostETCondition() && expectedInflactionETCondition() && savingETCondtion() && returnETCondition()) {
                    try {
                        rate = Double.valueOf(returnRateET.getText().toString());
                        // Years are the marriage-age text minus the current-age text. For ages 6
                        // and 26 that gives 20.0.
                        yrsToGetMarried = Double.parseDouble(marriedYearsET.getText().toString()) - Double.parseDouble(currentAgeET.getText().toString());
                        String existingSavingStrg = savingsET.getText().toString();
                        // Commas are removed because Double.valueOf rejects grouping separators.
                        String removeCommaFromSavingStrg = existingSavingStrg.replace(",", "");
                        totalExistingSavings = Double.valueOf(removeCommaFromSavingStrg);
                        inflationRate = Double.valueOf(expectedInflactionET.getText().toString());
                        String marriageCostStrg = marriageCostET.getText().toString();
                        String removeCommaFrommarriageCost = marriageCostStrg.replace(",", "");
                        marrigeCost = Double.valueOf(removeCommaFrommarriageCost);
                        drawChart();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                break;
            case R.id.btn_reset:
                onReset();
                break;
        }
    }


    //Appreciation value on yearly basis.
    public void calculateAppreciation(Double r, Double n, Double existingSavings) {
        totalAppreciationAL = new ArrayList<>();
        totalAppreciation = Utils.appreciationOfExistingSavings((r / 100), n, 0.0, -(existingSavings), false);
        for (int i = 0; i < n; i++) {
            totalAppreciationAL.add(Utils.appreciationOfExistingSavings((r / 100), i + 1, 0.0, -existingSavings, false));
        }
        appreciationTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(totalAppreciation));
    }

    //Future Value.
    public void calculateFutureValue(Double i, Double n, Double childSpecialEducationCost) {
        totalFutureCostAL = new ArrayList<>();
        totalFutureValue = Utils.futureValue((i / 100), n, 0.0, -childSpecialEducationCost, false);
        for (int yr = 0; yr < n; yr++) {
            totalFutureCostAL.add(Utils.appreciationOfExistingSavings((i / 100), yr + 1, 0.0, -childSpecialEducationCost, false));
        }
        futureCostTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(totalFutureValue));
    }

    //Deficit Cost on yearly basis.
    public void deficitFutureCost(Double n) {
        totalDeficitFutureCost = new ArrayList<>();
        deficitFutureCost = ((totalFutureValue) - (totalAppreciation));
        for (int yr = 0; yr < n; yr++) {
            totalDeficitFutureCost.add(totalFutureCostAL.get(yr) - totalAppreciationAL.get(yr));
        }
        deficitFutureCostTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(deficitFutureCost));
    }

    //Lumpsum investment required to meet the future value of Marriage cost.
    public void lumpsumInvestmentRequired(Double n) {

        lumpsumInvstmntReqAL = new ArrayList<>();
        lumpsuminvstmntReq = Utils.presentValue((rate / 100), n, 0.0, -deficitFutureCost, false);
        for (int i = 0; i < n; i++) {
            lumpsumInvstmntReqAL.add(Utils.futureValue((rate / 100), i + 1, 0.0, -lumpsuminvstmntReq, false));
        }
        lumpsumInvstmentReqTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(lumpsuminvstmntReq));
    }

    //Montly SIP required to meet the future value of Marriage cost.
    public void monthlySipRequired(Double n) {
        monthlySipReqAL = new ArrayList<>();
        monthlySipReq = Utils.pmt((rate / 100) / 12, n * 12, 0.0, -deficitFutureCost, false);
        for (int yr = 0; yr < n; yr++) {
            monthlySipReqAL.add(Utils.futureValue((rate / 100) / 12, (yr + 1) * 12,  -monthlySipReq ,0.0,  false));

        }
        sipRequiredTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(monthlySipReq));
    }

    //Setting value to chart.
    public void setDataForChart(Double year) {
        // This local list shadows the entries field. Both are handed to the marker below: the
        // local list holds the bars, and this.entries holds the SIP line.
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.clear();
        for (int i = 0; i < year; i++) {
            // One stacked bar per year, using the deficit of that year's list element.
            entries.add(new BarEntry(i, new float[]{Float.valueOf("" + String.valueOf(totalDeficitFutureCost.get(i)))}));
        }
        BarDataSet set = new BarDataSet(entries, "Marriage Cost");

        set.setColors(new int[]{getResources().getColor(R.color.dark_blue)});
        set.setStackLabels(new String[]{"Marriage Cost"});
        BarData barData = new BarData(set);
        // The bar width of 0.3 fits inside the 0.35 x-axis padding added below.
        barData.setBarWidth(.3f);
        barData.setDrawValues(false);
        CombinedData combinedData = new CombinedData();
        combinedData.setData(generateLineData(year));
        combinedData.setData(barData);
        YAxis left = mChart.getAxisLeft();
        left.setDrawGridLines(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        // The left axis starts at 1000 and steps by at least 50000.
        left.setAxisMinimum(1000);
        left.setGranularity(50000f);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(20f);
        xAxis.setGranularity(1.0f);
        xAxis.setDrawGridLines(false);

        // month
        Date currentTime = new Date();
        // Both formats use the default locale. MMMM gives the full month name that the marker
        // receives.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM");
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        String formattedDate = sdf.format(currentTime);
        int currentYear = Integer.parseInt(df.format(currentTime));
        System.out.println("date-----:" + formattedDate);
        final ArrayList<String> xAxes = new ArrayList<>();
        for (int i = 0; i < year; i++) {
            // Label i is the calendar year i + 1 years ahead, so index 0 is next year.
            xAxes.add(i, "" + String.valueOf(currentYear + i + 1));
        }

        mChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                try {
                    // An x value with no label is caught, and the formatter returns null.
                    return xAxes.get(index);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
        mChart.setData(combinedData);
        // Pads the x range by 0.35 on each side so the first and last bars are not cut off at the
        // edges.
        mChart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.35f);
        mChart.getXAxis().setAxisMinimum(combinedData.getXMin() - 0.35f);
        mChart.getDescription().setEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.invalidate();

        // Gives the marker the bars, the SIP line, the lump-sum line, the year labels and the
        // current month name.
        CustomMarkerView mv = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view, entries, this.entries, entries2, xAxes, false, "marriage", true, formattedDate, mChart);
        mChart.setMarker(mv);
    }

    /**
     * Lumpsum and SIP required if investing starts today or after 1, 3 or 5 years.
     */
    @SuppressLint("SetTextI18n")
    public void calculationForStartInvestmentAspects(Double year) {
        // The "today" lump sum repeats lumpsuminvstmntReq, since both calls use the same
        // arguments.
        ifInvstmntStartTodayLump = Utils.presentValue((rate / 100), year, 0.0, -deficitFutureCost, false);
        ifInvstmntStartTodaySIP = Utils.pmt((rate / 100) / 12, year * 12, 0.0, -deficitFutureCost, false);
        invstmntStartTodayLumpTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(ifInvstmntStartTodayLump));
        invstmntStartTodaySIPTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(ifInvstmntStartTodaySIP));

        // A delay of d years shortens the period to year - d. It applies only when year > d, so
        // with year = 3 the 1-year row uses 2 years and the 3-year row shows NA.
        if (year > 1) {
            ifInvstmntStartBy1YrLump = Utils.presentValue((rate / 100), (year - 1), 0.0, -deficitFutureCost, false);
            ifInvstmntStartBy1YrSIP = Utils.pmt((rate / 100) / 12, (year - 1) * 12, 0.0, -deficitFutureCost, false);
            invstmntStart1YearLumpTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrLump));
            invstmntStart1YearSIPTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrSIP));
        } else {
            invstmntStart1YearLumpTV.setText("NA");
            invstmntStart1YearSIPTV.setText("NA");
        }
        if (year > 3) {
            ifInvstmntStartBy3YrLump = Utils.presentValue((rate / 100), (year - 3), 0.0, -deficitFutureCost, false);
            ifInvstmntStartBy3YrSIP = Utils.pmt((rate / 100) / 12, (year - 3) * 12, 0.0, -deficitFutureCost, false);
            invstmntStart3YearLumpTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrLump));
            invstmntStart3yearSIPTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrSIP));
        } else {
            invstmntStart3YearLumpTV.setText("NA");
            invstmntStart3yearSIPTV.setText("NA");
        }
        if (year > 5) {
            ifInvstmntStartBy5YrLump = Utils.presentValue((rate / 100), (year - 5), 0.0, -deficitFutureCost, false);
            ifInvstmntStartBy5YrSIP = Utils.pmt((rate / 100) / 12, (year - 5) * 12, 0.0, -deficitFutureCost, false);
            invstmntStart5YearLumpTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrLump));
            invstmntStart5YearSIPTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrSIP));
        } else {
            invstmntStart5YearLumpTV.setText("NA");
            invstmntStart5YearSIPTV.setText("NA");
        }
    }

    /**
     * Showing popup with cross icon; closing it resets all values
     */
    public void showDialogWithCrossIcon(Activity act, final ScrollView scrollView, Double amt1, Double amt2, String txtToAdd) {
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the cross icon is the only way to close the dialog, and closing it
        // always triggers the reset.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.deficit_value_popup);
        TextView popupTxt = dialog.findViewById(R.id.poupTxt);
        ImageView cancelBtn = dialog.findViewById(R.id.closePopup);
        // amt2 is concatenated as a Double followed by "0%", so a rate of 12.0 reads "12.00%".
        popupTxt.setText(txtToAdd + " " + new DecimalFormat("##,##,##0").format(amt1) + " @ expected returns of " + amt2 + "0%");
        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                // onReset calls drawChart again; with default values this recomputes everything
                // from the defaults.
                onReset();
            }
        });
        dialog.show();
    }

    public void drawChart() {
        // The order matters. deficitFutureCost needs both earlier totals and lists, and the lump
        // sum, SIP and delayed-start steps all read deficitFutureCost.
        calculateAppreciation(rate, yrsToGetMarried, totalExistingSavings);
        calculateFutureValue(inflationRate, yrsToGetMarried, marrigeCost);
        deficitFutureCost(yrsToGetMarried);
        lumpsumInvestmentRequired(yrsToGetMarried);
        monthlySipRequired(yrsToGetMarried);
        calculationForStartInvestmentAspects(yrsToGetMarried);
        // Zero or negative means appreciated savings already cover the cost, so no chart is drawn.
        if (deficitFutureCost <= 0) {
            showDialogWithCrossIcon(this, scrollView, totalExistingSavings, rate, "Your Child\u2019s Marriage cost can be achieved using appreciated value of your existing savings");
        } else {
            setDataForChart(yrsToGetMarried);
        }
    }

    /**
     *   Validate current age
     * @return
     */
   public  boolean currentAgeETCondition(){
        manualInput = true;
        int oldValue = 0;
        boolean isSatisfied = true;
        String amount = currentAgeET.getText().toString();
        try {
            // An unparsable age leaves oldValue at 0, which fails the range branch.
            oldValue = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Equal ages fail here, while marriedYearETCondition only rejects a marriage age below the
        // current age.
        if (oldValue >= Integer.parseInt(marriedYearsET.getText().toString())){
            Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Future Age has to greater than the Current Age.", new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            currentAgetxt.setText(marriedYearsET.getText().toString());
            // Moves the age slider to the marriage age. Its listener then rewrites the age field
            // to match.
            seekbarChildAge.setProgress(Integer.parseInt(marriedYearsET.getText().toString()));
            isSatisfied = false;
        }else if (oldValue < 1 || oldValue > 40){
            Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Age entered has to be between 1 and 40.", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(oldValue, 1, 40, 40, seekbarChildAge, currentAgeET);
            // Focus goes to the marriage-age field after an out-of-range current age.
            marriedYearsET.requestFocus();
            isSatisfied =  false;
        }else {
            seekbarChildAge.setProgress(oldValue);
        }
        // Runs after either branch, so the label ends up showing the age as typed.
        if (amount != null && !amount.equalsIgnoreCase("")) {
            currentAgetxt.setText(amount);
        }
        return isSatisfied;
    }

    /**
     *   Validate future age entered
     * @return
     */
    public  boolean marriedYearETCondition(){
        manualInput = true;
        int oldValue = 0;
        boolean isSatisfied = true;
        String amount = marriedYearsET.getText().toString();
        try {
            oldValue = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (oldValue < 18 || oldValue > 50)
        {
            Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Age entered has to between 18 and 50.", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Out of range fails validation, and the marriage-age field takes focus.
            Utils.setMinMaxValue(oldValue, 18, 50, 32, seekBarMarriageYear, marriedYearsET);
            marriedYearsET.requestFocus();
            isSatisfied = false;
        } else {
            // An age below the current age is corrected to the current age, but validation still
            // passes.
            if(oldValue < Integer.parseInt(currentAgeET.getText().toString())){
                Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Future age has to greater than the Current age.",  new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                marriedYearsET.setText(currentAgeET.getText().toString());
                seekBarMarriageYear.setProgress(Integer.parseInt(currentAgeET.getText().toString()) - 18);
            }else{
                seekBarMarriageYear.setProgress(oldValue - 18);
            }

        }
        return isSatisfied;
    }

    /**
     *  Validate marriage cost
     * @return
     */
    public  boolean marriageCostETCondition(){
        manualInput = true;
        int oldValue = 0;
        boolean isSatisfied = true;
        // Commas are stripped before parsing, so "15,00,000" is read as 1500000.
        String amount = marriageCostET.getText().toString().replace(",", "");
        try {
            oldValue = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Valid costs set the slider to cost / 100000; manualInput keeps the typed value in the
        // field.
        if (oldValue >= 100000 && oldValue <= 25000000) {
            seekBarCurrentMarriageCost.setProgress(oldValue / 100000);
        } else {
            Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Amount entered has to between 1,00,000 and 2.5Cr.", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(oldValue, 100000, 25000000, 250, seekBarCurrentMarriageCost, marriageCostET);
            marriageCostET.requestFocus();
            isSatisfied = false;
        }
        if (amount != null && !amount.equalsIgnoreCase("")) {
            // Uses the comma-stripped text so that Float.parseFloat can read it.
            costofmarriagetxt.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
        }
        return isSatisfied;
    }

    /**
     *  Validate Inflation rate
     * @return
     */
    public  boolean expectedInflactionETCondition(){
        manualInput = true;
        int oldValue = 0;
        boolean isSatisfied = true;
        String amount = expectedInflactionET.getText().toString();
        try {
            // intValue drops the fraction, so the range test sees 7 for 7.5, and 18.9 passes as
            // 18.
            oldValue = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (oldValue < 1 || oldValue > 18)
        {
            Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Returns entered has to be between 1 and 18.", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(oldValue, 1, 18, 18, seekBarExpectedInflaction, expectedInflactionET);
            expectedInflactionET.requestFocus();
            isSatisfied = false;
        } else {
                // Only the integer part reaches the slider; the field keeps its decimals because
                // manualInput is true.
                seekBarExpectedInflaction.setProgress(oldValue);
        }
        if (amount != null && !amount.equalsIgnoreCase("")) {
            // The label shows the typed text unchanged, with a percent sign appended.
            inflationtxt.setText(amount + "%");
        }
        return isSatisfied;
    }

    /**
     *  Validate exisiting saving cost
     * @return
     */
    public  boolean savingETCondtion(){
        manualInput = true;
        int oldValue = 0;
        boolean isSatisfied = true;
        String amount = savingsET.getText().toString().replace(",", "");
        try {
            oldValue = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Savings above the cost are corrected to the cost, but this alone does not fail
        // validation.
        if (oldValue > Integer.parseInt(marriageCostET.getText().toString().replace(",", ""))) {
            Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Your Child\u2019s Marriage cost can be achieved using your Existing Savings.", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            savingsET.setText(marriageCostET.getText().toString());
            seekBarSavings.setProgress((Integer.parseInt(marriageCostET.getText().toString())) / 10000);
        }
        // Tested against the value as typed, not the corrected one. Only a value outside 0 to
        // 25000000 returns false.
        if (oldValue < 0 || oldValue > 25000000)
        {
            Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Values entered has to be between 0 and 2.5Cr", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(oldValue, 0, 25000000, 2500, seekBarSavings, savingsET);
            savingsET.requestFocus();
            isSatisfied = false;
        } else {
            seekBarSavings.setProgress(oldValue / 10000);
        }
        try {
            // Guarded because Float.parseFloat throws NumberFormatException on non-numeric text.
            if (amount != null && !amount.equalsIgnoreCase("")) {
                existingsavingtxt.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        return isSatisfied;
    }
    /**
     *  Validate Required rate of return
     *
     * @return
     */
    public  boolean returnETCondition(){
        manualInput = true;
        int oldValue = 0;
        boolean isSatisfied = true;
        String amount = returnRateET.getText().toString();
        try {
            // As with inflation, the fraction is dropped before the 1 to 50 range test.
            oldValue = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (oldValue < 1 || oldValue > 50)
        {
            Utils.showConfirmDialogAutoHide(ChildMarriagePlannerActivity.this, "Returns entered has to be between 1 and 50.", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(oldValue, 1, 50, 50, seekBarReturns, returnRateET);
            returnRateET.requestFocus();
            isSatisfied = false;
        } else {
            seekBarReturns.setProgress(oldValue);
        }
        if (amount != null && !amount.equalsIgnoreCase("")) {
            returntxt.setText(amount + "%");
        }

        return isSatisfied;
    }

    /**
     * Check Permission for storage
     *
     * @return
     */
    public boolean isStoragePermissionGranted() {
        // Clears the application's background flag before a permission dialog may appear.
        OFAApplication.getInstance().setIsAppBackground(false);
        // API 23 and above grant storage permission at runtime. Below that it is granted at
        // install, so it is recorded as true.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                editor.putBoolean("StoragePermission", true).commit();
                return true;
            } else {
                editor.putBoolean("StoragePermission", false).commit();
                // The request is asynchronous. The stored flag stays false until a later check
                // finds the permission granted.
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return false;
            }
        } else {
            editor.putBoolean("StoragePermission", true).commit();
            return true;
        }
    }

    /**
     * Shares a screenshot of the main layout
     */
    public void screenShot() {
        try {
            // Captures the main layout, writes it as a PNG, and shares it.
            Bitmap backBitmap = screenShot(mainLayoutID);
            File file = saveBitmap(backBitmap, "mantis_image.png");
            Log.i("chase", "filepath: " + file.getAbsolutePath());
            // FileProvider builds a content URI for the file. Its authority must match a provider
            // declared by the app, or an IllegalArgumentException is caught below.
            Uri uri = FileProvider.getUriForFile(ChildMarriagePlannerActivity.this, "com.DraneTor.provider", new File(file.getAbsolutePath()));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            // Grants the receiving app read access to the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "share via"));

        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.addExceptionLog("ChildMarriagePlannerActivity", ex, null);
        }
    }

    private Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {
            // The bitmap has the view's current size. A view not yet laid out has zero width or
            // height, createBitmap throws, and null is returned.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.addExceptionLog("ChildEducationPlannerActivity", ex, null);
        }
        return bitmap;
    }

    private static File saveBitmap(Bitmap bitmap, String strFileName) {
        String strFilePath = null;
        File fileImage = null;
        try {
            // The folder is Screenshots under the external storage root, created if absent. A
            // fixed file name means each capture overwrites the previous one.
            strFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + "Screenshots";
            File fileDir = new File(strFilePath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            fileImage = new File(fileDir, strFileName);
        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.addExceptionLog("CarPlannerActivity", ex, null);
        }
        try {
            FileOutputStream fos = new FileOutputStream(fileImage);
            // PNG is lossless, so the quality value of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

        } catch (Exception ex) {
            Utils.addExceptionLog("ChildEducationPlannerActivity", ex, null);
            ex.printStackTrace();
        }
        // The File is returned even when writing failed, so callers cannot tell from the return
        // value alone.
        return fileImage;
    }
}
