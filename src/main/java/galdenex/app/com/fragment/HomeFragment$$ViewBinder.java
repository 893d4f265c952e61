/*
 * Binds five view fields of a HomeFragment to views found by resource id in a source, and clears
 * them again. bind must run before those fields are used, and unbind releases them.
 */
package galdenex.app.com.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes the finder fail with the quoted field name.
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.tv_my_sc, "field 'tv_my_sc'");
    target.tv_my_sc = finder.castView(view, R.id.tv_my_sc, "field 'tv_my_sc'");
  }

  /**
   * Nulls every field bind set, so the fragment stops holding its views. A field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ll_titile_vive = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll_search = null;
    target.tv_my_sc = null;
  }
}
