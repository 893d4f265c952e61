/*
 * Wires VerifyTaxiActivity's fields and click handlers to its layout. bind looks up each of eleven
 * views by id, casts it to the field's type and stores it on the target; unbind sets the same
 * fields back to null. The three tappable views (company, licence photo and commit) each get a
 * listener that forwards to target.onClick, which then switches on the view id.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class VerifyTaxiActivity$$ViewBinder<T extends galdenex.app.com.my.activity.VerifyTaxiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each step reads it right after assigning it.
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so every id
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_auth_status, "field 'tv_auth_status'");
    target.tv_auth_status = finder.castView(view, R.id.tv_auth_status, "field 'tv_auth_status'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'll_remark'");
    target.ll_remark = finder.castView(view, R.id.ll_remark, "field 'll_remark'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'onClick'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    // DebouncingOnClickListener filters a rapid repeat tap, so a double tap does not call onClick
    // twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edt_car_no, "field 'edt_car_no'");
    target.edt_car_no = finder.castView(view, R.id.edt_car_no, "field 'edt_car_no'");
    view = finder.findRequiredView(source, R.id.edt_vin, "field 'edt_vin'");
    target.edt_vin = finder.castView(view, R.id.edt_vin, "field 'edt_vin'");
    view = finder.findRequiredView(source, R.id.edt_car_type, "field 'edt_car_type'");
    target.edt_car_type = finder.castView(view, R.id.edt_car_type, "field 'edt_car_type'");
    view = finder.findRequiredView(source, R.id.im_licence, "field 'im_licence' and method 'onClick'");
    target.im_licence = finder.castView(view, R.id.im_licence, "field 'im_licence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_auth_status = null;
    target.ll_remark = null;
    target.tv_remark = null;
    target.tv_company = null;
    target.edt_car_no = null;
    target.edt_vin = null;
    target.edt_car_type = null;
    target.im_licence = null;
    target.tv_commit = null;
  }
}
