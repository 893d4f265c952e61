/*
 * Fills the view fields of CouponSitesAdapter.ViewHolder from a row layout and clears them again.
 * bind looks up each required view by its resource id in source, casts it to the field's declared
 * type and assigns it. unbind sets the same fields back to null. ButterKnife.bind in the holder's
 * constructor drives bind, so every id listed here must exist in the inflated row layout.
 */
package galdenex.app.com.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.StarLayout;

/**
 * The type bound T lets this binder serve ViewHolder or any subclass of it, because it only
 * touches fields declared on ViewHolder.
 */
public class CouponSitesAdapter$ViewHolder$$ViewBinder<T extends CouponSitesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Lookups run in field order. A missing id makes findRequiredView fail, with the quoted field
   * description in its error, and a view of the wrong class makes castView fail. Either way the
   * first bad entry stops the binding, and the fields after it stay unset.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    // The order of the pairs follows the field order in ViewHolder. It does not change the result,
    // only which missing view is reported first.
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'");
    target.tv_johnson = finder.castView(view, R.id.tv_johnson, "field 'tv_johnson'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
    target.tv_directAvaliable_title = finder.castView(view, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
    view = finder.findRequiredView(source, R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
    target.tv_directAvaliable = finder.castView(view, R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
    view = finder.findRequiredView(source, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
    target.tv_alternatingAvaliable_title = finder.castView(view, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
    view = finder.findRequiredView(source, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
    target.tv_alternatingAvaliable = finder.castView(view, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    target.tv_totalPrice_fuhao = finder.castView(view, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    // The resource id is tv_level while the field and its description use tv_levle, so renaming
    // either side means editing this pair, the @Bind annotation and the unbind line together.
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_levle'");
    target.tv_levle = finder.castView(view, R.id.tv_level, "field 'tv_levle'");
    view = finder.findRequiredView(source, R.id.tv_level3, "field 'tv_levle3'");
    target.tv_levle3 = finder.castView(view, R.id.tv_level3, "field 'tv_levle3'");
    view = finder.findRequiredView(source, R.id.tv_level2, "field 'tv_levle2'");
    target.tv_levle2 = finder.castView(view, R.id.tv_level2, "field 'tv_levle2'");
    view = finder.findRequiredView(source, R.id.tv_level1, "field 'tv_levle1'");
    target.tv_levle1 = finder.castView(view, R.id.tv_level1, "field 'tv_levle1'");
    view = finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'");
    target.tv_demonstration = finder.castView(view, R.id.tv_demonstration, "field 'tv_demonstration'");
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view = finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'");
    target.tv_vincode = finder.castView(view, R.id.tv_vincode, "field 'tv_vincode'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
    target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
    // castView returns whatever type the field is declared as, so these two resolve to ImageView
    // while the earlier rows resolve to TextView.
    view = finder.findRequiredView(source, R.id.iv_parkFee, "field 'iv_parkFee'");
    target.iv_parkFee = finder.castView(view, R.id.iv_parkFee, "field 'iv_parkFee'");
    view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
    target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
    // rl_bottom, ll_daohang and ll_item are layout containers; ll_item and ll_daohang later
    // receive the adapter's click listeners.
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.ll_daohang, "field 'll_daohang'");
    target.ll_daohang = finder.castView(view, R.id.ll_daohang, "field 'll_daohang'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    // The ll_stars view must be a StarLayout in the layout, because the adapter calls its
    // setStarNumber method.
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
    view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
  }

  /**
   * Clears the same 26 fields that bind assigns, so the holder no longer references its views;
   * those fields must not be read again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_johnson = null;
    target.tv_distance = null;
    target.tv_directAvaliable_title = null;
    target.tv_directAvaliable = null;
    target.tv_alternatingAvaliable_title = null;
    target.tv_alternatingAvaliable = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.tv_totalPrice_fuhao = null;
    target.tv_levle = null;
    target.tv_levle3 = null;
    target.tv_levle2 = null;
    target.tv_levle1 = null;
    target.tv_demonstration = null;
    target.tv_operatorDiscount = null;
    target.tv_vincode = null;
    target.tv_position = null;
    target.tv_parkFee = null;
    target.iv_parkFee = null;
    target.iv_daohang = null;
    target.rl_bottom = null;
    target.ll_daohang = null;
    target.ll_item = null;
    target.ll_stars = null;
    target.tv_isParkingFree = null;
  }
}
