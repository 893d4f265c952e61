/*
 * Wires MainActivity's view fields and tab clicks to its inflated layout. bind looks up each id in
 * source, casts the view to the field's declared type and stores it on target. Five tab containers
 * (home, calendar, shopping cart, bbs, my) also get a click listener that forwards to
 * target.onClick. unbind clears every field bind set, so bind must run before those fields are
 * read, and they are null again after unbind.
 */
package galdenex.app.com.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

/**
 * The type parameter accepts MainActivity or any subclass, so one binder can serve subclasses that
 * inherit these fields.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; each value is needed only long enough to cast it,
    // store it and, for tab containers, attach a listener.
    View view;
    // findRequiredView throws when the id is not found in source, so every view bound here is
    // mandatory in the layout; the quoted description only appears in that error message.
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tab_home' and method 'onClick'");
    target.tab_home = finder.castView(view, R.id.tab_home, "field 'tab_home'");
    // All five tab listeners call the same target.onClick with the clicked view, so onClick must
    // tell the tabs apart by that view, for example by its id. The debouncing base class drops
    // extra clicks that arrive before it re-enables on the next frame, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Icon and text children of a tab are stored for later updates but get no listener; a click on
    // them reaches onClick only if it falls through to the tab container.
    view = finder.findRequiredView(source, R.id.tab_home_icon, "field 'tabHomeIcon'");
    target.tabHomeIcon = finder.castView(view, R.id.tab_home_icon, "field 'tabHomeIcon'");
    view = finder.findRequiredView(source, R.id.tab_home_text, "field 'tabHomeText'");
    target.tabHomeText = finder.castView(view, R.id.tab_home_text, "field 'tabHomeText'");
    view = finder.findRequiredView(source, R.id.tab_calendar, "field 'tab_calendar' and method 'onClick'");
    target.tab_calendar = finder.castView(view, R.id.tab_calendar, "field 'tab_calendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_calendar_icon, "field 'tabCalendarIcon'");
    target.tabCalendarIcon = finder.castView(view, R.id.tab_calendar_icon, "field 'tabCalendarIcon'");
    view = finder.findRequiredView(source, R.id.tab_calendar_text, "field 'tabCalendarText'");
    target.tabCalendarText = finder.castView(view, R.id.tab_calendar_text, "field 'tabCalendarText'");
    view = finder.findRequiredView(source, R.id.tab_shoppingcart, "field 'tab_shoppingcart' and method 'onClick'");
    target.tab_shoppingcart = finder.castView(view, R.id.tab_shoppingcart, "field 'tab_shoppingcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_shoppingcart_icon, "field 'tab_shoppingcart_icon'");
    target.tab_shoppingcart_icon = finder.castView(view, R.id.tab_shoppingcart_icon, "field 'tab_shoppingcart_icon'");
    view = finder.findRequiredView(source, R.id.tab_shoppingcart_text, "field 'tab_shoppingcart_text'");
    target.tab_shoppingcart_text = finder.castView(view, R.id.tab_shoppingcart_text, "field 'tab_shoppingcart_text'");
    view = finder.findRequiredView(source, R.id.tab_bbs, "field 'tab_bbs' and method 'onClick'");
    target.tab_bbs = finder.castView(view, R.id.tab_bbs, "field 'tab_bbs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_bbs_icon, "field 'tab_bbs_icon'");
    target.tab_bbs_icon = finder.castView(view, R.id.tab_bbs_icon, "field 'tab_bbs_icon'");
    view = finder.findRequiredView(source, R.id.tab_bbs_text, "field 'tab_bbs_text'");
    target.tab_bbs_text = finder.castView(view, R.id.tab_bbs_text, "field 'tab_bbs_text'");
    view = finder.findRequiredView(source, R.id.tab_my, "field 'tab_my' and method 'onClick'");
    target.tab_my = finder.castView(view, R.id.tab_my, "field 'tab_my'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_my_icon, "field 'tabMyIcon'");
    target.tabMyIcon = finder.castView(view, R.id.tab_my_icon, "field 'tabMyIcon'");
    view = finder.findRequiredView(source, R.id.tab_my_text, "field 'tabMyText'");
    target.tabMyText = finder.castView(view, R.id.tab_my_text, "field 'tabMyText'");
    // Both badge anchors are stored as plain View without castView, so any view type at these ids
    // is accepted.
    view = finder.findRequiredView(source, R.id.badgeview_target, "field 'badgeview_target'");
    target.badgeview_target = view;
    view = finder.findRequiredView(source, R.id.badgeview_target_journeyorder, "field 'badgeview_target_journeyorder'");
    target.badgeview_target_journeyorder = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bind set drops the activity's references to the old view tree, so code
    // that reads these fields after unbind sees null.
    target.tab_home = null;
    target.tabHomeIcon = null;
    target.tabHomeText = null;
    target.tab_calendar = null;
    target.tabCalendarIcon = null;
    target.tabCalendarText = null;
    target.tab_shoppingcart = null;
    target.tab_shoppingcart_icon = null;
    target.tab_shoppingcart_text = null;
    target.tab_bbs = null;
    target.tab_bbs_icon = null;
    target.tab_bbs_text = null;
    target.tab_my = null;
    target.tabMyIcon = null;
    target.tabMyText = null;
    target.badgeview_target = null;
    target.badgeview_target_journeyorder = null;
  }
}
