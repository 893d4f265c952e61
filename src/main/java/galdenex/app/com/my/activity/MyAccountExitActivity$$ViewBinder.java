/*
 * Connects the views of MyAccountExitActivity's layout to its fields and back. bind looks up each
 * required view by id and casts it into the matching field. It also gives cb_account a click
 * listener that forwards to the activity's onClick. unbind nulls every one of those fields, so the
 * activity no longer holds the views.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class MyAccountExitActivity$$ViewBinder<T extends MyAccountExitActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field \'title\'");
        target.title = finder.castView(view, R.id.title, "field \'title\'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field \'ll_titile_vive\'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field \'ll_titile_vive\'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field \'tv_phone\'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field \'tv_phone\'");
        view = finder.findRequiredView(source, R.id.edt_pwd, "field \'edt_pwd\'");
        target.edt_pwd = finder.castView(view, R.id.edt_pwd, "field 'edt_pwd'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        // cb_account is both a bound field and a click target, so the description used if the
        // lookup fails names both uses.
        view = finder.findRequiredView(source, R.id.cb_account, "field \'cb_account\' and method \'onClick\'");
        target.cb_account = finder.castView(view, R.id.cb_account, "field 'cb_account'");
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ck_set, "field \'ck_set\'");
        target.ck_set = finder.castView(view, R.id.ck_set, "field 'ck_set'");
    }

    /**
     * Clears the same seven fields that bind filled.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.ll_titile_vive = null;
        target.tv_phone = null;
        target.edt_pwd = null;
        target.webview = null;
        target.cb_account = null;
        target.ck_set = null;
    }
}
