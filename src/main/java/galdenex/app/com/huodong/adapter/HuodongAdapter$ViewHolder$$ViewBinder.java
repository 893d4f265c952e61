/*
 * Fills a HuodongAdapter.ViewHolder's five view fields from a row view and clears them again. bind
 * looks up each id in the source through the Finder and casts the view to the field's type, and
 * unbind sets the same fields back to null.
 */
package galdenex.app.com.huodong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class HuodongAdapter$ViewHolder$$ViewBinder<T extends HuodongAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes the field description so that a row layout without that id fails
        // with a message naming the field, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.ivNews, "field 'ivNews'");
        target.ivNews = finder.castView(view, R.id.ivNews, "field 'ivNews'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be released once the holder no longer uses
        // them.
        target.ivNews = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tv_date = null;
        target.ll_item = null;
    }
}
