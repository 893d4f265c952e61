/*
 * Receives station lists, city lists and filter conditions as whole feeds, in addition to
 * BaseMvpView's loading and message callbacks.
 */
package galdenex.app.com.home.view;

import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.SiteListFeed;

/**
 * View of SiteListPresenter.
 */
public interface ISiteListMvpView extends BaseMvpView {
    void addData(SiteListFeed feed);

    void addCityData(CityFeed feed);

    void initQueryConditons(ConditionsFeed feed);
}
