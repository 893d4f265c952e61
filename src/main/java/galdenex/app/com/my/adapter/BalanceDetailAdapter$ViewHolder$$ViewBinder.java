/*
 * Binds the five row views of the balance-detail ViewHolder and releases them. bind looks up each
 * required view by its resource id in source and casts it to the field's declared type. unbind
 * nulls the same fields so the holder stops referencing the row's views.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class BalanceDetailAdapter$ViewHolder$$ViewBinder<T extends BalanceDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_arrow_enter, "field 'tv_arrow_enter'");
    target.tv_arrow_enter = finder.castView(view, R.id.tv_arrow_enter, "field 'tv_arrow_enter'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
  }

  @Override
  public void unbind(T target) {
    target.tv_type = null;
    target.tv_date = null;
    target.tv_money = null;
    target.tv_arrow_enter = null;
    target.ll_item = null;
  }
}
