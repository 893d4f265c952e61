/*
 * Wires the three views of a condition row in ConditionAdapter.ViewHolder. bind finds each
 * required id in the row and casts it to the field's type, and unbind sets the same fields back to
 * null.
 */
package galdenex.app.com.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ConditionAdapter$ViewHolder$$ViewBinder<T extends ConditionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding fails if the row layout lacks any of the three ids or has the wrong widget class for
   * one of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_recommend, "field 'iv_recommend'");
    target.iv_recommend = (ImageView) finder.castView(view, R.id.iv_recommend, "field 'iv_recommend'");
    view = finder.findRequiredView(source, R.id.ll_condition, "field 'll_condition'");
    target.ll_condition = (LinearLayout) finder.castView(view, R.id.ll_condition, "field 'll_condition'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.iv_recommend = null;
    target.ll_condition = null;
  }
}
