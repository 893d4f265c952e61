package business.com.uicomponent.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import business.com.commonutils.Util;

/**
 * A WebView with a thin loading bar along its top edge. The bar shows while a page loads and
 * hides when it is done; it follows the WebChromeClient this view installs, so a caller that sets
 * its own WebChromeClient gets no bar.
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The absolute layout params are deprecated.
     */
    @SuppressWarnings("deprecation")
    private void init(Context context) {
        // The horizontal style gives a bar; a plain ProgressBar would be a spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // WebView places children with absolute x/y params: here 3dp high at x 0, y 0.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, Util.dip2px(context, 3), 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 or more hides the bar. Any lower value shows it and moves it forward.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Keeps the bar pinned to the visible top while the page scrolls.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        // The WebView moves its children with the page, so the bar is moved to the current scroll
        // position on each change.
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
