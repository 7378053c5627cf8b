/*
 * Declares the HTTP endpoints as a Retrofit interface; ApiClient.getApi turns it into an
 * implementation whose calls go to apiDomain and report back on the main thread. Arguments travel
 * in one of four ways: @Query values in the URL, @Field values as a form-encoded body, @Body
 * objects as JSON written by the Gson converter, and @PartMap/@Part as a multipart body. Every
 * path starts with a slash, so it replaces any path in the base URL: a base ending in /v1/ still
 * requests /api/lut for logout.
 */
package app.net;

import com.ixvevel.lg.API.Device.RegisterDevice;
import com.ixvevel.lg.API.Device.RemoveDevice;
import com.ixvevel.lg.API.Login.ForgotPassword;
import com.ixvevel.lg.API.Login.LoginUserName;
import com.ixvevel.lg.API.OTP.RequestOTPPublic;
import com.ixvevel.lg.API.OTP.RequestOTPUser;
import com.ixvevel.lg.API.OTP.VerifyOTP;
import com.ixvevel.lg.API.Register.RegisterModel;
import com.ixvevel.lg.Message.SubmitInboxDeleteBody;
import com.ixvevel.lg.Model.PlatformWalletTransfer;
import com.ixvevel.lg.Withdraw.WithdrawSubmitData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint definitions. Every call returns the raw body type ResponseBody, so parsing is left to
 * the caller.
 */
public interface ApiService {
    @Multipart
    @POST("/api/mr/dt/dt")
    Call<ResponseBody> submitDepositSlip(
            @PartMap Map<String, RequestBody> params,
            @Part MultipartBody.Part image
    );

    /**
     * A PUT with no body: all four values go in the query string, and Retrofit leaves out any that
     * are null, so passing null for one of them omits it from the request.
     */
    @PUT("/api/mr/ueUrPe")
    Call<ResponseBody> updateProfile(
            @Query("birthday") String birthday,
            @Query("gender") String gender,
            @Query("email") String email,
            @Query("phone_number") String phoneNumber
    );

    /**
     * Form-encoded, so the referral code travels in the request body rather than in the URL.
     */
    @POST("/api/ae/vy")
    @FormUrlEncoded
    Call<ResponseBody> verifyAe(
            @Field("referral_code") String referralCode
    );

    /**
     * The amount is sent verbatim as text, so "100" yields ?amount=100, and the POST itself
     * carries an empty body.
     */
    @POST("/api/mr/re/ct")
    Call<ResponseBody> collectRebate(
            @Query("amount") String amount
    );

    @POST("/api/mr/ae/ct")
    Call<ResponseBody> collectAffiliate(
            @Query("amount") String amount
    );

    /**
     * Gson writes the transfer object's fields as a JSON object in the request body.
     */
    @POST("/api/mr/wt/tr")
    Call<ResponseBody> transferWallet(
            @Body PlatformWalletTransfer transfer
    );

    @POST("/api/lut")
    Call<ResponseBody> logout();

    /**
     * The Boolean is sent as true or false; null drops the parameter.
     */
    @POST("/api/mr/wt/tA2w")
    Call<ResponseBody> transferAll(
            @Query("isAuto") Boolean isAuto
    );

    /**
     * All three campaign values are query parameters on a POST with an empty body.
     */
    @POST("/api/mr/cn/cd")
    Call<ResponseBody> claimReward(
            @Query("campaign_code") String campaignCode,
            @Query("campaign_type") String campaignType,
            @Query("claimed_reward_id") String claimedRewardId
    );

    @PUT("/api/mr/ueUrLePe")
    Call<ResponseBody> updateLocale(@Query("locale") String locale);

    @POST("/api/de/rm")
    Call<ResponseBody> removeDevice(@Body RemoveDevice removeDevice);

    /**
     * The two submitDeposit overloads differ only in argument count, which picks the path: four
     * arguments post to stpy/dpst with pt_md_ce, three post to hpy/dpst without it.
     */
    @FormUrlEncoded
    @POST("/api/mr/dt/stpy/dpst")
    Call<ResponseBody> submitDeposit(
            @Field("pn_ce") String paymentCode,
            @Field("dt_at") String amount,
            @Field("bk_ce") String bankCode,
            @Field("pt_md_ce") String methodCode
    );

    @FormUrlEncoded
    @POST("/api/mr/dt/hpy/dpst")
    Call<ResponseBody> submitDeposit(
            @Field("pn_ce") String paymentCode,
            @Field("dt_at") String amount,
            @Field("bk_ce") String bankCode
    );

    /**
     * Same three form fields as the three-argument submitDeposit, posted to the dpy path instead.
     */
    @FormUrlEncoded
    @POST("/api/mr/dt/dpy/dpst")
    Call<ResponseBody> submitProviderDeposit(
            @Field("pn_ce") String paymentCode,
            @Field("dt_at") String amount,
            @Field("bk_ce") String bankCode
    );

    /**
     * The widest deposit form: the four-argument submitDeposit fields plus bk_at_nb, all in the
     * body.
     */
    @FormUrlEncoded
    @POST("/api/mr/dt/tspy/dpst")
    Call<ResponseBody> submitEwalletDeposit(
            @Field("pn_ce") String paymentCode,
            @Field("dt_at") String amount,
            @Field("bk_ce") String bankCode,
            @Field("pt_md_ce") String methodCode,
            @Field("bk_at_nb") String accountNumber
    );

    /**
     * Posts form fields under its own keys in and rd_pn besides pn_ce and dt_at. The deposit
     * endpoints use a different set.
     */
    @FormUrlEncoded
    @POST("/api/mr/dt/dtSy")
    Call<ResponseBody> requestDeposit(
            @Field("pn_ce") String paymentCode,
            @Field("dt_at") String amount,
            @Field("in") String ibanBankCode,
            @Field("rd_pn") String holderName
    );

    /**
     * Each ndx GET here shares its path prefix with one deposit POST above: stpy, hpy, dpy and
     * tspy, in that order.
     */
    @GET("/api/mr/dt/stpy/ndx")
    Call<ResponseBody> getReloadConfig();

    @GET("/api/mr/dt/hpy/ndx")
    Call<ResponseBody> getHpayInfo();

    @GET("/api/mr/dt/dpy/ndx")
    Call<ResponseBody> getDpayDeposit();

    @GET("/api/mr/dt/tspy/ndx")
    Call<ResponseBody> getDepositConfig();

    @GET("/api/mr/dt/dtPeSyDa")
    Call<ResponseBody> getSurepayDeposit();

    @GET("/api/mr/dt/dtPeDa")
    Call<ResponseBody> getDepositPage();

    /**
     * The deposit channels the member may use, each with its maintenance state.
     */
    @GET("/api/mr/dt/ndx")
    Call<ResponseBody> getPaymentProviders();

    @GET("/api/ct/aeGe")
    Call<ResponseBody> getGuidelines(@Query("locale") String locale);

    @GET("/api/ct/at")
    Call<ResponseBody> getAnnouncements(
            @Query("locale") String locale,
            @Query("country_code") String countryCode
    );

    @GET("/api/ct/pn")
    Call<ResponseBody> getPromotions(
            @Query("locale") String locale,
            @Query("country_code") String countryCode
    );

    @GET("/api/ct/gtLg")
    Call<ResponseBody> getGuestLanding(
            @Query("locale") String locale,
            @Query("country_code") String countryCode
    );

    @GET("/api/crSe/leCt")
    Call<ResponseBody> getLiveChats(
            @Query("locale") String locale,
            @Query("country_code") String countryCode
    );

    @GET("/api/ct/geTeLg")
    Call<ResponseBody> getGameTypes(
            @Query("locale") String locale,
            @Query("group_code") String groupCode,
            @Query("ge_te_id") String geTeId,
            @Query("country_code") String countryCode
    );

    /**
     * The path already holds the query p=android, and Retrofit appends the three values after it,
     * so locale=en gives ?p=android&locale=en and so on.
     */
    @GET("/api/version?p=android")
    Call<ResponseBody> checkVersion(
            @Query("locale") String locale,
            @Query("version") String version,
            @Query("landing") String landing
    );

    @GET("/api/mr/ix")
    Call<ResponseBody> getInboxMessages();

    @GET("/api/vp/ll")
    Call<ResponseBody> getVpLl();

    @GET("/api/ptPr/lg")
    Call<ResponseBody> getPtPrLg();

    @GET("/api/mr/pt/ld")
    Call<ResponseBody> launchGame(
            @Query("ge_te_id") String geTeId,
            @Query("product_code") String productCode
    );

    /**
     * filter_duration recurs across these history and payout lookups, each time as a plain string
     * query value.
     */
    @GET("/api/mr/at/dl")
    Call<ResponseBody> getAccountDetails(@Query("filter_duration") String filterDuration);

    @GET("/api/mr/ae/aePt")
    Call<ResponseBody> getAffiliatePayout(@Query("filter_duration") String filterDuration);

    @GET("/api/mr/ww/wwPeDa")
    Call<ResponseBody> getWithdrawInfo();

    /**
     * The type value is sent as written, slashes included. For example, "hy/dt" requests
     * /api/mr/hy/dt.
     */
    @GET("/api/mr/{type}")
    Call<ResponseBody> getHistory(
            @Path(value = "type", encoded = true) String type,
            @Query("filter_duration") String filterDuration,
            @Query("filter_status") String filterStatus
    );

    @GET("/api/mr/fe/urBkCd")
    Call<ResponseBody> getUserBankCards();

    @GET("/api/mr/fe/bkLt")
    Call<ResponseBody> getBankList();

    /**
     * The Integer id is sent as decimal text, and all three values go in the URL of a POST with an
     * empty body.
     */
    @POST("/api/mr/fe/adUrBkCd")
    Call<ResponseBody> addBankCard(
            @Query("bk_id") Integer bkId,
            @Query("bk_at_ne") String bkAtNe,
            @Query("bk_at_nr") String bkAtNr
    );

    @GET("/api/mr/ae/aeTr")
    Call<ResponseBody> getAffiliateTurnover(@Query("filter_duration") String filterDuration);

    @GET("/api/mr/re/reTe")
    Call<ResponseBody> getRebateTable();

    @GET("/api/mr/pe")
    Call<ResponseBody> getUserProfile();

    @GET("/api/mr/re/pt")
    Call<ResponseBody> getRebatePayouts(@Query("filter_duration") String filterDuration);

    @GET("/api/mr/re/pe")
    Call<ResponseBody> getMyRebate();

    @GET("/api/mr/ae/myAe")
    Call<ResponseBody> getMyAffiliate();

    @GET("/api/mr/cn")
    Call<ResponseBody> getCampaigns();

    @GET("/api/mr/cn/cd/hy")
    Call<ResponseBody> getRewardHistory(
            @Query("campaign_code") String campaignCode,
            @Query("campaign_type") String campaignType
    );

    /**
     * Takes the same filter_duration and type queries as getCommissionTransactions, but under the
     * re path.
     */
    @GET("/api/mr/re/tn")
    Call<ResponseBody> getRebateTransactions(
            @Query("filter_duration") String filterDuration,
            @Query("type") String type
    );

    @GET("/api/mr/mrLg")
    Call<ResponseBody> getMemberLanding();

    @GET("/api/mr/cn/dl")
    Call<ResponseBody> getCampaignDetail(@Query("campaign_code") String campaignCode);

    @GET("/api/mr/ae/aeCnTn")
    Call<ResponseBody> getCommissionTransactions(
            @Query("filter_duration") String filterDuration,
            @Query("type") String type
    );

    @GET("/api/mr/ae/cnTe")
    Call<ResponseBody> getCommissionTable();

    @GET("/api/mr/ae/aeDe")
    Call<ResponseBody> getDownlines();

    @POST("/api/mr/deIxMe")
    Call<ResponseBody> deleteInboxMessages(@Body SubmitInboxDeleteBody body);

    /**
     * RegisterModel becomes the JSON body through the Gson converter.
     */
    @POST("/api/rr")
    Call<ResponseBody> register(@Body RegisterModel body);

    /**
     * A PUT carrying only the avatar_id query value and no body.
     */
    @PUT("/api/mr/ueUrAr")
    Call<ResponseBody> updateAvatar(@Query("avatar_id") String avatarId);

    @POST("/api/mr/ueIxRdSs")
    Call<ResponseBody> readInboxMessage(@Query("inbox_message_id") String inboxMessageId);

    @GET("/api/mr/ltWtBe")
    Call<ResponseBody> getWalletBalance();

    /**
     * Shares the isAuto flag semantics with transferAll.
     */
    @GET("/api/mr/wt/idx")
    Call<ResponseBody> getWallets(@Query("isAuto") Boolean isAuto);

    @GET("/api/mr/bpPmAdGp")
    Call<ResponseBody> getPlatformsAndGroups();

    @POST("/api/mr/ww/wl")
    Call<ResponseBody> submitWithdraw(@Body WithdrawSubmitData body);

    /**
     * page is a string query value, so the caller formats the number; "2" requests ?page=2 along
     * with the filters.
     */
    @GET("/api/mr/bp")
    Call<ResponseBody> getBettingRecords(
            @Query("group_code") String groupCode,
            @Query("platform_code") String platformCode,
            @Query("filter_duration") String filterDuration,
            @Query("page") String page
    );

    /**
     * The three passwords travel as form fields in the body, not the URL; confirm_new_password is
     * sent as given, with no match check here.
     */
    @FormUrlEncoded
    @POST("/api/mr/pd/ce")
    Call<ResponseBody> changePassword(
            @Field("current_password") String currentPassword,
            @Field("new_password") String newPassword,
            @Field("confirm_new_password") String confirmNewPassword
    );

    /**
     * Credentials go as a JSON body built from LoginUserName.
     */
    @POST("/api/lin")
    Call<ResponseBody> loginWithUserName(@Body LoginUserName body);

    /* * * * *
     *
     * Forget
     */

    @POST("/api/pd/ft")
    Call<ResponseBody> forgotPassword(@Body ForgotPassword body);

    /* * * * *
     *
     * OTP
     */

    @POST("/api/otp/vy")
    Call<ResponseBody> verifyOtp(@Body VerifyOTP body);

    /**
     * The public and user OTP requests differ in path and body type, while verification posts
     * VerifyOTP to /api/otp/vy.
     */
    @POST("/api/otp/public")
    Call<ResponseBody> requestPublicOtp(@Body RequestOTPPublic body);

    @POST("/api/otp/user")
    Call<ResponseBody> requestUserOtp(@Body RequestOTPUser body);

    /* * * * *
     *
     * Register Device
     */

    @POST("/api/de/rr")
    Call<ResponseBody> registerDevice(@Body RegisterDevice body);

    /**
     * Three query filters; null values are left out of the URL.
     */
    @GET("/api/crSe/fq")
    Call<ResponseBody> getFaq(
            @Query("locale") String locale,
            @Query("faq_code") String faqCode,
            @Query("country_code") String countryCode
    );
}
