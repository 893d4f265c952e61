/*
 * Sends order and charging requests. Each method passes the caller's URL and query options
 * straight to one IOrderService and returns that service's Observable unchanged. Subscribing and
 * handling the result are left to the caller, which here is OrderPresenter. The service is built
 * once, in the constructor, and every call shares it.
 */
package galdenex.app.com.order.model;

import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.interfaces.IOrderService;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.OrderPayInfoBean;

import java.util.Map;

import rx.Observable;

public class OrderModel extends OrderAbstractModel {
    /**
     * Set once in the constructor and never reassigned. All eleven request methods forward through
     * it, so it must be non-null before any of them runs.
     */
    private IOrderService service;

    public OrderModel() {
        // The inherited createService supplies the object behind IOrderService. The class token
        // picks the interface whose methods the overrides below forward to.
        service = createService(IOrderService.class);
    }

    @Override
    public Observable<Feed<CommonFeed>> getPrintTicket(String url, Map<String, String> options) {
        return service.getPrintTicket(url, options);
    }

    @Override
    public Observable<Feed<CommonFeed>> getOrderCheck(String url, Map<String, String> options) {
        return service.getOrderCheck(url, options);
    }

    @Override
    public Observable<Feed<CommonFeed>> getCheckChargeWait(String url, Map<String, String> options) {
        return service.getCheckChargeWait(url, options);
    }

    @Override
    public Observable<Feed<ChargeInfoBean>> getChargeInfo(String url, Map<String, String> options) {
        // getChargeInfo and getOrderDetailH5Info both produce Feed<ChargeInfoBean>. They differ
        // only in which service method they call with the given url and options.
        return service.getChargeInfo(url, options);
    }

    @Override
    public Observable<Feed<ChargeInfoBean>> getOrderDetailH5Info(String url, Map<String, String> options) {
        return service.getOrderDetailH5Info(url, options);
    }

    @Override
    public Observable<Feed<ChargeingInfoBean>> getChargeingInfo(String url, Map<String, String> options) {
        return service.getChargeingInfo(url, options);
    }

    @Override
    public Observable<Feed<OrderPayInfoBean>> getChargeingStop(String url, Map<String, String> options) {
        return service.getChargeingStop(url, options);
    }

    @Override
    public Observable<Feed<OrderDetailInfoBean>> getOrderDetailInfo(String url, Map<String, String> options) {
        return service.getOrderDetailInfo(url, options);
    }

    /**
     * The three list requests from here on return their own feed types (OperatorFeed,
     * OrderListFeed, SiteListFeed), not a Feed wrapper. OrderPresenter still reads getCode and
     * getMsg directly from each of them.
     */
    @Override
    public Observable<OperatorFeed> getChargeMerchantList(String url, Map<String, String> options) {
        return service.getChargeMerchantList(url, options);
    }

    @Override
    public Observable<OrderListFeed> getOrderList(String url, Map<String, String> options) {
        return service.getOrderList(url, options);
    }

    @Override
    public Observable<SiteListFeed> getCouponSites(String url, Map<String, String> options) {
        return service.getCouponSites(url, options);
    }
}
