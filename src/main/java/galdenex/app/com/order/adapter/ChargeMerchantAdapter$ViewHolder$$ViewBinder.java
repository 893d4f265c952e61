/*
 * Fills the three view fields of the adapter's row holder from an inflated row: each id is looked
 * up as a required view and cast to the field's type, and unbind nulls the same fields so the
 * holder no longer references those views.
 */
package galdenex.app.com.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ChargeMerchantAdapter$ViewHolder$$ViewBinder<T extends ChargeMerchantAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is passed so that a missing or mistyped view is reported by field
    // name.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.iv_icon = null;
    target.ll_item = null;
  }
}
