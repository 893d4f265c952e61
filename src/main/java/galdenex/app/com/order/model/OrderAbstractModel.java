/*
 * Declares the order and charging requests that a concrete model must supply. Each one takes the
 * endpoint url and an options map and returns an rx Observable of the parsed reply. Replies come
 * in three shapes: a Feed of CommonFeed for the print, check and wait calls, a Feed of a bean for
 * single objects, and dedicated Feed subclasses for lists.
 */
package galdenex.app.com.order.model;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.BaseModel;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.OrderPayInfoBean;

import java.util.Map;

import rx.Observable;

/**
 * Order and charging calls.
 */
public abstract class OrderAbstractModel extends BaseModel {
    public abstract Observable<Feed<CommonFeed>> getPrintTicket(String url, Map<String, String> options);

    public abstract Observable<Feed<CommonFeed>> getOrderCheck(String url, Map<String, String> options);

    public abstract Observable<Feed<CommonFeed>> getCheckChargeWait(String url, Map<String, String> options);

    /**
     * Both this call and getOrderDetailH5Info yield ChargeInfoBean, so a caller can tell their
     * replies apart only by which call it made.
     */
    public abstract Observable<Feed<ChargeInfoBean>> getChargeInfo(String url, Map<String, String> options);

    public abstract Observable<Feed<ChargeInfoBean>> getOrderDetailH5Info(String url, Map<String, String> options);

    public abstract Observable<Feed<ChargeingInfoBean>> getChargeingInfo(String url, Map<String, String> options);

    /**
     * Stopping a charge yields an OrderPayInfoBean, which holds only chargeSeq and orderState.
     */
    public abstract Observable<Feed<OrderPayInfoBean>> getChargeingStop(String url, Map<String, String> options);

    public abstract Observable<Feed<OrderDetailInfoBean>> getOrderDetailInfo(String url, Map<String, String> options);

    public abstract Observable<OperatorFeed> getChargeMerchantList(String url, Map<String, String> options);

    public abstract Observable<OrderListFeed> getOrderList(String url, Map<String, String> options);

    /**
     * Site list reuses the home package's SiteListFeed rather than an order bean.
     */
    public abstract Observable<SiteListFeed> getCouponSites(String url, Map<String, String> options);
}
