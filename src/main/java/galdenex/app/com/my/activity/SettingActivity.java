/*
 * Shows the settings screen and routes its four views: three open their own screens and the fourth
 * starts logout. Logout is a round trip through UserPresenter. The private logout() sends the
 * stored session id as a signed request, and the IUserMvpView callback logout(BaseFeed) then
 * clears the session and restarts at the login screen. The other IUserMvpView callbacks are empty
 * or return a fixed value, and errors show only as a toast.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 设置: change password, change phone, cancel the account, and log out. Logging out ends the
 * session on the server, clears it here and opens LoginActivity in a new task.
 */
@CreatePresenter(UserPresenter.class)
public class SettingActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so ll_titile_vive is
        // non-null whenever initImmersionBar uses it.
        setContentView(R.layout.activity_setting);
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
        // The title bar is applied again on every resume as well as in initImmersionBar.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("设置");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    /**
     * These ids must match the ones the binder attaches listeners to; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.rl_update_pwd, R.id.rl_update_phone, R.id.rl_account_exit, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_update_pwd:
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
            case R.id.rl_update_phone:
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
            case R.id.rl_account_exit:
                startActivity(new Intent(this, MyAccountExitActivity.class));
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The token is whatever is stored under "sessionId", sent along with the signed
        // parameters. Nothing is cleared locally until the reply arrives in logout(BaseFeed).
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        getMvpPresenter().logout("rest/app/v3/logout", SignUtils.getParams(null, token));
    }

    @Override
    public void logout(BaseFeed feed) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Clearing writes an empty string instead of removing the key, so later reads of
        // "sessionId" get "". NEW_TASK together with CLEAR_TASK empties the back stack, so Back
        // from the login screen cannot return here.
        dataManagementCenter.addData(DataType.sp, "sessionId", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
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

    @Override
    public void showErrorMsg(String msg, String code) {
        // The code argument is ignored, and an empty message shows no toast.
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
