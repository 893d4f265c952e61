package com.evtevia.evs.evone.webview.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of every EvoneWebView: http(s) pages load in the view itself; any other scheme
 * (tel:, a map or payment app's scheme...) is handed to the app that handles it.
 */
public class EvoneWebViewClient extends WebViewClient {

    private final EvoneWebView mWebView;

    public EvoneWebViewClient(EvoneWebView webView) {
        mWebView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request form, from API 24, forwards to the string form so both apply one rule.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    /**
     * A scheme no installed app handles is dropped, so the page stays where it is.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the view's context start the app even when that context is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mWebView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有可打开该地址的应用
        }
        // True for every non-http URL, so the WebView never tries to load such a scheme itself.
        return true;
    }
}
