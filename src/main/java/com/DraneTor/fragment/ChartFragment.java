/*
 * Shows a family portfolio as a tappable donut pie chart, with one slice per family member whose
 * current value is nonzero and one slice for the client's own holdings, each labelled with a name
 * and an amount. onCreateView loads two fonts, reads the current-value argument and finds the
 * views in init, then builds the chart from the portfolio held by OFAApplication; bindData
 * rebuilds it when the local database also holds portfolio rows. The slices are sorted, then
 * reordered so small and large values alternate, and their x-indices are renumbered to match the
 * label list. The hole shows a dated total built from spans, and a tap on a slice opens
 * AssetsListActivity with that slice's ChartClick payload. Offsets, sizes and text scales depend
 * on the density string in Constant.RESOLUTIONTYPE.
 */
package com.DraneTor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.AssetsListActivity;
import com.DraneTor.adapter.AdapterFamilyList;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.ChartClick;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Data;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the chart state for one instance; initFamilyDataChart rebuilds the chart in place and
 * resets yValsFamily on every call.
 */
public class ChartFragment extends Fragment {

    /**
     * Both fonts are loaded in onCreateView. The regular face styles labels and the small center
     * text, and the other styles amounts and the large center value.
     */
    Typeface tf_font_proximanovaregular,tf_font_titilliumtext25l600;
    private ViewFlipper viewFlipper;

    private PieChart mChartFamily;

    /**
     * Fallback for when no currentValue argument is set, so the center text is then built from
     * "0".
     */
    private static String strCurrentValue = "0";

    private TextView below_text;
    private CustomTextView mTxtMessage;

    private ImageView folio_image;

    /**
     * Last sync time in epoch milliseconds, read in init; it stays 0 if reading it throws, and the
     * tooltip formats whatever it holds.
     */
    long lastSyncDateTime;

    AdapterFamilyList adapterFamilyList;
    private RecyclerView familyRecyclerView;

    /**
     * Chart entries in final slice order; the list is recreated on every build, so a rebuild never
     * adds to the old slices.
     */
    private ArrayList<Entry> yValsFamily;

    /**
     * Set by bindData from whether the database portfolio has any rows.
     */
    boolean isDataAvailableInDabase = false;

    String strInvested = "0",strLossGain  ="0",strLossGainPer="0",strDividentCost="0",strDividentEarned="0";

    private boolean checkGainLostMy = false,checkGainLostFamily = false;

    /**
     * Total shown in the chart hole, taken from the fragment arguments; the center text uses this
     * field, not the sum worked out from the slice values.
     */
    private String currentValue;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.piechart_fragment, container, false);

        // The fonts must be loaded before the chart is configured, since initFamilyDataChart and
        // the center-text spans apply them.
        tf_font_proximanovaregular = Typeface.createFromAsset(getActivity().getAssets(), getContext().getResources().getString(R.string.FONT_PROXIMANOVAREGULAR));
        tf_font_titilliumtext25l600 = Typeface.createFromAsset(getActivity().getAssets(), getContext().getResources().getString(R.string.FONT_TITILLIUMTEXT25L600));

        // Falls back to the static default both when there are no arguments and when the key is
        // absent.
        currentValue = getArguments() != null ? getArguments().getString("currentValue", strCurrentValue) : strCurrentValue;

        // init must run first, because it assigns mChartFamily and the other views that
        // initFamilyDataChart uses.
        init(view);
        initFamilyDataChart();

        // bindData may build the chart a second time; that build replaces the data set instead of
        // adding to it.
        bindData();

        return view;
    }

    /**
     * Stores the value in the arguments Bundle, which Android keeps when it recreates the
     * fragment, so onCreateView can read it back.
     */
    public static ChartFragment newInstance(String currentValue) {
        ChartFragment chartFragment = new ChartFragment();
        Bundle args = new Bundle();
        args.putString("currentValue", currentValue);
        chartFragment.setArguments(args);
        return chartFragment;
    }


    private void init(View view) {


        mChartFamily = (PieChart) view.findViewById(R.id.chartFamily);
        // An empty no-data text keeps the chart blank instead of showing a placeholder before data
        // is set.
        mChartFamily.setNoDataText("");

        mTxtMessage = (CustomTextView) view.findViewById(R.id.txtMessageFamily);

        below_text = (TextView) view.findViewById(R.id.below_text);
        folio_image = (ImageView) view.findViewById(R.id.folio_image);

        // Any exception while reading or formatting the sync time is only printed; the label then
        // keeps its layout text.
        try{
            lastSyncDateTime = OFAApplication.getInstance().getLastSyncDateTime_date();
            below_text.setText("Data Loaded as on "+ Utils.getStringFromMilli("dd/MM/yyyy hh:mm a",lastSyncDateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        folio_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tooltip 101 sits above the icon, closes on touches inside or outside it and
                // after 2000 ms, and shows only the time of day of the last sync, while the label
                // below shows both date and time.
                Tooltip.Builder builder = new Tooltip.Builder(101)
                        .anchor(folio_image, Tooltip.Gravity.TOP)
                        .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false), 2000)
                        .activateDelay(1000)
                        .showDelay(600)
                        .text("Data on this page is shown as on "+ Utils.getStringFromMilli("hh:mm a",lastSyncDateTime))
                        .maxWidth(800)
                        .withArrow(true)
                        .withOverlay(true);

                // The tooltip is built fresh on each click and attached to the activity that hosts
                // the fragment at that moment.
                Tooltip.make(getActivity(), builder.build()).show();
            }
        });

    }


    /**
     * Uses the database only to check whether data exists: when it holds at least one portfolio
     * row the chart is rebuilt, but the slices still come from the portfolio held by
     * OFAApplication, not from the object read here.
     */
    private void bindData() {
        // A detached fragment has no activity, so nothing is read then.
        if (getActivity() != null) {

            PortFolioResponse portFolioResponse = DatabaseManager.getInstance(getActivity()).getPortfolioData();
            if (portFolioResponse != null && portFolioResponse.getResponseListObject() != null && portFolioResponse.getResponseListObject().size() > 0){
                isDataAvailableInDabase = true;
                initFamilyDataChart();

            }else{
                isDataAvailableInDabase = false;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Configures the donut and fills it. It builds one slice per family member, adds the client
     * slice, reorders the slices, then sets the data, colours, labels and touch handler. Missing
     * or empty portfolio data leaves the chart with no data.
     */
    private void initFamilyDataChart() {

        mChartFamily.setNoDataText("");

        // With percent values the labels show each slice's share: slices of 300 and 700 read as 30
        // % and 70 %.
        mChartFamily.setUsePercentValues(true);
        mChartFamily.setDescription("");
        // Default offsets, which are replaced below when the density string matches one of the
        // four known values.
        mChartFamily.setExtraOffsets(5, 10, 5, 5);

        mChartFamily.setDragDecelerationFrictionCoef(0.95f);

        if (getActivity() != null) {
            mChartFamily.setTextTypeface(tf_font_proximanovaregular);
            mChartFamily.setAmoutTypeface(tf_font_titilliumtext25l600);
        }

        // Side offsets of 40 to 45 leave room for the labels drawn outside the slices. xxhdpi gets
        // a larger hole and ring (65 and 70) than the other densities (60 and 65), and an
        // unmatched density keeps the library defaults.
        if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {


            mChartFamily.setExtraOffsets(45, 0.1f, 45, 0.1f);
            mChartFamily.setHoleRadius(60);
            mChartFamily.setTransparentCircleRadius(65);

        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {


            mChartFamily.setExtraOffsets(43, 0.1f, 43, 0.1f);
            mChartFamily.setHoleRadius(65);
            mChartFamily.setTransparentCircleRadius(70);

        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {


            mChartFamily.setExtraOffsets(45, 0.1f, 45, 0.1f);
            mChartFamily.setHoleRadius(60);
            mChartFamily.setTransparentCircleRadius(65);

        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {


            mChartFamily.setExtraOffsets(40, 0.1f, 40, 0.1f);
            mChartFamily.setHoleRadius(60);
            mChartFamily.setTransparentCircleRadius(65);
        }


        mChartFamily.setDrawHoleEnabled(true);
        mChartFamily.setHoleColor(Color.TRANSPARENT);
        mChartFamily.setTransparentCircleColor(Color.BLACK);
        mChartFamily.setTransparentCircleAlpha(40);

        mChartFamily.setDrawCenterText(true);

        // Rotation is fixed at 0 and disabled, so dragging does not spin the chart.
        mChartFamily.setRotationAngle(0);

        mChartFamily.setRotationEnabled(false);
        mChartFamily.setHighlightPerTapEnabled(true);
        mChartFamily.setDrawCenterText(true);


        // A fresh list on each call, so a rebuild from bindData starts with no slices.
        yValsFamily = new ArrayList<Entry>();

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList <Data> entriesListAscending = new ArrayList<>();
        ArrayList <Data> entriesListDescending = new ArrayList<>();

        // These totals stay zero, so the client figures worked out below equal the record's own
        // values.
        BigDecimal totalCurrent = BigDecimal.valueOf(0);
        BigDecimal totalInvested = BigDecimal.valueOf(0);
        BigDecimal totalLossGain = BigDecimal.valueOf(0);
        BigDecimal totalLossGainPer = BigDecimal.valueOf(0);


        // Continues only when the first response object has at least one family member; otherwise
        // no slice is added and no chart data is set.
        if(OFAApplication.getInstance().getPortFolioResponse() !=null && OFAApplication.getInstance().getPortFolioResponse().getResponseListObject()!=null &&
                OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().size() > 0 &&
                OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData() !=null &&
                OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().size()>0) {

            // Each family member becomes one entry. Its x-index starts at i + 1, which leaves 0
            // for the client slice added later.
            for (int i = 0; i < OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().size(); i++) {

                // Amounts are parsed into BigDecimal; a value that cannot be parsed throws
                // NumberFormatException and stops the whole build.
                BigDecimal currentValue = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentValue());
                BigDecimal investedValue = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getInvestedValue());
                BigDecimal currentCashValue = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentCashValue());
                BigDecimal currentGoldValue = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentGoldValue());
                BigDecimal currentEquityValue = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentEquityValue());
                BigDecimal currentDebtValue = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get( 0).getFamilyMemberPortfolioData().get(i).getCurrentDebtValue());


                BigDecimal lossGainValue = BigDecimal.valueOf(0);

                BigDecimal lossGainPercentage = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getLossGainPercentage());
                // The last name is the display name used in the slice label.
                String contactName = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getLastName();


        /*
                Check current value for zero values
         */

                if (currentValue.floatValue() != 0) {

        /*
                    Used For Click Event Intent
         */
                    ChartClick chartClick = new ChartClick();
                    // Members with a zero current value get no slice; a negative value is not
                    // filtered out here. The ChartClick payload travels with the entry and becomes
                    // the Data extra when that slice is tapped.
                    chartClick.setStrIntent("Family");
                    chartClick.setStrIntentFor("");
                    // Both current-value fields hold the same member value formatted by Utils.
                    chartClick.setStrCurrentValue("" + Utils.convertValueToDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentValue()));
                    chartClick.setStrPieChartCurrentValue("" + Utils.convertValueToDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentValue()));
                    chartClick.setStrInvestedValue(Utils.convertValueToDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getInvestedValue()));

                    // The sign is kept only as a flag: a negative value sets false, and zero or
                    // positive sets true. The stored returns amount is absolute, so -1500 is
                    // stored as 1500 with the flag false.
                    BigDecimal returnsValue = new BigDecimal((OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getLossGain()));
                    if (returnsValue.floatValue() < 0.0f)
                        chartClick.setCheckLostGain(false);
                    else
                        chartClick.setCheckLostGain(true);

                    chartClick.setStrReturnsValue(Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getLossGain()))));

                    // ratio divides the larger of current and invested by the smaller, so 120
                    // current and 100 invested give 1.2; float division by a zero invested value
                    // gives infinity instead of throwing.
                    float ratio = 0.0f;

                    if (currentValue.floatValue() > investedValue.floatValue()) {
                        ratio = (currentValue.floatValue()) / (investedValue.floatValue());
                    } else {
                        ratio = (investedValue.floatValue()) / (currentValue.floatValue());
                    }

                    // The percentage field holds the member's XIRR rounded to two decimals, not
                    // the member's loss-gain percentage.
                    chartClick.setStrReturnsPercentageValue(Utils.getTwoDecimalValue(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getTotalfamilyXIRR().floatValue()));

                    chartClick.setPartId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getPartyId());
                    chartClick.setContactId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getContactId());
                    chartClick.setContactName(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getLastName());

                    String strValueForName = "";
                    String strCurrencyValue = Utils.convertValueToDecimalPortfolio("" + currentValue);

                    // The label is the name, a hyphen, then the formatted amount; it is drawn
                    // outside the slice as the x value.
                    strValueForName = contactName + "-" + strCurrencyValue;
                    // The ascending and descending lists get separate Data and Entry objects, so
                    // changing an x-index in one list does not affect the other.
                    entriesListAscending.add(new Data(currentValue.floatValue(), new Entry(currentValue.floatValue(), i + 1, chartClick), strValueForName));

                    //Adding data in an ArrayList for sorting desceding
                    entriesListDescending.add(new Data(currentValue.floatValue(), new Entry(currentValue.floatValue(), i + 1, chartClick), strValueForName));

                }
            }

            // The client slice is added only when at least one member has a nonzero value, so a
            // family whose members are all zero shows no chart.
            if (entriesListAscending.size() > 0) {

                // The client slice value is the sum of cash, gold, equity and debt on the first
                // response object, for example 100 + 50 + 300 + 550 = 1000; its getCurrentValue
                // only fills the payload strings.
                BigDecimal cashAmount = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentCashValue());
                BigDecimal goldAmount = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentGoldValue());
                BigDecimal equityAmount = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentEquityValue());
                BigDecimal debtAmount = new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentDebtValue());
                BigDecimal cumulativeAmount = cashAmount.add(goldAmount.add((equityAmount).add(debtAmount)));

                // This local shadows the currentValue field; the center text below reads the field
                // through this.
                BigDecimal currentValue = totalCurrent.add(cumulativeAmount);
                BigDecimal investedValue = totalInvested.add(new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getInvestedValue()));
                BigDecimal lossGain = totalLossGain.add(new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getLossGain()));
                BigDecimal lossGainPer = totalLossGainPer.add(new BigDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getLossGainPercentage()));

                ChartClick chartClick = new ChartClick();
                chartClick.setStrIntent("Family");
                chartClick.setStrIntentFor("");
                chartClick.setPartId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getPartyId());
                chartClick.setContactId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getContactId());
                chartClick.setStrCurrentValue(Utils.convertValueToDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentValue()));
                chartClick.setStrPieChartCurrentValue(Utils.convertValueToDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentValue()));

                chartClick.setStrInvestedValue(Utils.convertValueToDecimal(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getInvestedValue()));
                chartClick.setStrReturnsValue(Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble("" + OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getLossGain()))));

                // The client payload uses the client XIRR, where member payloads use the family
                // XIRR.
                chartClick.setStrReturnsPercentageValue(Utils.getTwoDecimalValue(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getTotalClientXIRR().floatValue()));

                chartClick.setContactName(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getLastName());

                BigDecimal returnsValue = new BigDecimal((OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getLossGain()));
                if (returnsValue.floatValue() < 0.0f)
                    chartClick.setCheckLostGain(false);
                else
                    chartClick.setCheckLostGain(true);

                 /*
                Check for ZeroValue
                 */
                if(currentValue.floatValue() > 0.0f) {
                    // The client slice keeps x-index 0 until the reordering. A zero or negative
                    // sum adds nothing, so the pie may hold members only.
                    entriesListAscending.add(new Data(currentValue.floatValue(), new Entry(currentValue.floatValue(), 0, chartClick), OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getLastName() + "-" + Utils.convertValueToDecimalPortfolio("" + currentValue)));
                    entriesListDescending.add(new Data(currentValue.floatValue(), new Entry(currentValue.floatValue(), 0, chartClick), OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getLastName() + "-" + Utils.convertValueToDecimalPortfolio("" + currentValue)));
                }

                /**
                 * Sort the Data in Ascending order
                 */
                Collections.sort(entriesListAscending);

                /**
                 * Sort data in Descending order
                 */
                Collections.sort(entriesListDescending, Collections.<Data>reverseOrder());



                // Alternate between the smallest and largest remaining entries
                ArrayList<Data> entriesPieList = new ArrayList<Data>();
                // Reorders the ascending list into smallest, largest, next smallest, next largest
                // and so on, so small slices sit between large ones. Five sorted values a1 to a5
                // come out as a1, a5, a2, a4, a3, as x and y move toward each other. The
                // even-length and odd-length branches take the same steps.
                boolean takeFromStart = true;
                // With a single entry, the first pick moves x to 1 while y stays 0, so the break
                // fires at once.
                for(int i = 0,x=0,y = entriesListAscending.size()-1,iteratLength = entriesListAscending.size();i<entriesListAscending .size();i++){
                    Log.d("value of i",""+i);
                    Data data = null;
                    if(iteratLength % 2 == 0)
                    {
                        if(takeFromStart)
                        {
                            data =  entriesListAscending.get(x);
                            // Each picked entry gets x-index i, so the indices run from 0 to n-1
                            // in pie order and line up with the xVals built below.
                            data.getEntry().setXIndex(i);
                            entriesPieList.add(data);
                            System.out.println("value of x"+x);
                            x = x + 1;
                            takeFromStart = false;
                        }else{
                            data = entriesListAscending.get(y);
                            data.getEntry().setXIndex(i);
                            entriesPieList.add(data);
                            System.out.println("value of y"+y);
                            y = y -1;
                            takeFromStart = true;
                        }
                        // x equal to y + 1 means every entry has been taken exactly once.
                        if(x== y + 1){
                            break;
                        }
                    }
                    else
                    {
                        if(takeFromStart)
                        {
                            data =  entriesListAscending.get(x);
                            data.getEntry().setXIndex(i);
                            entriesPieList.add(data);
                            System.out.println("value of x"+x);
                            x = x + 1;
                            takeFromStart = false;
                        }else{
                            data = entriesListAscending.get(y);
                            data.getEntry().setXIndex(i);
                            entriesPieList.add(data);
                            System.out.println("value of y"+y);
                            y = y -1;
                            takeFromStart = true;
                        }


                        if(x== y + 1){
                            break;
                        }
                    }
                }

                // Entries and labels are added in the same order, which PieData relies on to pair
                // each slice with its label.
                for (Data data: entriesPieList) {
                    yValsFamily.add(data.getEntry());
                    xVals.add(data.getStrValue());
                }




                // Set only when slices were built; the value comes from the fragment argument, not
                // from the totals above.
                SpannableString s = generateCenterSpannableTextMyDataChart("\u20b9" + Utils.convertValueToDecimalPortfolio(this.currentValue));
                mChartFamily.setCenterText(s);
            }

            if (yValsFamily.size() > 0) {
                //Create New Chart if size of entry is greater than 0


                PieDataSet dataSet = new PieDataSet(yValsFamily, "Current Value");

                // A slice space of zero draws the slices with no gaps between them.
                dataSet.setSliceSpace(0f);
                dataSet.setSelectionShift(5f);

                mChartFamily.setCenterTextColor(Color.BLUE);

                ArrayList<Integer> colors = new ArrayList<Integer>();

                // Colours go to the slices in order and start over from the first colour once
                // there are more slices than colours.
                for (int c : ColorTemplate.VORDIPLOM_COLORS_FAMILY)
                    colors.add(c);

                dataSet.setColors(colors);

                dataSet.setSelectionShift(20);

                // Value lines start at 80% of the slice radius; with the second part set to length
                // 0 below, only the first leg is drawn.
                dataSet.setValueLinePart1OffsetPercentage(80.f);

        /*
        set the slice length of the value line from the pie chart
         */
                if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {
                    // The first leg is longer on xxxhdpi; an unmatched density keeps the library
                    // default length.
                    dataSet.setValueLinePart1Length(1.2f);
                }
                else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
                    dataSet.setValueLinePart1Length(1.0f);
                }
                else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
                    dataSet.setValueLinePart1Length(1.0f);
                }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
                    dataSet.setValueLinePart1Length(1.0f);
                }
                dataSet.setValueLinePart2Length(0.f);

                // Both the name labels and the percentages are drawn outside the slices, joined to
                // them by value lines.
                dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                // This last call leaves the selection shift at 5, overriding the 20 and 5 set
                // earlier in this block.
                dataSet.setSelectionShift(5f);

                // xVals holds the slice labels, and the data set holds the entries in the same
                // order.
                PieData data = new PieData(xVals, dataSet);
                data.setValueFormatter(new PercentFormatter());

                data.setValueTextSize(8f);
                data.setValueTextColor(getContext().getResources().getColor(R.color.white));

                 /*
        set the Pie Chart Data to the Pie Chart
         */
                mChartFamily.setData(data);

                /*
        Calls to refresh the Pie Chart
         */
                mChartFamily.highlightValues(null);
                // Highlights are cleared first so none carries over from an earlier data set;
                // invalidate then redraws with the new data.
                mChartFamily.invalidate();

                /*
        set the Click action to True
         */
                mChartFamily.setTouchEnabled(true);

                // The legend is disabled, so its position and wrap settings only matter if it is
                // enabled again.
                Legend l = mChartFamily.getLegend();
                l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
                l.setEnabled(false);
                l.setWordWrapEnabled(true);

                /*
        Set onclick on Family pie chart Segment
         */

                if (!mChartFamily.isEmpty()) {
                    // Replaces the chart's own touch handling. On ACTION_DOWN it looks for a slice
                    // rectangle, in the map from PieChart.getRetanglesFamily, that contains the
                    // touch point, and opens AssetsListActivity for that entry. The listener
                    // returns true for every event, so the chart's onTouchEvent never runs and
                    // taps do not highlight slices.
                    mChartFamily.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int x = (int) event.getX();
                            int y = (int) event.getY();

                            switch(event.getAction()){
                                case MotionEvent.ACTION_DOWN:
                                    // A touch that falls inside no rectangle does nothing.
                                    Map<Entry,Rect> pieSegmentsRectangle =  PieChart.getRetanglesFamily();
                                    Set mapSet =  pieSegmentsRectangle.entrySet();

                                    for(Object objectEntry :  mapSet){
                                        Map.Entry entry = (Map.Entry) objectEntry;
                                        Rect rectangle = (Rect)entry.getValue();

                                        if(rectangle.contains(x,y)){
                                            System.out.println("Touching down!");

                                            // The ChartClick set when the entry was built comes
                                            // back through getData; putExtra accepts it only
                                            // because it is Serializable or Parcelable.
                                            Entry data = (Entry) entry.getKey();
                                            ChartClick datapoint = (ChartClick) data.getData();

                                            Intent intent = new Intent(getActivity() , AssetsListActivity.class);
                                            intent.putExtra("IntentFor","Family");
                                            intent.putExtra("Data",datapoint);
                                            startActivity(intent);
                                            // Custom enter and exit animations replace the default
                                            // transition; this call has to come right after
                                            // startActivity.
                                            getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                                            // Stops at the first matching rectangle, so one tap
                                            // opens one screen.
                                            break;
                                        }
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    System.out.println("Touching up!");
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    System.out.println("Sliding your finger around on the screen.");
                                    break;
                            }


                            return true;
                        }
                    });
                    // The chart has data, so the no-data message is hidden; otherwise the message
                    // is shown and the chart stays blank.
                    mTxtMessage.setVisibility(View.GONE);
                }else {
                    mTxtMessage.setVisibility(View.VISIBLE);
                    mChartFamily.setNoDataText("");
                }
            }

        }
    }


    /**
     * Builds three lines for the hole: "As On" with today's date as dd/MM/yy, the given value, and
     * "Current Value". Each line gets its own font, scale and colour, chosen by density.
     */
    private SpannableString generateCenterSpannableTextMyDataChart(String value) {

        // The date is the device's date when the text is built, not the sync time shown under the
        // chart.
        String strValue = "As On "+new SimpleDateFormat("dd/MM/yy").format(new Date());

        String strCurrentVlue = "\n"+value;
        SpannableString spannableCurrentValue = new SpannableString (strCurrentVlue);
        spannableCurrentValue.setSpan(new CustomTypefaceSpan("", tf_font_titilliumtext25l600), 0, strCurrentVlue.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        // Indices 0 to 2 cover the newline and the first character of value, which is the currency
        // sign passed in from initFamilyDataChart. value must be non-empty, or this span would run
        // past the end and throw. Index 1 also gets the density scale below, and RelativeSizeSpans
        // multiply, so on xxhdpi the sign is 0.6 × 1.8 = 1.08 times the base size, against 1.8 for
        // the digits.
        spannableCurrentValue.setSpan(new RelativeSizeSpan(0.6f), 0, 2, 0); // set size
        spannableCurrentValue.setSpan(new ForegroundColorSpan(ColorTemplate.getCenterText()), 0, 1, 0);// set color

        // An unmatched density adds no scale, which leaves the digits at base size.
        if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {
            spannableCurrentValue.setSpan(new RelativeSizeSpan(1.6f), 1, strCurrentVlue.length(), 0); // set size
        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
            spannableCurrentValue.setSpan(new RelativeSizeSpan(1.8f), 1, strCurrentVlue.length(), 0); // set size
        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
            spannableCurrentValue.setSpan(new RelativeSizeSpan(1.8f), 1, strCurrentVlue.length(), 0); // set size
        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
            spannableCurrentValue.setSpan(new RelativeSizeSpan(1.5f), 1, strCurrentVlue.length(), 0); // set size
        }

        // This colour covers the whole value line, including the range of the earlier 0 to 1
        // colour span, with the same colour.
        spannableCurrentValue.setSpan(new ForegroundColorSpan(ColorTemplate.getCenterText()), 0, strCurrentVlue.length(), 0);// set color


        String strCurrentValueText = "\nCurrent Value";

        SpannableString s2 = new SpannableString (strCurrentValueText);
        s2.setSpan(new CustomTypefaceSpan("", tf_font_proximanovaregular), 0, strCurrentValueText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Every matched density gives 0.7, and an unmatched density gives no scale.
        if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {
            s2.setSpan(new RelativeSizeSpan(0.7f), 0, strCurrentValueText.length(), 0); // set size
        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
            s2.setSpan(new RelativeSizeSpan(0.7f), 0, strCurrentValueText.length(), 0); // set size
        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
            s2.setSpan(new RelativeSizeSpan(0.7f), 0, strCurrentValueText.length(), 0); // set size
        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
            s2.setSpan(new RelativeSizeSpan(0.7f), 0, strCurrentValueText.length(), 0); // set size
        }

        s2.setSpan(new ForegroundColorSpan(ColorTemplate.getCurrentValue()), 0, strCurrentValueText.length(), 0);// set color

        SpannableString s1 = new SpannableString (strValue);
        s1.setSpan(new CustomTypefaceSpan("", tf_font_proximanovaregular), 0, strValue.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {
            s1.setSpan(new RelativeSizeSpan(1.0f), 0, strValue.length(), 0); // set size
        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
            s1.setSpan(new RelativeSizeSpan(0.7f), 0, strValue.length(), 0); // set size
        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
            s1.setSpan(new RelativeSizeSpan(0.9f), 0, strValue.length(), 0); // set size
        }else if(Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
            s1.setSpan(new RelativeSizeSpan(0.8f), 0, strValue.length(), 0); // set size
        }


        s1.setSpan(new ForegroundColorSpan(ColorTemplate.getCurrentValue()), 0, strValue.length(), 0);// set color

        // TextUtils.concat keeps the spans of each part, and so does the SpannableString copy,
        // giving the date, the value and the label in that order.
        SpannableString s = new SpannableString(TextUtils.concat(s1, spannableCurrentValue, s2));
        return s;
    }

    /**
     * Span that draws and measures text with a given Typeface instead of a font family name; the
     * family passed to the superclass is not read by these overrides.
     */
    public class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Applying the font in both the draw and measure states keeps the measured widths
            // consistent with what is drawn.
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        /**
         * Keeps any style that the old paint font had but the new face lacks by faking it. An old
         * BOLD_ITALIC (3) over a NORMAL face gives fake = 3 & ~0 = 3, so both fake bold and a
         * -0.25 skew are set. A null old typeface counts as style 0, so nothing is faked.
         */
        private void applyCustomTypeFace(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            // The face is set after the fake flags, so the font and the flags all take effect
            // together.
            paint.setTypeface(tf);
        }
    }
}
