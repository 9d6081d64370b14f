// Stand-in for Google Cloud Messaging (not served here; no push service can be reached): only the scope name.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";
}
