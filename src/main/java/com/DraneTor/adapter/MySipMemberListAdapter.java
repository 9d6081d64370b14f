/*
 * Shows one row per family member in a RecyclerView, each row holding the member's name, their
 * total SIP amount in rupees, and a nested RecyclerView driven by a SipListAdapter built from that
 * member's scheme list. The list given to the constructor is held directly and drives both the row
 * count and every bind. A member whose total is the string "0" gets the not-found message instead
 * of the amount and the member layout. Row taps are forwarded with the adapter position to the
 * optional ItemClickListener.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.model.FamilyMamberModel;
import com.DraneTor.util.Utils;

import java.util.List;

public class MySipMemberListAdapter extends RecyclerView.Adapter<MySipMemberListAdapter.ViewHolder> {

    /**
     * Backing list shared with the caller; getItemCount, onBindViewHolder and getItem all read it
     * by position, so positions must stay within its current size.
     */
    private List<FamilyMamberModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    Context context;
    /**
     * Holds only the nested adapter made by the most recent bind; each bind replaces it, so it
     * does not belong to any particular row.
     */
    SipListAdapter sipListAdapter;

    // data is passed into the constructor
    public MySipMemberListAdapter(Context context, List<FamilyMamberModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.context = context;

    }

    // inflates the row layout from xml when needed
    @Override
    public MySipMemberListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.custom_sip_member_list, parent, false);
        return new MySipMemberListAdapter.ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(MySipMemberListAdapter.ViewHolder holder, int position) {

        if (position == 0) {
            holder.sip_member_name.setText(mData.get(position).getMemberName());
        } else {
            holder.sip_member_name.setText(mData.get(position).getMemberName());

        }


        // A bind only happens for a position below getItemCount, so the list has at least that row
        // here; this branch gives the nested list a fresh LinearLayoutManager and an adapter over
        // this member's schemes.
        if (mData.size() != 0) {
            holder.recordNotFount.setVisibility(View.GONE);
            holder.sip_total_amt_txt.setVisibility(View.VISIBLE);
            holder.customeSipMemberID.setVisibility(View.VISIBLE);
            holder.rvSipList.setLayoutManager(new LinearLayoutManager(context));
            sipListAdapter = new SipListAdapter(context,mData.get(position).getMySipSchemeList());
            holder.rvSipList.setAdapter(sipListAdapter);
        } else {
            holder.recordNotFount.setVisibility(View.VISIBLE);
            holder.customeSipMemberID.setVisibility(View.GONE);
            holder.sip_total_amt_txt.setVisibility(View.GONE);
        }

        // This check runs last, so it decides the final visibility: a total equal to "0"
        // (case-insensitive string compare) hides the amount and member layout and shows the
        // not-found text, even though the nested adapter was attached above. Any other value is
        // formatted by Utils.convertValueToDecimal and shown after a rupee sign.
        if (mData.get(position).getSingleMemberTotalSipAmount().equalsIgnoreCase("0")) {
            holder.recordNotFount.setVisibility(View.VISIBLE);
            holder.customeSipMemberID.setVisibility(View.GONE);
            holder.sip_total_amt_txt.setVisibility(View.GONE);
        } else {
            holder.recordNotFount.setVisibility(View.GONE);
            holder.sip_total_amt_txt.setVisibility(View.VISIBLE);
            holder.customeSipMemberID.setVisibility(View.VISIBLE);
            holder.sip_total_amt_txt.setText("₹" + Utils.convertValueToDecimal(mData.get(position).getSingleMemberTotalSipAmount()));
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView sip_member_name;
        TextView sip_total_amt_txt;
        TextView recordNotFount;
        RecyclerView rvSipList;
        LinearLayout customeSipMemberID;


        ViewHolder(View itemView) {
            super(itemView);
            sip_member_name = (TextView) itemView.findViewById(R.id.sip_member_name);
            sip_total_amt_txt = itemView.findViewById(R.id.sip_total_amt_txt);
            rvSipList = itemView.findViewById(R.id.rvSipList);
            customeSipMemberID = itemView.findViewById(R.id.customeSipMemberID);
            recordNotFount = itemView.findViewById(R.id.recordNotFount);

            // The whole row is the click target; onClick reports getAdapterPosition, which is
            // NO_POSITION (-1) while the adapter is updating.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    FamilyMamberModel getItem(int id) {
        // No bounds check: an id outside 0 to size-1 throws from List.get.
        return mData.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // Only one listener is kept; a later call replaces it, and passing null stops click
        // forwarding.
        this.mClickListener = itemClickListener;
    }

    // implemented to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
