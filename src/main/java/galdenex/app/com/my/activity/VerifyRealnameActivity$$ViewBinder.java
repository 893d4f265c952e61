/*
 * Fills VerifyRealnameActivity's fields from its layout: the title bar, the status and remark
 * views, the name and ID-number inputs, the two ID-card images and the commit button. The last
 * three also route taps to onClick. Each lookup throws with the quoted name if its id is missing,
 * and unbind nulls all ten fields that bind set.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class VerifyRealnameActivity$$ViewBinder<T extends galdenex.app.com.my.activity.VerifyRealnameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.edt_idcard, "field 'edt_idcard'");
    target.edt_idcard = finder.castView(view, R.id.edt_idcard, "field 'edt_idcard'");
    // The front and back card images share one onClick, so the activity has to tell them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.im_idcard_front, "field 'im_idcard_front' and method 'onClick'");
    target.im_idcard_front = finder.castView(view, R.id.im_idcard_front, "field 'im_idcard_front'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so quick double taps reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.im_idcard_back, "field 'im_idcard_back' and method 'onClick'");
    target.im_idcard_back = finder.castView(view, R.id.im_idcard_back, "field 'im_idcard_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The commit button gets the same debounced listener, so a quick double tap does not reach
    // onClick twice.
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

  /**
   * All ten fields set in bind are cleared here; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_auth_status = null;
    target.ll_remark = null;
    target.tv_remark = null;
    target.edt_name = null;
    target.edt_idcard = null;
    target.im_idcard_front = null;
    target.im_idcard_back = null;
    target.tv_commit = null;
  }
}
