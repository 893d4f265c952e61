/*
 * Binds the title bar container and the on/off switch into an IndividualizationActivity or any
 * subclass, and clears both on unbind; each lookup throws with the quoted field name if the layout
 * lacks that id.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class IndividualizationActivity$$ViewBinder<T extends IndividualizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.sw_individ, "field 'sw_individ'");
    target.sw_individ = finder.castView(view, R.id.sw_individ, "field 'sw_individ'");
  }

  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.sw_individ = null;
  }
}
