/*
 * Shows a client's online transactions in a list split into two exchange tabs, BSE and NSE,
 * loading them through two chained Retrofit calls. inti picks the starting tab from the client's
 * UCC/IIN flags and allowed platform codes, then requests a token. A successful token response
 * stores the token and starts the transaction-list request for the current bseNseValue. The list
 * response is cached on OFAApplication per exchange, and filterList keeps the rows whose party id
 * equals the current contact id before displayData binds them. Tab clicks reuse a cached list when
 * present, onPause cancels pending calls, and onStop clears both caches, so the next tab click
 * fetches again.
 */
package com.DraneTor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.AppMaintenance;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.adapter.PartnerTransactionListAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomProgressDialog;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.PartnerTransactionListResponse;
import com.DraneTor.model.response.PartnerTransactionListResponse.ResponseListObjectBean;
import com.DraneTor.util.Utils;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOnlineTxnClient extends Fragment {

    /**
     * Used as the log tag for Utils.addExceptionLog and as both the screen name and class name
     * passed to Firebase Analytics in onResume.
     */
    private static final String TAG = "FragmentOnlineTxnClient";

    /**
     * Replaced by every showProgressDialog call and set back to null only when
     * dismissProgressDialog actually closes a showing dialog.
     */
    public CustomProgressDialog progressDialog;

    CustomTextView bse_button;
    GetTokenResponse getTokenResponse;
    CustomTextView nse_button;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Activity mContext;
    private TextView emptyTextView;
    private RecyclerView rv_client_transaction;
    private Gson gson;
    /**
     * Holds the filtered rows handed to the adapter; filterList swaps in a new list on each run,
     * so an adapter built earlier keeps its old list.
     */
    private List<ResponseListObjectBean> transactionList = new ArrayList<>();
    private String start_time = "";
    /**
     * "1" selects BSE and "0" selects NSE; it decides the highlighted tab, the cache filterList
     * reads, the bseFlag sent to the server and the value passed to the adapter.
     */
    private String bseNseValue = "1";
    private PartnerTransactionListAdapter partnerTransactionListAdapter;
    private int counter = 0;
    private OnFragmentInteractionListener mListener;
    private ShowcaseView showcaseView;
    /**
     * Both call handles are kept so onPause can cancel whichever request is still in flight.
     */
    Call<GetTokenResponse> getTokenCallback;
    Call<PartnerTransactionListResponse> transactionListResponseCall;

    /**
     * Screen size in pixels, captured once in onCreate from the default display.
     */
    int width = 0;
    int height = 0;

    public FragmentOnlineTxnClient() {
        // Required empty public constructor
    }

    @Override
    public void onStop() {
        super.onStop();

        // With both caches null, the tab click handlers find no cached list and go back to the
        // network.
        OFAApplication.getInstance().setTransactionListBse(null);
        OFAApplication.getInstance().setTransactionListNse(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts into menu callbacks; onPrepareOptionsMenu below is empty, so no menu items are
        // changed here.
        setHasOptionsMenu(true);
        if (gson == null)
            gson = new Gson();


        pref = getActivity().getApplicationContext().getSharedPreferences("OverLay", 0); // 0 - for private mode
        editor = pref.edit();

        // Reads the default display's metrics once, so the stored width and height reflect the
        // orientation at creation time.
        DisplayMetrics metricsb = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metricsb);
        width = metricsb.widthPixels;
        height = metricsb.heightPixels;

    }

    /**
     * Builds a fresh CustomProgressDialog for the given context and shows it as non-cancelable, so
     * the back key cannot close it while a request runs; the cancel argument is not read.
     */
    public void showProgressDialog(Context context, String msg, String cancel) {
        progressDialog = new CustomProgressDialog(context);
        progressDialog.CreateDialog(context, msg);

        if (!progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Closes the dialog only if it is showing; any exception thrown by dismiss is logged and
     * swallowed rather than reaching the Retrofit callback that called this.
     */
    public void dismissProgressDialog() {
        try {

            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        } catch (Exception ex) {
            Utils.addExceptionLog(TAG, ex,null);
            ex.printStackTrace();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_fragment_online_txn_status, container, false);
        inti(view);
        return view;
    }


    /**
     * Resets to the BSE tab, finds the views, starts the token request, then adjusts tab state and
     * text colors from the client's flags and wires both tab click handlers.
     */
    void inti(View v) {
        bseNseValue = "1";
        emptyTextView = (TextView) v.findViewById(R.id.empty_view);
        rv_client_transaction = (RecyclerView) v.findViewById(R.id.rv_client_transaction);
        nse_button = (CustomTextView) v.findViewById(R.id.nse_button);
        bse_button = (CustomTextView) v.findViewById(R.id.bse_button);

        /*Default Selected BSE*/
        bse_button.setBackgroundResource(R.drawable.tabs_active);
        nse_button.setBackgroundResource(R.drawable.tabs_deactive);

        // Retrofit posts enqueue callbacks to the main thread, so the token response cannot run
        // before inti returns; the list request therefore reads bseNseValue after the checks below
        // have changed it.
        if (Utils.isNetworkAvailable()) {
            apiTokenCall();
        } else
            Utils.showAToast(getActivity(), getActivity().getResources().getString(R.string.msg_internet_not_available));

        /*Client Check For BSE and NSE*/
        if (!OFAApplication.getInstance().isContactHasUcc()) {
            // Without a UCC, BSE is disabled and NSE becomes the selected tab with bseNseValue
            // "0".
            bse_button.setBackgroundResource(R.drawable.tabs_deactive);
            bse_button.setEnabled(false);
            nse_button.setBackgroundResource(R.drawable.tabs_active);
            nse_button.setTextColor(Color.WHITE);
            bse_button.setTextColor(Color.GRAY);
            bseNseValue = "0";
        }
        if (!OFAApplication.getInstance().isContactHasIin()) {
            // Without an IIN, NSE is disabled as well; if both flags are missing, both tabs end up
            // disabled, and the try block below restyles them.
            nse_button.setBackgroundResource(R.drawable.tabs_deactive);
            nse_button.setEnabled(false);
            nse_button.setTextColor(Color.GRAY);
        }

        try {
            // s3 is the toString of the allowed-platform value, searched with contains; the code
            // pairs "216002" with the UCC flag and the BSE tab, and "216001" with the IIN flag and
            // the NSE tab.
            boolean s1 = OFAApplication.getInstance().isContactHasUcc();
            boolean s2 = OFAApplication.getInstance().isContactHasIin();

            String s3 = OFAApplication.getInstance().getClientAllowedPlatformEngin().toString();

            // Both exchanges are available: NSE is selected with bseNseValue "0", while BSE stays
            // enabled and clickable but inactive.
            if (s1 && s3.contains("216002") && s2 && s3.contains("216001")) {
                bse_button.setBackgroundResource(R.drawable.tabs_deactive);
                bse_button.setEnabled(true);
                nse_button.setBackgroundResource(R.drawable.tabs_active);
                bseNseValue = "0";
                if (OFAApplication.getInstance().isContactHasIin() && s3.contains("216001")) {
                    nse_button.setTextColor(Color.WHITE);
                } else {
                    nse_button.setTextColor(Color.GRAY);
                }
                bse_button.setTextColor(Color.WHITE);

            } else if (s1 && s3.contains("216002")) {
                // Only the BSE pair holds: NSE is disabled, and bseNseValue stays "1" because s1
                // is true, so the UCC check above never changed it.
                nse_button.setBackgroundResource(R.drawable.tabs_deactive);
                nse_button.setEnabled(false);
                if (OFAApplication.getInstance().isContactHasIin() && s3.contains("216001")) {
                    nse_button.setTextColor(Color.WHITE);
                } else {
                    nse_button.setTextColor(Color.GRAY);
                }

                System.out.println("T F");

            } else if (s2 && s3.contains("216001")) {
                // Only the NSE pair holds: BSE is disabled and NSE is shown as the active tab.
                bse_button.setBackgroundResource(R.drawable.tabs_deactive);
                bse_button.setEnabled(false);
                nse_button.setBackgroundResource(R.drawable.tabs_active);
                nse_button.setTextColor(Color.WHITE);
                bse_button.setTextColor(Color.GRAY);
                System.out.println("F T");
            } else if (!s1 && !s2) {

                // Neither flag is set: both tabs are disabled and greyed out.
                bse_button.setBackgroundResource(R.drawable.tabs_deactive);
                bse_button.setEnabled(false);
                nse_button.setEnabled(false);
                nse_button.setBackgroundResource(R.drawable.tabs_deactive);

                nse_button.setTextColor(Color.GRAY);
                bse_button.setTextColor(Color.GRAY);
            } else {
                // Covers a flag set without its matching code, for example s1 true, s2 false and
                // s3 lacking "216002": no earlier branch matches, so both tabs are disabled.
                bse_button.setBackgroundResource(R.drawable.tabs_deactive);
                bse_button.setEnabled(false);
                nse_button.setEnabled(false);
                nse_button.setBackgroundResource(R.drawable.tabs_deactive);

                nse_button.setTextColor(Color.GRAY);
                bse_button.setTextColor(Color.GRAY);
            }

        } catch (Exception ex) {
            // If getClientAllowedPlatformEngin returns null, toString throws and the tab states
            // set by the flag checks above remain.
            ex.printStackTrace();
        }

        /*Client Check For BSE and NSE*/

        nse_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled View gets no clicks, so this handler only runs when NSE was left
                // enabled; it selects NSE and recomputes both text colors from the flags and
                // platform codes.
                nse_button.setBackgroundResource(R.drawable.tabs_active);
                nse_button.setTextColor(Color.WHITE);
                bse_button.setBackgroundResource(R.drawable.tabs_deactive);
                bseNseValue = "0";
                transactionList = null;
                if (OFAApplication.getInstance().isContactHasIin() && OFAApplication.getInstance().getClientAllowedPlatformEngin().toString().contains("216001")) {
                    nse_button.setTextColor(Color.WHITE);
                } else {
                    nse_button.setTextColor(Color.GRAY);
                }
                if (OFAApplication.getInstance().isContactHasUcc() && OFAApplication.getInstance().getClientAllowedPlatformEngin().toString().contains("216002")) {
                    bse_button.setTextColor(Color.WHITE);
                } else {
                    bse_button.setTextColor(Color.GRAY);
                }
                // A cached NSE response is filtered locally; otherwise a full token-then-list
                // fetch runs with bseNseValue already set to "0".
                if (OFAApplication.getInstance().getTransactionListNse() != null) {
                    filterList(bseNseValue);
                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiTokenCall();
                    } else {
                        Utils.showAToast(getActivity(), getActivity().getResources().getString(R.string.msg_internet_not_available));
                    }
                }
            }
        });
        // Mirrors the NSE handler; bseNseValue is set to "1" before the cache check so both
        // filterList and a fresh fetch use BSE.
        bse_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bse_button.setBackgroundResource(R.drawable.tabs_active);
                bse_button.setTextColor(Color.WHITE);
                nse_button.setBackgroundResource(R.drawable.tabs_deactive);

                if (OFAApplication.getInstance().isContactHasUcc() && OFAApplication.getInstance().getClientAllowedPlatformEngin().toString().contains("216002")) {
                    bse_button.setTextColor(Color.WHITE);
                } else {
                    bse_button.setTextColor(Color.GRAY);
                }
                if (OFAApplication.getInstance().isContactHasIin() && OFAApplication.getInstance().getClientAllowedPlatformEngin().toString().contains("216001")) {
                    nse_button.setTextColor(Color.WHITE);
                } else {
                    nse_button.setTextColor(Color.GRAY);
                }
                bseNseValue = "1";
                transactionList = null;
                if (OFAApplication.getInstance().getTransactionListBse() != null) {
                    filterList(bseNseValue);
                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiTokenCall();
                    } else {
                        Utils.showAToast(getActivity(), getActivity().getResources().getString(R.string.msg_internet_not_available));
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * For pager-style hosts, calls onResume again when the page becomes visible while already
     * resumed, so screen logging and the toolbar title follow the visible page.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page logs its screen and sets the title; the cast requires the host
        // activity to be a MainActivity.
        if (this.getUserVisibleHint()) {
            // Stored as the current time in milliseconds, converted to a string.
            start_time = String.valueOf(System.currentTimeMillis());
            // Obtain the FirebaseAnalytics instance
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            mFirebaseAnalytics.setCurrentScreen(getActivity(), TAG, TAG);
            Log.d("FAnalytics", "setCurrentScreen: " + this.getClass().getSimpleName());

            // Set Title
            ((MainActivity) getActivity()).getToolbar().setTitle(OFAApplication.getInstance().getStrUserName().trim());

        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    /**
     * Does nothing while mListener is null, and onDetach sets it back to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for the progress dialog, the layout manager and the adapter.
        this.mContext = activity;
    }

    /*Api To Get Token*/
    public void apiTokenCall() {
        // Requests an access token; on success the response chains into the transaction-list
        // request.
        getTokenCallback = ApiManager.getApiInstance().getUser("YOUR_API_KEY");
        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                int response_code = response.code();
                getTokenResponse = response.body();

                // Success needs HTTP 200, a body and a status equal to "Success" ignoring case;
                // the token is stored as the toString of the response object.
                if (response_code == 200 && getTokenResponse != null
                        && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                    OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                    /*Api Call For Get Buy Sell List*/
                    dismissProgressDialog();
                    showProgressDialog(mContext, "Loading...", "");
                    apiCallGetPartnerTransactionList(bseNseValue);
                } else if (getTokenResponse != null
                        && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                    // Reason code "1001" with status "fail", or an HTTP 404, opens AppMaintenance
                    // and finishes the host; other responses, such as a 500 without that reason
                    // code, do nothing here.
                    try {
                        Intent intent = new Intent(getContext(), AppMaintenance.class);
                        startActivity(intent);
                        getActivity().finish();
                    } catch (Exception ex) {
                        Utils.addExceptionLog(TAG, ex,null);
                        ex.printStackTrace();
                    }
                } else if (response_code == 404) {
                    // getContext and getActivity return null once the fragment is detached; the
                    // resulting exception is logged instead of crashing the callback.
                    try {
                        Intent intent = new Intent(getContext(), AppMaintenance.class);
                        startActivity(intent);
                        getActivity().finish();
                    } catch (Exception ex) {
                        Utils.addExceptionLog(TAG, ex,null);
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                try {
                    // A call cancelled in onPause also ends up here with isCanceled true, so the
                    // no-internet toast is skipped for it.
                    if (!call.isCanceled()) {

                        Toast.makeText(OFAApplication.getContext(), OFAApplication.getContext().getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                    }
                    // Closes the host MainActivity's dialog, guarded for a fragment that is no
                    // longer attached.
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).dismissProgressDialog();
                } catch (Resources.NotFoundException ex) {
                    // Only a missing string resource is caught here; any other exception from this
                    // block propagates.
                    ex.printStackTrace();
                }
            }
        });
    }
    /*Api To Get Buy Sell List*/

    public void apiCallGetPartnerTransactionList(String bseFlag) {
        // Request body sent as a string map; only partyId and bseFlag carry values, and the other
        // keys are sent as empty strings.
        HashMap<String, String> objRequest = new HashMap<String, String>();
        // Prefixing with "" turns the party id into a string, for example 42 becomes "42".
        objRequest.put("partyId", "" + OFAApplication.getInstance().getPartyId());
        objRequest.put("contactId", "");
        objRequest.put("pageSize", "");
        objRequest.put("pageNo", "");
        objRequest.put("lastSyncDateTime", "");
        objRequest.put("bseFlag", "" + bseFlag);// "0" For Nse, "1" For BSE

        // Sends the content type and the stored token from the token step along with fixed header
        // values and the body map.
        transactionListResponseCall = ApiManager.getApiInstance().
                getPartnerTransactionList("application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_LAV_KEY",
                        objRequest);

        transactionListResponseCall.enqueue(new Callback<PartnerTransactionListResponse>() {
            @Override
            public void onResponse(Call<PartnerTransactionListResponse> call, Response<PartnerTransactionListResponse> response) {
                int response_code = response.code();
                PartnerTransactionListResponse transactionListResponse = response.body();
                // The status must also read "success" ignoring case; otherwise nothing is cached
                // and only the dialog is closed.
                if (response_code == 200 && transactionListResponse != null)
                    if (transactionListResponse.getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        // Caches under the flag this request was made with, then filters by the
                        // current bseNseValue, which the tab handlers may have changed since.
                        if (bseFlag.equalsIgnoreCase("0"))
                            OFAApplication.getInstance().setTransactionListNse(transactionListResponse);
                        else
                            OFAApplication.getInstance().setTransactionListBse(transactionListResponse);
                        filterList(bseNseValue);
                    }
                // Runs for every response, so the dialog closes even when the status check fails.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<PartnerTransactionListResponse> call, Throwable t) {

                // The dialog is closed in either case; the toast appears only when the failure was
                // not a cancellation.
                if (!call.isCanceled()) {
                    dismissProgressDialog();
                    Toast.makeText(OFAApplication.getContext(), OFAApplication.getContext().getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                }
                dismissProgressDialog();


            }
        });
    }

    /**
     * Rebuilds transactionList from the cached response for the given flag; if that cache is null,
     * the call on it throws, the exception is logged, and the views stay as they were.
     */
    private void filterList(String flag) {
        List<ResponseListObjectBean> list = new ArrayList<>();

        transactionList = new ArrayList<>();
        try {
            if (transactionList != null)
                transactionList.clear();

            if (flag.equalsIgnoreCase("0"))
                list = OFAApplication.getInstance().getTransactionListNse().getResponseListObject();
            else
                list = OFAApplication.getInstance().getTransactionListBse().getResponseListObject();

            if (list!=null) {
                // Only rows whose party id equals the current contact id are kept, so a response
                // with rows for other parties can still show as empty.
                for (PartnerTransactionListResponse.ResponseListObjectBean responseListObject : list) {
                    /*Keep only the transactions of the current contact*/
                    if (OFAApplication.getInstance().getContactId() == responseListObject.getPartyId()) {
                        transactionList.add(responseListObject);
                    }
                }

                // A non-empty result goes to displayData; an empty result shows the empty view and
                // hides the list.
                if (transactionList.size() > 0) {
                    displayData();
                } else {
                    emptyTextView.setVisibility(View.VISIBLE);
                    rv_client_transaction.setVisibility(View.GONE);
                }
        } else {
            // A null row list is shown the same way as an empty one.
            emptyTextView.setVisibility(View.VISIBLE);
            rv_client_transaction.setVisibility(View.GONE);
        }

        } catch (Exception ex) {
            Utils.addExceptionLog(TAG, ex,null);
            ex.printStackTrace();
        }
    }

    private void displayData() {
        // Sets a fresh vertical layout manager and animator on every display, so repeated tab
        // switches replace rather than stack them.
        rv_client_transaction.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        rv_client_transaction.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that item changes do not resize the view itself.
        rv_client_transaction.setHasFixedSize(true);

        // A new adapter is built from the current transactionList and bseNseValue each time,
        // rather than updating an existing one.
        if (transactionList != null && transactionList.size() > 0) {
            rv_client_transaction.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            partnerTransactionListAdapter = new PartnerTransactionListAdapter(mContext, transactionList, bseNseValue);
            rv_client_transaction.setAdapter(partnerTransactionListAdapter);
        } else {
            partnerTransactionListAdapter = new PartnerTransactionListAdapter(mContext, transactionList, bseNseValue);
            rv_client_transaction.setAdapter(partnerTransactionListAdapter);
            emptyTextView.setVisibility(View.VISIBLE);
            rv_client_transaction.setVisibility(View.GONE);
        }

        // Called from filterList inside the list response, this closes the dialog and nulls it, so
        // the dismiss that follows in onResponse finds null and does nothing.
        dismissProgressDialog();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelled calls report through onFailure with isCanceled true, which skips the toasts
        // there.
        if (transactionListResponseCall != null)
            transactionListResponseCall.cancel();
        if (getTokenCallback != null)
            getTokenCallback.cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Creates the fragment with no arguments bundle; everything it needs is read from
     * OFAApplication at runtime.
     */
    public static FragmentOnlineTxnClient newInstance() {
        FragmentOnlineTxnClient fragment = new FragmentOnlineTxnClient();
        return fragment;
    }

    /**
     * Callback a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
