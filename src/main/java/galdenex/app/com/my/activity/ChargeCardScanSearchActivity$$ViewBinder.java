/*
 * Binds the activity's title bar and six password fields from the given source by resource id, and
 * routes clicks on the back button to the activity's onClick. The unbind method clears the seven
 * bound fields.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ChargeCardScanSearchActivity$$ViewBinder<T extends ChargeCardScanSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    // castView then converts the found view to the field's declared type: LinearLayout here, and
    // EditText for the six password fields.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.et_pwd_1, "field 'et_pwd_1'");
    target.et_pwd_1 = finder.castView(view, R.id.et_pwd_1, "field 'et_pwd_1'");
    view = finder.findRequiredView(source, R.id.et_pwd_2, "field 'et_pwd_2'");
    target.et_pwd_2 = finder.castView(view, R.id.et_pwd_2, "field 'et_pwd_2'");
    view = finder.findRequiredView(source, R.id.et_pwd_3, "field 'et_pwd_3'");
    target.et_pwd_3 = finder.castView(view, R.id.et_pwd_3, "field 'et_pwd_3'");
    view = finder.findRequiredView(source, R.id.et_pwd_4, "field 'et_pwd_4'");
    target.et_pwd_4 = finder.castView(view, R.id.et_pwd_4, "field 'et_pwd_4'");
    view = finder.findRequiredView(source, R.id.et_pwd_5, "field 'et_pwd_5'");
    target.et_pwd_5 = finder.castView(view, R.id.et_pwd_5, "field 'et_pwd_5'");
    view = finder.findRequiredView(source, R.id.et_pwd_6, "field 'et_pwd_6'");
    target.et_pwd_6 = finder.castView(view, R.id.et_pwd_6, "field 'et_pwd_6'");
    // The back button has no field, so it only gets a listener. DebouncingOnClickListener drops a
    // click that follows another too closely, so a double tap reaches target.onClick only once.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.et_pwd_1 = null;
    target.et_pwd_2 = null;
    target.et_pwd_3 = null;
    target.et_pwd_4 = null;
    target.et_pwd_5 = null;
    target.et_pwd_6 = null;
  }
}
