/*
 * Lets a signed-in user change the mobile number: the user enters a new number, requests a
 * verification code, then submits the number and code. Each request goes through
 * RegisterPresenter, and results come back through the IRegisterMvpView callbacks implemented
 * here. The number is checked against the server when the field loses focus, when the text reaches
 * 11 characters and when the code button is tapped. The shared checkMobileType decides what that
 * response does. Only a code-button check on a number the server reports as unregistered starts
 * the 60-second countdown and requests the code. Submitting signs with the stored sessionId and
 * closes the screen when Register is called back.
 */
package galdenex.app.com.my.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import galdenex.app.com.account.presenter.RegisterPresenter;
import galdenex.app.com.account.view.IRegisterMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * @function 修改手机号
 */

@CreatePresenter(RegisterPresenter.class)
public class UpdatePhoneActivity extends BaseActivity<IRegisterMvpView, RegisterPresenter> implements IRegisterMvpView {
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
    @Bind(R.id.tv_phone_error)
    TextView tv_phone_error;
    @Bind(R.id.cb_login)
    CheckEditTextEmptyButton cbLogin;
    private CountdownUtil countdownUtil;
    private boolean timeFlag = true;//验证码获取时间标记
    private boolean isCheckedAgreement = false;
    /**
     * This is a shared mode flag read when the checkMobile response arrives. Focus loss sets it to
     * 0 and the code button sets it to 1. The text watcher also sets it to 0, so typing after a
     * code-button tap is checked in mode 0.
     */
    private int checkMobileType=0;//0、输入时检测手机号，1、获取验证码检测

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the bound views
        // already exist when the base class runs.
        setContentView(R.layout.activity_datephone);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar uses ll_titile_vive as the title bar. onResume applies the same setup again
        // when the screen returns to the foreground.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorMsg, String requestAddress) {
        // An empty or null message shows nothing.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showShort(this, errorMsg);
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
    protected void initTitle() {
        setTitle("修改手机号");
    }

    @Override
    protected void initView() {


        cbLogin.setEditText(edt_phone, edt_code);
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field sends a check only when the trimmed text is non-empty and
                // passes checkPhoneNumber. Empty or invalid input sends no request.
                if (!hasFocus && !TextUtils.isEmpty(edt_phone.getText().toString().trim()) && ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                    checkMobileType=0;
                    getcheckMobile();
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
                // The length counts raw, untrimmed characters and there is no format check here.
                // Typing the 11th character sends a check, and each later edit at 11 or more sends
                // another. Clearing the field empties the error text, while lengths 1 to 10 leave
                // it unchanged.
                if(s.length()>=11){
                    checkMobileType=0;
                    getcheckMobile();
                }else if(s.length()<1){
                    tv_phone_error.setText("");
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.cb_login, R.id.tv_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login:
                if (isAllow()) {
                    updatePhone();
                }
                break;
            case R.id.tv_code_btn:
                // Tapping the code button only validates the number and sends a check in mode 1.
                // The code itself is requested from checkMobile's response.
                if (isAllowCode()){
                    checkMobileType=1;
                    getcheckMobile();
                }
                break;
            default:
                break;
        }
    }

    public boolean isAllowCode() {
        // Returns false with a toast when the trimmed number is empty or fails checkPhoneNumber.
        // If a step throws, the trace is printed and control falls through to true.
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(UpdatePhoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim()) == false) {
                Toast.makeText(UpdatePhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Uses the same number checks as isAllowCode, plus a non-empty code. The code's content is not
     * checked here.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(UpdatePhoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim()) == false) {
                Toast.makeText(UpdatePhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                Toast.makeText(UpdatePhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void getcheckMobile() {
        HashMap<String, String> paramsData = new HashMap<>();
        // The number is sent as typed, untrimmed. The token argument is "", while updatePhone
        // passes the stored sessionId.
        paramsData.put("mobile", edt_phone.getText().toString());
        getMvpPresenter().checkMobile("rest/app/v3/common/checkMobile", SignUtils.getParams(paramsData, ""));
    }

    private void getCode() {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("mobile", edt_phone.getText().toString());
        paramsData.put("validateCodeType", "3");
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(paramsData, ""));
    }

    //修改手机号
    private void updatePhone() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // sessionId is read from the store selected by DataType.sp and passed to
        // SignUtils.getParams as the token.
        final String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("newMobile", edt_phone.getText().toString());
        paramsData.put("validateCode", edt_code.getText().toString());
        // The request goes through the presenter's register call with the setMobile path, so its
        // result arrives in Register.
        getMvpPresenter().register("rest/app/v3/user/setMobile", SignUtils.getParams(paramsData, token));
    }

    @Override
    public void login(Feed<LoginFeed> feed) {

    }

    @Override
    public void Register(BaseFeed baseFeed) {
        // Shows the server's message and closes the screen whenever this callback runs.
        ToastUtil.showShort(this, baseFeed.getMsg());
        finish();
    }

    @Override
    public void checkMobile(Feed<CommonFeed> feed) {
        // A null feed or null data leaves the screen unchanged.
        if(feed!=null&& feed.getData()!=null){
            if(checkMobileType==0){//0、输入时检测手机号，1、获取验证码检测
                // Only "1" counts as registered, and any other value clears the error text.
                if(feed.getData().getIfExist().equals("1")){
                    //已注册
                    tv_phone_error.setText("该手机号已注册");
                }else{
                    tv_phone_error.setText("");
                }
            }else if(checkMobileType==1) {
                if (feed.getData().getIfExist().equals("1")) {//已注册
                    tv_phone_error.setText("该手机号已注册");
                } else {
                    tv_phone_error.setText("");
                    // While a countdown runs, timeFlag is false. Further taps still send
                    // checkMobile but neither restart the timer nor request another code. The
                    // timer length is 1 * 60 * 1000 = 60000 ms.
                    if (timeFlag) {
                        countdownUtil = new CountdownUtil(1 * 60 * 1000);
                        countdownUtil.countdown();
                        timeFlag = false;
                        getCode();
                    }
                }
            }
        }
    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {

    }
    /**
     * Runs a CountDownTimer over the given milliseconds, ticking every 1000 ms and writing the
     * remaining seconds onto tv_code_btn.
     */
    public class CountdownUtil {

        private long time;
        TextView counetdownView;
        SimpleDateFormat formatter;
        String hms;
        CountdownThread thread;

        public CountdownUtil(long time) {
            this.time = time;

        }

        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        /**
         * thread is assigned only in countdown, so countdown must run before this.
         */
        public void stopThread(){
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {

            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // The remaining time is truncated to whole seconds. For example, 45200 ms gives
                // leftTime 45, seconds 45 % 60 = 45 and the label "45s后重新获取验证码". Only seconds
                // reaches the label.
                int leftTime = Integer.parseInt(millisUntilFinished / 1000 + "");
                long days = leftTime / (60 * 60 * 24);
                long hours = (leftTime / (60 * 60)) % 24;
                long minutes = (leftTime / 60) % 60;
                long seconds = leftTime % 60;
                tv_code_btn.setText(seconds + "s后重新获取验证码");

            }

            @Override
            public void onFinish() {//计时完毕时触发
                // Resetting timeFlag lets the next confirmed code-button check start a new
                // countdown and code request.
                timeFlag = true;
                tv_code_btn.setText("重新获取");
            }
        }
    }



    @Override
    public void accountDestroy(BaseFeed feed) {

    }

    private void startToActivity(Feed<LoginFeed> feed) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(UpdatePhoneActivity.this);
        // A null feed does nothing. Otherwise the LoginFeed is only read into a local.
        if (feed != null) {
            LoginFeed bean = feed.getData();
        }
    }
}
