/*
 * Wires ScanFragment's ll_scan view to its onClick through a DebouncingOnClickListener. bind must
 * run after the fragment's layout exists so the view can be found. unbind has nothing to clear
 * because no fields are assigned.
 */
package galdenex.app.com.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Routes the click on ScanFragment's scan area to onClick.
 */
public class ScanFragment$$ViewBinder<T extends ScanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
