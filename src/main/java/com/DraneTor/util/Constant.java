package com.DraneTor.util;

/**
 * App-wide keys and flags.
 */
public class Constant {

    // OfaSharedPreferences keys
    public static final String IS_USING_FINGERPRINT = "isUsingFingerprint";
    public static final String ISFIRSTOVERSHOWN = "isFirstOverShown";
    public static final String ISSECONDOVERSHOWN = "isSecondOverShown";
    public static final String ISTHIRDOVERSHOWN = "isThirdOverShown";

    // Default SharedPreferences key parts of the folio refresh bookkeeping (AssetsListActivity):
    // API_COUNT_POLIO + contact id / FOLIO_FROM_*, LOCAL_TIME_FOLIO + contact id, FOLIO_FROM_* + LOCAL_TIME_FOLIO
    public static final String API_COUNT_POLIO = "apiCountFolio";
    public static final String LOCAL_TIME_FOLIO = "localTimeFolio";
    public static final String FOLIO_FROM_CENTER = "folioFromCenter";
    public static final String FOLIO_FROM_CASH = "folioFromCash";
    public static final String FOLIO_FROM_GOLD = "folioFromGold";
    public static final String FOLIO_FROM_EQUITY = "folioFromEquity";
    public static final String FOLIO_FROM_DEBT = "folioFromDebt";

    // BSE purchase ids: trxnTypeId 502012 is a purchase; main transaction type 22500009 is a fresh
    // purchase and 22500002 an additional purchase (invest more), as in allowedTxnAccess.
    public static final Integer TRANSACTIONTYPEIDFRESHBSE = 502012;
    public static final Integer MAINTRXNTYPEFRESHBSE = 22500009;
    public static final Integer TRANSACTIONTYPEIDINVESTBSE = 502012;
    public static final Integer MAINTRXNTYPEINVESTBSE = 22500002;

    // Density bucket of the device, set from App.getResolution() when the application starts.
    public static String RESOLUTIONTYPE = "";

    // Set by RegistrationActivity for the demo login; hides the profile edit icons.
    public static boolean IS_DUMMY_APP = false;

    // Day-of-month of now minus that of the last folio refresh (AssetsListActivity).
    public static int dateDiff;

    // Set once the folio list of that category has been requested in this process.
    public static boolean centerFirstTime = false;
    public static boolean cashFirstTime = false;
    public static boolean goldFirstTime = false;
    public static boolean equityFirstTime = false;
    public static boolean deptFirstTime = false;
}
