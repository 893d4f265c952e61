/*
 * Connects ChargeingActivity's annotated fields and click handling to the views of its layout
 * through ButterKnife's Finder. bind looks up each required view by id, casts it to the field's
 * declared type and stores it on the target, then sends clicks on the back area and the action
 * button to the target's one onClick. unbind later clears the stored view fields.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;
import galdenex.app.com.view.TasktimerOld;

public class ChargeingActivity$$ViewBinder<T extends ChargeingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field in that error, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.tv_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    // The id task_timer_textview fills the field mTasktimer; the error text uses the field name,
    // not the id.
    view = finder.findRequiredView(source, R.id.task_timer_textview, "field 'mTasktimer'");
    target.mTasktimer = finder.castView(view, R.id.task_timer_textview, "field 'mTasktimer'");
    view = finder.findRequiredView(source, R.id.tv_dianchi, "field 'tv_dianchi'");
    target.tv_dianchi = finder.castView(view, R.id.tv_dianchi, "field 'tv_dianchi'");
    view = finder.findRequiredView(source, R.id.tv_dianya, "field 'tv_dianya'");
    target.tv_dianya = finder.castView(view, R.id.tv_dianya, "field 'tv_dianya'");
    view = finder.findRequiredView(source, R.id.tv_dianliu, "field 'tv_dianliu'");
    target.tv_dianliu = finder.castView(view, R.id.tv_dianliu, "field 'tv_dianliu'");
    view = finder.findRequiredView(source, R.id.tv_gongl, "field 'tv_gongl'");
    target.tv_gongl = finder.castView(view, R.id.tv_gongl, "field 'tv_gongl'");
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'tv_connect'");
    target.tv_connect = finder.castView(view, R.id.tv_connect, "field 'tv_connect'");
    // ll_back and cb_btn share target.onClick, which tells them apart by view id;
    // DebouncingOnClickListener drops further clicks until the re-enable posted by the first click
    // has run.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the bound fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.tv_sum = null;
    target.tv_dianfei = null;
    target.mTasktimer = null;
    target.tv_dianchi = null;
    target.tv_dianya = null;
    target.tv_dianliu = null;
    target.tv_gongl = null;
    target.tv_connect = null;
  }
}
