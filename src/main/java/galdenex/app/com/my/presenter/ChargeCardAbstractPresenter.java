/*
 * Presenter contract for the charge card screens, bound by its type parameter to
 * IChargeCradMvpView. Each method takes an endpoint url and a parameter map and returns nothing.
 * Results reach the screen only through the view's callbacks, such as getCardDetail and
 * getChargeCardList.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.my.view.IChargeCradMvpView;

import java.util.Map;

/**
 * Prepaid charge cards.
 */
public abstract class ChargeCardAbstractPresenter extends BaseMvpPresenter<IChargeCradMvpView> {
    public abstract void getAgreementUrl(String url, Map<String, String> params);

    public abstract void getPaidCardRule(String url, Map<String, String> params);

    public abstract void getCardDetail(String url, Map<String, String> params);

    /**
     * ChargeCardAbstractModel declares no getUserInfo; UserInfoAbstractModel does, returning
     * Feed<UserInfoBean>.
     */
    public abstract void getUserInfo(String url, Map<String, String> params);

    public abstract void getCardBind(String url, Map<String, String> params);

    public abstract void getCardRecharge(String url, Map<String, String> params);

    public abstract void getAgreeCard(String url, Map<String, String> params);

    public abstract void getCardRefund(String url, Map<String, String> params);

    public abstract void getCardRefundRule(String url, Map<String, String> params);

    public abstract void getCardRefundList(String url, Map<String, String> params);

    public abstract void getPayResult(String url, Map<String, String> params);

    public abstract void getChargeCardList(String url, Map<String, String> params);

    /**
     * Spelled getbindScan, with a lower-case b, while the model method is getBindScan.
     */
    public abstract void getbindScan(String url, Map<String, String> params);
}
