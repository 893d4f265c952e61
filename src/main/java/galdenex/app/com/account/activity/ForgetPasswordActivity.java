/*
 * Runs a password reset by phone number, SMS code and new password in MVP style:
 * ForgetPasswordPresenter makes the network calls and reports back through the
 * IForgetPasswordMvpView callbacks implemented here. Typing or leaving the phone field sends a
 * registration check, and its result in checkMobile sets timeFlag, which gates the code button.
 * Sending a code starts a 60-second CountdownUtil that keeps the flag false until onFinish.
 * Submitting checks all three fields in isAllow before forgetPassword sends them. On succeed the
 * server message is shown, an EventParam is posted on EventBus when fromType is "1", and the
 * screen finishes.
 */
package galdenex.app.com.account.activity;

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
import business.com.commonutils.ZhengzeMatcherUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.account.presenter.ForgetPasswordPresenter;
import galdenex.app.com.account.view.IForgetPasswordMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.event.EventParam;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

@CreatePresenter(ForgetPasswordPresenter.class)
public class ForgetPasswordActivity extends BaseActivity<IForgetPasswordMvpView, ForgetPasswordPresenter> implements IForgetPasswordMvpView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.edt_phone)
    EditText edt_phone;
    @Bind(R.id.edt_pwd)
    EditText edt_pwd;
    @Bind(R.id.edt_code)
    EditText edt_code;
    @Bind(R.id.tv_code_btn)
    TextView tv_code_btn;
    @Bind(R.id.tv_phone_error)
    TextView tv_phone_error;
    @Bind(R.id.tv_pwderror)
    TextView tv_pwderror;
    @Bind(R.id.ck_set)
    CheckBox ck_set;
    @Bind(R.id.cb_login)
    CheckEditTextEmptyButton cbLogin;

    /**
     * Gate for the code button: cleared when a countdown starts or when checkMobile reports an
     * unregistered number, and set again by checkMobile for a registered number or by the
     * countdown's onFinish.
     */
    private boolean timeFlag = true;
    private CountdownUtil countdownUtil;
    private boolean isCheckedAgreement = false;
    /**
     * Defaults to "0" but is replaced in initData by the intent extra, which is null when the
     * extra is absent; succeed compares with "1".equals so a null value takes the non-event path.
     */
    private String fromType="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields already
        // exist when the base class's setup runs.
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);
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
        // The status-bar treatment of the title layout is applied again on every resume, not only
        // at creation.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showLoading(String s, int i) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String s) {

    }

    @Override
    public void showErrorMsg(String s, String s1) {
        // Of the feedback callbacks, only this one reaches the user, as a short toast of the first
        // argument.
        ToastUtil.showShort(this, s);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // The server's message is toasted before the optional event and finish(), so it stays
        // visible after the screen closes.
        ToastUtil.showShort(this, baseFeed.getMsg());
        if ("1".equals(fromType)){
            EventBus.getDefault().post(new EventParam("110", "666", "", "", ""));
        }
        finish();
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    protected void initTitle() {
        setTitle("忘记密码");
    }

    @Override
    protected void initView() {
        // The submit button is handed all three inputs: phone, code and password.
        cbLogin.setEditText(edt_phone, edt_code, edt_pwd);

        ck_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckedAgreement = true;
                } else {
                    isCheckedAgreement = false;
                }
            }
        });
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The registration check fires on losing focus only when the trimmed number is
                // non-empty and passes ValidateUtil's phone format check.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                        boolean flag = ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim());
                        if (flag) {
                            getcheckMobile();
                        }
                    }
                }
            }
        });

        //输入满11位时校验手机号是否注册
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit at or beyond 11 characters sends a new check without the format test
                // used on focus loss; typing the 11th digit sends one request, and each later edit
                // sends another. Emptying the field clears the old error text.
                if (editable.length() >= 11) {
                    getcheckMobile();
                } else if (editable.length() < 1) {
                    tv_phone_error.setText("");
                }
            }
        });
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() < 1) {
                    tv_pwderror.setText("");
                }
            }
        });
        edt_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both branches do the same thing, so the password is re-checked whenever focus
                // moves in or out: an empty field clears the message, otherwise it shows the
                // format error or clears it depending on verifyPassword.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        boolean ifpwd = ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim());
                        if (ifpwd) {
                            tv_pwderror.setText("");
                        } else {
                            tv_pwderror.setText("格式错误");
                        }
                    }
                    else{
                        tv_pwderror.setText("");
                    }
                }else{
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        boolean ifpwd = ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim());
                        if (ifpwd) {
                            tv_pwderror.setText("");
                        } else {
                            tv_pwderror.setText("格式错误");
                        }
                    }
                    else{
                        tv_pwderror.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        fromType = getIntent().getStringExtra("fromType");
    }

    @Override
    protected void setData() {

    }
    @OnClick({R.id.tv_code_btn, R.id.cb_login, R.id.tv_userxieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code_btn:
                // Any password error is cleared whenever the code button is pressed, whether or
                // not a code is sent.
                tv_pwderror.setText("");
                // Because of &&, isAllowCode and its toasts run only while timeFlag is true; while
                // a countdown runs, taps do nothing visible.
                if (timeFlag && isAllowCode()) {
                    // A 60000 ms countdown ticks once per 1000 ms, rewriting the button label.
                    countdownUtil = new CountdownUtil(60000);
                    countdownUtil.countdown();
                    // The flag is cleared before the request goes out, so repeated taps cannot
                    // send a second code until onFinish or checkMobile sets it again.
                    timeFlag = false;
                    getCode();
                }
                break;
            case R.id.cb_login:
                if (isAllow()) {
                    forgetPassword();
                }
                break;
        }
    }

    //获取验证码前验证
    public boolean isAllowCode() {
        // flag is never reassigned, so the result is true unless a check returns false; an
        // exception thrown inside the try is printed and the method still returns true.
        boolean flag = true;
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                //验证手机号码
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                //输入的手机号码无效，请重新输入
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //提交前验证
    public boolean isAllow() {
        // Checks run in a fixed order: phone empty, phone format, code empty, password empty,
        // password format. The first failure shows its toast and returns false, so only one
        // message appears per attempt.
        boolean flag = true;
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                //验证手机号码
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                //输入的手机号码无效，请重新输入
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                //请输入验证码
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
                //密码不能为空
                Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                // A bad password format is shown both inline and as a toast, and the inline text
                // is cleared once every check passes.
                tv_pwderror.setText("格式错误");
                //验证密码格式
                Toast.makeText(this, "密码必须包含字母和数字，并且长度在6-16之间!", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                tv_pwderror.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }



    //判断该手机号是否注册过
    private void getcheckMobile() {
        HashMap<String, String> paramsData = new HashMap<>();
        // The raw field text goes into the request without the trim used during validation;
        // SignUtils.getParams builds the parameters actually sent.
        paramsData.put("mobile", edt_phone.getText().toString());
        getMvpPresenter().checkMobile("rest/app/v3/common/checkMobile", SignUtils.getParams(paramsData, ""));
    }

    //获取验证码
    private void getCode() {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("mobile", edt_phone.getText().toString());
        paramsData.put("validateCodeType", "2");
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(paramsData, ""));
    }
    //忘记密码
    private void forgetPassword() {
        HashMap<String, String> paramsData = new HashMap<>();
        // The untrimmed phone, new password and code are sent together, so isAllow must run first
        // to reject empty fields.
        paramsData.put("mobile", edt_phone.getText().toString());
        paramsData.put("newPassword", edt_pwd.getText().toString());
        paramsData.put("validateCode", edt_code.getText().toString());
        getMvpPresenter().forgetPassword("rest/app/v3/forgetPassword", SignUtils.getParams(paramsData, ""));
    }

    //返回判断手机号是否注册
    @Override
    public void checkMobile(Feed<CommonFeed> feedprent) {
        // A null feed or null data leaves the error text and timeFlag unchanged; only an ifExist
        // of "1" counts as registered.
        if (feedprent != null) {
            CommonFeed object = feedprent.getData();
            if (object != null) {
                if (object.getIfExist().equals("1")) {
                    tv_phone_error.setText("");
                    timeFlag = true;
                } else {
                    tv_phone_error.setText("该手机号未注册");
                    timeFlag = false;
                }
            }
        }

    }


    @Override
    public void getVerificationCode(BaseFeed baseFeed) {
        // The server's message for a code request is toasted as-is, whatever the outcome.
        ToastUtil.showShort(this, baseFeed.getMsg());
    }
    /**
     * 验证码倒计时
     */
    public class CountdownUtil {
        private long time;//时间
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
            // The whole duration passed to the constructor is counted down in 1000 ms steps.
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        public void stopThread() {
            // Cancelling stops further ticks.
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {
            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are cut down to whole seconds; for example 42700 ms gives
                // 42, and 42 % 60 is 42, so the label reads "42s" followed by the resend text.
                String ms = Integer.parseInt("" + (millisUntilFinished / 1000)) + "";
                long difference = Long.parseLong(ms);
                long days = difference / (60 * 60 * 24);
                long hours = ((difference % (60 * 60 * 24)) / (60 * 60));
                long minutes = (difference % (60 * 60)) / 60;
                long seconds = (difference % 60);
                tv_code_btn.setText(seconds + "s后重新获取验证码");
            }

            @Override
            public void onFinish() {
                // Once the countdown ends the gate reopens and the button gets its resend label,
                // so the next tap can request another code.
                timeFlag = true;
                tv_code_btn.setText("重新获取");
            }
        }
    }
}
