/*
 * Looks up five views of HuodongDetailActivity by id and casts each into the matching field, so
 * binding must follow setContentView. unbind nulls the same five fields so the activity stops
 * referring to the views. There are no click listeners, so nothing else needs undoing.
 */
package galdenex.app.com.huodong.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Binds HuodongDetailActivity's fields from activity_huodong_detail; findRequiredView fails if an
 * id is missing.
 */
public class HuodongDetailActivity$$ViewBinder<T extends HuodongDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // castView checks that the view fits the field's declared type, for example ImageView for
    // iv_huodong_image, and fails with the given description otherwise.
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.iv_huodong_image, "field 'iv_huodong_image'");
    target.iv_huodong_image = finder.castView(view, R.id.iv_huodong_image, "field 'iv_huodong_image'");
    view = finder.findRequiredView(source, R.id.tv_huodong_title, "field 'tv_huodong_title'");
    target.tv_huodong_title = finder.castView(view, R.id.tv_huodong_title, "field 'tv_huodong_title'");
    view = finder.findRequiredView(source, R.id.tv_huodong_date, "field 'tv_huodong_date'");
    target.tv_huodong_date = finder.castView(view, R.id.tv_huodong_date, "field 'tv_huodong_date'");
    view = finder.findRequiredView(source, R.id.tv_huodong_content, "field 'tv_huodong_content'");
    target.tv_huodong_content = finder.castView(view, R.id.tv_huodong_content, "field 'tv_huodong_content'");
  }

  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.iv_huodong_image = null;
    target.tv_huodong_title = null;
    target.tv_huodong_date = null;
    target.tv_huodong_content = null;
  }
}
