/*
 * Runs the account cancellation screen: it shows the signed-in user's masked phone number and
 * loads the cancellation agreement into a web view. Once the agreement box ck_set is ticked, the
 * cb_account button opens a dialog where the user picks one cancellation reason. Confirming sends
 * a check request through the presenter, and getCancelAccountCheck then either starts
 * AccountDestroyActivity with the phone number and reason or shows a failure message for the
 * returned code. The choice lives in the five strParam fields and lasts until the dialog's cancel
 * button clears it.
 */
package galdenex.app.com.my.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.CommonDialog;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

@CreatePresenter(UserPresenter.class)
public class MyAccountExitActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.edt_pwd)
    EditText edt_pwd;
    @Bind(R.id.webview)
    ProgressWebView webview;
    @Bind(R.id.cb_account)
    CheckEditTextEmptyButton cb_account;
    @Bind(R.id.ck_set)
    CheckBox ck_set;
    /**
     * Mirrors ck_set: cb_account opens the reason dialog only while this is true.
     */
    private boolean isCheckedAgreement = false;//---没有点击我已阅读勾选框，则弹出弹框提示用户且不能进入下一步
    private AlertDialog mDialog;
    /**
     * Views of the reason dialog, looked up again each time showItemDialog inflates a fresh
     * layout.
     */
    private CheckBox ck_set_1;
    private CheckBox ck_set_2;
    private CheckBox ck_set_3;
    private CheckBox ck_set_4;
    private CheckBox ck_set_5;
    private EditText et_mark;
    private Button negtive, positive;
    /**
     * Unmasked number from the user info response, passed on to AccountDestroyActivity; stays null
     * until getUser receives a number.
     */
    private String phoneNumber;
    /**
     * One text per reason box; a non-empty value means that reason is chosen. The checkbox
     * listener keeps at most one non-empty, and the values outlive the dialog until clearParam
     * runs.
     */
    private String strParam_1 = "";
    private String strParam_2 = "";
    private String strParam_3 = "";
    private String strParam_4 = "";
    private String strParam_5 = "";
    /**
     * Progress dialog shown while the web view loads a page.
     */
    protected ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the bound views already exist when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_myaccount_exit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Hands the activity to BrowserActivity's keyboard resize helper, which needs the content
        // view already set, as done above.
        AndroidBug5497Workaround.assistActivity(this);
        dialog = initProgressDialog(this, "正在载入数据...");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();//ll_titile_vive是标题栏的根布局
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume, and the user info is fetched again so the shown number
        // follows the latest server data.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
        getUserInfo();
    }

    @Override
    protected void initTitle() {
        setTitle("");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // This client drives the progress dialog: onPageStarted shows it and onPageFinished
        // dismisses it for each page load.
        webview.setWebViewClient(new WebViewClient() {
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

            /**
             * API >= 21
             */
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Forwards the request-object callback to the URL-string overload so both share
                // one decision; returning null there lets the WebView load every resource itself.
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
                // Cancelling stops loading a page whose certificate check fails instead of showing
                // it.
                handler.cancel();
            }
        });

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setAllowContentAccess(true);//允许访问content URL
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);//关闭密码提示
        webSettings.setSaveFormData(false);//不保存表单数据
        webSettings.setBuiltInZoomControls(false);//不使用内置缩放控件
        webSettings.setSupportZoom(false);//设置是否支持多点触控缩放.
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);//默认为100，页面内所有文本字符的百分比
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        // The load starts before the WebChromeClient is set; start and finish events go to the
        // WebViewClient above, which shows and hides the progress dialog.
        webview.loadUrl("https://download.app-host.example/cancelProtocol.html");
        webview.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy without bound views; child views are removed before the
        // web view is destroyed.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
        }
    }

    @OnClick({R.id.cb_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_account:
                // Without the agreement ticked only a toast appears, telling the user the
                // read-agreement box is not ticked and they cannot continue.
                if (isCheckedAgreement == true) {
                    showItemDialog();
                } else {
                    ToastUtil.showShort(this, "没有点击我已阅读勾选框，则弹出弹框提示用户且不能进入下一步");
                }
                break;
        }
    }

    //显示item弹夹
    private void showItemDialog() {
        // A new layout is inflated on each call, so every view below is replaced and the old
        // dialog's listeners stay on the old views.
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.layout_item_dialog, null, false);
        //设置view
        mDialog = new AlertDialog.Builder(this).setView(mDialogView).create();
        ck_set_1 = mDialogView.findViewById(R.id.ck_set_1);
        ck_set_2 = mDialogView.findViewById(R.id.ck_set_2);
        ck_set_3 = mDialogView.findViewById(R.id.ck_set_3);
        ck_set_4 = mDialogView.findViewById(R.id.ck_set_4);
        ck_set_5 = mDialogView.findViewById(R.id.ck_set_5);
        et_mark = mDialogView.findViewById(R.id.et_mark);
        negtive = mDialogView.findViewById(R.id.negtive);
        // Cancel drops the chosen reason and typed note, so the next dialog opens with nothing
        // selected.
        negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearParam();
                mDialog.cancel();
            }
        });
        positive = mDialogView.findViewById(R.id.positive);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCheckFlag gives 1 when no reason is chosen, 2 when the free-text reason has an
                // empty note, and 0 otherwise; only 0 sends the check request.
                if (isCheckFlag() == 1) {
                    ToastUtil.showShort(activity, "请选择注销原因");
                } else if (isCheckFlag() == 2) {
                    ToastUtil.showShort(activity, "请填写注销原因");
                } else {
                    //检测用户是否可注销
                    getAccountExit();
                }
            }
        });
        // The earlier choice is restored before the listeners are attached below, so these
        // setChecked calls do not reach the listener and cannot change the strParam values.
        if (strParam_1.length() != 0) {
            ck_set_1.setChecked(true);
        }
        if (strParam_2.length() != 0) {
            ck_set_2.setChecked(true);
        }
        if (strParam_3.length() != 0) {
            ck_set_3.setChecked(true);
        }
        if (strParam_4.length() != 0) {
            ck_set_4.setChecked(true);
        }
        // For the free-text reason, the saved note is shown again and focused, with the soft
        // keyboard forced visible.
        if (strParam_5.length() != 0) {
            ck_set_5.setChecked(true);
            et_mark.setText(strParam_5);
            et_mark.setVisibility(View.VISIBLE);
            et_mark.setFocusable(true);
            et_mark.setFocusableInTouchMode(true);
            et_mark.requestFocus();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        ck_set_1.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_2.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_3.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_4.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_5.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        mDialog.show();
        // Sized after show() to the screen width minus 40 pixels, with height wrapping the
        // content.
        mDialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels - 40, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Makes the five reason boxes act as a single choice. Checking a box stores its reason text
     * and unchecks the others; each uncheck calls this listener again with isChecked false, which
     * empties that box's strParam. Example: with box 1 chosen, ticking box 2 sets strParam_2, then
     * ck_set_1.setChecked(false) re-enters here and empties strParam_1. Setting an already checked
     * box to true fires no callback.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckdeChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.ck_set_1:
                    if (isChecked == true) {
                        strParam_1 = "软件不好用";
                        ck_set_1.setChecked(true);
                        ck_set_2.setChecked(false);
                        ck_set_3.setChecked(false);
                        ck_set_4.setChecked(false);
                        ck_set_5.setChecked(false);
                        // Any choice other than box 5 empties and hides the note field.
                        et_mark.setText("");
                        et_mark.setVisibility(View.GONE);
                    } else {
                        strParam_1 = "";
                    }
                    break;
                case R.id.ck_set_2:
                    if (isChecked == true) {
                        strParam_2 = "服务不好";
                        ck_set_2.setChecked(true);
                        ck_set_1.setChecked(false);
                        ck_set_3.setChecked(false);
                        ck_set_4.setChecked(false);
                        ck_set_5.setChecked(false);
                        et_mark.setText("");
                        et_mark.setVisibility(View.GONE);
                    } else {
                        strParam_2 = "";
                    }
                    break;
                case R.id.ck_set_3:
                    if (isChecked == true) {
                        strParam_3 = "不需要充电";
                        ck_set_3.setChecked(true);
                        ck_set_1.setChecked(false);
                        ck_set_2.setChecked(false);
                        ck_set_4.setChecked(false);
                        ck_set_5.setChecked(false);
                        et_mark.setText("");
                        et_mark.setVisibility(View.GONE);
                    } else {
                        strParam_3 = "";
                    }
                    break;
                case R.id.ck_set_4:
                    if (isChecked == true) {
                        strParam_4 = "换个账户使用";
                        ck_set_4.setChecked(true);
                        ck_set_1.setChecked(false);
                        ck_set_2.setChecked(false);
                        ck_set_3.setChecked(false);
                        ck_set_5.setChecked(false);
                        et_mark.setText("");
                        et_mark.setVisibility(View.GONE);
                    } else {
                        strParam_4 = "";
                    }
                    break;
                case R.id.ck_set_5:
                    if (isChecked == true) {
                        // Only box 5 uses the note field: it is shown, focused and the keyboard
                        // forced up. The typed text replaces this placeholder once the check
                        // returns code 0.
                        strParam_5 = "其他";
                        ck_set_5.setChecked(true);
                        ck_set_1.setChecked(false);
                        ck_set_2.setChecked(false);
                        ck_set_3.setChecked(false);
                        ck_set_4.setChecked(false);
                        et_mark.setVisibility(View.VISIBLE);
                        et_mark.setFocusable(true);
                        et_mark.setFocusableInTouchMode(true);
                        et_mark.requestFocus();
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    } else {
                        strParam_5 = "";
                    }
                    break;
            }
        }
    };


    /**
     * The second test overrides the first. Nothing chosen gives 1; box 3 chosen gives 0; box 5
     * chosen gives 2 with an empty note and 0 with a typed one.
     */
    private int isCheckFlag() {
        int isCheck = 0;
        if (strParam_1.isEmpty() && strParam_2.isEmpty() && strParam_3.isEmpty() && strParam_4.isEmpty() && strParam_5.isEmpty()) {
            isCheck = 1;
        }
        if (strParam_5.isEmpty() == false) {
            if (et_mark.getText().toString().length() != 0) {
                isCheck = 0;
            } else {
                isCheck = 2;
            }
        }
        return isCheck;
    }

    /**
     * Also empties et_mark, so the dialog views must already exist; it is only called from the
     * dialog's cancel button.
     */
    private void clearParam() {
        strParam_1 = "";
        strParam_2 = "";
        strParam_3 = "";
        strParam_4 = "";
        strParam_5 = "";
        et_mark.setText("");
    }

    @Override
    protected void initView() {
        // edt_pwd is linked to cb_account, and the agreement box fills it with non-empty text when
        // ticked and empties it when unticked, so cb_account sees text only while the agreement is
        // ticked.
        cb_account.setEditText(edt_pwd);
        ck_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckedAgreement = true;
                    edt_pwd.setText("111");
                } else {
                    isCheckedAgreement = false;
                    edt_pwd.setText("");
                }
            }
        });
    }

    /**
     * 检测账户是否可以注销的接口句柄
     */
    @Override
    public void getCancelAccountCheck(BaseFeed feed) {
        // The reason dialog closes for every result code, but the strParam values stay, so
        // reopening restores the choice.
        mDialog.cancel();

        switch (feed.getCode()) {
            case "0":
                //说明可以注销了--进入注销页面
                //进入下一步注销账号-接收参数
                if ("其他".equals(strParam_5)) {
                    strParam_5 = et_mark.getText().toString();
                }
                Intent mIntent = new Intent(this, AccountDestroyActivity.class);
                mIntent.putExtra("phoneNumber", phoneNumber);
                mIntent.putExtra("markParam", strParam_1 + strParam_2 + strParam_3 + strParam_4 + strParam_5);
                startActivity(mIntent);
                break;
            // Codes 5001 to 5005 each show a fixed explanation: enterprise sub-account, non-zero
            // balance, account problem, unfinished orders, bound credit payment. Any other code
            // only closes the reason dialog.
            case "5001":
                String msg1 = "您的账户目前为大客户所属子账户,请首先在您的所属企业处删除大客户绑定信息后再进行用户的注销。如有疑问请拨打客服电话4000000000进行咨询。";
                showDialog(msg1);
                break;
            case "5002":
                String msg2 = "您的账户目前余额不为0，无法进行用户注销。请先进行余额提现或者充电服务，余额为0后可注销。如有疑问请拨打客服电话4000000000进行咨询。";
                showDialog(msg2);
                break;
            case "5003":
                String msg3 = "【抱歉，您的账户异常，无法系统处理注销申请，请拨打电话4000000000进行人工注销申请。】";
                showDialog(msg3);
                break;
            case "5004":
                String msg4 = "您的账户中目前还有未完成的订单（包括已创建、充电中、停止充电、停止充电确认中、待支付、收款确认中、订单故障），请在订单完成后进行账户注销。如有疑问请拨打客服电话4000000000进行咨询。";
                showDialog(msg4);
                break;
            case "5005":
                String msg5 = "您的账户目前绑定了信用支付服务，无法进行账户注销，请先解绑信用支付服务再进行账号注销。如有疑问请拨打客服电话4000000000进行咨询。";
                showDialog(msg5);
                break;
        }


    }

    /**
     * The local dialog shadows the progress-dialog field; with a single button and both callbacks
     * dismissing, any press just closes the message.
     */
    private void showDialog(String msg) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("用户注销验证失败");
        dialog.setMessage(msg)
                .setSingle(true)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 判断是否可注销的接口
     */
    private void getAccountExit() {
        // Reads the session id from the sp store and builds signed request parameters from it with
        // no extra data; getUserInfo builds its parameters the same way.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = SignUtils.getParams(null, token);
        getMvpPresenter().getCancelAccountCheck("rest/app/v3/user/cancelAccountCheck", params);
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = SignUtils.getParams(null, token);
        getMvpPresenter().getUserInfo("rest/app/v3/user/preview", params);
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
        // Both the data and its number are checked, so a missing value leaves phoneNumber and the
        // text view unchanged.
        if (feed.getData() != null && feed.getData().getMb() != null) {
            phoneNumber = feed.getData().getMb();
            // Masks the middle four digits of the first run of eleven digits: 12345678901 shows as
            // 123****8901. Text without such a run is shown unchanged.
            tv_phone.setText(feed.getData().getMb().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {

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

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    /**
     * Resizes the activity's content child when the soft keyboard shows or hides, judged by how
     * much of the window stays visible. assistActivity constructs
     * BrowserActivity.AndroidBug5497Workaround for the given activity.
     */
    public static class AndroidBug5497Workaround {

        // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

        public static void assistActivity(Activity activity) {
            new BrowserActivity.AndroidBug5497Workaround(activity);
        }

        private View mChildOfContent;
        /**
         * Visible height at the last resize; it starts at 0, so the first layout pass runs the
         * resize logic.
         */
        private int usableHeightPrevious;
        private FrameLayout.LayoutParams frameLayoutParams;
        /**
         * contentHeight is captured on the first layout pass only, as the height to restore once
         * the keyboard hides.
         */
        private boolean isfirst = true;
        private int statusBarHeight;//状态栏的高度
        private int contentHeight;


        private AndroidBug5497Workaround(Activity activity) {
            //获取状态栏高度
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

            FrameLayout content = activity.findViewById(android.R.id.content);
            // Works on the first child of the content frame, the root of the view set by
            // setContentView.
            mChildOfContent = content.getChildAt(0);
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            if (isfirst) {
                                contentHeight = mChildOfContent.getHeight();
                                isfirst = false;
                            }
                            possiblyResizeChildOfContent();
                        }
                    });
            frameLayoutParams = (FrameLayout.LayoutParams)
                    mChildOfContent.getLayoutParams();
        }

        /**
         * Acts only when the visible height changed. If more than a quarter of the root view is
         * hidden, the keyboard counts as shown and the child gets the visible height, plus the
         * status bar from API 19 on; otherwise it goes back to contentHeight. Example: root 2000,
         * visible 1100, difference 900 > 500, so height 1100 plus the status bar.
         */
        private void possiblyResizeChildOfContent() {
            int usableHeightNow = computeUsableHeight();
            if (usableHeightNow != usableHeightPrevious) {
                int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
                int heightDifference = usableHeightSansKeyboard - usableHeightNow;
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
            // Height of the visible part of the window, which shrinks when the keyboard covers it.
            return (r.bottom - r.top);
        }

    }

}
