/*
 * Robolectric tests that drive the app from a signed-in start to its home screen against a local
 * backend, then check the screens reached from there: the portfolio totals, holdings, holding
 * detail, MY SIP, TXN. STATUS, e-mailed reports and the suspension overlay. openHome writes the
 * login state, rebuilds the application object, runs the splash, can run the scheduled sync job
 * itself and enters the PIN. next() pauses the screen being left before taking the one it opened.
 * assertShows polls the screen text until every expected part appears. Tests that change the
 * backend's stored data do so before openHome, so the app loads the changed data.
 */
package com.DraneTor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.DraneTor.Host;
import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.fragment.FragmentMySip;
import com.DraneTor.service.APIJobSchedular;
import com.github.mikephilNew.chartingNew.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;

import standin.backend.BackendServer;

/** The home screen (tabs, suspension, e-mailed reports), MY PORTFOLIO → holdings → holding detail, MY SIP, TXN. STATUS. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardTest {

    /**
     * Started before each test and stopped in tearDown; tests read the last request it received
     * and edit its store to shape the app's answers.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = Host.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * A signed-in client's start: the login state SetUpPinActivity stores, a fresh process restoring it, the launcher
     * (token, sync job "Partner_Info_Profile"), the system running that job when asked, the PIN, the partner, the home.
     */
    private MainActivity openHome(int userId, int contactId, boolean systemRunsSyncJob) throws Exception {
        // The signed-in state; the stored pin "1234" must match the digits openHome types into the
        // four PIN boxes.
        OfaSharedPreferences.putObject("is_login", true);
        OfaSharedPreferences.putObject("userId", userId);
        OfaSharedPreferences.putObject("partyId", 1001);
        OfaSharedPreferences.putObject("contactId", contactId);
        OfaSharedPreferences.putObject("pin", "1234");
        // The display name is salutation, ". ", first name, space, last name, so a salutation "Mr"
        // gives "Mr. First Last".
        JsonObject client = backend.store().find("contacts", "contactId", contactId);
        OfaSharedPreferences.putObject("username", client.get("salutation").getAsString() + ". " + client.get("firstName").getAsString()
                + " " + client.get("lastName").getAsString());
        OfaSharedPreferences.putObject("emailId", client.get("email").getAsString());
        // Clearing the static instance and calling onCreate again rebuilds the application object
        // as a new process would, after the preferences above are written.
        ReflectionHelpers.setStaticField(OFAApplication.class, "ofaApplication", null);
        RuntimeEnvironment.getApplication().onCreate();
        // Starts the splash as the launcher would, with ACTION_MAIN.
        Host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // Waits for job id 1 to be pending, which shows the launcher has scheduled its sync job
        // before the test goes on.
        Host.waitFor(() -> jobs.getPendingJob(1) != null, 10000);
        if (systemRunsSyncJob) {
            JobInfo job = jobs.getPendingJob(1);
            // The test runs the job itself: the parameters carry the pending job's id and extras,
            // every other argument is null, zero or false.
            Robolectric.setupService(APIJobSchedular.class).onStartJob(new JobParameters(null, null, job.getId(),
                    job.getExtras(), null, null, 0, false, false, false, null, null, null));
            // The job counts as done once both the transaction access and the role id are set;
            // callers passing false go on without these values.
            Host.waitFor(() -> OFAApplication.getInstance().getClientAllowedTxnAccess() != null
                    && OFAApplication.getInstance().getAllowedRoleId() != null, 10000);
        }
        // The screen the splash opens, which takes the PIN.
        Activity pin = Host.follow(10000);
        // the user types the PIN once the screen shows the partner (fetched and stored when none is stored yet)
        assertTrue(Host.waitFor(() -> Host.screenText(pin).contains("Anil Mehta"), 10000));
        // Box i receives the digit i + 1, so the four boxes hold 1, 2, 3, 4, the stored pin.
        int[] boxes = {R.id.edtFirstKeyword, R.id.edtSecondKeyword, R.id.edtThirdKeyword, R.id.edtFourthdKeyword};
        for (int i = 0; i < 4; i++) ((EditText) pin.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        pin.findViewById(R.id.btnSubmit).performClick();
        // The first screen after submitting is passed over; the second must be MainActivity, or
        // the cast throws ClassCastException.
        Host.follow(10000);
        MainActivity main = (MainActivity) Host.follow(10000);
        // Returning only after the reconAndVersionData request arrives means the home has started
        // its own loading before a test asserts on it.
        Host.waitFor(() -> backend.lastRequest("api/v4/client/reconAndVersionData") != null, 10000);
        return main;
    }

    /** The next screen the app opens after a tap, once the system has paused the screen the user left. */
    private static Activity next(Activity from) {
        // User-leaving and then pause, the order the system uses when a tap opens another screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(from);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
        return Host.follow(10000);
    }

    /**
     * Only rows attached to the list are searched, so a row scrolled out of view is not found;
     * findViewsWithText matches case-insensitive containment, and the first matching row is
     * returned.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    /** Waits until the screen shows every part (in its text views, one per line), then asserts it. */
    private static void assertShows(Activity screen, String... parts) {
        // A one-element array lets the lambda keep the last text it read, for the failure message
        // below.
        String[] text = {""};
        // The wait's result is ignored; the asserts after it name the first part still missing,
        // together with the whole screen text.
        Host.waitFor(() -> {
            text[0] = Host.screenText(screen);
            for (String part : parts) if (!text[0].contains(part)) return false;
            return true;
        }, 10000);
        for (String part : parts) assertTrue("no \"" + part + "\" on\n" + text[0], text[0].contains(part));
    }

    /**
     * Tab titles joined with " | ", for example "MY PORTFOLIO | MY SIP" for two tabs.
     */
    private static String tabs(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) out.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        return out.toString();
    }

    private static void selectTab(MainActivity main, String title) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // A title matching no tab selects nothing and raises no error.
        for (int i = 0; i < tabs.getTabCount(); i++) if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
    }

    /** MY PORTFOLIO's family list (LIST VIEW) → the member's holdings. */
    private Activity openMemberHoldings(MainActivity main, String member) {
        // The arrow that opens the family list may appear only after the portfolio loads, so
        // clicking it earlier could do nothing.
        Host.waitFor(() -> main.findViewById(R.id.imgDownArrow).getVisibility() == View.VISIBLE, 10000);
        main.findViewById(R.id.imgDownArrow).performClick();
        // The family list may not exist yet, hence the null check before counting its rows.
        Host.waitFor(() -> main.findViewById(R.id.familyRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.familyRecyclerView)).getChildCount() > 0, 5000);
        // The click goes to the row's inner layout, the view that handles the tap.
        rowWith(main.findViewById(R.id.familyRecyclerView), member).findViewById(R.id.linearlay).performClick();
        return next(main);
    }

    @Test
    public void homeShowsHoldingsTotalAndFamilyMembers() throws Exception {
        // Home of the signed-in client, without running the sync job.
        MainActivity main = openHome(501, 2001, false);
        // The family totals: 207,834 current against 180,867 invested, a gain of 26,967.
        assertShows(main, "Current Value\n207,834\nInvested\n180,867");
        // The portfolio is asked for with the signed-in contactId.
        assertEquals("2001", backend.lastRequest("api/v3/client/portfolio").getAsJsonObject().get("contactId").getAsString());
        main.findViewById(R.id.imgDownArrow).performClick();
        // The members' values add up to the home total: 150,599 + 57,235 + 0 = 207,834; a member
        // without holdings shows 0.
        assertShows(main, "Ravi Kumar\n150,599", "Meena Kumar\n57,235", "Arjun Kumar\n0");
    }

    @Test
    public void memberOpensHoldingsWithFolios() throws Exception {
        // Picking the second family member, not the signed-in client.
        Activity holdings = openMemberHoldings(openHome(501, 2001, false), "Meena Kumar");
        assertEquals(AssetsListActivity.class, holdings.getClass());
        assertShows(holdings, "Meena Kumar MF Portfolio", "Sunrise Tax Saver Fund - Regular IDCW\nFolio 1024590/11",
                "Harbor Corporate Bond Fund - Regular Growth\nFolio 2098350/03");
        // The folio request carries that member's contactId 2002, not the signed-in 2001.
        assertEquals("2002", backend.lastRequest("api/v4/client/folio").getAsJsonObject().get("contactId").getAsString());
    }

    @Test
    public void portfolioChartOpensOwnHoldingsWithTheirGain() throws Exception {
        MainActivity main = openHome(501, 2001, false);
        assertShows(main, "Current Value\n207,834");
        // The chart opens the signed-in client's own holdings.
        main.findViewById(R.id.imgMyChart).performClick();
        Activity holdings = next(main);
        assertEquals(AssetsListActivity.class, holdings.getClass());
        // the gain of these holdings, not the family's 26,967
        assertShows(holdings, "Current Value\n150,599\nInvested\n130,867", "Gain/Loss\n₹\n19,732");
    }

    @Test
    public void folioOpensDetailWithTransactionsFactsheetAndMailedHistory() throws Exception {
        // This flow needs the sync job run, so openHome is given true.
        Activity holdings = openMemberHoldings(openHome(501, 2001, true), "Ravi Kumar");
        assertShows(holdings, "Harbor Flexi Cap Fund");
        rowWith(holdings.findViewById(R.id.my_recycler_view), "Harbor Flexi Cap Fund").findViewById(R.id.swipe).performClick();
        Activity detail = next(holdings);
        assertEquals(AssetDetailActivity.class, detail.getClass());
        assertShows(detail, "Folio\n2098341/12", "Transactions\n01/08/2023\nPurchase\nAmount\n25,000");
        // Transactions are asked for by the folio's partyAssetId.
        assertEquals("3004", backend.lastRequest("v1/client/trxn").getAsJsonObject().get("partyAssetId").getAsString());
        assertFalse(Host.screenText(detail).contains("No transactions found"));

        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // the factsheet has its own answer, asked for once a token is in (the Loading dialog is up meanwhile)
        assertTrue(Host.waitFor(Host::networkIdle, 10000));
        // Tab 1 is the factsheet; tab 2 further down holds the holder and nominee details.
        tabs.getTabAt(1).select();
        assertShows(detail, "Company Wise Allocation");
        detail.findViewById(R.id.scheme_company_wise_tab).performClick();
        assertShows(detail, "Beta Infotech Ltd\n7.2\nEpsilon Motors Ltd\n5.9");
        tabs.getTabAt(2).select();
        assertShows(detail, "First holder\nRavi Kumar", "First nominee\nMeena Kumar");

        // The mail action asks to e-mail this folio's transaction history.
        shadowOf(detail).clickMenuItem(R.id.action_mail);
        JsonObject asked = confirmReport("Client will receive email on ravi.kumar@mail.example");
        // The report request names the type and the same partyAssetId as the transactions request.
        assertEquals("TxnHistory", asked.get("reportType").getAsString());
        assertEquals("3004", asked.get("partyAssetId").getAsString());
        assertTrue(dialogMessage().startsWith("Client's transaction details has been successfully generated"));
    }

    @Test
    public void mySipListsTheSipsAndOpensTheSipCalendar() throws Exception {
        // MY SIP's totals: two SIPs, 5,000 + 3,000 = 8,000.
        MainActivity main = openHome(501, 2001, false);
        selectTab(main, "MY SIP");
        assertShows(main, "SIP Count\n2\nSIP Amount\n₹8,000", "Ravi Kumar(Family Head)\n₹5,000\nSunrise Bluechip Fund - Regular Growth",
                "Meena Kumar\n₹3,000\nHarbor Corporate Bond Fund - Regular Growth");
        RecyclerView ravisSips = rowWith(main.findViewById(R.id.rvMemberList), "Ravi Kumar").findViewById(R.id.rvSipList);
        // The first SIP in the family head's nested list.
        ravisSips.getChildAt(0).performClick();
        Activity sip = next(main);
        assertEquals(Idfc_Money.class, sip.getClass());
        assertShows(sip, "Folio No.\n1024587/45", "SIP Due\nSIP Amount ₹5,000", "Successful\nSIP Amount ₹5,000\nTransaction Date");
        // next() took the SIP screen, so an activity still queued here would be one that screen
        // started.
        assertNull("the SIP screen opened the lock screen", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The SIP calendar's request carries the report type and the SIP's own end date.
        JsonObject asked = backend.lastRequest("api/report/getSipStpRpt").getAsJsonObject();
        assertEquals("11", asked.get("rptType").getAsString());
        assertEquals("2030-12-05", asked.get("endDate").getAsString());
    }

    @Test
    public void mySipStatusFilterShowsTheCeasedSips() throws Exception {
        MainActivity main = openHome(501, 2001, false);
        selectTab(main, "MY SIP");
        assertShows(main, "Sunrise Bluechip Fund - Regular Growth");
        // The status button opens a dialog of filters; picking the ceased one replaces the list.
        main.findViewById(R.id.active_sip_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ceased_sipLinear).performClick();
        // The ceased SIP is shown with its period and its ceased status.
        assertShows(main, "Ceased SIP", "Ravi Kumar(Family Head)\n₹2,000\nHarbor Gold Fund - Regular Growth\nFolio 2098341/12\n₹2,000\n15 Jan 2022 - 15 Jan 2025\nCeased");
        // Active SIPs must no longer appear once the ceased filter is chosen.
        assertFalse(Host.screenText(main).contains("Sunrise Bluechip Fund"));
    }

    @Test
    public void mySipListsTheSipsWhenOneHasNoEndDate() throws Exception {
        // An empty end date on SIP 4001, set before openHome so the app receives it; the list must
        // still load.
        backend.store().find("sips", "sipRegId", "4001").addProperty("endDate", "");
        MainActivity main = openHome(501, 2001, false);
        selectTab(main, "MY SIP");
        assertShows(main, "Meena Kumar\n₹3,000\nHarbor Corporate Bond Fund - Regular Growth");
        main.findViewById(R.id.active_sip_btn).performClick();
        // The All filter must list that SIP and still open its calendar.
        ShadowDialog.getLatestDialog().findViewById(R.id.all_sipLinear).performClick();
        assertShows(main, "All SIP", "Sunrise Bluechip Fund - Regular Growth");
        RecyclerView ravisSips = rowWith(main.findViewById(R.id.rvMemberList), "Ravi Kumar").findViewById(R.id.rvSipList);
        rowWith(ravisSips, "Sunrise Bluechip Fund").performClick();
        assertEquals(Idfc_Money.class, next(main).getClass());
    }

    @Test
    public void mySipListsTheSipsThatCarryNoCeasedDate() throws Exception {
        // Here the ceasedDate field is left out of both SIPs, rather than set empty; both must
        // still be listed.
        backend.store().find("sips", "sipRegId", "4001").remove("ceasedDate");
        backend.store().find("sips", "sipRegId", "4002").remove("ceasedDate");
        MainActivity main = openHome(501, 2001, false);
        selectTab(main, "MY SIP");
        assertShows(main, "Ravi Kumar(Family Head)\n₹5,000\nSunrise Bluechip Fund - Regular Growth",
                "Meena Kumar\n₹3,000\nHarbor Corporate Bond Fund - Regular Growth");
    }

    @Test
    public void mySipShowsAMembersSipActiveUntilItsCeasedDate() throws Exception {
        // A ceased date in the next year, taken from the clock so it stays in the future whatever
        // the day the test runs.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        backend.store().find("sips", "sipRegId", "4002").addProperty("ceasedDate", nextYear + "-06-10");
        MainActivity main = openHome(501, 2001, false);
        selectTab(main, "MY SIP");
        // A ceased date still ahead keeps the SIP active: the count stays 2 and the total 8,000.
        assertShows(main, "SIP Count\n2\nSIP Amount\n₹8,000", "Meena Kumar\n₹3,000\nHarbor Corporate Bond Fund - Regular Growth");
    }

    @Test
    public void mySipListsTheSipsOfAClientWhoseAnswerHasNoFamilyData() throws Exception {
        MainActivity main = openHome(501, 2001, false);
        // Waits for the home's requests to finish before another server takes over.
        assertTrue(Host.waitFor(Host::networkIdle, 10000));
        // the backend gives a token, then the SIP dashboard of a client without family: no family list at all
        HttpServer server = Host.serveInstead(backend, ex -> {
            // Only paths containing getSipStpRptv3 get the SIP answer; every other request gets a
            // success whose responseObject is the token "T1".
            boolean sips = ex.getRequestURI().getPath().contains("/getSipStpRptv3");
            byte[] out = (sips ? "{\"status\":\"Success\",\"responseObject\":{\"client\":{\"partyid\":\"1001\",\"investorName\":\"Ravi Kumar\","
                    + "\"sipData\":[{\"schemeName\":\"Sunrise Bluechip Fund - Regular Growth\",\"foliono\":\"1024587/45\",\"sipamount\":\"5000\","
                    + "\"clientFreq\":\"Monthly\",\"debitDay\":\"5\",\"startDate\":\"2023-01-05 00:00:00.0\",\"endDate\":\"2030-12-05 00:00:00.0\","
                    + "\"ceasedDate\":\"\"}]}}}" : "{\"status\":\"Success\",\"responseObject\":\"T1\"}").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent before writing, and close ends the exchange.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        // The finally block stops the replacement server even when an assert fails.
        try {
            // A new fragment added straight into the content view makes its own requests to the
            // replacement server.
            FragmentMySip sip = FragmentMySip.newInstance();
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sip).commitNow();
            RecyclerView members = sip.getView().findViewById(R.id.rvMemberList);
            assertTrue(Host.waitFor(() -> members.getChildCount() > 0, 10000));
            rowWith(members, "Sunrise Bluechip Fund - Regular Growth");
            // The total comes from the one SIP alone: 5,000.
            assertEquals("₹5,000", ((TextView) sip.getView().findViewById(R.id.sip_amount_text)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void mySipLeftBeforeItsTokenRequestFailsDoesNotCrash() throws Exception {
        MainActivity main = openHome(501, 2001, false);
        // Waits for the home's requests to finish, so the only request still to come is the
        // fragment's.
        assertTrue(Host.waitFor(Host::networkIdle, 10000));
        // With the backend stopped, the token request's connection is refused.
        backend.stop();
        // MY SIP asks for a token, the user leaves it before the refused connection is reported
        FragmentMySip sip = FragmentMySip.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sip).commitNow();
        // Removing the fragment at once means the failure is reported after it has left.
        main.getSupportFragmentManager().beginTransaction().remove(sip).commitNow();
        // The test passes when the network work finishes without a crash.
        assertTrue(Host.waitFor(Host::networkIdle, 10000));
    }

    @Test
    public void txnStatusTabListsTheOrdersAndOpensOne() throws Exception {
        // This client has transaction access, which the sync job sets, so four tabs are expected.
        MainActivity main = openHome(501, 2001, true);
        assertEquals("TRANSACT | MY PORTFOLIO | TXN. STATUS | MY SIP", tabs(main));
        selectTab(main, "TXN. STATUS");
        assertShows(main, "Pending\nRavi Kumar\nSunrise Short Term Debt Fund - Regular Growth",
                "Success\nRavi Kumar\nHarbor Flexi Cap Fund - Regular Growth");
        // a client on both engines sees the NSE orders first, under the NSE tab
        assertEquals(R.drawable.tabs_active, shadowOf(main.findViewById(R.id.nse_button).getBackground()).getCreatedFromResId());
        RecyclerView orders = main.findViewById(R.id.rv_client_transaction);
        // Exactly two orders are listed for this client.
        assertEquals(2, orders.getAdapter().getItemCount());
        rowWith(orders, "Sunrise Short Term Debt Fund").findViewById(R.id.cv_partner_transaction).performClick();
        // Tapping the pending order opens its detail screen.
        Activity detail = next(main);
        assertEquals(TransactionDetailsActivity.class, detail.getClass());
        // The detail shows the amount as stored, unformatted: ₹10000.0.
        assertShows(detail, "Status\nPending", "Amount\n₹10000.0", "Transaction no.\nN6011", "IIN\n5011004455");
    }

    @Test
    public void clientWithoutTransactionAccessGetsTwoTabs() throws Exception {
        // Client 502 lacks transaction access: only two tabs, with the first one selected.
        MainActivity main = openHome(502, 2101, true);
        assertEquals("MY PORTFOLIO | MY SIP", tabs(main));
        assertEquals(0, main.getViewPager().getCurrentItem());
    }

    /** The message of the dialog shown last ("" when it has none). */
    private static String dialogMessage() {
        // A dialog with its own layout may have no message view, which gives "".
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Confirms the "… will receive email on …" dialog, waits for the answer's dialog, returns the request the backend received. */
    private JsonObject confirmReport(String message) {
        assertEquals(message, dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer's dialog is detected by a message that is non-empty and differs from the
        // confirmation.
        Host.waitFor(() -> !dialogMessage().isEmpty() && !dialogMessage().equals(message), 10000);
        // The last report request the backend received, for the caller to check.
        return backend.lastRequest("v1/report/clientReport").getAsJsonObject();
    }

    @Test
    public void reportsReachTheBackendWithTheChosenTypeAndYear() throws Exception {
        MainActivity main = openHome(501, 2001, false);
        assertShows(main, "Current Value\n207,834");

        // The valuation report opens a format dialog; one option is picked, then submitted.
        main.findViewById(R.id.txtMFValuationReport).performClick();
        Dialog format = ShadowDialog.getLatestDialog();
        format.findViewById(R.id.radioCame360).performClick();
        format.findViewById(R.id.submitButton).performClick();
        JsonObject asked = confirmReport("You will receive email on ravi.kumar@mail.example");
        assertEquals("MFValuationDetail", asked.get("reportType").getAsString());
        assertEquals("2001", asked.get("contactId").getAsString());
        assertEquals("Your MF Valuation Detail Report has been successfully generated. You will receive the same through email.", dialogMessage());

        // capital gains: the financial year picked in the year list
        int year = Calendar.getInstance().get(Calendar.YEAR) - 3;
        main.findViewById(R.id.txtUnrealized).performClick();
        Dialog years = ShadowDialog.getLatestDialog();
        RecyclerView list = years.findViewById(R.id.calanderID);
        // More than three rows must be shown before the row for that year can be found.
        Host.waitFor(() -> list.getChildCount() > 3, 5000);
        // Rows begin with the year and a hyphen, so "year-" picks the financial year starting in
        // that year.
        rowWith(list, year + "-").findViewById(R.id.cardView).performClick();
        years.findViewById(R.id.btnSend).performClick();
        asked = confirmReport("You will receive email on ravi.kumar@mail.example");
        assertEquals("CapitalGainSummary", asked.get("reportType").getAsString());
        // A financial year runs from 1 April to 31 March of the next year: a pick of year Y sends
        // Y-04-01 to (Y+1)-03-31.
        assertEquals(year + "-04-01", asked.get("startDate").getAsString());
        assertEquals((year + 1) + "-03-31", asked.get("endDate").getAsString());
        assertTrue(dialogMessage().startsWith("Your Capital Gain/Loss Report has been successfully generated"));
    }

    @Test
    public void suspendedClientSeesTheSuspensionOverlay() throws Exception {
        // Set on the stored user before openHome, so the first load already reports the
        // suspension.
        JsonObject user = backend.store().find("users", "userId", 501);
        user.addProperty("clientAppSuspend", true);
        MainActivity main = openHome(501, 2001, false);
        TextView button = main.findViewById(R.id.enableDisableSuspendButton);
        Host.waitFor(() -> main.findViewById(R.id.suspendWindow).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.suspendWindow).getVisibility());
        // The overlay offered here can be closed.
        assertEquals("Close", button.getText().toString());

        // suspended by the advisor: the next return to the home screen offers only the logout
        user.addProperty("clientAppSuspend", false);
        user.addProperty("clientStatus", 1);
        // Pause then resume makes the home check again on return, with the changed user data.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Host.waitFor(() -> "Logout".contentEquals(button.getText()), 10000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.suspendWindow).getVisibility());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        button.performClick();
        assertEquals(RegistrationActivity.class, Host.follow(5000).getClass());
        // Logging out clears the stored login flag.
        assertNull(OfaSharedPreferences.getObject("is_login"));
    }

    @Test
    public void factsheetShowsBenchmarkReturnsBesideTheScheme() throws Exception {
        // The factsheet tab of a holding's detail, reached as in the detail test with the sync job
        // run.
        Activity holdings = openMemberHoldings(openHome(501, 2001, true), "Ravi Kumar");
        assertShows(holdings, "Harbor Flexi Cap Fund");
        rowWith(holdings.findViewById(R.id.my_recycler_view), "Harbor Flexi Cap Fund").findViewById(R.id.swipe).performClick();
        Activity detail = next(holdings);
        assertTrue(Host.waitFor(Host::networkIdle, 10000));
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertShows(detail, "Company Wise Allocation");
        // The fund performance tab shows the scheme's and the benchmark's returns side by side.
        detail.findViewById(R.id.scheme_fund_performance_tab).performClick();
        assertEquals("17.8", ((TextView) detail.findViewById(R.id.fund_scheme_returns_1_year)).getText().toString());
        assertEquals("14.2", ((TextView) detail.findViewById(R.id.fund_benchmark_returns_1_year)).getText().toString());
        assertEquals("12.6", ((TextView) detail.findViewById(R.id.fund_benchmark_returns_5_year)).getText().toString());
        // the graph has the benchmark's bars beside the scheme's
        assertEquals(2, ((BarChart) detail.findViewById(R.id.barChart)).getBarData().getDataSetCount());
    }

    @Test
    public void mySipShowsTheStoredSipsOffline() throws Exception {
        // The sync job runs, and MY SIP loads once online, which stores its copy.
        MainActivity main = openHome(501, 2001, true);
        selectTab(main, "MY SIP");
        assertShows(main, "Sunrise Bluechip Fund - Regular Growth");
        // offline, MY SIP opened again shows the copy stored by the last load
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A new fragment instance must fall back to the copy stored by the earlier load.
        FragmentMySip offline = FragmentMySip.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, offline).commitNow();
        RecyclerView members = offline.getView().findViewById(R.id.rvMemberList);
        assertTrue(Host.waitFor(() -> members.getChildCount() > 0, 5000));
        rowWith(members, "Sunrise Bluechip Fund - Regular Growth");
        // The stored total matches the online one: 8,000.
        assertEquals("₹8,000", ((TextView) offline.getView().findViewById(R.id.sip_amount_text)).getText().toString());
    }
}
