/*
 * Attaches the seven price-row views of DianjiaAdapter.ViewHolder. bind looks up each id as a
 * required view in the row and casts it to the field's declared type, so a missing id or a wrong
 * widget class fails during binding. unbind clears the same seven fields to null, so the holder no
 * longer holds the row's views.
 */
package galdenex.app.com.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class DianjiaAdapter$ViewHolder$$ViewBinder<T extends DianjiaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names serve only as descriptive text in the finder's error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = (TextView) finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = (TextView) finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'");
    target.tv_service = (TextView) finder.castView(view, R.id.tv_service, "field 'tv_service'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_shebei_type, "field 'tv_shebei_type'");
    target.tv_shebei_type = (TextView) finder.castView(view, R.id.tv_shebei_type, "field 'tv_shebei_type'");
    view = finder.findRequiredView(source, R.id.img_current, "field 'img_current'");
    target.img_current = (ImageView) finder.castView(view, R.id.img_current, "field 'img_current'");
  }

  /**
   * Every field set in bind must be cleared here. Keep both lists in step when the layout changes.
   */
  @Override public void unbind(T target) {
    target.tv_total = null;
    target.tv_dianfei = null;
    target.tv_service = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_shebei_type = null;
    target.img_current = null;
  }
}
