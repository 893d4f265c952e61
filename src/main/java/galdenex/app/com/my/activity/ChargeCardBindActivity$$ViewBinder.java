/*
 * Looks up the bind screen's views by id when the activity binds, stores three of them in fields,
 * and attaches debounced listeners to three click targets that forward to onClick. unbind drops
 * only the field references.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Wires the card number and password fields to the activity; back, bind and scan all go to
 * onClick.
 */
public class ChargeCardBindActivity$$ViewBinder<T extends galdenex.app.com.my.activity.ChargeCardBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // The bind button's handler reads et_card_no and et_card_pwd, and both lookups are required,
    // so binding throws if either id leaves the layout.
    view = finder.findRequiredView(source, R.id.et_card_no, "field 'et_card_no'");
    target.et_card_no = finder.castView(view, R.id.et_card_no, "field 'et_card_no'");
    view = finder.findRequiredView(source, R.id.et_card_pwd, "field 'et_card_pwd'");
    target.et_card_pwd = finder.castView(view, R.id.et_card_pwd, "field 'et_card_pwd'");
    // The three listener ids match the activity's @OnClick list. A new clickable id needs an entry
    // in both places.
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
    view = finder.findRequiredView(source, R.id.tv_bind_ok, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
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
    // The listeners stay on their views; only the fields are cleared.
    target.ll_titile_vive = null;
    target.et_card_no = null;
    target.et_card_pwd = null;
  }
}
