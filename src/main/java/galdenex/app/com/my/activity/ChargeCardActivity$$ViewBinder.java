/*
 * Connects ChargeCardActivity's layout views to its fields and click handler by resource id. bind
 * looks up each id, casts the view to the field's declared type and, for click targets, attaches a
 * debounced listener that forwards the tapped view to onClick. unbind nulls only the fields and
 * leaves the listeners on the views. Fifteen fields and fifteen listeners are set, and the two
 * groups overlap only in the five amount items.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Wires the card page's tabs, pager, amount items, agreement box and balance to the activity.
 * The five amount items are both fields and click targets; every click goes to onClick.
 */
public class ChargeCardActivity$$ViewBinder<T extends galdenex.app.com.my.activity.ChargeCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in the source, putting the quoted
    // description in the message. Every id here must therefore stay in the layout; removing one
    // breaks binding for the whole page.
    view = finder.findRequiredView(source, R.id.tv_part_left, "field 'tv_part_left'");
    // castView casts to the field's type, so changing a view's class in the layout without
    // changing the field fails here.
    target.tv_part_left = finder.castView(view, R.id.tv_part_left, "field 'tv_part_left'");
    view = finder.findRequiredView(source, R.id.tv_part_right, "field 'tv_part_right'");
    target.tv_part_right = finder.castView(view, R.id.tv_part_right, "field 'tv_part_right'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.ll_line_4, "field 'll_line_4'");
    target.ll_line_4 = finder.castView(view, R.id.ll_line_4, "field 'll_line_4'");
    view = finder.findRequiredView(source, R.id.ll_line_5, "field 'll_line_5'");
    target.ll_line_5 = finder.castView(view, R.id.ll_line_5, "field 'll_line_5'");
    // vp_pad_rec is only stored; this binder attaches no adapter or listener to it.
    view = finder.findRequiredView(source, R.id.vp_pad_rec, "field 'vp_pad_rec'");
    target.vp_pad_rec = finder.castView(view, R.id.vp_pad_rec, "field 'vp_pad_rec'");
    // For each amount item the same view is stored and given a listener, so the view onClick
    // receives is the same object as the field.
    view = finder.findRequiredView(source, R.id.ll_price_item1, "field 'll_price_item1' and method 'onClick'");
    target.ll_price_item1 = finder.castView(view, R.id.ll_price_item1, "field 'll_price_item1'");
    // DebouncingOnClickListener ignores clicks while a flag shared by all such listeners is off.
    // The flag turns off on a click and back on with the next main-thread post, so a quick double
    // tap on any bound view runs onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All fifteen listeners call the same onClick with the tapped view, so onClick has to
          // tell the sources apart by the view or its id.
          target.onClick(p0);
        }
      });
    // Items 2 to 5 repeat item 1 with their own id and field.
    view = finder.findRequiredView(source, R.id.ll_price_item2, "field 'll_price_item2' and method 'onClick'");
    target.ll_price_item2 = finder.castView(view, R.id.ll_price_item2, "field 'll_price_item2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_price_item3, "field 'll_price_item3' and method 'onClick'");
    target.ll_price_item3 = finder.castView(view, R.id.ll_price_item3, "field 'll_price_item3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_price_item4, "field 'll_price_item4' and method 'onClick'");
    target.ll_price_item4 = finder.castView(view, R.id.ll_price_item4, "field 'll_price_item4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_price_item5, "field 'll_price_item5' and method 'onClick'");
    target.ll_price_item5 = finder.castView(view, R.id.ll_price_item5, "field 'll_price_item5'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // ck_set gets a field but no listener; the click target further down is a different id,
    // ck_set_1.
    view = finder.findRequiredView(source, R.id.ck_set, "field 'ck_set'");
    target.ck_set = finder.castView(view, R.id.ck_set, "field 'ck_set'");
    // sv_main_page and ll_page_height are stored for the activity with no listener.
    view = finder.findRequiredView(source, R.id.sv_main_page, "field 'sv_main_page'");
    target.sv_main_page = finder.castView(view, R.id.sv_main_page, "field 'sv_main_page'");
    view = finder.findRequiredView(source, R.id.ll_page_height, "field 'll_page_height'");
    target.ll_page_height = finder.castView(view, R.id.ll_page_height, "field 'll_page_height'");
    view = finder.findRequiredView(source, R.id.tv_cardBalance, "field 'tv_cardBalance'");
    target.tv_cardBalance = finder.castView(view, R.id.tv_cardBalance, "field 'tv_cardBalance'");
    // The ids from here on are click-only. No field is assigned, so the activity can reach these
    // views only through the argument passed to onClick, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_left_bottom, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_right_bottom, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // title_left and title_right both go to onClick; only their ids tell them apart.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gz, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_carsh, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_icon_a1, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ck_set_1, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Listener order has no effect, because each id gets its own listener instance.
    view = finder.findRequiredView(source, R.id.tv_conent, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears the same fifteen fields that bind set, in the same order. A field added to bind needs
    // a matching line here; the click-only views need none.
    target.tv_part_left = null;
    target.tv_part_right = null;
    target.ll_titile_vive = null;
    target.ll_line_4 = null;
    target.ll_line_5 = null;
    target.vp_pad_rec = null;
    target.ll_price_item1 = null;
    target.ll_price_item2 = null;
    target.ll_price_item3 = null;
    target.ll_price_item4 = null;
    target.ll_price_item5 = null;
    target.ck_set = null;
    target.sv_main_page = null;
    target.ll_page_height = null;
    target.tv_cardBalance = null;
  }
}
