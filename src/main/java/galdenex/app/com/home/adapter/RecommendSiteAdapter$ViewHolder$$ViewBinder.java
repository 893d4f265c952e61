/*
 * Binds each view field of the recommend-site row holder to the view with the same resource id
 * under the given source, and clears those fields again on unbind. Each field goes through a
 * find-then-cast pair in bind. findRequiredView fails when an id is absent from the inflated
 * layout, so every field declared in the holder must exist in item layout. unbind nulls the same
 * sixteen fields, so bind and unbind must list identical fields whenever a holder field is added
 * or removed.
 */
package galdenex.app.com.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.StarLayout;

/**
 * ButterKnife.bind finds this class by the holder's class name plus the $$ViewBinder suffix, so
 * the name must follow that pattern for the holder's fields to be filled.
 */
public class RecommendSiteAdapter$ViewHolder$$ViewBinder<T extends RecommendSiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. The string passed to each call describes the field
   * and is what ButterKnife reports when the view is missing or cannot be cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    target.tv_totalPrice_fuhao = finder.castView(view, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    // castView's return type comes from the target field, so the same call yields a LinearLayout
    // here and a StarLayout for ll_stars below.
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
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
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view = finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'");
    target.tv_vincode = finder.castView(view, R.id.tv_vincode, "field 'tv_vincode'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
  }

  /**
   * Releases the view references so the holder stops pointing at views it no longer owns; after
   * this every bound field is null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_position = null;
    target.tv_isParkingFree = null;
    target.tv_totalPrice_fuhao = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.ll_item = null;
    target.ll_stars = null;
    target.tv_level = null;
    target.tv_demonstration = null;
    target.tv_level3 = null;
    target.tv_level2 = null;
    target.tv_level1 = null;
    target.tv_operatorDiscount = null;
    target.tv_vincode = null;
    target.tv_distance = null;
  }
}
