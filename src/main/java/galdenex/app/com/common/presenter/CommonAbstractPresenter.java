/*
 * Presenter contract for the shared validate code, version and city list calls, bound to
 * ICommonMvpView; each takes a url and string params and returns void.
 */
package galdenex.app.com.common.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.common.view.ICommonMvpView;

import java.util.Map;

/**
 * Validate code, version and city list.
 */
public abstract class CommonAbstractPresenter extends BaseMvpPresenter<ICommonMvpView> {
    public abstract void verificationCode(String url, Map<String, String> params);

    public abstract void getVersionInfo(String url, Map<String, String> params);

    public abstract void getCityList(String url, Map<String, String> params);
}
