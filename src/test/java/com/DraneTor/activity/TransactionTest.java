/*
 * Drives the TRANSACT-tab screens end to end under Robolectric against a local backend server. A
 * test logs client 1001/2001 in, opens MainActivity on tab 1, taps cards to reach a form, and
 * fills it through the small view helpers. It then checks either the JSON the backend received or
 * the rows in the backend's store. Dialog helpers find the last dialog still showing through
 * ShadowDialog and read every visible text under its decor view. setUp starts a server and clears
 * the app database; tests that replace the server start a new one before they finish.
 */
package com.DraneTor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.Host;
import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.fragment.FragmentOnlineTxnClient;
import com.DraneTor.fragment.FragmentTransact;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.service.ApiService;
import com.google.android.material.tabs.TabLayout;
import com.DraneTor.model.request.EntityDataList;
import com.DraneTor.model.request.IINRequest;
import com.DraneTor.model.request.SchemeRequest;
import com.DraneTor.model.response.ActionableResponseListObject;
import com.DraneTor.model.response.SchemeResponseListObject;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

import standin.backend.BackendServer;

/** The TRANSACT tab's jobs (fresh purchase, invest more, switch, redeem), mandate registration and the IIN list. */
@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    /**
     * Reassigned by tests that stop or replace the server; tearDown stops whichever instance is
     * current.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = Host.startBackend();
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).ClearTable(); // a fresh install's database, whatever ran before in this process
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Client A logged in as SelectArn/SetUpPin/RM store it, with a token from the stand-in as the lock screen gets it;
     * partner info and profile fetched by the app's own service (they decide the 4-tab home).
     */
    private void loginClientA() throws Exception {
        // The same five values go both to OFAApplication and to OfaSharedPreferences, and the two
        // must agree. The ids 501, 1001 and 2001 are what later requests carry, for example
        // partyId 1001 in the credential check.
        OFAApplication app = OFAApplication.getInstance();
        app.setUserId(501);
        app.setPartyId(1001);
        app.setContactId(2001);
        app.setStrUserName("Mr. Ravi Kumar");
        app.setStrEmailId("ravi.kumar@mail.example");
        OfaSharedPreferences.putObject("userId", 501);
        OfaSharedPreferences.putObject("partyId", 1001);
        OfaSharedPreferences.putObject("contactId", 2001);
        OfaSharedPreferences.putObject("username", "Mr. Ravi Kumar");
        OfaSharedPreferences.putObject("emailId", "ravi.kumar@mail.example");
        OfaSharedPreferences.putObject("is_login", true);
        // execute() runs the token call synchronously on the test thread, so the token is set
        // before the service below sends anything.
        app.setStrToken(ApiManager.getApiInstance().getUser("31010").execute().body().getResponseObject());
        // The IntentService is built and handleIntent is called directly, which runs the
        // partner-info and profile request without going through the system's service start.
        Robolectric.buildIntentService(ApiService.class,
                new Intent().putExtra(ApiService.REQUEST_STRING, ApiService.API_PARTNER_INFO_PROFILE)).create().handleIntent();
        // Both fields are filled only once the service's answers arrive, so the test waits on them
        // rather than on handleIntent returning.
        assertTrue(Host.waitFor(() -> app.getAllowedRoleId() != null && app.getClientAllowedTxnAccess() != null, 10000));
    }

    /** MainActivity opened on the TRANSACT tab, once it has stored the IINs, UCCs, AMCs and folios it fetches on resume. */
    private MainActivity transactTab() throws Exception {
        loginClientA();
        // extra_tab 1 opens the tab that hosts FragmentTransact.
        MainActivity main = Host.launch(MainActivity.class, new Intent().putExtra("extra_tab", 1));
        DatabaseManager db = DatabaseManager.getInstance(main);
        // The five tables are filled by separate requests. Waiting for all of them keeps a later
        // screen from opening with an empty AMC or folio drop-down.
        assertTrue(Host.waitFor(() -> db.getClientIIN() != null && db.getClientUCC() != null && db.getAmcListData() != null
                && db.getBSEAmcListData() != null && db.getFolioListData() != null, 10000));
        return main;
    }

    /** Taps a card of the TRANSACT tab (after the engine button, if any) and returns the screen it opens. */
    private Activity openFromTransactTab(int... ids) throws Exception {
        // Each call logs in again and launches a new MainActivity, so tests that loop over cards
        // get a new home each time.
        View tab = fragment(transactTab(), FragmentTransact.class).getView();
        // The ids are clicked in order, so an engine button passed first is already chosen when
        // the card's click handler runs.
        for (int id : ids) tab.findViewById(id).performClick();
        Activity next = Host.follow(10000);
        assertNotNull("the TRANSACT tab opened nothing", next);
        return next;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type. When none is attached, an
        // AssertionError names the missing type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Picks an AMC and then a folio from the folio drop-down, as the user taps them, once the AMC's schemes are in. */
    private void pickFolio(Activity screen, int amcPosition, String folioItem) {
        Spinner amc = screen.findViewById(R.id.select_amc_spiner);
        // The selection is made only once the screen has finished its first loading, so that data
        // still arriving cannot overwrite it.
        assertTrue(Host.waitFor(() -> amc.getSelectedView() != null && showing() == null, 10000)); // the screen as the user first sees it
        choose(amc, amcPosition);
        DatabaseManager db = DatabaseManager.getInstance(screen);
        // getTransactSchemeList becomes non-null once the chosen AMC's schemes are stored, and
        // only then does the folio adapter hold that AMC's folios.
        assertTrue(Host.waitFor(() -> db.getTransactSchemeList() != null && showing() == null, 15000));
        AutoCompleteTextView folio = screen.findViewById(R.id.edit_folio_no);
        int position = -1;
        // The last matching index wins. Position stays -1 when no item equals the text exactly,
        // including the " - scheme" suffix, and the next assert then fails.
        for (int i = 0; i < folio.getAdapter().getCount(); i++) if (folio.getAdapter().getItem(i).equals(folioItem)) position = i;
        assertTrue(folioItem + " not offered", position >= 0);
        folio.setText(folioItem);
        // setText alone does not make the screen react, so the listener is called by hand. It gets
        // null parent and view, and the matched index as both position and id, so it must work
        // from the position alone.
        folio.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /**
     * Selects a spinner item as a tap does: the framework tells the listener once, on the next layout
     * (Robolectric's setSelection(int) would also call it at once, so twice).
     */
    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        // idleFor runs the main looper's tasks due within 100 ms, which includes the layout pass
        // that delivers the single selection callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void select(Activity screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        // Items are compared by toString(), and the first match is chosen; when nothing matches,
        // the AssertionError names the item.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                choose(spinner, i);
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void check(Activity screen, int id) {
        ((CheckBox) screen.findViewById(id)).setChecked(true);
    }

    /** The dialog on screen that shows the message (waiting for it). */
    private static AlertDialog dialogWith(String message) {
        // A one-element array lets the lambda hand back the dialog it found, since a lambda can
        // only capture effectively final locals.
        Dialog[] dialog = new Dialog[1];
        // The showing dialog is read again on every poll, so a dialog that replaces an earlier one
        // is still found. The cast expects the match to be an androidx AlertDialog.
        assertTrue("no dialog: " + message, Host.waitFor(() -> (dialog[0] = showing()) != null
                && textOf(dialog[0].getWindow().getDecorView()).contains(message), 5000));
        return (AlertDialog) dialog[0];
    }

    /** Submits the form and answers Yes to the screen's confirmation. */
    private static void submitAndConfirm(Activity screen, int buttonId, String question) {
        screen.findViewById(buttonId).performClick();
        // The positive button is the Yes answer. Tests that need No press BUTTON_NEGATIVE
        // themselves.
        dialogWith(question).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The text of the dialog the screen shows once the stand-in has answered (the result popup). */
    private static String resultPopup() {
        Dialog[] popup = new Dialog[1];
        // The result popup is told apart from confirmations by containing R.id.btn_dialog, so a
        // confirmation that is still up keeps the wait going.
        assertTrue(Host.waitFor(() -> (popup[0] = showing()) != null && popup[0].findViewById(R.id.btn_dialog) != null, 10000));
        return textOf(popup[0].getWindow().getDecorView());
    }

    private static Dialog showing() {
        Dialog last = null;
        // getShownDialogs also keeps dialogs that were dismissed, so only those still showing
        // count, and the most recently shown wins. Returns null when none is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) last = d;
        return last;
    }

    private static String textOf(View view) {
        // Hidden subtrees add nothing. Each TextView's text is followed by a newline, and a
        // ViewGroup's children are walked depth first, so for example a title and a message come
        // out as "title\nmessage\n".
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Whether the TXN. STATUS tab of a MainActivity, on the given engine, comes to show all the texts. */
    private boolean transactionListShows(Activity home, int engineButton, String... texts) {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab index 2 hosts FragmentOnlineTxnClient; the fragment is looked up after select() so
        // that the attached instance is found.
        View list = fragment((FragmentActivity) home, FragmentOnlineTxnClient.class).getView();
        // The engine button is tapped on every call, so the list is fetched for the engine that
        // placed the order being checked.
        list.findViewById(engineButton).performClick();
        // True only when every text appears in a single poll of the list's visible text; false
        // once 10000 ms pass without that.
        return Host.waitFor(() -> {
            String text = textOf(list);
            for (String t : texts) if (!text.contains(t)) return false;
            return true;
        }, 10000);
    }

    /** Fresh purchase from the TRANSACT tab: the scheme list comes from the stand-in, then the form for the picked scheme. */
    private Activity[] freshPurchaseForm(int... ids) throws Exception {
        Activity select = openFromTransactTab(ids);
        assertEquals(SelectSchemeActivity.class, select.getClass());
        RecyclerView schemes = select.findViewById(R.id.rvSchemeList);
        // An adapter that is set, with no dialog showing, marks the scheme list as loaded.
        assertTrue(Host.waitFor(() -> schemes.getAdapter() != null && showing() == null, 10000));
        String shown = Host.screenText(select);
        assertTrue(shown, shown.contains("Sunrise Bluechip Fund - Regular Growth") && shown.contains("Sunrise Tax Saver Fund - Regular IDCW"));
        // The first bound card is tapped; the later asserts on productId 101 rely on that scheme
        // being listed first.
        schemes.getChildAt(0).findViewById(R.id.cardView).performClick();
        Activity form = Host.follow(10000);
        assertEquals(PartnerFreshPurchaseActivity.class, form.getClass());
        // The result is ignored: the form may open with no dialog at all, so only the settling
        // matters.
        Host.waitFor(() -> showing() == null, 10000);
        // The scheme list is returned as well, because pressing back on it after the order leads
        // to the home.
        return new Activity[]{select, form};
    }

    @Test
    public void freshLumpSumPurchaseIsRecordedAndListed() throws Exception {
        Activity[] screens = freshPurchaseForm(R.id.fresh_purchase);
        Activity form = screens[1];
        select(form, R.id.spnInvestFrequence, "One Time");
        form.findViewById(R.id.online).performClick();
        type(form, R.id.freshPurchaseAMT, "6000");
        check(form, R.id.chk_box_accept);
        submitAndConfirm(form, R.id.btn_purchase, "Do you want to purchase?");

        assertTrue(resultPopup().contains("NEW PURCHASE REQUEST INITIATION"));
        JsonObject line = backend.lastRequest("nmf/savePurchase").getAsJsonObject().getAsJsonArray("iINProductDataList").get(0).getAsJsonObject();
        assertEquals("101", line.get("productId").getAsString());
        assertEquals("6000", line.get("amount").getAsString());
        // The One Time choice must arrive as sipFrequencyId 63007, compared as an int, while
        // amount and productId are compared as strings.
        assertEquals(63007, line.get("sipFrequencyId").getAsInt());

        // The result popup is closed before back is pressed on the scheme list, whose follow-on
        // activity is the home checked next.
        showing().findViewById(R.id.btn_dialog).performClick();
        screens[0].onBackPressed();
        assertTrue(transactionListShows(Host.follow(10000), R.id.nse_button, "Sunrise Bluechip Fund - Regular Growth", "Purchase(Lumpsum)", "6000.0"));
    }

    @Test
    public void bseSipRegistrationAfterCredentialCheckIsRecordedAndListed() throws Exception {
        Activity[] screens = freshPurchaseForm(R.id.bse_button, R.id.fresh_purchase);
        // Tapping bse_button runs the credential check, which posts partyId 1001 before any form
        // opens.
        assertEquals("1001", backend.lastRequest("bse/savePartnerBseDetails").getAsJsonObject().get("partyId").getAsString());
        Activity form = screens[1];
        assertEquals("BSE", form.getIntent().getStringExtra("bseNse"));
        type(form, R.id.freshPurchaseAMT, "1500");
        Spinner frequency = form.findViewById(R.id.bse_spnInvestFrequence);
        // A touch on the frequency spinner makes the form load its frequencies. More than one
        // entry must be present before MONTHLY can be chosen.
        frequency.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(Host.waitFor(() -> frequency.getCount() > 1 && showing() == null, 10000));
        select(form, R.id.bse_spnInvestFrequence, "MONTHLY");
        check(form, R.id.chk_box_accept);
        submitAndConfirm(form, R.id.btn_purchase, "Do you want to purchase?");

        assertTrue(resultPopup().contains("NEW PURCHASE REQUEST INITIATION"));
        // The SIP row is found through the newest order's onlineTrxnRegisterId, tying the order
        // the form placed to the SIP row written for it.
        JsonObject sip = backend.store().find("sips", "onlineTrxnRegisterId",
                backend.store().table("orders").get(backend.store().table("orders").size() - 1).get("onlineTrxnRegisterId").getAsString());
        assertNotNull("no SIP registered", sip);
        assertEquals("BSE", sip.get("engine").getAsString());
        assertEquals(1500, sip.get("amount").getAsInt());
        assertEquals(101, sip.get("productId").getAsInt());

        showing().findViewById(R.id.btn_dialog).performClick();
        screens[0].onBackPressed();
        assertTrue(transactionListShows(Host.follow(10000), R.id.bse_button, "Sunrise Bluechip Fund - Regular Growth", "1500.0"));
    }

    @Test
    public void bseEngineWithInvalidCredentialsOpensNothing() throws Exception {
        // Partner 1001's credentials are marked invalid in the backend store before login, so the
        // check answers with a refusal.
        backend.store().find("partners", "partyId", 1001).addProperty("bseCredentialsValid", false);
        View tab = fragment(transactTab(), FragmentTransact.class).getView();
        tab.findViewById(R.id.bse_button).performClick();
        tab.findViewById(R.id.invest_more).performClick();
        assertTrue(Host.waitFor(() -> "Oops! it seems to be an issue with credentials, Please contact your Partner"
                .equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Only a toast follows; the app queues no started activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void bseCredentialAnswerAfterTheUserLeftOpensNothing() throws Exception {
        loginClientA();
        // Built through ActivityController rather than Host.launch, so that the test can pause,
        // stop and destroy it itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("extra_tab", 1)).setup();
        // Waits for the UCC flag and for the network to be idle, so that the only request pending
        // after the taps is the credential check.
        assertTrue(Host.waitFor(() -> OFAApplication.getInstance().isContactHasUcc() && Host.networkIdle(), 10000));
        View tab = fragment(main.get(), FragmentTransact.class).getView();
        tab.findViewById(R.id.bse_button).performClick();
        tab.findViewById(R.id.invest_more).performClick();
        main.pause().stop().destroy(); // before the credential check is answered
        // The credential answer now reaches a destroyed activity; the assert below checks that it
        // starts nothing.
        assertTrue(Host.waitFor(Host::networkIdle, 10000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void investMoreLumpSumReachesBackend() throws Exception {
        Activity invest = openFromTransactTab(R.id.invest_more);
        assertEquals(InvestMoreActivity.class, invest.getClass());
        // The folio text must equal an adapter item exactly, folio number and scheme name
        // included.
        pickFolio(invest, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
        select(invest, R.id.usr_invest_spinner, "One Time");
        invest.findViewById(R.id.online).performClick();
        type(invest, R.id.amount_invested, "2000");
        check(invest, R.id.chk_box_accept);
        submitAndConfirm(invest, R.id.submitData, "Do you want to purchase?");

        assertTrue(resultPopup().contains("PURCHASE REQUEST INITIATION"));
        JsonObject sent = backend.lastRequest("nmf/savePurchase").getAsJsonObject();
        // Folio, product and amount are nested in the first entry of iINProductDataList and are
        // compared as strings, while iin sits at the top level.
        JsonObject line = sent.getAsJsonArray("iINProductDataList").get(0).getAsJsonObject();
        assertEquals("5011004455", sent.get("iin").getAsString());
        assertEquals("1024587/45", line.get("folioNo").getAsString());
        assertEquals("101", line.get("productId").getAsString());
        assertEquals("2000", line.get("amount").getAsString());
    }

    @Test
    public void investMoreSipBelowSchemeMinimumIsRefusedOnScreen() throws Exception {
        Activity invest = openFromTransactTab(R.id.invest_more);
        pickFolio(invest, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
        select(invest, R.id.usr_invest_spinner, "Monthly");
        type(invest, R.id.amount_invested, "100");
        check(invest, R.id.chk_box_accept);
        // No confirmation is expected here: 100 is refused against the scheme's minimum, so the
        // first dialog shown is the refusal.
        invest.findViewById(R.id.submitData).performClick();

        Dialog refusal = showing();
        assertNotNull(refusal);
        assertTrue(textOf(refusal.getWindow().getDecorView()).contains("Amount entered is less than the minimum amount, please enter minimum"));
        // lastRequest gives null for a path that was never requested, which proves that nothing
        // was sent.
        assertNull(backend.lastRequest("nmf/savePurchase"));
        // The refusal must close by itself within 10000 ms; the message is what a failure reports.
        assertTrue("the refusal stays up", Host.waitFor(() -> showing() == null, 10000));
    }

    @Test
    public void switchSendsFolioSchemesAndAmount() throws Exception {
        Activity switchScreen = openFromTransactTab(R.id.switch_money);
        assertEquals(SwitchTransactionActivity.class, switchScreen.getClass());
        pickFolio(switchScreen, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
        select(switchScreen, R.id.spinner_scheme_name_new_scheme, "Sunrise Short Term Debt Fund - Regular Growth");
        // Choosing the target scheme fills its category label; product 103 shows "Debt".
        assertEquals("Debt", ((TextView) switchScreen.findViewById(R.id.switch_category_numbers)).getText().toString());
        // amountbtn puts the form into amount mode, so that edit_amount is sent as amount.
        switchScreen.findViewById(R.id.amountbtn).performClick();
        type(switchScreen, R.id.edit_amount, "2000");
        check(switchScreen, R.id.chk_box_accept);
        submitAndConfirm(switchScreen, R.id.submitData, "Do you want to Switch?");

        assertTrue(resultPopup().contains("SWITCH REQUEST INITIATION"));
        JsonObject sent = backend.lastRequest("nmf/switchException").getAsJsonObject();
        assertEquals("1024587/45", sent.get("folioNo").getAsString());
        // Here productId and targetProductId are compared as numbers, while amount stays a string.
        assertEquals(101, sent.get("productId").getAsInt());
        assertEquals(103, sent.get("targetProductId").getAsInt());
        assertEquals("2000", sent.get("amount").getAsString());
    }

    @Test
    public void switchOffersASchemeWithNoMinimum() throws Exception {
        // An empty minimum is set on target scheme 103; the test passes when the screen still
        // offers that scheme and fills its category.
        backend.store().find("schemes", "productId", 103).addProperty("minAmtFreshPurLump", "");
        Activity switchScreen = openFromTransactTab(R.id.switch_money);
        pickFolio(switchScreen, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
        select(switchScreen, R.id.spinner_scheme_name_new_scheme, "Sunrise Short Term Debt Fund - Regular Growth");
        assertEquals("Debt", ((TextView) switchScreen.findViewById(R.id.switch_category_numbers)).getText().toString());
    }

    @Test
    public void bseSwitchOfADecimalAmountReachesBackend() throws Exception {
        Activity switchScreen = openFromTransactTab(R.id.bse_button, R.id.switch_money);
        pickFolio(switchScreen, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
        select(switchScreen, R.id.spinner_scheme_name_new_scheme, "Sunrise Short Term Debt Fund - Regular Growth");
        switchScreen.findViewById(R.id.amountbtn).performClick();
        type(switchScreen, R.id.edit_amount, "2000.50");
        check(switchScreen, R.id.chk_box_accept);
        submitAndConfirm(switchScreen, R.id.submitData, "Do you want to Switch?");

        assertTrue(resultPopup().contains("SWITCH"));
        JsonObject sent = backend.lastRequest("bse/switch").getAsJsonObject();
        // Compared with zero tolerance, so "2000.50" must arrive as exactly 2000.5 rather than
        // being cut to 2000.
        assertEquals(2000.5, sent.get("amount").getAsDouble(), 0);
        assertEquals(101, sent.get("productId").getAsInt());
        assertEquals(103, sent.get("targetProductId").getAsInt());
    }

    @Test
    public void redeemOfADecimalAmountReachesBackend() throws Exception {
        Activity redeem = openFromTransactTab(R.id.redeem_money);
        pickFolio(redeem, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
        redeem.findViewById(R.id.amountbtn).performClick();
        type(redeem, R.id.redeem_editAmount_two, "1500.50");
        check(redeem, R.id.chk_box_accept);
        submitAndConfirm(redeem, R.id.redeem_send, "Do you want to redeem?");

        assertTrue(resultPopup().contains("REDEEM REQUEST INITIATION"));
        // Same check on the redeem path: "1500.50" must arrive as 1500.5.
        assertEquals(1500.5, backend.lastRequest("nmf/redeemException").getAsJsonObject().get("amount").getAsDouble(), 0);
    }

    @Test
    public void redeemSendsFolioSchemeAndUnitsAndShowsARefusal() throws Exception {
        Activity redeem = openFromTransactTab(R.id.redeem_money);
        assertEquals(RedeemActivity.class, redeem.getClass());
        pickFolio(redeem, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
        // units_btn makes the entered number a unit count, which is sent as noOfUnits.
        redeem.findViewById(R.id.units_btn).performClick();
        type(redeem, R.id.redeem_editAmount_two, "100000");
        check(redeem, R.id.chk_box_accept);
        submitAndConfirm(redeem, R.id.redeem_send, "Do you want to redeem?");
        String refusal = resultPopup();
        // The backend refuses 100000 units, and the refusal appears in the same result popup.
        assertTrue(refusal, refusal.contains("Insufficient units"));
        showing().findViewById(R.id.btn_dialog).performClick();

        type(redeem, R.id.redeem_editAmount_two, "10");
        submitAndConfirm(redeem, R.id.redeem_send, "Do you want to redeem?");
        // Waiting for the second request comes first, so the popup read next answers the retry and
        // not the refusal just closed.
        assertTrue(Host.waitFor(() -> backend.requests("nmf/redeemException").size() == 2, 10000));
        assertTrue(resultPopup().contains("REDEEM REQUEST INITIATION"));
        JsonObject sent = backend.lastRequest("nmf/redeemException").getAsJsonObject();
        assertEquals("1024587/45", sent.get("folioNo").getAsString());
        assertEquals("101", sent.get("productId").getAsString());
        assertEquals("10", sent.get("noOfUnits").getAsString());
    }

    @Test
    public void bseRedeemOffersTheSchemesAfterOneWithAMaximumAboveAnInt() throws Exception {
        // 9999999999 is larger than Integer.MAX_VALUE (2147483647); the test passes when the debt
        // scheme can still be selected after the screen reads this maximum.
        backend.store().find("schemes", "productId", 101).addProperty("maxAmtRedeem", "9999999999");
        Activity redeem = openFromTransactTab(R.id.bse_button, R.id.redeem_money);
        pickFolio(redeem, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
        // debt_rbtn switches the scheme drop-down to debt schemes, and select throws when the
        // wanted scheme is missing.
        redeem.findViewById(R.id.debt_rbtn).performClick();
        select(redeem, R.id.spinner_scheme_name, "Sunrise Short Term Debt Fund - Regular Growth");
    }

    @Test
    public void schemeListAnsweredWithAServerErrorLeavesTheScreenUsable() throws Exception {
        // Each card gets its own login and home through openFromTransactTab.
        for (int card : new int[]{R.id.redeem_money, R.id.switch_money, R.id.invest_more}) {
            Activity screen = openFromTransactTab(card);
            pickFolio(screen, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
            // the backend gives a token, then answers the next AMC's scheme list with an error status and no body
            HttpServer server = Host.serveInstead(backend, Host::tokenThenServerError);
            try {
                // Position 2 is a different AMC from the one picked at 1, so the screen asks for a
                // new scheme list, and that request gets the error.
                choose(screen.findViewById(R.id.select_amc_spiner), 2);
                // Usable means no request is still in flight and no dialog is left up after the
                // error.
                assertTrue(Host.waitFor(() -> Host.networkIdle() && showing() == null, 10000));
            } finally {
                server.stop(0);
                // The swapped-in server is only stopped, and a new backend is started, so that the
                // next iteration and tearDown run against a live server.
                backend = Host.startBackend();
            }
        }
    }

    @Test
    public void dividendOptionKeepsTheAmcsSchemes() throws Exception {
        Activity redeem = openFromTransactTab(R.id.redeem_money);
        pickFolio(redeem, 1, "1024587/45 - Sunrise Bluechip Fund - Regular Growth");
        redeem.findViewById(R.id.equity_rbtn).performClick();
        select(redeem, R.id.spinner_scheme_name, "Sunrise Tax Saver Fund - Regular IDCW");
        // The chosen IDCW scheme shows the dividend-option group linearRG.
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.linearRG).getVisibility());
        redeem.findViewById(R.id.payout_rbtn).performClick();
        // Choosing payout may fetch again. After it settles, the debt schemes of the same AMC must
        // still be offered.
        assertTrue(Host.waitFor(() -> Host.networkIdle() && showing() == null, 10000));

        redeem.findViewById(R.id.debt_rbtn).performClick();
        select(redeem, R.id.spinner_scheme_name, "Sunrise Short Term Debt Fund - Regular Growth");
    }

    @Test
    public void bseScreensOfferTheChosenAmcsOfferDocument() throws Exception {
        for (int id = 101; id <= 104; id++) backend.store().find("schemes", "productId", id).remove("bseCodes"); // Sunrise not on BSE
        for (int card : new int[]{R.id.redeem_money, R.id.invest_more}) {
            Activity screen = openFromTransactTab(R.id.bse_button, card);
            Spinner amc = screen.findViewById(R.id.select_amc_spiner);
            assertTrue(Host.waitFor(() -> amc.getSelectedView() != null && showing() == null, 10000));
            select(screen, R.id.select_amc_spiner, "Harbor Mutual Fund");
            assertTrue(Host.waitFor(() -> Host.networkIdle() && showing() == null, 10000));
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            // The handlers are called directly with a null view, since no clicked view exists to
            // pass.
            if (screen instanceof RedeemActivity) ((RedeemActivity) screen).onClickOfferDoc(null);
            else ((InvestMoreActivity) screen).onClickOfferDoc(null);
            Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The browser intent's data must be the AMC document path on the backend's base URL;
            // the screen's class name labels which loop pass failed.
            assertEquals(screen.getClass().getSimpleName(), backend.baseUrl() + "files/amc/hbr-sid.pdf", browser.getData().toString());
        }
    }

    @Test
    public void transactionListAnsweredAfterATabSwitchStaysWithItsEngine() throws Exception {
        MainActivity home = transactTab();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        View list = fragment(home, FragmentOnlineTxnClient.class).getView();
        // The first list, fetched for nse_button, must be loaded before the engine is switched.
        assertTrue(Host.waitFor(() -> textOf(list).contains("Harbor Flexi Cap Fund - Regular Growth") && Host.networkIdle() && showing() == null, 10000));
        list.findViewById(R.id.bse_button).performClick();
        assertTrue(Host.waitFor(() -> showing() != null, 10000)); // the BSE list asked for, its answer not yet taken
        // nse_button is chosen while the bse_button answer is still pending, so that late answer
        // must not replace the list now shown.
        list.findViewById(R.id.nse_button).performClick();
        assertTrue(Host.waitFor(() -> Host.networkIdle() && showing() == null, 10000));
        // The last register request carried bseFlag 1, which shows that the bse_button request
        // really went out before the switch.
        assertEquals("1", backend.lastRequest("nmf/v2/transactionRegister").getAsJsonObject().get("bseFlag").getAsString());
        assertTrue(textOf(list), textOf(list).contains("Harbor Flexi Cap Fund - Regular Growth"));
    }

    @Test
    public void mandateRegistrationIsSaved() throws Exception {
        loginClientA();
        Activity mandate = Host.launch(MandateRegistration.class, new Intent());
        // A dialog appears first; its finish button has to be pressed before the form is used.
        showing().findViewById(R.id.finish).performClick();
        TextView ucc = mandate.findViewById(R.id.client_code);
        TextView accountType = mandate.findViewById(R.id.account_type);
        // "Savings Bank" on screen must be saved as SB, and client code RK2001 on screen as uccId
        // 8001, as the asserts below check.
        assertTrue(Host.waitFor(() -> accountType.getText().toString().equals("Savings Bank") && showing() == null, 10000));
        assertEquals("RK2001", ucc.getText().toString());
        type(mandate, R.id.amount, "25000");
        // The row count is taken before the tap, so the new mandate is the row at index before.
        int before = backend.store().table("mandates").size();
        mandate.findViewById(R.id.next).performClick();

        assertTrue(Host.waitFor(() -> backend.store().table("mandates").size() == before + 1 && showing() == null, 10000));
        JsonObject saved = backend.store().table("mandates").get(before);
        assertEquals("8001", saved.get("uccId").getAsString());
        assertEquals("25000", saved.get("amount").getAsString());
        assertEquals("123456789012", saved.get("bankAccountNo").getAsString());
        assertEquals("SB", saved.get("accountType").getAsString());
    }

    /** PurchaseActivity (nothing starts it) opened by the host with the extras it reads, on the data the app keeps for it. */
    @Test
    public void olderPurchaseFormSendsItsOrderOrSavesItForLater() throws Exception {
        loginClientA();
        OFAApplication app = OFAApplication.getInstance();
        // the adviser row and the IINs, fetched and stored by the app's calls as RMActivity and IINActivity make them
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        HashMap<String, String> party = new HashMap<>();
        party.put("partyId", "1001");
        // Each call runs synchronously with the token set at login, and its answer is stored with
        // the same DatabaseManager inserts the app uses.
        db.insertRmData(ApiManager.getApiInstance().getARNList("application/json", app.getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", party)
                .execute().body().getResponseListObject().get(0));
        IINRequest iins = new IINRequest();
        iins.setContactId("2001");
        iins.setPartyId("1001");
        iins.setLastSyncDateTime("");
        db.insertIINData(ApiManager.getApiInstance().getIINList("application/json", app.getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", iins)
                .execute().body());
        SchemeRequest sync = new SchemeRequest();
        sync.setEntityDataList(Collections.singletonList(new EntityDataList("", "", "", "", "", "scheme")));
        sync.setContactId(2001);
        sync.setPartyId(1001);
        SchemeResponseListObject scheme = ApiManager.getApiInstance().schemeList("application/json", app.getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", sync)
                .execute().body().getResponseObject().getEntityDataList().get(0).getResponseData().getResponseListObject().get(0);
        // The form receives the first scheme of the first entity's answer, along with the contact
        // and party ids it reads.
        Activity form = Host.launch(PurchaseActivity.class, new Intent().putExtra("schemeListObject", scheme).putExtra("contactId", 2001).putExtra("partyId", 1001));
        choose(form.findViewById(R.id.spinneriin), 1);
        choose(form.findViewById(R.id.spinnerFolioNumber), 1);
        type(form, R.id.edtAmount, "3000");
        check(form, R.id.chkReadTerms);
        submitAndConfirm(form, R.id.btnAdd, "Do you want to purchase?");
        // The success dialog is dismissed directly, because the check needs none of its buttons.
        dialogWith("Transaction Success").dismiss();
        JsonObject sent = backend.lastRequest("v1/MF/purchase").getAsJsonObject();
        assertEquals("5011004455", sent.get("iin").getAsString());
        assertEquals("2001", sent.get("contactId").getAsString());
        JsonObject line = sent.getAsJsonArray("iINProductDataList").get(0).getAsJsonObject();
        assertEquals("" + scheme.getProductId(), line.get("productId").getAsString());
        // This form sends the amount as sipAmount, even though the product line otherwise matches
        // the newer purchase request.
        assertEquals("3000", line.get("sipAmount").getAsString());

        // A second submit is answered No, which leads to the save-for-later question.
        form.findViewById(R.id.btnAdd).performClick();
        dialogWith("Do you want to purchase?").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        dialogWith("Would you like to save it for later action?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // getActLater can return null before the row is written, so both the null check and the
        // size check sit inside the wait.
        assertTrue(Host.waitFor(() -> db.getActLater() != null && db.getActLater().size() == 1, 5000));
        assertEquals("Sunrise Bluechip Fund - Regular Growth", ((ActionableResponseListObject) db.getActLater().get(0).getModel()).getProductName());
        dialogWith("saved in the actionable area").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity home = Host.follow(10000);
        assertEquals(MainActivity.class, home.getClass());
        // The home opened after the save carries extra_tab 1, which is the TRANSACT tab.
        assertEquals(1, home.getIntent().getIntExtra("extra_tab", 0));
    }

    @Test
    public void iinListShowsTheStandInsIins() throws Exception {
        loginClientA();
        Activity iin = Host.launch(IINActivity.class, new Intent());
        Spinner iins = iin.findViewById(R.id.spinneriin);
        // Exactly two IINs are expected; the first shows at once, and choosing position 1 shows
        // the second.
        assertTrue(Host.waitFor(() -> iins.getAdapter() != null && iins.getCount() == 2 && showing() == null, 10000));
        String shown = Host.screenText(iin);
        assertTrue(shown, shown.contains("5011004455") && shown.contains("Ravi Kumar") && shown.contains("Example Bank"));
        choose(iins, 1);
        shown = Host.screenText(iin);
        assertTrue(shown, shown.contains("5011004466") && shown.contains("Meena Kumar"));
    }
}
