/*
 * Connects the coupon-list screen's fields to views in its layout through ButterKnife. bind looks
 * up each id in source, casts the view to the field's type and stores it on target. It also wires
 * the no-coupon row's clicks to target.onClick. unbind later sets the same eight fields back to
 * null, so bind must run before any code reads them.
 */
package galdenex.app.com.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class CouponsListActivity$$ViewBinder<T extends CouponsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so binding stops at the first id the layout lacks.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    // The quoted text names both the field and the onClick method, so a missing row is reported
    // against both.
    view = finder.findRequiredView(source, R.id.ll_notusecoupon, "field 'll_notusecoupon' and method 'onClick'");
    target.ll_notusecoupon = finder.castView(view, R.id.ll_notusecoupon, "field 'll_notusecoupon'");
    // Clicks reach target.onClick through ButterKnife's debouncing listener, which drops further
    // clicks until the main thread has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_notusecoupon, "field 'iv_notusecoupon'");
    target.iv_notusecoupon = finder.castView(view, R.id.iv_notusecoupon, "field 'iv_notusecoupon'");
    view = finder.findRequiredView(source, R.id.tv_emptydesc, "field 'tv_emptydesc'");
    target.tv_emptydesc = finder.castView(view, R.id.tv_emptydesc, "field 'tv_emptydesc'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.title = null;
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ll_notusecoupon = null;
    target.iv_notusecoupon = null;
    target.tv_emptydesc = null;
  }
}
