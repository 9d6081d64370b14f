package com.DraneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.model.SIPClientFilterModel;

import java.util.List;

public class SIPClientFilterAdapter extends RecyclerView.Adapter<SIPClientFilterAdapter.ViewHolder>  {

    Context context;
    private List<SIPClientFilterModel> sipClientFilterList;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

// data is passed into the constructor
    public SIPClientFilterAdapter(Context context, List<SIPClientFilterModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.sipClientFilterList=data;
        this.context=context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.custom_client_filter, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SIPClientFilterModel sipClientFilterModel=sipClientFilterList.get(position);
        holder.textView.setText(sipClientFilterModel.getFilterClientName());
        if(sipClientFilterModel.isSelected()){
            holder.textView.setTextColor(context.getResources().getColor(R.color.Black));
            holder.sipTicImage.setVisibility(View.VISIBLE);
        }
        else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.bottom_sheet_text_color));
            holder.sipTicImage.setVisibility(View.GONE);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return sipClientFilterList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        ImageView sipTicImage;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            sipTicImage = itemView.findViewById(R.id.sipTicImage);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    SIPClientFilterModel getItem(int id) {
        return sipClientFilterList.get(id);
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
