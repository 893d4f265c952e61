package galdenex.app.com.common.view;

import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.common.bean.VersionFeed;

/**
 * View of CommonPresenter.
 */
public interface ICommonMvpView extends BaseMvpView {
    /**
     * This takes a VersionFeed, while the model's getVersionInfo yields a Feed of CommonFeed.
     */
    void getVersionInfo(VersionFeed feed);
}
