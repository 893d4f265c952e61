/*
 * Runs the login screen's requests: each method sends one call through a model held in
 * modelManager, subscribes with addSubscription and an ApiCallBack, and maps the reply onto the
 * view. A reply counts as success only when its code equals the string "0"; it then reaches a view
 * callback, and otherwise the server's msg is shown as an error. Login, third-party binding and
 * user info go through getE(); verification code, agreement, version and tips go through getT();
 * phone binding and the card rule go through getK(). The methods differ in whether they show
 * loading or report transport failures, as noted on each.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.account.bean.BindPhoneFeed;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.model.LoginAbstractModel;
import galdenex.app.com.account.model.LoginModel;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;

import java.util.Map;

public class LoginPresenter extends LoginAbstractPresenter {
    /**
     * A common model plus two separate LoginModel instances, created with the presenter; both
     * LoginModel slots call the same ILoginService methods, so choosing getE() or getK() picks an
     * instance, not different behaviour.
     */
    private ModelManager<CommonAbstractModel, LoginAbstractModel, LoginAbstractModel> modelManager =
            new ModelManager<CommonAbstractModel, LoginAbstractModel, LoginAbstractModel>(new CommonModel(),new LoginModel(),new LoginModel());
    /**
     * Nothing starts on subscribe; the view triggers each request itself.
     */
    @Override
    public void subscribe() {
    }

    /**
     * Sends the login request; a success goes to ILoginMvpView.login, so the attached view must
     * implement ILoginMvpView or the cast fails at runtime.
     */
    @Override
    public void Login(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().login(url, params), new ApiCallBack<Feed<LoginFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<LoginFeed> data) {
                // Code "0" means success. For example, a reply with code "1" and a msg text goes
                // to showErrorMsg with that text as both arguments.
                if(data.getCode().equals("0")){
                    ((ILoginMvpView)getMvpView()).login(data);
                }else{
                    getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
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

    /**
     * Requests a verification code through the common model; success is reported through the
     * generic succeed callback rather than a login-specific one.
     */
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

    /**
     * Fetches the agreement through the common model and delivers a "0" reply to
     * ILoginMvpView.getAgreement.
     */
    @Override
    public void getAgreement(String url, Map<String, String> params) {
        addSubscription(modelManager.getT().getAgreement(url,params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if(data!=null){
                    if(data.getCode().equals("0")){
                        ((ILoginMvpView)getMvpView()).getAgreement(data);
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

    /**
     * Binds a third-party account through getE(). Its reply has the same LoginFeed type as Login
     * and goes to the same login callback, so the view handles both results the same way.
     */
    @Override
    public void bindThirdparty(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().bindThirdparty(url, params), new ApiCallBack<Feed<LoginFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<LoginFeed> data) {
                if(data.getCode().equals("0")){
                    ((ILoginMvpView)getMvpView()).login(data);
                }else{
                    getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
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

    /**
     * Version info comes back as Feed<CommonFeed>, and a successful reply is passed to
     * getAgreement, the same view callback the agreement request uses.
     */
    @Override
    public void getVersionInfo(String url, Map<String, String> params) {
        addSubscription(modelManager.getT().getVersionInfo(url,params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if(data!=null){
                    if(data.getCode().equals("0")){
                        ((ILoginMvpView)getMvpView()).getAgreement(data);
                    }else{
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            // Transport failures show no message here.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    /**
     * Fetches tips through the common model; success passes the whole feed to the generic succeed
     * callback.
     */
    @Override
    public void getTipsInfo(String url, Map<String, String> params) {
        addSubscription(modelManager.getT().getTipsInfo(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if(data!=null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else{
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            // A failed tips request stays silent, unlike Login and verificationCode, which show
            // the failure text.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }

    /**
     * Phone binding goes through the third slot, getK(), and returns Feed<BindPhoneFeed>; a "0"
     * reply is passed to succeed.
     */
    @Override
    public void userBindPhone(String url, Map<String, String> params) {
        addSubscription( modelManager.getK().userBindPhone(url, params), new ApiCallBack<Feed<BindPhoneFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<BindPhoneFeed> data) {
                if(data!=null){
                    if(data.getCode().equals("0")){
                        getMvpView().succeed(data);
                    }else{
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            // No error is shown when the phone binding request fails.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    /**
     * Loads the user profile without showing loading first, yet onFinished still calls
     * hideLoading; a "0" reply goes to ILoginMvpView.getUser.
     */
    @Override
    public void getUserInfo(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getUserInfo(url, params), new ApiCallBack<Feed<UserInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<UserInfoBean> data) {
                if(data!=null){
                    if(data.getCode().equals("0")){
                         ((ILoginMvpView)getMvpView()).getUser(data);
                    }else{
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            // A failure to load user info is not reported to the view.
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    /**
     * Fetches the paid card rule with no loading indicator and no failure message; only a non-null
     * reply reaches the view, through getPaidCardRule on success or showErrorMsg otherwise.
     */
    @Override
    public void getPaidCardRule(String url, Map<String, String> params) {
        addSubscription(modelManager.getK().getPaidCardRule(url, params), new ApiCallBack<Feed<ChargeCardRuleUrl>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ChargeCardRuleUrl> data) {
                if(data!=null){
                    if(data.getCode().equals("0")){
                        getMvpView().getPaidCardRule(data);
                    }else{
                        getMvpView().showErrorMsg(data.getMsg(),data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
