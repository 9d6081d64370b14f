/*
 * Runs the app's launch and sign-in screens under Robolectric against a local backend, following
 * each started activity with next() and asserting its class. Every test therefore fails at the
 * first screen that differs from the expected route. The new-user test goes from the launcher
 * through registration, OTP, terms, partner choice and PIN setup to MainActivity. Other tests seed
 * a stored login with storeLogin and check PIN and fingerprint login, wrong and forgotten PINs,
 * the update prompt, PAN and OTP handling, and screens that stay put when the backend is stopped.
 * Fingerprint tests register an in-memory provider named AndroidKeyStore, which tearDown removes
 * after every test.
 */
package com.DraneTor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.DraneTor.Host;
import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.util.Constant;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import standin.backend.BackendServer;

/** Start and sign-in screens: launch routing, registration, OTP, terms, partner, PIN, PIN/fingerprint login. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The six code boxes in screen order; enterCode fills all six, and enterPin reuses the first
     * four ids on the PIN screens.
     */
    private static final int[] BOXES = {R.id.edtFirstKeyword, R.id.edtSecondKeyword, R.id.edtThirdKeyword,
            R.id.edtFourthdKeyword, R.id.edtFifthdKeyword, R.id.edtSixthKeyword};

    private BackendServer backend;

    @Before
    public void setUp() {
        // A fresh server per test; tests that stop it to make requests fail rely on tearDown
        // calling stop again.
        backend = Host.startBackend();
        // a normal permission of the manifest: granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Removed by name after every test, whether or not fingerprintDevice added it, because the
        // Security provider list is JVM-wide and would otherwise stay set for later tests.
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void newUserSignsInFromSplashToMainActivity() throws Exception {
        // Starts from whatever activity the manifest's launcher intent names, so routing from a
        // fresh install is tested rather than a chosen screen.
        launcher();
        Activity reg = next(RegistrationActivity.class);
        type(reg, R.id.edtPanNumber, "LMNOP4321Q");
        type(reg, R.id.edtEmailOrPhoneNumber, "9000012345");
        reg.findViewById(R.id.btnSubmit).performClick();

        Activity otp = next(OtpVerificationActivity.class);
        // The code is read from the backend store for this mobile, so the test does not depend on
        // which OTP was issued.
        enterCode(otp, backend.store().lastOtp("9000012345"));

        next(TermsAndConditionActivity.class).findViewById(R.id.tnc_btnOk).performClick();

        Activity arn = next(SelectArnActivity.class);
        assertTrue(Host.screenText(arn).contains("Anil Mehta"));
        arn.findViewById(R.id.btnSubmit).performClick();
        okDialog(); // no e-mail on record: the warning's OK goes on

        Activity pin = next(SetUpPinActivity.class);
        type(pin, R.id.edtPin, "1234");
        type(pin, R.id.edtPinRetype, "1234");
        pin.findViewById(R.id.btnSubmit).performClick();

        next(RMActivity.class);
        Activity main = next(MainActivity.class);
        // Waits 2000 ms and checks MainActivity is still open, catching a screen that opens and
        // then finishes itself.
        Host.waitFor(() -> false, 2000);
        assertFalse(main.isFinishing());
        // The login state left in preferences must match the user the backend created for this
        // PAN, and the terms request must have carried that user's id.
        JsonObject user = backend.store().find("users", "panNo", "LMNOP4321Q");
        assertEquals(Boolean.TRUE, OfaSharedPreferences.getObject("is_login"));
        assertEquals(user.get("userId").getAsInt(), OfaSharedPreferences.getObject("userId"));
        assertEquals("1234", OfaSharedPreferences.getObject("pin"));
        assertEquals(user.get("userId").getAsString(), backend.lastRequest("v1/client/terms").getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void returningUserRightPinOpensMainActivity() throws Exception {
        storeLogin(false);
        launcher();
        Activity pin = next(EnterPinActivity.class);
        // the user types the PIN once the screen shows the partner (fetched and stored when none is stored yet)
        assertTrue(Host.waitFor(() -> Host.screenText(pin).contains("Anil Mehta"), 10000));
        // The stored PIN "1234" from storeLogin is entered.
        enterPin(pin, "1234");
        next(RMActivity.class);
        Activity main = next(MainActivity.class);
        Host.waitFor(() -> false, 2000);
        assertFalse(main.isFinishing());
    }

    @Test
    public void updatedAppAsksToSignInAgain() throws Exception {
        storeLogin(false);
        OFAApplication.getInstance().setUserId(501); // as OFAApplication restores it at start
        // the version the app stored before it was updated to this one (1.0)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("AppVersion", "0.9").commit();
        launcher();
        Activity pin = next(EnterPinActivity.class);
        assertTrue(Host.waitFor(() -> Host.screenText(pin).contains("Anil Mehta"), 10000));
        enterPin(pin, "1234");
        next(RMActivity.class);
        MainActivity main = (MainActivity) next(MainActivity.class);
        // the version check runs for the published package; the user leaves the dashboard and comes back
        main.PACKAGE_NAME = "com.ofaclientapp";
        // Pausing then resuming runs the dashboard's onResume again with the changed package name,
        // and the test expects the prompt after that.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue("the sign-in-again prompt", Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .contains("please log out and log in again"), 10000));
        okDialog();
        next(RegistrationActivity.class);
        // After OK leads to registration, the application must report 1.0, not the stored 0.9.
        assertEquals("1.0", OFAApplication.getInstance().getAppVersion());
    }

    @Test
    public void wrongPinIsRefusedAndFiveWipeBackToSplash() throws Exception {
        storeLogin(false);
        launcher();
        Activity pin = next(EnterPinActivity.class);
        // Each of five wrong tries must toast, keep the screen open and start nothing; a dialog is
        // allowed only after the fifth.
        for (int i = 1; i <= 5; i++) {
            enterPin(pin, "9999");
            assertEquals("Please enter correct PIN.", ShadowToast.getTextOfLatestToast());
            assertFalse(pin.isFinishing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            if (i < 5) assertNull(ShadowDialog.getLatestDialog());
        }
        // The fifth failure's dialog wipes the stored login: its OK returns to SplashActivity with
        // is_login and pin gone.
        AlertDialog wipe = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(wipe.isShowing());
        wipe.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(SplashActivity.class);
        assertNull(OfaSharedPreferences.getObject("is_login"));
        assertNull(OfaSharedPreferences.getObject("pin"));
    }

    @Test
    public void forgotPinWipesAndOpensRegistration() throws Exception {
        storeLogin(false);
        // Launched directly, since only the forgot-PIN link is under test, not launch routing.
        Activity pin = Host.launch(EnterPinActivity.class, new Intent());
        pin.findViewById(R.id.txtForgot).performClick();
        next(RegistrationActivity.class);
        assertNull(OfaSharedPreferences.getObject("is_login"));
        assertNull(OfaSharedPreferences.getObject("pin"));
    }

    @Test
    public void invalidPanKeepsSubmitHiddenAndIsRefused() {
        Activity reg = Host.launch(RegistrationActivity.class, new Intent());
        type(reg, R.id.edtEmailOrPhoneNumber, "9876543210");
        // "ABCDE12345" ends in a digit, while "ABCDE1234F", accepted below, ends in a letter; the
        // invalid one keeps Submit invisible.
        type(reg, R.id.edtPanNumber, "ABCDE12345");
        assertEquals(View.INVISIBLE, reg.findViewById(R.id.btnSubmit).getVisibility());
        ((EditText) reg.findViewById(R.id.edtEmailOrPhoneNumber)).onEditorAction(EditorInfo.IME_ACTION_GO);
        Host.waitFor(() -> false, 500);
        assertEquals("Invalid PAN", ((CustomTextInputLayout) reg.findViewById(R.id.input_layout_pan)).getError().toString());
        assertTrue(backend.requests("1015/V2/clientapp/activate").isEmpty());
        type(reg, R.id.edtPanNumber, "ABCDE1234F");
        assertEquals(View.VISIBLE, reg.findViewById(R.id.btnSubmit).getVisibility());
    }

    @Test
    public void wrongOtpShowsMismatchAndStays() {
        Activity otp = otpScreen("ABCDE1234F", "9876543210");
        String issued = backend.store().lastOtp("9876543210");
        // Picks whichever of two codes differs from the issued one.
        enterCode(otp, issued.equals("111111") ? "222222" : "111111");
        assertTrue(Host.waitFor(() -> "OTP does not match".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(otp.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void smsRetrieverCodeFillsAndSubmitsTheOtp() {
        Activity otp = otpScreen("PQRSX5678K", "9123456780");
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        // The broadcast carries a success status and the message text; the screen must find the
        // issued code in it, fill the boxes and submit without a tap.
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + backend.store().lastOtp("9123456780") + " is your sign-in code. FA+9qCX9VSu");
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        next(TermsAndConditionActivity.class);
    }

    @Test
    public void fingerprintSuccessOpensRMActivity() throws Exception {
        ShadowFingerprintManager finger = fingerprintDevice();
        storeLogin(true);
        launcher();
        Activity screen = next(FingerPrintActivity.class);
        // the partner's name shows once the app has asked for the fingerprint
        assertTrue(Host.waitFor(() -> Host.screenText(screen).contains("Anil Mehta"), 10000));
        // Reports a successful match to the authentication the app started on FingerprintManager.
        finger.authenticationSucceeds();
        next(RMActivity.class);

        // the lock the app shows on coming back from the background returns to the screen that was open
        Activity lock = Host.launch(FingerPrintActivity.class, new Intent().putExtra("comeFrom", "Background"));
        assertTrue(Host.waitFor(() -> Host.screenText(lock).contains("Anil Mehta"), 10000));
        finger.authenticationSucceeds();
        // Opened with comeFrom "Background", success must pass Background=1 to RMActivity.
        assertEquals(1, next(RMActivity.class).getIntent().getIntExtra("Background", 0));
    }

    @Test
    public void pinScreenStaysWhenThePartnerCannotBeFetched() throws Exception {
        storeLogin(false);
        backend.stop(); // no network answer: the token request fails
        Activity pin = Host.launch(EnterPinActivity.class, new Intent());
        Host.waitFor(() -> false, 2000);
        // Nothing may start during the 2000 ms, neither at once nor after the failed request.
        assertNull("opened without the PIN", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(pin.isFinishing());
    }

    @Test
    public void fingerprintScreenStaysWhenThePartnerCannotBeFetched() throws Exception {
        ShadowFingerprintManager finger = fingerprintDevice();
        storeLogin(true);
        backend.stop(); // no network answer: the token request fails
        Activity screen = Host.launch(FingerPrintActivity.class, new Intent());
        Host.waitFor(() -> false, 2000);
        assertNull("opened without the fingerprint", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(screen.isFinishing());
        // The fingerprint still works after the fetch fails, leading to RMActivity.
        finger.authenticationSucceeds();
        next(RMActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** A device with one enrolled fingerprint, a secure lock screen and a key store the app can use. */
    private static ShadowFingerprintManager fingerprintDevice() {
        // Registers the in-memory provider under the name AndroidKeyStore; tearDown removes it.
        Security.addProvider(new FakeAndroidKeyStore());
        ShadowFingerprintManager finger = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        // Hardware present, one enrolled fingerprint and a secure keyguard are all set, so every
        // fingerprint check on the device can pass.
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        return finger;
    }

    private static void launcher() throws Exception {
        // Resolves the launcher activity from the package manager; Host.launch takes a class, so
        // its name is loaded with Class.forName.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Host.launch(c, launch);
    }

    /** Client A's login state as the sign-in screens store it. */
    private static void storeLogin(boolean fingerprint) throws Exception {
        // Only preferences are written; a test that needs the application instance to hold the
        // user sets it itself.
        OfaSharedPreferences.putObject("userId", 501);
        OfaSharedPreferences.putObject("partyId", 1001);
        OfaSharedPreferences.putObject("contactId", 2001);
        OfaSharedPreferences.putObject("username", "Rahul Sharma");
        OfaSharedPreferences.putObject("pin", "1234");
        OfaSharedPreferences.putObject("is_login", true);
        // With this flag the launch route is expected to reach FingerPrintActivity; without it,
        // EnterPinActivity.
        if (fingerprint) OfaSharedPreferences.putObject(Constant.IS_USING_FINGERPRINT, Boolean.TRUE);
    }

    /** Registration as the splash opens it, submitted with a seeded client's PAN and mobile. */
    private static Activity otpScreen(String pan, String mobile) {
        // Launched directly rather than through the splash; submitting the seeded PAN and mobile
        // must open the OTP screen.
        Activity reg = Host.launch(RegistrationActivity.class, new Intent());
        type(reg, R.id.edtPanNumber, pan);
        type(reg, R.id.edtEmailOrPhoneNumber, mobile);
        reg.findViewById(R.id.btnSubmit).performClick();
        return next(OtpVerificationActivity.class);
    }

    private static Activity next(Class<? extends Activity> expected) {
        // Waits up to 10000 ms; a null result means no activity was started, which the message
        // reports with the expected class.
        Activity next = Host.follow(10000);
        assertNotNull("nothing opened; expected " + expected.getSimpleName(), next);
        assertEquals(expected, next.getClass());
        return next;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void enterCode(Activity otp, String code) {
        // code must have at least six characters; each box gets one character, then Submit is
        // pressed.
        for (int i = 0; i < 6; i++) type(otp, BOXES[i], code.substring(i, i + 1));
        otp.findViewById(R.id.btnSubmit).performClick();
    }

    private static void enterPin(Activity a, String pin) {
        View submit = a.findViewById(R.id.btnSubmit);
        // submit stays disabled after a try until the user deletes a digit to retype
        if (!submit.isEnabled()) a.findViewById(BOXES[3]).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // Four digits fill the first four boxes, after which Submit must be enabled.
        for (int i = 0; i < 4; i++) type(a, BOXES[i], pin.substring(i, i + 1));
        assertTrue(submit.isEnabled());
        submit.performClick();
        // A 100 ms pause lets the toast, dialog or new activity from the check appear before the
        // caller asserts.
        Host.waitFor(() -> false, 100);
    }

    private static void okDialog() {
        // Presses the positive button of the latest dialog, failing if none has been shown.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Test stand-in for the device's "AndroidKeyStore" provider (absent on the JVM): keeps generated AES keys in memory. */
    public static final class FakeAndroidKeyStore extends Provider {
        /**
         * Static, so the Store and Generator instances the JCA creates by class name share it;
         * tearDown does not clear it.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public FakeAndroidKeyStore() {
            super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
            // Maps the KeyStore type and the AES key generator to the nested classes by name; JCA
            // builds them by reflection, so they are public with no-arg constructors.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(SecureRandom random) { }
            @Override protected void engineInit(int keysize, SecureRandom random) { }
            @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Only this init records the alias, from a KeyGenParameterSpec; after the other
                // inits alias stays null and the key is stored under null.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }
            @Override protected SecretKey engineGenerateKey() {
                // Sixteen random bytes give a 128-bit AES key, stored under the alias and
                // returned.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            /**
             * Keys live only in KEYS; certificate lookups answer null, and load and store do
             * nothing, so no file is read or written.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            /**
             * Only this setter stores a key; the raw-bytes setter and certificate entries are
             * ignored.
             */
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }
}
