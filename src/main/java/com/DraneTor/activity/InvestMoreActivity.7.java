/*
 * Fetches the schemes the user can transact in for one AMC code, saves the reply to the local
 * database, reads it back, and splits the entries into four groups of parallel lists: Equity,
 * Debt, Gold and Cash. apiCallTransactScheme only starts the request. The category lists are
 * rebuilt inside the asynchronous onResponse callback, so until a reply arrives they stay null or
 * keep their earlier contents. Each successful reply replaces every list with a new one rather
 * than adding to it. returnSIPFrequencyText has nothing to do with the fetch and turns a frequency
 * label into a fixed code string.
 */
package com.DraneTor.activity;
import android.util.Log;
import android.view.View;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.GetSchemeName;
import com.DraneTor.model.request.TransactSchemeRequest;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.util.Utils;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Holds the per-category scheme lists, loads the transact scheme list from the server and
// stores it by category, and maps a SIP frequency label to its code.
public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener, View.OnClickListener {
    /**
     * Product ids per category, parsed from text with Integer.valueOf. Every list on these lines
     * is appended in the same scheme order within its category, so position i in one list normally
     * matches position i in its sibling lists.
     */
    ArrayList<Integer> productIdEquity, productIdDebt, productIdGold, productIdCash;
    ArrayList<String> categoryEquity, categoryDebt, categoryGold, categoryCash;
    ArrayList<String> navEquity, navDebt, navGold, navCash, cagrEquity, cagrDebt, cagrGold, cagrCash;
    ArrayList<String> sipDateEquity, sipDateDebt, sipDateGold, sipDateCash;
    ArrayList<String> sipFreEquity, sipFreDebt, sipFreGold, sipFreCash;
    ArrayList<String> schemeOptionEquity, schemeOptionDebt, schemeOptionCash, schemeOptionGold;
    /**
     * The plain lists hold each scheme's SIP minimum and the Lum lists its lump-sum minimum. Both
     * pass through Utils.convertValueToDecimal and then Integer.valueOf.
     */
    ArrayList<Integer> minAmountCash, minAmountDebt, minAmountEquity, minAmountGold, minAmountCashLum, minAmountDebtLum, minAmountEquityLum, minAmountGoldLum;

    /**
     * Raw scheme entries from the latest reply, as read back from the database; each reply
     * replaces the whole list.
     */
    private List<TransactSchemeResponse.ResponseListObjectBean> schemeList = new ArrayList<>();
    ArrayList<String> schemeListEquity, schemeListDebt, schemeListGold, schemeListCash;

    /**
     * The label is upper-cased before matching, so "Quarterly" becomes "QUARTERLY" and returns
     * "23042002". A label not listed, such as "Weekly", falls through to the empty string. The
     * argument must be non-null, because toUpperCase is called on it directly.
     */
    public String returnSIPFrequencyText(String strSipFrequency){
        String strFrequency = "";
        switch (strSipFrequency.toUpperCase()) {
            case "MONTHLY":
                strFrequency = "23042001";
                break;
            case "QUARTERLY":
                strFrequency = "23042002";
                break;
            case "ANNUALLY":
                strFrequency = "23042003";
                break;
            // Labels with a space or a hyphen must match exactly after upper-casing, so "One-Time"
            // yields the empty string.
            case "ONE TIME":
                strFrequency = "23042004";
                break;
            case "SEMI-ANNUALLY":
                strFrequency = "23042005";
                break;
        }
        return strFrequency;
    }

    GetSchemeName getSchemeName=new GetSchemeName();
    /**
     * Kept as a field so the pending call stays reachable after this method returns.
     */
    Call<TransactSchemeResponse> transactSchemeResponseCall;

    /**
     * Only the code up to enqueue runs on the calling thread. Retrofit delivers onResponse and
     * onFailure later, on the Android main thread, which lets them close the dialog and replace
     * the activity's lists.
     */
    public void apiCallTransactScheme(String amcCode) {
        try {
            Log.d("InvestMore ", "apiCallTransactScheme: for NSE schemes");

            // The dialog is closed in onResponse, or in onFailure unless the call was cancelled.
            showProgressDialog(this, "Loading scheme...", null);
            // A request is sent only when the application object holds a non-empty token, which is
            // then passed to getSchemeList.
            if (OFAApplication.getInstance().getStrToken() != null && !OFAApplication.getInstance().getStrToken().equalsIgnoreCase("")) {

                TransactSchemeRequest request = new TransactSchemeRequest();
                // The party id comes from the application object and is turned into text with
                // String.valueOf.
                request.setPartyId(String.valueOf(OFAApplication.getInstance().getPartyId()));
                request.setAmcCode(amcCode);

                // The fixed string arguments are sent unchanged on every call; only the token and
                // the request body vary.
                transactSchemeResponseCall = ApiManager.getApiInstance().getSchemeList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request);
                transactSchemeResponseCall.enqueue(new Callback<TransactSchemeResponse>() {
                    @Override
                    public void onResponse(Call<TransactSchemeResponse> call, Response<TransactSchemeResponse> response) {
                        dismissProgressDialog();
                        TransactSchemeResponse schemeResponse;
                        schemeResponse = response.body();
                        // The reply is written to the database first and then read back, so the
                        // lists below are built from what DatabaseManager returns, not from the
                        // response object directly.
                        DatabaseManager.getInstance(InvestMoreActivity.this).insertTransactSchemeList(schemeResponse);

                        TransactSchemeResponse transactSchemeResponse;
                        transactSchemeResponse = DatabaseManager.getInstance(InvestMoreActivity.this).getTransactSchemeList();

                        // Every list is replaced with a new empty one before the loop, so a later
                        // reply never adds to the entries of an earlier one.
                        productIdEquity =new ArrayList<>();
                        productIdDebt=new ArrayList<>();
                        productIdGold=new ArrayList<>();
                        productIdCash=new ArrayList<>();

                        schemeListEquity = new ArrayList<>();
                        schemeListDebt = new ArrayList<>();
                        schemeListGold = new ArrayList<>();
                        schemeListCash = new ArrayList<>();

                        categoryEquity =new ArrayList<>();
                        navEquity = new ArrayList<>();
                        cagrEquity=new ArrayList<>();

                        categoryDebt =new ArrayList<>();
                        navDebt = new ArrayList<>();
                        cagrDebt = new ArrayList<>();

                        categoryGold =new ArrayList<>();
                        navGold = new ArrayList<>();
                        cagrGold = new ArrayList<>();

                        categoryCash =new ArrayList<>();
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
                        schemeOptionGold = new ArrayList<>();
                        schemeOptionCash = new ArrayList<>();

                        minAmountCash = new ArrayList<>();
                        minAmountDebt = new ArrayList<>();
                        minAmountEquity = new ArrayList<>();
                        minAmountGold = new ArrayList<>();

                        minAmountCashLum = new ArrayList<>();
                        minAmountDebtLum = new ArrayList<>();
                        minAmountEquityLum = new ArrayList<>();
                        minAmountGoldLum = new ArrayList<>();

                        // If the stored reply has no entry list, every category list stays empty.
                        schemeList = transactSchemeResponse.getResponseListObject();
                        if (schemeList != null) {
                            for (int i = 0; i < schemeList.size(); i++) {
                                // Category names are compared without regard to case. A scheme
                                // whose category is not one of the four is skipped.
                                if (schemeList.get(i).getCategory().equalsIgnoreCase("Equity")) {
                                    // Parse errors are caught per scheme, so one bad entry does
                                    // not stop the loop. Fields appended for that scheme before
                                    // the throw stay in their lists.
                                    try {
                                        schemeListEquity.add(schemeList.get(i).getSchemeName());
                                        productIdEquity.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        categoryEquity.add(schemeList.get(i).getCategory());
                                        navEquity.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateEquity.add(schemeList.get(i).getSipDate());
                                        sipFreEquity.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionEquity.add(schemeList.get(i).getSchemeOption());
                                        // Integer.valueOf needs whole-number text: "500" gives
                                        // 500, while "500.50" throws NumberFormatException and the
                                        // rest of this scheme's fields are skipped.
                                        minAmountEquity.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurSIP())));
                                        minAmountEquityLum.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurLump())));

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Debt")) {
                                    try {
                                        // In this branch and the next two, the product id is
                                        // parsed before anything is appended, so a bad id adds
                                        // nothing for that scheme. In the Equity branch the name
                                        // is added before the id is parsed.
                                        productIdDebt.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListDebt.add(schemeList.get(i).getSchemeName());
                                        categoryDebt.add(schemeList.get(i).getCategory());
                                        navDebt.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateDebt.add(schemeList.get(i).getSipDate());
                                        sipFreDebt.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionDebt.add(schemeList.get(i).getSchemeOption());
                                        minAmountDebt.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurSIP())));
                                        minAmountDebtLum.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurLump())));

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Gold")) {
                                    try {
                                        productIdGold.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListGold.add(schemeList.get(i).getSchemeName());
                                        categoryGold.add(schemeList.get(i).getCategory());
                                        navGold.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateGold.add(schemeList.get(i).getSipDate());
                                        sipFreGold.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionGold.add(schemeList.get(i).getSchemeOption());
                                        minAmountGold.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurSIP())));
                                        minAmountGoldLum.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurLump())));

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Cash")) {
                                    try {
                                        productIdCash.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListCash.add(schemeList.get(i).getSchemeName());
                                        categoryCash.add(schemeList.get(i).getCategory());
                                        navCash.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateCash.add(schemeList.get(i).getSipDate());
                                        sipFreCash.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionCash.add(schemeList.get(i).getSchemeOption());
                                        minAmountCash.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurSIP())));
                                        minAmountCashLum.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurLump())));

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TransactSchemeResponse> call, Throwable t) {
                        // A cancelled call leaves the dialog as it is. Any other failure closes it
                        // and leaves the lists unchanged, with no message shown.
                        if (!call.isCanceled()) {
                            dismissProgressDialog();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            // Only exceptions thrown while building or enqueuing the request are caught here;
            // errors inside the callbacks happen later and do not reach this handler.
            Utils.addExceptionLog("InvestMoreActivity",ex,null);
            ex.printStackTrace();
        }
    }


}
