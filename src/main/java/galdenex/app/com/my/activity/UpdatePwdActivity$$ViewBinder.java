/*
 * Connects the password-change screen's fields to the views in its layout, and connects the
 * confirm button's click to the screen's onClick handler. bind looks up every view by id from the
 * source and assigns it to the matching field on the target. unbind later clears those same
 * fields. bind must run once the layout is in place, because each lookup fails when its id is
 * missing.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class UpdatePwdActivity$$ViewBinder<T extends galdenex.app.com.my.activity.UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field in its message, when the id is absent from the
        // source. castView converts the found View to the field's declared type.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.edt_pwd, "field 'edt_pwd'");
        target.edt_pwd = finder.castView(view, R.id.edt_pwd, "field 'edt_pwd'");
        view = finder.findRequiredView(source, R.id.edt_oldpwd, "field 'edt_oldpwd'");
        target.edt_oldpwd = finder.castView(view, R.id.edt_oldpwd, "field 'edt_oldpwd'");
        view = finder.findRequiredView(source, R.id.tv_oldpwderror, "field 'tv_oldpwderror'");
        target.tv_oldpwderror = finder.castView(view, R.id.tv_oldpwderror, "field 'tv_oldpwderror'");
        view = finder.findRequiredView(source, R.id.tv_pwderror, "field 'tv_pwderror'");
        target.tv_pwderror = finder.castView(view, R.id.tv_pwderror, "field 'tv_pwderror'");
        view = finder.findRequiredView(source, R.id.tv_pwd_geshi_xinxin, "field 'tv_pwd_geshi_xinxin'");
        target.tv_pwd_geshi_xinxin = finder.castView(view, R.id.tv_pwd_geshi_xinxin, "field 'tv_pwd_geshi_xinxin'");
        view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
        target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
        // The debouncing listener ignores rapid repeat taps, so a quick double tap reaches
        // target.onClick only once and sends a single update request.
        view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling all eight fields stops the activity from holding views after unbinding. The
        // click listener on the confirm button is left in place.
        target.title = null;
        target.ll_titile_vive = null;
        target.edt_pwd = null;
        target.edt_oldpwd = null;
        target.tv_oldpwderror = null;
        target.tv_pwderror = null;
        target.tv_pwd_geshi_xinxin = null;
        target.cbLogin = null;
    }
}
