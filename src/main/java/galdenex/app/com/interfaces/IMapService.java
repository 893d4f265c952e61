/*
 * Declares the map calls as Retrofit methods that return rx Observables. getList returns a
 * MapFeed, which is a Feed over a list of MapInfoBean points. getSiteInfo wraps one SiteInfoBean,
 * and getStationList returns a StationFeed.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.Feed;

import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url.
 */
public interface IMapService {
    @FormUrlEncoded
    @POST
    Observable<MapFeed> getList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<SiteInfoBean>> getSiteInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<StationFeed> getStationList(@Url String url, @FieldMap Map<String, String> params);
}
