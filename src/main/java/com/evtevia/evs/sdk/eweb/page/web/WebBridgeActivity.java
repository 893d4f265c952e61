package com.evtevia.evs.sdk.eweb.page.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evtevia.evs.evone.webview.ui.EvoneWebChromeClient;
import com.evtevia.evs.evone.webview.ui.SimpleWebViewActivity;
import com.evtevia.evs.sdk.eweb.R;

/**
 * H5 host of the ECharge SDK, started by WebLauncher with the extras WEB_EXTRA_URL and
 * WEB_EXTRA_TITLE. The EvoneWebView registers the public bridge events (the Evone_JsBridge_*
 * assets) itself; the title bar shows only when a title is given, since the SDK pages draw
 * their own.
 */
public class WebBridgeActivity extends SimpleWebViewActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.eweb_activity_web_bridge;
    }

    /**
     * The chrome client serves file inputs and geolocation and drives the progress bar.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // super.initView comes first; mWebView and mProgressbar are used right after it.
        super.initView(savedInstanceState);
        // Subclassed rather than replaced, so file inputs and geolocation still go through
        // EvoneWebChromeClient; only the progress handling is added.
        mWebView.setWebChromeClient(new EvoneWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressbar.setProgress(newProgress);
                // Hidden at 100 and shown again when the next load reports less.
                mProgressbar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
