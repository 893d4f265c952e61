/*
 * Wires an order-payment screen's layout to the fields and click handler of an
 * OrderThaliPayActivity instance. bind looks up every view by resource id in the given source,
 * casts it to the field's declared type and stores it on the target. It also attaches click
 * listeners to four views, and each listener forwards to the target's single onClick. unbind later
 * clears the same fields, so it is meant to run only after bind has filled them.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * The type bound T can be the activity or any subclass, so the same field assignments work for
 * both.
 */
public class OrderThaliPayActivity$$ViewBinder<T extends OrderThaliPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup, and each value is used only by the lines
    // directly after it.
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description goes
    // into that error. castView throws if the view is not the field's type. Because bind stops at
    // the first failure, fields set before it stay set.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
    target.tv_bianhao_value = finder.castView(view, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_fuwufei, "field 'tv_fuwufei'");
    target.tv_fuwufei = finder.castView(view, R.id.tv_fuwufei, "field 'tv_fuwufei'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupons, "field 'tv_coupons'");
    target.tv_coupons = finder.castView(view, R.id.tv_coupons, "field 'tv_coupons'");
    // This view is both stored and clickable, so its description names the field and the method,
    // and either use shows up in a lookup error.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // ButterKnife's debouncing listener drops a click that arrives before an earlier click's
      // handling is re-enabled, so a quick double tap runs onClick only once.
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onClick has to tell the four sources apart
        // by the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charge_yu, "field 'tv_charge_yu'");
    target.tv_charge_yu = finder.castView(view, R.id.tv_charge_yu, "field 'tv_charge_yu'");
    view = finder.findRequiredView(source, R.id.iv_charge_card, "field 'iv_charge_card'");
    target.iv_charge_card = finder.castView(view, R.id.iv_charge_card, "field 'iv_charge_card'");
    view = finder.findRequiredView(source, R.id.tv_jian_yu, "field 'tv_jian_yu'");
    target.tv_jian_yu = finder.castView(view, R.id.tv_jian_yu, "field 'tv_jian_yu'");
    view = finder.findRequiredView(source, R.id.rl_unitPrice, "field 'rl_unitPrice'");
    target.rl_unitPrice = finder.castView(view, R.id.rl_unitPrice, "field 'rl_unitPrice'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // The field is a plain View, so no cast check is needed.
    target.v_line = view;
    view = finder.findRequiredView(source, R.id.rl_totalPrice, "field 'rl_totalPrice'");
    target.rl_totalPrice = finder.castView(view, R.id.rl_totalPrice, "field 'rl_totalPrice'");
    view = finder.findRequiredView(source, R.id.ll_consumer_juan, "field 'll_consumer_juan'");
    target.ll_consumer_juan = finder.castView(view, R.id.ll_consumer_juan, "field 'll_consumer_juan'");
    view = finder.findRequiredView(source, R.id.rl_ll_card, "field 'rl_ll_card'");
    target.rl_ll_card = finder.castView(view, R.id.rl_ll_card, "field 'rl_ll_card'");
    view = finder.findRequiredView(source, R.id.ll_bott_tip, "field 'll_bott_tip'");
    target.ll_bott_tip = finder.castView(view, R.id.ll_bott_tip, "field 'll_bott_tip'");
    view = finder.findRequiredView(source, R.id.tv_thali_right, "field 'tv_thali_right'");
    target.tv_thali_right = finder.castView(view, R.id.tv_thali_right, "field 'tv_thali_right'");
    view = finder.findRequiredView(source, R.id.tv_dian_du, "field 'tv_dian_du'");
    target.tv_dian_du = finder.castView(view, R.id.tv_dian_du, "field 'tv_dian_du'");
    // The back area, the coupon row and the card row are never stored; they are looked up only to
    // attach the same forwarding listener.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupons, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_charge_card, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind only nulls the stored fields and does not detach the click listeners set in bind.
   */
  @Override
  public void unbind(T target) {
    // The four listener-only views have no field, so there is nothing to clear for them; the list
    // matches the stored fields one for one.
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_bianhao_value = null;
    target.tv_order_no = null;
    target.tv_dianfei = null;
    target.tv_fuwufei = null;
    target.tv_totalPrice = null;
    target.tv_coupons = null;
    target.cb_btn = null;
    target.tv_charge_yu = null;
    target.iv_charge_card = null;
    target.tv_jian_yu = null;
    target.rl_unitPrice = null;
    target.v_line = null;
    target.rl_totalPrice = null;
    target.ll_consumer_juan = null;
    target.rl_ll_card = null;
    target.ll_bott_tip = null;
    target.tv_thali_right = null;
    target.tv_dian_du = null;
  }
}
