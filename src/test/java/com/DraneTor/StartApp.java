package com.DraneTor;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher activity on a fresh
 * install under Robolectric, lets the app run its own way and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = Host.startBackend();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            @SuppressWarnings("unchecked")
            Activity screen = Host.launch((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch);
            while (screen != null) {
                Host.waitFor(() -> false, 1000);
                System.out.println("== " + screen.getClass().getSimpleName() + " ==\n" + Host.screenText(screen));
                screen = Host.follow(10000);
            }
        } finally {
            backend.stop();
        }
    }
}
