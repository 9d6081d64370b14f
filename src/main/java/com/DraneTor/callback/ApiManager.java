/*
 * Declares the app's REST backend as a Retrofit service and hands out one shared implementation
 * per base URL. getBaseUrl picks the address, getApiInstance builds or reuses the proxy for it
 * under a lock on INSTANCES, and every other method describes one HTTP call: its relative path,
 * its headers and its JSON body, with Gson mapping the reply into the declared response type. Most
 * calls send five headers in one fixed order (Content-Type, Token, merchantId, macId, buId) plus a
 * body; a few send only a body or only a path value. Each method returns an unexecuted Call that
 * the caller runs once, by execute or enqueue.
 */
package com.DraneTor.callback;

import com.DraneTor.R;
import com.DraneTor.model.request.ActNowDelete;
import com.DraneTor.model.request.ActionableActNow;
import com.DraneTor.model.request.AssetRequest;
import com.DraneTor.model.request.AssetTransList;
import com.DraneTor.model.request.BSERedeemRequest;
import com.DraneTor.model.request.BseSwitchRequest;
import com.DraneTor.model.request.ClientIINRequest;
import com.DraneTor.model.request.EmailAssetTrans;
import com.DraneTor.model.request.FreshBsePurchase;
import com.DraneTor.model.request.FreshPurchase;
import com.DraneTor.model.request.GetSchemeName;
import com.DraneTor.model.request.IINRequest;
import com.DraneTor.model.request.IINResponseModel;
import com.DraneTor.model.request.InboxDelete;
import com.DraneTor.model.request.InsuranceRequest;
import com.DraneTor.model.request.LiabilityRequest;
import com.DraneTor.model.request.MFCornerDetailRequest;
import com.DraneTor.model.request.NewPurchaseRequest;
import com.DraneTor.model.request.PartnerRedeem;
import com.DraneTor.model.request.Redeem;
import com.DraneTor.model.request.SaveInsuranceRequest;
import com.DraneTor.model.request.SaveReferClientContactRequest;
import com.DraneTor.model.request.SchemeRequest;
import com.DraneTor.model.request.SwitchProductCodeRequest;
import com.DraneTor.model.request.SwitchReq;
import com.DraneTor.model.request.SwitchToSchemeRequest;
import com.DraneTor.model.request.TransactSchemeRequest;
import com.DraneTor.model.request.TrxnStatusRequest;
import com.DraneTor.model.request.UpdateProfile;
import com.DraneTor.model.response.AMCResponse;
import com.DraneTor.model.response.APINotForSIP.SipStpResponse;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.model.response.ActNowDeleteResponse;
import com.DraneTor.model.response.ActionableActNowResponse;
import com.DraneTor.model.response.ActivateResponse;
import com.DraneTor.model.response.AmcListBSEResponse;
import com.DraneTor.model.response.AssetTransListRes;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.AssetsListResponseZeroFolio;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.AuthorizeResponse;
import com.DraneTor.model.response.BSERedeemResponse;
import com.DraneTor.model.response.ClientIINResponse;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.model.response.Creation_BSEcodeValuesResponse;
import com.DraneTor.model.response.DeleteAskMeChat;
import com.DraneTor.model.response.EmailAssetTransRes;
import com.DraneTor.model.response.FixedAssetTypeResponse;
import com.DraneTor.model.response.GetBseSIPFrequency;
import com.DraneTor.model.response.GetChatDetail;
import com.DraneTor.model.response.GetPushNotificationFlag;
import com.DraneTor.model.response.GetSchemeNameResponse;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.GoalDeleteResponse;
import com.DraneTor.model.response.GoalFolioResponse;
import com.DraneTor.model.response.GoalResponse;
import com.DraneTor.model.response.InboxDeleteResponse;
import com.DraneTor.model.response.InboxResponse;
import com.DraneTor.model.response.InsuranceCompanyNameListResponse;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.model.response.InvestorDetailDataResponse;
import com.DraneTor.model.response.KnowledgeBoxRes;
import com.DraneTor.model.response.LiabilityRes;
import com.DraneTor.model.response.MFCornerDetail;
import com.DraneTor.model.response.MasterDataResponse;
import com.DraneTor.model.response.NetworthSipFreq;
import com.DraneTor.model.response.NetworthTypeValue;
import com.DraneTor.model.response.NewPurchaseBseResponse;
import com.DraneTor.model.response.NewPurchaseResponse;
import com.DraneTor.model.response.NomineeResponse;
import com.DraneTor.model.response.OFARecommendationList;
import com.DraneTor.model.response.OfaInsightResponse;
import com.DraneTor.model.response.PartnerInfoResponse;
import com.DraneTor.model.response.PartnerRedeemResponse;
import com.DraneTor.model.response.PartnerTransactionListResponse;
import com.DraneTor.model.response.PolicyListResponse;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.model.response.PortfolioResponseFragment;
import com.DraneTor.model.response.ProfileResponse;
import com.DraneTor.model.response.PushNotificationDetailResponse;
import com.DraneTor.model.response.RaiseInsightCount;
import com.DraneTor.model.response.ReconciliationResponse;
import com.DraneTor.model.response.RedeemRes;
import com.DraneTor.model.response.ResetAttrValForDividendResponse;
import com.DraneTor.model.response.ResubmitTransactionResponse;
import com.DraneTor.model.response.SaveInsuranceResponse;
import com.DraneTor.model.response.SaveOnlineTransactionResponse;
import com.DraneTor.model.response.SaveReferClientContactResponse;
import com.DraneTor.model.response.SchemeInvestorDataModel;
import com.DraneTor.model.response.SchemeNameRedeemResponse;
import com.DraneTor.model.response.SchemeResponse;
import com.DraneTor.model.response.SchemeResponseForAmc;
import com.DraneTor.model.response.SendNotification;
import com.DraneTor.model.response.SetUpPinResponse;
import com.DraneTor.model.response.SetupPushNotifcationResponse;
import com.DraneTor.model.response.ShareResponse;
import com.DraneTor.model.response.SipStpRptResponse;
import com.DraneTor.model.response.StatusResponse;
import com.DraneTor.model.response.SwitchProductCodeResponse;
import com.DraneTor.model.response.SwitchRes;
import com.DraneTor.model.response.SwitchToSchemeResponse;
import com.DraneTor.model.response.TermsAndConditionResponse;
import com.DraneTor.model.response.TermsRes;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.model.response.TrxnStatusResponse;
import com.DraneTor.model.response.UmrnBankListResponse;
import com.DraneTor.model.response.UpdateProfileResponse;
import com.github.mikephil.charting.animation.App;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Interface fields are implicitly public static final, so INSTANCES always names the same map;
 * only its contents change, filled lazily by getApiInstance.
 */
public interface ApiManager {

    // One service per base URL, so a changed ofa.api.base.url gets its own client.
    Map<String, ApiManager> INSTANCES = new HashMap<>();

    /**
     * Reads the base URL before taking the lock, then checks and fills the cache while holding it,
     * so two threads asking for one URL get the same proxy and only one Retrofit is built. Entries
     * are never removed, so each distinct URL seen keeps its client for the life of the process.
     */
    static ApiManager getApiInstance() {
        String baseUrl = getBaseUrl();
        synchronized (INSTANCES) {
            ApiManager api = INSTANCES.get(baseUrl);
            if (api == null) {
                // Retrofit.Builder rejects a base URL that does not end in "/" by throwing
                // IllegalArgumentException; the throw leaves the lock with nothing cached, so the
                // next call tries again. Relative paths below resolve against this URL, so a base
                // ending "/app/" plus "v1/client/goal/list" gives ".../app/v1/client/goal/list".
                api = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                        .build().create(ApiManager.class);
                INSTANCES.put(baseUrl, api);
            }
            return api;
        }
    }

    // The backend address: the system property ofa.api.base.url when set, else the api_base_url string.
    static String getBaseUrl() {
        // System.getProperty returns null when the property is unset, the only case that falls
        // back to the resource string; any set value wins, whatever it holds.
        String baseUrl = System.getProperty("ofa.api.base.url");
        return baseUrl != null ? baseUrl : App.getContext().getString(R.string.api_base_url);
    }

    /**
     * The only call with a path parameter and no headers: merchantId is URL-encoded into the path,
     * and a null merchantId makes Retrofit throw while building the request.
     */
    @GET("1015/security/getToken/{merchantId}")
    Call<GetTokenResponse> getUser(@Path("merchantId") String merchantId);

    /**
     * Takes the five shared headers and a flat string map written out by Gson as a JSON object;
     * Retrofit leaves out any header whose argument is null, so a null token sends the request
     * with no Token header.
     */
    @POST("v1/client/asset/list")
    Call<AssetsRes> getAssetsList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                  @Header("merchantId") String merchantId, @Header("macId") String macId,
                                  @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * Same header and string-map shape as getAssetsList, with the reply read as ShareResponse.
     */
    @POST("v1/client/asset/ShareProductList")
    Call<ShareResponse> getShareCategory(@Header("Content-Type") String contentType, @Header("Token") String token,
                                         @Header("merchantId") String merchantId, @Header("macId") String macId,
                                         @Header("buId") String buId, @Body HashMap<String, String> body);


    /**
     * Same shape again; the reply is parsed into FixedAssetTypeResponse.
     */
    @POST("v1/client/asset/typelist")
    Call<FixedAssetTypeResponse> getFixedAssetCategory(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                       @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                       @Header("buId") String buId, @Body HashMap<String, String> body);


    /**
     * A non-2xx status still yields a Response, but its body() is null and the server's text sits
     * in errorBody(); InsuranceListResponse is also the reply type of saveAsset, one saveInsurance
     * overload and saveLiability.
     */
    @POST("v1/client/insurance/list")
    Call<InsuranceListResponse> getInsuranceList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                 @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                 @Header("buId") String buId, @Body HashMap<String, String> body);


    /**
     * Sends an AssetRequest that Gson serializes field by field, and reads the reply as
     * InsuranceListResponse, so only the fields that type declares are taken from the answer.
     */
    @POST("v1/client/asset/save")
    Call<InsuranceListResponse>  saveAsset(@Header("Content-Type") String contentType, @Header("Token") String token,
                                           @Header("merchantId") String merchantId, @Header("macId") String macId,
                                           @Header("buId") String buId, @Body AssetRequest body);

    /**
     * Two saveInsurance overloads post to the same path; Java picks one at compile time from the
     * static type of the body argument, an InsuranceRequest here.
     */
    @POST("v1/client/insurance/save")
    Call<InsuranceListResponse> saveInsurance(@Header("Content-Type") String contentType, @Header("Token") String token,
                                              @Header("merchantId") String merchantId, @Header("macId") String macId,
                                              @Header("buId") String buId, @Body InsuranceRequest body);

    /**
     * The SaveInsuranceRequest overload of that endpoint, whose reply is read as
     * SaveInsuranceResponse instead of InsuranceListResponse.
     */
    @POST("v1/client/insurance/save")
    Call<SaveInsuranceResponse> saveInsurance(@Header("Content-Type") String contentType, @Header("Token") String token,
                                              @Header("merchantId") String merchantId, @Header("macId") String macId,
                                              @Header("buId") String buId, @Body SaveInsuranceRequest body);

    /**
     * Posts a LiabilityRequest and shares the InsuranceListResponse reply type with the asset and
     * insurance saves.
     */
    @POST("v1/client/liability/save")
    Call<InsuranceListResponse> saveLiability(@Header("Content-Type") String contentType, @Header("Token") String token,
                                              @Header("merchantId") String merchantId, @Header("macId") String macId,
                                              @Header("buId") String buId, @Body LiabilityRequest body);

    /**
     * The asset, insurance and liability deletes each post a string map and decode the reply into
     * CompanyNameResponse, the type getCompany also returns.
     */
    @POST("v1/client/asset/delete")
    Call<CompanyNameResponse> deleleAsset(@Header("Content-Type") String contentType, @Header("Token") String token,
                                          @Header("merchantId") String merchantId, @Header("macId") String macId,
                                          @Header("buId") String buId, @Body HashMap<String, String> body);


    @POST("v1/client/insurance/delete")
    Call<CompanyNameResponse> deleteInsurance(@Header("Content-Type") String contentType, @Header("Token") String token,
                                              @Header("merchantId") String merchantId, @Header("macId") String macId,
                                              @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * Carries none of the shared headers, no Token included; whatever the server needs must travel
     * inside the map, which becomes the JSON body.
     */
    @POST("uccOrIin/saveMandateRegistration")
    Call<SaveOnlineTransactionResponse> saveBseMandate(
            @Body      HashMap<String,String> body

    );


    /**
     * Fetches insurance schemes, read into the same CompanyNameResponse as the delete calls.
     */
    @POST("v1/client/insurance/scheme")
    Call<CompanyNameResponse> getCompany(@Header("Content-Type") String contentType, @Header("Token") String token,
                                         @Header("merchantId") String merchantId, @Header("macId") String macId,
                                         @Header("buId") String buId, @Body HashMap<String, String> body);



    /**
     * Liability removal takes a string map body like the asset and insurance deletes.
     */
    @POST("v1/client/liability/delete")
    Call<CompanyNameResponse> deleteLiability(@Header("Content-Type") String contentType, @Header("Token") String token,
                                              @Header("merchantId") String merchantId, @Header("macId") String macId,
                                              @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * A reply whose JSON does not fit LiabilityRes fails inside the Gson converter and reaches the
     * caller as a failure, not as a half-filled object.
     */
    @POST("v1/client/liability/list")
    Call<LiabilityRes> getLiabilitesList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                         @Header("merchantId") String merchantId, @Header("macId") String macId,
                                         @Header("buId") String buId, @Body HashMap<String, String> body);


    /**
     * Posts an EmailAssetTrans object and reads an EmailAssetTransRes.
     */
    @POST("v1/report/clientReport")
    Call<EmailAssetTransRes> clientReport(@Header("Content-Type") String contentType, @Header("Token") String token,
                                          @Header("merchantId") String merchantId, @Header("macId") String macId,
                                          @Header("buId") String buId, @Body EmailAssetTrans body);


    /**
     * Posts an IINRequest and reads the reply as TermsAndConditionResponse, the type
     * termsAndCondition also returns.
     */
    @POST("v1/client/createiin")
    Call<TermsAndConditionResponse> createiin(@Header("Content-Type") String contentType, @Header("Token") String token,
                                              @Header("merchantId") String merchantId, @Header("macId") String macId,
                                              @Header("buId") String buId, @Body IINRequest body);

    /**
     * Two AMC list calls use different paths, nmf/amcList here and v1/client/getAMCList in
     * getAmcList, yet decode into the same AmcListResponse.
     */
    @POST("nmf/amcList")
    Call<AmcListResponse> getAMCList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                     @Header("merchantId") String merchantId, @Header("macId") String macId,
                                     @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * The BSE list of AMCs, with its own reply type AmcListBSEResponse.
     */
    @POST("bse/bseAmcList")
    Call<AmcListBSEResponse> getAMCBSEList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                           @Header("merchantId") String merchantId, @Header("macId") String macId,
                                           @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * Sends the same IINRequest body type as createiin and getMFCornerList, to its own path, and
     * reads IINResponseModel.
     */
    @POST("v1/client/iin")
    Call<IINResponseModel> getIINList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                      @Header("merchantId") String merchantId, @Header("macId") String macId,
                                      @Header("buId") String buId, @Body IINRequest body);

    /**
     * The getSchemeList overloads differ in path and body: a TransactSchemeRequest goes to
     * nmf/schemeList, while a HashMap argument always selects the v1/client/getMutualFundProduct
     * overload below.
     */
    @POST("nmf/schemeList")
    Call<TransactSchemeResponse> getSchemeList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                               @Header("merchantId") String merchantId, @Header("macId") String macId,
                                               @Header("buId") String buId, @Body TransactSchemeRequest body);

    /**
     * Reply for the map overload is read as SchemeResponseForAmc.
     */
    @POST("v1/client/getMutualFundProduct")
    Call<SchemeResponseForAmc> getSchemeList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                             @Header("merchantId") String merchantId, @Header("macId") String macId,
                                             @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * Posts a SchemeRequest to v1/client/sync and reads SchemeResponse.
     */
    @POST("v1/client/sync")
    Call<SchemeResponse> schemeList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                    @Header("merchantId") String merchantId, @Header("macId") String macId,
                                    @Header("buId") String buId, @Body SchemeRequest body);

    /**
     * The BSE scheme list reuses TransactSchemeResponse, the reply type of the nmf/schemeList
     * overload, but takes a string map body.
     */
    @POST("bse/schemeListForBSE")
    Call<TransactSchemeResponse> getSchemeBSEList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                  @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                  @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * Posts a ClientIINRequest and reads ClientIINResponse.
     */
    @POST("nmf/IINList")
    Call<ClientIINResponse> getClientIINList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                             @Header("merchantId") String merchantId, @Header("macId") String macId,
                                             @Header("buId") String buId, @Body ClientIINRequest body);

    /**
     * Saves BSE partner details from a string map; the reply shares SaveOnlineTransactionResponse
     * with saveBseMandate.
     */
    @POST("bse/savePartnerBseDetails")
    Call<SaveOnlineTransactionResponse> saveOnlineTransactionBSE(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                                 @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                                 @Header("buId") String buId, @Body HashMap<String,String> body);

    /**
     * Two newPurchase overloads: a FreshPurchase body goes to nmf/savePurchase and a
     * NewPurchaseRequest body to v1/MF/purchase; both replies decode into NewPurchaseResponse.
     */
    @POST("nmf/savePurchase")
    Call<NewPurchaseResponse> newPurchase(@Header("Content-Type") String contentType, @Header("Token") String token,
                                          @Header("merchantId") String merchantId, @Header("macId") String macId,
                                          @Header("buId") String buId, @Body FreshPurchase body);

    @POST("v1/MF/purchase")
    Call<NewPurchaseResponse> newPurchase(@Header("Content-Type") String contentType, @Header("Token") String token,
                                          @Header("merchantId") String merchantId, @Header("macId") String macId,
                                          @Header("buId") String buId, @Body NewPurchaseRequest body);

    /**
     * bse/savePurchase is also the path of getPartnerBSERedeem; this call sends FreshBsePurchase
     * and reads NewPurchaseBseResponse, so one endpoint is given two request and reply shapes.
     */
    @POST("bse/savePurchase")
    Call<NewPurchaseBseResponse> newPurchaseBSE(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                @Header("buId") String buId, @Body FreshBsePurchase body);

    /**
     * Posts an ActNowDelete to v1/client/updateTrxnStatus and reads ActNowDeleteResponse.
     */
    @POST("v1/client/updateTrxnStatus")
    Call<ActNowDeleteResponse> deleteActNowTrxn(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                @Header("buId") String buId, @Body ActNowDelete body);

    /**
     * The body is a raw Map, so Gson serializes whatever keys and values the caller put in,
     * numbers or nested objects as well as strings.
     */
    @POST("1015/clientapp/setupPin")
    Call<SetUpPinResponse> setUpPin(@Header("Content-Type") String contentType, @Header("Token") String token,
                                    @Header("merchantId") String merchantId, @Header("macId") String macId,
                                    @Header("buId") String buId, @Body Map body);

    /**
     * Posts the referral contact object and reads SaveReferClientContactResponse.
     */
    @POST(" api/v1/referClient/saveReferClient")
    Call<SaveReferClientContactResponse> saveReferClientData(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                             @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                             @Header("buId") String buId, @Body SaveReferClientContactRequest body);

    /**
     * Posts a Redeem body and reads RedeemRes; a Call runs only once, so trying again needs
     * clone() or a fresh call.
     */
    @POST("v1/MF/redeem")
    Call<RedeemRes> redeem(@Header("Content-Type") String contentType, @Header("Token") String token,
                           @Header("merchantId") String merchantId, @Header("macId") String macId,
                           @Header("buId") String buId, @Body Redeem body);


    /**
     * Same path as newPurchaseBSE, here with a BSERedeemRequest body and a BSERedeemResponse
     * reply; on the wire only the body's fields tell the two apart.
     */
    @POST("bse/savePurchase")
    Call<BSERedeemResponse> getPartnerBSERedeem(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                @Header("buId") String buId, @Body BSERedeemRequest body);



    /**
     * Posts a SwitchReq and reads SwitchRes.
     */
    @POST("v1/MF/switch")
    Call<SwitchRes> switchScheme(@Header("Content-Type") String contentType, @Header("Token") String token,
                                 @Header("merchantId") String merchantId, @Header("macId") String macId,
                                 @Header("buId") String buId, @Body SwitchReq body);


    /**
     * The portfolio summary and getClientFolioDetails below both take string maps but decode into
     * different reply types.
     */
    @POST("api/v3/client/portfolio")
    Call<PortFolioResponse> portfolio(@Header("Content-Type") String contentType, @Header("Token") String token,
                                      @Header("merchantId") String merchantId, @Header("macId") String macId,
                                      @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * Reply is read as PortfolioResponseFragment.
     */
    @POST("api/client/getClientFolioDetails")
    Call<PortfolioResponseFragment> portfolioClientDetails(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                           @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                           @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * Gson leaves fields missing from the reply at their Java defaults (null, 0, false); saveGoal
     * decodes into the same GoalResponse.
     */
    @POST("v1/client/goal/list")
    Call<GoalResponse> getGoalList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                   @Header("merchantId") String merchantId, @Header("macId") String macId,
                                   @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * Typed as Map rather than HashMap, so any map implementation may be passed; Gson writes the
     * entries in that map's own iteration order.
     */
    @POST("api/v4/client/folio")
    Call<AssetsListResponse> assetList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                       @Header("merchantId") String merchantId, @Header("macId") String macId,
                                       @Header("buId") String buId, @Body  Map<String, String> body);

    /**
     * Saves a goal from a string map and reads GoalResponse, the same type as getGoalList.
     */
    @POST("v1/client/goal/save")
    Call<GoalResponse> saveGoal(@Header("Content-Type") String contentType, @Header("Token") String token,
                                @Header("merchantId") String merchantId, @Header("macId") String macId,
                                @Header("buId") String buId, @Body HashMap<String, String> body);


    /**
     * v1/client/trxnRegister is also the path of getTransactionStatus; this variant posts
     * ActionableActNow and reads ActionableActNowResponse.
     */
    @POST("v1/client/trxnRegister")
    Call<ActionableActNowResponse> getActNowTrans(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                  @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                  @Header("buId") String buId, @Body ActionableActNow body);
    /**
     * Posts a string map to api/commonApi/updateHits and reads RaiseInsightCount.
     */
    @POST("api/commonApi/updateHits")
    Call<RaiseInsightCount> setInsightCount(@Header("Content-Type") String contentType, @Header("Token") String token,
                                            @Header("merchantId") String merchantId, @Header("macId") String macId,
                                            @Header("buId") String buId, @Body HashMap<String,String> body);


    /**
     * Posts an AssetTransList and reads AssetTransListRes.
     */
    @POST("v1/client/trxn")
    Call<AssetTransListRes> transactionList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                            @Header("merchantId") String merchantId, @Header("macId") String macId,
                                            @Header("buId") String buId, @Body AssetTransList body);

    /**
     * The only body typed HashMap<String, Object>: its values may be numbers, lists or nested
     * maps, which Gson writes as JSON numbers, arrays or objects instead of strings.
     */
    @POST("v1/client/goal/map")
    Call<GoalDeleteResponse> goalFolioMap(@Header("Content-Type") String contentType, @Header("Token") String token,
                                          @Header("merchantId") String merchantId, @Header("macId") String macId,
                                          @Header("buId") String buId, @Body HashMap<String,Object> body);


    /**
     * Reads the goals of a folio into GoalFolioResponse from a string map.
     */
    @POST("v1/client/folio/goals")
    Call<GoalFolioResponse> goalFolio(@Header("Content-Type") String contentType, @Header("Token") String token,
                                      @Header("merchantId") String merchantId, @Header("macId") String macId,
                                      @Header("buId") String buId, @Body HashMap<String,String> body);

    /**
     * Raw Map body; GoalDeleteResponse is also the reply of goalFolioMap and deleteGoal.
     */
    @POST("v1/client/goal/savePriority")
    Call<GoalDeleteResponse> goalSavePriority(@Header("Content-Type") String contentType, @Header("Token") String token,
                                              @Header("merchantId") String merchantId, @Header("macId") String macId,
                                              @Header("buId") String buId, @Body Map body);


    /**
     * Posts a string map and reads GoalDeleteResponse.
     */
    @POST("v1/client/goal/delete")
    Call<GoalDeleteResponse> deleteGoal(@Header("Content-Type") String contentType, @Header("Token") String token,
                                        @Header("merchantId") String merchantId, @Header("macId") String macId,
                                        @Header("buId") String buId, @Body HashMap<String,String> body);

    /**
     * Raw Map body, reply read as ARNListResponse.
     */
    @POST("v1/client/partner")
    Call<ARNListResponse> getARNList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                     @Header("merchantId") String merchantId, @Header("macId") String macId,
                                     @Header("buId") String buId, @Body Map body);

    /**
     * Posts a PartnerRedeem to nmf/redeemException and reads PartnerRedeemResponse.
     */
    @POST("nmf/redeemException")
    Call<PartnerRedeemResponse> getPartnerRedeem(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                 @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                 @Header("buId") String buId, @Body PartnerRedeem body);

    /**
     * Posts a SwitchToSchemeRequest to nmf/switchException and reads SwitchToSchemeResponse.
     */
    @POST("nmf/switchException")
    Call<SwitchToSchemeResponse> switchToScheme(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                @Header("buId") String buId, @Body SwitchToSchemeRequest body);

    /**
     * Body only, with none of the shared headers, like saveBseMandate and getBseSipFrequency.
     */
    @POST("api/partnerSync/masterDataV2")
    Call<Creation_BSEcodeValuesResponse> getBSECodeValues(@Body HashMap<String,String> body);

    /**
     * getSchemeNameBSE and getSchemeNameRedeemBSE both decode into GetSchemeNameResponse, from
     * different paths and body types.
     */
    @POST("bseV2/addToList")
    Call<GetSchemeNameResponse> getSchemeNameBSE(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                 @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                 @Header("buId") String buId, @Body GetSchemeName body);

    /**
     * Its body is typed SchemeNameRedeemResponse and posted to bse/addToListForRedeem.
     */
    @POST("bse/addToListForRedeem")
    Call<GetSchemeNameResponse> getSchemeNameRedeemBSE(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                       @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                       @Header("buId") String buId, @Body SchemeNameRedeemResponse body);

    /**
     * Posts a SwitchProductCodeRequest and reads SwitchProductCodeResponse.
     */
    @POST("bse/addToListForSwitch")
    Call<SwitchProductCodeResponse> getSchemeNameSwitchBSE(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                           @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                           @Header("buId") String buId, @Body SwitchProductCodeRequest body);

    /**
     * The BSE switch reads its reply as BSERedeemResponse, the same type getPartnerBSERedeem uses.
     */
    @POST("bse/switch")
    Call<BSERedeemResponse> switchToSchemeBSE(@Header("Content-Type") String contentType, @Header("Token") String token,
                                              @Header("merchantId") String merchantId, @Header("macId") String macId,
                                              @Header("buId") String buId, @Body BseSwitchRequest body );

    @POST("v1/client/termsAndCondition")
    Call<TermsAndConditionResponse> termsAndCondition(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                      @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                      @Header("buId") String buId);

    /**
     * Posts an UpdateProfile object and reads UpdateProfileResponse.
     */
    @POST("api/v2/client/update")
    Call<UpdateProfileResponse> updateProfile(@Header("Content-Type") String contentType, @Header("Token") String token,
                                              @Header("merchantId") String merchantId, @Header("macId") String macId,
                                              @Header("buId") String buId, @Body UpdateProfile body);

    /**
     * getInbox, getUnReadNotifications and getReadNotifications all decode into InboxResponse.
     */
    @POST("api/v2/client/getPingDetails")
    Call<InboxResponse> getInbox(@Header("Content-Type") String contentType, @Header("Token") String token,
                                 @Header("merchantId") String merchantId, @Header("macId") String macId,
                                 @Header("buId") String buId, @Body Map<String, String> body);

    /**
     * Posts an InboxDelete and reads InboxDeleteResponse.
     */
    @POST("v1/client/deletePingDetails")
    Call<InboxDeleteResponse> deleteInbox(@Header("Content-Type") String contentType, @Header("Token") String token,
                                          @Header("merchantId") String merchantId, @Header("macId") String macId,
                                          @Header("buId") String buId, @Body InboxDelete body);

    /**
     * Posts a string map and reads PartnerTransactionListResponse.
     */
    @POST("nmf/v2/transactionRegister")
    Call<PartnerTransactionListResponse> getPartnerTransactionList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                                   @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                                   @Header("buId") String buId, @Body HashMap<String,String> body);

    /**
     * Posts a string map and reads StatusResponse.
     */
    @POST("v1/client/getFrequencyAndStatusType")
    Call<StatusResponse> getStatus(@Header("Content-Type") String contentType, @Header("Token") String token,
                                   @Header("merchantId") String merchantId, @Header("macId") String macId,
                                   @Header("buId") String buId, @Body HashMap<String,String> body);


    /**
     * getInsight and getKnowledgeBox post to the same v1/client/getKnowledgeBox path, decoding the
     * one JSON reply into OfaInsightResponse here and KnowledgeBoxRes there; Gson skips JSON
     * fields the chosen type does not declare.
     */
    @POST("v1/client/getKnowledgeBox")
    Call<OfaInsightResponse> getInsight(@Header("Content-Type") String contentType, @Header("Token") String token,
                                        @Header("merchantId") String merchantId, @Header("macId") String macId,
                                        @Header("buId") String buId, @Body HashMap<String,String> body);



    /**
     * Posts a string map and reads PartnerInfoResponse.
     */
    @POST("api/v2/partner/partnerInfo")
    Call<PartnerInfoResponse> getPartnerInfo(@Header("Content-Type") String contentType, @Header("Token") String token,
                                             @Header("merchantId") String merchantId, @Header("macId") String macId,
                                             @Header("buId") String buId, @Body HashMap<String,String> body);




    /**
     * Posts to v1/client/inapp/list; getReadNotifications below posts to v1/client/inapp/update,
     * both with the same reply type.
     */
    @POST("v1/client/inapp/list")
    Call<InboxResponse> getUnReadNotifications(@Header("Content-Type") String contentType, @Header("Token") String token,
                                               @Header("merchantId") String merchantId, @Header("macId") String macId,
                                               @Header("buId") String buId, @Body HashMap<String,String> body);

    /**
     * Takes any Map<String, String> rather than only a HashMap.
     */
    @POST("v1/client/inapp/update")
    Call<InboxResponse> getReadNotifications(@Header("Content-Type") String contentType, @Header("Token") String token,
                                             @Header("merchantId") String merchantId, @Header("macId") String macId,
                                             @Header("buId") String buId, @Body Map<String, String> body);

    /**
     * Posts a string map to 1015/sync/masterData and reads MasterDataResponse.
     */
    @POST("1015/sync/masterData")
    Call<MasterDataResponse> getMasterData(@Header("Content-Type") String contentType, @Header("Token") String token,
                                           @Header("merchantId") String merchantId, @Header("macId") String macId,
                                           @Header("buId") String buId, @Body HashMap<String,String> body);

    /**
     * Same trxnRegister path as getActNowTrans, with a TrxnStatusRequest body and a
     * TrxnStatusResponse reply.
     */
    @POST("v1/client/trxnRegister")
    Call<TrxnStatusResponse> getTransactionStatus(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                  @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                  @Header("buId") String buId, @Body TrxnStatusRequest body);

    /**
     * Posts a string map and reads TermsRes.
     */
    @POST("v1/client/terms")
    Call<TermsRes> getTerms(@Header("Content-Type") String contentType, @Header("Token") String token,
                            @Header("merchantId") String merchantId, @Header("macId") String macId,
                            @Header("buId") String buId, @Body HashMap<String,String> body);

    /**
     * Posts a string map and reads ClientUCCResponse.
     */
    @POST("api/v4/partner/ucc/list")
    Call<ClientUCCResponse> getClientUCCList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                             @Header("merchantId") String merchantId, @Header("macId") String macId,
                                             @Header("buId") String buId, @Body HashMap<String,String> body);

    /**
     * Posts a string map to v1/client/amc and reads AMCResponse.
     */
    @POST("v1/client/amc")
    Call<AMCResponse> getAmc(@Header("Content-Type") String contentType, @Header("Token") String token,
                             @Header("merchantId") String merchantId, @Header("macId") String macId,
                             @Header("buId") String buId, @Body HashMap<String, String> body);

    /**
     * Two SIP and STP report calls: the reportV3 path reads SipStpResponse, the api/report path
     * below reads SipStpRptResponse.
     */
    @POST("api/reportV3/getSipStpRptv3")
    Call<SipStpResponse> getSipStpResponse(@Header("Content-Type") String contentType, @Header("Token") String token,
                                           @Header("merchantId") String merchantId, @Header("macId") String macId,
                                           @Header("buId") String buId, @Body Map<String, String> body);

    /**
     * Takes any Map<String, String>, read as SipStpRptResponse.
     */
    @POST("api/report/getSipStpRpt")
    Call<SipStpRptResponse> getSipStpRpt(@Header("Content-Type") String contentType, @Header("Token") String token,
                                         @Header("merchantId") String merchantId, @Header("macId") String macId,
                                         @Header("buId") String buId, @Body Map<String, String> body);



    /**
     * Posts the same IINRequest body type as createiin and getIINList, and reads
     * OFARecommendationList.
     */
    @POST("api/v3/partner/productList")
    Call<OFARecommendationList> getMFCornerList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                @Header("buId") String buId, @Body IINRequest body);


    /**
     * Posts an MFCornerDetailRequest and reads MFCornerDetail.
     */
    @POST("v1/mfcorner/productInfo")
    Call<MFCornerDetail> getMFCornerDetails(@Header("Content-Type") String contentType, @Header("Token") String token,
                                            @Header("merchantId") String merchantId, @Header("macId") String macId,
                                            @Header("buId") String buId, @Body MFCornerDetailRequest body);


    /**
     * Raw Map body to the folioWithZero path, read as AssetsListResponseZeroFolio.
     */
    @POST("api/v4/client/folioWithZero")
    Call<AssetsListResponseZeroFolio> getAssetsListZeroFolio(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                             @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                             @Header("buId") String buId, @Body  Map body);


    /**
     * Posts a string map and reads InsuranceCompanyNameListResponse.
     */
    @POST("v1/client/getCompanyNameList")
    Call<InsuranceCompanyNameListResponse> getCompanyNameValues(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                                @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                                @Header("buId") String buId, @Body  HashMap<String, String> body);


    /**
     * Posts a string map and reads PolicyListResponse.
     */
    @POST("v1/client/getPolicyNameList")
    Call<PolicyListResponse> getPolicyTypeValues(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                 @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                 @Header("buId") String buId, @Body  HashMap<String, String> body);


    /**
     * getNetworthTypeValues and getNetworthSipFreq post to the same path, decoding the reply into
     * NetworthTypeValue here and NetworthSipFreq there.
     */
    @POST("v1/client/getNetworthTypeValues")
    Call<NetworthTypeValue> getNetworthTypeValues(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                  @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                  @Header("buId") String buId, @Body  HashMap<String, String> body);


    /**
     * Posts a string map and reads InvestorDetailDataResponse.
     */
    @POST("schemefactV2/getInvestorDetailData")
    Call<InvestorDetailDataResponse> getSchemeInvestorDataClient(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                                 @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                                 @Header("buId") String buId, @Body  HashMap<String, String> body);


    /**
     * Same schemefactV2 prefix as the call above, read as SchemeInvestorDataModel.
     */
    @POST("schemefactV2/getSchemeFactSheetData")
    Call<SchemeInvestorDataModel> getSchemeInvestorData(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                        @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                        @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Posts a string map and reads PushNotificationDetailResponse.
     */
    @POST("api/client/getPushNotifyDetails")
    Call<PushNotificationDetailResponse> getPushNotificationDetails(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                                    @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                                    @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Posts a string map and reads SendNotification.
     */
    @POST("v1/client/sendNotification ")
    Call<SendNotification> sendNotification(@Header("Content-Type") String contentType, @Header("Token") String token,
                                            @Header("merchantId") String merchantId, @Header("macId") String macId,
                                            @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Same path as getNetworthTypeValues, with the reply read as NetworthSipFreq.
     */
    @POST("v1/client/getNetworthTypeValues")
    Call<NetworthSipFreq> getNetworthSipFreq(@Header("Content-Type") String contentType, @Header("Token") String token,
                                             @Header("merchantId") String merchantId, @Header("macId") String macId,
                                             @Header("buId") String buId, @Body  HashMap<String, String> body);


    /**
     * Posts a string map to nmf/resubmitTrxn and reads ResubmitTransactionResponse.
     */
    @POST("nmf/resubmitTrxn")
    Call<ResubmitTransactionResponse> resubmitTransaction(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                          @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                          @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Posts a string map and reads ResetAttrValForDividendResponse.
     */
    @POST("nmf/resetAttrValForDividendOption")
    Call<ResetAttrValForDividendResponse> getResetAtrValForDividend(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                                    @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                                    @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Posts a string map and reads ReconciliationResponse.
     */
    @POST("api/v4/client/reconAndVersionData")
    Call<ReconciliationResponse> getReconAlert(@Header("Content-Type") String contentType, @Header("Token") String token,
                                               @Header("merchantId") String merchantId, @Header("macId") String macId,
                                               @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Raw Map body, read as ProfileResponse.
     */
    @POST("api/v2/client/profile")
    Call<ProfileResponse> profile(@Header("Content-Type") String contentType, @Header("Token") String token,
                                  @Header("merchantId") String merchantId, @Header("macId") String macId,
                                  @Header("buId") String buId, @Body  Map body);


    /**
     * Same AmcListResponse reply type as getAMCList, on another path.
     */
    @POST("v1/client/getAMCList")
    Call<AmcListResponse> getAmcList(@Header("Content-Type") String contentType, @Header("Token") String token,
                                     @Header("merchantId") String merchantId, @Header("macId") String macId,
                                     @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Takes any Map<String, String>, read as KnowledgeBoxRes.
     */
    @POST("v1/client/getKnowledgeBox")
    Call<KnowledgeBoxRes> getKnowledgeBox(@Header("Content-Type") String contentType, @Header("Token") String token,
                                          @Header("merchantId") String merchantId, @Header("macId") String macId,
                                          @Header("buId") String buId, @Body  Map<String, String> body);


    /**
     * Posts a string map and reads GetChatDetail.
     */
    @POST("v1/client/getChatDetails")
    Call<GetChatDetail> getChatDetails(@Header("Content-Type") String contentType, @Header("Token") String token,
                                       @Header("merchantId") String merchantId, @Header("macId") String macId,
                                       @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Posts a string map and reads NomineeResponse.
     */
    @POST("v1/client/getNomineeNameList")
    Call<NomineeResponse> getNominee(@Header("Content-Type") String contentType, @Header("Token") String token,
                                     @Header("merchantId") String merchantId, @Header("macId") String macId,
                                     @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Posts a string map and reads DeleteAskMeChat.
     */
    @POST("api/v2/client/chat/delete")
    Call<DeleteAskMeChat> deleteChatDetails(@Header("Content-Type") String contentType, @Header("Token") String token,
                                            @Header("merchantId") String merchantId, @Header("macId") String macId,
                                            @Header("buId") String buId, @Body  HashMap<String, String> body);


    /**
     * Posts a string map and reads UmrnBankListResponse.
     */
    @POST("bseV2/getUMRNList")
    Call<UmrnBankListResponse> getClientUMRNBankDetails(@Header("Content-Type") String contentType, @Header("Token") String token,
                                                        @Header("merchantId") String merchantId, @Header("macId") String macId,
                                                        @Header("buId") String buId, @Body  HashMap<String, String> body);

    /**
     * Body only, a raw Map, with none of the shared headers.
     */
    @POST("bse/getBseSipFrequency")
    Call<GetBseSIPFrequency> getBseSipFrequency(
            @Body  Map body);

    /**
     * getUpPushNotification and setUpPushNotification below take the same shared headers and a
     * string map.
     */
    @POST("api/partner/getPushNotificationFlag")
    Call<GetPushNotificationFlag> getUpPushNotification(
            @Header("Content-Type") String contentType, @Header("Token") String token,
            @Header("merchantId") String merchantId, @Header("macId") String macId,
            @Header("buId") String buId,
            @Body  HashMap<String, String> body);

    /**
     * Reply is read as SetupPushNotifcationResponse.
     */
    @POST("api/partner/setupPushNotification")
    Call<SetupPushNotifcationResponse> setUpPushNotification(
            @Header("Content-Type") String contentType, @Header("Token") String token,
            @Header("merchantId") String merchantId, @Header("macId") String macId,
            @Header("buId") String buId,
            @Body  HashMap<String, String> body);

    // Header order differs from the other calls: buId comes before merchantId and macId.
    @POST("1015/V2/clientapp/activate")
    Call<ActivateResponse> activate(@Header("Content-Type") String contentType, @Header("Token") String token,
                                    @Header("buId") String buId, @Header("merchantId") String merchantId,
                                    @Header("macId") String macId, @Body  HashMap<String, String> body);

    /**
     * Uses the usual header order, with buId last, unlike activate above; callers must match each
     * method's own order.
     */
    @POST("api/V2/clientapp/authorize")
    Call<AuthorizeResponse> authorize(@Header("Content-Type") String contentType, @Header("Token") String token,
                                      @Header("merchantId") String merchantId, @Header("macId") String macId,
                                      @Header("buId") String buId, @Body  HashMap<String, String> body);

}
