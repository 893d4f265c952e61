/*
 * Copies views out of the inflated layout into the fields of a SiteDetailActivity and routes
 * clicks on a fixed set of views to its single onClick method. bind looks each id up in the
 * source, checks it and casts it to the field's type, then stores it on the target; views that
 * only need a click handler are looked up but not stored. unbind later drops the stored
 * references. bind needs the layout to be in place, and SiteDetailActivity calls setContentView
 * before ButterKnife.bind.
 */
package galdenex.app.com.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Typed on T so the same binder serves SiteDetailActivity or any subclass of it. It assigns the
 * fields directly, so every field it writes must be non-private on that class.
 */
public class SiteDetailActivity$$ViewBinder<T extends galdenex.app.com.home.activity.SiteDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in order and stops at the first failure. findRequiredView throws an
     * IllegalStateException when an id is missing from the source, and castView throws when the
     * found view is not of the field's type. So a layout change that drops or retypes any of these
     * ids fails the whole bind at startup. The quoted text passed with each call only names the
     * field or method in that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the next statement
        // before it is overwritten.
        View view;
        // Source is the object searched for each id; when the activity binds itself, the views are
        // found in its content view.
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
        target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
        view = finder.findRequiredView(source, R.id.tv_zhiliu_count, "field 'tv_zhiliu_count'");
        target.tv_zhiliu_count = finder.castView(view, R.id.tv_zhiliu_count, "field 'tv_zhiliu_count'");
        view = finder.findRequiredView(source, R.id.tv_jiaoliu_count, "field 'tv_jiaoliu_count'");
        target.tv_jiaoliu_count = finder.castView(view, R.id.tv_jiaoliu_count, "field 'tv_jiaoliu_count'");
        // castView here must yield the custom StarLayout, so the layout entry for ll_stars must be
        // that class or a subclass of it.
        view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
        target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.ll_busineHour, "field 'll_busineHour'");
        target.ll_busineHour = finder.castView(view, R.id.ll_busineHour, "field 'll_busineHour'");
        view = finder.findRequiredView(source, R.id.tv_busineHour, "field 'tv_busineHour'");
        target.tv_busineHour = finder.castView(view, R.id.tv_busineHour, "field 'tv_busineHour'");
        view = finder.findRequiredView(source, R.id.tv_zhiliu_value, "field 'tv_zhiliu_value'");
        target.tv_zhiliu_value = finder.castView(view, R.id.tv_zhiliu_value, "field 'tv_zhiliu_value'");
        view = finder.findRequiredView(source, R.id.tv_jiaoliu_value, "field 'tv_jiaoliu_value'");
        target.tv_jiaoliu_value = finder.castView(view, R.id.tv_jiaoliu_value, "field 'tv_jiaoliu_value'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
        target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
        view = finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'");
        target.tv_demonstration = finder.castView(view, R.id.tv_demonstration, "field 'tv_demonstration'");
        view = finder.findRequiredView(source, R.id.tv_level3, "field 'tv_level3'");
        target.tv_level3 = finder.castView(view, R.id.tv_level3, "field 'tv_level3'");
        view = finder.findRequiredView(source, R.id.tv_level2, "field 'tv_level2'");
        target.tv_level2 = finder.castView(view, R.id.tv_level2, "field 'tv_level2'");
        view = finder.findRequiredView(source, R.id.tv_level1, "field 'tv_level1'");
        target.tv_level1 = finder.castView(view, R.id.tv_level1, "field 'tv_level1'");
        view = finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'");
        target.tv_johnson = finder.castView(view, R.id.tv_johnson, "field 'tv_johnson'");
        view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
        target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
        view = finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'");
        target.tv_vincode = finder.castView(view, R.id.tv_vincode, "field 'tv_vincode'");
        view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
        target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
        view = finder.findRequiredView(source, R.id.tv_feiyong, "field 'tv_feiyong'");
        target.tv_feiyong = finder.castView(view, R.id.tv_feiyong, "field 'tv_feiyong'");
        // line_feiyong, line_useinfo and line_serviceinfo are declared as plain View, so no cast
        // is needed and the found view is assigned as it is.
        view = finder.findRequiredView(source, R.id.line_feiyong, "field 'line_feiyong'");
        target.line_feiyong = view;
        view = finder.findRequiredView(source, R.id.tv_useinfo, "field 'tv_useinfo'");
        target.tv_useinfo = finder.castView(view, R.id.tv_useinfo, "field 'tv_useinfo'");
        view = finder.findRequiredView(source, R.id.line_useinfo, "field 'line_useinfo'");
        target.line_useinfo = view;
        view = finder.findRequiredView(source, R.id.tv_serviceinfo, "field 'tv_serviceinfo'");
        target.tv_serviceinfo = finder.castView(view, R.id.tv_serviceinfo, "field 'tv_serviceinfo'");
        view = finder.findRequiredView(source, R.id.line_serviceinfo, "field 'line_serviceinfo'");
        target.line_serviceinfo = view;
        // The cast checks against the support-library RecyclerView that the activity field is
        // declared with, so the layout must use that class for both lists.
        view = finder.findRequiredView(source, R.id.recommendsite_recyclerview, "field 'recommendsite_recyclerview'");
        target.recommendsite_recyclerview = finder.castView(view, R.id.recommendsite_recyclerview, "field 'recommendsite_recyclerview'");
        view = finder.findRequiredView(source, R.id.ll_comments, "field 'll_comments'");
        target.ll_comments = finder.castView(view, R.id.ll_comments, "field 'll_comments'");
        view = finder.findRequiredView(source, R.id.tv_comments_title, "field 'tv_comments_title'");
        target.tv_comments_title = finder.castView(view, R.id.tv_comments_title, "field 'tv_comments_title'");
        // tv_publishComment is both stored and given a click handler, so its description names the
        // field and the onClick method; the same holds for rl_comments_more and
        // right_image_collect.
        view = finder.findRequiredView(source, R.id.tv_publishComment, "field 'tv_publishComment' and method 'onClick'");
        target.tv_publishComment = finder.castView(view, R.id.tv_publishComment, "field 'tv_publishComment'");
        // DebouncingOnClickListener lets one click through and then ignores further clicks on any
        // of these views until the main thread has run the pending re-enable. This keeps a fast
        // double tap from starting two screens or sending two favorite requests.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Every handler forwards the clicked view to the same target.onClick,
                        // which tells the sources apart by view id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_comments_more, "field 'rl_comments_more' and method 'onClick'");
        target.rl_comments_more = finder.castView(view, R.id.rl_comments_more, "field 'rl_comments_more'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // comments_recyclerview and recommendsite_recyclerview get their layout managers and
        // adapters in the activity's initView; here they are only stored.
        view = finder.findRequiredView(source, R.id.comments_recyclerview, "field 'comments_recyclerview'");
        target.comments_recyclerview = finder.castView(view, R.id.comments_recyclerview, "field 'comments_recyclerview'");
        view = finder.findRequiredView(source, R.id.ll_recommendsite, "field 'll_recommendsite'");
        target.ll_recommendsite = finder.castView(view, R.id.ll_recommendsite, "field 'll_recommendsite'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
        target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
        // right_image_collect gets both a field, which the activity uses to swap the favorite
        // icon, and a handler that sends the favorite request.
        view = finder.findRequiredView(source, R.id.right_image_collect, "field 'right_image_collect' and method 'onClick'");
        target.right_image_collect = finder.castView(view, R.id.right_image_collect, "field 'right_image_collect'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
        target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
        // right_image_share and the views below have no field on the activity. They are looked up
        // only to attach the click handler, so their description mentions just the method. A
        // missing id still fails the bind.
        view = finder.findRequiredView(source, R.id.right_image_share, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_img, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_daohang, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // cb_btn leads to the login check or the camera permission request in the activity's
        // onClick.
        view = finder.findRequiredView(source, R.id.cb_btn, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_feiyong, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_useinfo, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_serviceinfo, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // rl_zhiliu and rl_jiuliu both trigger an equipment list request; the two differ only in
        // the type code the activity sends.
        view = finder.findRequiredView(source, R.id.rl_zhiliu, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_jiuliu, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears every field that bind stored, in the same order, so the activity no longer holds the
     * views after unbinding. The click listeners set in bind stay on the views and still reference
     * the target.
     */
    @Override
    public void unbind(T target) {
        target.ll_titile_vive = null;
        target.tv_stationName = null;
        target.tv_name = null;
        target.tv_position = null;
        target.tv_zhiliu_count = null;
        target.tv_jiaoliu_count = null;
        target.ll_stars = null;
        target.tv_distance = null;
        target.tv_address = null;
        target.ll_busineHour = null;
        target.tv_busineHour = null;
        target.tv_zhiliu_value = null;
        target.tv_jiaoliu_value = null;
        target.tv_level = null;
        target.tv_demonstration = null;
        target.tv_level3 = null;
        target.tv_level2 = null;
        target.tv_level1 = null;
        target.tv_johnson = null;
        target.tv_operatorDiscount = null;
        target.tv_vincode = null;
        target.tv_isParkingFree = null;
        target.tv_feiyong = null;
        target.line_feiyong = null;
        target.tv_useinfo = null;
        target.line_useinfo = null;
        target.tv_serviceinfo = null;
        target.line_serviceinfo = null;
        target.recommendsite_recyclerview = null;
        target.ll_comments = null;
        target.tv_comments_title = null;
        target.tv_publishComment = null;
        target.rl_comments_more = null;
        target.comments_recyclerview = null;
        target.ll_recommendsite = null;
        target.iv_img = null;
        target.right_image_collect = null;
        target.scroll_view = null;
    }
}
