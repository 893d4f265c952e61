/*
 * Binds the views of MyFragment with ButterKnife: bind looks up each required view by id in
 * source, stores it into the target's field where one exists, and gives the clickable ones a
 * single shared listener that forwards to target.onClick. Some rows are bound only for clicks and
 * get no field. unbind clears the stored fields again.
 */
package galdenex.app.com.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class MyFragment$$ViewBinder<T extends galdenex.app.com.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One listener serves every clickable view, so target.onClick must tell them apart by the view
    // it receives; the debouncing base drops rapid repeat clicks.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from the layout, so every id here must exist in the inflated view; castView then
    // checks that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait' and method 'onClick'");
    target.iv_portrait = finder.castView(view, R.id.iv_portrait, "field 'iv_portrait'");
    view.setOnClickListener(click);
    // Display-only views: stored in fields but given no click listener.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_userGrade, "field 'tv_userGrade'");
    target.tv_userGrade = finder.castView(view, R.id.tv_userGrade, "field 'tv_userGrade'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.title_right_icon1, "field 'title_right_icon1' and method 'onClick'");
    target.title_right_icon1 = finder.castView(view, R.id.title_right_icon1, "field 'title_right_icon1'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.title_right_icon2, "field 'title_right_icon2' and method 'onClick'");
    target.title_right_icon2 = finder.castView(view, R.id.title_right_icon2, "field 'title_right_icon2'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rl_tag_item_1, "field 'rl_tag_item_1' and method 'onClick'");
    target.rl_tag_item_1 = finder.castView(view, R.id.rl_tag_item_1, "field 'rl_tag_item_1'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rl_tag_item_2, "field 'rl_tag_item_2' and method 'onClick'");
    target.rl_tag_item_2 = finder.castView(view, R.id.rl_tag_item_2, "field 'rl_tag_item_2'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_item_author, "field 'tv_item_author'");
    target.tv_item_author = finder.castView(view, R.id.tv_item_author, "field 'tv_item_author'");
    view = finder.findRequiredView(source, R.id.ll_baozhuang, "field 'll_baozhuang' and method 'onClick'");
    target.ll_baozhuang = finder.castView(view, R.id.ll_baozhuang, "field 'll_baozhuang'");
    view.setOnClickListener(click);
    // From here the rows are click targets only: they go through the shared listener but are never
    // stored on the target.
    view = finder.findRequiredView(source, R.id.ll_home_staion, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_my_order, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_my_shimingrenzheng, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_my_pingjia, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_my_fankuai, "method 'onClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.ll_my_kefu, "method 'onClick'");
    view.setOnClickListener(click);
  }

  /**
   * Nulls only the eleven stored fields; listeners set in bind stay on the views, and click-only
   * rows need no clearing since no field holds them.
   */
  @Override public void unbind(T target) {
    target.iv_portrait = null;
    target.tv_nickname = null;
    target.tv_userGrade = null;
    target.tv_version = null;
    target.title_right_icon1 = null;
    target.title_right_icon2 = null;
    target.rl_tag_item_1 = null;
    target.rl_tag_item_2 = null;
    target.ll_titile_vive = null;
    target.tv_item_author = null;
    target.ll_baozhuang = null;
  }
}
