/*
 * Shows a charging order's bill and works out what the user still owes after a taxi subsidy, an
 * operator discount, a chosen coupon and the prepaid card balance, then settles it. Loading runs
 * as a chain: onCreate asks for user info, getUser stores the card balance and requests the order
 * detail, and that reply fills bean and runs onRefreshView, which requests coupons. The field
 * netType records which request is in flight, so that succeed and responseSucceed know how to read
 * a reply. Each recalculation writes sum, shifuPayAmount and realPayAmount together. payOrderInfo
 * either submits a zero-amount payment here or hands the figures to OrderFinalPayActivity.
 */
package galdenex.app.com.order.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.my.view.UIToast2;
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

//支付订单
@CreatePresenter(OrderPresenter.class)
public class OrderPayActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, IUserMvpView,PayTypeDialogFragment.onClicMyListener{

    public static OrderPayActivity orderPayActivity;
    /**
     * Account balance as text; it starts at "0" and is replaced from a CommonFeed reply or from
     * the order detail's balance money, then passed on to OrderFinalPayActivity.
     */
    private String balance = "0";

    /**
     * Spinner created only in getPayInfo; the netType 1 branch of responseSucceed dismisses it,
     * and showErrorMsg dismisses it when it exists.
     */
    private KProgressHUD hud;

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.tv_stationName)
    TextView tv_stationName;
    @Bind(R.id.tv_bianhao_value)
    TextView tv_bianhao_value;
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;
    @Bind(R.id.tv_dianfei)
    TextView tv_dianfei;
    @Bind(R.id.tv_fuwufei)
    TextView tv_fuwufei;
    @Bind(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @Bind(R.id.tv_dianliang)
    TextView tv_dianliang;
    @Bind(R.id.tv_coupons)
    TextView tv_coupons;
    @Bind(R.id.rl_butie)
    RelativeLayout rl_butie;
    @Bind(R.id.tv_butie)
    TextView tv_butie;
    @Bind(R.id.tv_butie_text)
    TextView tv_butie_text;
    @Bind(R.id.cb_btn)
    TextView cb_btn;
    @Bind(R.id.tv_charge_yu)
    TextView tv_charge_yu;
    @Bind(R.id.iv_charge_card)
    ImageView iv_charge_card;
    @Bind(R.id.tv_jian_yu)
    TextView tv_jian_yu;
    @Bind(R.id.tv_taxi_money)
    TextView tv_taxi_money;
    /**
     * Discount text from a CommonFeed reply, forwarded unchanged to PaySucceedActivity.
     */
    private String discount;
    /**
     * Working amount left to pay. Most recalculations rebuild it from the order total, copy it
     * into shifuPayAmount and realPayAmount, and show it on the pay button.
     */
    private double sum = 0;
    /**
     * Largest discountData among listed coupons of property 0, 1 or 4. Added to the card balance,
     * it decides whether the recharge prompt appears.
     */
    private double noSecuritAmount = 0.0;
    /**
     * Every assignment in this class sets it together with realPayAmount, so the two always hold
     * the same value.
     */
    private double shifuPayAmount = 0; //实付款
    private double realPayAmount = 0; //实付款
    /**
     * Service fee of the order. It caps coupons of property 0 and 1 and is compared with the taxi
     * subsidy when deciding how a coupon combines with it.
     */
    private double serviceAmount = 0; //服务费

    /**
     * Order detail from the last netType 3 reply, and null until then. onClick, onEventMainThread,
     * goPay and the dialog buttons read it directly, so they need the detail to have arrived.
     */
    private OrderDetailInfoBean bean;
    /**
     * getPayInfo sets this to true before the pay request.
     */
    private boolean isCheckedBalance = true;
    /**
     * Payment channel: 0 runs Alipay, 3 runs WeChat and 8 opens BOCWebPayActivity. getPayInfo sets
     * 6 for the zero-amount path. The value is also sent as channel in getPayResult.
     */
    private int payType = 0;
    /**
     * Request in flight: 0 initially, 1 pay info, 2 pay result, 3 order detail, 4 coupon list.
     * Each request method sets it before sending, so the shared callbacks can branch on it.
     */
    private int netType = 0;
    /**
     * Order number from the pay-info reply, sent back with every pay-result report.
     */
    private String orderNo = "";
    private String mResult;
    /**
     * True marks the last Alipay or WeChat outcome as success (status "9000" or broadcast code
     * "0"). For channels 0 and 3, succeed opens the success page only while it is true.
     */
    private boolean isWxOrAlipayFail = true;
    @Bind(R.id.rl_taxi_layout)
    RelativeLayout rl_taxi_layout;
    private String couponId = "";
    private String userCouponId = "";
    /**
     * Broadcast action that MessageReceiver listens for. From Android 13 on it is registered as
     * not exported, so broadcasts from other apps do not reach it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    private MessageReceiver mMessageReceiver;

    /**
     * Charge session id from the launching intent. It keys the order detail, coupon and pay
     * requests.
     */
    private String chargeSeq;

    /**
     * Created on the main thread during construction, so handleMessage runs there. It receives the
     * Alipay result map that the worker thread in alipay posts, and only what 0 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (OrderPayActivity.this == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    @SuppressWarnings("unchecked") Map<String, String> payResult = (Map<String, String>) msg.obj;
                    // 同步返回需要验证的信息
                    mResult = payResult.get("result");
                    mResultStatus = payResult.get("resultStatus");
                    // Status "9000" goes ahead only if the result JSON also holds
                    // alipay_trade_app_pay_response. If that object is missing or parsing throws,
                    // nothing is reported and the user stays on this page.
                    if (TextUtils.equals(mResultStatus, "9000")) {
                        try {
                            JSONObject org1 = new JSONObject(mResult);
                            JSONObject ali = org1.optJSONObject("alipay_trade_app_pay_response");
                            if (ali != null) {
                                isWxOrAlipayFail = true;
                                // Reports opResult "0" for orderNo. Because the flag was just set,
                                // succeed then opens PaySucceedActivity.
                                getPayResult(orderNo, "0");
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        // resultStatus 非“9000”按支付失败处理
                        isWxOrAlipayFail = false;
                        // onFail also reports opResult "1" to the server. The reply reaches
                        // succeed with the flag false, so no success page opens for Alipay.
                        onFail("支付失败，请重新支付");

                    }
                    break;
            }
        }

    };
    private String mResultStatus;
    /**
     * Property 4 gets its own rules in the code below: with a taxi subsidy, the subsidy is
     * subtracted too and the coupon is capped to the amount still left, not to the service fee.
     */
    private String couponProperty = ""; //卡券属性 0:公共 1:私有
    private Intent intent;
    /**
     * Order total as text, sent with the coupon query and to CouponsListActivity.
     */
    private String consumeMoney = "";
    private double chargeAmount = 0; //剩余储备卡金额
    private double cardCarsh = 0;//使用储备卡金额
    private double juanCarsh = 0; //优惠券抵扣金额
    /**
     * payOrderInfo also produces 3 when both a card amount and a coupon amount are deducted.
     */
    private int cardFlag = 2; // 是否使用充值卡 1:使用 2:不使用

    /**
     * payOrderInfo sets it to "1" or "0" before the payment is submitted or handed on. The cancel
     * buttons of both dialogs reset it to "0".
     */
    private String taxiDiscountFlag = "0"; //是否使用出租车补贴优惠券
    /**
     * Recharge prompt; showRechargeCard dismisses the previous instance and builds a new one each
     * time.
     */
    private Dialog homeCardDialog;
    private TextView tv_tlte;
    private TextView tv_home_ok;
    private TextView tv_home_canl;
    /**
     * While true, pressing pay on an order with a taxi subsidy first goes through a card dialog.
     * Cancelling either dialog clears it, and onResume, goPay and unSelectCard set it again.
     */
    private boolean isShowPayCard = true;
    private Dialog payCardDialog;
    private TextView tv_pay_tlte;

    private TextView tv_pay_ok;
    private TextView tv_pay_canl;

    /**
     * Coupon amount as selected, before any capping, so unSelectCard can restore it after
     * juanCarsh was trimmed. goPay zeroes it when it drops the coupon.
     */
    private double eventJuanCarsh = 0; //优惠券抵扣金额
    /**
     * Second presenter for user-level calls. User info, pay result, coupon list and pay info go
     * through it, while order detail goes through the activity's OrderPresenter from
     * getMvpPresenter.
     */
    private UserPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate runs, so bound views already exist for
        // anything the base class does there.
        setContentView(R.layout.activity_orderpay_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        // Registration lets onEventMainThread receive EventParam coupon selections; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Starts the load chain; the reply arrives in getUser, which then requests the order
        // detail.
        getUserInfo();


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the card dialogs each time the user returns, including from the recharge page
        // opened by getPaidCard.
        isShowPayCard = true;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Resets isorderfalg to "0"; getPaidCard sets it to "1" just before opening the card page.
        dataManagementCenter.addData(DataType.sp, "isorderfalg", "0");
        if (bean != null) {
            // Shortfall check, repeated after the coupon list loads. Example: total 50 and subsidy
            // 10 give 40; a best coupon of 5 plus a card balance of 20 gives 25, which is less
            // than 40, so the recharge prompt opens.
            if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                double tyimoney = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()));
                double latecharge = BigDecimalUtil.add(noSecuritAmount, chargeAmount);
                if (latecharge < tyimoney) {
                    showRechargeCard();
                }
            }
        }
    }


    private void getUserInfo() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        // The signed parameters carry only the session token, with no extra fields.
        HashMap<String, String> params = SignUtils.getParams(null, token);
        mPresenter.getUserInfo("rest/app/v3/user/preview",params);
    }

    @Override
    public void responseSucceed(Feed detailFeed) {
        // The reply is read as a CommonFeed whatever netType is; only branches 0 and 1 act on it.
        Feed<CommonFeed> feed = (Feed<CommonFeed>) detailFeed;
        if (feed.getData() != null) {
            discount = feed.getData().getDiscount();
        }
        // netType is still 0 only before any other request sets it. The balance is replaced only
        // by a non-empty value.
        if (netType == 0) {
            if (feed.getData() != null && !TextUtils.isEmpty(feed.getData().getBalance())) {
                balance = feed.getData().getBalance();
            }
            getOrderDetail();
        } else if (netType == 1) {
            hud.dismiss();
            // The pay-info reply carries the order number used by every later pay-result report.
            // An empty value stops here with a toast, and no payment starts.
            orderNo = feed.getData() == null ? "" : feed.getData().getOrderInfo();
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtil.showShort(context, "获取orderNo失败");
                return;
            }
            if (isCheckedBalance) {
                // getPayInfo sets payType to 6 just before this request, so unless onSelectType
                // changes it meanwhile, the zero-amount path opens the success page without a
                // third-party payment.
                if (payType == 6) {
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();
                } else {
                    pay(feed.getData().getOrderInfo());
                }
            } else {
                if (payType == 6) {
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();
                } else {
                    pay(feed.getData().getOrderInfo());
                }
            }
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
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }

    /**
     * 按支付方式发起支付
     */
    public void pay(String orderInfo) {
        // Payment types other than 0, 3 and 8 do nothing here.
        if (payType == 0) {
            alipay(orderInfo);
        } else if (payType == 3) {
            Toast.makeText(this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        } else if (payType == 8){
            // The signed order data is passed on as signData, and this page finishes so that back
            // does not return to it.
            Intent intent = new Intent(this, BOCWebPayActivity.class);
            intent.putExtra("signData", orderInfo);
            intent.putExtra("param_url", "https://register.paysite.example/bocPay.html");
            startActivity(intent);
            finish();
        }
    }

    private void upPay(String orderInfo){
        // The existing note marks mode "00" as the production environment; the result comes back
        // through onActivityResult under the extra pay_result.
        String mMode = "00";						//00 - 银联正式环境
        UPPayAssistEx.startPay(this, null, null, orderInfo, mMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when no data comes back, so a result without an intent shows nothing.
        if(data == null){
            return;
        }
        String msg = "";
        /**
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // Only "success" leaves this page, for OrderListActivity. "fail" and "cancel" just toast,
        // and any other value is ignored.
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功!";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, OrderListActivity.class);
            startActivity(intent);
            finish();

        } else if (str.equalsIgnoreCase("fail")) {
            msg = "订单支付失败!";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "你已取消了本次订单的支付!";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }


    }

    private void weiXinPay(final String orderInfo) {
        // The app id is registered on each call before the install check.
        final IWXAPI mWXAPI = WXAPIFactory.createWXAPI(this, Constant.WXAPPID);
        mWXAPI.registerApp(Constant.WXAPPID);
        // Needs WeChat installed and its reported support level at least the constant shown.
        // Otherwise it toasts and reports a failure through onFail with an empty message.
        boolean sIsWXAppInstalledAndSupported = mWXAPI.isWXAppInstalled()
                && mWXAPI.getWXAppSupportAPI() >= 0x22000001;
        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            onFail("");
            return;
        }
        // The request is built on a new thread from the orderInfo JSON keys partnerid, prepayid,
        // package, noncestr, timestamp and sign. If a key is missing, the exception is printed and
        // the partly filled request is still sent.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                try {
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    request.appId = Constant.WXAPPID;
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

    private void alipay(final String orderInfo) {
        // payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread. The
        // result map is posted to mHandler with what set to payType, which is 0 on this path.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Toasts msg, then reports opResult "1" for the current orderNo.
     */
    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo, "1");
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        //设置广播的优先级
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }

    /**
     * Reads the "code" extra: "0" marks success and any other value failure. The code is forwarded
     * unchanged as opResult. A broadcast without the extra leaves code null, and equals then
     * throws.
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
     * @param orderNo  orderNo
     * @param opResult opResult 0 成功 1 失败
     */
    private void getPayResult(String orderNo, String opResult) {
        // netType 2 makes succeed treat the reply as the payment outcome. orderType is always "0",
        // and channel is the current payType.
        netType = 2;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("orderNo", orderNo);
        paramsData.put("opResult", opResult);
        paramsData.put("orderType", "0");
        paramsData.put("channel", String.valueOf(payType));
        mPresenter.getPayResult("rest/app/v3/order/pay/result",SignUtils.getParams(paramsData, token));
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponList() {
        // Asks for the first page of 10 coupons usable for consumeMoney. When bean is null,
        // onRefreshView still calls this with whatever consumeMoney last held.
        netType = 4;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(1));
        paramsData.put("pageSize", String.valueOf(10));
        paramsData.put("consumeMoney", consumeMoney); //消费金额
        paramsData.put("orderNo", chargeSeq); //订单号
        mPresenter.getCouponList("rest/app/v3/coupon/avaliable",SignUtils.getParams(paramsData, token));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Registering here pairs with onDestroy, which unregisters whenever mMessageReceiver is
        // set.
        registerMessageReceiver();
    }

    @Override
    protected void initData() {
        // chargeSeq stays null if the launching intent lacks the extra.
        chargeSeq = getIntent().getStringExtra("chargeSeq");
    }

    @Override
    protected void setData() {
    }

    private void getOrderDetail() {
        // netType 3 sends the reply to the final branch of succeed, which stores bean and calls
        // onRefreshView.
        netType = 3;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail",SignUtils.getParams(paramsData, token));

    }

    /**
     * Fills the bill and applies one discount path: the taxi subsidy if the order has one, else
     * the operator discount, else none. The card balance is then pre-applied, and the coupon list
     * is requested last.
     */
    private void onRefreshView() {
        if (bean != null) {
            tv_stationName.setText(bean.getStationName());//充电站名称
            tv_bianhao_value.setText(bean.getEquipmentId());//充电桩编号
            tv_order_no.setText(bean.getChargeSeq());//订单号
            tv_totalPrice.setText("¥ " + bean.getTotalMoney());
            consumeMoney = bean.getTotalMoney(); //消费金额
            tv_dianfei.setText("¥ " + bean.getChargingFee());//充电费
            if (TextUtils.isEmpty(bean.getElect())) {
                tv_dianliang.setText("");//充电电量
            } else {
                tv_dianliang.setText("(" + bean.getElect() + "度)");//充电电量
            }
            tv_fuwufei.setText("¥ " + bean.getServiceMoney());//服务费
            if (!TextUtils.isEmpty(bean.getServiceMoney())) {
                // An empty service fee leaves serviceAmount at its previous value.
                serviceAmount = Double.parseDouble(bean.getServiceMoney());
            }
            tv_jian_yu.setText("");
            sum = Double.parseDouble(bean.getTotalMoney());
            if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                tv_jian_yu.setText("勾选享受出租车补贴");
                // The subsidy comes off only when the card has a balance. Example: total 30,
                // subsidy 5 and card 20 give sum 25. With a balance of 0 the row reads 不享受, and
                // sum stays at the total set above.
                if (chargeAmount == 0) {
                    tv_taxi_money.setText("不享受");
                    tv_taxi_money.setTextColor(getResources().getColor(R.color.color_noclick));
                }else{
                    tv_taxi_money.setText("-¥" + bean.getTaxiDiscountMoney());
                    sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()));
                }
                shifuPayAmount = sum;
                realPayAmount = sum;
                cb_btn.setText("去支付¥" + shifuPayAmount);
                rl_taxi_layout.setVisibility(View.VISIBLE);
            } else {
                // Example: total 30 and operator discount 3 give sum 27, and the discount shows in
                // rl_butie with its label.
                if (Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                    sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getOperatorDiscountMoney()));
                    shifuPayAmount = sum;
                    realPayAmount = sum;
                    cb_btn.setText("去支付¥" + shifuPayAmount);
                    rl_butie.setVisibility(View.VISIBLE);
                    tv_butie.setText(bean.getOperatorDiscountMoney());
                    tv_butie_text.setText("网约车补贴");
                } else {
                    sum = Double.parseDouble(bean.getTotalMoney());
                    shifuPayAmount = sum;
                    realPayAmount = sum;
                    rl_butie.setVisibility(View.GONE);
                    rl_taxi_layout.setVisibility(View.GONE);
                    cb_btn.setText("去支付¥" + bean.getTotalMoney());
                }
            }
            tv_charge_yu.setText("余额¥" + chargeAmount);
            // The card icon shows as disabled only when there is neither a balance nor a subsidy.
            if (chargeAmount == 0 && Double.parseDouble(bean.getTaxiDiscountMoney()) == 0) {
                iv_charge_card.setImageResource(R.mipmap.icon_jinyong);
            } else {
                iv_charge_card.setImageResource(R.mipmap.unchecked_icon);
            }
            // With a balance and something to pay, the card is pre-selected and covers up to the
            // amount due. Example: sum 25 and card 20 give cardCarsh 20 and 5 still to pay. With
            // card 40, cardCarsh is 25 and everything is 0.
            if (chargeAmount > 0 && shifuPayAmount != 0) { //储备卡有余额且实付款不为0
                cardFlag = 1;
                iv_charge_card.setImageResource(R.mipmap.checked_icon_big);
                if (shifuPayAmount <= chargeAmount) {
                    cardCarsh = shifuPayAmount;
                    tv_jian_yu.setText("减" + shifuPayAmount);
                    sum = 0;
                    shifuPayAmount = 0;
                    realPayAmount = 0;
                } else {
                    cardCarsh = chargeAmount;
                    tv_jian_yu.setText("减" + chargeAmount);
                    sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);
                    shifuPayAmount = sum;
                    realPayAmount = sum;
                }
                cb_btn.setText("去支付¥" + shifuPayAmount);
            }

        }
        // Requested after the amounts are set, because the coupon reply may open the recharge
        // prompt based on chargeAmount.
        getCouponList();
    }

    @OnClick({R.id.rl_back_left, R.id.rl_coupons, R.id.cb_btn,R.id.ll_charge_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                // Back from the title bar goes to the order list and closes this page, the same as
                // the hardware back key.
                intent = new Intent(OrderPayActivity.this, OrderListActivity.class);
                startActivity(intent);
                finish();
                break;
            //选择优惠券
            case R.id.rl_coupons:
                // Reads bean directly; the coupon page gets the order total and charge id.
                consumeMoney = bean.getTotalMoney(); //消费金额
                intent = new Intent(OrderPayActivity.this, CouponsListActivity.class);
                intent.putExtra("consumeMoney", consumeMoney);
                intent.putExtra("chargeSeq", bean.getChargeSeq());
                startActivity(intent);
                break;
            case R.id.ll_charge_card:
                // The toggle acts only with a card balance. Selecting is refused when nothing is
                // left to pay, and goPay then recomputes from the total. Deselecting goes through
                // unSelectCard.
                if (chargeAmount > 0) {
                    if (cardFlag == 2) { //未选中
                        if (shifuPayAmount == 0){
                            ToastUtil.showShort(context,"实付金额为0.0元");
                            return;
                        }
                        goPay();
                    } else {
                        unSelectCard();
                    }
                }
                break;
            case R.id.cb_btn:
                // With a taxi subsidy and the dialogs armed, pay is intercepted unless a
                // property-4 coupon already brought sum to 0. If the card is not selected, a zero
                // balance gets the recharge prompt and any other balance is offered the card.
                if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 && isShowPayCard && !(sum==0 && "4".equals(couponProperty))) {
                    if (cardFlag != 1) {
                        if (chargeAmount == 0){
                            showRechargeCard();
                        }else{
                            showPayCard();
                        }
                        return;
                    }else {
                        // With non-negative amounts the prompt opens whenever sum is not 0, so
                        // with the card selected only a fully covered bill goes on to
                        // payOrderInfo.
                        Double furakemoney = BigDecimalUtil.add(juanCarsh, chargeAmount);
                        if (furakemoney< sum || sum!= 0){
                            showRechargeCard();
                            return;
                        }
                    }
                }
                payOrderInfo();
                break;
        }

    }

    private void unSelectCard() {
        cardFlag = 2;
        iv_charge_card.setImageResource(R.mipmap.unchecked_icon);
        // Adds the card deduction back. Example: 5 left to pay and cardCarsh 20 give 25.
        sum = BigDecimalUtil.add(shifuPayAmount, cardCarsh);
        shifuPayAmount = sum;
        realPayAmount = sum;
        isShowPayCard = true;
        cardCarsh = 0;
        tv_jian_yu.setText("");
        // With a subsidy and a coupon not of property 4, the subsidy is dropped as well. Example:
        // total 30, service 6 and coupon 8 cap juanCarsh at 6, so sum is 24. With property 4, the
        // amount from the card step above stands.
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
            if (!couponProperty.equals("4") ){
                tv_taxi_money.setText("不享受");
                tv_taxi_money.setTextColor(getResources().getColor(R.color.color_noclick));
                tv_jian_yu.setText("勾选享受出租车补贴");
                sum = Double.parseDouble(bean.getTotalMoney());
                juanCarsh = eventJuanCarsh;
                if (juanCarsh > serviceAmount) {
                    juanCarsh = serviceAmount;
                }
                sum = BigDecimalUtil.sub(sum, juanCarsh);
                taxiDiscountFlag = "0";//是否使用出租车补贴优惠券
                if (juanCarsh == 0) {
                    tv_coupons.setText("");
                } else {
                    tv_coupons.setText("-¥ " + juanCarsh); //优惠券抵扣费用
                }
            }
            shifuPayAmount = sum;
            realPayAmount = sum;
        }
        cb_btn.setText("去支付¥" + shifuPayAmount);
    }

    //优惠券选中
    public void onEventMainThread(EventParam event) {
        // The event's name is parsed as the coupon amount, and a non-numeric value throws.
        eventJuanCarsh = Double.parseDouble(event.getName());
        juanCarsh = Double.parseDouble(event.getName());
        couponProperty = event.getCouponProperty();
        serviceAmount = Double.parseDouble(bean.getServiceMoney());
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
            //已选储备卡、出租车补贴不小于服务费时，非4类卡券不能使用
            if (cardFlag==1 && !"4".equals(couponProperty) && serviceAmount <= Double.parseDouble(bean.getTaxiDiscountMoney())) {
                UIToast2.showToast(context, "出租车补贴优惠大于等于服务费，不能使用预支付劵");
                return;
            }

            tv_jian_yu.setText("勾选享受出租车补贴");
        } else {
            tv_jian_yu.setText("");
        }
        couponId = event.getId();
        userCouponId = event.getUserCouponId();
        // Example: coupon 10 and service 6 cap it at 6. With the card selected and a subsidy of 2,
        // it becomes 6 − 2 = 4.
        if (couponProperty.equals("0") || couponProperty.equals("1")) { //属性为公共或私有，金额抵扣费用不能大于 服务费
            if (juanCarsh > serviceAmount) {
                juanCarsh = serviceAmount;
                if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 && Double.parseDouble(bean.getTaxiDiscountMoney()) < serviceAmount && cardFlag==1) {
                    //出租车补贴小于服务费
                    juanCarsh = BigDecimalUtil.sub(juanCarsh, Double.parseDouble(bean.getTaxiDiscountMoney()));
                }
            }
        }

        // The card deduction is cleared first and applied again below only if cardFlag is still 1.
        iv_charge_card.setImageResource(R.mipmap.unchecked_icon);
        cardCarsh = 0;
        tv_taxi_money.setText("");
        // With a property-4 coupon the subsidy comes off first and the coupon is capped to the
        // rest. Example: total 30, subsidy 5 and coupon 40 give sum 25 and juanCarsh 25.
        sum = Double.parseDouble(bean.getTotalMoney());
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 && "4".equals(couponProperty)) {
            sum = BigDecimalUtil.sub(sum, Double.parseDouble(bean.getTaxiDiscountMoney()));
            tv_taxi_money.setText("-¥" + bean.getTaxiDiscountMoney());
            tv_taxi_money.setTextColor(getResources().getColor(R.color.black_444));
            if (sum < juanCarsh) {
                juanCarsh = sum;
            }
        }
        if (juanCarsh >= Double.parseDouble(bean.getTotalMoney())) {
            tv_coupons.setText("-¥ " + juanCarsh); //优惠券抵扣费用
        } else {
            if (juanCarsh == 0) {
                tv_coupons.setText("");
            } else {
                tv_coupons.setText("-¥ " + juanCarsh); //优惠券抵扣费用
            }
        }
        // The operator discount is subtracted only when a coupon id is present. Without ids only
        // juanCarsh comes off. Negative results clamp to 0.
        if (TextUtils.isEmpty(couponId) && TextUtils.isEmpty(userCouponId)) {
            sum = BigDecimalUtil.sub(sum, juanCarsh);
        } else {
            if (Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                double sumtemp = BigDecimalUtil.sub(sum, Double.parseDouble(bean.getOperatorDiscountMoney()));
                sum = BigDecimalUtil.sub(sumtemp, juanCarsh);
            } else {
                sum = BigDecimalUtil.sub(sum, juanCarsh);
            }
        }
        if (sum < 0) {
            sum = 0.00;
        }
        shifuPayAmount = sum;
        realPayAmount = sum;
        // If the card is still selected, it covers the remainder as in onRefreshView. For a
        // subsidy with a coupon not of property 4, the subsidy is then subtracted after the card.
        // Example: 25 due and card 20 leave 5, and subsidy 2 leaves 3.
        if (realPayAmount > 0 && chargeAmount > 0 && cardFlag == 1) {
            iv_charge_card.setImageResource(R.mipmap.checked_icon_big);
            if (shifuPayAmount <= chargeAmount) {
                cardCarsh = shifuPayAmount;
                tv_jian_yu.setText("减" + cardCarsh);
                sum = 0;
                shifuPayAmount = 0;
                realPayAmount = 0;
            } else {
                cardCarsh = chargeAmount;
                tv_jian_yu.setText("减" + chargeAmount);
                sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);
                shifuPayAmount = sum;
                realPayAmount = sum;
            }
            if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 && !"4".equals(couponProperty)) {
                tv_taxi_money.setText("-¥" + bean.getTaxiDiscountMoney());
                tv_taxi_money.setTextColor(getResources().getColor(R.color.black_444));
                sum = BigDecimalUtil.sub(shifuPayAmount, Double.parseDouble(bean.getTaxiDiscountMoney()));
                shifuPayAmount = sum;
                realPayAmount = sum;
            }

        }
        // Either condition disables the card icon. The second covers the case sum 0, which the
        // first skips.
        if (chargeAmount == 0 && sum != 0 && Double.parseDouble(bean.getTaxiDiscountMoney()) <= 0) { //充电卡为0时
            iv_charge_card.setImageResource(R.mipmap.icon_jinyong);
        }
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) == 0 && chargeAmount == 0) {
            iv_charge_card.setImageResource(R.mipmap.icon_jinyong);
        }

        // A property-4 coupon without a card deduction clears the subsidy hint set earlier.
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) != 0 && "4".equals(couponProperty) && cardCarsh == 0) {
            tv_jian_yu.setText("");
        }
        // Shows sum, which each branch above keeps equal to shifuPayAmount.
        cb_btn.setText("去支付¥" + sum);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to OrderListActivity and finishes; super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(OrderPayActivity.this, OrderListActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showRechargeCard() {
        if (homeCardDialog != null) {
            homeCardDialog.dismiss();
        }
        AlertDialog.Builder  builder = new AlertDialog.Builder(OrderPayActivity.this);
        View view = LayoutInflater.from(OrderPayActivity.this).inflate(R.layout.order_pay_charge_dialog, null);
        tv_tlte = (TextView)view.findViewById(R.id.tv_tlte);
        // The title comes from the layout, and the phrase 出租车补贴优惠 is colored diaog_c. If the
        // phrase is absent, indexOf returns -1 and setSpan throws.
        String str = tv_tlte.getText().toString();
        String key = "出租车补贴优惠";
        int i = str.indexOf(key);
        SpannableString s = new SpannableString(str);
        ForegroundColorSpan fc = new ForegroundColorSpan(getResources().getColor(R.color.diaog_c));
        s.setSpan(fc, i, i + key.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tlte.setHighlightColor(Color.TRANSPARENT);
        tv_tlte.setText(s);

        tv_home_ok =(TextView)view.findViewById(R.id.tv_home_ok);
        tv_home_canl =(TextView)view.findViewById(R.id.tv_home_canl);
        homeCardDialog=builder.create();
        homeCardDialog.setCanceledOnTouchOutside(false);
        homeCardDialog.show();
        homeCardDialog.getWindow().setContentView(view);
        homeCardDialog.getWindow().setGravity(Gravity.CENTER);
        homeCardDialog.setCancelable(true);
        homeCardDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        Window window = homeCardDialog.getWindow();
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Dialog width is the screen width minus 220 pixels, and the height wraps the content.
        homeCardDialog.getWindow().setLayout(dm.widthPixels-220, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_home_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the prepaid card page. onResume checks the shortfall again when
                // the user comes back.
                getPaidCard();
                homeCardDialog.dismiss();
            }
        });
        tv_home_canl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel pays without the subsidy: total minus coupon and minus card deduction.
                // Clearing isShowPayCard lets the next pay press go straight to payOrderInfo.
                sum = Double.parseDouble(bean.getTotalMoney());
                if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 ) {
                    tv_taxi_money.setText("不享受");
                    tv_taxi_money.setTextColor(getResources().getColor(R.color.color_noclick));
                    taxiDiscountFlag = "0";//是否使用出租车补贴优惠券
                }
                if (juanCarsh>0){
                    sum = BigDecimalUtil.sub(sum, juanCarsh);
                }
                if (cardCarsh > 0 ){
                    sum = BigDecimalUtil.sub(sum, cardCarsh);
                }
                shifuPayAmount = sum;
                realPayAmount = sum;
                cb_btn.setText("去支付¥" + shifuPayAmount);
                homeCardDialog.dismiss();
                isShowPayCard = false;
            }
        });
    }

    private void getPaidCard() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(OrderPayActivity.this);
        // isorderfalg "1" marks that the card page was opened from this order. The rule page
        // address is stored under gzcode for that page.
        dataManagementCenter.addData(DataType.sp, "isorderfalg", "1");
        DataManagementCenter dataManagementCenter1 = new DataManagementCenter(OrderPayActivity.this);
        dataManagementCenter1.addData(DataType.sp, "gzcode", "https://download.paysite.example/prePaidCard_rule.html");
        Intent mIntent = new Intent(OrderPayActivity.this, ChargeCardActivity.class);
        startActivity(mIntent);
    }


    /**
     * Uses the same layout as the recharge prompt with its own text. Confirm selects the card
     * through goPay and submits at once.
     */
    private void showPayCard() {
        if (payCardDialog != null) {
            payCardDialog.dismiss();
        }
        AlertDialog.Builder  builder = new AlertDialog.Builder(OrderPayActivity.this);
        View view = LayoutInflater.from(OrderPayActivity.this).inflate(R.layout.order_pay_charge_dialog, null);
        tv_pay_tlte = (TextView)view.findViewById(R.id.tv_tlte);
        tv_pay_tlte.setText("使用联联e行卡进行支付可享受出租车补贴优惠，充电更便宜，是否确认使用联联e行卡支付");
        String str = tv_pay_tlte.getText().toString();
        String key = "出租车补贴优惠";
        int i = str.indexOf(key);
        SpannableString s = new SpannableString(str);
        ForegroundColorSpan fc = new ForegroundColorSpan(getResources().getColor(R.color.diaog_c));
        s.setSpan(fc, i, i + key.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_pay_tlte.setHighlightColor(Color.TRANSPARENT);
        tv_pay_tlte.setText(s);
        tv_pay_ok =(TextView)view.findViewById(R.id.tv_home_ok);
        tv_pay_canl =(TextView)view.findViewById(R.id.tv_home_canl);
        tv_pay_ok.setText("e行卡支付");
        payCardDialog=builder.create();
        payCardDialog.setCanceledOnTouchOutside(false);
        payCardDialog.show();
        payCardDialog.getWindow().setContentView(view);
        payCardDialog.getWindow().setGravity(Gravity.CENTER);
        payCardDialog.setCancelable(true);
        payCardDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        Window window = payCardDialog.getWindow();
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        payCardDialog.getWindow().setLayout(dm.widthPixels-220, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_pay_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPay();
                payOrderInfo();
                payCardDialog.dismiss();
            }
        });
        tv_pay_canl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the recharge prompt's cancel, no card amount is subtracted here, because
                // this dialog only appears while the card is not selected.
                sum = Double.parseDouble(bean.getTotalMoney());
                if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 ) {
                    tv_taxi_money.setText("不享受");
                    tv_taxi_money.setTextColor(getResources().getColor(R.color.color_noclick));
                    taxiDiscountFlag = "0";//是否使用出租车补贴优惠券
                }
                if (juanCarsh>0){
                    sum = BigDecimalUtil.sub(sum, juanCarsh);
                }
                shifuPayAmount = sum;
                realPayAmount = sum;
                cb_btn.setText("去支付¥" + shifuPayAmount);
                payCardDialog.dismiss();
                isShowPayCard = false;
            }
        });
    }


    /**
     * Recomputes from the total with the card selected: the subsidy comes off first, then the
     * coupon is adjusted against the subsidy, then the card covers what remains.
     */
    private void goPay() {
        sum = Double.parseDouble(bean.getTotalMoney());
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
            tv_taxi_money.setText("-¥" + bean.getTaxiDiscountMoney());
            tv_taxi_money.setTextColor(getResources().getColor(R.color.black_444));
            sum = BigDecimalUtil.sub(sum, Double.parseDouble(bean.getTaxiDiscountMoney()));
            shifuPayAmount = sum;
            realPayAmount = sum;
            cb_btn.setText("去支付¥" + shifuPayAmount);
        }
        if (juanCarsh > 0){
            // Subsidy below the service fee: a property-4 coupon is capped to sum, and other
            // coupons that reach or exceed sum lose the subsidy amount. Example: total 30, subsidy
            // 2, service 6 and coupon 28 give sum 28, coupon 26, and 2 left for the card.
            if (Double.parseDouble(bean.getTaxiDiscountMoney()) < serviceAmount){
                if ("4".equals(couponProperty)){
                    if (juanCarsh >= sum){
                        juanCarsh = sum;
                    }
                }else {
                    if (!(sum > juanCarsh)){
                        juanCarsh = BigDecimalUtil.sub(juanCarsh,Double.parseDouble(bean.getTaxiDiscountMoney()));
                    }
                }
            }else {
                // Subsidy at or above the service fee: a coupon not of property 4 is dropped
                // entirely, ids included, matching the rule behind the toast in onEventMainThread.
                if (Double.parseDouble(bean.getTaxiDiscountMoney()) >0){
                    if ("4".equals(couponProperty)){
                        if (juanCarsh >= sum){
                            juanCarsh = sum;
                        }
                    }else {
                        juanCarsh = 0;
                        eventJuanCarsh = 0;
                        couponProperty = "";
                        couponId = "";
                        userCouponId = "";
                        tv_coupons.setText("");
                    }
                }
            }

            if (juanCarsh != 0 ){
                tv_coupons.setText("-¥ " + juanCarsh);//优惠券抵扣费用
            }
            sum = BigDecimalUtil.sub(sum, juanCarsh);
            shifuPayAmount = sum;
            realPayAmount = sum;
        }
        // Example: 2 left and a balance of 20 give cardCarsh 2 and 0 to pay. 10 left and a balance
        // of 4 give cardCarsh 4 and 6 to pay.
        cardFlag = 1;
        isShowPayCard = true;
        iv_charge_card.setImageResource(R.mipmap.checked_icon_big);
        if (shifuPayAmount <= chargeAmount) {
            cardCarsh = shifuPayAmount;
            tv_jian_yu.setText("减" + cardCarsh);
            sum = 0;
            shifuPayAmount = 0;
            realPayAmount = 0;
        } else {
            cardCarsh = chargeAmount;
            tv_jian_yu.setText("减" + chargeAmount);
            sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);
            shifuPayAmount = sum;
            realPayAmount = sum;
        }
        cb_btn.setText("去支付¥" + sum);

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
        // No state is reset, so the user can press pay again after an error.
        if (hud != null) {
            hud.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    /**
     * 支付订单
     */
    private void payOrderInfo() {

        // cardFlag follows which deductions are nonzero: coupon only or neither gives 2, card only
        // gives 1, and both give 3.
        if (juanCarsh != 0 && cardCarsh == 0){
            cardFlag = 2;
        } else if (cardCarsh != 0 && juanCarsh == 0){
            cardFlag = 1;
        } else if (juanCarsh == 0 && cardCarsh == 0){
            cardFlag = 2;
        } else {
            cardFlag = 3;
        }

        double totoalMoney = Double.parseDouble(bean.getTotalMoney());
        double subTotl = BigDecimalUtil.sub(totoalMoney,Double.parseDouble(bean.getOperatorDiscountMoney()));
        double subTot2 = BigDecimalUtil.sub(subTotl,juanCarsh);

        // Later rules override earlier ones. The block keyed on cardFlag, subTot3 and subTot4
        // decides first, a property-4 coupon with a subsidy then forces "1", and the 不享受 label
        // finally forces "0".
        if (totoalMoney == 0 || subTotl == 0 || subTot2 == 0 ){
            taxiDiscountFlag = "0";
            cardFlag = 2;
        }

        // subTot3 is what remains after the subsidy and subTot4 what remains after the coupon as
        // well. Example: total 10, subsidy 4 and coupon 6 give 0, so the flag is "1" and cardFlag
        // is 2.
        double subTot3 = BigDecimalUtil.sub(totoalMoney,Double.parseDouble(bean.getTaxiDiscountMoney()));
        double subTot4 = BigDecimalUtil.sub(subTot3,juanCarsh);
        if (subTot3 == 0 || subTot4 == 0){
            taxiDiscountFlag = "1";
            cardFlag = 2;
        }else {
            if (cardFlag == 1 || cardFlag ==3){
                taxiDiscountFlag = "1";
            }else {
                taxiDiscountFlag = "0";
            }
        }
        if (cardFlag == 1 || cardFlag ==3 ||  subTot3 == 0 || subTot4 == 0){
            taxiDiscountFlag = "1";
        }else {
            taxiDiscountFlag = "0";
        }
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 && "4".equals(couponProperty)){
            taxiDiscountFlag = "1";
        }
        // Nothing left to pay means a direct submission through getPayInfo. Otherwise any card
        // deduction makes cardFlag 3, and OrderFinalPayActivity receives every amount as text.
        if (shifuPayAmount == 0 || shifuPayAmount == 0){
            if ( tv_taxi_money.getText().toString().equals("不享受")){
                taxiDiscountFlag = "0";
            }
            if (cardFlag == 1){ taxiDiscountFlag = "1"; } //使用充电卡时补贴传1

            getPayInfo();

        }else {

            if (cardCarsh != 0) {
                cardFlag = 3;
                taxiDiscountFlag = "1";

            }else{
                cardFlag = 2;
            }

            if (tv_taxi_money.getText().toString().equals("不享受")){
                taxiDiscountFlag = "0";
            }

            Intent intent = new Intent(OrderPayActivity.this, OrderFinalPayActivity.class);
            intent.putExtra("shifuPayAmount", String.valueOf(shifuPayAmount));
            intent.putExtra("realPayAmount", String.valueOf(realPayAmount));
            intent.putExtra("usePrePaidCard", ""+cardFlag);//是否使用预支付卡
            intent.putExtra("taxiDiscountFlag", taxiDiscountFlag);//是否使用出租车补贴优惠券
            intent.putExtra("cardPayAmount", ""+cardCarsh);//储备卡金额
            intent.putExtra("couponId", ""+couponId);
            intent.putExtra("userCouponId",""+userCouponId);
            intent.putExtra("chargeSeq", ""+chargeSeq);
            intent.putExtra("balance", ""+balance);
            startActivity(intent);
            finish();
        }

    }


    @Override
    public void onSelectType(int payType) {
        // Callback from PayTypeDialogFragment; getPayInfo later overwrites the value with 6.
        this.payType = payType;

    }

    /**
     * 请求成功回调
     */
    @Override
    public void succeed(BaseFeed baseFeed) {

        // Dispatches on netType: 2 is the pay result, 4 the coupon list, and anything else is read
        // as the order detail.
        if (netType == 2) {
            // For Alipay (0) and WeChat (3) the success page opens only after a reported success.
            // For other channels any reply opens it.
            if (payType==3 || payType ==0) {
                if (isWxOrAlipayFail) {
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(this, PaySucceedActivity.class);
                intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                intent.putExtra("chargeSeq", chargeSeq);
                intent.putExtra("discount", discount);
                startActivity(intent);
                finish();
            }
        } else if (netType == 4){ //查询卡卷列表
               CouponBeanFeed couponBeans = (CouponBeanFeed) baseFeed;
               if (couponBeans.getData() == null || couponBeans.getData().size() == 0 ) {
                   tv_coupons.setHint("暂无可用");
               }else {
                   tv_coupons.setHint("未选择");
                   for (int i = 0; i < couponBeans.getData().size(); i++) {
                       CouponBean couponBean = (CouponBean) couponBeans.getData().get(i);
                       if ("0".equals(couponBean.getCouponProperty()) || "1".equals(couponBean.getCouponProperty()) || "4".equals(couponBean.getCouponProperty())) {
                           if (noSecuritAmount == 0.0) {
                               noSecuritAmount = Double.parseDouble(couponBean.getDiscountData());
                           } else {
                               if (Double.parseDouble(couponBean.getDiscountData()) > noSecuritAmount) {
                                   noSecuritAmount = Double.parseDouble(couponBean.getDiscountData());
                               }
                           }
                       }
                   }
               }
               if (bean != null) {
                   // Same shortfall check as onResume: the prompt opens when the best coupon plus
                   // the card balance is below the total minus the subsidy.
                   if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                       double tyimoney = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()));
                       double latecharge = BigDecimalUtil.add(noSecuritAmount, chargeAmount);
                       if (latecharge < tyimoney) {
                           showRechargeCard();
                       }
                   }
               }

           } else {
               Feed<OrderDetailInfoBean> feed = (Feed<OrderDetailInfoBean>) baseFeed;
               // onRefreshView runs next and relies on the chargeAmount that getUser stored
               // earlier.
               bean = feed.getData();
               balance = bean.getBalanceMoney();
               onRefreshView();

           }
    }

    @Override
    public void getUser(Feed<UserInfoBean> userInfoFeed) {
        if (userInfoFeed.getData() != null) {
            // The card balance must be known before the order view is computed, so the detail is
            // requested only here. An empty balance stops the chain with a toast, and a null data
            // field does nothing.
            if (!TextUtils.isEmpty(userInfoFeed.getData().getPrePaidCardBalance())) {
                chargeAmount = Double.parseDouble(userInfoFeed.getData().getPrePaidCardBalance());
                getOrderDetail();
            } else {
                ToastUtil.showShort(context,"获取数据失败，请重新尝试");
            }
        }
    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> baozhuangBeanFeed) {

    }

    @Override
    public void getFilepath(String s) {

    }


    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription, the receiver and the EventBus registration made in onCreate
        // and initView.
        if (mPresenter!= null){
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    private void getPayInfo() {
        // The spinner is cancellable and undimmed; responseSucceed dismisses it in its netType 1
        // branch, and showErrorMsg dismisses it on an error.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.0f)
                .show();
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);

        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        // payType 6 and netType 1 make responseSucceed open the success page. payAmount is always
        // "0", and coupon ids are sent only when couponId is set.
        payType =6;
        isCheckedBalance =true;
        paramsData.put("usingAccountBalance", "1");
        if (!TextUtils.isEmpty(couponId)) {
            paramsData.put("couponId", couponId);
            paramsData.put("userCouponId", userCouponId);
        }

        paramsData.put("payAmount", "0"); //支付金额
        paramsData.put("chargeSeq", chargeSeq);
        paramsData.put("taxiDiscountFlag", taxiDiscountFlag);  //是否使用出租车补贴优惠券
        paramsData.put("usePrePaidCard", ""+cardFlag);  //是否使用预支付卡
        paramsData.put("cardPayAmount", ""+cardCarsh);  //卡支付金额
        paramsData.put("channel", "6");
        mPresenter.getPayInfo("rest/app/v3/order/pay",SignUtils.getParams(paramsData, token));

    }

}
