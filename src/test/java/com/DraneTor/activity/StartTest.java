/*
 * Robolectric tests of the app's start path: each test launches whatever activity the package
 * manager names as the launcher and checks which screen the splash goes on to. Every test gets a
 * freshly started local backend from setUp, and tearDown stops it. A test that stops the server
 * itself must therefore start a new one before it ends, so that tearDown has a running instance to
 * stop.
 */
package com.DraneTor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.DraneTor.Host;
import com.DraneTor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = Host.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The launcher is resolved from the manifest's launch intent rather than named directly, so
     * the first test also proves that this intent points at SplashActivity. The class is loaded
     * with Class.forName because the intent carries only the component's class name.
     */
    private Activity launchLauncher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Host.launch(c, launch);
    }

    @Test
    public void freshInstallGetsTokenAndOpensRegistration() throws Exception {
        Activity splash = launchLauncher();
        assertEquals(SplashActivity.class, splash.getClass());
        // A null result from Host.follow means the splash started no activity, which the assert
        // message reports.
        Activity next = Host.follow(10000);
        assertNotNull("splash opened nothing", next);
        assertEquals(RegistrationActivity.class, next.getClass());
        assertNotNull(next.findViewById(R.id.edtPanNumber));
    }

    @Test
    public void maintenanceAnswerOpensMaintenanceScreen() throws Exception {
        // The flag is set before launch, because the splash asks the backend while it starts.
        backend.setMaintenance(true);
        launchLauncher();
        Activity next = Host.follow(10000);
        assertNotNull("splash opened nothing", next);
        assertEquals(AppMaintenance.class, next.getClass());
    }

    @Test
    public void unreachableServerOpensMaintenanceScreen() throws Exception {
        // With the server down, the splash's request fails, and that failure must also lead to the
        // maintenance screen.
        backend.stop();
        try {
            launchLauncher();
            Activity next = Host.follow(10000);
            assertNotNull("splash opened nothing", next);
            assertEquals(AppMaintenance.class, next.getClass());
        } finally {
            // The restart sits in finally, so tearDown finds a running backend even when an
            // assertion above fails.
            backend = Host.startBackend();
        }
    }
}
