/*
 * Shows the detail of one recommended fund. It reads a recommendation list item and a product id
 * from the launching intent and renders any locally stored fund detail at once. It then fetches
 * fresh detail over the network and renders it again. Network work runs in two steps:
 * apiTokenCall, inherited, is followed through this activity's taskCompletionListener role by
 * taskComplete, which sends the detail request and, when the mail menu item set emailCallApi, a
 * report email request. getData turns a response object into display strings kept in fields, and
 * setToUI copies them into the views that init looks up.
 */
package com.DraneTor.activity;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterRowInsight;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.InsightModel;
import com.DraneTor.model.request.EmailAssetTrans;
import com.DraneTor.model.request.MFCornerDetailRequest;
import com.DraneTor.model.response.EmailAssetTransRes;
import com.DraneTor.model.response.MFCornerDetail;
import com.DraneTor.model.response.OFARecommendationList;
import com.DraneTor.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTaskCompletionListener so that taskComplete receives the result of the inherited
 * token request. The View.OnClickListener method is empty; every clickable view gets its own
 * anonymous listener in init.
 */
public class OfaRecommendationDetailActivity extends BaseActivity implements View.OnClickListener, OnTaskCompletionListener {
    /**
     * Kept as a field so that onFailure can check whether this exact call was cancelled and then
     * clear it.
     */
    private Call<EmailAssetTransRes> emailAssetTransResCall;
    private CustomTextView mfcornerScheme, mfcornerSchemecode, mfcornerManager, mfcornerPlan, mfcornerOption, mfcornerFundsize,
            mfcornerNavvalue, mfcornerNavdate, mfcornerCurntvalue, mfcornerInvestedvalue, mfcornerGainloss, mfcornerMorevalu,
            mfcornerUnit, mfcornerBetweenvalue, mfcornerMorepercent, mfcornerBetweenpercent, mfcornerStretegy, mfcornerArrational;

    private CustomTextView textview1scheme, textview1benchmark, textview2scheme, textview2benchmark,
            textview3acheme, textview3benchmark, dateToday, benchmark_name;
    private ImageView gainLossArrow;
    LinearLayout linearLayoutstretegy, linearLayoutload, linearLayoutrational, linearLayoutreturn;
    private CustomTextView gainPercentTxt;
    private EmailAssetTrans emailAssetTrans;
    private DownloadManager manager;
    private Uri uri;
    private long myDownlodreference;
    /**
     * Set only in onBackPressed so that onPause can tell leaving by back apart from the app going
     * to the background.
     */
    private boolean isbackPress;
    /**
     * Filled in onResume and passed to the analytics event in onPause, so each event spans one
     * visible session of the screen.
     */
    private String start_time = "";
    private String BenchMark1yrReturn, BenchMark3yrReturn, BenchMark5yrReturn, Scheme1yrReturn, Scheme3yrReturn, Scheme5yrReturn;
    String strStretegy, strRational, strScheme, strSchemecode, strManager, strPlan, strOption, strfundsize, strNav, strDate, strCurrentvalue, strInvestValue,
            strGainloss, strUnit, strPercent, strbetweenvalue, strbetweenpercent, strMorevalue, strMorepercent;
    /**
     * The response object last rendered. setToUI reads its raw return and gain values to choose
     * colours and the arrow, so every caller assigns it before calling getData.
     */
    MFCornerDetail.ResponseObject object;
    MFCornerDetail.ResponseObject mfCornerDetail;
    String strRisk;
    String productId;
    CardView video, pdf, blog;
    ImageView video_img, pdf_img, blog_img;
    String pdfUrl;
    String videoUrl;

    /**
     * The list item passed in by the caller. Its PDF, video and blog URL lists decide which media
     * cards and menu items appear and what they open.
     */
    OFARecommendationList.ResponseListObjectBean recommendatonResponseGet;

    /**
     * Formats with exactly two decimals and keeps trailing zeros, so 7 becomes "7.00" and 0.5
     * becomes "0.50".
     */
    public static String getTwoDecimalValue(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mf_corner_detail);
        // Registers this activity so that the token request started below reports back to
        // taskComplete, which is the only place the detail request is sent.
        taskCompletionListener = this;
        // Marks the app as in the foreground on entry. onPause sets it back to background unless
        // the user is leaving with back.
        OFAApplication.getInstance().setIsAppBackground(false);
        // Both extras must be present. init dereferences recommendatonResponseGet right away, and
        // getExtras must not be null for the productId read.
        recommendatonResponseGet = (OFARecommendationList.ResponseListObjectBean) getIntent().getSerializableExtra("reccomondationResponse");
        productId = getIntent().getExtras().getString("productId");
        // init must come before getDataFromDatabse, because getData writes into the views that
        // init finds.
        init();

        // Renders stored detail first so the screen is filled before the network answers.
        getDataFromDatabse();

            if (Utils.isNetworkAvailable()) {
                // The progress dialog appears only when there is no stored copy to show. With a
                // cached row, the refresh runs silently behind the rendered data.
                if(DatabaseManager.getInstance(this).getMFCornerDetailData(productId) == null)
                {
                    showProgressDialog(this, "Loading...", "");
                }

                apiTokenCall();
            } else {
                // When offline, a message appears only if nothing is stored. Otherwise the cached
                // detail stays on screen without a notice.
                if(DatabaseManager.getInstance(this).getMFCornerDetailData(productId) == null) {

                    Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                }
            }

    }

    /**
     * Loads the stored detail for productId, if any, and renders it. It sets both mfCornerDetail
     * and object, because setToUI reads object.
     */
    private void getDataFromDatabse() {
        if (DatabaseManager.getInstance(this).getMFCornerDetailData(productId) != null) {
            mfCornerDetail = DatabaseManager.getInstance(this).getMFCornerDetailData(productId).getResponseObject();
            object = mfCornerDetail;
            // A stored row may have no response object, and then nothing is rendered.
            if(mfCornerDetail != null)
            {
                getData(mfCornerDetail);
            }

        }
    }

    /**
     * Looks up every view, sets the fixed return-period labels and the toolbar, and decides which
     * media cards appear and what each one does on click.
     */
    private void init() {
        setUpToolBar();


        LinearLayout linearDetail = (LinearLayout) findViewById(R.id.assetdetail_linearDetail);

        mfcornerScheme = (CustomTextView) findViewById(R.id.mfcorner_scheme);
        mfcornerSchemecode = (CustomTextView) findViewById(R.id.mfcorner_schemecode);
        mfcornerManager = (CustomTextView) findViewById(R.id.mfcorner_manager);
        mfcornerPlan = (CustomTextView) findViewById(R.id.mfcorner_plan);
        mfcornerOption = (CustomTextView) findViewById(R.id.mfcorner_option);
        CustomTextView assetdetail_txtRisk = (CustomTextView) findViewById(R.id.assetdetail_txtRisk);
        mfcornerNavvalue = (CustomTextView) findViewById(R.id.mfcorner_navvalue);
        CustomTextView assetText = (CustomTextView) findViewById(R.id.assetdetail_txtNav);
        mfcornerNavdate = (CustomTextView) findViewById(R.id.mfcorner_navdate);
        LinearLayout valuesLayout = (LinearLayout) findViewById(R.id.valuesLayout);
        mfcornerCurntvalue = (CustomTextView) findViewById(R.id.mfcorner_curntvalue);
        mfcornerInvestedvalue = (CustomTextView) findViewById(R.id.mfcorner_investedvalue);
        gainLossArrow = (ImageView) findViewById(R.id.gainLossArrow);
        mfcornerGainloss = (CustomTextView) findViewById(R.id.mfcorner_gainloss);
        gainPercentTxt = (CustomTextView) findViewById(R.id.gainPercentTxt);
        mfcornerUnit = (CustomTextView) findViewById(R.id.mfcorner_unit);
        mfcornerFundsize = (CustomTextView) findViewById(R.id.mfcorner_fundsize);
        mfcornerBetweenpercent = (CustomTextView) findViewById(R.id.mfcorner_betweenpercent);
        mfcornerBetweenvalue = (CustomTextView) findViewById(R.id.mfcorner_betweenvalue);
        mfcornerMorepercent = (CustomTextView) findViewById(R.id.mfcorner_morepercent);
        mfcornerMorevalu = (CustomTextView) findViewById(R.id.mfcorner_morevalu);
        mfcornerStretegy = (CustomTextView) findViewById(R.id.mfcorner_stretegy);
        mfcornerArrational = (CustomTextView) findViewById(R.id.mfcorner_arrational);
        dateToday = (CustomTextView) findViewById(R.id.todayDate);

        CustomTextView firstyr = (CustomTextView) findViewById(R.id.txtview1yr);
        // The three return rows are labelled in code as 1yr, 3yr and 5yr. They match the 1, 3 and
        // 5 year scheme and benchmark values that getData fills.
        firstyr.setText("1yr");
        textview1scheme = (CustomTextView) findViewById(R.id.textview1scheme);
        textview1benchmark = (CustomTextView) findViewById(R.id.textview1benchmark);
        CustomTextView secondyr = (CustomTextView) findViewById(R.id.textview2year);
        textview2scheme = (CustomTextView) findViewById(R.id.textview2scheme);
        textview2benchmark = (CustomTextView) findViewById(R.id.textview2benchmark);
        CustomTextView thirdyr = (CustomTextView) findViewById(R.id.textview3yr);
        textview3acheme = (CustomTextView) findViewById(R.id.textview3acheme);
        textview3benchmark = (CustomTextView) findViewById(R.id.textview3benchmark);
        benchmark_name = (CustomTextView) findViewById(R.id.benchmark_name);





        secondyr.setText("3yr");
        thirdyr.setText("5yr");

        linearLayoutreturn = (LinearLayout) findViewById(R.id.lnrlutreturn);
        linearLayoutstretegy = (LinearLayout) findViewById(R.id.lnrloutInvestmentStretegy);
        linearLayoutload = (LinearLayout) findViewById(R.id.lnrloutload);
        linearLayoutrational = (LinearLayout) findViewById(R.id.lnrloutARRational);
        video = findViewById(R.id.recommendation_detail_video);
        pdf = findViewById(R.id.recommendation_detail_pdf);
        blog = findViewById(R.id.recommendation_detail_blog);
        video_img = findViewById(R.id.playvideoimg_video);
        pdf_img = findViewById(R.id.playvideoimg_video);
        blog_img = findViewById(R.id.playvideoimg_blog);
        // Each media card is hidden when its URL list is null or empty. Its click handler is
        // therefore reached only with at least one URL, which lets the handlers call size() and
        // get(0) without null checks.
        if (recommendatonResponseGet.getPdfURLList() != null) {

            if (recommendatonResponseGet.getPdfURLList().size() == 0) {
                pdf.setVisibility(View.GONE);
            }
        } else
            pdf.setVisibility(View.GONE);
        if (recommendatonResponseGet.getBlogURLList() != null) {

            if (recommendatonResponseGet.getBlogURLList().size() == 0) {
                blog.setVisibility(View.GONE);
            }
        } else
            blog.setVisibility(View.GONE);

        if (recommendatonResponseGet.getVideoURLList() != null) {

            if (recommendatonResponseGet.getVideoURLList().size() == 0) {
                video.setVisibility(View.GONE);
            }
        } else
            video.setVisibility(View.GONE);

        pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single PDF is downloaded at once. strScheme is passed as the name and stays
                // null until getData has run.
                if (recommendatonResponseGet.getPdfURLList().size() == 1) {

                    if (Utils.isNetworkAvailable()) {
                        DownloadFile(strScheme, recommendatonResponseGet.getPdfURLList().get(0).getUrl());
                    } else {
                        Toast.makeText(OfaRecommendationDetailActivity.this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                    }


                } else {

                    // Reached only with two or more PDFs, because the card is hidden for an empty
                    // list.
                    String[] strDocs_list = new String[recommendatonResponseGet.getPdfURLList().size()];

                    if (recommendatonResponseGet.getPdfURLList().size() == 1) {

                        if (Utils.isNetworkAvailable()) {
                            DownloadFile(strScheme, recommendatonResponseGet.getPdfURLList().get(0).getUrl());
                        } else {
                            Toast.makeText(OfaRecommendationDetailActivity.this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        // Each URL becomes an InsightModel of type "pdf" with isViewed "0". The
                        // list then feeds the shared popup layout that the video and blog cards
                        // also use.
                        List<InsightModel> videoList = new ArrayList<>();

                        for (int i = 0; i< recommendatonResponseGet.getPdfURLList().size(); i++){



                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(recommendatonResponseGet.getPdfURLList().get(i).getUrl().toString());
                            insightModel.setType("pdf");
                            insightModel.setIsViewed("0");
                            videoList.add(insightModel);
                        }
                        // Show all links in a popup list

                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View popupView = inflater.inflate(R.layout.layout_insight_dialog, null);

                        // A full-screen focusable popup, so it takes input until it is closed.
                        final  PopupWindow mpopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                        // A background drawable is set along with outside touch, because on older
                        // platform versions a PopupWindow dismisses on outside touch or back only
                        // when it has a background.
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView videoRecycler = (RecyclerView)popupView.findViewById(R.id.insight_recycler);
                        TextView insightTitle = (TextView)popupView.findViewById(R.id.insight_title);

                        // The close icon is one way out of the popup. The adapter also receives
                        // the popup.
                        ImageView closeButton = (ImageView)popupView.findViewById(R.id.close_button);
                        closeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                mpopup.dismiss();
                            }
                        });

                        insightTitle.setText("Pdf");
                        videoRecycler.setLayoutManager(new LinearLayoutManager(OfaRecommendationDetailActivity.this));
                        videoRecycler.setAdapter(new AdapterRowInsight(videoList,OfaRecommendationDetailActivity.this,mpopup));
                        mpopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);




                    }


                }

            }
        });

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A single video opens straight in YoutubePlayerActivity with its URL as the
                // "videoUrl" extra. Two or more are listed in the popup instead.
                if (recommendatonResponseGet.getVideoURLList().size() == 1) {
                    if (Utils.isNetworkAvailable()) {
                        startActivity(new Intent(OfaRecommendationDetailActivity.this, YoutubePlayerActivity.class).
                                putExtra("videoUrl", recommendatonResponseGet.getVideoURLList().get(0).getUrl()));
                    } else {
                        Toast.makeText(OfaRecommendationDetailActivity.this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                    }
                } else {

                    List<InsightModel> videoList = new ArrayList<>();

                    for (int i = 0; i< recommendatonResponseGet.getVideoURLList().size(); i++){



                        InsightModel insightModel = new InsightModel();
                        insightModel.setUrl(recommendatonResponseGet.getVideoURLList().get(i).getUrl().toString());
                        // Same popup flow as PDFs, with the type set to "video" and the title
                        // "video".
                        insightModel.setType("video");
                        insightModel.setIsViewed("0");
                        videoList.add(insightModel);
                    }
                    // Show all links in a popup list

                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.layout_insight_dialog, null);

                    final  PopupWindow mpopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                    mpopup.setBackgroundDrawable(new BitmapDrawable());
                    mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                    mpopup.setFocusable(true);
                    mpopup.setTouchable(true);
                    mpopup.setOutsideTouchable(true);

                    RecyclerView videoRecycler = (RecyclerView)popupView.findViewById(R.id.insight_recycler);
                    TextView insightTitle = (TextView)popupView.findViewById(R.id.insight_title);

                    ImageView closeButton = (ImageView)popupView.findViewById(R.id.close_button);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mpopup.dismiss();
                        }
                    });

                    insightTitle.setText("video");
                    videoRecycler.setLayoutManager(new LinearLayoutManager(OfaRecommendationDetailActivity.this));
                    videoRecycler.setAdapter(new AdapterRowInsight(videoList,OfaRecommendationDetailActivity.this,mpopup));
                    mpopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);




                }
            }
        });

        blog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // A single blog URL opens through Utils.openWebPage with the title "Ofa". Several
                // URLs go to the popup list with type "blog".
                if (recommendatonResponseGet.getBlogURLList().size() == 1){

                    if (Utils.isNetworkAvailable()) {
                        Utils.openWebPage(recommendatonResponseGet.getBlogURLList().get(0).getUrl(), OfaRecommendationDetailActivity.this,
                                "Ofa");
                    } else {
                        // The duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(OfaRecommendationDetailActivity.this, getString(R.string.msg_internet_not_available), 0).show();

                    }

                }

                else {

                    List<InsightModel> videoList = new ArrayList<>();

                    for (int i = 0; i< recommendatonResponseGet.getBlogURLList().size(); i++){



                        InsightModel insightModel = new InsightModel();
                        insightModel.setUrl(recommendatonResponseGet.getBlogURLList().get(i).getUrl().toString());
                        insightModel.setType("blog");
                        insightModel.setIsViewed("0");
                        videoList.add(insightModel);
                    }
                    // Show all links in a popup list

                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.layout_insight_dialog, null);

                    final  PopupWindow mpopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                    mpopup.setBackgroundDrawable(new BitmapDrawable());
                    mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                    mpopup.setFocusable(true);
                    mpopup.setTouchable(true);
                    mpopup.setOutsideTouchable(true);

                    RecyclerView videoRecycler = (RecyclerView)popupView.findViewById(R.id.insight_recycler);
                    TextView insightTitle = (TextView)popupView.findViewById(R.id.insight_title);

                    ImageView closeButton = (ImageView)popupView.findViewById(R.id.close_button);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mpopup.dismiss();
                        }
                    });

                    insightTitle.setText("Blog");
                    videoRecycler.setLayoutManager(new LinearLayoutManager(OfaRecommendationDetailActivity.this));
                    videoRecycler.setAdapter(new AdapterRowInsight(videoList,OfaRecommendationDetailActivity.this,mpopup));
                    mpopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);


                }
            }
        });
    }
    @Override
    protected  void onStop(){
        super.onStop();
        // Runs every time the screen stops and passes this activity to
        // Utils.currentTimeForEnterPin.
        Utils.currentTimeForEnterPin(OfaRecommendationDetailActivity.this);
    }

    /**
     * The toolbar navigation arrow goes through onBackPressed, so it gets the same back animation
     * and isbackPress handling as the hardware back key.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle("OFA Recommendation");

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Requests the fund detail for productId, with the party id as the contact id. It uses the
     * token that the preceding token request stored in OFAApplication.
     */
    private void apiMFcornerDetailCall() {
        MFCornerDetailRequest mfCornerDetailRequest = new MFCornerDetailRequest();
        mfCornerDetailRequest.setproductId(productId);
        mfCornerDetailRequest.setContactId("" + OFAApplication.getInstance().getPartyId());
        // The three fixed header strings are passed unchanged, the same ones
        // apiCallEmailTransaction sends.
        Call<MFCornerDetail> mfCornerDetailCall =
                ApiManager.getApiInstance().getMFCornerDetails("application/json", OFAApplication.getInstance().getStrToken(),
                        "31010", "00:0a:95:9d:68:16", "27827", mfCornerDetailRequest);
        mfCornerDetailCall.enqueue(new Callback<MFCornerDetail>() {
            @Override
            public void onResponse(Call<MFCornerDetail> call, Response<MFCornerDetail> response) {
                int httpStatus = response.code();
                // Only an HTTP 200 whose status reads "success", in any case, changes anything.
                // Any other answer leaves the cached or empty screen as it is.
                if (httpStatus == 200) {
                    if (response != null && response.body().getStatus() != null) {
                        String status = response.body().getStatus();
                        if (status.equalsIgnoreCase("success")) {
                            MFCornerDetail corporateListingGet = response.body();
                            // The fresh response is stored under productId before rendering, so
                            // the next opening of this product renders it from the database at
                            // once.
                            DatabaseManager.getInstance(OfaRecommendationDetailActivity.this).
                                    insertMFCornerDetailData(corporateListingGet,productId);
                            object = corporateListingGet.getResponseObject();
                            getData(object);

                        }
                    }


                }
                // The dialog is dismissed on every response, matched or not, and in onFailure, so
                // a silent refresh that never showed it still calls dismiss.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<MFCornerDetail> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the report email request built in onOptionsItemSelected. The outcome shows as a dialog
     * on success and as a toast otherwise.
     */
    private void apiCallEmailTransaction(EmailAssetTrans emailAssetTrans) {
        showProgressDialog(this, "OFA", "");
        if (Utils.isNetworkAvailable()) {
            emailAssetTransResCall =
                    ApiManager.getApiInstance().clientReport("application/json", OFAApplication.getInstance().getStrToken(),
                            "31010", "00:0a:95:9d:68:16", "27827", emailAssetTrans);
            emailAssetTransResCall.enqueue(new Callback<EmailAssetTransRes>() {
                @Override
                public void onResponse(Call<EmailAssetTransRes> call, Response<EmailAssetTransRes> response) {

                    try {
                        int httpStatus = response.code();
                        // The dialog is dismissed before the body is read, so it closes even if
                        // what follows throws into the catch below.
                        dismissProgressDialog();
                        EmailAssetTransRes emailAssetTransRes = response.body();
                        // Success needs HTTP 200, a body and a status equal to "Success" ignoring
                        // case. The server's reason code is then shown as the message of the ok
                        // dialog.
                        if (httpStatus == 200 && emailAssetTransRes != null && emailAssetTransRes.getStatus() != null
                                && emailAssetTransRes.getStatus().equalsIgnoreCase("Success")) {
                            Utils.showValidDialogok(OfaRecommendationDetailActivity.this, emailAssetTransRes.getReasonCode());
                        } else {
                            // Fallback text used when there is no body or no reason code. A reason
                            // code that is present replaces it, for example on a non-200 with a
                            // body.
                            String reasonCode = "Oops..Something went wrong please try again !";
                            if (emailAssetTransRes != null && emailAssetTransRes.getReasonCode() != null) {
                                reasonCode = emailAssetTransRes.getReasonCode();
                            }
                            Toast.makeText(OfaRecommendationDetailActivity.this, reasonCode, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<EmailAssetTransRes> call, Throwable t) {
                    t.printStackTrace();
                    try {
                        progressDialog.dismiss();
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A cancelled call is reported as having no internet and the field is cleared.
                    // Every other failure gets the generic retry message.
                    if (emailAssetTransResCall != null && emailAssetTransResCall.isCanceled()) {
                        emailAssetTransResCall = null;
                        Toast.makeText(OfaRecommendationDetailActivity.this, R.string.msg_internet_not_available, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(OfaRecommendationDetailActivity.this, "Oops..Something went wrong please try again !", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // Offline, the request is never built and only the toast is shown.
            Toast.makeText(OfaRecommendationDetailActivity.this, R.string.msg_internet_not_available, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts one response object into the display strings and hides sections with no data, then
     * calls setToUI. It needs nav, gain, gain percentage and the text fields to be non-null, and
     * the numeric ones must parse as doubles, or it throws.
     */
    private void getData(MFCornerDetail.ResponseObject corporateListing) {
        strScheme = corporateListing.getProductName();

        strSchemecode = corporateListing.getSchemeCode();
        strOption = corporateListing.getSchemeOption();
        strManager = corporateListing.getFundManager();

        // The fund size gets "Cr" appended with no space, so 1234.5 shows as "1234.5Cr".
        strfundsize = "" + corporateListing.getFundSize() + "Cr";
        // The NAV goes through getThreeDecimalValue, for example "12.3456" → "12.346", while the
        // returns below keep their raw text.
        strNav = "" + Utils.getThreeDecimalValue(Double.parseDouble(corporateListing.getNav()));
        strDate = corporateListing.getNavAsOnDate();
        dateToday.setText("Fund details as on " + corporateListing.getAsOnDate());
        strPlan = corporateListing.getPlan();
        strCurrentvalue = "" + Utils.convertValueToDecimal("" + corporateListing.getCurrentValue() + "");

        strInvestValue = Utils.convertValueToDecimal("" + corporateListing.getInvestValue());



        // The sign is dropped here and only the magnitude is shown: "-1500.5" becomes 1500.5
        // before formatting. The direction is shown by the arrow that setToUI picks from the raw
        // value.
        strGainloss = Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble(corporateListing.getGainLoss())));
        // Utils.round is asked for two places. The result appears in setToUI as "RETURNS (x%)".
        strPercent = ""+ Utils.round(Double.parseDouble(corporateListing.getGainLossPercentage()),2);
        strUnit = "" + corporateListing.getUnit();

        // An empty strategy hides the whole strategy section instead of showing a blank label.
        if(corporateListing.getInvestmentStrategy().length() > 0){
            strStretegy = corporateListing.getInvestmentStrategy();
        }else {
            linearLayoutstretegy.setVisibility(View.GONE);
        }


        if(corporateListing.getOfaRationale().length() > 0){
            strRational =  "" + corporateListing.getOfaRationale();
        }else {
            linearLayoutrational.setVisibility(View.GONE);
        }


        // Exit load comes as "range:percent" or "range:percent;range:percent"
        String exitLoad = corporateListing.getExitLoad();
        // "0-365 days:1%;>365 days:Nil" gives a between row of "0-365 days" / "1%" and a more row
        // of ">365 days" / "Nil". "0-365 days:1%" fills only the between row. Blank text or text
        // with no colon hides the load section.
        if (exitLoad.trim().length() > 0 && exitLoad.contains(":")) {
            if (exitLoad.split(";").length > 1) {
                strbetweenvalue = exitLoad.split(";")[0].split(":")[0].trim();
                strbetweenpercent = exitLoad.split(";")[0].split(":")[1].trim();
                // Only the first two segments are read, and each must contain a colon, or the [1]
                // index throws.
                strMorepercent = exitLoad.split(";")[1].split(":")[1].trim();
                strMorevalue = exitLoad.split(";")[1].split(":")[0].trim();
            } else {
                strbetweenpercent = exitLoad.split(":")[1].trim();
                strbetweenvalue = exitLoad.split(":")[0].trim();
            }


        } else {
            linearLayoutload.setVisibility(View.GONE);
        }

        strUnit = "" + corporateListing.getUnit();
        // Assigned again regardless of the length check above, so it always holds the latest
        // value, even when its section is hidden.
        strStretegy = corporateListing.getInvestmentStrategy();

        // Only the exact text "0.0" counts as no data and is shown as "-". "0" or "0.00" are
        // displayed as they are. The colour in setToUI still comes from the parsed raw value, so a
        // "-" shows in green.
        if (corporateListing.getBenchMark1yrReturn().equalsIgnoreCase("0.0")) {
            BenchMark1yrReturn = "-";

        } else
            BenchMark1yrReturn = "" + corporateListing.getBenchMark1yrReturn();

        if (corporateListing.getBenchMark3yrReturn().equalsIgnoreCase("0.0"))

        {
            BenchMark3yrReturn = "-";
        } else
            BenchMark3yrReturn = "" + corporateListing.getBenchMark3yrReturn();

        if (corporateListing.getBenchMark5yrReturn().equalsIgnoreCase("0.0"))

        {
            BenchMark5yrReturn = "-";
        } else
            BenchMark5yrReturn = "" + corporateListing.getBenchMark5yrReturn();


        benchmark_name.setText(corporateListing.getBenchMarkName());
        // Scheme returns are shown as received, with no "-" substitution, unlike the benchmark
        // returns.
        Scheme1yrReturn = "" + corporateListing.getScheme1yrReturn();
        Scheme3yrReturn = "" + corporateListing.getScheme3yrReturn();
        Scheme5yrReturn = "" + corporateListing.getScheme5yrReturn();

        setToUI();


    }

    /**
     * Copies the strings prepared by getData into the views. It then sets colours and the arrow
     * from the raw values in the object field rather than from the display strings.
     */
    private void setToUI() {

        mfcornerScheme.setText(strScheme);
        mfcornerSchemecode.setText(strSchemecode);
        mfcornerManager.setText(strManager);
        mfcornerPlan.setText(strPlan);
        mfcornerOption.setText(strOption);
        mfcornerNavvalue.setText(strNav);
        mfcornerNavdate.setText(strDate);
        mfcornerCurntvalue.setText(strCurrentvalue);
        mfcornerInvestedvalue.setText(strInvestValue);
        mfcornerGainloss.setText(strGainloss);
        gainPercentTxt.setText("RETURNS ("+strPercent+"%)");
        mfcornerUnit.setText(strUnit);
        mfcornerFundsize.setText(strfundsize);
        mfcornerBetweenpercent.setText(strbetweenpercent);
        mfcornerBetweenvalue.setText(strbetweenvalue);
        mfcornerMorepercent.setText(strMorepercent);
        mfcornerMorevalu.setText(strMorevalue);
        mfcornerStretegy.setText(strStretegy);
        mfcornerArrational.setText(strRational);
        textview1benchmark.setText(BenchMark1yrReturn);
        textview2benchmark.setText(BenchMark3yrReturn);
        textview3benchmark.setText(BenchMark5yrReturn);
        textview1scheme.setText(Scheme1yrReturn);
        textview2scheme.setText(Scheme3yrReturn);
        textview3acheme.setText(Scheme5yrReturn);

        // Negative returns are red; zero and positive are green. Every return value must parse as
        // a double, including ones shown as "-".
        textview1benchmark.setTextColor(Double.parseDouble(object.getBenchMark1yrReturn()) < 0 ?  getResources().getColor(R.color.red) :  getResources().getColor(R.color.green));

        textview2benchmark.setTextColor(Double.parseDouble(object.getBenchMark3yrReturn()) < 0 ?  getResources().getColor(R.color.red) :  getResources().getColor(R.color.green));

        textview3benchmark.setTextColor(Double.parseDouble(object.getBenchMark5yrReturn()) < 0 ?  getResources().getColor(R.color.red) :  getResources().getColor(R.color.green));


        textview1scheme.setTextColor(Double.parseDouble(object.getScheme1yrReturn()) < 0 ?  getResources().getColor(R.color.red) :  getResources().getColor(R.color.green));

        textview2scheme.setTextColor(Double.parseDouble(object.getScheme3yrReturn()) < 0 ?  getResources().getColor(R.color.red) :  getResources().getColor(R.color.green));

        textview3acheme.setTextColor(Double.parseDouble(object.getScheme5yrReturn()) < 0 ?  getResources().getColor(R.color.red) :  getResources().getColor(R.color.green));


        // A zero gain hides the arrow. Because zero is handled first, the <= 0 test below only
        // ever sees negative values, which get the down icon.
        if (Double.parseDouble(object.getGainLoss()) == 0) {
            gainLossArrow.setVisibility(View.GONE);
        } else {
            gainLossArrow.setImageResource(Double.parseDouble(object.getGainLoss()) <= 0 ? R.drawable.down_icon : R.drawable.up_icon);

        }


    }

    /**
     * Called after the token request finishes. On success it sends a pending email request first,
     * clearing the flag so it is sent once, and then always refreshes the detail. Nothing happens
     * when isOk is false. The object parameter shadows the field of the same name.
     */
    @Override
    public void taskComplete(boolean isOk, String code, Object object) {
        if (isOk) {
            if (emailCallApi) {
                apiCallEmailTransaction(emailAssetTrans);
                emailCallApi = false;
            }
            apiMFcornerDetailCall();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_asset_detail, menu);
        // Menu entries follow the same list checks as the media cards. Play is hidden without
        // videos, and the mail item is hidden when either the PDF list or the blog list is empty.
        if (recommendatonResponseGet.getVideoURLList() == null || recommendatonResponseGet.getVideoURLList().size() == 0) {
            menu.findItem(R.id.action_play).setVisible(false);
        }
        if (recommendatonResponseGet.getPdfURLList() == null || recommendatonResponseGet.getPdfURLList().size() == 0) {
            // The icon is changed just before the item is hidden, so it only matters if later code
            // shows the item again.
            menu.findItem(R.id.action_mail).setIcon(R.drawable.download_pdf);
            menu.findItem(R.id.action_mail).setVisible(false);
        }
        if (recommendatonResponseGet.getBlogURLList() == null || recommendatonResponseGet.getBlogURLList().size() == 0) {
            menu.findItem(R.id.action_mail).setIcon(R.drawable.blog_white);
            menu.findItem(R.id.action_mail).setVisible(false);
        }
        menu.findItem(R.id.action_home).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_home:
                // Goes back to MainActivity with NEW_TASK and CLEAR_TOP, then finishes this
                // screen.
                startActivity(new Intent(OfaRecommendationDetailActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;

            // Offline, only a toast appears. Online, the request is built and emailCallApi is set.
            // The email itself is sent from taskComplete once apiTokenCall returns, together with
            // a detail refresh.
            case R.id.action_mail:
                if (Utils.isNetworkAvailable()) {
                    emailAssetTrans = new EmailAssetTrans();
                    // The contact id comes from getContactId, while the detail request uses
                    // getPartyId.
                    emailAssetTrans.setContactId("" + OFAApplication.getInstance().getContactId());
                    emailAssetTrans.setReportType("PortfolioDetail");
                    emailCallApi = true;
                    apiTokenCall();
                } else {
                    Toast.makeText(OfaRecommendationDetailActivity.this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set before the pause that follows, so onPause does not mark the app as
        // backgrounded when the user just went back.
        isbackPress = true;
        finish();
        // Replaces the default exit transition with the back animation pair.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Logs the screen view with the start time recorded in onResume. A pause without a resume
        // first would send an empty start time.
        Utils.logAnalyticsEvent(
                OfaRecommendationDetailActivity.this,
                getResources().getString(R.string.screen_id_mf_corner_detail),
                start_time);

        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Milliseconds since the epoch, as a decimal string, read by the analytics call in
        // onPause.
        start_time = String.valueOf(System.currentTimeMillis());
    }

}
