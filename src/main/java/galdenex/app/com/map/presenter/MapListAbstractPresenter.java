/*
 * Declares the map presenter's three requests for a view of type IMapListMvpView. Their parameters
 * mirror MapListAbstractModel, so a subclass can pass url and params straight to the model.
 */
package galdenex.app.com.map.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.map.view.IMapListMvpView;

import java.util.Map;

/**
 * Map clusters, station summary and station list.
 */
public abstract class MapListAbstractPresenter extends BaseMvpPresenter<IMapListMvpView> {
    public abstract void getList(String url, Map<String, String> params);

    public abstract void getSiteInfo(String url, Map<String, String> params);

    public abstract void getStationList(String url, Map<String, String> params);
}
