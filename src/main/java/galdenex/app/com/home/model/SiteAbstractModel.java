/*
 * Declares the station network calls that a concrete model must provide. Each call takes an
 * endpoint key and a parameter map, like the maps built with SignUtils elsewhere. Each returns an
 * RxJava Observable of the typed response, to which a caller subscribes to receive the parsed
 * reply asynchronously.
 */
package galdenex.app.com.home.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.BaseModel;

import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DianjiaFeed;
import galdenex.app.com.home.bean.DianliuFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.ServiceInfoBean;
import galdenex.app.com.home.bean.SiteDetailBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.bean.SiteUseinfoFeed;

import java.util.Map;

import rx.Observable;

/**
 * Station calls: list, detail, connectors, prices, service info, usage, filters and favourites.
 */
public abstract class SiteAbstractModel extends BaseModel {
    /**
     * Yields a SiteListFeed, whose data is a list of SiteInfoBean.
     */
    public abstract Observable<SiteListFeed> getList(String key, Map<String, String> map);

    public abstract Observable<Feed<SiteDetailBean>> getSiteDetailInfo(String key, Map<String, String> map);

    public abstract Observable<DianliuFeed> getEquipmentsList(String key, Map<String, String> map);

    public abstract Observable<Feed<FeiyongInfoBean>> getFeiyongInfo(String key, Map<String, String> map);

    public abstract Observable<DianjiaFeed> getDianjiaList(String key, Map<String, String> map);

    public abstract Observable<ConditionsFeed> getQueryConditionList(String key, Map<String, String> map);

    public abstract Observable<SiteUseinfoFeed> getSiteUseinfoList(String key, Map<String, String> map);

    public abstract Observable<Feed<ServiceInfoBean>> getServiceInfo(String key, Map<String, String> map);

    /**
     * Returns a plain BaseFeed with no typed data, unlike every other call here.
     */
    public abstract Observable<BaseFeed> sitCollect(String key, Map<String, String> map);
}
