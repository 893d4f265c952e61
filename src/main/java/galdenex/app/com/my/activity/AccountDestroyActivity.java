/*
 * Reads the phone number and reason from the intent, shows them, and sends a signed cancel request
 * with the stored session id on the button tap. The reply comes back to accountDestroy(BaseFeed),
 * which branches on the code "0". Errors reported through showErrorMsg are shown as toasts. The
 * other IRegisterMvpView callbacks are left empty, because this screen makes only this one
 * request.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.RegisterPresenter;
import galdenex.app.com.account.view.IRegisterMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * 注销账号, opened by MyAccountExitActivity once user/cancelAccountCheck allows it, with the
 * extras phoneNumber and markParam (the chosen reason). On success the session is cleared and
 * LoginActivity opens in a new task, as logging out does.
 */
@CreatePresenter(RegisterPresenter.class)
public class AccountDestroyActivity extends BaseActivity<IRegisterMvpView, RegisterPresenter> implements IRegisterMvpView {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_reason)
    TextView tv_reason;
    private String phoneNumber;
    private String markParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and bind run before super.onCreate, so any view field used during the
        // base class's onCreate is already set.
        setContentView(R.layout.activity_account_destroy);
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
        // Applies the title bar setup again on every resume, in addition to the call in
        // initImmersionBar.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("注销账号");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        markParam = getIntent().getStringExtra("markParam");
        if (phoneNumber != null) {
            // Masks the middle four digits of an 11-digit run, e.g. 13812345678 becomes
            // 138****5678. Text with no such run is shown unchanged.
            tv_phone.setText(phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        // markParam is null when the extra is missing; setText with null leaves the view empty.
        tv_reason.setText(markParam);
    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.tv_destroy})
    public void onClick(View view) {
        // Only tv_destroy is routed here by the binder, so this switch has a single case.
        switch (view.getId()) {
            case R.id.tv_destroy:
                accountDestroy();
                break;
        }
    }

    /**
     * 注销账号
     */
    private void accountDestroy() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session id is read from storage under the key sessionId on each tap and passed to
        // SignUtils.getParams together with the form fields.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        // Sends the unmasked number from the extra, not the masked text shown. It is null if the
        // extra was missing.
        paramsData.put("mobile", phoneNumber);
        paramsData.put("mark", markParam);
        getMvpPresenter().accountDestroy("rest/app/v3/user/cancelAccount", SignUtils.getParams(paramsData, token));
    }

    @Override
    public void accountDestroy(BaseFeed feed) {
        // The presenter hands on every reply, so the code is checked here.
        if ("0".equals(feed.getCode())) {
            ToastUtil.showShort(this, "账号已注销");
            DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
            // Overwrites the stored sessionId so that later requests no longer carry the old
            // session.
            dataManagementCenter.addData(DataType.sp, "sessionId", "");
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login
            // screen cannot return to the account pages.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (!TextUtils.isEmpty(feed.getMsg())) {
            // Any code other than "0" shows the server message. When that message is empty,
            // nothing is shown and the screen stays open.
            ToastUtil.showShort(this, feed.getMsg());
        }
    }

    @Override
    public void Register(BaseFeed feed) {

    }

    @Override
    public void login(Feed<LoginFeed> feed) {

    }

    @Override
    public void checkMobile(Feed<CommonFeed> feed) {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {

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
        // Shows a non-empty error message as a toast; the code argument is not used.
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
