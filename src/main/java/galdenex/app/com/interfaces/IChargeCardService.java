/*
 * Declares the charge card network calls as Retrofit methods that each return an rx Observable.
 * Every method takes the full request path as url and the parameters as a form field map, so one
 * service instance serves any path. The result type varies by call. Most wrap a payload bean in
 * Feed, getPayResult and getAgreeCard return a bare BaseFeed, and getCardRefundRule carries a
 * plain string.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url.
 */
public interface IChargeCardService {
    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardAgreementUrl>> getAgreementUrl(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardListFeed>> getChargeCardList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardEntity>> getBindScan(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardDetailFeed>> getCardDetail(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Returns the same ChargeCardEntity payload type as getBindScan.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardEntity>> getCardBind(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCardRecharge(@Url String url, @FieldMap Map<String, String> params);

    /**
     * There is no payload type here; only the BaseFeed result comes back.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getPayResult(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getAgreeCard(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CardRefundBean>> getCardRefundList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The refund rule comes back as a plain String payload, not as a bean.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<String>> getCardRefundRule(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Reuses the ChargeCardAgreementUrl payload type of getAgreementUrl.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardAgreementUrl>> getCardRefund(@Url String url, @FieldMap Map<String, String> params);
}
