/*
 * Robolectric tests for the two profile screens, the partner details and the dashboard drawer's
 * actions, run against a backend started for each test. setUp stores one logged-in client, with
 * pin, in preferences and in the application object. Tests reach a screen through a drawer entry
 * or launch it directly, unlock a field with its edit icon, change it and save through the menu.
 * They then wait until the save item is hidden or the update request is recorded, and check the
 * request or the contacts record for contact 2001.
 */
package com.DraneTor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.DraneTor.Host;
import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.customview.CustomTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** The profile screens, the partner's details and the drawer's logout, reached from the dashboard's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Started in setUp and stopped in tearDown. Its store holds the contacts that the saves
     * update.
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
        // The stored pin lets the logout test check that it is removed.
        OfaSharedPreferences.putObject("pin", "1234");
        OFAApplication app = OFAApplication.getInstance();
        app.setUserId(501);
        app.setPartyId(1001);
        app.setContactId(2001);
        app.setStrUserName("Mr. Ravi Kumar");
    }

    @After
    public void tearDown() {
        // Stops the backend so the next test starts its own.
        backend.stop();
    }

    /** Opens the dashboard, taps a drawer entry and returns the screen it starts. */
    private Activity fromDrawer(int entry) {
        // The dashboard is launched from an empty Intent and relies on the login stored in setUp.
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        main.findViewById(entry).performClick();
        // follow waits up to 5 s for the activity the tap started and returns null if none
        // appears.
        Activity next = Host.follow(5000);
        assertTrue("drawer entry opened nothing", next != null);
        return next;
    }

    /**
     * Matches the text anywhere in the screen's joined texts.
     */
    private static boolean shows(Activity a, String text) {
        return Host.screenText(a).contains(text);
    }

    @Test
    public void profileShowsNamePanAndFoliosFromBackend() {
        Activity profile = fromDrawer(R.id.linearHeaderMain);
        assertEquals(ProfileFolioActivity.class, profile.getClass());
        // The PAN and folio number only appear after the backend answers, so the test waits for
        // both.
        assertTrue(Host.screenText(profile), Host.waitFor(() -> shows(profile, "ABCDE1234F")
                && shows(profile, "1024587/45"), 10000));
        String screen = Host.screenText(profile);
        assertTrue(screen, screen.contains("Ravi Kumar"));
        assertTrue(screen, screen.contains("Flat 4B, Sunshine Apartments"));
        // The folio tab shows the date of birth in its own day-month-year format.
        assertTrue("folio date of birth as the folio tab formats it\n" + screen, screen.contains("15 Aug, 1980"));
    }

    @Test
    public void profileUpdateIsSavedAndReadBack() throws Exception {
        // This drawer entry also opens ProfileFolioActivity; the cast relies on that.
        ProfileFolioActivity profile = (ProfileFolioActivity) fromDrawer(R.id.userName);
        Host.waitFor(() -> shows(profile, "ravi.kumar@mail.example"), 10000);
        // Tapping the edit icon makes the e-mail field editable.
        profile.findViewById(R.id.imgEditEmail).performClick();
        ((EditText) profile.findViewById(R.id.editProfileEmail)).setText("ravi.new@mail.example");
        shadowOf(profile).clickMenuItem(R.id.action_save);
        // The wait's result is not asserted; the assertions that follow check the outcome.
        Host.waitFor(() -> backend.lastRequest("api/v2/client/update") != null && !profile.menuSave.isVisible(), 10000);
        assertEquals("ravi.new@mail.example", backend.store().find("contacts", "contactId", 2001).get("email").getAsString());
        // The saved e-mail is also cached in preferences under emailId.
        assertEquals("ravi.new@mail.example", OfaSharedPreferences.getObject("emailId"));

        // A fresh launch has to load the new e-mail from the backend, proving it was stored.
        Activity again = Host.launch(ProfileFolioActivity.class, new Intent(profile, ProfileFolioActivity.class));
        assertTrue(Host.screenText(again), Host.waitFor(() -> shows(again, "ravi.new@mail.example"), 10000));
    }

    @Test
    public void olderProfileScreenSavesAnUpdate() {
        // nothing in the code starts it: the host starts it from its manifest entry (it reads no extras)
        ProfileActivity profile = Host.launch(ProfileActivity.class, new Intent());
        assertTrue(Host.screenText(profile), Host.waitFor(() -> shows(profile, "ABCDE1234F"), 10000));
        profile.findViewById(R.id.imgEditPermanentAdd).performClick();
        ((EditText) profile.findViewById(R.id.editProfilePermanentAdd)).setText("7 Hill Road");
        shadowOf(profile).clickMenuItem(R.id.action_save);
        // A hidden save item is taken as the sign that the save finished.
        Host.waitFor(() -> !profile.menuSave.isVisible(), 10000);
        assertEquals("7 Hill Road", backend.store().find("contacts", "contactId", 2001).get("address1").getAsString());
    }

    @Test
    public void profileSaveSendsAndKeepsTheThirdAddressLine() {
        ProfileFolioActivity profile = (ProfileFolioActivity) fromDrawer(R.id.userName);
        Host.waitFor(() -> shows(profile, "ravi.kumar@mail.example"), 10000);
        // The supplier reports this screen's own sign of a finished save to the shared helper.
        saveThirdAddressLine(profile, () -> !profile.menuSave.isVisible());
    }

    @Test
    public void olderProfileScreenSendsAndKeepsTheThirdAddressLine() {
        ProfileActivity profile = Host.launch(ProfileActivity.class, new Intent());
        assertTrue(Host.screenText(profile), Host.waitFor(() -> shows(profile, "ABCDE1234F"), 10000));
        saveThirdAddressLine(profile, () -> !profile.menuSave.isVisible());
    }

    /** Edits the third address line and saves: it is sent, stays on screen and is stored. */
    private void saveThirdAddressLine(Activity profile, BooleanSupplier saved) {
        profile.findViewById(R.id.imgEditAddress3).performClick();
        ((EditText) profile.findViewById(R.id.editAddress3)).setText("Aundh, Pune");
        shadowOf(profile).clickMenuItem(R.id.action_save);
        // Waits for both the recorded request and the screen's own sign that the save finished.
        Host.waitFor(() -> backend.lastRequest("api/v2/client/update") != null && saved.getAsBoolean(), 10000);
        assertEquals("Aundh, Pune", backend.lastRequest("api/v2/client/update").getAsJsonObject().get("address3").getAsString());
        // The edited line must still be on screen after the save reloads the form.
        assertEquals("Aundh, Pune", ((EditText) profile.findViewById(R.id.editAddress3)).getText().toString());
        assertEquals("Aundh, Pune", backend.store().find("contacts", "contactId", 2001).get("address3").getAsString());
    }

    @Test
    public void partnerDetailsShow() {
        Activity ifa = fromDrawer(R.id.txtIfaDetails);
        assertEquals(IFADetailsActivity.class, ifa.getClass());
        // All three partner values come from the backend, so the test waits for all of them.
        assertTrue(Host.screenText(ifa), Host.waitFor(() -> shows(ifa, "Anil Mehta") && shows(ifa, "100001")
                && shows(ifa, "9800000001"), 10000));
    }

    @Test
    public void logoutWipesTheLoginAndOpensRegistration() throws Exception {
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.txtLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity next = Host.follow(3000);
        assertEquals(RegistrationActivity.class, next.getClass());
        // Both the login flag and the pin are removed from preferences.
        assertNull(OfaSharedPreferences.getObject("is_login"));
        assertNull(OfaSharedPreferences.getObject("pin"));
        // The dashboard finishes, so Back cannot return to it after logout.
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyPolicyOpensInTheBrowser() {
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.txtPrivacyPolicy).performClick();
        // The application shadow records the started Intent, so the test can inspect it instead of
        // opening a browser.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://app-vendor.example/privacy-policy/", browser.getDataString());
    }

    @Test
    public void tutorialReplayShowsTheOverlaysAgain() {
        SharedPreferences counts = RuntimeEnvironment.getApplication().getSharedPreferences("ApiOptimization", Context.MODE_PRIVATE);
        // Both overlay counts start at 4 in the ApiOptimization preferences, so the reset done by
        // the replay is visible.
        counts.edit().putInt("OverlayCount", 4).putInt("MyMfOverlayCount", 4).commit();
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.showoverlayID).performClick();
        // Replaying the tutorial rebuilds the dashboard, so the first instance is destroyed.
        Host.waitFor(main::isDestroyed, 3000);
        assertTrue("the dashboard is built again", main.isDestroyed());
        // The portfolio tab showed its overlay again, which raised the reset count from 0 to 1.
        assertEquals("the portfolio tab showed its tutorial once more", 1, counts.getInt("OverlayCount", -1));
        assertEquals(0, counts.getInt("MyMfOverlayCount", -1));
    }

    @Test
    public void olderProfileScreenKeepsEachContactsMaritalStatusOnSave() {
        ProfileActivity profile = Host.launch(ProfileActivity.class, new Intent());
        assertTrue(Host.screenText(profile), Host.waitFor(() -> shows(profile, "ABCDE1234F"), 10000));
        // look at the son's entry (single), then come back to one's own (married) and edit it
        ViewGroup rows = profile.findViewById(R.id.linearProfileList);
        // Row 2 is the son's entry. Opening it loads his details, with his PAN, into the screen's
        // shared fields.
        rows.getChildAt(2).findViewById(R.id.titleLayout).performClick();
        Host.waitFor(() -> shows(profile, "ABCDE3456H"), 3000);
        // Going back to row 0 reloads the client's own details before the edit.
        rows.getChildAt(0).findViewById(R.id.titleLayout).performClick();
        Host.waitFor(() -> shows(profile, "ABCDE1234F"), 3000);
        profile.findViewById(R.id.imgEditPermanentAdd).performClick();
        ((EditText) profile.findViewById(R.id.editProfilePermanentAdd)).setText("7 Hill Road");
        shadowOf(profile).clickMenuItem(R.id.action_save);
        Host.waitFor(() -> !profile.menuSave.isVisible(), 10000);
        assertEquals("7 Hill Road", backend.store().find("contacts", "contactId", 2001).get("address1").getAsString());
        // The stored marital status must still be the client's own value, not the one from the
        // son's entry viewed earlier.
        assertEquals("13002", backend.store().find("contacts", "contactId", 2001).get("maritalStatus").getAsString());
    }

    @Test
    public void olderProfileScreenKeepsAPickedDateOfBirth() {
        ProfileActivity profile = Host.launch(ProfileActivity.class, new Intent());
        assertTrue(Host.screenText(profile), Host.waitFor(() -> shows(profile, "ABCDE1234F"), 10000));
        profile.findViewById(R.id.imgEditDOB).performClick();
        // Once the edit icon is tapped, tapping the date of birth opens a picker set to the
        // current date.
        profile.findViewById(R.id.txtvwProfileDOB).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(profile).clickMenuItem(R.id.action_save);
        Host.waitFor(() -> !profile.menuSave.isVisible(), 10000);
        // The backend stores the date with a time part, while the screen shows only the date.
        assertEquals("15/08/1980 00:00:00", backend.store().find("contacts", "contactId", 2001).get("dob").getAsString());
        assertEquals("15/08/1980", ((TextView) profile.findViewById(R.id.txtvwProfileDOB)).getText().toString());
    }

    @Test
    public void savingOneProfileSendsItsOwnMaritalStatus() {
        ProfileFolioActivity profile = (ProfileFolioActivity) fromDrawer(R.id.userName);
        Host.waitFor(() -> shows(profile, "ravi.kumar@mail.example"), 10000);
        ViewGroup rows = profile.findViewById(R.id.linearProfileList);
        View ravi = rows.getChildAt(0);
        // The son's row is found by the start of his name, since its position in the list is not
        // assumed.
        View arjun = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((CustomTextView) rows.getChildAt(i).findViewById(R.id.txtvwProfileName)).getText().toString().startsWith("Arjun")) {
                arjun = rows.getChildAt(i);
            }
        }
        // the son's (single) details opened and closed again, then the married client's e-mail edited and saved
        arjun.findViewById(R.id.titleLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ravi.findViewById(R.id.titleLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ravi.findViewById(R.id.imgEditEmail).performClick();
        ((EditText) ravi.findViewById(R.id.editProfileEmail)).setText("ravi.new@mail.example");
        shadowOf(profile).clickMenuItem(R.id.action_save);
        Host.waitFor(() -> backend.lastRequest("api/v2/client/update") != null && !profile.menuSave.isVisible(), 10000);
        assertEquals("ravi.new@mail.example", backend.store().find("contacts", "contactId", 2001).get("email").getAsString());
        // The update must carry the client's own marital status, not the son's that was loaded
        // last.
        assertEquals("13002", backend.store().find("contacts", "contactId", 2001).get("maritalStatus").getAsString());
    }
}
