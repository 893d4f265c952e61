/*
 * Looks up the ten views of a feedback row by resource id and assigns each one to the matching
 * field of MyFeedbackAdapter.ViewHolder. bind runs when ButterKnife.bind is called with the holder
 * and the row view. unbind sets the same fields back to null.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.MyRecyclerView;

import com.cy.cyflowlayoutlibrary.FlowLayout;

public class MyFeedbackAdapter$ViewHolder$$ViewBinder<T extends MyFeedbackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the row view, and finder searches inside it for each id in turn.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the row layout has no view with this id, and the quoted field
        // name is used in that error message. castView then checks that the view can be cast to
        // the field's type.
        View stationNameView = (View) finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = (TextView) finder.castView(stationNameView, R.id.tv_stationName, "field 'tv_stationName'");
        View contentView = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) finder.castView(contentView, R.id.tv_content, "field 'tv_content'");
        View dateView = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) finder.castView(dateView, R.id.tv_date, "field 'tv_date'");
        View itemView = (View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.ll_item = (LinearLayout) finder.castView(itemView, R.id.ll_item, "field 'll_item'");
        // ll_feedback is the block that holds tv_feedback, and the adapter hides this block when
        // there is no response.
        View feedbackLayoutView = (View) finder.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback'");
        target.ll_feedback = (LinearLayout) finder.castView(feedbackLayoutView, R.id.ll_feedback, "field 'll_feedback'");
        View feedbackView = (View) finder.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback'");
        target.tv_feedback = (TextView) finder.castView(feedbackView, R.id.tv_feedback, "field 'tv_feedback'");
        View childView = (View) finder.findRequiredView(source, R.id.rv_child, "field 'rv_child'");
        target.rv_child = (MyRecyclerView) finder.castView(childView, R.id.rv_child, "field 'rv_child'");
        View tagView = (View) finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
        target.ll_tag = (LinearLayout) finder.castView(tagView, R.id.ll_tag, "field 'll_tag'");
        // The id fl_service is bound to the field named flowLayout, so the error message names
        // flowLayout rather than the id.
        View serviceView = (View) finder.findRequiredView(source, R.id.fl_service, "field 'flowLayout'");
        target.flowLayout = (FlowLayout) finder.castView(serviceView, R.id.fl_service, "field 'flowLayout'");
        View stationNameLayoutView = (View) finder.findRequiredView(source, R.id.ll_stationName, "field 'll_stationName'");
        target.ll_stationName = (LinearLayout) finder.castView(stationNameLayoutView, R.id.ll_stationName, "field 'll_stationName'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind set, so the holder no longer holds references to the row's
        // views.
        target.tv_stationName = null;
        target.tv_content = null;
        target.tv_date = null;
        target.ll_item = null;
        target.ll_feedback = null;
        target.tv_feedback = null;
        target.rv_child = null;
        target.ll_tag = null;
        target.flowLayout = null;
        target.ll_stationName = null;
    }
}
