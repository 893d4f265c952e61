/*
 * Binds the views of a SiteFragment layout to the fragment's fields and clears them again, as the
 * ButterKnife binder for that class. bind looks up each required view by its id in the source,
 * casts it to the field's type and stores it on the target; the tap-to-open-permission view also
 * gets a click listener that calls the fragment's onClick. unbind nulls the same eight fields so
 * the fragment stops holding the view tree.
 */
package galdenex.app.com.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class SiteFragment$$ViewBinder<T extends SiteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted description names the field so a missing id can be
    // reported against it.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.rv_conditions, "field 'rv_conditions'");
    target.rv_conditions = finder.castView(view, R.id.rv_conditions, "field 'rv_conditions'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.line_all, "field 'line_all'");
    // line_all is declared as a plain View, so the found view is stored without a cast.
    target.line_all = view;
    view = finder.findRequiredView(source, R.id.ll_empty_location, "field 'll_empty_location'");
    target.ll_empty_location = finder.castView(view, R.id.ll_empty_location, "field 'll_empty_location'");
    view = finder.findRequiredView(source, R.id.tv_open_permission, "field 'tv_open_permission' and method 'onClick'");
    target.tv_open_permission = finder.castView(view, R.id.tv_open_permission, "field 'tv_open_permission'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so onClick runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mLoadLayout = null;
    target.rv_conditions = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ll_content = null;
    target.line_all = null;
    target.ll_empty_location = null;
    target.tv_open_permission = null;
  }
}
