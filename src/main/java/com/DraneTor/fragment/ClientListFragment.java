/*
 * Shows a list of family member portfolios from data already stored in the local database, with no
 * network request. onCreateView binds the views and sets a last-sync label in init. bindData then
 * reads the stored portfolio and, when its first record has family member entries, attaches an
 * AdapterFamilyList to the vertical RecyclerView. Tapping the info image shows a tooltip with the
 * last sync time.
 */
package com.DraneTor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterFamilyList;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.model.response.PortfolioResponseListObject;
import com.DraneTor.util.Utils;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClientListFragment extends Fragment {
    private ViewFlipper viewFlipper;
    private RecyclerView familyRecyclerView;
    private TextView below_text;
    /**
     * Set by bindData to record whether any stored portfolio records were found.
     */
    boolean isDataAvailableInDabase = false;
    private CustomTextView txtMessage;
    private ImageView folio_image;
    TextView textViewdate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment, container, false);

        init(view);
        bindData();
        return view;
    }

    private void init(View view) {

        familyRecyclerView = view.findViewById(R.id.familyRecyclerView);
        familyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        txtMessage = view.findViewById(R.id.txtMessage);
        below_text = view.findViewById(R.id.below_text);

        folio_image = view.findViewById(R.id.folio_image);

        try {
            // The last sync time is shown as day/month/year with 12-hour time; any failure, such
            // as a null sync value when longValue() is called, is caught and the label keeps its
            // layout text.
            below_text.setText("Data Loaded as on " + Utils.getStringFromMilli("dd/MM/yyyy hh:mm a",
                    OFAApplication.getInstance().getLastSyncDateTime_date().longValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        textViewdate = view.findViewById(R.id.txtdateID);
        // Builds an "As On" label from the current date, then hides it with GONE so it takes no
        // space in the layout.
        String date_n = new SimpleDateFormat("dd/MM/yy").format(new Date());
        String as_on_date = "As On " + date_n;
        textViewdate.setText(as_on_date);
        textViewdate.setVisibility(View.GONE);

        folio_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tooltip with id 101: it closes on a touch inside or outside or after two
                // seconds, appears after 600 ms, and shows only the time of day of the last sync.
                Tooltip.make(getActivity(),
                        new Tooltip.Builder(101)
                                .anchor(folio_image, Tooltip.Gravity.TOP)
                                .closePolicy(new Tooltip.ClosePolicy()
                                        .insidePolicy(true, false)
                                        .outsidePolicy(true, false), 2_000L)
                                .activateDelay(1_000L)
                                .showDelay(600L)
                                .text("Data on this page is shown as on " + Utils.getStringFromMilli("hh:mm a", OFAApplication.getInstance().getLastSyncDateTime_date().longValue()))
                                .maxWidth(800)
                                .withArrow(true)
                                .withOverlay(true)
                                .build()
                ).show();
            }
        });

    }

    /**
     * Only the first record's family member list decides whether anything is shown, but the
     * adapter receives the whole response. get(0) needs a non-empty list, which bindData checks
     * before calling.
     */
    private void initFamilyDataChart(PortFolioResponse portFolioResponse) {
        if (portFolioResponse != null && portFolioResponse.getResponseListObject() != null) {
            if (portFolioResponse.getResponseListObject().get(0).getFamilyMemberPortfolioData().size() > 0) {

                adapterFamilyList = new AdapterFamilyList(getContext(), portFolioResponse);
                familyRecyclerView.setAdapter(adapterFamilyList);
            }
        }
    }

    private void bindData() {

        // Skipped when the fragment has no activity, since DatabaseManager is obtained with the
        // activity as context.
        if (getActivity() != null) {
            PortFolioResponse mCustomerPortfolioListResposne = DatabaseManager.getInstance(getActivity()).getPortfolioData();
            if (mCustomerPortfolioListResposne != null && mCustomerPortfolioListResposne.getResponseListObject() != null &&
                    mCustomerPortfolioListResposne.getResponseListObject().size() > 0) {
                isDataAvailableInDabase = true;
                initFamilyDataChart(mCustomerPortfolioListResposne);
            } else {
                isDataAvailableInDabase = false;
            }
        }


    }

    /**
     * Adapter of the family list, replaced each time initFamilyDataChart finds family members.
     */
    AdapterFamilyList adapterFamilyList;

    @Override
    public void onResume() {
        super.onResume();
    }
}
