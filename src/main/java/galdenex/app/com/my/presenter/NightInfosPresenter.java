/*
 * Loads and then submits registration details through the model returned by getE, registering each
 * request with addSubscription. A code "0" reply reaches the view, and other codes show the feed's
 * msg through showErrorMsg. Both onFinished handlers call hideLoading.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.my.bean.NightRegisterInfoBean;
import galdenex.app.com.my.bean.NightSubmitRegisterInfoFeed;
import galdenex.app.com.my.model.UserInfoAbstractModel;
import galdenex.app.com.my.model.UserInfoModel;
import galdenex.app.com.webview.NightInfosMvpView;

import java.util.Map;

import rx.internal.util.SubscriptionList;

/**
 * 夜间家充需要获取信息
 */
public class NightInfosPresenter extends NightInfosAbstractPresenter {

    /**
     * Holds a CommonModel and two separate UserInfoModel objects. Both requests in this class use
     * getE.
     */
    private ModelManager<CommonAbstractModel, UserInfoAbstractModel, UserInfoAbstractModel> modelManager = new ModelManager<>(new CommonModel(), new UserInfoModel(), new UserInfoModel());

    private SubscriptionList mSubscriptions = new SubscriptionList();

    @Override
    public void getNightRegesterInfo(String url, Map<String, String> params) {
        // A successful reply goes whole to getInfo, which requires casting the view to
        // NightInfosMvpView. A view without that interface throws a ClassCastException here.
        addSubscription(modelManager.getE().getNightRegesterInfo(url, params), new ApiCallBack<Feed<NightRegisterInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<NightRegisterInfoBean> nightRegisterInfoBeanFeed) {
                if (nightRegisterInfoBeanFeed != null) {
                    if (nightRegisterInfoBeanFeed.getCode().equals("0")) {
                        ((NightInfosMvpView) getMvpView()).getInfo(nightRegisterInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(nightRegisterInfoBeanFeed.getMsg(), nightRegisterInfoBeanFeed.getMsg());
                    }
                }
            }

            // onFailure is empty, so no error text reaches the view for transport errors.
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
    public void submitNightRegesterInfo(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().submitNightRegesterInfo(url, params), new ApiCallBack<Feed<NightSubmitRegisterInfoFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<NightSubmitRegisterInfoFeed> nightRegisterInfoBeanFeed) {
                if (nightRegisterInfoBeanFeed != null) {
                    if (nightRegisterInfoBeanFeed.getCode().equals("0")) {
                        // On success the server msg is shown first, and then the full feed is
                        // passed to responseSucceed, in that order.
                        getMvpView().showMsg(nightRegisterInfoBeanFeed.getMsg());
                        getMvpView().responseSucceed(nightRegisterInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(nightRegisterInfoBeanFeed.getMsg(), nightRegisterInfoBeanFeed.getMsg());
                    }
                }
            }

            // As with the fetch, transport errors produce no message for the view.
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
     * Empty; both requests start only from explicit calls by the view.
     */
    @Override
    public void subscribe() {

    }
}
