/*
 * Lists net-worth entries of one kind in a ListView: assets, liabilities or insurance policies,
 * depending on which response object the constructor received non-null. getCount and getView check
 * the responses in the order asset, liability, insurance; each row shows holder and plan text, and
 * the amount is visible only for assets. Tapping a row opens the matching edit screen with the
 * entry as a Serializable extra through startActivityForResult, with a separate request code for
 * each kind. Assets whose type id is in listNotEditable show a toast instead. The Context must be
 * an Activity, because clicks cast it to one.
 */
package com.DraneTor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.DraneTor.R;
import com.DraneTor.activity.CreateAssetsActivity;
import com.DraneTor.activity.CreateLiabilitiesActivity;
import com.DraneTor.activity.NetworthCreateInsurance;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.model.response.LiabilityRes;
import com.DraneTor.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class NetWorthAdapter extends BaseAdapter {

	AssetsRes assetResponse;
	LiabilityRes liabilityRes;
	InsuranceListResponse insuranceListResponse;
	Context context;
	/**
	 * Asset type ids whose entries open no edit screen; filled in the constructor and checked with
	 * contains on each asset click.
	 */
	ArrayList<Integer> listNotEditable =new ArrayList<Integer>();

	public NetWorthAdapter(Context context, AssetsRes assetResponse,
			LiabilityRes liabilityResponse,InsuranceListResponse insuranceListResponse2) {

		this.assetResponse = assetResponse;
		this.liabilityRes = liabilityResponse;
		this.insuranceListResponse = insuranceListResponse2;
		this.context = context;

		listNotEditable.add(48001);
		listNotEditable.add(48002);
		listNotEditable.add(48003);
		listNotEditable.add(48004);
		listNotEditable.add(48017);
		listNotEditable.add(48018);
		listNotEditable.add(48051);
		listNotEditable.add(48021);
		listNotEditable.add(48023);

	}

	@Override
	public int getCount() {

		// Only the first non-null response sets the count, so an asset response hides the sizes of
		// the other two; with all three null the list is empty.
		if(assetResponse!=null)
			return assetResponse.getResponseListObject().size();
		if(liabilityRes!=null)
			return liabilityRes.getResponseListObject().size();
		if(insuranceListResponse!=null)
			return insuranceListResponse.getResponseListObject().size();

		return 0;
	}

	@Override
	public Object getItem(int arg0) {
		// getItem gives null and getItemId gives 0 for every row; rows read straight from the
		// response lists instead.
		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {

		// A new row is inflated on every call and the recycled view argument is not used, which is
		// why the ViewHolder lint warning is suppressed; the holder lives only for this call.
		View rowView = View.inflate(context, R.layout.row_activity_networth,
				null);

		ViewHolder holder = new ViewHolder();
		holder.textViewAmount = (CustomTextView) rowView
				.findViewById(R.id.txtviewAmount);
		holder.txtviewHolder = (CustomTextView) rowView
				.findViewById(R.id.textviewHoldername);
		holder.txtviewPlan = (CustomTextView) rowView
				.findViewById(R.id.txtviewPlan);
		holder.txtviewRupee = (CustomTextView) rowView
				.findViewById(R.id.rupee);

		if(assetResponse!=null){
			holder.textViewAmount.setText(Utils.convertValueToDecimal(assetResponse.getResponseListObject().get(position).getCurrentValue()));

			// The plan text prefers the product name and falls back to the asset name when the
			// product name is blank after trimming, so "  " gives the asset name.
			if (assetResponse.getResponseListObject().get(position).getProductName().trim().length() == 0) {
				holder.txtviewPlan
						.setText(assetResponse.getResponseListObject().get(position).getAssetName());
			} else {
				holder.txtviewPlan.setText(assetResponse.getResponseListObject().get(position).getProductName());
			}
			holder.txtviewHolder.setText(assetResponse.getResponseListObject().get(position).getFamilyName());
		}
		if(liabilityRes!=null){
			// Liabilities carry no amount here, so the amount and rupee views are hidden.
			holder.textViewAmount.setVisibility(View.GONE);
			holder.txtviewRupee.setVisibility(View.GONE);
			holder.txtviewPlan.setText(liabilityRes.getResponseListObject().get(position).getLoantype());
			holder.txtviewHolder.setText(liabilityRes.getResponseListObject().get(position).getHolderName());
		}
		if(insuranceListResponse!=null)
		{
			// For insurance, the premium is formatted into the amount view, but that view stays
			// hidden, so only the plan and holder show.
			holder.textViewAmount.setVisibility(View.GONE);
			holder.txtviewRupee.setVisibility(View.GONE);
			holder.textViewAmount.setText(Utils.convertValueToDecimal(""+insuranceListResponse.getResponseListObject().get(position).getPremium()));
			holder.txtviewPlan.setText(insuranceListResponse.getResponseListObject().get(position).getProductName());
			holder.txtviewHolder.setText(insuranceListResponse.getResponseListObject().get(position).getFamilyName());
		}



		rowView.setOnClickListener(new View.OnClickListener() {

			

			@Override
			public void onClick(View v) {
				
				
				// Request codes 30, 10 and 20 let the host Activity's onActivityResult tell asset,
				// liability and insurance results apart.
				if (assetResponse!=null) {

					if(!listNotEditable.contains(assetResponse.getResponseListObject().get(position).getAssetTypeId())) {
						Intent intent = new Intent(context, CreateAssetsActivity.class);
						Bundle bundle = new Bundle();
						// The cast to Serializable happens at click time, so the model object must
						// implement Serializable or the tap throws ClassCastException.
						bundle.putSerializable("assetList", (Serializable) assetResponse.getResponseListObject().get(position));
						intent.putExtras(bundle);
						((Activity) context).startActivityForResult(intent, 30);
					}
					else {


						Toast.makeText(context, "This is not editable.", Toast.LENGTH_SHORT).show();
					}
				}
				// The liability and insurance checks form one if/else chain, separate from the
				// asset check, so insurance opens only when no liability response is present.
				if (liabilityRes!=null) {
					Intent intent = new Intent(context, CreateLiabilitiesActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("liabilityList", (Serializable) liabilityRes.getResponseListObject().get(position));
					intent.putExtras(bundle);
					((Activity) context).startActivityForResult(intent, 10);
				}
				else if (insuranceListResponse!=null){
					Intent intent = new Intent(context, NetworthCreateInsurance.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("insuranceList", (Serializable) insuranceListResponse.getResponseListObject().get(position));
					intent.putExtras(bundle);
					((Activity) context).startActivityForResult(intent, 20);
					
				}
			}
		});
		
		return rowView;
	}

	class ViewHolder {
		CustomTextView textViewAmount;
		CustomTextView txtviewRupee;
		CustomTextView txtviewHolder;
		CustomTextView txtviewPlan;
	}
}
