/*
 * Attaches the charge-card refund screen's views and click handlers to its activity through
 * ButterKnife. bind looks up five required views by id, casts them and stores them in the target's
 * fields, then gives three more ids debounced click listeners that all forward to the target's
 * single onClick dispatcher. unbind only nulls those five fields; the click listeners stay on
 * their views.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ChargeCardPayBackActivity$$ViewBinder<T extends ChargeCardPayBackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error ButterKnife raises when the id is
        // missing from the inflated layout or the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
        target.mLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
        target.ll_empty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'll_empty'");
        view = (View) finder.findRequiredView(source, R.id.tv_backmeony, "field 'tv_backmeony'");
        target.tv_backmeony = (TextView) finder.castView(view, R.id.tv_backmeony, "field 'tv_backmeony'");
        // The local view is reused for each click target; all three ids route to the same
        // target.onClick, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap cannot trigger
        // the handler twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.rl_gz_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.tv_commit_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    /**
     * Only the bound fields are cleared, so the activity drops its references to these views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ll_titile_vive = null;
        target.mLoadLayout = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.tv_backmeony = null;
    }

}
