/*
 * Declares the one callback this view adds, which hands the view a Feed of CommonFeed version
 * information.
 */
package galdenex.app.com.common.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.common.bean.CommonFeed;

/**
 * View of CommonPresenter.
 */
public interface ICommonMvpView extends BaseMvpView {
    void getVersionInfo(Feed<CommonFeed> feed);
}
