/*
 * Serves the taxi subsidy package screens. Each method asks a model from modelManager for a
 * request built from url and params, then registers it with addSubscription and an ApiCallBack.
 * getTaxiSubsiDy is the only call routed through getK; all others go through getE. In every
 * onSuccess a null reply is ignored, code "0" sends the whole reply to succeed or responseSucceed,
 * and other codes show msg via showErrorMsg. Only getTaxiPerkData, getMyPackageList and
 * getRefundPackageList also show transport errors in onFailure.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.model.TaxiPerkAbstractModel;
import galdenex.app.com.my.model.TaxiPerkModel;
import galdenex.app.com.my.model.UserInfoAbstractModel;
import galdenex.app.com.my.model.UserInfoModel;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.TaxiPerkListFeed;

import java.util.Map;

public class TaxiPerkPresenter extends TaxiPerkAbstractPresenter {
    /**
     * Built from a UserInfoModel and two separate TaxiPerkModel objects; getK and getE are the
     * accessors used below.
     */
    private ModelManager<UserInfoAbstractModel, TaxiPerkAbstractModel, TaxiPerkAbstractModel> modelManager = new ModelManager<>(new UserInfoModel(), new TaxiPerkModel(), new TaxiPerkModel());


    /**
     * Empty; requests start only when the view calls one of the methods below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void getTaxiPerkData(String url, Map<String, String> params) {
        // The reply type TaxiPerkListFeed is a feed class of its own rather than a Feed<...>. A
        // transport error text is shown as both arguments of showErrorMsg, and loading is hidden
        // in onFinished.
        addSubscription(modelManager.getE().getTaxiPerkData(url, params), new ApiCallBack<TaxiPerkListFeed>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(TaxiPerkListFeed taxiPerkListFeed) {
                if (taxiPerkListFeed != null) {
                    if (taxiPerkListFeed.getCode().equals("0")) {
                        getMvpView().succeed(taxiPerkListFeed);
                    } else {
                        getMvpView().showErrorMsg(taxiPerkListFeed.getMsg(), taxiPerkListFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showErrorMsg(errorMsg, errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }

    /**
     * 获取出租车补贴套餐
     *
     * @param url
     * @param params
     */
    @Override
    public void getTaxiSubsiDy(String url, Map<String, String> params) {
        // The only request in this class taken from getK rather than getE. The whole
        // Feed<TaxiPerkInfo> goes to succeed, and loading is hidden in onFinished.
        addSubscription(modelManager.getK().getTaxiSubsiDy(url, params), new ApiCallBack<Feed<TaxiPerkInfo>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> taxiPerkListFeed) {
                if (taxiPerkListFeed != null) {
                    if (taxiPerkListFeed.getCode().equals("0")) {
                        getMvpView().succeed(taxiPerkListFeed);
                    } else {
                        getMvpView().showErrorMsg(taxiPerkListFeed.getMsg(), taxiPerkListFeed.getMsg());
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
     * 获取套餐退款规则
     * @param url
     * @param params
     */
    @Override
    public void getPackageRefundRule(String url, Map<String, String> params) {
        // The refund rule arrives as Feed<String> and goes whole to responseSucceed; this is the
        // one handler here that does not use succeed. Nothing here hides loading.
        addSubscription(modelManager.getE().getPackageRefundRule(url, params), new ApiCallBack<Feed<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<String> chargeCardRuleUrlFeed) {
                if (chargeCardRuleUrlFeed != null) {
                    if (chargeCardRuleUrlFeed.getCode().equals("0")) {
                        getMvpView().responseSucceed(chargeCardRuleUrlFeed);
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
    public void getRefundPackage(String url, Map<String, String> params) {
        // The refund, contract and buy handlers below all carry a Feed<TaxiPerkInfo> and share one
        // shape. Code "0" passes the feed to succeed, and other codes show msg. onFailure and
        // onFinished do nothing, so the view gets no callback for transport errors.
        addSubscription(modelManager.getE().getRefundPackage(url, params), new ApiCallBack<Feed<TaxiPerkInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> chargeCardAgreementUrlFeed) {
                if (chargeCardAgreementUrlFeed != null) {
                    if (chargeCardAgreementUrlFeed.getCode().equals("0")) {
                        getMvpView().succeed(chargeCardAgreementUrlFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardAgreementUrlFeed.getMsg(), chargeCardAgreementUrlFeed.getMsg());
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
    public void getContractUrl(String url, Map<String, String> params) {
        // Also reaches succeed with a Feed<TaxiPerkInfo>, the same callback and payload type as
        // getRefundPackage.
        addSubscription(modelManager.getE().getContractUrl(url, params), new ApiCallBack<Feed<TaxiPerkInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> chargeCardAgreementUrlFeed) {
                if (chargeCardAgreementUrlFeed != null) {
                    if (chargeCardAgreementUrlFeed.getCode().equals("0")) {
                        getMvpView().succeed(chargeCardAgreementUrlFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardAgreementUrlFeed.getMsg(), chargeCardAgreementUrlFeed.getMsg());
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
    public void getCardBuyPagecke(String url, Map<String, String> params) {
        // The public method is named getCardBuyPagecke, and it calls the model's
        // getCardBuyPackage.
        addSubscription(modelManager.getE().getCardBuyPackage(url, params), new ApiCallBack<Feed<TaxiPerkInfo>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> taxiPerkListFeed) {
                if (taxiPerkListFeed != null) {
                    if (taxiPerkListFeed.getCode().equals("0")) {
                        getMvpView().succeed(taxiPerkListFeed);
                    } else {
                        getMvpView().showErrorMsg(taxiPerkListFeed.getMsg(), taxiPerkListFeed.getMsg());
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
    public void getMyPackageList(String url, Map<String, String> params) {
        // Loads the user's own packages. It is handled like getTaxiPerkData, including showing
        // transport errors and hiding loading in onFinished.
        addSubscription(modelManager.getE().getMyPackageList(url, params), new ApiCallBack<TaxiPerkListFeed>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(TaxiPerkListFeed taxiPerkListFeed) {
                if (taxiPerkListFeed != null) {
                    if (taxiPerkListFeed.getCode().equals("0")) {
                        getMvpView().succeed(taxiPerkListFeed);
                    } else {
                        getMvpView().showErrorMsg(taxiPerkListFeed.getMsg(), taxiPerkListFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showErrorMsg(errorMsg, errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }



    /**
     * 获取退款套餐列表
     * @param url
     * @param params
     */
    @Override
    public void getRefundPackageList(String url, Map<String, String> params){
        // The refund list comes back as an OrderListFeed from the order package, yet it reaches
        // the same succeed callback as the taxi feeds. Transport errors are shown and loading is
        // hidden.
        addSubscription(modelManager.getE().getRefundPackageList(url, params), new ApiCallBack<OrderListFeed>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(OrderListFeed taxiPerkListFeed) {
                if (taxiPerkListFeed != null) {
                    if (taxiPerkListFeed.getCode().equals("0")) {
                        getMvpView().succeed(taxiPerkListFeed);
                    } else {
                        getMvpView().showErrorMsg(taxiPerkListFeed.getMsg(), taxiPerkListFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showErrorMsg(errorMsg, errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getPackageApplyRefund(String url, Map<String, String> params) {
        // The apply-refund reply goes whole to succeed; neither transport errors nor completion
        // are reported to the view.
        addSubscription(modelManager.getE().getPackageApplyRefund(url, params), new ApiCallBack<Feed<TaxiPerkInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> chargeCardAgreementUrlFeed) {
                if (chargeCardAgreementUrlFeed != null) {
                    if (chargeCardAgreementUrlFeed.getCode().equals("0")) {
                        getMvpView().succeed(chargeCardAgreementUrlFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardAgreementUrlFeed.getMsg(), chargeCardAgreementUrlFeed.getMsg());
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
    public void getSaveRefund(String url, Map<String, String> params) {
        // Sends the same getPackageApplyRefund model request as getPackageApplyRefund above and
        // handles the reply identically. Only the url and params passed in differ between the two.
        addSubscription(modelManager.getE().getPackageApplyRefund(url, params), new ApiCallBack<Feed<TaxiPerkInfo>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<TaxiPerkInfo> chargeCardAgreementUrlFeed) {
                if (chargeCardAgreementUrlFeed != null) {
                    if (chargeCardAgreementUrlFeed.getCode().equals("0")) {
                        getMvpView().succeed(chargeCardAgreementUrlFeed);
                    } else {
                        getMvpView().showErrorMsg(chargeCardAgreementUrlFeed.getMsg(), chargeCardAgreementUrlFeed.getMsg());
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
