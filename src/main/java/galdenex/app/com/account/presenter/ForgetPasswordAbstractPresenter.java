/*
 * Presenter contract for password reset, bound to IForgetPasswordMvpView; calls return void, and
 * the view has callbacks for the mobile check and the code request but none for the reset itself.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.account.view.IForgetPasswordMvpView;

import java.util.Map;

/**
 * Password reset with mobile check and validate code.
 */
public abstract class ForgetPasswordAbstractPresenter extends BaseMvpPresenter<IForgetPasswordMvpView> {
    public abstract void forgetPassword(String url, Map<String, String> params);

    public abstract void checkMobile(String url, Map<String, String> params);

    public abstract void verificationCode(String url, Map<String, String> params);
}
