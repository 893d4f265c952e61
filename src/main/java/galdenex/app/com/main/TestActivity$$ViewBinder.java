/*
 * Fills TestActivity's title and mTasktimer fields from the views with ids title and
 * task_timer_textview, requiring both views and casting each to its field's type. unbind sets both
 * fields back to null, so the activity stops holding the views.
 */
package galdenex.app.com.main;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.task_timer_textview, "field 'mTasktimer'");
        target.mTasktimer = finder.castView(view, R.id.task_timer_textview, "field 'mTasktimer'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.mTasktimer = null;
    }
}
