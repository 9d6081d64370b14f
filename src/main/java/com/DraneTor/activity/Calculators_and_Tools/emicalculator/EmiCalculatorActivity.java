/*
 * Runs an EMI calculator screen: three inputs (loan amount, yearly interest rate, tenure in years)
 * can each be set by a slider or typed into a field and confirmed with Enter. Each is checked
 * against its range, and each keeps its slider, field and label in step. The Calculate button
 * re-checks all three and then runs calculateAndDrawChart, which gets the monthly instalment, the
 * total repayable, the interest and their shares and draws them as a two-slice pie chart. The
 * manualInput flag is shared by the slider and key listeners, so a slider moved from typed input
 * does not overwrite the typed value. A share menu item takes a screenshot of the main layout once
 * storage permission is recorded in shared preferences.
 */
package com.DraneTor.activity.Calculators_and_Tools.emicalculator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.github.mikephilNew.chartingNew.charts.PieChart;
import com.github.mikephilNew.chartingNew.components.Description;
import com.github.mikephilNew.chartingNew.data.BarEntry;
import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.data.PieData;
import com.github.mikephilNew.chartingNew.data.PieDataSet;
import com.github.mikephilNew.chartingNew.data.PieEntry;
import com.github.mikephilNew.chartingNew.formatter.PercentFormatter;
import com.github.mikephilNew.chartingNew.highlight.Highlight;
import com.github.mikephilNew.chartingNew.listener.OnChartValueSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;

public class EmiCalculatorActivity extends AppCompatActivity implements OnChartValueSelectedListener, View.OnClickListener {
    PieChart pieChart;
    EditText loanAmountET, interestRateET, loanTenureED;
    SeekBar loanAmountSB, interestRateSB, loanTenureSB;
    TextView loanAmountTV, interestRateTV, loanTenureTV;
    TextView monthlyEmiTV, principalAMountTV, interestPayTV, totalAmountRepayTV;
    Button btnReset, btnCalculate;
    MenuItem searchItem;
    Toolbar toolbar;
    /**
     * Set when a value comes from typing, Reset or Calculate, so that the next slider callback
     * does not rewrite the field from the slider's coarse step. The loan listener clears it after
     * skipping once; a touch on either of the first two sliders also clears it.
     */
    Boolean manualInput=false;
    /**
     * Defaults of 3000000, 12% and 20 years, applied again in initView and by the Reset button;
     * the calculations read these fields, not the text fields.
     */
    Double loanAmount=3000000.00, interestRate=12.00, loanDuration=20.00;
    /**
     * Results, filled in order by monthlyEmi, totalAmountRepayable and interestPayable; each step
     * reads the previous one's result.
     */
    Double monthlyEMI=0.00, totalAmountRepayable=0.00, interestPayable=0.00;
    /**
     * Pie slice sizes as percentages of the total repayable, set by calculatePercentValueofAmount.
     */
    Float principalAmountPer=0.0f,interestPayablePer=0.0f;

    /**
     * Holds the "StoragePermission" flag that the share menu item reads.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    LinearLayout mainLayoutID;
    /**
     * Parser for the default locale, used for typed amounts, rates and years; a failed parse only
     * prints the stack trace.
     */
    private NumberFormat nf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi_calculator);
        nf= NumberFormat.getInstance();
        initView();
        setUpToolBar();

        // The second arguments match the defaults under the listeners' mappings: 30 steps of
        // 100000 is 3000000, 12 is 12%, 20 is 20 years.
        Utils.setSeekbarProgressAndMaxvalue(500,30,loanAmountSB);
        Utils.setSeekbarProgressAndMaxvalue(50,12,interestRateSB);
        Utils.setSeekbarProgressAndMaxvalue(50,20,loanTenureSB);

            // Draws results for the defaults at once, before any listener is attached.
            calculateAndDrawChart();

        // Each slider step is 100000, so progress 30 writes 3000000 into the field.
        loanAmountSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // When the typed value has already moved the slider, this skips the rewrite once
                // and clears the flag; typing 3550000 sets progress 35, which would otherwise
                // replace the text with 3500000.
                if(!manualInput) {
                    // Progress 0 leaves the field as it is, but the label and loanAmount are still
                    // re-read from the field.
                    if (i != 0) {
                        loanAmountET.setText(String.valueOf(i * 100000));
                    }
                    loanAmountTV.setText("₹" + new DecimalFormat("##,##,##0").format((Float.parseFloat(loanAmountET.getText().toString()))));
                    loanAmount = Double.valueOf(loanAmountET.getText().toString().replace(",", ""));
                }
                else {
                    manualInput = false;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A drag by the user always drives the field, whatever typing set before.
                manualInput=false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // One step is one percent, written with a ".00" suffix, e.g. progress 12 gives "12.00".
        interestRateSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Unlike the loan listener, this branch does not clear manualInput; only a touch
                // on a slider clears it.
                if(!manualInput) {
                    if (i != 0) {
                        interestRateET.setText(String.valueOf(i) + ".00");
                    }
                    interestRateTV.setText(interestRateET.getText().toString() + "%");
                    interestRate = Double.valueOf(interestRateET.getText().toString());
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                manualInput=false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Tenure steps are whole years. This listener ignores manualInput, so after a typed year
        // the field is rewritten with the same number.
        loanTenureSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // A field that does not parse as a number throws in Double.valueOf; the exception
                // is printed and the old loanDuration stays.
                try {
                    if (i != 0) {
                        loanTenureED.setText(String.valueOf(i));
                    }
                    loanTenureTV.setText(loanTenureED.getText().toString() );
                    loanDuration = Double.valueOf(loanTenureED.getText().toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // manualInput is set on every key event in this field, not only on Enter, so the next loan
        // slider callback is skipped.
        loanAmountET.setOnKeyListener(new View.OnKeyListener() {
            // Kept between key events, so if a later entry fails to parse, the value from the
            // previous entry is checked again.
            int value=0;
            String amount;
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                manualInput=true;
                // Only the Enter key-down is handled and consumed; other keys return false so the
                // EditText still gets them.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                        (i == KeyEvent.KEYCODE_ENTER)){
                    amount=loanAmountET.getText().toString();

                    try {
                        value=nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Values from 100000 to 50000000 map to progress 1 to 500 by integer division;
                    // e.g. 3550000 becomes 35.
                    if(value>=100000 && value<=50000000){
                        value=value/100000;
                        loanAmountSB.setProgress(value);
                    }else {
                        Utils.showConfirmDialogAutoHide(EmiCalculatorActivity.this, "Values entered has to be between 1,00,000 and 5Cr.", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        // The typed value, both limits and the slider maximum of 500 go to Utils,
                        // and the field is read again below. Whatever that call leaves in the
                        // field becomes loanAmount.
                        Utils.setMinMaxValue(value,100000,50000000,500,loanAmountSB,loanAmountET );
                    }
                    loanAmountTV.setText("₹" + new DecimalFormat("##,##,##0").format((Float.parseFloat(loanAmountET.getText().toString()))));
                    loanAmount=Double.valueOf(loanAmountET.getText().toString());
                    // Hides the soft keyboard once the value is committed with Enter.
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm != null)
                        imm.hideSoftInputFromWindow(loanAmountET.getWindowToken(), 0);
                    return true;
                }
                return false;

            }
        });

        // Unlike the loan field, manualInput is set only when Enter is pressed here.
        interestRateET.setOnKeyListener(new View.OnKeyListener() {
            int value = 0;
            double parsed;
            String amount;

            @SuppressLint("SetTextI18n")
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                        (i == KeyEvent.KEYCODE_ENTER)) {
                    manualInput=true;

                    amount = interestRateET.getText().toString();
                    // Reset on each Enter, so an empty or unparseable field counts as 0 and falls
                    // into the below-range branch.
                    parsed = 0;

                    try {
                        if (!amount.equalsIgnoreCase("")) {
                            parsed = Double.parseDouble(amount);
                            value = (int) parsed;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Out-of-range rates are pinned to the nearest limit: 0.5 gives "1.00" with
                    // progress 0, and 75 gives "50.00" with progress 50.
                    if (parsed < 1 || parsed > 50) {
                        Utils.showConfirmDialogAutoHide(EmiCalculatorActivity.this, "Returns entered has to be between 1 and 50.",new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        if (parsed < 1) {
                            interestRateSB.setProgress(0);
                            interestRateET.setText("1.00");
                        } else {
                            interestRateSB.setProgress(50);
                            interestRateET.setText("50.00");
                        }
                        interestRateTV.setText(interestRateET.getText().toString()+"%");

                    } else {
                        DecimalFormat df = new DecimalFormat("#.##");
                        String s= df.format(parsed);
                        // A whole number is padded to two places: 12 or 12.001 formats as "12" and
                        // is written as "12.00", while "12.5" is kept as typed.
                        if(!s.contains(".")){
                            String s1=df.format(parsed);
                            interestRateET.setText(s1+".00");
                        }else {
                            interestRateET.setText(amount);
                        }

                        // The slider takes only the integer part, so 12.75 puts it at 12 while
                        // interestRate keeps 12.75.
                        interestRateSB.setProgress(value);
                        interestRateTV.setText(interestRateET.getText().toString()+"%");

                    }
                    interestRate = Double.valueOf(interestRateET.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(interestRateET.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        loanTenureED.setOnKeyListener(new View.OnKeyListener() {
            int value=0;
            String amount;
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
                        (i == KeyEvent.KEYCODE_ENTER)){
                        amount=loanTenureED.getText().toString();
                    // Cleared each time, so an unparseable year is 0 and is handled as out of
                    // range.
                    value=0;

                    try {
                        value=nf.parse(amount).intValue();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if(value<1 || value>50) {
                        Utils.showConfirmDialogAutoHide(EmiCalculatorActivity.this, "Year entered has to be between 1 and 50.", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        // Both limits are 1 and 50, and the tenure slider's maximum is also 50.
                        Utils.setMinMaxValue(value,1,50,50,loanTenureSB,loanTenureED );
                    }else {
                        loanTenureSB.setProgress(value);
                    }
                    // The field is read again after the clamp so that the label and loanDuration
                    // show the value that was actually kept.
                    amount=loanTenureED.getText().toString();
                    loanTenureTV.setText(amount);
                    loanDuration = Double.valueOf(amount);

                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm != null)
                        imm.hideSoftInputFromWindow(loanTenureED.getWindowToken(), 0);
                    return true;
                }
                return false;

            }
        });
    }

    /**
     * Clears focus from all three fields after the activity resumes.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        loanAmountET.clearFocus();
        interestRateET.clearFocus();
        loanTenureED.clearFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calculators_and_tools, menu);
        // The field name says search, but the item is the share action.
        searchItem = menu.findItem(R.id.action_share);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Writes the preference before it is read on the next line. On the first tap
                // without permission it records false and opens the request dialog, so the
                // screenshot is taken only on a later tap after the grant.
                isStoragePermissionGranted();
                if (preferences.getBoolean("StoragePermission", false)) {

                    Utils.screenShotCal(EmiCalculatorActivity.this,mainLayoutID);

                }


                // Returning false leaves the click unconsumed, so the default menu handling still
                // runs.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Uses the focused view's window token, or a new unattached View when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Besides binding the views, this puts the three values back to their defaults and opens the
     * shared preferences editor that isStoragePermissionGranted writes to.
     */
    public void initView(){
        loanAmount=3000000.00;
        interestRate=12.00;
        loanDuration=20.00;

        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();

        mainLayoutID=findViewById(R.id.main_layout);
        toolbar=findViewById(R.id.toolbar);
        pieChart=findViewById(R.id.piechart);
        loanAmountET = findViewById(R.id.loanamountED);

        loanAmountSB = findViewById(R.id.loanamountSB);
        // Divider counts of 10, 5 and 5 are passed to Utils for the three sliders.
        Utils.setProgressDivider(this,loanAmountSB, 10);

        interestRateSB = findViewById(R.id.interestSB);
        Utils.setProgressDivider(this,interestRateSB, 5);

        interestRateET = findViewById(R.id.interestET);
        loanTenureSB = findViewById(R.id.loantenureSB);
        Utils.setProgressDivider(this,loanTenureSB, 5);

        loanTenureED = findViewById(R.id.loantenureED);
        loanAmountTV = findViewById(R.id.loanamount);
        interestRateTV = findViewById(R.id.interesttext);
        loanTenureTV = findViewById(R.id.loantenuretext);
        btnReset = findViewById(R.id.btn_reset);
        btnCalculate = findViewById(R.id.btn_calculate);

        monthlyEmiTV = findViewById(R.id.monthlyEmi);
        principalAMountTV = findViewById(R.id.principalAmount);
        interestPayTV = findViewById(R.id.interestPayable);
        totalAmountRepayTV = findViewById(R.id.totalAmountRepay);
        btnReset.setOnClickListener(this);
        btnCalculate.setOnClickListener(this);
        pieChart.setOnChartValueSelectedListener(this);

        // The label starts with the default amount as fixed text, because the loan slider listener
        // does not run until progress changes.
        loanAmountTV.setText("₹ 30,00,000");
    }

    private void setUpToolBar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" EMI Calculator");
            toolbar.setLogo(R.drawable.emi_header);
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
     * Builds the pie from the two percentage fields. Entries and colours share the same order,
     * principal first and then interest, so each colour matches its slice.
     */
    public void pieChartData()
    {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(principalAmountPer, "Principal Amount"));
        entries.add(new PieEntry(interestPayablePer, "Interest Payable"));
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(new int[]{getResources().getColor(R.color.dark_blue), getResources().getColor(R.color.failed_color)});
        PieData data = new PieData(set);
        Description description = new Description();
        description.setText("");
        // Slice values and labels are hidden, so figures appear only through the marker view when
        // a slice is tapped.
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        pieChart.setDrawHoleEnabled(false);
        pieChart.setDescription(description);
        pieChart.setData(data);
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(true);
        pieChart.invalidate();

        pieChart.setDrawSliceText(false);
        // The marker gets the entry list plus the loan amount and the interest as strings, read
        // from the current fields at draw time.
        CustomMarkerView mv = new CustomMarkerView(getApplicationContext(), R.layout.custom_marker_view, entries,true,"emi",String.valueOf(loanAmount), String.valueOf(interestPayable));

        pieChart.setMarker(mv);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getX() + ", xIndex: " + e.getY()
                        + ", DataSet index: " + e.getData());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_calculate:
                    // The && chain stops at the first failure, so a bad loan amount leaves rate
                    // and tenure unchecked and unsynced. The chart is redrawn only when all three
                    // pass.
                    if (loanAmountETCondition() && interestRateETCondition() && loanTenureEDCondition()) {
                        calculateAndDrawChart();
                    }
                    break;
            case R.id.btn_reset:
                // Set before the sliders move so the loan listener skips one update and does not
                // rewrite the field just set to "3000000".
                manualInput=true;
                loanAmount=3000000.00;
                interestRate=12.00;
                loanDuration=20.00;
                loanAmountET.setText("3000000");
                interestRateET.setText("12.00");
                interestRateTV.setText("12.00%");
                Utils.setSeekbarProgressAndMaxvalue(500,30,loanAmountSB);
                Utils.setSeekbarProgressAndMaxvalue(50,12,interestRateSB);
                Utils.setSeekbarProgressAndMaxvalue(50,20,loanTenureSB);
                loanAmountTV.setText("₹ 30,00,000");
                calculateAndDrawChart();
                break;
        }
    }

    /**
     * The order matters: the total needs the EMI, the interest needs the total, the percentages
     * need both, and the chart reads the percentages.
     */
    public void calculateAndDrawChart(){
        monthlyEmi();
        totalAmountRepayable();
        interestPayable();
        calculatePercentValueofAmount();
        principalAmount();
        pieChartData();
    }

    public void monthlyEmi(){
        // Yearly percent becomes a monthly fraction and years become months: 12% over 20 years
        // gives 0.01 per month over 240 months.
        double interestRatePerMonth=(interestRate/100)/12.0;
        double TotalMonthDuration=loanDuration*12;
        // The loan is passed negated, with a false flag, to the Utils EMI routine; its result is
        // the instalment that every later step builds on.
        monthlyEMI=Utils.presentMonthlyValueEMI(interestRatePerMonth,TotalMonthDuration,-loanAmount,false);
        monthlyEmiTV.setText("₹ "+new DecimalFormat("##,##,##0").format(monthlyEMI));
    }

    public void totalAmountRepayable(){
        // The instalment times the months, e.g. 33000 a month over 20 years gives 7920000.
        totalAmountRepayable=monthlyEMI*loanDuration*12.0;
        totalAmountRepayTV.setText("₹ "+new DecimalFormat("##,##,##0").format(totalAmountRepayable));
    }

    public void interestPayable(){
        // Whatever is repaid beyond the principal, e.g. 7920000 minus 3000000 gives 4920000.
        interestPayable=totalAmountRepayable-loanAmount;
        interestPayTV.setText("₹ "+new DecimalFormat("##,##,##0").format(interestPayable));
    }

    public void principalAmount(){
        principalAMountTV.setText("₹ "+new DecimalFormat("##,##,##0").format(loanAmount));
    }

    public void calculatePercentValueofAmount(){
        // With a loan of 3000000 and a total of 7920000 the ratios are 37.88% and 62.12%; both go
        // through Utils.getTwoDecimalValue before becoming slice sizes.
        principalAmountPer= Float.valueOf(Utils.getTwoDecimalValue(((loanAmount/totalAmountRepayable)*100)));
        interestPayablePer= Float.valueOf(Utils.getTwoDecimalValue(((interestPayable/totalAmountRepayable)*100)));
    }

    /**
     * Commas are stripped before parsing so a formatted "30,00,000" reads as 3000000. manualInput
     * is set so the setProgress below does not rewrite the field. Returns false and focuses the
     * field when the amount is out of range.
     */
    public boolean loanAmountETCondition(){
        boolean isLoanAmountETCondition=true;
        manualInput=true;
        int value=0;
        String amount=loanAmountET.getText().toString().replace(",","");
        try {
            value=nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(value>=100000 && value<=50000000){
            value=value/100000;
            loanAmountSB.setProgress(value);
        }else {
            Utils.showConfirmDialogAutoHide(EmiCalculatorActivity.this, "Values entered has to be between 1,00,000 and 5Cr.", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            Utils.setMinMaxValue(value,100000,50000000,500,loanAmountSB,loanAmountET );
            loanAmountET.requestFocus();
            isLoanAmountETCondition=false;
        }
        // The field is re-read after a possible clamp, so loanAmount always reflects the text
        // finally shown.
        amount=loanAmountET.getText().toString().replace(",","");
        loanAmountTV.setText("₹ "+new DecimalFormat("##,##,##0").format(Float.parseFloat(amount)));
        loanAmount=Double.valueOf(amount);
        return  isLoanAmountETCondition;
    }


    /**
     * Only the integer part is checked, so 0.5 fails as 0 while 50.5 passes as 50. After a failure
     * the field keeps focus and the method returns false.
     */
    public boolean interestRateETCondition(){
        boolean isInterestRateETCondition=false;
        String amount=interestRateET.getText().toString();
        int value=0;
        try {
            value=nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(value<1 || value>50) {
            Utils.showConfirmDialogAutoHide(EmiCalculatorActivity.this, "Returns entered has to be between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            Utils.setMinMaxValue(value,1,50,50,interestRateSB,interestRateET );
            interestRateET.requestFocus();

        }else {
            interestRateSB.setProgress(value);
            isInterestRateETCondition=true;
        }
        amount=interestRateET.getText().toString();
        interestRateTV.setText(amount+"%");
        // interestRate takes the full text, including decimals, even though the slider holds the
        // integer part.
        interestRate=Double.valueOf(amount);
        return  isInterestRateETCondition;
    }

    /**
     * Works like the rate check with whole years 1 to 50; an unparseable field parses to 0 and
     * takes the failure branch.
     */
    public boolean loanTenureEDCondition(){
        boolean isLoanTenureEDCondition=false;
        String amount=loanTenureED.getText().toString();
        int value=0;
        try {
            value=nf.parse(amount).intValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(value<1 || value>50) {
            Utils.showConfirmDialogAutoHide(EmiCalculatorActivity.this, "Year entered has to be between 1 and 50.", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            Utils.setMinMaxValue(value,1,50,50,loanTenureSB,loanTenureED );
            loanTenureED.requestFocus();
        }else {
            loanTenureSB.setProgress(value);
            isLoanTenureEDCondition=true;
        }
        amount=loanTenureED.getText().toString();
        loanTenureTV.setText(amount);
        // loanDuration is set from the field even when the check failed, using whatever value the
        // clamp left.
        loanDuration=Double.valueOf(amount);
        return  isLoanTenureEDCondition;
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * The result is written with commit, which is synchronous, so the flag is already stored when
     * the share listener reads it. On API 23 and up, a missing grant triggers a runtime request
     * with request code 1.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(EmiCalculatorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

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
     * Captures the main layout, saves it as a PNG and offers it to other apps through a
     * FileProvider content Uri. The read-permission flag lets the receiving app open that Uri.
     */
    public void screenShot(){
        try {
            String imageName = "mantis_image.png";
            Bitmap bitmap = screenShot(mainLayoutID);
            File sendFile=saveBitmap(bitmap, imageName);
            String path=sendFile.getAbsolutePath();
            Log.i("chase", "filepath: " + path);
            Uri bmpUri = FileProvider.getUriForFile(EmiCalculatorActivity.this, "com.DraneTor.provider", new File(sendFile.getAbsolutePath()));
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
            share.setType("image/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "share via"));
        }catch (Exception e){
            e.printStackTrace();
            Utils.addExceptionLog("ChildMarriagePlannerActivity",e,null);
        }

    }

    /**
     * The view must already be laid out: a zero width or height makes createBitmap throw, which is
     * logged, and null is returned.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }catch (Exception e){
            e.printStackTrace();
            Utils.addExceptionLog("EmiCalculatorActivity",e,null);
        }
        return bitmap;
    }

    /**
     * Writes into a Screenshots folder under external storage, creating it if needed, and replaces
     * any earlier file of the same name. The quality value 90 is ignored for PNG, which is
     * lossless. The File is returned even when the write failed.
     */
    private static File saveBitmap(Bitmap bitmap, String imageName) {
        File f = null;
        try{
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            f = new File(dir, imageName);

        }catch (Exception e){
            e.printStackTrace();
            Utils.addExceptionLog("CarPlannerActivity",e,null);
        }

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            Utils.addExceptionLog("ChildEducationPlannerActivity",e,null);
            e.printStackTrace();
        }
        return f;
    }

    public void onValueSelected(BarEntry e, Highlight h) {

    }
}
