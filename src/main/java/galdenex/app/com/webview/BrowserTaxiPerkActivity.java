/*
 * Shows a fixed contract page in a web view, with agree and disagree buttons underneath. The
 * generated binder sends both button taps to onClick, which turns the view id into "Y" or "N";
 * backResult then sets RESULT_OK with that value and finishes. The title bar's back arrow and the
 * system back button share onBackPressed, which steps back through the page history and finishes
 * only when there is none left. onDestroy tears down the web view.
 */
package galdenex.app.com.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The battery-swap package contract page, opened for a result by TaxiPerkChangeThaillActivity.
 * Agreeing returns "Y" in the "result" extra, disagreeing "N"; leaving by back returns nothing.
 */
public class BrowserTaxiPerkActivity extends BaseActivity<BaseMvpView, BaseMvpPresenter<BaseMvpView>> {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.webview)
    ProgressWebView webView;
    /** 换电套餐合同页面 */
    public static final String CONTRACT_URL = "https://download.voltcard.example/replaceBattery_contract.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already filled when the base activity's onCreate runs.
        setContentView(R.layout.activity_browser_taxiperk);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar is given ll_titile_vive as the title bar view so that it sits clear of the
        // status bar.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        title.setTitle("换电套餐协议");
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the arrow through onBackPressed so it acts exactly like the system back
                // button.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // Shares the browser's settings, including cancelling on certificate errors, so a page
        // that fails the certificate check stays blank while the buttons keep working.
        BrowserActivity.initWebView(webView);
        // No intent extras are read; the same fixed URL is always loaded.
        webView.loadUrl(CONTRACT_URL);
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                backResult("Y");
                break;
            case R.id.tv_disagree:
                backResult("N");
                break;
            // Only the two bound ids reach onClick, so this case does nothing.
            default:
                break;
        }
    }

    /**
     * 把是否同意合同返回给购买页面
     */
    private void backResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        // Agree and disagree both return RESULT_OK, so the caller must read the "result" extra;
        // for example, a disagree arrives as RESULT_OK with "N".
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving this way never calls setResult, so the caller gets Android's default
        // RESULT_CANCELED with no data.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before the views were bound; child views are removed
        // before the web view is destroyed.
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
