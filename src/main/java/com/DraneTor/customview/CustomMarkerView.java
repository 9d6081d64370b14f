/*
 * Chart marker that fills a layout's text views with the values at the tapped point, choosing what
 * to show from a calculator name string. Each constructor stores the data lists and labels that
 * one group of calculators needs and binds the view fields. refreshContent uses the highlight's x
 * value as an index into those lists and writes formatted amounts. getOffset and
 * getOffsetForDrawingAtPoint place the marker centred above the point and pull it back inside the
 * chart. The constructor used has to match the calculator name, since each branch reads only
 * certain lists and views.
 */
package com.DraneTor.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.DraneTor.R;
import com.github.mikephilNew.chartingNew.charts.BarChart;
import com.github.mikephilNew.chartingNew.charts.Chart;
import com.github.mikephilNew.chartingNew.charts.LineChart;
import com.github.mikephilNew.chartingNew.components.IMarker;
import com.github.mikephilNew.chartingNew.components.MarkerView;
import com.github.mikephilNew.chartingNew.data.BarEntry;
import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.data.PieEntry;
import com.github.mikephilNew.chartingNew.highlight.Highlight;
import com.github.mikephilNew.chartingNew.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CustomMarkerView extends MarkerView implements IMarker {
    /**
     * Base offset, created on the first getOffset call and reused after that;
     * getOffsetForDrawingAtPoint works on a copy of it.
     */
    private MPPointF mOffset;
    /**
     * The ids behind sipInvestedTV differ between constructors; schemeTxt is bound only by
     * constructors that leave secondTxt and thirdTxt unbound, and the reverse.
     */
    private TextView futureValueTV, earningsTV, sipInvestedTV, yearTV,fvTxt,schemeTxt,secondTxt,thirdTxt;
    /**
     * Stacked bar entries by x index; each entry's y values are read as an array of stack slots.
     */
    ArrayList<BarEntry> barEntries = new ArrayList<>();
    ArrayList<PieEntry> pieEntries = new ArrayList<>();
    ArrayList<Entry> lineEntries = new ArrayList<>();

    ArrayList<BarEntry>  barEntries2 = new ArrayList<>();
    /**
     * entries and entries2 are two line series read at the same index as barEntries; which text
     * view each one feeds depends on the calculator branch.
     */
    ArrayList<Entry>  entries = new ArrayList<>();
    ArrayList<Entry>  entries2 = new ArrayList<>();
    Boolean stackBar = false, withline= false;
    String calculatorName;
    /**
     * Prefix placed before the x-axis label on the year line; it stays empty unless a constructor
     * sets it.
     */
    String month ="";
    Chart chart;
    ArrayList<String> xAxesValue;
    String futureValue;
    /**
     * principalAmount and interestPay are parsed with Float.parseFloat in the emi branch, so they
     * must hold numbers or a NumberFormatException is thrown.
     */
    String principalAmount,interestPay,data="";
    /**
     * Per-index labels placed before the x-axis value on the sip year line.
     */
    ArrayList<String> xMonthMarker;
    /**
     * Untyped x label list for the line chart constructor, printed by string concatenation.
     */
    ArrayList lineXValues;

    /**
     * Bar-chart constructor that registers the chart for bounds clamping and binds schemeTxt for
     * the invested label.
     */
    public CustomMarkerView (Context context, int layoutResource, ArrayList<BarEntry> barEntries, Boolean stackBar,
                             String calculatorName, Boolean withLine, Chart chart){
        super(context, layoutResource);
        this.chart = chart;
        this.barEntries = barEntries;
        this.stackBar = stackBar;
        this.calculatorName = calculatorName;
        this.withline = withLine;
        this.xAxesValue = xAxesValue;
        setChartView(chart);

        futureValueTV = findViewById(R.id.futureValue);
        earningsTV = findViewById(R.id.earningsValue);
        sipInvestedTV = findViewById(R.id.sipInvested);
        fvTxt = findViewById(R.id.fv);
        yearTV = (TextView)  findViewById(R.id.year);
        schemeTxt = (TextView) findViewById(R.id.sip);


    }

    /**
     * Pie-chart constructor for the emi branch. It keeps the principal and interest strings and
     * binds secondTxt and thirdTxt, but it does not call setChartView, so the right and bottom
     * clamps apply only if getChartView returns a chart.
     */
    public CustomMarkerView (Context context, int layoutResource, ArrayList<PieEntry> pieEntries, Boolean stackBar,
                             String calculatorName, String pricipalAmount, String interestPay) {
        super(context, layoutResource);
        this.pieEntries = pieEntries;
        this.stackBar = stackBar;
        this.calculatorName = calculatorName;
        this.principalAmount = pricipalAmount;
        this.interestPay = interestPay;

        fvTxt = findViewById(R.id.fv);
        futureValueTV = findViewById(R.id.futureValue);
        earningsTV = findViewById(R.id.earningsValue);
        sipInvestedTV = findViewById(R.id.sip);
        fvTxt = findViewById(R.id.fv);
        yearTV = (TextView)  findViewById(R.id.year);
        secondTxt = (TextView)  findViewById(R.id.earning);
        thirdTxt = (TextView)  findViewById(R.id.sipInvested);
    }

    /**
     * Adds a fixed month string that prefixes the year line in the lumpsum and planner branches.
     */
    public CustomMarkerView (Context context, int layoutResource, ArrayList<BarEntry> barEntries,  ArrayList<String> xAxesValue, Boolean stackBar,
                             String calculatorName, Boolean withLine, String month , Chart chart){
        super(context, layoutResource);
        this.chart = chart;
        this.barEntries = barEntries;
        this.stackBar = stackBar;
        this.calculatorName = calculatorName;
        this.withline = withLine;
        this.xAxesValue = xAxesValue;
        this.month = month;
        setChartView(chart);

        futureValueTV = findViewById(R.id.futureValue);
        earningsTV = findViewById(R.id.earningsValue);
        sipInvestedTV = findViewById(R.id.sipInvested);
        fvTxt = findViewById(R.id.fv);
        yearTV = (TextView)  findViewById(R.id.year);
        schemeTxt = (TextView) findViewById(R.id.sip);


    }

    /**
     * Adds the entries line series and xMonthMarker, which the sip branch uses for the future
     * value and for the month prefix at each index.
     */
    public CustomMarkerView (Context context, int layoutResource, ArrayList<BarEntry> barEntries,ArrayList<Entry> entries,  ArrayList<String> xAxesValue, Boolean stackBar,
                             String calculatorName, Boolean withLine, ArrayList<String> xArrayValue, Chart chart){
        super(context, layoutResource);
        this.chart = chart;
        this.barEntries = barEntries;
        this.stackBar = stackBar;
        this.calculatorName = calculatorName;
        this.entries = entries;
        this.withline = withLine;
        this.xAxesValue = xAxesValue;
        this.xMonthMarker = xArrayValue;
        setChartView(chart);

        futureValueTV = findViewById(R.id.futureValue);
        earningsTV = findViewById(R.id.earningsValue);
        sipInvestedTV = findViewById(R.id.sipInvested);
        yearTV = (TextView)  findViewById(R.id.year);
        fvTxt = findViewById(R.id.fv);
        schemeTxt = (TextView) findViewById(R.id.sip);


    }

    /**
     * Planner constructor: entries and entries2 feed the two planning values, month prefixes the
     * year line, and secondTxt and thirdTxt are bound for the planner labels.
     */
    public CustomMarkerView (Context context, int layoutResource, ArrayList<BarEntry> barEntries,ArrayList<Entry> entries,ArrayList<Entry> entries2,  ArrayList<String> xAxesValue, Boolean stackBar,
                             String calculatorName, Boolean withLine,String month, Chart chart ){
        super(context, layoutResource);
        this.chart = chart;
        this.barEntries = barEntries;
        this.stackBar = stackBar;
        this.calculatorName = calculatorName;
        this.entries = entries;
        this.entries2 = entries2;
        this.withline = withLine;
        this.xAxesValue = xAxesValue;
        this.month = month;
        setChartView(chart);

        futureValueTV = findViewById(R.id.futureValue);
        earningsTV = findViewById(R.id.earningsValue);
        sipInvestedTV = findViewById(R.id.sipInvested);
        yearTV = (TextView)  findViewById(R.id.year);
        fvTxt = findViewById(R.id.fv);
        secondTxt = (TextView)  findViewById(R.id.earning);
        thirdTxt = (TextView)  findViewById(R.id.sip);


    }


    /**
     * Meant for the calculator name schemeDetails: the bar y values and the x labels feed the
     * returns line and the year line.
     */
    public CustomMarkerView (BarChart chart,Context context, int layoutResource, ArrayList<BarEntry> barEntries, ArrayList<String> xAxesValue,
                             String calculatorName){
        super(context, layoutResource);
        setChartView(chart);
        this.barEntries = barEntries;
        this.calculatorName = calculatorName;
        this.xAxesValue = xAxesValue;
        yearTV = (TextView) findViewById(R.id.year);
        futureValueTV = findViewById(R.id.futureValue);
        earningsTV = findViewById(R.id.earningsValue);
        sipInvestedTV = findViewById(R.id.sip);
        fvTxt = findViewById(R.id.fv);
        secondTxt = (TextView)  findViewById(R.id.earning);
        thirdTxt = (TextView)  findViewById(R.id.sipInvested);

    }

    /**
     * Meant for schemeLineChart: the line entries give the NAV and lineXValues gives the label at
     * each index.
     */
    public CustomMarkerView (LineChart chart, Context context, int layoutResource, ArrayList<Entry> lineEntries, ArrayList<String> xAxesValue,
                             String calculatorName){
        super(context, layoutResource);
        setChartView(chart);
        this.lineEntries = lineEntries;
        this.calculatorName = calculatorName;
        this.lineXValues = xAxesValue;
        yearTV = (TextView) findViewById(R.id.year);
        futureValueTV = findViewById(R.id.futureValue);
        earningsTV = findViewById(R.id.earningsValue);
        sipInvestedTV = findViewById(R.id.sip);
        fvTxt = findViewById(R.id.fv);
        secondTxt = (TextView)  findViewById(R.id.earning);
        thirdTxt = (TextView)  findViewById(R.id.sipInvested);

    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The highlighted x value, truncated to int, indexes every list below, so the entry for x
        // = i has to sit at list position i. For example, x 3.0 reads position 3, and an x past
        // the list size throws IndexOutOfBoundsException.
        int xAxis = (int) highlight.getX();
        int stackIndex = highlight.getStackIndex();

        // Stays empty for emi, which never reads it.
        float[] yArray = {};



        // Names are compared ignoring case, so SIP and sip take the same branch; calculatorName
        // must not be null. A name that matches no branch leaves the views unchanged before the
        // base refresh.
        if (calculatorName.equalsIgnoreCase("sip") || calculatorName.equalsIgnoreCase("lumpsum")) {
            yArray =  barEntries.get(xAxis).getYVals();

            // With a line series, the future value comes from that line at the same index.
            // Otherwise it is the sum of the stack: for example, slots {100000, 45000} show
            // 145,000.
            if (withline) {
                futureValue = String.valueOf(entries.get(xAxis).getY());
                // DecimalFormat applies only the last grouping size of the pattern and shows no
                // decimals, so 1234567.4 prints as 1,234,567.
                futureValueTV.setText(new DecimalFormat("##,##,##0").format(Float.parseFloat(futureValue)));

            }
            else{
                float mTemp = 0;
                for(float data : yArray)
                {
                    mTemp += data;
                }
                futureValueTV.setText(String.valueOf(new DecimalFormat("##,##,##0").format(mTemp)));

            }



            // Year line: sip prefixes the label with the xMonthMarker entry at the same index, and
            // lumpsum prefixes it with the fixed month. Without a label list the line is hidden.
            if (xAxesValue != null){
                String value = xAxesValue.get(xAxis);
                if (calculatorName.equalsIgnoreCase("sip")) {
                    yearTV.setText(xMonthMarker.get(xAxis)+" "+value);
                }
                else{
                    yearTV.setText(month+" "+value);
                }
            }
            else
                yearTV.setVisibility(GONE);

            // Stack slot 1 is shown as earnings and slot 0 as the invested amount, so each bar
            // needs at least two stack values.
            float i = yArray[1];
            float j = new Float(i).floatValue();
            float k = j;
            earningsTV.setText(new DecimalFormat("##,##,##0").format(k));

            // Requires a constructor that bound schemeTxt.
            if(calculatorName.equalsIgnoreCase("lumpsum")){
                schemeTxt.setText("Invested: ");
            }
            else if(calculatorName.equalsIgnoreCase("sip")){
                schemeTxt.setText("SIP Invested: ");
            }


            float i1 = yArray[0];
            sipInvestedTV.setText(new DecimalFormat("##,##,##0").format(i1));

        }
        else if(calculatorName.equalsIgnoreCase("marriage") || calculatorName.equalsIgnoreCase("education") || calculatorName.equalsIgnoreCase("carplanner") ||
                calculatorName.equalsIgnoreCase("houseplanner") || calculatorName.equalsIgnoreCase("travelplanner") || calculatorName.equalsIgnoreCase("emi")){

            // Only the planners read a bar stack; emi leaves yArray empty and uses the pie strings
            // instead.
            if (!calculatorName.equalsIgnoreCase("emi")) {
                yArray = barEntries.get(xAxis).getYVals();
            }

            // Unlike the sip branch, a missing label list leaves yearTV as it is instead of hiding
            // it.
            if (xAxesValue != null){
                String value = xAxesValue.get(xAxis);
                yearTV.setText(month+" "+value);
            }



            // Planner layout: bar slot 0 is the goal cost, entries gives the lumpsum figure in
            // earningsTV, and entries2 gives the SIP figure in sipInvestedTV, all at the
            // highlighted index.
            if(calculatorName.equalsIgnoreCase("marriage")){
                fvTxt.setText("Marriage Cost: ");
                secondTxt.setText("Planning Through Lumpsum: ");
                thirdTxt.setText("Planning Through SIP: ");


                float i1 = yArray[0];
                futureValueTV.setText(new DecimalFormat("##,##,##0").format(i1));

                float i = entries.get(xAxis).getY();
                float j = new Float(i).floatValue();
                float k = j;

                earningsTV.setText(new DecimalFormat("##,##,##0").format(k));

                float i2 = entries2.get(xAxis).getY();
                float j1 = new Float(i2).floatValue();
                float k1 = j1;
                sipInvestedTV.setText(new DecimalFormat("##,##,##0").format(k1));

            }
            else if(calculatorName.equalsIgnoreCase("education")){
                fvTxt.setText("Education Cost: ");
                secondTxt.setText("Planning Through Lumpsum: ");
                thirdTxt.setText("Planning Through SIP: ");

                // Same values as the other planners, passed through strings and Float.valueOf
                // before formatting.
                String i1 = String.valueOf(yArray[0]);
                String j1 = String.valueOf(entries.get(xAxis).getY());
                String k1 = String.valueOf(entries2.get(xAxis).getY());


                float f1 = Float.valueOf(i1);
                futureValueTV.setText(new DecimalFormat("##,##,##0").format(f1));
                f1 = Float.valueOf(j1);
                earningsTV.setText(new DecimalFormat("##,##,##0").format(f1));

                f1 = Float.valueOf(k1);
                sipInvestedTV.setText(new DecimalFormat("##,##,##0").format(f1));
            }
            else if(calculatorName.equalsIgnoreCase("education")){
                fvTxt.setText("Education Cost: ");
                secondTxt.setText("Planning Through Lumpsum: ");
                thirdTxt.setText("Planning Through SIP: ");


                float i1 = yArray[0];
                futureValueTV.setText(new DecimalFormat("##,##,##0").format(i1));

                float i = entries.get(xAxis).getY();
                float j = new Float(i).floatValue();
                float k = j;

                earningsTV.setText(new DecimalFormat("##,##,##0").format(k));

                float i2 = entries2.get(xAxis).getY();
                float j1 = new Float(i2).floatValue();
                float k1 = j1;
                sipInvestedTV.setText(new DecimalFormat("##,##,##0").format(k1));


            }
            else if(calculatorName.equalsIgnoreCase("carplanner")){
                fvTxt.setText("Car Cost: ");
                secondTxt.setText("Planning Through Lumpsum: ");
                thirdTxt.setText("Planning Through SIP: ");


                float i1 = yArray[0];
                futureValueTV.setText(new DecimalFormat("##,##,##0").format(i1));

                float i = entries.get(xAxis).getY();
                float j = new Float(i).floatValue();
                float k = j;

                earningsTV.setText(new DecimalFormat("##,##,##0").format(k));

                float i2 = entries2.get(xAxis).getY();
                float j1 = new Float(i2).floatValue();
                float k1 = j1;
                sipInvestedTV.setText(new DecimalFormat("##,##,##0").format(k1));


            }
            else if(calculatorName.equalsIgnoreCase("houseplanner")){
                fvTxt.setText("House Cost: ");
                secondTxt.setText("Planning Through Lumpsum: ");
                thirdTxt.setText("Planning Through SIP: ");


                float i1 = yArray[0];
                futureValueTV.setText(new DecimalFormat("##,##,##0").format(i1));

                float i = entries.get(xAxis).getY();
                float j = new Float(i).floatValue();
                float k = j;

                earningsTV.setText(new DecimalFormat("##,##,##0").format(k));

                float i2 = entries2.get(xAxis).getY();
                float j1 = new Float(i2).floatValue();
                float k1 = j1;
                sipInvestedTV.setText(new DecimalFormat("##,##,##0").format(k1));


            }
            else if(calculatorName.equalsIgnoreCase("travelplanner")){
                // Here the entries value goes to sipInvestedTV and the entries2 value goes to
                // earningsTV, the reverse of the other planner branches.
                fvTxt.setText("Travel Cost: ");
                secondTxt.setText("Planning Through Lumpsum: ");
                thirdTxt.setText("Planning Through SIP: ");


                float i1 = yArray[0];
                futureValueTV.setText(new DecimalFormat("##,##,##0").format(i1));

                float i = entries.get(xAxis).getY();
                float j = new Float(i).floatValue();
                float k = j;

                sipInvestedTV.setText(new DecimalFormat("##,##,##0").format(k));

                float i2 = entries2.get(xAxis).getY();
                float j1 = new Float(i2).floatValue();
                float k1 = j1;


                earningsTV.setText(new DecimalFormat("##,##,##0").format(k1));


            }

            else if(calculatorName.equalsIgnoreCase("emi")){

                // The pie marker shows only secondTxt as a title and thirdTxt with the amount and
                // share.
                yearTV.setVisibility(GONE);
                fvTxt.setVisibility(GONE);
                futureValueTV.setVisibility(GONE);
                sipInvestedTV.setVisibility(GONE);

                // Slice 0 is the principal; any other index is shown as interest.
                if(xAxis ==0){

                    secondTxt.setText("Principal");
                    // The cast requires secondTxt to sit inside a RelativeLayout. The centring
                    // rule is never removed, so it stays for later interest slices.
                    RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) secondTxt.getLayoutParams());
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    secondTxt.setLayoutParams(lp);

                    float i2= Float.parseFloat(principalAmount);
                    String value = new DecimalFormat("##,##,##0").format(i2);
                    // For example, principalAmount "500000" with a highlight y of 62.5 shows
                    // "Amount: 500,000" above "62.5%".
                    thirdTxt.setText("Amount: "+value+"\n"+ String.valueOf(highlight.getY()) +"%");
                }
                else{

                    secondTxt.setText("Interest Payable:");

                    float i = Float.parseFloat(interestPay);
                    String value = new DecimalFormat("##,##,##0").format(i);
                    thirdTxt.setText(value+"\n"+ String.valueOf(highlight.getY()) +"%");


                }

            }




        }
        else if(calculatorName.equalsIgnoreCase("schemeDetails")){

            // Shows one value: the bar's y value with a percent sign, plus the bar's x label as
            // the year line.
            thirdTxt.setVisibility(GONE);
            sipInvestedTV.setVisibility(GONE);
            fvTxt.setText("Scheme Returns:");
            futureValueTV.setText(barEntries.get(xAxis).getY() +"%");

            secondTxt.setVisibility(GONE);
            yearTV.setText(""+xAxesValue.get(xAxis));

        }

        else if(calculatorName.equalsIgnoreCase("schemeLineChart")){

            // Only the NAV and its label stay visible; the y value is printed unformatted, for
            // example 23.45.
            secondTxt.setVisibility(GONE);
            thirdTxt.setVisibility(GONE);
            sipInvestedTV.setVisibility(GONE);
            earningsTV.setVisibility(GONE);


            fvTxt.setText("NAV:");
            futureValueTV.setText(""+lineEntries.get(xAxis).getY());

            yearTV.setText(""+lineXValues.get(xAxis));
        }



        // Runs after all text and visibility changes, so the base marker works with the final
        // content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred horizontally and sitting above the point: a 200 by 80 marker gives (-100, -80).
        // Because it is computed only once, a later size change does not update it.
        if (mOffset == null) {
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());

        }

        return mOffset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);

        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

    }

    // Keeps the marker inside the chart bounds
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // Clamps a copy, so the cached base offset stays unchanged for the next point.
        MPPointF offset = getOffset();
        MPPointF mOffset = new MPPointF(offset.x, offset.y);

        Chart chart = getChartView();

        float width = getWidth();
        float height = getHeight();

        // Horizontal clamp. At posX 30 with offset -100 the marker would start at -70, so the
        // offset becomes -30. On a 500-wide chart, posX 480 with width 200 would end at 580, so
        // the offset becomes -180 and the marker spans 300 to 500.
        if (posX + mOffset.x < 0) {
            mOffset.x = -posX;
        } else if (chart != null && posX + width + mOffset.x > chart.getWidth()) {
            mOffset.x = chart.getWidth() - posX - width;
        }

        // The vertical clamp works the same way: at posY 40, an 80-high marker would start at -40,
        // so the offset becomes -40 and the marker starts at the chart top.
        if (posY + mOffset.y < 0) {
            mOffset.y = -posY;
        } else if (chart != null && posY + height + mOffset.y > chart.getHeight()) {
            mOffset.y = chart.getHeight() - posY - height;
        }

        return mOffset;
    }

}
