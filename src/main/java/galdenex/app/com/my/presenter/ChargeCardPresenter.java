/*
 * Connects the charge-card screens to their network models. Each public method takes a url and a
 * parameter map, asks one model in modelManager for the request, and registers it through
 * addSubscription with an ApiCallBack. Replies arrive in onSuccess. In most handlers a non-null
 * feed with code "0" goes to a view callback, and any other code shows the feed's msg through
 * showErrorMsg. Only getUserInfo uses getT; every other request goes through getE. The handlers
 * differ in which view method gets the result and whether onFinished hides the loading indicator.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.model.ChargeCardAbstractModel;
import galdenex.app.com.my.model.ChargeCardModel;
import galdenex.app.com.my.model.UserInfoAbstractModel;
import galdenex.app.com.my.model.UserInfoModel;
import galdenex.app.com.my.view.IChargeCradMvpView;

import java.util.Map;

public class ChargeCardPresenter extends ChargeCardAbstractPresenter {
    /**
     * Built once per presenter instance from a UserInfoModel and two separate ChargeCardModel
     * objects.
     */
    private ModelManager<UserInfoAbstractModel, ChargeCardAbstractModel, ChargeCardAbstractModel> modelManager = new ModelManager<>(new UserInfoModel(), new ChargeCardModel(), new ChargeCardModel());

    @Override
    public void getAgreementUrl(String url, Map<String, String> params) {
        // Fetches the agreement link. On code "0" the whole feed goes to the view's
        // getAgreementUrl. That call needs the view cast to IChargeCradMvpView, so a view without
        // that interface fails here with a ClassCastException.
        addSubscription(modelManager.getE().getAgreementUrl(url, params), new ApiCallBack<Feed<ChargeCardAgreementUrl>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<ChargeCardAgreementUrl> chargeCardAgreementUrlFeed) {
                // A null reply is ignored, so neither a success nor an error callback reaches the
                // view.
                if (chargeCardAgreementUrlFeed != null) {
                    // Code "0" is the success marker. For example, a feed with code "1" and msg
                    // "x" shows "x" as both arguments of showErrorMsg.
                    if (chargeCardAgreementUrlFeed.getCode().equals("0")) {
                        ((IChargeCradMvpView) getMvpView()).getAgreementUrl(chargeCardAgreementUrlFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardAgreementUrlFeed.getMsg(), chargeCardAgreementUrlFeed.getMsg());
                    }
                }
            }

            // onFailure is empty, so no error text reaches the view for transport errors.
            // onFinished is empty too, so this request never hides a loading indicator.
            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getPaidCardRule(String url, Map<String, String> params) {
        // Same flow as getAgreementUrl, but for the paid-card rule, which is delivered to
        // IChargeCradMvpView.getPaidCardRule through the same cast.
        addSubscription(modelManager.getE().getPaidCardRule(url, params), new ApiCallBack<Feed<ChargeCardRuleUrl>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeCardRuleUrl> chargeCardRuleUrlFeed) {
                if (chargeCardRuleUrlFeed != null) {
                    if (chargeCardRuleUrlFeed.getCode().equals("0")) {
                        ((IChargeCradMvpView) getMvpView()).getPaidCardRule(chargeCardRuleUrlFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardRuleUrlFeed.getMsg(), chargeCardRuleUrlFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getCardDetail(String url, Map<String, String> params) {
        // Unlike the cast-based handlers, the detail result goes through the base view type. Only
        // getData() is forwarded, not the feed that wraps it.
        addSubscription(modelManager.getE().getCardDetail(url, params), new ApiCallBack<Feed<ChargeCardDetailFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeCardDetailFeed> chargeCardDetailFeedFeed) {
                if (chargeCardDetailFeedFeed != null) {
                    if (chargeCardDetailFeedFeed.getCode().equals("0")) {
                        getMvpView().getCardDetail(chargeCardDetailFeedFeed.getData());
                    } else {
                        getMvpView().showErrorMsg(chargeCardDetailFeedFeed.getMsg(), chargeCardDetailFeedFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Empty: this presenter starts no request on its own. Work begins only when the view calls one
     * of the request methods.
     */
    @Override
    public void subscribe() {

    }


    @Override
    public void getUserInfo(String url, Map<String, String> params) {
        // The only request in this class routed through getT. The whole feed goes to succeed, and
        // onFinished calls hideLoading.
        addSubscription(modelManager.getT().getUserInfo(url, params), new ApiCallBack<Feed<UserInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<UserInfoBean> userInfoBeanFeed) {
                if (userInfoBeanFeed != null) {
                    if (userInfoBeanFeed.getCode().equals("0")) {
                        getMvpView().succeed(userInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(userInfoBeanFeed.getMsg(), userInfoBeanFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCardBind(String url, Map<String, String> params) {
        // The bind result goes to succeed. getbindScan further down sends the same getCardBind
        // model request but reports through responseSucceed, so the two reach different view
        // callbacks.
        addSubscription(modelManager.getE().getCardBind(url, params), new ApiCallBack<Feed<ChargeCardEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeCardEntity> chargeCardEntityFeed) {
                if (chargeCardEntityFeed != null) {
                    if (chargeCardEntityFeed.getCode().equals("0")) {
                        getMvpView().succeed(chargeCardEntityFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardEntityFeed.getMsg(), chargeCardEntityFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void getCardRecharge(String url, Map<String, String> params) {
        // The recharge reply is typed Feed<CommonFeed> and is forwarded whole to responseSucceed;
        // nothing here hides loading.
        addSubscription(modelManager.getE().getCardRecharge(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> chargeCardEntityFeed) {
                if (chargeCardEntityFeed != null) {
                    if (chargeCardEntityFeed.getCode().equals("0")) {
                        getMvpView().responseSucceed(chargeCardEntityFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardEntityFeed.getMsg(), chargeCardEntityFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void getAgreeCard(String url, Map<String, String> params) {
        // The model returns a bare BaseFeed for this request rather than a typed Feed.
        addSubscription(modelManager.getE().getAgreeCard(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed != null) {
                    if (baseFeed.getCode().equals("0")) {
                        // The BaseFeed itself is not passed on. The view receives a freshly
                        // constructed Feed as a plain success signal, so no reply data reaches it.
                        getMvpView().responseSucceed(new Feed<>());
                    } else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(), baseFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCardRefund(String url, Map<String, String> params) {
        // The refund request reuses ChargeCardAgreementUrl as its payload type.
        addSubscription(modelManager.getE().getCardRefund(url, params), new ApiCallBack<Feed<ChargeCardAgreementUrl>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<ChargeCardAgreementUrl> chargeCardDetailFeedFeed) {
                if (chargeCardDetailFeedFeed != null) {
                    // Here success is decided by msg, not by code. Any non-null, non-empty msg
                    // goes to responseSucceed, while a null or empty msg goes to showErrorMsg with
                    // that same null or empty text. For example, code "5" with msg "done" still
                    // counts as success.
                    if (chargeCardDetailFeedFeed.getMsg() != null && !chargeCardDetailFeedFeed.getMsg().isEmpty()) {
                        getMvpView().responseSucceed(chargeCardDetailFeedFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardDetailFeedFeed.getMsg(), chargeCardDetailFeedFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCardRefundRule(String url, Map<String, String> params) {
        // The refund rule comes back as Feed<String>. The whole feed goes to responseSucceed, and
        // loading is hidden in onFinished.
        addSubscription(modelManager.getE().getCardRefundRule(url, params), new ApiCallBack<Feed<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<String> rulUrl) {
                if (rulUrl != null) {
                    if (rulUrl.getCode().equals("0")) {
                        getMvpView().responseSucceed(rulUrl);
                    } else {
                        getMvpView().showErrorMsg(rulUrl.getMsg(), rulUrl.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }


    @Override
    public void getCardRefundList(String url, Map<String, String> params) {
        // Refund records go whole to succeed; neither onFailure nor onFinished does anything here.
        addSubscription(modelManager.getE().getCardRefundList(url, params), new ApiCallBack<Feed<CardRefundBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CardRefundBean> refundBeanFeed) {
                if (refundBeanFeed != null) {
                    if (refundBeanFeed.getCode().equals("0")) {
                        getMvpView().succeed(refundBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(refundBeanFeed.getMsg(), refundBeanFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void getPayResult(String url, Map<String, String> params) {
        // The pay result arrives as a BaseFeed and is passed whole to succeed, while other
        // handlers pass Feed values to that same callback. Loading is hidden in onFinished.
        addSubscription(modelManager.getE().getPayResult(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed chargeCardRuleUrlFeed) {
                if (chargeCardRuleUrlFeed != null) {
                    if (chargeCardRuleUrlFeed.getCode().equals("0")) {
                        getMvpView().succeed(chargeCardRuleUrlFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardRuleUrlFeed.getMsg(), chargeCardRuleUrlFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    /**
     * 获取充值卡模板列表
     *
     * @param url
     * @param params
     */

    @Override
    public void getChargeCardList(String url, Map<String, String> params) {
        // Only getData() of the feed reaches the view's getChargeCardList, not the wrapping feed.
        addSubscription(modelManager.getE().getChargeCardList(url, params), new ApiCallBack<Feed<ChargeCardListFeed>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<ChargeCardListFeed> chargeCardListFeed) {
                if (chargeCardListFeed != null) {
                    if (chargeCardListFeed.getCode().equals("0")) {
                        getMvpView().getChargeCardList(chargeCardListFeed.getData());
                    } else {
                        getMvpView().showErrorMsg(chargeCardListFeed.getMsg(), chargeCardListFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    @Override
    public void getbindScan(String url, Map<String, String> params) {
        // Issues the same getCardBind model request as getCardBind above, but a code "0" reply
        // goes to responseSucceed rather than succeed.
        addSubscription(modelManager.getE().getCardBind(url, params), new ApiCallBack<Feed<ChargeCardEntity>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeCardEntity> chargeCardEntityFeed) {
                if (chargeCardEntityFeed != null) {
                    if (chargeCardEntityFeed.getCode().equals("0")) {
                        getMvpView().responseSucceed(chargeCardEntityFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardEntityFeed.getMsg(), chargeCardEntityFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

}
