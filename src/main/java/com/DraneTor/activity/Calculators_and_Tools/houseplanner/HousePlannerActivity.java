/*
 * Runs a house-purchase planner screen with five inputs: years until purchase, current house cost,
 * expected inflation, existing savings and expected return. Each input is kept in step across a
 * SeekBar, an EditText and a summary TextView, and the chosen numbers are held in the selected*
 * fields. Calculate checks all five fields in turn, and only when every check passes does
 * calculationAndDrawChart run. That method computes, in a fixed order, the appreciated savings,
 * the inflated cost, the shortfall between them, and the lump sum and monthly SIP that cover it,
 * then draws them per year on a combined bar-and-line chart. The shared manualInput flag keeps
 * seekbar listeners from overwriting typed values. The toolbar share action captures the layout as
 * an image.
 */
package com.DraneTor.activity.Calculators_and_Tools.houseplanner;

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
 * Handles clicks on btnReset and btnCalculate itself, as registered in onCreate.
 */
public class HousePlannerActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    MenuItem searchItem;
    /**
     * Slider ranges come from onCreate and onReset: years 0..50, cost 0..500 in steps of 1,00,000,
     * inflation 0..18, savings 0..500 in steps of 1,00,000, and returns 0..50.
     */
    SeekBar houseInYearSB, currentCostSB, expectedInflactionSB, existingSavingsSB, returnRateSB;
    EditText houseInyearET, currentCostET, expectedInflactionET, existingSavingsET, returnRateET;
    LinearLayout mainLayoutID;
    private CombinedChart mChart;
    /**
     * Kept as fields so setDataForChart can hand the same line points it plotted to the marker
     * view.
     */
    ArrayList<Entry> entries, entries2;
    /**
     * True after a typed entry, a validation pass or a reset, so that setProgress calls made by
     * that code do not let the seekbar listeners rewrite the field text. Touching a slider sets it
     * back to false. The years slider listener does not check it.
     */
    Boolean manualInput = false;
    /**
     * Stores the "StoragePermission" flag that the share menu reads.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Locale default number parser, used for the cost, savings and return fields. parse reads a
     * leading number, and intValue drops any fraction.
     */
    private NumberFormat nf;
    ScrollView scrollView;

    TextView currentCosttxt, inflationtxt, existingsavingtxt, returntxt, appreciationTV,
            futureCostTV, deficitFutureCostTV, lumpsumInvstmentReqTV, sipRequiredTV,
            invstmntStartTodayLumpTV, invstmntStartTodaySIPTV, invstmntStart1YearLumpTV,
            invstmntStart1YearSIPTV, invstmntStart3YearLumpTV, invstmntStart3yearSIPTV,
            invstmntStart5YearLumpTV, invstmntStart5YearSIPTV, houseInYeartxt;
    Button btnReset, btnCalculate;
    /**
     * Current inputs for the calculation. The defaults are 20 years, 75,00,000 cost, 7% inflation,
     * 5,00,000 savings and 12% return, the same values onReset restores.
     */
    Double selectedhouseInYear = 20.0,
            selectedCurrentCost = 75 * 100000.0, selectedInflation = 7.0,
            selectedSavings = 5 * 100000.0, selectedReturns = 12.0;

    /**
     * Results of the latest calculation. The totals and the delayed-start lump sums and SIPs are
     * written by calculationAndDrawChart's helpers and shown in the result TextViews.
     */
    Double totalAppreciation = 0.0, diffAgeForEducation = 10.0, rate = 12.0,
            yrsToGetMarried = 20.0, totalExistingSavings = 5 * 100000.0, inflationRate = 7.0,
            marrigeCost = 1000000.0, totalFutureValue = 0.0, deficitFutureCost = 0.0,
            lumpsuminvstmntReq = 0.0, monthlySipReq = 0.0, ifInvstmntStartTodayLump = 0.0,
            ifInvstmntStartTodaySIP = 0.0, ifInvstmntStartBy1YrLump = 0.0,
            ifInvstmntStartBy1YrSIP = 0.0, ifInvstmntStartBy3YrLump = 0.0,
            ifInvstmntStartBy3YrSIP = 0.0, ifInvstmntStartBy5YrLump = 0.0,
            ifInvstmntStartBy5YrSIP = 0.0;
    /**
     * Per-year series for the chart. Index i holds the value at year i+1, so every list has one
     * entry per year of the horizon.
     */
    ArrayList<Double> totalAppreciationAL, totalFutureCostAL, totalDeficitFutureCost,
            lumpsumInvstmntReqAL, monthlySipReqAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_planner);

        // Must be set before any listener or validator calls nf.parse.
        nf = NumberFormat.getInstance();
        setUpToolBar();
        findviewByid();

        // The sliders are positioned before their listeners are attached, so this setup does not
        // rewrite any field text. The first calculation uses the default selected* values.
        Utils.setSeekbarProgressAndMaxvalue(50, 20, houseInYearSB);
        Utils.setSeekbarProgressAndMaxvalue(500, 75, currentCostSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, expectedInflactionSB);
        Utils.setSeekbarProgressAndMaxvalue(500, 5, existingSavingsSB);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, returnRateSB);

        // Fills the result views and chart from the defaults as soon as the screen opens.
        calculationAndDrawChart();

        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);

        // The years slider writes its value straight into houseInyearET, houseInYeartxt and
        // selectedhouseInYear, ignoring manualInput. Progress 0 is shown as 1.
        houseInYearSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 1) {
                    houseInyearET.setText("1");
                } else {
                    amount = String.valueOf(progress);
                    houseInyearET.setText(amount);
                }
                // The value assigned here is not read again in this callback. The display and
                // selectedhouseInYear come from the field text.
                amount = String.valueOf(progress);
                houseInYeartxt.setText(houseInyearET.getText().toString());


                // Progress 0 still yields 1.0 here, because it reads the "1" written into the
                // field above.
                selectedhouseInYear = Double.valueOf(houseInyearET.getText().toString());
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        // Each step is 1,00,000. For example, progress 75 writes "7500000" and progress 500 writes
        // "50000000", which still fits in an int. Progress 0 falls back to 1,00,000.
        currentCostSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skipped while manualInput is true, so a setProgress made after a typed or
                // validated cost leaves the typed text in place.
                if (!manualInput) {

                    if (progress < 1) {
                        currentCostET.setText("100000");
                    } else {
                        amount = String.valueOf(progress * 100000);
                        currentCostET.setText(amount);
                    }
                    // Re-reads the text just written and formats it with grouping separators and
                    // no decimals for the summary label.
                    currentCosttxt.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(currentCostET.getText().toString())));
                    selectedCurrentCost = Double.valueOf(currentCostET.getText().toString());
                }
            }

            // A real drag clears manualInput so that the callbacks above take effect again.
            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        // Progress n is shown as "n.00" in the field and "n.00%" in the label. Progress 0 is shown
        // as "1" with selectedInflation 1.0.
        expectedInflactionSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress < 1) {
                        expectedInflactionET.setText("1");
                        amount = "1";
                    } else {
                        amount = String.valueOf(progress);
                        expectedInflactionET.setText(amount + ".00");
                    }
                    inflationtxt.setText(expectedInflactionET.getText().toString() + "%");


                    // Parsed from amount, not from the field text, so the ".00" suffix does not
                    // matter.
                    selectedInflation = Double.valueOf(amount);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each step is 1,00,000, but unlike cost, progress 0 means zero savings. amount starts
        // empty, and onStopTrackingTouch reads it.
        existingSavingsSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount = "";

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {

                    if (progress < 1) {
                        existingSavingsET.setText("0");
                        amount = String.valueOf("0");
                    } else {
                        amount = String.valueOf(progress * 100000);
                        existingSavingsET.setText(amount);
                    }


                    existingsavingtxt.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(existingSavingsET.getText().toString())));

                    selectedSavings = Double.valueOf(amount);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            // When the user lets go, this warns if savings already exceed the typed cost. An empty
            // amount from a touch without movement, or non-integer cost text, throws
            // NumberFormatException, which is caught so no warning appears.
            public void onStopTrackingTouch(SeekBar seekBar) {

                try {
                    if (Integer.parseInt(amount) > Integer.parseInt(currentCostET.getText().toString().replace(",", ""))) {
                        Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Your Dream House cost can be achieved using your existing savings.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same scheme as inflation: progress n becomes "n.00", and progress 0 becomes "1" with
        // selectedReturns 1.0.
        returnRateSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress < 1) {
                        returnRateET.setText("1");
                        amount = "1";
                    } else {
                        amount = String.valueOf(progress);
                        returnRateET.setText(amount + ".00");
                    }
                    selectedReturns = Double.valueOf(amount);
                    returntxt.setText(returnRateET.getText().toString() + "%");

                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // The five key listeners act only on the Enter key-down event. Returning true consumes it,
        // while any other key returns false so normal typing reaches the field.
        houseInyearET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    // Set before any setProgress below, so the guarded slider listeners leave the
                    // typed text alone.
                    manualInput = true;
                    amount = houseInyearET.getText().toString();
                    try {
                        // Text that is not a whole number, including empty text, gives value 0 and
                        // amount "1", which then fails the 1..50 check and shows the warning.
                        value = Integer.parseInt(amount);
                    } catch (NumberFormatException e) {
                        value = 0;
                        amount = "1";
                    }
                    if (value < 1 || value > 50) {
                        Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Year entered has to be between 1 and 50.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        // Utils.setMinMaxValue gets the raw value with bounds 1 and 50 and the
                        // slider maximum, for both the slider and the field.
                        Utils.setMinMaxValue(value, 1, 50, 50, houseInYearSB, houseInyearET);
                    } else {
                        houseInYearSB.setProgress(value);
                    }
                    // Takes the typed text, or "1" after a parse failure, so this stays a
                    // parseable number.
                    selectedhouseInYear = Double.valueOf(amount);
                    houseInYeartxt.setText(amount);
                    // Hides the soft keyboard after the entry is accepted. The null check covers a
                    // missing input service.
                    InputMethodManager imm = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(houseInyearET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        currentCostET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    manualInput = true;
                    // Commas are removed first, so "25,50,000" is parsed as 2550000.
                    amount = currentCostET.getText().toString().replace(",", "");

                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        value = 0;
                        // A parse failure leaves value 0, which fails the range check, and amount
                        // becomes "1,00,000" as text for the label and selectedCurrentCost.
                        amount = "100000";
                    }
                    // Allowed range is 1,00,000 to 5,00,00,000 (500 slider steps of 1,00,000).
                    if (value < 100000 || value > 50000000) {
                        Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Values entered has to be between 1,00,000 and 5Cr.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        Utils.setMinMaxValue(value, 100000, 50000000, 500, currentCostSB, currentCostET);
                    } else {
                        // Integer division maps the cost to a slider step. For example, 2550000 /
                        // 100000 = 25. Because manualInput is true, the slider listener does not
                        // replace the typed 2550000 with 2500000.
                        currentCostSB.setProgress((value / 100000));
                    }
                    currentCosttxt.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
                    selectedCurrentCost = Double.valueOf(amount);
                    InputMethodManager imm = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(currentCostET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        // Inflation is parsed as a double so fractions are kept. value holds only the whole part
        // for the slider.
        expectedInflactionET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            double doubleValue;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    manualInput = true;
                    amount = expectedInflactionET.getText().toString();
                    doubleValue = 0;
                    try {
                        // Empty text skips parsing, and any other failure is caught. Either way
                        // doubleValue stays 0 and the out-of-range branch below resets the field
                        // to "1.00".
                        if (!amount.equalsIgnoreCase("")) {
                            doubleValue = Double.parseDouble(amount);
                            value = (int) doubleValue;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (doubleValue < 1 || doubleValue > 18) {
                        Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Returns entered has to be between 1 and 18.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        // Out-of-range input is clamped to whichever bound it passed: below 1
                        // becomes slider 0 with "1.00", above 18 becomes slider 18 with "18.00".
                        // amount is then re-read so selectedInflation matches the clamped text.
                        if (doubleValue < 1) {
                            expectedInflactionSB.setProgress(0);
                            expectedInflactionET.setText("1.00");
                        } else {
                            expectedInflactionSB.setProgress(18);
                            expectedInflactionET.setText("18.00");
                        }
                        inflationtxt.setText(expectedInflactionET.getText().toString() + "%");
                        amount = expectedInflactionET.getText().toString();
                    } else {
                        // In range, the slider moves to the whole part. For example, "7.5" moves
                        // it to 7, while the label keeps "7.5%" and a plain "7" is shown as
                        // "7.00%".
                        expectedInflactionSB.setProgress(value);
                        inflationtxt.setText(amount + (amount.contains(".") ? "" : ".00") + "%");
                    }
                    selectedInflation = Double.valueOf(amount);
                    InputMethodManager imm = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(expectedInflactionET.getWindowToken(), 0);
                    }
                    return true;

                }

                return false;
            }
        });

        // Savings may be 0. Parse failures fall back to value 0 and amount "0".
        existingSavingsET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    manualInput = true;
                    amount = existingSavingsET.getText().toString().replace(",", "");

                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        value = 0;
                        amount = "0";
                    }
                    // Savings above the cost field's number reset the savings to 5,00,000, in the
                    // field text, value and amount. The cost text is parsed with Integer.parseInt
                    // after removing commas.
                    if (value > Integer.parseInt(currentCostET.getText().toString().replace(",", ""))) {
                        Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Your Dream House cost can be achieved using your existing savings.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        Utils.setSeekbarProgressAndMaxvalue(500, 1, existingSavingsSB);
                        existingSavingsET.setText("5,00,000");
                        value = 500000;
                        amount = "500000";
                    }

                    // Upper bound of 5,00,00,000, checked after the savings-versus-cost reset
                    // above.
                    if (value > 50000000) {
                        Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Values entered has to be between 0 and 5Cr", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        Utils.setMinMaxValue(value, 0, 50000000, 500, existingSavingsSB, existingSavingsET);
                    } else {
                        // Same step mapping as the cost field. For example, 350000 / 100000 moves
                        // the slider to 3.
                        existingSavingsSB.setProgress((value / 100000));
                    }
                    existingsavingtxt.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
                    selectedSavings = Double.valueOf(amount);
                    InputMethodManager imm = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(existingSavingsET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        returnRateET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = returnRateET.getText().toString();
                    try {
                        // nf.parse(...).intValue() keeps only the whole part, so "12.5" is
                        // range-checked as 12, while selectedReturns below still gets 12.5 from
                        // the text.
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        value = 0;
                    }
                    // Out-of-range input is clamped to "1.00" or "50.00", and amount is re-read so
                    // the label and selectedReturns use the clamped text.
                    if (value < 1 || value > 50) {
                        Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        if (value < 1) {
                            returnRateSB.setProgress(0);
                            returnRateET.setText("1.00");
                        } else {
                            returnRateSB.setProgress(50);
                            returnRateET.setText("50.00");
                        }
                        returntxt.setText(returnRateET.getText().toString() + "%");
                        amount = returnRateET.getText().toString();
                    } else {
                        // In range, the label gets ".00" only when the typed text has no decimal
                        // point. For example, "12" becomes "12.00%" and "12.5" stays "12.5%".
                        returnRateSB.setProgress(value);
                        if (!amount.contains(".")) {
                            returntxt.setText(amount + ".00" + "%");
                        } else {
                            returntxt.setText(amount + "%");
                        }
                    }
                    selectedReturns = Double.valueOf(amount);
                    InputMethodManager imm = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(returnRateET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Must run before any listener or calculation, because it binds every view field they use and
     * also obtains the preferences editor.
     */
    public void findviewByid() {
        // Uses the application-wide default preferences, which hold the storage flag that
        // onCreateOptionsMenu reads.
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        mChart = (CombinedChart) findViewById(R.id.barchart);
        houseInyearET = (EditText) findViewById(R.id.buyhouseinyrsET);
        currentCostET = (EditText) findViewById(R.id.currentcostET);
        expectedInflactionET = (EditText) findViewById(R.id.inflactionET);
        existingSavingsET = (EditText) findViewById(R.id.existingsavings);
        returnRateET = (EditText) findViewById(R.id.returnET);
        mainLayoutID = (LinearLayout) findViewById(R.id.main_layout);
        houseInYearSB = (SeekBar) findViewById(R.id.dreamHouseYearSB);
        // Utils.setProgressDivider is called with the counts 5, 10, 6, 10 and 5, one per slider.
        Utils.setProgressDivider(HousePlannerActivity.this, houseInYearSB, 5);
        currentCostSB = (SeekBar) findViewById(R.id.currentcostSB);
        Utils.setProgressDivider(HousePlannerActivity.this, currentCostSB, 10);
        expectedInflactionSB = (SeekBar) findViewById(R.id.inflactionSb);
        Utils.setProgressDivider(HousePlannerActivity.this, expectedInflactionSB, 6);
        existingSavingsSB = (SeekBar) findViewById(R.id.existingsavingsSB);
        Utils.setProgressDivider(HousePlannerActivity.this, existingSavingsSB, 10);
        returnRateSB = (SeekBar) findViewById(R.id.returnrateSB);
        Utils.setProgressDivider(HousePlannerActivity.this, returnRateSB, 5);

        houseInYeartxt = (TextView) findViewById(R.id.yearsTxt);
        currentCosttxt = (TextView) findViewById(R.id.currentCost);
        inflationtxt = (TextView) findViewById(R.id.inflationTxt);
        existingsavingtxt = (TextView) findViewById(R.id.savingsTxt);
        returntxt = (TextView) findViewById(R.id.returnTxt);

        invstmntStartTodayLumpTV = (TextView) findViewById(R.id.todayLumpsumm);
        invstmntStartTodaySIPTV = (TextView) findViewById(R.id.todaySip);
        invstmntStart1YearLumpTV = (TextView) findViewById(R.id.year1Lumpsum);
        invstmntStart1YearSIPTV = (TextView) findViewById(R.id.year1Sip);
        invstmntStart3YearLumpTV = (TextView) findViewById(R.id.year3Lumpsum);
        invstmntStart3yearSIPTV = (TextView) findViewById(R.id.year3Sip);
        invstmntStart5YearLumpTV = (TextView) findViewById(R.id.year5Lumpsum);
        invstmntStart5YearSIPTV = (TextView) findViewById(R.id.year5Sip);

        futureCostTV = (TextView) findViewById(R.id.txtfuturecost);
        appreciationTV = (TextView) findViewById(R.id.appreciationsavings);
        deficitFutureCostTV = (TextView) findViewById(R.id.deficitfuturecost);
        lumpsumInvstmentReqTV = (TextView) findViewById(R.id.lumpsumrequired);
        sipRequiredTV = (TextView) findViewById(R.id.monthlysiprequired);

        btnReset = (Button) findViewById(R.id.btn_reset);
        btnCalculate = (Button) findViewById(R.id.btn_calculate);

        // Only the cost and savings labels get initial text here. The other labels are not set in
        // this method.
        currentCosttxt.setText("₹ 75,00,000");
        existingsavingtxt.setText("₹ 5,00,000");
    }


    /**
     * Sets the toolbar's back icon, title and logo, makes it the action bar, and routes the
     * navigation icon to onBackPressed. Nothing happens if the layout has no toolbar.
     */
    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" House Planner");
            toolbar.setLogo(R.drawable.house_header);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }


    /**
     * Inflates the shared calculators menu and attaches the share action. The capture goes through
     * Utils.screenShotCal on mainLayoutID.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calculators_and_tools, menu);
        searchItem = menu.findItem(R.id.action_share);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Its return value is ignored. Screenshot capture depends only on the stored
                // preference below.
                isStoragePermissionGranted();
                if (preferences.getBoolean("StoragePermission", false)) {
                    Utils.screenShotCal(HousePlannerActivity.this, mainLayoutID);
                }
                // Returning false leaves the click unconsumed, so the activity's normal menu-item
                // handling still runs.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each branch writes true to "StoragePermission" with commit before returning. On API 23 and
     * above, when write permission is not yet held, it also asks for it with request code 1 and
     * returns false.
     */
    public boolean isStoragePermissionGranted() {
        // Sets OFAApplication's background flag to false before any permission dialog appears.
        OFAApplication.getInstance().setIsAppBackground(false);
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                editor.putBoolean("StoragePermission", true).commit();
                return true;
            } else {
                try {
                    editor.putBoolean("StoragePermission", true).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            editor.putBoolean("StoragePermission", true).commit();
            return true;
        }
    }

    /**
     * Draws mainLayoutID into a bitmap, saves it as a PNG under the external Screenshots folder,
     * then shares it through a chooser. Any failure along the way is logged by
     * Utils.addExceptionLog.
     */
    public void screenShot() {
        try {

            Bitmap bitmap = screenShot(mainLayoutID);
            File file = saveBitmap(bitmap, "mantis_image" + ".png");
            Log.i("chase", "filepath: " + file.getAbsolutePath());
            // The saved file is exposed through FileProvider as a content URI, because a raw file
            // path cannot be shared with other apps on newer Android versions.
            Uri photoURI = FileProvider.getUriForFile(HousePlannerActivity.this, "com.DraneTor.provider",
                    new File(file.getAbsolutePath()));

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            share.putExtra(Intent.EXTRA_STREAM, photoURI);
            share.setType("image/*");
            // Grants the receiving app temporary read access to the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "share via"));

        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("TravelPlannerActivity", e, null);
        }
    }

    /**
     * Renders the view at its current laid-out size into an ARGB_8888 bitmap. A view with zero
     * width or height makes createBitmap throw, which is caught here, and the method then returns
     * null.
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
     * The file name is fixed by the caller, so each capture overwrites the previous one.
     */
    private static File saveBitmap(Bitmap bm, String fileName) {
        File imageFile = null;
        try {
            // mkdirs creates any missing parent folders of the Screenshots directory.
            final String imageFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
            File file = new File(imageFileName);
            if (!file.exists()) {
                file.mkdirs();
            }
            imageFile = new File(file, fileName);
        } catch (Exception e1) {
            e1.printStackTrace();
            Utils.addExceptionLog("HousePlannerActivity", e1, null);
        }
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 90 has no effect. A null bitmap or file throws
            // here, and the exception is logged.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Utils.addExceptionLog("HousePlannerActivity", e, null);
            e.printStackTrace();
        }
        return imageFile;
    }


    /**
     * Reset restores the defaults and recalculates. Calculate recalculates only when every
     * validator passes.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_reset:
                onReset();
                break;
            case R.id.btn_calculate:
                // && short-circuits, so once a validator fails, the ones after it do not run and
                // do not update their fields.
                if (houseInYrsETConditions() && currentCostETCondition() && expectedInflationCondition() && SavingsETCondition() && returnETCondition()) {
                    calculationAndDrawChart();
                }
        }
    }

    /**
     * Order matters. Appreciation and future value fill the totals and lists that
     * deficitFutureCost subtracts. The lump-sum and SIP steps read deficitFutureCost, and the
     * chart reads every list.
     */
    public void calculationAndDrawChart() {
        calculateAppreciation(selectedReturns, selectedhouseInYear, selectedSavings);
        calculateFutureValue(selectedInflation, selectedhouseInYear, selectedCurrentCost);
        deficitFutureCost(selectedhouseInYear);
        lumpsumInvestmentRequired(selectedhouseInYear);
        monthlySipRequired(selectedhouseInYear);
        calculationForStartInvestmentAspects(selectedhouseInYear);
        // A shortfall of zero or less means savings alone cover the cost, so the dialog is shown
        // and the chart is not redrawn.
        if (deficitFutureCost <= 0) {
            showDialogWithCrossIcon(HousePlannerActivity.this, scrollView, selectedSavings, selectedReturns, "Your Dream House cost can be achieved using appreciated value of  your existing savings");
        } else {
            setDataForChart(selectedhouseInYear);
        }
    }

    /**
     * Shows a non-cancelable popup with the message, the savings amount and the return rate. Its
     * close icon is the only way out and resets the screen.
     */
    public void showDialogWithCrossIcon(Activity activity, final ScrollView scrollView, Double savings, Double rate, String s) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.deficit_value_popup);
        TextView dialogue_text = (TextView) dialog.findViewById(R.id.poupTxt);
        ImageView clodepopup = (ImageView) dialog.findViewById(R.id.closePopup);

        // rate is a Double, so appending "0%" turns 12.0 into "12.00%" and 12.5 into "12.50%".
        dialogue_text.setText(s + " " + new DecimalFormat("##,##,##0").format(savings) + " @ expected returns of " + rate + "0%");
        clodepopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Scrolls back to the inputs before the reset runs its calculation again.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                onReset();
            }
        });
        dialog.show();
    }

    /**
     * Restores the default inputs, field text, labels and slider positions, then recalculates.
     */
    private void onReset() {
        // Set first so the slider updates below do not rewrite the field text just set. The years
        // field is updated only through its own slider listener, which ignores this flag.
        manualInput = true;
        selectedhouseInYear = 20.0;
        selectedCurrentCost = 75 * 100000.0;
        selectedInflation = 7.0;
        selectedSavings = 5 * 100000.0;
        selectedReturns = 12.0;

        currentCostET.setText("7500000");
        existingSavingsET.setText("500000");
        expectedInflactionET.setText("7.00");
        returnRateET.setText("12.00");
        currentCosttxt.setText("₹ 75,00,000");
        existingsavingtxt.setText("₹ 5,00,000");
        inflationtxt.setText("7.00" + "%");
        returntxt.setText("12.00" + "%");

        Utils.setSeekbarProgressAndMaxvalue(50, 20, houseInYearSB);
        Utils.setSeekbarProgressAndMaxvalue(500, 75, currentCostSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, expectedInflactionSB);
        Utils.setSeekbarProgressAndMaxvalue(500, 5, existingSavingsSB);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, returnRateSB);

        calculationAndDrawChart();
    }

    /**
     * Stores Utils.appreciationOfExistingSavings for the full horizon in totalAppreciation, and
     * the same call for horizons 1..yrs in totalAppreciationAL. The percentage is divided by 100,
     * so 12 becomes 0.12, and the savings are passed negated.
     */
    public void calculateAppreciation(Double returns, Double yrs, Double savings) {
        totalAppreciationAL = new ArrayList<Double>();
        totalAppreciation = Utils.appreciationOfExistingSavings(returns / 100, yrs, 0.0, -savings, false);

        // yrs is a Double, so with 20.0 the loop adds 20 entries for years 1 through 20.
        for (int i = 0; i < yrs; i++) {
            totalAppreciationAL.add(Utils.appreciationOfExistingSavings(returns / 100, i + 1, 0.0, -savings, false));
        }
        appreciationTV.setText("₹ " + new DecimalFormat("##,##,##0").format(totalAppreciation));
    }

    /**
     * Same scheme as calculateAppreciation, applied to the current cost at the inflation rate. The
     * result fills totalFutureValue and totalFutureCostAL.
     */
    public void calculateFutureValue(Double inflationRate, Double yrs, Double currentCost) {
        totalFutureCostAL = new ArrayList<Double>();
        totalFutureValue = Utils.appreciationOfExistingSavings(inflationRate / 100, yrs, 0.0, -currentCost, false);

        for (int i = 0; i < yrs; i++) {
            totalFutureCostAL.add(Utils.appreciationOfExistingSavings(inflationRate / 100, i + 1, 0.0, -currentCost, false));
        }
        futureCostTV.setText("₹ " + new DecimalFormat("##,##,##0").format(totalFutureValue));
    }

    /**
     * Must run after both calculateAppreciation and calculateFutureValue with the same yrs,
     * because it reads index i of both lists for every year.
     */
    public void deficitFutureCost(Double yrs) {
        totalDeficitFutureCost = new ArrayList<Double>();
        // A result of zero or less makes calculationAndDrawChart show the savings-suffice dialog
        // instead of the chart.
        deficitFutureCost = totalFutureValue - totalAppreciation;
        for (int i = 0; i < yrs; i++) {
            totalDeficitFutureCost.add(totalFutureCostAL.get(i) - totalAppreciationAL.get(i));
        }
        deficitFutureCostTV.setText("₹ " + new DecimalFormat("##,##,##0").format(deficitFutureCost));
    }

    /**
     * luminvstmntReq is Utils.presentValue of the negated shortfall over yrs years at the annual
     * return. The list holds Utils.futureValue of that lump sum for horizons 1..yrs and feeds the
     * "Lumpsum Investment" line.
     */
    public void lumpsumInvestmentRequired(Double yrs) {
        lumpsumInvstmntReqAL = new ArrayList<Double>();
        lumpsuminvstmntReq = Utils.presentValue(selectedReturns / 100, yrs, 0.0, -deficitFutureCost, false);
        for (int i = 0; i < yrs; i++) {
            lumpsumInvstmntReqAL.add(Utils.futureValue(selectedReturns / 100, i + 1, 0.0, -lumpsuminvstmntReq, false));
        }
        lumpsumInvstmentReqTV.setText("₹ " + new DecimalFormat("##,##,##0").format(lumpsuminvstmntReq));
    }

    /**
     * Monthly terms throughout: a 12% return becomes 0.12 / 12 = 0.01 per month, and 20 years
     * becomes 240 periods.
     */
    public void monthlySipRequired(Double yrs) {
        monthlySipReqAL = new ArrayList<Double>();
        monthlySipReq = Utils.pmt(selectedReturns / 100 / 12.0, yrs * 12, 0.0, -deficitFutureCost, false);
        for (int i = 0; i < yrs; i++) {
            // Year i+1 uses (i+1)*12 months with the negated SIP as payment, so index 0 covers 12
            // months and index 19 covers 240.
            monthlySipReqAL.add(Utils.futureValue(selectedReturns / 100 / 12.0, (i + 1) * 12, -monthlySipReq, 0.0, false));
        }
        sipRequiredTV.setText("₹ " + new DecimalFormat("##,##,##0").format(monthlySipReq));
    }

    /**
     * One point per year, with x the year index from 0 and y the SIP series value narrowed to
     * float by way of its string form.
     */
    private ArrayList<Entry> getLineEntriesData(ArrayList<Entry> entries, Double yrs) {

        for (int i = 0; i < yrs; i++) {
            entries.add(new Entry((float) i, Float.valueOf(monthlySipReqAL.get(i).toString())));
        }
        return entries;
    }

    /**
     * Builds the two line series, SIP in green and lump sum in orange, drawn as smoothed curves
     * without value labels. It also resets the entries fields that the marker view later receives.
     */
    private LineData generateLineData(Double yrs) {
        LineData d = new LineData();
        entries = new ArrayList<>();
        entries2 = new ArrayList<>();
        entries = getLineEntriesData(entries, yrs);
        entries2 = getSecondLineEntriesData(entries2, yrs);
        LineDataSet set = new LineDataSet(entries, "SIP Investment");
        LineDataSet set1 = new LineDataSet(entries2, "Lumpsum Investment");

        set.setLineWidth(2.5f);
        set.setCircleRadius(5f);
        set.setColor(getResources().getColor(R.color.line_chart_green));
        set.setCircleColor(getResources().getColor(R.color.line_chart_green));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(5f);
        set1.setColor(getResources().getColor(R.color.line_chart_orange));
        set1.setCircleColor(getResources().getColor(R.color.line_chart_orange));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawValues(false);

        d.addDataSet(set);
        d.addDataSet(set1);
        return d;
    }

    /**
     * Same as getLineEntriesData but reads lumpsumInvstmntReqAL. It needs one entry per year
     * already present.
     */
    private ArrayList<Entry> getSecondLineEntriesData(ArrayList<Entry> entries2, Double yrs) {

        for (int i = 0; i < yrs; i++) {
            entries2.add(new Entry((float) i, Float.valueOf(lumpsumInvstmntReqAL.get(i).toString())));
        }
        return entries2;
    }

    /**
     * Draws the per-year shortfall as bars under the two investment lines, labels the x axis with
     * calendar years, and installs a marker view that is given the same data.
     */
    public void setDataForChart(Double yrs) {

        ArrayList<BarEntry> values = new ArrayList<>();
        values.clear();
        for (int i = 0; i < yrs; i++) {

            // Each bar is a single-value stack holding that year's shortfall, with the double
            // narrowed to float through its string form.
            float val1 = Float.valueOf(String.valueOf(totalDeficitFutureCost.get(i)));
            values.add(new BarEntry(i, new float[]{val1}));
        }

        BarDataSet set = new BarDataSet(values, "House Cost");
        set.setColors(new int[]{getResources().getColor(R.color.dark_blue)});
        String[] stackLabel = {"House Cost"};
        set.setStackLabels(stackLabel);

        BarData d = new BarData(set);
        // Narrow bars leave room for the line points at the same x positions.
        d.setBarWidth(0.3f);
        d.setDrawValues(false);

        CombinedData data = new CombinedData();
        // The line data is generated first so entries and entries2 are refreshed before
        // CustomMarkerView is built below.
        data.setData(generateLineData(yrs));
        data.setData(d);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setStartAtZero(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Sets the left axis minimum to 10000 with a step of 10000.
        leftAxis.setAxisMinimum(10000);
        leftAxis.setGranularity(10000);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(20f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);

        // Index i is labelled with the current year plus i. For example, with current year Y and
        // 20 years, the labels run from Y to Y+19. The month name goes to the marker view.
        Date date = new Date();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMMM"); // full month name
        SimpleDateFormat simpleDateformat2 = new SimpleDateFormat("yyyy");
        String month = simpleDateformat.format(date);
        int year = Integer.parseInt(simpleDateformat2.format(date));
        System.out.println("date-----:" + month);
        final ArrayList<String> xAxes = new ArrayList<>();
        for (int i = 0; i < yrs; i++) {
            xAxes.add(i, String.valueOf(year + i));
        }

        // Maps an axis value to its label by truncating to an index. An index outside the label
        // list throws, which is caught, and null is returned.
        mChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int n = (int) value;
                try {
                    return xAxes.get(n);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

            }
        });
        mChart.setData(data);
        // Padding both ends by 0.35 keeps the first and last bars, each 0.3 wide, fully inside the
        // axis.
        mChart.getXAxis().setAxisMaximum(data.getXMax() + 0.35f);
        mChart.getXAxis().setAxisMinimum(data.getXMin() - 0.35f);
        mChart.getDescription().setEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.invalidate();
        // Passes the bar values, both line series, the year labels and the month to
        // CustomMarkerView for the tap highlight enabled above.
        CustomMarkerView mv = new CustomMarkerView(getApplicationContext(),
                R.layout.custom_marker_view, values, entries, entries2, xAxes, false, "houseplanner", true, month, mChart);
        mChart.setMarker(mv);
    }

    /**
     * The "today" figures use the same present-value and monthly-payment formulas as the lump-sum
     * and SIP results. Each delayed start of 1, 3 or 5 years shortens the horizon by that many
     * years.
     */
    public void calculationForStartInvestmentAspects(Double yrs) {

        ifInvstmntStartTodayLump = Utils.presentValue(selectedReturns / 100, yrs, 0.0, -deficitFutureCost, false);
        ifInvstmntStartTodaySIP = Utils.pmt(selectedReturns / 100 / 12.0, yrs * 12, 0.0, -deficitFutureCost, false);
        invstmntStartTodayLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartTodayLump));
        invstmntStartTodaySIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartTodaySIP));

        // A delay is shown only when the horizon is longer than it. For example, with yrs 3, the
        // 1-year case uses 2 years while the 3- and 5-year cases show "NA". Fields behind an "NA"
        // keep their earlier values.
        if (yrs > 1) {
            ifInvstmntStartBy1YrLump = Utils.presentValue(selectedReturns / 100, yrs - 1, 0.0, -deficitFutureCost, false);
            ifInvstmntStartBy1YrSIP = Utils.pmt(selectedReturns / 100 / 12.0, (yrs - 1) * 12, 0.0, -deficitFutureCost, false);
            invstmntStart1YearLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrLump));
            invstmntStart1YearSIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrSIP));
        } else {
            invstmntStart1YearLumpTV.setText("NA");
            invstmntStart1YearSIPTV.setText("NA");
        }
        if (yrs > 3) {
            ifInvstmntStartBy3YrLump = Utils.presentValue(selectedReturns / 100, yrs - 3, 0.0, -deficitFutureCost, false);
            ifInvstmntStartBy3YrSIP = Utils.pmt(selectedReturns / 100 / 12.0, (yrs - 3) * 12, 0.0, -deficitFutureCost, false);
            invstmntStart3YearLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrLump));
            invstmntStart3yearSIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrSIP));

        } else {
            invstmntStart3YearLumpTV.setText("NA");
            invstmntStart3yearSIPTV.setText("NA");
        }
        if (yrs > 5) {
            ifInvstmntStartBy5YrLump = Utils.presentValue(selectedReturns / 100, yrs - 5, 0.0, -deficitFutureCost, false);
            ifInvstmntStartBy5YrSIP = Utils.pmt(selectedReturns / 100 / 12.0, (yrs - 5) * 12, 0.0, -deficitFutureCost, false);
            invstmntStart5YearLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrLump));
            invstmntStart5YearSIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrSIP));
        } else {
            invstmntStart5YearLumpTV.setText("NA");
            invstmntStart5YearSIPTV.setText("NA");
        }
    }

    /**
     * Checks houseInyearET when Calculate is pressed. It returns false, focuses the field and lets
     * Utils.setMinMaxValue adjust the slider and field when the years fall outside 1..50.
     */
    public boolean houseInYrsETConditions() {
        boolean isValid = true;
        manualInput = true;
        String amount;
        int value = 0;
        amount = houseInyearET.getText().toString();
        try {
            // On a parse failure value stays 0, so the range check fails, and amount becomes "1"
            // so Double.valueOf below still succeeds.
            value = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            amount = "1";
        }
        if (value < 1 || value > 50) {
            Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Year entered has to be between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(value, 1, 50, 50, houseInYearSB, houseInyearET);
            isValid = false;
            houseInyearET.requestFocus();
        } else {
            // The years slider listener ignores manualInput, so this call rewrites houseInyearET
            // with the same whole number.
            houseInYearSB.setProgress(value);
        }
        selectedhouseInYear = Double.valueOf(amount);
        houseInYeartxt.setText(amount);
        return isValid;
    }

    /**
     * Same check as the cost key listener (1,00,000 to 5,00,00,000), but it also reports validity
     * and focuses the field on failure.
     */
    public boolean currentCostETCondition() {
        boolean isValid = true;
        manualInput = true;
        String amount;
        int value = 0;
        amount = currentCostET.getText().toString().replace(",", "");
        try {
            // A ParseException leaves value 0, so the method reports invalid and amount falls back
            // to 1,00,000.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
            amount = "100000";
        }
        if (value < 100000 || value > 50000000) {
            Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Values entered has to be between 1,00,000 and 5Cr.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(value, 100000, 50000000, 500, currentCostSB, currentCostET);
            currentCostET.requestFocus();
            isValid = false;
        } else {
            currentCostSB.setProgress((value / 100000));
        }
        // Uses amount, the comma-stripped text or the fallback, not the clamped value.
        currentCosttxt.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
        selectedCurrentCost = Double.valueOf(amount);
        return isValid;
    }

    /**
     * Validates inflation by its whole part, so "7.9" counts as 7 and "18.5" as 18, and both pass
     * the 1..18 check.
     */
    public boolean expectedInflationCondition() {
        boolean isValid = true;
        manualInput = true;
        String amount;
        int value = 0;
        amount = expectedInflactionET.getText().toString();

        try {
            // Empty or non-numeric text throws ParseException. It is caught, value stays 0, and
            // the check then fails.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value < 1 || value > 18) {
            Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Returns entered has to be between 1 and 18.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 1, 18, 18, expectedInflactionSB, expectedInflactionET);
            expectedInflactionET.requestFocus();
            isValid = false;
        } else {
            expectedInflactionSB.setProgress(value);
        }
        // When the text is not a valid double, the label still shows it but selectedInflation
        // keeps its previous value.
        try {
            inflationtxt.setText(amount + "%");
            selectedInflation = Double.valueOf(amount);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isValid;
    }

    /**
     * Runs two separate checks: savings above the cost field, which resets the field to 5,00,000,
     * and savings above 5,00,00,000. Either one makes the method return false.
     */
    public boolean SavingsETCondition() {
        boolean isValid = true;
        manualInput = true;
        String amount;
        int value = 0;
        amount = existingSavingsET.getText().toString().replace(",", "");

        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reads the cost field again with Integer.parseInt after removing commas, so it compares
        // against the text the cost check just handled.
        if (value > Integer.parseInt(currentCostET.getText().toString().replace(",", ""))) {
            Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Your Dream House cost can be achieved using your existing savings.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setSeekbarProgressAndMaxvalue(500, 1, existingSavingsSB);
            existingSavingsET.setText("5,00,000");
            isValid = false;
            existingSavingsET.requestFocus();
        }

        // Uses the originally parsed value, so a reset made by the check above does not change
        // this comparison.
        if (value > 50000000) {
            Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Values entered has to be between 0 and 5Cr", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(value, 0, 50000000, 500, existingSavingsSB, existingSavingsET);
            isValid = false;
            existingSavingsET.requestFocus();
        } else {
            // In range, the slider moves to the savings divided by 1,00,000, using integer
            // division.
            existingSavingsSB.setProgress((value / 100000));
        }
        // Empty text makes Float.parseFloat throw. It is caught, and the label and selectedSavings
        // keep their earlier values.
        try {
            existingsavingtxt.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
            selectedSavings = Double.valueOf(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isValid;
    }

    /**
     * Validates the return rate by its whole part against 1..50. When the text is a valid double,
     * selectedReturns gets the typed value including any fraction.
     */
    public boolean returnETCondition() {
        boolean isValid = true;
        manualInput = true;
        String amount;
        int value = 0;
        amount = returnRateET.getText().toString();

        try {
            // A ParseException leaves value 0, so empty or non-numeric text fails the range check.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (value < 1 || value > 50) {
            Utils.showConfirmDialogAutoHide(HousePlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setMinMaxValue(value, 1, 50, 50, returnRateSB, returnRateET);
            isValid = false;
            returnRateET.requestFocus();
        } else {
            returnRateSB.setProgress(value);
        }
        // Adds ".00" to the label only for text without a decimal point. A NumberFormatException
        // from Double.valueOf leaves selectedReturns unchanged.
        try {
            if (!amount.contains(".")) {
                returntxt.setText(amount + ".00" + "%");
            } else {
                returntxt.setText(amount + "%");
            }
            selectedReturns = Double.valueOf(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return isValid;
    }
}
