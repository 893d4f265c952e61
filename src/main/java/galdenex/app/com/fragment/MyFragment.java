/*
 * Shows the user's profile tab. It binds views with ButterKnife, applies ImmersionBar styling, and
 * each time the fragment is resumed or shown again it asks the presenter for user info, signed
 * with the session token from shared preferences. The presenter answers through getUser, which
 * caches the UserInfoBean in bean, requests the balance and fills in the nickname, grade, avatar
 * and verification badges. onClick then reads bean to choose where taps on verification and
 * install-report items go. The customer-service dialog leads to callPhone, and on API 23+ that
 * goes through a runtime permission request whose answer arrives in onRequestPermissionsResult.
 */
package galdenex.app.com.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.StringUtils;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.my.activity.CollectActivity;
import galdenex.app.com.my.activity.FeedbackListActivity;
import galdenex.app.com.my.activity.MyCommentListActivity;
import galdenex.app.com.my.activity.PersonalInformationActivity;
import galdenex.app.com.my.activity.SettingActivity;
import galdenex.app.com.my.activity.VerifyRealnameActivity;
import galdenex.app.com.my.activity.VerifyTaxiActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.activity.OrderListActivity;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The generic parameter UserPresenter types getMvpPresenter(), which every request method below
 * uses to start its network call.
 */
@CreatePresenter(UserPresenter.class)
public class MyFragment extends BaseFragment<IUserMvpView, UserPresenter> implements IUserMvpView {

    @Bind(R.id.iv_portrait)
    ImageView iv_portrait;
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.tv_userGrade)
    TextView tv_userGrade;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.title_right_icon1)
    ImageView title_right_icon1;
    @Bind(R.id.title_right_icon2)
    ImageView title_right_icon2;
    /**
     * Both tag items are made visible on every getUser with data and then hidden by status, so a
     * GONE set on an earlier refresh is undone when the status changes.
     */
    @Bind(R.id.rl_tag_item_1)
    RelativeLayout rl_tag_item_1;
    @Bind(R.id.rl_tag_item_2)
    RelativeLayout rl_tag_item_2;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    /**
     * Holds the real-name verification label that getUser sets from the user's auth status.
     */
    @Bind(R.id.tv_item_author)
    TextView tv_item_author;

    /**
     * Taps here are gated on the real-name status in bean; see the ll_baozhuang branch of onClick.
     */
    @Bind(R.id.ll_baozhuang)
    LinearLayout ll_baozhuang;

    /**
     * Assigned each time showDialogToast inflates its layout; it is null before that.
     */
    private TextView tv_confirm_ok;
    private String integral = "0";

    /**
     * Copied from bean at the end of each getUser that carries data.
     */
    private String userAuthStatus;
    /**
     * Null until the first getUser that carries data; the click branches that read it do nothing
     * while it is null.
     */
    private UserInfoBean bean;
    /**
     * One intent field is shared by every navigation branch, and each click overwrites it before
     * startActivity.
     */
    private Intent intent;
    private TextView tv_Phone_ok;
    private TextView tv_phone_cal;
    /**
     * Kept so that showSendDialog can dismiss the previous call dialog before it builds a new one;
     * secondDialog plays the same role for showDialogToast.
     */
    private Dialog secondPhoneDialog;
    private Dialog secondDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before super.onCreateView runs, so anything the base implementation
        // reads from rootView is already this layout.
        rootView = inflater.inflate(R.layout.fragment_my,
                container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before ImmersionBar, because titleBar needs ll_titile_vive to be
        // non-null.
        ButterKnife.bind(this, rootView);
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true).init();
        return rootView;
    }

    /**
     * Returns the SHA-1 digest of the first signing certificate as colon-separated uppercase hex
     * pairs, for example bytes 0x0A and 0xFF give "0A:FF". It returns null if the package lookup
     * or the digest algorithm fails.
     */
    public String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte aPublicKey : publicKey) {
                // Masking with 0xFF turns the signed byte into 0 to 255 before hex conversion, so
                // the byte -1 becomes 255 and then "FF" instead of a sign-extended "FFFFFFFF".
                String appendString = Integer.toHexString(0xFF & aPublicKey)
                        .toUpperCase(Locale.US);
                // Values below 16 give one hex digit, so they are zero-padded: 10 becomes "A" and
                // then "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon that the loop adds after every pair; a 20-byte SHA-1 gives
            // 40 hex digits and 19 colons, 59 characters in total.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * In a show/hide tab setup, onResume does not run when this tab becomes visible again. Coming
     * back into view therefore reapplies the bar styling and refreshes the user info here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                    .navigationBarWithKitkatEnable(true).init();
            getUserInfo();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true).init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Prefixes the version name with "V", so "1.2.3" shows as "V1.2.3", and a failed lookup
        // shows "V1.0.0".
        tv_version.setText("V" + getVersion());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so status changes made in the verification activities appear
        // when the user returns.
        getUserInfo();
    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.title_right_icon1, R.id.iv_portrait, R.id.ll_home_staion, R.id.ll_my_order, R.id.ll_my_shimingrenzheng, R.id.ll_my_pingjia,
            R.id.ll_my_fankuai, R.id.title_right_icon2
            , R.id.ll_my_kefu, R.id.rl_tag_item_1, R.id.rl_tag_item_2, R.id.ll_baozhuang})
    public void onClick(View view) {
        // Routes each bound view id; ids without a case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.iv_portrait:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            // Install report: nothing happens while bean is null. An empty status offers real-name
            // verification, "0" toasts that review is pending, "1" requests the report URL, and
            // "2" toasts that verification failed. Any other value does nothing.
            case R.id.ll_baozhuang:
                if (Objects.nonNull(bean)) {
                    if (TextUtils.isEmpty(bean.getUserAuthStatus())) {
                        // 未认证
                        new SweetAlertDialog(getActivity())
                                .setContentText("您还没有进行实名认证")
                                .setSecondTitleText(null)
                                .setConfirmText("去认证")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        // Clearing isCheckAuth makes checkAuthState return early
                                        // for the rest of this fragment instance's life.
                                        isCheckAuth = false;
                                    }
                                }).setCancelText("暂时不去").show();
                    } else {
                        if (bean.getUserAuthStatus().equals("0")) {
                            // 审核中
                            ToastUtil.showLong(getActivity(), "实名认证正在审核中，暂不能使用");
                        } else if (bean.getUserAuthStatus().equals("1")) {
                            // 审核通过
                            DataManagementCenter dataManagement = new DataManagementCenter(getActivity());
                            // The session token saved under "sessionId" is signed into the request
                            // parameters by SignUtils, the same way getUserInfo and getBalance do
                            // it.
                            String token = dataManagement.getDataString(DataType.sp, "sessionId");
                            HashMap<String, String> params = SignUtils.getParams(null, token);
                            // The response arrives in getBaozhuang, which opens the returned
                            // report URL.
                            getMvpPresenter().getBaozhuang("rest/app/v3/report/install", params);
                        } else if (bean.getUserAuthStatus().equals("2")) {
                            // 审核失败
                            ToastUtil.showLong(getActivity(), "实名认证失败，请您重新实名认证");
                        }
                    }
                }
                break;
            case R.id.ll_my_shimingrenzheng:
                // Opens verification unless the status is "0" (under review): an empty status, "1"
                // or "2" all open it, and a null bean does nothing.
                if (bean != null && (TextUtils.isEmpty(bean.getUserAuthStatus()) || !"0".equals(bean.getUserAuthStatus()))) {
                    intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                    startActivity(intent);
                }
                break;
            // Collect, order, personal information, feedback and comment entries open their
            // activities with no precondition.
            case R.id.ll_home_staion:
                intent = new Intent(getActivity(), CollectActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_order:
                intent = new Intent(getActivity(), OrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.title_right_icon1:
                intent = new Intent(getActivity(), PersonalInformationActivity.class);
                startActivity(intent);
                break;
            // The customer-service row and title_right_icon2 both open the same call dialog.
            case R.id.ll_my_kefu:
                showSendDialog();
                break;
            case R.id.title_right_icon2:
                showSendDialog();
                break;
            case R.id.ll_my_fankuai:
                intent = new Intent(getActivity(), FeedbackListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_pingjia:
                intent = new Intent(getActivity(), MyCommentListActivity.class);
                startActivity(intent);
                break;
            // Opens real-name verification only when the status is empty or "2". Statuses "0" and
            // "1" are ignored, and getUser also hides this item for them.
            case R.id.rl_tag_item_1:
                if (bean == null) break;
                if (TextUtils.isEmpty(bean.getUserAuthStatus())) {
                    intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                    startActivity(intent);
                } else {
                    if (bean.getUserAuthStatus().equals("2")) {
                        intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            // Driver verification opens for an empty status and for "1", "2" or "3", and the
            // current status is passed as the "authStatus" extra, including the empty or null
            // value. Status "0" or any other value is ignored.
            case R.id.rl_tag_item_2:
                if (bean == null) break;
                if (TextUtils.isEmpty(bean.getDriverAuthStatus())) {
                    intent = new Intent(getActivity(), VerifyTaxiActivity.class);
                    intent.putExtra("authStatus", bean.getDriverAuthStatus());
                    startActivity(intent);
                } else if (bean.getDriverAuthStatus().equals("2") || bean.getDriverAuthStatus().equals("1") || bean.getDriverAuthStatus().equals("3")) {
                    intent = new Intent(getActivity(), VerifyTaxiActivity.class);
                    intent.putExtra("authStatus", bean.getDriverAuthStatus());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The loading, message and close callbacks from IUserMvpView have no visible effect in this
     * fragment.
     */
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
    public void showErrorMsg(String code, String msg) {
        // Only the code argument is shown, as a short toast.
        ToastUtil.showShort(getActivity(), code);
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
        // The feed is cast to a charge-card rule result. Null data does nothing, and an empty rule
        // URL shows a server-error toast instead of navigating.
        Feed<ChargeCardRuleUrl> ruleUrl = (Feed<ChargeCardRuleUrl>) feed;
        if (ruleUrl.getData() != null) {
            if (!TextUtils.isEmpty(ruleUrl.getData().getRuleUrl())) {
                // Saves the rule URL in shared preferences under "gzcode" before
                // ChargeCardActivity is started.
                new DataManagementCenter(getContext()).
                        addData(DataType.sp, "gzcode", ruleUrl.getData().getRuleUrl());
                intent = new Intent(getActivity(), ChargeCardActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.showShort(getContext(), "服务器异常，请联系客服");
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
        // A feed with null data leaves bean and every view unchanged, but checkAuthState still
        // runs at the end.
        if (feed.getData() != null) {
            // The balance request is sent before bean is replaced; its reply goes back through the
            // presenter and does not touch these views.
            getBalance();
            bean = feed.getData();
            // Normalises the prepaid balance: null, empty or exactly "0" become "0.00", while "5"
            // or "0.0" stay as they are.
            if (StringUtils.isEmpty(bean.getPrePaidCardBalance()) || "0".equals(bean.getPrePaidCardBalance())) {
                bean.setPrePaidCardBalance("0.00");
            }
            // Shows the mobile number after passing it through Tool.changeMobile, rather than the
            // raw value.
            tv_nickname.setText(Tool.changeMobile(bean.getMb()));
            // Builds the grade label, so grade "3" shows as "L3会员".
            tv_userGrade.setText("L" + bean.getUserGrade() + "会员");
            rl_tag_item_1.setVisibility(View.VISIBLE);
            rl_tag_item_2.setVisibility(View.VISIBLE);
            // Real-name status: empty shows "未认证" and leaves item 1 visible. "0" and "1" hide item
            // 1, because no further action is offered, and "2" keeps it visible so the user can
            // resubmit.
            if (TextUtils.isEmpty(bean.getUserAuthStatus())) {
                tv_item_author.setText("未认证");
            } else {
                if (bean.getUserAuthStatus().equals("0")) {
                    // 审核中
                    tv_item_author.setText("待审核");
                    rl_tag_item_1.setVisibility(View.GONE);
                } else if (bean.getUserAuthStatus().equals("1")) {
                    // 审核通过
                    tv_item_author.setText("已认证");
                    rl_tag_item_1.setVisibility(View.GONE);
                } else if (bean.getUserAuthStatus().equals("2")) {
                    // 审核失败
                    tv_item_author.setText("认证失败");
                }
            }
            // 车主认证状态
            if (!TextUtils.isEmpty(bean.getDriverAuthStatus())) {
                if (!bean.getDriverAuthStatus().equals("0")) {
                    if (bean.getDriverAuthStatus().equals("1")) {
                        // 审核通过
                        rl_tag_item_2.setVisibility(View.GONE);
                    } else if (bean.getDriverAuthStatus().equals("2")) {
                        //审核失败
                    } else if (bean.getDriverAuthStatus().equals("3")) {
                    }
                }
            }
            userAuthStatus = bean.getUserAuthStatus();
            GlideHelper.showCircleImageSkipMemoryCache(getActivity(), bean.getAvatarUrl(),
                    R.mipmap.default_head_portrait, iv_portrait);
        }
        // Runs after the bean update so that it reads the latest statuses, and it returns early if
        // no bean has been loaded yet.
        checkAuthState();
    }

    /**
     * Opens BrowserActivity with the returned report URL as "param_url" and a fixed page title.
     */
    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {
        System.out.println(feed);
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("param_url", feed.getData().getReportUrl());
        intent.putExtra("title", "用电报装");
        startActivity(intent);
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

    /**
     * Reads the token afresh on each call, so a newer session stored in preferences is used; the
     * response arrives in getUser.
     */
    private void getUserInfo() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = SignUtils.getParams(null, token);
        getMvpPresenter().getUserInfo("rest/app/v3/user/preview", params);
    }

    /**
     * Sends the same signed token parameters as getUserInfo, but to the balance endpoint.
     */
    private void getBalance() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        getMvpPresenter().getUserBalance("rest/app/v3/user/getBalance", SignUtils.getParams(null, token));
    }

    /**
     * Starts true, and only the "暂时不去" cancel button of the install-report dialog sets it to
     * false.
     */
    private boolean isCheckAuth = true;

    private void checkAuthState() {
        // Does nothing after the user has declined verification, or before any user data has
        // arrived.
        if (!isCheckAuth || bean == null) return;
        String userAuth = bean.getUserAuthStatus();
        String dirveAuth = bean.getDriverAuthStatus();
        String carAuth = bean.getCarAuthStatus();
        if (!TextUtils.isEmpty(userAuth) && userAuth.equals("1")) {
            if (!TextUtils.isEmpty(dirveAuth) || !TextUtils.isEmpty(carAuth)) {
                if (!TextUtils.isEmpty(carAuth) && carAuth.equals("1")) {
                } else if ("1".equals(dirveAuth)) { //车主认证通过

                } else if ("0".equals(carAuth)) {

                }
            }
        } else if ("0".equals(userAuth)) {
            //实名认证正在审核中，暂不能使用
        }

    }


    /**
     * All four permissions are requested together before dialing, and onRequestPermissionsResult
     * dials only if every one of them is granted.
     */
    protected String[] needPermissions = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private boolean isNeedCheck = true;

    /**
     * The request code passed to requestPermissions; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private static final int PERMISSON_REQUESTCODE = 110;

    /**
     * If any permission still needs requesting, the request is sent and dialing waits for the
     * result callback; otherwise the dialer opens at once.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this.getActivity(),
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            callPhone(PHONE);
        }
    }

    /**
     * Collects each permission that is not granted, or for which the platform reports that a
     * rationale should be shown, keeping the input order.
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), perm)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * Returns true only if every result is PERMISSION_GRANTED; an empty array also gives true,
     * because the loop never runs.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] paramArrayOfInt) {

        // Dials only for request code 110 and only when all requested permissions were granted; a
        // denial leaves the screen as it was.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (verifyPermissions(paramArrayOfInt)) {
                callPhone(PHONE);
            }
        }
    }


    /**
     * Builds a non-cancelable alert whose "设置" button opens this app's system settings page and
     * whose "取消" button just closes it.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle("权限提示");
        builder.setMessage("请到应用设置里为该应用设置拨打电话权限!");

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        builder.setCancelable(false);

        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // For the app's main process, the process name equals the package name, which is what the
        // package: URI needs; if no process matches, the URI is "package:" with nothing after it.
        intent.setData(Uri.parse("package:" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    /**
     * Finds the running process whose pid matches this one and returns its name, or "" when none
     * matches.
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }


    /**
     * The number that callPhone dials, on both the direct path and the path after permissions are
     * granted.
     */
    private String PHONE = "4000000000";

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
     * call, so no call is placed from here.
     */
    private void callPhone(String Phone) {
        Intent intentTel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Phone));
        startActivity(intentTel);
    }

    /**
     * Returns versionCode as a string, for example 12 becomes "12", or "0" if the package lookup
     * throws.
     */
    public String getVersionCode() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            int version = info.versionCode;

            return "" + version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";

    }

    /**
     * Returns the manifest versionName, or "1.0.0" if the lookup throws; initView shows it with a
     * "V" prefix.
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";

    }

    /**
     * Shows the call-confirmation dialog. Any previous instance is dismissed first, so repeated
     * taps do not stack dialogs.
     */
    private void showSendDialog() {

        if (secondPhoneDialog != null) {
            secondPhoneDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        View views = LayoutInflater.from(this.getContext()).inflate(R.layout.my_call_phone_dialog, null);
        tv_Phone_ok = views.findViewById(R.id.tv_Phone_ok);
        tv_phone_cal = views.findViewById(R.id.tv_phone_cal);
        secondPhoneDialog = builder.create();
        secondPhoneDialog.setCanceledOnTouchOutside(false);
        // show() comes before setContentView because AlertDialog installs its own layout when it
        // is first shown; setting the window content afterwards replaces that layout with the
        // inflated view.
        secondPhoneDialog.show();
        secondPhoneDialog.getWindow().setContentView(views);
        secondPhoneDialog.getWindow().setGravity(Gravity.CENTER);
        secondPhoneDialog.setCancelable(true);
        secondPhoneDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        Window window = secondPhoneDialog.getWindow();
        window.setContentView(views);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置宽度
        secondPhoneDialog.getWindow().setLayout(dm.widthPixels - 220, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_phone_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondPhoneDialog.dismiss();
            }
        });
        tv_Phone_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondPhoneDialog.dismiss();
                // SDK_INT above 22 means API 23 or later, where dangerous permissions must be
                // granted at runtime; older versions dial straight away.
                if (Build.VERSION.SDK_INT > 22) {
                    /**用户权限 申请 Android 6.0以上申请危险权限*/
                    checkPermissions(needPermissions);
                } else {
                    /**用户操作 拨打电话*/
                    callPhone(PHONE);
                }
            }
        });

    }

    /**
     * Shows an info dialog built like showSendDialog, with the same width rule, and its single
     * confirm button only dismisses it.
     */
    private void showDialogToast() {
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        View views = LayoutInflater.from(this.getContext()).inflate(R.layout.my_fragment_dialog, null);
        tv_confirm_ok = views.findViewById(R.id.tv_confirm_ok);
        secondDialog = builder.create();
        secondDialog.setCanceledOnTouchOutside(false);
        secondDialog.show();
        secondDialog.getWindow().setContentView(views);
        secondDialog.getWindow().setGravity(Gravity.CENTER);
        secondDialog.setCancelable(true);
        secondDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        Window window = secondDialog.getWindow();
        window.setContentView(views);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置宽度
        secondDialog.getWindow().setLayout(dm.widthPixels - 220, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondDialog.dismiss();
            }
        });

    }

    private String numberBalance = "";
}
