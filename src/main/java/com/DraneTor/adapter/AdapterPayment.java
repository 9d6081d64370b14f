/*
 * A BaseAdapter that shows a plain array of strings, one per row, in the layout
 * row_investmentfre_list. Every row shows the array element at its position.
 */
package com.DraneTor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DraneTor.R;
import com.DraneTor.customview.CustomTextView;

public class AdapterPayment extends BaseAdapter {
    Context context;
    String[] iinResponseList ;
    public AdapterPayment(Context context, String[] iinResponseList){
        this.context =context;
        this.iinResponseList =iinResponseList;
    }

    @Override
    public int getCount() {
        return iinResponseList.length;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId are not used to hold data, so code that needs the selected value
        // must read the array by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored; the ViewHolder is only a
        // local container that is never attached to the view.
        View view =View.inflate(context,R.layout.row_investmentfre_list,null);
        final ViewHolder vh = new ViewHolder();
        vh.customTextViewiinName = view.findViewById(R.id.textviewiinName);
        vh.customTextViewiinName.setText(iinResponseList[position]);
        return view;
    }

    class ViewHolder{
        CustomTextView customTextViewiinName ;
    }
}
