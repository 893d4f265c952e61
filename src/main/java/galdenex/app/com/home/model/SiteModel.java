/*
 * Adapts the site screens' model contract to a network service: the constructor asks the base
 * class for an ISiteService implementation, and each overridden method forwards its key and
 * parameter map unchanged to the matching service call. It returns the service's Observable as it
 * is. Nothing is cached or transformed here, so when a request runs depends on the service and on
 * whoever subscribes.
 */
package galdenex.app.com.home.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DianjiaFeed;
import galdenex.app.com.home.bean.DianliuFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.ServiceInfoBean;
import galdenex.app.com.home.bean.SiteDetailBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.bean.SiteUseinfoFeed;
import galdenex.app.com.interfaces.ISiteService;

import java.util.Map;

import rx.Observable;

public class SiteModel extends SiteAbstractModel {

    /**
     * Set once in the constructor from createService, and read by all nine forwarding methods, so
     * the model can be used as soon as construction returns.
     */
    private ISiteService service;

    public SiteModel() {
        service = (ISiteService) createService(ISiteService.class);
    }

    @Override
    public Observable<SiteListFeed> getList(String key,Map<String, String> map) {
        return service.getList(key,map);
    }

    @Override
    public Observable<Feed<SiteDetailBean>> getSiteDetailInfo(String key,Map<String, String> map) {
        return service.getSiteDetailInfo(key,map);
    }

    @Override
    public Observable<DianliuFeed> getEquipmentsList(String key, Map<String, String> map) {
        return service.getEquipmentsList(key,map);
    }

    @Override
    public Observable<Feed<FeiyongInfoBean>> getFeiyongInfo(String key,Map<String, String> map) {
        return service.getFeiyongInfo(key,map);
    }

    @Override
    public Observable<DianjiaFeed> getDianjiaList(String key, Map<String, String> map) {
        // The contract's getDianjiaList maps onto the service method spelled getDianJiaList; only
        // the letter case differs.
        return service.getDianJiaList(key,map);
    }

    @Override
    public Observable<ConditionsFeed> getQueryConditionList(String key, Map<String, String> map) {
        return service.getQueryConditionList(key,map);
    }
    @Override
    public Observable<SiteUseinfoFeed> getSiteUseinfoList(String key, Map<String, String> map) {
        return service.getSiteUseinfoList(key,map);
    }

    @Override
    public Observable<Feed<ServiceInfoBean>> getServiceInfo(String key, Map<String, String> map) {
        return service.getServiceInfo(key,map);
    }

    @Override
    public Observable<BaseFeed> sitCollect(String key, Map<String, String> map) {
        return service.sitCollect(key,map);
    }
}
