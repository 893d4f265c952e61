/*
 * Loads the agreement text for the privacy policy screen. getAgreement sends the request through
 * getT() of modelManager, shows loading while it runs, and passes a reply with code "0" to
 * IPrivacyPolicyMvpView.getAgreement. Any other code shows the server's msg, a transport failure
 * shows its text, and a null reply produces no view call.
 */
package galdenex.app.com.account.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.account.model.LoginAbstractModel;
import galdenex.app.com.account.model.LoginModel;
import galdenex.app.com.account.model.RegisterAbstractModel;
import galdenex.app.com.account.model.RegisterModel;
import galdenex.app.com.account.view.IPrivacyPolicyMvpView;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;

import java.util.Map;

public class PrivacyPolicyPresenter extends PrivacyPolicyAbstractPresenter {

    /**
     * Three models are created with the presenter, once per instance.
     */
    private ModelManager<CommonAbstractModel, RegisterAbstractModel,LoginAbstractModel> modelManager =
            new ModelManager<CommonAbstractModel, RegisterAbstractModel,LoginAbstractModel>(new CommonModel(),new RegisterModel(),new LoginModel());
    /**
     * Empty: the agreement is requested only when getAgreement is called.
     */
    @Override
    public void subscribe() {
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
                if(data!=null){
                    // The cast requires the attached view to implement IPrivacyPolicyMvpView,
                    // which declares the getAgreement callback used on success.
                    if(data.getCode().equals("0")){
                        ((IPrivacyPolicyMvpView)getMvpView()).getAgreement(data);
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
