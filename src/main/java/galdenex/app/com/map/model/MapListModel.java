/*
 * Fetches map list data, single-site details and station lists by passing each url and parameter
 * map unchanged to an IMapService created once in the constructor. It returns the service's
 * Observable as is, so subscription and threading stay with the caller.
 */
package galdenex.app.com.map.model;

import business.com.lib_base.base.Feed;

import galdenex.app.com.interfaces.IMapService;
import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;

import java.util.Map;

import rx.Observable;

public class MapListModel extends MapListAbstractModel{

    private IMapService service;


    public MapListModel() {
        service = createService(IMapService.class);
    }

    @Override
    public Observable<MapFeed> getList(String url, Map<String, String> params) {
        return service.getList(url,params);
    }

    @Override
    public Observable<Feed<SiteInfoBean>> getSiteInfo(String url, Map<String, String> params) {
        return service.getSiteInfo(url, params);
    }

    @Override
    public Observable<StationFeed> getStationList(String url, Map<String, String> params) {
        return service.getStationList(url, params);
    }
}
