/*
 * Declares the data-layer calls behind the login screen; each takes a request url and string
 * params and returns an rx Observable of a Feed around its payload type. Password login and
 * third-party binding both yield a LoginFeed, so a third-party bind ends with the same session
 * payload as a normal login.
 */
package galdenex.app.com.account.model;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.BaseModel;

import galdenex.app.com.account.bean.BindPhoneFeed;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;

import java.util.Map;

import rx.Observable;

/**
 * Login calls: password login, third-party bind, phone binding, user info and the charge card rule.
 */
public abstract class LoginAbstractModel extends BaseModel {
    public abstract Observable<Feed<LoginFeed>> login(String url, Map<String, String> params);

    public abstract Observable<Feed<BindPhoneFeed>> userBindPhone(String url, Map<String, String> params);

    public abstract Observable<Feed<LoginFeed>> bindThirdparty(String url, Map<String, String> params);

    public abstract Observable<Feed<UserInfoBean>> getUserInfo(String url, Map<String, String> params);

    public abstract Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(String url, Map<String, String> params);
}
