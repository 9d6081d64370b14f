/*
 * Binds rows of a SIP calendar from a list of response objects. Each row shows the debit date as a
 * two-line day/month block and as a "Transaction Date" line, the SIP amount with a rupee sign, and
 * a status label whose colour and visibility depend on the target-scheme text. Each formatting
 * step sits in its own try block, so a failure only blanks that part of the row and is logged as a
 * stack trace. A null list yields zero rows.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.model.response.SipStpRptResponse;
import com.DraneTor.util.Utils;

import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.MyViewHolder> {
    List<SipStpRptResponse.ResponseListObject> list;
    Context context;

    public MyRecyclerViewAdapter(Context context, List<SipStpRptResponse.ResponseListObject> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        LayoutInflater layoutInflater;

        layoutInflater = LayoutInflater.from(parent.getContext());
        view = layoutInflater.inflate(R.layout.sip_calendar_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // A null debit date becomes the empty string; otherwise concatenation turns the value into
        // text for parsing.
        String weekDate = list.get(position).getDebitDate() == null ? "" : "" + list.get(position).getDebitDate();

        // A missing date clears the date block and leaves the label without a date.
        if (weekDate.equals("")) {
            holder.date.setText("");
            holder.tran_date.setText("Transaction Date ");
        } else {
            try {

                // Reads the value as "yyyy-MM-dd HH:mm:ss.S" and rewrites it as "dd-MM-yyyy".
                String debitDate = Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd-MM-yyyy", weekDate); //This is for transaction date text
                //This is for date above schemename textview
                String[] date = Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.S", "dd MMM-yy", weekDate).split(" ");
                holder.date.setText(date[0] + "\n" + date[1]);


                holder.tran_date.setText("Transaction Date " + debitDate); //00-00-0000
            } catch (Exception e) {
                holder.date.setText("");
                holder.tran_date.setText("Transaction Date ");
                e.printStackTrace();
            }
        }

        String schemeName = "";
        try {
            // The amount is turned into text by concatenation before formatting; if this throws,
            // the label shows without an amount.
            holder.sip_amount.setText("SIP Amount " + this.context.getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(list.get(position).getSipamount() + ""));
        } catch (Exception e) {
            holder.sip_amount.setText("SIP Amount ");
            e.printStackTrace();
        }
        // With a null target scheme the name stays empty and falls to the final else branch:
        // shown, in the expired colour, with empty text.
        if (list.get(position).getTargetScheme() != null) {
            schemeName = list.get(position).getTargetScheme().toString();
        }
        // Every branch sets both visibilities because holders are recycled, and an unset view
        // would keep its state from the previous item.
        try {

            // All comparisons ignore case; "SIP Due" shows fixed black text and hides the
            // transaction date.
            if (schemeName.equalsIgnoreCase("SIP Due")) {
                holder.scheme_nameTV.setVisibility(View.VISIBLE);
                holder.scheme_nameTV.setTextColor(ContextCompat.getColor(this.context, R.color.Black));
                holder.scheme_nameTV.setText("SIP Due");
                holder.tran_date.setVisibility(View.GONE);
            } else if (schemeName.equalsIgnoreCase("NA")) {
                holder.scheme_nameTV.setVisibility(View.GONE);
                holder.tran_date.setVisibility(View.VISIBLE);
            } else if (schemeName.equalsIgnoreCase("Successful") || schemeName.equalsIgnoreCase("SIP Successful")) {
                holder.scheme_nameTV.setVisibility(View.VISIBLE);
                holder.scheme_nameTV.setTextColor(ContextCompat.getColor(this.context, R.color.green_sip));
                holder.scheme_nameTV.setText(schemeName);
                holder.tran_date.setVisibility(View.VISIBLE);
            } else {
                holder.scheme_nameTV.setVisibility(View.VISIBLE);
                holder.scheme_nameTV.setTextColor(ContextCompat.getColor(this.context, R.color.expired_color));
                holder.scheme_nameTV.setText(schemeName);
                holder.tran_date.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The listener is empty, so a tap on a row has no effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list yields an empty view instead of a crash.
        if (list != null)
            return list.size();
        else
            return 0;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once when the holder is created and reused on each bind.
         */
        TextView sip_amount, scheme_nameTV, date, tran_date;


        public MyViewHolder(View itemView) {


            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
            scheme_nameTV = (TextView) itemView.findViewById(R.id.scheme_nameTV);
            sip_amount = (TextView) itemView.findViewById(R.id.sip_amount);
            tran_date = (TextView) itemView.findViewById(R.id.tran_date);


        }
    }
}
