/*
 * Plans savings for a child's higher education from six inputs: current age, age at higher
 * education, today's cost, cost inflation, existing savings and expected return. Each input has an
 * edit field and a seek bar that keep each other in step, and both write into the selected*
 * fields, which are the only values the calculation reads. drawChart turns those fields into year
 * counts, the grown savings, the inflated cost, the shortfall, and the lump sum and monthly SIP
 * that cover it, and then plots them. The Calculate button runs the six validators before drawing,
 * and Reset restores the defaults. The share menu item checks storage permission and then captures
 * the main layout.
 */
package com.DraneTor.activity.Calculators_and_Tools.childeducationplanner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
 * Handles clicks on Calculate and Reset itself; all other input handling goes through anonymous
 * listeners created in onCreate.
 */
public class ChildEducationPlannerActivity extends AppCompatActivity implements View.OnClickListener{

    Toolbar toolbar;
    ScrollView scrollView;

    Button btnCalculate,btnReset;
    EditText currentAgeET, highereducationyrsET, currentEduCostET, expectesInflactionET, savingsET, returnRateET;
    TextView currentAgetxt, inflationtxt, existingsavingtxt, returntxt, ageOptForHETV,currentCostOfEducationTV;

    SeekBar seekbarChildAge, higherEduYrsSB, currentEduCostSB, seekBarExpectedInflaction,  seekBarSavings,  seekBarReturns;
    TextView appreciationTV,deficitFutureCostTV,futureCostTV,lumpsumInvstmentReqTV,sipRequiredTV,
            invstmntStartTodayLumpTV,invstmntStartTodaySIPTV,
            invstmntStart1YearLumpTV,invstmntStart1YearSIPTV,
            invstmntStart3YearLumpTV,invstmntStart3yearSIPTV,
            invstmntStart5YearLumpTV,invstmntStart5YearSIPTV;

    LinearLayout mainLayoutID;
    private CombinedChart mChart;
    MenuItem searchItem;

    /**
     * Shared flag that stops the cost, inflation, savings and return seek-bar callbacks from
     * rewriting their edit fields. Key listeners, validators and onReset set it to true before
     * moving a bar from code. Touching one of those bars sets it back to false.
     */
    Boolean manualInput = false;
    Boolean deficiteClick = false;


    /**
     * Per-year series for the chart. Index i holds the value at the end of year i+1, so a 10-year
     * horizon gives 10 entries in each list.
     */
    ArrayList<Double> monthlySipReqAL, lumpsumInvstmntReqAL;

    private NumberFormat nf;

    /**
     * The selected* values are the live inputs the calculation reads, and they start at the same
     * defaults onReset restores. totalAppreciation, totalFutureValue, deficitFutureCost,
     * lumpsuminvstmntReq and monthlySipReq hold the latest results of drawChart.
     */
    Double selectedCurrentAge=11.0,selectedAgeForEdu=21.0,selectedCurrentCost=1000000.0,selectedInflation=7.0,
            selectedSavings=250000.0,selectedReturns=12.0,totalAppreciation = 0.0,diffAgeForEducation=10.0,rate=12.0,
            yrsToGetMarried=20.0,totalExistingSavings=250000.0,inflationRate=7.0,marrigeCost=1000000.0,
            totalFutureValue=0.0,deficitFutureCost=0.0,lumpsuminvstmntReq=0.0,monthlySipReq=0.0;

    /**
     * Lump-sum and SIP amounts for starting today, or after a delay of 1, 3 or 5 years. Each is
     * recomputed only when the horizon is longer than its delay.
     */
    Double ifInvstmntStartTodayLump=0.0,ifInvstmntStartTodaySIP=0.0,ifInvstmntStartBy1YrLump=0.0,
            ifInvstmntStartBy1YrSIP=0.0,ifInvstmntStartBy3YrLump=0.0,ifInvstmntStartBy3YrSIP=0.0,
            ifInvstmntStartBy5YrLump=0.0,ifInvstmntStartBy5YrSIP=0.0;
    /**
     * Same per-year indexing as the SIP and lump-sum lists; deficitFutureCost subtracts the two
     * growth lists index by index.
     */
    ArrayList<Double> totalAppreciationAL,totalFutureCostAL,totalDeficitFutureCost;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Line entries kept as fields so the marker view can be given exactly the points plotted for
     * the SIP line and the lump-sum line.
     */
    ArrayList<Entry> entries, entries2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_education_planner);

        // Locale-default parser, used for the whole-number fields. With a point as decimal
        // separator, "7.50" parses to 7.5 and intValue() gives 7.
        nf = NumberFormat.getInstance();

        setUpToolBar();
        // Views must be bound before any bar is configured or any listener attached, because every
        // later call dereferences these fields.
        findviewByid();
        // The second argument for each bar matches the field defaults after the bar's mapping. Age
        // 11 maps directly, 11 + 10 gives age 21, 100 × 10000 gives a cost of 1000000, 7 gives 7%
        // inflation and 12 gives a 12% return.
        Utils.setSeekbarProgressAndMaxvalue(30, 11, seekbarChildAge);
        Utils.setSeekbarProgressAndMaxvalue(40,11, higherEduYrsSB);
        Utils.setSeekbarProgressAndMaxvalue(2500, 100, currentEduCostSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, seekBarExpectedInflaction);
        Utils.setSeekbarProgressAndMaxvalue(2500, 20, seekBarSavings);
        Utils.setSeekbarProgressAndMaxvalue(50,12, seekBarReturns);


        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);

        // Child-age bar: progress equals age in years, so progress 11 means age 11. This callback
        // ignores manualInput.
        seekbarChildAge.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // At progress 0 the field shows "0", but selectedCurrentAge keeps its previous
                // value.
                if(progress < 1)
                    currentAgeET.setText("0");
                else {
                    currentAgeET.setText(String.valueOf(progress));
                    selectedCurrentAge = Double.valueOf(String.valueOf(progress));
                }

                currentAgetxt.setText(currentAgeET.getText().toString());


            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Higher-education bar: the age is progress plus 10. Progress 0 gives 10 and progress 11
        // gives 21.
        higherEduYrsSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressChangedValue = 0;
            String amount;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if (progress < 1)
                        highereducationyrsET.setText(amount = "10");
                    else {
                        amount = String.valueOf(progress + 10);
                        highereducationyrsET.setText(amount);
                    }


                    selectedAgeForEdu = Double.valueOf(amount);

                    ageOptForHETV.setText(highereducationyrsET.getText().toString());

                    // Remembered so onStopTrackingTouch can compare the final age against the
                    // current age without parsing the field a second time.
                    progressChangedValue = Integer.parseInt(highereducationyrsET.getText().toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the target age ends below the current age, the bar is pulled back to the
                // current age. For a current age of 11, the progress becomes 1, which the change
                // callback shows as "11".
                if(progressChangedValue < Integer.parseInt(currentAgeET.getText().toString())){
                    Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Future Age has to greater than the Current Age.",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    highereducationyrsET.setText(currentAgeET.getText().toString());
                    higherEduYrsSB.setProgress(Integer.parseInt(currentAgeET.getText().toString()) - 10);
                }
            }
        });

        // Cost bar: each step is 10000, so progress 100 gives 1000000 and progress 0 is shown as
        // the minimum of 10000.
        currentEduCostSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            String amount;
            int progressChangedValue = 0;
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!manualInput) {
                    if (progress < 1)
                        currentEduCostET.setText(amount = "10000");
                    else {
                        amount = String.valueOf(progress * 10000);
                        currentEduCostET.setText(amount);
                    }

                    try {
                        selectedCurrentCost = Double.valueOf(amount);
                        // The text is parsed as a float and formatted with grouping separators and
                        // no decimals, after the currency symbol prefix.
                        currentCostOfEducationTV.setText("\u20B9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(currentEduCostET.getText().toString())));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Inflation bar: progress is the percentage, shown with two decimals. Progress 0 is raised
        // to 1, so 7 shows "7.00" and 0 shows "1.00".
        seekBarExpectedInflaction.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            String amount="0";
            int progressChangedValue = 0;


            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!manualInput) {
                    if (progress < 1)
                        expectesInflactionET.setText((amount = "1") + ".00");
                    else {
                        amount = String.valueOf(progress);
                        expectesInflactionET.setText(amount + ".00");
                    }

                    selectedInflation = Double.valueOf(amount);

                    inflationtxt.setText(expectesInflactionET.getText().toString() + "%");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Savings bar: each step is 10000, and progress 0 gives 0 savings.
        seekBarSavings.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            String amount;
            int progressChangedValue = 0;
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!manualInput) {
                    if (progress < 1)
                        savingsET.setText(amount = "0");
                    else {
                        amount = String.valueOf(progress * 10000);
                        savingsET.setText(amount);
                    }
                    try {
                        selectedSavings = Double.valueOf(amount);

                        existingsavingtxt.setText("\u20B9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(savingsET.getText().toString())));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput = false;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Savings above today's education cost are pulled back to the cost. For a cost of
                // 1000000, the savings field becomes 1000000 and the bar moves to 1000000 / 10000
                // = 100.
                if(Integer.parseInt(savingsET.getText().toString()) >Integer.parseInt(currentEduCostET.getText().toString().replace(",",""))) {
                    Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Your Child’s Higher Education cost can be achieved using your existing savings.",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    Utils.setSeekbarProgressAndMaxvalue(2500, 1, seekBarSavings);
                    savingsET.setText(currentEduCostET.getText().toString());
                    seekBarSavings.setProgress(Integer.parseInt(currentEduCostET.getText().toString())/ 10000);
                }
            }
        });

        // Return bar: progress is the percentage, with progress 0 raised to 1 and the text shown
        // with two decimals.
        seekBarReturns.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            String amount="0";
            int progressChangedValue = 0;
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!manualInput) {
                    if (progress < 1)
                        returnRateET.setText((amount = "1") + ".00");
                    else {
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

        // Applies a typed age only when Enter is pressed down; every other key returns false so
        // the field handles it normally.
        currentAgeET.setOnKeyListener(new View.OnKeyListener() {

            String amount;
            int value = 0;
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = currentAgeET.getText().toString();

                    try {
                        // On a parse failure, value keeps its last value, because it is a field of
                        // this listener and is not reset here.
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Ages 1 to 30 move the bar to that value. Anything else shows a notice and
                    // hands the value, bounds and bar maximum to Utils.setMinMaxValue.
                    if(value >= 1 && value <= 30){
                        seekbarChildAge.setProgress(value);
                    }else {
                        Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Age entered has to between 1 and 30.",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        Utils.setMinMaxValue(value, 1, 30, 30, seekbarChildAge, currentAgeET);
                    }

                    // The text is read again after the range handling, so the stored age matches
                    // what the field holds at that point.
                    amount = currentAgeET.getText().toString();
                    if (!amount.equalsIgnoreCase("")) {
                        currentAgetxt.setText(amount);
                        selectedCurrentAge = Double.valueOf(amount);
                    }


                    //Close keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null)
                        inputMethodManager.hideSoftInputFromWindow(currentAgeET.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);

                    // Returning true consumes the Enter key, so no newline is inserted into the
                    // field.
                    return true;
                }
                return false;
            }
        });

        highereducationyrsET.setOnKeyListener(new View.OnKeyListener() {

            String amount;
            int value = 0;
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    // manualInput was set to true above; the in-range branch below sets it back to
                    // false.
                    amount = highereducationyrsET.getText().toString();
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // An unparseable entry becomes 0, which fails both checks below.
                        value = 0;
                    }
                    // An age below the current age is replaced by the current age. The bar moves
                    // to current age − 10 because of the +10 offset.
                    if(value < Integer.parseInt(currentAgeET.getText().toString())){
                        Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Future Age has to greater than the Current Age.",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        highereducationyrsET.setText(currentAgeET.getText().toString());
                        higherEduYrsSB.setProgress(Integer.parseInt(currentAgeET.getText().toString()) - 10);
                        manualInput = true;
                    }
                    // Ages 10 to 50 move the bar to value − 10, so 21 gives progress 11. The later
                    // checks can still overwrite the earlier correction, because both branches run
                    // in sequence.
                    if(value >= 10 && value <= 50){
                        manualInput = false;
                        higherEduYrsSB.setProgress(value - 10);
                    }else {
                        Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Age entered has to between 10 and 50.",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        Utils.setMinMaxValue(value, 10, 50, 40, higherEduYrsSB, highereducationyrsET);
                        manualInput = true;
                    }
                    amount = highereducationyrsET.getText().toString();
                    ageOptForHETV.setText(amount);
                    // Double.valueOf reads the field as it stands after both checks have run.
                    selectedAgeForEdu = Double.valueOf(amount);


                    //Close keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null)
                        inputMethodManager.hideSoftInputFromWindow(highereducationyrsET.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);

                    return true;
                }
                return false;
            }
        });

        currentEduCostET.setOnKeyListener(new View.OnKeyListener() {

            String amount;
            int value = 0;
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = currentEduCostET.getText().toString();
                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        value = 0;
                    }
                    // Entries from 10000 to 25000000 set the bar to value / 10000, with integer
                    // division. For example, 1255000 gives progress 125.
                    if(value >= 10000 && value <= 25000000){
                        currentEduCostSB.setProgress(value/10000);
                    }else {
                        Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Values entered has to between 10,000 and 2.5Cr.",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        Utils.setMinMaxValue(value, 10000, 25000000, 2500, currentEduCostSB, currentEduCostET);
                    }
                    amount = currentEduCostET.getText().toString();
                    selectedCurrentCost = Double.valueOf(amount);
                    currentCostOfEducationTV.setText("\u20B9"+ new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));

                    //Close keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null)
                        inputMethodManager.hideSoftInputFromWindow(currentEduCostET.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);

                    return true;
                }
                return false;
            }
        });

        // Unlike the whole-number fields, inflation is parsed as a double so decimals such as 7.5
        // are kept.
        expectesInflactionET.setOnKeyListener(new View.OnKeyListener() {

            String amount;
            double parsedValue;
            int value = 0;
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = expectesInflactionET.getText().toString();

                    try {
                        // An empty field leaves parsedValue and value at their previous values,
                        // because both are fields of this listener.
                        if (!amount.equalsIgnoreCase("")) {
                            parsedValue = Double.parseDouble(amount);
                            value = (int) parsedValue;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if(parsedValue < 1 || parsedValue > 18){
                        Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Returns entered has to be between 1% and 18%.",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        // Out-of-range input snaps to the nearer bound: below 1 gives bar 0 and
                        // "1.00", above 18 gives bar 18 and "18.00".
                        if (parsedValue < 1) {
                            seekBarExpectedInflaction.setProgress(0);
                            expectesInflactionET.setText("1.00");
                        } else {
                            seekBarExpectedInflaction.setProgress(18);
                            expectesInflactionET.setText("18.00");
                        }

                        inflationtxt.setText(expectesInflactionET.getText().toString() + "%");
                    }else {
                        seekBarExpectedInflaction.setProgress(value);
                        inflationtxt.setText(amount + "%");
                        // "#.##" drops trailing zeros, so a whole number gets ".00" appended. For
                        // example, 8 becomes "8.00", while 7.5 stays "7.5".
                        DecimalFormat dec = new DecimalFormat("#.##");
                        if (!dec.format(parsedValue).contains(".")) {
                            expectesInflactionET.setText(dec.format(parsedValue) + ".00");
                        } else
                            expectesInflactionET.setText(dec.format(parsedValue));
                    }


                    // Clamped independently of the text, so 25 stores 18.0 and 0.5 stores 1.0.
                    selectedInflation = Math.max(1.0, Math.min(18.0, parsedValue));


                    //Close keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null)
                        inputMethodManager.hideSoftInputFromWindow(expectesInflactionET.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);

                    return true;
                }
                return false;
            }
        });

        savingsET.setOnKeyListener(new View.OnKeyListener() {

            String amount;
            int value = 0;
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = savingsET.getText().toString();

                    try {
                        value = nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Savings above the current education cost are reset to the cost. The range
                    // check below still runs with the typed value and can move the bar again.
                    if(value > Integer.parseInt(currentEduCostET.getText().toString().replace(",",""))){
                        Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Your Child’s Higher Education cost can be achieved using your existing savings.",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        savingsET.setText(currentEduCostET.getText().toString());
                        seekBarSavings.setProgress(Integer.parseInt(currentEduCostET.getText().toString())/ 10000);
                    }
                    // Values from 0 to 25000000 move the bar to value / 10000. For example, 250000
                    // gives 25.
                    if(value >=0 && value <= 25000000){
                        seekBarSavings.setProgress(value/10000);
                    }else {
                        Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Values entered has to be between 0 and 2.5Cr",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        Utils.setMinMaxValue(value,0, 25000000,  2500, seekBarSavings, savingsET);
                    }

                    try {
                        // selectedSavings is taken from the text read before any correction above.
                        // A NumberFormatException here is caught and leaves the previous savings
                        // in place.
                        selectedSavings = Double.valueOf(amount);
                        existingsavingtxt.setText("\u20B9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

                    //Close keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null)
                        inputMethodManager.hideSoftInputFromWindow(savingsET.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);

                    return true;
                }
                return false;
            }
        });

        // Return-rate field, handled like inflation but with a range of 1 to 50.
        returnRateET.setOnKeyListener(new View.OnKeyListener() {

            String amount;
            double parsedValue;
            int value = 0;
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    manualInput = true;
                    amount = returnRateET.getText().toString();

                    try {
                        if (!amount.equalsIgnoreCase("")) {
                            parsedValue = Double.parseDouble(amount);
                            value = (int) parsedValue;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Out-of-range returns snap to 1.00 or 50.00, and the matching bar progress is
                    // 0 or 50.
                    if(parsedValue < 1 || parsedValue > 50){
                        Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Returns entered has to be between 1 and 50.",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                        if (parsedValue < 1) {
                            seekBarReturns.setProgress(0);
                            returnRateET.setText("1.00");
                        } else {
                            seekBarReturns.setProgress(50);
                            returnRateET.setText("50.00");
                        }

                        returntxt.setText(returnRateET.getText().toString() + "%");
                    }else {
                        seekBarReturns.setProgress(value);
                        returntxt.setText(amount + "%");

                        DecimalFormat dec = new DecimalFormat("#.##");
                        if (!dec.format(parsedValue).contains(".")) {
                            returnRateET.setText(dec.format(parsedValue) + ".00");
                        } else
                            returnRateET.setText(dec.format(parsedValue));
                    }
                    // Clamped to 1..50 whatever the text shows; for example, 60 stores 50.0.
                    selectedReturns = Math.max(1.0, Math.min(50.0, parsedValue));


                    //Close keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) getBaseContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null)
                        inputMethodManager.hideSoftInputFromWindow(returnRateET.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);

                    return true;
                }
                return false;
            }
        });


        // Draws the first plan from the default values when the screen opens.
        drawChart();
    }

    /**
     * Binds every view and opens the default shared preferences. The editor is kept for the
     * storage-permission flag.
     */
    public void findviewByid(){

        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();

        mainLayoutID=(LinearLayout)findViewById(R.id.main_layout);
        mChart = (CombinedChart) findViewById(R.id.barchart);

        currentAgeET = (EditText)findViewById(R.id.currentageET);
        highereducationyrsET = (EditText)findViewById(R.id.highereduyrsET);
        currentEduCostET = (EditText)findViewById(R.id.currenteducostET);
        expectesInflactionET = (EditText)findViewById(R.id.inflactionET);
        savingsET = (EditText)findViewById(R.id.existingsavings);
        returnRateET = (EditText)findViewById(R.id.returnET);

        scrollView = (ScrollView)findViewById(R.id.scrollview);

        seekbarChildAge = (SeekBar)findViewById(R.id.seekBarTime);
        // The divider count for each bar is passed to Utils.setProgressDivider along with the bar.
        Utils.setProgressDivider(this,  seekbarChildAge,  6);

        higherEduYrsSB =(SeekBar)findViewById(R.id.highereduyrsSB);
        Utils.setProgressDivider(this,  higherEduYrsSB,  4);

        currentEduCostSB = (SeekBar)findViewById(R.id.currenteducostSB);
        Utils.setProgressDivider(this,  currentEduCostSB,  5);

        seekBarExpectedInflaction = (SeekBar)findViewById(R.id.seekBarInflaction);
        Utils.setProgressDivider(this,  seekBarExpectedInflaction,  6);

        seekBarSavings = (SeekBar)findViewById(R.id.seekBarExistingSavings);
        Utils.setProgressDivider(this,  seekBarSavings,  5);

        seekBarReturns = (SeekBar)findViewById(R.id.seekBarInterest);
        Utils.setProgressDivider(this,  seekBarReturns,  5);

        currentAgetxt = (TextView)findViewById(R.id.textCurrentAge);
        ageOptForHETV = (TextView)findViewById(R.id.textAgeofMarriage);
        currentCostOfEducationTV = (TextView)findViewById(R.id.costofdesiredmarriage);
        inflationtxt = (TextView)findViewById(R.id.textAmount);
        existingsavingtxt = (TextView)findViewById(R.id.textMonths);
        returntxt = (TextView)findViewById(R.id.textRateofReturn);

        invstmntStartTodayLumpTV = (TextView)findViewById(R.id.todayLumpsumm);
        invstmntStartTodaySIPTV = (TextView)findViewById(R.id.todaySip);
        invstmntStart1YearLumpTV = (TextView)findViewById(R.id.year1Lumpsum);
        invstmntStart1YearSIPTV = (TextView)findViewById(R.id.year1Sip);
        invstmntStart3YearLumpTV = (TextView)findViewById(R.id.year3Lumpsum);
        invstmntStart3yearSIPTV = (TextView)findViewById(R.id.year3Sip);
        invstmntStart5YearLumpTV = (TextView)findViewById(R.id.year5Lumpsum);
        invstmntStart5YearSIPTV = (TextView)findViewById(R.id.year5Sip);

        futureCostTV = (TextView)findViewById(R.id.txtfuturecost);
        appreciationTV = (TextView)findViewById(R.id.appreciationsavings);
        deficitFutureCostTV = (TextView)findViewById(R.id.deficitfuturecost);
        lumpsumInvstmentReqTV = (TextView)findViewById(R.id.lumpsumrequired);
        sipRequiredTV = (TextView)findViewById(R.id.monthlysiprequired);

        btnReset = (Button)findViewById(R.id.btn_reset);
        btnCalculate = (Button)findViewById(R.id.btn_calculate);
        scrollView.setSmoothScrollingEnabled(true);

    }

    /**
     * Clears focus from all six input fields whenever the screen comes back to the foreground, so
     * none stays focused.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        currentAgeET.clearFocus();
        highereducationyrsET.clearFocus();
        currentEduCostET.clearFocus();
        expectesInflactionET.clearFocus();
        savingsET.clearFocus();
        returnRateET.clearFocus();
    }

    /**
     * The navigation icon triggers the normal back behaviour.
     */
    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Child's Education Planner");
            toolbar.setLogo(R.drawable.childedu_header);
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
        searchItem = menu.findItem(R.id.action_share);
        // The permission check writes the StoragePermission flag before it is read. When a request
        // has to be shown, the flag is still false on that tap, so no screenshot is taken until a
        // later tap.
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                isStoragePermissionGranted();

                if(preferences.getBoolean("StoragePermission", false)) {
                    Utils.screenShotCal(ChildEducationPlannerActivity.this, mainLayoutID);
                }

                // Returning false leaves the item click unconsumed, so normal menu handling still
                // runs.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Restores the default inputs, texts and bars, then redraws.
     */
    private void onReset(){


        // Set first, so progress changes from the bar calls below do not rewrite the cost,
        // inflation, savings and return texts just written here.
        manualInput = true;
        selectedCurrentAge=11.0;
        selectedAgeForEdu=21.0;
        selectedCurrentCost=1000000.0;
        selectedInflation=7.0;
        selectedSavings=250000.0;
        selectedReturns=12.0;

        currentAgeET.setText("11");
        highereducationyrsET.setText("21");
        currentEduCostET.setText("1000000");
        expectesInflactionET.setText("7.00");
        savingsET.setText("250000");
        returnRateET.setText("12.00");
        currentCostOfEducationTV.setText("\u20B910,00,000");
        existingsavingtxt.setText("\u20B92,50,000");
        inflationtxt.setText("7.00%");
        returntxt.setText("12.00%");

        Utils.setSeekbarProgressAndMaxvalue(30, 11, seekbarChildAge);
        Utils.setSeekbarProgressAndMaxvalue(40,11, higherEduYrsSB);
        Utils.setSeekbarProgressAndMaxvalue(2500, 100, currentEduCostSB);
        Utils.setSeekbarProgressAndMaxvalue(18, 7, seekBarExpectedInflaction);
        Utils.setSeekbarProgressAndMaxvalue(2500, 20, seekBarSavings);
        Utils.setSeekbarProgressAndMaxvalue(50,12, seekBarReturns);

        drawChart();

    }



//Pop up dialog
public void showDialogWithCrossIcon(Activity activity, final ScrollView scrollView, Double savingAmount, Double expectedReturn, String message){
    final Dialog dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Not cancelable, so back and outside taps do not close it and the reset always runs through
    // the close icon.
    dialog.setCancelable(false);

    dialog.setContentView(R.layout.deficit_value_popup);

    TextView poupTxt = (TextView) dialog.findViewById(R.id.poupTxt);
    ImageView cancel = (ImageView)dialog.findViewById(R.id.closePopup);

    // The return is a Double, so appending "0%" turns 12.0 into "12.00%".
    poupTxt.setText(message + " " +new DecimalFormat("##,##,##0").format(savingAmount) + " @ expected returns of "+expectedReturn+"0%");

    cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            deficiteClick=true;
            dialog.dismiss();
            scrollView.fullScroll(ScrollView.FOCUS_UP);
            onReset();
        }
    });
    dialog.show();
}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_calculate:
                // The validators run left to right and && stops at the first false. A bad current
                // age therefore leaves the other five fields unchecked and the chart undrawn.
                if(currentAgeETConditions() &&  higherEduYrsETConditions() && eduCostETConditions() && expectedInflationETCondition() && savingsETConditions() && returnETCondition()){


                    drawChart();
                }
                break;
            case R.id.btn_reset:
                //Reset
                onReset();

                break;



        }
    }
    /**
     * Grows the existing savings at the return rate. It stores the total for the full horizon and
     * one value for each whole year.
     */
    public void calculateAppreciation(Double rate, Double yrsForEducation, Double existingSavings)
    {


        totalAppreciationAL = new ArrayList<>();
        // The rate is passed as a fraction (12 becomes 0.12), with 0.0 as the periodic payment and
        // the savings passed as a negative present amount.
        totalAppreciation = Utils.appreciationOfExistingSavings(rate/100, yrsForEducation, 0.0,-Double.valueOf(existingSavings), false);
        // Because i is an int compared with a double, a 10-year horizon gives indices 0..9, and a
        // horizon of 0 or less leaves the list empty.
        for(int i=0; i<yrsForEducation; i++)
        {
            double value = Utils.appreciationOfExistingSavings(rate/100, i+1 ,0.0, -Double.valueOf(existingSavings),  false);
            totalAppreciationAL.add(value);

        }

        appreciationTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(totalAppreciation));

    }
    /**
     * Inflates today's education cost for each year up to the target age. The total comes from
     * Utils.futureValue, while the yearly values come from Utils.appreciationOfExistingSavings.
     */
    public void calculateFutureValue(Double futureRate, Double yrsForEducation, Double currenteduCost){
        totalFutureCostAL = new ArrayList<>();

        totalFutureValue = Utils.futureValue(futureRate/100, yrsForEducation,0.0, -Double.valueOf(currenteduCost),  false);
        for(int i=0; i<yrsForEducation; i++)
        {
            double value = Utils.appreciationOfExistingSavings(futureRate/100, i+1 ,0.0, -Double.valueOf(currenteduCost),  false);
            totalFutureCostAL.add(value);

        }

        futureCostTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(totalFutureValue));

    }

    /**
     * Shortfall equals inflated cost minus grown savings. It relies on calculateAppreciation and
     * calculateFutureValue having already filled lists of the same length.
     */
    public void deficitFutureCost(Double yrsForEducation){
        totalDeficitFutureCost = new ArrayList<>();

        // A negative result means the savings alone cover the cost; drawChart checks for this and
        // shows the popup instead of the chart.
        deficitFutureCost = totalFutureValue - totalAppreciation;

        for(int i=0;i<yrsForEducation;i++){
            double value = totalFutureCostAL.get(i) - totalAppreciationAL.get(i);
            totalDeficitFutureCost.add(value);
        }

        deficitFutureCostTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(deficitFutureCost));
    }

    /**
     * Computes the single payment made today that grows to the shortfall at the expected return.
     * The list tracks that payment's value at each year end.
     */
    public void lumpsumInvestmentRequired(Double yrsForEducation){
        lumpsumInvstmntReqAL = new ArrayList<>();

        // selectedReturns is read directly, so this must run after the inputs are final. With 12%
        // and 10 years, the call gets 0.12 and 10.
        lumpsuminvstmntReq = Utils.presentValue(selectedReturns/100,yrsForEducation, 0.0, -deficitFutureCost,false);

        for(int i=0;i<yrsForEducation;i++){
            double value = Utils.futureValue(selectedReturns/100,i+1, 0.0, -lumpsuminvstmntReq,false);
            lumpsumInvstmntReqAL.add(value);
        }

        lumpsumInvstmentReqTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(lumpsuminvstmntReq));
    }

    /**
     * Computes the monthly SIP that builds up to the shortfall. With 12% over 10 years, the
     * monthly rate is 0.12 / 12 = 0.01 over 120 periods.
     */
    public void monthlySipRequired(Double yrsForEducation){
        monthlySipReqAL = new ArrayList<>();

        monthlySipReq = Utils.pmt(selectedReturns/100/12, yrsForEducation*12,0.0, -deficitFutureCost,false);

        for(int i=0;i<yrsForEducation;i++){
            // The list is the accumulated SIP value after (i+1)*12 months, so index 0 is the value
            // after 12 months.
            double value = Utils.futureValue(selectedReturns/100/12, (i+1)*12, -monthlySipReq, 0.0,false);
            monthlySipReqAL.add(value);
        }

        sipRequiredTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(monthlySipReq));
    }

    /**
     * Converts each yearly SIP value into a chart entry at x = i. It needs monthlySipReqAL to hold
     * at least the given number of years.
     */
    private ArrayList<Entry> getLineEntriesData(ArrayList<Entry> entries, Double years) {

        for (int i = 0; i < years; i++) {

            entries.add(new Entry(i, Float.valueOf(monthlySipReqAL.get(i).toString())));
        }
        return entries;
    }

    /**
     * Builds both line series: the accumulated SIP value and the growth of the lump sum, each
     * drawn as a smoothed curve with no value labels.
     */
    private LineData generateLineData(Double years) {

        LineData d = new LineData();

        entries = new ArrayList<Entry>();
        entries2 = new ArrayList<Entry>();
        entries= getLineEntriesData(entries, years);
        entries2= getSecondLineEntriesData(entries2, years);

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


        d.addDataSet(set);
        d.addDataSet(set2);

        return d;
    }


    /**
     * Same conversion as getLineEntriesData, but for the lump-sum growth list.
     */
    private ArrayList<Entry> getSecondLineEntriesData(ArrayList<Entry> entries, Double years) {

        for (int i = 0; i < years; i++) {

            entries.add(new Entry(i, Float.valueOf(lumpsumInvstmntReqAL.get(i).toString())));
        }
        return entries;
    }



    /**
     * Plots the yearly shortfall as bars, with the SIP and lump-sum lines on the same x positions,
     * and labels each x position with a calendar year.
     */
    public void setDataForChart(Double years){

        Date date = new Date();
        SimpleDateFormat format1 = new SimpleDateFormat("MMMM");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy");

        String onlyMonthDateStrng = format1.format(date);
        String year = format2.format(date);
        // The current year becomes the base for the labels, and the month name goes to the marker
        // view.
        int currentyear = Integer.parseInt(year);
        System.out.println("date-----:" + onlyMonthDateStrng);


        ArrayList<BarEntry> chartData = new ArrayList<BarEntry>();
        chartData.clear();
        for(int i=0; i<years; i++){
            // The double is converted to a float through its string form.
            float future =  Float.valueOf("" + String.valueOf(totalDeficitFutureCost.get(i)));
            chartData.add(new BarEntry(i, new float[]{future}));
        }
        BarDataSet atsentries = new BarDataSet(chartData, "Education Cost");

        atsentries.setColors(new int[] {getResources().getColor(R.color.dark_blue)});
        atsentries.setStackLabels(new String[] {"Education Cost"});


        BarData theBarData = new BarData(atsentries);


        theBarData.setBarWidth(0.30f);

        theBarData.setDrawValues(false);


        CombinedData combinedData = new CombinedData();
        LineData lineData = generateLineData(years);
        combinedData.setData(lineData);
        // Both line and bar data go into one CombinedData, so they share the axes.
        combinedData.setData(theBarData);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setStartAtZero(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Set after setStartAtZero, so 10000 is the last lower-bound setting applied to the left
        // axis.
        leftAxis.setAxisMinimum(10000);
        leftAxis.setGranularity(10000f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setXOffset(20f);

        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);



        final ArrayList<String> xAxes = new ArrayList<>();

        for (int i = 0; i <  years; i++) {
            // Position i is labelled with the year i + 1 after the current year, so the first bar
            // is one year from now.
            xAxes.add(i,String.valueOf(currentyear+i+1));
        }

        mChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int val = (int)value;
                String label = null;
                try{
                    // An x value with no label, such as one outside 0..years−1, is caught here and
                    // returns a null label.
                    label = xAxes.get(val);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                return label;

            }

        });
        mChart.setData(combinedData);


        // The x range is padded by 0.35 on each side so the first and last bars, 0.30 wide, are
        // not clipped.
        mChart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.35f);
        mChart.getXAxis().setAxisMinimum(combinedData.getXMin() - 0.35f);


        mChart.getDescription().setEnabled(false);

        mChart.setHighlightPerTapEnabled(true);

        mChart.invalidate();

        // The marker receives the same bar entries, line entries and year labels the chart uses,
        // so a tapped point can show the matching values.
        CustomMarkerView mv = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view,
                chartData, entries, entries2, xAxes,false,"education",true, onlyMonthDateStrng, mChart);
        mChart.setMarker(mv);
    }

/**
 * Repeats the lump-sum and SIP calculations with the start delayed by 1, 3 or 5 years, shortening
 * the horizon by the delay. For a 10-year horizon, the horizons used are 10, 9, 7 and 5 years.
 */
public void calculationForStartInvestmentAspects(Double yrsForEducation){
    //Investing From Today
    ifInvstmntStartTodayLump = Utils.presentValue(selectedReturns/100,yrsForEducation, 0.0, -deficitFutureCost,false);
    ifInvstmntStartTodaySIP = Utils.pmt(selectedReturns/100/12, yrsForEducation*12,0.0, -deficitFutureCost,false);

    invstmntStartTodayLumpTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(ifInvstmntStartTodayLump));
    invstmntStartTodaySIPTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(ifInvstmntStartTodaySIP));

    //By 1 year
    if(yrsForEducation > 1) {
        ifInvstmntStartBy1YrLump = Utils.presentValue(selectedReturns / 100, yrsForEducation - 1, 0.0, -deficitFutureCost, false);
        ifInvstmntStartBy1YrSIP = Utils.pmt(selectedReturns / 100 / 12, (yrsForEducation - 1) * 12, 0.0, -deficitFutureCost, false);

        invstmntStart1YearLumpTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrLump));
        invstmntStart1YearSIPTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(ifInvstmntStartBy1YrSIP));
    }else{
        invstmntStart1YearLumpTV.setText("NA");
        invstmntStart1YearSIPTV.setText("NA");
    }

    //By 3 year
    if(yrsForEducation > 3) {
        ifInvstmntStartBy3YrLump = Utils.presentValue(selectedReturns / 100, yrsForEducation - 3, 0.0, -deficitFutureCost, false);
        ifInvstmntStartBy3YrSIP = Utils.pmt(selectedReturns / 100 / 12, (yrsForEducation - 3) * 12, 0.0, -deficitFutureCost, false);

        invstmntStart3YearLumpTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrLump));
        invstmntStart3yearSIPTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(ifInvstmntStartBy3YrSIP));
    }else{
        invstmntStart3YearLumpTV.setText("NA");
        invstmntStart3yearSIPTV.setText("NA");
    }

    //By 5 year
    if(yrsForEducation > 5) {
        ifInvstmntStartBy5YrLump = Utils.presentValue(selectedReturns / 100, yrsForEducation - 5, 0.0, -deficitFutureCost, false);
        ifInvstmntStartBy5YrSIP = Utils.pmt(selectedReturns / 100 / 12, (yrsForEducation - 5) * 12, 0.0, -deficitFutureCost, false);

        invstmntStart5YearLumpTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrLump));
        invstmntStart5YearSIPTV.setText("\u20B9 "+new DecimalFormat("##,##,##0").format(ifInvstmntStartBy5YrSIP));
    }else{
        invstmntStart5YearLumpTV.setText("NA");
        invstmntStart5YearSIPTV.setText("NA");
    }

}

    /*------------------------------------
    Method for drawing Chart
 -------------------------------------*/
    public void drawChart(){

        // For example, 21 − 11 gives 10 years. A target age at or below the current age gives 0 or
        // less, and then every yearly loop does nothing.
        diffAgeForEducation = selectedAgeForEdu - selectedCurrentAge;
        /*********************************
         * for itrations and Calculations
         *********************************/
        //Appreciation of Existing Saving Calculation
        calculateAppreciation(selectedReturns,diffAgeForEducation,selectedSavings);
        //Future cost calculation
        calculateFutureValue(selectedInflation,diffAgeForEducation,selectedCurrentCost);
        //Deficit In future cost
        deficitFutureCost(diffAgeForEducation);
        //Lumpsum Investment Required
        lumpsumInvestmentRequired(diffAgeForEducation);
        //Monthly SIP Required
        monthlySipRequired(diffAgeForEducation);
        //Investment Start Aspects
        calculationForStartInvestmentAspects(diffAgeForEducation);



        currentCostOfEducationTV.setText("\u20B9" + new DecimalFormat("##,##,##0").format(selectedCurrentCost));
        existingsavingtxt.setText("\u20B9" + new DecimalFormat("##,##,##0").format(selectedSavings));
        // A negative shortfall shows the popup and skips the chart. Closing that popup resets the
        // inputs, and the reset draws again.
        if(deficitFutureCost < 0){
            showDialogWithCrossIcon(this,scrollView,selectedSavings,selectedReturns,"Your Child’s Higher Education cost can be achieved using appreciated value of your existing savings");
        }else {
            //set Data for chart
            setDataForChart(diffAgeForEducation);
        }



    }

    //Validation for currentAge once entered..
    public boolean currentAgeETConditions(){
        boolean conditions = true;
        manualInput =true;

        String amount = currentAgeET.getText().toString();
        int value = 0;
        try {
            // An empty or unparseable field leaves value at 0, which falls outside 1..30.
            value = nf.parse(amount).intValue();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(value >= 1 && value <= 30){
            seekbarChildAge.setProgress(value);
        }else {
            Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Age entered has to between 1 and 30.",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            Utils.setMinMaxValue(value, 1, 30, 30, seekbarChildAge, currentAgeET);
            currentAgeET.requestFocus();
            conditions = false;
        }

        if(amount != null && !amount.equalsIgnoreCase("")) {
            currentAgetxt.setText(amount);
            selectedCurrentAge = Double.valueOf(amount);
        }
        return conditions;
    }

    //Validation for higher education age once entered..
    public boolean higherEduYrsETConditions(){
        boolean conditions = true;
        manualInput = true;

        String amount = highereducationyrsET.getText().toString();
        int value = 0;
        try {
            value = nf.parse(amount).intValue();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(value < Integer.parseInt(currentAgeET.getText().toString())){
            Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Future Age has to greater than the Current Age.",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            highereducationyrsET.setText(currentAgeET.getText().toString());
            // The bar uses the +10 offset, so a current age of 11 gives progress 1.
            higherEduYrsSB.setProgress(Integer.parseInt(currentAgeET.getText().toString()) - 10);
            manualInput = false;
            highereducationyrsET.requestFocus();
            conditions = false;
        }

        if(value >= 10 && value <= 50) {
            manualInput = false;
            higherEduYrsSB.setProgress(value - 10);
        }else{
            Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Age entered has to between 10 and 50.",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            Utils.setMinMaxValue(value, 10, 50, 40, higherEduYrsSB, highereducationyrsET);
            manualInput = false;
            highereducationyrsET.requestFocus();
            conditions = false;
        }

        if(amount != null && !amount.equalsIgnoreCase("")){
            ageOptForHETV.setText(amount);

            selectedAgeForEdu = Double.valueOf(amount);
        }
        return conditions;
    }

    //Validation for current education cost once entered..
    public boolean eduCostETConditions(){
        boolean conditions = true;
        manualInput = true;


        String amount = currentEduCostET.getText().toString().replace(",","");
        int value = 0;
        try {
            value = nf.parse(amount).intValue();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(value >= 100000 && value <= 25000000){
            // Integer division maps the cost to a step of 10000; for example, 1000000 gives 100.
            currentEduCostSB.setProgress(value/10000);
        }else {
            Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Values entered has to between 1,00,000 and 2.5Cr.",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            Utils.setMinMaxValue(value, 100000, 25000000, 2500, currentEduCostSB, currentEduCostET);
            currentEduCostET.requestFocus();
            conditions = false;
        }
        if(amount != null && !amount.equalsIgnoreCase("")) {
            selectedCurrentCost = Double.valueOf(amount);
            currentCostOfEducationTV.setText("\u20B9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
        }
        return  conditions;
    }

    //Validation for Education Inflation Percentage once entered..
    public boolean expectedInflationETCondition(){
        boolean conditions = true;
        manualInput =true;

        String amount = expectesInflactionET.getText().toString();
        int value = 0;
        try {
            value = nf.parse(amount).intValue();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(value >= 1 && value <= 18){
            seekBarExpectedInflaction.setProgress(value);

        }else {
            Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Returns entered has to be between 1% and 18%.",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            Utils.setMinMaxValue(value, 1, 18, 18, seekBarExpectedInflaction, expectesInflactionET);
            expectesInflactionET.requestFocus();
            conditions = false;
        }
        if(amount != null && !amount.equalsIgnoreCase("")) {
            selectedInflation = Double.valueOf(amount);
            inflationtxt.setText(amount + "%");
        }
        return  conditions;
    }

    //Validation for existing savings once entered..
    public boolean savingsETConditions(){

        boolean conditions = true;
        manualInput = true;
        String amount = savingsET.getText().toString().replace(",","");

        int value = 0;
        try {
            value = nf.parse(amount).intValue();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For example, a cost of 1000000 with savings of 1200000 shows the notice and returns
        // false.
        if(value > Integer.parseInt(currentEduCostET.getText().toString().replace(",",""))){
            Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Your Child’s Higher Education cost can be achieved using your existing savings.",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            savingsET.requestFocus();
            conditions = false;
        }
        if(value >= 0 && value <= 25000000){
            seekBarSavings.setProgress(value/10000);
        }else {
            Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Values entered has to be between 0 and 2.5Cr",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            Utils.setMinMaxValue(value,0, 25000000,  2500, seekBarSavings, savingsET);
            savingsET.requestFocus();
            conditions = false;
        }
        try {
            if(amount != null && !amount.equalsIgnoreCase("")) {
                selectedSavings = Double.valueOf(amount);
                existingsavingtxt.setText("\u20B9" + new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return  conditions;

    }

    //Validation for Expected Return once entered..
    public boolean returnETCondition(){

        boolean conditions = true;
        manualInput = true;

        String amount = returnRateET.getText().toString();
        int value = 0;
        try {
            value = nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(value >= 1 && value <= 50){
            seekBarReturns.setProgress(value);

        }else {
            Utils.showConfirmDialogAutoHide(ChildEducationPlannerActivity.this, "Returns entered has to be between 1 and 50.",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            Utils.setMinMaxValue(value, 1, 50, 50, seekBarReturns, returnRateET);
            returnRateET.requestFocus();
            conditions = false;
        }
        if(amount != null && !amount.equalsIgnoreCase("")) {
            selectedReturns = Double.valueOf(amount);
            returntxt.setText(amount + "%");
        }
        return  conditions;
    }

    /**
     * Records the result in the StoragePermission preference before returning. When the permission
     * is missing, it starts a runtime request with code 1 and stores false, and the answer from
     * that request arrives later.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        // Runtime permission checks apply only from API level 23; earlier levels are treated as
        // already granted.
        if (Build.VERSION.SDK_INT >= 23) {

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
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
     * Captures the main layout, saves it as a PNG, and offers it to other apps through a share
     * chooser. Any failure along the way, including a missing bitmap or file, is caught and
     * logged.
     */
    public void screenShot() {
        try {
            Bitmap b = screenShot(mainLayoutID);
            File file = saveBitmap(b, "mantis_image.png");
            Log.i("chase", "filepath: " + file.getAbsolutePath());
            // A FileProvider content URI is shared instead of a file path, together with the
            // read-permission flag, so the receiving app can open the image.
            Uri imageUri = FileProvider.getUriForFile(ChildEducationPlannerActivity.this,
                    "com.DraneTor.provider", new File(file.getAbsolutePath()));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "share via"));
        }catch (Exception ex) {
            ex.printStackTrace();
            Utils.addExceptionLog("ChildEducationPlannerActivity", ex, null);
        }

    }

    /**
     * Draws the view onto a bitmap of the same size. A view that has not been laid out has zero
     * size, so createBitmap throws, the error is logged, and null is returned.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

        } catch (Exception ex) {
            ex.printStackTrace();
            Utils.addExceptionLog("ChildEducationPlannerActivity", ex, null);
        }
        return bitmap;
    }

    /**
     * Writes the bitmap into a Screenshots folder under external storage, creating the folder
     * first if it does not exist. Returns the file, or null if the path could not be built.
     */
    private static File saveBitmap(Bitmap bm, String fileName) {

        File file = null;
        try {
            final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
            // Create a media file name
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName);
        } catch (Exception ex){
            ex.printStackTrace();
            Utils.addExceptionLog("CarPlannerActivity", ex, null);
        }
        try {
            // If file is null, opening the stream fails, the error is logged, and null is returned
            // to the caller.
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        }catch (Exception ex){
            Utils.addExceptionLog("ChildEducationPlannerActivity", ex, null);
            ex.printStackTrace();
        }
        return file;
    }

    }
