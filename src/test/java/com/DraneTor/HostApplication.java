package com.DraneTor;

import com.DraneTor.application.OFAApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/** The app's application as the host runs it (robolectric.properties): each test is a new process of the app (see Host). */
public class HostApplication extends OFAApplication implements TestLifecycleApplication {

    /**
     * The app's start in a new process: the first run gives the app's classes the context they initialize with, the
     * host then gives their static fields a new process's values, and the app starts on them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Host.processStarting();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Host.processEnding();
    }
}
