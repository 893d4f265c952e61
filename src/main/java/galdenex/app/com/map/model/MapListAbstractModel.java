/*
 * Declares the network calls for the map screen. Each takes a relative url and a parameter map and
 * returns an RxJava Observable of the reply. Subclasses supply the actual requests.
 */
package galdenex.app.com.map.model;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.BaseModel;

import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;

import java.util.Map;

import rx.Observable;

/**
 * Map calls: station clusters, station summary and station list.
 */
public abstract class MapListAbstractModel extends BaseModel {
    public abstract Observable<MapFeed> getList(String url, Map<String, String> params);

    public abstract Observable<Feed<SiteInfoBean>> getSiteInfo(String url, Map<String, String> params);

    /**
     * The reply type StationFeed matches the one IMapListMvpView.addStationData takes.
     */
    public abstract Observable<StationFeed> getStationList(String url, Map<String, String> params);
}
