/*
 * Connects the views of a TaxiPerkMyThailTabActivity to its fields and sends four click targets to
 * its onClick. bind looks each id up in the given source, casts it to the field's type, stores it
 * on the target, and then attaches debouncing listeners. unbind clears the same twelve fields.
 * bind must run before the activity touches those fields, and after unbind they are null again.
 */
package galdenex.app.com.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Generic over T, so one binder serves the activity and any subclass. It keeps no state of its
 * own; everything it touches lives on the target passed in.
 */
public class TaxiPerkMyThailTabActivity$$ViewBinder<T extends TaxiPerkMyThailTabActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {


        // One local is reused for every lookup. findRequiredView throws when the id is absent from
        // source, and the quoted text names the field or method in that error. castView fails the
        // same way when the view is not of the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");

        view = finder.findRequiredView(source, R.id.vp_pad_rec, "field 'vp_pad_rec'");
        target.vp_pad_rec = finder.castView(view, R.id.vp_pad_rec, "field 'vp_pad_rec'");

        view = finder.findRequiredView(source, R.id.tv_part_left, "field 'tv_part_left'");
        target.tv_part_left = finder.castView(view, R.id.tv_part_left, "field 'tv_part_left'");

        view = finder.findRequiredView(source, R.id.tv_part_right, "field 'tv_part_right'");
        target.tv_part_right = finder.castView(view, R.id.tv_part_right, "field 'tv_part_right'");

        view = finder.findRequiredView(source, R.id.ll_line_4, "field 'll_line_4'");
        target.ll_line_4 = finder.castView(view, R.id.ll_line_4, "field 'll_line_4'");

        view = finder.findRequiredView(source, R.id.ll_line_5, "field 'll_line_5'");
        target.ll_line_5 = finder.castView(view, R.id.ll_line_5, "field 'll_line_5'");

        // rl_exit_right is the only view here that is both stored in a field and wired to onClick,
        // which is why its description names both.
        view = finder.findRequiredView(source, R.id.rl_exit_right, "field 'rl_exit_right' and method 'onClick'");
        target.rl_exit_right = finder.castView(view, R.id.rl_exit_right, "field 'rl_exit_right'");
        // The debouncing listener drops a click while an earlier one is still waiting to be
        // re-enabled on the main thread. That flag is shared by all such listeners, so taps on two
        // bound views in the same frame fire only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
        target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");

        view = finder.findRequiredView(source, R.id.tv_title_buytime, "field 'tv_title_buytime'");
        target.tv_title_buytime = finder.castView(view, R.id.tv_title_buytime, "field 'tv_title_buytime'");

        view = finder.findRequiredView(source, R.id.tv_title_sxtime, "field 'tv_title_sxtime'");
        target.tv_title_sxtime = finder.castView(view, R.id.tv_title_sxtime, "field 'tv_title_sxtime'");

        view = finder.findRequiredView(source, R.id.tv_title_sum, "field 'tv_title_sum'");
        target.tv_title_sum = finder.castView(view, R.id.tv_title_sum, "field 'tv_title_sum'");

        view = finder.findRequiredView(source, R.id.tv_title_sy, "field 'tv_title_sy'");
        target.tv_title_sy = finder.castView(view, R.id.tv_title_sy, "field 'tv_title_sy'");

        // The back button and both bottom tab areas are looked up only to attach listeners. No
        // field keeps them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_left_bottom, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_right_bottom, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the twelve bound fields. The click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.ll_titile_vive = null;
        target.vp_pad_rec = null;
        target.tv_part_left = null;
        target.tv_part_right = null;
        target.ll_line_4 = null;
        target.ll_line_5 = null;
        target.rl_exit_right = null;
        target.tv_title_name = null;
        target.tv_title_buytime = null;
        target.tv_title_sxtime = null;
        target.tv_title_sum = null;
        target.tv_title_sy = null;
    }
}
