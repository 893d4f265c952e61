/*
 * Presenter contract for the login screen, bound to ILoginMvpView. Each method takes a url and
 * string params and returns void, so results can reach the screen only through the attached view.
 * That view's four callbacks cover login, agreement, user info and the charge card rule;
 * verification code, version, tips and both bind calls have no matching callback there.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.account.view.ILoginMvpView;

import java.util.Map;

/**
 * Login, third-party bind, phone binding, agreement, version, tips, user info and charge card rule.
 */
public abstract class LoginAbstractPresenter extends BaseMvpPresenter<ILoginMvpView> {
    /**
     * Capitalised name, unlike its siblings; overrides must match it exactly.
     */
    public abstract void Login(String url, Map<String, String> params);

    public abstract void verificationCode(String url, Map<String, String> params);

    public abstract void getAgreement(String url, Map<String, String> params);

    public abstract void bindThirdparty(String url, Map<String, String> params);

    public abstract void getVersionInfo(String url, Map<String, String> params);

    public abstract void getTipsInfo(String url, Map<String, String> params);

    public abstract void userBindPhone(String url, Map<String, String> params);

    public abstract void getUserInfo(String url, Map<String, String> params);

    public abstract void getPaidCardRule(String url, Map<String, String> params);
}
