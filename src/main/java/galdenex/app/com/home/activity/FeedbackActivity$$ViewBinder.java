/*
 * Connects the feedback screen's layout views to the activity's fields. bind looks up each
 * required view by its id in source, casts it to the field's type and stores it on the target.
 * unbind sets every one of those fields back to null. The submit button (cb_login) also gets a
 * debouncing click listener that forwards to the activity's onClick. bind has to run before the
 * activity reads any of these fields, and they are null again after unbind.
 */
package galdenex.app.com.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;
import galdenex.app.com.view.StarLayoutOld;

/**
 * T is bounded by FeedbackActivity so the binder can write the fields directly; this only compiles
 * while those fields are not private.
 */
public class FeedbackActivity$$ViewBinder<T extends galdenex.app.com.home.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is cast and stored before the next
    // findRequiredView overwrites it.
    View view;
    // findRequiredView throws when the id is not in the inflated layout; the description string
    // names the field so the error points at it.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView checks that the found view really has the field's type, and reports the same field
    // name if it does not.
    target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = (View) finder.findRequiredView(source, R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'");
    target.ll_stars_totalpoints = (StarLayoutOld) finder.castView(view, R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'");
    view = (View) finder.findRequiredView(source, R.id.ll_stars_price, "field 'll_stars_price'");
    target.ll_stars_price = (StarLayoutOld) finder.castView(view, R.id.ll_stars_price, "field 'll_stars_price'");
    view = (View) finder.findRequiredView(source, R.id.ll_stars_server, "field 'll_stars_server'");
    target.ll_stars_server = (StarLayoutOld) finder.castView(view, R.id.ll_stars_server, "field 'll_stars_server'");
    view = (View) finder.findRequiredView(source, R.id.ll_stars_env, "field 'll_stars_env'");
    target.ll_stars_env = (StarLayoutOld) finder.castView(view, R.id.ll_stars_env, "field 'll_stars_env'");
    view = (View) finder.findRequiredView(source, R.id.edt_feedback, "field 'edt_feedback'");
    target.edt_feedback = (EditText) finder.castView(view, R.id.edt_feedback, "field 'edt_feedback'");
    view = (View) finder.findRequiredView(source, R.id.tv_content_sum, "field 'tv_content_sum'");
    target.tv_content_sum = (TextView) finder.castView(view, R.id.tv_content_sum, "field 'tv_content_sum'");
    view = (View) finder.findRequiredView(source, R.id.tv_img_sum, "field 'tv_img_sum'");
    target.tv_img_sum = (TextView) finder.castView(view, R.id.tv_img_sum, "field 'tv_img_sum'");
    view = (View) finder.findRequiredView(source, R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'");
    target.tv_stars_totalpoints = (TextView) finder.castView(view, R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'");
    view = (View) finder.findRequiredView(source, R.id.tv_stars_server, "field 'tv_stars_server'");
    target.tv_stars_server = (TextView) finder.castView(view, R.id.tv_stars_server, "field 'tv_stars_server'");
    view = (View) finder.findRequiredView(source, R.id.tv_stars_price, "field 'tv_stars_price'");
    target.tv_stars_price = (TextView) finder.castView(view, R.id.tv_stars_price, "field 'tv_stars_price'");
    view = (View) finder.findRequiredView(source, R.id.tv_stars_env, "field 'tv_stars_env'");
    target.tv_stars_env = (TextView) finder.castView(view, R.id.tv_stars_env, "field 'tv_stars_env'");
    view = (View) finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
    target.ll_tag = (LinearLayout) finder.castView(view, R.id.ll_tag, "field 'll_tag'");
    // The description names both the field and the click method because this one view feeds both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = (CheckEditTextEmptyButton) finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // The listener is attached to the same view just stored in cbLogin, so a tap reaches the
    // activity's onClick with that view, and onClick dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid is looked up like the rest; its item clicks and adapter are set later by the
    // activity itself, not here.
    view = (View) finder.findRequiredView(source, R.id.gv_signfor_bills, "field 'gv_signfor_bills'");
    target.gv_signfor_bills = (GridView) finder.castView(view, R.id.gv_signfor_bills, "field 'gv_signfor_bills'");
  }

  /**
   * Only the field references are cleared; the click listener set on cb_login in bind stays on
   * that view.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.ll_stars_totalpoints = null;
    target.ll_stars_price = null;
    target.ll_stars_server = null;
    target.ll_stars_env = null;
    target.edt_feedback = null;
    target.tv_content_sum = null;
    target.tv_img_sum = null;
    target.tv_stars_totalpoints = null;
    target.tv_stars_server = null;
    target.tv_stars_price = null;
    target.tv_stars_env = null;
    target.ll_tag = null;
    target.cbLogin = null;
    target.gv_signfor_bills = null;
  }
}
