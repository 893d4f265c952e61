/*
 * Connects each widget field of CommentsAdapter.ViewHolder to its view in the inflated comment
 * row, and later clears those fields. bind looks up each id with findRequiredView and casts the
 * result to the field's declared type. A missing id or a view of the wrong class therefore fails
 * while binding, not later when the field is used. unbind nulls the same seven fields, so the
 * holder no longer points at the row's views.
 */
package galdenex.app.com.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.MyRecyclerView;
import galdenex.app.com.view.StarLayout;

public class CommentsAdapter$ViewHolder$$ViewBinder<T extends CommentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name passed with each id is only descriptive text that the finder puts into
   * its error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait'");
    target.iv_portrait = (ImageView) finder.castView(view, R.id.iv_portrait, "field 'iv_portrait'");
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = (StarLayout) finder.castView(view, R.id.ll_stars, "field 'll_stars'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.rv_child, "field 'rv_child'");
    target.rv_child = (MyRecyclerView) finder.castView(view, R.id.rv_child, "field 'rv_child'");
  }

  /**
   * This must clear every field that bind sets. Keep the two lists in step when the row layout
   * changes.
   */
  @Override public void unbind(T target) {
    target.tv_nickname = null;
    target.iv_portrait = null;
    target.ll_stars = null;
    target.tv_content = null;
    target.tv_date = null;
    target.ll_item = null;
    target.rv_child = null;
  }
}
