/*
 * Holds app-wide session state and lookup helpers for the running process. onCreate sets the
 * static context and instance, loads or creates an AES key and builds the encrypt cipher. It then
 * restores the user, party and contact ids, name, email, PIN and terms response from
 * OfaSharedPreferences, and starts analytics only when a user id was restored. Screens share
 * cached server responses through the getters and setters on the instance that getInstance
 * returns. The SIP helpers return label arrays and also overwrite the public key arrays sipValue
 * and sipValueBSE, so those arrays match the most recent call.
 */
package com.DraneTor.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.DraneTor.R;
import com.DraneTor.logcollection.LogCollectionSDK;
import com.DraneTor.model.request.MultipleContact;
import com.DraneTor.model.response.ActionableActNowResponse;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.model.response.InboxResponseListObject;
import com.DraneTor.model.response.InvestorDetailDataResponse;
import com.DraneTor.model.response.PartnerTransactionListResponse;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.model.response.SchemeInvestorDataModel;
import com.DraneTor.model.response.SchemeResponseListObject;
import com.DraneTor.model.response.TermsAndConditionResponse;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.App;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class OFAApplication extends App {

    /**
     * Assigned to this in onCreate. Until then getInstance builds a plain instance that holds none
     * of the restored state.
     */
    @SuppressLint("StaticFieldLeak")
    private static OFAApplication ofaApplication;
    /**
     * Boxed ids restored in onCreate by casting stored objects, so they stay null when nothing was
     * stored.
     */
    private Integer contactId,partyId;
    /**
     * Read through getLastSyncDateTime_date, which turns null and 0 into 0L.
     */
    private Long lastSyncDateTime_date;
    private String strToken,strUserName,strPanNumber,strPhoneNumber,strArn,strEuinNo,lastSyncDateTime,lastRecalDateTime;
    /**
     * Set in onCreate; getBroadcastManager reads it, so that call must come after onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    public int factsheetInvestmentSetting;
    public FirebaseAnalytics mFirebaseAnalytics;
    public App app;
    String subscriptionStatus;

    public List<MultipleContact> getMultipleContacts() {
        return multipleContacts;
    }

    public void setMultipleContacts(List<MultipleContact> multipleContacts) {
        this.multipleContacts = multipleContacts;
    }

    public String getSelectedUccNo() {
        return selectedUccNo;
    }

    public void setSelectedUccNo(String selectedUccNo) {
        this.selectedUccNo = selectedUccNo;
    }

    /**
     * Stays null until setMultipleContacts runs, so getMultipleContacts can return null.
     */
    List<MultipleContact> multipleContacts;
    public String selectedUccNo;

    /**
     * Both flags default to false until their setters run.
     */
    private boolean contactHasIin, contactHasUcc;

    public PartnerTransactionListResponse getTransactionListNse() {
        return transactionListNse;
    }

    public void setTransactionListNse(PartnerTransactionListResponse transactionListNse) {
        this.transactionListNse = transactionListNse;
    }

    public PartnerTransactionListResponse getTransactionListBse() {
        return transactionListBse;
    }

    public void setTransactionListBse(PartnerTransactionListResponse transactionListBse) {
        this.transactionListBse = transactionListBse;
    }

    /**
     * Both lists stay null until set; the getters hand back the stored reference itself.
     */
    private PartnerTransactionListResponse transactionListNse, transactionListBse;

    public boolean isContactHasIin() {
        return contactHasIin;
    }

    public void setContactHasIin(boolean contactHasIin) {
        this.contactHasIin = contactHasIin;
    }

    public boolean isContactHasUcc() {
        return contactHasUcc;
    }

    public void setContactHasUcc(boolean contactHasUcc) {
        this.contactHasUcc = contactHasUcc;
    }



    public SchemeInvestorDataModel.ResponseObject  getGlobalSchemeInvestorData() {
        return globalSchemeInvestorData;
    }

    public void setGlobalSchemeInvestorData(SchemeInvestorDataModel.ResponseObject globalSchemeInvestorData) {
        this.globalSchemeInvestorData = globalSchemeInvestorData;
    }
    /**
     * Static, so every OFAApplication object sees the same value even though access goes through
     * instance methods.
     */
    public static SchemeInvestorDataModel.ResponseObject globalSchemeInvestorData;


    public InvestorDetailDataResponse getInvestmentSchemeInvestorData() {
        return investmentSchemeInvestorData;
    }

    public void setInvestmentSchemeInvestorData(InvestorDetailDataResponse investmentSchemeInvestorData) {
        this.investmentSchemeInvestorData = investmentSchemeInvestorData;
    }

    /**
     * Static like globalSchemeInvestorData, so the value is shared by every instance.
     */
    public static InvestorDetailDataResponse investmentSchemeInvestorData;

    public List<CompanyNameResponse.ResponseListObject> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<CompanyNameResponse.ResponseListObject> companyList) {
        this.companyList = companyList;
    }

    /**
     * Starts as an empty list, so getCompanyList returns a non-null list until a caller sets null.
     */
    private List<CompanyNameResponse.ResponseListObject> companyList=new ArrayList<>();
    Cipher dcipher;
    /**
     * Holds the key spec built at the end of generateKey; getDcipher initialises with it.
     */
    SecretKey keySecret;
    /**
     * Builds a fresh decrypt cipher on every call from keySecret, so callers never share decrypt
     * state. This depends on generateKey having completed in onCreate.
     */
    public Cipher getDcipher() throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException {
        dcipher  = Cipher.getInstance("AES");
        dcipher.init(Cipher.DECRYPT_MODE, keySecret);
        return dcipher;
    }

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Returns the single encrypt cipher built once in generateKey, so every caller gets the same
     * Cipher object. The method declares checked exceptions but throws none itself.
     */
    public Cipher getEcipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        return ecipher;
    }

    Cipher ecipher;

    private TermsAndConditionResponse termsAndConditionResponse;
    private String maintenanceReasonCode;

    public String getMaintenanceReasonCode() {
        return maintenanceReasonCode;
    }

    public void setMaintenanceReasonCode(String maintenanceReasonCode) {
        this.maintenanceReasonCode = maintenanceReasonCode;
    }

    /**
     * After onCreate this returns the application object itself. The lazy branch only runs if it
     * is called before onCreate.
     */
    public static OFAApplication getInstance() {
        if (ofaApplication == null) {
            ofaApplication = new OFAApplication();
        }
        return ofaApplication;
    }
    /**
     * pref and editor stay null until getAppVersion or setAppVersion assigns them. putBoolean and
     * getBoolean depend on one of those having run first.
     */
    SharedPreferences pref;
    public boolean isAppBackground = false;
    SharedPreferences.Editor editor;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Raw bytes of the AES key, set by generateKey from the stored value or from a newly generated
     * key.
     */
    private byte[] key;

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }

    /**
     * Creates the manager lazily from the static context and caches it, so later calls return the
     * same object.
     */
    public LocalBroadcastManager getBroadcastManager(){
        if (mLocalBroadcastManager == null) {
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        }
        return mLocalBroadcastManager;
    }


    /**
     * Starts as an empty string, but onCreate overwrites it with the stored "emailId", which can
     * be null.
     */
    private String strEmailId = "";

    /**
     * context and ofaApplication are set first so that generateKey and the restore block reach
     * this same instance through getInstance. A failure in generateKey is caught and logged, so
     * startup continues without ciphers.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ofaApplication = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initDatabase();
        try {
            generateKey();
        }catch (Exception e){
            e.printStackTrace();
        }
        Constant.RESOLUTIONTYPE = getResolution();

        try {
            // userId is a primitive int, so a missing stored value unboxes null and throws
            // NullPointerException. The catch below then swallows it, userId stays -1, and none of
            // the later fields are restored.
            userId = ((Integer) OfaSharedPreferences.getObject("userId"));
            partyId = ((Integer) OfaSharedPreferences.getObject("partyId"));
            contactId = ((Integer) OfaSharedPreferences.getObject("contactId"));
            strUserName = ((String) OfaSharedPreferences.getObject("username"));
            // getInstance returns this here, because ofaApplication was assigned above, so these
            // calls rewrite the fields just read.
            getInstance().setUserId(userId);
            getInstance().setPartyId(partyId);
            getInstance().setContactId(contactId);
            getInstance().setStrUserName(strUserName);
            // The setter also copies the first terms value into the "baseurl" preference.
            getInstance().setTermsAndConditionResponse(((TermsAndConditionResponse) OfaSharedPreferences.getObject("termsandcondition")));
            getInstance().setStrEmailId(((String) OfaSharedPreferences.getObject("emailId")));
            getInstance().setPIN(((String) OfaSharedPreferences.getObject("pin")));

        }catch (Exception e){e.printStackTrace();}
        // userId is still -1 when nothing was stored or the restore failed, so analytics start
        // only for a restored user.
        if (userId!=-1)
            initAnalytics();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only asks the runtime for a collection; it does not force one.
        System.gc();

    }


    private void initDatabase() {
    }

    // Reuses the stored AES key, or creates and stores a new one on first run.
    private void generateKey() throws Exception {
        SecretKeySpec skeySpec;
        // The stored object is read twice and cast to byte[], so a stored value of another type
        // throws ClassCastException, which onCreate catches.
        if (OfaSharedPreferences.getObject("Key")!= null){
            getInstance().setKey(((byte[]) OfaSharedPreferences.getObject("Key")));
            skeySpec = new SecretKeySpec(getInstance().getKey(), "AES");
        }else {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            SecureRandom sr = new SecureRandom();
            // A 128-bit key, so getEncoded returns 16 bytes.
            kgen.init(128, sr);
            SecretKey skey = kgen.generateKey();
            // The key is stored before use, so the next launch takes the first branch and keeps
            // the same key.
            OfaSharedPreferences.putObject("Key",skey.getEncoded());
            skeySpec = new SecretKeySpec(skey.getEncoded(), "AES");
            AppLog.i("Key::" + skey.getEncoded());
            getInstance().setKey(skey.getEncoded());
        }
        // The transformation "AES" leaves mode and padding to the provider default. The encrypt
        // cipher is built once here and keySecret keeps the spec for getDcipher.
        ecipher = Cipher.getInstance("AES");
        ecipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        keySecret = skeySpec;

    }

    /**
     * Records the start time and builds a session id from ANDROID_ID plus the current millis. For
     * example, id "a1b2" at 1000 ms gives "a1b2_1000". Only the user id and device id in
     * headerProps reach LogCollectionSDK.build. Any exception is caught and logged, so onCreate
     * always continues.
     */
    public void initAnalytics(){
        try {
            start_time=String.valueOf(System.currentTimeMillis());

            String android_id = Settings.Secure.getString(getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String session_id = android_id+"_"+System.currentTimeMillis();
            // All map keys come from string resources, so renaming a resource value changes the
            // keys sent.
            analyticsInitProps= new HashMap<>();
            analyticsInitProps.put(getContext().getResources().getString(R.string.batchSize),"20");
            analyticsInitProps.put(getContext().getResources().getString(R.string.biz_id), getContext().getResources().getString(R.string.biz_id_detail));
            analyticsInitProps.put(getContext().getResources().getString(R.string.app_id), getContext().getResources().getString(R.string.app_id_detail));
            analyticsInitProps.put(getContext().getResources().getString(R.string.user_id), userId+"");
            analyticsInitProps.put(getContext().getResources().getString(R.string.session_id), session_id+"");
            analyticsInitProps.put(getContext().getResources().getString(R.string.app_version), Utils.getVersionName(context));
            analyticsInitProps.put(getContext().getResources().getString(R.string.os), "android");
            analyticsInitProps.put(getContext().getResources().getString(R.string.screen_size), Utils.getScreenSize(context)+"");
            analyticsInitProps.put(getContext().getResources().getString(R.string.screen_resolution), Utils.getScreenResolution(context)+"");
            HashMap<String, String> headerProps = new HashMap<>();
            headerProps.put(getContext().getResources().getString(R.string.user_id), userId+"");
            headerProps.put(getContext().getResources().getString(R.string.device_id), android_id+"");
            LogCollectionSDK.build(context, headerProps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    Map<String, String> analyticsInitProps;
    /**
     * Copies the stored list into a new ArrayList, so callers can change the result without
     * touching the stored list. A null or empty stored list gives an empty list.
     */
    public ArrayList<SchemeResponseListObject> getSchemeList(int mainTabPos) {
        ArrayList<SchemeResponseListObject> temp = new ArrayList<>();
        if (list!=null && list.size()>0){
            for (SchemeResponseListObject responseListObject: list){
                temp.add(responseListObject);

            }

        }
        return temp;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up in
     * getSchemeList copies.
     */
    public void setSchemeList(ArrayList<SchemeResponseListObject> list) {
        this.list = list;
    }

    private ArrayList<SchemeResponseListObject> list = new ArrayList<>();


    public void setSchemeResponseListObjects(List<SchemeResponseListObject> schemeResponseListObjects) {
        this.schemeResponseListObjects = schemeResponseListObjects;
    }

    private List<SchemeResponseListObject> schemeResponseListObjects=new ArrayList<>();

    public HashMap<String, String> getCompanymap() {
        return companymap;
    }

    public void setCompanymap(HashMap<String, String> companymap) {
        this.companymap = companymap;
    }

    /**
     * Starts empty; the setter replaces the whole map reference.
     */
    private HashMap<String,String> companymap= new HashMap<String ,String>();

    private List<InboxResponseListObject> notificationData = new ArrayList<>();

    public int getUnreadNotificaitonCount() {
        return unreadNotificaitonCount;
    }

    public void setUnreadNotificaitonCount(int unreadNotificaitonCount) {
        this.unreadNotificaitonCount = unreadNotificaitonCount;
    }

    /**
     * Starts at 0 and changes only through setUnreadNotificaitonCount.
     */
    private int unreadNotificaitonCount = 0;

    public List<InboxResponseListObject> getNotificationData() {
        return notificationData;
    }

    public void setNotificationData(List<InboxResponseListObject> notificationData) {
        this.notificationData = notificationData;
    }

    public PortFolioResponse getPortFolioResponse() {
        return portFolioResponse;
    }


    public void setPortFolioResponse(PortFolioResponse portFolioResponse) {
        this.portFolioResponse = portFolioResponse;
    }

    /**
     * Null until a response is set, so callers must check before use.
     */
    private PortFolioResponse portFolioResponse = null;


    public ActionableActNowResponse getActNowResponse() {
        return actNowResponse;
    }


    /**
     * Null until setActNowResponse runs.
     */
    private ActionableActNowResponse actNowResponse=null;


    private HashMap<Integer,String> memberNameHashMap = new HashMap<>();

    public HashMap<Integer, String> getMemberNameHashMap() {
        return memberNameHashMap;
    }

    public void setMemberNameHashMap(HashMap<Integer, String> memberNameHashMap) {
        this.memberNameHashMap = memberNameHashMap;
    }

    public String getStrToken() {
        return strToken;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    /**
     * Maps both null and 0 to 0L, so a value that was never set reads as 0L and callers unboxing
     * to long cannot hit a NullPointerException.
     */
    public Long getLastSyncDateTime_date() {

        if (lastSyncDateTime_date != null && lastSyncDateTime_date !=0)
            return lastSyncDateTime_date;
        else return 0L;

    }

    public void setLastSyncDateTime_date(Long lastSyncDateTime_date) {
        this.lastSyncDateTime_date = lastSyncDateTime_date;
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

    public String getLastRecalDateTime() {
        return lastRecalDateTime;
    }

    public void setLastRecalDateTime(String lastRecalDateTime) {
        this.lastRecalDateTime = lastRecalDateTime;
    }

    public String getStrPanNumber() {
        return strPanNumber;
    }

    /**
     * Restored in onCreate from the "pin" preference; public, so it can also be written directly.
     */
    public String PIN;

    public String getPIN() {
        return PIN;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public void setStrPanNumber(String strPanNumber) {
        this.strPanNumber = strPanNumber;
    }

    public String getStrPhoneNumber() {
        return strPhoneNumber;
    }

    public void setStrPhoneNumber(String strPhoneNumber) {
        this.strPhoneNumber = strPhoneNumber;
    }

    /**
     * Trims surrounding whitespace, so "  abc  " becomes "abc". Null is returned unchanged.
     */
    public String getStrUserName() {
        if (strUserName != null)
            return strUserName.trim();
        else
            return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public String getStrEmailId() {
        return strEmailId;
    }

    public void setStrEmailId(String strEmailId) {
        this.strEmailId = strEmailId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public int getFactsheetInvestmentSetting() {
        return factsheetInvestmentSetting;
    }

    public void setFactsheetInvestmentSetting(int factsheetInvestmentSetting) {
        this.factsheetInvestmentSetting = factsheetInvestmentSetting;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    /**
     * Boxes the primitive userId, so this never returns null and returns -1 when no user was
     * restored.
     */
    public Integer getUserId_2() {
        return userId;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPartyId() {
        return partyId;
    }

    public void setPartyId(Integer partyId) {
        this.partyId = partyId;
    }

    /**
     * -1 marks "no user"; onCreate checks this value before starting analytics.
     */
    private int userId = -1;

    public int getFactSheetSchemSetting() {
        return factSheetSchemSetting;
    }

    public void setFactSheetSchemSetting(int factSheetSchemSetting) {
        this.factSheetSchemSetting = factSheetSchemSetting;
    }

    public int factSheetSchemSetting;

    public void setActNowResponse(ActionableActNowResponse actNowResponse) {
        this.actNowResponse = actNowResponse;
    }

    public TermsAndConditionResponse getTermsAndConditionResponse() {
        return termsAndConditionResponse;
    }

    /**
     * Stores the response, then copies the value of the first list item into the "baseurl"
     * preference. If that list is null or empty, the exception is logged, the field stays set, and
     * "baseurl" keeps its old value.
     */
    public void setTermsAndConditionResponse(TermsAndConditionResponse termsAndConditionResponse) {
        this.termsAndConditionResponse = termsAndConditionResponse;
        if (termsAndConditionResponse != null)
            try {
                String url =termsAndConditionResponse.getResponseListObject().get(0).getValue();
                OfaSharedPreferences.putObject("baseurl",url);
            }catch (Exception e){
                e.printStackTrace();
            }

    }

    /**
     * Also assigns pref and editor as a side effect. It returns "" when no version has been
     * stored.
     */
    public String getAppVersion() {
        pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = pref.edit();
        return pref.getString("AppVersion", "");
    }

    /**
     * The context argument is used only for the version name; the preferences themselves come from
     * getContext. apply writes asynchronously.
     */
    public void setAppVersion(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = pref.edit();
        editor.putString("AppVersion", Utils.getVersionName(context));
        editor.apply();
    }

    public boolean isAppBackground() {
        return isAppBackground;
    }

    public void setIsAppBackground(boolean isAppBackground) {
        this.isAppBackground = isAppBackground;
    }

    /**
     * commit writes synchronously. This throws NullPointerException if editor has not yet been
     * created by getAppVersion or setAppVersion.
     */
    public void putBoolean(String KEY,Boolean VALUE){
        editor.putBoolean(KEY, VALUE);
        editor.commit();
    }

    /**
     * Returns false for a key that was never stored; pref must already be assigned.
     */
    public boolean getBoolean(String KEY){
        return pref.getBoolean(KEY, false);
    }

    /**
     * Builds a new HashMap on every call; unlike the LinkedHashMap helpers, its iteration order is
     * not the order of the put calls.
     */
    public HashMap<Integer,String> getSipValues(){

        HashMap<Integer, String> sipFrequency = new HashMap<Integer, String>();
        sipFrequency.put(63003, "Monthly");
        sipFrequency.put(63001, "Daily");
        sipFrequency.put(63002, "Weekly");
        sipFrequency.put(63008, "Fortnightly");
        sipFrequency.put(63004, "Quarterly");
        sipFrequency.put(63005, "Half-Yearly");
        sipFrequency.put(63006, "Yearly");
        sipFrequency.put(63007, "One Time");
        return sipFrequency;
    }

    /**
     * A LinkedHashMap keeps insertion order, so the 0 "-Select-" placeholder comes first in any
     * list built from it.
     */
    public LinkedHashMap<Integer,String> getMaritalStatus(){

        LinkedHashMap<Integer, String> maritalStatus = new LinkedHashMap<>();
        maritalStatus.put(0, "-Select-");
        maritalStatus.put(13001, "Single");
        maritalStatus.put(13002, "Married");
        maritalStatus.put(13003, "Divorced");
        maritalStatus.put(13004, "Widowed");

        return maritalStatus;
    }

    /**
     * Splits the code string on commas or periods, keeps known codes in input order and silently
     * skips unknown ones. "One Time" is appended last whenever the input is non-empty. For
     * example, "D,OM,X" returns Daily, Monthly, One Time and sets sipValue to "63001", "63003",
     * "63007". Null or "" gives two empty arrays.
     */
    public String[] sipFrequency(String sip) {


        ArrayList<String> sipFrequencyText = new ArrayList<String>();
        ArrayList<String> sipArrayKey = new ArrayList<String>();
        List<String> sipFrequencySubstring = new ArrayList<String>();


        if (sip!= null && !sip.equalsIgnoreCase("")) {

            sipFrequencySubstring = Arrays.asList(sip.split("[,.]"));

            for (String item : sipFrequencySubstring) {

                if (item.equalsIgnoreCase("D")) {
                    //(D:Daily,W:Weekly,OW:Once a Week,OM:Monthly,Q:Quarterly,H:Half Yearly,TM:Twice a Month,Y:yearly
                    sipFrequencyText.add("Daily");
                    sipArrayKey.add("" + 63001);
                } else if (item.equalsIgnoreCase("W")) {
                    sipArrayKey.add("" + 63002);
                    sipFrequencyText.add("Weekly");
                } else if (item.equalsIgnoreCase("OM")) {
                    sipArrayKey.add("" + 63003);
                    sipFrequencyText.add("Monthly");
                } else if (item.equalsIgnoreCase("Q")) {
                    sipArrayKey.add("" + 63004);
                    sipFrequencyText.add("Quarterly");
                } else if (item.equalsIgnoreCase("H")) {
                    sipArrayKey.add("" + 63005);
                    sipFrequencyText.add("Half-Yearly");
                } else if (item.equalsIgnoreCase("Y")) {
                    sipArrayKey.add("" + 63006);
                    sipFrequencyText.add("Yearly");
                } else if (item.equalsIgnoreCase("OW")) {
                    sipArrayKey.add("" + 63011);
                    sipFrequencyText.add("Once a Week");
                } else if (item.equalsIgnoreCase("TM")) {
                    sipArrayKey.add("" + 63012);
                    sipFrequencyText.add("Twice a Month");
                }

            }
            // Appended after the loop, so One Time is always the last option and its key is always
            // the last key.
            sipFrequencyText.add("One Time");
            sipArrayKey.add("" + 63007);
        }

        // Overwrites the public sipValue on every call, so it stays index-aligned with the
        // returned labels only until the next call.
        sipValue = new String[sipArrayKey.size()];
        sipValue = sipArrayKey.toArray(sipValue);

        String[] sipFrequencyArray = new String[sipFrequencyText.size()];
        return sipFrequencyText.toArray(sipFrequencyArray);
    }

    /**
     * Works like sipFrequency, except ONE TIME is placed first and the labels are uppercase
     * whatever the input case. For example, "monthly,ANNUALLY" returns ONE TIME, MONTHLY, ANNUALLY
     * and sets sipValueBSE to "23042004", "23042001", "23042003". Null or "" gives empty arrays.
     */
    public String[] sipFrequencyBSE(String sip) {


        ArrayList<String> sipFrequencyText = new ArrayList<String>();
        ArrayList<String> sipArrayKey = new ArrayList<String>();
        List<String> sipFrequencySubstring = new ArrayList<String>();


        if (sip!= null && !sip.equalsIgnoreCase("")) {

            // The hyphen in SEMI-ANNUALLY is not a separator, so that code stays whole after the
            // split.
            sipFrequencySubstring = Arrays.asList(sip.split("[,.]"));
             sipArrayKey.add("" + 23042004);
             sipFrequencyText.add("ONE TIME");
            for (String item : sipFrequencySubstring) {

                if (item.equalsIgnoreCase("MONTHLY")) {
                    sipFrequencyText.add("MONTHLY");
                    sipArrayKey.add("" + 23042001);
                } else if (item.equalsIgnoreCase("QUARTERLY")) {
                    sipArrayKey.add("" + 23042002);
                    sipFrequencyText.add("QUARTERLY");
                } else if (item.equalsIgnoreCase("SEMI-ANNUALLY")) {
                    sipArrayKey.add("" + 23042005);
                    sipFrequencyText.add("SEMI-ANNUALLY");
                } else if (item.equalsIgnoreCase("ANNUALLY")) {
                    sipArrayKey.add("" + 23042003);
                    sipFrequencyText.add("ANNUALLY");
                }

            }
        }
        // Overwrites the public sipValueBSE on every call, keeping it index-aligned with the
        // returned labels.
        sipValueBSE = new String[sipArrayKey.size()];
        sipValueBSE = sipArrayKey.toArray(sipValueBSE);

        String[] sipFrequencyArray = new String[sipFrequencyText.size()];
        return sipFrequencyText.toArray(sipFrequencyArray);
    }

    /**
     * Takes a window of 30 consecutive dates starting 15 days from today and returns, as
     * dd/MM/yyyy, those whose day of month matches any listed day. Results come in date order, and
     * a repeated day in the input repeats its date. If the window starts on the 16th of a 31-day
     * month, input "5,20" yields the 20th of that month, then the 5th of the next.
     */
    public String[] sipDates(String sipDatesString) {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 15);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        List<String> sipDatesKeysValue = new ArrayList<>();
        List<String> dateDueList = new ArrayList<>();
        List<String> dateDueListOnly = new ArrayList<>();
        // The split runs outside any try, so a null argument throws NullPointerException to the
        // caller.
        List<String> sipDatesSubstring = Arrays.asList(sipDatesString.split("[,.]"));

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 15);
        try {

            for (int i = 0; i < 30; i++) {

                dateDueList.add(sdf.format(cal.getTime()));
                cal.add(Calendar.DAY_OF_MONTH, 1);
                // Takes the two-digit day from the formatted date, so "07/..." compares as 7 and
                // matches input "7" or "07".
                dateDueListOnly.add(dateDueList.get(i).substring(0, 2));
            }

            for (int i = 0; i < 30; i++) {

                for (int j = 0; j < sipDatesSubstring.size(); j++) {
                    try {
                        String sipDateTempValue = sipDatesSubstring.get(j);
                        if (sipDateTempValue != "") {
                            // A non-numeric entry such as " 5" with a space makes Integer.valueOf
                            // throw; the inner catch logs it and moves on to the next entry.
                            Integer val1 = Integer.valueOf(dateDueListOnly.get(i));
                            Integer val2 = Integer.valueOf(sipDateTempValue);
                            // Days 1 to 31 fall within the range Integer.valueOf caches, so equal
                            // values here share one object and == matches them.
                            if (val1 == val2) {
                                sipDatesKeysValue.add(dateDueList.get(i));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String[] sipDate = new String[sipDatesKeysValue.size()];
        for (int i = 0; i < sipDatesKeysValue.size(); i++) {
            sipDate[i] = sipDatesKeysValue.get(i);
        }
        return sipDate;
    }


    /**
     * Holds a single empty string until the first sipFrequency or sipFrequencyBSE call replaces
     * it.
     */
    public String[] sipValue = {""};
    public String[] sipValueBSE = {""};


    public String getStrArn() {
        return strArn;
    }

    public void setStrArn(String strArn) {
        this.strArn = strArn;
    }

    public String getNameWithSalutation() {
        return nameWithSalutation;
    }

    public void setNameWithSalutation(String nameWithSalutation) {
        this.nameWithSalutation = nameWithSalutation;
    }

    public String nameWithSalutation;

    public String getStrEuinNo() {
        return strEuinNo;
    }

    public void setStrEuinNo(String strEuinNo) {
        this.strEuinNo = strEuinNo;
    }

    public List<String> getDefaultEngin() {
        return defaultEngin;
    }

    public void setDefaultEngin(List<String> defaultEngin) {
        this.defaultEngin = defaultEngin;
    }

    List<String> defaultEngin;

    public List<String> getAllowedPlatformEngin() {
        return allowedPlatformEngin;
    }

    public void setAllowedPlatformEngin(List<String> allowedPlatformEngin) {
        this.allowedPlatformEngin = allowedPlatformEngin;
    }

    List<String> allowedPlatformEngin;

    public List<String> getAllowedTxnAccess() {
        return allowedTxnAccess;
    }

    public void setAllowedTxnAccess(List<String> allowedTxnAccess) {
        this.allowedTxnAccess = allowedTxnAccess;
    }

    List<String> allowedTxnAccess;

    public String getAllowedRoleId() {
        return allowedRoleId;
    }

    public void setAllowedRoleId(String allowedRoleId) {
        this.allowedRoleId = allowedRoleId;
    }

    String allowedRoleId;

    public String getClientDefaultEngin() {
        return clientDefaultEngin;
    }

    public void setClientDefaultEngin(String clientDefaultEngin) {
        this.clientDefaultEngin = clientDefaultEngin;
    }

    String clientDefaultEngin;

    public List<String> getClientAllowedPlatformEngin() {
        return clientAllowedPlatformEngin;
    }

    public void setClientAllowedPlatformEngin(List<String> clientAllowedPlatformEngin) {
        this.clientAllowedPlatformEngin = clientAllowedPlatformEngin;
    }

    List<String> clientAllowedPlatformEngin;

    public List<String> getClientAllowedTxnAccess() {
        return clientAllowedTxnAccess;
    }

    public void setClientAllowedTxnAccess(List<String> clientAllowedTxnAccess) {
        this.clientAllowedTxnAccess = clientAllowedTxnAccess;
    }

    List<String> clientAllowedTxnAccess;


    /**
     * Insertion order is kept, so E-Mandate is listed first.
     */
    public LinkedHashMap<Integer, String> getMandateType() {

        LinkedHashMap<Integer, String> mandateTypes = new LinkedHashMap<>();
        mandateTypes.put(1001,"E-Mandate");
        mandateTypes.put(1002,"XSIP Mandate");
        return mandateTypes;
    }

    /**
     * Key 1001 maps to a different label here than in getMandateType, so a key only has meaning
     * together with the map it came from.
     */
    public LinkedHashMap<Integer, String> getMandateTypeXSIP() {

        LinkedHashMap<Integer, String> mandateTypes = new LinkedHashMap<>();
        mandateTypes.put(1001,"XSIP Mandate");
        return mandateTypes;
    }

    /**
     * Insertion order puts "Select" first, as the default choice.
     */
    public LinkedHashMap<Integer, String> createNewMandate() {

        LinkedHashMap<Integer, String> mandateTypes = new LinkedHashMap<>();
        mandateTypes.put(1001,"Select");
        mandateTypes.put(1002,"Create New Mandate");
        return mandateTypes;
    }
    /**
     * MultiDex.install runs after super.attachBaseContext and before onCreate, so classes in
     * secondary dex files can be loaded during onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    public String getNotificationTokenId() {
        return notificationTokenId;
    }

    /**
     * Fetches the token asynchronously, so getNotificationTokenId returns "" until the listener
     * succeeds. On failure the warning is logged and the old value is kept.
     */
    public void setNotificationTokenId() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()){
                    Log.w("FireBaseInstanceId","getInstanceId failed",task.getException());
                    return;
                }
                notificationTokenId=task.getResult().getToken();
                System.out.println("Notification Id :- "+notificationTokenId);
            }
        });
    }

    public String notificationTokenId="";
    /**
     * Set to the current millis as a string each time initAnalytics runs.
     */
    static String start_time = "";
    public static String notificationVariable = "";
}
