/*
 * Binds the scan activity's views and click handlers for ButterKnife. bind looks up each required
 * view in source by id, casts it into the matching field on target, and wires four ids to the one
 * target.onClick handler. unbind clears the six view fields so the activity no longer holds the
 * views.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ChargeCardNumberScanActivity$$ViewBinder<T extends ChargeCardNumberScanActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with an error that quotes its description string if the id
     * is missing from source. The layout must therefore contain all ten ids: six fields and four
     * click targets. The single view local is reused for every lookup.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        // castView converts the found view to the declared field type, so a layout widget of a
        // different class fails here rather than later in the activity.
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.light_btn, "field 'light_btn'");
        target.light_btn = finder.castView(view, R.id.light_btn, "field 'light_btn'");
        view = finder.findRequiredView(source, R.id.light_iv, "field 'light_iv'");
        target.light_iv = finder.castView(view, R.id.light_iv, "field 'light_iv'");
        view = finder.findRequiredView(source, R.id.capture_scan_line, "field 'scanLine'");
        target.scanLine = finder.castView(view, R.id.capture_scan_line, "field 'scanLine'");
        view = finder.findRequiredView(source, R.id.capture_container, "field 'scanContainer'");
        target.scanContainer = finder.castView(view, R.id.capture_container, "field 'scanContainer'");
        view = finder.findRequiredView(source, R.id.capture_crop_view, "field 'scanCropView'");
        target.scanCropView = finder.castView(view, R.id.capture_crop_view, "field 'scanCropView'");
        view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
        // Each of the four click bindings wraps target.onClick in a debouncing listener that drops
        // rapid repeat taps. One handler receives every click and tells the sources apart by view
        // id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View __aButterKnifeView) {
                target.onClick(__aButterKnifeView);
            }
        });
        view = finder.findRequiredView(source, R.id.light_btn_container, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View __aButterKnifeView) {
                target.onClick(__aButterKnifeView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_keyboard, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View __aButterKnifeView) {
                target.onClick(__aButterKnifeView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_album, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View __aButterKnifeView) {
                target.onClick(__aButterKnifeView);
            }
        });
    }

    /**
     * Only the six view fields are cleared. The click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.ll_titile_vive = null;
        target.light_btn = null;
        target.light_iv = null;
        target.scanLine = null;
        target.scanContainer = null;
        target.scanCropView = null;
    }
}
