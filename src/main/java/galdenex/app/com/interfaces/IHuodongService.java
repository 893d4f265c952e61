package galdenex.app.com.interfaces;

import galdenex.app.com.huodong.bean.HuodongFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit service; every call posts the signed fields to the path given as url.
 */
public interface IHuodongService {
    /**
     * Same signature as HuodongAbstractModel.getList, so the model can pass its arguments straight
     * through.
     */
    @FormUrlEncoded
    @POST
    Observable<HuodongFeed> getList(@Url String url, @FieldMap Map<String, String> params);
}
