/*
 * Declares the login-related calls as Retrofit methods that return rx Observables, each posting a
 * form field map to the given path. login and bindThirdparty share the LoginFeed payload, and
 * userBindPhone returns a BindPhoneFeed.
 */
package galdenex.app.com.interfaces;

import business.com.lib_base.base.Feed;

import galdenex.app.com.account.bean.BindPhoneFeed;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url.
 */
public interface ILoginService {
    @FormUrlEncoded
    @POST
    Observable<Feed<LoginFeed>> login(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<BindPhoneFeed>> userBindPhone(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<Feed<LoginFeed>> bindThirdparty(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same signature and payload as getUserInfo in IUserInfoService.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<UserInfoBean>> getUserInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Same signature and payload as getPaidCardRule in IChargeCardService.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(@Url String url, @FieldMap Map<String, String> params);
}
