/*
 * Fills the nine TextView fields of a TaxiperkMyThaillTabRightAdapter.ViewHolder from a
 * package-refund row and clears them again. bind pairs each R.id with the field of the same name,
 * looks the view up in source through the Finder and casts it to TextView. The Finder reports the
 * quoted field when a required view is absent. unbind sets the same nine fields back to null.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class TaxiperkMyThaillTabRightAdapter$ViewHolder$$ViewBinder<T extends TaxiperkMyThaillTabRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order and each find-and-cast pair stands alone, so a missing id stops
    // binding at that field, with its quoted name in the error.
    view = finder.findRequiredView(source, R.id.tv_item_bytime, "field 'tv_item_bytime'");
    target.tv_item_bytime = finder.castView(view, R.id.tv_item_bytime, "field 'tv_item_bytime'");
    view = finder.findRequiredView(source, R.id.tv_item_sxtime, "field 'tv_item_sxtime'");
    target.tv_item_sxtime = finder.castView(view, R.id.tv_item_sxtime, "field 'tv_item_sxtime'");
    view = finder.findRequiredView(source, R.id.tv_item_tktime, "field 'tv_item_tktime'");
    target.tv_item_tktime = finder.castView(view, R.id.tv_item_tktime, "field 'tv_item_tktime'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.tv_item_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.tv_item_state, "field 'tv_item_state'");
    target.tv_item_state = finder.castView(view, R.id.tv_item_state, "field 'tv_item_state'");
    view = finder.findRequiredView(source, R.id.tv_item_sfmoeny, "field 'tv_item_sfmoeny'");
    target.tv_item_sfmoeny = finder.castView(view, R.id.tv_item_sfmoeny, "field 'tv_item_sfmoeny'");
    view = finder.findRequiredView(source, R.id.tv_item_dian, "field 'tv_item_dian'");
    target.tv_item_dian = finder.castView(view, R.id.tv_item_dian, "field 'tv_item_dian'");
    view = finder.findRequiredView(source, R.id.tv_item_sydian, "field 'tv_item_sydian'");
    target.tv_item_sydian = finder.castView(view, R.id.tv_item_sydian, "field 'tv_item_sydian'");
    view = finder.findRequiredView(source, R.id.tv_item_tkmoney, "field 'tv_item_tkmoney'");
    target.tv_item_tkmoney = finder.castView(view, R.id.tv_item_tkmoney, "field 'tv_item_tkmoney'");
  }

  /**
   * After this call, the holder keeps no reference to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.tv_item_bytime = null;
    target.tv_item_sxtime = null;
    target.tv_item_tktime = null;
    target.tv_item_name = null;
    target.tv_item_state = null;
    target.tv_item_sfmoeny = null;
    target.tv_item_dian = null;
    target.tv_item_sydian = null;
    target.tv_item_tkmoney = null;
  }
}
