/*
 * Runs the map screen's three requests through the model and sends each outcome to the attached
 * view. Every call hands the model's Observable to addSubscription with a callback. A success feed
 * with code "0" passes its data on, any other code shows the feed's message, a failure shows the
 * error text, and finishing hides the loading indicator.
 */
package galdenex.app.com.map.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;
import galdenex.app.com.map.model.MapListAbstractModel;
import galdenex.app.com.map.model.MapListModel;
import galdenex.app.com.map.view.IMapListMvpView;

import java.util.Map;

public class MapListPresenter extends MapListAbstractPresenter {

    private MapListAbstractModel mModel;

    /**
     * Builds its MapListModel directly; there is no way to supply another model.
     */
    public MapListPresenter() {
        this.mModel = new MapListModel();
    }

    /**
     * subscribe has no work; requests start only when one of the get methods is called.
     */
    @Override
    public void subscribe() { }


    @Override
    public void getList(String url, Map<String, String> params) {
        addSubscription(mModel.getList(url,params), new ApiCallBack<MapFeed>() {
            // onStart is empty, so no loading indicator is shown here even though onFinished hides
            // one.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showErrorMsg(errorMsg,errorMsg);
            }

            @Override
            public void onSuccess(MapFeed feed) {
                // A null feed neither delivers data nor shows an error.
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().addData(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 获取单个站点的信息
     * @param url
     * @param params
     */
    @Override
    public void getSiteInfo(String url, Map<String, String> params) {
        addSubscription(mModel.getSiteInfo(url, params), new ApiCallBack<Feed<SiteInfoBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showErrorMsg(errorMsg,errorMsg);
            }

            @Override
            public void onSuccess(Feed<SiteInfoBean> feed) {
                if (feed != null) {
                    // Only this path casts the view to IMapListMvpView to reach addSiteInfoData;
                    // an attached view without that interface makes the cast throw
                    // ClassCastException.
                    if (feed.getCode().equals("0")) {
                        ((IMapListMvpView) getMvpView()).addSiteInfoData(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 获取站点列表
     * @param url
     * @param params
     */
    @Override
    public void getStationList(String url, Map<String, String> params) {
        addSubscription(mModel.getStationList(url,params), new ApiCallBack<StationFeed>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showErrorMsg(errorMsg,errorMsg);
            }

            @Override
            public void onSuccess(StationFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().addStationData(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(),feed.getMsg());
                    }
                }
            }
        });
    }
}
