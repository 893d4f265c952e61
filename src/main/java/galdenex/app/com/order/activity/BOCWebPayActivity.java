package galdenex.app.com.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Bank of China web payment. The pay page in "param_url" gets the signed order ("signData", the
 * orderInfo of order/pay) as a query parameter and goes on to the bank's pages. The paying screen
 * has already closed, and the bank tells the server the outcome, so leaving this page opens the
 * order list, as a finished UnionPay payment does.
 */
public class BOCWebPayActivity extends BaseActivity<BaseMvpView, BaseMvpPresenter<BaseMvpView>> {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.webview)
    ProgressWebView webView;
    private String url;
    private String signData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and bindings are set before super.onCreate, so any hook the base class runs from
        // there already finds title, ll_titile_vive and webView set.
        setContentView(R.layout.activity_bocwebpay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marking ll_titile_vive as the title bar lets ImmersionBar pad it for the status bar.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        title.setTitle("中国银行支付");
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title's back button goes through onBackPressed, so it opens the order list
                // too.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("param_url");
        signData = getIntent().getStringExtra("signData");
    }

    @Override
    protected void setData() {
        // The WebView gets the same setup that BrowserActivity applies.
        BrowserActivity.initWebView(webView);
        // Uri.parse throws on a null url, so "param_url" must be present. buildUpon keeps any
        // query already in the url, and appendQueryParameter percent-encodes signData, so "a+b="
        // is sent as "a%2Bb%3D".
        webView.loadUrl(Uri.parse(url).buildUpon()
                .appendQueryParameter("signData", signData)
                .build().toString());
    }

    /**
     * 离开支付页面后到订单列表查看支付结果
     */
    @Override
    public void onBackPressed() {
        // Back never steps through the web history. It always opens the order list and closes this
        // page.
        Intent intent = new Intent(this, OrderListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where binding never ran.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
