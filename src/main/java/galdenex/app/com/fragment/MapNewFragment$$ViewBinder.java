/*
 * Wires the map fragment's layout into its fields. bind looks up each required view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. It also
 * attaches click forwarding to three views, and all three call the same target.onClick, which
 * tells them apart by view id. unbind clears only the stored fields; the click listeners stay on
 * the views.
 */
package galdenex.app.com.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * T is bounded by the fragment type, so the generated code can assign the fragment's
 * package-private view fields directly.
 */
public class MapNewFragment$$ViewBinder<T extends galdenex.app.com.fragment.MapNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The cast checks the found view against the field's type, so a layout that changes a
        // view's class breaks here rather than at first use.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
        target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
        view = finder.findRequiredView(source, R.id.iv_image_xing, "field 'iv_image_xing'");
        target.iv_image_xing = finder.castView(view, R.id.iv_image_xing, "field 'iv_image_xing'");
        view = finder.findRequiredView(source, R.id.iv_demonstration, "field 'iv_demonstration'");
        target.iv_demonstration = finder.castView(view, R.id.iv_demonstration, "field 'iv_demonstration'");
        view = finder.findRequiredView(source, R.id.tv_kuai_index, "field 'tv_kuai_index'");
        target.tv_kuai_index = finder.castView(view, R.id.tv_kuai_index, "field 'tv_kuai_index'");
        view = finder.findRequiredView(source, R.id.tv_kuai_sum, "field 'tv_kuai_sum'");
        target.tv_kuai_sum = finder.castView(view, R.id.tv_kuai_sum, "field 'tv_kuai_sum'");
        view = finder.findRequiredView(source, R.id.tv_man_index, "field 'tv_man_index'");
        target.tv_man_index = finder.castView(view, R.id.tv_man_index, "field 'tv_man_index'");
        view = finder.findRequiredView(source, R.id.tv_man_sum, "field 'tv_man_sum'");
        target.tv_man_sum = finder.castView(view, R.id.tv_man_sum, "field 'tv_man_sum'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
        target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
        view = finder.findRequiredView(source, R.id.frame_lay_id, "field 'frame_lay_id'");
        target.frame_lay_id = finder.castView(view, R.id.frame_lay_id, "field 'frame_lay_id'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
        target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'");
        target.tv_johnson = finder.castView(view, R.id.tv_johnson, "field 'tv_johnson'");
        view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
        target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
        view = finder.findRequiredView(source, R.id.iv_parkFee, "field 'iv_parkFee'");
        target.iv_parkFee = finder.castView(view, R.id.iv_parkFee, "field 'iv_parkFee'");
        // rl_bottom is both stored as a field and made clickable, so its description names the
        // field and the method together.
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'onClick'");
        target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
        // The debouncing listener drops rapid repeated taps, and passes the tapped view on so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
        target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
        view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
        target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
        // ll_daohang and btn_location have no field on the target; only their click listeners are
        // set, so unbind has nothing to clear for them.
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

    @Override
    public void unbind(T target) {
        target.iv_search = null;
        target.ll_titile_vive = null;
        target.tv_stationName = null;
        target.iv_image_xing = null;
        target.iv_demonstration = null;
        target.tv_kuai_index = null;
        target.tv_kuai_sum = null;
        target.tv_man_index = null;
        target.tv_man_sum = null;
        target.tv_distance = null;
        target.tv_totalPrice = null;
        target.tv_oldPrice = null;
        target.frame_lay_id = null;
        target.tv_position = null;
        target.tv_name = null;
        target.tv_johnson = null;
        target.tv_parkFee = null;
        target.iv_parkFee = null;
        target.rl_bottom = null;
        target.tv_isParkingFree = null;
        target.tv_operatorDiscount = null;
    }
}
