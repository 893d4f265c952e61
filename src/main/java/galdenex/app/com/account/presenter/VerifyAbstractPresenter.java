/*
 * Verification presenter bound to the plain BaseMvpView, so no screen-specific callback exists for
 * the verifyUser result.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;

import java.util.Map;

/**
 * User verification.
 */
public abstract class VerifyAbstractPresenter extends BaseMvpPresenter<BaseMvpView> {
    public abstract void verifyUser(String api, Map<String, String> map);
}
