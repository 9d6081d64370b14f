/*
 * Fetches the schemes offered for one AMC from a remote API, caches them in the local database,
 * and splits the cached copy into four groups by category: Equity, Debt, Gold and Cash.
 * apiCallBSESchemeList runs only when the application holds a non-empty token. It shows a progress
 * dialog and enqueues an asynchronous Retrofit call. The callback rebuilds every per-category list
 * from scratch on each response. Each category keeps one list per scheme attribute (name, product
 * id, category, NAV, SIP date and frequency, option, code and two minimum amounts), filled in
 * scheme order, and these lists are the activity's shared state.
 */
package com.DraneTor.activity;
import android.util.Log;
import android.view.View;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.GetSchemeName;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.util.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides the Retrofit callback, the class registers as task-completion and click listener; the
 * per-category list fields below are null until the first response has been processed.
 */
public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener, View.OnClickListener {

    /**
     * Replaced wholesale by the list read back from the database on each response; the empty
     * initial list only matters before that.
     */
    private List<TransactSchemeResponse.ResponseListObjectBean> schemeList = new ArrayList<>();
    GetSchemeName getSchemeName = new GetSchemeName();
    /**
     * Holds the most recently enqueued call; every invocation of apiCallBSESchemeList overwrites
     * it with a new one.
     */
    Call<TransactSchemeResponse> transactSchemeResponseCall;

    /**
     * String columns per category, each filled by appending one value per scheme of that category
     * in the order the schemes come back from the database; NAV is stored as text via
     * String.valueOf.
     */
    ArrayList<String> schemeListEquity, schemeListDebt, schemeListGold, schemeListCash,
            categoryEquity, categoryDebt, categoryGold, categoryCash, navEquity, navDebt, navGold, navCash,
            cagrEquity, cagrDebt, cagrGold, cagrCash, sipDateEquity, sipDateDebt, sipDateGold, sipDateCash,
            sipFreEquity, sipFreDebt, sipFreGold, sipFreCash,
            schemeOptionEquity, schemeOptionDebt, schemeOptionCash, schemeOptionGold,
            schemeCodeEquity, schemeCodeDebt, schemeCodeCash, schemeCodeGold;

    /**
     * Integer columns per category: product id, SIP minimum instalment (minAmount*) and minimum
     * purchase amount (minAmount*Lum), each converted with Integer.valueOf from the scheme bean.
     */
    ArrayList<Integer> productIdEquity, productIdDebt, productIdGold, productIdCash,
            minAmountEquity, minAmountDebt, minAmountCash, minAmountGold,
           minAmountEquityLum, minAmountDebtLum, minAmountCashLum, minAmountGoldLum;

    
    // Loads the BSE scheme list for the given AMC and splits it into per-category lists.
    public void apiCallBSESchemeList(final String amcId) {
        // Exceptions thrown while building or enqueueing the request land in the catch below;
        // exceptions inside the callback are not covered by this try, because the callback runs
        // after this method has returned.
        try {
            // Without a non-null, non-empty token nothing happens: no dialog, no request, and the
            // lists keep whatever values they had.
            if (OFAApplication.getInstance().getStrToken() != null && !OFAApplication.getInstance().getStrToken().equalsIgnoreCase("")) {
                Log.d("InvestMore","apiCallBSESchemeList: for BSE schemes");
                // The dialog is closed in onResponse, or in onFailure when the call was not
                // cancelled.
                showProgressDialog(this,"Loading scheme...",null);

                HashMap<String, String> param = new HashMap<>();
                // The only body parameter is the AMC id from the caller, put into the map as
                // given, including null.
                param.put("amcId", amcId);

                // Content type and stored token are passed first; the remaining three arguments
                // are fixed literals sent unchanged on every call.
                transactSchemeResponseCall = ApiManager.getApiInstance().getSchemeBSEList("application/json",
                        OFAApplication.getInstance().getStrToken(), "31010",
                        "00:0a:95:9d:68:16", "27827",
                        param);
                // enqueue sends the request off the calling thread and later delivers either
                // onResponse or onFailure, so the lists below are filled only after this method
                // has returned.
                transactSchemeResponseCall.enqueue(new Callback<TransactSchemeResponse>() {
                    @Override
                    public void onResponse(Call<TransactSchemeResponse> call, Response<TransactSchemeResponse> response) {
                        // Dismissed first, so the dialog closes even if the processing below
                        // throws.
                        dismissProgressDialog();
                        TransactSchemeResponse transactSchemeResponse = response.body();
                        // The body is written to the database and then read back, so the lists are
                        // built from the stored copy rather than from the response object
                        // directly.
                        DatabaseManager.getInstance(InvestMoreActivity.this).insertTransactSchemeList(transactSchemeResponse);
                        TransactSchemeResponse transactSchemeResponse1 = DatabaseManager.getInstance(InvestMoreActivity.this).getTransactSchemeList();

                        // All lists are recreated on every response, so schemes from an earlier
                        // AMC do not carry over; any code still holding an old list reference
                        // keeps the old contents.
                        schemeListEquity = new ArrayList<>();
                        schemeListDebt = new ArrayList<>();
                        schemeListGold = new ArrayList<>();
                        schemeListCash = new ArrayList<>();
                        categoryEquity = new ArrayList<>();
                        navEquity = new ArrayList<>();
                        cagrEquity = new ArrayList<>();
                        categoryDebt = new ArrayList<>();
                        navDebt = new ArrayList<>();
                        cagrDebt = new ArrayList<>();
                        categoryGold = new ArrayList<>();
                        navGold = new ArrayList<>();
                        cagrGold = new ArrayList<>();
                        categoryCash = new ArrayList<>();
                        navCash = new ArrayList<>();
                        cagrCash = new ArrayList<>();
                        sipDateEquity = new ArrayList<>();
                        sipDateDebt = new ArrayList<>();
                        sipDateGold = new ArrayList<>();
                        sipDateCash = new ArrayList<>();
                        sipFreEquity = new ArrayList<>();
                        sipFreDebt = new ArrayList<>();
                        sipFreGold = new ArrayList<>();
                        sipFreCash = new ArrayList<>();
                        schemeOptionEquity = new ArrayList<>();
                        schemeOptionDebt = new ArrayList<>();
                        schemeOptionCash = new ArrayList<>();
                        schemeOptionGold = new ArrayList<>();
                        schemeCodeEquity = new ArrayList<>();
                        schemeCodeDebt = new ArrayList<>();
                        schemeCodeCash = new ArrayList<>();
                        schemeCodeGold = new ArrayList<>();
                        productIdEquity = new ArrayList<>();
                        productIdDebt = new ArrayList<>();
                        productIdGold = new ArrayList<>();
                        productIdCash = new ArrayList<>();
                        minAmountCash = new ArrayList<>();
                        minAmountDebt = new ArrayList<>();
                        minAmountEquity = new ArrayList<>();
                        minAmountGold = new ArrayList<>();

                        // Lump-sum counterparts of the minimum amounts above, filled from
                        // getMinimumPurchaseAmount.
                        minAmountCashLum = new ArrayList<>();
                        minAmountDebtLum = new ArrayList<>();
                        minAmountEquityLum = new ArrayList<>();
                        minAmountGoldLum = new ArrayList<>();

                        schemeList = transactSchemeResponse1.getResponseListObject();
                        // A null response list leaves every category list empty but non-null.
                        if(schemeList != null) {
                            for(int i=0; i<schemeList.size(); i++) {
                                // Matching is case-insensitive, so "equity" or "EQUITY" also land
                                // here; a scheme whose category is none of the four names is
                                // skipped and appears in no list.
                                if(schemeList.get(i).getCategory().equalsIgnoreCase("Equity")) {
                                    // Each scheme has its own try, so a value that cannot be
                                    // converted stops only that scheme's remaining appends and the
                                    // loop moves on to the next scheme; values appended before the
                                    // failing line stay in their lists.
                                    try {
                                        // In the Equity branch the name is appended before the
                                        // product id, so a product id that Integer.valueOf rejects
                                        // still leaves that scheme's name in schemeListEquity
                                        // while the other Equity lists get nothing for it.
                                        schemeListEquity.add(schemeList.get(i).getSchemeName());
                                        productIdEquity.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        categoryEquity.add(schemeList.get(i).getCategory());
                                        navEquity.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateEquity.add(schemeList.get(i).getSipDate());
                                        sipFreEquity.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionEquity.add(schemeList.get(i).getSchemeOption());
                                        schemeCodeEquity.add(schemeList.get(i).getSchemeCode());
                                        // The SIP minimum instalment goes to minAmountEquity and
                                        // the minimum purchase amount to minAmountEquityLum, both
                                        // as Integer.
                                        minAmountEquity.add(Integer.valueOf(schemeList.get(i).getSipMinimumInstallmentAmount()));
                                        minAmountEquityLum.add(Integer.valueOf(schemeList.get(i).getMinimumPurchaseAmount()));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else if(schemeList.get(i).getCategory().equalsIgnoreCase("Debt")) {
                                    try {
                                        // In the Debt, Gold and Cash branches the product id is
                                        // converted first, so if that conversion throws, nothing
                                        // at all is appended to the category's lists for that
                                        // scheme.
                                        productIdDebt.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListDebt.add(schemeList.get(i).getSchemeName());
                                        categoryDebt.add(schemeList.get(i).getCategory());
                                        navDebt.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateDebt.add(schemeList.get(i).getSipDate());
                                        sipFreDebt.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionDebt.add(schemeList.get(i).getSchemeOption());
                                        schemeCodeDebt.add(schemeList.get(i).getSchemeCode());
                                        minAmountDebt.add(Integer.valueOf(schemeList.get(i).getSipMinimumInstallmentAmount()));
                                        minAmountDebtLum.add(Integer.valueOf(schemeList.get(i).getMinimumPurchaseAmount()));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else if(schemeList.get(i).getCategory().equalsIgnoreCase("Gold")) {
                                    try {
                                        // Same column set and order as the Debt branch, filled
                                        // into the Gold lists.
                                        productIdGold.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListGold.add(schemeList.get(i).getSchemeName());
                                        categoryGold.add(schemeList.get(i).getCategory());
                                        navGold.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateGold.add(schemeList.get(i).getSipDate());
                                        sipFreGold.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionGold.add(schemeList.get(i).getSchemeOption());
                                        schemeCodeGold.add(schemeList.get(i).getSchemeCode());
                                        minAmountGold.add(Integer.valueOf(schemeList.get(i).getSipMinimumInstallmentAmount()));
                                        minAmountGoldLum.add(Integer.valueOf(schemeList.get(i).getMinimumPurchaseAmount()));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else if(schemeList.get(i).getCategory().equalsIgnoreCase("Cash")) {
                                    try {
                                        // Same column set and order as the Debt branch, filled
                                        // into the Cash lists.
                                        productIdCash.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListCash.add(schemeList.get(i).getSchemeName());
                                        categoryCash.add(schemeList.get(i).getCategory());
                                        navCash.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateCash.add(schemeList.get(i).getSipDate());
                                        sipFreCash.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionCash.add(schemeList.get(i).getSchemeOption());
                                        schemeCodeCash.add(schemeList.get(i).getSchemeCode());
                                        minAmountCash.add(Integer.valueOf(schemeList.get(i).getSipMinimumInstallmentAmount()));
                                        minAmountCashLum.add(Integer.valueOf(schemeList.get(i).getMinimumPurchaseAmount()));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<TransactSchemeResponse> call, Throwable t) {
                        // When the call was cancelled the dialog is not dismissed here; in every
                        // failure case the lists keep their prior values.
                        if(!call.isCanceled())
                            dismissProgressDialog();
                    }
                });
            }
        }catch (Exception e) {
            // Logged with the class name as tag and null as the third argument, then the stack
            // trace is printed; the method returns normally either way.
            Utils.addExceptionLog("InvestMoreActivity", e,null);
            e.printStackTrace();
        }
    }

}
