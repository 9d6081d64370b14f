/*
 * Shows each string of a list as one row of the row_investmentfre_list layout in a ListView-style
 * adapter. getView inflates a new row for every position instead of reusing convertView.
 */
package com.DraneTor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DraneTor.R;
import com.DraneTor.customview.CustomTextView;

import java.util.List;

public class AdapterIIN extends BaseAdapter {
    Context context;
    List<String> iinResponseList;

    public AdapterIIN(Context context, List<String> iinResponseList) {
        System.out.println(">>>>>>>>>>>>>>ADP.AdapterIIN<<<<<<<<<<<<<<<<<<<");
        this.context = context;
        this.iinResponseList = iinResponseList;
    }

    @Override
    public int getCount() {
        // The row count is the list's size, so the list must be non-null.
        return iinResponseList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a fresh row is inflated each time, which the SuppressLint
        // annotation acknowledges.
        @SuppressLint("ViewHolder") View rootView = View.inflate(context, R.layout.row_investmentfre_list, null);
        ViewHolder viewholder = new ViewHolder();

        viewholder.customTextViewiinName = (CustomTextView) rootView.findViewById(R.id.textviewiinName);
        // Concatenation turns a null entry into the text "null" instead of failing.
        viewholder.customTextViewiinName.setText("" + iinResponseList.get(position));
        return rootView;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers cannot get the row's string through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Holds only the name text view. It is created per call and not kept as the row's tag.
     */
    class ViewHolder {

        CustomTextView customTextViewiinName;

    }
}
