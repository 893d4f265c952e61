/*
 * Runs the phone-number registration screen, handing each network step to RegisterPresenter and
 * getting replies back through the IRegisterMvpView callbacks. A registration check runs when the
 * phone field loses focus, when it reaches 11 characters, or when the code button is tapped;
 * checkMobileType records which of these sent it, so that checkMobile starts the 60-second
 * countdown and requests a code only after a button tap on an unregistered number. Tapping
 * register validates the fields and the agreement box, and then register, Register, loginWithPwd,
 * login and startToActivity run in turn, so a successful sign-up logs straight in, stores the
 * session id and opens MainActivity. The agreement line is built from spans: two open browser
 * pages, and one toggles the checkbox.
 */
package galdenex.app.com.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

@CreatePresenter(RegisterPresenter.class)
public class RegistersActivity extends BaseActivity<IRegisterMvpView, RegisterPresenter> implements IRegisterMvpView {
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
    @Bind(R.id.tv_userxieyititle)
    TextView tv_userxieyititle;
    /**
     * Assigned only when a code request starts, and holds that running countdown.
     */
    private CountdownUtil countdownUtil;
    /**
     * True while no countdown is running; checkMobile clears it when it starts the 60-second
     * countdown and onFinish sets it back, so code-button taps during the countdown send no new
     * code request.
     */
    private boolean timeFlag = true;
    /**
     * Mirrors ck_set through its change listener; onClick reads this flag rather than the checkbox
     * itself.
     */
    private boolean isCheckedAgreement = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the @Bind fields
        // already hold views when the superclass's onCreate runs.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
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
        // The ImmersionBar title-bar setup is applied again on every resume, not only during first
        // setup.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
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
    public void showMsg(String s) {

    }

    @Override
    public void showErrorMsg(String code, String msg) {
        // Only the code argument is shown, as a short toast; msg is not displayed.
        ToastUtil.showShort(this, code);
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

    }

    @Override
    public void responseSucceed(Feed feed) {

    }


    /**
     * Read when the reply reaches checkMobile, so it reflects the trigger of the most recently
     * sent check.
     */
    private int checkMobileType = 0;//0、失去焦点验证是否注册 1、点击获取验证码验证是否注册

    @Override
    protected void initTitle() {
        setTitle("注册");
    }

    @Override
    protected void initView() {

        cbLogin.setEditText(edt_phone, edt_code, edt_pwd);//将需要加入判断的editext传入进去即可实现按钮的变换

        // Keeps isCheckedAgreement equal to the box state, including when clickableSpan3 toggles
        // the box from code.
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
        // 失去焦点时验证是否注册
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a non-empty number that passes ValidateUtil.checkPhoneNumber is checked, so
                // leaving the field empty or malformed sends no request.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                        if (ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                            checkMobileType = 0;
                            getcheckMobile();
                        }
                    }
                }

            }
        });
        // 输入11位数时自动调用判断是否注册
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit while the text has 11 or more characters, without the
                // format check used on focus loss; typing the 11th digit sends a check, and each
                // later edit at that length sends another.
                if (s.length() >= 11) {
                    checkMobileType = 0;
                    getcheckMobile();
                }
            }
        });

    }

    @Override
    protected void initData() {
        /**
         * 隐私协议，
         * 隐私政策
         **/
        String textInfo = getResources().getString(R.string.privacy_login_text);
        String privacytxt1 = getResources().getString(R.string.privacy_login_key1);
        String privacytxt2 = getResources().getString(R.string.privacy_tips_key2);
        String agreetxt = "我已阅读并同意";
        //判断要设置颜色的字段在整句话中的位置
        int startIndex1 = textInfo.indexOf(privacytxt1);
        int startIndex2 = textInfo.indexOf(privacytxt2);
        int startAgree = textInfo.indexOf(agreetxt);

        //新建一个 可变对象的 字符串
        SpannableString spannedString = new SpannableString(textInfo);
        //设置颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.base_color));
        spannedString.setSpan(colorSpan1, startIndex1, startIndex1 + privacytxt1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.base_color));
        spannedString.setSpan(colorSpan2, startIndex2, startIndex2 + privacytxt2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
         /* 设置字号*/
        AbsoluteSizeSpan sizeSpan3 = new AbsoluteSizeSpan(14, true);
        spannedString.setSpan(sizeSpan3, startIndex1, startIndex1 + privacytxt1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        AbsoluteSizeSpan sizeSpan4 = new AbsoluteSizeSpan(14, true);
        spannedString.setSpan(sizeSpan4, startIndex2, startIndex2 + privacytxt2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        AbsoluteSizeSpan sizeSpan5 = new AbsoluteSizeSpan(14, true);
        spannedString.setSpan(sizeSpan5, startAgree, startAgree + agreetxt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //服务协议可以跳转
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget1) {
                Intent intent = new Intent(RegistersActivity.this, BrowserActivity.class);
                intent.putExtra("param_url", "http://docs.example/user_agreement.html");
                intent.putExtra("title", "川逸充服务协议");
                startActivity(intent);

            }

            // Overriding without calling super skips ClickableSpan's default link colour as well
            // as its underline, so the colour from colorSpan1 stays visible.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan1, startIndex1, startIndex1 + privacytxt1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget1) {
                Intent intent = new Intent(RegistersActivity.this, BrowserActivity.class);
                intent.putExtra("param_url", "http://docs.example/privacy_policy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan2, startIndex2, startIndex2 + privacytxt2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Tapping the agree phrase toggles ck_set, whose listener then updates isCheckedAgreement,
        // so the phrase behaves like part of the checkbox.
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget1) {
                if (ck_set.isChecked()) {
                    ck_set.setChecked(false);
                } else {
                    ck_set.setChecked(true);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan3, startAgree, startAgree + agreetxt.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_userxieyititle.setHighlightColor(Color.TRANSPARENT); // 点击时不显示高亮背景
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the text
        // would show its colours but ignore taps.
        tv_userxieyititle.setMovementMethod(LinkMovementMethod.getInstance()); // 开始响应点击事件
        tv_userxieyititle.setText(spannedString);

    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.cb_login, R.id.tv_code_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Registration is sent only when every field passes isAllow and the agreement box is
            // ticked; otherwise a toast names what is missing.
            case R.id.cb_login:
                // 注册
                if (isAllow()) {
                    if (isCheckedAgreement) {
                        register();
                    } else {
                        ToastUtil.showShort(this, "请勾选川逸充服务协议!");
                    }

                }

                break;
            case R.id.tv_code_btn:
                // Clears the password error so an earlier format message does not stay on screen
                // while a code is requested.
                tv_pwderror.setText("");
                if (isAllowCode()) {
                    // The tap only asks whether the number is registered; the code itself is
                    // requested in checkMobile once the reply says it is not.
                    checkMobileType = 1;
                    getcheckMobile();
                }
                break;
        }
    }

    //验证码验证
    public boolean isAllowCode() {
        // Checks only the phone field, first for empty and then for format; the first failure
        // shows a toast and returns false.
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    //注册验证
    public boolean isAllow() {
        // Checks in order: phone empty, phone format, code empty, password empty, password
        // pattern. The first failure shows a toast and returns false; only the password pattern
        // also writes to tv_pwderror, which a passing password clears.
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
                Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                tv_pwderror.setText("格式错误");
                Toast.makeText(this, "密码必须包含字母和数字，并且长度在6-16之间!", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                tv_pwderror.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void getAgreement() {
        // The reply arrives at getAgreement(Feed), which opens the returned URL in
        // BrowserActivity.
        getMvpPresenter().getAgreement("rest/app/v3/agreementUrl", SignUtils.getParams(null, ""));
    }

    private void getcheckMobile() {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("mobile", edt_phone.getText().toString());
        // Parameters are signed through SignUtils.getParams before the presenter sends them; the
        // reply comes back through checkMobile.
        getMvpPresenter().checkMobile("rest/app/v3/common/checkMobile", SignUtils.getParams(paramsData, ""));
    }

    private void getCode() {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("mobile", edt_phone.getText().toString());
        paramsData.put("validateCodeType", "1");
        // Called only from checkMobile, after the number is confirmed unregistered and no
        // countdown is running.
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(paramsData, ""));
    }

    /**
     * 注册
     */
    private void register() {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("mobile", edt_phone.getText().toString());
        paramsData.put("password", edt_pwd.getText().toString());
        paramsData.put("validateCode", edt_code.getText().toString());
        // On success the presenter calls Register, which logs in with the same phone number and
        // password.
        getMvpPresenter().register("rest/app/v3/register", SignUtils.getParams(paramsData, ""));
    }

    /**
     * 自动调用登录
     **/
    private void loginWithPwd() {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("loginName", edt_phone.getText().toString());
        paramsData.put("password", edt_pwd.getText().toString());
        // Sends the phone number as loginName along with the password just registered; the reply
        // goes to login and then to startToActivity.
        getMvpPresenter().Login("rest/app/v3/loginWithoutCaptcha", SignUtils.getParams(paramsData, ""));
    }

    @Override
    public void Register(BaseFeed feed) {
        loginWithPwd();
    }

    @Override
    public void login(Feed<LoginFeed> loginFeedFeed) {
        startToActivity(loginFeedFeed);
    }

    @Override
    public void checkMobile(Feed<CommonFeed> commonFeedFeed) {
        // A null feed or null data leaves the screen unchanged. For either trigger, ifExist "1"
        // shows the already-registered message and any other value clears it; only a button tap
        // (type 1) with timeFlag set also starts the countdown and requests the code.
        if (commonFeedFeed != null && commonFeedFeed.getData() != null) {
            if (checkMobileType == 0) {
                if(commonFeedFeed.getData().getIfExist().equals("1")){
                    tv_phone_error.setText("该手机号已注册");
                }else{
                    tv_phone_error.setText("");
                }
            } else if (checkMobileType == 1) {
                if(commonFeedFeed.getData().getIfExist().equals("1")){
                    tv_phone_error.setText("该手机号已注册");
                }else{
                    tv_phone_error.setText("");
                    if (timeFlag) {
                        // 60000 ms counted in 1000 ms steps gives about one tick per second for a
                        // minute; timeFlag is cleared before getCode, so further taps in that
                        // minute skip this block.
                        countdownUtil = new CountdownUtil(60000);
                        countdownUtil.countdown();
                        timeFlag = false;
                        getCode();
                    }
                }
            }

        }
    }

    @Override
    public void getAgreement(Feed<CommonFeed> commonFeedFeed) {
        // The agreement page opens only when the reply carries data.
        if (commonFeedFeed.getData() != null) {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("param_url", commonFeedFeed.getData().getAgreementUrl());
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }

    @Override
    public void accountDestroy(BaseFeed feed) {

    }

    private void startToActivity(Feed<LoginFeed> feed) {
        // The session id is saved under "sessionId" in the DataType.sp store before MainActivity
        // starts; with a null feed or null data nothing is saved and the screen stays open.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        if (feed != null) {
            if (feed.getData() != null) {
                dataManagementCenter.addData(DataType.sp, "sessionId", feed.getData().getSessionId());
                Intent it = new Intent(this, MainActivity.class);
                startActivity(it);

            }
        }

    }


    /**
     * Wraps a CountDownTimer that rewrites tv_code_btn once per second; countdown must be called
     * before stopThread, because thread is only created there.
     */
    public class CountdownUtil {
        TextView counetdownView;
        SimpleDateFormat formatter;
        String hms;
        private long time;
        CountdownThread thread;

        public CountdownUtil(long ms) {
            time = ms;
        }

        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            // Each call builds and starts a new timer that counts down from time in 1000 ms steps.
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        public void stopThread() {
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {

            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Converts the remaining milliseconds to whole seconds: with 45300 ms left, mss is
                // 45 and seconds is 45 % 60 = 45, so the button shows 45 followed by the retry
                // text.
                int mss = Integer.parseInt(millisUntilFinished / 1000 + "");
                long days = mss / (60 * 60 * 24);
                long hours = mss % (60 * 60 * 24) / (60 * 60);
                long minutes = mss % (60 * 60) / 60;
                long seconds = mss % 60;
                tv_code_btn.setText(seconds + "s后重新获取验证码");
            }

            @Override
            public void onFinish() {
                // Restoring timeFlag lets the next code-button tap start a fresh countdown and
                // code request.
                timeFlag = true;
                tv_code_btn.setText("重新获取");
            }
        }

    }


}
