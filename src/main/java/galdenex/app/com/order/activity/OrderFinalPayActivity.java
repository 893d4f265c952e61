/*
 * Runs the last payment step of a charging order. It reads the amounts, coupon fields and balance
 * from the launching intent and lets the user pick balance, Alipay, WeChat or UnionPay. It then
 * asks the server for pay data and hands the result to the matching SDK or screen. The field
 * netType records which request was sent last, so the shared callbacks succeed and responseSucceed
 * know how to read each reply. Results come back through the Alipay handler, a local broadcast,
 * onActivityResult and an EventBus ThreeEvent; only the first two (and onFail) report back to the
 * server through getPayResult.
 */
package galdenex.app.com.order.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.global.Constant;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.util.ThreeEvent;
import galdenex.app.com.view.dialog.PayTypeDialogFragment;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CreatePresenter binds OrderPresenter, reached through getMvpPresenter() for the order-detail
 * request. A separate UserPresenter is built by hand in onCreate for the pay-info and pay-result
 * requests.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderFinalPayActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, IUserMvpView, PayTypeDialogFragment.onClicMyListener {
    /**
     * Attached and subscribed in onCreate and unsubscribed in onDestroy. It sends the requests
     * from getPayInfo and getPayResult.
     */
    private UserPresenter mPresenter;
    /**
     * Created and shown anew on every pay-button press by getPayInfo. It is dismissed on a
     * pay-info reply, an error, a ThreeEvent, or at once when the balance is short.
     */
    private KProgressHUD hud;
    private OrderDetailInfoBean bean;
    /**
     * Decimal string that getPayInfo passes to Double.parseDouble, so it must stay numeric. A
     * non-empty "balance" intent extra replaces the default, and so does a non-empty balance in a
     * netType 0 reply.
     */
    private String balance = "0.00";
    private String chargeSeq;//充电订单号
    /**
     * Amount sent as "payAmount". It is 0 when balance covers the charge and shifuPayAmount
     * otherwise.
     */
    private double sum = 0;
    private double shifuPayAmount = 0;//应付金额
    /**
     * Only forwarded as "totalMoney" to PaySucceedActivity; it takes no part in the amount checks.
     */
    private double realPayAmount = 0;//实际支付的金额
    /**
     * Kept in step with payType by onClick: true only together with payType 6.
     */
    private boolean isCheckedBalance = true;//是否选中余额支付
    /**
     * Sent to the server as "channel". onClick sets 6 (balance), 0 (Alipay), 3 (WeChat) or 9
     * (UnionPay). pay also handles 8, which no click here sets. The Alipay path reuses it as the
     * Handler message code.
     */
    private int payType = 6;//支付方式
    private Intent intent;
    /**
     * Starts at 0 and is set to 1, 2 or 3 by getPayInfo, getPayResult and getOrderDetail just
     * before each request. Each reply is read by the latest value, so only one request should be
     * outstanding at a time.
     */
    private int netType = 0;//0:获取账户余额，1:获取微信或支付宝支付详情，2:支付后反馈服务器，3：充电订单详情
    /**
     * Taken from getOrderInfo of the pay-info reply and then used as the orderNo of every
     * pay-result report.
     */
    private String orderNo = "";//订单编号
    /**
     * The four fields below hold the raw Alipay result, its status and the trade numbers parsed
     * from it by mHandler.
     */
    private String mResult;
    private String mResultStatus;
    private String mTradeNo;
    private String mOutTradeNo;
    /**
     * Action matched by MessageReceiver. A matching broadcast must carry a string extra "code",
     * where "0" means success.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    private MessageReceiver mMessageReceiver;
    /**
     * Set true when a success is reported (Alipay status "9000" or broadcast code "0") and false
     * otherwise. For payType 0 or 3, succeed opens the success screen only while it is true.
     */
    private boolean isWxOrAlipayFail = true;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.iv_balancePay)
    ImageView iv_balancePay;
    @Bind(R.id.iv_alipay)
    ImageView iv_alipay;
    @Bind(R.id.iv_weipay)
    ImageView iv_weipay;
    @Bind(R.id.iv_uppay)
    ImageView iv_uppay;
    @Bind(R.id.tv_uppayText)
    TextView tv_uppayText;
    @Bind(R.id.tv_balanceText)
    TextView tv_balanceText;
    private String couponId = "";//优惠卷ID
    private String userCouponId = "";//优惠卷关联ID
    private String consumeMoney = "";//优惠卷免费金额
    /**
     * These three intent values are forwarded unchanged into the pay request. cardPayAmount also
     * goes into the mini program path.
     */
    private String usePrePaidCard;
    private String taxiDiscountFlag;
    private String cardPayAmount;
    @Bind(R.id.cb_btn)
    TextView cb_btn;
    private String discount;//打折比率
    /**
     * Read once in initData from the "carDetail" preference. When it equals "2", success paths
     * write "1" to that preference and finish instead of opening PaySucceedActivity. Later writes
     * do not change this field.
     */
    private String carDetailFlag = "";

    /**
     * The no-argument Handler binds to the thread that creates the activity. This lets alipay's
     * worker thread hand its result back to the UI thread here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (OrderFinalPayActivity.this == null) {    //防止在关闭页面之后的crash
                return;
            }
            // Only code 0 is handled, which matches alipay sending payType and that path running
            // with payType 0.
            switch (msg.what) {
                case 0:
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    mResult = payResult.get("result");
                    mResultStatus = payResult.get("resultStatus");

                    // On "9000" the result JSON is parsed and "0" is reported. If the JSON fails
                    // to parse or lacks "alipay_trade_app_pay_response", nothing is reported and
                    // the exception is dropped.
                    if (TextUtils.equals(mResultStatus, "9000")) {
                        try {
                            JSONObject root = new JSONObject(mResult);
                            JSONObject response = root.optJSONObject("alipay_trade_app_pay_response");
                            if (null != response) {
                                mTradeNo = response.optString("trade_no");
                                mOutTradeNo = response.optString("out_trade_no");
                                isWxOrAlipayFail = true;
                                getPayResult(orderNo, "0");

                            }
                        } catch (Exception e) {

                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        isWxOrAlipayFail = false;
                        // onFail shows the toast and reports opResult "1" for the current orderNo.
                        onFail("支付失败，请重新支付");
                    }
                    break;
            }
        }
    };


    /**
     * Views are bound and EventBus registered before super.onCreate runs. The UserPresenter is
     * created after it, so it exists before any pay request can be sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_finalpay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        this.mPresenter = new UserPresenter();
        this.mPresenter.attachView(this);
        mPresenter.subscribe();
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showLoading(String s, int showType) {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> data) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> data) {

    }

    /**
     * Dismisses the spinner and shows the server message only when it is non-empty.
     */
    @Override
    public void showErrorMsg(String errorMsg, String cmd) {
        hud.dismiss();

        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showShort(OrderFinalPayActivity.this, errorMsg);
        }
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }


    /**
     * Handles two kinds of reply by netType. netType 2 is the pay-result reply. For WeChat or
     * Alipay it moves on only while isWxOrAlipayFail is true, so after a reported failure the
     * screen stays open. Other pay types move on after any reply.
     */
    @Override
    public void succeed(BaseFeed data) {
        if (netType == 2) {//支付后反馈服务器

            if (payType == 3 || payType == 0) {//支付方式：微信或支付宝
                if (isWxOrAlipayFail) {//微信或支付宝支付成功
                    if ("2".equals(carDetailFlag)) {//随机充电跳转到车辆详情
                        new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
                        finish();
                    } else {
                        Intent intent = new Intent(OrderFinalPayActivity.this, PaySucceedActivity.class);
                        intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                        intent.putExtra("chargeSeq", chargeSeq);//充电订单号
                        intent.putExtra("discount", discount);//打折
                        startActivity(intent);
                        finish();
                    }

                }
            } else {
                if ("2".equals(carDetailFlag)) {//随机充电跳转到车辆详情
                    new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
                    finish();
                } else {
                    Intent intent = new Intent(OrderFinalPayActivity.this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();
                }

            }

        } else {//获取充电订单详情
            // Any netType other than 2 is read as the order-detail reply and cast accordingly.
            Feed<OrderDetailInfoBean> orderDetailInfoBeanFeed = (Feed<OrderDetailInfoBean>) data;
            bean = orderDetailInfoBeanFeed.getData();
        }

    }

    /**
     * Every reply with data refreshes discount first, whatever netType is, so the success screen
     * gets the latest value.
     */
    @Override
    public void responseSucceed(Feed data) {
        Feed<CommonFeed> commonFeedFeed = (Feed<CommonFeed>) data;
        if (commonFeedFeed.getData() != null) {
            discount = commonFeedFeed.getData().getDiscount();
        }
        // The balance reply chains straight into getOrderDetail, which moves netType to 3.
        if (netType == 0) {//获取余额
            if (commonFeedFeed.getData() != null && !TextUtils.isEmpty(commonFeedFeed.getData().getBalance())) {
                balance = commonFeedFeed.getData().getBalance();
            }
            getOrderDetail();
        } else if (netType == 1) {//获取支付详情
            hud.dismiss();
            // Missing data gives an empty orderNo, which stops here with a toast and no SDK call.
            orderNo = commonFeedFeed.getData() == null ? "" : commonFeedFeed.getData().getOrderInfo();
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtil.showShort(context, "获取orderNo失败");
                return;
            }
            // Both branches route the same way by payType. Type 6 needs no SDK, so a non-empty
            // orderNo counts as paid. Any other type passes the order info to pay.
            if (isCheckedBalance) {//选中了余额支付
                if (payType == 6) {//余额支付，不调用支付解约
                    if ("2".equals(carDetailFlag)) { //随机充电跳转到车辆详情
                        new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
                        finish();
                    } else {
                        Intent intent = new Intent(OrderFinalPayActivity.this, PaySucceedActivity.class);
                        intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                        intent.putExtra("chargeSeq", chargeSeq);
                        intent.putExtra("discount", discount);
                        startActivity(intent);
                        finish();
                    }
                } else {//调用微信或支付宝支付
                    pay(commonFeedFeed.getData().getOrderInfo());
                }
            } else {//非余额支付
                if (payType == 6) {//余额支付，不调用支付解约
                    if ("2".equals(carDetailFlag)) {//随机充电跳转到车辆详情
                        new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
                        finish();
                    } else {
                        Intent intent = new Intent(OrderFinalPayActivity.this, PaySucceedActivity.class);
                        intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                        intent.putExtra("chargeSeq", chargeSeq);
                        intent.putExtra("discount", discount);
                        startActivity(intent);
                        finish();
                    }
                } else {//调用微信或支付宝支付
                    pay(commonFeedFeed.getData().getOrderInfo());
                }
            }
        }
    }

    /**
     * Picks the SDK or screen by payType. Any code other than 0, 3, 8 or 9 does nothing.
     */
    public void pay(String orderStr) {
        if (payType == 0) {//支付宝支付
            alipay(orderStr);
        } else if (payType == 3) {//微信支付
            Toast.makeText(OrderFinalPayActivity.this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderStr);
        } else if (payType == 8) {//中国银行支付
            // Hands orderStr to BOCWebPayActivity as "signData" with a page URL, then closes this
            // screen; that screen handles the outcome.
            Intent intent = new Intent(OrderFinalPayActivity.this, BOCWebPayActivity.class);
            intent.putExtra("signData", orderStr);
            intent.putExtra("param_url", "https://register.example/bocPay.html");
            startActivity(intent);
            finish();
        } else if (payType == 9) {//uppay支付方式
            upPay(orderStr);
        }


    }

    /**
     * 银联支付代码
     */
    private void upPay(String tn) {
        // Passes the server's tn string and mode "00" to the UnionPay SDK, which returns its
        // result through onActivityResult.
        String mode = "00";
        UPPayAssistEx.startPay(OrderFinalPayActivity.this, null, null, tn, mode);
    }

    /**
     * 银联支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code. Without data it returns at once; it expects extras holding
        // "pay_result".
        if (data == null) {
            return;
        }

        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");

        // Only "success" leaves the screen for OrderListActivity; "fail" and "cancel" just toast.
        // Other strings do nothing, and this path sends no pay-result report.
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功!";
            Toast.makeText(OrderFinalPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(OrderFinalPayActivity.this, OrderListActivity.class);
            startActivity(intent);
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "订单支付失败!";
            Toast.makeText(OrderFinalPayActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "你已取消了本次订单的支付!";
            Toast.makeText(OrderFinalPayActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    //微信支付代码
    private void weiXinPay(final String value) {
        // Registers the app id, then requires WeChat to be installed with an API level of at least
        // the constant below. Otherwise it toasts and calls onFail(""), which reports opResult
        // "1".
        final String appid = Constant.WXAPPID; // 填应用AppId
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(OrderFinalPayActivity.this, appid);

        msgApi.registerApp(appid);

        final boolean isPaySupported = msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI()
                >= 0x22000001;

        if (!isPaySupported) {
            Toast.makeText(OrderFinalPayActivity.this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            onFail("");
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                try {

                    // Each field is read with getString. If a key is missing, the JSONException is
                    // printed and the partly filled request is still sent.
                    JSONObject json = new JSONObject(value);
                    req.appId = appid;
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.packageValue = json.getString("package");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                msgApi.sendReq(req);//  调用微信支付接口
            }
        };
        // Sending happens on a new thread; the outcome comes back by broadcast or EventBus, not by
        // return value.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map goes to
     * mHandler with what set to payType (0 here).
     */
    private void alipay(String value) {

        final String payInfo = value;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderFinalPayActivity.this);// 构造PayTask 对象
                Map<String, String> result = alipay.payV2(payInfo, true); // 调用支付宝支付接口
                Message msg = new Message();
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable); // 必须异步调用
        payThread.start();
    }

    // 支付失败回调函数
    public void onFail(String errorMsg) {
        Toast.makeText(OrderFinalPayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo, "1");
    }


    /**
     * 注册通知广播
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);//设置优先级
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }

    /**
     * Sets isWxOrAlipayFail from the "code" extra ("0" is true, anything else false) and forwards
     * the code unchanged as opResult. A broadcast without "code" throws here.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            if (code.equals("0")) {
                isWxOrAlipayFail = true;
            } else {
                isWxOrAlipayFail = false;
            }
            getPayResult(orderNo, code);
        }
    }


    /**
     * 反馈服务器
     *
     * @param orderNo  订单编号
     * @param opResult 操作结果 0：成功 1：失败
     */
    private void getPayResult(String orderNo, String opResult) {
        netType = 2;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(OrderFinalPayActivity.this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> data = new HashMap<>();
        data.put("orderNo", orderNo);
        data.put("opResult", opResult);
        data.put("orderType", "0");//0:充电 1：洗车
        data.put("channel", String.valueOf(payType));
        mPresenter.getPayResult("rest/app/v3/order/pay/result", SignUtils.getParams(data, token));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        registerMessageReceiver();
    }

    /**
     * The two amount extras must be present numeric strings, because Double.parseDouble throws on
     * null or bad text. For example, balance "12.50" shows as "(账户余额:12.50)".
     */
    @Override
    protected void initData() {
        chargeSeq = getIntent().getStringExtra("chargeSeq");
        realPayAmount = Double.parseDouble(getIntent().getStringExtra("realPayAmount"));
        shifuPayAmount = Double.parseDouble(getIntent().getStringExtra("shifuPayAmount"));
        couponId = getIntent().getStringExtra("couponId");//优惠劵ID
        userCouponId = getIntent().getStringExtra("userCouponId");//优惠劵关联ID
        if (!TextUtils.isEmpty(getIntent().getStringExtra("balance"))){
            balance = getIntent().getStringExtra("balance");
        }
        tv_balanceText.setText("(账户余额:" + balance + ")");
        usePrePaidCard = getIntent().getStringExtra("usePrePaidCard");
        taxiDiscountFlag = getIntent().getStringExtra("taxiDiscountFlag");
        cardPayAmount = getIntent().getStringExtra("cardPayAmount");
        carDetailFlag = new DataManagementCenter(OrderFinalPayActivity.this).getDataString(DataType.sp, "carDetail");
    }

    @Override
    public void onSelectType(int checkedId) {

    }

    @Override
    public void onClose() {

    }

    @Override
    protected void setData() {
    }

    /**
     * 获取充电订单详情
     */
    private void getOrderDetail() {
        netType = 3;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(OrderFinalPayActivity.this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> data = new HashMap<>();
        data.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(data, token));
    }


    public void getUser(Feed<UserInfoBean> userInfoBeanFeed) {
    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> bean) {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void logout(BaseFeed mFeed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed mFeed) {

    }

    /**
     * 解绑监听
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
    }


    /**
     * EventBus delivers ThreeEvent here on the main thread. This path always finishes the activity
     * and sends no pay-result report.
     */
    public void onEventMainThread(ThreeEvent event) {//通过eventbus回调，跳转到充电详情页面
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }

        if ("2".equals(carDetailFlag)) {//随机充电跳转到车辆详情
            // With flag "2", message "wechat3" or "wechat4" writes "0" to "carDetail" and any
            // other message writes "1". getMsg() must not be null.
            if (event.getMsg().equals("wechat3") || event.getMsg().equals("wechat4")) {
                new DataManagementCenter(context).addData(DataType.sp, "carDetail", "0");
            } else {
                new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
            }
        } else {
            intent = new Intent(OrderFinalPayActivity.this, OrderListActivity.class);
            startActivity(intent);
        }
        finish();
    }


    /**
     * Each method row sets payType, isCheckedBalance and the check icons together, so exactly one
     * row shows checked. Back writes "0" to "carDetail" before finishing.
     */
    @OnClick({R.id.rl_back_left, R.id.rl_balancePay, R.id.rl_alipay, R.id.rl_weixin, R.id.rl_uppay, R.id.cb_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                new DataManagementCenter(context).addData(DataType.sp, "carDetail", "0");
                finish();
                break;
            case R.id.rl_balancePay://余额支付
                payType = 6;
                isCheckedBalance = true;
                iv_balancePay.setImageResource(R.mipmap.checked_icon_big);
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                break;
            case R.id.rl_alipay:
                payType = 0;
                isCheckedBalance = false;
                iv_balancePay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_alipay.setImageResource(R.mipmap.checked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                break;
            case R.id.rl_weixin:
                payType = 3;
                isCheckedBalance = false;
                iv_balancePay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.checked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                break;
            case R.id.rl_uppay:
                payType = 9;
                isCheckedBalance = false;
                iv_balancePay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.checked_icon_big);
                break;
            case R.id.cb_btn:
                getPayInfo();
                break;
        }
    }

    /**
     * With balance chosen, sum is BigDecimalUtil.sub of shifuPayAmount and balance. A positive
     * result stops with the insufficient-balance toast, and anything else becomes 0 (sent as
     * "0.0"). Without balance, sum is shifuPayAmount, so 30 goes out as "30.0".
     */
    private void getPayInfo() {
        hud = KProgressHUD.create(OrderFinalPayActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.0f)
                .show();

        if (isCheckedBalance) {//选中了余额支付
            sum = BigDecimalUtil.sub(shifuPayAmount, Double.parseDouble(balance));
            if (sum > 0) {
                hud.dismiss();
                Toast.makeText(OrderFinalPayActivity.this, "账户余额不足,请选择其他支付方式!", Toast.LENGTH_SHORT).show();
                return;
            } else {
                sum = 0;
            }
        } else {//非余额支付
            sum = shifuPayAmount;
        }
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> data = new HashMap<>();
        if (isCheckedBalance) {//余额支付是否勾选 是：1 否：0
            data.put("usingAccountBalance", "1");

        } else {
            data.put("usingAccountBalance", "0");
        }
        // Coupon ids are sent only when couponId is non-empty.
        if (!TextUtils.isEmpty(couponId)) {
            data.put("couponId", couponId);//优惠劵ID
            data.put("userCouponId", userCouponId);//优惠劵关联ID
        }

        data.put("usePrePaidCard", usePrePaidCard);
        data.put("taxiDiscountFlag", taxiDiscountFlag);
        data.put("cardPayAmount", cardPayAmount);
        data.put("channel", String.valueOf(payType));
        data.put("payAmount", String.valueOf(sum));
        data.put("chargeSeq", chargeSeq);
        // WeChat skips the server request and opens the mini program instead. Token, sum,
        // chargeSeq, coupon ids and cardPayAmount go in the path query. The spinner stays up until
        // a ThreeEvent or an error arrives.
        if (payType == 3) {// 获取IWXAPI实例
            String appId = "YOUR_WX_APP_ID";  // 填写AppId
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = "/pages/electric/payLoading/index?orginSessionId=" + token + "&paymoney=" + String.valueOf(sum) + "&chargeSeq=" + chargeSeq + "&userCouponId=" + userCouponId + "&couponId=" + couponId + "&cardPayAmount=" + cardPayAmount + "";

            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            // All other pay types request pay data; the reply is read in responseSucceed's netType
            // 1 branch.
            mPresenter.getPayInfo("rest/app/v3/order/pay", SignUtils.getParams(data, token));
        }
    }

}
