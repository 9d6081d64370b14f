/*
 * Shows one holding's detail as a RecyclerView whose single list mixes two kinds of rows. One kind
 * is a summary header built from AssetsListResponse.ResponseListObjectBean, and the other is
 * transaction rows built from AssetTransListRes.ResponseListObject. getItemViewType picks HEADER
 * or ITEM from each entry's runtime class, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder casts the entry back and formats its amounts and dates through Utils. The list
 * comes from setListItems. The constructor's conId names the header, and its contactId and partyId
 * are passed on to the scheme-selection screen.
 */
package com.DraneTor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.SelectSchemeActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.AssetTransListRes;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.util.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class AssetTransAdapter extends RecyclerView.Adapter {


    /**
     * These view type codes are returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    final int HEADER = 0;
    final int ITEM = 1;
    /**
     * This raw list holds header and transaction objects together. Rows appear in list order, so
     * the header is on top only when the caller places it first.
     */
    public List listItems = new ArrayList();
    private Activity activity;

    /**
     * Only replaces the reference without notifying the adapter, so the caller must trigger a
     * refresh for the new list to be drawn.
     */
    public void setListItems(List listItems) {
        this.listItems = listItems;
    }

    /**
     * conId is the key into the member-name map used for the header title.
     */
    private int conId;
    String toolbarName;
    int partyId;
    int contactId;


    public AssetTransAdapter(Activity activity, int contactId, int partyId, int conId, String toolbarName) {

        System.out.println(">>>>>>>>>>>>>>ADP.AssetTrans<<<<<<<<<<<<<<<<<<<");
        this.activity = activity;
        this.contactId = contactId;
        this.partyId = partyId;
        this.conId = conId;
        this.toolbarName = toolbarName;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than ITEM gets the header layout.
        if (viewType == ITEM) {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trans_detail, parent, false);
            return new ItemHolder(view1);
        } else {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assetdetail_header, parent, false);
            return new HeaderHolder(view1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = listItems.get(position);

        // Anything that is not a header bean, including a null entry, is treated as a transaction
        // row.
        if (item instanceof AssetsListResponse.ResponseListObjectBean) {
            return HEADER;
        } else {
            return ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == ITEM) {

            try {
                ItemHolder itemHolder = (ItemHolder) holder;
                // An element of another type throws ClassCastException here. The exception is
                // printed and logged through Utils.addExceptionLog, and the row keeps whatever
                // text its views already had.
                AssetTransListRes.ResponseListObject bean = (AssetTransListRes.ResponseListObject) listItems.get(position);
                // NAV is shown with four decimals and units with three, the same precision the
                // header uses for NAV and unit balance.
                itemHolder.txtCurrentValue.setText("" + Utils.getFourDecimalFormatedValue(bean.getTxnPriceNAV()));
                itemHolder.txtTransDate.setText(Utils.convertDateFormat("dd/MM/yyyy", "dd/MM/yyyy", bean.getTxnDate()));
                itemHolder.txtPurchasePrice.setText(Utils.convertValueToDecimal(bean.getTxnAmount() + ""));
                itemHolder.txtTransType.setText(bean.getTxnType() + "");
                itemHolder.txtUnit.setText(Utils.getThreeDecimalFormatedValue(bean.getTxnUnitsQty()) + "");
            } catch (Exception e) {
                e.printStackTrace();
                Utils.addExceptionLog("AssetTransAdapter",e,null);
            }
        } else {
            try {
                HeaderHolder headerHolder = (HeaderHolder) holder;
                AssetsListResponse.ResponseListObjectBean bean = (AssetsListResponse.ResponseListObjectBean) listItems.get(position);
                // The scheme label comes from the application's member-name map, looked up by
                // conId, and not from the bean.
                headerHolder.txtScheme.setText(OFAApplication.getInstance().getMemberNameHashMap().get(conId));
                headerHolder.txtFolio.setText(bean.getFolioNo() + "");
                headerHolder.txtPlan.setText(bean.getPlan());
                headerHolder.txtOption.setText(bean.getSchemeOption());
                headerHolder.txtNavValue.setText(Utils.getFourDecimalFormatedValue(bean.getNav()) + "");
                // The NAV date arrives as day/month/year with a time and is shown as day,
                // abbreviated month and year, without the time.
                headerHolder.txtNavDate.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd MMM yyyy", bean.getNavDate()));
                headerHolder.txtBalUnit.setText(Utils.getThreeDecimalFormatedValue(bean.getUnitBalance()) + "");
                headerHolder.txtCurrentValue.setText(Utils.convertValueToDecimal(bean.getCurrentValue() + ""));
                headerHolder.txtInvested.setText(Utils.convertValueToDecimal(bean.getInvestValue() + ""));
                // The two dividend rows are shown together when either amount is positive; for
                // example, earned 0 and cost 150 still shows both. Otherwise both are set to GONE
                // so they take no space. Setting visibility in both branches keeps a recycled
                // header from keeping an earlier state.
                if (bean.getDivEarned() > 0 || bean.getDivCost() > 0) {
                    headerHolder.dividendEarnedRealtive.setVisibility(View.VISIBLE);
                    headerHolder.dividendCostRelative.setVisibility(View.VISIBLE);
                    headerHolder.txtCurrentDividentValue.setText(Utils.convertValueToDecimalNonAbsolute(bean.getDivEarned() + ""));
                    headerHolder.txtDivCostValue.setText(Utils.convertValueToDecimalNonAbsolute(bean.getDivCost() + ""));
                } else {
                    headerHolder.dividendEarnedRealtive.setVisibility(View.GONE);
                    headerHolder.dividendCostRelative.setVisibility(View.GONE);

                }
                headerHolder.txtReturn.setText(Utils.getTwoDecimalValue(bean.getXirrReturn()) + " %");
                headerHolder.txtAbsReturn.setText(Utils.getTwoDecimalValue(bean.getAbsoluteReturn()) + " %");


                // The gain text always shows the magnitude, and the sign is carried only by the
                // icon set below. For example, a value of -1250.5 is formatted from 1250.5 and
                // gets the down icon.
                headerHolder.txtGain.setText(Utils.convertValueToDecimal(Math.abs(bean.getGainLoss()) + ""));

                headerHolder.txtGain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }

                });
                // A positive gain shows the up icon and a negative gain the down icon. Exactly
                // zero clears all compound drawables, so a reused view loses any earlier icon.
                if (bean.getGainLoss() > 0) {
                    headerHolder.txtRsGain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_icon, 0, 0, 0);
                } else if (bean.getGainLoss() == 0) {
                    headerHolder.txtRsGain.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    headerHolder.txtRsGain.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_icon, 0, 0, 0);
                }

                // Starts SelectSchemeActivity with the constructor's contactId and partyId and
                // plays the activity_in/activity_out transition. HeaderHolder sets this button to
                // GONE, so the handler can only fire while the button is visible.
                headerHolder.floatingActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, SelectSchemeActivity.class);
                        intent.putExtra("contactId", contactId);
                        intent.putExtra("partyId", partyId);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Utils.addExceptionLog("AssetTransAdapter",e,null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView draws nothing instead of throwing
        // here.
        return listItems == null ? 0 : listItems.size();
    }


    /**
     * Caches the transaction row's text views once per inflated row, so binding does not repeat
     * the findViewById lookups.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        CustomTextView txtDate, txtTransType, txtUnit, txtPurchasePrice, txtTransDate, txtCurrentValue;

        public ItemHolder(View view) {
            super(view);
            txtCurrentValue = (CustomTextView) view.findViewById(R.id.row_transdetail_txtCurrentValue);
            txtTransDate = (CustomTextView) view.findViewById(R.id.row_transdetail_txtTranDate);
            txtPurchasePrice = (CustomTextView) view.findViewById(R.id.row_transdetail_txtPurchasePrice);
            txtDate = (CustomTextView) view.findViewById(R.id.row_transdetail_txtDate);
            txtUnit = (CustomTextView) view.findViewById(R.id.row_transdetail_txtUnit);
            txtTransType = (CustomTextView) view.findViewById(R.id.row_transdetail_txtTranType);
        }
    }

    /**
     * Caches the header views and wires the tappable info rows. dividendEarnedRealtive and
     * dividendEarnedRelative are looked up with the same ID, so they refer to one view. Binding
     * toggles that view's visibility through the first field, and its info click is attached
     * through the second.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        RelativeLayout assetdetailCurrentValueID;
        CustomTextView txtScheme, txtFolio, txtPlan, txtOption, txtGain, txtNavValue, txtNavDate, txtReturn, txtCurrentValue, txtBalUnit, txtInvested, txtRsGain, txtAbsReturn, txtCurrentDividentValue, txtDivCostValue;
        FloatingActionButton floatingActionButton;
        RelativeLayout dividendEarnedRealtive, ReelativelayoutInvestedID, dividendEarnedRelative,dividendCostRelative;

        public HeaderHolder(View view) {

            super(view);


            txtScheme = (CustomTextView) view.findViewById(R.id.assetdetail_txtScheme);
            txtFolio = (CustomTextView) view.findViewById(R.id.assetdetail_txtFolio);
            txtPlan = (CustomTextView) view.findViewById(R.id.assetdetail_txtPlan);
            txtOption = (CustomTextView) view.findViewById(R.id.assetdetail_txtOption);
            txtNavValue = (CustomTextView) view.findViewById(R.id.mfcorner_navvalue);
            txtNavDate = (CustomTextView) view.findViewById(R.id.assetdetail_txtNavDate);
            txtBalUnit = (CustomTextView) view.findViewById(R.id.assetdetail_txtBalUnit);
            txtCurrentValue = (CustomTextView) view.findViewById(R.id.assetdetail_txtCurrentValue);
            txtInvested = (CustomTextView) view.findViewById(R.id.assetdetail_txtInvested);
            txtCurrentDividentValue = (CustomTextView) view.findViewById(R.id.assetdetail_divCurrent);
            txtDivCostValue = (CustomTextView) view.findViewById(R.id.assetdetail_divCostValue);
            dividendCostRelative = view.findViewById(R.id.dividendCostRelative);
            dividendEarnedRealtive = view.findViewById(R.id.dividendEarnedRelative);
            txtReturn = (CustomTextView) view.findViewById(R.id.assetdetail_txtReturn);
            txtAbsReturn = (CustomTextView) view.findViewById(R.id.assetdetail_txtAbsReturn);
            txtGain = (CustomTextView) view.findViewById(R.id.assetdetail_txtGain);
            txtRsGain = (CustomTextView) view.findViewById(R.id.assetdetail_txtRs3);
            floatingActionButton = (FloatingActionButton) view.findViewById(R.id.assetdetail_fab);
            // The action button starts hidden in every header that is created.
            floatingActionButton.setVisibility(View.GONE);
            assetdetailCurrentValueID = view.findViewById(R.id.assetdetailCurrentValueID);
            dividendEarnedRelative = view.findViewById(R.id.dividendEarnedRelative);
            ReelativelayoutInvestedID = view.findViewById(R.id.ReelativelayoutInvestedID);
            // Each tappable row calls Utils.informationBox with its own explanatory string
            // resource and passes the tapped view along.
            assetdetailCurrentValueID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.informationBox(view.getContext(), view.getResources().getString(R.string.realytiveLaycurrntValue), view);

                }
            });
            dividendEarnedRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.informationBox(view.getContext(), view.getResources().getString(R.string.relativeLayDividentEarned), view);

                }
            });
            ReelativelayoutInvestedID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.informationBox(view.getContext(), view.getResources().getString(R.string.relativeLayInvested), view);

                }
            });
            dividendCostRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.informationBox(view.getContext(), view.getResources().getString(R.string.relativeLaydividentcost), view);

                }
            });


        }
    }
}
