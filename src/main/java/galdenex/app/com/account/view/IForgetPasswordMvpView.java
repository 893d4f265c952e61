/*
 * Screen callbacks for password reset: a Feed carrying CommonFeed after the mobile check and a
 * bare BaseFeed after the code request.
 */
package galdenex.app.com.account.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.common.bean.CommonFeed;

/**
 * View of ForgetPasswordPresenter.
 */
public interface IForgetPasswordMvpView extends BaseMvpView {
    void checkMobile(Feed<CommonFeed> feed);

    void getVerificationCode(BaseFeed feed);
}
