/*
 * Shows one investment scheme's details as five collapsible sections: basic information, scheme
 * returns against a benchmark, NAV values, and company-wise and sector-wise allocation lists.
 * onCreateView inflates the layout, then init binds every view and click listener. setData copies
 * text from the application-wide scheme object returned by
 * OFAApplication.getInstance().getGlobalSchemeInvestorData(), and createLineChart and
 * createBarGraph plot figures from that same object. onClick then runs an accordion over the
 * sections, and two button pairs switch the returns and NAV sections between a table and a chart.
 * init must run first, because every later step reads the fields it fills.
 */
package com.DraneTor.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.DraneTor.R;
import com.DraneTor.activity.AssetDetailActivity;
import com.DraneTor.adapter.SchemeCompanyWiseListAdapter;
import com.DraneTor.adapter.SchemeSectorWiseListAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomMarkerView;
import com.DraneTor.util.Utils;
import com.github.mikephilNew.chartingNew.charts.BarChart;
import com.github.mikephilNew.chartingNew.charts.LineChart;
import com.github.mikephilNew.chartingNew.components.Legend;
import com.github.mikephilNew.chartingNew.components.XAxis;
import com.github.mikephilNew.chartingNew.components.YAxis;
import com.github.mikephilNew.chartingNew.data.BarData;
import com.github.mikephilNew.chartingNew.data.BarDataSet;
import com.github.mikephilNew.chartingNew.data.BarEntry;
import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.data.LineData;
import com.github.mikephilNew.chartingNew.data.LineDataSet;
import com.github.mikephilNew.chartingNew.formatter.IndexAxisValueFormatter;
import com.github.mikephilNew.chartingNew.formatter.LargeValueFormatter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The fragment is its own View.OnClickListener, so init registers this one object on all five
 * section headers and all four table/graph buttons. onClick tells the clicked views apart by
 * comparing references with the fields below.
 */
public class SchemeDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * These tables sit inside the sections. The basic-information table is opened and closed by
     * its header, while the returns and NAV tables are shown or hidden by the table/graph buttons.
     */
    TableLayout scheme_basic_information_TL, scheme_fund_performance_TL, scheme_nav_chart_TL;
    /**
     * Outer containers of the returns and NAV sections. The accordion in onClick shows or hides
     * each container as a whole, while the table/graph buttons only swap the table and the chart
     * and never change these containers.
     */
    RelativeLayout scheme_nav_chart_RL, scheme_fund_performance_RL;
    /**
     * Value cells of the basic-information table. setData fills them once, when the view is
     * created, from the global scheme object.
     */
    TextView
            basic_info_amc, basic_info_fund_manager, basic_info_scheme_category, basic_info_benchmark,
            basic_info_fund_type, basic_info_inception_date, basic_info_investment_option, basic_info_asset_size,
            basic_info_min_investment, basic_info_exit_load;

    /**
     * Return cells in scheme/benchmark pairs for seven periods, from one month to since inception.
     * createBarGraph reads the same fourteen getters to build its two bar series.
     */
    TextView fund_scheme_returns_1_month, fund_benchmark_returns_1_month, fund_scheme_returns_3_month,
            fund_benchmark_returns_3_month, fund_scheme_returns_6_month, fund_benchmark_returns_6_month,
            fund_scheme_returns_1_year, fund_benchmark_returns_1_year, fund_scheme_returns_3_year,
            fund_benchmark_returns_3_year, fund_scheme_returns_5_year, fund_benchmark_returns_5_year,
            fund_scheme_returns_since_inception, fund_benchmark_returns_since_inception;

    /**
     * NAV cells for today and four past points. createLineChart plots the same five values as a
     * line.
     */
    TextView chart_nav_today, chart_nav_6_month, chart_nav_1_year, chart_nav_3_year,
            chart_nav_5_year;
    /**
     * Clickable section headers, plus the back control. The right-hand arrow drawable on each
     * header reflects whether its section is open, and setRightSideUpArrow and
     * setRightSideDownArrow keep it in step.
     */
    TextView scheme_basic_information_tab, scheme_fund_performance_tab, scheme_nav_chart_tab,
            scheme_company_wise_tab, scheme_sector_wise_tab, scheme_back_btn;
    /**
     * Lists for the company-wise and sector-wise allocation. onClick toggles their visibility
     * together with the layouts that wrap them.
     */
    RecyclerView scheme_company_wise_RV, scheme_sector_wise_RV;
    /**
     * Adapters created in setData from the two allocation lists of the global scheme object.
     */
    SchemeCompanyWiseListAdapter schemeCompanyWiseListAdapter;
    SchemeSectorWiseListAdapter schemeSectorWiseListAdapter;
    /**
     * Wrappers around the two allocation lists. After any header click, at most one of them is
     * visible, because every header branch sets the other one to GONE.
     */
    RelativeLayout scheme_company_wise_lyt;
    LinearLayout scheme_sector_wise_lyt;
    /**
     * Two table/graph toggle pairs: the fund_* buttons control the returns section and the nav_*
     * buttons control the NAV section. The active button gets white text on graph_button_bg, and
     * its partner gets Black text on gray.
     */
    TextView fund_table_button, fund_graph_button, nav_table_button, nav_graph_button;
    /**
     * NAV line chart, configured and filled by createLineChart.
     */
    LineChart lineChart;
    /**
     * Grouped bar chart of scheme returns against benchmark returns, configured and filled by
     * createBarGraph.
     */
    BarChart barChart;
    View schemeView;
    /**
     * Public static reference to the container passed into the latest onCreateView, so other
     * classes can reach it. onDestroyView sets it back to null, so the reference is dropped once
     * the view is gone.
     */
    public static ViewGroup schemeContainer;

    /**
     * A public no-argument constructor is required, because the framework recreates fragments
     * through it.
     */
    public SchemeDetailFragment() {
        Log.d("","");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static container reference that onCreateView set.
        schemeContainer = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false, so the fragment manager adds the returned view to the container
        // itself. The order of the calls below matters: init fills every view field that setData
        // and both chart builders dereference.
        schemeView = inflater.inflate(R.layout.fragment_scheme_detail, container, false);
        schemeContainer = container;
        init(schemeView);
        setData();
        createLineChart();
        createBarGraph();
        // The back control selects the first tab of the host's TabLayout and hides the container
        // this fragment was placed in. This needs three things: the host must be an
        // AssetDetailActivity holding a tab_layout with at least one tab, and the container must
        // be a ViewPager. Otherwise the cast throws ClassCastException, or tab.select() throws
        // NullPointerException.
        scheme_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabLayout tabLayout = ((AssetDetailActivity) getActivity()).findViewById(R.id.tab_layout);
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                tab.select();
                ((ViewPager) container).setVisibility(View.GONE);
            }
        });
        return schemeView;
    }

    /**
     * Looks up every view by id and registers this fragment as the click listener on the five
     * headers and the four toggle buttons. The back control is only looked up here; onCreateView
     * sets its listener. Each cast assumes fragment_scheme_detail declares that id with that view
     * type.
     */
    private void init(View schemeView) {
        lineChart = (LineChart) schemeView.findViewById(R.id.chart);
        barChart = (BarChart) schemeView.findViewById(R.id.barChart);
        fund_table_button = (TextView) schemeView.findViewById(R.id.fund_table_button);
        fund_table_button.setOnClickListener(this);
        fund_graph_button=(TextView)schemeView.findViewById(R.id.fund_graph_button);
        fund_graph_button.setOnClickListener(this);
        nav_table_button=(TextView)schemeView.findViewById(R.id.nav_table_button);
        nav_table_button.setOnClickListener(this);
        nav_graph_button=(TextView)schemeView.findViewById(R.id.nav_graph_button);
        nav_graph_button.setOnClickListener(this);
        scheme_nav_chart_RL = (RelativeLayout) schemeView.findViewById(R.id.scheme_nav_chart_RL);
        scheme_fund_performance_RL = (RelativeLayout) schemeView.findViewById(R.id.scheme_fund_performance_RL);
        scheme_back_btn = (TextView) schemeView.findViewById(R.id.scheme_back_btn);
        scheme_basic_information_tab = (TextView) schemeView.findViewById(R.id.scheme_basic_information_tab);
        scheme_basic_information_tab.setOnClickListener(this);
        scheme_fund_performance_tab = (TextView) schemeView.findViewById(R.id.scheme_fund_performance_tab);
        scheme_fund_performance_tab.setOnClickListener(this);
        scheme_nav_chart_tab = (TextView) schemeView.findViewById(R.id.scheme_nav_chart_tab);
        scheme_nav_chart_tab.setOnClickListener(this);
        scheme_company_wise_tab = (TextView) schemeView.findViewById(R.id.scheme_company_wise_tab);
        scheme_company_wise_tab.setOnClickListener(this);
        scheme_sector_wise_tab = (TextView) schemeView.findViewById(R.id.scheme_sector_wise_tab);
        scheme_sector_wise_tab.setOnClickListener(this);

        // The three tables are only looked up here. Their visibility changes later, in onClick.
        scheme_basic_information_TL = (TableLayout) schemeView.findViewById(R.id.scheme_basic_information_TL);
        scheme_fund_performance_TL = (TableLayout) schemeView.findViewById(R.id.scheme_fund_performance_TL);
        scheme_nav_chart_TL = (TableLayout) schemeView.findViewById(R.id.scheme_nav_chart_TL);

        basic_info_amc = (TextView) schemeView.findViewById(R.id.basic_info_amc);
        basic_info_fund_manager = (TextView) schemeView.findViewById(R.id.basic_info_fund_manager);
        basic_info_scheme_category = (TextView) schemeView.findViewById(R.id.basic_info_scheme_category);
        basic_info_benchmark = (TextView) schemeView.findViewById(R.id.basic_info_benchmark);
        basic_info_fund_type = (TextView) schemeView.findViewById(R.id.basic_info_fund_type);
        basic_info_inception_date = (TextView) schemeView.findViewById(R.id.basic_info_inception_date);
        basic_info_investment_option = (TextView) schemeView.findViewById(R.id.basic_info_investment_option);
        basic_info_asset_size = (TextView) schemeView.findViewById(R.id.basic_info_asset_size);
        basic_info_min_investment = (TextView) schemeView.findViewById(R.id.basic_info_min_investment);
        basic_info_exit_load = (TextView) schemeView.findViewById(R.id.basic_info_exit_load);

        fund_scheme_returns_1_month = (TextView) schemeView.findViewById(R.id.fund_scheme_returns_1_month);
        fund_benchmark_returns_1_month = (TextView) schemeView.findViewById(R.id.fund_benchmark_returns_1_month);
        fund_scheme_returns_3_month = (TextView) schemeView.findViewById(R.id.fund_scheme_returns_3_month);
        fund_benchmark_returns_3_month = (TextView) schemeView.findViewById(R.id.fund_benchmark_returns_3_month);
        fund_scheme_returns_6_month = (TextView) schemeView.findViewById(R.id.fund_scheme_returns_6_month);
        fund_benchmark_returns_6_month = (TextView) schemeView.findViewById(R.id.fund_benchmark_returns_6_month);
        fund_scheme_returns_1_year = (TextView) schemeView.findViewById(R.id.fund_scheme_returns_1_year);
        fund_benchmark_returns_1_year = (TextView) schemeView.findViewById(R.id.fund_benchmark_returns_1_year);
        fund_scheme_returns_3_year = (TextView) schemeView.findViewById(R.id.fund_scheme_returns_3_year);
        fund_benchmark_returns_3_year = (TextView) schemeView.findViewById(R.id.fund_benchmark_returns_3_year);
        fund_scheme_returns_5_year = (TextView) schemeView.findViewById(R.id.fund_scheme_returns_5_year);
        fund_benchmark_returns_5_year = (TextView) schemeView.findViewById(R.id.fund_benchmark_returns_5_year);
        fund_scheme_returns_since_inception = (TextView) schemeView.findViewById(R.id.fund_scheme_returns_since_inception);
        fund_benchmark_returns_since_inception = (TextView) schemeView.findViewById(R.id.fund_benchmark_returns_since_inception);

        chart_nav_today = (TextView) schemeView.findViewById(R.id.chart_nav_today);
        chart_nav_6_month = (TextView) schemeView.findViewById(R.id.chart_nav_6_month);
        chart_nav_1_year = (TextView) schemeView.findViewById(R.id.chart_nav_1_year);
        chart_nav_3_year = (TextView) schemeView.findViewById(R.id.chart_nav_3_year);
        chart_nav_5_year = (TextView) schemeView.findViewById(R.id.chart_nav_5_year);

        scheme_company_wise_lyt = (RelativeLayout) schemeView.findViewById(R.id.scheme_company_wise_lyt);
        scheme_sector_wise_lyt = (LinearLayout) schemeView.findViewById(R.id.scheme_sector_wise_lyt);

        scheme_company_wise_RV = (RecyclerView) schemeView.findViewById(R.id.scheme_company_wise_RV);
        scheme_sector_wise_RV = (RecyclerView) schemeView.findViewById(R.id.scheme_sector_wise_RV);
    }

    /**
     * Fills the text cells and the allocation lists from the global scheme object, which is
     * fetched again for every line. One outer try wraps all of it, so the first exception, such as
     * a null scheme object, stops every later assignment and leaves those views with their layout
     * defaults. The exception is only printed.
     */
    private void setData() {
        try{
            //Basic Info
            basic_info_amc.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getAmcName());
            // The fund manager text passes through Utils.removeMultipleComma before it is shown.
            basic_info_fund_manager.setText(Utils.removeMultipleComma(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFundManagers()));
            basic_info_scheme_category.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getCategory());
            basic_info_fund_type.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFundType());
            basic_info_inception_date.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInceptionDate());
            basic_info_investment_option.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getInvestmentOption());
            try {
                // AUM is parsed as a double and passed to Utils.getTwoDecimalValue. If parsing
                // fails, the catch shows the raw string instead. For example, "1234.5" parses and
                // is formatted, while "NA" throws NumberFormatException and appears unchanged, as
                // does a null value, which makes parseDouble throw.
                basic_info_asset_size.setText(Utils.getTwoDecimalValue(Double.parseDouble(OFAApplication.getInstance().getGlobalSchemeInvestorData().getAum())));
            } catch (Exception e) {
                basic_info_asset_size.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getAum());
            }
            basic_info_min_investment.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getMinInvestment());
            basic_info_exit_load.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getExitLoad());
            //Basic Info End

            //Fund Return
            fund_scheme_returns_1_month.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldSchemeRet());
            fund_scheme_returns_3_month.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldSchemeRet());
            fund_scheme_returns_6_month.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldSchemeRet());
            fund_scheme_returns_1_year.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldSchemeRet());
            fund_scheme_returns_3_year.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldSchemeRet());
            fund_scheme_returns_5_year.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldSchemeRet());
            fund_scheme_returns_since_inception.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionSchemeRet());
            // The benchmark cells mirror the scheme cells above, period for period. All return and
            // NAV cells receive the raw strings, with none of the parsing or "NA" handling that
            // the charts apply.
            fund_benchmark_returns_1_month.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldBenchmarkRet());
            fund_benchmark_returns_3_month.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldBenchmarkRet());
            fund_benchmark_returns_6_month.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldBenchmarkRet());
            fund_benchmark_returns_1_year.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldBenchmarkRet());
            fund_benchmark_returns_3_year.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldBenchmarkRet());
            fund_benchmark_returns_5_year.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldBenchmarkRet());
            fund_benchmark_returns_since_inception.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionBenchmarkRet());
            //Fund Return Ends

            //Chart NAV
            chart_nav_today.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getCurrentNAV());
            // The NAV cells, starting with today's value just above, use the same getters as
            // createLineChart, so the table and the chart show the same source values.
            chart_nav_6_month.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldNAV());
            chart_nav_1_year.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldNAV());
            chart_nav_3_year.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldNAV());
            chart_nav_5_year.setText(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldNAV());
            //Chart Nav Ends

            scheme_company_wise_RV.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Each list gets its own LinearLayoutManager and an adapter over the matching
            // allocation list. onClick checks these same lists for emptiness before it opens an
            // allocation section.
            schemeCompanyWiseListAdapter = new SchemeCompanyWiseListAdapter(getActivity(),OFAApplication.getInstance().getGlobalSchemeInvestorData().getCompanyWiseAssetAlloc());
            scheme_company_wise_RV.setAdapter(schemeCompanyWiseListAdapter);

            scheme_sector_wise_RV.setLayoutManager(new LinearLayoutManager(getActivity()));
            schemeSectorWiseListAdapter = new SchemeSectorWiseListAdapter(getActivity(),OFAApplication.getInstance().getGlobalSchemeInvestorData().getSectorWiseAssetAlloc());
            scheme_sector_wise_RV.setAdapter(schemeSectorWiseListAdapter);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the clicked view. In the five header branches, the clicked section flips
     * between shown and hidden and its arrow follows, while every other section is set to GONE
     * with a down arrow. The four button branches choose between the table and the chart inside
     * the returns and NAV sections.
     */
    @Override
    public void onClick(View v) {
        if (v == scheme_basic_information_tab) {
            // isShown() is true only when this view and all its ancestors are visible. So the
            // branch taken depends on the visibility of the surrounding views as well as on this
            // table's own visibility.
            if (scheme_basic_information_TL.isShown()) {
                scheme_basic_information_TL.setVisibility(View.GONE);
                setRightSideDownArrow(scheme_basic_information_tab);
            } else {
                scheme_basic_information_TL.setVisibility(View.VISIBLE);
                setRightSideUpArrow(scheme_basic_information_tab);
            }
            // Closes every other section, including both allocation wrappers and both lists, so
            // only the basic-information section can stay open.
            scheme_fund_performance_RL.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_fund_performance_tab);
            scheme_nav_chart_RL.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_nav_chart_tab);
            scheme_company_wise_lyt.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_company_wise_tab);
            scheme_sector_wise_lyt.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_sector_wise_tab);
            scheme_company_wise_RV.setVisibility(View.GONE);
            scheme_sector_wise_RV.setVisibility(View.GONE);
        } else if (v == scheme_fund_performance_tab) {
            scheme_basic_information_TL.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_basic_information_tab);
            // This is the same toggle as in the basic-information branch, applied to the returns
            // container. Whatever the table/graph buttons last chose inside the container is left
            // unchanged.
            if (scheme_fund_performance_RL.isShown()) {
                scheme_fund_performance_RL.setVisibility(View.GONE);
                setRightSideDownArrow(scheme_fund_performance_tab);
            } else {
                scheme_fund_performance_RL.setVisibility(View.VISIBLE);
                setRightSideUpArrow(scheme_fund_performance_tab);
            }
            scheme_nav_chart_RL.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_nav_chart_tab);
            scheme_company_wise_lyt.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_company_wise_tab);
            scheme_sector_wise_lyt.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_sector_wise_tab);
            scheme_company_wise_RV.setVisibility(View.GONE);
            scheme_sector_wise_RV.setVisibility(View.GONE);
        } else if (v == scheme_nav_chart_tab) {
            scheme_basic_information_TL.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_basic_information_tab);
            scheme_fund_performance_RL.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_fund_performance_tab);
            // Toggles the NAV container. Like the returns section, it keeps its table or chart
            // choice across opening and closing.
            if (scheme_nav_chart_RL.isShown()) {
                scheme_nav_chart_RL.setVisibility(View.GONE);
                setRightSideDownArrow(scheme_nav_chart_tab);
            } else {
                scheme_nav_chart_RL.setVisibility(View.VISIBLE);
                setRightSideUpArrow(scheme_nav_chart_tab);
            }
            scheme_company_wise_lyt.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_company_wise_tab);
            scheme_sector_wise_lyt.setVisibility(View.GONE);
            setRightSideDownArrow(scheme_sector_wise_tab);
            scheme_company_wise_RV.setVisibility(View.GONE);
            scheme_sector_wise_RV.setVisibility(View.GONE);
        } else if (v == scheme_company_wise_tab) {
            try {
                // An empty company-wise list shows a short "Data not found" toast and leaves every
                // section as it was. If the list itself is null, size() throws inside the try, the
                // exception is only printed, and the click likewise changes nothing.
                if (OFAApplication.getInstance().getGlobalSchemeInvestorData().getCompanyWiseAssetAlloc().size() == 0) {
                    Toast.makeText(getActivity(), "Data not found", Toast.LENGTH_SHORT).show();
                } else {
                    scheme_basic_information_TL.setVisibility(View.GONE);
                    setRightSideDownArrow(scheme_basic_information_tab);
                    scheme_fund_performance_RL.setVisibility(View.GONE);
                    setRightSideDownArrow(scheme_fund_performance_tab);
                    scheme_nav_chart_RL.setVisibility(View.GONE);
                    setRightSideDownArrow(scheme_nav_chart_tab);

                    // The wrapper and the list inside it are flipped by separate isShown checks.
                    // The list is checked only after the wrapper's visibility has already changed
                    // here.
                    if (scheme_company_wise_lyt.isShown()) {
                        scheme_company_wise_lyt.setVisibility(View.GONE);
                        setRightSideDownArrow(scheme_company_wise_tab);
                    } else {
                        scheme_company_wise_lyt.setVisibility(View.VISIBLE);
                        setRightSideUpArrow(scheme_company_wise_tab);
                    }

                    scheme_sector_wise_lyt.setVisibility(View.GONE);
                    setRightSideDownArrow(scheme_sector_wise_tab);

                    if (scheme_company_wise_RV.isShown()) {
                        scheme_company_wise_RV.setVisibility(View.GONE);
                    } else {
                        scheme_company_wise_RV.setVisibility(View.VISIBLE);
                    }
                    scheme_sector_wise_RV.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if(v == scheme_sector_wise_tab) {
            try{
                // The sector-wise branch mirrors the company-wise branch, with the two allocation
                // sections swapped, including the toast and the null handling for a missing list.
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSectorWiseAssetAlloc().size() == 0){
                    Toast.makeText(getActivity(), "Data not found", Toast.LENGTH_SHORT).show();
                }else{
                    scheme_basic_information_TL.setVisibility(View.GONE);
                    setRightSideDownArrow(scheme_basic_information_tab);
                    scheme_fund_performance_RL.setVisibility(View.GONE);
                    setRightSideDownArrow(scheme_fund_performance_tab);
                    scheme_nav_chart_RL.setVisibility(View.GONE);
                    setRightSideDownArrow(scheme_nav_chart_tab);
                    scheme_company_wise_lyt.setVisibility(View.GONE);
                    setRightSideDownArrow(scheme_company_wise_tab);

                    if (scheme_sector_wise_lyt.isShown()) {
                        scheme_sector_wise_lyt.setVisibility(View.GONE);
                        setRightSideDownArrow(scheme_sector_wise_tab);
                    } else {
                        scheme_sector_wise_lyt.setVisibility(View.VISIBLE);
                        setRightSideUpArrow(scheme_sector_wise_tab);
                    }

                    // The company-wise list is hidden before the sector-wise list is flipped, so
                    // the two lists are never both left visible by this branch.
                    scheme_company_wise_RV.setVisibility(View.GONE);
                    if (scheme_sector_wise_RV.isShown()) {
                        scheme_sector_wise_RV.setVisibility(View.GONE);
                    } else {
                        scheme_sector_wise_RV.setVisibility(View.VISIBLE);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(v==fund_table_button)
        {
            // Table mode for returns: highlight the table button, dim the graph button, show the
            // returns table and hide the bar chart.
            fund_table_button.setTextColor(getActivity().getResources().getColor(R.color.white));
            fund_graph_button.setTextColor(getActivity().getResources().getColor(R.color.Black));

            fund_table_button.setBackgroundColor(getActivity().getResources().getColor(R.color.graph_button_bg));
            fund_graph_button.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
            scheme_fund_performance_TL.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
        }else if(v==fund_graph_button)
        {
            // Graph mode for returns: swap the two buttons' colours and show the bar chart in
            // place of the returns table.
            fund_table_button.setTextColor(getActivity().getResources().getColor(R.color.Black));
            fund_graph_button.setTextColor(getActivity().getResources().getColor(R.color.white));

            fund_table_button.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
            fund_graph_button.setBackgroundColor(getActivity().getResources().getColor(R.color.graph_button_bg));

            scheme_fund_performance_TL.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);
        }else if(v==nav_table_button)
        {
            // Table mode for NAV: highlight the table button and show the NAV table in place of
            // the line chart.
            nav_table_button.setTextColor(getActivity().getResources().getColor(R.color.white));
            nav_graph_button.setTextColor(getActivity().getResources().getColor(R.color.Black));

            nav_table_button.setBackgroundColor(getActivity().getResources().getColor(R.color.graph_button_bg));
            nav_graph_button.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
            scheme_nav_chart_TL.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
        }else if(v==nav_graph_button)
        {
            // Graph mode for NAV: highlight the graph button and show the line chart in place of
            // the NAV table.
            nav_table_button.setTextColor(getActivity().getResources().getColor(R.color.Black));
            nav_graph_button.setTextColor(getActivity().getResources().getColor(R.color.white));

            nav_table_button.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
            nav_graph_button.setBackgroundColor(getActivity().getResources().getColor(R.color.graph_button_bg));

            scheme_nav_chart_TL.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plots five NAV points, oldest first, at x = 0 to 4: five years ago, three years ago, one
     * year ago, six months ago, and today. Each point has its own try block, and every path
     * through a block appends exactly one entry, so the list always holds five entries in x order
     * that line up with the labels below.
     */
    public void createLineChart(){
        ArrayList<Entry> values = new ArrayList<Entry>();

        try{
            // A value that is null, empty or "NA" in any letter case is plotted as 0. For example,
            // "45.20" becomes Entry(0, 45.2f), while "na" becomes Entry(0, 0).
            if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldNAV() != null && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldNAV().equalsIgnoreCase("")
                    && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldNAV().equalsIgnoreCase("NA")){
                values.add(new Entry(0, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldNAV())));
            }else{
                values.add(new Entry(0, 0));
            }
        }catch (Exception e){
            // Any other failure, such as text that Float.parseFloat rejects or a null scheme
            // object, also yields a 0 point, so no x slot is skipped.
            e.printStackTrace();
            values.add(new Entry(0, 0));
        }
        try{
            if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldNAV() != null && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldNAV().equalsIgnoreCase("")
                    && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldNAV().equalsIgnoreCase("NA")){
                values.add(new Entry(1, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldNAV())));
            }else{
                values.add(new Entry(1, 0));
            }
        }catch (Exception e){
            e.printStackTrace();
            values.add(new Entry(1, 0));
        }
        try{
            if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldNAV() != null && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldNAV().equalsIgnoreCase("")
                    && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldNAV().equalsIgnoreCase("NA")){
                values.add(new Entry(2, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldNAV())));
            }else{
                values.add(new Entry(2, 0));
            }
        }catch (Exception e){
            e.printStackTrace();
            values.add(new Entry(2, 0));
        }
        try{
            if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldNAV() != null && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldNAV().equalsIgnoreCase("")
                    && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldNAV().equalsIgnoreCase("NA")){
                values.add(new Entry(3, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldNAV())));
            }else{
                values.add(new Entry(3, 0));
            }
        }catch (Exception e){
            e.printStackTrace();
            values.add(new Entry(3, 0));
        }
        try{
            if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getCurrentNAV() != null && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getCurrentNAV().equalsIgnoreCase("")
                    && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getCurrentNAV().equalsIgnoreCase("NA")){
                // Today's value goes last, at x = 4, so the line reads from oldest on the left to
                // newest on the right.
                values.add(new Entry(4, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getCurrentNAV())));
            }else{
                values.add(new Entry(4, 0));
            }
        }catch (Exception e){
            values.add(new Entry(4, 0));
            e.printStackTrace();
        }

        // A single data set, named "NAV", which is also the label shown in the legend. The line
        // and its value text both use line_graph_color.
        LineDataSet dataSet = new LineDataSet(values, "NAV");
        dataSet.setColor(ContextCompat.getColor(getActivity(),R.color.line_graph_color));
        dataSet.setValueTextColor(ContextCompat.getColor(getActivity(),R.color.line_graph_color));
        dataSet.setDrawCircleHole(true);
        // The legend is centred and horizontal at the bottom, drawn inside the chart area with
        // zero offsets and 8-point text. createBarGraph sets up its legend the same way.
        Legend l = lineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // IndexAxisValueFormatter maps each x index to a label: x = 0 shows "5 Year" and x = 4
        // shows "Today". This order must match the entry order above.
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("5 Year");
        xVals.add("3 Year");
        xVals.add("1 Year");
        xVals.add("6 Month");
        xVals.add("Today");
        // Granularity 1 keeps the labels at whole-number positions, one per entry, so no label
        // falls between two points.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        // A minimum slightly below zero leaves a small margin, so the first point is not drawn on
        // the left edge.
        xAxis.setAxisMinimum(-0.2f);
        xAxis.setDrawGridLines(false);
        // Only the left value axis is drawn; its labels are kept at least 1 unit apart.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        lineChart.getAxisLeft().setGranularity(1f);
        LineData data = new LineData(dataSet);
        // Values are not printed beside the points. The marker set below shows a point's details
        // when it is highlighted.
        data.setDrawValues(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setData(data);
        // animateX reveals the line along x over 2500 ms. setExtraBottomOffset adds 15 units of
        // space below the chart content.
        lineChart.animateX(2500);
        lineChart.setExtraBottomOffset(15f);
        lineChart.invalidate();
        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        CustomMarkerView mv = new CustomMarkerView(lineChart, getActivity(), R.layout.custom_marker_view,values,xVals,"schemeLineChart");

        // set the marker to the chart
        lineChart.setMarker(mv);

    }

    /**
     * Builds a grouped bar chart of seven periods, each with a scheme-return bar and a
     * benchmark-return bar. yVals collects the scheme series and yVals2 the benchmark series. Each
     * period writes one entry to each series at the same x, from 0 to 6, in xVals order.
     */
    public void createBarGraph(){
        // No description text is shown, scaling is disabled, and neither bar shadows nor a grid
        // background are drawn.
        barChart.setDescription(null);
        barChart.setPinchZoom(true);
        barChart.setScaleEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        // The position of each label is the x value used for both series below. Adding a period
        // means adding a label here, adding a pair of blocks, and adjusting the axis maximum.
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("1 Month");
        xVals.add("3 Month");
        xVals.add("6 Month");
        xVals.add("1 Year");
        xVals.add("3 Year");
        xVals.add("5 Year");
        xVals.add("Since Inc.");
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        try{
            //1 Month
            try{
                // The same rule as the line chart applies: null, empty, "NA" in any case, or text
                // Float.parseFloat rejects gives a 0 bar. For example, "-3.75" gives BarEntry(0,
                // -3.75f), so a negative return draws a bar below zero.
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldSchemeRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldSchemeRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldSchemeRet().equalsIgnoreCase("NA")){
                    yVals.add(new BarEntry(0, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldSchemeRet())));
                }else{
                    yVals.add(new BarEntry(0, 0));
                }
            }catch (Exception e){
                yVals.add(new BarEntry(0, 0));
                e.printStackTrace();
            }

            // The benchmark block for the same period writes to yVals2 at the same x, which keeps
            // the two series aligned by index.
            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldBenchmarkRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldBenchmarkRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldBenchmarkRet().equalsIgnoreCase("NA")){
                    yVals2.add(new BarEntry(0, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneMonthOldBenchmarkRet())));
                }else{
                    yVals2.add(new BarEntry(0, 0));
                }
            }catch (Exception e){
                yVals2.add(new BarEntry(0, 0));
                e.printStackTrace();
            }
            //1 Month End

            //3 Month
            try{
                // Three months sits at x = 1. Every block, whether it succeeds or fails, appends
                // exactly one entry, so each series ends with seven entries.
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldSchemeRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldSchemeRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldSchemeRet().equalsIgnoreCase("NA")){
                    yVals.add(new BarEntry(1, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldSchemeRet())));
                }else{
                    yVals.add(new BarEntry(1, 0));
                }
            }catch (Exception e){
                yVals.add(new BarEntry(1, 0));
                e.printStackTrace();
            }

            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldBenchmarkRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldBenchmarkRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldBenchmarkRet().equalsIgnoreCase("NA")){
                    yVals2.add(new BarEntry(1, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeMonthOldBenchmarkRet())));
                }else{
                    yVals2.add(new BarEntry(1, 0));
                }
            }catch (Exception e){
                yVals2.add(new BarEntry(1, 0));
                e.printStackTrace();
            }
            //3 Month End

            //6 Month
            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldSchemeRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldSchemeRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldSchemeRet().equalsIgnoreCase("NA")){
                    yVals.add(new BarEntry(2, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldSchemeRet())));
                }else{
                    yVals.add(new BarEntry(2, 0));
                }
            }catch (Exception e){
                yVals.add(new BarEntry(2, 0));
                e.printStackTrace();
            }

            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldBenchmarkRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldBenchmarkRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldBenchmarkRet().equalsIgnoreCase("NA")){
                    yVals2.add(new BarEntry(2, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSixMonthOldBenchmarkRet())));
                }else{
                    yVals2.add(new BarEntry(2, 0));
                }
            }catch (Exception e){
                yVals2.add(new BarEntry(2, 0));
                e.printStackTrace();
            }
            //6 Month End

            //1 Year
            try{
                // One year sits at x = 3, the middle of the seven groups.
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldSchemeRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldSchemeRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldSchemeRet().equalsIgnoreCase("NA")){
                    yVals.add(new BarEntry(3, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldSchemeRet())));
                }else{
                    yVals.add(new BarEntry(3, 0));
                }
            }catch (Exception e){
                yVals.add(new BarEntry(3, 0));
                e.printStackTrace();
            }

            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldBenchmarkRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldBenchmarkRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldBenchmarkRet().equalsIgnoreCase("NA")){
                    yVals2.add(new BarEntry(3, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getOneYearOldBenchmarkRet())));
                }else{
                    yVals2.add(new BarEntry(3, 0));
                }
            }catch (Exception e){
                yVals2.add(new BarEntry(3, 0));
                e.printStackTrace();
            }
            //1 Year Ends

            //3 Year
            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldSchemeRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldSchemeRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldSchemeRet().equalsIgnoreCase("NA")){
                    yVals.add(new BarEntry(4, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldSchemeRet())));
                }else{
                    yVals.add(new BarEntry(4, 0));
                }
            }catch (Exception e){
                yVals.add(new BarEntry(4, 0));
                e.printStackTrace();
            }

            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldBenchmarkRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldBenchmarkRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldBenchmarkRet().equalsIgnoreCase("NA")){
                    yVals2.add(new BarEntry(4, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getThreeYearOldBenchmarkRet())));
                }else{
                    yVals2.add(new BarEntry(4, 0));
                }
            }catch (Exception e){
                yVals2.add(new BarEntry(4, 0));
                e.printStackTrace();
            }
            //3 Year End

            //5 Year
            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldSchemeRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldSchemeRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldSchemeRet().equalsIgnoreCase("NA")){
                    yVals.add(new BarEntry(5, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldSchemeRet())));
                }else{
                    yVals.add(new BarEntry(5, 0));
                }
            }catch (Exception e){
                yVals.add(new BarEntry(5, 0));
                e.printStackTrace();
            }

            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldBenchmarkRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldBenchmarkRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldBenchmarkRet().equalsIgnoreCase("NA")){
                    yVals2.add(new BarEntry(5, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getFiveYearOldBenchmarkRet())));
                }else{
                    yVals2.add(new BarEntry(5, 0));
                }
            }catch (Exception e){
                yVals2.add(new BarEntry(5, 0));
                e.printStackTrace();
            }
            //5 Year Ends

            //Since Inc.
            try{
                // Since inception is the last group, at x = 6, matching the label "Since Inc.".
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionSchemeRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionSchemeRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionSchemeRet().equalsIgnoreCase("NA")){
                    yVals.add(new BarEntry(6, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionSchemeRet())));
                }else{
                    yVals.add(new BarEntry(6, 0));
                }
            }catch (Exception e){
                yVals.add(new BarEntry(6, 0));
                e.printStackTrace();
            }

            try{
                if(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionBenchmarkRet() != null
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionBenchmarkRet().equalsIgnoreCase("")
                        && !OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionBenchmarkRet().equalsIgnoreCase("NA")){
                    yVals2.add(new BarEntry(6, Float.parseFloat(OFAApplication.getInstance().getGlobalSchemeInvestorData().getSinceInceptionBenchmarkRet())));
                }else{
                    yVals2.add(new BarEntry(6, 0));
                }
            }catch (Exception e){
                yVals2.add(new BarEntry(6, 0));
                e.printStackTrace();
            }
            //Since Inc. Ends
        }catch (Exception e){
            e.printStackTrace();
        }

        // Scheme bars use bar_graph_color2 and benchmark bars use line_graph_color, the same
        // colour as the NAV line. The legend shows each set's label.
        BarDataSet dataSet = new BarDataSet(yVals, "Scheme Returns");
        dataSet.setColor(ContextCompat.getColor(getActivity(),R.color.bar_graph_color2));
        dataSet.setDrawValues(false);

        BarDataSet dataSet2 = new BarDataSet(yVals2, "Benchmark Returns");
        dataSet2.setColor(ContextCompat.getColor(getActivity(),R.color.line_graph_color));
        dataSet2.setDrawValues(false);

        // Putting both sets into one BarData is what lets groupBars below place each period's two
        // bars side by side.
        BarData data = new BarData(dataSet, dataSet2);
        data.setDrawValues(false);
        data.setValueFormatter(new LargeValueFormatter());
        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(0f);
        l.setXOffset(0f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        // Labels are centred on each group instead of on integer x positions. This matters because
        // groupBars moves the entries off whole numbers.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        // The maximum of 7 equals seven groups of width 1.0 starting at 0. The groupBars call
        // below produces that width.
        xAxis.setAxisMaximum(7f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Value-axis labels are at least 5 apart. setStartAtZero(false) means the axis range is
        // not pinned to begin at zero.
        leftAxis.setGranularity(5f);
        leftAxis.setStartAtZero(false);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        // setData must come before setBarWidth and groupBars, because both act on the chart's
        // current BarData.
        barChart.setData(data);
        barChart.getBarData().setBarWidth(0.3f);
        // groupBars(fromX 0, groupSpace 0.4, barSpace 0) moves the entries so each period forms
        // one group. Group width = 2 bars × (0.3 + 0) + 0.4 = 1.0, so group i spans x = i to i + 1
        // and the seven groups fill 0 to 7. Changing the bar width or spacing without keeping that
        // sum at 1.0 misaligns the centred labels and the axis maximum.
        barChart.groupBars(0f, 0.4f, 0f);
        // An axis minimum of 0 matches the fromX passed to groupBars, so the first group starts at
        // the left edge.
        barChart.getXAxis().setAxisMinimum(0);
        barChart.setHighlightFullBarEnabled(true);
        barChart.setExtraBottomOffset(20f);
        // After the redraw, a marker is attached. It receives only yVals, the scheme series, along
        // with the period labels and a tag string.
        barChart.invalidate();
        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        CustomMarkerView mv = new CustomMarkerView(barChart, getActivity(), R.layout.custom_marker_view,yVals,xVals,"schemeDetails");

        // set the marker to the chart
        barChart.setMarker(mv);
    }

    /**
     * Puts the dropdown arrow at the right end of a header to mark a closed section. The value 0
     * for the other three positions means no drawable there.
     */
    private void setRightSideDownArrow(TextView textView){
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dropdown_arrow_insight, 0);
    }

    /**
     * Puts the up arrow at the right end of a header to mark an open section. The other positions
     * get no drawable.
     */
    private void setRightSideUpArrow(TextView textView){
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
    }
}
