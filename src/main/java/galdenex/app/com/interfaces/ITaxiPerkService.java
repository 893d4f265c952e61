/*
 * Declares the taxi perk and package calls as Retrofit methods that return rx Observables, each
 * posting a form field map to the given path. Seven of the ten calls share the TaxiPerkInfo
 * payload. getTaxiPerkData and getMyPackageList return a TaxiPerkListFeed, and
 * getRefundPackageList returns an OrderListFeed.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.Feed;

import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.TaxiPerkListFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url.
 */
public interface ITaxiPerkService {
    @FormUrlEncoded
    @POST
    Observable<TaxiPerkListFeed> getTaxiPerkData(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getTaxiSubsiDy(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getPackageRefundRule(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getRefundPackage(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getCardBuyPackage(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getContractUrl(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same result type as getTaxiPerkData.
     */
    @FormUrlEncoded
    @POST
    Observable<TaxiPerkListFeed> getMyPackageList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Uses OrderListFeed, the same type that IOrderService.getOrderList returns.
     */
    @FormUrlEncoded
    @POST
    Observable<OrderListFeed> getRefundPackageList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getPackageApplyRefund(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<TaxiPerkInfo>> getSaveRefund(@Url String url, @FieldMap Map<String, String> params);
}
