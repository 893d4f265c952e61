/*
 * Connects the fee fragment's twelve view fields to the matching views in the given source and
 * later clears them. bind finds each required view by id, casts it to the field's type and stores
 * it on the target. Only the current-billing label also gets a click listener, which forwards to
 * target.onClick. unbind sets every field back to null.
 */
package galdenex.app.com.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class FeiyongInfoFragment$$ViewBinder<T extends FeiyongInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from source, findRequiredView fails with an error that quotes this
    // description, so bind stops before any later field is set.
    view = finder.findRequiredView(source, R.id.tv_current_jifei, "field 'tv_current_jifei' and method 'onClick'");
    target.tv_current_jifei = finder.castView(view, R.id.tv_current_jifei, "field 'tv_current_jifei'");
    // The debouncing listener drops repeated taps that arrive before the first one is handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_service_value, "field 'tv_service_value'");
    target.tv_service_value = finder.castView(view, R.id.tv_service_value, "field 'tv_service_value'");
    view = finder.findRequiredView(source, R.id.tv_total_value, "field 'tv_total_value'");
    target.tv_total_value = finder.castView(view, R.id.tv_total_value, "field 'tv_total_value'");
    view = finder.findRequiredView(source, R.id.tv_oldDianfei, "field 'tv_oldDianfei'");
    target.tv_oldDianfei = finder.castView(view, R.id.tv_oldDianfei, "field 'tv_oldDianfei'");
    view = finder.findRequiredView(source, R.id.tv_service_oldValue, "field 'tv_service_oldValue'");
    target.tv_service_oldValue = finder.castView(view, R.id.tv_service_oldValue, "field 'tv_service_oldValue'");
    view = finder.findRequiredView(source, R.id.tv_oldTotal_value, "field 'tv_oldTotal_value'");
    target.tv_oldTotal_value = finder.castView(view, R.id.tv_oldTotal_value, "field 'tv_oldTotal_value'");
    view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
    target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
    view = finder.findRequiredView(source, R.id.tv_parkFee_content, "field 'tv_parkFee_content'");
    target.tv_parkFee_content = finder.castView(view, R.id.tv_parkFee_content, "field 'tv_parkFee_content'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tv_min'");
    target.tv_min = finder.castView(view, R.id.tv_min, "field 'tv_min'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tv_max'");
    target.tv_max = finder.castView(view, R.id.tv_max, "field 'tv_max'");
    view = finder.findRequiredView(source, R.id.rl_parkFee, "field 'rl_parkFee'");
    target.rl_parkFee = finder.castView(view, R.id.rl_parkFee, "field 'rl_parkFee'");
  }

  /**
   * After this runs, fragment code that touches these fields must not run until bind is called
   * again.
   */
  @Override public void unbind(T target) {
    target.tv_current_jifei = null;
    target.tv_dianfei = null;
    target.tv_service_value = null;
    target.tv_total_value = null;
    target.tv_oldDianfei = null;
    target.tv_service_oldValue = null;
    target.tv_oldTotal_value = null;
    target.tv_parkFee = null;
    target.tv_parkFee_content = null;
    target.tv_min = null;
    target.tv_max = null;
    target.rl_parkFee = null;
  }
}
