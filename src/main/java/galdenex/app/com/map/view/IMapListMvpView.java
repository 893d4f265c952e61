/*
 * Callbacks for the map screen, one per request: clusters arrive as MapFeed, a station summary as
 * a Feed of SiteInfoBean, and the station list as StationFeed.
 */
package galdenex.app.com.map.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;

/**
 * View of MapListPresenter.
 */
public interface IMapListMvpView extends BaseMvpView {
    void addData(MapFeed feed);

    void addSiteInfoData(Feed<SiteInfoBean> feed);

    void addStationData(StationFeed feed);
}
