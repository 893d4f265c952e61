/*
 * Connects OrderFinalPayActivity to its views. bind looks up the title container, four channel
 * check images, two texts and the pay button, and stores them in fields. It then gives the pay
 * button, the back area and the four channel rows click listeners that all call the activity's
 * single onClick. unbind clears the eight fields but leaves the listeners on the views.
 */
package galdenex.app.com.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Wires the pay-channel rows, their check marks and the pay button of activity_finalpay to the
 * activity. Every id must exist in the layout, because findRequiredView fails if it is missing.
 */
public class OrderFinalPayActivity$$ViewBinder<T extends galdenex.app.com.order.activity.OrderFinalPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view for every lookup; each castView converts it to the declared field type,
   * so a layout view of another class fails here rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.iv_balancePay, "field 'iv_balancePay'");
    target.iv_balancePay = finder.castView(view, R.id.iv_balancePay, "field 'iv_balancePay'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
    target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
    view = finder.findRequiredView(source, R.id.iv_weipay, "field 'iv_weipay'");
    target.iv_weipay = finder.castView(view, R.id.iv_weipay, "field 'iv_weipay'");
    view = finder.findRequiredView(source, R.id.iv_uppay, "field 'iv_uppay'");
    target.iv_uppay = finder.castView(view, R.id.iv_uppay, "field 'iv_uppay'");
    view = finder.findRequiredView(source, R.id.tv_uppayText, "field 'tv_uppayText'");
    target.tv_uppayText = finder.castView(view, R.id.tv_uppayText, "field 'tv_uppayText'");
    view = finder.findRequiredView(source, R.id.tv_balanceText, "field 'tv_balanceText'");
    target.tv_balanceText = finder.castView(view, R.id.tv_balanceText, "field 'tv_balanceText'");
    // cb_btn's description names both the field and the onClick method, because this one lookup
    // serves both the binding and the listener.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // ButterKnife's DebouncingOnClickListener lets one click through and then ignores clicks on
    // any debounced view until a posted task re-enables them, so a fast double tap on the pay
    // button reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view on, so onClick must tell the six click sources apart by view
          // id.
          target.onClick(p0);
        }
      });
    // The back area and the four rows are looked up only for their clicks, so the activity keeps
    // no field for them and unbind has nothing to clear.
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
    view = finder.findRequiredView(source, R.id.rl_balancePay, "method 'onClick'");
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
   * Only fields are nulled; the listeners set in bind stay attached and still reference target.
   */
  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.iv_balancePay = null;
    target.iv_alipay = null;
    target.iv_weipay = null;
    target.iv_uppay = null;
    target.tv_uppayText = null;
    target.tv_balanceText = null;
    target.cb_btn = null;
  }
}
