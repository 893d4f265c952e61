/*
 * Binds the map fragment's views and clicks. bind runs in field order: it looks up each required
 * view by id in source, casts it into the same-named field on the target, and attaches debounced
 * click listeners that all forward to target.onClick for rl_bottom, ll_daohang and btn_location.
 * unbind nulls every field that bind filled, so it pairs with a prior bind; it leaves the click
 * listeners on the views. Fields are written directly, so the target's fields must not be private.
 */
package galdenex.app.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;
import galdenex.app.com.view.StarLayout;

public class MapNewFragmentCopy$$ViewBinder<T extends galdenex.app.com.fragment.MapNewFragmentCopy>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a description naming the field or method, which ButterKnife puts in the
     * error raised when a required id is absent from source, so a layout missing any of these ids
     * fails here rather than later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view into the cast or
        // the listener setup that follows.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        view = finder.findRequiredView(source, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
        target.tv_directAvaliable_title = finder.castView(view, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
        view = finder.findRequiredView(source, R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
        target.tv_directAvaliable = finder.castView(view, R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
        view = finder.findRequiredView(source, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
        target.tv_alternatingAvaliable_title = finder.castView(view, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
        view = finder.findRequiredView(source, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
        target.tv_alternatingAvaliable = finder.castView(view, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
        view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
        target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
        view = finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
        target.tv_totalPrice_fuhao = finder.castView(view, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
        target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
        view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
        target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
        view = finder.findRequiredView(source, R.id.iv_parkFee, "field 'iv_parkFee'");
        target.iv_parkFee = finder.castView(view, R.id.iv_parkFee, "field 'iv_parkFee'");
        view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
        target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
        // rl_bottom is both a field and a click target, so its description names both and it gets
        // a field assignment and a listener.
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'onClick'");
        target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
        // The debouncing listener keeps rapid repeat taps from each reaching onClick; the
        // fragment's onClick tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
        target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
        target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
        view = finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'");
        target.tv_demonstration = finder.castView(view, R.id.tv_demonstration, "field 'tv_demonstration'");
        view = finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'");
        target.tv_vincode = finder.castView(view, R.id.tv_vincode, "field 'tv_vincode'");
        view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
        target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
        view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
        target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
        // ll_daohang and btn_location are bound only for clicks, with no field, which is why
        // unbind has nothing to null for them.
        view = finder.findRequiredView(source, R.id.ll_daohang, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_location, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the view references so the fragment does not hold the destroyed layout; the map
     * and location state in the fragment are untouched here.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.ll_titile_vive = null;
        target.tv_stationName = null;
        target.tv_distance = null;
        target.tv_directAvaliable_title = null;
        target.tv_directAvaliable = null;
        target.tv_alternatingAvaliable_title = null;
        target.tv_alternatingAvaliable = null;
        target.tv_totalPrice = null;
        target.tv_oldPrice = null;
        target.tv_totalPrice_fuhao = null;
        target.tv_position = null;
        target.tv_parkFee = null;
        target.iv_parkFee = null;
        target.iv_daohang = null;
        target.rl_bottom = null;
        target.ll_stars = null;
        target.tv_level = null;
        target.tv_demonstration = null;
        target.tv_vincode = null;
        target.tv_isParkingFree = null;
        target.tv_operatorDiscount = null;
    }
}
