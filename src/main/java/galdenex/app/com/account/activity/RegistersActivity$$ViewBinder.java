/*
 * Binds the registration screen's views into a RegistersActivity: for each id, bind finds the view
 * in the source, casts it to the field's type and stores it in the target's field. Two of these
 * views, the code button and the register button, also get a debounced click listener that
 * forwards to target.onClick, where the activity tells them apart by view id. unbind clears the
 * same eleven fields, so bind must run before any of them is read, and unbind only once the views
 * are no longer used.
 */
package galdenex.app.com.account.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class RegistersActivity$$ViewBinder<T extends RegistersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found in the source,
    // so every one of these views must exist in the inflated layout; castView reports the same
    // text if the view has another type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'");
    target.edt_phone = finder.castView(view, R.id.edt_phone, "field 'edt_phone'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'edt_pwd'");
    target.edt_pwd = finder.castView(view, R.id.edt_pwd, "field 'edt_pwd'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edt_code'");
    target.edt_code = finder.castView(view, R.id.edt_code, "field 'edt_code'");
    view = finder.findRequiredView(source, R.id.tv_code_btn, "field 'tv_code_btn' and method 'onClick'");
    target.tv_code_btn = finder.castView(view, R.id.tv_code_btn, "field 'tv_code_btn'");
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_error, "field 'tv_phone_error'");
    target.tv_phone_error = finder.castView(view, R.id.tv_phone_error, "field 'tv_phone_error'");
    view = finder.findRequiredView(source, R.id.tv_pwderror, "field 'tv_pwderror'");
    target.tv_pwderror = finder.castView(view, R.id.tv_pwderror, "field 'tv_pwderror'");
    view = finder.findRequiredView(source, R.id.ck_set, "field 'ck_set'");
    target.ck_set = finder.castView(view, R.id.ck_set, "field 'ck_set'");
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userxieyititle, "field 'tv_userxieyititle'");
    target.tv_userxieyititle = finder.castView(view, R.id.tv_userxieyititle, "field 'tv_userxieyititle'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners set in bind stay on the
    // views.
    target.title = null;
    target.ll_titile_vive = null;
    target.edt_phone = null;
    target.edt_pwd = null;
    target.edt_code = null;
    target.tv_code_btn = null;
    target.tv_phone_error = null;
    target.tv_pwderror = null;
    target.ck_set = null;
    target.cbLogin = null;
    target.tv_userxieyititle = null;
  }
}
