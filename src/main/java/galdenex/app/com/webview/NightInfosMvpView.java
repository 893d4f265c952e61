/*
 * Declares the single callback through which a view receives a Feed wrapping a
 * NightRegisterInfoBean.
 */
package galdenex.app.com.webview;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.my.bean.NightRegisterInfoBean;

/**
 * View of NightInfosPresenter.
 */
public interface NightInfosMvpView extends BaseMvpView {
    void getInfo(Feed<NightRegisterInfoBean> feed);
}
