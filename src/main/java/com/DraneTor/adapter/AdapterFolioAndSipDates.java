/*
 * Adapts a list of strings for a list view, one string per row. strType picks both layout and
 * alignment: "Folio", in any letter case, uses the investment-frequency row aligned right, and any
 * other type uses the date row aligned left. A new row view is inflated on every getView call.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DraneTor.R;
import com.DraneTor.customview.CustomTextView;

import java.util.List;

public class AdapterFolioAndSipDates extends BaseAdapter {
    Context context;
    List<String> assetsListResponses;
    String strType;

    public AdapterFolioAndSipDates(Context context, List<String> assetsListResponses, String strType) {
        this.context = context;
        this.assetsListResponses = assetsListResponses;
        this.strType = strType;
    }

    @Override
    public int getCount() {
        return assetsListResponses.size();
    }

    @Override
    public Object getItem(int position) {
        return assetsListResponses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        ViewHolder viewHolder = null;
        // Compares with equalsIgnoreCase, so "folio" also matches. A null strType throws a
        // NullPointerException here.
        if (!strType.equalsIgnoreCase("Folio")) {
            view = View.inflate(context, R.layout.row_date_list, null);
            viewHolder = new ViewHolder();
            viewHolder.customTextViewiinName = (CustomTextView) view.findViewById(R.id.textviewiinName);
            viewHolder.customTextViewiinName.setGravity(Gravity.LEFT);
        } else {
            view = View.inflate(context, R.layout.row_investmentfre_list, null);
            viewHolder = new ViewHolder();
            viewHolder.customTextViewiinName = (CustomTextView) view.findViewById(R.id.textviewiinName);
            viewHolder.customTextViewiinName.setGravity(Gravity.RIGHT);
        }

        // The "" prefix turns each entry into text, so a null entry shows as "null" rather than
        // throwing.
        viewHolder.customTextViewiinName.setText("" + assetsListResponses.get(position));
        viewHolder.customTextViewiinName.setTag("" + assetsListResponses.get(position));
        return view;
    }

    /**
     * Only groups the text view within a single getView call; it is never stored on the row view.
     */
    class ViewHolder {
        CustomTextView customTextViewiinName;
    }
}
