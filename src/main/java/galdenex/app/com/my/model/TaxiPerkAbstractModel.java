/*
 * Contract for taxi perk package requests: every method takes an endpoint url and a parameter map
 * and returns an rx Observable. Seven of the ten return Feed<TaxiPerkInfo>, so their replies all
 * land in that one bean. The two package list calls return TaxiPerkListFeed, and
 * getRefundPackageList returns OrderListFeed from the order package.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.BaseModel;

import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.TaxiPerkListFeed;

import java.util.Map;

import rx.Observable;

/**
 * Taxi perk (battery swap package) calls.
 */
public abstract class TaxiPerkAbstractModel extends BaseModel {
    public abstract Observable<TaxiPerkListFeed> getTaxiPerkData(String url, Map<String, String> map);

    public abstract Observable<Feed<TaxiPerkInfo>> getTaxiSubsiDy(String url, Map<String, String> map);

    public abstract Observable<Feed<TaxiPerkInfo>> getPackageRefundRule(String url, Map<String, String> map);

    public abstract Observable<Feed<TaxiPerkInfo>> getRefundPackage(String url, Map<String, String> map);

    public abstract Observable<Feed<TaxiPerkInfo>> getCardBuyPackage(String url, Map<String, String> map);

    public abstract Observable<Feed<TaxiPerkInfo>> getContractUrl(String url, Map<String, String> map);

    public abstract Observable<TaxiPerkListFeed> getMyPackageList(String url, Map<String, String> map);

    /**
     * Typed with the order package's OrderListFeed, so a change to that class also changes what
     * this call yields.
     */
    public abstract Observable<OrderListFeed> getRefundPackageList(String url, Map<String, String> map);

    public abstract Observable<Feed<TaxiPerkInfo>> getPackageApplyRefund(String url, Map<String, String> map);

    public abstract Observable<Feed<TaxiPerkInfo>> getSaveRefund(String url, Map<String, String> map);
}
