/*
 * Mirrors the model's calls as void methods for an IOrderMvpView. A concrete presenter starts each
 * request and reports the outcome to the bound view instead of returning it. Beyond the model's
 * names it adds getTipsInfo, which has no model call of the same name.
 */
package galdenex.app.com.order.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.order.view.IOrderMvpView;

import java.util.Map;

/**
 * Orders and charging sessions.
 */
public abstract class OrderAbstractPresenter extends BaseMvpPresenter<IOrderMvpView> {
    public abstract void getPrintTicket(String url, Map<String, String> options);

    public abstract void getOrderCheck(String url, Map<String, String> options);

    public abstract void getCheckChargeWait(String url, Map<String, String> options);

    /**
     * getChargeInfo and getOrderDetailH5Info produce the Feed of ChargeInfoBean that the view's
     * addData and toOrderDetailH5 both accept.
     */
    public abstract void getChargeInfo(String url, Map<String, String> options);

    public abstract void getOrderDetailH5Info(String url, Map<String, String> options);

    public abstract void getChargeingInfo(String url, Map<String, String> options);

    public abstract void getChargeingStop(String url, Map<String, String> options);

    public abstract void getOrderDetailInfo(String url, Map<String, String> options);

    public abstract void getChargeMerchantList(String url, Map<String, String> options);

    public abstract void getOrderList(String url, Map<String, String> options);

    public abstract void getTipsInfo(String url, Map<String, String> options);

    public abstract void getCouponSites(String url, Map<String, String> options);
}
