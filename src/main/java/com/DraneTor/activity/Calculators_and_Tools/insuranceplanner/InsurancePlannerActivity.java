/*
 * Runs an insurance-need calculator screen: seven sliders paired with text fields, an
 * existing-insurance field and up to five goal rows feed Double fields that calculate() combines
 * into the extra life cover shown at the bottom. Slider listeners turn progress into field text
 * and the matching Double, while Enter key listeners parse typed text, range-check it, move the
 * slider and store the value. The shared manualInput flag stops the guarded slider listeners from
 * overwriting typed text when code moves a slider, and starting a drag clears it. Calculate runs
 * seven validators in order before computing, Reset restores defaults and recomputes, and the
 * share menu saves a PNG of the main layout and offers it through a chooser.
 */
package com.DraneTor.activity.Calculators_and_Tools.insuranceplanner;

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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.InsuranceGoalAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.model.GoalModel;
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.App;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;

/**
 * Implements OnClickListener itself so findviewByid can route the reset, calculate and add-goals
 * taps to the single onClick switch below.
 */
public class InsurancePlannerActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout addGoalsLayout;
    Button btnReset, btnCalculate;
    SharedPreferences preferences;
    MenuItem searchItem;
    SharedPreferences.Editor editor;
    SeekBar currentAgeSB, ilifeExpetancySB, currentMonthlyExpSB, expectedInflationSB, returnExpSB, existingSavingsSB, currentOSLoansSB;
    TextView currentAgeTV, lifeExpetancyTV, currentMonthlyExpTV, expectedInflationTV, returnExpTV, existingSavingsTV, goalsToProtectTV, currentOSLoansTV, existingInsuranceTV, lifeInsPlannerAmountTV;
    EditText currentAgeET, lifeExpetancyET, currentMonthlyExpET, expectedInflationET, returnExpET, existingSavingsET, currentOSLoansET, existingInsuranceET;
    Toolbar toolbar;
    LinearLayout mainLayoutID;
    /**
     * Goal rows shown by the recycler. Each new adapter is handed this same list, addGoalsAmount
     * reads each row's text from it, and onClick stops adding rows once it holds five.
     */
    public ArrayList<GoalModel> editModelArrayList;
    private InsuranceGoalAdapter customAdapter;
    private RecyclerView recyclerView;
    /**
     * Rebuilt on every addGoalsAmount call from the goal texts that parse as numbers.
     */
    public ArrayList<Double> goalList;
    /**
     * manualInput is true after typed entry, validation or reset, and false once a slider drag
     * starts. The money and percent slider listeners only write their field while it is false.
     * setGoalValue lets the Calculate case fall through into the add-goals case without adding a
     * row.
     */
    Boolean manualInput = false, setGoalValue = true;
    ScrollView scrollView;
    int goalValue = 0;
    /**
     * Locale-default number format used by the Enter listeners and validators. Its parse reads a
     * leading number and throws ParseException when the text starts with none, which leaves the
     * caller's value unchanged.
     */
    private NumberFormat nf;
    /**
     * Defaults match onReset and the initial slider settings: age 25, life expectancy 85, monthly
     * expense 25000, inflation 7%, return 9%, savings 250000, and no loans or cover. The last four
     * fields hold the intermediate and final results of calculate().
     */
    Double selectedAge = 25.0,
            lifeExptency = 85.0,
            currentMonthlyExp = 25000.0,
            inflationRate = 7.0,
            returnExpected = 9.0,
            existingSavings = 250000.0,
            osLoan = 0.0,
            existingIns = 0.0,
            amountOfGoals = 0.0,
            totalROR = 0.0,
            totalExpensesReplacement = 0.0,
            additionalLifeIns = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_planner);
        nf = NumberFormat.getInstance();
        editModelArrayList = new ArrayList<>();
        findviewByid();
        setUpToolBar();

        // The second numbers line up with the Double defaults through each listener's mapping: age
        // 25, life 45 + 40 = 85, expense 25 × 1000, inflation 7, return 9, savings 25 × 10000,
        // loans 0.
        Utils.setSeekbarProgressAndMaxvalue(100, 25, currentAgeSB);
        Utils.setSeekbarProgressAndMaxvalue(60, 45, ilifeExpetancySB);
        Utils.setSeekbarProgressAndMaxvalue(500, 25, currentMonthlyExpSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, expectedInflationSB);
        Utils.setSeekbarProgressAndMaxvalue(50, 9, returnExpSB);
        Utils.setSeekbarProgressAndMaxvalue(2500, 25, existingSavingsSB);
        Utils.setSeekbarProgressAndMaxvalue(2500, 0, currentOSLoansSB);

        // Age progress is the age in years, and progress 0 shows 1, so the stored age never drops
        // below 1. This listener ignores manualInput, so any setProgress on this bar rewrites the
        // field.
        currentAgeSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress<1) {
                    currentAgeET.setText("1");
                } else {
                    currentAgeET.setText(String.valueOf(progress));
                }
                currentAgeTV.setText(currentAgeET.getText().toString());
                // selectedAge is read back from the text just written, so the field, the label and
                // the Double stay equal.
                selectedAge = Double.valueOf(currentAgeET.getText().toString());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Life expectancy shows progress plus 40. progressChangedValue keeps the last age shown so
        // the release check below can compare it with the current age. Like the age bar, this
        // listener does not check manualInput.
        ilifeExpetancySB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress<1) {
                    lifeExpetancyET.setText("40");
                } else {
                    lifeExpetancyET.setText(String.valueOf(progress + 40));
                }
                lifeExpetancyTV.setText(lifeExpetancyET.getText().toString());
                lifeExptency = Double.valueOf(lifeExpetancyET.getText().toString());
                progressChangedValue = Integer.parseInt(lifeExpetancyET.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Checked on release rather than on every step, so the warning appears once per
                // drag. Example: with age 50, a drag to progress 5 shows 45; 45 < 50, so the
                // dialog shows and the bar and field go back to 85.
                if (progressChangedValue < Integer.parseInt(currentAgeET.getText().toString())) {
                    Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Life Expectancy Age has to be greater than the Current Age.", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Progress 45 maps to 85 through the +40 offset, matching the text set on the
                    // next line.
                    Utils.setSeekbarProgressAndMaxvalue(60, 45, ilifeExpetancySB);
                    lifeExpetancyET.setText("85");
                }
            }
        });

        // Each step is 1000 of monthly expense, and progress 0 shows 1000, the same as progress 1.
        currentMonthlyExpSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skipped while manualInput is true. A setProgress from typed input, such as 25500
                // giving progress 25, then leaves the typed text alone instead of replacing it
                // with 25000.
                if (!manualInput) {
                    if (progress<1) {
                        currentMonthlyExpET.setText("1000");
                    } else {
                        currentMonthlyExpET.setText(String.valueOf(progress * 1000));
                    }
                    currentMonthlyExpTV.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat(currentMonthlyExpET.getText().toString())));
                    currentMonthlyExp = Double.valueOf(currentMonthlyExpET.getText().toString());
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A drag is starting, so slider positions again drive the field text on every
                // guarded bar, not only this one.
                manualInput = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Inflation percent equals progress, in whole numbers only; progress 0 shows 1.
        expectedInflationSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress<1) {
                        expectedInflationET.setText("1");
                    } else {
                        expectedInflationET.setText(String.valueOf(progress));
                    }
                    expectedInflationTV.setText(expectedInflationET.getText().toString());
                    inflationRate = Double.valueOf(expectedInflationET.getText().toString());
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

        // Expected return percent equals progress, in whole numbers; progress 0 shows 1.
        returnExpSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress<1) {
                        returnExpET.setText("1");
                    } else {
                        returnExpET.setText(String.valueOf(progress));
                    }
                    returnExpTV.setText(returnExpET.getText().toString());
                    returnExpected = Double.valueOf(returnExpET.getText().toString());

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

        // Each step is 10000 of savings, and progress 0 shows 10000.
        existingSavingsSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress<1) {
                        existingSavingsET.setText("10000");
                    } else {
                        existingSavingsET.setText(String.valueOf(progress * 10000));
                    }
                    existingSavingsTV.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat(existingSavingsET.getText().toString())));
                    existingSavings = Double.valueOf(existingSavingsET.getText().toString());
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

        // Each step is 10000 of loans. Unlike the other bars, progress 0 shows 0, so having no
        // outstanding loan is a valid value.
        currentOSLoansSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress<1) {
                        currentOSLoansET.setText("0");
                    } else {
                        currentOSLoansET.setText(String.valueOf(progress * 10000));
                    }
                    currentOSLoansTV.setText(currentOSLoansET.getText().toString());
                    osLoan = Double.valueOf(currentOSLoansET.getText().toString());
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

        // The Enter handlers share one pattern: act only on ACTION_DOWN of Enter, set manualInput,
        // strip commas, parse, range-check, then move the slider or show a dialog, store the
        // Double and hide the keyboard. Returning true consumes Enter, and any other key returns
        // false so normal typing goes through.
        currentAgeET.setOnKeyListener(new View.OnKeyListener() {

            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = currentAgeET.getText().toString().replace(",", "");
                    try {
                        // value is a field of this listener, so on ParseException it keeps the
                        // number from the previous press, which is 0 before the first press.
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (value >= 1 && value <= 100) {
                        // Age maps to progress one to one. This bar's listener is unguarded, so it
                        // writes the age back into the field as text.
                        currentAgeSB.setProgress(value);
                    } else {
                        Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Year entered has to between 1 and 100.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue(value, 1, 100, 100, currentAgeSB, currentAgeET);
                    }
                    // Empty text leaves selectedAge at its previous value; otherwise the text is
                    // stored as typed. The Calculate path re-reads the field later.
                    if (!amount.isEmpty()) {
                        selectedAge = Double.valueOf(amount);
                    }
                    currentAgeTV.setText(amount);

                    // getSystemService can return null, hence the check before hiding the
                    // keyboard.
                    InputMethodManager imm = (InputMethodManager) InsurancePlannerActivity.this.getBaseContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(currentAgeET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        lifeExpetancyET.setOnKeyListener(new View.OnKeyListener() {

            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = lifeExpetancyET.getText().toString().replace(",", "");
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Checked before the 40–100 range, so a typed value below the current age
                    // always restores 85 first. Example: with age 30, typing 28 resets the field
                    // to 85, and typing 120 shows the range dialog instead.
                    if (value < Integer.parseInt(currentAgeET.getText().toString())) {
                        Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Life Expectancy Age has to be greater than the Current Age.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setSeekbarProgressAndMaxvalue(60, 45, ilifeExpetancySB);
                        lifeExpetancyET.setText("85");
                    } else {
                        if (value >= 40 && value <= 100) {
                            // Inverse of the slider listener's offset: typed 85 gives progress 45.
                            ilifeExpetancySB.setProgress(value - 40);
                        } else {
                            Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Year entered has to between 40 and 100.", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            Utils.setMinMaxValue(value, 40, 100, 60, ilifeExpetancySB, lifeExpetancyET);
                        }
                    }
                    lifeExptency = Double.valueOf(amount);
                    lifeExpetancyTV.setText(amount);
                    InputMethodManager imm = (InputMethodManager) InsurancePlannerActivity.this.getBaseContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(lifeExpetancyET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        currentMonthlyExpET.setOnKeyListener(new View.OnKeyListener() {

            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = currentMonthlyExpET.getText().toString().replace(",", "");
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Range is 1000 to 500000, and progress is value/1000 by integer division, so
                    // 25500 gives 25. Because manualInput is already true, the slider listener
                    // does not rewrite the field to 25000.
                    if (value >= 1000 && value <= 500000) {
                        currentMonthlyExpSB.setProgress(value / 1000);
                    } else {
                        Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Values entered has to between 1,000 and 5,00,000.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue(value, 1000, 500000, 500, currentMonthlyExpSB, currentMonthlyExpET);
                    }
                    // Stores the typed text, so 25500 stays 25500 even though the bar sits on the
                    // 25000 step.
                    currentMonthlyExp = Double.valueOf(amount);
                    currentMonthlyExpTV.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
                    InputMethodManager imm = (InputMethodManager) InsurancePlannerActivity.this.getBaseContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(currentMonthlyExpET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        expectedInflationET.setOnKeyListener(new View.OnKeyListener() {

            double parsedValue;
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = expectedInflationET.getText().toString().replace(",", "");
                    // Unlike the whole-number fields, this one parses a Double, so decimals such
                    // as 7.5 are kept. Empty text skips the parse, so parsedValue, a listener
                    // field, keeps the number from the last press.
                    try {
                        if (!amount.equalsIgnoreCase("")) {
                            parsedValue = Double.parseDouble(amount);
                            value = (int) parsedValue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The range is checked on the decimal value, while the slider gets the
                    // truncated int: 7.9 gives progress 7.
                    if (parsedValue < 1 || parsedValue > 18) {
                        Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Inflation % entered has to be between 1 and 18.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue(value, 1, 18, 18, expectedInflationSB, expectedInflationET);
                    } else {
                        expectedInflationSB.setProgress(value);
                    }
                    inflationRate = Double.valueOf(amount);
                    // #.## rounds to two decimals and drops trailing zeros, so a whole number gets
                    // .00 appended: 7 becomes 7.00, 7.5 stays 7.5, and 7.256 becomes 7.26.
                    DecimalFormat mformat = new DecimalFormat("#.##");  // to format decimal value entered by user
                    if (!mformat.format(Double.valueOf(parsedValue)).contains(".")) {
                        expectedInflationET.setText(mformat.format(Double.valueOf(parsedValue)) + ".00");
                    } else {
                        expectedInflationET.setText(mformat.format(Double.valueOf(parsedValue)));
                    }
                    // The label gets the formatted field text with a percent sign, e.g. 7.00%.
                    expectedInflationTV.setText(expectedInflationET.getText().toString() + "%");
                    InputMethodManager imm = (InputMethodManager) InsurancePlannerActivity.this.getBaseContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {

                        imm.hideSoftInputFromWindow(expectedInflationET.getWindowToken(), 0);
                    }

                    return true;
                }
                return false;
            }
        });

        returnExpET.setOnKeyListener(new View.OnKeyListener() {

            double parsedValue;
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = returnExpET.getText().toString().replace(",", "");
                    try {
                        if (!amount.equalsIgnoreCase("")) {
                            parsedValue = Double.parseDouble(amount);
                            value = (int) parsedValue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Same decimal handling as inflation, with a range of 1 to 50. Here
                    // formatting, the label and returnExpected update only in the in-range branch,
                    // so an out-of-range entry leaves returnExpected at its earlier value.
                    if (parsedValue < 1 || parsedValue > 50) {
                        Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue(value, 1, 50, 50, returnExpSB, returnExpET);
                    } else {
                        returnExpSB.setProgress(value);
                        DecimalFormat mformat = new DecimalFormat("#.##");  // to format decimal value entered by user
                        if (!mformat.format(Double.valueOf(parsedValue)).contains(".")) {
                            returnExpET.setText(mformat.format(Double.valueOf(parsedValue)) + ".00");
                        } else {
                            returnExpET.setText(mformat.format(Double.valueOf(parsedValue)));
                        }
                        returnExpTV.setText(returnExpET.getText().toString() + "%");
                        returnExpected = Double.valueOf(amount);
                    }

                    InputMethodManager imm = (InputMethodManager) InsurancePlannerActivity.this.getBaseContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(returnExpET.getWindowToken(), 0);
                    }

                    return true;
                }
                return false;
            }
        });

        existingSavingsET.setOnKeyListener(new View.OnKeyListener() {

            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = existingSavingsET.getText().toString().replace(",", "");
                    try {
                        // Here a ParseException sets value to 0, which is below 10000 and takes
                        // the dialog path.
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        value = 0;
                    }
                    // Bounds are 10000 and 25000000, and progress is value/10000, so 255000 gives
                    // 25 while the field keeps 255000.
                    if (value >= 10000 && value <= 25000000) {
                        existingSavingsSB.setProgress(value / 10000);
                    } else {
                        Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Values entered has to be between 10000 and 2.5Cr..", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue(value, 10000, 25000000, 2500, existingSavingsSB, existingSavingsET);
                    }
                    // The field is re-read after setMinMaxValue, which was handed the field, so
                    // existingSavings and the label follow whatever text the field now holds.
                    amount = existingSavingsET.getText().toString().replace(",", "");
                    existingSavings = Double.valueOf(amount);
                    existingSavingsTV.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
                    InputMethodManager imm = (InputMethodManager) InsurancePlannerActivity.this.getBaseContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(existingSavingsET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        currentOSLoansET.setOnKeyListener(new View.OnKeyListener() {

            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = currentOSLoansET.getText().toString().replace(",", "");
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Zero is allowed here. 155000 gives progress 15, and the field keeps 155000
                    // because manualInput is true.
                    if (value >= 0 && value <= 25000000) {
                        currentOSLoansSB.setProgress(value / 10000);
                    } else {
                        Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Values entered has to less than 2,50,00,000.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue(value, 0, 25000000, 2500, currentOSLoansSB, currentOSLoansET);
                    }
                    osLoan = Double.valueOf(amount);
                    currentOSLoansTV.setText(amount);
                    InputMethodManager imm = (InputMethodManager) InsurancePlannerActivity.this.getBaseContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(currentOSLoansET.getWindowToken(), 0);
                    }

                    return true;
                }
                return false;
            }
        });

        // Existing insurance has no slider and no range check; the typed text goes straight into
        // existingIns and the label.
        existingInsuranceET.setOnKeyListener(new View.OnKeyListener() {

            int value = 0;
            String amount;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = existingInsuranceET.getText().toString().replace(",", "");
                    existingIns = Double.valueOf(amount);
                    existingInsuranceTV.setText(amount);
                    InputMethodManager imm = (InputMethodManager) InsurancePlannerActivity.this.getBaseContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(existingInsuranceET.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Besides finding views, this loads the default shared preferences and the editor that stores
     * the storage-permission flag, and registers this activity for the reset, calculate and
     * add-goals taps.
     */
    public void findviewByid() {
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();
        mainLayoutID = findViewById(R.id.main_layout);
        toolbar = findViewById(R.id.toolbar);
        addGoalsLayout = findViewById(R.id.addgoals);
        recyclerView = findViewById(R.id.recycler);
        scrollView = findViewById(R.id.scrollView);

        currentAgeET = findViewById(R.id.currentAge);
        lifeExpetancyET = findViewById(R.id.lifeYrs);
        currentMonthlyExpET = findViewById(R.id.currentExpenses);
        expectedInflationET = findViewById(R.id.inflation);
        returnExpET = findViewById(R.id.returnExistingInvestment);
        existingSavingsET = findViewById(R.id.savingsLiquid);
        currentOSLoansET = findViewById(R.id.outstandinget);
        existingInsuranceET = findViewById(R.id.existingInsurance);

        currentAgeSB = findViewById(R.id.amountSB);
        Utils.setProgressDivider(this, currentAgeSB, 5);
        ilifeExpetancySB = findViewById(R.id.yearsSB);
        Utils.setProgressDivider(this, ilifeExpetancySB, 3);
        currentMonthlyExpSB = findViewById(R.id.monthly_expensesSB);
        Utils.setProgressDivider(this, currentMonthlyExpSB, 5);
        expectedInflationSB = findViewById(R.id.investxpensesSB);
        Utils.setProgressDivider(this, expectedInflationSB, 6);
        returnExpSB = findViewById(R.id.returninvestmentSB);
        Utils.setProgressDivider(this, returnExpSB, 5);
        existingSavingsSB = findViewById(R.id.savingsLiqSB);
        Utils.setProgressDivider(this, existingSavingsSB, 5);
        currentOSLoansSB = findViewById(R.id.outstandingSb);
        Utils.setProgressDivider(this, currentOSLoansSB, 5);

        currentAgeTV = findViewById(R.id.currentage);
        lifeExpetancyTV = findViewById(R.id.lifeExpetTxt);
        currentMonthlyExpTV = findViewById(R.id.monthlyExp);
        expectedInflationTV = findViewById(R.id.inflationTxt);
        returnExpTV = findViewById(R.id.existingInvstmntReturnTxt);
        existingSavingsTV = findViewById(R.id.existingSavingTxt);
        goalsToProtectTV = findViewById(R.id.goaltoprotect);
        currentOSLoansTV = findViewById(R.id.outstandingloan);
        existingInsuranceTV = findViewById(R.id.existinginsurance);
        lifeInsPlannerAmountTV = findViewById(R.id.lifeInsPlanneramount);

        btnReset = findViewById(R.id.btn_reset);
        btnCalculate = findViewById(R.id.btn_calculate);

        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);
        addGoalsLayout.setOnClickListener(this);
    }

    /**
     * Clears focus from every input after resume, so no field is focused when the screen shows.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        currentAgeET.clearFocus();
        lifeExpetancyET.clearFocus();
        currentMonthlyExpET.clearFocus();
        expectedInflationET.clearFocus();
        returnExpET.clearFocus();
        existingSavingsET.clearFocus();
        currentOSLoansET.clearFocus();
        existingInsuranceET.clearFocus();
    }

    /**
     * The null check lets a layout without a toolbar view still work, and the back icon acts like
     * the system back key.
     */
    private void setUpToolBar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Insurance Need Analysis");
            toolbar.setLogo(R.drawable.insurance_header);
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
        getMenuInflater().inflate(R.menu.menu_calculators_and_tools, menu);
        searchItem = menu.findItem(R.id.action_share);
        // Share flow: refresh the permission flag, then act only if the stored flag is true. On a
        // first tap without permission, the request dialog opens and nothing is shared; a later
        // tap after granting does share.
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                isStoragePermissionGranted();
                if (preferences.getBoolean("StoragePermission", false)) {
                    Utils.screenShotCal(InsurancePlannerActivity.this, mainLayoutID);
                    screenShot();
                }
                // Returning false does not consume the click, so normal menu item handling can
                // still run.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id; the Calculate case deliberately falls through into the add-goals
        // case.
        switch (v.getId()) {
            case R.id.btn_reset:
                onReset();
                break;
            case R.id.btn_calculate:
                // Cleared here so the fall-through below skips adding a goal row and only sets the
                // flag back to true.
                setGoalValue = false;
                // Existing insurance is read here rather than through a validator, and empty text
                // counts as 0.0.
                String amount = existingInsuranceET.getText().toString().replace(",", "");
                existingIns = amount.isEmpty() ? 0.0 : Double.valueOf(amount);
                existingInsuranceTV.setText(amount);
                // && stops at the first failing validator, so later fields are not checked,
                // corrected or stored until the earlier ones pass. calculate() runs only when all
                // seven return true.
                if (currentAgeETCondition() == true &&
                lifeExpectancyETCondition() == true &&
                currentMonthlyExpCondition() == true &&
                expInflationCondition() == true &&
                returnETCondition() == true &&
                savingsETCondition() == true &&
                currentOSCondition() == true){

                    calculate();
                }
                // no break: continues into the goal flag handling below
            case R.id.addgoals:
                // True for a plain Add Goals tap. A new empty GoalModel is appended while fewer
                // than five exist, and a fresh adapter over the whole list is set each time.
                if (setGoalValue) {
                    if (editModelArrayList.size() < 5) {
                        GoalModel insModel = new GoalModel();
                        insModel.setEditTextValue(insModel.getEditTextValue());
                        editModelArrayList.add(insModel);
                        customAdapter = new InsuranceGoalAdapter(InsurancePlannerActivity.this, editModelArrayList);
                        recyclerView.setAdapter(customAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                    } else {
                        Toast.makeText(getApplicationContext(), "you can set max 5 Goals.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    setGoalValue = true;
                }
                break;
        }

    }

    /**
     * Order matters. addGoalsAmount writes the goal total into goalsToProtectTV, which is parsed
     * back with commas removed as the goals term. calculateROR must set totalROR before
     * totalExpReplacement reads it.
     */
    private void calculate() {

        addGoalsAmount();
        calculateROR(inflationRate, returnExpected);
        totalExpReplacement(totalROR, lifeExptency - selectedAge, currentMonthlyExp);
        totalAdditionalLifeIns(totalExpensesReplacement,  Double.valueOf( goalsToProtectTV.getText().toString().replace(",","")), osLoan, existingSavings, existingIns);
        // A result of zero or less means savings and existing cover already meet the need. Closing
        // this dialog resets the form.
        if(additionalLifeIns <= 0.0){
            showDialogWithCrossIcon(InsurancePlannerActivity.this, scrollView, "Your Insurance plan cost can be achieved using appreciated value of your existing savings");
        }
    }

    /**
     * The dialog is not cancelable, so only the close icon dismisses it. Closing scrolls the form
     * to the top and calls onReset, which recomputes with the defaults.
     */
    public void showDialogWithCrossIcon(Activity activity, ScrollView scrollView, String message) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.deficit_value_popup);
        TextView poupTxt = dialog.findViewById(R.id.poupTxt);
        ImageView closePopup = dialog.findViewById(R.id.closePopup);
        poupTxt.setText(message);

        closePopup.setOnClickListener(new View.OnClickListener() {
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
     * manualInput is set first so the guarded slider listeners ignore the setProgress calls below,
     * leaving the explicit setText calls to decide the field text.
     */
    private void onReset() {
        manualInput = true;
        selectedAge = 25.0;
        lifeExptency = 85.0;
        currentMonthlyExp = 25000.0;
        inflationRate = 7.0;
        returnExpected = 9.0;
        existingSavings = 250000.0;
        osLoan = 0.0;
        existingIns = 0.0;

        Utils.setSeekbarProgressAndMaxvalue(100, 25, currentAgeSB);
        Utils.setSeekbarProgressAndMaxvalue(60, 45, ilifeExpetancySB);
        Utils.setSeekbarProgressAndMaxvalue(500, 25, currentMonthlyExpSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, expectedInflationSB);
        Utils.setSeekbarProgressAndMaxvalue(50, 9, returnExpSB);
        Utils.setSeekbarProgressAndMaxvalue(2500, 25, existingSavingsSB);
        Utils.setSeekbarProgressAndMaxvalue(2500, 0, currentOSLoansSB);

        // Fields and labels are written explicitly, including the two-decimal percent texts,
        // because the guarded listeners do not run during this reset.
        existingInsuranceET.setText("0");
        lifeExpetancyTV.setText("85");
        lifeExpetancyET.setText("85");
        expectedInflationET.setText("7.00");
        returnExpET.setText("9.00");
        currentOSLoansET.setText("0");
        expectedInflationTV.setText("7.00%");
        returnExpTV.setText("9.00%");
        currentMonthlyExpTV.setText("₹ 25,000");
        currentMonthlyExpET.setText("25000");
        existingSavingsET.setText("250000");
        existingSavingsTV.setText("₹ 2,50,000");
        expectedInflationTV.setText("7.00%");
        returnExpTV.setText("9.00%");
        currentOSLoansTV.setText("0");
        existingInsuranceTV.setText("0");
        // Recomputes so the result label matches the defaults. Goal rows are not cleared, so they
        // still count in the total.
        calculate();
    }

    /**
     * Sums the goal rows. Each row's text goes through Double.valueOf, and rows that throw
     * NumberFormatException, such as empty ones, are skipped. Example: 500000, empty and 200000
     * give 700000.
     */
    public void addGoalsAmount() {
        // Also clears setGoalValue, just as the Calculate click does.
        setGoalValue = false;
        goalList = new ArrayList<>();
        for (int i = 0; i < editModelArrayList.size(); i++) {
            try {
                Double parsedValue = Double.valueOf(editModelArrayList.get(i).getEditTextValue());
                goalList.add(parsedValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < goalList.size(); i++) {
            try {
                amountOfGoals += goalList.get(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The total is formatted with grouping commas for calculate() to parse back. amountOfGoals
        // is then zeroed so the next call starts from 0 instead of adding to this total.
        goalsToProtectTV.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat("" + amountOfGoals)));
        amountOfGoals = 0.0;
    }

    /**
     * Real rate of return as a fraction, not a percent: (1 + return/100) / (1 + inflation/100) −
     * 1. The defaults 9 and 7 give 1.09/1.07 − 1 ≈ 0.01869.
     */
    public void calculateROR(Double inflRate, Double returnExRate) {
        totalROR = ((1 + returnExRate / 100) / (1 + inflRate / 100)) - 1;
    }

    /**
     * Passes Utils.presentValue a monthly rate of exRate/12, a month count of years × 12 and the
     * monthly expense negated. The defaults give about 0.001558 and (85 − 25) × 12 = 720 months.
     */
    public void totalExpReplacement(Double exRate, Double numOfYears, Double presentExOP) {
        totalExpensesReplacement = Utils.presentValue(exRate / 12, numOfYears * 12, -presentExOP, 0.0, false);
    }

    /**
     * Additional cover = expense replacement + goals + loans − savings − existing cover. For
     * example, 10,000,000 + 700,000 + 0 − 250,000 − 0 = 10,450,000. Negative results are shown as
     * they are, and calculate() then opens the message dialog.
     */
    @SuppressLint("SetTextI18n")
    public void totalAdditionalLifeIns(Double totalExpReplacement, Double goals, Double outLoan, Double lumpSumSaving, Double exIns) {
        additionalLifeIns = totalExpReplacement + goals + outLoan - lumpSumSaving - exIns;
        lifeInsPlannerAmountTV.setText("₹ " + new DecimalFormat("##,##,##0").format(additionalLifeIns));
    }

    /**
     * The validators share one shape: set manualInput and parse with nf. On success they move the
     * slider; otherwise they show a dialog, hand the value to setMinMaxValue and focus the field.
     * They then re-read the field into the Double and label, and return whether the typed value
     * was in range.
     */
    public boolean currentAgeETCondition() {
        boolean result=true;
        int value = 0;
        manualInput = true;
        String amount = currentAgeET.getText().toString().replace(",", "");
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure leaves value at 0, which is outside 1–100, so empty or non-numeric text
        // fails.
        if (value >= 1 && value <= 100) {
            currentAgeSB.setProgress(value);
            result=true;
        } else {
            Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Year entered has to between 1 and 100.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 1, 100, 100, currentAgeSB, currentAgeET);
            currentAgeET.requestFocus();
            result=false;
        }
        // Re-read after any correction so selectedAge matches what the field now shows.
        amount = currentAgeET.getText().toString().replace(",", "");
        selectedAge = Double.valueOf(amount);
        currentAgeTV.setText(amount);
        return result;
    }

    /**
     * result starts false and becomes true only on the in-range branch. A value below the age
     * restores 85 and still returns false, so Calculate needs another tap.
     */
    public boolean lifeExpectancyETCondition() {
        boolean result=false;
        int value = 0;
        manualInput = true;
        String amount = lifeExpetancyET.getText().toString().replace(",", "");
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Relies on currentAgeETCondition having run and passed earlier in the && chain.
        if (value < Integer.parseInt(currentAgeET.getText().toString())) {
            Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Life Expectancy Age has to be greater than the Current Age.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            Utils.setSeekbarProgressAndMaxvalue(60, 45, ilifeExpetancySB);
            lifeExpetancyET.setText("85");
            lifeExpetancyET.requestFocus();

        } else {
            if (value >= 40 && value <= 100) {
                ilifeExpetancySB.setProgress(value - 40);
                result = true;
            } else {
                Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Year entered has to between 40 and 100.", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                Utils.setMinMaxValue(value, 40, 100, 100, ilifeExpetancySB, lifeExpetancyET);
                lifeExpetancyET.requestFocus();
                result = false;
            }
        }
        amount = lifeExpetancyET.getText().toString().replace(",", "");
        lifeExptency = Double.valueOf(amount);
        lifeExpetancyTV.setText(amount);
        return result;
    }

    public boolean currentMonthlyExpCondition() {
        boolean result=true;
        int value = 0;
        manualInput = true;
        String amount = currentMonthlyExpET.getText().toString().replace(",", "");
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value >= 1000 && value <= 500000) {
            currentMonthlyExpSB.setProgress(value / 1000);
            result = true;
        } else {
            Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Values entered has to between 1,000 and 5,00,000.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 1000, 500000, 500, currentMonthlyExpSB, currentMonthlyExpET);
            currentMonthlyExpET.requestFocus();
           result = false;
        }
        // Re-read after any correction. The label shows the value with grouping commas.
        amount = currentMonthlyExpET.getText().toString().replace(",", "");
        currentMonthlyExp = Double.valueOf(amount);
        currentMonthlyExpTV.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
        return result;
    }

    /**
     * Checks the whole-number part: nf reads 18.9, and intValue gives 18, so 18.9 passes. The
     * stored inflationRate keeps the full decimal text.
     */
    public boolean expInflationCondition() {
        boolean result=true;
        int value = 0;
        manualInput = true;
        String amount = expectedInflationET.getText().toString().replace(",", "");
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value < 1 || value > 18) {
            Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Inflation % entered has to be between 1 and 18.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 1, 18, 18, expectedInflationSB, expectedInflationET);
            expectedInflationET.requestFocus();
            result = false;
        } else {
            expectedInflationSB.setProgress(value);

        }
        amount = expectedInflationET.getText().toString().replace(",", "");

        inflationRate = Double.valueOf(amount);
        expectedInflationTV.setText(amount);
        return result;
    }

    /**
     * The same whole-number check applies to returns, with bounds 1 to 50, so 50.5 passes as 50.
     */
    public boolean returnETCondition() {
        boolean result=true;
        int value = 0;
        manualInput = true;
        String amount = returnExpET.getText().toString().replace(",", "");
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value < 1 || value > 50) {
            Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 1, 50, 50, returnExpSB, returnExpET);
            returnExpET.requestFocus();
            result = false;
        } else {
            returnExpSB.setProgress(value);
        }
        amount = returnExpET.getText().toString().replace(",", "");
        returnExpected = Double.valueOf(amount);
        returnExpTV.setText(amount);

        return result;
    }

    public boolean savingsETCondition() {
        boolean result=true;
        int value = 0;
        manualInput = true;
        // Commas are not stripped here. If Double.valueOf below throws on the text, the catch
        // leaves existingSavings and its label unchanged.
        String amount = existingSavingsET.getText().toString();
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value < 10000 || value > 25000000) {
            Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Values entered has to be between 10000 and 2.5Cr.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 10000, 25000000, 2500, existingSavingsSB, existingSavingsET);
            existingSavingsET.requestFocus();
            result = false;
        } else {
            existingSavingsSB.setProgress(value / 10000);

        }

        try {
            existingSavings = Double.valueOf(amount);
            existingSavingsTV.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean currentOSCondition() {
        boolean result=true;
        int value = 0;
        manualInput = true;
        String amount = currentOSLoansET.getText().toString().replace(",", "");
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Zero is in range, so having no outstanding loans passes.
        if (value < 0 || value > 25000000) {
            Utils.showConfirmDialogAutoHide(InsurancePlannerActivity.this, "Values entered has to less than 2,50,00,000.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 0, 25000000, 2500, currentOSLoansSB, currentOSLoansET);
            currentOSLoansET.requestFocus();
            result =false;
        } else {
            currentOSLoansSB.setProgress(value / 10000);
        }
        // Empty text leaves osLoan at its earlier value. The parse failure gives value 0, which is
        // in range, so the method still returns true.
        if (!amount.isEmpty()) {
            osLoan = Double.valueOf(amount);
        }
        currentOSLoansTV.setText(amount);

        return result;
    }

    /**
     * Records the result in the StoragePermission preference using commit(), a synchronous write,
     * because the share menu reads that preference right after this call rather than the return
     * value. Below API 23 the permission is granted at install, so it is recorded as granted.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                editor.putBoolean("StoragePermission", true).commit();
                //Permission is granted
                return true;
            } else {

                editor.putBoolean("StoragePermission", false).commit();
                //Permission is not granted yet
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            editor.putBoolean("StoragePermission", true).commit();

            return true;
        }
    }

    /**
     * Captures mainLayoutID and saves it under a fixed file name, so each share overwrites the
     * last image. It then wraps the file in a FileProvider content URI for the given authority and
     * opens a chooser. Any failure, including a null bitmap or file, lands in the catch and is
     * logged.
     */
    public void screenShot() {
        try {
            File imagePath = saveBitmap(screenShot(mainLayoutID), "mantis_image.png");
            Log.i("chase", "filepath: " + imagePath.getAbsolutePath());
            Uri uri = FileProvider.getUriForFile(InsurancePlannerActivity.this,
                    "com.DraneTor.provider", new File(imagePath.getAbsolutePath()));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            // Without this flag, the receiving app could not read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InsurancePlannerActivity", e, null);
        }

    }

    /**
     * Draws the view at its current width and height into an ARGB_8888 bitmap. A view not yet laid
     * out has zero size, so createBitmap throws and null is returned.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("EmiCalculatorActivity", e, null);
        }

        return bitmap;
    }

    /**
     * Writes to a Screenshots folder under external storage, creating it if needed. Returns the
     * file, or null if either step fails.
     */
    private static File saveBitmap(Bitmap bitmap, String imageFileName) {
        File root = null;
        try {
            String dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
            root = new File(dirName);
            if (!root.exists()) {
                root.mkdirs();
            }
            root = new File(root, imageFileName);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("HousePlannerActivity", e, null);
            root = null;
        }
        try {

            FileOutputStream fileOutputStream = new FileOutputStream(root);
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            Utils.addExceptionLog("HousePlannerActivity", e, null);
            e.printStackTrace();
            root = null;
        }
        return root;
    }
}
