/*
 * Checks a phone number and password, requires the agreement box to be ticked, then hands the
 * credentials to LoginPresenter. The presenter answers through the ILoginMvpView callbacks, and
 * only login and showErrorMsg act on them. The isCheckedAgreement flag mirrors ck_set and gates
 * the request. initData turns two phrases of the agreement text into links that open
 * BrowserActivity. A reply with data stores the sessionId with DataType.sp, starts MainActivity
 * and closes this screen.
 */
package galdenex.app.com.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.HashMap;

/**
 * Password login. Every login gate opens it in a new task after clearing the session; a
 * successful login stores the sessionId and goes on to MainActivity.
 */
@CreatePresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.edt_phone)
    EditText edt_phone;
    @Bind(R.id.edt_pwd)
    EditText edt_pwd;
    @Bind(R.id.ck_set)
    CheckBox ck_set;
    @Bind(R.id.cb_login)
    CheckEditTextEmptyButton cbLogin;
    @Bind(R.id.tv_userxieyititle)
    TextView tv_userxieyititle;
    /**
     * Kept in step with ck_set by the listener set in initView; it stays false until the box is
     * ticked.
     */
    private boolean isCheckedAgreement = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, so any use of the fields from the base
        // class's onCreate finds them set.
        setContentView(R.layout.activity_login);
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
        // Repeats the title bar setup from initImmersionBar each time the screen comes back to the
        // front.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        title.setTitle("登录");
    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_phone, edt_pwd);
        ck_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckedAgreement = isChecked;
            }
        });
    }

    @Override
    protected void initData() {
        // 服务协议、隐私政策可点击
        String textInfo = getResources().getString(R.string.privacy_login_text);
        String privacytxt1 = getResources().getString(R.string.privacy_login_key1);
        String privacytxt2 = getResources().getString(R.string.privacy_tips_key2);
        SpannableString spannedString = new SpannableString(textInfo);
        // Each phrase must occur in textInfo, because indexOf returns -1 otherwise and setSpan
        // rejects that range; only the first occurrence is linked.
        setLinkSpan(spannedString, textInfo.indexOf(privacytxt1), privacytxt1.length(),
                "http://docs.example/user_agreement.html", "川逸充服务协议");
        setLinkSpan(spannedString, textInfo.indexOf(privacytxt2), privacytxt2.length(),
                "http://docs.example/privacy_policy.html", "隐私政策");
        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight hides the colour it would show on press.
        tv_userxieyititle.setHighlightColor(Color.TRANSPARENT);
        tv_userxieyititle.setMovementMethod(LinkMovementMethod.getInstance());
        tv_userxieyititle.setText(spannedString);
    }

    /**
     * Colours the range from start to start plus length and makes it clickable; a phrase at index
     * 7 of length 4 covers characters 7 to 10. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge out of the span.
     */
    private void setLinkSpan(SpannableString spannedString, int start, int length, final String url, final String pageTitle) {
        spannedString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_color)),
                start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, BrowserActivity.class);
                // The "param_url" and "title" extras carry the address and the page title.
                intent.putExtra("param_url", url);
                intent.putExtra("title", pageTitle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline; the colour comes from the
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.cb_login, R.id.tv_register, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login:
                // The field checks run first, so the agreement toast appears only when the input
                // is valid.
                if (isAllow()) {
                    if (isCheckedAgreement) {
                        login();
                    } else {
                        ToastUtil.showShort(this, "请勾选川逸充服务协议!");
                    }
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegistersActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    //登录验证
    public boolean isAllow() {
        // Checks run in order and stop at the first failure, each with its own toast: empty phone,
        // then a phone rejected by ValidateUtil.checkPhoneNumber, then an empty password.
        String phone = edt_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, "请输入手机号码");
            return false;
        }
        if (!ValidateUtil.checkPhoneNumber(phone)) {
            ToastUtil.showShort(this, "请输入正确的手机号码");
            return false;
        }
        // The password is trimmed only for this emptiness test; login sends it untrimmed, so any
        // surrounding spaces are kept.
        if (TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
            ToastUtil.showShort(this, "密码不能为空!");
            return false;
        }
        return true;
    }

    /**
     * 密码登录
     */
    private void login() {
        HashMap<String, String> paramsData = new HashMap<>();
        // The phone is sent trimmed, matching the value isAllow checked.
        paramsData.put("loginName", edt_phone.getText().toString().trim());
        paramsData.put("password", edt_pwd.getText().toString());
        // SignUtils.getParams receives the map and an empty second argument, and its result goes
        // to the presenter with the path rest/app/v3/login.
        getMvpPresenter().Login("rest/app/v3/login", SignUtils.getParams(paramsData, ""));
    }

    @Override
    public void login(Feed<LoginFeed> feed) {
        // A null feed or missing data leaves the screen unchanged and shows no message.
        if (feed != null && feed.getData() != null) {
            DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
            // The sessionId is stored before MainActivity starts, and finish takes the login
            // screen out of the back stack.
            dataManagementCenter.addData(DataType.sp, "sessionId", feed.getData().getSessionId());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * The callbacks from here on are empty except showErrorMsg and isActive.
     */
    @Override
    public void getAgreement(Feed<CommonFeed> feed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getPaidCardRule(BaseFeed feed) {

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
    public void showErrorMsg(String msg, String code) {
        // Null or empty messages are skipped, so an error without text shows nothing.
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

    }

    @Override
    public void responseSucceed(Feed feed) {

    }
}
