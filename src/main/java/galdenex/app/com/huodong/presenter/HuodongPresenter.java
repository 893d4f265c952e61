/*
 * Presenter that runs the activity-list and common-post requests through a ModelManager holding
 * one CommonModel and two HuodongModel instances, then forwards the results to the MVP view. Each
 * request is passed to the inherited addSubscription with an ApiCallBack. That callback treats a
 * response code of "0" as success and shows any other code's message as an error. Loading is
 * hidden when the request finishes.
 */
package galdenex.app.com.huodong.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.huodong.model.HuodongAbstractModel;
import galdenex.app.com.huodong.model.HuodongModel;

import java.util.Map;

public class HuodongPresenter extends HuodongAbstractPresenter {
    private ModelManager<CommonAbstractModel, HuodongAbstractModel,HuodongAbstractModel> modelManager;

    public HuodongPresenter() {
        // The same HuodongModel class fills both of the last two slots, so getE() and the other
        // Huodong slot hit the same service interface.
        this.modelManager = new ModelManager<>(new CommonModel(), new HuodongModel(), new HuodongModel());
    }
    @Override
    public void getList(String url,Map<String,String> params){
        // The list call goes through the model returned by getE(), which must be a
        // HuodongAbstractModel here.
        addSubscription(modelManager.getE().getList(url,params), new ApiCallBack<HuodongFeed>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(HuodongFeed data) {
                // A null body is ignored silently, and neither addData nor an error message is
                // shown for it.
                if (null != data) {
                    if(data.getCode().equals("0")){
                        getMvpView().addData(data);
                    }else{
                        // The server message is passed as both the title and the content arguments
                        // of showErrorMsg.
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
                // onFinished hides the loading indicator whatever the outcome, so success, error
                // codes and failures all end with it hidden.
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void post(String url,Map<String,String> params){
    }

    @Override
    public void commonPost(String url,Map<String,String> params){
        // Common posts use the model from getT(), which is typed as CommonAbstractModel, and the
        // response is wrapped as Feed<CommonFeed>.
        addSubscription(modelManager.getT().commonPost(url,params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<CommonFeed> data) {
                if (null != data) {
                    if(data.getCode().equals("0")){
                        getMvpView().responseSucceed(data);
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
    public void subscribe() {

    }
}
