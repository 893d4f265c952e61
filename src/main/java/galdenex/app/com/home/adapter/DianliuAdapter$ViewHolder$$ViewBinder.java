/*
 * Fills the five TextView fields of a DianliuAdapter.ViewHolder from an inflated row view, and
 * clears them again. bind looks up each view in source by its resource id, casts it to the field's
 * type and assigns it. unbind sets every field back to null, so the holder no longer holds those
 * views.
 */
package galdenex.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class DianliuAdapter$ViewHolder$$ViewBinder<T extends DianliuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted description names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_shebei_no, "field 'tv_shebei_no'");
    target.tv_shebei_no = finder.castView(view, R.id.tv_shebei_no, "field 'tv_shebei_no'");
    view = finder.findRequiredView(source, R.id.tv_dianliu, "field 'tv_dianliu'");
    target.tv_dianliu = finder.castView(view, R.id.tv_dianliu, "field 'tv_dianliu'");
    view = finder.findRequiredView(source, R.id.tv_dot, "field 'tv_dot'");
    target.tv_dot = finder.castView(view, R.id.tv_dot, "field 'tv_dot'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_parkStatus, "field 'tv_parkStatus'");
    target.tv_parkStatus = finder.castView(view, R.id.tv_parkStatus, "field 'tv_parkStatus'");
  }

  @Override public void unbind(T target) {
    target.tv_shebei_no = null;
    target.tv_dianliu = null;
    target.tv_dot = null;
    target.tv_status = null;
    target.tv_parkStatus = null;
  }
}
