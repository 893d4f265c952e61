/*
 * Connects ScanActivity's layout to the activity. bind looks up each required view in the source
 * by id, casts it into the matching field of the target, and attaches click listeners that all
 * forward to the same target.onClick. unbind clears the same eight fields. bind has to run after
 * the layout is set, because every lookup is required.
 */
package galdenex.app.com.order.activity;

import android.view.View;

import galdenex.app.com.R;

public class ScanActivity$$ViewBinder<T extends galdenex.app.com.order.activity.ScanActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is both stored in a field and wired to onClick. The description string names
    // both uses, so a failed lookup reports which binding needed the view.
    view = finder.findRequiredView(source, R.id.rl_back_left, "field 'rl_back_left' and method 'onClick'");
    target.rl_back_left = finder.castView(view, R.id.rl_back_left, "field 'rl_back_left'");
    // Each click listener is the library's debouncing variant and passes the clicked view through
    // unchanged, so onClick can switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back_right, "field 'rl_back_right'");
    target.rl_back_right = finder.castView(view, R.id.rl_back_right, "field 'rl_back_right'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.light_btn, "field 'light_btn'");
    target.light_btn = finder.castView(view, R.id.light_btn, "field 'light_btn'");
    view = finder.findRequiredView(source, R.id.light_iv, "field 'light_iv'");
    target.light_iv = finder.castView(view, R.id.light_iv, "field 'light_iv'");
    view = finder.findRequiredView(source, R.id.capture_scan_line, "field 'scanLine'");
    target.scanLine = finder.castView(view, R.id.capture_scan_line, "field 'scanLine'");
    view = finder.findRequiredView(source, R.id.capture_container, "field 'scanContainer'");
    target.scanContainer = finder.castView(view, R.id.capture_container, "field 'scanContainer'");
    view = finder.findRequiredView(source, R.id.capture_crop_view, "field 'scanCropView'");
    target.scanCropView = finder.castView(view, R.id.capture_crop_view, "field 'scanCropView'");
    // The last three views are looked up only for their click listeners and get no field, which is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.light_btn_container, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_keyboard, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_album, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rl_back_left = null;
    target.rl_back_right = null;
    target.ll_titile_vive = null;
    target.light_btn = null;
    target.light_iv = null;
    target.scanLine = null;
    target.scanContainer = null;
    target.scanCropView = null;
  }
}
