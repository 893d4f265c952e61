/*
 * Connects the pager and circle indicator fields of a UseInfoFragment to views in its inflated
 * layout, and releases them again. bind finds each id as a required view and casts it; unbind
 * nulls both fields so the fragment drops its view references.
 */
package galdenex.app.com.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

import me.relex.circleindicator.CircleIndicator;

public class UseInfoFragment$$ViewBinder<T extends UseInfoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name goes into the error ButterKnife raises when the id is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");

    }

    @Override
    public void unbind(final T target) {

        target.viewPager = null;
        target.indicator = null;
    }
}
