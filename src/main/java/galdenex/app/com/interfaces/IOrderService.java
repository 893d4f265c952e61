/*
 * Declares the order and charging calls as Retrofit methods that return rx Observables, each
 * posting a form field map to the given path. Three calls return a CommonFeed payload, and
 * getChargeInfo and getOrderDetailH5Info share the ChargeInfoBean payload. The three list calls
 * return their own feed types with no Feed wrapper in the signature.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.OrderPayInfoBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url.
 */
public interface IOrderService {
    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getPrintTicket(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getOrderCheck(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCheckChargeWait(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeInfoBean>> getChargeInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Uses the ChargeInfoBean payload type of getChargeInfo.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeInfoBean>> getOrderDetailH5Info(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeingInfoBean>> getChargeingInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The stop call returns an OrderPayInfoBean payload rather than a bare result.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<OrderPayInfoBean>> getChargeingStop(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<OrderDetailInfoBean>> getOrderDetailInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The merchant list comes back as an OperatorFeed.
     */
    @FormUrlEncoded
    @POST
    Observable<OperatorFeed> getChargeMerchantList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<OrderListFeed> getOrderList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Returns the same SiteListFeed type as ISiteService.getList.
     */
    @FormUrlEncoded
    @POST
    Observable<SiteListFeed> getCouponSites(@Url String url, @FieldMap Map<String, String> params);
}
