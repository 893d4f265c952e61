/*
 * Runs once per bind. Each findRequiredView looks up an id in the inflated layout and throws,
 * quoting the given field or method name, if the id is absent; castView converts the view to the
 * field's declared type. Fields are written straight onto the activity, so bind must follow
 * setContentView. Views named only with "method 'onClick'" are not kept, which is why unbind
 * clears only the fields.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Wires the personal-information fields, the ID-card photo slots and the rows that open pickers
 * to the activity. All clicks go to the single onClick switch.
 */
public class PersonalInformationActivity$$ViewBinder<T extends galdenex.app.com.my.activity.PersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title text and the title bar container are plain fields with no click handling.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // cbLogin is both stored and clickable, so its description string names both roles and a
    // missing id reports which binding failed.
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // DebouncingOnClickListener passes a click on to doClick only when no earlier click is still
    // being handled, so a fast double tap calls onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Every listener forwards the tapped view, so onClick has to switch on its id to know
          // which view was pressed.
          target.onClick(p0);
        }
      });
    // The rows rl_gexin, rl_gexin1, rl_xy and rl_ys follow the same pattern as cbLogin: each is
    // kept as a field and routed to onClick.
    view = finder.findRequiredView(source, R.id.rl_gexin, "field 'rl_gexin' and method 'onClick'");
    target.rl_gexin = finder.castView(view, R.id.rl_gexin, "field 'rl_gexin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_gexin1, "field 'rl_gexin1' and method 'onClick'");
    target.rl_gexin1 = finder.castView(view, R.id.rl_gexin1, "field 'rl_gexin1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_xy, "field 'rl_xy' and method 'onClick'");
    target.rl_xy = finder.castView(view, R.id.rl_xy, "field 'rl_xy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_ys, "field 'rl_ys' and method 'onClick'");
    target.rl_ys = finder.castView(view, R.id.rl_ys, "field 'rl_ys'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two ID-card background images are kept as fields only; taps on the cards are caught by
    // the separate im_idnumber views bound further down.
    view = finder.findRequiredView(source, R.id.im_idcard01_bg, "field 'im_idcard01_bg'");
    target.im_idcard01_bg = finder.castView(view, R.id.im_idcard01_bg, "field 'im_idcard01_bg'");
    view = finder.findRequiredView(source, R.id.im_idcard02_bg, "field 'im_idcard02_bg'");
    target.im_idcard02_bg = finder.castView(view, R.id.im_idcard02_bg, "field 'im_idcard02_bg'");
    // The views that follow (name, purchase date, address text, the sex and address values and the
    // remark block) are display or input views with no listeners.
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.tv_buycar_date, "field 'tv_buycar_date'");
    target.tv_buycar_date = finder.castView(view, R.id.tv_buycar_date, "field 'tv_buycar_date'");
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edt_address'");
    target.edt_address = finder.castView(view, R.id.edt_address, "field 'edt_address'");
    view = finder.findRequiredView(source, R.id.tv_sex_value, "field 'tv_sex_value'");
    target.tv_sex_value = finder.castView(view, R.id.tv_sex_value, "field 'tv_sex_value'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'll_remark'");
    target.ll_remark = finder.castView(view, R.id.ll_remark, "field 'll_remark'");
    view = finder.findRequiredView(source, R.id.tv_address_value, "field 'tv_address_value'");
    target.tv_address_value = finder.castView(view, R.id.tv_address_value, "field 'tv_address_value'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    // From here on, views are looked up only to receive clicks: the two ID-card photo slots and
    // the sex, address and purchase-date rows, all handled by the same onClick.
    view = finder.findRequiredView(source, R.id.im_idnumber_first, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_idnumber_second, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_buycar_date, "method 'onClick'");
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

  /**
   * Every field set in bind is nulled here, sixteen in all, so the activity no longer holds the
   * views. The listeners set on the views are not removed.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.cbLogin = null;
    target.rl_gexin = null;
    target.rl_gexin1 = null;
    target.rl_xy = null;
    target.rl_ys = null;
    target.im_idcard01_bg = null;
    target.im_idcard02_bg = null;
    target.edt_name = null;
    target.tv_buycar_date = null;
    target.edt_address = null;
    target.tv_sex_value = null;
    target.ll_remark = null;
    target.tv_address_value = null;
    target.tv_remark = null;
  }
}
