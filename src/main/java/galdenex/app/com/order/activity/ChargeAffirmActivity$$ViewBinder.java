/*
 * Looks up each view of the charge-confirmation screen by resource id and stores it in the
 * matching package-visible field of a ChargeAffirmActivity. It also wires the cb_login button to
 * the activity's onClick. The activity calls bind right after setContentView, so every id must
 * already exist in that layout. unbind clears the same ten fields, so the activity no longer holds
 * the views.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ChargeAffirmActivity$$ViewBinder<T extends ChargeAffirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source layout, and the quoted
    // description names the field in that error. Each field therefore fails loudly instead of
    // staying null.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
    target.tv_bianhao_value = finder.castView(view, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
    view = finder.findRequiredView(source, R.id.tv_status_value, "field 'tv_status_value'");
    target.tv_status_value = finder.castView(view, R.id.tv_status_value, "field 'tv_status_value'");
    view = finder.findRequiredView(source, R.id.tv_electricityFee, "field 'tv_electricityFee'");
    target.tv_electricityFee = finder.castView(view, R.id.tv_electricityFee, "field 'tv_electricityFee'");
    view = finder.findRequiredView(source, R.id.tv_serviceFee, "field 'tv_serviceFee'");
    target.tv_serviceFee = finder.castView(view, R.id.tv_serviceFee, "field 'tv_serviceFee'");
    view = finder.findRequiredView(source, R.id.tv_curFeeTimeSlot1, "field 'tv_curFeeTimeSlot1'");
    target.tv_curFeeTimeSlot1 = finder.castView(view, R.id.tv_curFeeTimeSlot1, "field 'tv_curFeeTimeSlot1'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_curFeeTimeSlot2, "field 'tv_curFeeTimeSlot2'");
    target.tv_curFeeTimeSlot2 = finder.castView(view, R.id.tv_curFeeTimeSlot2, "field 'tv_curFeeTimeSlot2'");
    // cb_login is looked up only to attach the listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cb_login, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before forwarding to onClick, which opens
    // ChargeWaitActivity once per accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listener stays on the cb_login view.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_bianhao_value = null;
    target.tv_status_value = null;
    target.tv_electricityFee = null;
    target.tv_serviceFee = null;
    target.tv_curFeeTimeSlot1 = null;
    target.tv_total = null;
    target.tv_curFeeTimeSlot2 = null;
  }
}
