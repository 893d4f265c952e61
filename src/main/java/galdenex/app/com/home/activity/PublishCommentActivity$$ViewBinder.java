/*
 * Connects the comment screen's fields to the views of its inflated layout, and releases them
 * again. bind looks up each view by resource id with findRequiredView, casts it to the field's
 * declared type with castView and stores it on the target. The description string in each call
 * names the binding that failed when a view is missing or has the wrong type. The submit button
 * also gets a click listener that forwards to the target's onClick. unbind sets each of the
 * sixteen bound fields back to null so the activity stops holding the views.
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

public class PublishCommentActivity$$ViewBinder<T extends galdenex.app.com.home.activity.PublishCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each castView must follow its own
    // findRequiredView before the next lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'");
    target.ll_stars_totalpoints = finder.castView(view, R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'");
    view = finder.findRequiredView(source, R.id.ll_stars_price, "field 'll_stars_price'");
    target.ll_stars_price = finder.castView(view, R.id.ll_stars_price, "field 'll_stars_price'");
    view = finder.findRequiredView(source, R.id.ll_stars_server, "field 'll_stars_server'");
    target.ll_stars_server = finder.castView(view, R.id.ll_stars_server, "field 'll_stars_server'");
    view = finder.findRequiredView(source, R.id.ll_stars_env, "field 'll_stars_env'");
    target.ll_stars_env = finder.castView(view, R.id.ll_stars_env, "field 'll_stars_env'");
    view = finder.findRequiredView(source, R.id.edt_feedback, "field 'edt_feedback'");
    target.edt_feedback = finder.castView(view, R.id.edt_feedback, "field 'edt_feedback'");
    view = finder.findRequiredView(source, R.id.tv_content_sum, "field 'tv_content_sum'");
    target.tv_content_sum = finder.castView(view, R.id.tv_content_sum, "field 'tv_content_sum'");
    view = finder.findRequiredView(source, R.id.tv_img_sum, "field 'tv_img_sum'");
    target.tv_img_sum = finder.castView(view, R.id.tv_img_sum, "field 'tv_img_sum'");
    view = finder.findRequiredView(source, R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'");
    target.tv_stars_totalpoints = finder.castView(view, R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'");
    view = finder.findRequiredView(source, R.id.tv_stars_server, "field 'tv_stars_server'");
    target.tv_stars_server = finder.castView(view, R.id.tv_stars_server, "field 'tv_stars_server'");
    view = finder.findRequiredView(source, R.id.tv_stars_price, "field 'tv_stars_price'");
    target.tv_stars_price = finder.castView(view, R.id.tv_stars_price, "field 'tv_stars_price'");
    view = finder.findRequiredView(source, R.id.tv_stars_env, "field 'tv_stars_env'");
    target.tv_stars_env = finder.castView(view, R.id.tv_stars_env, "field 'tv_stars_env'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
    target.ll_tag = finder.castView(view, R.id.ll_tag, "field 'll_tag'");
    // This view serves both a field and the onClick method, so its description names both and a
    // missing view reports both bindings.
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-arms, so a quick double
    // tap on submit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that the target's switch on v.getId() can recognise the
        // submit button.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_signfor_bills, "field 'gv_signfor_bills'");
    target.gv_signfor_bills = finder.castView(view, R.id.gv_signfor_bills, "field 'gv_signfor_bills'");
  }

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
