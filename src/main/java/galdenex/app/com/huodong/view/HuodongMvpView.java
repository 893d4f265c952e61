/*
 * View contract that receives a fetched HuodongFeed through addData, on top of BaseMvpView.
 */
package galdenex.app.com.huodong.view;

import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.huodong.bean.HuodongFeed;

/**
 * View of HuodongPresenter.
 */
public interface HuodongMvpView extends BaseMvpView {
    void addData(HuodongFeed feed);
}
