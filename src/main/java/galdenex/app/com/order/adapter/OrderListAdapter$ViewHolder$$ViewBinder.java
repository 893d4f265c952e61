/*
 * Binds the views of one order-list row to the fields of OrderListAdapter.ViewHolder, then clears
 * them again. bind looks up each of the nine ids in the source view and casts the result to the
 * type of the matching field. unbind sets the same nine fields to null.
 */
package galdenex.app.com.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is fetched with findRequiredView, which in ButterKnife throws if the id is absent from
   * the inflated row. The quoted field name is only used in that error message. The order of the
   * lookups does not matter, because each one is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'");
    target.tv_order_money = finder.castView(view, R.id.tv_order_money, "field 'tv_order_money'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_on, "field 'tv_on'");
    target.tv_on = finder.castView(view, R.id.tv_on, "field 'tv_on'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
  }

  /**
   * Drops the holder's references to its row views, field for field in the same order as bind.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_status = null;
    target.tv_order_money = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_order_no = null;
    target.tv_date = null;
    target.tv_on = null;
    target.ll_item = null;
  }
}
