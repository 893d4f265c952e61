/*
 * Lets a user who signed in through a third party attach a phone number, using the openId and
 * openType passed in the launching intent. A tap on the code button checks the phone field, starts
 * a 60-second CountDownTimer that relabels the button, and asks the presenter to send a code. A
 * tap on submit checks phone, code and the agreement checkbox, then sends all four values to the
 * presenter. When login is called back with a feed carrying data, the session id is stored, the
 * main screen opens, this screen finishes, and a bind-phone report is sent. The agreement link
 * fetches a URL that getAgreement(Feed) opens in a browser screen.
 */
package galdenex.app.com.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.ValidateUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

@CreatePresenter(LoginPresenter.class)
public class BindingPhoneActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView {
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ll_titile_vive is given to ImmersionBar as the title bar view, so the status-bar styling
        // is laid out around it.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The styling is applied again on each resume, not only when the bar is first set up.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.edt_phone)
    EditText edt_phone;
    @Bind(R.id.edt_code)
    EditText edt_code;
    @Bind(R.id.tv_code_btn)
    TextView tv_code_btn;
    @Bind(R.id.ck_set)
    CheckBox ck_set;
    @Bind(R.id.cb_login)
    CheckEditTextEmptyButton cbLogin;
    private String openId;
    private String openType;
    @Override
    protected void initTitle() {
        setTitle("绑定手机号");
    }
    private CountdownUtil countdownUtil;
    /**
     * True while no countdown is running. A code request clears it and onFinish restores it, so
     * taps during the 60 seconds send nothing.
     */
    private boolean timeFlag = true;
    private boolean isCheckedAgreement = false;//是否勾选协议
    private int checkMobileType= 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and ButterKnife fields are set before super.onCreate, because initView,
        // initImmersionBar and the other overrides dereference the bound views.
        setContentView(R.layout.activity_bindingphone);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_phone, edt_code);
        // Copies the checkbox state into isCheckedAgreement, which the submit branch of onClick
        // reads.
        ck_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isCheckedAgreement = true;
                }else{
                    isCheckedAgreement = false;
                }
            }
        });
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validates only when focus leaves a non-empty trimmed number. The result is not
                // used here; the toasts come from the click checks.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())) {//去掉前后空格
                        ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim());
                    }
                }
            }
        });
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, and these values go unchanged into
        // bindThirdparty.
        openId = getIntent().getStringExtra("openId");
        openType = getIntent().getStringExtra("openType");
    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.cb_login, R.id.tv_code_btn, R.id.tv_userxieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_userxieyi:
                getAgreement();
                break;
            //获取验证码
            case R.id.tv_code_btn:
                // Order matters: phone check, then the countdown guard, then the timer and the
                // flag, then the request. For example, a tap at 0 s starts the 60 000 ms timer,
                // and every tap until onFinish fires at 60 s is ignored.
                if (isAllowCode()){
                    if (timeFlag) {
                        countdownUtil = new CountdownUtil(60000);
                        countdownUtil.countdown();
                        timeFlag = false;
                        getCode();
                    }
                }
                break;
            //登录
            case R.id.cb_login:
                // Field checks run first and the agreement second, so an empty phone shows the
                // phone toast even when the box is unchecked.
                if (isAllow()){
                    if (isCheckedAgreement){
                        bindThirdparty();
                    }else{
                        ToastUtil.showShort(this,"请勾选示例服务协议!");
                    }
                }
                break;
        }
    }


    /**
     * Returns false with a toast when the trimmed phone is empty or fails ValidateUtil. Otherwise
     * it returns true. An exception thrown inside is printed, and the method still returns true.
     */
    public boolean isAllowCode() {
        boolean flag = true;
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(BindingPhoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(BindingPhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * Same checks as isAllowCode, plus a non-empty trimmed code, each failing with its own toast.
     */
    public boolean isAllow() {
        boolean flag = true;
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(BindingPhoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(BindingPhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                Toast.makeText(BindingPhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String errorCode) {
        // Null or empty messages are not shown.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(BindingPhoneActivity.this, msg);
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

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void login(Feed<LoginFeed> feed) {
        // Shows the server message before any navigation, whether or not the feed has data.
        ToastUtil.showShort(BindingPhoneActivity.this, feed.getMsg());
        startToActivity(feed);
    }

    /**
     * Does nothing when the feed or its data is null. The session id must be stored before
     * userBindPhone runs, because that method reads it back as its token.
     */
    private void startToActivity(Feed<LoginFeed> feed) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        if (null != feed && feed.getData() != null) {
            dataManagementCenter.addData(DataType.sp, "sessionId", feed.getData().getSessionId());
            Intent intent = new Intent(BindingPhoneActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            userBindPhone();
        }
    }

    //用户是否绑定手机号
    private void userBindPhone() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Reads the session id that startToActivity just stored. This request is signed with it,
        // while getCode and bindThirdparty sign with an empty token.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("deviceCode", dataManagementCenter.getDataString(DataType.sp, "deviceId"));
        paramsData.put("channelId", dataManagementCenter.getDataString(DataType.sp, "channelid"));
        paramsData.put("bindCode", "1");
        getMvpPresenter().userBindPhone("rest/app/v3/user/userBindPhone", SignUtils.getParams(paramsData, token));

    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {
        // Opens the browser only when data is present, with the URL under param_url and a fixed
        // title.
        if (feed.getData() != null) {
            Intent intent = new Intent(BindingPhoneActivity.this, BrowserActivity.class);
            intent.putExtra("param_url", feed.getData().getAgreementUrl());
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getPaidCardRule(BaseFeed feed) {

    }

    /**
     * Wraps a CountDownTimer that ticks once a second for time milliseconds. On each tick it
     * writes the remaining seconds onto tv_code_btn.
     */
    public class CountdownUtil {
        private long time; //寒冷期长度,毫秒
        SimpleDateFormat formatter;
        TextView counetdownView;
        CountdownThread thread;
        String hms; //小时分钟秒

        public CountdownUtil(long time) {//寒冷期
            this.time = time;
        }

        /**
         * 开始倒计时
         */
        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            // A new timer is created on each call. thread stays null until this runs, so
            // stopThread needs countdown to be called first.
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        /**
         * 终止倒计时线程
         */
        public void stopThread() {
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {
            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            public void onTick(long millisUntilFinished) {
                // Remaining time is cut down to whole seconds: 42 750 ms gives second = 42, so s =
                // 42 and the button shows the 42-second label.
                int second = Integer.parseInt("" + (millisUntilFinished / 1000));
                long day = second / 86400;
                long hour = (second % 86400) / 3600;
                long minute = (second % 3600) / 60;
                long s = second % 60;
                tv_code_btn.setText(s + "s后重新获取验证码");
            }

            public void onFinish() {
                // Restoring the flag here re-enables the code request branch in onClick.
                timeFlag = true;
                tv_code_btn.setText("重新获取");
            }
        }
    }

    private void getCode() {
        HashMap<String, String> paramsData = new HashMap<>();
        // Sends the untrimmed phone text. The validation checks used the trimmed text.
        paramsData.put("mobile", edt_phone.getText().toString());
        paramsData.put("validateCodeType", "6");
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(paramsData, ""));
    }

    private void bindThirdparty() {
        HashMap<String, String> paramsData = new HashMap<>();
        // openId and openType may be null if the intent lacked them. Phone and code are sent
        // untrimmed.
        paramsData.put("openId", openId);
        paramsData.put("openType", openType);
        paramsData.put("mobile", edt_phone.getText().toString());
        paramsData.put("validateCode", edt_code.getText().toString());
        getMvpPresenter().bindThirdparty("rest/app/v3/bindThirdparty", SignUtils.getParams(paramsData, ""));
    }

    private void getAgreement() {//协议
        // Sends no parameters. The URL comes back through getAgreement(Feed).
        getMvpPresenter().getAgreement("rest/app/v3/agreementUrl", SignUtils.getParams(null, ""));
    }

}
