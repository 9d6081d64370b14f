/*
 * Shows a menu screen of eleven tappable row layouts, each opening one calculator or planner
 * screen. onCreate inflates the layout, then initView looks up every row and the toolbar, then
 * setUpToolBar configures the toolbar, and then the activity registers itself as the single click
 * listener for all rows. onClick switches on the tapped view's id and starts the matching
 * activity. That order matters: initView must run after setContentView and before the other steps,
 * because they read the fields it fills.
 */
package com.DraneTor.activity.Calculators_and_Tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.activity.Calculators_and_Tools.carplanner.CarPlannerActivity;
import com.DraneTor.activity.Calculators_and_Tools.childeducationplanner.ChildEducationPlannerActivity;
import com.DraneTor.activity.Calculators_and_Tools.childmarriageplanner.ChildMarriagePlannerActivity;
import com.DraneTor.activity.Calculators_and_Tools.emicalculator.EmiCalculatorActivity;
import com.DraneTor.activity.Calculators_and_Tools.houseplanner.HousePlannerActivity;
import com.DraneTor.activity.Calculators_and_Tools.insuranceplanner.InsurancePlannerActivity;
import com.DraneTor.activity.Calculators_and_Tools.lumpsumcalculator.LumpsumCalculatorActivity;
import com.DraneTor.activity.Calculators_and_Tools.retirementplanner.RetirementPlannerActivity;
import com.DraneTor.activity.Calculators_and_Tools.sipcalculator.SIPCalculatorActivity;
import com.DraneTor.activity.Calculators_and_Tools.targetcorpus.TargetCorpusPlanner;
import com.DraneTor.activity.Calculators_and_Tools.travelplanner.TravelPlannerActivity;

public class CalculatorAndToolsIndexActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stays null if the layout has no view with this id; setUpToolBar checks for that before using
     * it.
     */
    Toolbar toolbar;
    /**
     * Each field is filled once in initView, and onClick tells the rows apart only by their view
     * ids, not by these fields.
     */
    RelativeLayout sipActivity, lumpsumactivity, childMarriageCalculator, childEducationCalculator, carplannerCalculator, emiCalculator,
    houseplannerCalculator,travelplannerCalculator, retirementPlannerCAlculator, targetCorpusCalculator,insuranceCalculator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because findViewById only searches the view hierarchy
        // inflated here.
        setContentView(R.layout.activity_calculator_and_tools_index);
        initView();
        // Runs after initView because it reads the toolbar field that initView assigns.
        setUpToolBar();

        // Every row shares this activity as its listener. If any lookup in initView returned null,
        // the call on that field throws a NullPointerException here.
        sipActivity.setOnClickListener(this);
        lumpsumactivity.setOnClickListener(this);
        childMarriageCalculator.setOnClickListener(this);
        childEducationCalculator.setOnClickListener(this);
        carplannerCalculator.setOnClickListener(this);
        emiCalculator.setOnClickListener(this);
        houseplannerCalculator.setOnClickListener(this);
        travelplannerCalculator.setOnClickListener(this);
        retirementPlannerCAlculator.setOnClickListener(this);
        targetCorpusCalculator.setOnClickListener(this);
        insuranceCalculator.setOnClickListener(this);

    }

    /**
     * The null guard skips all toolbar setup when the layout has no toolbar. The navigation icon
     * is wired to onBackPressed, so tapping it acts like the system back key.
     */
    private void setUpToolBar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Calculators & Tools");
            toolbar.setLogo(R.drawable.calculator_icon);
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
     * Each id looked up here must match a case label in onClick, or tapping that row does nothing.
     * For example, the insurance row is found by cocorepatiLay, and that same id is handled in
     * onClick.
     */
    public void initView(){
        sipActivity = (RelativeLayout)findViewById(R.id.sipCalculationLay);
        lumpsumactivity = (RelativeLayout)findViewById(R.id.lumpsumCalculator);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        childMarriageCalculator = (RelativeLayout)findViewById(R.id.childmarriageLay);
        childEducationCalculator = (RelativeLayout)findViewById(R.id.childeducationLay);
        carplannerCalculator = (RelativeLayout)findViewById(R.id.carplannerLay);
        emiCalculator = (RelativeLayout) findViewById(R.id.emiCalculatorLay);
        houseplannerCalculator = (RelativeLayout) findViewById(R.id.houseplannerlay);
        travelplannerCalculator = (RelativeLayout) findViewById(R.id.travelplannerlay);
        retirementPlannerCAlculator = (RelativeLayout) findViewById(R.id.retirementplanner);
        targetCorpusCalculator = (RelativeLayout) findViewById(R.id.targetCorpusLay);
        insuranceCalculator = (RelativeLayout) findViewById(R.id.cocorepatiLay);

    }

    @Override
    public void onClick(View view) {

        // Ids with no case fall out of the switch without starting anything. The application
        // context only names the target class in the intent; the launch itself goes through this
        // activity's startActivity.
        switch (view.getId()){

            case R.id.sipCalculationLay:
                startActivity(new Intent(getApplicationContext(),SIPCalculatorActivity.class));
                break;

            case R.id.lumpsumCalculator:
                startActivity(new Intent(getApplicationContext(),LumpsumCalculatorActivity.class));
                break;

            case R.id.childmarriageLay:
                startActivity(new Intent(getApplicationContext(),ChildMarriagePlannerActivity.class));
                break;

            case R.id.childeducationLay:
                startActivity(new Intent(getApplicationContext(),ChildEducationPlannerActivity.class));
                break;

            case R.id.carplannerLay:
                startActivity(new Intent(getApplicationContext(),CarPlannerActivity.class));
                break;

            case R.id.emiCalculatorLay:
                startActivity(new Intent(getApplicationContext(),EmiCalculatorActivity.class));
                break;

            case R.id.houseplannerlay:
                startActivity(new Intent(getApplicationContext(),HousePlannerActivity.class));
                break;

            case R.id.travelplannerlay:
                    startActivity(new Intent(getApplicationContext(),TravelPlannerActivity.class));
                break;

            case R.id.retirementplanner:
                    startActivity(new Intent(getApplicationContext(),RetirementPlannerActivity.class));
                break;

            case R.id.targetCorpusLay:
                    startActivity(new Intent(getApplicationContext(),TargetCorpusPlanner.class));
                break;

            // The cocorepatiLay row is the insuranceCalculator field from initView, so it opens
            // the insurance planner.
            case R.id.cocorepatiLay:
                    startActivity(new Intent(getApplicationContext(),InsurancePlannerActivity.class));
                break;
        }
    }
}
