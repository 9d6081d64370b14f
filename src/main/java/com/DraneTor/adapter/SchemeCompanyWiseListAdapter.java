/*
 * Shows each company's asset-allocation entry as one row with the company name and its allocation,
 * read from a list supplied by the caller. The RecyclerView asks getItemCount for the row count,
 * then onCreateViewHolder inflates a row and onBindViewHolder fills it from the list entry at that
 * position. Row taps go from ViewHolder.onClick to the listener set through setClickListener,
 * which receives the tapped view and its adapter position.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.model.response.SchemeInvestorDataModel;

import java.util.List;

public class SchemeCompanyWiseListAdapter extends RecyclerView.Adapter<SchemeCompanyWiseListAdapter.ViewHolder> {

    private List<SchemeInvestorDataModel.ResponseObject.CompanyWiseAssetAlloc> schemeCompanyWiseList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public SchemeCompanyWiseListAdapter(Context context, List<SchemeInvestorDataModel.ResponseObject.CompanyWiseAssetAlloc> schemeCompanyWiseList) {
        this.mInflater = LayoutInflater.from(context);
        this.schemeCompanyWiseList = schemeCompanyWiseList;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.custom_scheme_company_wise_layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchemeInvestorDataModel.ResponseObject.CompanyWiseAssetAlloc companyWiseAssetAlloc = schemeCompanyWiseList.get(position);
        holder.scheme_company_name.setText(companyWiseAssetAlloc.getCompanyName());
        holder.scheme_company_allocation.setText(companyWiseAssetAlloc.getAllocation());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Counts the stored list directly; there is no separate filtered copy.
        return schemeCompanyWiseList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView scheme_company_name;
        TextView scheme_company_allocation;

        ViewHolder(View itemView) {
            super(itemView);
            scheme_company_name = itemView.findViewById(R.id.scheme_company_name);
            scheme_company_allocation = itemView.findViewById(R.id.scheme_company_allocation);

            // Each holder is its own click handler, so one listener object per row is created only
            // when the row view is created, not on every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps do nothing until setClickListener is called. getAdapterPosition can be -1
            // (NO_POSITION) for a row that is being removed, so listeners should check it before
            // indexing the list.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    SchemeInvestorDataModel.ResponseObject.CompanyWiseAssetAlloc getItem(int id) {
        // The id must be a valid index into the list, from 0 to size minus 1, or List.get throws.
        return schemeCompanyWiseList.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
