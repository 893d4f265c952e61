/*
 * Runs the account screens' network requests. Each public method passes its tag or url and a
 * parameter map to a model request, hands that request and a callback to addSubscription, and
 * sends the result back to the attached MVP view. Every callback shows loading on start and hides
 * it on finish. Except in accountDestroy, a reply whose code is the string "0" goes to a view
 * success method, and any other code goes to showErrorMsg, as do failures. All methods share one
 * model manager built with the presenter.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.model.LoginAbstractModel;
import galdenex.app.com.account.model.LoginModel;
import galdenex.app.com.account.model.RegisterAbstractModel;
import galdenex.app.com.account.model.RegisterModel;
import galdenex.app.com.account.view.IRegisterMvpView;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;

import java.util.Map;

public class RegisterPresenter extends RegisterAbstractPresenter {

    /**
     * Holds one CommonModel, RegisterModel and LoginModel, created once with the presenter and
     * reused by every request below, so no method builds its own model.
     */
    private ModelManager<CommonAbstractModel, RegisterAbstractModel, LoginAbstractModel> modelManager =
            new ModelManager<>(new CommonModel(), new RegisterModel(), new LoginModel());

    /**
     * Left empty, so no request starts until the view calls one of the methods below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void register(String tag, final Map<String, String> map) {
        // The tag and map are forwarded unchanged to the model request.
        addSubscription(modelManager.getE().register(tag,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed model) {
                // A null reply calls neither the success method nor showErrorMsg.
                if (model!=null){
                    // Success is the exact string "0". For example, code "1" or "00" falls through
                    // to showErrorMsg with the server's msg.
                    if (model.getCode().equals("0")){
                        getMvpView().Register(model);
                    }else {
                        // The server message fills both arguments, so the view shows the same text
                        // whichever argument it uses.
                        getMvpView().showErrorMsg(model.getMsg(),model.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures reported by the callback reuse the same error path as non-zero codes,
                // again with the text passed twice.
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void Login(String tag, Map<String, String> list) {
        addSubscription(modelManager.getK().login(tag,list), new ApiCallBack<Feed<LoginFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<LoginFeed> model) {
                // On code "0" the whole Feed<LoginFeed> goes to login. The cast means the attached
                // view must implement IRegisterMvpView, or this throws ClassCastException.
                if (model.getCode().equals("0")){
                    ((IRegisterMvpView) getMvpView()).login(model);
                }else {
                    getMvpView().showErrorMsg(model.getMsg(),model.getMsg());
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
    public void accountDestroy(String url, Map<String, String> params) {
        // Uses the generic post call with the caller's url, so the view chooses the endpoint, not
        // this method.
        addSubscription(modelManager.getT().post(url,params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
            getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed model) {
                // No code check is made here. Any non-null reply, successful or not, goes to
                // accountDestroy, so the view must read the code itself.
                if (model!=null){
                    getMvpView().accountDestroy(model);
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
    public void verificationCode(String url,Map<String, String> params) {
        addSubscription(modelManager.getT().verificationCode(url,params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed model) {
                if (model!=null){
                    if (model.getCode().equals("0")){
                        // A successful code is reported through the shared succeed callback rather
                        // than a method named after this request.
                        getMvpView().succeed(model);
                    }else {
                        getMvpView().showErrorMsg(model.getMsg(),model.getMsg());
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
    public void checkMobile(String url, Map<String, String> params){
        addSubscription(modelManager.getT().getCheckMobile(url,params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (data!=null){
                    // Needs the same IRegisterMvpView cast as login, because checkMobile is
                    // reached only through that interface type.
                    if (data.getCode().equals("0")){
                        ((IRegisterMvpView) getMvpView()).checkMobile(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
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
    public void getAgreement(String url, Map<String, String> params) {
        addSubscription(modelManager.getT().getAgreement(url,params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (data!=null){
                    // As in checkMobile, only code "0" reaches the view through the
                    // IRegisterMvpView cast.
                    if (data.getCode().equals("0")){
                        ((IRegisterMvpView) getMvpView()).getAgreement(data);
                    }else {
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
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
}
