/*
 * Fills the eight view fields of a TaxiperkMyThaillTabLeftAdapter.ViewHolder from a package-list
 * row and clears them again. bind looks up each id in source through the Finder, which names the
 * quoted field when a required view is absent. It casts each view to that field's declared type:
 * ll_item becomes a LinearLayout, rl_item_answer a RelativeLayout and the rest TextViews. unbind
 * nulls the same eight fields.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class TaxiperkMyThaillTabLeftAdapter$ViewHolder$$ViewBinder<T extends TaxiperkMyThaillTabLeftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.tv_item_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.tv_item_state, "field 'tv_item_state'");
    target.tv_item_state = finder.castView(view, R.id.tv_item_state, "field 'tv_item_state'");
    view = finder.findRequiredView(source, R.id.tv_item_answer, "field 'tv_item_answer'");
    target.tv_item_answer = finder.castView(view, R.id.tv_item_answer, "field 'tv_item_answer'");
    view = finder.findRequiredView(source, R.id.tv_item_bytime, "field 'tv_item_bytime'");
    target.tv_item_bytime = finder.castView(view, R.id.tv_item_bytime, "field 'tv_item_bytime'");
    view = finder.findRequiredView(source, R.id.tv_item_sumtime, "field 'tv_item_sumtime'");
    target.tv_item_sumtime = finder.castView(view, R.id.tv_item_sumtime, "field 'tv_item_sumtime'");
    view = finder.findRequiredView(source, R.id.tv_item_endtime, "field 'tv_item_endtime'");
    target.tv_item_endtime = finder.castView(view, R.id.tv_item_endtime, "field 'tv_item_endtime'");
    // A view with this id whose type is not RelativeLayout fails the cast instead of being
    // assigned.
    view = finder.findRequiredView(source, R.id.rl_item_answer, "field 'rl_item_answer'");
    target.rl_item_answer = finder.castView(view, R.id.rl_item_answer, "field 'rl_item_answer'");
  }

  /**
   * Every field that bind assigned is set back to null, so the holder no longer refers to the
   * row's views.
   */
  @Override
  public void unbind(T target) {
    target.ll_item = null;
    target.tv_item_name = null;
    target.tv_item_state = null;
    target.tv_item_answer = null;
    target.tv_item_bytime = null;
    target.tv_item_sumtime = null;
    target.tv_item_endtime = null;
    target.rl_item_answer = null;
  }
}
