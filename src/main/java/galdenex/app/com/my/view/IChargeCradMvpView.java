/*
 * Callbacks by which a charge card presenter hands replies to the screen. getAgreementUrl and
 * getPaidCardRule receive the whole Feed. getCardDetail and getChargeCardList receive only the
 * payload class, which the model emits wrapped in Feed, so those results must be unwrapped first.
 */
package galdenex.app.com.my.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;

/**
 * View of ChargeCardPresenter.
 */
public interface IChargeCradMvpView extends BaseMvpView {
    void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed);

    void getPaidCardRule(Feed<ChargeCardRuleUrl> feed);

    void getCardDetail(ChargeCardDetailFeed feed);

    void getChargeCardList(ChargeCardListFeed feed);
}
