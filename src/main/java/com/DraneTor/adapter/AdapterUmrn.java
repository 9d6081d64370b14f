/*
 * A BaseAdapter that shows a list of strings, one per row, in the row_investmentfre_list layout.
 * Each row's text view also carries the same string as its tag, so a click handler can read the
 * value from the view.
 */
package com.DraneTor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DraneTor.R;
import com.DraneTor.customview.CustomTextView;

import java.util.List;

public class AdapterUmrn extends BaseAdapter {
    Context context;
    List<String> achMandateData;

    public AdapterUmrn(Context context, List<String> achMandateData) {
        System.out.println(">>>>>>>>>>>>>>ADP.Umrn<<<<<<<<<<<<<<<<<<<" );
        this.context = context;
        this.achMandateData = achMandateData;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the row count.
        return achMandateData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each row always holds
        // only the value for this position.
        View view = View.inflate(context, R.layout.row_investmentfre_list, null);
        ViewHolder vh = new ViewHolder();
        vh.customTextViewiinName = view.findViewById(R.id.textviewiinName);
        // Concatenating with "" turns a null entry into the text "null" rather than throwing.
        vh.customTextViewiinName.setText("" + achMandateData.get(position));
        // The tag holds the same string as the text, so a listener given only the view can still
        // get the value.
        vh.customTextViewiinName.setTag("" + achMandateData.get(position));
        return view;
    }

    class ViewHolder {
        CustomTextView customTextViewiinName;
    }
}
