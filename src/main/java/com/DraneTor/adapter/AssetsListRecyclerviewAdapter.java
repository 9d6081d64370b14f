/*
 * Shows one row per asset holding in a swipeable RecyclerView hosted by AssetsListActivity, and
 * lets that activity re-sort or text-filter the rows. Rows come from the static assetsList, which
 * the constructor points at the caller's list, while assetsListAll keeps a separate full copy that
 * filter reads from. sorting and sortingNew reorder assetsList in place by XIRR return, and filter
 * rebuilds it from assetsListAll. A tap on a row opens AssetDetailActivity for that asset. The
 * host must be an AssetsListActivity, because several methods cast mContext to it to reach
 * tvEmptyView and mRecyclerView.
 */
package com.DraneTor.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.AssetDetailActivity;
import com.DraneTor.activity.AssetsListActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.util.Utils;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**************************************************************************************************
 * <h1>AssetsListRecyclerviewAdapter</h1>
 * <p>This class is the adapter class which is use to display the  item for Assets list
 *
 */
public class AssetsListRecyclerviewAdapter extends RecyclerSwipeAdapter<AssetsListRecyclerviewAdapter.SimpleViewHolder> {

    public Activity mContext;
    /**
     * Static, so every instance of this adapter shares one displayed list; the constructor
     * replaces it, and sorting, sortingNew and filter change it in place.
     */
    public static List<AssetsListResponse.ResponseListObjectBean> assetsList = new ArrayList<>();
    /**
     * Static full copy taken in the constructor; filter reads it and never changes it, so it is
     * what an empty query restores.
     */
    public static ArrayList<AssetsListResponse.ResponseListObjectBean> assetsListAll;
    int contactId;
    int partyId;
    Double curValue;
    Double gainLossValue;
    int investValue;

    /**
     * Clears whatever list the static field held before, then makes the field refer to the
     * caller's own list, so later sorts and filters change the caller's list. assetsListAll gets a
     * fresh copy at this moment, which later edits to the caller's list do not reach.
     */
    public AssetsListRecyclerviewAdapter(Activity mContext, List<AssetsListResponse.ResponseListObjectBean> assetsList, int contactId,int partyId) {
        this.mContext = mContext;
        this.assetsList.clear();
        this.assetsList = assetsList;

        this.assetsListAll = new ArrayList<>();
        assetsListAll.clear();
        assetsListAll.addAll(assetsList);

        this.contactId = contactId;
        this.partyId = partyId;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assets_list, parent, false);
        return new SimpleViewHolder(view);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        final AssetsListResponse.ResponseListObjectBean item = assetsList.get(position);
        if (assetsList.size() > 0) {
            ((AssetsListActivity) mContext).tvEmptyView.setVisibility(View.GONE);


            holder.folioSchemeName.setText(item.getSchemeName());
            holder.folioNo.setText("Folio " + item.getFolioNo());

            holder.currentValue.setText(Utils.convertValueToDecimal("" + item.getCurrentValue()));
            holder.investValue.setText(Utils.convertValueToDecimal("" + item.getInvestValue()));

            holder.currentValue.setText(Utils.convertValueToDecimal("" + item.getCurrentValue()));
            holder.investValue.setText(Utils.convertValueToDecimal("" + item.getInvestValue()));


            // The dividend block shows only when cost or earned is above zero, e.g. divCost 0 and
            // divEarned 150.0 shows it; the else branch hides it again, because a recycled row can
            // still carry the previous row's visibility.
            if ((item.getDivCost() > 0) || (item.getDivEarned() > 0)) {
                holder.valuesLayoutDividend.setVisibility(View.VISIBLE);
                holder.txtDividendEarned.setText(Utils.convertValueToDecimalNonAbsolute("" + item.getDivEarned()));
                holder.txtDividentCost.setText(Utils.convertValueToDecimalNonAbsolute("" + item.getDivCost()));
            } else {
                holder.valuesLayoutDividend.setVisibility(View.GONE);
            }


            // The icon sits left of the rupee symbol text: up for a gain above 0, none for exactly
            // 0, and down for a loss, e.g. -120.5 gives the down icon.
            if (item.getGainLoss() > 0) {  // positive value

                holder.gainLossRupee.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_icon, 0, 0, 0);
            } else if (item.getGainLoss() == 0) {
                holder.gainLossRupee.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else {
                holder.gainLossRupee.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_icon, 0, 0, 0);
            }

            // The percentage is the XIRR return, not gain over investment, set to two decimals and
            // wrapped as " (value%)".
            holder.gainLossPercent.setText(" (" + Utils.getTwoDecimalValue(item.getXirrReturn()) + "%)");

            String gainLossValStr = "" + item.getGainLoss();

            holder.gainLossValue.setText("" + Utils.convertValueToDecimal(gainLossValStr));


            // position is the one captured at bind time, and the listener reads assetsList at that
            // index when tapped. So the sync times and party asset id come from whatever bean sits
            // there then, while the parcelled model and conId come from item.
            holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sync and recalculation times go on the application singleton before the
                    // detail screen starts, not into the intent.
                    OFAApplication.getInstance().setLastSyncDateTime(assetsList.get(position).getLastSyncDateTime());
                    OFAApplication.getInstance().setLastRecalDateTime(assetsList.get(position).getLastRecalDateTime());
                    Intent holdingActivity = new Intent(mContext, AssetDetailActivity.class);
                    holdingActivity.putExtra("extra_model_assetlist", item);
                    holdingActivity.putExtra("contactId",  contactId);
                    holdingActivity.putExtra("partyId",  partyId);
                    holdingActivity.putExtra("conId",  item.getContactId());
                    holdingActivity.putExtra("PARTY_ASSET_ID",  assetsList.get(position).getPartyAssetId());
                    // Request code 1 sends the detail screen's result back to the host activity.
                    mContext.startActivityForResult(holdingActivity, 1);
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                }
            });
        } else {
            Log.i("no records", "=================");

            ((AssetsListActivity) mContext).tvEmptyView.setVisibility((View.VISIBLE));
        }

    }

    @Override
    public int getItemCount() {
        return assetsList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe library uses this id to find each row's swipe layout, the same view the holder
        // keeps as swipeLayout.
        return R.id.swipe;
    }

    /*Ascending Order*/
    public void sorting() {

        // Sorts the displayed list in place by XIRR return, lowest first, so 5.0, -2.0 and 10.0
        // become -2.0, 5.0, 10.0. assetsListAll is untouched, so an empty filter query brings back
        // the constructor's order.
        Collections.sort(assetsList, new Comparator<AssetsListResponse.ResponseListObjectBean>() {
            @Override
            public int compare(AssetsListResponse.ResponseListObjectBean s1, AssetsListResponse.ResponseListObjectBean s2) {
                // ## Ascending order
                return (Double.valueOf(s1.getXirrReturn()).compareTo(Double.valueOf(s2.getXirrReturn())));
            }
        });
        notifyDataSetChanged();
        ((AssetsListActivity) mContext).mRecyclerView.invalidate();
    }

    /*Descending Order*/
    public void sortingNew() {

        // Same in-place sort reversed by comparing d2 with d1, so 5.0, -2.0 and 10.0 become 10.0,
        // 5.0, -2.0.
        Collections.sort(assetsList, new Comparator<AssetsListResponse.ResponseListObjectBean>() {
            @Override
            public int compare(AssetsListResponse.ResponseListObjectBean s1, AssetsListResponse.ResponseListObjectBean s2) {
                Double d1 = s1.getXirrReturn();
                Double d2 = s2.getXirrReturn();

                // ## Descending order
                return d2.compareTo(d1);

            }
        });

        notifyDataSetChanged();

        ((AssetsListActivity) mContext).mRecyclerView.invalidate();
    }


    /**
     * An empty query restores every row from assetsListAll. Otherwise the query is lowercased, and
     * a row is kept when its lowercased scheme name or folio number contains it, e.g. "axis"
     * matches "AXIS Bluechip". Each call starts again from assetsListAll, so a query never narrows
     * an earlier result, and any sort applied before is lost.
     */
    public void filter(String query) {
        if (query.isEmpty()) {
            assetsList.clear();
            assetsList.addAll(assetsListAll);
        } else {
            ArrayList<AssetsListResponse.ResponseListObjectBean> newFilteredList = new ArrayList<>();
            Log.i("text filter", "========" + query);
            query = query.toLowerCase();
            for (AssetsListResponse.ResponseListObjectBean r : assetsListAll) {
                if ((r.getSchemeName().toLowerCase().contains(query)) || (r.getFolioNo().toLowerCase().contains(query))) {
                    newFilteredList.add(r);
                }
            }

            assetsList.clear();
            assetsList.addAll(newFilteredList);

            // The empty-state view is set only on this branch; an empty query leaves it as it was.
            if (assetsList.size() > 0) {
                ((AssetsListActivity) mContext).tvEmptyView.setVisibility(View.GONE);
            } else {
                ((AssetsListActivity) mContext).tvEmptyView.setVisibility(View.VISIBLE);
            }


        }


        notifyDataSetChanged();
    }


    /**
     * Looks up each row's views once, when the row is inflated, so binding can reuse them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        ImageView swipeButton;
        CustomTextView folioSchemeName, folioNo, currentValue, investValue, gainLossPercent, gainLossValue, gainLossRupee;
        LinearLayout linAdd;
        LinearLayout valuesLayoutDividend;

        LinearLayout swipeLayout;
        ImageView gainLossArrow;
        CustomTextView txtRedeem;
        CustomTextView txtSwitch;

        CustomTextView txtDividendEarned;
        CustomTextView txtDividentCost;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            swipeLayout = (LinearLayout) itemView.findViewById(R.id.swipe);

            folioSchemeName = (CustomTextView) itemView.findViewById(R.id.folioSchemeNameTxtvw);
            folioNo = (CustomTextView) itemView.findViewById(R.id.folioNoTxtvw);
            currentValue = (CustomTextView) itemView.findViewById(R.id.currentValueTxtvw);
            investValue = (CustomTextView) itemView.findViewById(R.id.investedValueTxt);
            gainLossPercent = (CustomTextView) itemView.findViewById(R.id.gainLossPercentTxt);
            gainLossArrow = (ImageView) itemView.findViewById(R.id.gainLossArrow);
            gainLossValue = (CustomTextView) itemView.findViewById(R.id.gainLossValue);
            gainLossRupee = (CustomTextView) itemView.findViewById(R.id.rupeeSymbol);
            swipeButton = (ImageView) itemView.findViewById(R.id.swipeButton);
            linAdd = (LinearLayout) itemView.findViewById(R.id.linAdd);

            txtRedeem = (CustomTextView) itemView.findViewById(R.id.redeemTxtvw);
            txtSwitch = (CustomTextView) itemView.findViewById(R.id.txtSwitch);

            txtDividendEarned = (CustomTextView) itemView.findViewById(R.id.txtDividendEarned);
            txtDividentCost = (CustomTextView) itemView.findViewById(R.id.txtDividentCost);

            valuesLayoutDividend = (LinearLayout) itemView.findViewById(R.id.valuesLayoutDividend);

        }
    }


}
