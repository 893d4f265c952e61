/*
 * Assigns eight view fields of the card detail page by id and attaches one debounced listener, on
 * rl_back_left, that calls onClick. unbind nulls those eight fields and leaves the listener in
 * place.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Wires the card header, the consumption list and its empty view to the activity, and the
 * back button to onClick.
 */
public class ChargeCardInfoActivity$$ViewBinder<T extends galdenex.app.com.my.activity.ChargeCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must hold all nine ids, the back button included, or
    // bind throws with the quoted field named in the message.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // Five text fields make up the card header: name, number, balance, face value and date. This
    // binder only stores them and sets no text.
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tv_card_name'");
    target.tv_card_name = finder.castView(view, R.id.tv_card_name, "field 'tv_card_name'");
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'tv_card_no'");
    target.tv_card_no = finder.castView(view, R.id.tv_card_no, "field 'tv_card_no'");
    view = finder.findRequiredView(source, R.id.tv_card_balance, "field 'tv_card_balance'");
    target.tv_card_balance = finder.castView(view, R.id.tv_card_balance, "field 'tv_card_balance'");
    view = finder.findRequiredView(source, R.id.tv_card_face_value, "field 'tv_card_face_value'");
    target.tv_card_face_value = finder.castView(view, R.id.tv_card_face_value, "field 'tv_card_face_value'");
    view = finder.findRequiredView(source, R.id.tv_card_date, "field 'tv_card_date'");
    target.tv_card_date = finder.castView(view, R.id.tv_card_date, "field 'tv_card_date'");
    // The list and its empty view are bound as separate fields; nothing here sets their visibility
    // or adapter.
    view = finder.findRequiredView(source, R.id.rv_card_detail, "field 'rv_card_detail'");
    target.rv_card_detail = finder.castView(view, R.id.rv_card_detail, "field 'rv_card_detail'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    // Back is click-only with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Forwards the tapped view; from this binder, onClick only ever receives rl_back_left.
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The order matches bind. A field added to bind needs a matching null here, or the activity
    // keeps holding that view after unbind.
    target.ll_titile_vive = null;
    target.tv_card_name = null;
    target.tv_card_no = null;
    target.tv_card_balance = null;
    target.tv_card_face_value = null;
    target.tv_card_date = null;
    target.rv_card_detail = null;
    target.ll_empty = null;
  }
}
