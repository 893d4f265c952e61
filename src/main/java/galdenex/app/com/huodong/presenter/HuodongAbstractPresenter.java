/*
 * Declares the presenter contract bound to HuodongMvpView: one list fetch and two posts. Each
 * method takes a url and a string-to-string parameter map and returns nothing.
 */
package galdenex.app.com.huodong.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.huodong.view.HuodongMvpView;

import java.util.Map;

/**
 * Activity (huodong) list and plain posts.
 */
public abstract class HuodongAbstractPresenter extends BaseMvpPresenter<HuodongMvpView> {
    public abstract void getList(String url, Map<String,String> params);

    public abstract void post(String url, Map<String,String> params);

    public abstract void commonPost(String url, Map<String,String> params);
}
