/*
 * Copies the five bottom-bar views of a MainNewActivity layout into the activity's fields and
 * clears them again. bind looks up each view by id with findRequiredView, which fails with the
 * quoted field description if the id is absent, then casts it to the field's declared type. unbind
 * sets every field back to null so the views can be released with the layout.
 */
package galdenex.app.com.main;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class MainNewActivity$$ViewBinder<T extends MainNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRbGroup'");
        target.mRbGroup = finder.castView(view, R.id.radioGroup, "field 'mRbGroup'");
        view = finder.findRequiredView(source, R.id.rb_home, "field 'mRbHome'");
        target.mRbHome = finder.castView(view, R.id.rb_home, "field 'mRbHome'");
        view = finder.findRequiredView(source, R.id.rb_pond, "field 'mRbPond'");
        target.mRbPond = finder.castView(view, R.id.rb_pond, "field 'mRbPond'");
        view = finder.findRequiredView(source, R.id.rb_message, "field 'mRbMsg'");
        target.mRbMsg = finder.castView(view, R.id.rb_message, "field 'mRbMsg'");
        view = finder.findRequiredView(source, R.id.rb_me, "field 'mRbPerson'");
        target.mRbPerson = finder.castView(view, R.id.rb_me, "field 'mRbPerson'");
    }

    @Override public void unbind(T target) {
        target.mRbGroup = null;
        target.mRbHome = null;
        target.mRbPond = null;
        target.mRbMsg = null;
        target.mRbPerson = null;
    }
}
