/*
 * Feeds a list widget from a list of strings: each call for a position inflates a new row and puts
 * the string at that position into the row's text view. No row is reused and no holder is kept.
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

public class AdapterIINPurchase extends BaseAdapter {
	Context context;
	List<String> iinResponseList;

	public AdapterIINPurchase(Context context, List<String> iinResponseList) {
		this.context = context;
		this.iinResponseList = iinResponseList;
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
	public int getCount() {

		// The row count is read live from the list, so the list must be non-null. Rows added or
		// removed later appear only when the widget asks again.
		return iinResponseList.size();
	}

	class ViewHolder {
		CustomTextView customTextViewiinName;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {

		// The passed-in view is overwritten, so a recycled row is never reused. The lint warning
		// for that is suppressed above.
		paramView = View.inflate(context, R.layout.row_investmentfre_list, null);

		ViewHolder holder = new ViewHolder();


		holder.customTextViewiinName = (CustomTextView) paramView.findViewById(R.id.textviewiinName);

		holder.customTextViewiinName.setText(iinResponseList.get(position));

		return paramView;
	}


}
