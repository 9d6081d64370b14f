/*
 * First step of a fresh purchase: lists the schemes open for purchase on the chosen engine
 * ("bseNse" extra: "NSE" from getSchemeList, "BSE" from getSchemeBSEList) with SchemeListAdapter,
 * filtered by name as the user types. The tapped scheme goes on to PartnerFreshPurchaseActivity
 * with the contact, party, engine, AMC and fresh-purchase minimums it reads. Opened from the
 * TRANSACT tab, which finishes MainActivity (so back returns there), and from a holding's detail
 * screen, which passes no engine (the client's default engine is used).
 */
package com.DraneTor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.SchemeListAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.callback.SchemeItemClickListener;
import com.DraneTor.model.request.TransactSchemeRequest;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSchemeActivity extends BaseActivity implements OnTaskCompletionListener, SchemeItemClickListener {

    private RecyclerView recyclerView;
    private TextView txtNoScheme;
    private SchemeListAdapter schemeListAdapter;
    private int contactId;
    private int partyId;
    private String bseNse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_scheme);
        OFAApplication.getInstance().setIsAppBackground(false);
        setUpToolBar();

        contactId = getIntent().getIntExtra("contactId", 0);
        partyId = getIntent().getIntExtra("partyId", 0);
        bseNse = getIntent().getStringExtra("bseNse");
        if (bseNse == null) {
            bseNse = "216002".equals(OFAApplication.getInstance().getClientDefaultEngin()) ? "BSE" : "NSE";
        }

        recyclerView = findViewById(R.id.rvSchemeList);
        txtNoScheme = findViewById(R.id.txtNoScheme);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EditText edtSearchScheme = findViewById(R.id.edtSearchScheme);
        edtSearchScheme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (schemeListAdapter != null) {
                    schemeListAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        taskCompletionListener = this;
        if (Utils.isNetworkAvailable()) {
            showProgressDialog(this, "Loading...", "");
            apiTokenCall();
        } else {
            Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(R.string.title_select_scheme);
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
        if (apiName.equalsIgnoreCase("getToken")) {
            if (isSuccess) {
                apiCallSchemeList();
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * The whole list for the engine: an empty AMC asks for the schemes of every AMC. As in the
     * other scheme lists, the answer's status is not checked.
     */
    private void apiCallSchemeList() {
        Call<TransactSchemeResponse> call;
        if (bseNse.equalsIgnoreCase("BSE")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("amcId", "");
            call = ApiManager.getApiInstance().getSchemeBSEList("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16", "27827", map);
        } else {
            TransactSchemeRequest request = new TransactSchemeRequest();
            request.setPartyId("" + OFAApplication.getInstance().getPartyId());
            request.setAmcCode("");
            call = ApiManager.getApiInstance().getSchemeList("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16", "27827", request);
        }
        call.enqueue(new Callback<TransactSchemeResponse>() {
            @Override
            public void onResponse(Call<TransactSchemeResponse> call, Response<TransactSchemeResponse> response) {
                dismissProgressDialog();
                TransactSchemeResponse schemeResponse = response.body();
                if (response.code() == 200 && schemeResponse != null && schemeResponse.getResponseListObject() != null
                        && schemeResponse.getResponseListObject().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    txtNoScheme.setVisibility(View.GONE);
                    schemeListAdapter = new SchemeListAdapter(SelectSchemeActivity.this, schemeResponse.getResponseListObject());
                    recyclerView.setAdapter(schemeListAdapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    txtNoScheme.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TransactSchemeResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(SelectSchemeActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * NSE matches the client's folios on the AMC code and sends its minimums as decimal text; BSE
     * matches on the AMC id (also sent as "amcCode") and sends whole numbers.
     */
    @Override
    public void onItemClick(Object obj, View view) {
        TransactSchemeResponse.ResponseListObjectBean scheme = (TransactSchemeResponse.ResponseListObjectBean) obj;
        Intent intent = new Intent(this, PartnerFreshPurchaseActivity.class);
        intent.putExtra("schemeListObject", scheme);
        intent.putExtra("contactId", contactId);
        intent.putExtra("partyId", partyId);
        intent.putExtra("scheme_name", scheme.getSchemeName());
        intent.putExtra("bseNse", bseNse);
        intent.putExtra("isDividend", "Dividend".equalsIgnoreCase(scheme.getSchemeOption()));
        if (bseNse.equalsIgnoreCase("BSE")) {
            intent.putExtra("extra_amcId", "" + scheme.getAmcId());
            intent.putExtra("amcCode", "" + scheme.getAmcId());
            intent.putExtra("miniMumSIPFreshPurchase", "" + scheme.getSipMinimumInstallmentAmount());
            intent.putExtra("miniMumLUMFreshPurchase", "" + scheme.getMinimumPurchaseAmount());
        } else {
            intent.putExtra("extra_amcId", scheme.getAmcCode());
            intent.putExtra("miniMumSIPFreshPurchase", scheme.getMinAmtFreshPurSIP());
            intent.putExtra("miniMumLUMFreshPurchase", scheme.getMinAmtFreshPurLump());
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * From the TRANSACT tab (the only caller that passes the engine) MainActivity was finished, so
     * back opens it again on that tab, as the other transaction screens do.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra("bseNse")) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("NSE_BSE", bseNse.equalsIgnoreCase("NSE"));
            intent.putExtra("extra_tab", 1);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
