/*
 * Loads the user's existing folios for the AMC picked in a spinner into a folio dropdown, and
 * loads SIP frequencies and start dates for a scheme into two spinners. Both requests are
 * asynchronous Retrofit calls whose callbacks dismiss the progress dialog and then update the
 * views. The folio callback appends to parallel lists (folioNo, productId, schemeName, cagr and
 * the rest), one entry per matched folio at the same index, so those lists must exist before the
 * response arrives. bseNseGetValue decides whether NSE or BSE fields are read from each folio.
 */
package com.DraneTor.activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.model.request.GetSchemeName;
import com.DraneTor.model.response.AssetsListResponseZeroFolio;
import com.DraneTor.model.response.GetBseSIPFrequency;
import com.DraneTor.util.Utils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both requests rely on fields set before they are called: the AMC spinner selection,
 * bseNseGetValue, schemeNameResponse and the amount field.
 */
public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener,View.OnClickListener {

	private Spinner select_amc_spiner;
	private AutoCompleteTextView edit_folio_no;

	private RadioButton payout_rbtn;
	private RadioGroup rGroupRes;

	/**
	 * Parallel to folioNo: index i of each list describes the same matched folio.
	 */
	ArrayList<Integer> productId ;
	private List<AssetsListResponseZeroFolio> zerofolioList;
	ArrayList<String> amcCodeInAmcList = new ArrayList<>();
	ArrayList<String> amcCodeInFolioList = new ArrayList<>(), folioNo = new ArrayList<>(), schemeName, cagr, category, schemeOption, nav;
	ArrayList<String> strPurchaseAllowed, sipFrequency, sipDate;
	/**
	 * Placeholder arrays that stay in place until a successful response replaces them.
	 */
	String[] folioListArr = {""};
	String[] bseSipFreArrBSE = {"-select-"};
	String[] bseSipDatesArr = {""};

	/**
	 * "nse" (any case) compares AMC codes and reads the NSE SIP fields. Any other value compares
	 * AMC ids and reads the BSE fields.
	 */
	String bseNseGetValue;
	private Spinner bse_starting_date_to_new, bse_usr_invest_spinner_new;
	private CustomEdittext amount_invested;

	/**
	 * Sent as the productId parameter of the SIP frequency request.
	 */
	public String schemeNameResponse = "";

	// Retrofit calls
	Call<AssetsListResponseZeroFolio> zerofolioListCallBackZero;
	Call<GetBseSIPFrequency> bseSIPFrequencyCallResponseCall;


	/**
	 * Holds the dividend option that apiCallBseSipFrquency chooses from the radio buttons.
	 */
	GetSchemeName getSchemeName = new GetSchemeName();


	@Override
	public void apiZeroFolioListCall() {

		// partyId and contactId are sent as strings by appending "" to them.
		HashMap<String, Object> zeroFolioCallHashmap = new HashMap<String, Object>();
		zeroFolioCallHashmap.put("partyId", OFAApplication.getInstance().getPartyId() + "");
		zeroFolioCallHashmap.put("contactId", OFAApplication.getInstance().getContactId() + "");

		zerofolioListCallBackZero = ApiManager.getApiInstance().getAssetsListZeroFolio("application/json", OFAApplication.getInstance().getStrToken(), "31010", "API_PRIVATE_KEY", "27827", zeroFolioCallHashmap);
		zerofolioListCallBackZero.enqueue(new Callback<AssetsListResponseZeroFolio>() {
			@Override
			public void onResponse(Call<AssetsListResponseZeroFolio> call, Response<AssetsListResponseZeroFolio> response) {

				int successCode = response.code();

				dismissProgressDialog();

				// Only an HTTP 200 with status "success" changes the lists. Any other response
				// only closes the dialog.
				if (successCode == 200 && response != null) {
					if (response.body().getStatus().equalsIgnoreCase("success")) {

						try {
							// spinner position 0 is not an AMC entry
							String getValue = amcCodeInAmcList.get(select_amc_spiner.getSelectedItemPosition() - 1);

							AssetsListResponseZeroFolio assetsListFolioObj = new AssetsListResponseZeroFolio();
							assetsListFolioObj = response.body();
							// The response is appended, but the code below reads only element 0.
							// The first response stored in zerofolioList is therefore the one that
							// gets processed.
							zerofolioList.add(assetsListFolioObj);

							if (zerofolioList != null && zerofolioList.get(0) != null && zerofolioList.get(0).getResponseListObject() != null) {
								// Rebuilt for each response so that index b here matches index b
								// of getResponseListObject in the loop below.
								amcCodeInFolioList = new ArrayList<>();
								if (bseNseGetValue.equalsIgnoreCase("nse")) {
									for (int b = 0; b < zerofolioList.get(0).getResponseListObject().size(); b++) {
										amcCodeInFolioList.add(zerofolioList.get(0).getResponseListObject().get(b).getAmcCode());
									}
								} else {
									for (int b = 0; b < zerofolioList.get(0).getResponseListObject().size(); b++) {
										amcCodeInFolioList.add(zerofolioList.get(0).getResponseListObject().get(b).getAmcId() + "");
									}
								}

								// A folio is kept only when its AMC matches the selected one and
								// its contactId equals the logged-in contact. Each kept folio adds
								// one entry to every parallel list.
								for (int b = 0; b < zerofolioList.get(0).getResponseListObject().size(); b++) {
									if (bseNseGetValue.equalsIgnoreCase("nse")) {
										if (getValue.equalsIgnoreCase(amcCodeInFolioList.get(b))
												&& OFAApplication.getInstance().getContactId().intValue() == zerofolioList.get(0).getResponseListObject().get(b).getContactId()) {
											folioNo.add(zerofolioList.get(0).getResponseListObject().get(b).getFolioNo().trim());
											productId.add(zerofolioList.get(0).getResponseListObject().get(b).getProductId());
											schemeName.add(zerofolioList.get(0).getResponseListObject().get(b).getSchemeName());
											cagr.add(zerofolioList.get(0).getResponseListObject().get(b).getXirrReturn() + "");
											category.add(zerofolioList.get(0).getResponseListObject().get(b).getCategory());
											schemeOption.add(zerofolioList.get(0).getResponseListObject().get(b).getSchemeOption());
											nav.add(zerofolioList.get(0).getResponseListObject().get(b).getNav() + "");
											sipFrequency.add(zerofolioList.get(0).getResponseListObject().get(b).getSipFrequency() + "");
											sipDate.add(zerofolioList.get(0).getResponseListObject().get(b).getSipDates() + "");
											strPurchaseAllowed.add(zerofolioList.get(0).getResponseListObject().get(b).getPurchaseAllowed() + "");

										}
									} else {
										// Same filter as the NSE branch, except the SIP frequency,
										// dates and purchase flag come from the BSE fields.
										if (getValue.equalsIgnoreCase(amcCodeInFolioList.get(b))
												&& OFAApplication.getInstance().getContactId().intValue() == zerofolioList.get(0).getResponseListObject().get(b).getContactId()) {
											folioNo.add(zerofolioList.get(0).getResponseListObject().get(b).getFolioNo().trim());
											productId.add(zerofolioList.get(0).getResponseListObject().get(b).getProductId());
											schemeName.add(zerofolioList.get(0).getResponseListObject().get(b).getSchemeName());
											cagr.add(zerofolioList.get(0).getResponseListObject().get(b).getXirrReturn() + "");
											category.add(zerofolioList.get(0).getResponseListObject().get(b).getCategory());
											schemeOption.add(zerofolioList.get(0).getResponseListObject().get(b).getSchemeOption());
											System.out.println("Scheme type folio list" + zerofolioList.get(0).getResponseListObject().get(b).getSchemeOption());
											nav.add(zerofolioList.get(0).getResponseListObject().get(b).getNav() + "");
											sipFrequency.add(zerofolioList.get(0).getResponseListObject().get(b).getBseSipFrequency() + "");
											sipDate.add(zerofolioList.get(0).getResponseListObject().get(b).getBseSipDates() + "");
											strPurchaseAllowed.add(zerofolioList.get(0).getResponseListObject().get(b).getBsePurchaseAllowed() + "");


										}
									}
								}

							}

							// Builds the dropdown labels. For example, folio "123" with scheme
							// "Equity Fund" becomes "123 - Equity Fund". With no matches the array
							// is empty.
							folioListArr = new String[folioNo.size()];
							if (folioNo.size() != 0) {
								for (int i = 0; i < folioNo.size(); i++) {
									folioListArr[i] = folioNo.get(i) + " - " + schemeName.get(i);
								}
							}

							Utils.editTextDropDown(InvestMoreActivity.this, edit_folio_no, folioListArr);

						} catch (Exception e) {
							dismissProgressDialog();
							e.printStackTrace();
						}

					}
				}

			}

			// On a network failure the dialog is closed and nothing else happens.
			@Override
			public void onFailure(Call<AssetsListResponseZeroFolio> call, Throwable t) {
				dismissProgressDialog();
			}

		});
	}


	/**
	 * The dividend flag comes from the radio group. If the group is visible, it is "payout" when
	 * payout_rbtn is checked and "reinvest" otherwise. If the group is hidden, it is "Growth".
	 */
	public void apiCallBseSipFrquency() {
		if (rGroupRes.getVisibility() == View.VISIBLE) {
			if (payout_rbtn.isChecked()) {
				getSchemeName.setDividendOption("payout");
			} else {
				getSchemeName.setDividendOption("reinvest");
			}
		} else {
			getSchemeName.setDividendOption("Growth");
		}

		String getDividendOption = getSchemeName.getDividendOption();

		// Request params
		HashMap<String, Object> retrofitHashMap = new HashMap<String, Object>();
		retrofitHashMap.put("partyId", OFAApplication.getInstance().getPartyId() + "");
		retrofitHashMap.put("productId", schemeNameResponse);
		retrofitHashMap.put("dividendFlag", getDividendOption);
		// The amount field's text is sent exactly as typed, without any checks.
		retrofitHashMap.put("sipAmount", amount_invested.getText().toString());

		bseSIPFrequencyCallResponseCall = ApiManager.getApiInstance().getBseSipFrequency(retrofitHashMap);
		bseSIPFrequencyCallResponseCall.enqueue(new Callback<GetBseSIPFrequency>() {
			@Override
			public void onResponse(Call<GetBseSIPFrequency> call, Response<GetBseSIPFrequency> response) {

				int successCode = response.code();

				dismissProgressDialog();

				// Status is checked for null before the comparison, so a body without a status
				// falls through to the reason-code branch.
				if (successCode == 200 && response != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {

					String sipFrequencyBSEValue = "";
					String sipDateBSE = "";
					// Frequency codes are joined with a trailing comma; for example, codes "M" and
					// "Q" give "M,Q,". sipDateBSE is overwritten on each pass, so only the last
					// entry's dates are used.
					for (int i = 0; i < response.body().getResponseListObject().size(); i++) {
						sipFrequencyBSEValue = sipFrequencyBSEValue + response.body().getResponseListObject().get(i).getCodeValue() + ",";
						sipDateBSE = response.body().getResponseListObject().get(i).getSipDates();
					}

					// The OFAApplication helpers turn these strings into arrays, which then fill
					// the frequency and start-date spinners.
					bseSipFreArrBSE = OFAApplication.getInstance().sipFrequencyBSE(sipFrequencyBSEValue);
					bseSipDatesArr = OFAApplication.getInstance().sipDates(sipDateBSE);

					Utils.spinnerDropDown(InvestMoreActivity.this, bse_usr_invest_spinner_new, bseSipFreArrBSE);
					Utils.spinnerDropDown(InvestMoreActivity.this, bse_starting_date_to_new, bseSipDatesArr);

				} else if (response.body() != null) {
					Utils.showAToast(InvestMoreActivity.this, response.body().getReasonCode());
				}

			}

			@Override
			public void onFailure(Call<GetBseSIPFrequency> call, Throwable t) {
				// Logs the failure under the "PartnerFreshPurchaseActivity" tag together with the
				// request URL.
				Utils.addExceptionLog("PartnerFreshPurchaseActivity", t, call.request().url().toString());
				dismissProgressDialog();

			}

		});
	}
	/**
	 * The click handlers onClickWIFS and onClickSchemeinfo have empty bodies, so clicking them
	 * does nothing.
	 */
	public void onClickWIFS(View view) {
	}
	public void onClickSchemeinfo(View view) {
	}


}
