/*
 * Drives the order and charging screens. Each public method takes an Observable from a model held
 * in modelManager and registers it with the inherited addSubscription, together with an
 * ApiCallBack. That callback turns the response into view calls. A non-null response is judged by
 * its code string and goes either to a success method on the view (responseSucceed, succeed,
 * addData or toOrderDetailH5) or to showErrorMsg with the server message; a null response is
 * dropped without any view call. Apart from getCheckChargeWait, the callbacks expect getMvpView to
 * return a view whenever they run.
 */
package galdenex.app.com.order.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.bean.OrderPayInfoBean;
import galdenex.app.com.order.model.OrderAbstractModel;
import galdenex.app.com.order.model.OrderModel;
import galdenex.app.com.order.view.IOrderMvpView;

import java.util.Map;

public class OrderPresenter extends OrderAbstractPresenter {
    /**
     * Built from one CommonModel and two separate OrderModel instances. getTipsInfo is the only
     * request that goes through getT; every other request goes through getE.
     */
    private ModelManager<CommonAbstractModel, OrderAbstractModel, OrderAbstractModel> modelManager;

    public OrderPresenter() {
        modelManager = new ModelManager<>(new CommonModel(), new OrderModel(), new OrderModel());
    }

    @Override
    public void getPrintTicket(String url, Map<String, String> options) {
        // getPrintTicket and getTipsInfo are the only requests whose onStart calls showLoading.
        // Every request, including those that show nothing at start, calls hideLoading in
        // onFinished.
        addSubscription(modelManager.getE().getPrintTicket(url, options), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> collectionFeed) {
                if (collectionFeed != null) {
                    // Only code "0" counts as success here. On success the server message is shown
                    // first, then the whole feed is passed to responseSucceed. A code such as "1"
                    // takes the error branch.
                    if (collectionFeed.getCode().equals("0")) {
                        getMvpView().showMsg(collectionFeed.getMsg());
                        getMvpView().responseSucceed(collectionFeed);
                    } else {
                        // The server message fills both arguments of showErrorMsg, as in every
                        // error branch in this class.
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
                // onFailure receives only a message string, with no feed, and shows it through the
                // same showErrorMsg call.
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getOrderCheck(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getOrderCheck(url, options), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> collectionFeed) {
                if (collectionFeed != null) {
                    // Unlike the "0" checks elsewhere, any code other than "-1" counts as success.
                    // A response with code "1" or "2" therefore still reaches responseSucceed, and
                    // only "-1" leads to showErrorMsg.
                    if (!collectionFeed.getCode().equals("-1")) {
                        getMvpView().responseSucceed(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                // This request never calls showLoading in onStart, but its onFinished still calls
                // hideLoading.
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCheckChargeWait(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getCheckChargeWait(url, options), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> collectionFeed) {
                if (collectionFeed != null) {
                    if (!collectionFeed.getCode().equals("-1")) {
                        // Every callback of this request first checks that getMvpView is non-null.
                        // A response or failure that arrives while getMvpView returns null is
                        // therefore ignored rather than dereferenced.
                        if (getMvpView() != null) {
                            getMvpView().responseSucceed(collectionFeed);
                        }
                    } else {
                        if (getMvpView() != null) {
                            getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                        }
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(msg, msg);
                }
            }

            @Override
            public void onFinished() {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getChargeInfo(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getChargeInfo(url, options), new ApiCallBack<Feed<ChargeInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeInfoBean> collectionFeed) {
                if (collectionFeed != null) {
                    // Uses the same "-1" rule as getOrderCheck. The feed reaches addData through a
                    // cast to IOrderMvpView, so the attached view must implement that interface or
                    // the cast throws ClassCastException.
                    if (!collectionFeed.getCode().equals("-1")) {
                        ((IOrderMvpView) getMvpView()).addData(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            // A failed request shows no message; this callback leaves the view untouched.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getOrderDetailH5Info(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getOrderDetailH5Info(url, options), new ApiCallBack<Feed<ChargeInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeInfoBean> collectionFeed) {
                if (collectionFeed != null) {
                    // Here only code "0" is success. The view must again implement IOrderMvpView,
                    // because toOrderDetailH5 is reached through the same kind of cast.
                    if (collectionFeed.getCode().equals("0")) {
                        ((IOrderMvpView) getMvpView()).toOrderDetailH5(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getChargeingInfo(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getChargeingInfo(url, options), new ApiCallBack<Feed<ChargeingInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeingInfoBean> collectionFeed) {
                if (collectionFeed != null) {
                    // Charging-progress data goes to responseSucceed only when the code is "0".
                    // Any other code shows the server message.
                    if (collectionFeed.getCode().equals("0")) {
                        getMvpView().responseSucceed(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getChargeingStop(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getChargeingStop(url, options), new ApiCallBack<Feed<OrderPayInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<OrderPayInfoBean> collectionFeed) {
                if (collectionFeed != null) {
                    if (collectionFeed.getCode().equals("0")) {
                        // The stop response carries an OrderPayInfoBean and goes to succeed, not
                        // responseSucceed. Six requests here feed succeed: stop, order detail,
                        // merchant list, order list, tips and coupon sites. Each passes a
                        // different payload type.
                        getMvpView().succeed(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getOrderDetailInfo(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getOrderDetailInfo(url, options), new ApiCallBack<Feed<OrderDetailInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<OrderDetailInfoBean> collectionFeed) {
                if (collectionFeed != null) {
                    if (collectionFeed.getCode().equals("0")) {
                        // Order detail follows the plain "0" rule and hands the
                        // Feed<OrderDetailInfoBean> to succeed unchanged.
                        getMvpView().succeed(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getChargeMerchantList(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getChargeMerchantList(url, options), new ApiCallBack<OperatorFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OperatorFeed collectionFeed) {
                if (collectionFeed != null) {
                    // OperatorFeed is checked for its own code and message directly, because this
                    // request has no Feed wrapper around it.
                    if (collectionFeed.getCode().equals("0")) {
                        getMvpView().succeed(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getOrderList(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getOrderList(url, options), new ApiCallBack<OrderListFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OrderListFeed collectionFeed) {
                if (collectionFeed != null) {
                    // The order list is passed to succeed as a whole OrderListFeed; any paging or
                    // merging of results happens in the view.
                    if (collectionFeed.getCode().equals("0")) {
                        getMvpView().succeed(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getTipsInfo(String url, Map<String, String> options) {
        // Tips come from the model returned by getT rather than getE. Like getPrintTicket, this
        // request shows loading when it starts.
        addSubscription(modelManager.getT().getTipsInfo(url, options), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> collectionFeed) {
                if (collectionFeed != null) {
                    if (collectionFeed.getCode().equals("0")) {
                        getMvpView().succeed(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCouponSites(String url, Map<String, String> options) {
        addSubscription(modelManager.getE().getCouponSites(url, options), new ApiCallBack<SiteListFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SiteListFeed collectionFeed) {
                if (collectionFeed != null) {
                    // Coupon sites follow the "0" rule, and the whole SiteListFeed goes to
                    // succeed.
                    if (collectionFeed.getCode().equals("0")) {
                        getMvpView().succeed(collectionFeed);
                    } else {
                        getMvpView().showErrorMsg(collectionFeed.getMsg(), collectionFeed.getMsg());
                    }
                }

            }


            @Override
            public void onFailure(String msg) {
                // A network or transport failure shows its message twice through showErrorMsg, as
                // for the other list requests.
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                // hideLoading runs here although onStart never showed loading for this request.
                getMvpView().hideLoading();
            }
        });
    }
}
