/*
 * Runs the common requests through a CommonModel and hands results to the MVP view. Each request
 * method gives the model's Observable to addSubscription with an ApiCallBack. Only getVersionInfo
 * passes data on, calling getMvpView().getVersionInfo with a non-null feed. verificationCode
 * starts the request but ignores its success and failure, while getCityList and subscribe do
 * nothing.
 */
package galdenex.app.com.common.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;

import java.util.Map;

public class CommonPresenter extends CommonAbstractPresenter {

    /**
     * Each presenter creates its own model instance, so there is one service object per presenter.
     */
    private CommonAbstractModel mModel = new CommonModel();

    @Override
    public void verificationCode(String url, Map<String, String> params) {
        // The request is sent, but every callback is empty, so the view gets no result or error
        // message.
        addSubscription(mModel.verificationCode(url, params), new ApiCallBack<BaseFeed>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaseFeed baseFeed) {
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
    public void getVersionInfo(String url, Map<String, String> params) {
        addSubscription(mModel.getVersionInfo(url, params), new ApiCallBack<Feed<CommonFeed>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<CommonFeed> versionFeed) {
                // A null feed is dropped silently, and failures are not shown to the view either.
                if (versionFeed != null) {
                    getMvpView().getVersionInfo(versionFeed);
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
    public void getCityList(String url, Map<String, String> params) {
    }

    @Override
    public void subscribe() {
    }
}
