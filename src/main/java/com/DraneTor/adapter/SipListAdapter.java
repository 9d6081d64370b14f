/*
 * The SIP schemes of one family member on the MY SIP tab: scheme, folio, SIP amount, period and
 * status (coloured as on the SIP detail screen). A tap opens Idfc_Money, the SIP detail, with the
 * row's SchemeDataModel as the "myObj" extra.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.Idfc_Money;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.SchemeDataModel;
import com.DraneTor.util.Utils;

import java.util.ArrayList;

/**
 * Keeps the list it is given by reference, so later changes to that list show only after the owner
 * notifies this adapter.
 */
public class SipListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<SchemeDataModel> schemeList;

    public SipListAdapter(Context context, ArrayList<SchemeDataModel> schemeList) {
        this.context = context;
        this.schemeList = schemeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sip_scheme_list, parent, false);
        return new SipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Declared final so the click listener set below can capture this row's model; each bind
        // sets a fresh listener, so a recycled holder never opens the previous row's scheme.
        final SchemeDataModel schemeDataModel = schemeList.get(position);
        SipViewHolder holder = (SipViewHolder) viewHolder;

        holder.txtSipSchemeName.setText(schemeDataModel.getSchemeName());
        holder.txtSipFolio.setText("Folio " + schemeDataModel.getFoliono());
        // The amount is the rupee string resource followed by whatever Utils.convertValueToDecimal
        // makes of the raw sipamount; the number formatting lives in that helper.
        holder.txtSipAmount.setText(context.getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(schemeDataModel.getSipamount()));
        holder.txtSipPeriod.setText(schemeDataModel.getStartDate() + " - " + schemeDataModel.getEndDate());
        holder.txtSipStatus.setText(schemeDataModel.getScheme_status());
        // Matching ignores case, so "EXPIRED" and "expired" both give red and "ceased" gives gray;
        // any other status, null included, falls to green. Every branch sets a background, so a
        // recycled row never keeps the previous row's colour.
        if ("Expired".equalsIgnoreCase(schemeDataModel.getScheme_status())) {
            holder.txtSipStatus.setBackgroundResource(R.drawable.sip_status_red_bg);
        } else if ("Ceased".equalsIgnoreCase(schemeDataModel.getScheme_status())) {
            holder.txtSipStatus.setBackgroundResource(R.drawable.sip_status_gray_bg);
        } else {
            holder.txtSipStatus.setBackgroundResource(R.drawable.sip_status_green_bg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Idfc_Money.class);
                // The whole model travels as an extra, which putExtra only accepts when
                // SchemeDataModel is Serializable or Parcelable; the detail screen reads it back
                // under the "myObj" key.
                intent.putExtra("myObj", schemeDataModel);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return schemeList == null ? 0 : schemeList.size();
    }

    /**
     * Looks up the five text views once per inflated row, so each bind only sets text and
     * backgrounds.
     */
    class SipViewHolder extends RecyclerView.ViewHolder {
        CustomTextView txtSipSchemeName, txtSipFolio, txtSipAmount, txtSipPeriod, txtSipStatus;

        SipViewHolder(View itemView) {
            super(itemView);
            txtSipSchemeName = itemView.findViewById(R.id.txtSipSchemeName);
            txtSipFolio = itemView.findViewById(R.id.txtSipFolio);
            txtSipAmount = itemView.findViewById(R.id.txtSipAmount);
            txtSipPeriod = itemView.findViewById(R.id.txtSipPeriod);
            txtSipStatus = itemView.findViewById(R.id.txtSipStatus);
        }
    }
}
