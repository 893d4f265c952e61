/*
 * Binds the four row views of the refund-record holder and releases them. bind finds each required
 * view by resource id in source. Three of them are cast to TextView, while pay_back_line is a
 * plain View and is stored without a cast. unbind nulls all four.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ChargeCardPayBackAdapter$ViewHolder$$ViewBinder<T extends ChargeCardPayBackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The divider's field type is View, so no castView is needed.
    view = finder.findRequiredView(source, R.id.pay_back_line, "field 'pay_back_line'");
    target.pay_back_line = view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    // Each lookup fails with the quoted field name if the layout has no such id.
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_back_state, "field 'tv_back_state'");
    target.tv_back_state = finder.castView(view, R.id.tv_back_state, "field 'tv_back_state'");
    view = finder.findRequiredView(source, R.id.tv_back_date, "field 'tv_back_date'");
    target.tv_back_date = finder.castView(view, R.id.tv_back_date, "field 'tv_back_date'");
  }

  @Override
  public void unbind(T target) {
    target.pay_back_line = null;
    target.tv_money = null;
    target.tv_back_state = null;
    target.tv_back_date = null;
  }
}
