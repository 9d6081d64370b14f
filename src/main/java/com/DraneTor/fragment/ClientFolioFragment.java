/*
 * Shows the client details of one selected folio at a time, loaded from a remote service and
 * cached in the local database. When the view is created, apiTokenCall requests a token. On a
 * success status it stores the token in the application object, shows a blocking progress dialog
 * and calls apiFolioDetails. That call fetches the folio records, saves them through
 * DatabaseManager, fills the spinner with folio numbers and binds the first one. bindData reads
 * the records back from the database, not from the network response, so spinner positions and the
 * stored list order must match. onDestroyView cancels pending calls and dismisses the dialog.
 */
package com.DraneTor.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.DraneTor.R;
import com.DraneTor.activity.AppMaintenance;
import com.DraneTor.activity.ProfileFolioActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.PortfolioResponseFragment;
import com.DraneTor.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientFolioFragment extends Fragment {


    /**
     * Lists folio numbers; selecting an entry rebinds the detail fields through bindData with that
     * position.
     */
    Spinner select_folio_spinner;

    /**
     * Detail fields filled by bindData; each is looked up in initView, so they are null until
     * onCreateView has run.
     */
    CustomTextView contact_text, pan_number_textView2, date_of_birth_textView5, address_text,
            city_textView6, state_textView8, country_textView10, pin_code_textView12, bank_name_textView13, account_number_text,
            nominee1_text, nominee2_text, nominee3,
            holder_1_name, holder_2_name, holder_2_name_pan, holder_3_name_pan_name_text, modeHoldingText,
            gardianPanText, gardianNameText;
    /**
     * Kept so onDestroyView can cancel the folio request if the view goes away before it returns.
     */
    Call<PortfolioResponseFragment> portfolioResponseFragmentCall;
    /**
     * Folio numbers in the same order as the response list, so a spinner position is also an index
     * into the stored records; it is cleared before each refill so repeated responses do not
     * duplicate entries.
     */
    List<String> folioListNumber = new ArrayList<>();

    /**
     * Last token response body; null when the response carried no parsable body.
     */
    GetTokenResponse getTokenResponse;
    /**
     * Dialog shown during the folio request; set back to null after dismissal, so a later dismiss
     * call does nothing.
     */
    public ProgressDialog progressDialog;
    Call<GetTokenResponse> getTokenCallback;

    /**
     * Label shown in place of the spinner when no folio numbers are held.
     */
    TextView textSpinner;
    /**
     * Dividers under the label and the spinner, switched together with them.
     */
    View viewTextSpinner,viewSpinner;

    /**
     * Creates the fragment without arguments; all data is loaded after its view is created.
     */
    public static ClientFolioFragment newInstance() {
        ClientFolioFragment fragment = new ClientFolioFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_folio, container, false);
        // Clears the application's background flag as this screen comes up.
        OFAApplication.getInstance().setIsAppBackground(false);
        // Views must be bound before the token call starts, since its callbacks write into them.
        initView(view);
        apiTokenCall();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling both calls keeps their callbacks away from views being destroyed; a cancelled
        // Retrofit call reports through onFailure, where isCanceled() is checked.
        if (getTokenCallback != null) {
            getTokenCallback.cancel();
        }
        if (portfolioResponseFragmentCall != null) {
            portfolioResponseFragmentCall.cancel();
        }
        // Dismissed here because, after cancellation, no success callback will close the dialog.
        dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hides the soft keyboard whenever this page becomes visible, for both the fragment's
        // window and the currently focused view.
        if (isVisibleToUser) {
            // Any exception, such as a null activity, view or focus before the view exists, is
            // ignored so a visibility change does not crash.
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Binds every view by id and wires the spinner; must run before any call to bindData.
     */
    public void initView(View view) {

        select_folio_spinner = view.findViewById(R.id.select_folio_spinner);
        contact_text = view.findViewById(R.id.contact_text);
        pan_number_textView2 = view.findViewById(R.id.textView2);
        date_of_birth_textView5 = view.findViewById(R.id.textView5);
        address_text = view.findViewById(R.id.address_text);
        city_textView6 = view.findViewById(R.id.textView6);
        state_textView8 = view.findViewById(R.id.textView8);
        country_textView10 = view.findViewById(R.id.textView10);
        pin_code_textView12 = view.findViewById(R.id.textView12);
        bank_name_textView13 = view.findViewById(R.id.textView13);
        account_number_text = view.findViewById(R.id.account_number_text);
        nominee1_text = view.findViewById(R.id.nominee1_text);
        nominee2_text = view.findViewById(R.id.nominee2_text);
        nominee3 = view.findViewById(R.id.nominee3);
        holder_1_name = view.findViewById(R.id.holder_1_name);
        holder_2_name = view.findViewById(R.id.holder_2_name);
        holder_2_name_pan = view.findViewById(R.id.holder_2_name_pan);
        holder_3_name_pan_name_text = view.findViewById(R.id.holder_3_name_pan_name_text);
        modeHoldingText = view.findViewById(R.id.modeHoldingText);
        gardianPanText = view.findViewById(R.id.gardianPanText);
        gardianNameText = view.findViewById(R.id.gardianNameText);

        textSpinner=view.findViewById(R.id.textSpinner);
        viewTextSpinner=view.findViewById(R.id.viewTextSpinner);
        viewSpinner=view.findViewById(R.id.viewSpinner);

        //Folio ID spinner
        select_folio_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes the stored response list directly; the spinner may
                // also report its initial selection, which binds position 0 again after the
                // explicit bindData(0).
                bindData(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requests a token asynchronously and branches on the result. A success status stores the
     * token and starts the folio request. A fail status with reason code 1001, or an HTTP 404,
     * opens the maintenance screen and finishes the activity. Any other outcome leaves the screen
     * unchanged.
     */
    public void apiTokenCall() {
        getTokenCallback = ApiManager.getApiInstance()
                .getUser("31010");

        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                int responseCode = response.code();
                getTokenResponse = response.body();
                // Status is compared case-insensitively; a 200 with a null body or another status
                // falls through to the later branches.
                if (responseCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null &&
                        getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                    // Stored before apiFolioDetails runs because that request reads it back
                    // through getStrToken.
                    OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                    try {
                        // Without a network the folio request is skipped and only a toast is
                        // shown, and only while the fragment still has an activity.
                        if (Utils.isNetworkAvailable()) {
                            Utils.hideSoftKeyboard(getActivity());
                            // The context argument is not used by showProgressDialog, which builds
                            // the dialog on getActivity().
                            showProgressDialog(OFAApplication.getContext(),
                                    "Loading...", "");
                            apiFolioDetails();

                        } else if (getActivity() != null) {
                            Toast.makeText(getActivity(),
                                    R.string.msg_internet_not_available,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Resources.NotFoundException e) {
                        Utils.addExceptionLog("FragmentRaiseQuery", e, null);
                        e.printStackTrace();
                    }
                } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) &&
                        "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                    try {
                        // Exceptions, such as a null activity after detachment, are logged instead
                        // of crashing.
                        Intent intent = new Intent(getContext(), AppMaintenance.class);
                        startActivity(intent);
                        getActivity().finish();
                    } catch (Exception e) {
                        Utils.addExceptionLog("FragmentRaiseQuery", e, null);
                        e.printStackTrace();
                    }

                } else if (responseCode == 404) {
                    try {
                        Intent intent = new Intent(getContext(), AppMaintenance.class);
                        startActivity(intent);
                        getActivity().finish();
                    } catch (Exception e) {
                        Utils.addExceptionLog("FragmentRaiseQuery", e, null);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                // The request URL is logged with the error, including for calls cancelled by
                // onDestroyView.
                Utils.addExceptionLog("FragmentRaiseQuery", t, call.request().url().toString());
                try {
                    // Skipped for cancelled calls; the cast expects the host to be
                    // ProfileFolioActivity, and any failure here is caught and logged.
                    if (!call.isCanceled()) {
                        ((ProfileFolioActivity) getContext()).dismissProgressDialog();
                    }
                } catch (Exception e) {
                    Utils.addExceptionLog("FragmentRaiseQuery", e, null);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Creates a new non-cancelable dialog on the host activity on each call and replaces the
     * field; the title argument becomes the dialog message and the message argument is not used.
     */
    public void showProgressDialog(Context context, String title, String message) {

        try {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(title);
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

        } catch (Exception e) {
            Utils.addExceptionLog("FragmentRaiseQuery", e, null);
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a dialog that is showing and then clears the field, so the calls from the
     * callbacks and onDestroyView can follow one another.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            Utils.addExceptionLog("FragmentRaiseQuery", e, null);
            e.printStackTrace();
        }
    }

    /**
     * Fetches the client's folio records for the stored contact id, passing the token saved by
     * apiTokenCall together with fixed values; the contact id is turned into a string by
     * concatenation.
     */
    private void apiFolioDetails() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("partyId", OFAApplication.getInstance().getContactId()+"");

        portfolioResponseFragmentCall = ApiManager.getApiInstance().portfolioClientDetails("application/json", OFAApplication
                .getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", params);

        portfolioResponseFragmentCall.enqueue(new Callback<PortfolioResponseFragment>() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onResponse(Call<PortfolioResponseFragment> call, Response<PortfolioResponseFragment> response) {


                // Dismissed first so the dialog closes whatever the response holds.
                dismissProgressDialog();
                PortfolioResponseFragment portfolioResponseFragment = response.body();

                if (portfolioResponseFragment != null && portfolioResponseFragment.getStatus() != null &&
                        response.body().getStatus().equalsIgnoreCase("success")) {

                    try {
                        // Saved before the spinner is filled because bindData reads from the
                        // database rather than from this response.
                        DatabaseManager.getInstance(getActivity()).insertClientPortfolioResponse(portfolioResponseFragment);

                        // filter's the folioNumber for dropDown
                        if (portfolioResponseFragment != null && portfolioResponseFragment.getResponseListObject().size() > 0) {

                            // Example: a list holding folio numbers A and B gives spinner entries
                            // A and B, and choosing position 1 binds the second stored record.
                            folioListNumber.clear();
                            for (int p = 0; p < portfolioResponseFragment.getResponseListObject().size(); p++) {
                                folioListNumber.add(portfolioResponseFragment.getResponseListObject().get(p).getFolioNo()
                                );
                            }

                            // bindData(0) shows the first folio at once instead of waiting for a
                            // selection event.
                            Utils.spinnerDropDown(getActivity(), select_folio_spinner, folioListNumber.toArray(new String[folioListNumber.size()]));
                            bindData(0);
                        }

                        // With no folio numbers held, the spinner and its divider are hidden and
                        // the text label with its own divider is shown instead.
                        if(folioListNumber.isEmpty()){
                            textSpinner.setVisibility(View.VISIBLE);
                            select_folio_spinner.setVisibility(View.GONE);
                            viewTextSpinner.setVisibility(View.VISIBLE);
                            viewSpinner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any failure while saving or binding is logged; the dialog has already
                        // been dismissed above.
                        e.printStackTrace();
                        Utils.addExceptionLog("ClientFolioFragment", e, null);
                    }

                } else {
                    // A non-success status only closes the dialog; the fields keep whatever they
                    // showed before.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<PortfolioResponseFragment> call, Throwable t) {
                // Cancelled calls come from onDestroyView, which has already dismissed the dialog.
                if (!call.isCanceled()) {
                    dismissProgressDialog();
                }
            }
        });

    }


    /**
     * Reloads the saved response from DatabaseManager on each call and copies the record at
     * folioListIndex into the detail fields; nothing changes when nothing is stored or the list is
     * empty. The index must be below the list size, which holds when it comes from the spinner
     * filled from that same list.
     */
    private void bindData(int folioListIndex) {
        PortfolioResponseFragment portfolioFragmentResponse = DatabaseManager.getInstance(getActivity()).getPortfolioFragmentResponse();

        if (portfolioFragmentResponse != null && portfolioFragmentResponse.getResponseListObject().size() > 0) {
            contact_text.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getContactNumber());
            pan_number_textView2.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getPanNo());
            // The date of birth is passed through Utils.dateFormatRemoveTimeStamp before display.
            date_of_birth_textView5.setText(Utils.dateFormatRemoveTimeStamp(portfolioFragmentResponse.
                    getResponseListObject().get(folioListIndex).getDob()));
            // The three street lines are joined with " ," between them; by Java string
            // concatenation a null part appears as the text null.
            address_text.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getStreet1() + " ," +
                    portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getStreet2() + " ," +
                    portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getStreet3());
            city_textView6.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getCity());
            state_textView8.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getState());
            country_textView10.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getCountry());
            pin_code_textView12.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getPostalCode());
            bank_name_textView13.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getBankName());
            account_number_text.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getBank_acc_number());
            nominee1_text.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getNominee1());
            nominee2_text.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getNominee2());
            nominee3.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getNominee3());
            holder_1_name.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getHolder2Name());
            holder_2_name.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getHolder3Name());
            holder_2_name_pan.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getHolder2Pan());
            holder_3_name_pan_name_text.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getHolder3Pan());
            modeHoldingText.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getModeOfHolding());
            gardianPanText.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getGuardianPan());
            gardianNameText.setText(portfolioFragmentResponse.getResponseListObject().get(folioListIndex).getGuardianName());
        }
    }

}
