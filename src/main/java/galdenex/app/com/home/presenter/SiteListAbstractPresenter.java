/*
 * Declares the requests a station-list presenter must handle. Every method returns void, so
 * results reach the screen only through the ISiteListMvpView callbacks on the attached view.
 */
package galdenex.app.com.home.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.home.view.ISiteListMvpView;

import java.util.Map;

/**
 * Station list, detail and its tabs, filters, cities and favourites.
 */
public abstract class SiteListAbstractPresenter extends BaseMvpPresenter<ISiteListMvpView> {
    /**
     * Each call takes the endpoint key and an already-built parameter map, as
     * SearchSiteByMapActivity passes to its own presenter.
     */
    public abstract void getList(String key, Map<String, String> map);

    public abstract void getCityList(String key, Map<String, String> map);

    public abstract void getSiteDetailInfo(String key, Map<String, String> map);

    public abstract void getEquipmentsList(String key, Map<String, String> map);

    public abstract void getFeiyongInfo(String key, Map<String, String> map);

    public abstract void getServiceInfo(String key, Map<String, String> map);

    public abstract void getDianjiaList(String key, Map<String, String> map);

    public abstract void getSiteUseinfoList(String key, Map<String, String> map);

    public abstract void getQueryConditionList(String key, Map<String, String> map);

    public abstract void sitCollect(String key, Map<String, String> map);
}
