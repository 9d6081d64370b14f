/*
 * Lists interest categories from master data, each with a checkbox, and writes the checked state
 * back into the entries. The checkbox listener sets isChecked to 1 or 0 on the entry at the bound
 * position. Other code can then read the choices through the static list.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.model.response.MasterDataResponse;

import java.util.List;

public class AdapterReferFriend extends RecyclerView.Adapter<AdapterReferFriend.MyViewHolder> {
    Context context;
    /**
     * This list is static, so every instance shares it, and each new adapter replaces the list
     * used by all earlier ones.
     */
    public static List<MasterDataResponse.ResponseListObject> listResponse;

    public AdapterReferFriend(Context context, List<MasterDataResponse.ResponseListObject> listResponse) {
        this.context = context;
        AdapterReferFriend.listResponse = listResponse;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.referafriend_row_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String category = listResponse.get(position).getCodeValue();

        holder.txtInterest.setText(category);

        holder.checkboxInterest.setOnCheckedChangeListener(null);
        holder.checkboxInterest.setChecked(Integer.valueOf(1).equals(listResponse.get(position).getIsChecked()));

        // The listener captures the bound position. Checking the box stores 1 and unchecking it
        // stores 0 on that entry, so the list holds the selection after scrolling.
        holder.checkboxInterest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    listResponse.get(position).setIsChecked(1);
                } else {
                    listResponse.get(position).setIsChecked(0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here; the constructor does not guard against it.
        return listResponse.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkboxInterest;
        TextView txtInterest;
        int index, codeValueId;

        public MyViewHolder(View view) {
            super(view);
            txtInterest = view.findViewById(R.id.txtInterest);
            checkboxInterest = view.findViewById(R.id.checkboxInterest);
        }
    }
}
