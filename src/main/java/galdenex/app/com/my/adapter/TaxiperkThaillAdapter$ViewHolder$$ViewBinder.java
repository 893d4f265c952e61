/*
 * Binds and releases the seven views of a subsidy package row for
 * TaxiperkThaillAdapter.ViewHolder. ButterKnife.bind on a holder finds this class by its name and
 * calls bind. bind looks up each view by resource id in the row and stores it in the holder field
 * of the same name, and unbind later sets those fields back to null. Every binding takes the same
 * two steps in the same order: find the view, then cast it to the field's type.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class TaxiperkThaillAdapter$ViewHolder$$ViewBinder<T extends TaxiperkThaillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the row layout lacks
        // the id, so a layout missing any of these ids cannot be bound.
        view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        // castView checks the found view against the field's type; the description string only
        // feeds the error message.
        target.ll_item = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'll_item'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left'");
        target.tv_title_left = (TextView) finder.castView(view, R.id.tv_title_left, "field 'tv_title_left'");
        view = (View) finder.findRequiredView(source, R.id.tv_butie_right, "field 'tv_butie_right'");
        target.tv_butie_right = (TextView) finder.castView(view, R.id.tv_butie_right, "field 'tv_butie_right'");
        view = (View) finder.findRequiredView(source, R.id.tv_packge_moeny, "field 'tv_packge_moeny'");
        target.tv_packge_moeny = (TextView) finder.castView(view, R.id.tv_packge_moeny, "field 'tv_packge_moeny'");
        view = (View) finder.findRequiredView(source, R.id.tv_zbq_item, "field 'tv_zbq_item'");
        target.tv_zbq_item = (TextView) finder.castView(view, R.id.tv_zbq_item, "field 'tv_zbq_item'");
        view = (View) finder.findRequiredView(source, R.id.tv_discount_money, "field 'tv_discount_money'");
        target.tv_discount_money = (TextView) finder.castView(view, R.id.tv_discount_money, "field 'tv_discount_money'");
        view = (View) finder.findRequiredView(source, R.id.tv_discount_line, "field 'tv_discount_line'");
        target.tv_discount_line = (TextView) finder.castView(view, R.id.tv_discount_line, "field 'tv_discount_line'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the row views be released while the holder object stays
        // alive; the fields stay null until bind runs again.
        target.ll_item = null;
        target.tv_title_left = null;
        target.tv_butie_right = null;
        target.tv_packge_moeny = null;
        target.tv_zbq_item = null;
        target.tv_discount_money = null;
        target.tv_discount_line = null;
    }
}
