/*
 * Connects the views of CouponsActivity's layout to its fields: bind finds each required view by
 * id in source, casts it to the field's type and stores it in target, and unbind sets the four
 * fields back to null.
 */
package galdenex.app.com.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

import com.flyco.tablayout.SlidingTabLayout;

public class CouponsActivity$$ViewBinder<T extends galdenex.app.com.order.activity.CouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = (View) finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (ViewPager) finder.castView(view, R.id.vp, "field 'vp'");
    // The tab strip's id tl_2 fills the field tabLayout_2; the text is the field name used in the
    // error for a missing or mistyped view.
    view = (View) finder.findRequiredView(source, R.id.tl_2, "field 'tabLayout_2'");
    target.tabLayout_2 = (SlidingTabLayout) finder.castView(view, R.id.tl_2, "field 'tabLayout_2'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.vp = null;
    target.tabLayout_2 = null;
  }
}
