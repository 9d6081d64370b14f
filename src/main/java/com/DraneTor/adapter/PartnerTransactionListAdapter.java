/*
 * Binds partner transaction entries to recycled rows, using the same row layout as
 * OnlineTrxnAdapter plus a client name. onBindViewHolder reads one ResponseListObjectBean per
 * position. It sets a status icon from a numeric status id, a type label, and an amount or units
 * label chosen by the all-units flag and the SIP amount. A tap on the row's card starts
 * TransactionDetailsActivity with the bean, the calling activity's simple class name and the
 * stored bseNseValue, then applies a custom transition. mDataset is public and is read directly by
 * getItemCount and onBindViewHolder.
 */
package com.DraneTor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.TransactionDetailsActivity;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.PartnerTransactionListResponse;
import com.DraneTor.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PartnerTransactionListAdapter extends RecyclerView.Adapter<PartnerTransactionListAdapter.RecyclerViewHolder> {

    public List<PartnerTransactionListResponse.ResponseListObjectBean> mDataset;
    /**
     * A shallow copy of the initial dataset, made only when that dataset was non-null. Later
     * changes to mDataset's list do not change it, and it stays null otherwise.
     */
    public ArrayList<PartnerTransactionListResponse.ResponseListObjectBean> transactionListAll;
    String bseNseValue;
    Activity mContext;

    public PartnerTransactionListAdapter(Activity mContext,List<PartnerTransactionListResponse.ResponseListObjectBean> mDataset,String bseNseValue) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.bseNseValue = bseNseValue;

        if(mDataset!=null) {
            transactionListAll = new ArrayList<PartnerTransactionListResponse.ResponseListObjectBean>(mDataset);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_activity_online_trxn_status, parent, false);

        RecyclerViewHolder rcv = new RecyclerViewHolder(itemLayoutView);
        return rcv;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        final PartnerTransactionListResponse.ResponseListObjectBean  responseListObjectBean =  mDataset.get(position);


        // Each of four status ids sets its own icon. An id outside these four sets nothing here,
        // so a recycled holder keeps the image from its previous binding.
        if (responseListObjectBean.getStatusId() == 231001) {
            holder.tx_statusimgview.setImageResource(R.drawable.pending);
        }
        if (responseListObjectBean.getStatusId()  == 231002) {
            holder.tx_statusimgview.setImageResource(R.drawable.complete);
        }
        if (responseListObjectBean.getStatusId() == 231003) {
            holder.tx_statusimgview.setImageResource(R.drawable.expired);
        }
        if (responseListObjectBean.getStatusId() == 231004) {
            holder.tx_statusimgview.setImageResource(R.drawable.failed);
        }


        // Drops anything after the first space of the created date and converts the rest from
        // dd/MM/yyyy to the pattern shown below.
        String date= Utils.convertDateFormat("dd/MM/yyyy","EE, dd MMM yyyy",responseListObjectBean.getCreatedDate().split(" ")[0]);
        //Wed, 02 Mar 2016

        holder.tx_txtviewDate.setText(date);

        holder.tx_txtviewStatus.setText(responseListObjectBean.getStatusText());
        holder.tx_txtviewFolio.setText(responseListObjectBean.getFolio());
        // The client name view is made visible on every bind. partyName must be non-null because
        // it is trimmed.
        holder.tx_txtViewClientName.setVisibility(View.VISIBLE);
        holder.tx_txtViewClientName.setText(responseListObjectBean.getPartyName().trim());
        holder.tx_txtviewPlan.setText(responseListObjectBean.getChildProductName());



        // An exact compare with 0.0 picks the lumpsum branch, and only type id 502012 gets a
        // suffix. For example, type "Purchase" with SIP 0.0 shows "Purchase(Lumpsum)" and with SIP
        // 500.0 shows "Purchase(SIP)"; other ids show the type alone.
        if(responseListObjectBean.getSipAmount()==0.0) {
            //only for lum
            if (responseListObjectBean.getTransactionTypeId() == 502012) {
                holder.tx_txtviewType.setText(responseListObjectBean.getTransactionType()+"(Lumpsum)");
            } else
                holder.tx_txtviewType.setText(responseListObjectBean.getTransactionType());
        }
        else {
            //only for sip
            if (responseListObjectBean.getTransactionTypeId() == 502012) {
                holder.tx_txtviewType.setText(responseListObjectBean.getTransactionType()+"(SIP)");
            } else
                holder.tx_txtviewType.setText(responseListObjectBean.getTransactionType());
        }



        // With isAllUnits 0, the amount shown is the SIP amount if positive, else the child amount
        // if positive, else noOfUnitsOrAmount, each after a leading space. For example, SIP 500.0
        // shows " 500.0".
        if (responseListObjectBean.getIsAllUnits()==0) {
            // Set back to visible because a recycled holder may have had it hidden by the
            // all-units branch.
            holder.tx_assetdetail_txtRs3.setVisibility(View.VISIBLE);

            //set child amt or sip amount
            if(responseListObjectBean.getSipAmount()>0)

                holder.tx_txtviewAmount.setText(" " + (responseListObjectBean.getSipAmount()));
            else if (responseListObjectBean.getChildAmount()>0)
                holder.tx_txtviewAmount.setText(" " + (responseListObjectBean.getChildAmount()));
            else
                holder.tx_txtviewAmount.setText(" " + (responseListObjectBean.getNoOfUnitsOrAmount()));
        } else {

            // All-units rows hide assetdetailTxtRs3 and show "All", which is replaced by "Units"
            // when the SIP amount is positive.
            holder.tx_assetdetail_txtRs3.setVisibility(View.GONE);
            holder.tx_txtviewAmount.setText("All");//Or UNITS for SIP

            if(responseListObjectBean.getSipAmount()>0)
                holder.tx_txtviewAmount.setText("Units");
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mContext,TransactionDetailsActivity.class);
                // putExtra with this bean compiles only if ResponseListObjectBean is Serializable
                // or Parcelable. The bean captured here is the one bound at this position.
                intent.putExtra("MyClass",responseListObjectBean);
                intent.putExtra("CurrentActivity", mContext.getClass().getSimpleName());//class name
                intent.putExtra("NseBse", bseNseValue);
                System.out.println("CurrentActivity "+mContext.getClass().getSimpleName());

                mContext.startActivity(intent);
                // Must come after startActivity so that activity_in and activity_out apply to this
                // transition.
                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        });

    }


    /**
     * Looks up every row view once, when the holder is created; onBindViewHolder only sets values.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements   View.OnClickListener {
         ImageView tx_statusimgview;
         CustomTextView tx_txtviewDate,tx_txtviewStatus,tx_txtviewFolio,tx_txtViewClientName,tx_txtviewPlan,tx_txtviewType;
         CustomTextView tx_assetdetail_txtRs3,tx_txtviewAmount;
        CardView cardView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            // The card, not the item view, carries the navigation listener that onBindViewHolder
            // installs on each bind.
            cardView =(CardView)itemView.findViewById(R.id.cv_partner_transaction);

            tx_statusimgview = (ImageView)itemView.findViewById(R.id.statusimgview);
            tx_txtviewDate = (CustomTextView) itemView.findViewById(R.id.txtviewDate);
            tx_txtviewStatus = (CustomTextView) itemView.findViewById(R.id.txtviewStatus);
            tx_txtviewFolio = (CustomTextView) itemView.findViewById(R.id.txtviewFolio);
            tx_txtViewClientName = (CustomTextView) itemView.findViewById(R.id.txtViewClientName);
            tx_txtviewPlan = (CustomTextView) itemView.findViewById(R.id.txtviewPlan);
            tx_txtviewType = (CustomTextView) itemView.findViewById(R.id.txtviewType);
            tx_assetdetail_txtRs3 = (CustomTextView) itemView.findViewById(R.id.assetdetail_txtRs3);
            tx_txtviewAmount = (CustomTextView) itemView.findViewById(R.id.txtviewAmount);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public int getItemCount() {

        // A null dataset yields no rows, so onBindViewHolder is never asked to read from it.
        if (mDataset!=null)
            return mDataset.size();
        return 0;
    }

}
