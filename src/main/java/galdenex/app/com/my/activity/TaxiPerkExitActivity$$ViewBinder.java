/*
 * Binds a TaxiPerkExitActivity to its inflated layout. bind looks up each view by resource ID in
 * source, casts it to the field's type and stores it on the target. It then gives three views
 * debounced click listeners that all forward to target.onClick. unbind clears the view fields
 * again, but the click listeners set in bind stay on their views. Any code that reads these fields
 * must run after bind.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * <p>
 * 退款
 **/

public class TaxiPerkExitActivity$$ViewBinder<T extends TaxiPerkExitActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a layout that lacks one of these IDs makes bind fail
     * rather than leave a field null. The quoted text names the field or method in that failure
     * message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");

        // The ten TextViews below are independent lookups, so their order here does not matter;
        // the activity fills them later with package figures.
        view = finder.findRequiredView(source, R.id.tv_exit_sumdu, "field 'tv_exit_sumdu'");
        target.tv_exit_sumdu = (TextView) finder.castView(view, R.id.tv_exit_sumdu, "field 'tv_exit_sumdu'");
        view = finder.findRequiredView(source, R.id.tv_exit_sydu, "field 'tv_exit_sydu'");
        target.tv_exit_sydu = (TextView) finder.castView(view, R.id.tv_exit_sydu, "field 'tv_exit_sydu'");
        view = finder.findRequiredView(source, R.id.tv_exit_sxtime, "field 'tv_exit_sxtime'");
        target.tv_exit_sxtime = (TextView) finder.castView(view, R.id.tv_exit_sxtime, "field 'tv_exit_sxtime'");
        view = finder.findRequiredView(source, R.id.tv_exit_qxtime, "field 'tv_exit_qxtime'");
        target.tv_exit_qxtime = (TextView) finder.castView(view, R.id.tv_exit_qxtime, "field 'tv_exit_qxtime'");

        view = finder.findRequiredView(source, R.id.tv_exit_summoney, "field 'tv_exit_summoney'");
        target.tv_exit_summoney = (TextView) finder.castView(view, R.id.tv_exit_summoney, "field 'tv_exit_summoney'");
        view = finder.findRequiredView(source, R.id.tv_exit_bumoney, "field 'tv_exit_bumoney'");
        target.tv_exit_bumoney = (TextView) finder.castView(view, R.id.tv_exit_bumoney, "field 'tv_exit_bumoney'");
        view = finder.findRequiredView(source, R.id.tv_exit_sfmoney, "field 'tv_exit_sfmoney'");
        target.tv_exit_sfmoney = (TextView) finder.castView(view, R.id.tv_exit_sfmoney, "field 'tv_exit_sfmoney'");
        view = finder.findRequiredView(source, R.id.tv_exit_yhdian, "field 'tv_exit_yhdian'");
        target.tv_exit_yhdian = (TextView) finder.castView(view, R.id.tv_exit_yhdian, "field 'tv_exit_yhdian'");
        view = finder.findRequiredView(source, R.id.tv_exit_symoney, "field 'tv_exit_symoney'");
        target.tv_exit_symoney = (TextView) finder.castView(view, R.id.tv_exit_symoney, "field 'tv_exit_symoney'");
        view = finder.findRequiredView(source, R.id.tv_exit_tkmoney, "field 'tv_exit_tkmoney'");
        target.tv_exit_tkmoney = (TextView) finder.castView(view, R.id.tv_exit_tkmoney, "field 'tv_exit_tkmoney'");

        // These three views are not stored as fields; only their listeners hold the target. Each
        // listener wraps onClick in DebouncingOnClickListener, so a second tap that arrives before
        // the first has been handled is dropped.
        view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_tk_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commit_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls exactly the eleven fields assigned in bind, so each new field binding added to bind
     * needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.ll_titile_vive = null;

        target.tv_exit_sumdu = null;
        target.tv_exit_sydu = null;
        target.tv_exit_sxtime = null;
        target.tv_exit_qxtime = null;
        target.tv_exit_summoney = null;
        target.tv_exit_bumoney = null;
        target.tv_exit_sfmoney = null;
        target.tv_exit_yhdian = null;
        target.tv_exit_symoney = null;
        target.tv_exit_tkmoney = null;
    }

}
