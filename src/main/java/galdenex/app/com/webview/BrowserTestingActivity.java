/*
 * Hosts a DSBridge web page whose JavaScript can, through JsEchoApi, close the screen, fetch the
 * stored session id and start a native payment. initData takes the page URL and balance from the
 * launching Intent, and setData registers the bridge object and page client and then loads the
 * URL. A shared-preferences flag under "carDetail" links payment back to the page: onCreate clears
 * it, pay sets it to "2" before opening the pay screen, and onResume, finding it non-empty, calls
 * the page's getCarDetail handler, whose reply clears it again. The nested workaround class
 * resizes the content view when the soft keyboard opens or closes.
 */
package galdenex.app.com.webview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.order.activity.OrderFinalPayActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;

import com.gyf.immersionbar.ImmersionBar;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

@CreatePresenter(OrderPresenter.class)
public class BrowserTestingActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.webview)
    DWebView webView;
    public  String url = "param_url";
    public static final String PARAM_URL = "param_url";

    protected ProgressDialog dialog;
    private String numberBalance="";
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    private  String isPay="";
    private String orderNo="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings come before super.onCreate, so the bound fields are already set
        // when the base class's creation steps run.
        setContentView(R.layout.testing_webview_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
        DataManagementCenter center = new DataManagementCenter(context);
        // Starts with the flag empty so the first onResume does not notify the page of a payment.
        center.addData(DataType.sp, "carDetail", "");
        dialog = initProgressDialog(this, "正在加载中...");
    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
         // Non-empty only after pay() has set it and the page has not yet replied. For example,
         // "2" on return from the pay screen triggers onPayCallBackThread.
         isPay = new DataManagementCenter(context).getDataString(DataType.sp, "carDetail");
        if(!TextUtils.isEmpty(isPay)){
            onPayCallBackThread();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Replaces the default value, and becomes null when the extra is absent.
        url = intent.getStringExtra(PARAM_URL);
        numberBalance = intent.getStringExtra("numberBalance");


    }

    @Override
    protected void setData() {

        // A null namespace exposes the JsEchoApi methods to the page under their plain names.
        webView.addJavascriptObject(new JsEchoApi(), null);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时终止加载
                handler.cancel();
            }

            //页面加载开始
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog spans each page load: shown at start and dismissed at finish.
                dialog.show();
            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }
        });

        webView.loadUrl(url);


    }


    public class JsEchoApi {

        @JavascriptInterface
        //界面返回值
        public void backApp(Object msg, CompletionHandler<String> handler) {
            finish();
        }


        @JavascriptInterface
        //支付
        public void pay(
                Object orderObj, CompletionHandler<String> handler) throws JSONException {
            // A null order, or one lacking orderNo or payAmount, only shows a toast. Text that is
            // not valid JSON makes the constructor throw JSONException.
            if (orderObj == null) {
                UIToast2.showToast(context, "订单异常请确认");
                return;
            }
            JSONObject jsonObject=new JSONObject(orderObj.toString());
            if (jsonObject.has("orderNo") && jsonObject.has("payAmount")) {
                // Kept in the field because onPayCallBackThread later passes it back to the page
                // together with the flag.
                orderNo = jsonObject.getString("orderNo");
                // The amount is sent as the text of a double, so 12 becomes "12.0" and 12.5 stays
                // "12.5", in both the shifu and real amount extras.
                double payAmount = jsonObject.getDouble("payAmount");

                Intent intent = new Intent(BrowserTestingActivity.this, OrderFinalPayActivity.class);
                intent.putExtra("balance", numberBalance);
                intent.putExtra("shifuPayAmount", payAmount + "");
                intent.putExtra("realPayAmount", payAmount + "");
                intent.putExtra("usePrePaidCard", "2");
                intent.putExtra("cardPayAmount", "");//卡支付金额
                intent.putExtra("couponId", "");// 优惠劵id
                intent.putExtra("userCouponId", "");
                intent.putExtra("chargeSeq",orderNo);
                DataManagementCenter center = new DataManagementCenter(context);
                // Set before starting the pay screen so that onResume, on return, knows to notify
                // the page.
                center.addData(DataType.sp, "carDetail", "2");
                startActivity(intent);
            } else {
                UIToast2.showToast(context, "订单异常请确认");
            }

        }

        @JavascriptInterface
        //获取用户登录的sessionID传给h5
        public String getSessionId(Object msg) {
            DataManagementCenter dataManagementCenter = new DataManagementCenter(context);
            // Returned directly to the page as the call's result.
            String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
            return token;
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> data) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> data) {

    }


    /**
     * Resizes the Activity's content view to the visible window area while the soft keyboard is
     * up, and restores its first measured height when the keyboard goes away. assistActivity must
     * run after setContentView, because the constructor reads the content frame's first child.
     */
    public static class AndroidBug5497Workaround {

        private View mChildOfContent;
        private int usableHeightPrevious;
        private FrameLayout.LayoutParams frameLayoutParams;
        private int contentHeight;
        private boolean isfirst = true;
        private int statusBarHeight;

        public static void assistActivity(Activity activity) {
            new AndroidBug5497Workaround(activity);
        }

        public AndroidBug5497Workaround(Activity activity) {
            //获取状态栏高度
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the platform lacks that dimen, getIdentifier yields 0 and getDimensionPixelSize
            // throws Resources.NotFoundException.
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            mChildOfContent = content.getChildAt(0);

            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    if (isfirst) {
                        // The height at the first layout pass is kept as the keyboard-free height
                        // that is restored later.
                        contentHeight = mChildOfContent.getHeight();
                        isfirst = false;
                    }
                    possiblyResizeChildOfContent();
                }
            });
            // Read after the listener is added, which works because the listener first runs at a
            // later layout pass.
            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        }

        private void possiblyResizeChildOfContent() {
            int usableHeightNow = computeUsableHeight();
            // usableHeightPrevious starts at 0, so the first pass always resizes. Later passes act
            // only when the visible height changes.
            if (usableHeightNow != usableHeightPrevious) {

                int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
                int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                // A gap of more than a quarter of the root height counts as a keyboard. Example:
                // root 1920 and visible 1000 give a gap of 920 > 480, so the height becomes 1000,
                // plus the status bar height on API 19 and above. A visible height of 1800 gives a
                // gap of 120 and restores contentHeight.
                if (heightDifference > (usableHeightSansKeyboard / 4)) {
                    // keyboard probably just became visible
                    if (Build.VERSION.SDK_INT >= 19) {
                        frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
                    } else {
                        frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                    }
                } else {
                    // keyboard probably just became hidden
                    frameLayoutParams.height = contentHeight;
                }
                mChildOfContent.requestLayout();
                usableHeightPrevious = usableHeightNow;
            }
        }

        private int computeUsableHeight() {
            Rect r = new Rect();
            mChildOfContent.getWindowVisibleDisplayFrame(r);
            // The height of the visible window frame, which shrinks when the keyboard covers part
            // of the window.
            return (r.bottom - r.top);
        }
    }

    /**
     * The IOrderMvpView callbacks below do nothing here, and isActive always reports false.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int position) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String content, String message) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and the null check covers a web view that was
        // never bound.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void succeed(BaseFeed data) {

    }

    @Override
    public void responseSucceed(Feed data) {

    }

    public void onPayCallBackThread() {

        // Sends orderNo and the flag value to the page's getCarDetail handler. The flag is cleared
        // only when the page replies, so without a reply the next onResume calls the handler
        // again.
        webView.callHandler("getCarDetail", new Object[]{orderNo, isPay},
                new OnReturnValue<String>() {
                    @Override
                    public void onValue(String retValue) {
                        DataManagementCenter center = new DataManagementCenter(context);
                        center.addData(DataType.sp, "carDetail", "");
                    }
                });
    }
}
