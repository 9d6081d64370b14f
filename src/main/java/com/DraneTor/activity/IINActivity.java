/*
 * Shows the IIN records held for the signed-in contact: the user picks one from a spinner and sees
 * its holders, bank accounts and guardian, and can also request a new IIN. On create, a rooted
 * device gets an exit alert instead. Otherwise the cached model from DatabaseManager fills the
 * spinner, and, when the network is up, a token request starts whose result arrives in
 * taskComplete. That callback sends the create-IIN request if the create button was tapped, or
 * fetches the IIN list when nothing is cached. A fetched list is stored and then reread from the
 * database, so the screen always renders from the stored model.
 */
package com.DraneTor.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.IINRequest;
import com.DraneTor.model.request.IINResponseModel;
import com.DraneTor.model.response.IINResponseListObject;
import com.DraneTor.model.response.TermsAndConditionResponse;
import com.DraneTor.util.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The IINActivity class will handle all the IIN related operations.
 */

public class IINActivity extends BaseActivity implements OnTaskCompletionListener, View.OnClickListener {
    /**
     * Set by onClick just before a token is requested, then read and cleared in taskComplete, so
     * that one token result starts IIN creation instead of the list fetch.
     */
    private boolean iinClicked;
    /**
     * The first three containers are emptied and refilled on every spinner selection;
     * LinearLayoutParent is hidden while that rebuild runs and shown again at the end of
     * SetDataToUI.
     */
    private LinearLayout linearlayoutHolder, linearlayoutBank, linearlayoutGuardian, LinearLayoutParent;
    /**
     * Index of the chosen spinner entry into the response list; SetDataToUI reads that entry and
     * the adapter bolds that row. It starts at 0, so the first entry is used until the user picks
     * another.
     */
    int selectedPos = 0;
    private CustomTextView tetxviewCreateiin;
    private Spinner spinnerIINList;
    /**
     * The same list held by authorizeResponse, and the adapter's only data source; it is assigned
     * only in getDataFromDatabase.
     */
    private List<IINResponseListObject> iinResponseList;
    private Call<IINResponseModel> setUpPinResponseCall;
    private IINResponseListObject obj;

    // The variable is used whether to set app background true or false.
    private boolean isbackPress = false;

    // The variable is used to measure the time of a particular screen.
    private String start_time = "";

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_iin);

        // On a rooted device the layout is set, but no listener, data load or network call is
        // made.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
        } else {

            // Registers this activity as the inherited completion listener, so the "getToken"
            // result can reach taskComplete.
            taskCompletionListener = this;
            OFAApplication.getInstance().setIsAppBackground(false);
            // Must run before getDataFromDatabase, which sets the adapter on spinnerIINList found
            // here.
            initUI();
            // getIIN is read here and again inside getDataFromDatabase; a null result leaves the
            // spinner without an adapter until the network fetch fills the database.
            if (DatabaseManager.getInstance(this).getIIN() != null) {
                getDataFromDatabase();
            }
            // The token is requested even when cached data exists; taskComplete then skips the
            // list fetch because getIIN is non-null.
            if (Utils.isNetworkAvailable()) {
                apiTokenCall();
            }

            // Setting an adapter makes the Spinner report its initial selection, so the first
            // entry is rendered without any user action.
            spinnerIINList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedPos = position;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Old rows must be removed before SetDataToUI appends, otherwise rows
                            // from the previous IIN would stay above the new ones.
                            LinearLayoutParent.setVisibility(View.GONE);
                            linearlayoutHolder.removeAllViews();
                            linearlayoutBank.removeAllViews();
                            linearlayoutGuardian.removeAllViews();

                            SetDataToUI();
                        }
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }

    /**
     * Model last read from the database; SetDataToUI takes every holder, bank and guardian value
     * from it, so it must be loaded before any selection event.
     */
    IINResponseModel authorizeResponse;

    /**
     * Reads the stored model and, when its list is present, reveals the inner layout and binds a
     * new adapter. Any exception is only printed, leaving the screen as it was.
     */
    private void getDataFromDatabase() {
        try {
            authorizeResponse = DatabaseManager.getInstance(this).getIIN();
            iinResponseList = authorizeResponse.getResponseListObject();
            if (iinResponseList != null) {
                findViewById(R.id.lnrloutParentInner).setVisibility(View.VISIBLE);
                // A new adapter is bound on each call, so after a fresh fetch the spinner is
                // re-bound and reports a selection again.
                iinAdapter = new IINAdapter(this);
                spinnerIINList.setAdapter(iinAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to initialize all the UI component.
     */
    private void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.iin));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        linearlayoutHolder = findViewById(R.id.linearlayoutHolder);
        linearlayoutBank = findViewById(R.id.linearlayoutBank);
        linearlayoutGuardian = findViewById(R.id.linearlayoutGuardian);
        tetxviewCreateiin = findViewById(R.id.txtviewCreateiin);
        LinearLayoutParent = findViewById(R.id.lnrloutParent);
        tetxviewCreateiin.setOnClickListener(this);
        spinnerIINList=findViewById(R.id.spinneriin);
        // The prompt is shown as the title of the spinner's dialog-mode list.
        spinnerIINList.setPrompt("Select IIN");
        // Moves the drop-down list 80 pixels below the spinner's top edge.
        spinnerIINList.setDropDownVerticalOffset(80);


    }

    IINAdapter iinAdapter;

    /**
     * Appends rows for the entry at selectedPos. The three-pass loop always adds the first holder;
     * the second and third holders are added only when their names are non-empty. For example,
     * Jh1Name "A" and Jh2Name "" give two rows. The names must be non-null because length() is
     * called on them.
     */
    private void SetDataToUI() {
        View view2;
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                view2 = getLayoutInflater().inflate(R.layout.row_activity_iin_holder, null);
                CustomTextView textviewTitleName = (CustomTextView) view2.findViewById(R.id.row_textviewTitleName);
                CustomTextView textviewHolderName = (CustomTextView) view2.findViewById(R.id.row_textviewName);
                textviewTitleName.setText("FIRST HOLDER");
                textviewHolderName.setText(authorizeResponse.getResponseListObject().get(selectedPos).getInvestorName());
                linearlayoutHolder.addView(view2);
                linearlayoutHolder.invalidate();
            } else if (i == 1) {
                if (authorizeResponse.getResponseListObject().get(selectedPos).getJh1Name().length() > 0) {
                    view2 = getLayoutInflater().inflate(R.layout.row_activity_iin_holder, null);
                    CustomTextView textviewTitleName = (CustomTextView) view2.findViewById(R.id.row_textviewTitleName);
                    CustomTextView textviewHolderName = (CustomTextView) view2.findViewById(R.id.row_textviewName);
                    textviewTitleName.setText("SECOND HOLDER");
                    textviewHolderName.setText(authorizeResponse.getResponseListObject().get(selectedPos).getJh1Name());
                    linearlayoutHolder.addView(view2);
                    linearlayoutHolder.invalidate();
                }
            } else {
                if (authorizeResponse.getResponseListObject().get(selectedPos).getJh2Name().length() > 0) {
                    view2 = getLayoutInflater().inflate(R.layout.row_activity_iin_holder, null);
                    CustomTextView textviewTitleName = (CustomTextView) view2.findViewById(R.id.row_textviewTitleName);
                    CustomTextView textviewHolderName = (CustomTextView) view2.findViewById(R.id.row_textviewName);
                    View seperaterView = view2.findViewById(R.id.seperaterView);
                    // The third holder row drops its separator, since it is the last row in the
                    // holder block.
                    seperaterView.setVisibility(View.GONE);
                    textviewTitleName.setText("THIRD HOLDER");
                    textviewHolderName.setText(authorizeResponse.getResponseListObject().get(selectedPos).getJh2Name());
                    linearlayoutHolder.addView(view2);
                    linearlayoutHolder.invalidate();
                }
            }
        }
        // One row is added per bank record, reusing the holder row layout with a restyled title
        // and the account-number line made visible. Two records give two rows; an empty list hides
        // the bank container.
        if (authorizeResponse.getResponseListObject().get(selectedPos).getBankDatas().size() > 0) {
            for (int i = 0; i < authorizeResponse.getResponseListObject().get(selectedPos).getBankDatas().size(); i++) {
                View view3 = getLayoutInflater().inflate(R.layout.row_activity_iin_holder, null);
                CustomTextView textviewTitleName = (CustomTextView) view3.findViewById(R.id.row_textviewTitleName);
                View seperaterView = view3.findViewById(R.id.seperaterView);
                textviewTitleName.setTextColor(Color.parseColor("#000000"));
                textviewTitleName.setTypeface(Typeface.DEFAULT_BOLD);
                // Plain setTextSize takes scaled pixels, so 18 and 14 follow the user's font
                // scale.
                textviewTitleName.setTextSize(18);

                CustomTextView textviewBranchAddress = (CustomTextView) view3.findViewById(R.id.row_textviewName);
                textviewBranchAddress.setTextColor(getResources().getColor(R.color.iinText));
                textviewBranchAddress.setTypeface(Typeface.DEFAULT);
                textviewBranchAddress.setTextSize(14);

                CustomTextView textviewAccountNo = (CustomTextView) view3.findViewById(R.id.row_textviewBankNo);
                textviewAccountNo.setVisibility(View.VISIBLE);
                seperaterView.setVisibility(View.GONE);

                // The asterisks are literal text placed in front of whatever getAccountNo returns;
                // nothing here masks or shortens the number.
                textviewAccountNo.setText("ACCOUNT NO: *****" + authorizeResponse.getResponseListObject().get(selectedPos).getBankDatas().get(i).getAccountNo());

                textviewTitleName.setText(authorizeResponse.getResponseListObject().get(selectedPos).getBankDatas().get(i).getBankName());
                textviewBranchAddress.setText(authorizeResponse.getResponseListObject().get(selectedPos).getBankDatas().get(i).getBranchAddress());

                linearlayoutBank.setVisibility(View.VISIBLE);
                linearlayoutBank.addView(view3);
            }
        } else {
            linearlayoutBank.setVisibility(View.GONE);
        }

        // The guardian block is shown only for a non-empty guardian name; otherwise the container
        // is hidden so no empty header appears.
        if (authorizeResponse.getResponseListObject().get(selectedPos).getGuardianName().length() > 0) {
            View view = getLayoutInflater().inflate(R.layout.row_activity_iin_holder, null);
            CustomTextView textviewTitleName = (CustomTextView) view.findViewById(R.id.row_textviewTitleName);
            CustomTextView textviewHolderName = (CustomTextView) view.findViewById(R.id.row_textviewName);
            View seperaterView = view.findViewById(R.id.seperaterView);
            textviewTitleName.setText("GUARDIAN");
            seperaterView.setVisibility(View.GONE);
            textviewHolderName.setText(authorizeResponse.getResponseListObject().get(selectedPos).getGuardianName());
            linearlayoutGuardian.setVisibility(View.VISIBLE);
            linearlayoutGuardian.addView(view);
        } else {
            linearlayoutGuardian.setVisibility(View.GONE);
        }

        // The parent is revealed only after all three containers are filled, matching the hide
        // done before the rebuild.
        LinearLayoutParent.setVisibility(View.VISIBLE);
        LinearLayoutParent.invalidate();
    }

    /**
     * This method is used to handle the screen interruption.
     *
     * @see android.support.v4.app.FragmentActivity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Records the stop time through Utils whenever the screen leaves the foreground, including
        // when the back button is pressed.
        Utils.currentTimeForEnterPin(this);
    }

    /**
     * Implemented method for getting API response
     * with success and failure response with
     * response object and api name.
     */
    @Override
    public void taskComplete(boolean success, String apiName, Object response) {
        // Only the "getToken" result is handled; any other API name is ignored.
        if (apiName.equalsIgnoreCase("getToken")) {

            if (success) {
                // A pending create tap takes precedence over the list fetch, and the flag is
                // cleared so a later token result falls back to the fetch path.
                if (iinClicked) {
                    CreateIINApiCall();
                    iinClicked = false;
                } else {
                    try {
                        // The list is fetched only when nothing is cached, so cached data is not
                        // refreshed from here.
                        if (DatabaseManager.getInstance(this).getIIN() == null) {
                            apiCallIIN();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Closes the dialog that onClick may have opened, since no create call will follow
                // a failed token.
                dismissProgressDialog();
            }

        }

    }

    /**
     * (non-Javadoc)
     * Click listener method to handle OnClick events.
     *
     * @param view
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        if (view == tetxviewCreateiin) {
            if (Utils.isNetworkAvailable()) {
                iinClicked = true;
                // This dialog is closed either by the failed-token branch of taskComplete or by
                // either callback in CreateIINApiCall.
                showProgressDialog(this, "Loading..", "");
                apiTokenCall();
            } else {
                Toast.makeText(IINActivity.this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Create IIN API call.
     */
    private void CreateIINApiCall() {
        // Builds the create request from the application's contact and party ids, turned into text
        // by string concatenation. Success needs HTTP 200, a body, and a status equal to "Success"
        // ignoring case. Any other result, or a network failure, only closes the progress dialog
        // without a message. The IIN list is not reloaded after creation.
        IINRequest pinRequest = new IINRequest();
        pinRequest.setContactId("" + OFAApplication.getInstance().getContactId());
        pinRequest.setPartyId("" + OFAApplication.getInstance().getPartyId());
        String apiKey = "YOUR_API_KEY";
        String deviceTag = "00:0a:95:9d:68:16";
        String accessKey = "YOUR_ACCESS_KEY";

        // Read after the token call has reported success, so it holds the token that call
        // obtained.
        String strToken = OFAApplication.getInstance().getStrToken();
        Call<TermsAndConditionResponse> termsAndConditionResponseCall = ApiManager.getApiInstance().createiin("application/json", strToken, apiKey, deviceTag, accessKey, pinRequest);
        // Retrofit runs the call off the main thread and, on Android, delivers these callbacks on
        // the main thread, so they can touch dialogs directly.
        termsAndConditionResponseCall.enqueue(new Callback<TermsAndConditionResponse>() {
            @Override
            public void onResponse(final Call<TermsAndConditionResponse> call, Response<TermsAndConditionResponse> response) {
                int respCode = response.code();
                TermsAndConditionResponse termsAndConditionResponse = response.body();

                if (respCode == 200 && termsAndConditionResponse != null && termsAndConditionResponse.getStatus() != null
                        && termsAndConditionResponse.getStatus().equalsIgnoreCase("Success")) {
                    dismissProgressDialog();
                    try {
                        String msg = getString(R.string.iin_success_msg);
                        // The dialog's button listener is empty, so the screen stays as it is
                        // after the success message is shown.
                        Utils.showValidDialog(IINActivity.this, msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<TermsAndConditionResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The onOptionsItemSelected() method is used to Press Back Button of MenuItem.
     *
     * @see android.support.v4.app.FragmentActivity#onOptionsItemSelected()
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The toolbar's up arrow goes through onBackPressed, so it gets the same flag and exit
        // animation as the hardware back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The onBackPressed() method is used to Press Back Button.
     * Overridden method that close the current activity
     * and apply the animation.
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Tells onPause that this exit is a back navigation, so it does not mark the app as
        // backgrounded.
        isbackPress = true;
        finish();
        // Replaces the default exit transition with the back animations.
        this.overridePendingTransition(R.anim.activity_back_in,
                R.anim.activity_back_out);
    }

    /**
     * The onPause() method is used to System is Paused.
     *
     * @see android.support.v4.app.FragmentActivity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // This method will log analytics event.
        Utils.logAnalyticsEvent(IINActivity.this, getResources().getString(R.string.screen_id_iin_details), start_time);

        // Leaving other than by back, for example via home, marks the app as backgrounded.
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    /**
     * The onResume() method is used to System is Resume.
     *
     * @see android.support.v4.app.FragmentActivity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Analytics code for start time of a particular screen.
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void apiCallIIN() {
        // Requests the full IIN list, with an empty last-sync time. On success the model is saved,
        // then reloaded through getDataFromDatabase, which binds the adapter and so triggers the
        // first render. On any other reply, the body's reason code is shown if it has one, else a
        // reload message.
        IINRequest pinRequest = new IINRequest();
        pinRequest.setContactId("" + OFAApplication.getInstance().getContactId());
        pinRequest.setPartyId("" + OFAApplication.getInstance().getPartyId());
        pinRequest.setLastSyncDateTime("");
        String apiKey = "YOUR_API_KEY";
        String deviceTag = "00:0a:95:9d:68:16";
        String accessKey = "YOUR_ACCESS_KEY";

        String strToken = OFAApplication.getInstance().getStrToken();
        Call<IINResponseModel> iinResponseModelCall = ApiManager.getApiInstance().getIINList("application/json", strToken, apiKey, deviceTag, accessKey, pinRequest);
        iinResponseModelCall.enqueue(new Callback<IINResponseModel>() {
            @Override
            public void onResponse(final Call<IINResponseModel> call, Response<IINResponseModel> response) {
                int respCode = response.code();
                IINResponseModel termsAndConditionResponse = response.body();
                if (respCode == 200 && termsAndConditionResponse != null && termsAndConditionResponse.getStatus() != null
                        && termsAndConditionResponse.getStatus().equalsIgnoreCase("Success")) {
                    try {
                        DatabaseManager.getInstance(IINActivity.this).insertIINData(termsAndConditionResponse);
                        getDataFromDatabase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Error responses carry no body.
                    String reasonCode = termsAndConditionResponse == null ? null
                            : (String) termsAndConditionResponse.getReasonCode();
                    if (reasonCode == null) {
                        reasonCode = getString(R.string.msg_reaload_dashboard);
                    }
                    Toast.makeText(IINActivity.this, reasonCode, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<IINResponseModel> call, Throwable t) {
                // A network failure shows the same reload message as an error reply without a
                // reason code.
                Toast.makeText(IINActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Spinner adapter reading iinResponseList directly. getItem returns null and getItemId returns
     * 0, so the current entry is tracked only by position through selectedPos.
     */
    class IINAdapter extends BaseAdapter {

        Context context;

        IINAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Bound only after getDataFromDatabase has found a non-null list, which this count
            // depends on.
            return iinResponseList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the passed-in view is not reused. The holder
            // below is local and never stored as a tag.
            view = View.inflate(context, R.layout.row_iin_dialog_list, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.customTextViewiinName = view.findViewById(R.id.textviewiinName);
            viewHolder.customTextViewiinName.setText(iinResponseList.get(position).getIin());
            // The row matching selectedPos is bold, and all others are explicitly reset to the
            // default typeface.
            if (position ==  selectedPos) {
                viewHolder.customTextViewiinName.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                viewHolder.customTextViewiinName.setTypeface(Typeface.DEFAULT);
            }
            return view;
        }


        class ViewHolder {
            /**
             * Holds the single IIN-number text view of a row.
             */
            CustomTextView customTextViewiinName;

        }
    }
}
