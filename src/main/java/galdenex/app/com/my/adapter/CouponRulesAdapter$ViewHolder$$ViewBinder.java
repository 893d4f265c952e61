/*
 * Wires a CouponRulesAdapter row holder to its two text views: ButterKnife.bind finds this class
 * by the holder's name, bind looks each view up by id and casts it into its field, and unbind sets
 * both fields back to null.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class CouponRulesAdapter$ViewHolder$$ViewBinder<T extends CouponRulesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is missing from the row and names the quoted field in
     * its message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
        target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
        view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
        target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    }

    @Override
    public void unbind(T target) {
        target.tv_question = null;
        target.tv_answer = null;
    }
}
