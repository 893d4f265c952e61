/*
 * Connects each view field of NewSiteAdapter.ViewHolder to the child view with the matching R.id
 * inside one row, and releases those references again. bind does one lookup-and-cast pair per
 * field through the ButterKnife Finder, and unbind sets the same twenty fields back to null.
 * ButterKnife.bind in the ViewHolder constructor is what drives bind. A field added to the holder
 * needs a matching pair in bind and a matching null assignment in unbind, or it stays unset or
 * keeps its view.
 */
package galdenex.app.com.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * T is bounded by the holder type, so every assignment below compiles against the holder's
 * package-private fields; sharing the adapter's package is what gives that access.
 */
public class NewSiteAdapter$ViewHolder$$ViewBinder<T extends galdenex.app.com.home.adapter.NewSiteAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind. The one local view is reused for every
   * lookup, so the order of the pairs only decides which missing id is reported first.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the row layout. castView then casts the view to the field's declared
    // type, TextView in this case.
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'");
    target.tv_johnson = finder.castView(view, R.id.tv_johnson, "field 'tv_johnson'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    // frame_lay_id is cast to FrameLayout, and ll_item further down to LinearLayout. If the layout
    // changes either view's class, castView fails when the row is bound.
    view = finder.findRequiredView(source, R.id.frame_lay_id, "field 'frame_lay_id'");
    target.frame_lay_id = finder.castView(view, R.id.frame_lay_id, "field 'frame_lay_id'");
    view = finder.findRequiredView(source, R.id.tv_kuai_index, "field 'tv_kuai_index'");
    target.tv_kuai_index = finder.castView(view, R.id.tv_kuai_index, "field 'tv_kuai_index'");
    view = finder.findRequiredView(source, R.id.tv_kuai_sum, "field 'tv_kuai_sum'");
    target.tv_kuai_sum = finder.castView(view, R.id.tv_kuai_sum, "field 'tv_kuai_sum'");
    view = finder.findRequiredView(source, R.id.tv_man_index, "field 'tv_man_index'");
    target.tv_man_index = finder.castView(view, R.id.tv_man_index, "field 'tv_man_index'");
    view = finder.findRequiredView(source, R.id.tv_man_sum, "field 'tv_man_sum'");
    target.tv_man_sum = finder.castView(view, R.id.tv_man_sum, "field 'tv_man_sum'");
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
    target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
    view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
    target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    view = finder.findRequiredView(source, R.id.iv_image_xing, "field 'iv_image_xing'");
    target.iv_image_xing = finder.castView(view, R.id.iv_image_xing, "field 'iv_image_xing'");
    view = finder.findRequiredView(source, R.id.iv_demonstration, "field 'iv_demonstration'");
    target.iv_demonstration = finder.castView(view, R.id.iv_demonstration, "field 'iv_demonstration'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
  }

  /**
   * Nulls the same twenty fields that bind assigned, so the holder drops its references to the
   * row's views. Any use of the holder after this and before another bind sees null fields.
   */
  @Override public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_johnson = null;
    target.tv_distance = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.frame_lay_id = null;
    target.tv_kuai_index = null;
    target.tv_kuai_sum = null;
    target.tv_man_index = null;
    target.tv_man_sum = null;
    target.tv_operatorDiscount = null;
    target.tv_position = null;
    target.tv_name = null;
    target.tv_parkFee = null;
    target.iv_daohang = null;
    target.ll_item = null;
    target.tv_isParkingFree = null;
    target.iv_image_xing = null;
    target.iv_demonstration = null;
    target.iv_logo = null;
  }
}
