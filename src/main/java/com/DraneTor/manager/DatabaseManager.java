/*
 * Caches server responses for an Android app in one local SQLite database, storing most of them as
 * Java-serialized objects in BLOB columns. A single lazily created instance from getInstance opens
 * the database once and keeps the handle in a shared field. Most getters read that field directly,
 * while most writers first refresh it with getWritableDatabase. Most tables hold one snapshot: the
 * insert method deletes every row and writes one serialized object, and the matching getter reads
 * the last row back through byteToObj, returning null when the table is empty or anything fails.
 * Keyed tables such as schemelist, inbox, actnow, actlater, goal, goal_map and chatdetail keep one
 * row per item, with lookup and flag columns beside the blob or, for chatdetail, plain columns
 * only.
 */
package com.DraneTor.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.widget.Toast;

import com.DraneTor.callback.AmcListResponse;
import com.DraneTor.model.request.ActLater;
import com.DraneTor.model.request.GoalDb;
import com.DraneTor.model.request.GoalDbMap;
import com.DraneTor.model.request.IINResponseModel;
import com.DraneTor.model.response.AMCResponse;
import com.DraneTor.model.response.APINotForSIP.SipStpResponse;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.model.response.ActionableResponseListObject;
import com.DraneTor.model.response.AmcListBSEResponse;
import com.DraneTor.model.response.AssetTransListRes;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.AssetsListResponseZeroFolio;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.ClientIINResponse;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.model.response.DBActNowDetail;
import com.DraneTor.model.response.DBGetChatDetail;
import com.DraneTor.model.response.DBInboxDetail;
import com.DraneTor.model.response.GoalFolioResponse;
import com.DraneTor.model.response.GoalResponse;
import com.DraneTor.model.response.InboxResponseListObject;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.model.response.KnowledgeBoxRes;
import com.DraneTor.model.response.LiabilityRes;
import com.DraneTor.model.response.MFCornerDetail;
import com.DraneTor.model.response.OFARecommendationList;
import com.DraneTor.model.response.PartnerInfoResponse;
import com.DraneTor.model.response.PartnerTransactionListResponse;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.model.response.PortfolioResponseFragment;
import com.DraneTor.model.response.ProfileResponse;
import com.DraneTor.model.response.SchemeResponseListObject;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.model.response.TrxnStatusResponse;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Sorting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Response;

/**
 * The constructor is private, and the shared database handle is set by getInstance when it calls
 * openDatabase. Code elsewhere should therefore take the instance from getInstance rather than
 * build another helper; otherwise the getters that read the database field would see null.
 */
@SuppressWarnings("ALL")
public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * File name handed to SQLiteOpenHelper, which places it in the app's private database
     * directory and creates it on first open.
     */
    private static final String DATABASE_NAME = "ofa.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open. Lowering it
     * below the version already on a device makes opening fail, because onDowngrade is not
     * overridden and the default implementation throws.
     */
    private static final int DATABASE_VERSION = 10;
    /**
     * Process-wide singleton; it is created and opened only inside the synchronized getInstance,
     * so two threads asking at once still get the same object.
     */
    private static DatabaseManager instance = null;
    private static Cipher cipher;
    /**
     * Holds the application context passed down by getInstance; among the methods shown, only
     * showToast reads it.
     */
    Context mContext;
    /**
     * Shared handle used by most getters and the Check* helpers without reopening; most writers
     * reassign it from getWritableDatabase before use, and that call returns the same open
     * connection while it stays open.
     */
    private SQLiteDatabase database;

    /**
     * A null CursorFactory means the default cursor implementation is used for every query.
     */
    private DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Uses the application context so the cached singleton does not keep a reference to whichever
     * Activity or Service called first. Opening the database here, rather than lazily in each
     * getter, is what makes the database field non-null for the many getters that use it directly.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context.getApplicationContext());
            instance.openDatabase();
        }
        return instance;
    }


    /**
     * On the first call getWritableDatabase creates or upgrades the file, running onConfigure and
     * then onCreate or onUpgrade. Later calls return the already open handle, so calling this
     * again is cheap.
     */
    public void openDatabase() {
        database = this.getWritableDatabase();
    }

    /**
     * Every statement uses IF NOT EXISTS, so the same method serves both onCreate and onUpgrade.
     * On upgrade it only adds tables missing from the older file; an existing table keeps its old
     * columns, so adding a column to a table here does not reach devices that already have that
     * table.
     */
    private void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS rm_master (" +
                "rmresponse BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS portfolio_master (" +
                "portfolioresponse BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS profile (" +
                "profile_response BLOB " +
                ")");
        // Rows are keyed by the pair contactAssetId and partyId. contactAssetId is declared TEXT
        // although written from an int, so a value of 5 is stored as the text '5' and still
        // matches the quoted literal used in the queries below.
        db.execSQL("CREATE TABLE IF NOT EXISTS assetlist (" +
                "partyId INTEGER, " +
                "contactAssetId TEXT, " +
                "assetlist_response BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS iin (" +
                "iinresponse BLOB " +
                ")");
        // One row per scheme. The three INTEGER columns exist only so getSchemeList and
        // deleteSchemeData can filter without deserializing; the whole object lives in
        // schemeresponse.
        db.execSQL("CREATE TABLE IF NOT EXISTS schemelist (" +
                "scheme_buid INTEGER, " +
                "scheme_amcid INTEGER, " +
                "scheme_productid INTEGER, " +
                "schemeresponse BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS asset_trans (" +
                "partyAssetId INTEGER, " +
                "contactId TEXT, " +
                "assettrans_response BLOB " +
                ")");

        // Chat messages are stored as plain columns rather than a blob. ID is the local
        // autoincrement key used by updates and by deleteAskMe for customer messages, and rows
        // whose notificationCommentID is 0 are the ones getChatDetailPending returns.
        db.execSQL("CREATE TABLE IF NOT EXISTS chatdetail (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "queryId INTEGER, " +
                "message TEXT," +
                "owner INTEGER, " +
                "time datetime, " +
                "photo TEXT, " +
                "notificationCommentID INTEGER " +
                "  )");
        db.execSQL("CREATE TABLE IF NOT EXISTS mf_master (" +
                "mfcornerlist BLOB " +
                ")");

        // Unlike mf_master this table keeps several rows, one per productId, each replaced on its
        // own by insertMFCornerDetailData.
        db.execSQL("CREATE TABLE IF NOT EXISTS mfdetail_master (" +
                "mfcornerdetails BLOB," +
                "productId TEXT)");

        // readFlag and deleteFlag hold the strings "true" and "false" written by this class, and
        // every query compares against those exact strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS inbox (" +
                "notifyQueueId INTEGER, " +
                "notifyPartyId INTEGER, " +
                "readFlag TEXT, " +
                "deleteFlag TEXT, " +
                "inbox_response BLOB " +
                ")");


        // deleteFlag is TEXT but written from a Java boolean, which SQLite stores as 0 or 1 and
        // the TEXT affinity turns into '0' or '1'; getActNowDetail filters on deleteFlag=0.
        db.execSQL("CREATE TABLE IF NOT EXISTS actnow (" +
                "trxnRegisterId INTEGER, " +
                "deleteFlag TEXT, " +
                "actnow_response BLOB " +
                ")");

        // fav_flag is set to "0" for every row on insert and changed only by updateKnowledgeBox.
        db.execSQL("CREATE TABLE IF NOT EXISTS knowledgebox (" +
                "knowledgebox_id INTEGER, " +
                "fav_flag TEXT, " +
                "knowledgebox_response BLOB " +
                ")");

        // actlater_id gives each saved entry its own key, used by deleteTrxnListDataActLater and
        // returned through getActLater; trxnRegisterId is stored beside it but inserts do not
        // check it for duplicates.
        db.execSQL("CREATE TABLE IF NOT EXISTS actlater (" +
                "actlater_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "trxnRegisterId INTEGER, " +
                "actlater_type INTEGER, " +
                "actlater_model BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS asset (" +
                "assetresponse BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS liability (" +
                "liabilityresponse BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS insurance (" +
                "insuranceresponse BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS amctable (" +
                "amcresponse BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS scriptable (" +
                "scripresponse BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS onlinetrxn (" +
                "onlinetrxnresponse BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS onlinetrxn (" +
                "onlinetrxnresponse BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS actlater (" +
                "actlater_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "trxnRegisterId INTEGER, " +
                "actlater_type INTEGER, " +
                "actlater_model BLOB " +
                ")");

        // goal_pk is the local autoincrement key, while goal_id is the server id that
        // insertGoalDataList uses to decide between insert and update.
        db.execSQL("CREATE TABLE IF NOT EXISTS goal (" +
                "goal_pk INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "goal_id INTEGER, " +
                "goal_response BLOB " +
                ")");
        // One row per goal_productId; insertGoalFolioDataList rebuilds the table on every call.
        db.execSQL("CREATE TABLE IF NOT EXISTS goal_map (" +
                "goal_productId INTEGER, " +
                "goal_response BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS table_nominee (" +
                "nominee_response BLOB " +
                ")");
              db.execSQL("CREATE TABLE IF NOT EXISTS amclist (" +
                "amclist_response BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS amclistbse (" +
                "amclistbse_response BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS client_iinlist (" +
                "client_iinlist_response BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS client_ucclist (" +
                "client_ucclist_response BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS partner_transaction (" +
                "transaction_response_partner BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS partner_info (" +
                "partner_info_response BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS partner_transaction_bse (" +
                "transaction_response_partner_bse BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS partner_transaction_bse (" +
                "transaction_response_partner_bse BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS AssetsList (" +
                "AssetsListResponse BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS transactschemelist (" +
        "transactschemelist_response BLOB " +
                ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS sip_dashboard (" +
                "sip_dashboard_response BLOB " +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS portfolio_fragment (" +
                "portfolio_fragment_response BLOB " +
                ")");
        // This table reuses the column name client_ucclist_response, and insertZeroFolioList and
        // getPartnerZerofolioData both refer to it by that name, so the three must change
        // together.
        db.execSQL("CREATE TABLE IF NOT EXISTS Zero_folio (" +
                "client_ucclist_response BLOB " +
                ")");
    }

    /**
     * SQLiteOpenHelper runs this on every open, before onCreate, onUpgrade or onOpen. Foreign key
     * enforcement is a per-connection setting in SQLite, so it has to be switched on here each
     * time rather than once when the file is created.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Called only when the database file does not exist yet; an existing file goes through
     * onUpgrade instead when the version rises.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * For example, a device holding version 9 that opens this code gets oldVersion 9 and
     * newVersion 10. Only portfolio_master, inbox and rm_master are emptied, then createTable adds
     * any tables the old file lacked. Rows in every other table survive with their blobs in
     * whatever serialized form they were written.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("Old version", "" + oldVersion);
        Log.d("newVersion", "" + newVersion);
        db.execSQL("delete from portfolio_master");
        db.execSQL("delete from inbox");
        db.execSQL("delete from rm_master");
        createTable(db);
    }

    /**
     * Snapshot writer: deletes every row, then inserts one serialized response. The two statements
     * are not in a transaction, so if objToByte throws, the delete has already run and the table
     * stays empty until the next successful call.
     */
    public void insertPortFolioData(PortFolioResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from portfolio_master");
            cv = new ContentValues();
            cv.put("portfolioresponse", objToByte(response));
            database.insert("portfolio_master", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same delete-then-insert snapshot as insertPortFolioData; mf_master is also emptied by
     * ClearOfaReccemondationTable but not by ClearTable.
     */
    public void insertMFCornerData(OFARecommendationList data) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from mf_master");
            cv = new ContentValues();
            cv.put("mfcornerlist", objToByte(data));
            database.insert("mf_master", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces only the row for this productID, using a bound argument, so details cached for
     * other products stay. A productID seen for the first time simply finds nothing to delete.
     */
    public void insertMFCornerDetailData(MFCornerDetail data, String productID) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from mfdetail_master where productId=?", new Object[]{productID});
            cv = new ContentValues();
            cv.put("mfcornerdetails", objToByte(data));
            cv.put("productId", productID);
            database.insert("mfdetail_master", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On an empty cursor moveToLast returns false and the getCount check skips the read, so the
     * method returns null. With the delete-then-insert writer there is normally a single row, and
     * that row is the one deserialized.
     */
    public PortFolioResponse getPortfolioData() {
        PortFolioResponse obj = null;
        Cursor cursor = null;
        try {
            cursor = database.query("portfolio_master", new String[]{"*"}, null, null, null, null, null);
            cursor.moveToLast();
            if (cursor.getCount() > 0) {
                obj = (PortFolioResponse) byteToObj(cursor
                        .getBlob(cursor
                                .getColumnIndex("portfolioresponse")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return obj;
    }

    /**
     * Returns the cached recommendation list, or null when mf_master is empty or the blob cannot
     * be deserialized.
     */
    public OFARecommendationList getMFCornerData() {
        OFARecommendationList obj = null;
        Cursor cursor = null;
        try {
            cursor = database.query("mf_master", new String[]{"*"}, null, null, null, null, null);
            cursor.moveToLast();
            if (cursor.getCount() > 0) {
                obj = (OFARecommendationList) byteToObj(cursor
                        .getBlob(cursor
                                .getColumnIndex("mfcornerlist")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return obj;
    }

    /**
     * Looks up the cached detail for one productID with a bound argument; null means nothing is
     * cached for that id.
     */
    public MFCornerDetail getMFCornerDetailData(String productID) {
        MFCornerDetail obj = null;
        Cursor cursor = null;
        try {
            String rawQuery = "select * from mfdetail_master where productId=?";
            cursor = database.rawQuery(rawQuery, new String[]{productID}, null);
            cursor.moveToLast();
            if (cursor.getCount() > 0) {
                obj = (MFCornerDetail) byteToObj(cursor
                        .getBlob(cursor
                                .getColumnIndex("mfcornerdetails")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return obj;
    }

    /**
     * Keeps a single cached object in rm_master, replacing any previous one; onUpgrade and
     * ClearTable both empty this table.
     */
    public void insertRmData(ARNListResponse.ResponseListObject response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from rm_master");
            cv = new ContentValues();
            cv.put("rmresponse", objToByte(response));
            database.insert("rm_master", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Snapshot writer for onlinetrxn: any earlier status object is removed before the new one is
     * written.
     */
    public void insertOnlineTrxnData(
            TrxnStatusResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from onlinetrxn");
            cv = new ContentValues();
            cv.put("onlinetrxnresponse", objToByte(response));
            database.insert("onlinetrxn", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the row count before moving, and skips deserializing a null blob, so an empty table
     * or a row without data gives null rather than an exception.
     */
    public TrxnStatusResponse getTrxnData() {
        TrxnStatusResponse obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            cursor = database.query("onlinetrxn", new String[]{"*"}, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToLast();
                    b = cursor.getBlob(cursor.getColumnIndex("onlinetrxnresponse"));
                    if (b != null) {
                        obj = (TrxnStatusResponse) byteToObj(b);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }

    /**
     * Reads the single rm_master snapshot using the same count and null-blob guards as
     * getTrxnData.
     */
    public ARNListResponse.ResponseListObject getRmData() {
        ARNListResponse.ResponseListObject obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            cursor = database.query("rm_master", new String[]{"*"}, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToLast();
                    b = cursor.getBlob(cursor.getColumnIndex("rmresponse"));
                    if (b != null) {
                        obj = (ARNListResponse.ResponseListObject) byteToObj(b);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }

    /**
     * Replaces the cached profile; ClearTable empties this table, but onUpgrade does not.
     */
    public void insertProfileData(ProfileResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from profile");
            cv = new ContentValues();
            cv.put("profile_response", objToByte(response));
            database.insert("profile", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last stored profile, or null when none is cached or deserialization fails.
     */
    public ProfileResponse getProfileData() {
        ProfileResponse obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            cursor = database.query("profile", new String[]{"*"}, null, null, null, null, null);
            if (cursor.getCount() > 0) {

                cursor.moveToLast();
                b = cursor.getBlob(cursor.getColumnIndex("profile_response"));
                if (b != null) {
                    obj = (ProfileResponse) byteToObj(b);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }


    /**
     * Only response.body() is serialized; the HTTP status code, headers and error body of the
     * Retrofit Response are not kept. A null response makes response.body() throw after the delete
     * has run, and the catch leaves the table empty.
     */
    public void insertSIPDashboardData(Response<SipStpResponse> response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from sip_dashboard");
            cv = new ContentValues();
            cv.put("sip_dashboard_response", objToByte(response.body()));
            database.insert("sip_dashboard", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds a Retrofit Response around the cached body so callers can use the same type as a
     * network result.
     */
    public Response<SipStpResponse> getSIPDashboardData() {
        Response<SipStpResponse> obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            cursor = database.query("sip_dashboard", new String[]{"*"}, null, null, null, null, null);
            if (cursor.getCount() > 0) {

                cursor.moveToLast();
                b = cursor.getBlob(cursor.getColumnIndex("sip_dashboard_response"));
                if (b != null) {
                    // Response.success wraps the body in a synthetic 200 OK response, so a caller
                    // checking isSuccessful on cached data always sees true, whatever the original
                    // call returned.
                    obj = Response.success((SipStpResponse) byteToObj(b));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }


    /**
     * Shows the integer user_version of the open database, for example "10" after onCreate or
     * onUpgrade has run at DATABASE_VERSION 10. Toast needs a thread with a Looper, normally the
     * main thread.
     */
    public void showToast() {
        Toast.makeText(mContext, "" + database.getVersion(), Toast.LENGTH_SHORT).show();
    }


    /**
     * Appends one row per scheme and deletes nothing first, so calling it twice with the same list
     * doubles the rows; deleteSchemeData or ClearTable are the ways to remove them. Wrapping the
     * loop in a single transaction commits all rows together instead of once per insert.
     */
    public void insertSchemeListData(List<SchemeResponseListObject> response) {
        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            for (SchemeResponseListObject schemeobj : response) {
                cv = new ContentValues();
                cv.put("scheme_buid", schemeobj.getBuId());
                cv.put("scheme_amcid", schemeobj.getAmcId());
                cv.put("scheme_productid", schemeobj.getProductId());
                cv.put("schemeresponse", objToByte(schemeobj));
                database.insert("schemelist", null, cv);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row whose scheme_productid matches each id, duplicates included. The ids are
     * bound as strings, and SQLite's INTEGER affinity on the column converts '123' to 123 for the
     * comparison.
     */
    public void deleteSchemeData(List<String> Ids)
    {
        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            for (String schemeProductId:Ids)
            {
                database.execSQL("delete from schemelist where scheme_productid=?", new Object[]{schemeProductId});
            }

            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike most snapshot writers, the delete and insert run in one transaction, so they commit
     * together.
     */
    public void insertAMCData(AMCResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            database.execSQL("delete from amctable");
            cv = new ContentValues();
            cv.put("amcresponse", objToByte(response));
            database.insert("amctable", null, cv);
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the single cached AMCResponse, or null when the table is empty or the blob is null.
     */
    public AMCResponse getAMCData() {
        AMCResponse obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            cursor = database.query("amctable", new String[]{"*"}, null, null, null, null, null);
            cursor.moveToLast();
            if (cursor.getCount() > 0) {
                b = cursor.getBlob(cursor.getColumnIndex("amcresponse"));
                if (b != null) {
                    obj = (AMCResponse) byteToObj(b);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return obj;
    }

    /**
     * Delete and insert run inside one transaction, as in insertAMCData.
     */
    public void insertScripData(CompanyNameResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            database.execSQL("delete from scriptable");
            cv = new ContentValues();
            cv.put("scripresponse", objToByte(response));
            database.insert("scriptable", null, cv);
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no row-count check: on an empty table moveToLast fails, getBlob throws, the catch
     * prints it and null is returned.
     */
    public CompanyNameResponse getScripData() {
        CompanyNameResponse obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            cursor = database.query("scriptable", new String[]{"*"}, null, null, null, null, null);
            cursor.moveToLast();
            b = cursor.getBlob(cursor.getColumnIndex("scripresponse"));
            obj = (CompanyNameResponse) byteToObj(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }

    /**
     * amcId -1 selects every cached scheme; any other value filters by AMC. For example, 12
     * produces scheme_amcid='12', which the INTEGER column compares as 12. The result is never
     * null, only empty when nothing matches or an error occurs.
     */
    public ArrayList<SchemeResponseListObject> getSchemeList(int amcId) {

        ArrayList<SchemeResponseListObject> alist = new ArrayList<SchemeResponseListObject>();
        Cursor cursor = null;
        byte[] b = null;
        try {

            String rawQuery = "";
            if (amcId == -1) {
                rawQuery = "select * from schemelist";
            } else {
                rawQuery = "select * from schemelist where scheme_amcid='" + amcId + "'";
            }
            cursor = database.rawQuery(rawQuery, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    cursor.moveToFirst();
                    do {
                        b = cursor.getBlob(cursor.getColumnIndex("schemeresponse"));
                        if (b != null) {
                            alist.add((SchemeResponseListObject) byteToObj(b));
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return alist;
    }

    /**
     * Snapshot writer for the iin table, replacing any earlier object.
     */
    public void insertIINData(IINResponseModel response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from iin");
            cv = new ContentValues();
            cv.put("iinresponse", objToByte(response));
            database.insert("iin", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no row-count check; on an empty table getBlob throws and the catch leaves the
     * result null.
     */
    public IINResponseModel getIIN() {
        IINResponseModel obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            cursor = database.query("iin", new String[]{"*"}, null, null, null, null, null);
            cursor.moveToLast();
            b = cursor.getBlob(cursor.getColumnIndex("iinresponse"));
            obj = (IINResponseModel) byteToObj(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }

    /**
     * Gives the highest notificationCommentID stored locally. MAX over an empty table yields NULL,
     * which simpleQueryForLong reads as 0, and values beyond the int range lose their high bits in
     * the cast.
     */
    public int getMaxCommentIdFromChatDetail(){
        database = this.getWritableDatabase();
        long retValue = 0;
        String query = "SELECT MAX(notificationCommentID) FROM chatdetail";
        SQLiteStatement sqLiteStatement = database.compileStatement(query);
        try {
            // There is no catch here, so a query failure reaches the caller; the finally only
            // makes sure the compiled statement is released.
            retValue = sqLiteStatement.simpleQueryForLong();
        } finally {
            sqLiteStatement.close();
        }
        return (int) retValue;
    }

    /**
     * Merges a batch of chat messages inside one transaction. Items with ID 0 have no local row
     * and are inserted unless their notificationCommentID already exists; items with a non-zero ID
     * overwrite that local row.
     */
    public void insertChatDetail(List<DBGetChatDetail> data) {
        try {
            database = this.getWritableDatabase();
            // One ContentValues is reused for every item; this works because both branches put the
            // same six keys, overwriting the previous item's values each time.
            ContentValues cv = new ContentValues();
            database.beginTransaction();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getID()==0){
                    // Duplicate detection is by notificationCommentID alone. For example, an item
                    // with comment id 57 is skipped if any row already has 57, and an item with
                    // comment id 0 is skipped while any pending row with 0 exists.
                    if (!checkIsDataAlreadyInDBorNot("chatdetail","notificationCommentID",""+data.get(i).getNotificationCommentID())) {
                        cv.put("queryId", data.get(i).getQueryId());
                        cv.put("message", data.get(i).getMessage());
                        cv.put("owner", data.get(i).getOwner());
                        cv.put("notificationCommentID", data.get(i).getNotificationCommentID());
                        cv.put("photo", data.get(i).getPhoto());
                        cv.put("time", data.get(i).getTime());
                        database.insert("chatdetail", null, cv);
                    }
                }else {
                    cv.put("queryId", data.get(i).getQueryId());
                    cv.put("message", data.get(i).getMessage());
                    cv.put("owner", data.get(i).getOwner());
                    cv.put("notificationCommentID", data.get(i).getNotificationCommentID());
                    cv.put("photo", data.get(i).getPhoto());
                    cv.put("time", data.get(i).getTime());
                    // Updates by the local autoincrement ID, leaving notificationCommentID free to
                    // change from 0 to the value supplied in the item.
                    database.update("chatdetail", cv, "ID = ? ",new String[]{String.valueOf(data.get(i).getID())});
                }


            }


            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the new local ID from the autoincrement column. SQLiteDatabase.insert gives -1 when
     * the row is rejected, and an exception leaves the initial 0, so callers should treat values
     * of 0 or less as no row.
     */
    public int insertChatDetail(DBGetChatDetail data) {
        int rowId = 0;
        try {
            database = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("queryId", data.getQueryId());
            cv.put("message", data.getMessage());
            cv.put("owner", data.getOwner());
            cv.put("notificationCommentID", data.getNotificationCommentID());
            cv.put("photo", data.getPhoto());
            cv.put("time", data.getTime());
            rowId = (int) database.insert("chatdetail", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * fieldValue is placed into the SQL unquoted, so a number such as "57" yields "where
     * notificationCommentID = 57", while a text value would have to carry its own quotes. It
     * returns true as soon as at least one row matches and has no catch, so query errors reach the
     * caller.
     */
    public boolean checkIsDataAlreadyInDBorNot(String tableName,
                                               String dbfield, String fieldValue) {
        database = this.getWritableDatabase();
        String Query = "Select * from " + tableName + " where " + dbfield + " = " + fieldValue;
        Cursor cursor = database.rawQuery(Query, null);
        if (cursor == null) {
            return false;
        }
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Returns rows still carrying notificationCommentID 0, ordered by the time column, each mapped
     * into a new DBGetChatDetail. owner is stored as INTEGER but read with getString, which SQLite
     * converts to its text form.
     */
    public ArrayList<DBGetChatDetail> getChatDetailPending() {
        ArrayList<DBGetChatDetail> dbGetChatDetailArrayList = new ArrayList<DBGetChatDetail>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from chatdetail where notificationCommentID='0' ORDER BY time ASC", null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {

                        DBGetChatDetail dbGetChatDetail = new DBGetChatDetail();
                        dbGetChatDetail.setQueryId(cursor.getInt(cursor
                                .getColumnIndex("queryId")));
                        dbGetChatDetail.setID(cursor.getInt(cursor
                                .getColumnIndex("ID")));

                        dbGetChatDetail.setMessage(cursor.getString(cursor
                                .getColumnIndex("message")));
                        dbGetChatDetail.setNotificationCommentID(cursor.getInt(cursor
                                .getColumnIndex("notificationCommentID")));
                        dbGetChatDetail.setPhoto(cursor.getString(cursor
                                .getColumnIndex("photo")));
                        dbGetChatDetail.setOwner(cursor.getString(cursor
                                .getColumnIndex("owner")));
                        dbGetChatDetail.setTime(cursor.getString(cursor
                                .getColumnIndex("time")));
                        dbGetChatDetailArrayList.add(dbGetChatDetail);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }

        }

        return dbGetChatDetailArrayList;
    }

    /**
     * Same mapping as getChatDetailPending but over every row. An empty table yields an empty
     * list, never null.
     */
    public ArrayList<DBGetChatDetail> getChatDetail() {
        ArrayList<DBGetChatDetail> dbGetChatDetailArrayList = new ArrayList<DBGetChatDetail>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM chatdetail ORDER BY time ASC", null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {

                        DBGetChatDetail dbGetChatDetail = new DBGetChatDetail();
                        dbGetChatDetail.setQueryId(cursor.getInt(cursor
                                .getColumnIndex("queryId")));
                        dbGetChatDetail.setID(cursor.getInt(cursor
                                .getColumnIndex("ID")));

                        dbGetChatDetail.setMessage(cursor.getString(cursor
                                .getColumnIndex("message")));
                        dbGetChatDetail.setNotificationCommentID(cursor.getInt(cursor
                                .getColumnIndex("notificationCommentID")));
                        dbGetChatDetail.setPhoto(cursor.getString(cursor
                                .getColumnIndex("photo")));
                        dbGetChatDetail.setOwner(cursor.getString(cursor
                                .getColumnIndex("owner")));
                        dbGetChatDetail.setTime(cursor.getString(cursor
                                .getColumnIndex("time")));
                        dbGetChatDetailArrayList.add(dbGetChatDetail);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }

        }

        return dbGetChatDetailArrayList;
    }
    /**
     * The int means different things by branch. With isCustomerMsg false, 57 deletes rows whose
     * notificationCommentID is 57. With true, 57 is treated as the local ID and deletes that
     * single row.
     */
    public void deleteAskMe(int notificationCommentID, boolean isCustomerMsg) {
        database = this.getWritableDatabase();
        if (!isCustomerMsg) {
            database.execSQL("delete from chatdetail where notificationCommentID=" + notificationCommentID);
        } else {
            database.execSQL("delete from chatdetail where ID=" + notificationCommentID);
        }

    }

    /**
     * Empties chatdetail completely; there is no catch, so a failure reaches the caller.
     */
    public void deleteAskMe() {
        database = this.getWritableDatabase();
        database.execSQL("delete from chatdetail");
    }

    /**
     * Clears both actlater and actnow together, without a transaction, so a failure on the second
     * statement leaves actlater already empty.
     */
    public void deleteActLate() {
        database = this.getWritableDatabase();
        database.execSQL("delete from actlater");
        database.execSQL("delete from actnow");
    }

    /**
     * Standard Java serialization: obj and every object reachable from its fields must implement
     * Serializable, or writeObject throws NotSerializableException. The insert methods catch that
     * and write no new row.
     */
    public byte[] objToByte(Object obj) throws Exception {
        ByteArrayOutputStream b_out = new ByteArrayOutputStream();
        ObjectOutputStream o_out = new ObjectOutputStream(b_out);
        o_out.writeObject(obj);
        return b_out.toByteArray();
    }

    /**
     * Inverse of objToByte: readObject needs the same classes on the classpath. If a stored class
     * changes incompatibly, or data is null, an exception is thrown, and the calling getters turn
     * it into a null result.
     */
    public Object byteToObj(byte[] data) throws Exception {
        ByteArrayInputStream b_in = new ByteArrayInputStream(data);
        ObjectInputStream o_in = new ObjectInputStream(b_in);
        Object obj = o_in.readObject();
        return obj;
    }

    /**
     * Builds an AES key directly from raw, which must be 16, 24 or 32 bytes or init throws
     * InvalidKeyException. The bare "AES" transformation leaves mode and padding to the provider's
     * default, and the local Cipher shadows the static field, so each call is independent.
     */
    private byte[] encrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    /**
     * Reverses encrypt; it must use the same raw key and the same "AES" transformation. With a
     * wrong key doFinal usually fails with a padding exception rather than returning bytes.
     */
    private byte[] decrypt(byte[] raw, byte[] encrypted) throws Exception {

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(encrypted);
        return decrypted;
    }

    /**
     * Replaces the cached list for one contactAssetId and partyId pair only. For example, 5 and 7
     * delete rows where contactAssetId='5' and partyId='7' before inserting the new blob, so other
     * pairs keep their data.
     */
    public void insertAssetListData(AssetsListResponse response,
                                    int contactAssetId, int partyId) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from assetlist where contactAssetId='" + contactAssetId + "' and partyId='" + partyId + "'");

            cv = new ContentValues();
            cv.put("contactAssetId", contactAssetId);
            cv.put("partyId", partyId);
            cv.put("assetlist_response", objToByte(response));
            database.insert("assetlist", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the row for the same pair written by insertAssetListData; null when nothing is
     * cached for that pair.
     */
    public AssetsListResponse getAssetListData(int contactAssetId, int partyId) {
        AssetsListResponse obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            String rawQuery = "select * from assetlist where contactAssetId='" + contactAssetId + "' and partyId='" + partyId + "'";
            cursor = database.rawQuery(rawQuery, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {

                    cursor.moveToLast();
                    b = cursor.getBlob(cursor
                            .getColumnIndex("assetlist_response"));
                    obj = (AssetsListResponse) byteToObj(b);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }

    /**
     * Keyed by contactId and partyAssetId: contactId is bound as an argument, partyAssetId is
     * written as a quoted literal, and only the matching row is replaced.
     */
    public void insertAssetTrans(AssetTransListRes response,
                                 String contactId, int partyAssetId) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from asset_trans where contactId=? and partyAssetId='" + partyAssetId + "'", new Object[]{contactId});
            cv = new ContentValues();
            cv.put("contactId", contactId);
            cv.put("partyAssetId", partyAssetId);
            cv.put("assettrans_response", objToByte(response));
            database.insert("asset_trans", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * moveToLast runs before the null and count checks, but an empty cursor still stops at the
     * getCount test, so the result is null when nothing is cached for the key.
     */
    public AssetTransListRes getAssetTrans(String contactId, int partyAssetId) {
        AssetTransListRes obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            String rawQuery = "select * from asset_trans where contactId=? and partyAssetId='" + partyAssetId + "'";
            cursor = database.rawQuery(rawQuery, new String[]{contactId}, null);

            cursor.moveToLast();
            if (!(cursor == null)) {
                if (!(cursor.getCount() <= 0)) {
                    b = cursor.getBlob(cursor
                            .getColumnIndex("assettrans_response"));
                    obj = (AssetTransListRes) byteToObj(b);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }

    /**
     * There is no row-count check: on an empty asset table getBlob throws, the catch prints it and
     * null is returned.
     */
    public AssetsRes getAssetNetworth() {
        AssetsRes obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            String rawQuery = "select * from asset";
            cursor = database.rawQuery(rawQuery, null, null);
            cursor.moveToLast();
            b = cursor.getBlob(cursor
                    .getColumnIndex("assetresponse"));
            obj = (AssetsRes) byteToObj(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }

    /**
     * Behaves like getAssetNetworth for the liability table, including returning null through the
     * catch when the table is empty.
     */
    public LiabilityRes getLiabilityNetworth() {
        LiabilityRes obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            String rawQuery = "select * from liability";
            cursor = database.rawQuery(rawQuery, null, null);
            cursor.moveToLast();
            b = cursor.getBlob(cursor
                    .getColumnIndex("liabilityresponse"));
            obj = (LiabilityRes) byteToObj(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }

    /**
     * Unlike the other networth getters, this one refreshes the handle from getWritableDatabase
     * before querying; an empty table still ends in the catch with null.
     */
    public InsuranceListResponse getInsuranceNetworth() {
        InsuranceListResponse obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
           database = this.getWritableDatabase();
            String rawQuery = "select * from insurance";
            cursor = database.rawQuery(rawQuery, null, null);
            cursor.moveToLast();
            b = cursor.getBlob(cursor
                    .getColumnIndex("insuranceresponse"));
            obj = (InsuranceListResponse) byteToObj(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return obj;
    }
    /**
     * Snapshot writer for insurance; the getter reads back only the last row.
     */
    public void insertInsuranceNetworth(InsuranceListResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from insurance");
            cv = new ContentValues();
            cv.put("insuranceresponse", objToByte(response));
            database.insert("insurance", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Snapshot writer for the asset table read by getAssetNetworth.
     */
    public void insertAssetNetworth(AssetsRes response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from asset");

            cv = new ContentValues();
            cv.put("assetresponse", objToByte(response));
            database.insert("asset", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Snapshot writer for the liability table read by getLiabilityNetworth.
     */
    public void insertLiabilityNetworth(LiabilityRes response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from liability");
            cv = new ContentValues();
            cv.put("liabilityresponse", objToByte(response));
            database.insert("liability", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds only inbox items whose notifyQueueId and notifyPartyId pair is not stored yet, starting
     * them as unread and not deleted. Items already present are left untouched, so the read and
     * delete flags set locally survive a refresh with the same items.
     */
    public void insertInboxListData1(List<InboxResponseListObject> data) {

        ContentValues cv = null;

        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            for (int i = 0; i < data.size(); i++) {
                if (!CheckIsDataAlreadyInDBorNot(data.get(i).getNotifyQueueID(), data.get(i).getNotifyPartyID())) {
                    cv = new ContentValues();
                    cv.put("notifyQueueId", data.get(i).getNotifyQueueID());
                    cv.put("notifyPartyId", data.get(i).getNotifyPartyID());
                    cv.put("readFlag", "false");
                    cv.put("deleteFlag", "false");
                    cv.put("inbox_response", objToByte(data.get(i)));
                    database.insert("inbox", null, cv);
                }
            }

            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the shared handle and has no catch; when called from insertInboxListData1 its failures
     * land in that method's catch.
     */
    public boolean CheckIsDataAlreadyInDBorNot(long notifyQueueId, long notifyPartyId) {
        boolean retValue = false;
        String rawQuery = "select * from inbox where notifyQueueId='" + notifyQueueId + "' and notifyPartyId='" + notifyPartyId + "'";
        Cursor cursor = database.rawQuery(rawQuery, null, null);
        if (cursor.getCount() <= 0) {
            retValue = false;
        } else {
            retValue = true;
        }
        cursor.close();
        return retValue;
    }


    /**
     * Returns the readFlag string of the matching inbox row. If several rows match, the loop
     * leaves the last one's value; it returns "" when none match or the query fails.
     */
    public String getUnreadInboxItemToCheckStatus(long notifyQueueId, long notifyPartyId) {
        String retValue = "";
        Cursor cursor = null;
        try {
            String rawQuery = "select * from inbox where notifyQueueId='" + notifyQueueId + "' and notifyPartyId='" + notifyPartyId + "'";
            cursor = database.rawQuery(rawQuery, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        retValue = cursor.getString(cursor
                                .getColumnIndex("readFlag"));
                    } while (cursor.moveToNext());

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return retValue;
    }

    /**
     * Inserts one row with caller-supplied flag strings and does no duplicate check, so the same
     * pair can end up stored twice; the flags should be "true" or "false" to match the queries.
     */
    public void insertInboxListData(InboxResponseListObject data,
                                    long notifyQueueId, long notifyPartyId, String ReadFlag,
                                    String deleteFlag) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();

            cv = new ContentValues();
            cv.put("notifyQueueId", notifyQueueId);
            cv.put("notifyPartyId", notifyPartyId);
            cv.put("readFlag", ReadFlag);
            cv.put("deleteFlag", deleteFlag);
            cv.put("inbox_response", objToByte(data));
            database.insert("inbox", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by notifyQueueId alone, across all parties, in one transaction. There is no catch,
     * so a failure reaches the caller.
     */
    public void deleteInbox(ArrayList<Long> arrTemp) {

        database = this.getWritableDatabase();
        database.beginTransaction();
        for (int i = 0; i < arrTemp.size(); i++) {
            database.execSQL("delete from inbox where notifyQueueId=" + String.valueOf(arrTemp.get(i)));
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Overwrites both flags for exactly one queue id and party id pair; passing the current value
     * for a flag keeps it unchanged.
     */
    public void updateInboxListData(long notifyQueueId, long notifyPartyId,
                                    String ReadFlag, String deleteFlag) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            cv = new ContentValues();

            cv.put("readFlag", ReadFlag);
            cv.put("deleteFlag", deleteFlag);
            database.update("inbox", cv, "notifyQueueId=" + notifyQueueId
                    + " and notifyPartyId=" + notifyPartyId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts every row with readFlag 'false', including rows already marked deleted.
     * getReadableDatabase normally returns the same writable connection that the shared field
     * holds.
     */
    public int getInboxUnreadCount() {
        String countQuery = "SELECT  * FROM inbox where readFlag='false'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns only rows not marked deleted, pairing each deserialized item with its stored read
     * flag; a row whose blob fails to deserialize stops the loop, and the rows read so far are
     * returned.
     */
    public ArrayList<DBInboxDetail> getInboxDetail() {
        ArrayList<DBInboxDetail> alist = new ArrayList<DBInboxDetail>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from inbox where deleteFlag='false'", null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {

                        DBInboxDetail dbInboxDetail = new DBInboxDetail();
                        dbInboxDetail.setReadFlag((cursor.getString(cursor.getColumnIndex("readFlag"))));
                        dbInboxDetail.setGetInboxDetailResponseListObject((InboxResponseListObject) byteToObj(cursor.getBlob(cursor.getColumnIndex("inbox_response"))));
                        alist.add(dbInboxDetail);
                    } while (cursor.moveToNext());
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return alist;
    }

    /**
     * Collects the notifyQueueId of every row whose deleteFlag is 'true'; empty when none are
     * marked.
     */
    public ArrayList<Long> getInboxDetailDeletedItems() {
        ArrayList<Long> alist = new ArrayList<Long>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from inbox where deleteFlag='true'", null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        alist.add((cursor.getLong(cursor.getColumnIndex("notifyQueueId"))));
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return alist;
    }

    /**
     * Collects the notifyQueueId of every row whose readFlag is 'true'; a queue id can repeat if
     * several parties share it.
     */
    public ArrayList<Long> getInboxDetailReadItems() {
        ArrayList<Long> alist = new ArrayList<Long>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from inbox where readFlag='true'", null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        alist.add((cursor.getLong(cursor.getColumnIndex("notifyQueueId"))));
                    } while (cursor.moveToNext());
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return alist;
    }

    /**
     * The id is compared as a quoted literal, which the INTEGER column converts back to a number;
     * there is no catch, so errors propagate.
     */
    public boolean CheckIsDataAlreadyInDBorNotForAksme(long chatId) {
        boolean retValue = false;
        String rawQuery = "select * from chatdetail where notificationCommentID='" + chatId + "'";
        Cursor cursor = database.rawQuery(rawQuery, null, null);
        if (cursor.getCount() <= 0) {
            retValue = false;
        } else {
            retValue = true;
        }
        cursor.close();
        return retValue;
    }

    /**
     * Rebuilds the whole table inside one transaction, and every item starts with fav_flag "0", so
     * favourites set through updateKnowledgeBox are reset each time this runs.
     */
    public void insertKnowledgeBox(List<KnowledgeBoxRes.ResponseListObjectBean> data) {

        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            String kbIds = "";

            database.execSQL("delete from knowledgebox");
            for (KnowledgeBoxRes.ResponseListObjectBean responseListObjectBean : data) {
                kbIds += responseListObjectBean.getKnowledgeBoxID() + ",";
                ContentValues cv = new ContentValues();
                cv.put("knowledgebox_id", responseListObjectBean.getKnowledgeBoxID());
                cv.put("fav_flag", "0");
                cv.put("knowledgebox_response", objToByte(responseListObjectBean));
                database.insert("knowledgebox", null, cv);
            }
            database.setTransactionSuccessful();
            database.endTransaction();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null, not an empty list, when the table has no rows. The fav_flag column replaces
     * whatever favFlag the deserialized bean carried, so the local flag wins.
     */
    public List<KnowledgeBoxRes.ResponseListObjectBean> getKnowledgeBox() {
        List<KnowledgeBoxRes.ResponseListObjectBean> list = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from knowledgebox", null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    list = new ArrayList<>();
                    do {
                        byte[] data = cursor.getBlob(cursor
                                .getColumnIndex("knowledgebox_response"));
                        KnowledgeBoxRes.ResponseListObjectBean bean = (KnowledgeBoxRes.ResponseListObjectBean) byteToObj(data);
                        bean.setFavFlag(cursor.getString(cursor
                                .getColumnIndex("fav_flag")));
                        list.add(bean);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Writes the bean's current favFlag to every row with its knowledgebox_id; the rest of the
     * stored blob is left unchanged.
     */
    public void updateKnowledgeBox(KnowledgeBoxRes.ResponseListObjectBean bean) {
        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("fav_flag", bean.getFavFlag());
            database.update("knowledgebox", cv, "knowledgebox_id='" + bean.getKnowledgeBoxID() + "'", null);
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds only transactions whose OnlineChildTrxnRegisterId is not stored yet, so rows already
     * present keep the deleteFlag set by updateTrxnListData.
     */
    public void insertTrxnListDataList(List<ActionableResponseListObject> data) {
        ContentValues cv = null;

        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            for (int i = 0; i < data.size(); i++) {
                if (!CheckIsDataAlreadyInDBorNotForActNow(data.get(i).getOnlineChildTrxnRegisterId())) {
                    cv = new ContentValues();
                    cv.put("trxnRegisterId", data.get(i).getOnlineChildTrxnRegisterId());
                    // A Java false is bound as 0 and, through the TEXT column, stored as '0';
                    // getActNowDetail's deleteFlag=0 comparison relies on this.
                    cv.put("deleteFlag", false);
                    cv.put("actnow_response", objToByte(data.get(i)));
                    database.insert("actnow", null, cv);
                }
            }

            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Existence check used by insertTrxnListDataList; it runs on the shared handle without its own
     * catch.
     */
    public boolean CheckIsDataAlreadyInDBorNotForActNow(long trxnRegisterId) {
        boolean retValue = false;
        String rawQuery = "select * from actnow where trxnRegisterId='" + trxnRegisterId + "'";
        Cursor cursor = database.rawQuery(rawQuery, null, null);
        if (cursor.getCount() <= 0) {
            retValue = false;
        } else {
            retValue = true;
        }
        cursor.close();
        return retValue;
    }
    /**
     * Passing true stores 1 so the row drops out of getActNowDetail, and false brings it back. The
     * trxnRegisterId is rewritten with the same value it is matched on.
     */
    public void updateTrxnListData(long trxnRegisterId,
                                   boolean deleteFlag) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            cv = new ContentValues();
            cv.put("trxnRegisterId", trxnRegisterId);
            cv.put("deleteFlag", deleteFlag);
            database.update("actnow", cv, "trxnRegisterId="
                    + trxnRegisterId, null);
            Log.i("database","ActLater Update");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when at least one actnow row with this trxnRegisterId was removed, and
     * false when none matched or the delete threw.
     */
    public boolean deleteTrxnListDataActNow(long trxnRegisterId) {
        boolean isDeleted = false;
        try {
            database = this.getWritableDatabase();
            isDeleted = (database.delete("actnow", "trxnRegisterId="
                    + trxnRegisterId, null) > 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isDeleted;
    }

    /**
     * Deletes by the local actlater_id returned from getActLater, not by trxnRegisterId; returns
     * false when nothing was deleted or an error occurred.
     */
    public boolean deleteTrxnListDataActLater(long actlaterId) {
        boolean isDeleted = false;
        try {
            database = this.getWritableDatabase();
            isDeleted = (database.delete("actlater", "actlater_id="
                    + actlaterId, null) > 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isDeleted;
    }

    /**
     * Returns actnow rows whose deleteFlag is 0, leaving out any whose register id is in arr. For
     * example, arr holding 101 and rows 101 and 102 yields only 102. deleteFlag is read back as
     * the string "0".
     */
    public ArrayList<DBActNowDetail> getActNowDetail(ArrayList<Integer> arr) {
        ArrayList<DBActNowDetail> alist = new ArrayList<DBActNowDetail>();
        Cursor cursor = null;
        try {
            DBActNowDetail dbActNowDetail = null;
            cursor = database.rawQuery("select * from actnow where deleteFlag=0", null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {

                        dbActNowDetail = new DBActNowDetail();
                        dbActNowDetail.setDeleteFlag((cursor.getString(cursor.getColumnIndex("deleteFlag"))));
                        ActionableResponseListObject actionableResponseListObject = (ActionableResponseListObject) byteToObj(cursor.getBlob(cursor.getColumnIndex("actnow_response")));
                        if (!arr.contains(actionableResponseListObject.getOnlineChildTrxnRegisterId())) {
                            dbActNowDetail
                                    .setGetActNowResponseListObject(actionableResponseListObject);
                            alist.add(dbActNowDetail);
                        }

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return alist;
    }

    /**
     * model.getModel() must be an ActionableResponseListObject. Otherwise the cast throws after
     * serialization, the catch prints it and nothing is inserted.
     */
    public void insertActLater(ActLater model) {
        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            cv = new ContentValues();
            cv.put("actlater_type", model.getType());
            cv.put("actlater_model", objToByte(model.getModel()));
            cv.put("trxnRegisterId", ((ActionableResponseListObject) model.getModel()).getOnlineChildTrxnRegisterId());
            database.insert("actlater", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the table is empty. Otherwise each row becomes an ActLater carrying its
     * local actlater_id, its type and the deserialized model, which callers cast back themselves.
     */
    public ArrayList<ActLater> getActLater() {
        ArrayList<ActLater> list = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from actlater", null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    list = new ArrayList<>();
                    do {
                        byte[] data = cursor.getBlob(cursor
                                .getColumnIndex("actlater_model"));
                        Object actLaterobj = byteToObj(data);
                        int type = cursor.getInt(cursor.getColumnIndex("actlater_type"));
                        ActLater l = new ActLater();
                        l.setModel(actLaterobj);
                        l.setType(type);
                        l.setId(cursor.getInt(cursor.getColumnIndex("actlater_id")));
                        list.add(l);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }
    /**
     * Snapshot writer for transactschemelist, read back by getTransactSchemeList.
     */
    public void insertTransactSchemeList(TransactSchemeResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from transactschemelist");
            cv = new ContentValues();
            cv.put("transactschemelist_response", objToByte(response));
            database.insert("transactschemelist", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the cached tables named here, one statement at a time with no transaction, so a
     * failure stops the remaining deletes and is only logged. Tables outside this list, such as
     * mf_master, amclist, scriptable, sip_dashboard and Zero_folio, keep their rows.
     */
    public void ClearTable(){
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from rm_master");
            database.execSQL("delete from portfolio_master");
            database.execSQL("delete from profile");
            database.execSQL("delete from assetlist");
            database.execSQL("delete from iin");
            database.execSQL("delete from schemelist");
            database.execSQL("delete from asset_trans");
            database.execSQL("delete from chatdetail");
            database.execSQL("delete from inbox");
            database.execSQL("delete from knowledgebox");
            database.execSQL("delete from asset");
            database.execSQL("delete from liability");
            database.execSQL("delete from insurance");
            database.execSQL("delete from amctable");
            database.execSQL("delete from actlater");
            database.execSQL("delete from actnow");
            database.execSQL("delete from onlinetrxn");
            database.execSQL("delete from goal");
            database.execSQL("delete from goal_map");
            database.execSQL("delete from mfdetail_master");
            database.execSQL("delete from amclistbse");
            database.execSQL("delete from client_iinlist");
            database.execSQL("delete from client_ucclist");
            database.execSQL("delete from partner_transaction");
            database.execSQL("delete from partner_info");
            database.execSQL("delete from partner_transaction_bse");
            database.execSQL("delete from AssetsList");
            database.execSQL("delete from transactschemelist");
            database.execSQL("delete from portfolio_fragment");

        } catch (Exception e) {
            Log.e("DatabaseManager", "ClearTable: ",e);
        }
    }

    /**
     * Uses the shared handle without reopening and has no catch, so errors reach the caller.
     */
    public void ClearOfaReccemondationTable(){
        database.execSQL("delete from mf_master");
    }
    /**
     * With isRefresh true the table is emptied first and rebuilt. Otherwise each goal is matched
     * by goal_id: a known goal is updated, and a new one is inserted only when it has a goal end
     * year.
     */
    public void insertGoalDataList(List<GoalResponse.ResponseListObject> data, boolean isRefresh) {

        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            if (isRefresh) {
                database.execSQL("delete from goal");
            }
            for (int i = 0; i < data.size(); i++) {
                ContentValues cv = new ContentValues();
                cv.put("goal_id", data.get(i).getGoalId());
                cv.put("goal_response", objToByte(data.get(i)));
                if  (!CheckIsDataAlreadyInDBorNotForGoal(data.get(i).getGoalId())) {
                    // For example, a new goal with an end year of "" or null is skipped entirely,
                    // while an existing goal with the same empty value still reaches the update
                    // branch below.
                    if (data.get(i).getGoalEndYear() == null || data.get(i).getGoalEndYear().isEmpty()) {

                        continue;
                    }
                    database.insert("goal", null, cv);
                }else{
                    //Updating
                    database.update("goal", cv, "goal_id = ? ", new String[] {String.valueOf(data.get(i).getGoalId())});
                }

            }

            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes every row for this goal_id inside a small transaction; local goal_pk values of other
     * goals are unaffected.
     */
    public void deleteGoal(int goalId) {
        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            database.execSQL("delete from goal where goal_id='" + goalId + "'");
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Existence check by goal_id used by insertGoalDataList, run on the shared handle without a
     * catch.
     */
    public boolean CheckIsDataAlreadyInDBorNotForGoal(long goalId) {
        boolean retValue = false;
        String rawQuery = "select * from goal where goal_id='" + goalId + "'";
        Cursor cursor = database.rawQuery(rawQuery, null, null);
        if (cursor.getCount() <= 0) {
            retValue = false;
        } else {
            retValue = true;
        }
        cursor.close();
        return retValue;
    }
    /**
     * Returns null when the table has no rows, and skips rows whose blob deserializes to null;
     * each entry carries both the local goal_pk and the server goal_id.
     */
    public ArrayList<GoalDb> getGoalList() {

        ArrayList<GoalDb> list = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from goal", null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    list = new ArrayList<>();
                    do {
                        GoalDb db = new GoalDb();
                        byte[] data = cursor.getBlob(cursor
                                .getColumnIndex("goal_response"));
                        Object byteToObj = byteToObj(data);
                        if (byteToObj != null) {
                            GoalResponse.ResponseListObject res = (GoalResponse.ResponseListObject) byteToObj;
                            db.setGoal_pk(cursor.getInt(cursor
                                    .getColumnIndex("goal_pk")));
                            db.setGoal_id(cursor.getInt(cursor
                                    .getColumnIndex("goal_id")));
                            db.setgResponseListObject(res);
                            list.add(db);
                        }
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The null-and-size guard keeps sorting away from a null list; ordering comes entirely
        // from Sorting.COMPARE_BY_GOAL_PRIO.
        if (list != null && list.size() > 0) {
            Collections.sort(list, Sorting.COMPARE_BY_GOAL_PRIO);
        }
        return list;
    }


    /**
     * Rebuilds goal_map inside one transaction, keeping only entries where at least one of current
     * value, allocated amount or allocated percentage is non-zero.
     */
    public void insertGoalFolioDataList(List<GoalFolioResponse.ResponseListObject> data) {
        try {
            database = this.getWritableDatabase();
            database.beginTransaction();
            database.execSQL("delete from goal_map");
            for (int i = 0; i < data.size(); i++) {
                // For example, an entry with current value 0, allocated amount 0 and percentage 0
                // is dropped, while one with only a percentage of 25 is kept.
                if (data.get(i).getCurrentValue().floatValue() != 0 || data.get(i).getAmountAllocated().floatValue() != 0 || data.get(i).getAllocatedPercentage() != 0) {

                    ContentValues cv = new ContentValues();
                    cv.put("goal_productId", data.get(i).getProductId());
                    cv.put("goal_response", objToByte(data.get(i)));
                    // Because the table was just emptied, this check is true only when the same
                    // productId appeared earlier in this list, and then the later entry overwrites
                    // the earlier one.
                    if (!CheckIsDataAlreadyInDBorNotForGoalMap(data.get(i).getProductId())) {
                        database.insert("goal_map", null, cv);
                    } else {
                        //Updating
                        database.update("goal_map", cv, "goal_productId = ? ", new String[]{String.valueOf(data.get(i).getProductId())});
                    }
                }
            }
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Existence check by goal_productId used within insertGoalFolioDataList's transaction.
     */
    public boolean CheckIsDataAlreadyInDBorNotForGoalMap(long productId) {
        boolean retValue = false;
        String rawQuery = "select * from goal_map where goal_productId='" + productId + "'";
        Cursor cursor = database.rawQuery(rawQuery, null, null);
        if (cursor.getCount() <= 0) {
            retValue = false;
        } else {
            retValue = true;
        }
        cursor.close();
        return retValue;
    }
    /**
     * Returns null when goal_map is empty. It applies the same non-zero filter as the writer, so a
     * row written under an older rule with all three values zero is logged by product name and
     * left out.
     */
    public ArrayList<GoalDbMap> getGoalFolioList() {

        ArrayList<GoalDbMap> list = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from goal_map", null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    list = new ArrayList<>();
                    do {
                        GoalDbMap db = new GoalDbMap();
                        byte[] data = cursor.getBlob(cursor
                                .getColumnIndex("goal_response"));
                        Object byteToObj = byteToObj(data);
                        if (byteToObj != null) {
                            GoalFolioResponse.ResponseListObject res = (GoalFolioResponse.ResponseListObject) byteToObj;
                            float stpPerc = Math.abs(100 - res.getAllocatedPercentage());
                            BigDecimal bd = new BigDecimal(stpPerc);
                            BigDecimal b = bd.multiply(res.getCurrentValue()).divide(new BigDecimal("100"));
                            if (res.getCurrentValue().floatValue() != 0 || res.getAmountAllocated().floatValue() != 0 || res.getAllocatedPercentage() != 0) {
                                db.setGoal_productId(cursor.getInt(cursor.getColumnIndex("goal_productId")));
                                db.setgResponseListObject(res);
                                list.add(db);
                            } else {
                                AppLog.d("Product Name: " + res.getProductName());
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Snapshot writer for amclist. ClearTable does not list this table, so its row stays after
     * ClearTable runs.
     */
    public void insertAmcListData(
            AmcListResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from amclist");
            cv = new ContentValues();

            cv.put("amclist_response", objToByte(response));
            database.insert("amclist", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Snapshot writer for Zero_folio, storing the object under the client_ucclist_response column
     * name.
     */
    public void insertZeroFolioList(
            AssetsListResponseZeroFolio response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from Zero_folio");
            cv = new ContentValues();
            cv.put("client_ucclist_response", objToByte(response));
            database.insert("Zero_folio", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the single cached zero-folio object, or null when the table is empty or
     * deserialization fails.
     */
    public AssetsListResponseZeroFolio getPartnerZerofolioData() {
        AssetsListResponseZeroFolio partnerIINList = null;
        Cursor cursor = null;
        try {
            cursor = database.query("Zero_folio", new String[]{"*"}, null, null, null, null, null);
            cursor.moveToLast();
            if (cursor.getCount() > 0) {
                partnerIINList = (AssetsListResponseZeroFolio) byteToObj(cursor
                        .getBlob(cursor
                                .getColumnIndex("client_ucclist_response")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return partnerIINList;
    }

    /**
     * Same count-guarded read as the other snapshot getters; the close call has its own catch, so
     * a failure while closing is printed instead of leaving the method.
     */
    public AmcListResponse getAmcListData() {
        AmcListResponse obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            cursor = database.query("amclist", new String[]{"*"}, null, null, null, null, null);

            cursor.moveToLast();
            if (cursor.getCount() > 0) {
                b = cursor.getBlob(cursor
                        .getColumnIndex("amclist_response"));
                obj = (AmcListResponse) byteToObj(b);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }

        return obj;
    }

    /**
     * Returns the single cached BSE AMC list, or null when amclistbse is empty or the blob cannot
     * be deserialized.
     */
    public AmcListBSEResponse getBSEAmcListData() {
        AmcListBSEResponse obj = null;
        byte[] b = null;
        Cursor cursor = null;
        try {
            cursor = database.query("amclistbse", new String[]{"*"}, null, null, null, null, null);

            cursor.moveToLast();
            if (cursor.getCount() > 0) {
                b = cursor.getBlob(cursor
                        .getColumnIndex("amclistbse_response"));
                obj = (AmcListBSEResponse) byteToObj(b);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return obj;
    }

    /**
     * Snapshot writer for amclistbse; the previous row is deleted first.
     */
    public void insertAmcBSEListData(AmcListBSEResponse response) {
        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from amclistbse");
            cv = new ContentValues();
            cv.put("amclistbse_response", objToByte(response));
            database.insert("amclistbse", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Snapshot writer for client_iinlist, replacing any earlier object.
     */
    public void insertClientIINData(ClientIINResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from client_iinlist");
            cv = new ContentValues();
            cv.put("client_iinlist_response", objToByte(response));
            database.insert("client_iinlist", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the last row and then back to the first; with the single row left by the snapshot
     * writer both point to the same row, and an empty table yields null.
     */
    public ClientIINResponse getClientIIN() {
        ClientIINResponse obj = null;
        Cursor cursor = null;
        try {
            cursor = database.query("client_iinlist", new String[]{"*"}, null, null, null, null, null);
            cursor.moveToLast();

            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();

                obj = (ClientIINResponse) byteToObj(cursor
                        .getBlob(cursor
                                .getColumnIndex("client_iinlist_response")));


            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return obj;
    }

    /**
     * Snapshot writer for client_ucclist, replacing any earlier object.
     */
    public void insertClientUCCData(ClientUCCResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from client_ucclist");
            cv = new ContentValues();
            cv.put("client_ucclist_response", objToByte(response));
            database.insert("client_ucclist", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first row after a count check, so an empty table gives null without an exception.
     */
    public ClientUCCResponse getClientUCC() {
        ClientUCCResponse obj = null;
        Cursor cursor = null;
        try {
            cursor = database.query("client_ucclist", new String[]{"*"}, null, null, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    obj = (ClientUCCResponse) byteToObj(cursor
                            .getBlob(cursor
                                    .getColumnIndex("client_ucclist_response")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return obj;
    }

    /**
     * Snapshot writer for partner_transaction, read back by getPartnerTransactionListData.
     */
    public void insertPartnerTransactionListData(PartnerTransactionListResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from partner_transaction");
            cv = new ContentValues();
            cv.put("transaction_response_partner", objToByte(response));
            database.insert("partner_transaction", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no row-count check: on an empty table getBlob throws, the catch prints it and null
     * is returned.
     */
    public PartnerTransactionListResponse getPartnerTransactionListData() {
        PartnerTransactionListResponse obj = null;
        Cursor cursor = null;
        try {
            String rawQuery = "select * from partner_transaction";
            cursor = database.rawQuery(rawQuery, null, null);

            cursor.moveToLast();
            obj = (PartnerTransactionListResponse) byteToObj(cursor
                    .getBlob(cursor
                            .getColumnIndex("transaction_response_partner")));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return obj;
    }

    /**
     * Snapshot writer for partner_info; ClearTable also empties this table.
     */
    public void insertPartnerInfo(PartnerInfoResponse response) {

        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from partner_info");

            cv = new ContentValues();
            cv.put("partner_info_response", objToByte(response));
            database.insert("partner_info", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Like getPartnerTransactionListData, an empty table ends in the catch with a null result.
     */
    public PartnerInfoResponse getPartnerInfo() {
        PartnerInfoResponse obj = null;
        Cursor cursor = null;
        try {
            String rawQuery = "select * from partner_info";
            cursor = database.rawQuery(rawQuery, null, null);

            cursor.moveToLast();
            obj = (PartnerInfoResponse) byteToObj(cursor
                    .getBlob(cursor
                            .getColumnIndex("partner_info_response")));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return obj;
    }

    /**
     * Snapshot writer for the AssetsList table, separate from the keyed assetlist table filled by
     * insertAssetListData.
     */
    public void insertFolioList (AssetsListResponse response){
        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from AssetsList");

            cv = new ContentValues();
            cv.put("AssetsListResponse", objToByte(response));
            database.insert("AssetsList", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the single AssetsList snapshot, guarded by a row count so an empty table returns null.
     */
    public AssetsListResponse getFolioListData() {
        AssetsListResponse assetsListResponse = null;
        Cursor cursor = null;
        try {
            cursor = database.query("AssetsList", new String[]{"*"}, null, null, null, null, null);

            cursor.moveToLast();
           if (cursor.getCount() > 0)
               assetsListResponse = (AssetsListResponse) byteToObj(cursor
                    .getBlob(cursor
                            .getColumnIndex("AssetsListResponse")));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return assetsListResponse;
    }

    /**
     * Returns the cached transact scheme response written by insertTransactSchemeList, or null
     * when none is cached.
     */
    public TransactSchemeResponse getTransactSchemeList() {
        TransactSchemeResponse transactSchemeResponse=null;
        Cursor cursor = null;
        try {

            cursor = database.query("transactschemelist", new String[]{"*"}, null, null, null, null, null);

            cursor.moveToLast();
            if (cursor.getCount() > 0)
                transactSchemeResponse = (TransactSchemeResponse) byteToObj(cursor
                        .getBlob(cursor
                                .getColumnIndex("transactschemelist_response")));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return transactSchemeResponse;
    }

    /**
     * Snapshot writer for portfolio_fragment, separate from the portfolio_master table used by
     * insertPortFolioData.
     */
    public void insertClientPortfolioResponse(PortfolioResponseFragment portfolioResponseFragment) {
        ContentValues cv = null;
        try {
            database = this.getWritableDatabase();
            database.execSQL("delete from portfolio_fragment");
            cv = new ContentValues();
            cv.put("portfolio_fragment_response", objToByte(portfolioResponseFragment));
            database.insert("portfolio_fragment", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the cached fragment response, or null when the table is empty or the blob cannot be
     * deserialized.
     */
    public PortfolioResponseFragment getPortfolioFragmentResponse() {
        Cursor cursor = null;
        PortfolioResponseFragment portfolioResponseFragment= null;
        try {

            cursor = database.query("portfolio_fragment", new String[]{"*"}, null, null, null, null, null);

            cursor.moveToLast();
            if (cursor.getCount() > 0)
                portfolioResponseFragment = (PortfolioResponseFragment) byteToObj(cursor
                        .getBlob(cursor
                                .getColumnIndex("portfolio_fragment_response")));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return portfolioResponseFragment;
    }
}
