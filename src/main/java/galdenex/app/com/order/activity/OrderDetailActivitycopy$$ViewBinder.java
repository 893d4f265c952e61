/*
 * Wires the order detail screen's views into an OrderDetailActivitycopy instance. bind looks up
 * each required view in the source by resource id, casts it to the field's declared type and
 * stores it on the target, and hooks the two buttons to the target's single onClick handler;
 * unbind later sets every one of those fields back to null. The two methods must stay in step with
 * the annotated fields on the activity: a field added to bind needs a matching null assignment in
 * unbind, and each id must exist in the inflated layout.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Sits in the activity's package so it can assign the activity's package-private view fields
 * directly; the generic bound lets one binder serve the activity or any subclass of it.
 */
public class OrderDetailActivitycopy$$ViewBinder<T extends galdenex.app.com.order.activity.OrderDetailActivitycopy> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id stops binding with an error whose
   * text includes the description argument, such as "field 'title'"; castView then converts the
   * found View to the field's type, so each declared field type must match the widget in the
   * layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup; each click listener is attached right after its
    // own lookup, before the next assignment overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_shebei_type_value, "field 'tv_shebei_type_value'");
    target.tv_shebei_type_value = finder.castView(view, R.id.tv_shebei_type_value, "field 'tv_shebei_type_value'");
    view = finder.findRequiredView(source, R.id.tv_shebei_no_value, "field 'tv_shebei_no_value'");
    target.tv_shebei_no_value = finder.castView(view, R.id.tv_shebei_no_value, "field 'tv_shebei_no_value'");
    view = finder.findRequiredView(source, R.id.tv_status_value, "field 'tv_status_value'");
    target.tv_status_value = finder.castView(view, R.id.tv_status_value, "field 'tv_status_value'");
    view = finder.findRequiredView(source, R.id.tv_chongdianshijian, "field 'tv_chongdianshijian'");
    target.tv_chongdianshijian = finder.castView(view, R.id.tv_chongdianshijian, "field 'tv_chongdianshijian'");
    view = finder.findRequiredView(source, R.id.tv_shichang, "field 'tv_shichang'");
    target.tv_shichang = finder.castView(view, R.id.tv_shichang, "field 'tv_shichang'");
    view = finder.findRequiredView(source, R.id.tv_dianliang, "field 'tv_dianliang'");
    target.tv_dianliang = finder.castView(view, R.id.tv_dianliang, "field 'tv_dianliang'");
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_fuwufei, "field 'tv_fuwufei'");
    target.tv_fuwufei = finder.castView(view, R.id.tv_fuwufei, "field 'tv_fuwufei'");
    view = finder.findRequiredView(source, R.id.tv_orderprice, "field 'tv_orderprice'");
    target.tv_orderprice = finder.castView(view, R.id.tv_orderprice, "field 'tv_orderprice'");
    view = finder.findRequiredView(source, R.id.tv_shifuprice, "field 'tv_shifuprice'");
    target.tv_shifuprice = finder.castView(view, R.id.tv_shifuprice, "field 'tv_shifuprice'");
    view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    target.ll_bottom_btn = finder.castView(view, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    view = finder.findRequiredView(source, R.id.ll_printTips, "field 'll_printTips'");
    target.ll_printTips = finder.castView(view, R.id.ll_printTips, "field 'll_printTips'");
    view = finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tv_coupon_value'");
    target.tv_coupon_value = finder.castView(view, R.id.tv_coupon_value, "field 'tv_coupon_value'");
    view = finder.findRequiredView(source, R.id.rl_butie, "field 'rl_butie'");
    target.rl_butie = finder.castView(view, R.id.rl_butie, "field 'rl_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie, "field 'tv_butie'");
    target.tv_butie = finder.castView(view, R.id.tv_butie, "field 'tv_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie_text, "field 'tv_butie_text'");
    target.tv_butie_text = finder.castView(view, R.id.tv_butie_text, "field 'tv_butie_text'");
    view = finder.findRequiredView(source, R.id.tv_balance_value, "field 'tv_balance_value'");
    target.tv_balance_value = finder.castView(view, R.id.tv_balance_value, "field 'tv_balance_value'");
    view = finder.findRequiredView(source, R.id.rl_thirdPay, "field 'rl_thirdPay'");
    target.rl_thirdPay = finder.castView(view, R.id.rl_thirdPay, "field 'rl_thirdPay'");
    view = finder.findRequiredView(source, R.id.tv_thirdPay, "field 'tv_thirdPay'");
    target.tv_thirdPay = finder.castView(view, R.id.tv_thirdPay, "field 'tv_thirdPay'");
    view = finder.findRequiredView(source, R.id.tv_thirdPay_value, "field 'tv_thirdPay_value'");
    target.tv_thirdPay_value = finder.castView(view, R.id.tv_thirdPay_value, "field 'tv_thirdPay_value'");
    view = finder.findRequiredView(source, R.id.ll_payinfo, "field 'll_payinfo'");
    target.ll_payinfo = finder.castView(view, R.id.ll_payinfo, "field 'll_payinfo'");
    // The description names the method too because this view also receives a click listener, so a
    // missing view breaks both the field and the handler.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // The debouncing wrapper forwards clicks to the activity's onClick, which tells the two
    // buttons apart by view id; the print button below uses the same path.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.print_btn, "field 'print_btn' and method 'onClick'");
    target.print_btn = finder.castView(view, R.id.print_btn, "field 'print_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind set, in the same order, so the activity stops holding the views
   * after unbinding; the click listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_order_no = null;
    target.tv_shebei_type_value = null;
    target.tv_shebei_no_value = null;
    target.tv_status_value = null;
    target.tv_chongdianshijian = null;
    target.tv_shichang = null;
    target.tv_dianliang = null;
    target.tv_dianfei = null;
    target.tv_fuwufei = null;
    target.tv_orderprice = null;
    target.tv_shifuprice = null;
    target.ll_bottom_btn = null;
    target.ll_printTips = null;
    target.tv_coupon_value = null;
    target.rl_butie = null;
    target.tv_butie = null;
    target.tv_butie_text = null;
    target.tv_balance_value = null;
    target.rl_thirdPay = null;
    target.tv_thirdPay = null;
    target.tv_thirdPay_value = null;
    target.ll_payinfo = null;
    target.cb_btn = null;
    target.print_btn = null;
  }
}
