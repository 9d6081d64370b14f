/*
 * Shows the partners carried in an AuthorizeResponse passed by the launching intent, lets the user
 * pick one, and fills read-only name, phone and email fields from the chosen entry. On submit it
 * stores that entry's identifiers in the OFAApplication singleton and OfaSharedPreferences,
 * schedules a background partner request and moves on to PIN setup. onCreate either exits on a
 * rooted device or runs initUI and then SetData, which writes into the views that initUI looks up.
 * SetData, the dialog's row clicks and NavigateActivity all use intSelectedpos as the chosen
 * index.
 */
package com.DraneTor.activity;

import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.model.response.AuthorizeResponse;
import com.DraneTor.model.response.TermsAndConditionResponse;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SelectArnActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout linearLayoutSelectArn;
	private CustomTextView textViewSelectedRm,textViewSelect;
	private ImageView imageViewSelectedRmImage, imageviewDrawer;
	private RelativeLayout relativelayoutRm;
	private CustomEdittext edttextName, edttextEmail, edttextPhone;
	private ImageButton btnSubmit;
	private Call<ARNListResponse> activateResponseCall;
	Dialog dialogShowArn;
	ListView listviewSelectArn;
	/**
	 * Replaced in SetData by the list from the intent; if that never happens it stays empty, and
	 * each get(0) below throws an exception that a surrounding catch swallows.
	 */
	List<AuthorizeResponse.ResponseListObject> listResponse = new ArrayList<com.DraneTor.model.response.AuthorizeResponse.ResponseListObject>();
	AuthorizeResponse ArnResponse;
	/**
	 * Index into listResponse of the chosen partner; it starts at 0, so without a dialog pick the
	 * first entry is the one submitted.
	 */
	int intSelectedpos;
	/**
	 * True only while the entry shown has a non-blank email; onClick reads it to decide whether to
	 * show the notice before navigating.
	 */
	private boolean isEmailAvailable;
	/**
	 * Epoch milliseconds as text, set in onResume and handed to the analytics call in onPause.
	 */
	private String start_time = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
		setContentView(R.layout.activity_select_arn);
		// check App is in ROOT Mode
				if(Utils.isDeviceRooted())
				{
					Utils.showAlertDialogAndExitApp(SelectArnActivity.this);
				}
				else {
					// initUI has to run first, because SetData dereferences the view fields that
					// initUI assigns.
					initUI();
					SetData();
				}

		
	}

	private void SetData() {
	try{
		
		Bundle mBundle = getIntent().getExtras();
		if (mBundle != null) {
			// If the "ARNList" extra is missing, ArnResponse is null and the next line throws,
			// which the outer catch swallows, leaving the form unfilled.
			ArnResponse = (AuthorizeResponse) mBundle.getSerializable("ARNList");
			 listResponse = ArnResponse.getResponseListObject();
			// With exactly one entry there is nothing to choose, so the selector row is disabled
			// and the drawer icon hidden, which keeps showArnDialog from ever opening.
			if(listResponse!=null && listResponse.size()==1){
				textViewSelectedRm.setText(listResponse.get(0).getPartnerName());
				textViewSelect.setText("Your Trusted Partner");
				relativelayoutRm.setVisibility(View.VISIBLE);
				linearLayoutSelectArn.setClickable(false);
				linearLayoutSelectArn.setEnabled(false);
				imageviewDrawer.setVisibility(View.GONE);
			}
		}
		
		// Each block has its own try so a failure in one, such as a null field, doesn't stop the
		// later blocks from filling their views.
		try {
			edttextPhone.setText(listResponse.get(0).getMobileNo());
			// intSelectedpos is still 0 here, so this checks the same entry that is written; a
			// salutation "Mr" and client name "A B" give "Mr. A B".
			if(listResponse.get(intSelectedpos).getSalutation().trim().length()>0){
			edttextName.setText(listResponse.get(0).getSalutation()
					+ ". "
					+ listResponse.get(0).getClientName());
}else{
	edttextName.setText(listResponse.get(0).getClientName());
}
		} catch (Exception e) {
			e.printStackTrace();
		}
		

try {
	
	// loading image
	textViewSelectedRm.setText(listResponse.get(0).getPartnerName());
	// The image URL is the value of the first terms-and-conditions entry with the partner's photo
	// path appended; with no terms response the image is never loaded.
	if (OFAApplication.getInstance().getTermsAndConditionResponse() != null)
		Glide.with(getApplicationContext())
				.load(((TermsAndConditionResponse.ResponseListObject) OFAApplication.getInstance()
						.getTermsAndConditionResponse()
						.getResponseListObject().get(0)).getValue()
						+ listResponse.get(0).getPhoto()).asBitmap()
				.into(new BitmapImageViewTarget(imageViewSelectedRmImage) {

					// Set Bitmap Image to Imageview

					protected void setResource(
							android.graphics.Bitmap resource) {
						// Wraps the downloaded bitmap in a circular drawable so the partner photo
						// shows as a round avatar.
						RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory
								.create(SelectArnActivity.this.getApplicationContext().getResources(), resource);
						circularBitmapDrawable.setCircular(true);
						imageViewSelectedRmImage
								.setImageDrawable(circularBitmapDrawable);
					}
				});
} catch (Exception e) {
	e.printStackTrace();
}
		

try {
	// A blank email leaves isEmailAvailable false, so submitting first shows the
	// email-not-available notice.
	if(listResponse!=null && listResponse.get(0).getEmailId().trim().length()>0){
	edttextEmail.setText(listResponse.get(0).getEmailId());
	isEmailAvailable=true;
	}
} catch (Exception e) {
	e.printStackTrace();
}
	}catch (Exception e) {
		e.printStackTrace();
	}
	
	}

	private void initUI() {
		linearLayoutSelectArn = (LinearLayout) findViewById(R.id.linearlayoutSelectarn);
		linearLayoutSelectArn.setOnClickListener(this);
		textViewSelectedRm = (CustomTextView) findViewById(R.id.textviewSelectedRm);
		textViewSelect = (CustomTextView) findViewById(R.id.textViewSelect);
		edttextName = (CustomEdittext) findViewById(R.id.edttextName);
		edttextEmail = (CustomEdittext) findViewById(R.id.edttextEmail);
		edttextPhone = (CustomEdittext) findViewById(R.id.edttextPhone);
		imageviewDrawer = (ImageView) findViewById(R.id.imageviewDrawer);
		imageViewSelectedRmImage = (ImageView) findViewById(R.id.imageviewRm);
		btnSubmit = (ImageButton) findViewById(R.id.btnSubmit);
		relativelayoutRm = (RelativeLayout) findViewById(R.id.relativelayoutRm);

		// The three fields are display only; their text comes from the response and is changed
		// only by SetData and a dialog pick.
		edttextName.setEnabled(false);
		edttextPhone.setEnabled(false);
		edttextEmail.setEnabled(false);
		edttextEmail.setVisibility(View.VISIBLE);
		// Both clickable views share this activity as listener, and onClick tells them apart by
		// reference.
		btnSubmit.setOnClickListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Utils.currentTimeForEnterPin(this);
	}
	@Override
	public void onClick(View view) {
		if (view == linearLayoutSelectArn) {
			showArnDialog();
		} else if (view == btnSubmit) {
			// Without an email the dialog's button still leads to NavigateActivity, so the notice
			// only delays navigation and never blocks it.
			if(!isEmailAvailable)
				Utils.showValidDialog(this, getString(R.string.email_not_available), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						NavigateActivity();
					}
				});
			else
			NavigateActivity();
		}
	}

	private void NavigateActivity() {
		try {
			// Copies the entry at intSelectedpos into the application singleton for later screens.
			OFAApplication.getInstance().setPartyId(listResponse.get(intSelectedpos).getPartyId());
			OFAApplication.getInstance().setContactId(listResponse.get(intSelectedpos).getContactId());
			OFAApplication.getInstance().setStrEmailId(listResponse.get(intSelectedpos).getEmailId());
			if(listResponse.get(intSelectedpos).getSalutation()!=null && listResponse.get(intSelectedpos).getSalutation().trim().length()>0)
			OFAApplication.getInstance().setStrUserName(listResponse.get(intSelectedpos).getSalutation() + ". "
					+ listResponse.get(intSelectedpos).getClientName());
			else
				OFAApplication.getInstance().setStrUserName(listResponse.get(intSelectedpos).getClientName());
			// Persists the same values under the keys emailId, partyId, contactId and username.
			OfaSharedPreferences.putObject("emailId",	OFAApplication.getInstance().getStrEmailId());
			OfaSharedPreferences.putObject("partyId", OFAApplication.getInstance().getPartyId());
			OfaSharedPreferences.putObject("contactId",	OFAApplication.getInstance().getContactId());
			if(listResponse.get(intSelectedpos).getSalutation()!=null && listResponse.get(intSelectedpos).getSalutation().trim().length()>0)
			OfaSharedPreferences.putObject("username", listResponse.get(intSelectedpos).getSalutation()
					+ ". "
					+ listResponse.get(intSelectedpos).getClientName());
			else
				OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());
		} catch (Exception e) {
			e.printStackTrace();
			// Returning here skips the background request and the PIN screen when the chosen entry
			// couldn't be stored.
			return;
		}
		
		try{
			// On API levels above N_MR1 the request is handed to JobScheduler; on older ones
			// ApiService is started right away.
			if (Build.VERSION.SDK_INT> Build.VERSION_CODES.N_MR1) {
				JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService( Context.JOB_SCHEDULER_SERVICE);
				ComponentName componentName = new ComponentName(SelectArnActivity.this, APIJobSchedular.class);
				PersistableBundle extras = new PersistableBundle();
				extras.putString("myRequest", "Partner_Info_Profile");
				// runs once a day
				JobInfo jobInfo = new JobInfo.Builder(1, componentName)
						.setPeriodic(86400000L).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).
				setExtras(extras).setPersisted(false).build();
				// Job id 1 with a period of 86,400,000 ms (24 × 60 × 60 × 1000); scheduling again
				// under the same id replaces the pending job instead of adding another, and
				// setPersisted(false) drops it on reboot.
				jobScheduler.schedule(jobInfo);
			} else {
				Intent intent = new Intent(SelectArnActivity.this,ApiService.class);
				intent.putExtra("myRequest", "Partner_Info_profile");
				startService(intent);
			}
			}catch (Exception e) {
				e.printStackTrace();
			}
		
		// finish removes this screen, so pressing back on the PIN screen doesn't return to partner
		// selection.
		startActivity(new Intent(SelectArnActivity.this, SetUpPinActivity.class));
			finish();
			overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume: start_time holds the moment the screen last came to the front.
		Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_advisorselection), start_time);
	}
	
	/**
	 * A new Dialog and adapter are built on every click, so the row highlight is recomputed from
	 * the current intSelectedpos each time.
	 */
	private void showArnDialog() {
		// custom dialog
		dialogShowArn = new Dialog(SelectArnActivity.this);
		AdapterSelectArn adapterSelectArn = new AdapterSelectArn(SelectArnActivity.this, listResponse);
		View dialogView = View.inflate(SelectArnActivity.this, R.layout.dialog_list_select_arn, null);
		dialogShowArn.requestWindowFeature(Window.FEATURE_NO_TITLE);
		listviewSelectArn = (ListView) dialogView.findViewById(R.id.listviewArn);
		listviewSelectArn.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listviewSelectArn.setAdapter(adapterSelectArn);
		dialogShowArn.setContentView(dialogView);
		dialogShowArn.show();

	}

	/**
	 * Caches a row's child views in its tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		CustomTextView textviewRmName;
		ImageView imageViewRmImage;
		RelativeLayout relativelayoutSelectarn;
	}

	/**
	 * Row list for the selection dialog; showArnDialog passes listResponse, so the count, the
	 * items and the rows all come from the same list.
	 */
	private class AdapterSelectArn extends BaseAdapter {

		Context context;
		List listResponseObject;

		AdapterSelectArn(Context context,
				List<AuthorizeResponse.ResponseListObject> listResponse) {
			this.context = context;
			this.listResponseObject = listResponse;
		}

		@Override
		public int getCount() {

			return listResponse.size();
		}

		@Override
		public Object getItem(int position) {
			return listResponse.get(position);
		}

		@Override
		public long getItemId(int position) {

			// Every row reports id 0, so the list has no stable ids.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final AuthorizeResponse.ResponseListObject listobj = (AuthorizeResponse.ResponseListObject) listResponseObject
					.get(position);
			ViewHolder holder;
			// A row is inflated only when ListView has no recycled view to offer.
			if (convertView == null) {
				convertView = View.inflate(SelectArnActivity.this,
						R.layout.row_activity_select_arn, null);
				holder = new ViewHolder();
				holder.textviewRmName = (CustomTextView) convertView
						.findViewById(R.id.textviewRm);
				holder.imageViewRmImage = (ImageView) convertView
						.findViewById(R.id.row_imageviewRm);
				holder.relativelayoutSelectarn = (RelativeLayout) convertView
						.findViewById(R.id.relativelayoutSelectarn);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textviewRmName
					.setText(listobj.getPartnerName());

			if (OFAApplication.getInstance().getTermsAndConditionResponse() != null) {
				// A final copy of holder for the anonymous target below to read.
				final ViewHolder vh = holder;
				Glide.with(getApplicationContext())
						.load(((TermsAndConditionResponse.ResponseListObject) OFAApplication.getInstance()
								.getTermsAndConditionResponse().getResponseListObject()
								.get(0)).getValue()
								+ listobj.getPhoto()).asBitmap()
						.into(new BitmapImageViewTarget(holder.imageViewRmImage) {

							// Set Bitmap Image to Imageview

							protected void setResource(android.graphics.Bitmap resource) {
								RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory
										.create(SelectArnActivity.this.getApplicationContext().getResources(), resource);
								circularBitmapDrawable.setCircular(true);
								vh.imageViewRmImage
										.setImageDrawable(circularBitmapDrawable);
							}
						});
			}

			// The listener is set again on every bind so it captures this row's listobj and
			// position and not those of an earlier use of the view.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Dismissing first means the next open builds a fresh dialog with the new
					// highlight.
					dialogShowArn.dismiss();
					textViewSelectedRm.setText(listobj.getPartnerName());
					relativelayoutRm.setVisibility(View.VISIBLE);
					// Updating the index here is what makes NavigateActivity submit the tapped
					// partner.
					intSelectedpos = position;
if(listResponse.get(intSelectedpos).getSalutation().trim().length()>0){
	edttextName.setText(listobj.getSalutation() + ". " + listobj.getClientName());
					
				}
else edttextName.setText(listobj.getClientName());

					edttextPhone.setText(listobj.getMobileNo());
					// Clearing the field and flag on a blank email keeps an earlier entry's email
					// from carrying over.
					if(listobj.getEmailId().trim().length()>0){
						edttextEmail.setText(listobj.getEmailId());
						isEmailAvailable=true;
					} else {
						edttextEmail.setText("");
						isEmailAvailable=false;
					}
					// loading image
					if (OFAApplication.getInstance().getTermsAndConditionResponse() != null)
						Glide.with(getApplicationContext())
								.load(((TermsAndConditionResponse.ResponseListObject) OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject()
										.get(0)).getValue()
										+ listobj.getPhoto()).asBitmap()
								.into(new BitmapImageViewTarget(
										imageViewSelectedRmImage) {

									// Set Bitmap Image to Imageview

									protected void setResource(android.graphics.Bitmap resource) {
										RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory
												.create(SelectArnActivity.this.getApplicationContext().getResources(),
														resource);
										circularBitmapDrawable
												.setCircular(true);
										imageViewSelectedRmImage
												.setImageDrawable(circularBitmapDrawable);
									}
								});
				}
			});
			// The else branch resets the colour, since a recycled view may still carry the
			// highlight from another position.
			if (position == intSelectedpos) {
				holder.textviewRmName.setTextColor(SelectArnActivity.this
						.getResources().getColor(R.color.selectedRmcolor));

			} else {
				holder.textviewRmName.setTextColor(SelectArnActivity.this
						.getResources().getColor(R.color.sideMenuText));
			}

			return convertView;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reset on every resume, so each visit to the screen is timed from when it last came to
		// the front.
		start_time = String.valueOf(System.currentTimeMillis());
	}
}
