/*
 * Shows a charging order's bill and settles it. The user's prepaid card balance is loaded first,
 * then the order detail, then the available coupons; the replies for detail, coupons and payment
 * arrive in callbacks that branch on the shared netType field. A coupon chosen in
 * CouponsListActivity comes back as an EventBus EventParam, and the payable amount is then
 * recomputed with the prepaid card applied where it has a balance. When nothing remains to pay,
 * the pay button sends a balance payment on channel 6 and opens PaySucceedActivity; otherwise
 * amounts and selections go to OrderFinalPayActivity. Alipay and WeChat payments are started from
 * pay(), and their outcomes are reported to the server through getPayResult.
 */
package galdenex.app.com.order.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import galdenex.app.com.event.EventParam;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.PayTypeDialogFragment;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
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
 * Acts as the view for the OrderPresenter given by the annotation and for a separately created
 * UserPresenter, and receives the channel picked in PayTypeDialogFragment; only the user, order,
 * coupon and payment replies carry logic here.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderThaliPayActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, IUserMvpView, PayTypeDialogFragment.onClicMyListener {
    /**
     * 支付结果广播的 action
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    /**
     * Spinner created in getPayInfo and dismissed by the pay-info reply or by showErrorMsg; it is
     * null until getPayInfo first runs.
     */
    private KProgressHUD hud;

    /**
     * Kept as a string; overwritten by a non-empty netType 0 reply and by each order detail's
     * balance money, then forwarded to OrderFinalPayActivity.
     */
    private String balance = "0";
    /**
     * Every recalculation in this class leaves sum, shifuPayAmount and realPayAmount equal to one
     * another.
     */
    private double sum = 0.00;         //需要支付的总金额  等于（充电费+服务费）- 优惠券 -预付费卡
    private double shifuPayAmount = 0.00;//实付金额       等于（充电费+服务费）- 优惠券
    private double realPayAmount = 0.00;//真实需要支付的金额      等于（充电费+服务费）- 优惠券 -预付费卡
    private String discount;//折扣
    private double serviceAmount = 0.00;
    private boolean isCheckedBalance = true; //是否选择了 使用余额
    private double chargeAmount = 0.00;      //预付费卡余额
    /**
     * Channel code as used below: 0 Alipay, 3 WeChat, 8 the BOCWebPayActivity page, 6 balance.
     * onSelectType sets it, getPayInfo forces it to 6, and getPayResult sends it as channel.
     */
    private int payType = 0;//选择的支付方式
    private MessageReceiver mMessageReceiver;
    /**
     * Replies are dispatched by the value this holds when they arrive, so each request sets it
     * just before sending, and its reply must arrive before another request changes it.
     */
    private int netType = 0;                 //0-》初始化余额使用    1-》获取服务器支付信息   2-》获取支付结果  3-》获取订单详情  4-》获取优惠券

    private String orderNo = "";
    /**
     * Set true on a success code ("9000" from Alipay, "0" in the broadcast) and false otherwise;
     * for payType 0 or 3, succeed opens the success page only while it is true.
     */
    private boolean isWxOrAlipayFail = true;  //微信支付或者支付宝支付是否成功
    /**
     * Empty until a coupon event arrives; getPayInfo sends couponId and userCouponId only when
     * this is non-empty.
     */
    private String couponId = ""; //选择的优惠券id
    private String userCouponId = "";
    /**
     * Amount the coupon search is based on: the order total after onRefreshView, or the total less
     * a driver or operator discount when the coupon row is tapped.
     */
    private String consumeMoney = "";
    private String couponType = "";
    private String couponProperty = "";
    private Intent intent;

    /**
     * Built with the looper of the thread that constructs the activity, the main thread, so
     * alipay's worker thread can hand its result here to touch the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (OrderThaliPayActivity.this == null){
                return;
            }
            // Only what 0 is handled, matching the payType that alipay() copies into the message.
            if (msg.what == 0) {   //支付宝APP支付
                @SuppressWarnings("unchecked")
                Map<String, String> payResult = (Map<String, String>) msg.obj;
                // 支付宝返回此次支付结果
                mResult = payResult.get("result");
                mResultStatus = payResult.get("resultStatus");
                // Only status "9000" with a result JSON containing alipay_trade_app_pay_response
                // reports success as "0"; if the string fails to parse or lacks that object,
                // nothing is reported.
                if (TextUtils.equals(mResultStatus, "9000")) {
                    try {
                        JSONObject org = new JSONObject(mResult);
                        JSONObject ali = org.optJSONObject("alipay_trade_app_pay_response");
                        if (ali != null) {
                            isWxOrAlipayFail = true;
                            getPayResult(orderNo, "0");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Any other status marks failure and goes through onFail, which reports "1"
                    // for the current orderNo.
                    isWxOrAlipayFail = false;
                    onFail("支付失败，请重新支付");
                }
            }
        }
    };

    private String mResult, mResultStatus;
    public static OrderThaliPayActivity orderPayActivity = null;
    private UserPresenter mPresenter;
    /**
     * Part of the payable amount covered by the prepaid card; it is added back when the card is
     * deselected, reset to zero when a new coupon arrives, and whether it is zero selects
     * cardFlag.
     */
    private double cardCarsh = 0.00;//预付费卡使用的金额
    /**
     * Coupon amount after capping; only getPayInfo reads it, to choose cardFlag.
     */
    private double juanCarsh = 0.00; //优惠卷使用的金额
    /**
     * In the card toggle, 2 means not selected and 1 selected. Before leaving the screen it is
     * rewritten to the code the server gets: getPayInfo uses 2 for no card, 1 for card only and 3
     * for card with coupon, and the OrderFinalPayActivity path uses 3 for any card use.
     */
    private int cardFlag = 2;//是否选择了预付费卡支付
    private boolean juanBoolean = false;
    private boolean cardBoolean = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are inflated and bound before super.onCreate, so they exist by the time the base
        // class's onCreate runs.
        setContentView(R.layout.activity_order_pay_thali_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Created and attached by hand, separate from the annotated OrderPresenter; it carries the
        // user, coupon, pay-info and pay-result requests, and onDestroy unsubscribes it.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        // Lets onEventMainThread receive the coupon chosen in CouponsListActivity.
        EventBus.getDefault().register(this);
        // Starts the load chain: user info, then the order detail in getUser, then coupons in
        // onRefreshView.
        getUserInfo();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the title layout below the status bar.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }

    //加载进度条
    @Override
    public void showLoading() {

    }

    //加载进度条
    @Override
    public void showLoading(String msg) {

    }

    //加载进度条
    @Override
    public void showLoading(String msg, int progress) {

    }

    //取消进度条
    @Override
    public void hideLoading() {

    }

    //返回提示信息
    @Override
    public void showMsg(String msg) {
    }

    //返回提示信息
    @Override
    public void showErrorMsg(String msg, String content) {
        // hud is only created in getPayInfo, so it can still be null when an error comes from an
        // earlier request.
        if (hud != null) {
            hud.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    //获取用户信息（预付费卡余额）
    private void getUserInfo() {
        // The session id saved in shared preferences is passed with the parameters to
        // SignUtils.getParams; every request in this class builds its token the same way.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = SignUtils.getParams(null, token);
        mPresenter.getUserInfo("rest/app/v3/user/preview", params);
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

        // Pay-result reply. For Alipay (0) or WeChat (3), the success page opens only when the
        // recorded outcome was success; any other channel opens it without that check, passing
        // realPayAmount as the total.
        if (netType == 2) {
            if (payType == 3 || payType == 0) {
                if (isWxOrAlipayFail) {
                    Intent intent = new Intent(OrderThaliPayActivity.this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(OrderThaliPayActivity.this, PaySucceedActivity.class);
                intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                intent.putExtra("chargeSeq", chargeSeq);
                intent.putExtra("discount", discount);
                startActivity(intent);
                finish();
            }

        } else if (netType == 4) {
            CouponBeanFeed detailFeed = (CouponBeanFeed) feed;
            if (detailFeed.getData() == null || detailFeed.getData().size() == 0) {
                tv_coupons.setHint("暂无可用");
            } else {
                tv_coupons.setHint("未选择");
            }
        } else {
            // Any other netType is taken as the order-detail reply (netType 3), and the cast
            // assumes that shape.
            Feed<OrderDetailInfoBean> feed1 = (Feed<OrderDetailInfoBean>) feed;
            bean = feed1.getData();
            if (bean != null) {
                balance = bean.getBalanceMoney();
            }
            // Runs even when the data is null, so the coupon request is still sent.
            onRefreshView();
        }
    }

    //获取服务器返回的数据
    @Override
    public void responseSucceed(Feed feed) {

        // discount is refreshed from every reply that carries data and is later passed to
        // PaySucceedActivity.
        Feed<CommonFeed> feedFeed = feed;
        if (feedFeed.getData() != null) {
            discount = feedFeed.getData().getDiscount();
        }
        // Balance-init reply: an empty balance field keeps the previous value, then the order
        // detail is loaded.
        if (netType == 0) {
            if (feedFeed.getData() != null) {
                if (!TextUtils.isEmpty(feedFeed.getData().getBalance())) {
                    balance = feedFeed.getData().getBalance();
                }
            }
            getOrderDetail();
        } else if (netType == 1) {

            // hud is non-null here because getPayInfo creates it before setting netType to 1.
            hud.dismiss();
            orderNo = feedFeed.getData() == null ? "" : feedFeed.getData().getOrderInfo();
            // Without an order number nothing is paid and no result is reported.
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtil.showShort(context,"获取orderNo失败");
                return;
            }
            if (isCheckedBalance) {//isCheckedBalance = true表示选择了 余额
                // Channel 6 (balance) goes straight to the success page; other channels start an
                // external payment with the order info the server returned.
                if (payType == 6) {
                    //余额支付，直接跳到支付成功页面
                    Intent intent = new Intent(OrderThaliPayActivity.this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();

                } else {
                    //还需要支付：微信、支付宝、中行
                    pay(feedFeed.getData().getOrderInfo());
                }
            } else {
                if (payType == 6) {
                    Intent intent = new Intent(OrderThaliPayActivity.this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();

                } else {
                    //还需要支付：微信、支付宝、中行
                    pay(feedFeed.getData().getOrderInfo());
                }
            }
        }

    }

    //根据选择的支付方式发起支付
    public void pay(String orderInfo) {

        // Dispatches on payType; a value other than 0, 3 or 8 starts nothing.
        if (payType == 0) {//0支付宝
                alipay(orderInfo);
        } else if (payType == 3) {//3微信支付
            Toast.makeText(OrderThaliPayActivity.this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        } else if (payType == 8) {//8中行支付
            // BOCWebPayActivity receives the signed data and a payment page address, and this
            // screen finishes, so the outcome of that path is not reported from here.
            Intent intent = new Intent(this, BOCWebPayActivity.class);
            intent.putExtra("signData", orderInfo);
            intent.putExtra("param_url", "https://web.payment.example/bocPay.html");
            startActivity(intent);
            finish();

        }
    }

    //银联支付
    private void upPay(String orderInfo) {
        // The UnionPay assistant receives the order info as its transaction number; its outcome
        // returns through onActivityResult as the pay_result extra.
        String serverMode = "00";
        UPPayAssistEx.startPay(this, null, null, orderInfo, serverMode);
    }

    //银联支付返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UnionPay result: success opens the order list and closes this screen, while fail and
        // cancel only show a toast; a null Intent is ignored.
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, OrderListActivity.class);
            startActivity(intent);
            finish();

        } else if (str.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "订单支付失败!", Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            Toast.makeText(this, "你已取消了本次订单的支付!", Toast.LENGTH_SHORT).show();
        }
    }

    //微信支付
    private void weiXinPay(final String orderInfo) {
        // The app id from Constant is registered with the WeChat API before the install and
        // version check.
        final String appId = Constant.WXAPPID;
        // 判断当前微信的版本是否支持微信支付
        final IWXAPI mWXAPI = WXAPIFactory.createWXAPI(this, appId);
        mWXAPI.registerApp(appId);
        boolean sIsWXAppInstalledAndSupported = mWXAPI.isWXAppInstalled()
                && mWXAPI.getWXAppSupportAPI() >= 570425345; //支持微信支付的最低版本
        // When WeChat is missing or too old, onFail shows an empty toast and reports result "1".
        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            onFail("");
            return;
        }

        // orderInfo must be JSON carrying partnerid, prepayid, package, noncestr, timestamp and
        // sign; the request is built and sent on a new thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                try {
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    request.appId = appId;
                    request.partnerId = jsonObject.getString("partnerid");
                    request.prepayId = jsonObject.getString("prepayid");
                    request.packageValue = jsonObject.getString("package");
                    request.nonceStr = jsonObject.getString("noncestr");
                    request.timeStamp = jsonObject.getString("timestamp");
                    request.sign = jsonObject.getString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWXAPI.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //支付宝支付
    private void alipay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread and
        // posts the result map to mHandler; the true argument asks the SDK to show its loading
        // view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderThaliPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = payType;      //payType = 0时是支付宝支付
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //支付失败
    public void onFail(String msg) {
        // Shows the message, even when it is empty, then reports result "1" for the current
        // orderNo, which is empty if no pay-info reply has set it.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo, "1");
    }

    //注册支付结果广播
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // High priority places this receiver ahead of lower-priority receivers of an ordered
        // broadcast.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            // "0" counts as success and any other value as failure; the code itself is then sent
            // as opResult.
            String code = intent.getStringExtra("code");  //错误码
            if (code.equals("0")) {
                isWxOrAlipayFail = true;
            } else {
                isWxOrAlipayFail = false;
            }

            getPayResult(orderNo, code);
        }
    }

    //获取支付结果
    private void getPayResult(String chargeSeq, String result) {
        // Sets netType 2 so that succeed treats the reply as the payment result. Every caller
        // passes orderNo as chargeSeq, and the channel is the current payType.
        netType = 2;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(business.com.datarepository.repository.DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("orderNo", chargeSeq);
        paramsData.put("opResult", result);
        paramsData.put("orderType", "0");
        paramsData.put("channel", String.valueOf(payType));

        mPresenter.getPayResult("rest/app/v3/order/pay/result", SignUtils.getParams(paramsData, token));

    }

    //获取优惠卷数据
    private void getCouponList() {
        // Asks for the first page of ten coupons usable for consumeMoney on this order; succeed
        // with netType 4 only updates the coupon hint.
        netType = 4;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(business.com.datarepository.repository.DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(1));
        paramsData.put("pageSize", String.valueOf(10));
        paramsData.put("consumeMoney", consumeMoney);
        paramsData.put("orderNo", chargeSeq);
        mPresenter.getCouponList("rest/app/v3/coupon/avaliable", SignUtils.getParams(paramsData, token));
    }

    private OrderDetailInfoBean bean;
    private String chargeSeq;

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {

        // Registered once here and unregistered in onDestroy.
        registerMessageReceiver();
    }

    @Override
    protected void initData() {
        // The chargeSeq from the launching Intent identifies the order for the detail, coupon and
        // pay requests.
        chargeSeq = getIntent().getStringExtra("chargeSeq");

    }

    @Override
    protected void setData() {

    }

    //获得充电流程的详情
    private void getOrderDetail() {
        // Goes through the OrderPresenter from getMvpPresenter rather than UserPresenter; netType
        // 3 routes the reply to the order-detail branch of succeed.
        netType = 3;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(business.com.datarepository.repository.DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(paramsData, token));
    }


    @Bind(R.id.tv_stationName)
    TextView tv_stationName;   //站点名字
    @Bind(R.id.tv_bianhao_value)
    TextView tv_bianhao_value; //设备编号
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;      //订单号
    @Bind(R.id.tv_dianfei)
    TextView tv_dianfei;       //电费
    @Bind(R.id.tv_fuwufei)
    TextView tv_fuwufei;       //服务费用
    @Bind(R.id.tv_totalPrice)
    TextView tv_totalPrice;    //总金额
    @Bind(R.id.tv_coupons)
    TextView tv_coupons;       //优惠券
    @Bind(R.id.rl_totalPrice)
    RelativeLayout rl_totalPrice;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.cb_btn)
    TextView cb_btn;           //支付按钮
    @Bind(R.id.tv_charge_yu)
    TextView tv_charge_yu;
    @Bind(R.id.iv_charge_card)
    ImageView iv_charge_card;
    @Bind(R.id.tv_jian_yu)
    TextView tv_jian_yu;
    @Bind(R.id.rl_unitPrice)
    RelativeLayout rl_unitPrice;
    @Bind(R.id.v_line)
    View v_line;
    @Bind(R.id.ll_consumer_juan)
    LinearLayout ll_consumer_juan;
    @Bind(R.id.rl_ll_card)
    RelativeLayout rl_ll_card;
    @Bind(R.id.ll_bott_tip)
    LinearLayout ll_bott_tip;
    @Bind(R.id.tv_thali_right)
    TextView tv_thali_right;
    @Bind(R.id.tv_dian_du)
    TextView tv_dian_du;

    /**
     * Fills the bill from bean, makes consumeMoney the order total for the coupon search, and
     * leaves the pay button not clickable in a waiting state; getCouponList is called even when
     * bean is null.
     */
    private void onRefreshView() {
        if (bean != null) {
            rl_unitPrice.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            rl_totalPrice.setVisibility(View.VISIBLE);
            ll_consumer_juan.setVisibility(View.VISIBLE);
            rl_ll_card.setVisibility(View.VISIBLE);
            tv_thali_right.setText("去购买");
            tv_stationName.setText(bean.getStationName());
            tv_bianhao_value.setText(bean.getEquipmentId());
            tv_order_no.setText(bean.getChargeSeq());
            tv_totalPrice.setText("¥ " + bean.getTotalMoney());
            consumeMoney = bean.getTotalMoney();
            tv_dianfei.setText("¥ " + bean.getChargingFee());
            tv_fuwufei.setText("¥ " + bean.getServiceMoney());
            tv_thali_right.setText("去购买");
            tv_thali_right.setTextColor(Color.WHITE);
            tv_thali_right.setBackgroundResource(R.drawable.chong_dian_bg);
            tv_dian_du.setText("生成中");
            tv_dian_du.setTextColor(Color.WHITE);
            cb_btn.setBackgroundResource(R.drawable.btn_normal_0);
            cb_btn.setText("充电生成中...");
            cb_btn.setClickable(false);

            ll_bott_tip.setVisibility(View.VISIBLE);

        }
        getCouponList();
    }

    @OnClick({R.id.rl_back_left, R.id.cb_btn, R.id.ll_charge_card, R.id.rl_coupons})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                intent = new Intent(this, OrderListActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_coupons: //优惠券
                // Needs bean from the order-detail reply. For example, a total of "30" with a
                // driver discount of "5" gives consumeMoney "25.0"; with that discount empty or
                // zero and an operator discount of "3", it gives "27.0".
                if (TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                    consumeMoney = bean.getTotalMoney();
                } else {
                    if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                        Double priceSum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()));
                        consumeMoney = String.valueOf(priceSum);
                    } else {
                        Double priceSum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getOperatorDiscountMoney()));
                        consumeMoney = String.valueOf(priceSum);
                    }
                }

                intent = new Intent(this, CouponsListActivity.class);
                intent.putExtra("consumeMoney", consumeMoney);
                intent.putExtra("chargeSeq", bean.getChargeSeq());
                startActivity(intent);
                break;
            case R.id.cb_btn:         //点击支付
                // A zero payable amount skips the final pay screen and settles through getPayInfo.
                // Otherwise the amounts, the card code (3 when the card covers part, 2 when it
                // does not) and the coupon ids go to OrderFinalPayActivity, and this screen
                // finishes.
                if (shifuPayAmount == 0.00 || shifuPayAmount == 0) {
                    //跳过结算页，直接进入下一步
                    getPayInfo();
                } else {
                    Intent intent2 = new Intent(this, OrderFinalPayActivity.class);
                    intent2.putExtra("shifuPayAmount", String.valueOf(shifuPayAmount));
                    intent2.putExtra("realPayAmount", String.valueOf(realPayAmount));
                    if (cardCarsh == 0.00) {
                        cardFlag = 2;
                    } else {
                        cardFlag = 3;
                    }

                    intent2.putExtra("usePrePaidCard", "" + cardFlag);
                    intent2.putExtra("cardPayAmount", "" + cardCarsh);
                    intent2.putExtra("couponId", "" + couponId);
                    intent2.putExtra("userCouponId", "" + userCouponId);
                    intent2.putExtra("chargeSeq", "" + chargeSeq);
                    intent2.putExtra("balance", "" + balance);
                    startActivity(intent2);
                    finish();
                }
                break;
            case R.id.ll_charge_card:
                //是否使用预付费卡抵扣
                if (chargeAmount > 0) {
                    if (cardFlag == 2) {//使用预付费卡支付
                        if (shifuPayAmount == 0.00) {
                            ToastUtil.showShort(context, "实付金额为0.0元");
                            return;
                        }
                        cardFlag = 1;
                        iv_charge_card.setImageResource(R.mipmap.checked_icon_big);
                        if (shifuPayAmount <= chargeAmount) {
                            //预付费卡有足够的钱支付，此时电 + 服务费支付等于0
                            cardCarsh = shifuPayAmount;//预付费卡使用的金额
                            tv_jian_yu.setText("减" + cardCarsh);
                            sum = 0.00;
                            shifuPayAmount = 0.00;
                            realPayAmount = 0.00;
                        } else {
                            //预付费卡不够，减完预付费卡还有剩余
                            cardCarsh = chargeAmount;//预付费卡使用的金额
                            tv_jian_yu.setText("减" + chargeAmount);
                            sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);//预付费卡扣费完的总金额
                            shifuPayAmount = sum;
                            realPayAmount = sum;
                        }
                        cb_btn.setText("去支付¥" + sum);
                    } else {
                        cardFlag = 2;
                        iv_charge_card.setImageResource(R.mipmap.unchecked_icon);
                        sum = BigDecimalUtil.add(shifuPayAmount, cardCarsh);//取消预付费卡，恢复需要支付的金额
                        shifuPayAmount = sum;
                        realPayAmount = sum;
                        cardCarsh = 0.0;
                        tv_jian_yu.setText("");
                        cb_btn.setText("去支付¥" + sum);
                    }
                }
                break;
            default:
                break;
        }
    }

    //支付方式选择回调
    @Override
    public void onSelectType(int type) {
        // Stored for pay(); getPayInfo later overwrites it with 6.
        payType = type;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
        // The card balance must be present: when it is empty a toast is shown and the order detail
        // is never loaded, and null data does nothing.
        if (feed.getData() != null) {
            if (!TextUtils.isEmpty(feed.getData().getPrePaidCardBalance())) {
                chargeAmount = Double.parseDouble(feed.getData().getPrePaidCardBalance());
                getOrderDetail();
            } else {
                ToastUtil.showShort(context, "获取数据失败，请重新尝试");
            }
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
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setup from onCreate and initView: UserPresenter, the pay-result receiver and
        // EventBus.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    //发送支付信息
    private void getPayInfo() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0f)
                .show();
        // netType 1 sends the reply to the pay-info branch of responseSucceed.
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(business.com.datarepository.repository.DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        // Always requests a balance payment of 0 on channel 6, whatever was chosen in the dialog.
        payType = 6;//发送余额支付
        isCheckedBalance = true;
        paramsData.put("usingAccountBalance", "1");//余额支付
        if (!TextUtils.isEmpty(couponId)) {//且已选择了优惠券
            paramsData.put("couponId", couponId);//优惠卷id
            paramsData.put("userCouponId", userCouponId);
        }
        paramsData.put("payAmount", "0");//实际支付金额
        paramsData.put("chargeSeq", chargeSeq);

        // Maps the coupon and card amounts to usePrePaidCard: coupon only gives 2, card only 1,
        // neither 2, and both 3.
        if (juanCarsh != 0 && cardCarsh == 0) {
            cardFlag = 2;
        }else if (cardCarsh != 0 && juanCarsh == 0){
            cardFlag = 1;
        }else if (juanCarsh == 0 && cardCarsh == 0){
            cardFlag = 2;
        }else{
            cardFlag = 3;
        }

        paramsData.put("usePrePaidCard", "" + cardFlag);//是否使用预付费卡支付
        paramsData.put("cardPayAmount", "" + cardCarsh);//使用预付费卡支付的总额
        paramsData.put("channel", "6");//余额支付渠道
        mPresenter.getPayInfo("rest/app/v3/order/pay", SignUtils.getParams(paramsData, token));
    }

    //选择优惠券后重新计算需要支付的金额
    public void onEventMainThread(EventParam event) {
        // Called on the main thread for each coupon picked; the previous coupon amount and card
        // choice are cleared before the new total is computed.
        juanBoolean = false;
        juanCarsh = 0;//优惠券金额初始化0
        String id = event.getId();
        couponId = id;
        userCouponId = event.getUserCouponId();
        couponType = event.getCouponType();
        cardFlag = 2;
        couponProperty = event.getCouponProperty();
        // The event's name carries the coupon amount and must parse as a number.
        double juanMoney =Double.parseDouble(event.getName());//优惠卷价格

        // Properties "0" and "1" cap the coupon at the service fee, so a 10 coupon on a service
        // fee of 8 counts as 8.
        if (couponProperty.equals("0") || couponProperty.equals("1")){
            serviceAmount = Double.parseDouble(bean.getServiceMoney());
            //此类优惠券最多只能减少服务费
            if(juanMoney > serviceAmount){
                juanMoney = serviceAmount;
            }
        }
        iv_charge_card.setImageResource(R.mipmap.unchecked_icon);//取消选择预付费卡
        sum = BigDecimalUtil.add(shifuPayAmount, cardCarsh);
        cardCarsh = 0;                                      //没有选预付费卡，那么预付费卡没有使用金额
        tv_jian_yu.setText("");


        // A coupon at or above the order total shows the total as the discount but keeps the full
        // coupon amount in juanCarsh.
        if (juanMoney >= Double.parseDouble(bean.getTotalMoney())){//优惠券金额不小于总金额时显示总金额
            tv_coupons.setText("-¥ " + bean.getTotalMoney());
            juanCarsh = juanMoney;
        } else if (juanMoney == 0) {//未使用优惠券
            tv_coupons.setText("未选择");
            juanCarsh = 0;
        } else {
            juanCarsh = juanMoney;//优惠券金额
            tv_coupons.setText("-¥ " + juanMoney);
        }

        // A driver or operator discount is taken off before the coupon unless couponType is "5".
        // For example, a total of 30, a driver discount of 5 and a coupon of 8 give 17; with
        // couponType "5" the result is 30 − 8 = 22.
        if (TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), juanMoney);//没有司机或运营商优惠，直接从总金额中扣减
        } else {
            if ("5".equals(couponType)) {                                      //券类型为5时直接从总金额中扣减
                sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), juanMoney);
            } else {
                if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                    Double priceSum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()));  //总金额减去司机优惠
                    priceSum = BigDecimalUtil.sub(priceSum, juanMoney);
                    sum = priceSum;
                } else {
                    Double priceSum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getOperatorDiscountMoney()));  //总金额减去运营商优惠
                    priceSum = BigDecimalUtil.sub(priceSum, juanMoney);
                    sum = priceSum;
                }
            }
        }


            // Clamped at zero, and juanBoolean records that the coupon alone covers the order.
            if (sum < 0) {
                sum = 0.00;
            }
            if (sum == 0.0) {
                juanBoolean = true;
            }
            shifuPayAmount = sum;
            realPayAmount = sum;

            // The prepaid card is then applied when it has a balance. For example, a total of 30
            // and a service fee of 8, with a property-"0" coupon of 10 capped to 8, leave 22; a
            // card balance of 15 is used in full, leaving 7 on the pay button.
            if (realPayAmount > 0) {
                if (chargeAmount > 0) {
                    cardFlag = 1;
                    iv_charge_card.setImageResource(R.mipmap.checked_icon_big);
                    if (shifuPayAmount <= chargeAmount) {
                        //预付费卡有足够的钱支付，此时电 + 服务费支付等于0
                        cardCarsh = shifuPayAmount;  //预付费卡使用的金额
                        tv_jian_yu.setText("减" + cardCarsh);
                        sum = 0.00;      //扣费完的总金额
                        shifuPayAmount = 0.00;
                        realPayAmount = 0.00;
                    } else {
                        //预付费卡不够，减完预付费卡还有剩余
                        cardCarsh = chargeAmount;//预付费卡使用的金额
                        tv_jian_yu.setText("减" + chargeAmount);
                        sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);
                        shifuPayAmount = sum;
                        realPayAmount = sum;
                    }
                }

            }
            // With no card deduction the card icon shows the disabled image, whether or not the
            // card has a balance.
            if (cardCarsh == 0) {
                iv_charge_card.setImageResource(R.mipmap.icon_jinyong);
            }

            cb_btn.setText("去支付¥" + sum);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns to the order list instead of the previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, OrderListActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
