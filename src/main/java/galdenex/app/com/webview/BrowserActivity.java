package galdenex.app.com.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * In-app browser: shows the page given in "param_url" under the title given in "title". Back
 * steps back through the page history first, then closes the screen.
 */
public class BrowserActivity extends BaseActivity<BaseMvpView, BaseMvpPresenter<BaseMvpView>> {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.webview)
    ProgressWebView webView;
    public static final String PARAM_URL = "param_url";
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so they already exist for anything the base
        // class runs from there.
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The title row is placed below the status bar.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        // Without a "title" extra the title is null.
        title.setTitle(getIntent().getStringExtra("title"));
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves exactly like the back key.
                goBack();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // This may be null when the extra is missing.
        url = intent.getStringExtra(PARAM_URL);
    }

    @Override
    protected void setData() {
        initWebView(webView);
        // With no url the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * The settings of the app's plain web pages (this one, the taxi perk contract and the BOC
     * payment): JavaScript and DOM storage on, pages fitted to the screen; a page with a
     * certificate error is not loaded.
     */
    public static void initWebView(WebView webView) {
        // Static so other screens can apply the same settings to their own WebView.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时终止加载
                handler.cancel();
            }
        });
    }

    /**
     * 网页有上一页时返回上一页，否则关闭
     */
    private void goBack() {
        // Back steps through the page history first and closes only when there is nothing to go
        // back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy(), and the WebView is not used after it.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * BrowserTestingActivity's workaround: keeps the page above the soft keyboard.
     * MyAccountExitActivity creates one through this name.
     */
    public static class AndroidBug5497Workaround extends BrowserTestingActivity.AndroidBug5497Workaround {
        /**
         * Only passes the activity on to the parent workaround.
         */
        public AndroidBug5497Workaround(Activity activity) {
            super(activity);
        }
    }
}
