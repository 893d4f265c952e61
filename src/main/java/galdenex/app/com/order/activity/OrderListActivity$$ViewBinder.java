/*
 * Looks up each view the order list screen needs by its resource id, casts it to the field's type
 * and stores it on the activity, then clears the same six fields on unbind. bind must run before
 * any of these fields are read, and unbind drops the references so the activity no longer holds
 * its old views.
 */
package galdenex.app.com.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from source, and
        // the quoted description names the field in that failure; castView reuses it if the view
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
        target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
        view = finder.findRequiredView(source, R.id.tv_guowang, "field 'tv_guowang'");
        target.tv_guowang = finder.castView(view, R.id.tv_guowang, "field 'tv_guowang'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
        target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
        view = finder.findRequiredView(source, R.id.rl_back_left, "field 'rl_back_left'");
        target.rl_back_left = finder.castView(view, R.id.rl_back_left, "field 'rl_back_left'");
    }
    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so after unbind the activity keeps no reference
        // to the old view hierarchy.
        target.ll_titile_vive = null;
        target.mLoadLayout = null;
        target.tv_guowang = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.rl_back_left = null;
    }
}
