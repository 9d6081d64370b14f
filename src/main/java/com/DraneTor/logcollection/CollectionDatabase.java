/*
 * Keeps app log events in a local SQLite table and hands them out in batches for upload. One
 * instance is created lazily and opens a writable database at creation. addEvent builds a JSON
 * record from event properties, URL-encodes it and inserts it under an id made from the device's
 * Android ID, the epoch second and the event code. getDataToSync reads up to a batch of rows and
 * returns them as one JSON array string plus a comma-joined list of their ids; deleteEvent removes
 * rows by id once they are sent. Batch reads and deletes share one lock, but inserts and counts do
 * not take it.
 */
package com.DraneTor.logcollection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;

import com.DraneTor.util.AppLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionDatabase {

    /**
     * The upload job reads these two values and passes them with each request; they default to the
     * constants below and can be changed per instance.
     */
    private String dataTypeName = DATATYPE_NAME;
    /**
     * Defaults to "2", the schema version as text.
     */
    private String version = String.valueOf(DATABASE_VERSION);

    public static final String PARAM_EVENT_ID = "eventId";
    public static final String PARAM_TIMESTAMP = "timestamp";
    public static final String PARAM_DATA = "data";
    public static final String PARAM_CREATED_AT = "createdAt";

    // Table Name
    public static final String TABLE_COLLECTION_LOG = "log_collection";
    public static final String DATABASE_NAME = "logCollection";
    public static final int DATABASE_VERSION = 2;
    public static final String DATATYPE_NAME = "mobile_app_logs";
    /**
     * Set once when the class loads, from the base URL at that moment.
     */
    public static final String API_URL = com.DraneTor.callback.ApiManager.getBaseUrl() + "sdf-logger2/api/log";


    /**
     * Keeps the context from the first caller for the life of the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static CollectionDatabase logsDatabase;
    /**
     * Guards only the lazy creation of the single instance.
     */
    private static Object logsDatabaseLock = new Object();
    private Context mContext;
    private LogsSQLiteOpenHelper mSqliteHelper;
    private SQLiteDatabase mDatabase;
    /**
     * Created in the constructor; it serializes getDataToSync and deleteEvent so that reading a
     * batch does not overlap with deletes.
     */
    private Object logsDatabaseDataAccessLock = null;


    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Schema of the collection log table
     */
    private static final String SCHEMA = "CREATE TABLE " + TABLE_COLLECTION_LOG +
            " ( " +
            PARAM_EVENT_ID + " VARCHAR, " +
            PARAM_TIMESTAMP + " VARCHAR, " +
            PARAM_DATA + " TEXT, " +
            PARAM_CREATED_AT + " DATETIME" +
            ");";

    /**
     * Lazy initializes a logsDatabase instance
     */
    public static CollectionDatabase getLogsDatabaseInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (logsDatabase == null) {
            synchronized (logsDatabaseLock) {
                if (logsDatabase == null) {
                    logsDatabase = new CollectionDatabase(context);
                    logsDatabase.open();
                }
            }
        }
        return logsDatabase;
    }

    /**
     * Private constructor for singleton instance creation
     */
    private CollectionDatabase(Context context) {
        // This context later supplies the content resolver that addEvent uses to read the Android
        // ID.
        mContext = context;
        mSqliteHelper = new LogsSQLiteOpenHelper(mContext, DATABASE_NAME, null, DATABASE_VERSION);
        logsDatabaseDataAccessLock = new Object();
    }

    /**
     * Opens the database connection
     */
    public void open() {
        mDatabase = mSqliteHelper.getWritableDatabase();

    }

    /**
     * Close the database connection
     */
    public void close() {
        mDatabase.close();
    }

    /**
     * Creates an action log record JSON object (event properties plus other_props)
     * and inserts it URL-encoded as TEXT into the collection logsDatabase
     **/
    public void addEvent(int eventCode, Map<String, String> eventProperties, Map<String, String> otherProperties) {
        // Whole seconds as text, for example 12345678 ms gives "12345".
        String timStamp = System.currentTimeMillis() / 1000 + "";
        Calendar c = Calendar.getInstance();
        String androidId = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // For example, Android ID "abc", second 12345 and code 7 give "abc_12345_7"; two events
        // with the same code in the same second on one device share an id.
        String eventId = androidId + "_" + timStamp + "_" + eventCode;
        //Save epoch current time in action properties

        eventProperties.put("time_stamp", timStamp);

        // eventProperties has just gained a time_stamp key, so the caller's map changes and the
        // record carries the same second as its row.
        JSONObject eventData = createActionLogRecordJsonObject(
                eventProperties,
                otherProperties
        );

        // Nothing is stored if the JSON record could not be built.
        if (null == eventData) {
            return;
        }
        String query;
        String encodedData = null;
        try {
            // URL encoding turns quotes into percent escapes, so the data fits inside the
            // single-quoted SQL literal below; getDataToSync decodes it again.
            encodedData = URLEncoder.encode(eventData.toString(), "UTF-8");

            // createdAt comes from SQLite's datetime('now'), which is in UTC.
            query = "INSERT INTO log_collection " +
                    "(eventId, timestamp, data, createdAt) " +
                    "VALUES " +
                    "('" +
                    eventId + "','" +
                    timStamp + "','" +
                    encodedData + "', datetime('now') " +
                    ")";

            // Runs without the data-access lock, unlike getDataToSync and deleteEvent.
            mDatabase.execSQL(query);
            AppLog.e("COLLECTION DATABASE", "DATA : " + query);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Still runs if encoding threw, in which case encodedData is null and no row was inserted.
        AppLog.e("COLLECTION DATABASE", "INSERTED" + encodedData);
        AppLog.e("COLLECTION DATABASE", "JSON DATA" + eventData.toString());
    }

    /**
     * Deletes the record provided the eventId of the object
     *
     * @param eventId Unique ID of the record to be deleted
     */
    public void deleteEvent(String eventId) {
        synchronized (logsDatabaseDataAccessLock) {
            String query;
            query = "DELETE FROM " + TABLE_COLLECTION_LOG + " WHERE " + PARAM_EVENT_ID + " LIKE ?";
            // The id is bound as an argument rather than joined into the SQL text.
            mDatabase.execSQL(query, new Object[]{eventId});
        }
    }

    /**
     * Builds a JSON object from the action properties and adds the other properties
     * as a one-element array under "other_props"
     *
     * @param actionProperties properties of the event
     * @param otherProperties  additional properties, may be null or empty
     * @return the record, or null if it could not be built
     */
    private JSONObject createActionLogRecordJsonObject(
            Map<String, String> actionProperties,
            Map<String, String> otherProperties
    ) {

        // Action properties become top-level keys. Other properties, when present and non-empty,
        // become the only element of the other_props array; null or empty gives an empty array.
        JSONObject output = new JSONObject(actionProperties);
        JSONArray otherPropertiesJsonArray = new JSONArray();
        if (otherProperties != null && !otherProperties.isEmpty()) otherPropertiesJsonArray.put(otherProperties);

        try {
            output.put("other_props", otherPropertiesJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return output;
    }

    /**
     * Copies each entry into a JSONObject with the key and value as strings and returns its text;
     * an empty map gives "{}", and any error, such as a null value, returns "".
     */
    private String getJSONObjectFromMap(Map map) {

        String otherPropString = "";

        try {
            JSONObject otherPropJsonObject = new JSONObject();
            int count = map.size();
            Object[] keys = map.keySet().toArray();
            for (int i = 0; i < count; i++) {
                String key = keys[i].toString();
                String value = map.get(key).toString();
                otherPropJsonObject.put(key, value);
            }

            otherPropString = otherPropJsonObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return otherPropString;
    }

    /**
     * Returns the total count of records in the collection log table
     */
    public int getTotalEventsAdded() {
        try {
            String eventAdded = "SELECT count(*) FROM " + TABLE_COLLECTION_LOG;
            // count(*) always yields exactly one row, so moveToFirst and getInt(0) read the total.
            Cursor mCursor = mDatabase.rawQuery(eventAdded, null);
            if (mCursor != null) {
                mCursor.moveToFirst();
                int count = mCursor.getInt(0);
                mCursor.close();
                AppLog.d("Collection Log DATABASE", count + " EVENTS INSERTED");
                return count;
            }
        } catch (Exception e) {
            AppLog.e("Collection Log", "Error while 'getTotalEventsAdded' : " + e.getMessage());
            e.printStackTrace();
        }
        // Returns 0 both for an error and for an empty table.
        return 0;
    }

    public LogsDBResponse getDataToSync(int batchSize) {

        synchronized (logsDatabaseDataAccessLock) {

            Cursor cursor = null;
            try {
                // With no ORDER BY, SQLite chooses which rows make up the batch; the ids returned
                // with it let the caller delete the rows it sent. A negative batchSize means no
                // limit in SQLite.
                String query = "SELECT * FROM " + TABLE_COLLECTION_LOG + " LIMIT " + batchSize;
                cursor = mDatabase.rawQuery(query, null);

                if (cursor != null && cursor.getCount() > 0) {

                    LogsDBResponse response = new LogsDBResponse();
                    JSONArray dataArray = new JSONArray();
                    StringBuilder eventIdsList = new StringBuilder("");

                    while (cursor.moveToNext()) {

                        // Undoes the URL encoding applied by addEvent before the text is parsed.
                        String jsonString = URLDecoder.decode(cursor.getString(cursor.getColumnIndex(PARAM_DATA)), "utf-8");
                        JSONObject job = new JSONObject(jsonString);
                        dataArray.put(job);
                        eventIdsList.append(cursor.getString(cursor.getColumnIndex(PARAM_EVENT_ID)));

                        // For example, ids "a" and "b" build "a,b,", and the trailing comma is cut
                        // below.
                        eventIdsList.append(",");

                    }

                    // getCount() > 0 ensures at least one id was added, so dropping the last
                    // character removes only the trailing comma.
                    String eventIds = eventIdsList.substring(0, eventIdsList.length() - 1);
                    response.setData(dataArray.toString());
                    response.setEventIdsList(eventIds);
                    return response;
                }

            } catch (Exception e) {
                // A single bad row, such as one that is not valid JSON, drops the whole batch and
                // returns null, and the same row is read again on the next call.
                AppLog.e("DataAccessError", "Error while accessing data from logsDatabase");
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Null means either an empty table or an error.
        return null;
    }

    /**
     * SQLiteOpenHelper for the database
     */
    private class LogsSQLiteOpenHelper extends SQLiteOpenHelper {

        public LogsSQLiteOpenHelper(Context context, String name,
                                    SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Called only when the database file does not exist yet.
         */
        @Override
        public void onCreate(SQLiteDatabase dataBase) {
            //create the table
            dataBase.execSQL(SCHEMA);
        }

        /**
         * Moving from an older DATABASE_VERSION keeps the existing table and rows as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase dataBase, int oldversion,
                              int newVersion) {

        }
    }

}
