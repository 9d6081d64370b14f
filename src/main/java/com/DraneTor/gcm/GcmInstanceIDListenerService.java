package com.DraneTor.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GcmInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = "GcmInstanceIDListenerService";

    /**
     * Called if InstanceID token is updated: starts the registration service, which fetches and stores the new token.
     */
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
