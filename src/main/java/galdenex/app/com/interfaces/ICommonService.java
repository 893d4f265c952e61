/*
 * Declares the shared network calls as Retrofit methods that return rx Observables, each posting a
 * form field map to the given path. Five calls wrap a CommonFeed in Feed. verificationCode and
 * post return a bare BaseFeed, while getCityList and getTagList return their own feed types.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.bean.TagFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url.
 */
public interface ICommonService {
    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCheckMobile(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> verificationCode(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getVersionInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getAgreement(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CityFeed> getCityList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Generic post to any path when only the BaseFeed result matters.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> post(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same shape as post, but the result carries a CommonFeed payload.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> commonPost(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<TagFeed> getTagList(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getTipsInfo(@Url String url, @FieldMap Map<String, String> params);
}
