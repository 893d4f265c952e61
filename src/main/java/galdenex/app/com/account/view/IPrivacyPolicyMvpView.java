/*
 * Single callback that hands the privacy screen the agreement reply, a Feed around CommonFeed.
 */
package galdenex.app.com.account.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.common.bean.CommonFeed;

/**
 * View of PrivacyPolicyPresenter.
 */
public interface IPrivacyPolicyMvpView extends BaseMvpView {
    void getAgreement(Feed<CommonFeed> feed);
}
