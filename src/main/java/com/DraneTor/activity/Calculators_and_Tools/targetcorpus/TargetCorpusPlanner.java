/*
 * Turns a target sum, a number of years and an expected yearly return into the lump sum and the
 * monthly instalment needed to reach that target, plus the same two figures if investing starts
 * one, three or five years later. Each input has a seek bar and a text field kept in step through
 * the shared manualInput flag: dragging a bar rewrites its field, while Enter or Calculate parses
 * the field, checks its range and moves the bar. The parsed values live in the Double fields, and
 * calculateAllData reads only those fields, so results change only on Calculate, Reset or first
 * load. A share menu item checks storage permission and then captures the main layout as an image.
 */
package com.DraneTor.activity.Calculators_and_Tools.targetcorpus;

import android.Manifest;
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
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.App;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Activity for TargetCorpusPlanner seekbar ,bottom portion all calculation.
 */
public class  TargetCorpusPlanner extends AppCompatActivity implements View.OnClickListener {
    SeekBar targetAmountSB, investmentReturnSB, targetCorpusYrsSB;
    EditText targetAmountET, targetCorpusYrsET, investmentReturnET;
    TextView amountTV, corpusYrsTV, invstReturnTV, calculateTargetCorpusTV, lumpsumInvstReqTV, sipRequiredTV,
            invstmntStartTodayLumpTV, invstmntStartTodaySIPTV, invstmntStart1YearLumpTV, invstmntStart1YearSIPTV,
            invstmntStart3YearLumpTV, invstmntStart3yearSIPTV, invstmntStart5YearLumpTV, invstmntStart5YearSIPTV;
    Button btnReset, btnCalculate;
    /**
     * Parser in the device's default locale for the amount, years and return checks; parse reads a
     * leading number and ignores trailing text, so "12abc" gives 12, and text with no leading
     * number throws ParseException.
     */
    private NumberFormat nf;
    Toolbar toolbar;
    MenuItem searchItem;
    LinearLayout mainLayoutID;
    /**
     * True while typed input or Reset owns the fields, which makes the amount and return bar
     * listeners skip their rewrite; touching either bar sets it back to false. The years bar
     * listener does not check it.
     */
    Boolean manualInput = false;
    /*Input Variables*/
    Double targetAmount = 10000000.00, targetCorpusYrs = 10.00, expectedInvstRate = 12.00, lumpsumRequired = 0.00,
            sipRequired = 0.00, ifInvstmntStartTodayLump = 0.00, ifInvstmntStartTodaySIP = 0.00, ifInvstmntStartBy1YrLump = 0.00,
            ifInvstmntStartBy1YrSIP = 0.00, ifInvstmntStartBy3YrLump = 0.00, ifInvstmntStartBy3YrSIP = 0.00, ifInvstmntStartBy5YrLump = 0.00,
            ifInvstmntStartBy5YrSIP = 0.00;
    /**
     * Loaded in findviewByid; the "StoragePermission" flag stored here links
     * isStoragePermissionGranted to the share click.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_corpus_planner);
        nf = NumberFormat.getInstance();
        findviewByid();
        setUpToolBar();
        // With the progress*100000 mapping below, a max of 500 matches the 50000000 cap and a
        // progress of 100 matches the 10000000 default; for years and return, 50 is the cap and 10
        // and 12 are the defaults.
        Utils.setSeekbarProgressAndMaxvalue(500, 100, targetAmountSB);
        Utils.setSeekbarProgressAndMaxvalue(50, 10, targetCorpusYrsSB);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, investmentReturnSB);
        // Runs before any bar listener is attached, so the bar setup above cannot change the
        // fields and the first results come from the field defaults.
        calculateAllData();

        /*Calculation On increasing and decreasing SB*/
        targetAmountSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    // A progress of 0 still shows 100000, the lowest allowed target; otherwise
                    // each step is 100000, so progress 25 gives 2500000.
                    if (progress < 1)
                        targetAmountET.setText("100000");
                    else
                        targetAmountET.setText(String.valueOf(progress * 100000));
                    amountTV.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(targetAmountET.getText().toString())));
                    // Only the field and amountTV change while dragging; results update when
                    // Calculate is pressed.
                    targetAmount = Double.valueOf(String.valueOf(targetAmountET.getText().toString()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching the bar hands control back from typed input, so later progress changes
                // rewrite the field again.
                manualInput = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        targetCorpusYrsSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs even when manualInput is true, so any setProgress on this bar, including
                // those from Enter, Calculate or Reset, rewrites the years field and corpusYrsTV;
                // progress 0 becomes 1 year.
                if (progress < 1)
                    targetCorpusYrsET.setText("1");
                else
                    targetCorpusYrsET.setText(String.valueOf(progress));
                corpusYrsTV.setText(targetCorpusYrsET.getText().toString());
                targetCorpusYrs= Double.valueOf(String.valueOf(targetCorpusYrsET.getText().toString()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        investmentReturnSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 12 shows "12.00" in the field and "12.00%" in invstReturnTV; progress 0
                // becomes "1".
                if (!manualInput) {
                    if (progress < 1)
                        investmentReturnET.setText("1");
                    else
                        investmentReturnET.setText(String.valueOf(progress) + ".00");
                    invstReturnTV.setText(investmentReturnET.getText().toString() + "%");
                    expectedInvstRate = Double.valueOf(String.valueOf(investmentReturnET.getText().toString()));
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
        /*-----------------------------------------------------*/
        /*Manual Input Executed On enter btn press*/
        targetAmountET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the key-down of Enter and returns true to consume it; any other key
                // returns false so normal typing continues.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (i) {
                        case KeyEvent.KEYCODE_ENTER:
                            // Set before any setProgress call below, so the amount bar listener
                            // does not overwrite what was typed.
                            manualInput = true;
                            amount = targetAmountET.getText().toString().replace(",", "");
                            try {
                                // A parse failure sets value to 0, which then fails the range
                                // check and takes the dialog path.
                                value = nf.parse(amount).intValue();
                            } catch (ParseException e) {
                                e.printStackTrace();
                                value = 0;
                            }
                            // Allowed range is 100000 to 50000000; inside it the bar gets
                            // value/100000, so 2550000 moves the bar to 25 while the field keeps
                            // 2550000.
                            if (value < 100000 || value > 50000000) {
                                Utils.showConfirmDialogAutoHide(TargetCorpusPlanner.this, "Values entered has to between 1,00,000 and 5Cr.", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                                // Hands the bad value, both bounds, the bar max of 500, the bar
                                // and the field to Utils.setMinMaxValue.
                                Utils.setMinMaxValue(value, 100000, 50000000, 500, targetAmountSB, targetAmountET);
                            } else
                                targetAmountSB.setProgress(value / 100000);
                            // Re-reads the field after the range handling, so amountTV and
                            // targetAmount follow what the field now holds rather than the text
                            // typed.
                            amount = targetAmountET.getText().toString().replace(",", "");
                            amountTV.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(targetAmountET.getText().toString().replace(",", ""))));
                            targetAmount = Double.valueOf(amount);
                            // Hides the keyboard once the value is taken.
                            InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(INPUT_METHOD_SERVICE);
                            if (imm != null) imm.hideSoftInputFromWindow(targetAmountET.getWindowToken(), 0);
                            return true;
                    }
                }
                return false;
            }
        });
        /*-----------------------------------------------------*/
        /*Manual Input Executed On enter btn press*/
        targetCorpusYrsET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            String amount;

            // Same Enter handling as the amount field but for 1 to 50 years; value is a field of
            // this listener and is not reset on a parse failure, so a failed parse keeps the
            // previous Enter's number.
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (i) {
                        case KeyEvent.KEYCODE_ENTER:
                            manualInput = true;
                            amount = targetCorpusYrsET.getText().toString().replace(",", "");
                            try {
                                value = nf.parse(amount).intValue();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // In range, setProgress fires the years bar listener, which rewrites
                            // the field with the plain number.
                            if (value < 1 || value > 50) {
                                Utils.showConfirmDialogAutoHide(TargetCorpusPlanner.this, "Year entered has to between 1 and 50.", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                                Utils.setMinMaxValue(value, 1, 50, 50, targetCorpusYrsSB, targetCorpusYrsET);
                            } else targetCorpusYrsSB.setProgress(value);
                            // corpusYrsTV and targetCorpusYrs use amount, the text read before the
                            // range check, not the field's current text; a non-numeric text leaves
                            // targetCorpusYrs unchanged.
                            corpusYrsTV.setText(amount);
                            try {
                                targetCorpusYrs = Double.valueOf(amount);
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                            InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(INPUT_METHOD_SERVICE);
                            if (imm != null) imm.hideSoftInputFromWindow(targetCorpusYrsET.getWindowToken(), 0);
                            return true;
                    }
                }
                return false;
            }
        });
        /*-----------------------------------------------------*/
        /*Manual Input Executed On enter btn press*/
        investmentReturnET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            double parsed;
            String amount;

            // Parses the return as a double so decimals are kept; parsed is a listener field that
            // starts at 0.0 and is kept between presses.
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (i) {
                        case KeyEvent.KEYCODE_ENTER:
                            manualInput = true;
                            amount = investmentReturnET.getText().toString().replace(",", "");
                            try {
                                // An empty field skips parsing, so parsed keeps its last value,
                                // and on the first press it is 0.0, which fails the range check
                                // below.
                                if (!amount.equalsIgnoreCase("")) {
                                    parsed = Double.parseDouble(amount);
                                    value = (int) parsed;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // Below 1 the bar goes to 0 and the field shows "1.00%"; above 50 the
                            // bar goes to 50 and the field shows "50.00%". manualInput is already
                            // true, so the bar listener leaves that text alone.
                            if (parsed < 1 || parsed > 50) {
                                Utils.showConfirmDialogAutoHide(TargetCorpusPlanner.this, "Returns entered has to be between 1% and 50%", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                                if (parsed < 1) {
                                    investmentReturnSB.setProgress(0);
                                    investmentReturnET.setText("1.00%");
                                } else {
                                    investmentReturnSB.setProgress(50);
                                    investmentReturnET.setText("50.00%");
                                }
                                invstReturnTV.setText(investmentReturnET.getText().toString());
                            } else {
                                // Keeps up to two decimals and pads whole numbers: 12 becomes
                                // "12.00" and 12.5 stays "12.5"; the bar gets the whole part, so
                                // 12.5 sets progress 12.
                                DecimalFormat df = new DecimalFormat("#.##");
                                if (!df.format(parsed).contains(".")) {
                                    investmentReturnET.setText(df.format(parsed) + ".00");
                                } else {
                                    investmentReturnET.setText(df.format(parsed));
                                }
                                investmentReturnSB.setProgress(value);
                                invstReturnTV.setText(investmentReturnET.getText().toString() + "%");
                            }
                            // Strips the "%" that the clamping branch adds, so expectedInvstRate
                            // always gets a plain number such as 1.00 or 50.00.
                            amount = investmentReturnET.getText().toString().replace(",", "").replace("%", "");
                            expectedInvstRate = Double.valueOf(amount);
                            InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(INPUT_METHOD_SERVICE);
                            if (imm != null)
                                imm.hideSoftInputFromWindow(investmentReturnET.getWindowToken(), 0);
                            return true;
                    }
                }
                return false;
            }
        });
        /*-----------------------------------------------------*/
    }
    /*Initialisation of all variables*/

    public void findviewByid() {
        // Besides looking up views, sets up preferences and editor, which the share click and
        // isStoragePermissionGranted need.
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();
        mainLayoutID = (LinearLayout) findViewById(R.id.main_layout);
        toolbar = findViewById(R.id.toolbar);
        targetAmountSB = (SeekBar) findViewById(R.id.amountSB);
        Utils.setProgressDivider(TargetCorpusPlanner.this, targetAmountSB, 5);
        targetAmountET = (EditText) findViewById(R.id.amount);
        targetCorpusYrsSB = (SeekBar) findViewById(R.id.yearsSB);
        Utils.setProgressDivider(TargetCorpusPlanner.this, targetCorpusYrsSB, 5);
        targetCorpusYrsET = (EditText) findViewById(R.id.years);
        investmentReturnSB = (SeekBar) findViewById(R.id.returnSB);
        Utils.setProgressDivider(TargetCorpusPlanner.this, investmentReturnSB, 5);
        investmentReturnET = (EditText) findViewById(R.id.returnrate);
        amountTV = (TextView) findViewById(R.id.targetCorpus);
        corpusYrsTV = (TextView) findViewById(R.id.targetYrs);
        invstReturnTV = (TextView) findViewById(R.id.investment);
        calculateTargetCorpusTV = (TextView) findViewById(R.id.calculateTargetCorpus);
        lumpsumInvstReqTV = (TextView) findViewById(R.id.lumpsumInvstReq);
        sipRequiredTV = (TextView) findViewById(R.id.sipReq);
        invstmntStartTodayLumpTV = (TextView) findViewById(R.id.todayLumpsumm);
        invstmntStartTodaySIPTV = (TextView) findViewById(R.id.todaySip);
        invstmntStart1YearLumpTV = (TextView) findViewById(R.id.year1Lumpsum);
        invstmntStart1YearSIPTV = (TextView) findViewById(R.id.year1Sip);
        invstmntStart3YearLumpTV = (TextView) findViewById(R.id.year3Lumpsum);
        invstmntStart3yearSIPTV = (TextView) findViewById(R.id.year3Sip);
        invstmntStart5YearLumpTV = (TextView) findViewById(R.id.year5Lumpsum);
        invstmntStart5YearSIPTV = (TextView) findViewById(R.id.year5Sip);
        btnReset = (Button) findViewById(R.id.btn_reset);
        btnCalculate = (Button) findViewById(R.id.btn_calculate);
        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);
        // Matches the default targetAmount of 10000000 before any bar or field event sets
        // amountTV.
        amountTV.setText("₹ 1,00,00,000");
    }

    /**
     * Clears focus from the three fields each time the screen resumes.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        targetAmountET.clearFocus();
        targetCorpusYrsET.clearFocus();
        investmentReturnET.clearFocus();
    }

    /*---------------------------------------------------------------------------------------------*/
    /*Setting Up tool bar data*/
    private void setUpToolBar() {
        // Skips all toolbar setup when the layout has no toolbar view.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Target Corpus");
            toolbar.setLogo(R.drawable.target_header);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TargetCorpusPlanner.this.onBackPressed();
                }
            });
        }
    }
    /*Tool bar Option Menu */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.DraneTor.R.menu.menu_calculators_and_tools, menu);
        // Wires the share item to run isStoragePermissionGranted and then, if the stored flag is
        // true, to pass mainLayoutID to Utils.screenShotCal.
        searchItem = menu.findItem(R.id.action_share);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                isStoragePermissionGranted();
                // Reads the flag just written by isStoragePermissionGranted, so a click that
                // triggers the permission request takes no capture; a later click after granting
                // does.
                if (preferences.getBoolean("StoragePermission", false))
                    Utils.screenShotCal(TargetCorpusPlanner.this, mainLayoutID);
                // Returning false leaves the click to the normal menu handling as well.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /*-----------------------------------------------------------------------------------*/
    /*On Click Listener of Btn calculate and Btn reset*/
    @Override
    public void onClick(View view) {
        // Calculate checks and stores all three inputs before computing; Reset restores the
        // defaults and computes at once.
        switch (view.getId()) {
            case R.id.btn_calculate:
                // The checks run in order and && stops at the first false, so with a bad amount
                // the years and return fields are neither checked nor stored.
                if (tragetAmountETCondition() && targetConrpusYrsETCondition() && investmentReturnETCondition()) {
                    calculateAllData();
                }
                break;
            case R.id.btn_reset:
                // Set first so the amount and return bar listeners ignore the progress resets
                // below; the years field is not set directly and gets its text from the years bar
                // listener when that bar's progress changes.
                manualInput = true;
                targetAmount = 10000000.00;
                targetCorpusYrs = 10.00;
                expectedInvstRate = 12.00;
                amountTV.setText("\u20B9 1,00,00,000");
                targetAmountET.setText("10000000");
                investmentReturnET.setText("12.00");
                invstReturnTV.setText("12.00%");
                Utils.setSeekbarProgressAndMaxvalue(500, 100, targetAmountSB);
                Utils.setSeekbarProgressAndMaxvalue(50, 10, targetCorpusYrsSB);
                Utils.setSeekbarProgressAndMaxvalue(50, 12, investmentReturnSB);
                calculateAllData();
                break;
        }
    }
    /*-----------------------------------------------------------------------------------*/
    /*Calculation starts here*/

    /*Calculation for lumpsum required*/
    public void calculateLumpsumRequired(Double ReturnRateArg, Double CorpusYearsArg, Double TargetCorpusArg) {
        // The yearly rate as a fraction goes in with whole years as periods and the target
        // negated; for 12% over 10 years that is 0.12 and 10.
        lumpsumRequired = Utils.presentValue((ReturnRateArg / 100), CorpusYearsArg,
                0, -TargetCorpusArg, false);
        lumpsumInvstReqTV.setText("\u20B9 " + new DecimalFormat("##,##,##0").format(lumpsumRequired));
    }

    /*Calculation for monthly installment*/
    public void monthlySipRequired(Double ReturnRateArg, Double CorpusYearsArg, Double TargetCorpusArg) {
        // Monthly terms: 12% a year over 10 years becomes a rate of 0.01 over 120 months, with the
        // target negated.
        sipRequired = Utils.pmt((ReturnRateArg / 100) / 12, CorpusYearsArg * 12,
                0, -TargetCorpusArg, false);
        sipRequiredTV.setText("\u20B9 " + new DecimalFormat("##,##,##0").format(sipRequired));
    }

    /*Calculation for Investment start aspects*/
    public void calculationForStartInvestmentAspects(Double ReturnRateArg, Double CorpusYearsArg, Double TargetCorpusArg) {
        // The "today" figures use the same inputs as calculateLumpsumRequired and
        // monthlySipRequired, so they show the same amounts.
        ifInvstmntStartTodayLump = Utils.presentValue((ReturnRateArg / 100), CorpusYearsArg,
                0, -TargetCorpusArg, false);
        ifInvstmntStartTodaySIP = Utils.pmt((ReturnRateArg / 100) / 12, CorpusYearsArg * 12,
                0, -TargetCorpusArg, false);
        // A later start shortens the horizon: 10 years with a 1-year delay gives 9 yearly periods
        // for the lump sum and 108 months for the instalment.
        ifInvstmntStartBy1YrLump = Utils.presentValue((ReturnRateArg / 100), CorpusYearsArg - 1,
                0, -TargetCorpusArg, false);
        ifInvstmntStartBy1YrSIP = Utils.pmt((ReturnRateArg / 100) / 12, (CorpusYearsArg - 1) * 12,
                0, -TargetCorpusArg, false);
        ifInvstmntStartBy3YrLump = Utils.presentValue((ReturnRateArg / 100), CorpusYearsArg - 3,
                0, -TargetCorpusArg, false);
        ifInvstmntStartBy3YrSIP = Utils.pmt((ReturnRateArg / 100) / 12, (CorpusYearsArg - 3) * 12,
                0, -TargetCorpusArg, false);
        invstmntStartTodayLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartTodayLump));
        invstmntStartTodaySIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartTodaySIP));
        // Horizons that a delay would use up show "NA": with 3 years the 1-year row uses 2 years,
        // while the 3-year and 5-year rows show "NA" because 3 is not greater than 3.
        invstmntStart1YearLumpTV.setText(CorpusYearsArg > 1 ? "₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrLump) : "NA");
        invstmntStart1YearSIPTV.setText(CorpusYearsArg > 1 ? "₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrSIP) : "NA");
        invstmntStart3YearLumpTV.setText(CorpusYearsArg > 3 ? "₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrLump) : "NA");
        invstmntStart3yearSIPTV.setText(CorpusYearsArg > 3 ? "₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrSIP) : "NA");
        // The 5-year figures are computed only here, so when the horizon is 5 years or less the
        // two fields keep their earlier values while the screen shows "NA".
        if (CorpusYearsArg > 5) {
            ifInvstmntStartBy5YrLump = Utils.presentValue((ReturnRateArg / 100), CorpusYearsArg - 5,
                    0, -TargetCorpusArg, false);
            ifInvstmntStartBy5YrSIP = Utils.pmt((ReturnRateArg / 100) / 12, (CorpusYearsArg - 5) * 12,
                    0, -TargetCorpusArg, false);
            invstmntStart5YearLumpTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrLump));
            invstmntStart5YearSIPTV.setText("₹ " + new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrSIP));
        } else {
            invstmntStart5YearLumpTV.setText("NA");
            invstmntStart5YearSIPTV.setText("NA");
        }
    }
    /*Seekbar value condition of amount*/

    public boolean tragetAmountETCondition() {
        // Same check as Enter on the amount field, but it returns false on a bad value and puts
        // focus back on the field so Calculate stops.
        boolean result = true;
        int value = 0;
        manualInput = true;
        String amount = targetAmountET.getText().toString().replace(",", "");
        try {
            // A parse failure leaves value at 0, which fails the 100000 to 50000000 check.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Outside the range the bar and field go through Utils.setMinMaxValue and the result is
        // false; inside, the bar moves to value/100000.
        if (value < 100000 || value > 50000000) {
            Utils.showConfirmDialogAutoHide(TargetCorpusPlanner.this, "Values entered has to between 1,00,000 and 5Cr.", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            Utils.setMinMaxValue(value, 100000, 50000000, 500, targetAmountSB, targetAmountET);
            targetAmountET.requestFocus();
            result = false;
        } else
            targetAmountSB.setProgress(value / 100000);
        // Updates amountTV and targetAmount from the text read before the check, even when the
        // check fails; text that does not parse leaves both unchanged.
        try {
            amountTV.setText("₹ " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
            targetAmount = Double.valueOf(amount);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
    /*Seekbar value condition of target Conrpus Years*/

    public boolean targetConrpusYrsETCondition() {
        boolean result = true;
        int value = 0;
        manualInput = true;
        String amount = targetCorpusYrsET.getText().toString().replace(",", "");
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value < 1 || value > 50) {
            Utils.showConfirmDialogAutoHide(TargetCorpusPlanner.this, "Year entered has to between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            Utils.setMinMaxValue(value, 1, 50, 50, targetCorpusYrsSB, targetCorpusYrsET);
            targetCorpusYrsET.requestFocus();
            result = false;
        } else targetCorpusYrsSB.setProgress(value);
        // Like the amount check, corpusYrsTV and targetCorpusYrs follow the text read before the
        // range check, even when it fails.
        corpusYrsTV.setText(amount);
        try {
            targetCorpusYrs = Double.valueOf(amount);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return result;
    }
    /*Seekbar value condition of Investment  Return Rate*/

    public boolean investmentReturnETCondition() {
        // Strips "%" before parsing because the Enter handler's clamp can leave "1.00%" or
        // "50.00%" in the field.
        boolean result = true;
        int value = 0;
        manualInput = true;
        String amount = investmentReturnET.getText().toString().replace(",", "").replace("%", "");
        try {
            // The check uses only the whole part: "12.75" gives 12 for the range test and the bar,
            // while the rate stored below stays 12.75; "0.5" gives 0 and fails.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (value < 1 || value > 50) {
            Utils.showConfirmDialogAutoHide(TargetCorpusPlanner.this, "Returns entered has to be between 1% and 50%", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            Utils.setMinMaxValue(value, 1, 50, 50, investmentReturnSB, investmentReturnET);
            investmentReturnET.requestFocus();
            result = false;
        } else investmentReturnSB.setProgress(value);
        // Re-reads the field after any clamping, so the stored rate and invstReturnTV follow the
        // field's current text.
        amount = investmentReturnET.getText().toString().replace(",", "").replace("%", "");
        invstReturnTV.setText(amount + "%");
        expectedInvstRate = Double.valueOf(amount);
        return result;
    }

    public void calculateAllData() {
        // Copies amountTV's text, so amountTV must already show the current target, as every path
        // that sets targetAmount ensures.
        calculateTargetCorpusTV.setText(amountTV.getText().toString());
        calculateLumpsumRequired(expectedInvstRate, targetCorpusYrs, targetAmount);
        monthlySipRequired(expectedInvstRate, targetCorpusYrs, targetAmount);
        calculationForStartInvestmentAspects(expectedInvstRate, targetCorpusYrs, targetAmount);
    }
    /*---------------------------------------------------------------------------------------------*/
    /*Screenshot and share actions start here*/

    public boolean isStoragePermissionGranted() {
        // Calls OFAApplication to set its app-background flag to false before checking the
        // permission.
        OFAApplication.getInstance().setIsAppBackground(false);
        // From Android 6.0 (API 23) write access is checked at run time; below that it comes with
        // installation, so the flag is stored as true.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                editor.putBoolean("StoragePermission", true).commit();
                return true;
            } else {
                editor.putBoolean("StoragePermission", false).commit();
                // Stores false first, then asks for the permission with request code 1; this call
                // returns before the user answers.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            editor.putBoolean("StoragePermission", true).commit();
            return true;
        }
    }

    /**
     * Draws mainLayoutID into a bitmap, writes it to a fixed file name so each capture replaces
     * the last, and shares it through a content URI from the "com.DraneTor.provider" FileProvider.
     */
    public void screenShot() {
        try {
        /*Screen shot code*/
            File f = saveBitmap(screenShot(mainLayoutID), "mantis_image.png");
            Log.i("chase", "filepath: " + f.getAbsolutePath());
            // content:// uri
            Uri screenshotUri = FileProvider.getUriForFile(TargetCorpusPlanner.this, "com.DraneTor.provider", new File(f.getAbsolutePath()));
            /*------------------------------------------*/
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);

            sendIntent.setType("image/*");
            // Let the receiving app read the shared file
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The read-URI grant added above lets the chosen app open the file through the content
            // URI; the chooser always shows the list of targets.
            startActivity(Intent.createChooser(sendIntent, "share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InsurancePlannerActivity", e, null);
        }
    }


    /**
     * Draws the view at its current size; if the view has not been laid out its width or height is
     * 0, createBitmap throws, and null is returned.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {
            // ARGB_8888 keeps an alpha channel at four bytes per pixel.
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
     * Writes the bitmap as PNG under a Screenshots folder at the root of external storage,
     * creating the folder when missing.
     */
    private static File saveBitmap(Bitmap bitmap, String name) {
        File imageFile = null;
        try {
            File dir = null;
            // Built from the external storage root path, so writing needs the storage permission
            // that isStoragePermissionGranted handles.
            String dirpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
            dir = new File(dirpath);
            if (!dir.exists())
                dir.mkdirs();
            imageFile = new File(dir, name);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("HousePlannerActivity", e, null);
        }
        // If imageFile is null or the bitmap is null, the exception is caught and logged here; in
        // the null-bitmap case the opened file is still closed and returned.
        try {
            FileOutputStream fout = new FileOutputStream(imageFile);
            try {
                // PNG is lossless and ignores the quality value of 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
                fout.flush();
            } finally {
                fout.close();
            }
        } catch (Exception e) {
            Utils.addExceptionLog("HousePlannerActivity", e, null);
            e.printStackTrace();
        }
        // May return null when building the file path failed, and callers then throw when they
        // read its path.
        return imageFile;
    }
}
