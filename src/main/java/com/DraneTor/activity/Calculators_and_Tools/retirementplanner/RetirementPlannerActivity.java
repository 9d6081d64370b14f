/*
 * Retirement planning screen with nine inputs, each shown as a seek bar, an editable field and a
 * label, that feed a chain of calculations written to output labels. Seek bar listeners and
 * Enter-key listeners keep the three views of each input in step and copy the value into the
 * Double fields. The shared manualInput flag stops a seek bar moved by code from overwriting text
 * the user typed. The Calculate button validates the fields in a fixed order and then runs
 * calculate(), which derives retirement expenses, the corpus needed, the growth of existing
 * savings, the shortfall, and the lump sum and monthly SIP that cover it. Reset restores the
 * defaults and recalculates, and the share menu checks storage permission before capturing the
 * layout.
 */
package com.DraneTor.activity.Calculators_and_Tools.retirementplanner;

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
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.App;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Implements View.OnClickListener so the Reset and Calculate buttons share one handler, onClick,
 * which dispatches on the clicked view's id.
 */
public class RetirementPlannerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Root layout of the calculator; the share menu passes it to Utils.screenShotCal, and
     * screenShot() draws it into a bitmap.
     */
    LinearLayout mainLayoutID;
    Toolbar toolbar;
    MenuItem searchItem;
    /**
     * Default shared preferences and an editor over them; the only key written and read in this
     * class is the StoragePermission flag.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * manualInput is shared by every listener: while true, the guarded seek bar listeners skip
     * rewriting their field, so setProgress from a typed value does not replace the text. For
     * example, typing 27500 moves the expenses bar to 27500/5000 = 5, and without the flag the
     * listener would write 25000 back. deficiteClick is set once the surplus dialog is closed.
     */
    Boolean manualInput = false, deficiteClick = false;

    /*Variable*/
    Double currentAge = 25.00, retiredAge = 60.00, lifeExpectancy = 85.00, monthlyExp = 25000.00, percExpensesContinuePR = 100.00,
            inflation = 7.00, returnRatePostRetire = 9.00, returnRatePreRetirement = 12.00, existingInvstment = 250000.00,
            monthlyExpenses = 0.00, corpusRequiredAt = 0.00, appreciationAmount = 0.00, additionalCorpus = 0.00, lumpsumInvstmntReq = 0.00,
            monthlySipReq = 0.00, ifInvstmntStartTodayLump = 0.00, ifInvstmntStartTodaySIP = 0.00, ifInvstmntStartBy1YrLump = 0.00,
            ifInvstmntStartBy1YrSIP = 0.00, ifInvstmntStartBy3YrLump = 0.00, ifInvstmntStartBy3YrSIP = 0.00, ifInvstmntStartBy5YrLump = 0.00,
            ifInvstmntStartBy5YrSIP = 0.00;


    /*widget*/
    SeekBar currentAgeSB, retiredAgeSB, lifeExpectancySB, monthlyExpensesSB, expensesContinuePostRetireSB, inflationSB,
            returnPostRetirementSB, existingSavingsSB, returnPreRetirementSB;
    /**
     * Editable fields holding the value the user types; the Enter listeners and the *ETCondition
     * validators read these.
     */
    EditText currentAgeET, retiredAgeET, lifeExpectancyET, monthlyExpensesET, expensesContinuePostRetireET, inflationET,
            returnPostRetirementET, existingSavingsET, returnPreRetirementET;
    /**
     * Input labels echo the current value of each input; the labels from corpusReqTV onward show
     * only calculated results and are written by the calculation methods.
     */
    TextView currentAgeTV, retiredAgeTV, lifeExpetancyTV, monthlyExpTV, expensesTV, returnPostRetTV, inflationTV,
            existingSavingsTV, returnPreRetTV, corpusReqTV, appreciationTV, additionalRetCorpusTV, lumpsumReqTV, sipReqTV,
            invstmntStartTodayLumpTV, invstmntStartTodaySIPTV, invstmntStart1YearLumpTV, invstmntStart1YearSIPTV,
            invstmntStart3YearLumpTV, invstmntStart3yearSIPTV, invstmntStart5YearLumpTV, invstmntStart5YearSIPTV;
    ScrollView scrollView;
    Button btnReset, btnCalculate;

    /**
     * Locale-dependent parser used to read whole numbers from the fields; intValue() truncates, so
     * "7.50" parses to 7 for the seek bar while the Double fields keep the full text value.
     */
    private NumberFormat nf;

    /**
     * Builds the screen in a fixed order: layout, parser, view binding, toolbar, initial seek bar
     * positions, all listeners, then one calculate() so the results show the default inputs at
     * once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retirement_planner);
        nf = NumberFormat.getInstance();
        // Must run before anything below, since every later statement uses the views and
        // preferences bound here.
        findviewByid();
        setUpToolBar();
        /*setup initial values for seekbar*/
        Utils.setSeekbarProgressAndMaxvalue(100, (int) currentAge.doubleValue(), currentAgeSB);
        // The listeners are attached further down, so these initial positions do not run any
        // onProgressChanged handler.
        Utils.setSeekbarProgressAndMaxvalue(100, (int) retiredAge.doubleValue(), retiredAgeSB);
        // Life expectancy is stored as an offset from 40 on a bar of 60 steps, covering ages 40 to
        // 100; the default 85 sits at progress 45.
        Utils.setSeekbarProgressAndMaxvalue(60, (int) (lifeExpectancy.doubleValue() - 40), lifeExpectancySB);
        // Monthly expenses use steps of 5000 on a 100-step bar, up to 500000; the default 25000
        // sits at progress 5.
        Utils.setSeekbarProgressAndMaxvalue(100, (int) (monthlyExp.doubleValue() / 5000), monthlyExpensesSB);
        Utils.setSeekbarProgressAndMaxvalue(100, (int) percExpensesContinuePR.doubleValue(), expensesContinuePostRetireSB);
        Utils.setSeekbarProgressAndMaxvalue(18, (int) inflation.doubleValue(), inflationSB);
        Utils.setSeekbarProgressAndMaxvalue(50, (int) returnRatePostRetire.doubleValue(), returnPostRetirementSB);
        // Existing savings use steps of 10000 on a 2500-step bar, up to 25,000,000; the default
        // 250000 sits at progress 25.
        Utils.setSeekbarProgressAndMaxvalue(2500, (int) (existingInvstment.doubleValue() / 10000), existingSavingsSB);
        Utils.setSeekbarProgressAndMaxvalue(50, (int) returnRatePreRetirement.doubleValue(), returnPreRetirementSB);

        /*current Age Logic*/
        currentAgeSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 1) {
                    currentAgeET.setText("1");
                } else {
                    currentAgeET.setText(String.valueOf(progress));
                }
                // This listener does not check manualInput, so every progress change, including
                // setProgress from the Enter handler or a validator, rewrites the current-age
                // field from the bar.
                currentAge = Double.valueOf(String.valueOf(progress));
                currentAgeTV.setText(currentAgeET.getText().toString());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        /*retired Age Logic*/
        retiredAgeSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < 1) {
                    retiredAgeET.setText("1");
                } else {

                    retiredAgeET.setText(String.valueOf(progress));
                }
                // Kept in a field of the listener so onStopTrackingTouch can compare the final age
                // once the drag ends.
                amount = retiredAgeET.getText().toString();
                retiredAge = Double.valueOf(String.valueOf(progress));
                retiredAgeTV.setText(retiredAgeET.getText().toString());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Checked only when the drag is released: a retirement age below the current-age
                // field triggers the dialog and a full reset of all inputs. Equal ages pass this
                // check.
                if (Integer.parseInt(amount) < Integer.parseInt(currentAgeET.getText().toString())) {
                    Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Retirement date has to greater than the Current date which will fade out .", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    onReset();
                }
            }
        });


        /*life expectancy Logic, seekbar progress is offset by 40 years*/
        lifeExpectancySB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar's progress is an offset, so progress 45 becomes age 85 here, and
                // progress 0 shows the lower bound 40.
                if (progress < 1) {
                    lifeExpectancyET.setText("40");
                } else {
                    lifeExpectancyET.setText(String.valueOf(progress + 40));
                    lifeExpetancyTV.setText(lifeExpectancyET.getText().toString());
                }
                // Holds the absolute age read back from the field, for the comparison made when
                // the drag stops.
                progressChangedValue = Integer.parseInt(lifeExpectancyET.getText().toString());
                lifeExpectancy = Double.valueOf(String.valueOf(lifeExpectancyET.getText().toString()));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Compares against the current-age field; on failure the bar returns to progress
                // 45 and the field to 85, the default life expectancy.
                if (progressChangedValue < Integer.parseInt(currentAgeET.getText().toString())) {
                    Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Life Expectancy Age has to be greater than the Retirement Age.", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    Utils.setSeekbarProgressAndMaxvalue(60, 45, lifeExpectancySB);
                    lifeExpectancyET.setText("85");

                }

            }
        });


        /*monthly expenses Logic*/
        monthlyExpensesSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skipped while manualInput is true, so a setProgress made for a typed value
                // leaves the typed text in place.
                if (!manualInput) {
                    if (progress < 1) {
                        monthlyExpensesET.setText("1000");
                    } else {
                        // Each step is worth 5000, e.g. progress 5 gives 25000; progress 0 shows
                        // 1000, the lowest amount the Enter handler accepts.
                        monthlyExpensesET.setText(String.valueOf(progress * 5000));
                    }
                    monthlyExp = Double.valueOf(String.valueOf(progress));
                    // Java's DecimalFormat applies only the final grouping size, three digits
                    // here, so 25000 is shown as 25,000 after the rupee sign.
                    monthlyExpTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(Float.parseFloat(monthlyExpensesET.getText().toString())));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching a bar clears the flag, so dragging again lets the bar drive its field
                // and label.
                manualInput = false;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        /*expenses Continue Post Retirement*/
        expensesContinuePostRetireSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress < 1) {
                        expensesContinuePostRetireET.setText("1");
                    } else {
                        // Percentages get a ".00" suffix, e.g. progress 100 shows "100.00", the
                        // same text that onReset writes.
                        expensesContinuePostRetireET.setText(String.valueOf(progress) + ".00");
                    }
                    percExpensesContinuePR = Double.valueOf(String.valueOf(progress));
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


        /*Inflation seekbar*/
        inflationSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress < 1) {
                        inflationET.setText("1");
                    } else {
                        // Progress 7 shows "7.00"; the label below adds the percent sign, giving
                        // "7.00%".
                        inflationET.setText(String.valueOf(progress) + ".00");
                    }
                    inflation = Double.valueOf(String.valueOf(progress));
                    inflationTV.setText(inflationET.getText().toString() + "%");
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


        /*Return postretirement seekbar*/
        returnPostRetirementSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress < 1) {
                        returnPostRetirementET.setText("1");
                    } else {
                        returnPostRetirementET.setText(String.valueOf(progress) + ".00");
                    }
                    // Stores the whole-number progress as the post-retirement return rate used by
                    // corpusRequiredAt.
                    returnRatePostRetire = Double.valueOf(String.valueOf(progress));
                    returnPostRetTV.setText(returnPostRetirementET.getText().toString() + "%");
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



        /*Existing Savings seekbar*/
        existingSavingsSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress < 1) {
                        existingSavingsET.setText("0");
                    } else {
                        // Each step is worth 10000, e.g. progress 25 gives 250000; progress 0
                        // shows 0, the lowest accepted savings.
                        existingSavingsET.setText(String.valueOf(progress * 10000));
                    }
                    existingInvstment = Double.valueOf(String.valueOf(progress));
                    existingSavingsTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(Float.parseFloat(existingSavingsET.getText().toString())));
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


        /*Return Pre Retirement seekbar*/
        returnPreRetirementSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!manualInput) {
                    if (progress < 1) {
                        returnPreRetirementET.setText("1");
                    } else {
                        returnPreRetirementET.setText(String.valueOf(progress) + ".00");
                    }
                    // Only the field and label are updated here; returnRatePreRetirement is set by
                    // the Enter handler or by returnPreRetirementETCondition.
                    returnPreRetTV.setText(returnPreRetirementET.getText().toString() + "%");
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


        /*current age edittext listner*/
        currentAgeET.setOnKeyListener(new View.OnKeyListener() {
            int value=0;
            String amount;


            // Acts only on the Enter key-down event; returning true consumes it, while every other
            // key returns false so normal typing goes on.
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Raised before any seek bar moves, for the guarded listeners' sake; the
                    // current-age bar listener ignores it.
                    manualInput = true;
                    amount = currentAgeET.getText().toString();
                    try {
                        // value is a field of this listener, so when parsing fails, e.g. on empty
                        // text, it keeps the number from the previous Enter press, or 0 the first
                        // time.
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Ages outside 1..100 show a dialog and hand the value, bounds and bar maximum
                    // to Utils.setMinMaxValue instead of moving the bar directly.
                    if (value < 1 || value > 100)
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Year entered has to between 1 and 100.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue( value, 1, 100,  100,currentAgeSB, currentAgeET);


                    }else
                    {
                        currentAgeSB.setProgress(value);
                    }
                    currentAgeTV.setText(amount);
                    try {
                        // Stores the raw text; a NumberFormatException is caught and leaves
                        // currentAge at its previous value.
                        currentAge = Double.valueOf(amount);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    /*Hide Keyboard after hitting enter*/
                    InputMethodManager inputManager = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Hides the soft keyboard once the value is taken, since Enter has been
                    // consumed and no longer does so.
                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(currentAgeET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });


        /*retired age edittext listner*/
        retiredAgeET.setOnKeyListener(new View.OnKeyListener() {
            int value=0;

            String amount;

            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = retiredAgeET.getText().toString();
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Compared with the current-age field; a lower retirement age resets every
                    // input, and the range check below still runs on the typed value.
                    if (value < Integer.parseInt(currentAgeET.getText().toString()))
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Retirement date has to greater than the Current date\" which will fade out .", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        onReset();
                    }
                    if (value < 1 || value > 100)
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Year entered has to between 1 and 100.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue( value, 1, 100,  60,retiredAgeSB, retiredAgeET);


                    }else
                    {
                        // In range, the bar moves to the typed age; its listener then writes the
                        // same age back into the field and label.
                        retiredAgeSB.setProgress(value);
                    }

                    retiredAgeTV.setText(amount);
                    retiredAge = Double.valueOf(amount);

                    /*Hide Keyboard after hitting enter*/
                    InputMethodManager inputManager = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(retiredAgeET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });



        /*life expectancy edittext listner*/
        lifeExpectancyET.setOnKeyListener(new View.OnKeyListener() {
            int value =0;
            String amount;
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = lifeExpectancyET.getText().toString();
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Compared with the current-age field; on failure the bar and field return to
                    // the default 85 before the range check below.
                    if (value < Integer.parseInt(currentAgeET.getText().toString()))
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Life Expectancy Age has to be greater than the Retirement Age.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setSeekbarProgressAndMaxvalue(60, 45, lifeExpectancySB);
                        lifeExpectancyET.setText("85");

                    }

                    if (value < 40 || value > 100)
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Year entered has to between 40 and 100.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue( value, 40, 100,  60,lifeExpectancySB, lifeExpectancyET);


                    }else
                    {
                        // Converts the age back to the bar's offset, e.g. 90 becomes progress 50.
                        lifeExpectancySB.setProgress(value - 40);
                    }
                    lifeExpetancyTV.setText(amount);
                    lifeExpectancy = Double.valueOf(amount);

                    /*Hide Keyboard after hitting enter*/
                    InputMethodManager inputManager = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(lifeExpectancyET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        /*monthly income edittext listner*/
        monthlyExpensesET.setOnKeyListener(new View.OnKeyListener() {
            int value=0;
            String amount;
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = monthlyExpensesET.getText().toString();
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Accepted amounts are 1000 to 500000, the span of the bar at 5000 per step.
                    if (value < 1000 || value > 500000)
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Values entered has to between 1,000 and 5,00,000.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue( value, 1000, 500000,  100,monthlyExpensesSB, monthlyExpensesET);

                    }
                    else
                    {
                        // Integer division rounds down, so 27500 gives progress 5; manualInput
                        // keeps 27500 in the field.
                        monthlyExpensesSB.setProgress(value/5000);
                    }


                    monthlyExpTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
                    monthlyExp = Double.valueOf(amount);

                    /*Hide Keyboard after hitting enter*/
                    InputMethodManager inputManager = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(monthlyExpensesET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        /*expenses continue post retirement edittext listner*/
        expensesContinuePostRetireET.setOnKeyListener(new View.OnKeyListener() {
            int value=0;
            String amount;

            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = expensesContinuePostRetireET.getText().toString();
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Accepted percentages are 1 to 100, matching the bar one to one.
                    if (value < 1 || value > 100)
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Percentage entered has to be between 1% and 100%.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue( value, 1, 100,  100,expensesContinuePostRetireSB, expensesContinuePostRetireET);

                    }
                    else
                    {
                        expensesContinuePostRetireSB.setProgress(value);
                    }
                    // Stored even when out of range; the calculation scales monthly expenses by
                    // this value divided by 100.
                    percExpensesContinuePR = Double.valueOf(amount);

                    /*Hide Keyboard after hitting enter*/
                    InputMethodManager inputManager = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(expensesContinuePostRetireET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });



        /*inflation edittext listner*/
        inflationET.setOnKeyListener(new View.OnKeyListener() {
            int value=0;
            double parsed;
            String amount;
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = inflationET.getText().toString();
                    try {
                        // Empty text is skipped rather than parsed, so parsed keeps its earlier
                        // value, which is 0.0 on the first press and fails the range check.
                        if (!amount.equalsIgnoreCase("")) {
                            parsed = Double.parseDouble(amount);
                            value = (int) parsed;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The check uses the full double, so 0.5 is rejected as below 1 even though it
                    // would truncate to 0.
                    if (parsed < 1 || parsed > 18)
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Inflation % entered has to be between 1 and 18.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue( value, 1, 18,  18,inflationSB, inflationET);

                    }
                    else
                    {
                        inflationSB.setProgress(value);
                        // Keeps at most two decimals, e.g. 7.456 shows as 7.46 and 7 shows as 7.00
                        // through the suffix branch.
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        String result = decimalFormat.format(parsed);
                        if(!result.contains("."))
                        {
                            inflationET.setText(result +".00");
                        }else
                        {
                            inflationET.setText(result);
                        }
                        inflationTV.setText(inflationET.getText().toString()+"%");
                        // Stores the typed text rather than the rounded display, so 7.456 is used
                        // as 7.456 in calculations.
                        inflation = Double.valueOf(amount);

                    }


                    /*Hide Keyboard after hitting enter*/
                    InputMethodManager inputManager = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(inflationET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        /*Return Post retirement edittext listner*/

        returnPostRetirementET.setOnKeyListener(new View.OnKeyListener() {
            int value=0;
            double parsed;
            String amount;
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = returnPostRetirementET.getText().toString();

                    try {
                        if (!amount.equalsIgnoreCase("")) {
                            parsed = Double.parseDouble(amount);
                            value = (int) parsed;

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (parsed < 1 || parsed > 50)
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        // Passes the truncated int to Utils.setMinMaxValue, while the range test
                        // above used the double.
                        Utils.setMinMaxValue( value, 1, 50,  50,returnPostRetirementSB, returnPostRetirementET);

                    }
                    else
                    {
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        String result = decimalFormat.format(parsed);
                        if(!result.contains("."))
                        {
                            returnPostRetirementET.setText(result + ".00");
                        }else
                        {
                            returnPostRetirementET.setText(result);
                        }
                        // Uses the truncated value, e.g. 9.75 moves the bar to 9 while the field
                        // shows 9.75.
                        returnPostRetirementSB.setProgress(value);
                        returnPostRetTV.setText(returnPostRetirementET.getText().toString() + "%");
                    }
                    // Sits outside the range check, so the typed rate is stored whether or not it
                    // was accepted.
                    returnRatePostRetire = Double.valueOf(amount);

                    /*Hide Keyboard after hitting enter*/
                    InputMethodManager inputManager = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(returnPostRetirementET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });


        /*Existing Savings edittext listner*/
        existingSavingsET.setOnKeyListener(new View.OnKeyListener() {
            int value=0;

            String amount;
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    // Commas are removed so that "2,50,000" becomes "250000", which
                    // Float.parseFloat and Double.valueOf below can read.
                    amount = existingSavingsET.getText().toString().replace(",","");
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Accepted savings are 0 to 25,000,000, the span of the bar at 10000 per step.
                    if (value < 0 || value > 25000000)
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Values entered has to be between 0 and 2.5Cr.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue( value, 0, 25000000,  2500,existingSavingsSB, existingSavingsET);

                    }
                    else
                    {
                        // Integer division rounds down, e.g. 255000 gives progress 25 while the
                        // field keeps 255000.
                        existingSavingsSB.setProgress(value/10000);
                    }

                    // Both conversions throw on non-numeric text; the catch then leaves the label
                    // and existingInvstment unchanged.
                    try {
                        existingSavingsTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
                        existingInvstment = Double.valueOf(amount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    /*Hide Keyboard after hitting enter*/
                    InputMethodManager inputManager = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(existingSavingsET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        /*Return Pre Retirement edittext listner*/
        returnPreRetirementET.setOnKeyListener(new View.OnKeyListener() {
            int value=0;
            double parsed;
            String amount;
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    manualInput = true;
                    amount = returnPreRetirementET.getText().toString();
                    try {
                        if (!amount.equalsIgnoreCase("")) {
                            parsed = Double.parseDouble(amount);
                            value = (int) parsed;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Same rule as the post-retirement field: the double must be between 1 and 50,
                    // so 50.5 is rejected.
                    if (parsed < 1 || parsed > 50)
                    {
                        Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        Utils.setMinMaxValue( value, 1, 50,  50,returnPreRetirementSB, returnPreRetirementET);
                    }
                    else
                    {
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        String result = decimalFormat.format(parsed);
                        if(!result.contains("."))
                        {
                            returnPreRetirementET.setText(result +".00");
                        }else
                        {
                            returnPreRetirementET.setText(result);
                        }
                        returnPreRetirementSB.setProgress(value);
                        returnPreRetTV.setText(returnPreRetirementET.getText().toString() + "%");
                    }
                    // Stored even when out of range; this rate drives the savings growth, lump sum
                    // and SIP figures.
                    returnRatePreRetirement = Double.valueOf(amount);

                    /*Hide Keyboard after hitting enter*/
                    InputMethodManager inputManager = (InputMethodManager)
                            getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(returnPreRetirementET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // Runs once with the field defaults, after all listeners are attached, so results are
        // visible before any input.
        calculate();

    }

    /**
     * Does nothing when the layout has no toolbar; otherwise installs it as the action bar with a
     * back arrow that calls onBackPressed.
     */
    private void setUpToolBar() {
        // get the toolbar and setUp
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Retirement Planner");
            toolbar.setLogo(R.drawable.retirement_header);
            setSupportActionBar(toolbar);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        }

    }

    /*Set up menu with the share option*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calculators_and_tools, menu);
        // The share item is kept in searchItem; its click handler does the capture directly.
        searchItem = menu.findItem(R.id.action_share);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {


            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Called for its side effect of refreshing the StoragePermission flag, which the
                // next line reads back.
                isStoragePermissionGranted();
                if(preferences.getBoolean("StoragePermission",false)) {
                    // When permission had to be requested, the flag is false at this point, so no
                    // capture happens on that tap.
                    Utils.screenShotCal(RetirementPlannerActivity.this, mainLayoutID);
                }
                // Returning false leaves the click unconsumed, so the activity's usual menu
                // handling still runs.
                return false;
            }
        });
        // Defers to the superclass so its return value decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Binds every view by id, adds dividers to each seek bar through Utils.setProgressDivider, and
     * registers this activity as the button click handler.
     */
    public void findviewByid() {
        // The preferences come from the context returned by App.getContext() rather than from this
        // activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();
        mainLayoutID = (LinearLayout) findViewById(R.id.main_layout);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        currentAgeSB = (SeekBar) findViewById(R.id.seekBarTime);
        Utils.setProgressDivider(this, currentAgeSB, 5);
        retiredAgeSB = (SeekBar) findViewById(R.id.retireageSB);
        Utils.setProgressDivider(this, retiredAgeSB, 5);
        lifeExpectancySB = (SeekBar) findViewById(R.id.life_expentancySB);
        Utils.setProgressDivider(this, lifeExpectancySB, 3);
        monthlyExpensesSB = (SeekBar) findViewById(R.id.monthly_expensesSB);
        Utils.setProgressDivider(this, monthlyExpensesSB, 5);
        expensesContinuePostRetireSB = (SeekBar) findViewById(R.id.percentxpensesSB);
        Utils.setProgressDivider(this, expensesContinuePostRetireSB, 5);
        inflationSB = (SeekBar) findViewById(R.id.inflationSB);
        Utils.setProgressDivider(this, inflationSB, 6);
        returnPostRetirementSB = (SeekBar) findViewById(R.id.postretirementReturnSB);
        Utils.setProgressDivider(this, returnPostRetirementSB, 5);
        existingSavingsSB = (SeekBar) findViewById(R.id.seekBarExistingSavings);
        Utils.setProgressDivider(this, existingSavingsSB, 5);
        returnPreRetirementSB = (SeekBar) findViewById(R.id.seekBarInterest);
        Utils.setProgressDivider(this, returnPreRetirementSB, 5);

        currentAgeET = (EditText) findViewById(R.id.currentageET);

        retiredAgeET = (EditText) findViewById(R.id.retireAge);
        lifeExpectancyET = (EditText) findViewById(R.id.life_expentancyET);
        monthlyExpensesET = (EditText) findViewById(R.id.currentExpenses);
        expensesContinuePostRetireET = (EditText) findViewById(R.id.percentExpenses);
        inflationET = (EditText) findViewById(R.id.inflationET);
        returnPostRetirementET = (EditText) findViewById(R.id.postRetirementReturn);
        existingSavingsET = (EditText) findViewById(R.id.existingsavings);
        returnPreRetirementET = (EditText) findViewById(R.id.returnET);

        currentAgeTV = (TextView) findViewById(R.id.textCurrentAge);
        retiredAgeTV = (TextView) findViewById(R.id.retiredAge);
        lifeExpetancyTV = (TextView) findViewById(R.id.life_expetency);
        monthlyExpTV = (TextView) findViewById(R.id.monthlyIncome);
        returnPostRetTV = (TextView) findViewById(R.id.returnPostRetirement);
        inflationTV = (TextView) findViewById(R.id.inflationtxt);
        existingSavingsTV = (TextView) findViewById(R.id.savings);
        returnPreRetTV = (TextView) findViewById(R.id.returnpre_retirement);
        expensesTV = (TextView) findViewById(R.id.expenses);
        corpusReqTV = (TextView) findViewById(R.id.corpusreq);
        appreciationTV = (TextView) findViewById(R.id.appreciation);
        additionalRetCorpusTV = (TextView) findViewById(R.id.additional_corpus);
        lumpsumReqTV = (TextView) findViewById(R.id.lumpsumreq);
        sipReqTV = (TextView) findViewById(R.id.monthlysiprequired);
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

        // Both buttons route to onClick below, which tells them apart by id.
        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);

    }

    /**
     * Clears focus from all nine fields each time the activity resumes, so none of them still
     * holds focus when the screen returns.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        currentAgeET.clearFocus();
        retiredAgeET.clearFocus();
        lifeExpectancyET.clearFocus();
        monthlyExpensesET.clearFocus();
        expensesContinuePostRetireET.clearFocus();
        inflationET.clearFocus();
        returnPostRetirementET.clearFocus();
        existingSavingsET.clearFocus();
        returnPreRetirementET.clearFocus();
    }

    /**
     * Method to calculate the monthly expenses at retirement as the future value of the current expenses
     *
     * @param rate     Inflation rate
     * @param time     Years until retirement
     * @param pmt      Current monthly expenses
     * @param percent  Percentage of expenses continuing after retirement
     */
    @SuppressLint("SetTextI18n")
    public void calculateFutureValue(Double rate, Double time, Double pmt, Double percent) {

        // With the defaults this call gets rate 0.07, time 60 − 25 = 35, a zero third argument and
        // −25000 as the fourth, the current monthly expense negated.
        monthlyExpenses = Utils.futureValue(rate, time, 0.0, -pmt, false);
        // Scales by the percentage still spent after retirement, e.g. 80 keeps 0.8 of the
        // projected amount and 100 keeps all of it.
        monthlyExpenses = monthlyExpenses * (percent / 100);
        // DecimalFormat uses only the last grouping size, so amounts are grouped in threes, e.g.
        // 266900 becomes 266,900.
        expensesTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(monthlyExpenses));


    }


    /**
     * Needs monthlyExpenses from calculateFutureValue first; writes corpusRequiredAt, which
     * additionalRetirementCorpus reads next.
     */
    public void corpusRequiredAt() {

        // The rate is the inflation-adjusted monthly return: with 9% and 7%, (1.09 / 1.07 − 1) /
        // 12 ≈ 0.001558 per month. The period count is (85 − 60) × 12 = 300 months, and the
        // projected monthly expense is passed negated.
        corpusRequiredAt = Utils.presentValue(((((returnRatePostRetire / 100) + 1) / ((inflation / 100) + 1)) - 1) / 12, (lifeExpectancy - retiredAge) * 12, -monthlyExpenses, 0.00, false);
        corpusReqTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(corpusRequiredAt));

    }

    public void appreciationOfExistingSavings(Double rate, Double time, Double amount) {
        // Takes the percentage as given and divides it here, e.g. 12 becomes 0.12 per year over 35
        // years, with the 250000 savings passed negated.
        appreciationAmount = Utils.futureValue(rate / 100, time, 0.0, -amount, false);
        appreciationTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(appreciationAmount));
    }

    public void additionalRetirementCorpus(Double corpus, Double appreciation) {
        // A zero or negative shortfall means the grown savings already cover the corpus;
        // calculate() checks this after all outputs are written.
        additionalCorpus = corpus - appreciation;
        additionalRetCorpusTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(additionalCorpus));
    }

    public void lumpsumInvstmntRequired(Double rate, Double years, Double amount) {
        // Uses the annual rate and whole years, e.g. 0.12 over 35 periods, with the shortfall
        // negated as the fourth argument.
        lumpsumInvstmntReq = Utils.presentValue(rate / 100, years, 0.0, -amount, false);
        lumpsumReqTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(lumpsumInvstmntReq));

    }

    public void monthlySipRequired(Double rate, Double years, Double amount) {
        // Works monthly: 12% becomes 0.01 per month and 35 years becomes 420 payments, with the
        // shortfall negated as the fourth argument.
        monthlySipReq = Utils.pmt(rate / 100 / 12, years * 12, 0.0, -amount, false);
        sipReqTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(monthlySipReq));
    }

    /**
     * Repeats the lump sum and SIP figures for starting today and for starting 1, 3 or 5 years
     * late, each delay shortening the period by that many years. A delay is only computed when the
     * years left exceed it; otherwise its labels show NA.
     */
    public void calculationForStartInvestmentAspects(Double rate, Double years, Double amount) {
        ifInvstmntStartTodayLump = Utils.presentValue(rate / 100, years, 0.0, -amount, false);
        ifInvstmntStartTodaySIP = Utils.pmt(rate / 100 / 12, years * 12, 0.0, -amount, false);
        invstmntStartTodayLumpTV.setText(new DecimalFormat("##,##,##0").format(ifInvstmntStartTodayLump));
        invstmntStartTodaySIPTV.setText(new DecimalFormat("##,##,##0").format(ifInvstmntStartTodaySIP));

        // Strictly greater: with 3 years left, the 1-year delay uses 2 years, while the 3-year and
        // 5-year delays both show NA.
        if (years > 1) {
            ifInvstmntStartBy1YrLump = Utils.presentValue(rate / 100, years - 1, 0.0, -amount, false);
            ifInvstmntStartBy1YrSIP = Utils.pmt(rate / 100 / 12, (years - 1) * 12, 0.0, -amount, false);
            invstmntStart1YearLumpTV.setText(new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrLump));
            invstmntStart1YearSIPTV.setText(new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrSIP));
        } else {
            invstmntStart1YearLumpTV.setText("NA");
            invstmntStart1YearSIPTV.setText("NA");
        }

        if (years > 3) {
            ifInvstmntStartBy3YrLump = Utils.presentValue(rate / 100, years - 3, 0.0, -amount, false);
            ifInvstmntStartBy3YrSIP = Utils.pmt(rate / 100 / 12, (years - 3) * 12, 0.0, -amount, false);
              invstmntStart3YearLumpTV.setText(new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrLump));
            // This label uses Utils.getnODecimalValue instead of the DecimalFormat used by the
            // other delay labels.
            invstmntStart3yearSIPTV.setText(Utils.getnODecimalValue(ifInvstmntStartBy3YrSIP.doubleValue()));

        } else {
            invstmntStart3YearLumpTV.setText("NA");
            invstmntStart3yearSIPTV.setText("NA");
        }


        if (years > 5) {
            ifInvstmntStartBy5YrLump = Utils.presentValue(rate / 100, years - 5, 0.0, -amount, false);
            ifInvstmntStartBy5YrSIP = Utils.pmt(rate / 100 / 12, (years - 5) * 12, 0.0, -amount, false);
            invstmntStart5YearLumpTV.setText(new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrLump));
            invstmntStart5YearSIPTV.setText(new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrSIP));

        } else {
            invstmntStart5YearLumpTV.setText("NA");
            invstmntStart5YearSIPTV.setText("NA");
        }

    }

    @Override
    public void onClick(View v) {
        // Reset and Calculate are the only ids handled; any other view falls through the switch
        // without effect.
        switch (v.getId()) {
            case R.id.btn_calculate:

                // The && chain runs the validators in this order and stops at the first false.
                // Each earlier validator has already copied its field into the Double inputs, and
                // the failing one has shown its dialog.
                if (currentAgeETCondition() && retiredAgeETCondition() && lifeExpectancyETCondition() && monthlyExpensesETCondition()
                        && expensesContinuePostRetireETCondition() && inflationETCondition() && returnPostRetirementETCondition()
                        && existingSavingsETCondition() && returnPreRetirementETCondition()) {
                    // Cleared after validation so that later drags of the expense, rate and
                    // savings bars update their fields again.
                    manualInput = false;
                    calculate();

                }
                break;

            case R.id.btn_reset:
                onReset();
                break;
        }

    }

    /**
     * Order matters: projected expenses feed the corpus, the corpus and grown savings give the
     * shortfall, and the shortfall feeds the last three steps. The years until retirement are
     * always retiredAge minus currentAge.
     */
    private void calculate() {
        calculateFutureValue(inflation / 100, retiredAge - currentAge, monthlyExp, percExpensesContinuePR);
        corpusRequiredAt();
        appreciationOfExistingSavings(returnRatePreRetirement, retiredAge - currentAge, existingInvstment);
        additionalRetirementCorpus(corpusRequiredAt, appreciationAmount);
        lumpsumInvstmntRequired(returnRatePreRetirement, retiredAge - currentAge, additionalCorpus);
        monthlySipRequired(returnRatePreRetirement, retiredAge - currentAge, additionalCorpus);
        calculationForStartInvestmentAspects(returnRatePreRetirement, retiredAge - currentAge, additionalCorpus);


        // Runs after all outputs are written; a zero or negative shortfall opens the dialog, and
        // closing it resets the inputs.
        if (additionalCorpus <= 0)
            showDialogWithCrossIcon(this, scrollView, "Your Retirement cost can be achieved using appreciated value of your existing savings");
    }

    /**
     * Shows a modal dialog built from the deficit_value_popup layout, with the message followed by
     * the existing savings and the pre-retirement return.
     */
    public void showDialogWithCrossIcon(Activity activity, final ScrollView scrollView, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps do nothing; only the close icon dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.deficit_value_popup);
        TextView poupTxt = (TextView) dialog.findViewById(R.id.poupTxt);
        ImageView closePopup = (ImageView) dialog.findViewById(R.id.closePopup);
        // The Double is turned into text and "0%" is appended, so 12.0 gives "12.00%".
        poupTxt.setText(message + " " + new DecimalFormat("##,##,##0").format(existingInvstment) + " @ expected returns of " + returnRatePreRetirement + "0%");
        // Closing scrolls the form back to the top, records the click in deficiteClick and resets
        // every input, which also recalculates.
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                deficiteClick = true;
                onReset();
            }
        });
        dialog.show();

    }

    /**
     * Restores every input to the same defaults as the field declarations, updates all fields,
     * labels and bars to match, then recalculates.
     */
    private void onReset() {
        // Set first so that moving the guarded bars below does not overwrite the fields just
        // written; the age bar listeners still write 25, 60 and 85, which match.
        manualInput = true;
        currentAge = 25.00;
        retiredAge = 60.00;
        lifeExpectancy = 85.00;
        monthlyExp = 25000.00;
        percExpensesContinuePR = 100.00;
        inflation = 7.00;
        returnRatePostRetire = 9.00;
        returnRatePreRetirement = 12.00;
        existingInvstment = 250000.00;

        monthlyExpensesET.setText("25000");
        existingSavingsET.setText("250000");
        expensesContinuePostRetireET.setText("100.00");
        inflationET.setText("7.00");
        returnPostRetirementET.setText("9.00");
        returnPreRetirementET.setText("12.00");

        inflationTV.setText("7.00%");
        returnPostRetTV.setText("9.00%");
        returnPreRetTV.setText("12.00%");

        // Written again after the bars move; the percentage field therefore still reads "100.00"
        // at the end.
        expensesContinuePostRetireET.setText("100.00");
        // These positions mirror the defaults: 25000 / 5000 = 5, 250000 / 10000 = 25, and 85 − 40
        // = 45 for life expectancy.
        Utils.setSeekbarProgressAndMaxvalue(100, 25, currentAgeSB);
        Utils.setSeekbarProgressAndMaxvalue(100, 60, retiredAgeSB);
        Utils.setSeekbarProgressAndMaxvalue(60, 45, lifeExpectancySB);
        Utils.setSeekbarProgressAndMaxvalue(100, 5, monthlyExpensesSB);
        Utils.setSeekbarProgressAndMaxvalue(100, 100, expensesContinuePostRetireSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, inflationSB);
        Utils.setSeekbarProgressAndMaxvalue(50, 9, returnPostRetirementSB);
        Utils.setSeekbarProgressAndMaxvalue(2500, 25, existingSavingsSB);
        Utils.setSeekbarProgressAndMaxvalue(50, 12, returnPreRetirementSB);

        currentAgeTV.setText("25");
        currentAgeET.setText("25");
        retiredAgeTV.setText("60");
        retiredAgeET.setText("60");
        lifeExpetancyTV.setText("85");
        lifeExpectancyET.setText("85");
        monthlyExpTV.setText("\u20b9 25,000");
        existingSavingsTV.setText("\u20b9 2,50,000");


        // Recalculates with the defaults; if the shortfall is zero or negative, this opens the
        // surplus dialog again.
        calculate();
    }

    /**
     * Validates the current-age field for Calculate: 1..100 passes and moves the bar; otherwise a
     * dialog appears, focus returns to the field and false stops the chain. Either way the label
     * and currentAge take the raw text.
     */
    public boolean currentAgeETCondition() {
        manualInput = true;
        String amount;
        boolean resultant;
        int value = 0;
        resultant = true;
        amount = currentAgeET.getText().toString();

        try {
            // On a ParseException value stays 0, which fails the range check.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (value < 1 || value > 100) {
            Utils.showConfirmDialogAutoHide(this,
                    "Year entered has to between 1 and 100.", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            Utils.setMinMaxValue(value, 1, 100, 100, currentAgeSB, currentAgeET);
            currentAgeET.requestFocus();
            resultant = false;


        } else {
            currentAgeSB.setProgress(value);
        }

        currentAgeTV.setText(amount);
        try {
            // Catches a NumberFormatException, e.g. on empty text, and leaves currentAge at its
            // previous value.
            currentAge = Double.valueOf(amount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        return resultant;
    }

    /**
     * Starts from false, so only the branches that set resultant let the Calculate chain continue.
     */
    public boolean retiredAgeETCondition() {
        boolean resultant;
        int value = 0;
        String amount;
        resultant = false;

        amount = retiredAgeET.getText().toString();
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Retirement must be strictly above the current age here, e.g. 25 and 25 fail; the failure
        // branch resets every input.
        if (value <= Integer.parseInt(currentAgeET.getText().toString())) {
            Utils.showConfirmDialogAutoHide(this,
                    "Retirement date has to greater than the Current date which will fade out .", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            onReset();
            resultant = true;

        } else if (value <= 1 || value > 100) {
            Utils.showConfirmDialogAutoHide(this,
                    "Retirement year entered has to between 1 and 100.", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            onReset();
            retiredAgeET.requestFocus();

        } else {
            // Only this branch copies the typed age into retiredAge and the label.
            retiredAgeSB.setProgress(value);
            resultant = true;
            retiredAgeTV.setText(amount);
            retiredAge = Double.valueOf(amount);
        }

        return resultant;
    }

    /**
     * Validates life expectancy against retiredAge, which retiredAgeETCondition has just set when
     * run from Calculate, and then against the 40..100 range.
     */
    public boolean lifeExpectancyETCondition() {
        manualInput = true;
        String amount;
        boolean resultant;
        int value = 0;
        resultant = true;
        amount = lifeExpectancyET.getText().toString();
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Compares with the retiredAge field rather than the current-age field used by the
        // listeners; equal ages pass.
        if (value < retiredAge) {
            Utils.showConfirmDialogAutoHide(RetirementPlannerActivity.this, "Life Expectancy Age has to be greater than the Retirement Age.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setSeekbarProgressAndMaxvalue(60, 45, lifeExpectancySB);
            lifeExpectancyET.setText("85");
            // Returns at once, so neither the label nor lifeExpectancy is updated on this failure.
            return false;

        }


        if (value < 40 || value > 100) {
            Utils.showConfirmDialogAutoHide(this,
                    "Year entered has to between 40 and 100.", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            Utils.setMinMaxValue(value, 40, 100, 100, lifeExpectancySB, lifeExpectancyET);
            lifeExpectancyET.requestFocus();
            resultant = false;


        } else {
            // Converts to the bar's offset, e.g. 85 becomes progress 45.
            lifeExpectancySB.setProgress(value - 40);
        }

        lifeExpetancyTV.setText(amount);

        lifeExpectancy = Double.valueOf(amount);


        return resultant;
    }

    public boolean monthlyExpensesETCondition() {

        manualInput = true;
        String amount;
        boolean resultant;
        int value = 0;
        resultant = true;
        // Commas are removed before parsing so that grouped text such as "25,000" reads as 25000.
        amount = monthlyExpensesET.getText().toString().replace(",", "");
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (value < 1000 || value > 500000) {
            Utils.showConfirmDialogAutoHide(this,
                    "Values entered has to between 1,000 and 5,00,000.", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            Utils.setMinMaxValue(value, 1000, 500000, 100, monthlyExpensesSB, monthlyExpensesET);
            monthlyExpensesET.requestFocus();
            resultant = false;


        } else {
            // Integer division, e.g. 27500 gives progress 5; manualInput was raised above, so the
            // field keeps 27500.
            monthlyExpensesSB.setProgress(value / 5000);
        }
        // Re-reads the field after the range handling, so the stored value is whatever the field
        // holds after Utils.setMinMaxValue or the bar ran.
        amount = monthlyExpensesET.getText().toString().replace(",", "");

        // Unlike the other places that fill this label, the text here has no rupee prefix.
        monthlyExpTV.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));

        monthlyExp = Double.valueOf(amount);


        return resultant;
    }


    public boolean expensesContinuePostRetireETCondition() {
        manualInput = true;
        String amount;
        boolean resultant;
        int value = 0;
        resultant = true;
        amount = expensesContinuePostRetireET.getText().toString();
        try {
            // The percentage is truncated for the range check and the bar, e.g. "80.50" gives 80.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (value < 1 || value > 100) {
            Utils.showConfirmDialogAutoHide(this, "Percentage entered has to be between 1% and 100%.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 1, 100, 100, expensesContinuePostRetireSB, expensesContinuePostRetireET);
            expensesContinuePostRetireET.requestFocus();
            resultant = false;

        } else {
            expensesContinuePostRetireSB.setProgress(value);
        }
        // Read again after the range handling; the stored percentage is the field's text after any
        // change made by Utils.setMinMaxValue.
        amount = expensesContinuePostRetireET.getText().toString();

        percExpensesContinuePR = Double.valueOf(amount);

        return resultant;
    }


    public boolean inflationETCondition() {
        manualInput = true;
        String amount;
        boolean resultant;
        int value = 0;
        resultant = true;
        amount = inflationET.getText().toString();
        try {
            // The parser truncates, so "7.5" is checked and shown on the bar as 7, while inflation
            // below stores 7.5.
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (value < 1 || value > 18) {
            Utils.showConfirmDialogAutoHide(this,
                    "Inflation % entered has to be between 1 and 18.", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            Utils.setMinMaxValue(value, 1, 18, 18, inflationSB, inflationET);
            inflationET.requestFocus();
            resultant = false;

        } else {
            inflationSB.setProgress(value);
        }
        amount = inflationET.getText().toString();
        inflationTV.setText(amount + "%");
        // Double.valueOf throws on empty or non-numeric text, and no catch surrounds it here.
        inflation = Double.valueOf(amount);

        return resultant;
    }

    public boolean returnPostRetirementETCondition() {
        manualInput = true;
        String amount;
        boolean resultant;
        int value = 0;
        resultant = true;
        amount = returnPostRetirementET.getText().toString();
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The rate is truncated before the check, so 50.9 gives 50 and passes.
        if (value < 1 || value > 50) {
            Utils.showConfirmDialogAutoHide(this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 1, 50, 50, returnPostRetirementSB, returnPostRetirementET);
            returnPostRetirementET.requestFocus();
            resultant = false;


        } else {
            returnPostRetirementSB.setProgress(value);
        }
        amount = returnPostRetirementET.getText().toString();

        returnPostRetTV.setText(amount + "%");
        // Stored after the range handling, from whatever text the field then holds.
        returnRatePostRetire = Double.valueOf(amount);

        return resultant;
    }


    public boolean existingSavingsETCondition() {
        manualInput = true;
        String amount;
        boolean resultant;
        int value = 0;
        resultant = true;
        // Commas are removed so the later Float.parseFloat and Double.valueOf accept grouped text.
        amount = existingSavingsET.getText().toString().replace(",", "");
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (value < 0 || value > 25000000) {
            Utils.showConfirmDialogAutoHide(this, "Values entered has to be between 0 and 2.5Cr.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 0, 25000000, 2500, existingSavingsSB, existingSavingsET);
            existingSavingsET.requestFocus();
            resultant = false;


        } else {
            // Integer division, e.g. 250000 gives progress 25.
            existingSavingsSB.setProgress(value / 10000);
        }
        // Non-numeric text makes the conversions throw; the catch then leaves the label and
        // existingInvstment unchanged.
        try {
            existingSavingsTV.setText("\u20b9 " + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
            existingInvstment = Double.valueOf(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultant;
    }

    public boolean returnPreRetirementETCondition() {
        manualInput = true;
        String amount;
        boolean resultant;
        int value = 0;
        resultant = true;
        amount = returnPreRetirementET.getText().toString();

        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Same truncating check as the post-retirement rate; 1 to 50 passes.
        if (value < 1 || value > 50) {
            Utils.showConfirmDialogAutoHide(this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            Utils.setMinMaxValue(value, 1, 50, 50, returnPreRetirementSB, returnPreRetirementET);
            returnPreRetirementET.requestFocus();
            resultant = false;


        } else {
            returnPreRetirementSB.setProgress(value);
        }
        amount = returnPreRetirementET.getText().toString();

        returnPreRetTV.setText(amount + "%");
        // The last validator in the Calculate chain; once it returns true, onClick clears
        // manualInput and recalculates.
        returnRatePreRetirement = Double.valueOf(amount);

        return resultant;
    }


    /**
     * Records in preferences whether writing to external storage is allowed and returns the same
     * answer. When it isn't granted it stores false and asks for it with request code 1, so the
     * result is false for the current call.
     */
    public boolean isStoragePermissionGranted() {
        // Clears the application's background flag before any permission dialog can appear.
        OFAApplication.getInstance().setIsAppBackground(false);
        // Runtime permissions apply from API 23; below that the permission is granted at install
        // and the flag is simply set to true.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                // commit() writes synchronously, so the menu handler's read right after this call
                // sees the new flag.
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
     * Captures the main layout, saves it as a PNG and opens a share chooser with the image and a
     * short text. Any failure, including a null file from saveBitmap, is caught and passed to
     * Utils.addExceptionLog.
     */
    public void screenShot() {
        try {
            View view = mainLayoutID;
            File imagePath = saveBitmap(screenShot(view), "mantis_image.png");
            Log.i("chase", "filepath: " + imagePath.getAbsolutePath());

            // Wraps the file in a content URI through FileProvider under the app's provider
            // authority, since other apps get the image through this URI.
            Uri uri = FileProvider.getUriForFile(this, "com.DraneTor.provider", new File(imagePath.getAbsolutePath()));
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.setType("image/*");
            // Lets the receiving app read the content URI granted above.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sendIntent, "share via"));
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InsurancePlannerActivity", e, null);
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. A view with zero width or
     * height makes createBitmap throw, and the method then returns null.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Renders the view's current state, including the calculated labels, onto the bitmap's
            // canvas.
            view.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("EmiCalculatorActivity", e, null);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap into a Screenshots folder under external storage and returns the file, or
     * null when the folder or the write fails.
     */
    private static File saveBitmap(Bitmap bitmap, String name) {


        File imagePath = null;
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
            File dir = new File(path);
            if (!dir.exists()) {
                // Creates any missing parent folders; the return value is ignored, so a failure
                // shows up as an exception when the file is opened below.
                dir.mkdirs();
            }
            imagePath = new File(dir, name);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("HousePlannerActivity", e, null);
        }


        // try-with-resources closes the stream even when compress throws; the explicit close()
        // repeats that close.
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            // PNG is lossless, so Android ignores the quality argument of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Utils.addExceptionLog("HousePlannerActivity", e, null);
            // Returning null lets the caller's catch handle the failure when it dereferences the
            // path.
            imagePath = null;

            e.printStackTrace();
        }

        return imagePath;
    }


}
