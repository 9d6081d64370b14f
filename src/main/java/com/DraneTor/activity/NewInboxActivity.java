/*
 * The drawer's "Inbox": two tabs, "Inbox" (InboxFragment, the advisor's pings) and "Alert"
 * (FragmentNotificationAlert, the push notifications), from NotificationViewPagerAdapter. A fresh
 * token is fetched first, and the tabs are attached once it has answered, so the requests the
 * fragments send when they are created carry it. InboxFragment uses this activity's progress
 * dialog.
 */
package com.DraneTor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.DraneTor.R;
import com.DraneTor.adapter.NotificationViewPagerAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.util.Utils;
import com.google.android.material.tabs.TabLayout;

public class NewInboxActivity extends BaseActivity implements OnTaskCompletionListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_inbox);
        OFAApplication.getInstance().setIsAppBackground(false);
        setUpToolBar();
        viewPager = findViewById(R.id.viewPagerInbox);
        tabLayout = findViewById(R.id.tabLayoutInbox);

        taskCompletionListener = this;
        if (Utils.isNetworkAvailable()) {
            showProgressDialog(this, "Loading...", "");
            apiTokenCall();
        } else {
            setUpTabs();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(R.string.title_inbox);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setUpTabs() {
        viewPager.setAdapter(new NotificationViewPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The tabs are attached on either outcome of the token call; on failure the fragments send
     * their requests with the token already held and report their own errors. The dialog is closed
     * first, because InboxFragment opens one of its own through this activity.
     */
    @Override
    public void taskComplete(boolean isSuccess, String apiName, Object object) {
        if (apiName.equalsIgnoreCase("getToken")) {
            dismissProgressDialog();
            setUpTabs();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
