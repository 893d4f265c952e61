/*
 * ButterKnife binder for BrowserTaxiPerkActivity: bind stores the title, title bar and web view in
 * the target's fields. It also routes taps on tv_agree and tv_disagree to target.onClick, which
 * tells them apart by view id. Every view is required, so a layout missing one fails at bind time.
 */
package galdenex.app.com.webview;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class BrowserTaxiPerkActivity$$ViewBinder<T extends galdenex.app.com.webview.BrowserTaxiPerkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    // DebouncingOnClickListener drops taps that follow one another too quickly, so a double tap on
    // agree or disagree reaches onClick once.
    view = finder.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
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

  /**
   * Only the fields are cleared; the two click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.webView = null;
  }
}
