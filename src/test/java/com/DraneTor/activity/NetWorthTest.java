/*
 * Robolectric tests drive the net-worth screens against a backend started for each test, and check
 * both what a screen shows and what the backend received or stored. The screens cover creating
 * assets and loans, adding and deleting insurance policies, the loan and insurance detail screens,
 * and a donut chart. setUp writes one logged-in client into both the application object and shared
 * preferences, and tearDown stops the backend. The screens fill their spinners from asynchronous
 * calls, so the helpers wait for adapters and for network quiet before making a choice. Fields are
 * filled with setText, and saves go through the toolbar menu item.
 */
package com.DraneTor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.test.platform.app.InstrumentationRegistry;

import com.DraneTor.Host;
import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.model.response.LiabilityRes;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NetWorthTest {

    /**
     * Created anew in every setUp. Tests read the requests it recorded by path (lastRequest,
     * requests) and seed or check records through its store.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.startBackend();
        // A phone's screen is in touch mode: spinners take no focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Client A logged in, stored as SetUpPinActivity stores it.
        OFAApplication app = OFAApplication.getInstance();
        // The same ids go into the application object and into preferences. Contact 2001 is the
        // value later asserted in saved requests and records.
        app.setUserId(501);
        app.setPartyId(1001);
        app.setContactId(2001);
        app.setStrUserName("Ravi Kumar");
        OfaSharedPreferences.putObject("userId", 501);
        OfaSharedPreferences.putObject("partyId", 1001);
        OfaSharedPreferences.putObject("contactId", 2001);
        OfaSharedPreferences.putObject("is_login", Boolean.TRUE);
    }

    @After
    public void tearDown() {
        // Stops the backend that setUp started, so no test reuses an earlier test's server.
        backend.stop();
    }

    @Test
    public void fixedDepositIsSavedWithItsProjectedMaturityValue() {
        CreateAssetsActivity screen = fixedDepositScreen();
        type(screen, R.id.issueNameEdttxt1, "Example Bank");
        type(screen, R.id.receiptNumberEdttxt, "FD-4455");
        type(screen, R.id.investmentDateEdtxt, "01/04/2024");
        type(screen, R.id.tenureEdtxt, "5");
        type(screen, R.id.interestRateEdtxtt, "8");
        // Quarterly compounding gives 8% / 4 = 2% per quarter over 5 × 4 = 20 quarters: 100000 ×
        // 1.02^20 ≈ 148594.74, which the screen rounds to 148595.
        type(screen, R.id.investmentAmoutEdtxt, "100000");
        // 100000 compounded quarterly at 8% for 5 years (intrestCalculation).
        assertEquals("148595", text(screen, R.id.matureValueEdtxt));
        // clickMenuItem runs the activity's options-item handler. The save request goes out
        // asynchronously, so the test waits up to 10 s for the backend to record it.
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertTrue(Host.waitFor(() -> backend.lastRequest("v1/client/asset/save") != null, 10000));

        JsonObject sent = backend.lastRequest("v1/client/asset/save").getAsJsonObject();
        assertEquals("48014", sent.get("assetTypeId").getAsString());
        assertEquals("100000", sent.get("investmentAmount").getAsString());
        assertEquals("148595", sent.get("maturityValue").getAsString());
        // The end date is the investment date plus the tenure in years: 01/04/2024 + 5 gives
        // 01/04/2029.
        assertEquals("01/04/2029", sent.get("endDate").getAsString());
        assertEquals("5", sent.get("tenure").getAsString());
        assertEquals("552003", sent.get("interestPayoutFrequencyId").getAsString());
        assertEquals("FD-4455", sent.get("fdRecieptNumber").getAsString());
        // The current value is checked against whatever the screen itself computed, not against a
        // fixed figure.
        assertEquals(text(screen, R.id.currentValueEdtxtt), sent.get("currentValue").getAsString());
    }

    @Test
    public void fixedDepositWithoutAmountIsRefused() {
        CreateAssetsActivity screen = fixedDepositScreen();
        type(screen, R.id.issueNameEdttxt1, "Example Bank");
        type(screen, R.id.receiptNumberEdttxt, "FD-4455");
        type(screen, R.id.investmentDateEdtxt, "01/04/2024");
        type(screen, R.id.tenureEdtxt, "5");
        type(screen, R.id.interestRateEdtxtt, "8");
        // Every field except the investment amount is filled, so only that field can make
        // validation refuse the save.
        shadowOf(screen).clickMenuItem(R.id.action_save);
        // The error sits on the TextInputLayout that wraps the amount field, not on the EditText.
        assertEquals("Please enter Investment Amount",
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.investmentAmoutTxtview)).getError()));
        // A null last request shows that the refused save sent nothing.
        assertNull(backend.lastRequest("v1/client/asset/save"));
    }

    @Test
    public void recurringDepositIsSavedWithItsMonthlyContribution() {
        CreateAssetsActivity screen = fixedDepositScreen();
        Spinner option = screen.findViewById(R.id.spinneroptions);
        // Switching from the Fixed Deposit option that the helper chose, the test then idles the
        // main looper so the selection listener runs before the monthly amount and other fields
        // are typed.
        option.setSelection(position(option, "Recurring Deposit"));
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.issueNameEdttxt1, "Example Bank");
        type(screen, R.id.receiptNumberEdttxt, "RD-7788");
        type(screen, R.id.investmentDateEdtxt, "01/04/2024");
        type(screen, R.id.tenureEdtxt, "5");
        type(screen, R.id.interestRateEdtxtt, "7");
        type(screen, R.id.investmentMonthAmoutEdtxt, "2000");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertTrue(Host.waitFor(() -> backend.lastRequest("v1/client/asset/save") != null, 10000));

        JsonObject sent = backend.lastRequest("v1/client/asset/save").getAsJsonObject();
        // The whole request is passed as the failure message, so a wrong asset type shows what was
        // actually sent.
        assertEquals(sent.toString(), "48053", sent.get("assetTypeId").getAsString());
        assertEquals("2001", sent.get("contactId").getAsString());
        assertEquals("2000", sent.get("regularInvestment").getAsString());
        assertEquals("RD-7788", sent.get("fdRecieptNumber").getAsString());
        assertEquals("Example Bank", sent.get("issuerName").getAsString());
        assertEquals("01/04/2029", sent.get("endDate").getAsString());
        assertEquals("7", sent.get("interestRate").getAsString());
        // As with the fixed deposit's current value, the maturity value is compared with the
        // screen's own result.
        assertEquals(text(screen, R.id.matureValueEdtxt), sent.get("maturityValue").getAsString());
    }

    /** A new asset: type Fixed Asset, category Fixed Income, option Fixed Deposit, compounding quarterly. */
    private CreateAssetsActivity fixedDepositScreen() {
        // The activity is launched from a plain Intent with no extras, which gives a blank asset
        // form.
        CreateAssetsActivity screen = Host.launch(CreateAssetsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateAssetsActivity.class));
        Spinner type = screen.findViewById(R.id.spinnerassettype);
        Spinner category = screen.findViewById(R.id.spinnerpolicytype);
        Spinner option = screen.findViewById(R.id.spinneroptions);
        Spinner compounding = screen.findViewById(R.id.spinnerfreqInetest);
        Spinner holders = screen.findViewById(R.id.spinnerholders);
        // The type and holder lists arrive from the backend. Selecting before their adapters exist
        // would make position() return -1.
        assertTrue(Host.waitFor(() -> type.getAdapter() != null && holders.getAdapter() != null, 10000));
        // each choice asks the backend for the next lists (a list answered later is set anew, at its first item), so
        // the next choice is made once every answer is in
        type.setSelection(position(type, "Fixed Asset"));
        assertTrue(Host.waitFor(() -> position(category, "Fixed Income") >= 0 && option.getAdapter() != null
                && Host.networkIdle(), 10000));
        category.setSelection(position(category, "Fixed Income"));
        // The payout spinner is only waited on, never chosen. Its adapter has to be set so that a
        // late answer cannot reset the choices made next.
        assertTrue(Host.waitFor(() -> position(option, "Fixed Deposit") >= 0
                && position(compounding, "Compounding Quarterly") >= 0
                && ((Spinner) screen.findViewById(R.id.spinnerpayOut)).getAdapter() != null && Host.networkIdle(), 10000));
        option.setSelection(position(option, "Fixed Deposit"));
        compounding.setSelection(position(compounding, "Compounding Quarterly"));
        // Idling the main looper delivers the queued selection callbacks before the screen is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void loanSavedWithEmiIsListedBack() throws Exception {
        CreateLiabilitiesActivity screen = newLoanScreen();
        // The EMI of 25000 is well below the loan amount of 2400000, so the amount rule passes.
        fillLoan(screen, "25000", "2400000");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertTrue(Host.waitFor(() -> dialogSays("Liability saved successfully"), 10000));

        // Reads the liabilities back through the app's own API client, as the app's list call
        // does, with the same fixed header values and contact 2001.
        LiabilityRes listed = ApiManager.getApiInstance().getLiabilitesList("application/json", "t", "31010",
                "00:0a:95:9d:68:16", "27827", map("contactId", "2001")).execute().body();
        LiabilityRes.ResponseListObject loan = null;
        for (LiabilityRes.ResponseListObject l : listed.getResponseListObject()) {
            // The loan is found by the account number that fillLoan types.
            if ("HL-77".equals(l.getLoanAcnumber())) loan = l;
        }
        assertEquals(Integer.valueOf(25000), loan.getEMI());
        assertEquals("2400000", loan.getOsLoanAmount());
        assertEquals("Canara Bank", loan.getLoanIssuerName());
    }

    @Test
    public void loanAmountBelowEmiIsRefused() {
        CreateLiabilitiesActivity screen = newLoanScreen();
        // A loan amount of 20000 below an EMI of 25000 must be stopped before any request is made.
        fillLoan(screen, "25000", "20000");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertEquals("Loan Amount must be greater than EMI Amount",
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.txtview6)).getError()));
        assertNull(backend.lastRequest("v1/client/liability/save"));
    }

    @Test
    public void loanAmountsOfOnlyAPointAreRefusedAsZero() {
        CreateLiabilitiesActivity screen = newLoanScreen();
        // A lone "." in both the EMI and loan amount fields is read by the screen as zero.
        fillLoan(screen, ".", ".");
        type(screen, R.id.edtxtt7, "");
        type(screen, R.id.edtxtt7, ".");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        // each is refused in turn; the focus moving on to the next clears the error before, the EMI's stays
        assertEquals("EMI amount can not be Zero",
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.txtview3)).getError()));
        assertNull(backend.lastRequest("v1/client/liability/save"));
    }

    @Test
    public void loanSaveWithoutLoanTypesAsksForAReload() {
        // the loan types are not served: the type spinner falls back to "Select"
        backend.store().table("codes").removeAll(backend.store().where("codes", "codeTypeId", "76"));
        CreateLiabilitiesActivity screen = newLoanScreen();
        fillLoan(screen, "25000", "2400000");
        // The test waits until every list call has been answered, so no late answer can change the
        // spinner between now and the save.
        assertTrue(Host.waitFor(Host::networkIdle, 10000));
        // Earlier toasts are cleared, so the toast checked below can only come from the save
        // attempt.
        ShadowToast.reset();
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertEquals(screen.getString(R.string.msg_reaload_dashboard), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.waitFor(Host::networkIdle, 10000));
        assertNull(backend.lastRequest("v1/client/liability/save"));
    }

    @Test
    public void loanEndingBeforeItStartsIsRefused() {
        CreateLiabilitiesActivity screen = newLoanScreen();
        fillLoan(screen, "25000", "2400000");
        type(screen, R.id.edtxtt4, "14/06/2020");
        // An end date of 02/06/2019 is before the start date of 14/06/2020, so the date check must
        // refuse it.
        type(screen, R.id.edtxtt5, "02/06/2019");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertEquals("End Date must be greater than Start Date",
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.txtview5)).getError()));
        // a loan ending a year after it starts, minus a few days, is saved
        type(screen, R.id.edtxtt5, "02/06/2021");
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertTrue(Host.waitFor(() -> dialogSays("Liability saved successfully"), 10000));
        // Exactly one save request was recorded: the refused attempt sent nothing and only the
        // corrected one went out.
        assertEquals(1, backend.requests("v1/client/liability/save").size());
        assertEquals("02/06/2021", backend.lastRequest("v1/client/liability/save").getAsJsonObject().get("endDate").getAsString());
    }

    @Test
    public void cancelledDatePickerLeavesTheLoanDates() {
        CreateLiabilitiesActivity screen = newLoanScreen();
        // DatePicker months are zero-based, so 3 is April and the field shows 01/04/2020. The end
        // date fills itself one year later.
        pickDate(screen, R.id.edtxtt4, 2020, 3, 1);
        assertEquals("01/04/2021", text(screen, R.id.edtxtt5));
        // Each picker is opened and then cancelled; the end date's picker twice. Cancelling must
        // leave both texts as they were.
        cancelDate(screen, R.id.edtxtt4);
        cancelDate(screen, R.id.edtxtt5);
        cancelDate(screen, R.id.edtxtt5);
        assertEquals("01/04/2020", text(screen, R.id.edtxtt4));
        assertEquals("01/04/2021", text(screen, R.id.edtxtt5));
    }

    @Test
    public void loanSaveAnsweredWithAServerErrorKeepsTheForm() throws Exception {
        CreateLiabilitiesActivity screen = newLoanScreen();
        fillLoan(screen, "25000", "2400000");
        // the backend gives a token, then answers the save with an error status and no body
        HttpServer server = Host.serveInstead(backend, Host::tokenThenServerError);
        try {
            shadowOf(screen).clickMenuItem(R.id.action_save);
            assertTrue(Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && Host.networkIdle(), 10000));
            assertEquals(screen.getString(R.string.msg_reaload_dashboard), ShadowToast.getTextOfLatestToast());
            // The activity not finishing means the form stays open after the error toast.
            assertFalse(screen.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void insurancePolicyIsSaved() {
        NetworthCreateInsurance screen = Host.launch(NetworthCreateInsurance.class,
                new Intent(RuntimeEnvironment.getApplication(), NetworthCreateInsurance.class));
        AutoCompleteTextView company = screen.findViewById(R.id.spinnercompanynam);
        AutoCompleteTextView policy = screen.findViewById(R.id.spinnerpolicyname);
        Spinner holder = screen.findViewById(R.id.spinnerpolicyholder);
        Spinner frequency = screen.findViewById(R.id.spinnerfrequencygeneral);
        // The company, holder and frequency lists all come from the backend and are awaited
        // together.
        assertTrue(Host.waitFor(() -> company.getAdapter() != null && holder.getAdapter() != null
                && frequency.getAdapter() != null, 10000));
        // Picks the holder at position 1.
        holder.setSelection(1);
        pick(company, "Safeway", "Safeway General Insurance");
        // Choosing a company makes the screen load that company's policy names, which fills the
        // policy field's adapter.
        assertTrue(Host.waitFor(() -> policy.getAdapter() != null && Host.networkIdle(), 10000));
        pick(policy, "Safeway T", "Safeway Travel Care");
        type(screen, R.id.edtpolicynumber, "SFH-1234");
        type(screen, R.id.edtsumassured, "500000");
        type(screen, R.id.edtpremium, "12000");
        // 2025, 3, 1 is 1 April 2025. The stored renewal date below is one year on: 01/04/2026.
        pickDate(screen, R.id.edtstartdate, 2025, 3, 1);
        frequency.setSelection(5);
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertTrue(Host.waitFor(() -> dialogSays("Insurance saved successfully"), 10000));

        JsonObject saved = backend.store().find("insurances", "policyNumber", "SFH-1234");
        // The record holds an id value in companyName and productId rather than the picked names.
        assertEquals("802", saved.get("companyName").getAsString());
        assertEquals("8201", saved.get("productId").getAsString());
        assertEquals("2001", saved.get("insuranceHolderId").getAsString());
        assertEquals("01/04/2026", saved.get("renewalDate").getAsString());
        assertEquals("12000", saved.get("totalPremiumPaid").getAsString());
    }

    @Test
    public void insurancePolicyIsDeleted() throws Exception {
        // The policies are listed straight from the API, so the test can hand the screen a real
        // entry.
        InsuranceListResponse listed = ApiManager.getApiInstance().getInsuranceList("application/json", "t", "31010",
                "00:0a:95:9d:68:16", "27827", map("contactId", "2001")).execute().body();
        // the general policy, saved without a term as the add form saves one
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworthCreateInsurance.class);
        intent.putExtra("insuranceList", listed.getResponseListObject().get(1));
        NetworthCreateInsurance screen = Host.launch(NetworthCreateInsurance.class, intent);
        String id = String.valueOf(listed.getResponseListObject().get(1).getInsuranceId());
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        // The confirmation dialog is shown at once on the menu tap, so it is checked without
        // waiting.
        assertTrue(dialogSays("Are You sure you want to delete this insurance?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> dialogSays("Insurance has been deleted successfully"), 10000));
        // After the deletion message, no stored policy has the deleted id.
        assertNull(backend.store().find("insurances", "insuranceId", id));
    }

    @Test
    public void loanDetailShowsTheLoanAndDeletesIt() throws Exception {
        // The first listed liability is passed in as the screen's extra, as the list screen would
        // pass it.
        LiabilityRes.ResponseListObject loan = ApiManager.getApiInstance().getLiabilitesList("application/json", "t",
                "31010", "00:0a:95:9d:68:16", "27827", map("contactId", "2001")).execute().body().getResponseListObject().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailActivity.class);
        intent.putExtra("liabilityList", loan);
        LoanDetailActivity screen = Host.launch(LoanDetailActivity.class, intent);
        String text = Host.screenText(screen);
        // screenText joins the screen's texts with newlines, so this checks that these values
        // appear in this order.
        assertTrue(text, text.contains("Home Loan\nRavi Kumar\nHome loan for the apartment\nHL00123456\n32000\n"));

        shadowOf(screen).clickMenuItem(R.id.action_delete);
        assertTrue(Host.waitFor(screen::isFinishing, 10000));
        // The detail screen finishes with result code 10 after a delete, which its caller
        // receives.
        assertEquals(10, shadowOf(screen).getResultCode());
        assertNull(backend.store().find("liabilities", "liabilityId", loan.getLiabilityId()));
    }

    @Test
    public void insuranceDetailShowsThePolicy() throws Exception {
        InsuranceListResponse.ResponseListObject policy = ApiManager.getApiInstance().getInsuranceList("application/json",
                "t", "31010", "00:0a:95:9d:68:16", "27827", map("contactId", "2001")).execute().body().getResponseListObject().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssuranceDetailActivity.class);
        intent.putExtra("insuranceList", policy);
        Activity screen = Host.launch(IssuranceDetailActivity.class, intent);
        assertEquals("Insurance Detail", String.valueOf(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle()));
        String text = Host.screenText(screen);
        // The expected order of texts follows the screen's layout: type, plan, company, product,
        // holder, number, cover, premium, frequency, start date.
        assertTrue(text, text.contains("Life Insurance\nTerm Plan\nEvergreen Life Insurance\nEvergreen Term Protect\n"
                + "Ravi Kumar\nELT-99887766\n10000000\n14500\nYearly\n15/07/2020\n"));
    }

    @Test
    public void donutChartShowsItsSlices() {
        PiePolylineChartActivity screen = Host.launch(PiePolylineChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PiePolylineChartActivity.class));
        PieChart chart = screen.findViewById(R.id.chart1);
        assertEquals("\u20B9 29.15L\nCurrent Value", chart.getCenterText().toString());
        assertEquals(8, chart.getData().getDataSet().getEntryCount());
        // The first slice's label joins its category and its formatted amount.
        assertEquals("Debt-5.83L", chart.getData().getXVals().get(0));
    }

    @Test
    public void fixedDepositInMonthsMaturesAfterThoseMonths() {
        CreateAssetsActivity screen = fixedDepositScreen();
        Spinner compounding = screen.findViewById(R.id.spinnerfreqInetest);
        // The helper left Compounding Quarterly selected, so it is replaced here with Simple.
        compounding.setSelection(position(compounding, "Simple"));
        ((RadioButton) screen.findViewById(R.id.months)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, R.id.issueNameEdttxt1, "Example Bank");
        type(screen, R.id.receiptNumberEdttxt, "FD-4456");
        type(screen, R.id.investmentDateEdtxt, "01/04/2024");
        type(screen, R.id.tenureEdtxt, "12");
        type(screen, R.id.interestRateEdtxtt, "8");
        type(screen, R.id.investmentAmoutEdtxt, "100000");
        // 100000 at 8% simple interest for the 366 days of these 12 months (days / 365, intrestCalculation)
        assertEquals("01/04/2025", text(screen, R.id.endDateEdtxt));
        // 100000 × 0.08 × 366 / 365 ≈ 8021.92 in interest; added to the principal and rounded,
        // that gives 108022.
        assertEquals("108022", text(screen, R.id.matureValueEdtxt));
    }

    /** Taps a date field and picks the date in the picker it opens. */
    private static void pickDate(Activity a, int id, int year, int month, int day) {
        // The click makes the field open its DatePickerDialog, which the shadow then returns as
        // the latest dialog.
        a.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog finish showing before its picker and buttons are used.
        shadowOf(Looper.getMainLooper()).idle();
        // The month argument is zero-based, as DatePicker expects.
        picker.getDatePicker().updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    /** Taps a date field and cancels the picker it opens. */
    private static void cancelDate(Activity a, int id) {
        a.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button dismisses the dialog without handing a date to the screen.
        picker.getButton(DatePickerDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs any callbacks from the cancel before the caller asserts the field texts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the start of a name and taps the name among the suggestions the field shows for what is typed. */
    private static void pick(AutoCompleteTextView field, String typed, String name) {
        // The adapter is read before typing and is expected to be the one whose filtered contents
        // change with the text.
        @SuppressWarnings("unchecked") ArrayAdapter<String> suggestions = (ArrayAdapter<String>) field.getAdapter();
        field.setText(typed);
        assertTrue(Host.waitFor(() -> {
            // The condition holds only once every suggestion starts with the typed prefix and the
            // wanted name is among them, which shows the filter has run.
            for (int i = 0; i < suggestions.getCount(); i++) if (!suggestions.getItem(i).startsWith(typed)) return false;
            return suggestions.getPosition(name) >= 0;
        }, 5000));
        // This throwaway ListView gives the click listener a parent whose adapter is the
        // suggestions, as a real dropdown tap would.
        ListView list = new ListView(field.getContext());
        list.setAdapter(suggestions);
        int position = suggestions.getPosition(name);
        // setText with false sets the full name without filtering again, so the adapter positions
        // stay as found.
        field.setText(name, false);
        // The listener is called directly with the position as both position and id, which avoids
        // showing the dropdown.
        field.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    /**
     * Fills every loan field with fixed values except the EMI and the loan amount. The dates run
     * 01/04/2020 to 01/04/2035 at 8.5%, and the account number is the one the list test searches
     * for.
     */
    private void fillLoan(CreateLiabilitiesActivity screen, String emi, String loanAmount) {
        type(screen, R.id.edttxt1, "Flat loan");
        type(screen, R.id.issueedttxt, "HL-77");
        type(screen, R.id.edttxtproInvestvalue, "Canara Bank");
        type(screen, R.id.edtxtt3, emi);
        type(screen, R.id.edtxtt4, "01/04/2020");
        type(screen, R.id.edtxtt5, "01/04/2035");
        type(screen, R.id.edtxtt6, loanAmount);
        type(screen, R.id.edtxtt7, "8.5");
    }

    private CreateLiabilitiesActivity newLoanScreen() {
        CreateLiabilitiesActivity screen = Host.launch(CreateLiabilitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateLiabilitiesActivity.class));
        Spinner holders = screen.findViewById(R.id.spinnerpolicytype);
        Spinner types = screen.findViewById(R.id.spinnerassettype);
        // The holder spinner must have entries as well as an adapter, since a list set before its
        // answer arrives can be empty.
        assertTrue(Host.waitFor(() -> holders.getAdapter() != null && holders.getAdapter().getCount() > 0
                && types.getAdapter() != null, 10000));
        return screen;
    }

    /**
     * Builds the one-entry body for the list calls, keyed by contact id.
     */
    private static HashMap<String, String> map(String key, String value) {
        HashMap<String, String> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    /**
     * False while no dialog has been shown or the latest one is not showing. Otherwise it compares
     * the dialog's standard message view with the text.
     */
    private static boolean dialogSays(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return false;
        TextView message = d.findViewById(android.R.id.message);
        return message != null && text.contentEquals(message.getText());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns -1 when there is no adapter yet or no item equals the label. Labels are matched with
     * equals against the adapter items, so items must be the exact strings.
     */
    private static int position(Spinner spinner, String label) {
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (label.equals(spinner.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    /**
     * Reads the current text of an EditText.
     */
    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
