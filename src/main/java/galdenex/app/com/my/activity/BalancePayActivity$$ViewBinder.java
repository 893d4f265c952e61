/*
 * Binds the views of a BalancePayActivity layout to the activity's fields and sends clicks on two
 * of those views to the activity's single onClick method. Each view is looked up by its R.id in
 * the source, cast to the field's declared type and stored on the target. Two views get click
 * listeners. bind must run before the activity reads any of these fields, and unbind clears them
 * again afterwards.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class BalancePayActivity$$ViewBinder<T extends BalancePayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast throws if the id is absent from the source or the view has the wrong
   * type; the quoted text names the field or method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // One lookup serves both the cbLogin field and the click binding, so the listener is set on
    // the same view stored in cbLogin.
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can tell cb_login and rl_pay_type apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_recyclerview, "field 'filter_recyclerview'");
    target.filter_recyclerview = finder.castView(view, R.id.filter_recyclerview, "field 'filter_recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_weixinandali_pay, "field 'll_weixinandali_pay'");
    target.ll_weixinandali_pay = finder.castView(view, R.id.ll_weixinandali_pay, "field 'll_weixinandali_pay'");
    view = finder.findRequiredView(source, R.id.ll_card_pay, "field 'll_card_pay'");
    target.ll_card_pay = finder.castView(view, R.id.ll_card_pay, "field 'll_card_pay'");
    view = finder.findRequiredView(source, R.id.edt_weixinanli_money, "field 'edt_weixinanli_money'");
    target.edt_weixinanli_money = finder.castView(view, R.id.edt_weixinanli_money, "field 'edt_weixinanli_money'");
    view = finder.findRequiredView(source, R.id.edt_card_no, "field 'edt_card_no'");
    target.edt_card_no = finder.castView(view, R.id.edt_card_no, "field 'edt_card_no'");
    view = finder.findRequiredView(source, R.id.edt_card_pay_pwd, "field 'edt_card_pay_pwd'");
    target.edt_card_pay_pwd = finder.castView(view, R.id.edt_card_pay_pwd, "field 'edt_card_pay_pwd'");
    view = finder.findRequiredView(source, R.id.tv_card_pay_money, "field 'tv_card_pay_money'");
    target.tv_card_pay_money = finder.castView(view, R.id.tv_card_pay_money, "field 'tv_card_pay_money'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
    // rl_pay_type has no field, so only its listener is set here and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_pay_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.cbLogin = null;
    target.filter_recyclerview = null;
    target.ll_weixinandali_pay = null;
    target.ll_card_pay = null;
    target.edt_weixinanli_money = null;
    target.edt_card_no = null;
    target.edt_card_pay_pwd = null;
    target.tv_card_pay_money = null;
    target.tv_pay_type = null;
  }
}
