/*
 * Looks up SearchSiteByMapActivity's views in source and either stores them in the activity's
 * fields or attaches debounced click listeners that forward to onClick. Every lookup uses
 * findRequiredView, so each id must exist in the bound layout. unbind nulls the four stored
 * fields, and the click listeners stay on their views.
 */
package galdenex.app.com.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Binds SearchSiteByMapActivity's views and routes the back and clear buttons to onClick.
 */
public class SearchSiteByMapActivity$$ViewBinder<T extends SearchSiteByMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back and clear buttons share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // The RecyclerView has the id swipe_target but is stored as mRecyclerView. castView checks
    // that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edt_keyword'");
    target.edt_keyword = finder.castView(view, R.id.edt_keyword, "field 'edt_keyword'");
    view = finder.findRequiredView(source, R.id.rl_clear_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.mRecyclerView = null;
    target.edt_keyword = null;
    target.ll_empty = null;
  }
}
