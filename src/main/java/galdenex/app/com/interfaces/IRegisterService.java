package galdenex.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url.
 */
public interface IRegisterService {
    /**
     * Replies with BaseFeed only, so no data payload is parsed from the response.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> register(@Url String url, @FieldMap Map<String, String> params);
}
