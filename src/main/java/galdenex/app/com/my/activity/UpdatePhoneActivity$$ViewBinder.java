/*
 * Binds the update-phone screen's views into the activity. bind finds each required view by id in
 * source and casts it onto the target field of the same name. It gives the code button and the
 * submit button debounced click listeners that both forward to target.onClick. unbind clears the
 * same seven fields.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class UpdatePhoneActivity$$ViewBinder<T  extends UpdatePhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails when the id is absent from
        // source, and the quoted text names the field in that failure message.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'");
        target.edt_phone = finder.castView(view, R.id.edt_phone, "field 'edt_phone'");
        view = finder.findRequiredView(source, R.id.edt_code, "field 'edt_code'");
        target.edt_code = finder.castView(view, R.id.edt_code, "field 'edt_code'");
        view = finder.findRequiredView(source, R.id.tv_code_btn, "field 'tv_code_btn' and method 'onClick'");
        target.tv_code_btn = finder.castView(view, R.id.tv_code_btn, "field 'tv_code_btn'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap on the code button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone_error, "field 'tv_phone_error'");
        target.tv_phone_error = finder.castView(view, R.id.tv_phone_error, "field 'tv_phone_error'");
        // The message text says cbLogin while the id is cb_login. The string is only used to
        // describe the field when the lookup fails.
        view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
        target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind assigned, so the target stops referencing the views. The
     * click listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.ll_titile_vive = null;
        target.edt_phone = null;
        target.edt_code = null;
        target.tv_code_btn = null;
        target.tv_phone_error = null;
        target.cbLogin = null;
    }
}
