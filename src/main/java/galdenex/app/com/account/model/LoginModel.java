/*
 * Backs the login-related network calls. The constructor builds one ILoginService through the
 * inherited createService. Each overridden method hands its URL and parameter map to the service
 * method of the same name and returns that Observable untouched. Subscribing happens in the
 * presenters through addSubscription, which is also where loading, success and error handling
 * live.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.Feed;

import galdenex.app.com.account.bean.BindPhoneFeed;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.interfaces.ILoginService;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;

import java.util.Map;

import rx.Observable;

public class LoginModel extends LoginAbstractModel {
    /**
     * Set once in the constructor and shared by every method below, so it is always present before
     * any request can be made.
     */
    private ILoginService service;
    public LoginModel(){
        service = createService(ILoginService.class);
    }
    @Override
    public Observable<Feed<LoginFeed>> login(String url, Map<String, String> params) {
        return service.login(url,params);
    }

    @Override
    public Observable<Feed<BindPhoneFeed>> userBindPhone(String url, Map<String, String> params) {
        return service.userBindPhone(url,params);
    }

    @Override
    public Observable<Feed<LoginFeed>> bindThirdparty(String url, Map<String, String> params) {
        return service.bindThirdparty(url,params);
    }

    @Override
    public Observable<Feed<UserInfoBean>> getUserInfo(String url, Map<String, String> params) {
        return service.getUserInfo(url,params);
    }

    @Override
    public Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(String url, Map<String, String> params) {
        return service.getPaidCardRule(url,params);
    }
}
