/*
 * Presenter contract for night registration, tied to NightInfosMvpView: one call reads the
 * registration info and one submits it, each taking a url and a parameter map.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.webview.NightInfosMvpView;

import java.util.Map;

/**
 * Night home-charging registration.
 */
public abstract class NightInfosAbstractPresenter extends BaseMvpPresenter<NightInfosMvpView> {
    public abstract void getNightRegesterInfo(String url, Map<String, String> params);

    public abstract void submitNightRegesterInfo(String url, Map<String, String> params);
}
