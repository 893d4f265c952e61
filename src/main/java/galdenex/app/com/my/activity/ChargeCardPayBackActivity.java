/*
 * Shows the user's stored-value card refund amount and a paged list of refund records, and lets
 * them submit a refund. On create it requests the refund rule URL; responseSucceed stores that URL
 * and calls onRefresh, which requests page 1 of the list. succeed reads a CardRefundBean feed,
 * fills the amount text and the adapter, and toggles the empty view. Submitting goes through a
 * confirmation dialog to getCardRefund, and the shared sendType field tells responseSucceed
 * whether a response belongs to the rule request (0) or the refund submission (2).
 */
package galdenex.app.com.my.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.adapter.ChargeCardPayBackAdapter;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.CardRefundInfo;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.order.activity.OrderPayActivity;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;

@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardPayBackActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.tv_backmeony)
    TextView tv_backmeony;

    /**
     * Backing list handed to the adapter in initView; the adapter's clear and addAll change what
     * the list shows.
     */
    private ChargeCardPayBackAdapter mInfoAdapter;
    private List<CardRefundInfo> mData = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * True when the current list request is a pull refresh, so its results replace the list; false
     * for load-more, so its results are appended.
     */
    private boolean isPull = true;
    /**
     * Page number sent as pageNum; it starts at 1 and onRefresh resets it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the entry count of the most recent list response, not a page count.
     */
    private int totalPage = 0;
    private DWebView charge_xy_web;
    private Dialog goCommitDialog, secondDialog;
    /**
     * Progress dialog shown before each list request and while the rules page loads in the web
     * dialog.
     */
    protected ProgressDialog dialog;
    /**
     * Null until the rule response arrives; the rules dialog loads this URL.
     */
    private String backPayXyUrl;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // non-null for any setup the base class runs from onCreate.
        setContentView(R.layout.activity_charge_pay_back);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        dialog = initProgressDialog(this, "正在加载中...");
        // Starts the load chain: the rule response triggers the first list refresh.
        getCardRefundRule();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the immersive title-bar styling on every resume, not only at creation.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initView() {
        // Fixed size lets RecyclerView skip relayout of itself when items change.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInfoAdapter = new ChargeCardPayBackAdapter(this, mData);
        mRecyclerView.setAdapter(mInfoAdapter);
        // The activity handles both the pull-to-refresh and the load-more gestures of the swipe
        // layout.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }


    //储值卡退款说明接口
    private int sendType = 0;

    private void getCardRefundRule() {
        sendType = 0;
        //获取数据
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session token comes from the store selected by DataType.sp under the key sessionId.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        // The rule request sends no fields of its own; only the token goes into the map built by
        // SignUtils.getParams.
        Map<String, String> params = SignUtils.getParams(paramsData, token);
        getMvpPresenter().getCardRefundRule("rest/app/v3/prePaidCard/cardRefundRule", params);
    }


    //储值卡退款列表
    private void getCardRefundList() {
        // The progress dialog is shown here and dismissed in succeed or showErrorMsg.
        if (dialog != null) {
            dialog.show();
        }
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        // Paging values go as strings; for example, pageNo 2 with pageSize 10 sends pageNum=2 and
        // pageSize=10.
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        Map<String, String> params = SignUtils.getParams(paramsData, token);
        getMvpPresenter().getCardRefundList("rest/app/v3/prePaidCard/cardRefundList", params);
    }


    //储值卡退款提交接口
    private void getCardRefund() {
        // Marks the response as a refund submission, so responseSucceed checks its code instead of
        // reading a URL.
        sendType = 2;
        //获取数据
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        Map<String, String> params = SignUtils.getParams(paramsData, token);
        getMvpPresenter().getCardRefund("rest/app/v3/prePaidCard/cardRefund", params);
    }


    /**
     * The back button finishes with a slide-out animation. The rules button opens the web dialog
     * with the stored rule URL. The commit button opens the confirmation dialog with an empty
     * chargeSeq, so confirming submits the refund.
     */
    @OnClick({R.id.rl_back_left, R.id.rl_gz_right, R.id.tv_commit_ok})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_back_left:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.rl_gz_right:
                showDialogToast(backPayXyUrl);
                break;
            case R.id.tv_commit_ok://提交
                showCommitDialog("退款确认", "退款后成功后，金额将会在4~5个工作日内原路退回至充值渠道。 是否确认进行退款操作？", "");
                break;
        }
    }

    /**
     * These fields hold the views of the most recently built confirmation dialog and are
     * overwritten on every call.
     */
    private TextView tv_commit_ok, tv_cancel_cal, tv_commit_title, tv_commit_content;

    /**
     * Callers pass either an empty chargeSeq or a non-empty order number. Empty shows a confirm
     * button that submits the refund; a number shows a view-order button that opens
     * OrderPayActivity with that number.
     */
    private void showCommitDialog(String title, String commit, String chargeSeq) {
        // Dismissing any earlier dialog keeps at most one confirmation on screen.
        if (goCommitDialog != null) {
            goCommitDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.exit_next_commit_dialog, null);
        tv_commit_ok = (TextView) view.findViewById(R.id.tv_commit_ok);
        if (!"".equals(chargeSeq)) {
            tv_commit_ok.setText("查看订单");
        } else {
            tv_commit_ok.setText("确认");
        }
        tv_cancel_cal = (TextView) view.findViewById(R.id.tv_cancel_cal);
        tv_commit_title = (TextView) view.findViewById(R.id.tv_commit_title);
        tv_commit_content = (TextView) view.findViewById(R.id.tv_commit_content);
        tv_commit_title.setText(title);
        tv_commit_content.setText(commit);
        goCommitDialog = builder.create();
        goCommitDialog.setCanceledOnTouchOutside(false);
        goCommitDialog.show();
        // Setting the window content after show() replaces the alert's own layout with the
        // inflated view.
        goCommitDialog.getWindow().setContentView(view);
        goCommitDialog.getWindow().setGravity(Gravity.CENTER);
        goCommitDialog.setCancelable(true);
        goCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        Window window = goCommitDialog.getWindow();
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the screen width minus 220 pixels, so a 1080-pixel-wide screen gives an
        // 860-pixel dialog; the height wraps the content.
        goCommitDialog.getWindow().setLayout(dm.widthPixels - 220, FrameLayout.LayoutParams.WRAP_CONTENT);
        tv_commit_ok = (TextView) view.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = (TextView) view.findViewById(R.id.tv_cancel_cal);
        tv_commit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCommitDialog.dismiss();
                // The empty check decides between submitting the refund and opening the unfinished
                // order.
                if (TextUtils.isEmpty(chargeSeq)) {
                    getCardRefund();
                } else {
                    Intent intent = new Intent(ChargeCardPayBackActivity.this, OrderPayActivity.class);
                    intent.putExtra("chargeSeq", chargeSeq);
                    startActivity(intent);
                }
            }
        });
        tv_cancel_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCommitDialog.dismiss();
            }
        });

    }

    private TextView tv_confirm_ok;

    /**
     * Builds a dialog holding a DWebView that loads the refund rules page at url. The progress
     * dialog is shown when a page starts and dismissed when it finishes.
     */
    private void showDialogToast(String url) {
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.exit_pay_gz_1_dialog, null);
        tv_confirm_ok = (TextView) view.findViewById(R.id.tv_home_ok);
        charge_xy_web = (DWebView) view.findViewById(R.id.charge_xy_web);
        //设置这个 charge_xy_web 的 WebViewClient
        charge_xy_web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dialog.show();

            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The newer overload delegates to the string overload, which returns null, so the
                // WebView fetches every request itself.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops loading the page when its certificate check fails.
                handler.cancel();
            }
        });
        WebSettings webSettings = charge_xy_web.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 是否保存密码
        webSettings.setSavePassword(false);
        // 保存表单数据
        webSettings.setSaveFormData(false);

        // 设置屏幕缩放控制
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        // Fixing text zoom at 100 percent keeps the system font scale from resizing the page text.
        webSettings.setTextZoom(100);

        webSettings.setDisplayZoomControls(false);

        // Wide viewport together with overview mode scales the page to fit the dialog width.
        webSettings.setUseWideViewPort(true);
        // 设置webview加载的页面的模式
        webSettings.setLoadWithOverviewMode(true);
        // 设置插件支持
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置字体默认缩放大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);
        }
        charge_xy_web.loadUrl(url);
        charge_xy_web.setWebChromeClient(new WebChromeClient());

        secondDialog = builder.create();
        secondDialog.setCanceledOnTouchOutside(false);
        secondDialog.show();
        secondDialog.getWindow().setContentView(view);
        secondDialog.getWindow().setGravity(Gravity.CENTER);
        secondDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_2_bg);
        Window window = secondDialog.getWindow();
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog is the screen size less 220 pixels wide and 600 pixels high; for example, a
        // 1080 by 1920 screen gives 860 by 1320.
        secondDialog.getWindow().setLayout(dm.widthPixels - 220, dm.heightPixels - 600);
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondDialog.dismiss();
            }
        });
    }


    /**
     * The callbacks below have empty bodies; this screen reacts only in succeed, responseSucceed
     * and showErrorMsg.
     */
    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> feed) {

    }

    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed) {

    }

    @Override
    public void getChargeCardList(ChargeCardListFeed listFeed) {

    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed detailFeed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int code) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // Any error shows the message, hides the progress dialog and resets the refresh layout.
        ToastUtil.showShort(context, msg);
        // Resetting the swipe layout stops a pull-refresh spinner left running by the failed
        // request.
        onComplete(mLoadLayout);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {
        Feed<CardRefundBean> cardRefundFeed = (Feed<CardRefundBean>) feed;
        // With no data, the refresh layout is reset and the empty view is shown. A pull refresh
        // also clears the existing list entries.
        if (cardRefundFeed.getData() == null) {
            onComplete(mLoadLayout);
            if (isPull) {
                mInfoAdapter.clear();
                mInfoAdapter.notifyDataSetChanged();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }
        // After a successful load-more, pageNo is advanced to match the page just fetched. For
        // example, with pageNo 1, onLoadMore requests page 2 and restores pageNo to 1, and success
        // here makes it 2. A failed load-more leaves it at 1, so the next attempt asks for page 2
        // again.
        onComplete(mLoadLayout);
        if (!isPull) {
            pageNo++;
        }
        // With data present the empty view is hidden first; the branches below show it again only
        // for an empty or missing list on a pull refresh.
        ll_empty.setVisibility(View.GONE);
        CardRefundBean cardRefundBean = cardRefundFeed.getData();
        if (cardRefundBean != null) {
            // A missing amount is shown as 0.00 in place of a blank.
            if (TextUtils.isEmpty(cardRefundBean.getCardRefundMoney())) {
                tv_backmeony.setText("0.00" + " 元");
            } else {
                tv_backmeony.setText(cardRefundBean.getCardRefundMoney() + " 元");
            }

            if (cardRefundBean.getCardRefundList() != null) {
                totalPage = cardRefundBean.getCardRefundList().size();
                if (cardRefundBean.getCardRefundList().size() > 0) {
                    // A pull refresh replaces the entries, and load-more appends them.
                    if (isPull) {
                        mInfoAdapter.clear();
                        mInfoAdapter.addAll(cardRefundBean.getCardRefundList());
                    } else {
                        mInfoAdapter.addAll(cardRefundBean.getCardRefundList());
                    }
                } else {
                    // An empty page on load-more keeps the existing entries and leaves the empty
                    // view hidden.
                    if (isPull) {
                        ll_empty.setVisibility(View.VISIBLE);
                        mInfoAdapter.clear();
                        mInfoAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mInfoAdapter.clear();
                    mInfoAdapter.notifyDataSetChanged();
                }
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        // When sendType is 0, the data's string form becomes the rules URL and the list is loaded.
        // If the data is null, no list request is made.
        if (sendType == 0) {
            if (feed.getData() != null) {
                backPayXyUrl = feed.getData().toString();
                onRefresh();
            }
        } else {
            // Code 0 confirms the refund and reloads the amount and list. Code 2 with an order
            // number opens the unfinished-order dialog, whose button leads to that order. Any
            // other code shows nothing beyond dismissing the progress dialog.
            if ("0".equals(feed.getCode())) {
                UIToast2.showToast(context, "退款申请成功");
                onRefresh();
            } else if ("2".equals(feed.getCode())) {
                // The raw feed is treated as carrying ChargeCardAgreementUrl data so that the
                // order number can be read from it.
                Feed<ChargeCardAgreementUrl> baseVo = feed;
                final ChargeCardAgreementUrl vo = baseVo.getData();
                if (baseVo != null && baseVo.getData() != null && !TextUtils.isEmpty(vo.getChargeSeq())) {
                    showCommitDialog("退款申请失败", "当前有未完成订单，无法进行退款操作，订单全部结束后可进行退款操作。您也可以联系客服进行处理。", vo.getChargeSeq());
                } else {
                    UIToast2.showToast(context, "退款异常,请联系客服");
                }
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Resets to page 1 in replace mode, so succeed clears the list before adding the new page.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        isPull = true;
        getCardRefundList();
    }

    @Override
    public void onLoadMore() {
        // pageNo is raised only while the request is built and then restored; succeed advances it
        // for real once the page arrives.
        isPull = false;
        pageNo++;
        getCardRefundList();
        pageNo--;
        // The load-more indicator is stopped at once and does not wait for the response.
        mLoadLayout.setLoadingMore(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key finishes with the same slide-out animation as the title-bar back
            // button, and the event is then still passed to super.
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
