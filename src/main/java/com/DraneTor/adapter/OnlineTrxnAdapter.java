/*
 * Builds list rows for a transaction status response, showing at most the first ten entries. Each
 * row reads its entry from the response's list by position. It fills in the date, status, folio,
 * plan, type and amount, then picks the status icon and text color from the status text. Tapping a
 * row whose entry has a non-blank payment link opens WebViewActivity on that link. The response
 * object is held for the adapter's whole life and read again on every call.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.DraneTor.R;
import com.DraneTor.activity.WebViewActivity;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.TrxnStatusResponse;
import com.DraneTor.util.Utils;

public class OnlineTrxnAdapter extends BaseAdapter {
Context context;
/**
 * Holds the whole response, not a list; every row reads getResponseListObject() from it, so that
 * list must be non-null for getCount and getView.
 */
TrxnStatusResponse trxnStatusResponseArrayList;



    public OnlineTrxnAdapter(Context context, TrxnStatusResponse trxnStatusResponseArrayList) {
    this.context = context;
    this.trxnStatusResponseArrayList = trxnStatusResponseArrayList;

}

    @Override
    public int getCount() {
        // Caps the row count at ten: a list of 25 entries gives 10 rows and a list of 4 gives 4,
        // so entries past index 9 are never bound.
        return (trxnStatusResponseArrayList.getResponseListObject().size()<=10?trxnStatusResponseArrayList.getResponseListObject().size():10);
    }

    @Override
        public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the incoming view is overwritten, so the
        // ViewHolder below only groups this call's lookups and is not reused.
        view = View.inflate(context, R.layout.row_activity_online_trxn_status, null);
        ViewHolder holder = new ViewHolder();

            holder.txtviewDate = (CustomTextView) view.findViewById(R.id.txtviewDate);
             holder.txtviewStatus = (CustomTextView) view.findViewById(R.id.txtviewStatus);
             holder.txtviewFolio = (CustomTextView) view.findViewById(R.id.txtviewFolio);
             holder.txtviewPlan = (CustomTextView) view.findViewById(R.id.txtviewPlan);
             holder.txtviewType = (CustomTextView) view.findViewById(R.id.txtviewType);
             holder.assetdetailTxtRs3 = (CustomTextView) view.findViewById(R.id.assetdetail_txtRs3);
             holder.txtviewAmount = (CustomTextView) view.findViewById(R.id.txtviewAmount);

             holder.statusimgview=(ImageView)view.findViewById(R.id.statusimgview);
             holder.txtviewStatus.setText(trxnStatusResponseArrayList.getResponseListObject().get(position).getStatusText());
             holder.txtviewFolio.setText("Folio "+trxnStatusResponseArrayList.getResponseListObject().get(position).getFolioNo());
             holder.txtviewPlan.setText(trxnStatusResponseArrayList.getResponseListObject().get(position).getProductName());

        // Any positive SIP amount labels the row as a SIP purchase; otherwise the entry's own
        // transaction type is shown. parseFloat throws on a null or non-numeric string, and that
        // exception escapes getView.
        if(Float.parseFloat(trxnStatusResponseArrayList.getResponseListObject().get(position).getSipAmount().trim())>0)
        holder.txtviewType.setText("Purchase (SIP)");
        else
            holder.txtviewType.setText(trxnStatusResponseArrayList.getResponseListObject().get(position).getTrxnType());



        // The amount falls back in order: the SIP amount if positive, else the amount if positive,
        // else the units. With SIP "0" and amount "1500", the row shows the converted 1500 and
        // assetdetailTxtRs3 stays visible.
        if(Float.parseFloat(trxnStatusResponseArrayList.getResponseListObject().get(position).getSipAmount().trim())>0)
        holder.txtviewAmount.setText(Utils.convertValueToDecimal(trxnStatusResponseArrayList.getResponseListObject().get(position).getSipAmount()));
        else if (Float.parseFloat(trxnStatusResponseArrayList.getResponseListObject().get(position).getAmount())>0)
        holder.txtviewAmount.setText(Utils.convertValueToDecimal(trxnStatusResponseArrayList.getResponseListObject().get(position).getAmount()));
        else {
            // Only the units case hides assetdetailTxtRs3, because the value shown is then a unit
            // count followed by " Units".
            holder.assetdetailTxtRs3.setVisibility(View.GONE);
            holder.txtviewAmount.setText(trxnStatusResponseArrayList.getResponseListObject().get(position).getNoOfUnitsOrAmount()+" Units");
        }

        //Pending,Complete,Expired,Failed
            switch (trxnStatusResponseArrayList.getResponseListObject().get(position).getStatusText())
            {
                // Status text is matched exactly and case-sensitively. Any other text leaves the
                // icon and text color as the layout defines them, and a null text throws from the
                // string switch.
                case "Complete":
                    holder.statusimgview.setImageResource(R.drawable.complete);
                    holder.txtviewStatus.setTextColor(context.getResources().getColor(R.color.complete_color));
                    break;
                case "Pending":
                    holder.statusimgview.setImageResource(R.drawable.pending);
                    holder.txtviewStatus.setTextColor(context.getResources().getColor(R.color.pending_color));
                    break;
                case "Expired":
                    holder.statusimgview.setImageResource(R.drawable.expired);
                    holder.txtviewStatus.setTextColor(context.getResources().getColor(R.color.expired_color));
                    break;
                case "Failed":
                    holder.statusimgview.setImageResource(R.drawable.failed);
                    holder.txtviewStatus.setTextColor(context.getResources().getColor(R.color.failed_color));
                    break;
            }

            //Wed, 02 Mar 2016
        String date=Utils.convertDateFormat("dd/MM/yyyy","EE, dd MMM yyyy",trxnStatusResponseArrayList.getResponseListObject().get(position).getCreatedDate().split(" ")[0]);

        holder.txtviewDate.setText(date);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only payment link makes the tap do nothing. The final
                // position lets the listener read the entry that was bound to this row.
                if(trxnStatusResponseArrayList.getResponseListObject().get(position).getPaymentLink().trim().length()>0)
                {
                    //open web page
                    Intent intent=new Intent(context,WebViewActivity.class);
                    intent.putExtra("url",trxnStatusResponseArrayList.getResponseListObject().get(position).getPaymentLink());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Groups the row's views for a single getView call; it is never stored on the view as a tag.
     */
    class ViewHolder {
        private CustomTextView txtviewDate;
        private CustomTextView txtviewStatus;
        private CustomTextView txtviewFolio;
        private CustomTextView txtviewPlan;
        private CustomTextView txtviewType;
        private CustomTextView assetdetailTxtRs3;
        private CustomTextView txtviewAmount;
        private ImageView statusimgview;
    }

}
