/*
 * Drives the forgot-password screen: each public method starts one request through a model from
 * modelManager, registers it with addSubscription together with an ApiCallBack, and turns the
 * reply into view calls. Every callback has the same shape: loading is shown on start and hidden
 * on finish, a reply whose code is the string "0" goes to the view's success method, any other
 * code shows the server's msg, and a transport failure shows the failure text. The password reset
 * goes through getE(), while the mobile check and the verification code go through getT().
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.account.model.ForgetPasswordAbstractModel;
import galdenex.app.com.account.model.ForgetPasswordModel;
import galdenex.app.com.account.view.IForgetPasswordMvpView;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;

import java.util.Map;

public class ForgetPasswordPresenter extends ForgetPasswordAbstractPresenter {
    /**
     * Holds a CommonModel and two ForgetPasswordModel instances, built once per presenter; the
     * accessor a method picks decides which model its request reaches.
     */
    private ModelManager<CommonAbstractModel,ForgetPasswordAbstractModel,ForgetPasswordAbstractModel> modelManager =
                        new ModelManager<CommonAbstractModel,ForgetPasswordAbstractModel,ForgetPasswordAbstractModel>(
                                new CommonModel(), new ForgetPasswordModel(),new ForgetPasswordModel());
    /**
     * Empty: nothing loads when the view subscribes, and every request starts only when the view
     * calls one of the methods below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void forgetPassword(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().forgetPassword(url,params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                // A null reply ends the request with no view call other than hideLoading, so the
                // screen shows neither success nor an error.
                if(data!=null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else{
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg,msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void checkMobile(String url, Map<String, String> params) {
        addSubscription(modelManager.getT().getCheckMobile(url,params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if(data!=null){
                    // The cast requires the attached view to implement IForgetPasswordMvpView,
                    // because the checkMobile callback is declared there and not on the base view
                    // type.
                    if(data.getCode().equals("0")){
                        ((IForgetPasswordMvpView)getMvpView()).checkMobile(data);
                    }else{
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg,msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void verificationCode(String url, Map<String, String> params) {
        addSubscription(modelManager.getT().verificationCode(url,params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed data) {
                if(data!=null){
                    if(data.getCode().equals("0")){
                        getMvpView().getVerificationCode(data);
                    }else{
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg,msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }
}
