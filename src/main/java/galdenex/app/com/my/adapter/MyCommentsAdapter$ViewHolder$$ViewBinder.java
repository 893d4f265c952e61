/*
 * Looks up the views of a comment row by resource id and assigns each one to the matching field of
 * MyCommentsAdapter.ViewHolder. bind runs when ButterKnife.bind is called with the holder and the
 * row view. unbind sets the same fields back to null.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.MyRecyclerView;
import galdenex.app.com.view.StarLayout;

public class MyCommentsAdapter$ViewHolder$$ViewBinder<T extends MyCommentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the row view, and finder searches inside it for each id in turn.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the row layout has no view with this id, and the quoted field
        // name is used in that error message. castView then checks that the view can be cast to
        // the field's type before it is assigned.
        View stationNameView = (View) finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = (TextView) finder.castView(stationNameView, R.id.tv_stationName, "field 'tv_stationName'");
        View portraitView = (View) finder.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait'");
        target.iv_portrait = (ImageView) finder.castView(portraitView, R.id.iv_portrait, "field 'iv_portrait'");
        View starsView = (View) finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
        target.ll_stars = (StarLayout) finder.castView(starsView, R.id.ll_stars, "field 'll_stars'");
        View contentView = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) finder.castView(contentView, R.id.tv_content, "field 'tv_content'");
        View dateView = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) finder.castView(dateView, R.id.tv_date, "field 'tv_date'");
        View itemView = (View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.ll_item = (LinearLayout) finder.castView(itemView, R.id.ll_item, "field 'll_item'");
        View childView = (View) finder.findRequiredView(source, R.id.rv_child, "field 'rv_child'");
        // rv_child is cast to MyRecyclerView, so the view with this id in the layout must be of
        // that type.
        target.rv_child = (MyRecyclerView) finder.castView(childView, R.id.rv_child, "field 'rv_child'");
        View stationNameLayoutView = (View) finder.findRequiredView(source, R.id.ll_stationName, "field 'll_stationName'");
        target.ll_stationName = (LinearLayout) finder.castView(stationNameLayoutView, R.id.ll_stationName, "field 'll_stationName'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind set, so the holder no longer holds references to the row's
        // views.
        target.tv_stationName = null;
        target.iv_portrait = null;
        target.ll_stars = null;
        target.tv_content = null;
        target.tv_date = null;
        target.ll_item = null;
        target.rv_child = null;
        target.ll_stationName = null;
    }
}
