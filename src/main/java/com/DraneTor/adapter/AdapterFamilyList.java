/*
 * Lists the account holder followed by each family member, each row showing a name, an initial on
 * a randomly coloured circle, the current value and that value's share of the combined total. The
 * constructor flattens the response into ChartClick rows in insertFamilyMemberValue and also sums
 * totalCurrentValue there. Binding reads those rows by position, and a tap opens
 * AssetsListActivity with the tapped row attached. The item count is the member count plus one,
 * which matches the row list that insertFamilyMemberValue builds.
 */
package com.DraneTor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.AssetsListActivity;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.FamilyMemberPortfolioDatum;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.model.response.PortfolioResponseListObject;
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.ChartClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdapterFamilyList extends RecyclerView.Adapter<AdapterFamilyList.ItemHolder> {
    Context mContext;
    PortFolioResponse portFolioResponse;
    List<PortfolioResponseListObject> responseListObject;
    /**
     * Members of the first response object only; its size plus one is the item count.
     */
    List<FamilyMemberPortfolioDatum> familyMemberPortfolioData;
    /**
     * Rows in display order: index 0 is the holder, and indexes 1 to n follow
     * familyMemberPortfolioData.
     */
    List<ChartClick> familyMemberListData;
    /**
     * Starts at 0 and is summed over every row in insertFamilyMemberValue. It is the divisor for
     * each row's percentage.
     */
    float totalCurrentValue;

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView familyBackgroundCircleImageView;
        CustomTextView familyName, familyCurrentValue, familyAllocatedValue, alphaLetterFamilyMember;
        LinearLayout linearLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearlay);
            familyName = (CustomTextView) itemView.findViewById(R.id.familyName);
            familyCurrentValue = (CustomTextView) itemView.findViewById(R.id.familyCurrentValue);
            familyAllocatedValue = (CustomTextView) itemView.findViewById(R.id.familyAllocatedValue);
            alphaLetterFamilyMember = (CustomTextView) itemView.findViewById(R.id.alphaLetterFamilyMember);
        }
    }

    /**
     * Both lists must be assigned before insertFamilyMemberValue runs, because it reads them. An
     * empty response list makes get(0) throw IndexOutOfBoundsException.
     */
    public AdapterFamilyList(Context mContext, PortFolioResponse portFolioResponse) {
        this.portFolioResponse = portFolioResponse;
        responseListObject = this.portFolioResponse.getResponseListObject();
        familyMemberPortfolioData = responseListObject.get(0).getFamilyMemberPortfolioData();
        this.mContext = mContext;
        // Called exactly once here; calling it again would add every value to totalCurrentValue a
        // second time, since it never resets the sum.
        familyMemberListData = insertFamilyMemberValue();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_family_list_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // A new random colour is picked on every bind, so a row's circle changes colour each time
        // it is rebound, for example after scrolling away and back.
        Random rnd = new Random();
        final int circleColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        GradientDrawable gd = new GradientDrawable();

        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(circleColor);
        holder.familyCurrentValue.setText(Utils.convertValueToDecimal("" + familyMemberListData.get(position).getStrCurrentValue()));
        holder.familyName.setText(familyMemberListData.get(position).getContactName());
        // Shows the uppercased first character of the trimmed full name, so "anna smith" shows
        // "A". If both name parts are empty, the trimmed name is empty and charAt(0) throws.
        holder.alphaLetterFamilyMember.setText((familyMemberListData.get(position).getContactName().trim().charAt(0) + "").toUpperCase());
        holder.alphaLetterFamilyMember.setBackground(gd);
        // Computes the row's share as current value over the total times 100: 250 of 1000 gives
        // 25, then formatted by Utils.getTwoDecimalValue with a percent sign. A total of 0
        // short-circuits to 0 and avoids dividing by zero.
        holder.familyAllocatedValue.setText(Utils.getTwoDecimalValue(totalCurrentValue == 0 ? 0f : Float.valueOf(familyMemberListData.get(position).getStrCurrentValue()) / totalCurrentValue * 100) + "%");

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (mContext != null) {

                    Intent intentToDashboard = new Intent(mContext, AssetsListActivity.class);
                    // The position captured at bind time picks the row, and its ChartClick travels
                    // under the key "Data".
                    intentToDashboard.putExtra("Data", familyMemberListData.get(position));
                    ((Activity) mContext).overridePendingTransition(R.anim.to_middle, R.anim.from_middle);
                    // mContext is cast to Activity around this call, so this adapter requires an
                    // Activity context, or the cast throws ClassCastException. The transition set
                    // right after startActivity is the one the platform applies to this launch.
                    mContext.startActivity(intentToDashboard);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return familyMemberPortfolioData.size() + 1;
    }

    /**
     * Builds one row from the holder's totals and then one row per family member, copying ids,
     * name, values and returns. Each row is marked as a loss when its loss/gain parses below zero,
     * and as a gain for zero or above. Each value it adds to totalCurrentValue must parse as a
     * number, or the call throws NumberFormatException.
     */
    public List<ChartClick> insertFamilyMemberValue() {
        List<ChartClick> tempArrayList = new ArrayList<>();
        ChartClick chartClick = new ChartClick();
        BigDecimal bd = new BigDecimal(responseListObject.get(0).getLossGain());
        // Accumulates with += from the field's default of 0, and the member loop below adds to the
        // same sum.
        totalCurrentValue += Float.parseFloat(responseListObject.get(0).getCurrentValue());
        if (bd.floatValue() < 0.0) {
            chartClick.setCheckLostGain(false);
        } else {
            chartClick.setCheckLostGain(true);
        }

        chartClick.setContactId(responseListObject.get(0).getContactId());
        chartClick.setPartId(responseListObject.get(0).getPartyId());
        chartClick.setContactName(responseListObject.get(0).getFirstName() + " " + responseListObject.get(0).getLastName());
        chartClick.setStrCurrentValue(responseListObject.get(0).getCurrentValue());
        chartClick.setStrIntent("Family");
        chartClick.setStrIntentFor("");
        chartClick.setStrInvestedValue(responseListObject.get(0).getInvestedValue());
        chartClick.setStrPieChartCurrentValue(responseListObject.get(0).getCurrentValue());
        // The holder's return rate comes from getTotalClientXIRR, while member rows use
        // getTotalfamilyXIRR instead.
        chartClick.setStrReturnsPercentageValue(Utils.getTwoDecimalValue(responseListObject.get(0).getTotalClientXIRR().floatValue()));
        chartClick.setStrReturnsValue(responseListObject.get(0).getLossGain());
        tempArrayList.add(chartClick);
        for (int i = 0; i < familyMemberPortfolioData.size(); i++) {
            ChartClick chartClick2 = new ChartClick();
            BigDecimal bd2 = new BigDecimal(familyMemberPortfolioData.get(i).getLossGain());
            totalCurrentValue += Float.parseFloat(familyMemberPortfolioData.get(i).getCurrentValue());
            if (bd2.floatValue() < 0.0) {
                chartClick2.setCheckLostGain(false);
            } else {
                chartClick2.setCheckLostGain(true);
            }
            chartClick2.setContactId(familyMemberPortfolioData.get(i).getContactId());
            chartClick2.setPartId(familyMemberPortfolioData.get(i).getPartyId());
            chartClick2.setContactName(familyMemberPortfolioData.get(i).getFirstName() + " " + familyMemberPortfolioData.get(i).getLastName());
            chartClick2.setStrCurrentValue(familyMemberPortfolioData.get(i).getCurrentValue());
            chartClick2.setStrIntent("Family");
            chartClick2.setStrIntentFor("");
            chartClick2.setStrInvestedValue(familyMemberPortfolioData.get(i).getInvestedValue());
            chartClick2.setStrPieChartCurrentValue(familyMemberPortfolioData.get(i).getCurrentValue());
            chartClick2.setStrReturnsPercentageValue(Utils.getTwoDecimalValue(familyMemberPortfolioData.get(i).getTotalfamilyXIRR().floatValue()));
            chartClick2.setStrReturnsValue(familyMemberPortfolioData.get(i).getLossGain());
            tempArrayList.add(chartClick2);
        }
        return tempArrayList;
    }
}
