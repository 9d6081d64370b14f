/*
 * Drives the refer-a-friend flow under Robolectric against a local backend that is started before
 * each test and stopped after it. Each test opens the referral screen from the main screen's
 * drawer entry. It then fills the form either from a contact picked in a faked contacts provider
 * or by typing, and checks what reaches the backend's referrals table or request log. setUp stores
 * a logged-in client both in OfaSharedPreferences and on the OFAApplication instance, so screens
 * reading either source see the same user. Stopping the backend mid-test is how the failure cases
 * make network calls fail.
 */
package com.DraneTor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.Host;
import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.customview.CustomProgressDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** Refer a friend: from the drawer, with a contact picked from the phone's contacts or typed in. */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {

    /**
     * Reassigned in referralCanBeSentAgainAfterAFailedSend when a fresh server is started, so
     * tearDown stops whichever instance is current.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Started before any screen opens, because the screens under test fetch interests and save
        // referrals through it.
        backend = Host.startBackend();
        // client A logged in, as SetUpPin/RM store it and OFAApplication restores it at start
        OfaSharedPreferences.putObject("is_login", true);
        // Because partyId 1001 and contactId 2001 differ, the later assertion that the saved
        // referral's partyId is "2001" shows the form sends the contact id in that field.
        OfaSharedPreferences.putObject("userId", 501);
        OfaSharedPreferences.putObject("partyId", 1001);
        OfaSharedPreferences.putObject("contactId", 2001);
        OfaSharedPreferences.putObject("username", "Mr. Ravi Kumar");
        OfaSharedPreferences.putObject("pin", "1234");
        // The same values are set on the application instance as well, covering code that reads
        // the user from it rather than from preferences.
        OFAApplication app = OFAApplication.getInstance();
        app.setUserId(501);
        app.setPartyId(1001);
        app.setContactId(2001);
        app.setStrUserName("Mr. Ravi Kumar");
    }

    @After
    public void tearDown() {
        // Also runs in tests that already stopped the server, so it is called a second time there.
        backend.stop();
    }

    /**
     * Opens MainActivity, taps the drawer's refer entry and takes the next activity Host.follow
     * yields within 5000 ms, failing unless it is ReferFriendActivity.
     */
    private Activity referFriendFromDrawer() {
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.txtReferFriend).performClick();
        Activity refer = Host.follow(5000);
        assertEquals(ReferFriendActivity.class, refer.getClass());
        return refer;
    }

    /** The phone's contacts: one person with one number, as the contacts provider answers. */
    private static void phoneHasContact(String id, String name, String number) {
        // Registers a provider under the contacts authority for this test only; it answers the
        // contacts list query and, for any other URI, a phone-number query filtered by contact id.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                // The list query gets one row with HAS_PHONE_NUMBER "1", which marks the contact
                // as having numbers to look up.
                if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                    MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                    c.addRow(new Object[]{id, name, "1"});
                    return c;
                }
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER});
                // Only a first selection argument equal to the contact id yields the number; null
                // args or another id get an empty cursor with the same columns, as for a contact
                // without numbers.
                if (args != null && args[0].equals(id)) c.addRow(new Object[]{id, number});
                return c;
            }

            // These remaining overrides only satisfy ContentProvider's abstract members; nothing
            // in these tests inserts, updates or deletes contacts.
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /**
     * Returns the item view at adapter position 0, or null while the list is absent or has not
     * bound that row yet, so callers can poll it with Host.waitFor.
     */
    private static View firstRow(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        RecyclerView.ViewHolder first = rows == null ? null : rows.findViewHolderForAdapterPosition(0);
        return first == null ? null : first.itemView;
    }

    /** Waits for the interests from the backend and ticks the first. */
    private static void tickFirstInterest(Activity screen) {
        // Fails if no interest row binds within 5000 ms; the cast below then relies on each row
        // holding a CheckBox with id checkboxInterest.
        assertTrue("interests from the backend", Host.waitFor(() -> firstRow(screen, R.id.recyclerView) != null, 5000));
        ((CheckBox) firstRow(screen, R.id.recyclerView).findViewById(R.id.checkboxInterest)).setChecked(true);
    }

    @Test
    public void referralWithPickedContactIsSaved() {
        // The number is stored as "98220 12345" and the saved contactMobile is asserted as
        // "9822012345", so the flow must drop the space before sending.
        phoneHasContact("11", "Sunil Rao", "98220 12345");
        // Granted before the button is tapped, so the contact list can be read from the faked
        // provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity refer = referFriendFromDrawer();
        refer.findViewById(R.id.btnSelectContact).performClick();
        assertTrue("contacts listed", Host.waitFor(() -> firstRow(refer, R.id.rvContacts) != null, 3000));
        assertTrue(Host.screenText(refer), Host.screenText(refer).contains("Sunil Rao"));
        // Tapping the row's main layout is what opens SingleContactActivity for that contact.
        firstRow(refer, R.id.rvContacts).findViewById(R.id.linear_main_layout).performClick();

        Activity single = Host.follow(3000);
        assertEquals(SingleContactActivity.class, single.getClass());
        // imageSend shows the form inside the same activity; its name field must then hold the
        // picked contact's display name.
        single.findViewById(R.id.imageSend).performClick();
        Host.waitFor(() -> single.findViewById(R.id.etxtName) != null, 3000);
        assertEquals("Sunil Rao", ((EditText) single.findViewById(R.id.etxtName)).getText().toString());
        tickFirstInterest(single);
        single.findViewById(R.id.btnSubmitt).performClick();

        // Polls the backend's store rather than the UI, since the save goes over the network
        // asynchronously.
        assertTrue("referral saved", Host.waitFor(() -> !backend.store().table("referrals").isEmpty(), 5000));
        JsonObject saved = backend.store().table("referrals").get(0);
        // The picked display name is saved whole in lastName.
        assertEquals("Sunil Rao", saved.get("lastName").getAsString());
        assertEquals("9822012345", saved.get("contactMobile").getAsString());
        assertEquals("2001", saved.get("partyId").getAsString());
        // The ticked first interest is sent as attributeValue "1" in the first partyAttributeDatas
        // entry.
        assertEquals("1", saved.getAsJsonArray("partyAttributeDatas").get(0).getAsJsonObject().get("attributeValue").getAsString());

        // The confirmation dialog must carry the thank-you text naming the contact, and its OK
        // must finish the activity within 2000 ms.
        assertTrue("the backend's thanks are shown", Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .contains("Thank you for referring Sunil Rao"), 5000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("OK closes the form", Host.waitFor(single::isFinishing, 2000));
    }

    @Test
    public void emptyNameOrMobileIsRefused() {
        Activity refer = referFriendFromDrawer();
        // Typed-in path: btnContactDetails shows the empty form with no contact picked.
        refer.findViewById(R.id.btnContactDetails).performClick();
        Host.waitFor(() -> refer.findViewById(R.id.etxtName) != null, 3000);
        // An interest is ticked so that only the missing name, then the missing number, can cause
        // each refusal.
        tickFirstInterest(refer);
        ((EditText) refer.findViewById(R.id.etxtContactNumber)).setText("9822012345");
        refer.findViewById(R.id.btnSubmitt).performClick();
        // With a number but no name, the name message is the toast shown.
        assertEquals(refer.getString(R.string.referfrd_name_validation_message), ShadowToast.getTextOfLatestToast());

        ((EditText) refer.findViewById(R.id.etxtName)).setText("Sunil Rao");
        ((EditText) refer.findViewById(R.id.etxtContactNumber)).setText("");
        refer.findViewById(R.id.btnSubmitt).performClick();
        // With a name but an empty number, the number message replaces it.
        assertEquals(refer.getString(R.string.referfrd_number_validation_message), ShadowToast.getTextOfLatestToast());
        // A condition that is never true makes this a plain 500 ms wait, giving any stray request
        // time to reach the backend before checking that none did.
        Host.waitFor(() -> false, 500);
        assertTrue("nothing sent", backend.requests("api/v1/referClient/saveReferClient").isEmpty());
    }

    @Test
    public void failedInterestListLeavesTheFormUsable() {
        Activity refer = referFriendFromDrawer();
        // Stopped after the referral screen opened but before the form asks for interests, so only
        // the interest fetch fails.
        backend.stop(); // no network answer: the interest list cannot be fetched
        refer.findViewById(R.id.btnContactDetails).performClick();
        Host.waitFor(() -> refer.findViewById(R.id.etxtName) != null, 3000);
        // The latest dialog at this point must be the loading dialog shown for that fetch.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof CustomProgressDialog);
        // The form is left usable only if the failure path dismisses the loading dialog within
        // 5000 ms.
        assertTrue("the loading dialog is closed", Host.waitFor(() -> !loading.isShowing(), 5000));
    }

    @Test
    public void referralCanBeSentAgainAfterAFailedSend() {
        Activity refer = referFriendFromDrawer();
        refer.findViewById(R.id.btnContactDetails).performClick();
        Host.waitFor(() -> refer.findViewById(R.id.etxtName) != null, 3000);
        tickFirstInterest(refer);
        ((EditText) refer.findViewById(R.id.etxtName)).setText("Sunil Rao");
        ((EditText) refer.findViewById(R.id.etxtContactNumber)).setText("9822012345");
        // Stopped after the form is filled, so only the first submit's request fails.
        backend.stop(); // no network answer: the first send fails
        refer.findViewById(R.id.btnSubmitt).performClick();
        // Waits until Host reports the network idle, so the failed send has finished before a
        // server is available again.
        assertTrue(Host.waitFor(Host::networkIdle, 5000));
        // Kept in the field so the store checked below and tearDown both use this new server.
        backend = Host.startBackend();
        // the user taps Submit again
        View submit = refer.findViewById(R.id.btnSubmitt);
        // A real down/up touch pair is used because, unlike performClick, a touch on a disabled
        // view does not click, so this proves the button accepts a tap again after the failure.
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue("referral saved", Host.waitFor(() -> !backend.store().table("referrals").isEmpty(), 5000));
    }
}
