/*
 * Runs the app's background work under Robolectric against a backend server that setUp starts and
 * tearDown stops for each test. The work covered is scheduled jobs, intent services, the
 * push-token refresh, log upload and the boot receiver. Each test checks the results in the app's
 * database, its shared preferences, or the requests and tables the backend recorded. Most tests
 * call loggedIn first, which seeds a logged-in client, reruns the application's startup, empties
 * the tables and registers a counter for "UpdateView" broadcasts. Waits go through Host.waitFor
 * with a 10000 ms limit because the jobs finish their work asynchronously.
 */
package com.DraneTor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.PersistableBundle;

import com.DraneTor.Host;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.activity.SplashActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.gcm.GcmInstanceIDListenerService;
import com.DraneTor.gcm.RegistrationIntentService;
import com.DraneTor.gcm.RegistrationJobScheduler;
import com.DraneTor.logcollection.CollectionDatabase;
import com.DraneTor.logcollection.LogCollectionEventJobSchedular;
import com.DraneTor.logcollection.LogCollectionEventService;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.PartnerInfoResponse;
import com.DraneTor.util.Utils;
import com.dataeaze.dzeventscollector.DZAlarmReceiver;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Constructor;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private BackendServer backend;
    private Application app;
    /**
     * A one-element array, so the anonymous receiver in loggedIn can increment it. The array
     * reference stays final while its count of "UpdateView" broadcasts changes.
     */
    private final int[] updateViews = new int[1];

    @Before
    public void setUp() {
        // A fresh backend for every test, so requests and stored rows from one test cannot leak
        // into the next; tearDown stops it.
        backend = Host.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Client A's stored login (as SetUpPin/RM store it); the process then starts as the host starts it. */
    private void loggedIn() throws Exception {
        // The login values are written before app.onCreate so that the application's startup reads
        // a logged-in client with userId 501, partyId 1001 and contactId 2001.
        OfaSharedPreferences.putObject("is_login", true);
        OfaSharedPreferences.putObject("userId", 501);
        OfaSharedPreferences.putObject("partyId", 1001);
        OfaSharedPreferences.putObject("contactId", 2001);
        OfaSharedPreferences.putObject("username", "Mr. Ravi Kumar");
        OfaSharedPreferences.putObject("pin", "1234");
        // onCreate is called by hand after the preferences exist, so that startup runs as it would
        // in a process that starts with the login already stored.
        app.onCreate();
        // Empties the app's tables so that later waits only succeed on rows written by the job or
        // service under test.
        DatabaseManager.getInstance(app).ClearTable();
        // Each "UpdateView" broadcast sent through the application's broadcast manager adds one to
        // updateViews[0].
        OFAApplication.getInstance().getBroadcastManager().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateViews[0]++;
            }
        }, new IntentFilter("UpdateView"));
    }

    /** The job the app scheduled (job id 1). */
    private JobInfo scheduledJob() {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job id 1 is the id the app's jobs are scheduled under; null means nothing was scheduled,
        // and the assertion then fails with a message.
        JobInfo job = scheduler.getPendingJob(1);
        assertNotNull("no job scheduled", job);
        return job;
    }

    /** The parameters the system hands a job when it runs it: its id and extras. */
    private static JobParameters paramsOf(int jobId, PersistableBundle extras) throws Exception {
        // JobParameters offers no public constructor. This picks the declared constructor with the
        // most parameters and fills it by type.
        Constructor<?> c = JobParameters.class.getDeclaredConstructors()[0];
        for (Constructor<?> k : JobParameters.class.getDeclaredConstructors()) {
            if (k.getParameterCount() > c.getParameterCount()) c = k;
        }
        Class<?>[] types = c.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        // The first int gets jobId and any later int gets 0; booleans get false and
        // PersistableBundle gets extras; every other type stays null. For example, types (int,
        // PersistableBundle, boolean, int) become (jobId, extras, false, 0). A primitive other
        // than int or boolean would stay null, and newInstance would then throw.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                args[i] = idSet ? 0 : jobId;
                idSet = true;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == PersistableBundle.class) {
                args[i] = extras;
            }
        }
        // Needed because the chosen constructor is not public.
        c.setAccessible(true);
        return (JobParameters) c.newInstance(args);
    }

    /** The ARN of the partner row the app stored, read straight from its table. */
    private String storedArn() {
        DatabaseManager db = DatabaseManager.getInstance(app);
        // Reads the serialized PartnerInfoResponse straight from the table, bypassing the
        // DatabaseManager getter. It takes the last row, which is the most recent one written.
        try (Cursor c = db.getReadableDatabase().rawQuery("select partner_info_response from partner_info", null)) {
            // An empty table gives null, so a waitFor condition that uses this keeps polling
            // instead of failing.
            if (!c.moveToLast()) return null;
            return ((PartnerInfoResponse) db.byteToObj(c.getBlob(0))).getResponseListObject().get(0).getArn();
        } catch (Exception e) {
            // Any read or deserialization failure becomes an AssertionError, so the test fails
            // rather than seeing a null.
            throw new AssertionError(e);
        }
    }

    private static void runJob(Class<? extends android.app.job.JobService> service, JobInfo job) throws Exception {
        // Hands the service the job's own id and extras, as the system would when the scheduled
        // job comes due.
        Robolectric.setupService(service).onStartJob(paramsOf(job.getId(), job.getExtras()));
    }

    @Test
    public void portfolioJobFromDashboardStoresPortfolioAndRefreshesScreens() throws Exception {
        loggedIn();
        // setup() runs MainActivity through create, start and resume. Its startup schedules job 1,
        // which should carry the "Portfolio" request.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        JobInfo job = scheduledJob();
        assertEquals("Portfolio", job.getExtras().getString("myRequest"));
        // The activity is torn down and the tables and counter are reset. This way the stored
        // portfolio and the broadcast can only come from the job run below.
        main.pause().stop().destroy();
        DatabaseManager.getInstance(app).ClearTable();
        updateViews[0] = 0;

        runJob(APIJobSchedular.class, job);

        // Waits until the portfolio is stored and at least one "UpdateView" broadcast has arrived,
        // so the screens were told to refresh.
        assertTrue(Host.waitFor(() -> DatabaseManager.getInstance(app).getPortfolioData() != null && updateViews[0] > 0, 10000));
        // 2001 is the contactId stored by loggedIn, so the stored portfolio belongs to the
        // logged-in client.
        assertEquals(2001, (int) DatabaseManager.getInstance(app).getPortfolioData().getResponseListObject().get(0).getContactId());
        // then the holdings of each family member
        assertTrue(Host.waitFor(() -> DatabaseManager.getInstance(app).getAssetListData(2002, 1001) != null, 10000));
    }

    @Test
    public void partnerInfoProfileJobFromSplashStoresPartnerAndProfile() throws Exception {
        loggedIn();
        // Unlike MainActivity above, the splash screen schedules its job asynchronously, so the
        // test waits for job 1 to appear before reading it.
        Host.launch(SplashActivity.class, new Intent());
        assertTrue(Host.waitFor(() -> ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1) != null, 10000));
        JobInfo job = scheduledJob();
        assertEquals("Partner_Info_Profile", job.getExtras().getString("myRequest"));

        runJob(APIJobSchedular.class, job);

        assertTrue(Host.waitFor(() -> DatabaseManager.getInstance(app).getProfileData() != null && storedArn() != null, 10000));
        // "100001" is the ARN the backend holds for the advisor with partyId 1001.
        assertEquals("100001", storedArn());
        assertEquals("ravi.kumar@mail.example", DatabaseManager.getInstance(app).getProfileData().getResponseListObject().get(0).getEmail());
        // Besides the profile row, the job copies the client's email into the "emailId"
        // preference.
        assertEquals("ravi.kumar@mail.example", OfaSharedPreferences.getObject("emailId"));
    }

    @Test
    public void profileJobStoresTheNameOfAClientWithoutSalutation() throws Exception {
        loggedIn();
        // Sets the client's salutation to JSON null in the backend's contact row. The profile job
        // must then store a username without a salutation prefix, unlike the "Mr." name set in
        // loggedIn.
        backend.store().find("contacts", "contactId", 2001).add("salutation", JsonNull.INSTANCE);
        PersistableBundle extras = new PersistableBundle();
        extras.putString("myRequest", APIJobSchedular.API_PROFILE);
        // The job is built directly with id 1 and hand-made extras rather than taken from the
        // scheduler.
        Robolectric.setupService(APIJobSchedular.class).onStartJob(paramsOf(1, extras));
        assertTrue(Host.waitFor(() -> "Ravi Kumar".equals(OFAApplication.getInstance().getStrUserName()), 10000));
        assertEquals("Ravi Kumar", OfaSharedPreferences.getObject("username"));
    }

    @Test
    public void pinJobAfterTheProcessRestartedSendsTheStoredPin() throws Exception {
        loggedIn();
        PersistableBundle extras = new PersistableBundle();
        extras.putString("myRequest", APIJobSchedular.API_SETUPPIN);
        // Runs the pin job right after the process startup in loggedIn. The pin it sends can only
        // come from the "1234" kept in preferences.
        Robolectric.setupService(APIJobSchedular.class).onStartJob(paramsOf(1, extras));
        // The backend records the last body posted to each path; null means the request has not
        // been made yet.
        assertTrue(Host.waitFor(() -> backend.lastRequest("1015/clientapp/setupPin") != null, 10000));
        assertEquals("1234", backend.lastRequest("1015/clientapp/setupPin").getAsJsonObject().get("pin").getAsString());
    }

    @Test
    public void setUpPinWithProfileJobSendsThePinAndStoresPartnerAndProfileToReadBack() throws Exception {
        loggedIn();
        PersistableBundle extras = new PersistableBundle();
        extras.putString("myRequest", APIJobSchedular.API_SETUPPIN_PARTNER_INFO_PROFILE);
        Robolectric.setupService(APIJobSchedular.class).onStartJob(paramsOf(1, extras));

        assertTrue(Host.waitFor(() -> DatabaseManager.getInstance(app).getProfileData() != null && storedArn() != null, 10000));
        assertEquals("1234", backend.lastRequest("1015/clientapp/setupPin").getAsJsonObject().get("pin").getAsString());
        assertEquals("ravi.kumar@mail.example", DatabaseManager.getInstance(app).getProfileData().getResponseListObject().get(0).getEmail());
        assertEquals("100001", DatabaseManager.getInstance(app).getPartnerInfo().getResponseListObject().get(0).getArn());
    }

    @Test
    public void apiServiceStartedWithRequestStoresPartnerAndProfile() throws Exception {
        loggedIn();
        // The request name travels as the "myRequest" extra, the same key the jobs read from their
        // extras.
        Intent intent = new Intent(app, ApiService.class).putExtra("myRequest", "Partner_Info_profile");
        // handleIntent runs the service's work on the test thread, so the wait below only covers
        // any asynchronous calls it starts.
        Robolectric.buildIntentService(ApiService.class, intent).create().handleIntent();

        assertTrue(Host.waitFor(() -> DatabaseManager.getInstance(app).getProfileData() != null && storedArn() != null, 10000));
        assertEquals("100001", storedArn());
        // The partyId sent to the partner endpoint is the 1001 stored by loggedIn.
        assertEquals("1001", backend.lastRequest("api/v2/partner/partnerInfo").getAsJsonObject().get("partyId").getAsString());
    }

    @Test
    public void pushTokenRefreshStoresTheToken() throws Exception {
        // the host delivers the refresh to the service its manifest entry names for the instance-id action
        Intent refresh = new Intent("com.google.android.gms.iid.InstanceID").setPackage(app.getPackageName());
        // Checks that the manifest routes the instance-id action to the listener service, as the
        // platform would.
        assertEquals(GcmInstanceIDListenerService.class.getName(),
                app.getPackageManager().queryIntentServices(refresh, 0).get(0).serviceInfo.name);
        // Delivers the refresh with flags 0 and start id 1; the listener should start a
        // registration service.
        Robolectric.buildService(GcmInstanceIDListenerService.class, refresh).create().startCommand(0, 1);
        // Reads the next intent the app passed to startService; null means the refresh started
        // nothing.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("token refresh started nothing", started);
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();
        // The token the registration service obtained, fetched the same way, must be what it saved
        // under "GCM_TOKEN".
        String token = InstanceID.getInstance(app).getToken("YOUR_GCM_SENDER_ID", "GCM", null);
        assertEquals(token, OfaSharedPreferences.getObject("GCM_TOKEN"));

        // the job form, which nothing in the app schedules, run by the host from its manifest entry
        OfaSharedPreferences.clearObject("GCM_TOKEN");
        RegistrationJobScheduler job = Robolectric.setupService(RegistrationJobScheduler.class);
        // Job id 2 with empty extras; the job's work finishes asynchronously.
        job.onStartJob(paramsOf(2, new PersistableBundle()));
        // The shadow records the call to jobFinished; the token is only checked once that call has
        // happened.
        assertTrue(Host.waitFor(() -> shadowOf(job).getIsJobFinished(), 10000));
        assertEquals(token, OfaSharedPreferences.getObject("GCM_TOKEN"));
    }

    @Test
    public void loggedExceptionIsStoredAndUploadedToTheLogService() throws Exception {
        loggedIn();
        CollectionDatabase logs = CollectionDatabase.getLogsDatabaseInstance(app);
        // Counted before logging, since the database may already hold events from startup.
        int before = logs.getTotalEventsAdded();
        Utils.addExceptionLog("PortfolioScreen", new IllegalStateException("sync failed"), "http://x/api");
        // Each logged exception adds exactly one event to the collection database.
        assertEquals(before + 1, logs.getTotalEventsAdded());

        // the upload service, which nothing in the app starts, run by the host from its manifest entry
        Intent send = new Intent(app, LogCollectionEventService.class).setAction("logscollector.action.SEND_EVENT");
        // Run through the action the manifest entry declares, since the app itself never starts
        // this service.
        Robolectric.buildIntentService(LogCollectionEventService.class, send).create().handleIntent();
        // After a successful upload the events are removed, which brings the count back to 0.
        assertEquals(0, logs.getTotalEventsAdded());
        JsonObject upload = uploadWith("sync failed");
        assertTrue(upload.get("data").toString().contains("PortfolioScreen"));
        assertEquals("mobile_app_logs", upload.get("dataTypeName").getAsString());
        // The backend marks an upload whose tokenKey header is one of the tokens it issued.
        assertTrue(upload.get("tokenKnown").getAsBoolean());

        // and its job form
        Utils.addExceptionLog("ProfileScreen", new IllegalStateException("profile failed"), null);
        PersistableBundle extras = new PersistableBundle();
        extras.putString("action", "logscollector.action.SEND_EVENT");
        // The job form reads the action from the "action" extra instead of the intent action.
        Robolectric.setupService(LogCollectionEventJobSchedular.class).onStartJob(paramsOf(1, extras));
        assertEquals(0, logs.getTotalEventsAdded());
        uploadWith("profile failed");
    }

    private JsonObject uploadWith(String text) {
        // Scans every upload the backend stored in its "logs" table for one whose data text
        // contains the given message.
        for (JsonObject upload : backend.store().table("logs")) {
            if (upload.get("data").toString().contains(text)) return upload;
        }
        // No match means the message never reached the server.
        throw new AssertionError("the log service kept no upload with " + text);
    }

    @Test
    public void bootSetsTheCollectorAlarm() {
        // Scoped to the app's package so that only its own receivers get the boot broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Broadcasts are delivered on the main looper, so it has to be idled before the alarm can
        // exist.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull("boot set no alarm", alarm);
        // 15 * 60 * 1000 = 900000 ms, so the alarm must repeat every fifteen minutes.
        assertEquals(15 * 60 * 1000, alarm.getIntervalMs());
        // The alarm's PendingIntent must target the collector's alarm receiver.
        assertEquals(DZAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
