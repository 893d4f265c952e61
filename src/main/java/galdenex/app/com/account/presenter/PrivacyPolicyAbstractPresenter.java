/*
 * Presenter contract with a single call that fetches the agreement, whose result fits the
 * getAgreement callback of IPrivacyPolicyMvpView.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.account.view.IPrivacyPolicyMvpView;

import java.util.Map;

/**
 * Agreement text.
 */
public abstract class PrivacyPolicyAbstractPresenter extends BaseMvpPresenter<IPrivacyPolicyMvpView> {
    public abstract void getAgreement(String url, Map<String, String> params);
}
