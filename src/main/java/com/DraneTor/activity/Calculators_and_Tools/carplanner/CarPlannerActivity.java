/*
 * Car savings planner screen. Five inputs (years until purchase, today's car cost, inflation,
 * existing savings, expected return) each have a seek bar and a text field, kept in step by
 * listeners and copied into the selected* fields. The calculate button validates all five, then
 * calculationAndDrawChart runs a fixed chain: grow the savings and the car cost year by year, take
 * the gap, and derive a one-time and a monthly investment to close it, including for delayed
 * starts. A positive gap is drawn as bars with two investment lines; otherwise a popup replaces
 * the chart and closing it resets the inputs. The share menu item captures the layout as an image
 * once storage permission is recorded as granted.
 */
package com.DraneTor.activity.Calculators_and_Tools.carplanner;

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
 * Also acts as the click listener for the reset and calculate buttons; findviewByid wires both to
 * this activity.
 */
public class CarPlannerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Text fields hold the values as plain strings. Seek bar listeners overwrite them, and the
     * ...Conditions methods parse them back when calculate is pressed.
     */
    EditText buyCarInYrsET, currentCostET, expectedEnflactionET, existingSavingET, returnRateET;
    LinearLayout mainLayoutID;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * The years, inflation and return bars map one step to one unit. The cost and savings bars map
     * one step to 100000, so their maximum of 150 stands for 15,000,000.
     */
    SeekBar buyCarinYrsSB, currentCostSB, seekBarExpectedInflaction, seekBarSavings, seekBarReturns;
    /**
     * Display labels beside each input; they show formatted copies of the field values, with a
     * currency sign or a percent suffix.
     */
    TextView buyCarinYrsTV, currentCostTV, expectedInflactionTV, savingsTV, returnTV;
    MenuItem searchItem;

    /**
     * Result labels for starting the investment now, or after 1, 3 or 5 years; a delayed slot
     * shows "NA" when the horizon is not longer than the delay.
     */
    TextView invstmntStartTodayLumpTV, invstmntStartTodaySIPTV,
            invstmntStart1YearLumpTV, invstmntStart1YearSIPTV,
            invstmntStart3YearLumpTV, invstmntStart3yearSIPTV,
            invstmntStart5YearLumpTV, invstmntStart5YearSIPTV;

    /**
     * Summary labels for future cost, grown savings, the gap, and the lump sum and monthly amount
     * needed to close it.
     */
    TextView futureCostTV, appreciationTV, deficitFutureCostTV, lumpsumInvstmentReqTV, sipRequiredTV;
    Toolbar toolbar;
    Button btnReset, btnCalculate;
    ScrollView scrollView;
    /**
     * Set true on every typed entry, validation and reset, and false when a bar is touched. While
     * true, the cost, inflation, savings and return bar listeners ignore progress changes, so a
     * setProgress call made from code does not overwrite typed text.
     */
    Boolean manualInput = false;
    /**
     * Working inputs read by the calculation chain. The starting values of 4 years, 600000 cost,
     * 7% inflation, 150000 savings and 12% return are the same ones onReset restores. The later
     * Doubles hold the most recent results written by the calculation methods.
     */
    Double selectedBuyCarsInYrs = 4.0, selectedCurrentCost = 600000.0, selectedExpectedInflation = 7.0, selectedSavings = 150000.0, selectedReturns = 12.0,
            totalAppreciation = 0.0, diffAgeForEducation = 10.0, rate = 12.0, yrsToGetMarried = 20.0, totalExistingSavings = 250000.0,
            inflationRate = 7.0, marrigeCost = 1000000.0, totalFutureValue = 0.0, deficitFutureCost = 0.0,
            lumpsuminvstmntReq = 0.0, monthlySipReq = 0.0, ifInvstmntStartTodayLump = 0.0, ifInvstmntStartTodaySIP = 0.0,
            ifInvstmntStartBy1YrLump = 0.0, ifInvstmntStartBy1YrSIP = 0.0, ifInvstmntStartBy3YrLump = 0.0, ifInvstmntStartBy3YrSIP = 0.0,
            ifInvstmntStartBy5YrLump = 0.0, ifInvstmntStartBy5YrSIP = 0.0;
    /**
     * Line points for the SIP and lump sum series. They are kept as fields so the marker view
     * receives the same lists that the chart draws.
     */
    ArrayList<Entry> entries, entries2;
    /**
     * Per-year series rebuilt on every calculation; index i holds the value after i+1 years, so
     * each has one entry per year of the horizon.
     */
    ArrayList<Double> totalAppreciationAL, totalFutureCostAL, totalDeficitFutureCost, lumpsumInvstmntReqAL, monthlySipReqAL;
    private CombinedChart mChart;
    /**
     * Locale-default parser. parse reads the leading number and stops at the first character it
     * cannot use, so "12abc" gives 12; text that does not start with a number, such as an empty
     * field, throws ParseException.
     */
    private NumberFormat nf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_planner);

        // Must be created before any listener or validator calls nf.parse.
        nf = NumberFormat.getInstance();
        // Both setup calls must run before the seek bars are touched, because findviewByid is what
        // assigns those fields.
        setUpToolBar();
        findviewByid();
        // Each call passes a bar maximum and a starting step that match the defaults: 4 years, 6 ×
        // 100000 = 600000 cost, 7% inflation and 12% return.
        Utils.setSeekbarProgressAndMaxvalue(25, 4, buyCarinYrsSB);
        Utils.setSeekbarProgressAndMaxvalue(150, 6, currentCostSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, seekBarExpectedInflaction);
        Utils.setSeekbarProgressAndMaxvalue(150, 1, seekBarSavings);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, seekBarReturns);
        // Runs the calculation once with the defaults, so the results and the chart are filled as
        // soon as the screen opens.
        calculationAndDrawChart();

        // This listener does not check manualInput, so a setProgress call made from code also
        // rewrites the years field and selectedBuyCarsInYrs.
        buyCarinYrsSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            String amount;
            int progressChangedValue = 0;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Step 0 is shown as 1, so a horizon of zero years is never offered.
                if (progress < 1) {
                    buyCarInYrsET.setText("1");
                } else {
                    buyCarInYrsET.setText(String.valueOf(progress));
                }
                buyCarinYrsTV.setText(buyCarInYrsET.getText().toString());
                // Moving a bar only updates the inputs; nothing is recalculated until calculate or
                // reset runs calculationAndDrawChart.
                selectedBuyCarsInYrs = Double.valueOf(buyCarInYrsET.getText().toString());

            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {



            }

        });

        currentCostSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            String amount;
            int progressChangedValue = 0;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Skipped after typed input. Otherwise, typing 650000 sets progress 650000 /
                // 100000 = 6, and this branch would replace the text with 600000.
                if (!manualInput) {

                    if (progress < 1) {
                        currentCostET.setText("100000");
                    } else {
                        // Step 6 becomes "600000". The field keeps the unformatted digits so later
                        // parseInt and Double.valueOf calls can read it.
                        amount = String.valueOf(progress * 100000);
                        currentCostET.setText(amount);
                    }
                    // Java's DecimalFormat applies only the last grouping interval of a pattern,
                    // so this groups in threes: 600000 prints as 600,000.
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    currentCostTV.setText("\u20B9 " + formatter.format(Float.parseFloat(currentCostET.getText().toString())));
                    selectedCurrentCost = Double.valueOf(currentCostET.getText().toString());

                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching a bar hands control back to the bar, so its later progress changes
                // update the field again.
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBarExpectedInflaction.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            String amount = "0";

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (!manualInput) {

                    // Step 0 is shown as the 1% minimum.
                    if (progress < 1) {
                        expectedEnflactionET.setText("1.00");
                    } else {
                        amount = String.valueOf(progress);
                        // Step 7 becomes "7.00", the same two-decimal form that the typed path
                        // produces.
                        expectedEnflactionET.setText(amount + ".00");
                    }

                    expectedInflactionTV.setText(expectedEnflactionET.getText().toString() + "%");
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
            String amount = "0";

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    // The savings bar is the only one whose step 0 means a real value, here zero
                    // savings.
                    if (progress < 1) {
                        amount = "0";
                        existingSavingET.setText("0");
                    } else {
                        // Step 2 becomes "200000".
                        amount = String.valueOf(progress * 100000);
                        existingSavingET.setText(amount);
                    }
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    savingsTV.setText("\u20B9 " + formatter.format(Float.parseFloat(existingSavingET.getText().toString())));
                    selectedSavings = Double.valueOf(amount);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            // Runs after the finger lifts, so the comparison uses the final bar position. A notice
            // is shown when the savings reach the car cost, for example 600000 against 600000; no
            // values are changed here.
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The cost field must hold a plain integer string for parseInt; the cost bar and
                // the typed paths store it without grouping.
                if (Integer.parseInt(amount) >= Integer.parseInt(currentCostET.getText().toString().replace(",", ""))) {
                    Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Your Dream Car\u2019s cost can be achieved using your existing savings.", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }
        });

        seekBarReturns.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount = "0";

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress < 1) {
                        returnRateET.setText("1.00");
                    } else {
                        amount = String.valueOf(progress);
                        returnRateET.setText(amount + ".00");
                    }
                    // The percent label shows the field text, so step 12 reads "12.00%".
                    selectedReturns = Double.valueOf(amount);
                    returnTV.setText(returnRateET.getText().toString() + "%");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Key listeners: pressing Enter in a field validates the typed value and pushes it to the
        // bar, the label and the matching selected field. The other four listeners follow the same
        // pattern.
        buyCarInYrsET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled. Every other key returns false so normal
                // typing proceeds.
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Set before setProgress so the guarded bar listeners leave the typed text
                    // alone.
                    manualInput = true;
                    amount = buyCarInYrsET.getText().toString().replace(",", "");
                    try {
                        // value is a field of this listener, so when parsing fails it keeps the
                        // number from the previous Enter press.
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Values from 1 to 25 map one-to-one onto the years bar.
                    if (value >= 1 && value <= 25) {
                        buyCarinYrsSB.setProgress(value);
                    } else {
                        Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Year entered has to between 1 and 25.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        // Out-of-range input is handed to Utils.setMinMaxValue with the 1–25
                        // bounds and the bar maximum of 25.
                        Utils.setMinMaxValue(value, 1, 25, 25, buyCarinYrsSB, buyCarInYrsET);
                    }

                    try {
                        selectedBuyCarsInYrs = Double.valueOf(amount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    buyCarinYrsTV.setText(amount);
                    // Hides the soft keyboard once the value is accepted.
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(buyCarInYrsET.getWindowToken(), 0);
                    }
                    // Consumes the Enter press so the field does not act on it further.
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
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    // Grouping commas are stripped first, so "6,50,000" is read as 650000.
                    amount = currentCostET.getText().toString().replace(",", "");
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A failed parse counts as 0, which always falls into the out-of-range
                        // branch.
                        value = 0;
                    }
                    // The valid range is 100000 to 15000000, which matches bar steps 1 to 150. For
                    // example, 650000 moves the bar to step 6.
                    if (value >= 100000 && value <= 15000000) {
                        currentCostSB.setProgress(value / 100000);
                    } else {
                        Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Amount entered has to between 1,00,000 and 1.5Cr.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue(value, 100000, 15000000, 150, currentCostSB, currentCostET);
                    }
                    // Read again because setMinMaxValue may have replaced the text.
                    amount = currentCostET.getText().toString().replace(",", "");
                    DecimalFormat formatter = new DecimalFormat("##,##,##0");
                    // Float.parseFloat throws on text with letters; the formatting assumes a
                    // digits-only field here.
                    currentCostTV.setText("\u20B9 " + formatter.format(Float.parseFloat(amount)));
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
            // parsed and value are listener fields, so an empty entry leaves them at their
            // previous values instead of resetting them.
            double parsed;
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = expectedEnflactionET.getText().toString();
                    try {
                        if (!amount.equalsIgnoreCase("")) {
                            parsed = Double.parseDouble(amount);
                            value = (int) parsed;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Out-of-range input is snapped straight to the nearest bound. The bar is
                    // moved to 0 or 18, and its listener ignores the move because manualInput is
                    // true.
                    if (parsed < 1 || parsed > 18) {
                        Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Returns entered has to be between 1 and 18.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        if (parsed < 1) {
                            seekBarExpectedInflaction.setProgress(0);
                            expectedEnflactionET.setText("1.00");
                        } else {
                            seekBarExpectedInflaction.setProgress(18);
                            expectedEnflactionET.setText("18.00");
                        }

                        expectedInflactionTV.setText(expectedEnflactionET.getText().toString() + "%");
                    } else {
                        seekBarExpectedInflaction.setProgress(value);
                        // "#.##" keeps up to two decimals and drops a zero fraction. 7 formats as
                        // "7" and gets ".00" appended; 7.5 stays "7.5"; 7.456 rounds to "7.46".
                        final DecimalFormat df = new DecimalFormat("#.##");
                        if (!df.format(parsed).contains(".")) {
                            expectedEnflactionET.setText(df.format(parsed) + ".00");
                        } else {
                            expectedEnflactionET.setText(df.format(parsed));
                        }
                        expectedInflactionTV.setText(expectedEnflactionET.getText().toString() + "%");

                    }
                    // The selected rate is read back from the normalised text, so it always
                    // matches what is displayed.
                    amount = expectedEnflactionET.getText().toString();
                    selectedExpectedInflation = Double.valueOf(amount);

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

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = existingSavingET.getText().toString();
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Savings at or above the car cost trigger the notice. The savings are then
                    // reset to 100000, and the bar returns to step 1 to match.
                    if (value >= Integer.parseInt(currentCostET.getText().toString().replace(",", ""))) {
                        Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Your Dream Car\u2019s cost can be achieved using your existing savings.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        Utils.setSeekbarProgressAndMaxvalue(150, 1, seekBarSavings);
                        existingSavingET.setText("100000");

                    } else if (value >= 0 && value <= 15000000) {
                        try {
                            DecimalFormat formatter = new DecimalFormat("##,##,##0");
                            // The label and selectedSavings are updated only in this in-range
                            // branch.
                            savingsTV.setText("\u20B9 " + (formatter.format(Float.parseFloat(amount))));
                            selectedSavings = Double.valueOf(amount);
                            // Integer division, so 250000 moves the bar to step 2.
                            seekBarSavings.setProgress(value / 100000);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Values entered has to be between 0 and 2.5Cr", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        // Values outside 0–15000000 go to setMinMaxValue with bar maximum 150.
                        Utils.setMinMaxValue(value, 0, 15000000, 150, seekBarSavings, existingSavingET);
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
            double parsed;
            int value = 0;
            String amount = "0";

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = returnRateET.getText().toString();
                    try {
                        if (!amount.equalsIgnoreCase("")) {
                            parsed = Double.parseDouble(amount);
                            value = (int) parsed;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Returns are accepted from 1 to 50, matching the bar range.
                    if (parsed < 1 || parsed > 50) {
                        Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        if (parsed < 1) {
                            // The lower bound uses bar step 0 and the text "1.00", as the returns
                            // bar listener does for step 0.
                            seekBarReturns.setProgress(0);
                            returnRateET.setText("1.00");
                        } else {
                            seekBarReturns.setProgress(50);
                            returnRateET.setText("50.00");
                        }

                        returnTV.setText(returnRateET.getText().toString() + "%");
                    } else {
                        seekBarReturns.setProgress(value);
                        final DecimalFormat df = new DecimalFormat("#.##");
                        if (!df.format(parsed).contains(".")) {
                            returnRateET.setText(df.format(parsed) + ".00");
                        } else {
                            returnRateET.setText(df.format(parsed));
                        }

                        returnTV.setText(returnRateET.getText().toString() + "%");
                        // selectedReturns changes only in this in-range branch; out-of-range input
                        // changes the text, the bar and the label but leaves the rate used by the
                        // calculation unchanged.
                        amount = returnRateET.getText().toString();
                        selectedReturns = Double.valueOf(amount);
                    }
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
     * Binds the layout views and sets up the preferences editor that isStoragePermissionGranted
     * writes through. It also applies the bar dividers and registers this activity for both
     * buttons; it has to run before anything reads these fields.
     */
    public void findviewByid() {
        // The editor is kept as a field and reused for every permission flag write.
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();
        mChart = (CombinedChart) findViewById(R.id.barchart);
        buyCarInYrsET = (EditText) findViewById(R.id.buycarinyrsET);
        currentCostET = (EditText) findViewById(R.id.currentcostET);
        expectedEnflactionET = (EditText) findViewById(R.id.inflactionET);
        existingSavingET = (EditText) findViewById(R.id.existingsavings);
        returnRateET = (EditText) findViewById(R.id.returnET);
        mainLayoutID = (LinearLayout) findViewById(R.id.main_layout);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        buyCarinYrsSB = (SeekBar) findViewById(R.id.seekBarTime);
        // Each bar gets a divider overlay from Utils.setProgressDivider, with the count passed as
        // the last argument.
        Utils.setProgressDivider(CarPlannerActivity.this, buyCarinYrsSB, 5);
        currentCostSB = (SeekBar) findViewById(R.id.currentcostSB);
        Utils.setProgressDivider(CarPlannerActivity.this, currentCostSB, 5);
        seekBarExpectedInflaction = (SeekBar) findViewById(R.id.seekBarInflaction);
        Utils.setProgressDivider(CarPlannerActivity.this, seekBarExpectedInflaction, 6);
        seekBarSavings = (SeekBar) findViewById(R.id.seekBarExistingSavings);
        Utils.setProgressDivider(CarPlannerActivity.this, seekBarSavings, 5);
        seekBarReturns = (SeekBar) findViewById(R.id.seekBarInterest);
        Utils.setProgressDivider(CarPlannerActivity.this, seekBarReturns, 5);

        buyCarinYrsTV = (TextView) findViewById(R.id.yearsTxt);
        currentCostTV = (TextView) findViewById(R.id.currentCost);
        expectedInflactionTV = (TextView) findViewById(R.id.inflationTxt);
        savingsTV = (TextView) findViewById(R.id.savingsTxt);
        returnTV = (TextView) findViewById(R.id.returnTxt);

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
        // Smooth scrolling makes the fullScroll call after the popup closes animate instead of
        // jumping.
        scrollView.setSmoothScrollingEnabled(true);
        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        buyCarInYrsET.clearFocus();
        currentCostET.clearFocus();
        expectedEnflactionET.clearFocus();
        existingSavingET.clearFocus();
        returnRateET.clearFocus();
    }

    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Car Planner");
            toolbar.setLogo(R.drawable.car_header);
            setSupportActionBar(toolbar);

            // The navigation icon behaves like the system back action.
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
        // The share item reuses the shared calculators menu.
        searchItem = menu.findItem(R.id.action_share);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The permission result is written to the "StoragePermission" preference and then
                // read back. When permission still has to be requested, the flag is false, so that
                // tap takes no screenshot.
                isStoragePermissionGranted();
                if (preferences.getBoolean("StoragePermission", false)) {
                    Utils.screenShotCal(CarPlannerActivity.this, mainLayoutID);
                }
                // Returning false leaves the click unconsumed, so normal menu item handling still
                // runs.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /*Onclick Listners*/

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_reset:
                onReset();
                break;

            case R.id.btn_calculate:

                // The && chain short-circuits: the first invalid field stops evaluation, so later
                // fields are neither checked nor copied into their selected values on that press.
                if (butCarInYrsETConditions() && currentCostETConditions() && inflationETConditions() && savingsETConditions() && returnETConditions()) {
                    calculationAndDrawChart();
                }
                break;
            default:
                break;
        }
    }


    /**
     * The order below matters. The appreciation and future-cost steps fill the totals and per-year
     * lists that deficitFutureCost reads, and every later step reads deficitFutureCost.
     */
    public void calculationAndDrawChart() {
        //1.calculations regarding Appreciation of existing savings

        calculateAppreciation(selectedReturns, selectedBuyCarsInYrs, selectedSavings);

        //Calculating the Expected cost of car

        calculateFutureValue(selectedExpectedInflation, selectedBuyCarsInYrs, selectedCurrentCost);

        // deficit between Future cost and appreciation

        deficitFutureCost(selectedBuyCarsInYrs);

        // Lumpsum Investment required of car
        lumpsumInvestmentRequired(selectedBuyCarsInYrs);
        // Monthly sip required for car
        monthlySipRequired(selectedBuyCarsInYrs);

        //Calculating investments if started at different year points
        calculationForStartInvestmentAspects(selectedBuyCarsInYrs);
        try {
            // Labels are refreshed from the selected values, so they show exactly what the
            // calculation used.
            DecimalFormat formatter = new DecimalFormat("##,##,##0");
            currentCostTV.setText("\u20B9 " + formatter.format(selectedCurrentCost));
            savingsTV.setText("\u20B9 " + formatter.format(selectedSavings));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A gap of zero or less means the grown savings cover the future cost. The popup is shown
        // instead of the chart, and the chart keeps whatever data it had before.
        if (deficitFutureCost <= 0) {
            showDialogWithCrossIcon(CarPlannerActivity.this, scrollView, selectedSavings, selectedReturns, "Your Dream Car’s cost can be achieved using appreciated value of  your existing savings");
        } else {
            setDataForChart(selectedBuyCarsInYrs);
        }

    }

    /**
     * Builds a modal message popup whose close icon also scrolls to the top and resets all inputs.
     */
    public void showDialogWithCrossIcon(final Activity activity, final ScrollView scrollView, Double lumpsumAmount, Double returns, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap cannot dismiss it; only the close icon does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.deficit_value_popup);
        TextView txtMsg = (TextView) dialog.findViewById(R.id.poupTxt);
        ImageView close = (ImageView) dialog.findViewById(R.id.closePopup);
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        // Appending 0 to the Double text gives two decimals for whole rates: 12.0 becomes "12.0" +
        // "0" = "12.00".
        txtMsg.setText(message+" "+formatter.format(lumpsumAmount) + " @ expected returns of " + returns.toString()+0+ "%");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Scroll to the top
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                // Reset also reruns the calculation with the default inputs.
                onReset();
            }
        });
        dialog.show();
    }

    /**
     * Restores the default inputs, fields, labels and bars, then recalculates.
     */
    private void onReset() {
        // Set first so the guarded bar listeners do not rewrite the text fields while the bars are
        // reset; the years bar listener still updates its own field.
        manualInput = true;
        selectedBuyCarsInYrs = 4.0;
        selectedCurrentCost = 600000.0;
        selectedExpectedInflation = 7.0;
        selectedSavings = 150000.0;
        selectedReturns = 12.0;
        existingSavingET.setText("150000");
        currentCostET.setText("600000");
        expectedEnflactionET.setText("7.00");
        returnRateET.setText("12.00");
        expectedInflactionTV.setText("7.00%");
        returnTV.setText("12.00%");
        Utils.setSeekbarProgressAndMaxvalue(25, 4, buyCarinYrsSB);
        Utils.setSeekbarProgressAndMaxvalue(150, 6, currentCostSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, seekBarExpectedInflaction);
        Utils.setSeekbarProgressAndMaxvalue(150, 1, seekBarSavings);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, seekBarReturns);
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        currentCostTV.setText("\u20B9 " + formatter.format(selectedCurrentCost));
        savingsTV.setText("\u20B9 " + formatter.format(selectedSavings));
        calculationAndDrawChart();

    }

    // 1.calculations regarding Appreciation of existing savings
    public void calculateAppreciation(Double returns, Double years, Double  lumpsumSavings) {

        totalAppreciationAL = new ArrayList<Double>();
        // Called with the return as a fraction (12 becomes 0.12), the year count, 0 and the
        // negated savings. The per-year loop repeats the same call.
        totalAppreciation = Utils.appreciationOfExistingSavings(returns/100, years, 0, -lumpsumSavings, false);
        // A Double bound still counts whole years: years 4.0 runs i = 0..3 for values after years
        // 1..4. The last entry equals totalAppreciation.
        for (int i = 0; i < years; i++) {
            totalAppreciationAL.add(Utils.appreciationOfExistingSavings(returns / 100, i + 1, 0, -lumpsumSavings, false));
        }

        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        appreciationTV.setText("\u20B9 " + formatter.format(totalAppreciation));

    }

    public void calculateFutureValue(Double inflation, Double years, Double selectedCurrentCost) {

        totalFutureCostAL = new ArrayList<Double>();
        // Same helper as the savings growth, but driven by the inflation rate and today's car
        // cost.
        totalFutureValue = Utils.appreciationOfExistingSavings(inflation / 100, years, 0, -selectedCurrentCost, false);

        for (int i = 0; i < years; i++) {
            totalFutureCostAL.add(Utils.appreciationOfExistingSavings(inflation / 100, i + 1, 0, -selectedCurrentCost, false));
        }

        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        futureCostTV.setText("\u20B9 " + formatter.format(totalFutureValue));
    }

    public void deficitFutureCost(Double years) {

        totalDeficitFutureCost = new ArrayList<Double>();
        // A positive gap is what the investment figures must cover; zero or less sends
        // calculationAndDrawChart to the popup.
        deficitFutureCost = totalFutureValue - totalAppreciation;

        // Needs both lists to have at least `years` entries. That holds because both were rebuilt
        // with the same years value earlier in the same pass.
        for (int m = 0; m < years; m++) {
            totalDeficitFutureCost.add(totalFutureCostAL.get(m) - totalAppreciationAL.get(m));
        }
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        deficitFutureCostTV.setText("\u20B9 " + formatter.format(deficitFutureCost));
    }


    public void lumpsumInvestmentRequired(Double years) {
        lumpsumInvstmntReqAL = new ArrayList<Double>();
        // Lump sum needed today, from Utils.presentValue on the whole gap at the expected return
        // over the full horizon.
        lumpsuminvstmntReq = Utils.presentValue(selectedReturns/100, years, 0, -deficitFutureCost, false);

        for(int i=0; i<years; i++){
            // Tracks that lump sum's growth at the end of each year i+1, which becomes the orange
            // line.
            lumpsumInvstmntReqAL.add(Utils.futureValue(selectedReturns/100, i+1, 0, -lumpsuminvstmntReq, false));

        }
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        lumpsumInvstmentReqTV.setText("\u20B9 " + formatter.format(lumpsuminvstmntReq));
    }

    public void monthlySipRequired(Double years){

        monthlySipReqAL = new ArrayList<Double>();
        // Monthly figures use a monthly rate and a month count. At 12% over 4 years that is 0.12 /
        // 12 = 0.01 per month across 4 × 12 = 48 payments.
        monthlySipReq = Utils.pmt((selectedReturns/100)/12, years*12, 0, -deficitFutureCost, false);

        for(int i=0; i<years; i++){
            // Value the SIP has built up after 12, 24, 36 … months; the payment is passed negated
            // with a starting value of 0.
            monthlySipReqAL.add(Utils.futureValue((selectedReturns/100)/12, (i+1)*12, -monthlySipReq, 0, false));
        }
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        sipRequiredTV.setText("\u20B9 " + formatter.format(monthlySipReq));
    }

    private ArrayList<Entry> getLineEntriesData(ArrayList<Entry> entries, Double years) {

        // x is the year index from 0. Each Double goes through its string form into a Float for
        // the chart entry.
        for (int i = 0; i < years; i++)
            entries.add(new Entry(i, Float.valueOf(monthlySipReqAL.get(i).toString())));
        return entries;
    }

    /**
     * Builds both line series from the per-year lists; this must run after
     * lumpsumInvestmentRequired and monthlySipRequired have filled them.
     */
    private LineData generateLineData(Double years) {
        LineData d = new LineData();
        entries = new ArrayList<Entry>();
        entries2 = new ArrayList<Entry>();
        entries = getLineEntriesData(entries, years);
        entries2 = getSecondLineEntriesData(entries2, years);
        // The labels become the chart legend entries.
        LineDataSet curLineDataSetMaturity = new LineDataSet(entries, "SIP Investment");
        LineDataSet curLineDataSetMaturity2 = new LineDataSet(entries2, "Lumpsum Investment");


        curLineDataSetMaturity.setLineWidth(2.5f);
        curLineDataSetMaturity.setCircleRadius(5f);
        curLineDataSetMaturity.setColor(getResources().getColor(R.color.line_chart_green));
        curLineDataSetMaturity.setCircleColor(getResources().getColor(R.color.line_chart_green));
        // Cubic Bézier mode draws smooth curves through the yearly points.
        curLineDataSetMaturity.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        curLineDataSetMaturity.setDrawValues(false);

        curLineDataSetMaturity2.setLineWidth(2.5f);
        curLineDataSetMaturity2.setCircleRadius(5f);
        curLineDataSetMaturity2.setColor(getResources().getColor(R.color.line_chart_orange));
        curLineDataSetMaturity2.setCircleColor(getResources().getColor(R.color.line_chart_orange));
        curLineDataSetMaturity2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        curLineDataSetMaturity2.setDrawValues(false);

        d.addDataSet(curLineDataSetMaturity);
        d.addDataSet(curLineDataSetMaturity2);

        return d;
    }

    private ArrayList<Entry> getSecondLineEntriesData(ArrayList<Entry> entries, Double years) {

        for (int i = 0; i < years; i++)
            entries.add(new Entry(i, Float.valueOf(lumpsumInvstmntReqAL.get(i).toString())));
        return entries;
    }

    /**
     * Draws the yearly gap as bars, overlays the two investment lines, labels the x axis with
     * calendar years and attaches the tap marker.
     */
    public void setDataForChart(Double years) {

        ArrayList<BarEntry> curLineDataSet1 = new ArrayList<>();
        curLineDataSet1.clear();


        // One bar per year, each holding the gap remaining at the end of that year.
        for (int i = 0; i < years; i++)
            curLineDataSet1.add(new BarEntry(i, new float[]{Float.valueOf("" + String.valueOf(totalDeficitFutureCost.get(i)))}));

        BarDataSet dataSet = new BarDataSet(curLineDataSet1, "Car Cost");
        dataSet.setColors(new int[]{getResources().getColor(R.color.dark_blue)});
        dataSet.setStackLabels((new String[]{"Car Cost"}));


        BarData data = new BarData(dataSet);
        data.setBarWidth(.3f);
        data.setDrawValues(false);


        CombinedData combinedData = new CombinedData();
        // Line and bar data are added to the same CombinedData so both share one set of axes.
        combinedData.setData(generateLineData(years));
        combinedData.setData(data);


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setStartAtZero(true);
        mChart.getAxisRight().setEnabled(false);
        // The left axis starts at 10000 and steps in 10000s; the right axis is hidden.
        leftAxis.setAxisMinimum(10000);
        leftAxis.setGranularity(10000f);
        XAxis leftXaxis = mChart.getXAxis();
        leftXaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        leftXaxis.setXOffset(20);
        leftXaxis.setGranularity(1f);

        leftXaxis.setDrawGridLines(false);
        // The current month name is passed to the marker view, and the current year seeds the x
        // labels.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM");
        SimpleDateFormat syf = new SimpleDateFormat("yyyy");
        String monthName = sdf.format(d);
        int currentYear = Integer.parseInt(syf.format(d));
        System.out.println("date-----:" + monthName);
        final ArrayList<String> xAxes = new ArrayList<>();


        // With a current year Y and a 4-year horizon, x positions 0..3 are labelled Y+1 through
        // Y+4.
        for (int j = 0; j < years; j++) {
            xAxes.add(j, String.valueOf(currentYear + j + 1));

        }

        mChart.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {

                try {
                    // An index outside the label list throws, which is caught, and null is
                    // returned as the label.
                    return xAxes.get((int) value);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }


        });


        mChart.setData(combinedData);
        // Pads the x range by 0.35 on each side, so a 4-year chart spans −0.35 to 3.35 and the
        // 0.3-wide end bars are not clipped.
        mChart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.35f);
        mChart.getXAxis().setAxisMinimum(combinedData.getXMin() - 0.35f);
        mChart.getDescription().setEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.invalidate();

        // custom Marker View
        CustomMarkerView mv = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view, curLineDataSet1, entries, entries2, xAxes, false, "carplanner", true, monthName, mChart);
        mChart.setMarker(mv);


    }

/*
        Calculation for start investment at different starting point. (Example Investing at Today, 1 year, 3 year, 5 year)
        For the above we calculate each investing point lumpsum, sip.
     */

    public void calculationForStartInvestmentAspects(Double years){

        // The "today" figures use the same formulas and inputs as lumpsumInvestmentRequired and
        // monthlySipRequired.
        ifInvstmntStartTodayLump = Utils.presentValue(selectedReturns/100, years, 0, -deficitFutureCost, false);
        ifInvstmntStartTodaySIP = Utils.pmt((selectedReturns/100)/12, years*12, 0, -deficitFutureCost, false);

        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        invstmntStartTodayLumpTV.setText("\u20B9 " + formatter.format(ifInvstmntStartTodayLump));
        invstmntStartTodaySIPTV.setText("\u20B9 " + formatter.format(ifInvstmntStartTodaySIP));

        // A delayed start keeps the same target gap but shortens the horizon. With 4 years, a
        // 1-year delay uses 3 years (36 months), a 3-year delay uses 1 year (12 months), and the
        // 5-year slot shows "NA".
        if (years>1){
            ifInvstmntStartBy1YrLump = Utils.presentValue(selectedReturns/100, years-1, 0, -deficitFutureCost, false);
            ifInvstmntStartBy1YrSIP = Utils.pmt((selectedReturns/100)/12, (years-1)*12, 0, -deficitFutureCost, false);
            invstmntStart1YearLumpTV.setText("\u20B9 " + formatter.format(ifInvstmntStartBy1YrLump));
            invstmntStart1YearSIPTV.setText("\u20B9 " + formatter.format(ifInvstmntStartBy1YrSIP));
        }else {
            invstmntStart1YearLumpTV.setText("NA");
            invstmntStart1YearSIPTV.setText("NA");
        }
        if (years>3){
            ifInvstmntStartBy3YrLump = Utils.presentValue(selectedReturns/100, years-3, 0, -deficitFutureCost, false);
            ifInvstmntStartBy3YrSIP = Utils.pmt((selectedReturns/100)/12, (years-3)*12, 0, -deficitFutureCost, false);
            invstmntStart3YearLumpTV.setText("\u20B9 " + formatter.format(ifInvstmntStartBy3YrLump));
            invstmntStart3yearSIPTV.setText("\u20B9 " + formatter.format(ifInvstmntStartBy3YrSIP));
        }else {
            invstmntStart3YearLumpTV.setText("NA");
            invstmntStart3yearSIPTV.setText("NA");
        }
        if (years>5){
            ifInvstmntStartBy5YrLump = Utils.presentValue(selectedReturns/100, years-5, 0, -deficitFutureCost, false);
            ifInvstmntStartBy5YrSIP = Utils.pmt((selectedReturns/100)/12, (years-5)*12, 0, -deficitFutureCost, false);
            invstmntStart5YearLumpTV.setText("\u20B9 " + formatter.format(ifInvstmntStartBy5YrLump));
            invstmntStart5YearSIPTV.setText("\u20B9 " + formatter.format(ifInvstmntStartBy5YrSIP));
        }else {
            invstmntStart5YearLumpTV.setText("NA");
            invstmntStart5YearSIPTV.setText("NA");
        }
    }

    /**
     * Checks the years field on calculate. An invalid value is passed to setMinMaxValue, the field
     * gets focus, and the method returns false to stop the calculation.
     */
    public boolean butCarInYrsETConditions(){
        boolean flag = true;
        String amount = buyCarInYrsET.getText().toString().replace(",", "");
        int value = 0;
        try {
            // Unparseable text leaves value at 0, so it fails the range check.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value >= 1 && value <= 25) {
            buyCarinYrsSB.setProgress(value);
        } else {

            Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Year entered has to between 1 and 25.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            Utils.setMinMaxValue(value, 1, 25, 25, buyCarinYrsSB, buyCarInYrsET);
            buyCarInYrsET.requestFocus();
            flag = false;
        }
        return flag;
    }

    public boolean currentCostETConditions(){
        boolean flag = true;
        manualInput = true;
        // Grouping commas are removed before both the parse and the later Float and Double
        // conversions.
        String amount = currentCostET.getText().toString().replace(",", "");

        int value = 0;
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (value >= 100000 && value <= 15000000) {
            currentCostSB.setProgress(value / 100000);
        } else {


            Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Amount entered has to between 1,00,000 and 1.5Cr.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            Utils.setMinMaxValue(value, 100000, 15000000, 150, currentCostSB, currentCostET);
            flag = false;
        }
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        // Focus is requested on both outcomes, not only on failure.
        currentCostET.requestFocus();
        try {
            currentCostTV.setText("\u20B9 " + formatter.format(Float.parseFloat(amount)));
            // The label and selectedCurrentCost come from the text read at the start of this
            // method.
            selectedCurrentCost = Double.valueOf(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return flag;
    }

    public boolean inflationETConditions(){
        boolean flag = true;
        manualInput = true;
        int value = 0;
        String amount = expectedEnflactionET.getText().toString();
        try {
            // Only the integer part is range-checked: "18.9" reads as 18 and passes, while "0.5"
            // reads as 0 and fails.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value >= 1 && value <= 18) {
            seekBarExpectedInflaction.setProgress(value);
        } else {

            Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Returns entered has to be between 1 and 18.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            Utils.setMinMaxValue(value, 1, 18, 18, seekBarExpectedInflaction, expectedEnflactionET);
            flag = false;
        }
        // Read again after setMinMaxValue may have changed the field, so the selected rate and the
        // label follow the adjusted text.
        amount = expectedEnflactionET.getText().toString();
        expectedEnflactionET.requestFocus();
        selectedExpectedInflation = Double.valueOf(amount);
        expectedInflactionTV.setText(amount + "%");

        return flag;
    }

    /**
     * Runs two independent checks, savings against the car cost and savings against the 0–15000000
     * range; either or both can show a notice and clear the flag.
     */
    public boolean savingsETConditions() {
        boolean flag = true;
        manualInput = true;
        String amount = existingSavingET.getText().toString().replace(",", "");
        int value = 0;
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Strictly greater here, so savings exactly equal to the cost pass this check.
        if (value > Integer.parseInt(currentCostET.getText().toString().replace(",",""))) {
            Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Your Dream Car\u2019s cost can be achieved using your existing savings.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setSeekbarProgressAndMaxvalue(150, 1, seekBarSavings);
            existingSavingET.setText("100000");
            flag = false;
        }
        if (value >= 0 && value <= 15000000) {
            // Integer division: 150000 moves the bar to step 1.
            seekBarSavings.setProgress(value / 100000);
        } else {

            Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Values entered has to be between 0 and 2.5Cr", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            Utils.setMinMaxValue(value, 0, 15000000, 150, seekBarSavings, existingSavingET);
            flag = false;
        }

        try {
            DecimalFormat formatter = new DecimalFormat("##,##,##0");
            savingsTV.setText("\u20B9 " + formatter.format(Float.parseFloat(amount)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        existingSavingET.requestFocus();
        try {
            // Taken from the text read at the start; a reset to 100000 by the first check is not
            // picked up in this call.
            selectedSavings = Double.valueOf(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    public boolean returnETConditions(){

        boolean flag = true;
        manualInput = true;
        String amount = returnRateET.getText().toString();
        int value = 0;
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value >= 1 && value <= 50) {
            seekBarReturns.setProgress(value);
        } else {

            Utils.showConfirmDialogAutoHide(CarPlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Out-of-range input is passed to setMinMaxValue with the 1–50 bounds before the text
            // is read back.
            Utils.setMinMaxValue(value, 1, 50, 50, seekBarReturns, returnRateET);
            flag = false;

        }
        amount = returnRateET.getText().toString();
        returnRateET.requestFocus();
        // Read from the field after any adjustment, so the calculation uses the displayed rate.
        selectedReturns = Double.valueOf(amount);
        returnTV.setText(amount + "%");
        return flag;
    }


    /**
     * Records whether writing to external storage is allowed, in the "StoragePermission"
     * preference, and returns the same answer. On Android 6.0 and later it asks the user when the
     * permission is missing.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                // commit writes synchronously, so the caller's read straight after this sees the
                // new value.
                editor.putBoolean("StoragePermission", true).commit();
                return true;
            } else {
                editor.putBoolean("StoragePermission", false).commit();
                // Request code 1; the user's answer arrives asynchronously, after this method has
                // already returned false.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            // Before API 23, storage permission is granted at install time, so the flag is set to
            // true directly.
            editor.putBoolean("StoragePermission", true).commit();
            return true;
        }
    }


    /**
     * Renders the main layout into an image, saves it, and opens a share chooser with the image
     * and a short text.
     */
    public void screenShot() {

        try {
            /* create bitmap screen capture */
            View v1 = mainLayoutID;
            Bitmap bitmap = screenShot(v1);
            File imagePath = saveBitmap(bitmap, "mantis_image.png");
            Log.i("chase", "filepath: " + imagePath.getAbsolutePath());
            // The authority must match a FileProvider declared for the app; otherwise
            // getUriForFile throws, and the exception is caught and logged below.
            Uri uri = FileProvider.getUriForFile(this, "com.DraneTor.provider", new File(imagePath.getAbsolutePath()));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            // Lets the receiving app read the shared file through the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("CarPlannerActivity", e, null);
        }
    }

    private Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {

            // The bitmap takes the view's current size; a view not yet laid out has zero size,
            // createBitmap throws, and null is returned.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("MainActivity", e, null);
        }
        return bitmap;
    }


    private static File saveBitmap(Bitmap bitmap, String fileName) {
        File imagePath = null;
        try {
            // Saved in a "Screenshots" folder at the root of external storage; mkdirs creates it
            // on first use.
            String mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Screenshots";
            File directory = new File(mPath);

            if (!directory.exists()) {
                directory.mkdirs();
            }

            // The file name is fixed, so each capture overwrites the previous one.
            imagePath = new File(directory, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("CarPlannerActivity", e, null);
        }
        try {
            FileOutputStream fos = new FileOutputStream(imagePath);
            // PNG is lossless, so the quality argument of 90 is ignored by the compressor.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Utils.addExceptionLog("CarPlannerActivity", e, null);
            e.printStackTrace();
        }
        // Returns null if building the path failed; a write failure is only logged, and the path
        // is still returned.
        return imagePath;
    }
}
