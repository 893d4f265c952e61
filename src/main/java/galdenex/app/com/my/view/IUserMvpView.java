/*
 * Callbacks from the user presenter to its screen: the user record as a Feed, the Baozhuang reply,
 * a file path string, and the plain BaseFeed results of logout and the cancel-account check.
 */
package galdenex.app.com.my.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;

/**
 * View of UserPresenter.
 */
public interface IUserMvpView extends BaseMvpView {
    void getUser(Feed<UserInfoBean> feed);

    void getBaozhuang(Feed<BaozhuangBean> feed);

    void getFilepath(String filepath);

    void logout(BaseFeed feed);

    void getCancelAccountCheck(BaseFeed feed);
}
