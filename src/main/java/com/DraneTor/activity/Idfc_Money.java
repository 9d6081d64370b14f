/*
 * Shows one SIP scheme's details, passed in as a serialized intent extra, and then loads and lists
 * that scheme's debit history from the server. onCreate binds the views, fills the header from the
 * extra and builds the toolbar. setHeaderData also starts a token request tagged "sip_calender".
 * taskComplete reacts to that tag by calling apiCallGetSipStpRpt, which posts the report query.
 * The reply is sorted newest debit first, trimmed for ceased or expired schemes and handed to a
 * RecyclerView adapter. Fields filled earlier, such as scheme_status and lastSyncDateTime, are
 * read later by the callback and the tooltip.
 */
package com.DraneTor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.MyRecyclerViewAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.model.response.SchemeDataModel;
import com.DraneTor.model.response.SipStpRptResponse;
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.App;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Idfc_Money extends BaseActivity implements OnTaskCompletionListener {
    private TextView below_text;
    TextView third_holder,txt1_value,txt2_value,txt5_value,txt13_value,txt11_value,txt7_value,txt9_value,txt14_value,sipRegistrationValue,ceased_date;
    private ImageView folio_image;
    RecyclerView recyclerView;
    ArrayList list = new ArrayList<>(Arrays.asList("List 1", "List 2", "List 3", "List 4", "List 5",
            "List 6", "List 7", "List 8", "List 9", "List 10"));
    /**
     * Set by onBackPressed so that onPause does not flag the app as backgrounded when the user
     * leaves this screen with back.
     */
    private boolean isbackPress = false;
    /**
     * scheme_status is copied in setHeaderData and read again in the report callback to decide
     * whether the newest entry is dropped.
     */
    String amc_id = "",scheme_status="";
    /**
     * Filled from the report response, then sorted in place and possibly trimmed before it is
     * handed to the adapter.
     */
    List<SipStpRptResponse.ResponseListObject> sipStpRptList;
    /**
     * Epoch milliseconds taken from the first response item; it stays 0 until a successful
     * response sets it, and the tooltip formats whatever value it holds when tapped.
     */
    long lastSyncDateTime;
    LinearLayout ceased_date_lyt;
    SchemeDataModel schemeDataModel;
    RelativeLayout sip_calendar_main_lyt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idfc_money);
        // Marks the app as in the foreground; onPause sets it back to background unless the exit
        // came through back navigation.
        OFAApplication.getInstance().setIsAppBackground(false);
        getIds();
        setHeaderData();
        setUpToolBar();
        // The listener is assigned only after setHeaderData has already started the token request
        // that later reports back through taskComplete.
        taskCompletionListener = this;
    }

    /**
     * get ids of resources
     */
    public void getIds() {
        sip_calendar_main_lyt = (RelativeLayout) findViewById(R.id.sip_calendar_main_lyt);
        txt1_value = (TextView) findViewById(R.id.txt1_value);
        txt2_value = (TextView) findViewById(R.id.txt2_value);
        txt5_value = (TextView) findViewById(R.id.txt5_value);
        txt7_value= (TextView) findViewById(R.id.txt7_value);
        txt9_value= (TextView) findViewById(R.id.txt9_value);
        txt11_value= (TextView) findViewById(R.id.txt11_value);
        txt13_value= (TextView) findViewById(R.id.txt13_value);
        txt14_value= (TextView) findViewById(R.id.txt14_value);
        third_holder = (TextView) findViewById(R.id.third_holder);
        ceased_date= (TextView) findViewById(R.id.ceased_date);
        ceased_date_lyt= (LinearLayout) findViewById(R.id.ceased_date_lyt);
        below_text = (TextView) findViewById(R.id.below_text);
        folio_image = (ImageView) findViewById(R.id.folio_image);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        sipRegistrationValue= (TextView) findViewById(R.id.sipRegistrationValue);
        folio_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the tooltip above the folio icon and lets a touch inside or outside
                // close it, with a 2000 ms timeout. Its text formats lastSyncDateTime at the
                // moment of the click.
                Tooltip.Builder builder = new Tooltip.Builder(101)
                        .anchor(folio_image, Tooltip.Gravity.TOP)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false), 2000)
                        .activateDelay(1000)
                        .showDelay(600)
                        .text("Data on this page is shown as on " + Utils.getStringFromMilli("hh:mm a",lastSyncDateTime))
                        .maxWidth(800)
                        .withArrow(true)
                        .withOverlay(true);

                Tooltip.make(Idfc_Money.this, builder.build()).show();
            }
        });
    }

    public void setHeaderData() {

        // The "myObj" extra must be present; without it the cast yields null and the next line
        // throws a NullPointerException.
        schemeDataModel = (SchemeDataModel) getIntent().getSerializableExtra("myObj");

        amc_id=""+ schemeDataModel.getManufactureriD();

        txt1_value.setText(schemeDataModel.getMember_name());
        txt2_value.setText(schemeDataModel.getFoliono());
        third_holder.setText(schemeDataModel.getSchemeName());
        txt5_value.setText(schemeDataModel.getScheme_status());
        scheme_status= schemeDataModel.getScheme_status();

        // Picks the status colour. "Expired" is red and "Ceased" is gray and also shows the ceased
        // date; any other value, including null (equalsIgnoreCase returns false for it), is green.
        if ("Expired".equalsIgnoreCase(schemeDataModel.getScheme_status())) {
            txt5_value.setBackgroundResource(R.drawable.sip_status_red_bg);
            ceased_date_lyt.setVisibility(View.GONE);
        } else if ("Ceased".equalsIgnoreCase(schemeDataModel.getScheme_status())) {
            txt5_value.setBackgroundResource(R.drawable.sip_status_gray_bg);
            ceased_date_lyt.setVisibility(View.VISIBLE);
            ceased_date.setText(""+schemeDataModel.getCeasedDate());
        } else {
            txt5_value.setBackgroundResource(R.drawable.sip_status_green_bg);
            ceased_date_lyt.setVisibility(View.GONE);
        }

        txt7_value.setText(schemeDataModel.getStartDate());
        txt9_value.setText(schemeDataModel.getEndDate());
        txt11_value.setText(schemeDataModel.getClientFreq());
        txt13_value.setText(""+schemeDataModel.getSipdeductionDate()+"");
        // Prefixes the formatted SIP amount with the rupee symbol string resource.
        txt14_value.setText(getResources().getString(R.string.rupee)+""+Utils.convertValueToDecimal(schemeDataModel.getSipamount()));

        //For Sip Request Value
        sipRegistrationValue.setText(""+schemeDataModel.getManufactureriD());

        String ceasedDateText= ""+schemeDataModel.getCeasedDate();

        // The report is requested only when a network is available; otherwise a toast is shown and
        // the list stays empty.
        if (Utils.isNetworkAvailable()) {
            apiTokenCall("sip_calender");
        } else {
            Toast.makeText(Idfc_Money.this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reads the title from schemeDataModel, so it must run after setHeaderData has loaded the
     * extra.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(schemeDataModel.getSchemeName());
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set after the superclass call, so a pause triggered by finishing still sees
        // true in onPause.
        isbackPress = true;
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sip_dash_menu, menu);
        final MenuItem googlesearch = menu.findItem(R.id.searchScreenShotID);
        MenuItem homeIcon = menu.findItem(R.id.action_home);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause not caused by back navigation, such as the home button, marks the app as
        // backgrounded.
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        if(item.getItemId() == R.id.searchScreenShotID) {
            // Captures sip_calendar_main_lyt, the screen's main layout, as a screenshot.
            Utils.takeScreenShot(App.getContext(), sip_calendar_main_lyt);
        }

        // The home item only closes this screen, using the same exit animation as back.
        if (item.getItemId() == R.id.action_home) {
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }

        return super.onOptionsItemSelected(item);
    }

    private void apiCallGetSipStpRpt() {
        // Converts the scheme end date from "dd MMM yyyy" (parsed in the default locale) to
        // "yyyy-MM-dd". If parsing fails, the request is sent with an empty endDate.
        String endSateDate="";
        try {
            DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy");
            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            endSateDate = outputFormat.format(inputFormat.parse(schemeDataModel.getEndDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Apart from the party ids, end date and amcId, the request body uses fixed values: an
        // empty start date and as-on date, report type "11", and "0" for the radio, scheme and
        // client flags.
        HashMap staticFieldmap = new HashMap<>();
        staticFieldmap.put("partyid", "" + OFAApplication.getInstance().getPartyId());
        staticFieldmap.put("clientPartyId", "" + OFAApplication.getInstance().getContactId());
        staticFieldmap.put("startDate", "");
        staticFieldmap.put("endDate", endSateDate);//pass end date of the scheme
        staticFieldmap.put("asonDate", "");
        staticFieldmap.put("rptType", "11");//Pass static values
        staticFieldmap.put("sipStpRadio", "0");
        staticFieldmap.put("amcId", ""+schemeDataModel.getManufactureriD());
        staticFieldmap.put("schemeId", "0");
        staticFieldmap.put("ifclient", "0");

        // The token comes from the application object, while the remaining header arguments are
        // passed as literal constants.
        Call<SipStpRptResponse> callGetAllSipRequests = ApiManager.getApiInstance().getSipStpRpt("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16",
                "27827", staticFieldmap);
        callGetAllSipRequests.enqueue(new Callback<SipStpRptResponse>() {
            @Override
            public void onResponse(Call<SipStpRptResponse> call, Response<SipStpRptResponse> apiResponse) {
                int code = apiResponse.code();
                SipStpRptResponse mainSipStpRpt = apiResponse.body();
                // Only HTTP 200 with a status of "Success" (any case) is handled; every other
                // reply is dropped without any message.
                if (code == 200 && mainSipStpRpt != null && mainSipStpRpt.getStatus() != null && mainSipStpRpt.getStatus().equalsIgnoreCase("Success")) {
                    if (mainSipStpRpt != null) {
                        sipStpRptList=  mainSipStpRpt.getResponseListObject();
                        //Display last sync time in dd/MM/yyyy hh:mm am or pm format on screen
                        try{
                            // The sync time is read from the first item before sorting. On an
                            // empty or null list the exception is caught and below_text keeps its
                            // layout text.
                            lastSyncDateTime =  mainSipStpRpt.getResponseListObject().get(0).getLastSyncDateTime();
                            below_text.setText("Data Loaded as on"+" "+Utils.getStringFromMilli("dd/MM/yyyy hh:mm a", lastSyncDateTime));
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                        // Sorting must come before the removal below, so that the removed item is
                        // the one with the latest debit date.
                        sortingByDateDecending();

                        // For ceased or expired schemes the newest debit entry is dropped; on an
                        // empty list remove throws, and the catch leaves the list as it is.
                        if (scheme_status.equalsIgnoreCase("Ceased") || scheme_status.equalsIgnoreCase("Expired")){
                            try {
                                sipStpRptList.remove(0);
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                        // The layout manager is attached even when the list is null, so the
                        // RecyclerView is simply left without an adapter.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(layoutManager);
                        if(sipStpRptList !=null){
                            MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(Idfc_Money.this, sipStpRptList);
                            recyclerView.setAdapter(adapter);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<SipStpRptResponse> call, Throwable t) {
                Log.d("act", "act");
                // A network failure only shows a reload hint; nothing is retried.
                Toast.makeText(Idfc_Money.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void taskComplete(boolean isSuccess, String taskToBeDone, Object objectFromResponse) {
        // Only the "sip_calender" tag starts the report call, so the report request waits for that
        // token step to complete.
        if (taskToBeDone.equalsIgnoreCase("sip_calender")) {
            apiCallGetSipStpRpt();
        }
    }
    /**
     * Sorts sipStpRptList in place, newest debit date first. A null list makes Collections.sort
     * throw, which the outer catch swallows.
     */
    public void sortingByDateDecending(){

        try {
            Collections.sort(sipStpRptList, new Comparator<SipStpRptResponse.ResponseListObject>() {
                public int compare(SipStpRptResponse.ResponseListObject article1, SipStpRptResponse.ResponseListObject article2) {
                    // Expects debit dates such as "yyyy-MM-dd HH:mm:ss.S"; the formatter is
                    // created anew for each comparison.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
                    int results=0;
                    try {
                        Date date1 = sdf.parse(article1.getDebitDate().toString());
                        Date date2 = sdf.parse(article2.getDebitDate().toString());
                        // Comparing date2 to date1 reverses the natural order: if article1 is
                        // earlier, the result is positive and article2 is placed first.
                        results = date2.compareTo(date1);
                    } catch (Exception e) {
                        // When either date fails to parse, the raw strings are compared in
                        // reverse. For zero-padded, year-first text, string order matches time
                        // order.
                        e.printStackTrace();
                        e.printStackTrace();
                        // Fall back to comparing the raw text when the date cannot be parsed
                        results =article2.getDebitDate().toString().compareTo(article1.getDebitDate().toString());

                    }
                    return results;

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }



    }
}
