package galdenex.app.com.my.model;

import business.com.lib_base.base.Feed;

import galdenex.app.com.interfaces.ITaxiPerkService;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.TaxiPerkListFeed;

import java.util.Map;

import rx.Observable;

/***
 * Function：打车补贴数据层
 **/

public class TaxiPerkModel extends TaxiPerkAbstractModel {

    private ITaxiPerkService service;

    public TaxiPerkModel() {
        // Created once per model instance, and every call below delegates to it unchanged.
        service = createService(ITaxiPerkService.class);
    }

    /**
     * 获取打车补贴列表信息
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<TaxiPerkListFeed> getTaxiPerkData(String url, Map<String, String> map) {
        // Returns TaxiPerkListFeed directly rather than wrapping it in Feed.
        return service.getTaxiPerkData(url, map);
    }

    /**
     * 查询用户是否申请了打车补贴
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<TaxiPerkInfo>> getTaxiSubsiDy(String url, Map<String, String> map) {
        return service.getTaxiSubsiDy(url, map);
    }

    /**
     * 获取退款规则信息
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<TaxiPerkInfo>> getPackageRefundRule(String url, Map<String, String> map) {
        return service.getPackageRefundRule(url, map);
    }

    /**
     * 退款
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<TaxiPerkInfo>> getRefundPackage(String url, Map<String, String> map) {
        return service.getRefundPackage(url, map);
    }

    /**
     * 购买打车补贴
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<TaxiPerkInfo>> getCardBuyPackage(String url, Map<String, String> map) {
        return service.getCardBuyPackage(url, map);
    }

    /**
     * 获取合同链接
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<TaxiPerkInfo>> getContractUrl(String url, Map<String, String> map) {
        return service.getContractUrl(url, map);
    }

    /**
     * 获取用户打车补贴订单列表
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<TaxiPerkListFeed> getMyPackageList(String url, Map<String, String> map) {
        // Uses the same TaxiPerkListFeed type as getTaxiPerkData.
        return service.getMyPackageList(url, map);
    }

    /**
     * 获取用户打车补贴退款列表
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<OrderListFeed> getRefundPackageList(String url, Map<String, String> map) {
        // This refund list is typed as OrderListFeed.
        return service.getRefundPackageList(url, map);
    }

    /**
     * 申请打车补贴退款
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<TaxiPerkInfo>> getPackageApplyRefund(String url, Map<String, String> map) {
        return service.getPackageApplyRefund(url, map);
    }

    /**
     * 保险退款接口
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<TaxiPerkInfo>> getSaveRefund(String url, Map<String, String> map) {
        // Shares TaxiPerkInfo as its payload type with the other package calls.
        return service.getSaveRefund(url, map);
    }
}
