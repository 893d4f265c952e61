/*
 * Connects the site and map screens to their models: each request method passes a model Observable
 * and an ApiCallBack to addSubscription, and the callback hands the result to the attached view. A
 * response counts as a success only when its code is the string "0". Then its body goes to a view
 * method such as addData, addCityData, initQueryConditons or succeed; otherwise its message goes
 * to showErrorMsg as both arguments. A null response produces no view call. Loading is hidden in
 * onFinished only for the map list and the condition search.
 */
package galdenex.app.com.home.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.common.model.CommonAbstractModel;
import galdenex.app.com.common.model.CommonModel;
import galdenex.app.com.common.model.ModelManager;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DianjiaFeed;
import galdenex.app.com.home.bean.DianliuFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.ServiceInfoBean;
import galdenex.app.com.home.bean.SiteDetailBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.bean.SiteUseinfoFeed;
import galdenex.app.com.home.model.SiteAbstractModel;
import galdenex.app.com.home.model.SiteModel;

import java.util.Map;

public class SiteListPresenter extends SiteListAbstractPresenter {

    /**
     * Holds one CommonModel and two SiteModel instances; getCityList reads through getT() and
     * every other request reads through getE().
     */
    private ModelManager<CommonAbstractModel,SiteAbstractModel,SiteAbstractModel> modelManager;

    public SiteListPresenter() {
        // Built in the constructor, so each presenter creates its own model instances and, through
        // SiteModel's constructor, its own site service.
        modelManager = new ModelManager<>(new CommonModel(),new SiteModel(),new SiteModel());
    }

    /**
     * Left empty; requests start only when the view calls one of the methods below with its key
     * and parameters.
     */
    @Override
    public void subscribe() {

    }

    /**
     *  地图列表
     * @param key
     * @param map
     */
    @Override
    public void getList(String key,Map<String, String> map) {
        // Map list: a feed with code "0" goes to addData; for example, code "1" with message m
        // calls showErrorMsg(m, m) instead.
        addSubscription(modelManager.getE().getList(key,map), new ApiCallBack<SiteListFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SiteListFeed siteListFeed) {
                if (siteListFeed != null) {
                    if (siteListFeed.getCode().equals("0")) {
                        getMvpView().addData(siteListFeed);
                    } else {
                        getMvpView().showErrorMsg(siteListFeed.getMsg(),siteListFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            // Runs after the request ends, whether it succeeded or not, and skips hideLoading when
            // getMvpView() returns null.
            @Override
            public void onFinished() {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getCityList(String key, Map<String, String> map) {
        // The city list is read through getT() rather than the site model, and a code "0" reply is
        // delivered to addCityData.
        addSubscription(modelManager.getT().getCityList(key,map), new ApiCallBack<CityFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CityFeed cityFeed) {
                if (cityFeed != null) {
                    if (cityFeed.getCode().equals("0")) {
                        getMvpView().addCityData(cityFeed);
                    } else {
                        // The message is passed as both arguments of showErrorMsg; the view
                        // decides how the two are shown.
                        getMvpView().showErrorMsg(cityFeed.getMsg(),cityFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            // Does not hide loading, unlike getList, so a caller that shows progress for this
            // request must end it elsewhere.
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     *  获取站点详情
     * @param key
     * @param map
     */
    @Override
    public void getSiteDetailInfo(String key, Map<String, String> map) {
        // Site detail arrives wrapped in Feed<SiteDetailBean>; the whole feed, not the bean alone,
        // is handed to succeed.
        addSubscription(modelManager.getE().getSiteDetailInfo(key, map), new ApiCallBack<Feed<SiteDetailBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<SiteDetailBean> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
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

    /**
     *  电流插座列表
     * @param key
     * @param map
     */
    @Override
    public void getEquipmentsList(String key, Map<String, String> map) {
        // The equipment list reply, a DianliuFeed, also goes to succeed, so succeed receives
        // several different feed types from this presenter.
        addSubscription(modelManager.getE().getEquipmentsList(key,map), new ApiCallBack<DianliuFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(DianliuFeed dianliuFeed) {
                if (dianliuFeed != null) {
                    if (dianliuFeed.getCode().equals("0")) {
                        getMvpView().succeed(dianliuFeed);
                    } else {
                        getMvpView().showErrorMsg(dianliuFeed.getMsg(), dianliuFeed.getMsg());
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

    /**
     *  费用
     * @param key
     * @param map
     */
    @Override
    public void getFeiyongInfo(String key, Map<String, String> map) {
        // Same pattern for the Feiyong info: the whole Feed<FeiyongInfoBean> goes to succeed on
        // code "0", and onStart and onFailure make no view call, as in the other requests.
        addSubscription(modelManager.getE().getFeiyongInfo(key,map), new ApiCallBack<Feed<FeiyongInfoBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<FeiyongInfoBean> feiyongInfoBeanFeed) {
                if (feiyongInfoBeanFeed != null) {
                    if (feiyongInfoBeanFeed.getCode().equals("0")) {
                        getMvpView().succeed(feiyongInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(feiyongInfoBeanFeed.getMsg(), feiyongInfoBeanFeed.getMsg());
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

    /**
     * 获取服务信息
     * @param key
     * @param map
     */
    @Override
    public void getServiceInfo(String key, Map<String, String> map) {
        // Service info is delivered as the full Feed<ServiceInfoBean> to succeed when the code is
        // "0".
        addSubscription(modelManager.getE().getServiceInfo(key,map), new ApiCallBack<Feed<ServiceInfoBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Feed<ServiceInfoBean> serviceInfoBeanFeed) {
                if (serviceInfoBeanFeed != null) {
                    if (serviceInfoBeanFeed.getCode().equals("0")) {
                        getMvpView().succeed(serviceInfoBeanFeed);
                    } else {
                        getMvpView().showErrorMsg(serviceInfoBeanFeed.getMsg(), serviceInfoBeanFeed.getMsg());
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

    /**
     *  电价接口
     * @param key
     * @param map
     */
    @Override
    public void getDianjiaList(String key, Map<String, String> map) {
        // Requests the Dianjia list through the model's getDianjiaList; the callback's parameter
        // is a DianjiaFeed and is passed whole to succeed.
        addSubscription(modelManager.getE().getDianjiaList(key,map), new ApiCallBack<DianjiaFeed>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(DianjiaFeed dianliuFeed) {
                if (dianliuFeed != null) {
                    if (dianliuFeed.getCode().equals("0")) {
                        getMvpView().succeed(dianliuFeed);
                    } else {
                        getMvpView().showErrorMsg(dianliuFeed.getMsg(), dianliuFeed.getMsg());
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

    /**
     * 获取场站使用情况
     * @param key
     * @param map
     */

    @Override
    public void getSiteUseinfoList(String key, Map<String, String> map) {
        // Site usage info, a SiteUseinfoFeed, is passed to succeed on code "0".
        addSubscription(modelManager.getE().getSiteUseinfoList(key,map), new ApiCallBack<SiteUseinfoFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SiteUseinfoFeed siteUseinfoFeed) {
                if (siteUseinfoFeed != null) {
                    if (siteUseinfoFeed.getCode().equals("0")) {
                        getMvpView().succeed(siteUseinfoFeed);
                    } else {
                        getMvpView().showErrorMsg(siteUseinfoFeed.getMsg(), siteUseinfoFeed.getMsg());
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

    /**
     * 首页  条件搜索
     * @param key
     * @param map
     */
    @Override
    public void getQueryConditionList(String key, Map<String, String> map) {
        // Condition search: a code "0" feed goes to initQueryConditons, a different view method
        // from succeed, so the view can set up its filters from it.
        addSubscription(modelManager.getE().getQueryConditionList(key,map), new ApiCallBack<ConditionsFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ConditionsFeed conditionsFeed) {
                if (conditionsFeed != null) {
                    if (conditionsFeed.getCode().equals("0")) {
                        getMvpView().initQueryConditons(conditionsFeed);
                    } else {
                        getMvpView().showErrorMsg(conditionsFeed.getMsg(), conditionsFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            // Ends loading after the condition search, whether the request succeeded or not.
            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void sitCollect(String key, Map<String, String> map) {
        // Collect request: the reply is typed as a plain BaseFeed holding only a code and a
        // message, and on code "0" it is passed to succeed.
        addSubscription(modelManager.getE().sitCollect(key,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed baseFeed) {
                if (baseFeed != null) {
                    if (baseFeed.getCode().equals("0")) {
                        getMvpView().succeed(baseFeed);
                    } else {
                        getMvpView().showErrorMsg(baseFeed.getMsg(), baseFeed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            // Leaves the loading state alone, as every request here does except getList and
            // getQueryConditionList.
            @Override
            public void onFinished() {

            }
        });
    }
}
