/*
 * The drawer's "Notification": one switch for whether the client receives push notifications.
 * After a fresh token the flag is read with getUpPushNotification and shown; a tap on the switch
 * saves the new value with setUpPushNotification, and puts the switch back when the save fails.
 */
package com.DraneTor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.model.response.GetPushNotificationFlag;
import com.DraneTor.model.response.SetupPushNotifcationResponse;
import com.DraneTor.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen keeps no copy of the flag: the switch's checked state is the only record of the value
 * shown, and a failed save restores it by inverting the value that was sent.
 */
public class NotificationSettingActivity extends BaseActivity implements OnTaskCompletionListener {

    private SwitchCompat switchPushNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        OFAApplication.getInstance().setIsAppBackground(false);
        setUpToolBar();

        // The switch starts in whatever state the layout gives it until the stored flag arrives
        // after the token call.
        switchPushNotification = findViewById(R.id.switchPushNotification);
        // A click, unlike a checked-change listener, fires only for the user's own taps, so
        // showing the stored flag does not save it again.
        switchPushNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the switch has already toggled, so isChecked() is the
                // value the user wants; a switch that was off and is tapped sends true.
                if (Utils.isNetworkAvailable()) {
                    apiCallSetFlag(switchPushNotification.isChecked());
                } else {
                    // Offline, the tap is undone by flipping the switch back, so it keeps showing
                    // the last value known to be stored; setChecked does not fire the click
                    // listener, so this does not start a save.
                    switchPushNotification.setChecked(!switchPushNotification.isChecked());
                    Toast.makeText(NotificationSettingActivity.this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The listener must be set before apiTokenCall so that the getToken outcome reaches
        // taskComplete.
        taskCompletionListener = this;
        if (Utils.isNetworkAvailable()) {
            showProgressDialog(this, "Loading...", "");
            apiTokenCall();
        } else {
            // Offline, no request is made and the switch stays in its layout state, which need not
            // match the stored flag.
            Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(R.string.title_notification_setting);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void taskComplete(boolean isSuccess, String apiName, Object object) {
        // Only the getToken answer is handled; on success the "Loading..." dialog from onCreate
        // stays open through the flag request and is closed in that request's callbacks, so here
        // it is closed only when the token call fails.
        if (apiName.equalsIgnoreCase("getToken")) {
            if (isSuccess) {
                apiCallGetFlag();
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * A new map is built on each call, so apiCallSetFlag can add its flag without touching the
     * read request; the ids become strings by concatenation, so a party id of 42 is sent as "42".
     */
    private HashMap<String, String> clientMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyId", "" + OFAApplication.getInstance().getPartyId());
        map.put("contactId", "" + OFAApplication.getInstance().getContactId());
        return map;
    }

    /**
     * The flag arrives as the response object, "true" when push notifications are on.
     */
    private void apiCallGetFlag() {
        ApiManager.getApiInstance().getUpPushNotification("application/json",
                OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                clientMap()).enqueue(new Callback<GetPushNotificationFlag>() {
            @Override
            public void onResponse(Call<GetPushNotificationFlag> call, Response<GetPushNotificationFlag> response) {
                dismissProgressDialog();
                GetPushNotificationFlag flagResponse = response.body();
                // The switch changes only on HTTP 200 with status "Success" in any letter case;
                // String.valueOf accepts a Boolean or a string, and a null responseObject becomes
                // "null", which turns the switch off.
                if (response.code() == 200 && flagResponse != null && flagResponse.getStatus() != null && flagResponse.getStatus().equalsIgnoreCase("Success")) {
                    switchPushNotification.setChecked(String.valueOf(flagResponse.getResponseObject()).equalsIgnoreCase("true"));
                } else {
                    // On any other answer the switch keeps its current state and the user is asked
                    // to try again.
                    Toast.makeText(NotificationSettingActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetPushNotificationFlag> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(NotificationSettingActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * enabled is the value being saved; it is final so both callbacks can use it to undo the tap.
     */
    private void apiCallSetFlag(final boolean enabled) {
        HashMap<String, String> map = clientMap();
        // The flag is sent as the text "true" or "false".
        map.put("pushNotificationFlag", String.valueOf(enabled));
        // This dialog covers the save, and each callback closes it before doing anything else.
        showProgressDialog(this, "Saving...", "");
        ApiManager.getApiInstance().setUpPushNotification("application/json",
                OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                map).enqueue(new Callback<SetupPushNotifcationResponse>() {
            @Override
            public void onResponse(Call<SetupPushNotifcationResponse> call, Response<SetupPushNotifcationResponse> response) {
                dismissProgressDialog();
                SetupPushNotifcationResponse setupResponse = response.body();
                if (response.code() == 200 && setupResponse != null && setupResponse.getStatus() != null && setupResponse.getStatus().equalsIgnoreCase("Success")) {
                    Toast.makeText(NotificationSettingActivity.this, getString(R.string.notification_setting_saved), Toast.LENGTH_SHORT).show();
                } else {
                    // !enabled is the state before the tap: a user who turned notifications on
                    // (enabled true) sees the switch go back off when the save is refused.
                    switchPushNotification.setChecked(!enabled);
                    // The server's reasonCode is shown when present; otherwise the generic retry
                    // message is used.
                    Toast.makeText(NotificationSettingActivity.this, setupResponse != null && setupResponse.getReasonCode() != null
                            ? setupResponse.getReasonCode() : getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SetupPushNotifcationResponse> call, Throwable t) {
                dismissProgressDialog();
                // A network failure undoes the tap the same way a refused save does.
                switchPushNotification.setChecked(!enabled);
                Toast.makeText(NotificationSettingActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
