/*
 * Declares the site calls as Retrofit methods that return rx Observables, each posting a form
 * field map to the given path. Single-record lookups wrap their bean in Feed, and list lookups
 * return their own feed types directly. sitCollect returns a bare BaseFeed.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DianjiaFeed;
import galdenex.app.com.home.bean.DianliuFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.ServiceInfoBean;
import galdenex.app.com.home.bean.SiteDetailBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.bean.SiteUseinfoFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url.
 */
public interface ISiteService {
    /**
     * SiteListFeed is also the result type of IOrderService.getCouponSites.
     */
    @FormUrlEncoded
    @POST
    Observable<SiteListFeed> getList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<SiteDetailBean>> getSiteDetailInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The equipment list comes back as a DianliuFeed.
     */
    @FormUrlEncoded
    @POST
    Observable<DianliuFeed> getEquipmentsList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<FeiyongInfoBean>> getFeiyongInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The list comes back as a DianjiaFeed, with no Feed wrapper in the signature.
     */
    @FormUrlEncoded
    @POST
    Observable<DianjiaFeed> getDianJiaList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ConditionsFeed> getQueryConditionList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<SiteUseinfoFeed> getSiteUseinfoList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<ServiceInfoBean>> getServiceInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * There is no payload type; the result is a bare BaseFeed.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> sitCollect(@Url String url, @FieldMap Map<String, String> params);
}
