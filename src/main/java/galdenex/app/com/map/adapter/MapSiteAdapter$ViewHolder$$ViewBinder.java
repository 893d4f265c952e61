/*
 * Binds one list row's views for MapSiteAdapter's holder: bind looks up four ids in the source and
 * stores each view, cast to its field's type, on the target, and unbind clears the same four
 * fields.
 */
package galdenex.app.com.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class MapSiteAdapter$ViewHolder$$ViewBinder<T extends MapSiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so an id missing from the inflated layout makes binding fail with a
   * message naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
  }

  /**
   * Clears the fields so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_address = null;
    target.rl_item = null;
    target.iv_logo = null;
  }
}
