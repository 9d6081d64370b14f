/*
 * Shows four action tiles and two tabs, NSE and BSE, and sends a tap on a tile to the matching
 * screen. When the view is built, initUi runs first and onCreateView runs second, and each decides
 * which tab is selected, enabled, grey or hidden. Both go by the contact's UCC/IIN state, the
 * client's allowed platform list and the role id held by OFAApplication. The selection is kept in
 * bseFlag and nseFlage, which the tab listeners also flip, and onCreateView then shows each tile
 * only when both the client and the user transaction-access lists contain its code. On the NSE tab
 * a tile tap starts the target activity at once; on the BSE tab it first posts a credential check
 * through ApiManager and starts the activity only on a success reply, picking the screen from
 * clickButton. Either route writes the chosen engine code back into OFAApplication and finishes
 * the host activity.
 */
package com.DraneTor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.DraneTor.R;
import com.DraneTor.activity.InvestMoreActivity;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.activity.RedeemActivity;
import com.DraneTor.activity.SelectSchemeActivity;
import com.DraneTor.activity.SwitchTransactionActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.SaveOnlineTransactionResponse;
import com.DraneTor.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the four tiles' clicks itself through View.OnClickListener, while the two tabs get their
 * own anonymous listeners in initUi.
 */
public class FragmentTransact extends Fragment implements View.OnClickListener {

    /**
     * Used as the analytics screen name and class name, and as the tag for exception logs.
     */
    private static final String TAG = "FragmentTransact";
    /**
     * Each tile has an outer container, a clickable inner layout and a CardView (the *_overlay
     * fields), and each access check in onCreateView shows or hides the three together.
     */
    LinearLayout mainFreshPurchaseLinea, fresh_purchase, invest_more, investMoreLinearMain;
    LinearLayout redeem_money, switch_money;
    LinearLayout redeemMainLinear, switchMainLinear;
    CardView fresh_overlay,switch_overlay ,invest_overlay,redeem_overlay;
    /**
     * Tab background drawable marks which tab is selected; text colour is white when the contact
     * has the matching IIN or UCC and the platform code is allowed, grey otherwise.
     */
    CustomTextView nse_button, bse_button;
    /**
     * Set in onAttach and used as the context for every Intent this fragment builds, in onClick
     * and in the API callback.
     */
    Context mContaxt;
    private String start_time;
    /**
     * Name of the tile waiting on the BSE credential check. It is set just before
     * apiCall_verifyCredentialBSE and read in its callback to pick the activity, so a second tile
     * tap before the reply replaces the target.
     */
    private String clickButton="";
    /**
     * Which tab is selected. Set by the tab styling in initUi and onCreateView, flipped by the tab
     * listeners and read by onClick. onClick tests NSE before BSE, so if both are true the NSE
     * route wins when the contact has an IIN.
     */
    boolean bseFlag = false;
    boolean nseFlage = false;
    int width = 0, height = 0;
    /**
     * Private preferences file "OverLay"; onClick reads its "DemoPartner" flag to block
     * transactions and onCreateView reads "ARNSelected".
     */
    SharedPreferences pref;
    int allSelected;
    SharedPreferences.Editor editor;
    /**
     * These three are filled in onCreateView inside one try block. If an earlier getter throws,
     * the later fields keep whatever they held before, and the platform and role checks that
     * follow then fail.
     */
    String allowedPlatformEngin = "";
    String defaultEngin = "";
    String defaultRole = "";
    /**
     * Passed to the target activity as the "isBSECredentialValid" extra after a successful BSE
     * check.
     */
    String isBSECredentialValid = "";

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides this item while the fragment is shown. findItem returns null when the menu lacks
        // the id, so the host menu must contain it.
        MenuItem item = menu.findItem(R.id.searchScreenShotID);

        item.setVisible(false);

    }

    /**
     * Takes no arguments; everything the screen needs is read from OFAApplication and the host
     * activity's intent when the view is created.
     */
    public static FragmentTransact newInstance() {
        return new FragmentTransact();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        pref = getActivity().getApplicationContext().getSharedPreferences("OverLay", 0); // 0 - for private mode

        editor = pref.edit();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        width = displayMetrics.widthPixels;

        height = displayMetrics.heightPixels;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Older ViewPager adapters call this when the page becomes the visible one. A fragment that is
     * already resumed gets no new onResume on its own, so it is called here to restart the screen
     * timer and the analytics screen name.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) { // became visible while already resumed
            System.out.println("FragmentTransact.setUserVisibleHint" + isVisibleToUser);
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A ViewPager can resume a page while it is off screen. The check ties start_time, the
        // analytics screen and the toolbar title to the page actually shown.
        if (getUserVisibleHint()) {
            start_time = String.valueOf(System.currentTimeMillis());
            FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), TAG, TAG);
            Log.d("FAnalytics", "setCurrentScreen: " + getClass().getSimpleName());

            ((MainActivity) getActivity()).getToolbar().setTitle(OFAApplication.getInstance().getStrUserName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }


    /**
     * Inflates the layout and lets initUi bind the views and style the tabs. Then it applies its
     * own copy of the tab rules and finally shows or hides each tile by its access code.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_fragment_transact, container, false);

        initUi(v);

        allSelected = pref.getInt("ARNSelected", -1);
        // Boolean extra "NSE_BSE" on the host activity's intent; when true, the block after the
        // branches forces the NSE tab to be selected, whatever the branch chose.
        boolean isModelSelected = getActivity().getIntent().getBooleanExtra("NSE_BSE", false);

        boolean isBSE = OFAApplication.getInstance().isContactHasUcc(); //is BSE
        boolean isNSE = OFAApplication.getInstance().isContactHasIin(); //is NSE
        try {
            allowedPlatformEngin = OFAApplication.getInstance().getClientAllowedPlatformEngin().toString();
            defaultEngin = OFAApplication.getInstance().getClientDefaultEngin();
            defaultRole = OFAApplication.getInstance().getAllowedRoleId();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Branches are tried in order and only the first match runs. Case 1 needs both usable with
        // role 329, 332 or 334; case 2 needs BSE usable with 328/329/332/334; case 3 needs NSE
        // usable with 322/329/332/334; case 4 is neither registered; the last else takes the rest.
        // Example: UCC and IIN both present, both codes allowed, role 328: case 1 fails because
        // 328 is not listed, so case 2 selects BSE and disables NSE.
        if (isBSE && allowedPlatformEngin.contains("216002") && isNSE && allowedPlatformEngin.contains("216001")
                && (defaultRole.equalsIgnoreCase("329") || defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))) {
            // case 1: both BSE and NSE are active
            if (defaultEngin.equalsIgnoreCase("216002")) {
                // Reached when the client's default engine is 216002; any other default engine
                // value takes the else branch and selects NSE instead.
                bse_button.setBackgroundResource(R.drawable.tabs_active);
                bse_button.setEnabled(true);
                bseFlag = true;
                nse_button.setBackgroundResource(R.drawable.tabs_deactive);
                if(defaultRole.equalsIgnoreCase("328")){
                    nse_button.setVisibility(View.GONE);
                }

            } else {
                bse_button.setBackgroundResource(R.drawable.tabs_deactive);
                bse_button.setEnabled(true);
                nseFlage = true;
                nse_button.setBackgroundResource(R.drawable.tabs_active);

            }

            if (OFAApplication.getInstance().isContactHasIin() && allowedPlatformEngin.contains("216001") ) {
                nse_button.setTextColor(Color.WHITE);

            } else {
                nse_button.setVisibility(View.GONE);
                nse_button.setTextColor(Color.GRAY);
            }

            // BSE text is white in case 1 because that branch already requires the contact to have
            // a UCC.
            bse_button.setTextColor(Color.WHITE);
        } else if (isBSE && allowedPlatformEngin.contains("216002")&&((defaultRole.equalsIgnoreCase("328") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334")))) {
            //case 2: BSE only true
            nse_button.setBackgroundResource(R.drawable.tabs_deactive);
            // Disabled views get no clicks, so the NSE listener set in initUi cannot move the
            // selection away from BSE here.
            nse_button.setEnabled(false);
            bseFlag = true;

            // Sets the text colour only; the visibility checks just below decide whether the tab
            // is shown at all.
            if (OFAApplication.getInstance().isContactHasIin() && allowedPlatformEngin.contains("216001") && (defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))) {
                nse_button.setTextColor(Color.WHITE);
            }else{
                nse_button.setTextColor(Color.GRAY);
            }

            // Unlike initUi, this branch can make the NSE tab VISIBLE again. With 216001 allowed
            // and role 322/329/332/334 it is shown, white with an IIN and grey without. Example:
            // role 329, 216001 allowed, no IIN: initUi hides the tab and this step shows it grey,
            // still disabled.
            if (allowedPlatformEngin.contains("216001") && (defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))  ) {
                // NSE allowed for this client

                if (isNSE) {
                    nse_button.setVisibility(View.VISIBLE);
                    nse_button.setTextColor(Color.WHITE);
                } else {
                    nse_button.setVisibility(View.VISIBLE);
                    nse_button.setTextColor(Color.GRAY);
                }

            } else {
                nse_button.setVisibility(View.GONE);
            }

            if (allowedPlatformEngin.contains("216002") && (defaultRole.equalsIgnoreCase("328") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))  ) {

                // BSE allowed for this client
                if (isBSE) {

                    bse_button.setVisibility(View.VISIBLE);
                    bse_button.setTextColor(Color.WHITE);
                } else {
                    bse_button.setVisibility(View.VISIBLE);
                    bse_button.setTextColor(Color.GRAY);
                }

            } else {
                bse_button.setVisibility(View.GONE);
            }

            System.out.println("T F");
        } else if (isNSE && allowedPlatformEngin.contains("216001")&&((defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334")))){
            //case 3: NSE only true
            bse_button.setBackgroundResource(R.drawable.tabs_deactive);
            // Role 322 removes the BSE tab entirely in case 3 instead of only disabling it.
            if(defaultRole.equalsIgnoreCase("322")){
                bse_button.setVisibility(View.GONE);
            }
            // Disabled in case 3 so the user cannot move the selection to BSE.
            bse_button.setEnabled(false);
            nse_button.setBackgroundResource(R.drawable.tabs_active);
            nseFlage = true;
            nse_button.setTextColor(Color.WHITE);
            bse_button.setTextColor(Color.GRAY);
            if(!allowedPlatformEngin.contains("216001")){
                nse_button.setVisibility(View.GONE);
            }

            System.out.println("F T");
        } else if (!isBSE && !isNSE) {
            // Case 4: both false at client side
            bse_button.setBackgroundResource(R.drawable.tabs_deactive);
            // Both tabs are disabled and both flags cleared, so any tile tap shows the nseBseError
            // toast. Each tab then stays visible in grey only when its platform code is allowed
            // for one of its roles.
            bse_button.setEnabled(false);
            nse_button.setEnabled(false);
            nse_button.setBackgroundResource(R.drawable.tabs_deactive);
            bseFlag = false;

            nseFlage = false;


            nse_button.setTextColor(Color.GRAY);
            bse_button.setTextColor(Color.GRAY);


            if (allowedPlatformEngin != null && allowedPlatformEngin.contains("216001")&&((defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))) ) {
                nse_button.setTextColor(Color.GRAY);

            } else {
                nse_button.setVisibility(View.GONE);
            }

            if (allowedPlatformEngin != null && allowedPlatformEngin.contains("216002")&& (defaultRole.equalsIgnoreCase("328") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334")) ) {

                bse_button.setTextColor(Color.GRAY);
            } else {
                bse_button.setVisibility(View.GONE);
            }
        } else {
            //case 5: both false at server side
            bse_button.setBackgroundResource(R.drawable.tabs_deactive);
            // Reached when the contact has a UCC or an IIN but the matching platform code or role
            // check above failed.
            bse_button.setEnabled(false);
            nse_button.setEnabled(false);
            nse_button.setBackgroundResource(R.drawable.tabs_deactive);
            bseFlag = false;

            nseFlage = false;

            nse_button.setTextColor(Color.GRAY);
            bse_button.setTextColor(Color.GRAY);


            // Same visibility rule as case 4: NSE needs 216001 with role 322/329/332/334, and BSE
            // needs 216002 with 328/329/332/334. Otherwise the tab is hidden.
            if (allowedPlatformEngin.contains("216001") && (defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))  ) {
                nse_button.setTextColor(Color.GRAY);

            } else {
                nse_button.setVisibility(View.GONE);
            }

            if (allowedPlatformEngin.contains("216002") && (defaultRole.equalsIgnoreCase("328") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334")) ) {

                bse_button.setTextColor(Color.GRAY);
            } else {
                bse_button.setVisibility(View.GONE);
            }
        }

        // Overrides the branch above: the NSE tab is drawn selected, nseFlage is set and bseFlag
        // cleared. Enabled state is not touched, so a tab disabled above stays disabled.
        if (isModelSelected) {
            try {
                nse_button.setBackgroundResource(R.drawable.tabs_active);
                nse_button.setTextColor(Color.WHITE);
                bse_button.setBackgroundResource(R.drawable.tabs_deactive);
                if(defaultRole.equalsIgnoreCase("322")){
                    bse_button.setVisibility(View.GONE);
                }
                // check if IIN is there
                try {
                    // This role list also holds 323, which no branch above accepts. When the check
                    // fails, this step hides the BSE tab and greys the NSE text.
                    if (OFAApplication.getInstance().isContactHasIin() && allowedPlatformEngin.contains("216001") && ((defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332")|| defaultRole.equalsIgnoreCase("323")|| defaultRole.equalsIgnoreCase("334")))) {
                        nse_button.setTextColor(Color.WHITE);

                    } else {
                        bse_button.setVisibility(View.GONE);
                        nse_button.setTextColor(Color.GRAY);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // check if UCC is there
                try {
                    if (OFAApplication.getInstance().isContactHasUcc() && allowedPlatformEngin.contains("216002") && defaultRole.equalsIgnoreCase("328") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334")) {

                        bse_button.setTextColor(Color.WHITE);
                    } else {
                        // Keeps the BSE tab visible, in grey, when 216002 is allowed and the role
                        // is 328.
                        if(!(allowedPlatformEngin.contains("216002") && defaultRole.equalsIgnoreCase("328"))){
                            bse_button.setVisibility(View.GONE);
                        }
                        bse_button.setTextColor(Color.GRAY);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each check above has its own try, so an exception there is caught and these
                // flags are still set.
                nseFlage = true;
                bseFlag = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A tile is shown only when its code is in both the client's and the user's allowed
        // transaction lists, and only then does it get this fragment as click listener; a null
        // list hides it. Fresh Purchase uses 22500009, and each tile has its own try so one
        // failing check leaves the others alone.
        try {
            if (OFAApplication.getInstance().getClientAllowedTxnAccess() != null && OFAApplication.getInstance().getAllowedTxnAccess() != null) {
                if (OFAApplication.getInstance().getClientAllowedTxnAccess().contains("22500009") && OFAApplication.getInstance().getAllowedTxnAccess().contains("22500009")) {
                    mainFreshPurchaseLinea.setVisibility(View.VISIBLE);
                    fresh_purchase.setVisibility(View.VISIBLE);
                    fresh_overlay.setVisibility(View.VISIBLE);
                    fresh_purchase.setOnClickListener(this);
                } else {
                    fresh_purchase.setVisibility(View.GONE);
                    fresh_overlay.setVisibility(View.GONE);
                    mainFreshPurchaseLinea.setVisibility(View.GONE);
                }
            }else{
                fresh_purchase.setVisibility(View.GONE);
                fresh_overlay.setVisibility(View.GONE);
                mainFreshPurchaseLinea.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same rule for the Invest More tile with code 22500002.
        try {
            if (OFAApplication.getInstance().getClientAllowedTxnAccess() != null && OFAApplication.getInstance().getAllowedTxnAccess() != null) {
                if (OFAApplication.getInstance().getClientAllowedTxnAccess() != null && OFAApplication.getInstance().getClientAllowedTxnAccess().contains("22500002") && OFAApplication.getInstance().getAllowedTxnAccess().contains("22500002")) {
                    invest_more.setVisibility(View.VISIBLE);
                    invest_overlay.setVisibility(View.VISIBLE);
                    investMoreLinearMain.setVisibility(View.VISIBLE);
                    invest_more.setOnClickListener(this);

                } else {
                    invest_more.setVisibility(View.GONE);
                    invest_overlay.setVisibility(View.GONE);
                    investMoreLinearMain.setVisibility(View.GONE);
                }
            } else {
                invest_more.setVisibility(View.GONE);
                invest_overlay.setVisibility(View.GONE);
                investMoreLinearMain.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {


            // Same rule for the Redeem tile with code 22500013.
            if (OFAApplication.getInstance().getClientAllowedTxnAccess() != null && OFAApplication.getInstance().getAllowedTxnAccess() != null) {
                if (OFAApplication.getInstance().getClientAllowedTxnAccess().contains("22500013") && OFAApplication.getInstance().getAllowedTxnAccess().contains("22500013")) {
                    redeem_money.setVisibility(View.VISIBLE);
                    redeem_overlay.setVisibility(View.VISIBLE);
                    redeem_money.setOnClickListener(this);
                    redeemMainLinear.setVisibility(View.VISIBLE);
                } else {
                    redeem_money.setVisibility(View.GONE);
                    redeem_overlay.setVisibility(View.GONE);
                    redeemMainLinear.setVisibility(View.GONE);
                }
            } else {
                redeem_money.setVisibility(View.GONE);
                redeem_overlay.setVisibility(View.GONE);
                redeemMainLinear.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Same rule for the Switch tile with code 22500015.
            if (OFAApplication.getInstance().getClientAllowedTxnAccess() != null && OFAApplication.getInstance().getAllowedTxnAccess() != null) {
                if (OFAApplication.getInstance().getClientAllowedTxnAccess().contains("22500015") && OFAApplication.getInstance().getAllowedTxnAccess().contains("22500015")) {
                    switch_money.setVisibility(View.VISIBLE);
                    switch_money.setOnClickListener(this);
                    switch_overlay.setVisibility(View.VISIBLE);
                    switchMainLinear.setVisibility(View.VISIBLE);
                } else {
                    switch_money.setVisibility(View.GONE);
                    switch_overlay.setVisibility(View.GONE);
                    switchMainLinear.setVisibility(View.GONE);
                }
            } else {
                switch_money.setVisibility(View.GONE);
                switch_overlay.setVisibility(View.GONE);
                switchMainLinear.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return v;
    }

    /**
     * Binds the views, runs a first copy of the tab rules and attaches the tab listeners. Its
     * locals shadow the same-named fields, so the fields are not filled here, and onCreateView's
     * later copy overrides whatever it also sets.
     */
    public void initUi(View v) {
        fresh_purchase = (LinearLayout) v.findViewById(R.id.fresh_purchase);
        mainFreshPurchaseLinea = (LinearLayout) v.findViewById(R.id.mainFreshPurchaseLinea);
        invest_more = (LinearLayout) v.findViewById(R.id.invest_more);
        investMoreLinearMain = (LinearLayout) v.findViewById(R.id.investMoreLinearMain);
        switch_money = (LinearLayout) v.findViewById(R.id.switch_money);
        switchMainLinear = (LinearLayout) v.findViewById(R.id.switchMainLinear);
        redeem_money = (LinearLayout) v.findViewById(R.id.redeem_money);
        redeemMainLinear = (LinearLayout) v.findViewById(R.id.redeemMainLinear);
        fresh_overlay = (CardView) v.findViewById(R.id.freshPurchaseCardView);
        invest_overlay = (CardView) v.findViewById(R.id.investMoreCardView);
        switch_overlay = (CardView) v.findViewById(R.id.switchCardview);
        redeem_overlay = (CardView) v.findViewById(R.id.redeemCardView);
        nse_button = v.findViewById(R.id.nse_button);
        bse_button = v.findViewById(R.id.bse_button);

        // Same intent extra as in onCreateView; here it decides the tabs' first look.
        boolean isModelSelected = getActivity().getIntent().getBooleanExtra("NSE_BSE", false);


        boolean isBSE = OFAApplication.getInstance().isContactHasUcc(); //is BSE
        boolean isNSE = OFAApplication.getInstance().isContactHasIin(); //is NSE
        // Local copy that shadows the field. Because the try can reassign it, the tab listeners
        // below cannot capture it and call getClientAllowedPlatformEngin() again themselves;
        // defaultRole is assigned once, so they capture it.
        String allowedPlatformEngin = "";
        try {
            allowedPlatformEngin = OFAApplication.getInstance().getClientAllowedPlatformEngin().toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the platform list, these two are read outside any try, so an exception here
        // leaves initUi and propagates out of onCreateView.
        String defaultEngin = OFAApplication.getInstance().getClientDefaultEngin();
        String defaultRole = OFAApplication.getInstance().getAllowedRoleId();

        // Same five-way branch as in onCreateView but with different hiding rules. For example,
        // case 2 here hides NSE for role 328, and case 3 also hides BSE when 216002 is not
        // allowed.
        if (isBSE && allowedPlatformEngin.contains("216002") && isNSE && allowedPlatformEngin.contains("216001")
                && (defaultRole.equalsIgnoreCase("329") || defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))) {
            // case 1: both BSE and NSE are active
            if (defaultEngin.equalsIgnoreCase("216002")) {
                bse_button.setBackgroundResource(R.drawable.tabs_active);
                bse_button.setEnabled(true);
                bseFlag = true;
                nse_button.setBackgroundResource(R.drawable.tabs_deactive);
                if(defaultRole.equalsIgnoreCase("328")){
                    nse_button.setVisibility(View.GONE);
                }

            } else {
                bse_button.setBackgroundResource(R.drawable.tabs_deactive);
                bse_button.setEnabled(true);
                if(defaultRole.equalsIgnoreCase("322")){
                    bse_button.setVisibility(View.GONE);
                }
                nseFlage = true;
                nse_button.setBackgroundResource(R.drawable.tabs_active);

            }

            if (OFAApplication.getInstance().isContactHasIin() && allowedPlatformEngin.contains("216001") ) {
                nse_button.setTextColor(Color.WHITE);

            } else {
                if(!(allowedPlatformEngin.contains("216001") && defaultRole.equalsIgnoreCase("322")))
                {
                    nse_button.setVisibility(View.GONE);
                }

                nse_button.setTextColor(Color.GRAY);
            }

            bse_button.setTextColor(Color.WHITE);
        } else if (isBSE && allowedPlatformEngin.contains("216002")&&((defaultRole.equalsIgnoreCase("328") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334")))) {
            //case 2: BSE only true
            nse_button.setBackgroundResource(R.drawable.tabs_deactive);
            // Role 328 removes the NSE tab entirely in case 2.
            if(defaultRole.equalsIgnoreCase("328")){
                nse_button.setVisibility(View.GONE);
            }
            nse_button.setEnabled(false);
            bseFlag = true;



            // The NSE tab is hidden here unless the contact has an IIN, 216001 is allowed and the
            // role matches; onCreateView's case 2 may show it again afterwards.
            if (OFAApplication.getInstance().isContactHasIin() && allowedPlatformEngin.contains("216001") && (defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))) {
                nse_button.setTextColor(Color.WHITE);
            }else{
                if(!(allowedPlatformEngin.contains("216001") && defaultRole.equalsIgnoreCase("322")))
                {
                    nse_button.setVisibility(View.GONE);
                }
                nse_button.setTextColor(Color.GRAY);
            }

            System.out.println("T F");
        } else if (isNSE && allowedPlatformEngin.contains("216001")&&((defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334")))){
            //case 3: NSE only true
            bse_button.setBackgroundResource(R.drawable.tabs_deactive);
            // Hides BSE for role 322 or when 216002 is not allowed for the client; otherwise it
            // stays visible but disabled and grey.
            if(defaultRole.equalsIgnoreCase("322")||!allowedPlatformEngin.contains("216002")){
                bse_button.setVisibility(View.GONE);
            }
            bse_button.setEnabled(false);
            nse_button.setBackgroundResource(R.drawable.tabs_active);
            nseFlage = true;
            nse_button.setTextColor(Color.WHITE);
            bse_button.setTextColor(Color.GRAY);
            if(!allowedPlatformEngin.contains("216001")){
                nse_button.setVisibility(View.GONE);
            }

            System.out.println("F T");
        } else if (!isBSE && !isNSE) {
            // Case 4: both false at client side
            bse_button.setBackgroundResource(R.drawable.tabs_deactive);
            bse_button.setEnabled(false);
            nse_button.setEnabled(false);
            nse_button.setBackgroundResource(R.drawable.tabs_deactive);
            bseFlag = false;

            nseFlage = false;


            nse_button.setTextColor(Color.GRAY);
            bse_button.setTextColor(Color.GRAY);


            if (allowedPlatformEngin.contains("216001")&&((defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))) ) {
                nse_button.setTextColor(Color.GRAY);

            } else {
                nse_button.setVisibility(View.GONE);
            }

            if (allowedPlatformEngin.contains("216002")&& (defaultRole.equalsIgnoreCase("328") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334")) ) {

                bse_button.setTextColor(Color.GRAY);
            } else {
                bse_button.setVisibility(View.GONE);
            }
        } else {
            //case 5: both false at server side
            bse_button.setBackgroundResource(R.drawable.tabs_deactive);
            bse_button.setEnabled(false);
            nse_button.setEnabled(false);
            nse_button.setBackgroundResource(R.drawable.tabs_deactive);
            bseFlag = false;

            nseFlage = false;

            nse_button.setTextColor(Color.GRAY);
            bse_button.setTextColor(Color.GRAY);


            if (allowedPlatformEngin.contains("216001") && (defaultRole.equalsIgnoreCase("322") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))  ) {
                nse_button.setTextColor(Color.GRAY);

            } else {
                nse_button.setVisibility(View.GONE);
            }

            if (allowedPlatformEngin.contains("216002") && (defaultRole.equalsIgnoreCase("328") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334")) ) {

                bse_button.setTextColor(Color.GRAY);
            } else {
                bse_button.setVisibility(View.GONE);
            }
        }

        // Forces the NSE selection as in onCreateView. It runs before the listeners are attached,
        // so it only shapes the first look.
        if (isModelSelected) {

            nse_button.setBackgroundResource(R.drawable.tabs_active);
            nse_button.setTextColor(Color.WHITE);
            bse_button.setBackgroundResource(R.drawable.tabs_deactive);

            if(defaultRole.equalsIgnoreCase("322")){
                bse_button.setVisibility(View.GONE);
            }
            if (OFAApplication.getInstance().isContactHasIin() && allowedPlatformEngin.contains("216001") && defaultRole.equalsIgnoreCase("322") || (defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))) {
                nse_button.setTextColor(Color.WHITE);

            } else {
                // A role 322 client with 216001 allowed keeps the NSE tab, in grey; anyone else
                // failing the check above loses it.
                if(!(allowedPlatformEngin.contains("216001") && defaultRole.equalsIgnoreCase("322")))
                {
                    nse_button.setVisibility(View.GONE);
                }

                nse_button.setTextColor(Color.GRAY);
            }


            // check if UCC is there
            if (OFAApplication.getInstance().isContactHasUcc() && allowedPlatformEngin.contains("216002") && (defaultRole.equalsIgnoreCase("328") || defaultRole.equalsIgnoreCase("329") ||defaultRole.equalsIgnoreCase("332") || defaultRole.equalsIgnoreCase("334"))) {

                bse_button.setTextColor(Color.WHITE);
            } else {
                // Without a UCC, allowed 216002 and a matching role, the BSE tab is hidden here
                // even if the branch above left it visible.
                bse_button.setVisibility(View.GONE);
                bse_button.setTextColor(Color.GRAY);
            }
            nseFlage = true;
            bseFlag = false;

        }


        // Selecting NSE restyles both tabs and hides BSE for role 322. Text colours follow the
        // contact's IIN/UCC and the platform list read at tap time, not the role rules used above.
        nse_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nse_button.setBackgroundResource(R.drawable.tabs_active);
                nse_button.setTextColor(Color.WHITE);
                bse_button.setBackgroundResource(R.drawable.tabs_deactive);

                // This defaultRole is initUi's local captured by the listener, not the field
                // filled in onCreateView.
                if(defaultRole.equalsIgnoreCase("322")){
                    bse_button.setVisibility(View.GONE);
                }
                if (OFAApplication.getInstance().isContactHasIin() && OFAApplication.getInstance().getClientAllowedPlatformEngin().toString().contains("216001")) {
                    nse_button.setTextColor(Color.WHITE);

                } else {
                    nse_button.setTextColor(Color.GRAY);
                }


                // check if UCC is there
                if (OFAApplication.getInstance().isContactHasUcc() && OFAApplication.getInstance().getClientAllowedPlatformEngin().toString().contains("216002")) {

                    bse_button.setTextColor(Color.WHITE);
                } else {
                    bse_button.setTextColor(Color.GRAY);
                }
                // These flags are the only tab state the tiles read, so the tab tapped last
                // decides the route.
                nseFlage = true;
                bseFlag = false;

            }
        });

        // Mirror of the NSE listener: selects BSE, hides the NSE tab for role 328, sets bseFlag
        // and clears nseFlage.
        bse_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bse_button.setBackgroundResource(R.drawable.tabs_active);
                bse_button.setTextColor(Color.WHITE);
                nse_button.setBackgroundResource(R.drawable.tabs_deactive);

                if(defaultRole.equalsIgnoreCase("328")){
                    nse_button.setVisibility(View.GONE);
                }
                if (OFAApplication.getInstance().isContactHasUcc() && OFAApplication.getInstance().getClientAllowedPlatformEngin().toString().contains("216002")) {

                    bse_button.setTextColor(Color.WHITE);
                } else {
                    bse_button.setTextColor(Color.GRAY);
                }
                if (OFAApplication.getInstance().isContactHasIin() && OFAApplication.getInstance().getClientAllowedPlatformEngin().toString().contains("216001") ) {
                    nse_button.setTextColor(Color.WHITE);

                } else {
                    nse_button.setTextColor(Color.GRAY);
                }
                nseFlage = false;
                bseFlag = true;


            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Intents in onClick and the API callback are built with this context and started
        // through the fragment.
        this.mContaxt = context;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Passes the time captured in onResume. start_time is set only when the fragment was
        // visible at resume, so here it may still be null or from an earlier visit.
        Utils.logAnalyticsEvent(getActivity(), getResources().getString(R.string.screen_id_transact), start_time);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Routes a tile tap. Demo partners get a snackbar and nothing else; with no tab selected a
     * toast is shown. With NSE selected and an IIN present the activity starts at once, with BSE
     * selected and a UCC present the credential check runs first, and any other combination shows
     * the purchase_errmsg dialog.
     */
    @Override
    public void onClick(View v2) {
        // DemoPartner comes from the OverLay preferences and counts as false when absent.
        if(pref.getBoolean("DemoPartner",false))
        {
            Snackbar.make(v2, "Demo Client is not allowed to make transaction", Snackbar.LENGTH_LONG).show();
        }
        else
        {

            // Tiles are matched by identity against the bound layouts; only these four layouts
            // ever get this listener.
            if (v2 == fresh_purchase) {
                try {
                    if (!bseFlag && !nseFlage) {
                        if (!bseFlag && !nseFlage) {
                            Utils.showAToast(getActivity(), getString(R.string.nseBseError));
                        } else {
                            Utils.showConfirmDialogOk(getActivity(), getResources().getString(R.string.error_select_nse_bse), new View.OnClickListener() {
                                @Override
                                public void onClick(View v21) {
                                    return;
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v22) {
                                    return;
                                }
                            });
                        }
                    } else if (OFAApplication.getInstance().isContactHasIin() && nseFlage) {
                        // NSE route: passes contact and party ids for the scheme picker and
                        // records 216001 as the client's default engine, so case 1 later opens
                        // with NSE selected. It clears nseFlage and finishes the host, so Back
                        // does not return here.
                        Intent intent = new Intent(mContaxt, SelectSchemeActivity.class);
                        intent.putExtra("contactId", OFAApplication.getInstance().getContactId());
                        intent.putExtra("partyId", OFAApplication.getInstance().getPartyId());
                        intent.putExtra("bseNse","NSE");
                        OFAApplication.getInstance().setClientDefaultEngin("216001");
                        nseFlage = false;
                        startActivity(intent);
                        // Sets the slide animation for the activity just started; it has to follow
                        // startActivity to take effect.
                        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        getActivity().finish();
                    } else if (OFAApplication.getInstance().isContactHasUcc() && bseFlag) {
                        // The BSE route does not leave yet: clickButton remembers the tile,
                        // "purchase" goes out as the request's flag, and the activity starts only
                        // in the callback.
                        clickButton="FreshPurchase";
                        apiCall_verifyCredentialBSE("purchase");
                    } else {
                        Utils.showConfirmDialogOk(getActivity(), getResources().getString(R.string.purchase_errmsg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                return;
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                return;
                            }
                        });
                    }
                } catch (Exception e) {
                    Utils.addExceptionLog(TAG, e, null);
                    System.out.println("Exception " + e.toString());
                    e.printStackTrace();
                }


            }

            // Same routing for the Switch tile, with SwitchTransactionActivity as target.
            if (v2 == switch_money) {
                try {
                    if (!bseFlag && !nseFlage) {
                        if (!bseFlag && !nseFlage) {
                            Utils.showAToast(getActivity(), getString(R.string.nseBseError));
                        } else {
                            Utils.showConfirmDialogOk(getActivity(), getResources().getString(R.string.error_select_nse_bse), new View.OnClickListener() {
                                @Override
                                public void onClick(View v24) {
                                    return;
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v25) {
                                    return;
                                }
                            });
                        }
                    } else if (OFAApplication.getInstance().isContactHasIin() && nseFlage) {
                        // Switch on NSE passes only the bseNse extra; unlike Fresh Purchase, no
                        // contact or party id goes along.
                        Intent intent = new Intent(mContaxt, SwitchTransactionActivity.class);
                        intent.putExtra("bseNse","NSE");
                        nseFlage = false;
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        OFAApplication.getInstance().setClientDefaultEngin("216001");
                        getActivity().finish();
                    } else if (OFAApplication.getInstance().isContactHasUcc() && bseFlag) {
                        // Lower-case "switch" still matches "Switch" in the callback because
                        // clickButton is compared with equalsIgnoreCase.
                        clickButton="switch";
                        apiCall_verifyCredentialBSE("switch");
                    } else {
                        Utils.showConfirmDialogOk(getActivity(), getResources().getString(R.string.purchase_errmsg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v26) {
                                return;
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v27) {
                                return;
                            }
                        });
                    }
                } catch (Exception e) {
                    Utils.addExceptionLog(TAG, e, null);
                    e.printStackTrace();
                }


            }
            // Same routing for the Invest More tile, with InvestMoreActivity as target.
            if (v2 == invest_more) {
                try {
                    if (!bseFlag && !nseFlage) {
                        if (!bseFlag && !nseFlage) {
                            Utils.showAToast(getActivity(), getString(R.string.nseBseError));
                        } else {
                            Utils.showConfirmDialogOk(getActivity(), getResources().getString(R.string.error_select_nse_bse), new View.OnClickListener() {
                                @Override
                                public void onClick(View v24) {
                                    return;
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v25) {
                                    return;
                                }
                            });
                        }
                    } else if (OFAApplication.getInstance().isContactHasIin() && nseFlage) {
                        Intent intent = new Intent(mContaxt, InvestMoreActivity.class);
                        intent.putExtra("bseNse","NSE");
                        nseFlage = false;
                        startActivity(intent);
                        OFAApplication.getInstance().setClientDefaultEngin("216001");
                        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        getActivity().finish();
                    } else if (OFAApplication.getInstance().isContactHasUcc() && bseFlag) {
                        // Invest More sends the same purchase flag as Fresh Purchase; only
                        // clickButton tells them apart in the callback.
                        clickButton="InvestMore";
                        apiCall_verifyCredentialBSE("purchase");

                    } else {
                        Utils.showConfirmDialogOk(getActivity(), getResources().getString(R.string.purchase_errmsg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v26) {
                                return;
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v27) {
                                return;
                            }
                        });
                    }
                } catch (Exception e) {
                    Utils.addExceptionLog(TAG, e, null);
                    e.printStackTrace();
                }


            }
            // Same routing for the Redeem tile, with RedeemActivity as target.
            if (v2 == redeem_money) {
                try {
                    if (!bseFlag && !nseFlage) {
                        if (!bseFlag && !nseFlage) {
                            Utils.showAToast(getActivity(), getString(R.string.nseBseError));
                        } else {
                            Utils.showConfirmDialogOk(getActivity(), getResources().getString(R.string.error_select_nse_bse), new View.OnClickListener() {
                                @Override
                                public void onClick(View v24) {
                                    return;
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v25) {
                                    return;
                                }
                            });
                        }
                    } else if (OFAApplication.getInstance().isContactHasIin() && nseFlage) {

                        // Redeem on NSE passes only the bseNse extra, as Switch does.
                        Intent intent = new Intent(mContaxt, RedeemActivity.class);
                        intent.putExtra("bseNse","NSE");
                        nseFlage = false;
                        startActivity(intent);
                        OFAApplication.getInstance().setClientDefaultEngin("216001");
                        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        getActivity().finish();
                    } else if (OFAApplication.getInstance().isContactHasUcc() && bseFlag) {
                        // Redeem's credential check is sent with the flag redeem.
                        clickButton="Redeem";
                        apiCall_verifyCredentialBSE("redeem");
                    } else {
                        Utils.showConfirmDialogOk(getActivity(), getResources().getString(R.string.purchase_errmsg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v26) {
                                return;
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v27) {
                                return;
                            }
                        });
                    }
                } catch (Exception e) {
                    Utils.addExceptionLog(TAG, e, null);
                    e.printStackTrace();
                }


            }
        }


    }
    /**
     * Posts the BSE credential check for the current party, with flagP sent as the flag entry. On
     * a success reply it opens the screen named by clickButton with BSE as the bseNse extra; any
     * other reply shows a credentials toast and leaves the user on the tiles.
     */
    public void apiCall_verifyCredentialBSE(String flagP)
    {

        HashMap<String, String> map_otp = new HashMap<>();
        map_otp.put("memberId", "");
        map_otp.put("password", "");
        map_otp.put("userName", "");
        // getPartyId().toString() needs a non-null party id; a throw here happens before the call
        // is queued, and onClick's catch logs it.
        map_otp.put("partyId", OFAApplication.getInstance().getPartyId().toString());
        map_otp.put("flag",flagP);

        Call<SaveOnlineTransactionResponse> call;

        // Besides the content type and the session token, the other three header arguments are
        // fixed values.
        call = ApiManager.getApiInstance().saveOnlineTransactionBSE("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map_otp);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the UI calls inside are allowed.
        call.enqueue(new Callback<SaveOnlineTransactionResponse>() {
            @Override
            public void onResponse(Call<SaveOnlineTransactionResponse> call, Response<SaveOnlineTransactionResponse> response) {
                // The fragment may be detached by the time the reply arrives, and the
                // getActivity() calls below need an attached fragment.
                if (getActivity() == null) return;
                // Only HTTP 200 counts as a reply; any other code, including other 2xx ones, takes
                // the credentials toast branch.
                if (response.code() == 200) {


                    // Status is compared ignoring case, so "SUCCESS" also passes.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        isBSECredentialValid="true";

                        // Each branch records 216002 as the default engine, passes bseNse BSE and
                        // the credential result, clears bseFlag and finishes the host activity,
                        // mirroring the NSE route in onClick.
                        if (clickButton.equalsIgnoreCase("FreshPurchase"))
                        {
                            Intent intent = new Intent(mContaxt, SelectSchemeActivity.class);
                            intent.putExtra("contactId", OFAApplication.getInstance().getContactId());
                            intent.putExtra("partyId", OFAApplication.getInstance().getPartyId());
                            OFAApplication.getInstance().setClientDefaultEngin("216002");
                            intent.putExtra("bseNse","BSE");
                            intent.putExtra("isBSECredentialValid",isBSECredentialValid);
                            bseFlag = false;
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            getActivity().finish();
                        }
                        else if (clickButton.equalsIgnoreCase("InvestMore"))
                        {
                            // Unlike the NSE route for Invest More, this branch also passes the
                            // contact and party ids.
                            Intent intent = new Intent(mContaxt, InvestMoreActivity.class);
                            intent.putExtra("contactId", OFAApplication.getInstance().getContactId());
                            intent.putExtra("partyId", OFAApplication.getInstance().getPartyId());
                            OFAApplication.getInstance().setClientDefaultEngin("216002");
                            intent.putExtra("bseNse","BSE");
                            intent.putExtra("isBSECredentialValid",isBSECredentialValid);
                            bseFlag = false;
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            getActivity().finish();
                        }
                        else if (clickButton.equalsIgnoreCase("Switch"))
                        {
                            Intent intent = new Intent(mContaxt, SwitchTransactionActivity.class);
                            intent.putExtra("bseNse","BSE");
                            intent.putExtra("isBSECredentialValid",isBSECredentialValid);
                            bseFlag = false;
                            startActivity(intent);
                            OFAApplication.getInstance().setClientDefaultEngin("216002");
                            getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            getActivity().finish();
                        }
                        else if (clickButton.equalsIgnoreCase("Redeem"))
                        {
                            Intent intent = new Intent(mContaxt, RedeemActivity.class);
                            intent.putExtra("bseNse","BSE");
                            OFAApplication.getInstance().setClientDefaultEngin("216002");
                            intent.putExtra("isBSECredentialValid",isBSECredentialValid);
                            bseFlag = false;
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            getActivity().finish();
                        }



                    } else {
                        isBSECredentialValid="false";
                        // Shown for any status other than success; the tiles stay on screen and
                        // the user can tap again, which sends a new request.
                        Toast.makeText(getActivity(), "Oops! it seems to be an issue with credentials, Please contact your Partner", Toast.LENGTH_LONG).show();

                    }


                } else {
                    isBSECredentialValid="false";
                    Toast.makeText(getActivity(), "Oops! it seems to be an issue with credentials, Please contact your Partner", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<SaveOnlineTransactionResponse> call, Throwable t) {

            }
        });
    }


}
