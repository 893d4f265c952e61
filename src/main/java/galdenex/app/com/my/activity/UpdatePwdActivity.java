/*
 * Lets a signed-in user change their password by entering the old and new passwords. Each field is
 * checked with ZhengzeMatcherUtil.verifyPassword whenever it gains or loses focus, and its error
 * label clears when the field is emptied. The confirm button runs both checks again before
 * anything is sent. A passing submit reads the stored sessionId, signs both passwords with
 * SignUtils and hands them to UserPresenter, which answers through succeed or showErrorMsg. The
 * screen closes on success, on the back button, or when any EventParam is posted on EventBus.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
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
import galdenex.app.com.account.activity.ForgetPasswordActivity;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.event.EventParam;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 修改密码
 */
@CreatePresenter(UserPresenter.class)
public class UpdatePwdActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {

    private int checkMobileType = 0;
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.edt_pwd)
    EditText edt_pwd;

    @Bind(R.id.edt_oldpwd)
    EditText edt_oldpwd;

    @Bind(R.id.tv_oldpwderror)
    TextView tv_oldpwderror;

    @Bind(R.id.tv_pwderror)
    TextView tv_pwderror;

    @Bind(R.id.tv_pwd_geshi_xinxin)
    TextView tv_pwd_geshi_xinxin;

    /**
     * Confirm button; its clicks reach onClick through the view binder.
     */
    @Bind(R.id.cb_login)
    CheckEditTextEmptyButton cbLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so any setup hooks the
        // base class runs from there already see non-null fields.
        setContentView(R.layout.activity_updatepwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without that pairing the default bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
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
        // The title-bar padding is applied again on every resume, not only during the initial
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
    public void showLoading(String msg, int position) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Only msg is shown to the user; the data argument is not used.
     */
    @Override
    public void showErrorMsg(String msg, String data) {
        ToastUtil.showShort(UpdatePwdActivity.this, msg);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Success callback for the update request: the server's message is shown and the screen
     * closes.
     */
    @Override
    public void succeed(BaseFeed feed) {
        ToastUtil.showShort(UpdatePwdActivity.this, feed.getMsg());
        finish();
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    protected void initTitle() {
        title.setTitle("修改密码");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);

        title.setRightTextButton("忘记密码");
        // ARGB colour for the right-hand text button.
        title.setRightTextCorlr(0xff5fad4a);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the forgot-password flow with fromType "1". This screen stays on the back
                // stack beneath it.
                Intent intent = new Intent(UpdatePwdActivity.this, ForgetPasswordActivity.class);
                intent.putExtra("fromType", "1");
                startActivity(intent);

            }
        });
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });
    }

    @Override
    protected void initView() {
        // Hands both password fields to the confirm button.
        cbLogin.setEditText(edt_oldpwd, edt_pwd);
        // Both focus directions run the same check, so the label reflects the current text both
        // when the field is entered and when it is left.
        edt_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // There are three outcomes. Empty text clears the error and greys the hint. Text
                // that verifyPassword accepts does the same. Text that verifyPassword rejects
                // shows the format error and turns the hint red-orange. For example, "   abc" is
                // trimmed to "abc" before the check.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        if (ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                            tv_pwderror.setText("");
                            // The hint label is shared with the old-password field, so whichever
                            // field was checked last decides its colour.
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        } else {

                            tv_pwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }
                    } else {
                        tv_pwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }

                } else {
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        if (ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                            tv_pwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        } else {
                            tv_pwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);

                        }
                    } else {
                        tv_pwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }

                }

            }
        });
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing does not re-validate the field; only emptying it resets the error state,
                // and a full check waits for the next focus change.
                if (s.length() < 1) {
                    tv_pwderror.setText("");
                    tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                }
            }
        });

        // Mirrors the new-password logic but writes tv_oldpwderror, while recolouring the same
        // shared hint label.
        edt_oldpwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(edt_oldpwd.getText().toString())) {
                        if (ZhengzeMatcherUtil.verifyPassword(edt_oldpwd.getText().toString().trim())) {
                            tv_oldpwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        } else {

                            tv_oldpwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }
                    } else {
                        tv_oldpwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }

                } else {
                    if (!TextUtils.isEmpty(edt_oldpwd.getText().toString())) {
                        if (ZhengzeMatcherUtil.verifyPassword(edt_oldpwd.getText().toString().trim())) {
                            tv_oldpwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        } else {
                            tv_oldpwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);

                        }
                    } else {
                        tv_oldpwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }

                }

            }
        });
        edt_oldpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the old password resets its error label and greys the shared hint, even
                // if the new password is still invalid.
                if (s.length() < 1) {
                    tv_oldpwderror.setText("");
                    tv_pwd_geshi_xinxin.setTextColor(0xff999999);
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


    @OnClick({R.id.cb_login})
    public void onClick(View view) {
        // The && short-circuits, so a failing new password stops the old one from being checked.
        // For example, an empty new field shows only its toast and leaves tv_oldpwderror
        // unchanged.
        if (view.getId() == R.id.cb_login) {
            if (isAllow() && isAllow2()) {
                updatePassword();
            }

        }
    }

    /**
     * 新密码校验
     */
    public boolean isAllow() {
        // Returns false on an empty field or a failed format check. It reaches true only when both
        // checks pass, with the label cleared.
        boolean result = true;
        try {
            // Emptiness is tested on trimmed text, so a field holding only spaces counts as empty
            // and shows the toast.
            if (TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
                Toast.makeText(this, "新密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                tv_pwderror.setText("格式错误");
                tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                return false;
            } else {
                tv_pwderror.setText("");
                tv_pwd_geshi_xinxin.setTextColor(0xff999999);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * Same checks as isAllow, applied to the old-password field and its own error label.
     */
    public boolean isAllow2() {
        boolean result = true;
        try {
            if (TextUtils.isEmpty(edt_oldpwd.getText().toString().trim())) {
                Toast.makeText(this, "旧密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ZhengzeMatcherUtil.verifyPassword(edt_oldpwd.getText().toString().trim())) {
                tv_oldpwderror.setText("格式错误");
                tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                return false;
            } else {
                tv_oldpwderror.setText("");
                tv_pwd_geshi_xinxin.setTextColor(0xff999999);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }


    private void updatePassword() {

        DataManagementCenter dataCenter = new DataManagementCenter(this);
        // The stored sessionId is passed to SignUtils.getParams together with the two passwords.
        String sessionId = dataCenter.getDataString(DataType.sp, "sessionId");
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", edt_oldpwd.getText().toString());
        params.put("newPassword", edt_pwd.getText().toString());
        // The presenter's reply arrives asynchronously through succeed or showErrorMsg, which
        // decide whether the screen closes.
        getMvpPresenter().updatePassword("rest/app/v3/user/setPassword", SignUtils.getParams(params, sessionId));
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void getFilepath(String string) {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    /**
     * EventBus calls this on the main thread for every posted EventParam, whatever its contents,
     * so any such event closes the screen.
     */
    public void onEventMainThread(EventParam param) {
        this.finish();
    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still runs while the activity object exists, ending
        // event delivery to it.
        EventBus.getDefault().unregister(this);
    }
}
