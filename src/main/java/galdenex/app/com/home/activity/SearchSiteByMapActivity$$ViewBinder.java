package galdenex.app.com.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Binds SearchSiteByMapActivity's views and routes both header clicks to onClick.
 */
public class SearchSiteByMapActivity$$ViewBinder<T extends SearchSiteByMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from activity_search_site_by_map.
        view = finder.findRequiredView(source, R.id.rl_back_left, "field 'rl_back_left' and method 'onClick'");
        target.rl_back_left = finder.castView(view, R.id.rl_back_left, "field 'rl_back_left'");
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so finish or clear runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edt_keyword'");
        target.edt_keyword = finder.castView(view, R.id.edt_keyword, "field 'edt_keyword'");
        view = finder.findRequiredView(source, R.id.rl_clear_right, "field 'rl_clear_right' and method 'onClick'");
        target.rl_clear_right = finder.castView(view, R.id.rl_clear_right, "field 'rl_clear_right'");
        // The clear button shares onClick with the back button. The view id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
        target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    }

    /**
     * Clears every bound view reference when unbinding.
     */
    @Override public void unbind(T target) {
        target.rl_back_left = null;
        target.ll_titile_vive = null;
        target.mRecyclerView = null;
        target.edt_keyword = null;
        target.rl_clear_right = null;
        target.ll_empty = null;
    }
}
