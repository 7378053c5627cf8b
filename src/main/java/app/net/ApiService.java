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

import h.a0;
import h.f0;
import h.h0;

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
 * Retrofit endpoint definitions. Every call returns the raw body type h0, so parsing is left to
 * the caller.
 */
public interface ApiService {
    /**
     * Multipart upload. The part map supplies the text fields and the single part carries the
     * image.
     */
    @Multipart
    @POST("/api/mr/dt/dt")
    Call<h0> uploadDocument(
            @PartMap Map<String, f0> params,
            @Part a0.b_2 image
    );

    /**
     * All four profile fields travel as query parameters, not a body. Retrofit omits a null query
     * value, so a null field is left out of the request.
     */
    @PUT("/api/mr/ueUrPe")
    Call<h0> updateUserProfile(
            @Query("birthday") String birthday,
            @Query("gender") String gender,
            @Query("email") String email,
            @Query("phone_number") String phoneNumber
    );

    /**
     * Form-encoded, so the referral code goes in the request body rather than the URL.
     */
    @POST("/api/ae/vy")
    @FormUrlEncoded
    Call<h0> verifyAe(
            @Field("referral_code") String referralCode
    );

    /**
     * The amount is passed as a string, so the caller owns its formatting.
     */
    @POST("/api/mr/re/ct")
    Call<h0> createRewardTransaction(
            @Query("amount") String amount
    );

    @POST("/api/mr/ae/ct")
    Call<h0> createAeOrder(
            @Query("amount") String amount
    );

    /**
     * The body object is serialized by the Gson converter registered in ApiClient.
     */
    @POST("/api/mr/wt/tr")
    Call<h0> transferPlatformWallet(
            @Body PlatformWalletTransfer transfer
    );

    @POST("/api/lut")
    Call<h0> updateLut();

    /**
     * A null isAuto drops the parameter entirely rather than sending false.
     */
    @POST("/api/mr/wt/tA2w")
    Call<h0> transferToWallet(
            @Query("isAuto") Boolean isAuto
    );

    /**
     * The three query values together identify the reward being claimed.
     */
    @POST("/api/mr/cn/cd")
    Call<h0> claimCampaignReward(
            @Query("campaign_code") String campaignCode,
            @Query("campaign_type") String campaignType,
            @Query("claimed_reward_id") String claimedRewardId
    );

    @PUT("/api/mr/ueUrLePe")
    Call<h0> updateLocale(@Query("locale") String locale);

    @POST("/api/de/rm")
    Call<h0> removeDevice(@Body RemoveDevice removeDevice);

    /**
     * The deposit endpoints share the field keys pn_ce, dt_at and bk_ce. Only the Stripe and Tspy
     * variants add extra fields.
     */
    @FormUrlEncoded
    @POST("/api/mr/dt/stpy/dpst")
    Call<h0> depositStripe(
            @Field("pn_ce") String param1,
            @Field("dt_at") String param2,
            @Field("bk_ce") String param3,
            @Field("pt_md_ce") String param4
    );

    @FormUrlEncoded
    @POST("/api/mr/dt/hpy/dpst")
    Call<h0> depositHpy(
            @Field("pn_ce") String param1,
            @Field("dt_at") String param2,
            @Field("bk_ce") String param3
    );

    @FormUrlEncoded
    @POST("/api/mr/dt/dpy/dpst")
    Call<h0> depositDpy(
            @Field("pn_ce") String param1,
            @Field("dt_at") String param2,
            @Field("bk_ce") String param3
    );

    /**
     * Tspy is the only deposit call that also sends bk_at_nb.
     */
    @FormUrlEncoded
    @POST("/api/mr/dt/tspy/dpst")
    Call<h0> depositTspy(
            @Field("pn_ce") String param1,
            @Field("dt_at") String param2,
            @Field("bk_ce") String param3,
            @Field("pt_md_ce") String param4,
            @Field("bk_at_nb") String param5
    );

    /**
     * Posts form fields under its own keys in, rd_pn and pt. The deposit endpoints use a different
     * set.
     */
    @FormUrlEncoded
    @POST("/api/mr/dt/dtSy")
    Call<h0> syncDataTransfer(
            @Field("pn_ce") String param1,
            @Field("dt_at") String param2,
            @Field("in") String param3,
            @Field("rd_pn") String param4
    );

    /**
     * Each deposit provider has a matching index GET with no parameters.
     */
    @GET("/api/mr/dt/stpy/ndx")
    Call<h0> getStripeIndex();

    @GET("/api/mr/dt/hpy/ndx")
    Call<h0> getHpyIndex();

    @GET("/api/mr/dt/dpy/ndx")
    Call<h0> getDpyIndex();

    @GET("/api/mr/dt/tspy/ndx")
    Call<h0> getTspyIndex();

    @GET("/api/mr/dt/dtPeSyDa")
    Call<h0> getPendingSyncData();

    @GET("/api/mr/dt/dtPeDa")
    Call<h0> getDepositPendingData();

    @GET("/api/ct/aeGe")
    Call<h0> getAeGe(@Query("locale") String locale);

    @GET("/api/ct/at")
    Call<h0> getAt(
            @Query("locale") String locale,
            @Query("country_code") String countryCode
    );

    @GET("/api/ct/pn")
    Call<h0> getPn(
            @Query("locale") String locale,
            @Query("country_code") String countryCode
    );

    @GET("/api/ct/gtLg")
    Call<h0> getGtLg(
            @Query("locale") String locale,
            @Query("country_code") String countryCode
    );

    @GET("/api/crSe/leCt")
    Call<h0> getLeCt(
            @Query("locale") String locale,
            @Query("country_code") String countryCode
    );

    @GET("/api/ct/geTeLg")
    Call<h0> getGeTeLg(
            @Query("locale") String locale,
            @Query("group_code") String groupCode,
            @Query("ge_te_id") String geTeId,
            @Query("country_code") String countryCode
    );

    /**
     * The path already carries p=android. Retrofit appends the three query values after it, and
     * drops any that are null.
     */
    @GET("/api/version?p=android")
    Call<h0> getVersion(
            @Query("locale") String locale,
            @Query("version") String version,
            @Query("landing") String landing
    );

    @GET("/api/mr/ix")
    Call<h0> getIndex();

    @GET("/api/vp/ll")
    Call<h0> getVpLl();

    @GET("/api/ptPr/lg")
    Call<h0> getPtPrLg();

    @GET("/api/mr/pt/ld")
    Call<h0> getProductLoad(
            @Query("ge_te_id") String geTeId,
            @Query("product_code") String productCode
    );

    @GET("/api/mr/at/dl")
    Call<h0> getAtDetail(@Query("filter_duration") String filterDuration);

    @GET("/api/mr/ae/aePt")
    Call<h0> getAePt(@Query("filter_duration") String filterDuration);

    @GET("/api/mr/ww/wwPeDa")
    Call<h0> getWwPendingData();

    /**
     * The type value becomes a path segment, so it must be a single segment without slashes. For
     * example, "ab" requests /api/mr/ab.
     */
    @GET("/api/mr/{type}")
    Call<h0> getByType(
            @Path("type") String type,
            @Query("filter_duration") String filterDuration,
            @Query("filter_status") String filterStatus
    );

    @GET("/api/mr/fe/urBkCd")
    Call<h0> getUserBookCode();

    @GET("/api/mr/fe/bkLt")
    Call<h0> getBookList();

    /**
     * bkId is boxed, so a null omits the parameter rather than sending zero.
     */
    @POST("/api/mr/fe/adUrBkCd")
    Call<h0> addUserBookCode(
            @Query("bk_id") Integer bkId,
            @Query("bk_at_ne") String bkAtNe,
            @Query("bk_at_nr") String bkAtNr
    );

    @GET("/api/mr/ae/aeTr")
    Call<h0> getAeTransactions(@Query("filter_duration") String filterDuration);

    @GET("/api/mr/re/reTe")
    Call<h0> getReTe();

    @GET("/api/mr/pe")
    Call<h0> getPe();

    @GET("/api/mr/re/pt")
    Call<h0> getRewardPoints(@Query("filter_duration") String filterDuration);

    @GET("/api/mr/re/pe")
    Call<h0> getRePe();

    @GET("/api/mr/ae/myAe")
    Call<h0> getMyAe();

    @GET("/api/mr/cn")
    Call<h0> getCampaigns();

    @GET("/api/mr/cn/cd/hy")
    Call<h0> getCampaignHistory(
            @Query("campaign_code") String campaignCode,
            @Query("campaign_type") String campaignType
    );

    @GET("/api/mr/re/tn")
    Call<h0> getRewardTn(
            @Query("filter_duration") String filterDuration,
            @Query("type") String type
    );

    @GET("/api/mr/mrLg")
    Call<h0> getMrLg();

    @GET("/api/mr/cn/dl")
    Call<h0> getCampaignDetail(@Query("campaign_code") String campaignCode);

    @GET("/api/mr/ae/aeCnTn")
    Call<h0> getAeCnTn(
            @Query("filter_duration") String filterDuration,
            @Query("type") String type
    );

    @GET("/api/mr/ae/cnTe")
    Call<h0> getAeCnTe();

    @GET("/api/mr/ae/aeDe")
    Call<h0> getAeDetail();

    @POST("/api/mr/deIxMe")
    Call<h0> deleteInboxMessage(@Body SubmitInboxDeleteBody body);

    @POST("/api/rr")
    Call<h0> register(@Body RegisterModel body);

    @PUT("/api/mr/ueUrAr")
    Call<h0> updateAvatar(@Query("avatar_id") String avatarId);

    @POST("/api/mr/ueIxRdSs")
    Call<h0> markInboxRead(@Query("inbox_message_id") String inboxMessageId);

    @GET("/api/mr/ltWtBe")
    Call<h0> getLtWtBe();

    /**
     * Shares the isAuto flag semantics with transferToWallet.
     */
    @GET("/api/mr/wt/idx")
    Call<h0> getWithdrawIndex(@Query("isAuto") Boolean isAuto);

    @GET("/api/mr/bpPmAdGp")
    Call<h0> getBpPaymentAdGroup();

    @POST("/api/mr/ww/wl")
    Call<h0> submitWithdraw(@Body WithdrawSubmitData body);

    /**
     * The page number is passed as a string query value.
     */
    @GET("/api/mr/bp")
    Call<h0> getBp(
            @Query("group_code") String groupCode,
            @Query("platform_code") String platformCode,
            @Query("filter_duration") String filterDuration,
            @Query("page") String page
    );

    /**
     * All three password values are sent as form fields. Matching the new and confirmation values
     * is left to the server response.
     */
    @FormUrlEncoded
    @POST("/api/mr/pd/ce")
    Call<h0> changePassword(
            @Field("current_password") String currentPassword,
            @Field("new_password") String newPassword,
            @Field("confirm_new_password") String confirmNewPassword
    );

    /**
     * Credentials are sent as a JSON body via the Gson converter.
     */
    @POST("/api/lin")
    Call<h0> loginWithUserName(@Body LoginUserName body);

    /* * * * *
     *
     * Forget
     */

    @POST("/api/pd/ft")
    Call<h0> forgotPassword(@Body ForgotPassword body);

    /* * * * *
     *
     * OTP
     */

    @POST("/api/otp/vy")
    Call<h0> verifyOtp(@Body VerifyOTP body);

    /**
     * Two OTP request paths exist: one before login and one tied to the current user.
     */
    @POST("/api/otp/public")
    Call<h0> requestPublicOtp(@Body RequestOTPPublic body);

    @POST("/api/otp/user")
    Call<h0> requestUserOtp(@Body RequestOTPUser body);

    /* * * * *
     *
     * Register Device
     */

    @POST("/api/de/rr")
    Call<h0> registerDevice(@Body RegisterDevice body);

    /**
     * FAQ lookup takes the same locale and country_code pair used by the content endpoints.
     */
    @GET("/api/crSe/fq")
    Call<h0> getFaq(
            @Query("locale") String locale,
            @Query("faq_code") String faqCode,
            @Query("country_code") String countryCode
    );
}
