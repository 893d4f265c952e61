/*
 * Charge card data layer that fulfils ChargeCardAbstractModel by passing every call to one
 * IChargeCardService. Each method hands its url and parameter map through unchanged and returns
 * the service's Observable as it is. Nothing is mapped, cached or error-handled here, so callers
 * subscribe and handle results and failures themselves. The service is built once in the
 * constructor and shared by all calls on this model.
 */
package galdenex.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.interfaces.IChargeCardService;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;

import java.util.Map;

import rx.Observable;

/**
 * Function：充电卡数据层
 **/

public class ChargeCardModel extends ChargeCardAbstractModel {

    /**
     * Assigned in the constructor and never reassigned, so it is non-null for every method of a
     * constructed model.
     */
    private IChargeCardService service;

    public ChargeCardModel() {
        // createService is inherited; the instance it returns serves every call made through this
        // model.
        service = createService(IChargeCardService.class);
    }

    /**
     * 获取充电卡协议链接
     * @param url
     * @return
     */
    @Override
    public Observable<Feed<ChargeCardAgreementUrl>> getAgreementUrl(String url, Map<String, String> map) {
        // The url argument picks the endpoint for each call, and the map carries the request
        // parameters.
        return service.getAgreementUrl(url, map);
    }

    /**
     * 获取充电卡列表
     * @param url
     * @return
     */
    @Override
    public Observable<Feed<ChargeCardListFeed>> getChargeCardList(String url, Map<String, String> map) {
        return service.getChargeCardList(url, map);
    }

    /**
     * Resolves to a ChargeCardEntity feed, the same result type as getCardBind below.
     */
    @Override
    public Observable<Feed<ChargeCardEntity>> getBindScan(String url, Map<String, String> map) {
        return service.getBindScan(url, map);
    }

    /**
     * 获取充电卡充值规则链接
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<ChargeCardRuleUrl>> getPaidCardRule(String url, Map<String, String> map) {
        return service.getPaidCardRule(url, map);
    }

    /**
     * 获取充电卡详情
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<ChargeCardDetailFeed>> getCardDetail(String url, Map<String, String> map) {
        return service.getCardDetail(url, map);
    }

    /**
     * 配置绑定充电卡的状态
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<ChargeCardEntity>> getCardBind(String url, Map<String, String> map) {
        return service.getCardBind(url, map);
    }

    /**
     * 获取点击立即充值余额后接口返回的信息，用来调起微信、支付宝
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<CommonFeed>> getCardRecharge(String url, Map<String, String> map) {
        return service.getCardRecharge(url, map);
    }

    /**
     * 获取用户充值充电卡的返回结果
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BaseFeed> getPayResult(String url, Map<String, String> map) {
        // Unlike the Feed-returning calls, this and getAgreeCard resolve to a bare BaseFeed with
        // no typed data.
        return service.getPayResult(url, map);
    }

    /**
     * 获取充电卡代扣约定
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<BaseFeed> getAgreeCard(String url, Map<String, String> map) {
        return service.getAgreeCard(url, map);
    }

    /**
     * 获取退款列表
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<CardRefundBean>> getCardRefundList(String url, Map<String, String> map) {
        return service.getCardRefundList(url, map);
    }

    /**
     * 获取退款规则链接
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<String>> getCardRefundRule(String url, Map<String, String> map) {
        // The rule link arrives as a plain String inside the Feed.
        return service.getCardRefundRule(url, map);
    }

    /**
     * 申请退款
     *
     * @param url
     * @param map
     * @return
     */
    @Override
    public Observable<Feed<ChargeCardAgreementUrl>> getCardRefund(String url, Map<String, String> map) {
        // The refund application reply reuses ChargeCardAgreementUrl, the same type
        // getAgreementUrl returns.
        return service.getCardRefund(url, map);
    }
}
