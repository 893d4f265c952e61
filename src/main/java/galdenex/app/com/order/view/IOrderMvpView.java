/*
 * Both callbacks take the same Feed of ChargeInfoBean, so which one is called, not what the
 * payload holds, decides what the screen does with it.
 */
package galdenex.app.com.order.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.order.bean.ChargeInfoBean;

/**
 * View of OrderPresenter.
 */
public interface IOrderMvpView extends BaseMvpView {
    void addData(Feed<ChargeInfoBean> feed);

    void toOrderDetailH5(Feed<ChargeInfoBean> feed);
}
