/*
 * Sends one user-verification request through a VerifyModel. Any non-null reply goes to the view's
 * succeed method whatever its code, and failures reach showErrorMsg.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.network.ApiCallBack;
import business.com.lib_mvp.SubscriptionList;

import galdenex.app.com.account.model.VerifyAbstractModel;
import galdenex.app.com.account.model.VerifyModel;

import java.util.Map;

public class VerifyPresenter extends VerifyAbstractPresenter {

    private VerifyAbstractModel mModel = new VerifyModel();
    private SubscriptionList mSubscriptions = new SubscriptionList();
    @Override
    public void verifyUser(String api,Map<String, String> map) {
        // The api and map are passed unchanged to the model.
        addSubscription(mModel.verifyUser(api,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed model) {
                if (model!=null){
                    getMvpView().succeed(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The first argument is left empty and only the failure text is sent, unlike
                // RegisterPresenter, which passes the message twice.
                getMvpView().showErrorMsg("", msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }
}
