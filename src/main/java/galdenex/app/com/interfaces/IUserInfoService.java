/*
 * Declares the account and profile calls as Retrofit methods that return rx Observables. The
 * form-encoded calls post a field map to the given path and differ only in their result type.
 * Password, username, user update, logout, pay result and real-name verification calls return a
 * bare BaseFeed. Single records come wrapped in Feed, and lists use their own feed types. The two
 * multipart calls send a moduleType text part, one picture part and a map of further parts. The
 * only difference between them is that uploadFile returns a CommonFeed payload.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.my.bean.BalanceDetailFeed;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.FeedbackFeed;
import galdenex.app.com.my.bean.IntegralFeed;
import galdenex.app.com.my.bean.NightRegisterInfoBean;
import galdenex.app.com.my.bean.NightSubmitRegisterInfoFeed;
import galdenex.app.com.my.bean.PersonalInfoBean;
import galdenex.app.com.my.bean.RefundFeed;
import galdenex.app.com.my.bean.TaxiCompanyFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.bean.VerifyCarTypeBean;
import galdenex.app.com.my.bean.VerifyRealnameBean;
import galdenex.app.com.my.bean.VerifyTaxiBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url, except the two
 * multipart image uploads.
 */
public interface IUserInfoService {
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> forgetPassword(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Submitting returns a NightSubmitRegisterInfoFeed payload, not a bare BaseFeed.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<NightSubmitRegisterInfoFeed>> submitNightRegesterInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<NightRegisterInfoBean>> getNightRegesterInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same signature and payload as ILoginService.getUserInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<UserInfoBean>> getUserInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The user balance and card balance calls both return a CommonFeed payload.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getUserBalance(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCardBalance(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getPayInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * A list feed returned directly, with no Feed wrapper in the signature.
     */
    @FormUrlEncoded
    @POST
    Observable<BalanceDetailFeed> getBalanceDetailList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<BaozhuangBean>> getBaozhuang(@Url String url, @FieldMap Map<String, String> params);

    /**
     * getRefund returns a RefundFeed, while judgeRefund returns a CommonFeed payload.
     */
    @FormUrlEncoded
    @POST
    Observable<RefundFeed> getRefund(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> judgeRefund(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same signature as IChargeCardService.getPayResult.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getPayResult(@Url String url, @FieldMap Map<String, String> params);

    @Multipart
    @POST
    Observable<BaseFeed> submitCertification(@Url String url, @Part("moduleType") RequestBody moduleType, @Part MultipartBody.Part picture,
            @PartMap Map<String, Object> params);

    /**
     * Takes the same parts as submitCertification, but the result carries a CommonFeed payload.
     */
    @Multipart
    @POST
    Observable<Feed<CommonFeed>> uploadFile(@Url String url, @Part("moduleType") RequestBody moduleType, @Part MultipartBody.Part picture,
            @PartMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> resetPassword(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> updatePassword(@Url String url, @FieldMap Map<String, String> params);

    /**
     * updateUsername and updateUser both return only a BaseFeed.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> updateUsername(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> updateUser(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> logout(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getAvatar(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Reads the real-name record; getVerifyRealname returns only a BaseFeed.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<VerifyRealnameBean>> getVerifyRealnameInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getVerifyRealname(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Car type and taxi records come back as separate payload beans.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<VerifyCarTypeBean>> getVerifyCarTyInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<VerifyTaxiBean>> getVerifyTaxiInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The taxi company list comes back as a TaxiCompanyFeed.
     */
    @FormUrlEncoded
    @POST
    Observable<TaxiCompanyFeed> getTaxiCompanyList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<PersonalInfoBean>> getPersonalInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The integral, coupon, comment and feedback lists each return their own feed type.
     */
    @FormUrlEncoded
    @POST
    Observable<IntegralFeed> getIntegralList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CouponBeanFeed> getCouponList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CommentFeed> getCommentList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<FeedbackFeed> getFeedbackList(@Url String url, @FieldMap Map<String, String> params);
}
