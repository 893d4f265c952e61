/*
 * Copies the six TextViews of a refund-list row into the matching RefundListAdapter.ViewHolder
 * fields and clears them again. bind looks up each id in source through the Finder, which reports
 * the quoted field name when a required view is absent, then casts the view to the field's type.
 * unbind nulls the same six fields.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class RefundListAdapter$ViewHolder$$ViewBinder<T extends RefundListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_topLine, "field 'tv_topLine'");
    target.tv_topLine = finder.castView(view, R.id.tv_topLine, "field 'tv_topLine'");
    view = finder.findRequiredView(source, R.id.tv_bottomLine, "field 'tv_bottomLine'");
    target.tv_bottomLine = finder.castView(view, R.id.tv_bottomLine, "field 'tv_bottomLine'");
    view = finder.findRequiredView(source, R.id.tv_dot, "field 'tv_dot'");
    target.tv_dot = finder.castView(view, R.id.tv_dot, "field 'tv_dot'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views, so any later use of them
   * meets null.
   */
  @Override
  public void unbind(T target) {
    target.tv_type = null;
    target.tv_date = null;
    target.tv_desc = null;
    target.tv_topLine = null;
    target.tv_bottomLine = null;
    target.tv_dot = null;
  }
}
