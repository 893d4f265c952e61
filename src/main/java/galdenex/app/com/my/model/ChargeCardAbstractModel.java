/*
 * Contract for the prepaid charge card requests: each of its twelve methods takes an endpoint url
 * and a String-to-String parameter map and returns an rx Observable of the reply. Most replies are
 * typed Feed<...> with a payload class. getPayResult and getAgreeCard return plain BaseFeed, and
 * getCardRefundRule carries a String. A subclass supplies the transport, and
 * ChargeCardAbstractPresenter declares calls with mostly matching names for the screen side.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.BaseModel;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;

import java.util.Map;

import rx.Observable;

/**
 * Prepaid charge card calls.
 */
public abstract class ChargeCardAbstractModel extends BaseModel {
    public abstract Observable<Feed<ChargeCardAgreementUrl>> getAgreementUrl(String url, Map<String, String> map);

    public abstract Observable<Feed<ChargeCardListFeed>> getChargeCardList(String url, Map<String, String> map);

    /**
     * getBindScan and getCardBind share the ChargeCardEntity payload type, so code reading either
     * reply goes through the same class.
     */
    public abstract Observable<Feed<ChargeCardEntity>> getBindScan(String url, Map<String, String> map);

    public abstract Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(String url, Map<String, String> map);

    public abstract Observable<Feed<ChargeCardDetailFeed>> getCardDetail(String url, Map<String, String> map);

    public abstract Observable<Feed<ChargeCardEntity>> getCardBind(String url, Map<String, String> map);

    public abstract Observable<Feed<CommonFeed>> getCardRecharge(String url, Map<String, String> map);

    public abstract Observable<BaseFeed> getPayResult(String url, Map<String, String> map);

    public abstract Observable<BaseFeed> getAgreeCard(String url, Map<String, String> map);

    public abstract Observable<Feed<CardRefundBean>> getCardRefundList(String url, Map<String, String> map);

    public abstract Observable<Feed<String>> getCardRefundRule(String url, Map<String, String> map);

    /**
     * getCardRefund reuses ChargeCardAgreementUrl as its payload, the same type getAgreementUrl
     * returns.
     */
    public abstract Observable<Feed<ChargeCardAgreementUrl>> getCardRefund(String url, Map<String, String> map);
}
