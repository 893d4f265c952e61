/*
 * Account top-up screen that lets the user pay through three channels: Alipay (payType 0), WeChat
 * (3) or a recharge card (7). The dialog reports the chosen channel to onSelectType, which swaps
 * the input panels and rebinds the submit button. A click on the button runs getPayInfo. That call
 * either opens the WeChat mini program directly or sends a signed request through the presenter,
 * whose reply comes back in responseSucceed. The shared fields payType, netType and orderNo tie
 * the steps together: the Alipay result handler, onFail and the broadcast receiver all report the
 * outcome through getPayResult.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.commonutils.ZhengzeMatcherUtil;
import business.com.commonutils.global.Constant;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonBean;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.adapter.MoneyAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SecondEvent;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.PayActionDialogFragment;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户充值
 */
@CreatePresenter(UserPresenter.class)
public class BalancePayActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, PayActionDialogFragment.onClicMyListener {


    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    /**
     * Submit button whose state depends on the edit texts that refreshView attaches; a click
     * triggers getPayInfo.
     */
    @Bind(R.id.cb_login)
    CheckEditTextEmptyButton cbLogin;
    @Bind(R.id.filter_recyclerview)
    RecyclerView filter_recyclerview;
    @Bind(R.id.ll_weixinandali_pay)
    LinearLayout ll_weixinandali_pay;
    @Bind(R.id.ll_card_pay)
    LinearLayout ll_card_pay;
    @Bind(R.id.edt_weixinanli_money)
    EditText edt_weixinanli_money;
    @Bind(R.id.edt_card_no)
    EditText edt_card_no;
    @Bind(R.id.edt_card_pay_pwd)
    EditText edt_card_pay_pwd;
    /**
     * Filled from the card balance lookup and sent as payAmount when paying by recharge card.
     */
    @Bind(R.id.tv_card_pay_money)
    TextView tv_card_pay_money;
    @Bind(R.id.tv_pay_type)
    TextView tv_pay_type;

    private MoneyAdapter mAdapter;
    private List<CommonBean> mData = new ArrayList<>();
    /**
     * Starts at 0, the Alipay value, until the pay type dialog reports a choice through
     * onSelectType.
     */
    private int payType = 0;//3=微信，0=支付宝，7=账户充值卡
    /**
     * Set just before each request, because responseSucceed handles both replies and reads this
     * flag to tell them apart; a reply that arrives after another request has changed the flag is
     * read as the other kind.
     */
    private int netType = 0;//0代表获取卡金额，1代表生成充值订单
    /**
     * Order info from the last pay request reply; getPayResult sends it from the Alipay handler,
     * from onFail and from the broadcast receiver.
     */
    private String orderNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound fields already hold views
        // when the base class's creation code runs.
        setContentView(R.layout.activity_balancepay);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; a posted SecondEvent reaches onEventMainThread
        // and closes the screen.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The immersion bar is applied again on every resume, not only at first init.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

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

    /**
     * Only a non-empty msg is shown; content is ignored.
     */
    @Override
    public void showErrorMsg(String msg, String content) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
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
        finish();
    }

    @Override
    public void responseSucceed(Feed feed) {
        // Unchecked cast: both presenter replies are assumed to carry a CommonFeed payload.
        Feed<CommonFeed> feedFeed = feed;
        if (feedFeed.getData() != null) {
            if (netType == 0) {
                // An empty amount leaves the previously shown balance in place.
                if (!TextUtils.isEmpty(feedFeed.getData().getAmount())) {
                    tv_card_pay_money.setText(feedFeed.getData().getAmount());
                }
            } else if (netType == 1) {
                orderNo = feedFeed.getData().getOrderInfo();
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showShort(context, "获取orderNo失败");
                    return;
                }
                if (payType == 7) {
                    // For card payments the reply's orderInfo holds the string "true" on success,
                    // and the screen closes; any other value keeps the screen open and only shows
                    // the server message.
                    if(feedFeed.getData().getOrderInfo().equals("true")){
                        ToastUtil.showShort(this,feedFeed.getMsg());
                        finish();
                    }else{
                        ToastUtil.showShort(this,feedFeed.getMsg());
                    }
                } else {
                    // Alipay and WeChat replies hand the order info to pay, which picks the SDK by
                    // payType.
                    pay(feedFeed.getData().getOrderInfo());
                }
            }
        }
    }


    @Override
    protected void initTitle() {
        setTitle("充值");
    }

    /**
     * Rebinds the submit button to the fields of the current mode. When those fields already hold
     * text, AutoExecuteonTextChanged re-evaluates the button at once instead of waiting for the
     * next keystroke; in card mode both card number and password must be non-empty for that.
     */
    private void refreshView() {
        if (payType == 7) {
            if (!TextUtils.isEmpty(edt_card_no.getText()) && !TextUtils.isEmpty(edt_card_pay_pwd.getText().toString())) {
                cbLogin.setEditText(edt_card_no, edt_card_pay_pwd);
                cbLogin.AutoExecuteonTextChanged();
            } else {
                cbLogin.setEditText(edt_card_no, edt_card_pay_pwd);
            }
        }else{
            if(TextUtils.isEmpty(edt_weixinanli_money.getText())){
                cbLogin.setEditText(edt_weixinanli_money);
            }else{
                cbLogin.setEditText(edt_weixinanli_money);
                cbLogin.AutoExecuteonTextChanged();
            }
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy.
        registerMessageReceiver();
        refreshView();
        edt_card_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the card number field starts a balance lookup, even when the field is
                // empty.
                if (!hasFocus) {
                    getCardBalance();
                }
            }
        });
        filter_recyclerview = (RecyclerView) findViewById(R.id.filter_recyclerview);
        mAdapter = new MoneyAdapter(context, mData);
        // Three columns, so the six preset amounts fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        filter_recyclerview.setLayoutManager(gridLayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                CommonBean bean = mData.get(position);
                // Copies the preset's name, the amount text, into the money field; the text
                // watcher below then moves the cursor to the end.
                edt_weixinanli_money.setText(bean.getName());
            }
        });
        edt_weixinanli_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(edt_weixinanli_money.getText())) {
                        edt_weixinanli_money.setSelection(edt_weixinanli_money.getText().length());
                    }
                }
            }
        });
        edt_weixinanli_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor after the last character following every change, including
                // preset taps that replace the whole text.
                if (s.length() > 0) {
                    edt_weixinanli_money.setSelection(edt_weixinanli_money.getText().length());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        initMoneyData();

    }

    /**
     * Builds the six presets 10, 20, 30, 50, 100 and 200; the final notify relies on mAdapter
     * having been created in initView.
     */
    private void initMoneyData() {
        CommonBean bean = new CommonBean();
        bean.setId("0");
        bean.setName("10");
        mData.add(bean);
        CommonBean bean2 = new CommonBean();
        bean2.setId("1");
        bean2.setName("20");
        mData.add(bean2);
        CommonBean bean3 = new CommonBean();
        bean3.setId("2");
        bean3.setName("30");
        mData.add(bean3);
        CommonBean bean4 = new CommonBean();
        bean4.setId("3");
        bean4.setName("50");
        mData.add(bean4);
        CommonBean bean5 = new CommonBean();
        bean5.setId("4");
        bean5.setName("100");
        mData.add(bean5);
        CommonBean bean6 = new CommonBean();
        bean6.setId("4");
        bean6.setName("200");
        mData.add(bean6);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.cb_login, R.id.rl_pay_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login:
                // Ignores rapid repeat taps so a payment is not requested twice.
                if (Tool.isFastDoubleClick()) {
                    return;
                } else {
                    getPayInfo();
                }
                break;
            case R.id.rl_pay_type:
                // The activity passes itself as listener, so the dialog's choice returns through
                // onSelectType and onClose.
                PayActionDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), "");
                break;

        }

    }


    @Override
    public void onSelectType(int type) {
        payType = type;
        // A type other than 7, 0 or 3 still changes payType but leaves the label and panels as
        // they were.
        if (type == 7) {
            tv_pay_type.setText("充值卡");
            ll_weixinandali_pay.setVisibility(View.GONE);
            ll_card_pay.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            tv_pay_type.setText("支付宝");
            ll_weixinandali_pay.setVisibility(View.VISIBLE);
            ll_card_pay.setVisibility(View.GONE);
        } else if (type == 3) {
            tv_pay_type.setText("微信");
            ll_weixinandali_pay.setVisibility(View.VISIBLE);
            ll_card_pay.setVisibility(View.GONE);
        }
        refreshView();
    }

    @Override
    public void onClose() {

    }

    private void getCardBalance() {
        // Marks the coming reply as a balance lookup.
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session id kept in shared preferences serves as the token that SignUtils uses to
        // build the signed parameters.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("rechargeCardNo", edt_card_no.getText().toString());
        getMvpPresenter().getCardBalance("rest/app/v3/recharge/queryByCardNo", SignUtils.getParams(paramsData, token));
    }

    private void getPayInfo() {
        // Marks the coming reply as an order reply.
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        if (payType == 7) {
            // The card path sends the amount shown from the last balance lookup and does no local
            // validation.
            paramsData.put("payAmount", tv_card_pay_money.getText().toString());
            paramsData.put("rechargeCardNo", edt_card_no.getText().toString());
            paramsData.put("rechargeCardPwd", edt_card_pay_pwd.getText().toString());
        } else {
            paramsData.put("payAmount", edt_weixinanli_money.getText().toString());
            // Alipay and WeChat amounts must be non-empty, pass the money pattern check, and not
            // be exactly "0", "0.0" or "0.00"; for example "0.00" clears the first checks and is
            // then rejected with the greater-than-zero message.
            if (TextUtils.isEmpty(edt_weixinanli_money.getText().toString().trim())) {
                ToastUtil.showShort(this, "充值金额不能为空!");
                return;
            } else if (!ZhengzeMatcherUtil.isMatcherMoney2(edt_weixinanli_money.getText().toString().trim())) {
                ToastUtil.showShort(this, "请输入正确充值金额，充值金额需大于0，小数点后2位!");
                return;
            } else if (edt_weixinanli_money.getText().toString().trim().equals("0")) {
                ToastUtil.showShort(this, "充值金额需大于0，请重新输入!");
                return;
            } else if (edt_weixinanli_money.getText().toString().trim().equals("0.0") || edt_weixinanli_money.getText().toString().trim().equals("0.00")) {
                ToastUtil.showShort(this, "充值金额需大于0，请重新输入!");
                return;
            }
        }
        // WeChat skips the server order step: it opens the mini program, passing the session id
        // and the trimmed amount in the page path.
        if (payType == 3) {
            String appId = "YOUR_WX_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path ="/pages/my/payLoading/index?orginSessionId="+token+"&payAmount="+edt_weixinanli_money.getText().toString().trim();
            req.miniprogramType = 0;
            api.sendReq(req);
        } else {
            // The channel value sent is payType itself, 0 for Alipay or 7 for card.
            paramsData.put("channel", String.valueOf(payType));
            getMvpPresenter().getPayInfo("rest/app/v3/recharge/pay", SignUtils.getParams(paramsData, token));
        }
    }


    /**
     * EventBus delivers SecondEvent on the main thread; any such event closes the screen.
     */
    public void onEventMainThread(SecondEvent event) {
        finish();
    }


    /**
     * Filled from the Alipay result in mHandler.
     */
    private String mResult;
    private String mTradeNo;
    private String mOutTradeNo;
    private String mResultStatus;

    //opResult 0：成功；1：失败；
    private void getPayResult(String orderNo, String opResult) {
        // Reports a payment outcome to the server with a fixed orderType of "3" and the current
        // payType as the channel.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("orderNo", orderNo);
        paramsData.put("opResult", opResult);
        paramsData.put("orderType", "3");
        paramsData.put("channel", String.valueOf(payType));
        getMvpPresenter().getPayResult("rest/app/v3/order/pay/result", SignUtils.getParams(paramsData, token));
    }

    /**
     * Dispatches by channel; card payments never reach here, and any other type does nothing.
     */
    public void pay(String orderInfo) {
        if (payType == 0) {
            alipay(orderInfo);
        } else if (payType == 3) {
            Toast.makeText(this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        }
    }


    private void weiXinPay(String orderInfo) {
        final String finalOrderInfo = orderInfo;
        final String appId = Constant.WXAPPID;
        IWXAPI mWXAPI = WXAPIFactory.createWXAPI(this, appId);
        mWXAPI.registerApp(appId);
        // Payment needs the WeChat app installed and its supported API level at least the SDK's
        // pay level; otherwise only a toast is shown.
        boolean sIsWXAppInstalledAndSupported = mWXAPI.isWXAppInstalled() && mWXAPI.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (!sIsWXAppInstalledAndSupported) {
            Toast.makeText(this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                try {
                    // The order info must be a JSON object with the six keys read below; if any
                    // key is missing, the exception is logged and the request is still sent with
                    // the fields set so far.
                    JSONObject jsonObject = new JSONObject(finalOrderInfo);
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

    private void alipay(String orderInfo) {
        final String finalOrderInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes in Alipay, so it runs on a new thread and
                // posts its result map to mHandler.
                PayTask alipay = new PayTask(BalancePayActivity.this);
                Map<String, String> result = alipay.payV2(finalOrderInfo, true);
                Message msg = new Message();
                // The message code is payType, which is 0 on this path, matching the only case
                // mHandler handles.
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (BalancePayActivity.this == null) {
                return;
            }
            // Only Alipay results, code 0, are handled; other codes are dropped.
            if (msg.what == 0) {
                @SuppressWarnings("unchecked")
                Map<String, String> payResult = (Map<String, String>) msg.obj;
                mResult = payResult.get("result");
                mResultStatus = payResult.get("resultStatus");

                // A resultStatus of "9000" leads to parsing the result JSON. When the nested
                // alipay_trade_app_pay_response object exists, the trade numbers are stored and
                // success ("0") is reported for orderNo; a missing object or a parse error reports
                // nothing.
                if (TextUtils.equals(mResultStatus, "9000")) {
                    try {
                        JSONObject org = new JSONObject(mResult);
                        JSONObject ali = org.optJSONObject("alipay_trade_app_pay_response");
                        if (ali != null) {
                            mTradeNo = ali.optString("trade_no");
                            mOutTradeNo = ali.optString("out_trade_no");
                            getPayResult(orderNo, "0");
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // Any other status, including a null one, is treated as failure and reported
                    // through onFail.
                    onFail("支付失败，请重新支付");
                }
            }
        }
    };

    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Reports opResult "1" for the order from the last pay reply.
        getPayResult(orderNo, "1");
    }

    private MessageReceiver mMessageReceiver;
    /**
     * Action string the receiver listens for; broadcasts with this action send their code extra as
     * the payment result.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // With the highest system priority, this receiver sees an ordered broadcast of this action
        // before lower-priority ones.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // From Android 13 a dynamically registered receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app or the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The receiver is registered only when initView has run, so the null check covers teardown
        // before that point.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The code extra is forwarded unchanged as opResult; a missing extra sends null.
            String code = intent.getStringExtra("code");
            getPayResult(orderNo, code);
        }
    }
}
