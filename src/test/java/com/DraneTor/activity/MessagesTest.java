/*
 * Covers the inbox (new and older screens), the chat with the adviser, the push-notification
 * setting, the notifications list and the online order status, each against a backend started per
 * test. setUp stores a logged-in client in preferences and on the application object, and clears
 * the database. Most screens are reached by tapping a drawer entry on MainActivity and following
 * the activity it starts. backend.store() exposes the server's tables ("inbox", "chat", "orders"),
 * so tests seed data there and check that actions taken on screen reached it. row, position and
 * confirmYes locate list entries and confirm the dialogs that deletes raise.
 */
package com.DraneTor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.Host;
import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.DBGetChatDetail;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The inbox (current and older screen), the chat with the adviser, notifications and their setting, the order status list. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Started fresh in setUp and stopped in tearDown; its store holds the tables the assertions
     * read.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.startBackend();
        // client A logged in, as SetUpPin/RM store it and OFAApplication restores it at start
        OfaSharedPreferences.putObject("is_login", true);
        OfaSharedPreferences.putObject("userId", 501);
        OfaSharedPreferences.putObject("partyId", 1001);
        OfaSharedPreferences.putObject("contactId", 2001);
        OfaSharedPreferences.putObject("username", "Mr. Ravi Kumar");
        OfaSharedPreferences.putObject("pin", "1234");
        OFAApplication app = OFAApplication.getInstance();
        app.setUserId(501);
        app.setPartyId(1001);
        app.setContactId(2001);
        app.setStrUserName("Mr. Ravi Kumar");
        // Clearing keeps chat rows cached by an earlier test from showing in the chat screens
        // here.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).ClearTable(); // a fresh install's database, whatever ran before in this process
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the dashboard, taps a drawer entry and returns the screen it starts. */
    private Activity fromDrawer(int entry) {
        // The drawer views belong to MainActivity's layout, so a click here runs the drawer's
        // handler without opening the drawer.
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        main.findViewById(entry).performClick();
        Activity next = Host.follow(5000);
        assertNotNull("drawer entry opened nothing", next);
        return next;
    }

    private static boolean shows(Activity a, String text) {
        return Host.screenText(a).contains(text);
    }

    private static void confirmYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The inbox row showing the text. */
    private static View row(Activity a, String text) {
        // Searches only the laid-out rows and fails with the missing text rather than returning
        // null.
        RecyclerView list = a.findViewById(R.id.my_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.inboxTitleTxtvw)).getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Where the chat list shows the message with the backend's comment id; -1 if it doesn't. */
    private static int position(Activity chat, String text, long commentId) {
        // getCount and the adapter cover every item, visible or not; matching the comment id as
        // well as the text tells apart two messages with the same words.
        ListView list = chat.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            DBGetChatDetail item = (DBGetChatDetail) list.getAdapter().getItem(i);
            if (item.getMessage().equals(text) && item.getNotificationCommentID() == commentId) return i;
        }
        return -1;
    }

    private boolean inboxDeleted(long id) {
        // A deleted inbox row stays in the store with a "deleted" field, so the check is for that
        // field, not for absence.
        return backend.store().find("inbox", "notifyQueueID", id).has("deleted");
    }

    @Test
    public void inboxListsOpensAndDeletesMessages() {
        Activity inbox = fromDrawer(R.id.txtInbox);
        assertEquals(NewInboxActivity.class, inbox.getClass());
        assertTrue(Host.screenText(inbox), Host.waitFor(() -> shows(inbox, "Quarterly review") && shows(inbox, "Welcome"), 10000));
        // The date and time are expected in the dd/MM/yyyy h:mm a form.
        assertTrue("a message of an earlier year shows its date and time", shows(inbox, "01/03/2025 9:30 AM"));

        ((SwipeLayout) row(inbox, "Welcome").findViewById(R.id.swipe)).getSurfaceView().performClick();
        Activity detail = Host.follow(3000);
        assertEquals(InboxDetailActivity.class, detail.getClass());
        // 7501 is the Welcome message's id; opening it is expected to set its read flag to the
        // string "true" on the backend.
        assertTrue(Host.waitFor(() -> backend.store().find("inbox", "notifyQueueID", 7501).get("readFlag").getAsString().equals("true"), 5000));

        row(inbox, "Welcome").findViewById(R.id.deleteTxtvw).performClick();
        confirmYes();
        assertTrue("delete reached the backend", Host.waitFor(() -> inboxDeleted(7501), 5000));
        assertFalse(Host.screenText(inbox), shows(inbox, "Welcome"));

        ((TabLayout) inbox.findViewById(R.id.tabLayoutInbox)).getTabAt(1).select();
        assertTrue("the Alert tab lists push notifications", Host.waitFor(() -> shows(inbox, "SIP instalment"), 5000));
    }

    @Test
    public void olderInboxScreenListsAndDeletes() {
        // nothing in the code starts it: the host starts it from its manifest entry (it reads no extras)
        InboxActivity inbox = Host.launch(InboxActivity.class, new Intent());
        assertTrue(Host.screenText(inbox), Host.waitFor(() -> shows(inbox, "Quarterly review") && shows(inbox, "Welcome"), 10000));
        row(inbox, "Welcome").findViewById(R.id.deleteTxtvw).performClick();
        confirmYes();
        assertTrue("delete reached the backend", Host.waitFor(() -> inboxDeleted(7501), 5000));
    }

    @Test
    public void chatMessageSentShowsOnNextLoadAndCanBeDeleted() {
        String text = "When is my next SIP due?";
        Activity chat = fromDrawer(R.id.txtAskMe);
        assertEquals(AskMeActivity.class, chat.getClass());
        ((EditText) chat.findViewById(R.id.edtMessage)).setText(text);
        chat.findViewById(R.id.btnSend).performClick();
        // The message shows on screen at once; the backend then assigns it a comment id, read back
        // to pin this exact message.
        assertTrue(Host.screenText(chat), Host.waitFor(() -> shows(chat, text), 2000));
        assertTrue("message reached the backend", Host.waitFor(() -> backend.store().find("chat", "commentText", text) != null, 5000));
        long commentId = backend.store().find("chat", "commentText", text).get("notificationCommentID").getAsLong();
        // the backend's answer is kept (on a background thread) in the chat table the next load reads
        assertTrue(Host.waitFor(() -> DatabaseManager.getInstance(chat).getChatDetail().stream()
                .anyMatch(m -> m.getMessage().equals(text) && m.getNotificationCommentID() == commentId), 5000));

        // A second screen must read the stored chat, which is why the database row was awaited
        // first.
        Activity again = Host.launch(AskMeActivity.class, new Intent(chat, AskMeActivity.class));
        assertTrue(Host.screenText(again), shows(again, text) && shows(again, "Hello Ravi"));

        ListView list = again.findViewById(R.id.listView);
        // The listener is invoked directly with a null view and id 0; only the position is real.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position(again, text, commentId), 0);
        confirmYes();
        // A chat delete removes the record, so find returning null marks success.
        assertTrue("delete reached the backend", Host.waitFor(() -> backend.store().find("chat", "notificationCommentID", commentId) == null, 5000));
        assertTrue(Host.waitFor(() -> !shows(again, text), 3000));
        // the screens poll every 10 s until paused, which the host here never does
        ((AskMeActivity) chat).timer.cancel();
        ((AskMeActivity) again).timer.cancel();
    }

    @Test
    public void notificationFlagIsSavedAndReadBack() {
        Activity setting = fromDrawer(R.id.txtNotification);
        assertEquals(NotificationSettingActivity.class, setting.getClass());
        SwitchCompat flag = setting.findViewById(R.id.switchPushNotification);
        assertTrue("on unless the client turned it off", Host.waitFor(flag::isChecked, 5000));
        // Clicking flips the switch from on to off, which sends "false" to the backend.
        flag.performClick();
        assertTrue(Host.waitFor(() -> backend.lastRequest("api/partner/setupPushNotification") != null, 5000));
        assertEquals("false", backend.lastRequest("api/partner/setupPushNotification").getAsJsonObject().get("pushNotificationFlag").getAsString());

        NotificationSettingActivity again = Host.launch(NotificationSettingActivity.class, new Intent(setting, NotificationSettingActivity.class));
        // Two reads, one per screen, and the progress dialog gone mean the second read has set the
        // switch before it is checked.
        assertTrue(Host.waitFor(() -> backend.requests("api/partner/getPushNotificationFlag").size() == 2
                && (again.progressDialog == null || !again.progressDialog.isShowing()), 5000));
        assertFalse("read back off", ((SwitchCompat) again.findViewById(R.id.switchPushNotification)).isChecked());
    }

    @Test
    public void notificationsListShowsUnreadMessages() {
        // FragmentInsight / FragmentOfaRecommendation start it with a plain intent
        Activity list = Host.launch(NotificationsActivity.class, new Intent());
        assertTrue(Host.screenText(list), Host.waitFor(() -> shows(list, "Welcome"), 5000));
    }

    @Test
    public void onlineTransactionsShowOrdersFromBackend() {
        // an order the client placed today
        JsonObject today = backend.store().find("orders", "onlineTrxnRegisterId", 6001).deepCopy();
        today.addProperty("onlineTrxnRegisterId", 6101);
        // Locale.US keeps the digits and format independent of the device locale.
        today.addProperty("createdDate", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date()));
        backend.store().table("orders").add(today);
        Activity status = fromDrawer(R.id.txtOnlineTransaction);
        assertEquals(OnlineTransactionStatusActivity.class, status.getClass());
        assertTrue(Host.screenText(status), Host.waitFor(() -> shows(status, "Harbor Flexi Cap Fund - Regular Growth"), 5000));
        // the order awaiting action since 2025 is older than the 30 days the screen asks for
        assertFalse(Host.screenText(status), shows(status, "Sunrise Short Term Debt Fund - Regular Growth"));
    }
}
