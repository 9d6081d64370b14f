/*
 * Feeds a list widget from a map of integer keys to labels. The constructor copies the keys into
 * an array once, and that array fixes which key each position maps to. Each row shows the label as
 * its text and carries the key, as a string, in the view's tag.
 */
package com.DraneTor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.DraneTor.R;
import com.DraneTor.customview.CustomTextView;

import java.util.HashMap;

public class AdapterInvestmentFrequency extends BaseAdapter {

	private Context context;
	private HashMap<Integer, String> iinResponseList;
	private Integer[] mKeys;
	public  AdapterInvestmentFrequency(Context context, HashMap<Integer, String> iinResponseList) {
		System.out.println(">>>>>>>>>>>>>>ADP.Investment<<<<<<<<<<<<<<<<<<<");
		this.context = context;
		this.iinResponseList = iinResponseList;
		// Key order is the map's iteration order, not sorted order. The map must not gain or lose
		// entries after construction, because getCount reads the live map size while positions
		// index this snapshot.
		this.mKeys = iinResponseList.keySet().toArray(new Integer[iinResponseList.size()]);
	}

	@Override
	public int getCount() {
		return iinResponseList.size();
	}

	@Override
	public Object getItem(int i) {
		return iinResponseList.get(mKeys[i]);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}


	class ViewHolder {
		CustomTextView customTextViewiinName;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {

		paramView = View.inflate(context, R.layout.row_investmentfre_list, null);

		ViewHolder holder = new ViewHolder();

		Integer key= mKeys[position];
		// The label is fetched through getItem, which looks up the same key, so it matches the key
		// tagged below.
		String value = getItem(position).toString();

		holder.customTextViewiinName = (CustomTextView) paramView.findViewById(R.id.textviewiinName);

		holder.customTextViewiinName.setText(value);
		// The key is stored as text, for example key 3 becomes the tag "3", so code holding the
		// row can recover the map key.
		holder.customTextViewiinName.setTag("" + key);

		return paramView;
	}


}
