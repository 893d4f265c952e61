/*
 * Recharges a card. The user picks one of three pay channels, the pay button asks the presenter to
 * create a recharge order, and the orderInfo in the reply goes to that channel's SDK. The outcome
 * comes back along a different path for each channel: Alipay through mHandler from a worker
 * thread, UnionPay through onActivityResult, and WeChat through a broadcast to MessageReceiver.
 * Each path sets isPaySucceed and calls getPayResult, which reports orderNo, a result code and
 * payType to the server. succeed closes the screen only when isPaySucceed is true. The receiver is
 * registered in initView and unregistered in onDestroy.
 */
package galdenex.app.com.my.activity;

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
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.util.SignUtils;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充电卡充值：选择支付方式并支付
 */
@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardPayTypeActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_charge_money)
    TextView tv_charge_money;
    @Bind(R.id.tv_card_no)
    TextView tv_card_no;
    @Bind(R.id.iv_alipay)
    ImageView iv_alipay;
    @Bind(R.id.iv_weipay)
    ImageView iv_weipay;
    @Bind(R.id.iv_uppay)
    ImageView iv_uppay;
    /**
     * A new hud is created on each pay tap. responseSucceed dismisses it without a null check, so
     * that callback assumes getCardRecharge ran first.
     */
    private KProgressHUD hud;
    private String chargeMoney;//充值金额
    private String cardNo;//主卡卡号
    /**
     * payType is also sent as "channel" in both server calls and reused as the Alipay message's
     * what. Because it starts at 0, Alipay is selected until another row is tapped.
     */
    private int payType = 0;//支付方式 0:支付宝 3:微信 9:银联
    /**
     * Empty until an order reply arrives. A result reported before then carries an empty orderNo.
     */
    private String orderNo = "";//订单编号
    /**
     * Only succeed reads this flag. Every result path sets it before calling getPayResult.
     */
    private boolean isPaySucceed = false;//支付是否成功
    /**
     * The WeChat result broadcast must carry this action to reach MessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    private MessageReceiver mMessageReceiver;

    /**
     * Built during construction on the main thread, so it handles the Alipay result where views
     * and toasts may be used. Only what 0, the Alipay payType, is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    String mResult = payResult.get("result");
                    String mResultStatus = payResult.get("resultStatus");
                    // 支付宝返回9000为支付成功，其他都按失败处理
                    if (TextUtils.equals(mResultStatus, "9000")) {
                        try {
                            // With status 9000, a result that is not JSON or has no
                            // alipay_trade_app_pay_response reports nothing and leaves
                            // isPaySucceed unchanged.
                            JSONObject root = new JSONObject(mResult);
                            JSONObject response = root.optJSONObject("alipay_trade_app_pay_response");
                            if (null != response) {
                                isPaySucceed = true;
                                getPayResult(orderNo, "0");
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        // Every other status goes to onFail, which reports result 1.
                        onFail("支付失败，请重新支付");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge_card_pay_type);
        // Views are bound before super.onCreate, so they are set for anything the base class runs
        // from it.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The registration here pairs with the unregister in onDestroy.
        registerMessageReceiver();
    }

    @Override
    protected void initData() {
        chargeMoney = getIntent().getStringExtra("chargeMoney");
        cardNo = getIntent().getStringExtra("cardNo");
        // chargeMoney is shown with a ￥ prefix and later sent unchanged as payAmount.
        tv_charge_money.setText("￥" + chargeMoney);
        tv_card_no.setText(cardNo);
    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.rl_back_left, R.id.rl_alipay, R.id.rl_weixin, R.id.rl_uppay, R.id.cb_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.rl_alipay:
                // Each channel row sets payType and moves the checked icon. The pay button uses
                // whatever payType is set at the moment of the tap.
                payType = 0;
                iv_alipay.setImageResource(R.mipmap.checked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                break;
            case R.id.rl_weixin:
                payType = 3;
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.checked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                break;
            case R.id.rl_uppay:
                payType = 9;
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.checked_icon_big);
                break;
            case R.id.cb_btn:
                // Each tap requests a new order for the channel chosen at that moment.
                getCardRecharge();
                break;
        }
    }

    /**
     * 生成充值订单，返回的orderInfo用来调起支付宝、微信或银联
     */
    private void getCardRecharge() {
        // setCancellable(true) lets back close the spinner, but the request still completes and
        // its callbacks still run. A dim amount of 0 leaves the screen undimmed.
        hud = KProgressHUD.create(ChargeCardPayTypeActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.0f)
                .show();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> data = new HashMap<>();
        data.put("cardNo", cardNo);
        data.put("payAmount", chargeMoney);
        data.put("channel", String.valueOf(payType));
        // cardNo, payAmount and channel are passed with the session token to SignUtils.getParams.
        getMvpPresenter().getCardRecharge("rest/app/v3/prePaidCard/cardRecharge", SignUtils.getParams(data, token));
    }

    @Override
    public void responseSucceed(Feed feed) {
        hud.dismiss();
        // This is an unchecked cast. The only request this screen sends that answers here is the
        // recharge call, so the data is expected to be a CommonFeed.
        Feed<CommonFeed> commonFeedFeed = (Feed<CommonFeed>) feed;
        // If the data is null or orderInfo is empty, the flow stops with a toast and no pay result
        // is sent.
        if (commonFeedFeed.getData() == null || TextUtils.isEmpty(commonFeedFeed.getData().getOrderInfo())) {
            ToastUtil.showShort(context, "获取orderNo失败");
            return;
        }
        orderNo = commonFeedFeed.getData().getOrderInfo();
        // Reset so that an earlier success cannot make succeed close the screen for this new
        // order.
        isPaySucceed = false;
        pay(orderNo);
    }

    /**
     * Chooses the SDK by payType. Any value other than 0, 3 or 9 does nothing.
     */
    public void pay(String orderStr) {
        if (payType == 0) {//支付宝支付
            alipay(orderStr);
        } else if (payType == 3) {//微信支付
            Toast.makeText(ChargeCardPayTypeActivity.this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderStr);
        } else if (payType == 9) {//银联支付
            upPay(orderStr);
        }
    }

    /**
     * 银联支付代码
     */
    private void upPay(String tn) {
        String mode = "00";
        // tn is the orderInfo string, passed unchanged to the UnionPay plugin. Its outcome returns
        // through onActivityResult.
        UPPayAssistEx.startPay(ChargeCardPayTypeActivity.this, null, null, tn, mode);
    }

    /**
     * 银联支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result that carries a pay_result extra is treated as UnionPay's, because this
        // class starts no other activity for a result. A missing or unrecognised value reports
        // nothing.
        if (data == null || data.getExtras() == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        if ("success".equalsIgnoreCase(str)) {
            Toast.makeText(ChargeCardPayTypeActivity.this, "支付成功!", Toast.LENGTH_SHORT).show();
            isPaySucceed = true;
            getPayResult(orderNo, "0");
        } else if ("fail".equalsIgnoreCase(str)) {
            onFail("订单支付失败!");
        } else if ("cancel".equalsIgnoreCase(str)) {
            onFail("你已取消了本次订单的支付!");
        }
    }

    //微信支付代码
    private void weiXinPay(final String value) {
        final String appid = Constant.WXAPPID; // 填应用AppId
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(ChargeCardPayTypeActivity.this, appid);
        msgApi.registerApp(appid);
        // WeChat must be installed and must report a supported API level of at least 0x22000001.
        // Otherwise onFail reports result 1 and no request is sent.
        final boolean isPaySupported = msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= 0x22000001;
        if (!isPaySupported) {
            onFail("请确认已安装微信或者微信已升级至最新版本");
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                try {
                    // orderInfo must be a JSON object with partnerid, prepayid, package, noncestr,
                    // timestamp and sign. These fill the PayReq, which is sent from a new thread.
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
                // The outcome does not return here. It arrives as the MESSAGE_RECEIVED_ACTION
                // broadcast that MessageReceiver handles.
                msgApi.sendReq(req);//  调用微信支付接口
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void alipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargeCardPayTypeActivity.this);// 构造PayTask 对象
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread
                // and posts its result to mHandler.
                Map<String, String> result = alipay.payV2(payInfo, true); // 调用支付宝支付接口
                Message msg = new Message();
                // what carries payType, which was 0 when this path was chosen and is the handler's
                // only case.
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
        isPaySucceed = false;
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(ChargeCardPayTypeActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
        // Failure and cancel alike are reported with result 1 against the current orderNo.
        getPayResult(orderNo, "1");
    }

    /**
     * 反馈服务器
     *
     * @param orderNo  订单编号
     * @param opResult 操作结果 0：成功 1：失败
     */
    private void getPayResult(String orderNo, String opResult) {
        // Callers set isPaySucceed before calling this, because succeed reads that flag when the
        // server answers.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> data = new HashMap<>();
        data.put("orderNo", orderNo);
        data.put("opResult", opResult);
        data.put("channel", String.valueOf(payType));
        getMvpPresenter().getPayResult("rest/app/v3/prePaidCard/cardOrder/pay/result", SignUtils.getParams(data, token));
    }

    @Override
    public void succeed(BaseFeed feed) {
        // The pay result was accepted. After a paid order the card page reloads its balance when
        // it comes back to the front; after a failed one the user may choose again.
        if (isPaySucceed) {
            ToastUtil.showShort(context, "充值成功");
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
    }

    /**
     * 注册通知广播（微信支付结果）
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority only ranks receivers for ordered broadcasts. It has no effect on normal
        // delivery.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);//设置优先级
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // The overload with an export flag exists from API 33. RECEIVER_NOT_EXPORTED limits
        // senders to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "code" extra is both the success test and the opResult sent to the server. Only
            // "0" counts as success, and any other value, null included, is forwarded as it is.
            String code = intent.getStringExtra("code");
            isPaySucceed = "0".equals(code);
            getPayResult(orderNo, code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMessageReceiver is set only in initView, so the check avoids unregistering a receiver
        // that was never registered.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // hud is null until the first pay tap, so this check keeps an early error from throwing.
        if (hud != null) {
            hud.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void hideLoading() {
        if (hud != null) {
            hud.dismiss();
        }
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
    public void showMsg(String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed) {

    }

    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> feed) {

    }

    @Override
    public void getChargeCardList(ChargeCardListFeed feed) {

    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {

    }
}
