/*
 * Fills the three text fields of an IntegralAdapter row holder: ButterKnife.bind finds this class
 * by the holder's name, bind looks each view up by id with findRequiredView, which throws on a
 * missing id, and casts it into its field, and unbind clears all three.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class IntegralAdapter$ViewHolder$$ViewBinder<T extends IntegralAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
        target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    }

    /**
     * Clears the same three fields that bind assigns.
     */
    @Override
    public void unbind(T target) {
        target.tv_type = null;
        target.tv_date = null;
        target.tv_money = null;
    }
}
