/*
 * Login screen callbacks: the session payload after login, the agreement reply as a CommonFeed,
 * the user's UserInfoBean, and the charge card rule as a bare BaseFeed.
 */
package galdenex.app.com.account.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.bean.UserInfoBean;

/**
 * View of LoginPresenter.
 */
public interface ILoginMvpView extends BaseMvpView {
    void login(Feed<LoginFeed> feed);

    void getAgreement(Feed<CommonFeed> feed);

    void getUser(Feed<UserInfoBean> feed);

    void getPaidCardRule(BaseFeed feed);
}
