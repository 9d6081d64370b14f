/*
 * The online transaction register: after a fresh token, the client's recent orders come from
 * getTransactionStatus and are listed by OnlineTrxnAdapter (its first ten rows; a row with a
 * payment link opens the link in WebViewActivity). Reached from the drawer and after a purchase,
 * redemption or switch.
 */
package com.DraneTor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.adapter.OnlineTrxnAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.model.request.TrxnStatusRequest;
import com.DraneTor.model.response.TrxnStatusResponse;
import com.DraneTor.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Everything shown comes from one request per visit; nothing is held between visits.
 */
public class OnlineTransactionStatusActivity extends BaseActivity implements OnTaskCompletionListener {

    private ListView listView;
    private TextView txtNoTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_transaction_status);
        OFAApplication.getInstance().setIsAppBackground(false);
        setUpToolBar();
        listView = findViewById(R.id.lvOnlineTransaction);
        txtNoTransaction = findViewById(R.id.txtNoTransaction);

        // The listener must be set before apiTokenCall so that the getToken outcome reaches
        // taskComplete.
        taskCompletionListener = this;
        if (Utils.isNetworkAvailable()) {
            showProgressDialog(this, "Loading...", "");
            apiTokenCall();
        } else {
            // Offline no request is made, and the list and placeholder stay as the layout sets
            // them.
            Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(R.string.title_online_transaction);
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
        // On success the "Loading..." dialog stays open through the transaction request and is
        // closed in its callbacks; here it is closed only when the token call fails.
        if (apiName.equalsIgnoreCase("getToken")) {
            if (isSuccess) {
                apiCallTransactionStatus();
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Asks for the orders of the last 30 days of the current contact. The act-now list shares
     * this path and asks with "0" days.
     */
    private void apiCallTransactionStatus() {
        TrxnStatusRequest request = new TrxnStatusRequest();
        // The contact id becomes a string by concatenation, as the request's fields are all text.
        request.setcontactId("" + OFAApplication.getInstance().getContactId());
        // The day count is sent as text; "30" asks for the last 30 days.
        request.setnoofDays("30");
        request.setlastSyncDateTime("");

        ApiManager.getApiInstance().getTransactionStatus("application/json",
                OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                request).enqueue(new Callback<TrxnStatusResponse>() {
            @Override
            public void onResponse(Call<TrxnStatusResponse> call, Response<TrxnStatusResponse> response) {
                dismissProgressDialog();
                TrxnStatusResponse trxnStatusResponse = response.body();
                // Only HTTP 200 with status "Success" in any letter case fills the screen.
                if (response.code() == 200 && trxnStatusResponse != null && trxnStatusResponse.getStatus() != null && trxnStatusResponse.getStatus().equalsIgnoreCase("Success")) {
                    // A null list and an empty list both show the no-transaction message.
                    if (trxnStatusResponse.getResponseListObject() != null && trxnStatusResponse.getResponseListObject().size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        txtNoTransaction.setVisibility(View.GONE);
                        // The adapter receives the whole response rather than the list, and reads
                        // the rows from it.
                        listView.setAdapter(new OnlineTrxnAdapter(OnlineTransactionStatusActivity.this, trxnStatusResponse));
                    } else {
                        listView.setVisibility(View.GONE);
                        txtNoTransaction.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On any other answer neither the list nor the placeholder changes visibility,
                    // so the screen stays as the layout sets it, with only the retry message.
                    Toast.makeText(OnlineTransactionStatusActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TrxnStatusResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(OnlineTransactionStatusActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
