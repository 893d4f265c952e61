/*
 * Screen that shows one web page in an EvoneWebView under a WebViewTitleBar. The URL and an
 * optional title arrive as intent extras. initView reads them and finds the views, then initData
 * loads the URL only if it is non-empty. The back key and the title bar's back button both step
 * back through web history before closing. Activity results are forwarded to the web view, and the
 * page's pagewillshow handler is called whenever the activity restarts.
 */
package com.evtevia.evs.evone.webview.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.evtevia.evs.evone.webview.R;

public class SimpleWebViewActivity extends BaseActivity {

    /**
     * Intent extra keys read in getDataFromIntent.
     */
    public static final String WEB_EXTRA_URL = "WEB_EXTRA_URL";
    public static final String WEB_EXTRA_TITLE = "WEB_EXTRA_TITLE";

    protected String mWebBridgeUrl;
    protected String mWebHtmlTile;
    protected WebViewTitleBar mTitleBar;
    protected EvoneWebView mWebView;
    protected String mTitleContent;
    protected String mWebUrl;
    protected ProgressBar mProgressbar;

    /**
     * Name of the page-side handler called on restart.
     */
    public static final String H5BRIDGE_PAGE_WILL_SHOW = "pagewillshow";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_webview;
    }

    private void getDataFromIntent() {
        mWebBridgeUrl = getIntent().getStringExtra(WEB_EXTRA_URL);
        mWebHtmlTile = getIntent().getStringExtra(WEB_EXTRA_TITLE);
    }


    private boolean backToFinish = false;

    protected void initTitleBar() {
        mTitleBar = (WebViewTitleBar) findViewById(R.id.title_web);
        // Same rule as onBackPressed: go back in web history when possible, otherwise finish.
        mTitleBar.setOnBackClickListener(v -> {
            if (mWebView.canGoBack() && !backToFinish) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        // The close icon finishes the activity directly, skipping web history.
        mTitleBar.setIvCloseVisible();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Extras must be read here, before initData checks mWebBridgeUrl.
        getDataFromIntent();
        initTitleBar();
        mProgressbar = (ProgressBar) findViewById(R.id.web_progress_bar);
        mWebView = findViewById(R.id.web_bridge);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initData() {
        super.initData();
        if (!TextUtils.isEmpty(mWebBridgeUrl)) {
            loadNormalUrl();
        }
    }

    private void loadNormalUrl() {
        //非约定地址
        mWebUrl = mWebBridgeUrl;
        // The title bar is made visible and titled only when a title extra was given.
        if (!TextUtils.isEmpty(mWebHtmlTile)) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitle(mWebHtmlTile);
            mTitleContent = mWebHtmlTile;
        }
        mWebView.loadUrl(mWebUrl);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mWebView != null) {
            // The page's reply is discarded through EmptyJsBridgeCallback.
            mWebView.callHandler(H5BRIDGE_PAGE_WILL_SHOW, "", new EmptyJsBridgeCallback());
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Needed by file choosers and bridge events that start other activities. mWebView is
        // expected to be set by initView.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack() && !backToFinish) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // removeAndDestroy detaches and destroys the view. Dropping the reference afterward makes
        // later null checks skip it.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.removeAndDestroy();
            mWebView = null;
        }
    }
}
