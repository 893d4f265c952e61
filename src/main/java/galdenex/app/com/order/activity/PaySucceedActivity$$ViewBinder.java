/*
 * Wires a PaySucceedActivity to its views. bind looks up three views into the target's fields and
 * routes clicks on tv_order and tv_home to target.onClick; unbind clears the fields again. Each
 * lookup is required, so bind must run after the layout has been set.
 */
package galdenex.app.com.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class PaySucceedActivity$$ViewBinder<T extends galdenex.app.com.order.activity.PaySucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when source has no view with this id; the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney'");
    target.tv_totalMoney = finder.castView(view, R.id.tv_totalMoney, "field 'tv_totalMoney'");
    view = finder.findRequiredView(source, R.id.tv_ticketFree, "field 'tv_ticketFree'");
    target.tv_ticketFree = finder.castView(view, R.id.tv_ticketFree, "field 'tv_ticketFree'");
    view = finder.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the click listeners stay on tv_order and tv_home.
    target.ll_titile_vive = null;
    target.tv_totalMoney = null;
    target.tv_ticketFree = null;
  }
}
