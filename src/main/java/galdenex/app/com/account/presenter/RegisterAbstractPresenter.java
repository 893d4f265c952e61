/*
 * Presenter contract for the registration screen, bound to IRegisterMvpView, covering sign-up, a
 * follow-up login, account destroy and the shared mobile, code and agreement calls. All return
 * void; the view has callbacks for each of these except the verification code.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.account.view.IRegisterMvpView;

import java.util.Map;

/**
 * Registration, login after it, account destroy, mobile check, validate code and agreement.
 */
public abstract class RegisterAbstractPresenter extends BaseMvpPresenter<IRegisterMvpView> {
    public abstract void register(String tag, Map<String, String> map);

    public abstract void Login(String tag, Map<String, String> list);

    public abstract void accountDestroy(String url, Map<String, String> params);

    public abstract void verificationCode(String url, Map<String, String> params);

    public abstract void checkMobile(String url, Map<String, String> params);

    public abstract void getAgreement(String url, Map<String, String> params);
}
