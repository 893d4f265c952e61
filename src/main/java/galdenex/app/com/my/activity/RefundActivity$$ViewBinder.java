/*
 * Binds the refund screen's layout views to the matching fields of a RefundActivity and wires the
 * submit button to the activity's click handler. bind looks up each id in the source, casts it to
 * the field's type and assigns it. unbind sets each of those fields back to null.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup because each view is stored in its field right
    // after it is found.
    View view;
    // findRequiredView throws when the id is missing from the source, so a layout without any of
    // these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.ll_top_content, "field 'll_top_content'");
    target.ll_top_content = finder.castView(view, R.id.ll_top_content, "field 'll_top_content'");
    view = finder.findRequiredView(source, R.id.tv_refundmoney, "field 'tv_refundmoney'");
    target.tv_refundmoney = finder.castView(view, R.id.tv_refundmoney, "field 'tv_refundmoney'");
    view = finder.findRequiredView(source, R.id.tv_submitapply, "field 'tv_submitapply' and method 'onClick'");
    target.tv_submitapply = finder.castView(view, R.id.tv_submitapply, "field 'tv_submitapply'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // The field is a plain View, so no cast is needed.
    target.view_line = view;
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays attached to the button
    // view.
    target.title = null;
    target.ll_titile_vive = null;
    target.ll_top_content = null;
    target.tv_refundmoney = null;
    target.tv_submitapply = null;
    target.mRecyclerView = null;
    target.view_line = null;
  }
}
