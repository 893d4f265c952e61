/*
 * Generated ButterKnife binder that looks up the three title-bar views of ViewLargerImageActivity
 * by resource id, casts them and assigns them to its package-visible fields. unbind nulls the same
 * three fields. findRequiredView throws if an id is not in the inflated layout, so each of these
 * ids must exist in activity_viewlargerimage.
 */
package galdenex.app.com.image;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ViewLargerImageActivity$$ViewBinder<T extends ViewLargerImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'title_left'");
    target.title_left = finder.castView(view, R.id.title_left, "field 'title_left'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_left = null;
    target.ll_titile_vive = null;
  }
}
