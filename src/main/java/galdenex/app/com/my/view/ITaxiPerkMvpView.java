package galdenex.app.com.my.view;

import business.com.lib_mvp.view.BaseMvpView;

/**
 * View of TaxiPerkPresenter; its replies come through succeed and responseSucceed.
 */
public interface ITaxiPerkMvpView extends BaseMvpView {
}
