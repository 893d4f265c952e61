/*
 * Copies views out of an inflated layout into the fields of an OrderThaliDetailActivity, and
 * routes taps on three of those views to its onClick method. bind looks up each id once through
 * the Finder and casts the result to the field's declared type. The Finder throws at once, quoting
 * the field text, when a required view is absent. unbind later sets the same fields back to null
 * so the activity stops holding views. bind must run before any code reads the fields. unbind
 * clears only the field writes, not the click listeners.
 */
package galdenex.app.com.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * T lets the binder serve OrderThaliDetailActivity or any subclass of it. Every field it writes is
 * declared on the activity without an access modifier, so the binder has to stay in the same
 * package to reach them.
 */
public class OrderThaliDetailActivity$$ViewBinder<T extends OrderThaliDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When called through ButterKnife.bind(this) in the activity, source and target are the same
   * activity. Every listed id must exist in the layout, because each lookup uses findRequiredView.
   * A missing or renamed id stops binding at the first absent view and leaves the later fields
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView reads it straight after the matching
    // findRequiredView, so every such pair must stay together in this order.
    View view;
    // The last argument is only text for the exception thrown when the id is missing or the view
    // has the wrong type. It has no effect on a successful bind.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // castView casts the found view to the field's type, here LinearLayout. If the layout gives
    // this id another kind of view, binding fails here rather than at the field's first use.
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
    view = finder.findRequiredView(source, R.id.tv_orderprice1, "field 'tv_orderprice1'");
    target.tv_orderprice1 = finder.castView(view, R.id.tv_orderprice1, "field 'tv_orderprice1'");
    view = finder.findRequiredView(source, R.id.tv_shifuprice, "field 'tv_shifuprice'");
    target.tv_shifuprice = finder.castView(view, R.id.tv_shifuprice, "field 'tv_shifuprice'");
    view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    target.ll_bottom_btn = finder.castView(view, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    view = finder.findRequiredView(source, R.id.ll_printTips, "field 'll_printTips'");
    target.ll_printTips = finder.castView(view, R.id.ll_printTips, "field 'll_printTips'");
    view = finder.findRequiredView(source, R.id.tv_ticketFree, "field 'tv_ticketFree'");
    target.tv_ticketFree = finder.castView(view, R.id.tv_ticketFree, "field 'tv_ticketFree'");
    view = finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tv_coupon_value'");
    target.tv_coupon_value = finder.castView(view, R.id.tv_coupon_value, "field 'tv_coupon_value'");
    // rl_butie, tv_butie and tv_butie_text make up the single subsidy row. The activity fills it
    // with one of two discount kinds, or hides it.
    view = finder.findRequiredView(source, R.id.rl_butie, "field 'rl_butie'");
    target.rl_butie = finder.castView(view, R.id.rl_butie, "field 'rl_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie, "field 'tv_butie'");
    target.tv_butie = finder.castView(view, R.id.tv_butie, "field 'tv_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie_text, "field 'tv_butie_text'");
    target.tv_butie_text = finder.castView(view, R.id.tv_butie_text, "field 'tv_butie_text'");
    view = finder.findRequiredView(source, R.id.rl_thirdPay, "field 'rl_thirdPay'");
    target.rl_thirdPay = finder.castView(view, R.id.rl_thirdPay, "field 'rl_thirdPay'");
    view = finder.findRequiredView(source, R.id.ll_payinfo_title, "field 'll_payinfo_title'");
    target.ll_payinfo_title = finder.castView(view, R.id.ll_payinfo_title, "field 'll_payinfo_title'");
    view = finder.findRequiredView(source, R.id.ll_payinfo, "field 'll_payinfo'");
    target.ll_payinfo = finder.castView(view, R.id.ll_payinfo, "field 'll_payinfo'");
    // For views that also carry a click handler, the description names both the field and the
    // method. A missing cb_btn is therefore reported as breaking the onClick binding as well.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // DebouncingOnClickListener ignores a tap that arrives right after one it has just handled. A
    // quick double tap on cb_btn therefore does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that the activity's single onClick can tell the buttons
        // apart by id.
        target.onClick(p0);
      }
    });
    // print_btn uses the same shared onClick. The activity's later setClickable(false) and
    // setEnabled(false) calls decide whether a tap reaches this listener at all.
    view = finder.findRequiredView(source, R.id.print_btn, "field 'print_btn' and method 'onClick'");
    target.print_btn = finder.castView(view, R.id.print_btn, "field 'print_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Card rows come as triples of a row, a name label and an amount label. They are looked up
    // here in the order 1, 3, 4, then 2, 5 to 7, then 8 to 10. The activity fills them by list
    // position, so this lookup order carries no meaning.
    view = finder.findRequiredView(source, R.id.rl_zhu_card, "field 'rl_zhu_card'");
    target.rl_zhu_card = finder.castView(view, R.id.rl_zhu_card, "field 'rl_zhu_card'");
    view = finder.findRequiredView(source, R.id.tv_zhu_card_name, "field 'tv_zhu_card_name'");
    target.tv_zhu_card_name = finder.castView(view, R.id.tv_zhu_card_name, "field 'tv_zhu_card_name'");
    view = finder.findRequiredView(source, R.id.tv_zhu_card_meony, "field 'tv_zhu_card_meony'");
    target.tv_zhu_card_meony = finder.castView(view, R.id.tv_zhu_card_meony, "field 'tv_zhu_card_meony'");
    view = finder.findRequiredView(source, R.id.rl_fu_card1, "field 'rl_fu_card1'");
    target.rl_fu_card1 = finder.castView(view, R.id.rl_fu_card1, "field 'rl_fu_card1'");
    view = finder.findRequiredView(source, R.id.rl_fu_card3, "field 'rl_fu_card3'");
    target.rl_fu_card3 = finder.castView(view, R.id.rl_fu_card3, "field 'rl_fu_card3'");
    view = finder.findRequiredView(source, R.id.rl_fu_card4, "field 'rl_fu_card4'");
    target.rl_fu_card4 = finder.castView(view, R.id.rl_fu_card4, "field 'rl_fu_card4'");
    view = finder.findRequiredView(source, R.id.tv_fu_card1_name, "field 'tv_fu_card1_name'");
    target.tv_fu_card1_name = finder.castView(view, R.id.tv_fu_card1_name, "field 'tv_fu_card1_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card3_name, "field 'tv_fu_card3_name'");
    target.tv_fu_card3_name = finder.castView(view, R.id.tv_fu_card3_name, "field 'tv_fu_card3_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card4_name, "field 'tv_fu_card4_name'");
    target.tv_fu_card4_name = finder.castView(view, R.id.tv_fu_card4_name, "field 'tv_fu_card4_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card1_meony, "field 'tv_fu_card1_meony'");
    target.tv_fu_card1_meony = finder.castView(view, R.id.tv_fu_card1_meony, "field 'tv_fu_card1_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card3_meony, "field 'tv_fu_card3_meony'");
    target.tv_fu_card3_meony = finder.castView(view, R.id.tv_fu_card3_meony, "field 'tv_fu_card3_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card4_meony, "field 'tv_fu_card4_meony'");
    target.tv_fu_card4_meony = finder.castView(view, R.id.tv_fu_card4_meony, "field 'tv_fu_card4_meony'");
    view = finder.findRequiredView(source, R.id.rl_fu_card2, "field 'rl_fu_card2'");
    target.rl_fu_card2 = finder.castView(view, R.id.rl_fu_card2, "field 'rl_fu_card2'");
    view = finder.findRequiredView(source, R.id.rl_fu_card5, "field 'rl_fu_card5'");
    target.rl_fu_card5 = finder.castView(view, R.id.rl_fu_card5, "field 'rl_fu_card5'");
    view = finder.findRequiredView(source, R.id.rl_fu_card6, "field 'rl_fu_card6'");
    target.rl_fu_card6 = finder.castView(view, R.id.rl_fu_card6, "field 'rl_fu_card6'");
    view = finder.findRequiredView(source, R.id.rl_fu_card7, "field 'rl_fu_card7'");
    target.rl_fu_card7 = finder.castView(view, R.id.rl_fu_card7, "field 'rl_fu_card7'");
    view = finder.findRequiredView(source, R.id.tv_fu_card2_name, "field 'tv_fu_card2_name'");
    target.tv_fu_card2_name = finder.castView(view, R.id.tv_fu_card2_name, "field 'tv_fu_card2_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card5_name, "field 'tv_fu_card5_name'");
    target.tv_fu_card5_name = finder.castView(view, R.id.tv_fu_card5_name, "field 'tv_fu_card5_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card6_name, "field 'tv_fu_card6_name'");
    target.tv_fu_card6_name = finder.castView(view, R.id.tv_fu_card6_name, "field 'tv_fu_card6_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card7_name, "field 'tv_fu_card7_name'");
    target.tv_fu_card7_name = finder.castView(view, R.id.tv_fu_card7_name, "field 'tv_fu_card7_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card2_meony, "field 'tv_fu_card2_meony'");
    target.tv_fu_card2_meony = finder.castView(view, R.id.tv_fu_card2_meony, "field 'tv_fu_card2_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card5_meony, "field 'tv_fu_card5_meony'");
    target.tv_fu_card5_meony = finder.castView(view, R.id.tv_fu_card5_meony, "field 'tv_fu_card5_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card6_meony, "field 'tv_fu_card6_meony'");
    target.tv_fu_card6_meony = finder.castView(view, R.id.tv_fu_card6_meony, "field 'tv_fu_card6_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card7_meony, "field 'tv_fu_card7_meony'");
    target.tv_fu_card7_meony = finder.castView(view, R.id.tv_fu_card7_meony, "field 'tv_fu_card7_meony'");
    view = finder.findRequiredView(source, R.id.rl_fu_card8, "field 'rl_fu_card8'");
    target.rl_fu_card8 = finder.castView(view, R.id.rl_fu_card8, "field 'rl_fu_card8'");
    view = finder.findRequiredView(source, R.id.rl_fu_card9, "field 'rl_fu_card9'");
    target.rl_fu_card9 = finder.castView(view, R.id.rl_fu_card9, "field 'rl_fu_card9'");
    view = finder.findRequiredView(source, R.id.rl_fu_card10, "field 'rl_fu_card10'");
    target.rl_fu_card10 = finder.castView(view, R.id.rl_fu_card10, "field 'rl_fu_card10'");
    view = finder.findRequiredView(source, R.id.tv_fu_card8_name, "field 'tv_fu_card8_name'");
    target.tv_fu_card8_name = finder.castView(view, R.id.tv_fu_card8_name, "field 'tv_fu_card8_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card9_name, "field 'tv_fu_card9_name'");
    target.tv_fu_card9_name = finder.castView(view, R.id.tv_fu_card9_name, "field 'tv_fu_card9_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card10_name, "field 'tv_fu_card10_name'");
    target.tv_fu_card10_name = finder.castView(view, R.id.tv_fu_card10_name, "field 'tv_fu_card10_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card8_meony, "field 'tv_fu_card8_meony'");
    target.tv_fu_card8_meony = finder.castView(view, R.id.tv_fu_card8_meony, "field 'tv_fu_card8_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card9_meony, "field 'tv_fu_card9_meony'");
    target.tv_fu_card9_meony = finder.castView(view, R.id.tv_fu_card9_meony, "field 'tv_fu_card9_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card10_meony, "field 'tv_fu_card10_meony'");
    target.tv_fu_card10_meony = finder.castView(view, R.id.tv_fu_card10_meony, "field 'tv_fu_card10_meony'");
    // tv_order_pay_type receives the payment-kind label. The activity can overwrite it up to twice
    // during one refresh.
    view = finder.findRequiredView(source, R.id.tv_order_pay_type, "field 'tv_order_pay_type'");
    target.tv_order_pay_type = finder.castView(view, R.id.tv_order_pay_type, "field 'tv_order_pay_type'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon'");
    target.rl_coupon = finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
    // rl_back_left gets a listener but no field. The activity holds no reference to it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field written in bind back to null, in the same order, so the views can be
   * collected once the activity is done with them. The listeners attached in bind stay on their
   * views and still refer to target. Any activity code that reads these fields after unbind gets
   * null.
   */
  @Override
  public void unbind(T target) {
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
    target.tv_orderprice1 = null;
    target.tv_shifuprice = null;
    target.ll_bottom_btn = null;
    target.ll_printTips = null;
    target.tv_ticketFree = null;
    target.tv_coupon_value = null;
    target.rl_butie = null;
    target.tv_butie = null;
    target.tv_butie_text = null;
    target.rl_thirdPay = null;
    target.ll_payinfo_title = null;
    target.ll_payinfo = null;
    // cb_btn and print_btn are cleared like the other fields, although their click listeners stay
    // attached in the view tree.
    target.cb_btn = null;
    target.print_btn = null;
    target.rl_zhu_card = null;
    target.tv_zhu_card_name = null;
    target.tv_zhu_card_meony = null;
    target.rl_fu_card1 = null;
    target.rl_fu_card3 = null;
    target.rl_fu_card4 = null;
    target.tv_fu_card1_name = null;
    target.tv_fu_card3_name = null;
    target.tv_fu_card4_name = null;
    target.tv_fu_card1_meony = null;
    target.tv_fu_card3_meony = null;
    target.tv_fu_card4_meony = null;
    target.rl_fu_card2 = null;
    target.rl_fu_card5 = null;
    target.rl_fu_card6 = null;
    target.rl_fu_card7 = null;
    target.tv_fu_card2_name = null;
    target.tv_fu_card5_name = null;
    target.tv_fu_card6_name = null;
    target.tv_fu_card7_name = null;
    target.tv_fu_card2_meony = null;
    target.tv_fu_card5_meony = null;
    target.tv_fu_card6_meony = null;
    target.tv_fu_card7_meony = null;
    target.rl_fu_card8 = null;
    target.rl_fu_card9 = null;
    target.rl_fu_card10 = null;
    target.tv_fu_card8_name = null;
    target.tv_fu_card9_name = null;
    target.tv_fu_card10_name = null;
    target.tv_fu_card8_meony = null;
    target.tv_fu_card9_meony = null;
    target.tv_fu_card10_meony = null;
    target.tv_order_pay_type = null;
    // rl_coupon is the last field. A new @Bind field on the activity needs both a lookup in bind
    // and a matching null here.
    target.rl_coupon = null;
  }
}
