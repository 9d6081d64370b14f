/*
 * Shows a dashboard of SIP schemes for one client and their family members, built from a report
 * fetched over the network or, when offline, from a response cached in DatabaseManager. Loading
 * runs in a fixed order: apiTokenCall stores a token in OFAApplication, apiCallNewSipStpRpt uses
 * that token, caches the response and passes it to setListData, and setListData turns each
 * person's rows into a FamilyMamberModel whose SchemeDataModel list has each scheme marked Active,
 * Ceased or Expired. mainFamilyMamberList keeps every member unfiltered, while familyMamberList
 * holds what the RecyclerView shows. Three bottom sheets then filter by status, filter by member
 * and sort each member's schemes, all working from those two lists. The filters remember their
 * choice in selected_status, selected_client and global_selected_client_pos.
 */
package com.DraneTor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.DraneTor.R;
import com.DraneTor.activity.AppMaintenance;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.adapter.MySipMemberListAdapter;
import com.DraneTor.adapter.SIPClientFilterAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.ClickListener;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.FamilyMamberModel;
import com.DraneTor.model.SIPClientFilterModel;
import com.DraneTor.model.response.APINotForSIP.SipStpResponse;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.ProfileResponse;
import com.DraneTor.model.response.SchemeDataModel;
import com.DraneTor.model.response.SipStpRptResponse;
import com.DraneTor.util.RecyclerTouchListener;
import com.DraneTor.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMySip extends Fragment {

    /**
     * Profile rows for the client and family, filled from the database cache when offline;
     * setListData() with no arguments walks this list to build one member entry per row.
     */
    List<ProfileResponse.ResponseListObjectBean> profileList;
    RecyclerView memberRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView sip_amount_text, sip_count_text, active_sip_btn, all_client_btn, below_text;
    BottomSheetDialog dialog, sipTypeDialog, filterListDialog;

    ImageView sipAmountTicImage, clientNameTicImage, SipCountTicImage, sorting_button, all_sip_TicImage, active_sipTicImage, expired_sipTicImage, ceased_sipTicImage;
    CustomTextView sipAmountText, clientNameText, sipCountText, all_sipText, active_sipText, expired_sipText, ceased_sipText;
    LinearLayout sipAmountLinear, clientNameLinear, sipCountLinear, all_sipLinear, active_sipLinear, expired_sipLinear, ceased_sipLinear;


    ImageView all_clientTicImage;
    CustomTextView all_clientText;
    LinearLayout all_clientLinear;
    RecyclerView member_name_list;
    MySipMemberListAdapter mySipMemberListAdapter;

    /**
     * Countdown used by apiCallGetSipStpRpt: each successful response lowers it by one, and the
     * list is built only when it reaches exactly zero.
     */
    int member_list_size = 0;
    ArrayList<SchemeDataModel> schemeDataList;
    /**
     * Report rows that setListData() matches to profileList entries by comparing each row's party
     * id with the profile's contact id.
     */
    List<SipStpResponse.ResponseObjectBean.FamilyDataBean.SipDataBeanX> sipStpRptList;
    /**
     * Scheme rows of the main client; setListData(Response) appends to it with addAll, so it must
     * be replaced by a fresh list before each reload, as the refresh handler and findViewById do,
     * or earlier rows would be counted again.
     */
    List<SipStpResponse.ResponseObjectBean.ClientBean.SipDataBean> sipStpAllResponseObj;
    /**
     * The displayed list, rebuilt from mainFamilyMamberList whenever a filter changes. With the
     * "All sip" status it holds the same member objects as the master list, so sorting then
     * reorders the master's scheme lists too; after filterList it holds copies instead.
     */
    ArrayList<FamilyMamberModel> familyMamberList;
    /**
     * Master list of members in the order they were added: the main client first, then family
     * members. The member filter sheet uses the same order, so a row position there is an index
     * into this list.
     */
    ArrayList<FamilyMamberModel> mainFamilyMamberList;
    /**
     * Either "All Client" or the display name of the member picked in the filter sheet; the status
     * handlers compare it case-insensitively with "All Client".
     */
    String selected_client = "All Client";
    /**
     * One of "Active", "Expired", "Ceased" or "All sip". The member filter tests for "All sip"
     * with a case-sensitive equals, so that exact spelling must be kept wherever it is set.
     */
    String selected_status = "Active";
    CoordinatorLayout coordinatorLayout, bottom_lyt;
    /**
     * Kept as fields so the failure callback of the token request can ask whether the call was
     * cancelled.
     */
    GetTokenResponse getTokenResponse;
    Call<GetTokenResponse> getTokenCallback;
    Long lastSyncDateTimeString;
    /**
     * Dashboard response read back from the database cache on the offline paths.
     */
    Response<SipStpResponse> mainResponse;

    /**
     * Toggle state for the three sort options. Each starts false, so the first tap on an option
     * sorts descending and the next tap sorts ascending.
     */
    boolean sipAmountTextBoolean = false;
    boolean schemeNameTextBoolean = false;
    boolean dateWiseBoolean = false;
    /**
     * HTTP status of the latest token response; 404 sends the user to the maintenance screen.
     */
    int statusCode;
    /**
     * The pending dashboard request, kept so a newly received token can cancel it before a
     * replacement request is sent.
     */
    Call<SipStpResponse> sipStpResponseCall;
    /**
     * Today's date as "yyyy-MM-dd", fixed once when the views are bound. Parsing it back gives
     * midnight today, which is the reference point for every Active, Ceased or Expired decision.
     */
    String formattedCurrentDate;
    /**
     * Shared "yyyy-MM-dd" parser. SimpleDateFormat.parse(String) reads only the leading text it
     * needs, so a value such as "yyyy-MM-dd HH:mm:ss.S" from the server parses to midnight of its
     * date and the time part is ignored.
     */
    SimpleDateFormat simpleDateFormat;
    /**
     * Index in mainFamilyMamberList of the member last picked in the member filter sheet; the
     * status options reuse it when a single member is selected.
     */
    int global_selected_client_pos;


    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static FragmentMySip newInstance() {
        FragmentMySip fragment = new FragmentMySip();
        return fragment;

    }

    /**
     * Binds the views and starts the first load through findViewById, then wires pull-to-refresh
     * and builds the status and sorting sheets. The member filter sheet is not built here, because
     * it needs the member list and is created by setListData once data exists.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_my_sip, container, false);
        findViewById(view);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh replaces every working list with a new empty one, so the new response
                // is not appended to rows from the previous load. It also puts the status sheet
                // back on Active and the member filter back on All Client, to match the Active
                // filter that setListData applies to fresh data.
                if (Utils.isNetworkAvailable()) {
                    profileList = new ArrayList<>();
                    sipStpRptList = new ArrayList<>();
                    familyMamberList = new ArrayList<>();
                    mainFamilyMamberList = new ArrayList<>();
                    sipStpAllResponseObj = new ArrayList<>();
                    schemeDataList = new ArrayList<>();

                    // These views belong to the status sheet that sipSchemeStatusBottomSheet
                    // creates further down in onCreateView, so they already exist before any
                    // refresh can be started.
                    active_sipTicImage.setVisibility(View.VISIBLE);
                    all_sip_TicImage.setVisibility(View.GONE);
                    expired_sipTicImage.setVisibility(View.GONE);
                    ceased_sipTicImage.setVisibility(View.GONE);

                    active_sipText.setTextColor(ContextCompat.getColor(getActivity(), R.color.Black));
                    all_sipText.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_text_color));
                    expired_sipText.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_text_color));
                    ceased_sipText.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_text_color));

                    active_sip_btn.setText("Active SIP");
                    selected_status = "Active";

                    all_client_btn.setText("All Client");
                    selected_client = "All Client";
                    // The online branch fetches a new token, which then triggers the dashboard
                    // request. The else branch falls back to cached profile and dashboard data and
                    // shows the offline message.
                    if (Utils.isNetworkAvailable()) {
                        apiTokenCall();
                    } else {
                        profileList = DatabaseManager.getInstance(getActivity()).getProfileData().getResponseListObject();
                        mainResponse = DatabaseManager.getInstance(getActivity()).getSIPDashboardData();
                        Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        // The cache may hold no response; body() is called on it without a null
                        // check, so a cached entry is expected to carry a body.
                        if (mainResponse != null && mainResponse.body().getResponseObject() != null) {
                            setListData(mainResponse);
                        }
                    }
                } else {
                    // Offline refreshes load nothing and only show the no-internet toast.
                    Utils.showAToast(getActivity(), getActivity().getResources().getString(R.string.msg_internet_not_available));
                }
            }
        });

        // Built before any data arrives, since it only wires the fixed status options; its views
        // are also used by the refresh handler above.
        sipSchemeStatusBottomSheet();
        active_sip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sipTypeDialog.show();
            }
        });
        //------------------Sipdashboard sorting bottomsheet------------------------------
        init_modal_bottomsheet();
        // Opens the sort sheet created just above by init_modal_bottomsheet.
        sorting_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });
        // The member filter dialog exists only after setListData has run at least once; a tap
        // before that hits a null dialog, and the exception is caught and printed.
        all_client_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    filterListDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * Besides binding views, it fixes today's date and starts the first load. Online it creates
     * empty working lists and requests a token, and the dashboard request follows when that
     * returns. Offline it creates the same empty lists and renders straight from the database
     * cache. Both paths create the lists first because later code appends to them.
     */
    private void findViewById(View view) {
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        formattedCurrentDate = simpleDateFormat.format(calendar.getTime());

        bottom_lyt = (CoordinatorLayout) view.findViewById(R.id.bottom_lyt);
        memberRecyclerView = (RecyclerView) view.findViewById(R.id.rvMemberList);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipRefreshIdSipDash);

        //here is text view ids
        sip_count_text = (TextView) view.findViewById(R.id.sip_count_text);
        sip_amount_text = (TextView) view.findViewById(R.id.sip_amount_text);
        active_sip_btn = (TextView) view.findViewById(R.id.active_sip_btn);
        all_client_btn = (TextView) view.findViewById(R.id.all_client_btn);
        sorting_button = (ImageView) view.findViewById(R.id.sorting_button);
        below_text = (TextView) view.findViewById(R.id.below_text);

        if (Utils.isNetworkAvailable()) {
            profileList = new ArrayList<>();
            sipStpRptList = new ArrayList<>();
            familyMamberList = new ArrayList<>();
            mainFamilyMamberList = new ArrayList<>();
            sipStpAllResponseObj = new ArrayList<>();
            schemeDataList = new ArrayList<>();
            apiTokenCall();
        } else {
            profileList = new ArrayList<>();
            sipStpRptList = new ArrayList<>();
            familyMamberList = new ArrayList<>();
            mainFamilyMamberList = new ArrayList<>();
            sipStpAllResponseObj = new ArrayList<>();
            schemeDataList = new ArrayList<>();

            // If a cache read throws, the exception is printed and mainResponse stays null, so the
            // check below skips rendering and the screen stays empty.
            try {
                profileList = DatabaseManager.getInstance(getActivity()).getProfileData().getResponseListObject();
                mainResponse = DatabaseManager.getInstance(getActivity()).getSIPDashboardData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mainResponse != null && mainResponse.body().getResponseObject() != null) {
                setListData(mainResponse);
            }
        }

    }

    /**
     * Posts a report request for a single member. Only clientPartyId and the party id from
     * OFAApplication vary; the other body values are fixed. On each successful response the
     * member_list_size countdown is lowered, and at zero the spinner stops and setListData()
     * builds the list from profileList and sipStpRptList as they stand.
     */
    private void apiCallGetSipStpRpt(String clientPartyid, int partyID) {
        if (Utils.isNetworkAvailable()) {
            Map<String, String> body = new HashMap<>();
            body.put("amcId", "11111");
            body.put("asonDate", "2019-11-24");
            body.put("clientPartyId", clientPartyid);
            body.put("endDate", "2019-11-24");
            body.put("ifclient", "0");
            body.put("partyid", OFAApplication.getInstance().getPartyId() + "");
            body.put("rptType", "13");
            body.put("schemeId", "1");
            body.put("sipStpRadio", "0");
            body.put("startDate", "2000-11-24");
            System.out.println("token----" + OFAApplication.getInstance().getStrToken());
            // Headers are passed in order: content type, the token stored by apiTokenCall, then
            // fixed values sent unchanged on every request.
            Call<SipStpRptResponse> loginResponseCall = ApiManager.getApiInstance().getSipStpRpt("application/json", OFAApplication.getInstance().getStrToken(), "YOUR_ACCESS_KEY", "00:0a:95:9d:68:16", "27827", body);
            loginResponseCall.enqueue(new Callback<SipStpRptResponse>() {
                @Override
                public void onResponse(Call<SipStpRptResponse> call, Response<SipStpRptResponse> response) {
                    int statusCode = response.code();
                    SipStpRptResponse sipStpRptResponse = response.body();
                    // Success requires HTTP 200, a body, and a status equal to "Success" in any
                    // letter case.
                    if (statusCode == 200 && sipStpRptResponse != null && sipStpRptResponse.getStatus() != null && sipStpRptResponse.getStatus().equalsIgnoreCase("Success") && sipStpRptResponse != null) {
                        member_list_size--;
                        if (member_list_size == 0) {
                            swipeRefreshLayout.setRefreshing(false);
                            // all member reports are in, build the list
                            setListData();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SipStpRptResponse> call, Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    Log.d("act", "act");
                }
            });
        }
    }

    /**
     * Builds member entries from profileList and sipStpRptList. Each profile row becomes one
     * FamilyMamberModel. The row's schemes are those report rows whose party id, parsed as an
     * integer, equals the profile's contact id. Names are first and last name joined with no
     * space. Only the first row gets "(Family Head)", and only when there is more than one
     * profile. After each row the list is filtered to Active and rebound, and the member filter
     * sheet is rebuilt at the end.
     */
    public void setListData() {
        for (int i = 0; i < profileList.size(); i++) {
            FamilyMamberModel familyMamberModel = new FamilyMamberModel();
            familyMamberModel.setMemberId(profileList.get(i).getPartyId() + "");
            if (i == 0) {
                if (profileList.size() > 1) {
                    familyMamberModel.setMemberName(profileList.get(i).getFirstName() + profileList.get(i).getLastName() + "(Family Head)");
                } else {
                    familyMamberModel.setMemberName(profileList.get(i).getFirstName() + profileList.get(i).getLastName());
                }
            } else {
                familyMamberModel.setMemberName(profileList.get(i).getFirstName() + profileList.get(i).getLastName());
            }
            // A single profile means there is no one else to filter to, so the member filter
            // button is hidden but keeps its space in the layout.
            if (profileList.size() == 1) {
                all_client_btn.setVisibility(View.INVISIBLE);
            } else {
                all_client_btn.setVisibility(View.VISIBLE);
            }
            int totalSipAmount = 0;
            // Each profile starts a fresh scheme list, because the member model keeps a reference
            // to the list rather than a copy of it.
            schemeDataList = new ArrayList<>();
            if (sipStpRptList != null) {
                try {
                    for (int j = 0; j < sipStpRptList.size(); j++) {
                        // Integer.parseInt throws NumberFormatException for a non-numeric party
                        // id. That is caught outside this loop, so the rest of this member's rows
                        // are skipped and the rows already built are kept.
                        if (profileList.get(i).getContactId() == Integer.parseInt(sipStpRptList.get(j).getPartyid().toString())) {
                            SchemeDataModel schemeDataModel = new SchemeDataModel();
                            schemeDataModel.setSchemeName(sipStpRptList.get(j).getSchemeName());
                            // The running sum is cut to an int after every addition, so fractions
                            // are dropped step by step: amounts 500.75 and 1000.5 give 500 after
                            // the first row and 1500 after the second.
                            totalSipAmount = (int) (totalSipAmount + Double.valueOf(sipStpRptList.get(j).getSipamount()));

                            // The deduction day is "-" for daily schemes. Otherwise it is the
                            // debit day when the server sends one, or else the day of the month
                            // taken from the start date: a start date whose day part is 07 gives
                            // "07".
                            if (sipStpRptList.get(j).getClientFreq().equalsIgnoreCase("Daily")) {
                                schemeDataModel.setSipdeductionDate("-");

                            } else {
                                if (sipStpRptList.get(j).getDebitDay() == null) {
                                    SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
                                    Date mDate = null;
                                    try {
                                        mDate = source.parse(sipStpRptList.get(j).getStartDate());
                                        String getDate = (String) DateFormat.format("dd", mDate);
                                        schemeDataModel.setSipdeductionDate(getDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    schemeDataModel.setSipdeductionDate(sipStpRptList.get(j).getDebitDay());
                                }
                            }
                            schemeDataModel.setAverageSIPAmount(sipStpRptList.get(j).getAverageSIPAmount());
                            schemeDataModel.setFoliono(sipStpRptList.get(j).getFoliono());
                            // Start, end and ceased dates are rewritten from the server's
                            // "yyyy-MM-dd HH:mm:ss.S" form to "dd MMM yyyy" for display. An empty
                            // value is stored as an empty string, and a failed conversion leaves
                            // the field unset.
                            if (!sipStpRptList.get(j).getStartDate().isEmpty()) {
                                try {
                                    schemeDataModel.setStartDate(Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", sipStpRptList.get(j).getStartDate()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                schemeDataModel.setStartDate("");
                            }
                            if (!sipStpRptList.get(j).getEndDate().isEmpty()) {
                                try {
                                    schemeDataModel.setEndDate(Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", sipStpRptList.get(j).getEndDate()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                schemeDataModel.setEndDate("");
                            }
                            schemeDataModel.setClientFreq(sipStpRptList.get(j).getClientFreq());
                            schemeDataModel.setManufactureriD(sipStpRptList.get(j).getManufactureriD());
                            schemeDataModel.setDebitDay(sipStpRptList.get(j).getDebitDay());
                            schemeDataModel.setDebitDate(sipStpRptList.get(j).getDebitDate());
                            schemeDataModel.setSipamount(sipStpRptList.get(j).getSipamount());
                            schemeDataModel.setSelected(false);
                            schemeDataModel.setMember_name(profileList.get(i).getFirstName() + profileList.get(i).getLastName());
                            schemeDataModel.setFormattedCurrentDate(formattedCurrentDate);
                            if (!sipStpRptList.get(j).getCeasedDate().toString().isEmpty()) {
                                try {
                                    schemeDataModel.setCeasedDate(Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", sipStpRptList.get(j).getCeasedDate() + ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                schemeDataModel.setCeasedDate("");
                            }
                            // Status rule: when a ceased date is present, the scheme is Active
                            // while today is on or before that date and Ceased after it. With no
                            // ceased date, it is Active only while today is strictly before the
                            // end date, so an end date equal to today already gives Expired, while
                            // a ceased date equal to today still gives Active.
                            try {
                                Date mCurrentDate = simpleDateFormat.parse(formattedCurrentDate);
                                Date mEndDate = simpleDateFormat.parse(sipStpRptList.get(j).getEndDate());

                                if (sipStpRptList.get(j).getCeasedDate() != null && !sipStpRptList.get(j).getCeasedDate().equals("")) {
                                    Date mCeasedDate = simpleDateFormat.parse(sipStpRptList.get(j).getCeasedDate());
                                    if (mCurrentDate.compareTo(mCeasedDate) <= 0) {
                                        schemeDataModel.setScheme_status("Active");
                                    } else {
                                        schemeDataModel.setScheme_status("Ceased");
                                    }
                                } else {
                                    if (mCurrentDate.compareTo(mEndDate) < 0) {
                                        schemeDataModel.setScheme_status("Active");
                                    } else {
                                        schemeDataModel.setScheme_status("Expired");
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            schemeDataList.add(schemeDataModel);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            familyMamberModel.setSingleMemberTotalSipAmount(totalSipAmount + "");
            familyMamberModel.setMySipSchemeList(schemeDataList);
            familyMamberList.add(familyMamberModel);
            mainFamilyMamberList.add(familyMamberModel);

            // This runs inside the profile loop, so each pass re-filters the list built so far to
            // Active copies and rebinds the adapter. filterList also refreshes the totals at the
            // top of the screen.
            familyMamberList = filterList("Active");
            try {
                if (familyMamberList.size() > 0) {
                    memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mySipMemberListAdapter = new MySipMemberListAdapter(getActivity(), familyMamberList);
                    memberRecyclerView.setAdapter(mySipMemberListAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rebuilt after the members are known, so the member filter sheet lists every entry in
        // mainFamilyMamberList.
        sipFilterClientBottomSheet();
    }

    /**
     * Main build path for a dashboard response, from the network or the cache. The main client is
     * added first and family members after, which fixes the order the member filter depends on.
     * Each scheme row is converted with the same date, deduction-day and status rules as
     * setListData(). The result is then filtered to Active, bound to the RecyclerView, and the
     * member filter sheet is rebuilt.
     */
    public void setListData(Response<SipStpResponse> sipStpAllResponse) {
        // The client entry is built only when the response carries a client party id; the family
        // section below is handled independently of this.
        if (sipStpAllResponse.body().getResponseObject().getClient().getPartyid() != null) {
            try {
                FamilyMamberModel familyMamberModel = new FamilyMamberModel();
                familyMamberModel.setMemberId(sipStpAllResponse.body().getResponseObject().getClient().getPartyid() + "");
                familyMamberModel.setMemberName(sipStpAllResponse.body().getResponseObject().getClient().getInvestorName() + "");
                // The client's name gets the "(Family Head)" suffix only when there are family
                // entries, replacing the plain name set just above. The member filter button is
                // hidden in the same case where there are no family entries.
                if (sipStpAllResponse.body().getResponseObject().getFamilyData() == null || sipStpAllResponse.body().getResponseObject().getFamilyData().size() == 0) {
                    familyMamberModel.setMemberName(sipStpAllResponse.body().getResponseObject().getClient().getInvestorName());
                } else {
                    familyMamberModel.setMemberName(sipStpAllResponse.body().getResponseObject().getClient().getInvestorName() + "(Family Head)");
                }
                if (sipStpAllResponse.body().getResponseObject().getFamilyData() == null || sipStpAllResponse.body().getResponseObject().getFamilyData().size() == 0) {
                    all_client_btn.setVisibility(View.INVISIBLE);
                } else {
                    all_client_btn.setVisibility(View.VISIBLE);
                }
                int totalSipAmount = 0;
                // Appends to sipStpAllResponseObj instead of replacing it, so the caller must have
                // reset that list; refresh and the initial load both do.
                if (sipStpAllResponse.body().getResponseObject().getClient().getSipData() != null) {
                    sipStpAllResponseObj.addAll(sipStpAllResponse.body().getResponseObject().getClient().getSipData());
                }
                if (sipStpAllResponseObj != null) {
                    for (int j = 0; j < sipStpAllResponseObj.size(); j++) {
                        try {
                            SchemeDataModel schemeDataModel = new SchemeDataModel();
                            schemeDataModel.setSchemeName(sipStpAllResponseObj.get(j).getSchemeName());
                            // A bad amount here is caught on its own, so the row is still kept and
                            // only its amount is left out of the member's total.
                            try {
                                totalSipAmount = (int) (totalSipAmount + Double.valueOf(sipStpAllResponseObj.get(j).getSipamount()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (sipStpAllResponseObj.get(j).getClientFreq().equalsIgnoreCase("Daily")) {
                                schemeDataModel.setSipdeductionDate("-");

                            } else {
                                if (sipStpAllResponseObj.get(j).getDebitDay() == null) {
                                    SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
                                    Date mDate = null;
                                    try {
                                        mDate = source.parse(sipStpAllResponseObj.get(j).getStartDate());
                                        String getDate = (String) DateFormat.format("dd", mDate);
                                        schemeDataModel.setSipdeductionDate(getDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    schemeDataModel.setSipdeductionDate(sipStpAllResponseObj.get(j).getDebitDay());
                                }
                            }
                            schemeDataModel.setAverageSIPAmount(sipStpAllResponseObj.get(j).getAverageSIPAmount());
                            schemeDataModel.setFoliono(sipStpAllResponseObj.get(j).getFoliono());
                            if (!sipStpAllResponseObj.get(j).getStartDate().isEmpty()) {
                                try {
                                    schemeDataModel.setStartDate(Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", sipStpAllResponseObj.get(j).getStartDate()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                schemeDataModel.setStartDate("");
                            }
                            if (!sipStpAllResponseObj.get(j).getEndDate().isEmpty()) {
                                try {
                                    schemeDataModel.setEndDate(Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", sipStpAllResponseObj.get(j).getEndDate()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                schemeDataModel.setEndDate("");
                            }
                            schemeDataModel.setClientFreq(sipStpAllResponseObj.get(j).getClientFreq());
                            schemeDataModel.setManufactureriD(sipStpAllResponseObj.get(j).getManufactureriD());
                            schemeDataModel.setDebitDay(sipStpAllResponseObj.get(j).getDebitDay());
                            schemeDataModel.setDebitDate(sipStpAllResponseObj.get(j).getDebitDate());
                            schemeDataModel.setSipamount(sipStpAllResponseObj.get(j).getSipamount());
                            schemeDataModel.setSelected(false);
                            schemeDataModel.setMember_name(sipStpAllResponse.body().getResponseObject().getClient().getInvestorName());
                            schemeDataModel.setFormattedCurrentDate(formattedCurrentDate);
                            // Unlike setListData(), this path checks the ceased date for null
                            // before calling toString on it.
                            if (sipStpAllResponseObj.get(j).getCeasedDate() != null && !sipStpAllResponseObj.get(j).getCeasedDate().toString().isEmpty()) {
                                try {
                                    schemeDataModel.setCeasedDate(Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", sipStpAllResponseObj.get(j).getCeasedDate() + ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                schemeDataModel.setCeasedDate("");
                            }
                            try {
                                Date mCurrentDate = simpleDateFormat.parse(formattedCurrentDate);
                                Date mEndDate = simpleDateFormat.parse(sipStpAllResponseObj.get(j).getEndDate());
                                if (sipStpAllResponseObj.get(j).getCeasedDate() != null && !sipStpAllResponseObj.get(j).getCeasedDate().equals("")) {
                                    Date mCeasedDate = simpleDateFormat.parse(sipStpAllResponseObj.get(j).getCeasedDate());
                                    if (mCurrentDate.compareTo(mCeasedDate) <= 0) {
                                        schemeDataModel.setScheme_status("Active");
                                    } else {
                                        schemeDataModel.setScheme_status("Ceased");
                                    }
                                } else {
                                    if (mCurrentDate.compareTo(mEndDate) < 0) {
                                        schemeDataModel.setScheme_status("Active");
                                    } else {
                                        schemeDataModel.setScheme_status("Expired");
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Client schemes go into the shared schemeDataList field, which the
                            // refresh handler and the initial load both reset before each load.
                            schemeDataList.add(schemeDataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }

                    }
                }

                familyMamberModel.setSingleMemberTotalSipAmount(totalSipAmount + "");
                familyMamberModel.setMySipSchemeList(schemeDataList);
                familyMamberList.add(familyMamberModel);
                mainFamilyMamberList.add(familyMamberModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The family section is processed only when the list is present, non-empty, and its first
        // entry has a party id.
        if (sipStpAllResponse.body().getResponseObject().getFamilyData() != null && sipStpAllResponse.body().getResponseObject().getFamilyData().size() > 0 && sipStpAllResponse.body().getResponseObject().getFamilyData().get(0).getPartyid() != null) {
            try {
                for (int i = 0; i < sipStpAllResponse.body().getResponseObject().getFamilyData().size(); i++) {
                    schemeDataList = new ArrayList<>();
                    FamilyMamberModel familyMamberModel = new FamilyMamberModel();
                    familyMamberModel.setMemberId(sipStpAllResponse.body().getResponseObject().getFamilyData().get(i).getPartyid() + "");
                    // Every branch sets the plain investor name, so only the main client's entry
                    // carries the "(Family Head)" suffix.
                    if (i == 0) {
                        if (sipStpAllResponse.body().getResponseObject().getFamilyData().size() > 1) {
                            familyMamberModel.setMemberName(sipStpAllResponse.body().getResponseObject().getFamilyData().get(i).getInvestorName());
                        } else {
                            familyMamberModel.setMemberName(sipStpAllResponse.body().getResponseObject().getFamilyData().get(i).getInvestorName());
                        }
                    } else {
                        familyMamberModel.setMemberName(sipStpAllResponse.body().getResponseObject().getFamilyData().get(i).getInvestorName());
                    }
                    int totalSipAmount = 0;
                    // Each family member gets its own row and scheme lists. addAll on a null list
                    // throws, and the outer catch then stops all remaining family members.
                    List<SipStpResponse.ResponseObjectBean.FamilyDataBean.SipDataBeanX> sipDataBeanXList = new ArrayList<>();
                    ArrayList<SchemeDataModel> schemeDataModels = new ArrayList<>();
                    sipDataBeanXList.addAll(sipStpAllResponse.body().getResponseObject().getFamilyData().get(i).getSipData());
                    for (int j = 0; j < sipDataBeanXList.size(); j++) {
                        try {
                            SchemeDataModel schemeDataModel = new SchemeDataModel();
                            schemeDataModel.setSchemeName(sipDataBeanXList.get(j).getSchemeName());
                            // Here a bad amount is not caught separately; it reaches the row-level
                            // catch, which breaks out of this member's remaining rows.
                            totalSipAmount = (int) (totalSipAmount + Double.valueOf(sipDataBeanXList.get(j).getSipamount()));
                            if (sipDataBeanXList.get(j).getClientFreq().equalsIgnoreCase("Daily")) {
                                schemeDataModel.setSipdeductionDate("-");

                            } else {
                                if (sipDataBeanXList.get(j).getDebitDay() == null) {
                                    SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
                                    Date mDate = null;
                                    try {
                                        mDate = source.parse(sipDataBeanXList.get(j).getStartDate());
                                        String getDate = (String) DateFormat.format("dd", mDate);
                                        schemeDataModel.setSipdeductionDate(getDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    schemeDataModel.setSipdeductionDate(sipDataBeanXList.get(j).getDebitDay());
                                }
                            }
                            schemeDataModel.setAverageSIPAmount(sipDataBeanXList.get(j).getAverageSIPAmount());
                            schemeDataModel.setFoliono(sipDataBeanXList.get(j).getFoliono());
                            if (!sipDataBeanXList.get(j).getStartDate().isEmpty()) {
                                try {
                                    schemeDataModel.setStartDate(Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", sipDataBeanXList.get(j).getStartDate()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                schemeDataModel.setStartDate("");
                            }
                            if (!sipDataBeanXList.get(j).getEndDate().isEmpty()) {
                                try {
                                    schemeDataModel.setEndDate(Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", sipDataBeanXList.get(j).getEndDate()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                schemeDataModel.setEndDate("");
                            }
                            schemeDataModel.setClientFreq(sipDataBeanXList.get(j).getClientFreq());
                            schemeDataModel.setManufactureriD(sipDataBeanXList.get(j).getManufactureriD());
                            schemeDataModel.setDebitDay(sipDataBeanXList.get(j).getDebitDay());
                            schemeDataModel.setDebitDate(sipDataBeanXList.get(j).getDebitDate());
                            schemeDataModel.setSipamount(sipDataBeanXList.get(j).getSipamount());
                            schemeDataModel.setSelected(false);
                            schemeDataModel.setMember_name(sipStpAllResponse.body().getResponseObject().getFamilyData().get(i).getInvestorName());
                            schemeDataModel.setFormattedCurrentDate(formattedCurrentDate);
                            if (sipDataBeanXList.get(j).getCeasedDate() != null && !sipDataBeanXList.get(j).getCeasedDate().toString().isEmpty()) {
                                try {
                                    schemeDataModel.setCeasedDate(Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM yyyy", sipDataBeanXList.get(j).getCeasedDate() + ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                schemeDataModel.setCeasedDate("");
                            }
                            try {
                                Date mCurrentDate = simpleDateFormat.parse(formattedCurrentDate);
                                Date mEndDate = simpleDateFormat.parse(sipDataBeanXList.get(j).getEndDate());
                                if (sipDataBeanXList.get(j).getCeasedDate() != null && !sipDataBeanXList.get(j).getCeasedDate().equals("")) {
                                    Date mCeasedDate = simpleDateFormat.parse(sipDataBeanXList.get(j).getCeasedDate());
                                    if (mCurrentDate.compareTo(mCeasedDate) <= 0) {
                                        schemeDataModel.setScheme_status("Active");
                                    } else {
                                        schemeDataModel.setScheme_status("Ceased");
                                    }
                                } else {
                                    if (mCurrentDate.compareTo(mEndDate) < 0) {
                                        schemeDataModel.setScheme_status("Active");
                                    } else {
                                        schemeDataModel.setScheme_status("Expired");
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            schemeDataModels.add(schemeDataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    familyMamberModel.setSingleMemberTotalSipAmount(totalSipAmount + "");
                    familyMamberModel.setMySipSchemeList(schemeDataModels);
                    // Family entries are appended after the client entry, so positions in the
                    // member filter sheet line up with mainFamilyMamberList.
                    familyMamberList.add(familyMamberModel);
                    mainFamilyMamberList.add(familyMamberModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The initial view shows Active schemes only. filterList returns one copy per member even
        // when the member has no matching schemes, and it writes the Active total and count at the
        // top of the screen.
        familyMamberList = filterList("Active");
        try {
            if (familyMamberList.size() > 0) {
                memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mySipMemberListAdapter = new MySipMemberListAdapter(getActivity(), familyMamberList);
                memberRecyclerView.setAdapter(mySipMemberListAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sipFilterClientBottomSheet();
    }

    /**
     * Requests a fresh token. On success it stores the token for the other requests to use,
     * cancels any dashboard request still pending, and starts a new one. A failed status with
     * reason code "1001", or an HTTP 404, opens the AppMaintenance screen. Any other non-success
     * response only dismisses the host activity's progress dialog.
     */
    public void apiTokenCall() {
        getTokenCallback = ApiManager.getApiInstance().getUser("YOUR_ACCESS_KEY");
        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                try {
                    statusCode = response.code();
                    getTokenResponse = response.body();
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        // Cancelling first means only the request made with the newest token can
                        // deliver data. A cancelled call's callback goes to onFailure, which just
                        // stops the spinner.
                        if (sipStpResponseCall != null) {
                            sipStpResponseCall.cancel();
                            apiCallNewSipStpRpt();
                        } else {
                            apiCallNewSipStpRpt();
                        }
                    } else {
                        if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                            try {
                                Intent intent = new Intent(getActivity(), AppMaintenance.class);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (statusCode == 404) {
                                try {
                                    Intent intent = new Intent(getActivity(), AppMaintenance.class);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    ((MainActivity) getActivity()).dismissProgressDialog();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                try {
                    ((MainActivity) getActivity()).dismissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After the fragment is detached getActivity() returns null, so the method returns
                // before it touches views or resources.
                if (getActivity() == null) return;
                // A call reported as cancelled shows the no-internet message and clears the stored
                // call; any other failure asks the user to reload the dashboard.
                if (getTokenCallback != null && getTokenCallback.isCanceled()) {
                    getTokenCallback = null;
                    swipeRefreshLayout.setRefreshing(false);
                    Utils.showAToast(getActivity(), getActivity().getResources().getString(R.string.msg_internet_not_available));
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    Utils.showAToast(getActivity(), getString(R.string.msg_reaload_dashboard));
                }
            }
        });

    }

    /**
     * Greys two option labels and hides their ticks; it is used by the sort sheet, where the
     * chosen option is highlighted separately.
     */
    private void setGrayUnselect(CustomTextView tv_name, CustomTextView customTextView2, ImageView iv_tickImageView, ImageView iv_tickImageView2) {

        tv_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_text_color));
        customTextView2.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_text_color));
        iv_tickImageView.setVisibility(View.GONE);
        iv_tickImageView2.setVisibility(View.GONE);
    }

    //------------------here is Sip dashboard sorting code ----------------------------------------------------
    public void init_modal_bottomsheet() {

        // Builds the sort sheet. Each option highlights itself, greys the other two, flips its own
        // toggle and sorts the scheme list of every member in familyMamberList in place, then
        // refreshes the adapter. Sorting works within each member, so the order of members never
        // changes, and the top totals are not touched.
        try {
            View view = getActivity().getLayoutInflater().inflate(R.layout.sip_report_bottomsheet, null);
            dialog = new BottomSheetDialog(getActivity());
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            //text id
            sipAmountText = (CustomTextView) view.findViewById(R.id.sipAmountText);
            clientNameText = (CustomTextView) view.findViewById(R.id.clientNameText);
            sipCountText = (CustomTextView) view.findViewById(R.id.sipCountText);

            //image id
            sipAmountTicImage = (ImageView) view.findViewById(R.id.sipAmountTicImage);
            clientNameTicImage = (ImageView) view.findViewById(R.id.clientNameTicImage);
            SipCountTicImage = (ImageView) view.findViewById(R.id.SipCountTicImage);

            //linear id
            sipAmountLinear = (LinearLayout) view.findViewById(R.id.sipAmountLinear);
            clientNameLinear = (LinearLayout) view.findViewById(R.id.clientNameLinear);
            sipCountLinear = (LinearLayout) view.findViewById(R.id.sipCountLinear);

            sipAmountLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //---------- "if click on sip amount option" -----------
                    sipAmountText.setTextColor(ContextCompat.getColor(getActivity(), R.color.Black));
                    sipAmountTicImage.setVisibility(View.VISIBLE);

                    // unselect the other sorting options
                    setGrayUnselect(clientNameText, sipCountText, clientNameTicImage, SipCountTicImage);

                    if (sipAmountTextBoolean) {
                        sipAmountTextBoolean = false;
                        for (int i = 0; i < familyMamberList.size(); i++) {
                            sortingBySipAmount(i);
                        }
                    } else {
                        sipAmountTextBoolean = true;
                        for (int i = 0; i < familyMamberList.size(); i++) {
                            sortingBySipAmountDescending(i);
                        }
                    }
                    try {
                        // The adapter is null until data has been shown once; the resulting
                        // exception is caught, so the sheet still closes.
                        mySipMemberListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            clientNameLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //---------- "if click on client name option" -----------
                    clientNameText.setTextColor(ContextCompat.getColor(getActivity(), R.color.Black));
                    clientNameTicImage.setVisibility(View.VISIBLE);

                    // unselect the other sorting options
                    setGrayUnselect(sipAmountText, sipCountText, sipAmountTicImage, SipCountTicImage);

                    if (schemeNameTextBoolean) {
                        schemeNameTextBoolean = false;
                        for (int i = 0; i < familyMamberList.size(); i++) {
                            sortingBySipName(i);
                        }
                    } else {
                        schemeNameTextBoolean = true;
                        for (int i = 0; i < familyMamberList.size(); i++) {
                            sortingBySipNameDescending(i);
                        }
                    }
                    try {
                        mySipMemberListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            sipCountLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //---------- "if click on date wise option" -----------
                    sipCountText.setTextColor(ContextCompat.getColor(getActivity(), R.color.Black));
                    SipCountTicImage.setVisibility(View.VISIBLE);

                    // unselect the other sorting options
                    setGrayUnselect(sipAmountText, clientNameText, sipAmountTicImage, clientNameTicImage);

                    // Sorts by end date, comparing the stored end-date strings; see the
                    // comparators in sortingBySipEndDate for how values that do not match the
                    // expected pattern are handled.
                    if (dateWiseBoolean) {
                        dateWiseBoolean = false;
                        for (int i = 0; i < familyMamberList.size(); i++) {
                            sortingBySipEndDate(i);
                        }
                    } else {
                        dateWiseBoolean = true;
                        for (int i = 0; i < familyMamberList.size(); i++) {
                            sortingBySipEndDateDescending(i);
                        }
                    }
                    try {
                        mySipMemberListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Three-option version, used to reset the sort sheet's highlights and to grey the three status
     * options that were not chosen.
     */
    private void setGrayUnselect(CustomTextView tv_name, CustomTextView customTextView2, CustomTextView textView3, ImageView iv_tickImageView, ImageView iv_tickImageView2, ImageView iv_tickImageView3) {

        tv_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_text_color));
        customTextView2.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_text_color));
        textView3.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_sheet_text_color));
        iv_tickImageView.setVisibility(View.GONE);
        iv_tickImageView2.setVisibility(View.GONE);
        iv_tickImageView3.setVisibility(View.GONE);
    }

    /**
     * Builds the status sheet. Each option resets the sort highlights and sets the button text and
     * selected_status. It then refills familyMamberList from the master list, with every member or
     * only the one at global_selected_client_pos. Active, Expired and Ceased pass the result
     * through filterList, which also updates the top totals; All SIP skips filtering and computes
     * the totals itself.
     */
    public void sipSchemeStatusBottomSheet() {
        try {
            View view = getActivity().getLayoutInflater().inflate(R.layout.sip_scheem_status_bottomsheet, null);
            sipTypeDialog = new BottomSheetDialog(getActivity());
            sipTypeDialog.setContentView(view);
            sipTypeDialog.setCanceledOnTouchOutside(true);
            sipTypeDialog.setCancelable(true);

            //text id
            all_sipText = (CustomTextView) view.findViewById(R.id.all_sipText);
            active_sipText = (CustomTextView) view.findViewById(R.id.active_sipText);
            expired_sipText = (CustomTextView) view.findViewById(R.id.expired_sipText);
            ceased_sipText = (CustomTextView) view.findViewById(R.id.ceased_sipText);

            //image id
            all_sip_TicImage = (ImageView) view.findViewById(R.id.all_sip_TicImage);
            active_sipTicImage = (ImageView) view.findViewById(R.id.active_sipTicImage);
            expired_sipTicImage = (ImageView) view.findViewById(R.id.expired_sipTicImage);
            ceased_sipTicImage = (ImageView) view.findViewById(R.id.ceased_sipTicImage);

            //linear id
            all_sipLinear = (LinearLayout) view.findViewById(R.id.all_sipLinear);
            active_sipLinear = (LinearLayout) view.findViewById(R.id.active_sipLinear);
            expired_sipLinear = (LinearLayout) view.findViewById(R.id.expired_sipLinear);
            ceased_sipLinear = (LinearLayout) view.findViewById(R.id.ceased_sipLinear);

            all_sipLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reset the sorting options
                    setGrayUnselect(clientNameText, sipCountText, sipAmountText, clientNameTicImage, SipCountTicImage, sipAmountTicImage);

                    active_sip_btn.setText("All SIP");
                    selected_status = "All sip";

                    all_sipText.setTextColor(ContextCompat.getColor(getActivity(), R.color.Black));
                    all_sip_TicImage.setVisibility(View.VISIBLE);
                    setGrayUnselect(active_sipText, expired_sipText, ceased_sipText, active_sipTicImage, expired_sipTicImage, ceased_sipTicImage);

                    // Rebuilding from the master list means switching status never stacks on top
                    // of a previous filter.
                    if (selected_client.equalsIgnoreCase("All Client")) {
                        familyMamberList.clear();
                        for (int i = 0; i < mainFamilyMamberList.size(); i++) {
                            familyMamberList.add(mainFamilyMamberList.get(i));
                        }
                    } else {
                        familyMamberList.clear();
                        familyMamberList.add(mainFamilyMamberList.get(global_selected_client_pos));
                    }

                    try {
                        // filterList keeps one entry per member even when none of that member's
                        // schemes match, so this check fails only when there are no members at
                        // all.
                        if (familyMamberList.size() > 0) {
                            memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mySipMemberListAdapter = new MySipMemberListAdapter(getActivity(), familyMamberList);
                            memberRecyclerView.setAdapter(mySipMemberListAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    sipTypeDialog.dismiss();

                    //---------set amount and count from all options--------------------
                    double total_amount = 0;
                    int sip_count = 0;
                    for (int i = 0; i < familyMamberList.size(); i++) {
                        total_amount = total_amount + Double.valueOf(familyMamberList.get(i).getSingleMemberTotalSipAmount());
                        sip_count = sip_count + familyMamberList.get(i).getMySipSchemeList().size();
                    }
                    sip_amount_text.setText(getActivity().getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(total_amount + ""));
                    sip_count_text.setText(sip_count + "");

                }
            });
            active_sipLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reset the sorting options
                    setGrayUnselect(clientNameText, sipCountText, sipAmountText, clientNameTicImage, SipCountTicImage, sipAmountTicImage);

                    active_sip_btn.setText("Active SIP");
                    selected_status = "Active";

                    active_sipText.setTextColor(ContextCompat.getColor(getActivity(), R.color.Black));
                    active_sipTicImage.setVisibility(View.VISIBLE);
                    setGrayUnselect(all_sipText, expired_sipText, ceased_sipText, all_sip_TicImage, expired_sipTicImage, ceased_sipTicImage);
                    if (selected_client.equalsIgnoreCase("All Client")) {
                        familyMamberList.clear();
                        for (int i = 0; i < mainFamilyMamberList.size(); i++) {
                            familyMamberList.add(mainFamilyMamberList.get(i));
                        }
                    } else {
                        familyMamberList.clear();
                        familyMamberList.add(mainFamilyMamberList.get(global_selected_client_pos));
                    }
                    // Filtering works on copies, so the master list keeps every scheme whatever
                    // status is chosen.
                    familyMamberList = filterList("Active");
                    try {
                        if (familyMamberList.size() > 0) {
                            memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mySipMemberListAdapter = new MySipMemberListAdapter(getActivity(), familyMamberList);
                            memberRecyclerView.setAdapter(mySipMemberListAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    sipTypeDialog.dismiss();
                }
            });
            expired_sipLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reset the sorting options
                    setGrayUnselect(clientNameText, sipCountText, sipAmountText, clientNameTicImage, SipCountTicImage, sipAmountTicImage);

                    active_sip_btn.setText("Expired SIP");
                    selected_status = "Expired";

                    expired_sipText.setTextColor(ContextCompat.getColor(getActivity(), R.color.Black));
                    expired_sipTicImage.setVisibility(View.VISIBLE);
                    setGrayUnselect(all_sipText, active_sipText, ceased_sipText, all_sip_TicImage, active_sipTicImage, ceased_sipTicImage);
                    if (selected_client.equalsIgnoreCase("All Client")) {
                        familyMamberList.clear();
                        for (int i = 0; i < mainFamilyMamberList.size(); i++) {
                            familyMamberList.add(mainFamilyMamberList.get(i));
                        }
                    } else {
                        familyMamberList.clear();
                        familyMamberList.add(mainFamilyMamberList.get(global_selected_client_pos));
                    }
                    familyMamberList = filterList("Expired");
                    try {
                        if (familyMamberList.size() > 0) {
                            memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mySipMemberListAdapter = new MySipMemberListAdapter(getActivity(), familyMamberList);
                            memberRecyclerView.setAdapter(mySipMemberListAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sipTypeDialog.dismiss();
                }
            });
            ceased_sipLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reset the sorting options
                    setGrayUnselect(clientNameText, sipCountText, sipAmountText, clientNameTicImage, SipCountTicImage, sipAmountTicImage);

                    active_sip_btn.setText("Ceased SIP");
                    selected_status = "Ceased";

                    ceased_sipText.setTextColor(ContextCompat.getColor(getActivity(), R.color.Black));
                    ceased_sipTicImage.setVisibility(View.VISIBLE);
                    setGrayUnselect(all_sipText, active_sipText, expired_sipText, all_sip_TicImage, active_sipTicImage, expired_sipTicImage);
                    if (selected_client.equalsIgnoreCase("All Client")) {
                        familyMamberList.clear();
                        for (int i = 0; i < mainFamilyMamberList.size(); i++) {
                            familyMamberList.add(mainFamilyMamberList.get(i));
                        }
                    } else {
                        familyMamberList.clear();
                        familyMamberList.add(mainFamilyMamberList.get(global_selected_client_pos));
                    }
                    familyMamberList = filterList("Ceased");
                    try {
                        if (familyMamberList.size() > 0) {
                            memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mySipMemberListAdapter = new MySipMemberListAdapter(getActivity(), familyMamberList);
                            memberRecyclerView.setAdapter(mySipMemberListAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sipTypeDialog.dismiss();
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the member filter sheet with one row per entry in mainFamilyMamberList, in the same
     * order, so a tapped row's position indexes that list directly. It is rebuilt each time
     * setListData runs, replacing the previous dialog and its selection state.
     */
    public void sipFilterClientBottomSheet() {
        try {
            View view = getActivity().getLayoutInflater().inflate(R.layout.sip_client_filter_bottomsheet, null);

            filterListDialog = new BottomSheetDialog(getActivity());
            filterListDialog.setContentView(view);
            filterListDialog.setCanceledOnTouchOutside(true);
            filterListDialog.setCancelable(true);
            //text id
            all_clientText = (CustomTextView) view.findViewById(R.id.all_clientText);
            //image id
            all_clientTicImage = (ImageView) view.findViewById(R.id.all_clientTicImage);

            //--------linear layout------------
            all_clientLinear = (LinearLayout) view.findViewById(R.id.all_clientLinear);

            //---------------all client list ------------------
            member_name_list = (RecyclerView) view.findViewById(R.id.member_name_list);
            final ArrayList<SIPClientFilterModel> familyMemberNameList = new ArrayList<>();
            for (int i = 0; i < mainFamilyMamberList.size(); i++) {
                SIPClientFilterModel sipClientFilterModel = new SIPClientFilterModel();
                sipClientFilterModel.setFilterClientName(mainFamilyMamberList.get(i).getMemberName());
                sipClientFilterModel.setSelected(false);
                familyMemberNameList.add(sipClientFilterModel);
            }
            member_name_list.setLayoutManager(new LinearLayoutManager(getActivity()));
            final SIPClientFilterAdapter adapter = new SIPClientFilterAdapter(getActivity(), familyMemberNameList);
            member_name_list.setAdapter(adapter);

            // Selecting all members clears every row's selection and refills the display from the
            // master list. It re-applies the current status unless that is "All sip", then rebinds
            // the adapter and recomputes the top totals from what is now shown.
            all_clientLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // reset the sorting options
                    setGrayUnselect(clientNameText, sipCountText, sipAmountText, clientNameTicImage, SipCountTicImage, sipAmountTicImage);
                    for (int i = 0; i < familyMemberNameList.size(); i++) {
                        familyMemberNameList.get(i).setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    all_clientTicImage.setVisibility(View.VISIBLE);
                    all_clientText.setTextColor(getActivity().getResources().getColor(R.color.Black));
                    all_client_btn.setText("All Client");
                    familyMamberList.clear();
                    for (int j = 0; j < mainFamilyMamberList.size(); j++) {
                        familyMamberList.add(mainFamilyMamberList.get(j));
                    }
                    selected_client = "All Client";
                    // filterList already writes the top totals, and the loop below overwrites them
                    // with the same sums taken from the filtered copies.
                    if (!selected_status.equals("All sip")) {
                        familyMamberList = filterList(selected_status);
                    }
                    try {
                        if (familyMamberList.size() > 0) {
                            memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mySipMemberListAdapter = new MySipMemberListAdapter(getActivity(), familyMamberList);
                            memberRecyclerView.setAdapter(mySipMemberListAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    filterListDialog.dismiss();
//-----------set amount and count on top------------------------------------------
                    double total_amount = 0;
                    int sip_count = 0;
                    for (int i = 0; i < familyMamberList.size(); i++) {
                        total_amount = total_amount + Double.valueOf(familyMamberList.get(i).getSingleMemberTotalSipAmount());
                        sip_count = sip_count + familyMamberList.get(i).getMySipSchemeList().size();
                    }
                    sip_amount_text.setText(getActivity().getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(total_amount + ""));
                    sip_count_text.setText(sip_count + "");
                }
            });
            // Picking one member marks only that row and remembers its index for the status
            // options. It shows the member's name on the button without the family head suffix, so
            // "AB(Family Head)" becomes "AB", and reduces the display to that member filtered by
            // the current status.
            member_name_list.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), member_name_list, new ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    for (int i = 0; i < familyMemberNameList.size(); i++) {
                        familyMemberNameList.get(i).setSelected(false);
                    }
                    all_clientTicImage.setVisibility(View.GONE);
                    all_clientText.setTextColor(getActivity().getResources().getColor(R.color.bottom_sheet_text_color));
                    // reset the sorting options
                    setGrayUnselect(clientNameText, sipCountText, sipAmountText, clientNameTicImage, SipCountTicImage, sipAmountTicImage);
                    familyMemberNameList.get(position).setSelected(true);
                    adapter.notifyDataSetChanged();
                    global_selected_client_pos = position;
                    selected_client = familyMemberNameList.get(position).getFilterClientName();
                    all_client_btn.setText(selected_client.replace("(Family Head)", ""));
                    familyMamberList.clear();
                    try {
                        // A position outside the master list leaves familyMamberList empty; the
                        // exception here is caught and printed.
                        familyMamberList.add(mainFamilyMamberList.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //-----using sip status-------------------
                    if (!selected_status.equals("All sip")) {
                        familyMamberList = filterList(selected_status);
                    }
                    //--------set topbar value----------------------------------------
                    sip_amount_text.setText(getActivity().getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(familyMamberList.get(0).getSingleMemberTotalSipAmount()));
                    sip_count_text.setText(familyMamberList.get(0).getMySipSchemeList().size() + "");
                    try {
                        if (familyMamberList.size() > 0) {
                            memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mySipMemberListAdapter = new MySipMemberListAdapter(getActivity(), familyMamberList);
                            memberRecyclerView.setAdapter(mySipMemberListAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    filterListDialog.dismiss();
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns new member copies built from familyMamberList, keeping only schemes whose status
     * equals the given one, ignoring case. Each copy's total is the sum of its kept amounts cut to
     * an int. The grand total and count across all members are written to the top bar as a side
     * effect. The shared schemeDataList field is left pointing at the last member's scheme list.
     */
    public ArrayList<FamilyMamberModel> filterList(String status) {
        ArrayList<FamilyMamberModel> familyMamberList2 = new ArrayList<>();
        int total_top_amount = 0;
        int total_top_count = 0;
        for (int i = 0; i < familyMamberList.size(); i++) {
            FamilyMamberModel familyMamberModel = new FamilyMamberModel();
            familyMamberModel.setMemberId(familyMamberList.get(i).getMemberId());
            familyMamberModel.setMemberName(familyMamberList.get(i).getMemberName());
            int total_amount = 0;
            ArrayList<SchemeDataModel> schemeList = new ArrayList<>();
            schemeDataList = familyMamberList.get(i).getMySipSchemeList();
            for (int j = 0; j < schemeDataList.size(); j++) {
                if (status.equalsIgnoreCase(schemeDataList.get(j).getScheme_status())) {
                    SchemeDataModel schemeDataModel = new SchemeDataModel();
                    try {
                        schemeDataModel.setSchemeName(schemeDataList.get(j).getSchemeName());
                        schemeDataModel.setClientFreq(schemeDataList.get(j).getClientFreq());
                        schemeDataModel.setManufactureriD(schemeDataList.get(j).getManufactureriD());
                        // With Active 1000, Ceased 500 and Active 250.5 on one member, filtering
                        // by "Active" keeps two schemes, a member total of 1250 and a top count of
                        // 2.
                        total_amount = (int) (total_amount + Double.valueOf(schemeDataList.get(j).getSipamount()));
                        total_top_amount = (int) (total_top_amount + Double.valueOf(schemeDataList.get(j).getSipamount()));
                        total_top_count = total_top_count + 1;

                        schemeDataModel.setSipdeductionDate(schemeDataList.get(j).getSipdeductionDate());
                        schemeDataModel.setAverageSIPAmount(schemeDataList.get(j).getAverageSIPAmount());
                        schemeDataModel.setFoliono(schemeDataList.get(j).getFoliono());
                        schemeDataModel.setStartDate(schemeDataList.get(j).getStartDate());
                        schemeDataModel.setEndDate(schemeDataList.get(j).getEndDate());
                        schemeDataModel.setDebitDay(schemeDataList.get(j).getDebitDay());
                        schemeDataModel.setSipamount(schemeDataList.get(j).getSipamount());
                        schemeDataModel.setSelected(false);
                        schemeDataModel.setMember_name(familyMamberList.get(i).getMemberName());
                        schemeDataModel.setFormattedCurrentDate(formattedCurrentDate);
                        // The stored status is the requested string, so filtering the copies again
                        // by the same status keeps every scheme.
                        schemeDataModel.setScheme_status(status);
                        schemeDataModel.setCeasedDate(schemeDataList.get(j).getCeasedDate() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    schemeList.add(schemeDataModel);
                }
            }
            // Members with no matching scheme are still returned, with a total of "0" and an empty
            // scheme list.
            familyMamberModel.setSingleMemberTotalSipAmount(total_amount + "");
            familyMamberModel.setMySipSchemeList(schemeList);
            familyMamberList2.add(familyMamberModel);
        }
        // Kept in a try because the fragment may have lost its activity by the time this runs.
        try {
            sip_amount_text.setText(getActivity().getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(total_top_amount + ""));
            sip_count_text.setText(total_top_count + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return familyMamberList2;
    }


    //-----------------------------------sorting menu item working from here----------------------------------------

    public void sortingBySipName(final int array_pos) {
        // Sorts one member's schemes A to Z by trimmed scheme name, ignoring case; the name sort
        // option calls it for each displayed member.
        try {
            Collections.sort(familyMamberList.get(array_pos).getMySipSchemeList(), new Comparator<SchemeDataModel>() {
                @Override
                public int compare(SchemeDataModel o1, SchemeDataModel o2) {

                    return o1.getSchemeName().toString().trim().compareToIgnoreCase(o2.getSchemeName().toString().trim());
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same name comparison with the operands swapped, giving Z to A.
     */
    public void sortingBySipNameDescending(final int array_pos) {
        try {
            Collections.sort(familyMamberList.get(array_pos).getMySipSchemeList(), new Comparator<SchemeDataModel>() {
                @Override
                public int compare(SchemeDataModel o1, SchemeDataModel o2) {

                    return o2.getSchemeName().toString().trim().compareToIgnoreCase(o1.getSchemeName().toString().trim());
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts one member's schemes by amount parsed as a double, smallest first. A non-numeric
     * amount throws NumberFormatException out of the sort, which is caught and printed.
     */
    public void sortingBySipAmount(final int array_pos) {
        try {
            Collections.sort(familyMamberList.get(array_pos).getMySipSchemeList(), new Comparator<SchemeDataModel>() {
                @Override
                public int compare(SchemeDataModel o1, SchemeDataModel o2) {

                    return Double.valueOf(o1.getSipamount()).compareTo(Double.valueOf(o2.getSipamount()));
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Largest amount first, by swapping the operands of the ascending comparison.
     */
    public void sortingBySipAmountDescending(final int array_pos) {
        try {
            Collections.sort(familyMamberList.get(array_pos).getMySipSchemeList(), new Comparator<SchemeDataModel>() {
                @Override
                public int compare(SchemeDataModel o1, SchemeDataModel o2) {

                    return Double.valueOf(o2.getSipamount()).compareTo(Double.valueOf(o1.getSipamount()));
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts by end date, earliest first, parsing with the server's "yyyy-MM-dd HH:mm:ss.S" pattern
     * on every comparison.
     */
    public void sortingBySipEndDate(final int array_pos) {
        try {
            Collections.sort(familyMamberList.get(array_pos).getMySipSchemeList(), new Comparator<SchemeDataModel>() {
                @Override
                public int compare(SchemeDataModel o1, SchemeDataModel o2) {
                    int returnValue = 0;

                    SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
                    try {
                        Date date_Date1 = curFormater.parse(o1.getEndDate());
                        Date date_Date2 = curFormater.parse(o2.getEndDate());
                        returnValue = date_Date1.compareTo(date_Date2);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // If either end date does not match that pattern, the comparison falls
                        // back to plain string order. For day-first text such as "dd MMM yyyy"
                        // that orders by day number first, not by calendar date.
                        returnValue = o1.getEndDate().compareTo(o2.getEndDate());
                    }

                    return returnValue;
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Latest end date first; it uses the same parsing and string fallback as the ascending
     * version, with the operands swapped.
     */
    public void sortingBySipEndDateDescending(final int array_pos) {
        try {
            Collections.sort(familyMamberList.get(array_pos).getMySipSchemeList(), new Comparator<SchemeDataModel>() {
                @Override
                public int compare(SchemeDataModel o1, SchemeDataModel o2) {

                    int returnValue = 0;

                    SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
                    try {
                        Date date_Date1 = curFormater.parse(o1.getEndDate());
                        Date date_Date2 = curFormater.parse(o2.getEndDate());
                        returnValue = date_Date2.compareTo(date_Date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        returnValue = o2.getEndDate().compareTo(o1.getEndDate());
                    }

                    return returnValue;
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //-----------------------------------SIPAPI DATA HERE----------------------------------------------------
    private void apiCallNewSipStpRpt() {
        // Requests the dashboard report for the logged-in party and contact ids, using the token
        // stored by apiTokenCall. On success it caches the whole response for offline use, shows
        // the server's last sync time, stops the spinner and hands the response to setListData.
        try {
            if (Utils.isNetworkAvailable()) {
                Map<String, String> body = new HashMap<>();
                body.put("partyid", OFAApplication.getInstance().getPartyId() + "");
                body.put("clientPartyId", OFAApplication.getInstance().getContactId() + "");
                body.put("rptType", "13");
                sipStpResponseCall = ApiManager.getApiInstance().getSipStpResponse("application/json", OFAApplication.getInstance().getStrToken(), "YOUR_ACCESS_KEY", "00:0a:95:9d:68:16", "27827", body);
                sipStpResponseCall.enqueue(new Callback<SipStpResponse>() {
                    @Override
                    public void onResponse(Call<SipStpResponse> call, Response<SipStpResponse> sipStpAllResponse) {
                        try {
                            int statusCode = sipStpAllResponse.code();
                            // A response with a null body throws inside this check, and the
                            // surrounding try catches and prints it.
                            if (statusCode == 200 && sipStpAllResponse != null && sipStpAllResponse.body().getStatus() != null && sipStpAllResponse.body().getStatus().equalsIgnoreCase("Success")) {
                                // Caching happens before rendering, so the offline paths can show
                                // this response later even if rendering fails.
                                DatabaseManager.getInstance(getContext()).insertSIPDashboardData(sipStpAllResponse);
                                try {
                                    below_text.setText("Data Loaded as on " + Utils.getStringFromMilli("dd/MM/yyyy hh:mm a", sipStpAllResponse.body().getResponseObject().getClient().getLastSyncDateTime()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                setListData(sipStpAllResponse);
                            } else {
                                // When the report is not a success, the label shows the device's
                                // current time in the same format and a "No Record found." toast
                                // appears; the list is left as it was.
                                below_text.setText("Data Loaded as on " + (new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())).format(new Date()));
                                Toast.makeText(getActivity(), "No Record found.", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<SipStpResponse> call, Throwable t) {
                        // A network failure only stops the spinner; whatever data was already
                        // shown stays on screen.
                        swipeRefreshLayout.setRefreshing(false);
                        Log.d("act", "act");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
