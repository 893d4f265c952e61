/*
 * Binds the title bar and card number fields of the bind success page by id, and attaches
 * debounced listeners to the back and finish buttons that forward to onClick.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Wires the bound card number to the activity; back and finish both go to onClick.
 */
public class ChargeCardBindSuccessActivity$$ViewBinder<T extends galdenex.app.com.my.activity.ChargeCardBindSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // initView writes the number into tv_card_no, so this field has to be bound before initView
    // runs.
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'tv_card_no'");
    target.tv_card_no = finder.castView(view, R.id.tv_card_no, "field 'tv_card_no'");
    // Both click targets call the same onClick, where they share one branch.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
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
    // Only the two fields are nulled; the two listeners stay on their views.
    target.ll_titile_vive = null;
    target.tv_card_no = null;
  }
}
