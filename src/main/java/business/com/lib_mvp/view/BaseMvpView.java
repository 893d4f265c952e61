/*
 * Contract a presenter calls back on its view: loading indicators, messages, errors, closing, a
 * liveness check through isActive, and delivery of successful replies as BaseFeed or Feed.
 */
package business.com.lib_mvp.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

/**
 * Callbacks every MVP view offers its presenter.
 */
public interface BaseMvpView {
    void showLoading();

    void showLoading(String msg);

    void showLoading(String msg, int progress);

    void hideLoading();

    void showMsg(String msg);

    void showErrorMsg(String msg, String responseCode);

    void close();

    boolean isActive();

    void succeed(BaseFeed feed);

    void responseSucceed(Feed feed);
}
