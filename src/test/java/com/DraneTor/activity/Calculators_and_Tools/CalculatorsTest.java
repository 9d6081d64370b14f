/*
 * Drives the calculator screens end to end under Robolectric. Each test reaches a tool through
 * CalculatorAndToolsIndexActivity: launch opens the index, a tile is clicked, and Host.follow
 * launches the activity that the click started. The test then types into the tool's EditTexts,
 * clicks Calculate and idles the main looper so the click's work has finished before anything is
 * asserted. Results are read back from TextViews by assertShown and from chart data by bars, while
 * refusals are read from the latest AlertDialog by message(). Each refusal is checked against the
 * earlier result to show that nothing was recalculated.
 */
package com.DraneTor.activity.Calculators_and_Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.DraneTor.Host;
import com.DraneTor.R;
import com.DraneTor.activity.MainActivity;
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
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.customview.CustomMarkerView;
import com.github.mikephilNew.chartingNew.charts.CombinedChart;
import com.github.mikephilNew.chartingNew.data.BarEntry;
import com.github.mikephilNew.chartingNew.data.CombinedData;
import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.data.LineDataSet;
import com.github.mikephilNew.chartingNew.highlight.Highlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.BackendServer;

/**
 * Each tool opened from the calculator index as the user opens it: its inputs typed in, Calculate, the figures shown
 * checked against the tool's formula worked out by hand (₹ amounts compared by their digits, rounded to the rupee);
 * then one input the tool's own checks refuse, which shows the tool's message instead of a new result.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Test
    public void drawerItemCalculatorsOpensTheIndex() throws Exception {
        BackendServer backend = Host.startBackend();
        try {
            // the login state SetUpPinActivity stores for client A, then the home screen as RMActivity starts it
            OfaSharedPreferences.putObject("is_login", true);
            OfaSharedPreferences.putObject("userId", 501);
            OfaSharedPreferences.putObject("partyId", 1001);
            OfaSharedPreferences.putObject("contactId", 2001);
            OfaSharedPreferences.putObject("username", "Ravi Kumar");
            OfaSharedPreferences.putObject("pin", "1234");
            // MainActivity is launched directly with an explicit Intent, skipping the PIN screens,
            // because the preferences set above already hold the login state.
            Activity main = Host.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            main.findViewById(R.id.txtCalculators).performClick();
            // follow waits up to 5 seconds for the activity the click starts and then launches it.
            // A null result means the click started nothing.
            Activity index = Host.follow(5000);
            assertNotNull("the drawer item opened nothing", index);
            assertEquals(CalculatorAndToolsIndexActivity.class, index.getClass());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void sipCalculatorDrawsGrowthOfTheSip() {
        // open has already calculated once on the tool's starting values and checked that they
        // were accepted, so each value typed next replaces a valid input.
        Activity a = open(R.id.sipCalculationLay, SIPCalculatorActivity.class);
        type(a, R.id.amountED, "2000");
        // The time field is in months: 60 months gives the five yearly bars checked below.
        type(a, R.id.timeED, "60");
        type(a, R.id.returnET, "12");
        click(a, R.id.btnCalculate);
        // FV = 2,000·(1.01^60 − 1)/0.01 = 2,000·(1.816697 − 1)/0.01 = 1,63,339.34; invested 60·2,000 = 1,20,000
        CombinedChart chart = a.findViewById(R.id.barchart);
        // Each BarEntry stacks the amount invested (index 0) under the gain (index 1). The fifth
        // bar is year 5, where the gain is 1,63,339.34 − 1,20,000 = 43,339.34.
        List<BarEntry> bars = bars(chart);
        assertEquals(5, bars.size());
        assertEquals(120000f, bars.get(4).getYVals()[0], 1f);
        assertEquals(43339.34f, bars.get(4).getYVals()[1], 1f);
        List<? extends Entry> line = chart.getData().getLineData().getDataSets().get(0).getEntries();
        // The line data set carries the total value, which is the sum of the two stacks: 1,20,000
        // + 43,339.34.
        assertEquals(163339.34f, line.get(4).getY(), 1f);
        // The first bar of Delaybarchart holds the same year-5 gain as the main chart.
        assertEquals(43339.34f, bars((CombinedChart) a.findViewById(R.id.Delaybarchart)).get(0).getYVals()[1], 1f);

        type(a, R.id.timeED, "6");
        click(a, R.id.btnCalculate);
        // under a year, one bar for its months: FV = 2,000·(1.01^6 − 1)/0.01 = 12,304.03; invested 6·2,000 = 12,000
        bars = bars(chart);
        assertEquals(1, bars.size());
        assertEquals(12000f, bars.get(0).getYVals()[0], 1f);
        assertEquals(304.03f, bars.get(0).getYVals()[1], 1f);

        // Keeping the CombinedData instance lets assertSame show that a refused input left the
        // chart's data object untouched, not merely equal in value.
        CombinedData before = chart.getData();
        type(a, R.id.amountED, "100");
        click(a, R.id.btnCalculate);
        // 100 is below the 500 minimum named in the message.
        assertEquals("Values entered has to between 500 and 1L.", message());
        assertSame(before, chart.getData());
    }

    @Test
    public void lumpsumCalculatorDrawsTheMaturityValue() {
        Activity a = open(R.id.lumpsumCalculator, LumpsumCalculatorActivity.class);
        type(a, R.id.amountED, "200000");
        type(a, R.id.timeED, "5");
        type(a, R.id.returnET, "10");
        click(a, R.id.btnCalculate);
        // FV = 2,00,000·1.1^5 = 2,00,000·1.61051 = 3,22,102; earnings 1,22,102
        float[] bar = bars((CombinedChart) a.findViewById(R.id.barchart)).get(0).getYVals();
        assertEquals(200000f, bar[0], 1f);
        assertEquals(122102f, bar[1], 1f);
        // chart_projectedvalue has one bar per year, and year 5 carries the full earnings.
        List<BarEntry> years = bars((CombinedChart) a.findViewById(R.id.chart_projectedvalue));
        assertEquals(5, years.size());
        assertEquals(122102f, years.get(4).getYVals()[1], 1f);

        type(a, R.id.amountED, "1000");
        click(a, R.id.btnCalculate);
        assertEquals("Amount entered has to between 5,000 and 5Cr.", message());
        // After the refusal, barchart still holds the 5-year result.
        assertEquals(122102f, bars((CombinedChart) a.findViewById(R.id.barchart)).get(0).getYVals()[1], 1f);
    }

    @Test
    public void emiCalculatorShowsTheMonthlyEmi() {
        Activity a = open(R.id.emiCalculatorLay, EmiCalculatorActivity.class);
        type(a, R.id.loanamountED, "1000000");
        type(a, R.id.interestET, "10");
        // The tenure is in years; the formula runs over 10·12 = 120 months.
        type(a, R.id.loantenureED, "10");
        click(a, R.id.btn_calculate);
        // r = 0.10/12, n = 120, (1+r)^n = 2.707041: EMI = 10,00,000·r·2.707041/1.707041 = 13,215.07;
        // total 120·13,215.07 = 15,85,808.84; interest 5,85,808.84
        assertShown(a, new int[]{R.id.monthlyEmi, R.id.totalAmountRepay, R.id.interestPayable, R.id.principalAmount},
                13215, 1585809, 585809, 1000000);

        // 50,000 is below the 1,00,000 floor, so monthlyEmi keeps the 13,215 from before.
        type(a, R.id.loanamountED, "50000");
        click(a, R.id.btn_calculate);
        assertEquals("Values entered has to be between 1,00,000 and 5Cr.", message());
        assertShown(a, new int[]{R.id.monthlyEmi}, 13215);
    }

    // Goal planners: future cost = cost·(1+infl)^n, savings = savings·(1+ret)^n, deficit = their difference,
    // lump sum = deficit/(1+ret)^n, SIP = deficit·r/((1+r)^(12n) − 1) with r = ret/12; a start k years later uses n − k.
    private static final int[] GOAL = {R.id.txtfuturecost, 0, R.id.deficitfuturecost, R.id.lumpsumrequired, R.id.monthlysiprequired};

    @Test
    public void childEducationPlannerShowsLumpsumAndSip() {
        Activity a = open(R.id.childeducationLay, ChildEducationPlannerActivity.class);
        // typeAll pairs ids and texts by position: current age 5, age 18 at higher education,
        // cost, inflation, savings and return. That gives n = 18 − 5 = 13.
        typeAll(a, new int[]{R.id.currentageET, R.id.highereduyrsET, R.id.currenteducostET, R.id.inflactionET,
                R.id.existingsavings, R.id.returnET}, "5", "18", "2000000", "8", "300000", "12");
        click(a, R.id.btn_calculate);
        // n = 13: 20,00,000·1.08^13 (2.719624) = 54,39,247; 3,00,000·1.12^13 (4.363493) = 13,09,048; deficit 41,30,200;
        // lump 41,30,200/4.363493 = 9,46,535; SIP 41,30,200·0.01/(1.01^156 (4.722091) − 1) = 11,096;
        // after 3 years (n = 10): lump 13,29,814, SIP 17,954
        assertShown(a, goal(R.id.appreciationsavings), 5439247, 1309048, 4130200, 946535, 11096);
        // The figures for a start 3 years late reuse the same formulas with n = 13 − 3 = 10.
        assertShown(a, new int[]{R.id.year3Lumpsum, R.id.year3Sip}, 1329814, 17954);

        // 35 is above the allowed current age of 30.
        type(a, R.id.currentageET, "35");
        click(a, R.id.btn_calculate);
        assertEquals("Age entered has to between 1 and 30.", message());
        assertShown(a, new int[]{R.id.lumpsumrequired}, 946535);
    }

    @Test
    public void childMarriagePlannerShowsLumpsumAndSip() {
        // This test uses launch rather than open, because it first checks the figure the screen
        // shows before any Calculate.
        Activity a = launch(R.id.childmarriageLay, ChildMarriagePlannerActivity.class);
        // as opened, age 6 to 26 (20 years): future cost 15,00,000·1.07^20 (3.8696845) = 58,04,527
        assertShown(a, new int[]{R.id.txtfuturecost}, 5804527);
        typeAll(a, new int[]{R.id.currentageET, R.id.getmarriedinyrsET, R.id.amountED, R.id.inflactionET,
                R.id.existingsavings, R.id.returnET}, "5", "25", "2000000", "6", "200000", "10");
        click(a, R.id.btnCalculate);
        // n = 20: 20,00,000·1.06^20 (3.207135) = 64,14,271; 2,00,000·1.1^20 (6.7275) = 13,45,500; deficit 50,68,771;
        // lump 50,68,771/6.7275 = 7,53,441; SIP 50,68,771·(0.1/12)/(1.008333^240 (7.328074) − 1) = 6,675;
        // after 5 years (n = 15): lump 12,13,423, SIP 12,230
        assertShown(a, goal(R.id.appreciation), 6414271, 1345500, 5068771, 753441, 6675);
        assertShown(a, new int[]{R.id.year5Lumpsum, R.id.year5Sip}, 1213423, 12230);
        CombinedChart chart = a.findViewById(R.id.barchart);
        // There are 20 bars, one for each year of n = 25 − 5.
        assertEquals(20, bars(chart).size());
        // the SIP line, 6,675 a month for 20 years: 6,675·(1.008333^240 − 1)/(0.1/12) = 50,68,771
        LineDataSet sip = chart.getData().getLineData().getDataSets().get(0);
        assertEquals("SIP Investment", sip.getLabel());
        // The last point of the SIP line, year 20, matches the deficit to within 50, because the
        // SIP was sized to reach that deficit.
        assertEquals(5068771f, sip.getEntries().get(19).getY(), 50f);

        // A marriage age of 60 is above the limit of 50.
        type(a, R.id.getmarriedinyrsET, "60");
        click(a, R.id.btnCalculate);
        assertEquals("Age entered has to between 18 and 50.", message());
        assertShown(a, new int[]{R.id.lumpsumrequired}, 753441);
    }

    @Test
    public void carPlannerShowsLumpsumAndSip() {
        Activity a = open(R.id.carplannerLay, CarPlannerActivity.class);
        typeAll(a, new int[]{R.id.buycarinyrsET, R.id.currentcostET, R.id.inflactionET, R.id.existingsavings,
                R.id.returnET}, "5", "1000000", "5", "200000", "10");
        click(a, R.id.btn_calculate);
        // n = 5: 10,00,000·1.05^5 (1.276282) = 12,76,282; 2,00,000·1.1^5 (1.61051) = 3,22,102; deficit 9,54,180;
        // lump 9,54,180/1.61051 = 5,92,470; SIP 9,54,180·(0.1/12)/(1.008333^60 (1.645309) − 1) = 12,322;
        // after 3 years (n = 2): SIP 36,079; after 5 years: NA
        assertShown(a, goal(R.id.appreciationsavings), 1276282, 322102, 954180, 592470, 12322);
        // Starting 3 years late leaves n = 5 − 3 = 2.
        assertShown(a, new int[]{R.id.year3Sip}, 36079);
        // A 5-year goal leaves no years for a start 5 years late, so the field shows NA instead of
        // a figure.
        assertEquals("NA", text(a, R.id.year5Lumpsum));

        // 30 years is above the limit of 25.
        type(a, R.id.buycarinyrsET, "30");
        click(a, R.id.btn_calculate);
        assertEquals("Year entered has to between 1 and 25.", message());
        assertShown(a, new int[]{R.id.lumpsumrequired}, 592470);

        // savings below 1,00,000 are in the range the savings field and its seek bar take
        typeAll(a, new int[]{R.id.buycarinyrsET, R.id.existingsavings}, "5", "60000");
        click(a, R.id.btn_calculate);
        // The field is compared literally, so the test shows that 60000 is kept as typed and not
        // grouped or replaced.
        assertEquals("60000", text(a, R.id.existingsavings));
        // 60,000·1.1^5 = 60,000·1.61051 = 96,630.6, which is shown rounded as 96,631.
        assertShown(a, new int[]{R.id.appreciationsavings}, 96631);
    }

    @Test
    public void housePlannerShowsLumpsumAndSip() {
        Activity a = open(R.id.houseplannerlay, HousePlannerActivity.class);
        typeAll(a, new int[]{R.id.buyhouseinyrsET, R.id.currentcostET, R.id.inflactionET, R.id.existingsavings,
                R.id.returnET}, "15", "5000000", "6", "1000000", "11");
        click(a, R.id.btn_calculate);
        // n = 15: 50,00,000·1.06^15 (2.396558) = 1,19,82,791; 10,00,000·1.11^15 (4.784589) = 47,84,589;
        // deficit 71,98,201; lump 71,98,201/4.784589 = 15,04,455; SIP 71,98,201·(0.11/12)/(1.009167^180 (5.167988) − 1)
        // = 15,831; after 5 years (n = 10): SIP 33,172
        assertShown(a, goal(R.id.appreciationsavings), 11982791, 4784589, 7198201, 1504455, 15831);
        // Starting 5 years late leaves n = 15 − 5 = 10.
        assertShown(a, new int[]{R.id.year5Sip}, 33172);

        // 50,000 is below the 1,00,000 floor.
        type(a, R.id.currentcostET, "50000");
        click(a, R.id.btn_calculate);
        assertEquals("Values entered has to be between 1,00,000 and 5Cr.", message());
        assertShown(a, new int[]{R.id.lumpsumrequired}, 1504455);

        // savings growing past the goal: 40,00,000·4.784589 = 1,91,38,358 > 1,19,82,791 shows the savings and return entered
        typeAll(a, new int[]{R.id.currentcostET, R.id.existingsavings}, "5000000", "4000000");
        // This time the tool shows a popup rather than an AlertDialog, so assertPopup reads it
        // instead of message().
        click(a, R.id.btn_calculate);
        // assertPopup strips commas from the popup text, so the grouped savings figure in it still
        // matches 4000000.
        assertPopup("existing savings 4000000 @ expected returns of 11.00%");
    }

    @Test
    public void travelPlannerShowsLumpsumAndSip() {
        Activity a = open(R.id.travelplannerlay, TravelPlannerActivity.class);
        typeAll(a, new int[]{R.id.dreamVacationYrs, R.id.currentcostET, R.id.inflactionET, R.id.existingsavings,
                R.id.returnET}, "4", "300000", "6", "50000", "10");
        click(a, R.id.btn_calculate);
        // n = 4: 3,00,000·1.06^4 (1.262477) = 3,78,743; 50,000·1.1^4 (1.4641) = 73,205; deficit 3,05,538;
        // lump 3,05,538/1.4641 = 2,08,687; SIP 3,05,538·(0.1/12)/(1.008333^48 (1.489354) − 1) = 5,203;
        // after 1 year (n = 3): SIP 7,313
        assertShown(a, goal(R.id.appreciationsavings), 378743, 73205, 305538, 208687, 5203);
        // Starting 1 year late leaves n = 4 − 1 = 3.
        assertShown(a, new int[]{R.id.year1Sip}, 7313);

        // 20,000 is below the 50K floor.
        type(a, R.id.currentcostET, "20000");
        click(a, R.id.btn_calculate);
        assertEquals("Values entered has to be between 50K and 50L.", message());
        assertShown(a, new int[]{R.id.lumpsumrequired}, 208687);
    }

    @Test
    public void retirementPlannerShowsCorpusLumpsumAndSip() {
        Activity a = open(R.id.retirementplanner, RetirementPlannerActivity.class);
        // The inputs in order are age 30, retirement at 55, life to 80, monthly expenses of
        // 40,000, 80% of those expenses after retirement, 6% inflation, an 8% return after
        // retirement, savings of 5,00,000 and a 12% return. The period after retirement is (80 −
        // 55)·12 = 300 months.
        typeAll(a, new int[]{R.id.currentageET, R.id.retireAge, R.id.life_expentancyET, R.id.currentExpenses,
                        R.id.percentExpenses, R.id.inflationET, R.id.postRetirementReturn, R.id.existingsavings, R.id.returnET},
                "30", "55", "80", "40000", "80", "6", "8", "500000", "12");
        click(a, R.id.btn_calculate);
        // 25 years to retirement: expenses 40,000·1.06^25 (4.291871)·80% = 1,37,340; real rate r = (1.08/1.06 − 1)/12
        // = 0.00157233, corpus = 1,37,339.86·(1 − (1+r)^−300 (1/1.602120))/r = 3,28,27,792; savings 5,00,000·1.12^25
        // (17.000064) = 85,00,032; extra 2,43,27,760; lump 2,43,27,760/17.000064 = 14,31,039;
        // SIP 2,43,27,760·0.01/(1.01^300 (19.788466) − 1) = 12,948; after 3 years (22 years): lump 20,10,507, SIP 18,961
        assertShown(a, new int[]{R.id.expenses, R.id.corpusreq, R.id.appreciation, R.id.additional_corpus, R.id.lumpsumreq,
                R.id.monthlysiprequired, R.id.year3Lumpsum, R.id.year3Sip}, 137340, 32827792, 8500032, 24327760, 1431039, 12948, 2010507, 18961);

        // 500 is below the 1,000 floor.
        type(a, R.id.currentExpenses, "500");
        click(a, R.id.btn_calculate);
        assertEquals("Values entered has to between 1,000 and 5,00,000.", message());
        assertShown(a, new int[]{R.id.lumpsumreq}, 1431039);

        // savings growing past the corpus: 2,00,00,000·17.000064 = 34,00,01,288 > 3,28,27,792
        typeAll(a, new int[]{R.id.currentExpenses, R.id.existingsavings}, "40000", "20000000");
        click(a, R.id.btn_calculate);
        // The popup ends with the savings and return entered, with commas ignored by assertPopup.
        assertPopup("existing savings 20000000 @ expected returns of 12.00%");
    }

    @Test
    public void targetCorpusPlannerShowsLumpsumAndSip() {
        Activity a = open(R.id.targetCorpusLay, TargetCorpusPlanner.class);
        typeAll(a, new int[]{R.id.amount, R.id.years, R.id.returnrate}, "5000000", "5", "10");
        click(a, R.id.btn_calculate);
        // lump = 50,00,000/1.1^5 (1.61051) = 31,04,607; SIP = 50,00,000·(0.1/12)/(1.008333^60 (1.645309) − 1) = 64,569;
        // starting today the same; after 1 year (4 years): 34,15,067 and 85,146; after 3 years (2 years): 41,32,231 and
        // 1,89,058; after 5 years: NA
        assertShown(a, new int[]{R.id.lumpsumInvstReq, R.id.sipReq, R.id.todayLumpsumm, R.id.todaySip, R.id.year1Lumpsum,
                R.id.year1Sip, R.id.year3Lumpsum, R.id.year3Sip}, 3104607, 64569, 3104607, 64569, 3415067, 85146, 4132231, 189058);
        assertEquals("NA", text(a, R.id.year5Sip));

        // 60 years is above the limit of 50.
        type(a, R.id.years, "60");
        click(a, R.id.btn_calculate);
        assertEquals("Year entered has to between 1 and 50.", message());
        assertShown(a, new int[]{R.id.sipReq}, 64569);

        // a goal 3 years away can't start 3 years late
        type(a, R.id.years, "3");
        click(a, R.id.btn_calculate);
        assertEquals("NA", text(a, R.id.year3Sip));
        assertEquals("NA", text(a, R.id.year3Lumpsum));
    }

    @Test
    public void insurancePlannerShowsTheCoverNeededWithAGoal() {
        Activity a = open(R.id.cocorepatiLay, InsurancePlannerActivity.class);
        typeAll(a, new int[]{R.id.currentAge, R.id.lifeYrs, R.id.currentExpenses, R.id.inflation, R.id.returnExistingInvestment,
                R.id.savingsLiquid, R.id.outstandinget, R.id.existingInsurance}, "35", "75", "30000", "6", "8", "500000", "1000000", "1000000");
        // Clicking addgoals gives the recycler a goal row whose editid field takes the goal
        // amount.
        click(a, R.id.addgoals);
        androidx.recyclerview.widget.RecyclerView goals = a.findViewById(R.id.recycler);
        // Measure and layout are run by hand so that the row views exist when getChildAt(0) is
        // read.
        goals.measure(0, 0);
        goals.layout(0, 0, 1000, 1000);
        ((EditText) goals.getChildAt(0).findViewById(R.id.editid)).setText("1500000");
        click(a, R.id.btn_calculate);
        // real rate (1.08/1.06 − 1)/12 = 0.00157233 over (75 − 35)·12 = 480 months: 30,000·(1 − 1/2.125749)/0.00157233
        // = 1,01,04,341; + goal 15,00,000 + loans 10,00,000 − savings 5,00,000 − cover 10,00,000 = 1,11,04,341
        assertShown(a, new int[]{R.id.goaltoprotect, R.id.lifeInsPlanneramount}, 1500000, 11104341);

        // 5,000 is below the 10000 floor.
        type(a, R.id.savingsLiquid, "5000");
        click(a, R.id.btn_calculate);
        assertEquals("Values entered has to be between 10000 and 2.5Cr.", message());
        assertShown(a, new int[]{R.id.lifeInsPlanneramount}, 11104341);
    }

    @Test
    public void carPlannerRefusesAnEmptyCostAndSavingsAboveTheCost() {
        Activity a = open(R.id.carplannerLay, CarPlannerActivity.class);
        // The lump sum from open's accepted calculation is kept, so both refusals below can be
        // shown to leave it unchanged.
        String lump = text(a, R.id.lumpsumrequired);
        // An empty cost is refused with the same range message as a cost out of range.
        type(a, R.id.currentcostET, "");
        click(a, R.id.btn_calculate);
        assertEquals("Amount entered has to between 1,00,000 and 1.5Cr.", message());
        assertEquals(lump, text(a, R.id.lumpsumrequired));

        // Savings of 12,00,000 against a cost of 10,00,000 are refused with their own message.
        // That message uses a typographic apostrophe (U+2019), which the expected string must
        // match.
        typeAll(a, new int[]{R.id.currentcostET, R.id.existingsavings}, "1000000", "1200000");
        click(a, R.id.btn_calculate);
        assertEquals("Your Dream Car\u2019s cost can be achieved using your existing savings.", message());
        assertEquals(lump, text(a, R.id.lumpsumrequired));
    }

    @Test
    public void childMarriagePlannerRefusesACurrentAgeAtTheMarriageAge() {
        Activity a = launch(R.id.childmarriageLay, ChildMarriagePlannerActivity.class);
        String lump = text(a, R.id.lumpsumrequired);
        // Equal ages leave no years to the goal, and the planner refuses them.
        typeAll(a, new int[]{R.id.currentageET, R.id.getmarriedinyrsET}, "25", "25");
        click(a, R.id.btnCalculate);
        assertEquals("Future Age has to greater than the Current Age.", message());
        assertEquals(lump, text(a, R.id.lumpsumrequired));
    }

    @Test
    public void carPlannerMarkerLabelsTheSipFigure() {
        Activity a = open(R.id.carplannerLay, CarPlannerActivity.class);
        CombinedChart chart = a.findViewById(R.id.barchart);
        CustomMarkerView marker = (CustomMarkerView) chart.getMarker();
        // what the chart does for a tap on the first year's bar
        marker.refreshContent(bars(chart).get(0), new Highlight(0f, 0, 0));
        assertEquals("Planning Through SIP: ", ((TextView) marker.findViewById(R.id.sip)).getText().toString());
        String sip = ((TextView) marker.findViewById(R.id.sipInvested)).getText().toString();
        // The SIP figure must be digits and commas only, with no currency sign, spaces or
        // decimals.
        assertTrue(sip, sip.matches("[0-9,]+"));
    }

    /** Opens the tool from the index and calculates on the values it shows when opened: they are accepted. */
    private static Activity open(int tile, Class<? extends Activity> tool) {
        Activity a = launch(tile, tool);
        // Some tools name the button btn_calculate and others btnCalculate; whichever exists in
        // the layout is clicked.
        click(a, a.findViewById(R.id.btn_calculate) != null ? R.id.btn_calculate : R.id.btnCalculate);
        // message() is null while no AlertDialog has been shown, so null means the starting values
        // were accepted.
        assertNull("refused: " + message(), message());
        return a;
    }

    private static Activity launch(int tile, Class<? extends Activity> tool) {
        // Each call launches a new index activity, so a tool never opens on the state left by an
        // earlier screen.
        Activity index = Host.launch(CalculatorAndToolsIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalculatorAndToolsIndexActivity.class));
        index.findViewById(tile).performClick();
        // Up to 5 seconds are given for the tile's click to start the tool.
        Activity a = Host.follow(5000);
        assertNotNull("the tile opened nothing", a);
        assertEquals(tool, a.getClass());
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void typeAll(Activity a, int[] ids, String... texts) {
        // texts[i] goes into ids[i], so both arrays must follow the same order.
        for (int i = 0; i < ids.length; i++) type(a, ids[i], texts[i]);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs everything the click posted, so results and dialogs exist
        // before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The ₹ figures shown, by their digits (the grouping style is the platform's). */
    private static void assertShown(Activity a, int[] ids, long... expected) {
        for (int i = 0; i < ids.length; i++) {
            // Every non-digit is stripped, so a figure shown as ₹ 1,63,339 becomes 163339. The
            // failure message names the field by its resource entry name.
            assertEquals(a.getResources().getResourceEntryName(ids[i]), expected[i],
                    Long.parseLong(text(a, ids[i]).replaceAll("[^0-9]", "")));
        }
    }

    private static int[] goal(int appreciationId) {
        // GOAL is cloned so that each planner can put its own savings-appreciation id in slot 1
        // without changing the shared array.
        int[] ids = GOAL.clone();
        ids[1] = appreciationId;
        return ids;
    }

    private static List<BarEntry> bars(CombinedChart chart) {
        // This is data set 0 of the bar data, and the tests index its entries by year.
        return chart.getData().getBarData().getDataSets().get(0).getEntries();
    }

    private static void assertPopup(String end) {
        // The popup is the most recently shown dialog, and its text is in the poupTxt view.
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.poupTxt)).getText().toString();
        assertTrue(text, text.replace(",", "").endsWith(end));
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message of the most recent AlertDialog, or null when none has been shown.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
