/*
 * Connects an activity to the views of its inflated layout: bind looks up each required view id,
 * casts it into a field of the target, and routes clicks on four views to the target's single
 * onClick(View) method, and unbind clears those fields again. Fields read before bind runs are
 * still null. The activity's onClick must tell the four clicked views apart by their ids or view
 * objects, since all share one handler.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T>  {



    /**
     * Runs the same two steps for each id: findRequiredView, then castView into the field, reusing
     * the one local variable throughout. Any missing id stops binding part-way, leaving earlier
     * fields set and later ones null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent from source, and
        // the quoted text names the field in that error message.
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        // castView converts the found view to the declared type of ll_titile_vive, so a layout
        // element of a different type fails here instead of at first use.
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
        view = finder.findRequiredView(source, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
        target.tv_bianhao_value = finder.castView(view, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
        target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
        view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
        target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
        view = finder.findRequiredView(source, R.id.tv_fuwufei, "field 'tv_fuwufei'");
        target.tv_fuwufei = finder.castView(view, R.id.tv_fuwufei, "field 'tv_fuwufei'");
        view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        view = finder.findRequiredView(source, R.id.tv_dianliang, "field 'tv_dianliang'");
        target.tv_dianliang = finder.castView(view, R.id.tv_dianliang, "field 'tv_dianliang'");
        view = finder.findRequiredView(source, R.id.tv_coupons, "field 'tv_coupons'");
        target.tv_coupons = finder.castView(view, R.id.tv_coupons, "field 'tv_coupons'");
        view = finder.findRequiredView(source, R.id.rl_butie, "field 'rl_butie'");
        target.rl_butie = finder.castView(view, R.id.rl_butie, "field 'rl_butie'");
        view = finder.findRequiredView(source, R.id.tv_butie, "field 'tv_butie'");
        target.tv_butie = finder.castView(view, R.id.tv_butie, "field 'tv_butie'");
        view = finder.findRequiredView(source, R.id.tv_butie_text, "field 'tv_butie_text'");
        target.tv_butie_text = finder.castView(view, R.id.tv_butie_text, "field 'tv_butie_text'");
        // The message names both the field and the method because this one view is stored in
        // cb_btn and also receives the click listener below.
        view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
        target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
        // DebouncingOnClickListener lets one click through and drops further clicks, on this or
        // any other debounced view, until it re-enables itself on the next main-thread message.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_charge_yu, "field 'tv_charge_yu'");
        target.tv_charge_yu = finder.castView(view, R.id.tv_charge_yu, "field 'tv_charge_yu'");
        view = finder.findRequiredView(source, R.id.iv_charge_card, "field 'iv_charge_card'");
        target.iv_charge_card = finder.castView(view, R.id.iv_charge_card, "field 'iv_charge_card'");
        view = finder.findRequiredView(source, R.id.tv_jian_yu, "field 'tv_jian_yu'");
        target.tv_jian_yu = finder.castView(view, R.id.tv_jian_yu, "field 'tv_jian_yu'");
        view = finder.findRequiredView(source, R.id.tv_taxi_money, "field 'tv_taxi_money'");
        target.tv_taxi_money = finder.castView(view, R.id.tv_taxi_money, "field 'tv_taxi_money'");
        view = finder.findRequiredView(source, R.id.rl_taxi_layout, "field 'rl_taxi_layout'");
        target.rl_taxi_layout = finder.castView(view, R.id.rl_taxi_layout, "field 'rl_taxi_layout'");
        // rl_back_left, rl_coupons and ll_charge_card are looked up only to attach listeners, so
        // no field holds them and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_coupons, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_charge_card, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the eighteen fields assigned in bind. The click listeners stay attached to
     * their views, so clicks can still reach the target until those views go away.
     */
    @Override
    public void unbind(T target) {
        target.ll_titile_vive = null;
        target.tv_stationName = null;
        target.tv_bianhao_value = null;
        target.tv_order_no = null;
        target.tv_dianfei = null;
        target.tv_fuwufei = null;
        target.tv_totalPrice = null;
        target.tv_dianliang = null;
        target.tv_coupons = null;
        target.rl_butie = null;
        target.tv_butie = null;
        target.tv_butie_text = null;
        target.cb_btn = null;
        target.tv_charge_yu = null;
        target.iv_charge_card = null;
        target.tv_jian_yu = null;
        target.tv_taxi_money = null;
        target.rl_taxi_layout = null;
    }
}
