/*
 * Shown in place of the calling screen when getToken answers reasonCode "1001" with status "fail",
 * or HTTP 404: it only tells the user that the service is under maintenance. The callers finish
 * themselves after starting it, so back leaves the app.
 */
package com.DraneTor.activity;

import android.os.Bundle;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;

public class AppMaintenance extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_maintenance);
        OFAApplication.getInstance().setIsAppBackground(false);
    }
}
