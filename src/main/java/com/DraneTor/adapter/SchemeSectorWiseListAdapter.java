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

public class SchemeSectorWiseListAdapter extends RecyclerView.Adapter<SchemeSectorWiseListAdapter.ViewHolder>  {

    private List<SchemeInvestorDataModel.ResponseObject.SectorWiseAssetAlloc> schemeSectorWiseList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public SchemeSectorWiseListAdapter(Context context, List<SchemeInvestorDataModel.ResponseObject.SectorWiseAssetAlloc> schemeSectorWiseList) {
        this.mInflater = LayoutInflater.from(context);
        this.schemeSectorWiseList = schemeSectorWiseList;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.custom_scheme_sector_wise_layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchemeInvestorDataModel.ResponseObject.SectorWiseAssetAlloc sectorWiseAssetAlloc = schemeSectorWiseList.get(position);
        holder.scheme_sector_name.setText(sectorWiseAssetAlloc.getSectorName());
        holder.scheme_sector_allocation.setText(sectorWiseAssetAlloc.getAllocation());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return schemeSectorWiseList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView scheme_sector_name;
        TextView scheme_sector_allocation;

        ViewHolder(View itemView) {
            super(itemView);
            scheme_sector_name = itemView.findViewById(R.id.scheme_sector_name);
            scheme_sector_allocation = itemView.findViewById(R.id.scheme_sector_allocation);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    SchemeInvestorDataModel.ResponseObject.SectorWiseAssetAlloc getItem(int id) {
        return schemeSectorWiseList.get(id);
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
