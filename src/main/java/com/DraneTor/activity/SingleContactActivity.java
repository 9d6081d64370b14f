/*
 * Shows a contact list for one named person, taking the name and number from the launching intent
 * and the list from the application object. A send button replaces a frame with a referral
 * fragment that receives that name and number, then hides itself. init must run before the adapter
 * is built, since it swaps in the application's list.
 */
package com.DraneTor.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.SingleContactAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.fragment.FragmentReferFriendRegistraton;
import com.DraneTor.model.request.MultipleContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the task listener and starts a token request in init, but does nothing with the
 * result.
 */
public class SingleContactActivity extends BaseActivity implements OnTaskCompletionListener {
    TextView txtviewName;
    RecyclerView rvSingleContacts;
    ImageView imageSend;
    String name = "";
    String phone_number = "";
    List<MultipleContact> multipleContacts = new ArrayList<>();
    /**
     * Static, so the last number received is shared by every instance and outlives this screen.
     */
    public static String num;
    List<String> updatedContactList = new ArrayList<>();
    String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.single_contact_list);
        init();
        setUpToolBar();
        // Receives the list assigned in init; if loading it threw, the empty list from the field
        // declaration stays.
        SingleContactAdapter singleContactAdapter = new SingleContactAdapter(multipleContacts,this);
        rvSingleContacts.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvSingleContacts.setAdapter(singleContactAdapter);
    }

    private void init() {
        taskCompletionListener = this;
        txtviewName = (TextView) findViewById(R.id.client_name_contact_list);
        imageSend = (ImageView) findViewById(R.id.imageSend);
        rvSingleContacts = (RecyclerView) findViewById(R.id.rvSingleContacts);
        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.linear_main_layout);
        Intent intent = getIntent();
        name = intent.getStringExtra("KEY_NAME");
        num = intent.getStringExtra("KEY_NUMBER");
        txtviewName.setText(name);
        // Token request whose result reaches the empty taskComplete.
        apiTokenCall();
        try {
            multipleContacts = OFAApplication.getInstance().getMultipleContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentReferFriendRegistraton referFriendFragement = new FragmentReferFriendRegistraton();
                loadFragment(referFriendFragement);
            }
        });
    }

    /**
     * Passes NAME and NUMBER as fragment arguments, replaces whatever is in the frame, and hides
     * the send button while the fragment shows.
     */
    private void loadFragment(Fragment referFriendFragement) {
        Bundle bundle = new Bundle();
        bundle.putString("NAME",name);
        bundle.putString("NUMBER",num);
        referFriendFragement.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout_single_contact, referFriendFragement);
        transaction.commit();
        imageSend.setVisibility(View.GONE);
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Select a Contact");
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
     * Empty: the token result is ignored on this screen.
     */
    @Override
    public void taskComplete(boolean result, String requestType, Object data) {

    }
}
