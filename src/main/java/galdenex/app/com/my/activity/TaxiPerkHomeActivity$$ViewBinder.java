/*
 * Binds TaxiPerkHomeActivity's annotated view fields and its click handler to views found in
 * source, and clears those fields again. bind looks up each id, casts the view to the field's type
 * and stores it on the target. Three ids share one click path that forwards to target.onClick.
 * unbind only nulls the eight fields, so it pairs with an earlier bind.
 */
package galdenex.app.com.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class TaxiPerkHomeActivity$$ViewBinder<T extends TaxiPerkHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each id must
    // exist in the layout the activity sets before binding.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.vp_pad_rec, "field 'vp_pad_rec'");
    target.vp_pad_rec = finder.castView(view, R.id.vp_pad_rec, "field 'vp_pad_rec'");
    view = finder.findRequiredView(source, R.id.tv_part_left, "field 'tv_part_left'");
    target.tv_part_left = finder.castView(view, R.id.tv_part_left, "field 'tv_part_left'");
    view = finder.findRequiredView(source, R.id.tv_part_right, "field 'tv_part_right'");
    target.tv_part_right = finder.castView(view, R.id.tv_part_right, "field 'tv_part_right'");
    view = finder.findRequiredView(source, R.id.ll_line_4, "field 'll_line_4'");
    target.ll_line_4 = finder.castView(view, R.id.ll_line_4, "field 'll_line_4'");
    view = finder.findRequiredView(source, R.id.ll_line_5, "field 'll_line_5'");
    target.ll_line_5 = finder.castView(view, R.id.ll_line_5, "field 'll_line_5'");
    view = finder.findRequiredView(source, R.id.ll_right_text, "field 'll_right_text'");
    target.ll_right_text = finder.castView(view, R.id.ll_right_text, "field 'll_right_text'");
    view = finder.findRequiredView(source, R.id.ll_left_text, "field 'll_left_text'");
    target.ll_left_text = finder.castView(view, R.id.ll_left_text, "field 'll_left_text'");
    // The back button and both bottom tabs get debouncing listeners that all call the same
    // target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_left_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.vp_pad_rec = null;
    target.tv_part_left = null;
    target.tv_part_right = null;
    target.ll_line_4 = null;
    target.ll_line_5 = null;
    target.ll_right_text = null;
    target.ll_left_text = null;
  }
}
