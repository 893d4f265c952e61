/*
 * Supplies the common network calls by forwarding each request to an ICommonService built once in
 * the constructor through the inherited createService. Every method passes the caller's url and
 * params through unchanged and returns the service's Observable without subscribing. Subscribing
 * is left to callers, such as CommonPresenter through addSubscription. All calls on one model
 * share the same service instance.
 */
package galdenex.app.com.common.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.bean.TagFeed;
import galdenex.app.com.interfaces.ICommonService;

import java.util.Map;

import rx.Observable;

public class CommonModel extends CommonAbstractModel {

    private ICommonService service;

    public CommonModel() {
        // Created once per model, so CommonPresenter, which keeps one model per presenter, reuses
        // it for every request.
        service = createService(ICommonService.class);
    }

    @Override
    public Observable<Feed<CommonFeed>> getCheckMobile(String url, Map<String, String> params) {
        return service.getCheckMobile(url, params);
    }

    @Override
    public Observable<BaseFeed> verificationCode(String url, Map<String, String> params) {
        return service.verificationCode(url, params);
    }

    @Override
    public Observable<Feed<CommonFeed>> getVersionInfo(String url, Map<String, String> params) {
        return service.getVersionInfo(url, params);
    }

    @Override
    public Observable<Feed<CommonFeed>> getAgreement(String url, Map<String, String> params) {
        return service.getAgreement(url, params);
    }

    @Override
    public Observable<CityFeed> getCityList(String url, Map<String, String> params) {
        return service.getCityList(url, params);
    }

    @Override
    public Observable<BaseFeed> post(String url,Map<String, String> params){
        return service.post(url,params);
    }

    @Override
    public Observable<Feed<CommonFeed>> commonPost(String url, Map<String, String> params) {
        return service.commonPost(url,params);
    }

    @Override
    public Observable<TagFeed> getTagList(String url, Map<String, String> params) {
        return service.getTagList(url,params);
    }

    @Override
    public Observable<Feed<CommonFeed>> getTipsInfo(String url, Map<String, String> params) {
        return service.getTipsInfo(url, params);
    }
}
