/*
 * Connects a ServiceInfoFragment's annotated fields to the views in its inflated layout and wires
 * the two click targets to the fragment's onClick. bind looks up each id in source through the
 * Finder, casts the view to the field's type and stores it. unbind sets the same nine fields back
 * to null so the fragment stops holding the views. bind must run after the layout exists, because
 * every lookup is required and the Finder reports the quoted field name when an id is missing.
 */
package galdenex.app.com.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ServiceInfoFragment$$ViewBinder<T extends ServiceInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // tv_tell_value is both a field and a click target, so the same found view also gets a
    // listener. DebouncingOnClickListener drops clicks that arrive in quick succession before
    // forwarding the rest to target.onClick.
    view = finder.findRequiredView(source, R.id.tv_tell_value, "field 'tv_tell_value' and method 'onClick'");
    target.tv_tell_value = finder.castView(view, R.id.tv_tell_value, "field 'tv_tell_value'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weishengjian, "field 'rl_weishengjian'");
    target.rl_weishengjian = finder.castView(view, R.id.rl_weishengjian, "field 'rl_weishengjian'");
    view = finder.findRequiredView(source, R.id.rl_cangting, "field 'rl_cangting'");
    target.rl_cangting = finder.castView(view, R.id.rl_cangting, "field 'rl_cangting'");
    view = finder.findRequiredView(source, R.id.rl_bianlidain, "field 'rl_bianlidain'");
    target.rl_bianlidain = finder.castView(view, R.id.rl_bianlidain, "field 'rl_bianlidain'");
    view = finder.findRequiredView(source, R.id.rl_xiuxishi, "field 'rl_xiuxishi'");
    target.rl_xiuxishi = finder.castView(view, R.id.rl_xiuxishi, "field 'rl_xiuxishi'");
    view = finder.findRequiredView(source, R.id.rl_yupeng, "field 'rl_yupeng'");
    target.rl_yupeng = finder.castView(view, R.id.rl_yupeng, "field 'rl_yupeng'");
    view = finder.findRequiredView(source, R.id.ll_headmemu, "field 'll_headmemu'");
    target.ll_headmemu = finder.castView(view, R.id.ll_headmemu, "field 'll_headmemu'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
    target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
    // rl_fankui has only a listener and no field, so unbind has nothing to clear for it. onClick
    // tells it apart from tv_tell_value by view id.
    view = finder.findRequiredView(source, R.id.rl_fankui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_tell_value = null;
    target.rl_weishengjian = null;
    target.rl_cangting = null;
    target.rl_bianlidain = null;
    target.rl_xiuxishi = null;
    target.rl_yupeng = null;
    target.ll_headmemu = null;
    target.tv_null = null;
  }
}
