/*
 * Presenter contract for the taxi perk screens, tied to ITaxiPerkMvpView. Its ten void methods
 * each take a url and a parameter map and follow TaxiPerkAbstractModel. The view learns of results
 * only through callbacks.
 */
package galdenex.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import galdenex.app.com.my.view.ITaxiPerkMvpView;

import java.util.Map;

/**
 * Taxi perk packages.
 */
public abstract class TaxiPerkAbstractPresenter extends BaseMvpPresenter<ITaxiPerkMvpView> {
    public abstract void getTaxiPerkData(String url, Map<String, String> params);

    public abstract void getTaxiSubsiDy(String url, Map<String, String> params);

    public abstract void getPackageRefundRule(String url, Map<String, String> params);

    public abstract void getRefundPackage(String url, Map<String, String> params);

    public abstract void getContractUrl(String url, Map<String, String> params);

    /**
     * Named getCardBuyPagecke here but getCardBuyPackage in TaxiPerkAbstractModel, so a search for
     * one name misses the other.
     */
    public abstract void getCardBuyPagecke(String url, Map<String, String> params);

    public abstract void getMyPackageList(String url, Map<String, String> params);

    public abstract void getRefundPackageList(String url, Map<String, String> params);

    public abstract void getPackageApplyRefund(String url, Map<String, String> params);

    public abstract void getSaveRefund(String url, Map<String, String> params);
}
