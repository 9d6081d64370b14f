/*
 * Shows a refer-a-friend screen whose two buttons each put a new fragment into the frame_layout
 * container, one for picking from contacts and one for entering details. onCreate sets the layout
 * before init and setUpToolBar because both look up views in it.
 */
package com.DraneTor.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.fragment.FragmentAllContacts;
import com.DraneTor.fragment.FragmentReferFriendRegistraton;

public class ReferFriendActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_refer_friend_page);
        init();
        setUpToolBar();
    }

    /**
     * Each click builds a new fragment, so pressing the same button twice replaces the shown
     * fragment with a fresh one.
     */
    private void init() {
        Button btnContactDetails, btnSelectContact;
        btnContactDetails = (Button) findViewById(R.id.btnContactDetails);
        btnSelectContact = (Button) findViewById(R.id.btnSelectContact);
        btnSelectContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View videw) {
                loadFragment(new FragmentAllContacts());
            }
        });

        btnContactDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View videw) {
                loadFragment(new FragmentReferFriendRegistraton());
            }
        });

    }


    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title and back arrow are set only when the layout contains a toolbar.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Refer a Friend");
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }


    /**
     * Uses the framework fragment manager, so the fragments must be android.app.Fragment
     * subclasses; replace drops the container's current fragment, and nothing goes on the back
     * stack, so back leaves the activity.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.commit();
    }


}
