/*
 * Copies the dialog's five checkboxes and its remark field out of the inflated layout into the
 * target's fields, and clears them again on unbind. findRequiredView fails with the quoted field
 * description when an id is missing, so bind needs the layout already set on the target.
 */
package galdenex.app.com.view.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class CommonItemDialog$$ViewBinder<T extends CommonItemDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by castView, which checks the found view against the field's
    // declared type: CheckBox for the five boxes and EditText for et_mark.
    view = finder.findRequiredView(source, R.id.ck_set_1, "field 'ck_set_1'");
    target.ck_set_1 = finder.castView(view, R.id.ck_set_1, "field 'ck_set_1'");
    view = finder.findRequiredView(source, R.id.ck_set_2, "field 'ck_set_2'");
    target.ck_set_2 = finder.castView(view, R.id.ck_set_2, "field 'ck_set_2'");
    view = finder.findRequiredView(source, R.id.ck_set_3, "field 'ck_set_3'");
    target.ck_set_3 = finder.castView(view, R.id.ck_set_3, "field 'ck_set_3'");
    view = finder.findRequiredView(source, R.id.ck_set_4, "field 'ck_set_4'");
    target.ck_set_4 = finder.castView(view, R.id.ck_set_4, "field 'ck_set_4'");
    view = finder.findRequiredView(source, R.id.ck_set_5, "field 'ck_set_5'");
    target.ck_set_5 = finder.castView(view, R.id.ck_set_5, "field 'ck_set_5'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'et_mark'");
    target.et_mark = finder.castView(view, R.id.et_mark, "field 'et_mark'");
  }

  /**
   * Nulls the same six fields that bind filled, so the dialog no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.ck_set_1 = null;
    target.ck_set_2 = null;
    target.ck_set_3 = null;
    target.ck_set_4 = null;
    target.ck_set_5 = null;
    target.et_mark = null;
  }
}
