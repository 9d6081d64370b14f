/*
 * Lists a contact's phone numbers and lets the user pick exactly one. The selected state is stored
 * on each MultipleContact, so rows redraw correctly after recycling. A tap also writes the chosen
 * number into the static SingleContactActivity.num, where the activity can read it.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.SingleContactActivity;
import com.DraneTor.model.request.MultipleContact;

import java.util.List;

public class SingleContactAdapter extends RecyclerView.Adapter<SingleContactAdapter.SingleContactViewHolder>{

    List<MultipleContact> multipleContacts;
    public Context mContext;


    public SingleContactAdapter(List<MultipleContact> multipleContacts, Context mContext) {
        this.multipleContacts = multipleContacts;
        this.mContext = mContext;



    }

    @Override
    public SingleContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.row_single_contact_info, null);
        return new SingleContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleContactViewHolder holder, final int position) {

        MultipleContact model = multipleContacts.get(position);
        holder.tvContactNumber.setText(model.getMultipleContacts());

        // With only one number there is nothing to choose, so the checkbox is hidden.
        if (multipleContacts.size() > 1) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        // The check state is set on every bind, so a recycled checkbox never keeps the previous
        // row's state.
        if (multipleContacts.get(position).isSelected()) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }

        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks only the tapped row as selected and clears all the others, making the
                // choice single-select. The position used is the one captured when this row was
                // bound.
                for (int i = 0; i < multipleContacts.size(); i++) {
                    if (position == i) {
                        //number set
                        SingleContactActivity.num = multipleContacts.get(i).getMultipleContacts();
                        multipleContacts.get(i).setSelected(true);
                    } else {
                        multipleContacts.get(i).setSelected(false);
                    }
                }
                // The whole list is redrawn because the previously checked row, which may be any
                // row, also changes.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return multipleContacts.size();
    }

    public static class SingleContactViewHolder extends RecyclerView.ViewHolder {
        TextView tvContactNumber;
        CheckBox checkbox;
        public SingleContactViewHolder(View itemView) {
            super(itemView);
            tvContactNumber = itemView.findViewById(R.id.tvContactNumber);
            checkbox = itemView.findViewById(R.id.checkbox);

        }
    }
}
