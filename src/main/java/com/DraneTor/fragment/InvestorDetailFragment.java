/*
 * Shows investor holder details in a read-only screen and adds a back button that returns the host
 * activity to its first tab. onCreateView runs the steps in a fixed order: inflate the layout,
 * bind the views in init, fill them in setData, then attach the click listener. The text is read
 * from the application singleton only when the view is created, so later changes to that data
 * appear only after the view is rebuilt.
 */
package com.DraneTor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.DraneTor.R;
import com.DraneTor.activity.AssetDetailActivity;
import com.DraneTor.application.OFAApplication;
import com.google.android.material.tabs.TabLayout;

public class InvestorDetailFragment extends Fragment {

    /**
     * Root of the inflated layout, kept so that init can look up the text views inside it.
     */
    View investorView;

    /**
     * These text views hold up to three holders' names and PAN values, the tax status, the mode of
     * holding and up to three nominees; init assigns them and setData fills them.
     */
    TextView investor_1st_holder_name;
    TextView investor_1st_holder_pan;
    TextView investor_2st_holder_name;
    TextView investor_2nd_holder_pan;
    TextView investor_3rd_holder_name;
    TextView investor_3rd_holder_pan;
    TextView investor_tax_status;
    TextView investor_mode_of_holding;
    TextView investor_1st_nominee;
    TextView investor_2nd_nominee;
    TextView investor_3rd_nominee;
    /**
     * Declared as a TextView but used only as the click target that leads back to the first tab.
     */
    TextView investor_back_btn;
    ViewGroup investorContainer;

    public InvestorDetailFragment() {
        Log.d("", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        investorView = inflater.inflate(R.layout.fragment_investor_detail, container, false);
        init(investorView);
        // Must run after init, since setData writes into the fields that init assigns; before that
        // they are null.
        setData();

        investor_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is cast to AssetDetailActivity, so any other host throws
                // ClassCastException on click; the layout must also have a tab at index 0, or
                // select() is called on null.
                TabLayout tabLayout1 = ((AssetDetailActivity)getActivity()).findViewById(R.id.tab_layout);
                final TabLayout.Tab tab = tabLayout1.getTabAt(0);
                // After the first tab is selected, the container passed to onCreateView is cast to
                // ViewPager and hidden.
                tab.select();
                ((ViewPager) container).setVisibility(View.GONE);

            }
        });

        return investorView;
    }

    /**
     * Finds each text view by id in the inflated layout; an id missing from the layout leaves its
     * field null, and setData's catch then absorbs the failure.
     */
    private void init(View investorView) {

        investor_1st_holder_name = investorView.findViewById(R.id.investor_1st_holder_name);
        investor_1st_holder_pan = investorView.findViewById(R.id.investor_1st_holder_pan);
        investor_2st_holder_name = investorView.findViewById(R.id.investor_2st_holder_name);
        investor_2nd_holder_pan = investorView.findViewById(R.id.investor_2nd_holder_pan);
        investor_3rd_holder_name = investorView.findViewById(R.id.investor_3rd_holder_name);
        investor_3rd_holder_pan = investorView.findViewById(R.id.investor_3rd_holder_pan);
        investor_tax_status = investorView.findViewById(R.id.investor_tax_status);
        investor_mode_of_holding = investorView.findViewById(R.id.investor_mode_of_holding);
        investor_1st_nominee = investorView.findViewById(R.id.investor_1st_nominee);
        investor_2nd_nominee = investorView.findViewById(R.id.investor_2nd_nominee);
        investor_3rd_nominee = investorView.findViewById(R.id.investor_3rd_nominee);
        investor_back_btn = investorView.findViewById(R.id.investor_back_btn);

    }

    /**
     * Prefers the global scheme investor data and falls back to the investment scheme data only
     * when the global data is null; when both are null the views keep the layout's own text.
     */
    private void setData() {

        try {
            // The first non-null source wins even if its nested details object is null. The first
            // setText then throws, the catch below absorbs it, and the fallback source is not
            // tried.
            if (OFAApplication.getInstance().getGlobalSchemeInvestorData() != null) {

                investor_1st_holder_name.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getFirstHolderName());
                investor_1st_holder_pan.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getFirstHolderPanNo());
                investor_2st_holder_name.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getSecondHolderName());
                investor_2nd_holder_pan.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getSecondHolderPanNo());
                investor_3rd_holder_name.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getThirdHolderName());
                investor_3rd_holder_pan.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getThirdHolderPanNo());
                // Only the first holder's tax status is shown.
                investor_tax_status.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getFirstHolderTaxStatus());
                investor_mode_of_holding.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getModeOfHolding());
                investor_1st_nominee.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getFirstNominee());
                investor_2nd_nominee.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getSecondNominee());
                investor_3rd_nominee.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestorDetailsData().getThirdNominee());
            } else if (OFAApplication.getInstance().getInvestmentSchemeInvestorData() != null) {
                // Reads the same fields from the response object of the investment scheme data.
                investor_1st_holder_name.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getFirstHolderName());
                investor_1st_holder_pan.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getFirstHolderPanNo());
                investor_2st_holder_name.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getSecondHolderName());
                investor_2nd_holder_pan.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getSecondHolderPanNo());
                investor_3rd_holder_name.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getThirdHolderName());
                investor_3rd_holder_pan.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getThirdHolderPanNo());
                investor_tax_status.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getFirstHolderTaxStatus());
                investor_mode_of_holding.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getModeOfHolding());
                investor_1st_nominee.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getFirstNominee());
                investor_2nd_nominee.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getSecondNominee());
                investor_3rd_nominee.setText(OFAApplication.getInstance().getInvestmentSchemeInvestorData().getResponseObject().getThirdNominee());
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so views set before the failing line keep
            // their new text and the rest stay unchanged.
            e.printStackTrace();
        }
    }


}
