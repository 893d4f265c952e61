/*
 * Wires the activity's layout into its fields. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on target. It also attaches click handlers to the
 * next button and the back area, and both forward to target.onClick. unbind later clears the same
 * fields, so the views are held only between a bind and the matching unbind.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class TaxiPerkChangeThaillActivity$$ViewBinder<T extends TaxiPerkChangeThaillActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a text naming the field or method that needs the view; ButterKnife puts
   * that text in the exception it throws when the id is missing from source or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_buttom_moeny, "field 'tv_buttom_moeny'");
    target.tv_buttom_moeny = finder.castView(view, R.id.tv_buttom_moeny, "field 'tv_buttom_moeny'");
    view = finder.findRequiredView(source, R.id.tv_buttom_sum, "field 'tv_buttom_sum'");
    target.tv_buttom_sum = finder.castView(view, R.id.tv_buttom_sum, "field 'tv_buttom_sum'");
    // One view serves both the field and the click binding, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_button_next, "field 'tv_button_next' and method 'onClick'");
    target.tv_button_next = finder.castView(view, R.id.tv_button_next, "field 'tv_button_next'");
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_thail_carno, "field 'tv_thail_carno'");
    target.tv_thail_carno = finder.castView(view, R.id.tv_thail_carno, "field 'tv_thail_carno'");
    view = finder.findRequiredView(source, R.id.tv_carno_go, "field 'tv_carno_go'");
    target.tv_carno_go = finder.castView(view, R.id.tv_carno_go, "field 'tv_carno_go'");
    view = finder.findRequiredView(source, R.id.rl_thail_vin, "field 'rl_thail_vin'");
    target.rl_thail_vin = finder.castView(view, R.id.rl_thail_vin, "field 'rl_thail_vin'");
    view = finder.findRequiredView(source, R.id.tv_thail_vin, "field 'tv_thail_vin'");
    target.tv_thail_vin = finder.castView(view, R.id.tv_thail_vin, "field 'tv_thail_vin'");
    view = finder.findRequiredView(source, R.id.tv_thail_author_ok, "field 'tv_thail_author_ok'");
    target.tv_thail_author_ok = finder.castView(view, R.id.tv_thail_author_ok, "field 'tv_thail_author_ok'");
    view = finder.findRequiredView(source, R.id.tv_thail_author_go, "field 'tv_thail_author_go'");
    target.tv_thail_author_go = finder.castView(view, R.id.tv_thail_author_go, "field 'tv_thail_author_go'");
    view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'iv_title_bg'");
    target.iv_title_bg = finder.castView(view, R.id.iv_title_bg, "field 'iv_title_bg'");
    // rl_back_left has no field, only a click binding, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set so the activity stops holding views after teardown; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ll_titile_vive = null;
    target.mRecyclerView = null;
    target.tv_buttom_moeny = null;
    target.tv_buttom_sum = null;
    target.tv_button_next = null;
    target.tv_thail_carno = null;
    target.tv_carno_go = null;
    target.rl_thail_vin = null;
    target.tv_thail_vin = null;
    target.tv_thail_author_ok = null;
    target.tv_thail_author_go = null;
    target.iv_title_bg = null;
  }
}
