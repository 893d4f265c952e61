/*
 * Connects ChargeCardPayTypeActivity to its layout. Six views are found by id, cast to each
 * field's declared type and stored on the activity. Five clickable ids get a listener that
 * forwards to the activity's single onClick, which tells them apart by view id. If any of these
 * views is missing, findRequiredView throws, and its message names the field or method quoted in
 * the call.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Wires the amount, card number and pay-channel check marks to the activity. The channel rows
 * and the pay button all go to onClick.
 */
public class ChargeCardPayTypeActivity$$ViewBinder<T extends galdenex.app.com.my.activity.ChargeCardPayTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup searches source, so this can only run after the layout is set. The activity calls
   * it right after setContentView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_charge_money, "field 'tv_charge_money'");
    target.tv_charge_money = finder.castView(view, R.id.tv_charge_money, "field 'tv_charge_money'");
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'tv_card_no'");
    target.tv_card_no = finder.castView(view, R.id.tv_card_no, "field 'tv_card_no'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
    target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
    view = finder.findRequiredView(source, R.id.iv_weipay, "field 'iv_weipay'");
    target.iv_weipay = finder.castView(view, R.id.iv_weipay, "field 'iv_weipay'");
    view = finder.findRequiredView(source, R.id.iv_uppay, "field 'iv_uppay'");
    target.iv_uppay = finder.castView(view, R.id.iv_uppay, "field 'iv_uppay'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap on the pay button reaches onClick once.
    view = finder.findRequiredView(source, R.id.cb_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_uppay, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the six view fields are cleared here; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.tv_charge_money = null;
    target.tv_card_no = null;
    target.iv_alipay = null;
    target.iv_weipay = null;
    target.iv_uppay = null;
  }
}
