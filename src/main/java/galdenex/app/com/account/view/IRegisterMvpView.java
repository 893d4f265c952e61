/*
 * Registration screen callbacks: bare BaseFeed replies for sign-up and account destroy, a
 * LoginFeed session for the login that follows, and CommonFeed replies for mobile check and
 * agreement.
 */
package galdenex.app.com.account.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.common.bean.CommonFeed;

/**
 * View of RegisterPresenter.
 */
public interface IRegisterMvpView extends BaseMvpView {
    void Register(BaseFeed feed);

    void login(Feed<LoginFeed> feed);

    void accountDestroy(BaseFeed feed);

    void checkMobile(Feed<CommonFeed> feed);

    void getAgreement(Feed<CommonFeed> feed);
}
