/*
 * Hosts the app's main screen: five bottom tab buttons that swap lazily created fragments in one
 * container, plus the start-up requests and prompts around them. On creation it attaches an order
 * presenter, a login presenter and a Huodong presenter, then asks for version info and tips. The
 * callbacks chain onward: a feed carrying tips shows an optional notice, then loads the user
 * profile when a session exists and may ask for location permission; the user result starts an
 * unpaid-order check, and responseSucceed turns codes -1001 and -1002 into prompts for the payment
 * or charging screens. Pending notification data in shared preferences is consumed on resume or on
 * a NoticeEvent, while an in-app broadcast can switch tabs, open the dialer or force a fresh
 * login. Camera and location runtime requests share one request code, and the permission result
 * handler tells them apart by whether the location explanation dialog is open.
 */
package galdenex.app.com.main;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ExitHelper;
import business.com.commonutils.ToastUtil;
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
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.fragment.HomeFragment;
import galdenex.app.com.fragment.HuodongFragment;
import galdenex.app.com.fragment.MapNewFragment;
import galdenex.app.com.fragment.MyFragment;
import galdenex.app.com.fragment.ScanFragment;
import galdenex.app.com.huodong.bean.HuodongBean;
import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.huodong.presenter.HuodongPresenter;
import galdenex.app.com.huodong.view.HuodongMvpView;
import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.order.activity.ChargeingActivity;
import galdenex.app.com.order.activity.CouponsActivity;
import galdenex.app.com.order.activity.OrderDetailActivity;
import galdenex.app.com.order.activity.OrderPayActivity;
import galdenex.app.com.order.activity.ScanActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.upgrade.UpdateManager;
import galdenex.app.com.util.FourEvent;
import galdenex.app.com.util.NoticeEvent;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.util.SixEvent;

import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

@CreatePresenter(LoginPresenter.class)
public class MainActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView, IOrderMvpView, HuodongMvpView, EasyPermissions.PermissionCallbacks {
    /**
     * ButterKnife fills these views in onCreate. tab_calendar opens MapNewFragment,
     * tab_shoppingcart starts scanning instead of switching tabs, and tab_bbs opens
     * HuodongFragment.
     */
    @Bind(R.id.tab_home)
    LayoutRipple tab_home;
    @Bind(R.id.tab_home_icon)
    ImageView tabHomeIcon;
    @Bind(R.id.tab_home_text)
    TextView tabHomeText;
    @Bind(R.id.tab_calendar)
    LayoutRipple tab_calendar;
    @Bind(R.id.tab_calendar_icon)
    ImageView tabCalendarIcon;
    @Bind(R.id.tab_calendar_text)
    TextView tabCalendarText;
    @Bind(R.id.tab_shoppingcart)
    LayoutRipple tab_shoppingcart;
    @Bind(R.id.tab_shoppingcart_icon)
    ImageView tab_shoppingcart_icon;
    @Bind(R.id.tab_shoppingcart_text)
    TextView tab_shoppingcart_text;
    @Bind(R.id.tab_bbs)
    LayoutRipple tab_bbs;
    @Bind(R.id.tab_bbs_icon)
    ImageView tab_bbs_icon;
    @Bind(R.id.tab_bbs_text)
    TextView tab_bbs_text;
    @Bind(R.id.tab_my)
    LayoutRipple tab_my;
    @Bind(R.id.tab_my_icon)
    ImageView tabMyIcon;
    @Bind(R.id.tab_my_text)
    TextView tabMyText;
    @Bind(R.id.badgeview_target)
    View badgeview_target;
    @Bind(R.id.badgeview_target_journeyorder)
    View badgeview_target_journeyorder;

    /**
     * Each tab fragment is created on first selection and afterwards only hidden or shown, so its
     * state survives tab switches; a null field means that tab was never opened.
     */
    private BaseFragment homeFragment;
    private BaseFragment journeOrderFragment;
    private BaseFragment shoppingCartFragment;
    private BaseFragment bbsFragment;
    private BaseFragment myFragment;

    private FragmentManager fragmentManager;
    /**
     * Replaced by a new transaction on every tab change; it is never reused after commit.
     */
    private FragmentTransaction transaction;
    private ExitHelper.TwicePressHolder mExitHelper;
    protected Context context;

    private OrderPresenter mPresenter;
    private LoginPresenter loginPresenter;
    private Dialog homeCardDialog;
    /**
     * Holds the code of the last responseSucceed feed.
     */
    private String apicode = "0";
    private TextView tv_home_canl;
    private TextView tv_home_ok;
    private TextView tv_tlte;
    private String chargeSeq = "";

    private long versionCode;
    private long currentVersionCode;

    private String LL_VERSION_CODE = "lian_version_code";

    private DataManagementCenter dataManagementCenter;
    private HuodongPresenter huodongPresenter;
    /**
     * Action of the in-app broadcast that MessageReceiver listens for; senders put a "code" extra,
     * and sometimes a "phone" extra, on it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED";
    public static final int REQUEST_CODE_APP_INSTALL = 7;
    public static String cityCode = "";
    private Uri mApUri;
    private MessageReceiver mMessageReceiver;

    private List advList = new ArrayList();
    private List<HuodongBean> mData = new ArrayList<HuodongBean>();
    /**
     * Requested before opening the scanner; on a denial-free check ScanActivity starts at once.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Location permissions, requested at most until the first permission result is stored under
     * "isAgreePermiss".
     */
    protected String[] permissionsDialog = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Shared by the camera and location requests; onRequestPermissionsResult separates them
     * through secondDialog, not through this code.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and context, dataManagementCenter and fragmentManager are set before
        // super.onCreate, because switchTab, initTab and noticeOnclick read them and must find
        // them ready whenever they run.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister call in onDestroy; onEventMainThread
        // methods are found by name and run on the main thread.
        EventBus.getDefault().register(this);
        context = this;
        dataManagementCenter = new DataManagementCenter(this);
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        // Each presenter is attached and subscribed here and unsubscribed in onDestroy.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        loginPresenter.subscribe();
        huodongPresenter = new HuodongPresenter();
        huodongPresenter.attachView(this);
        huodongPresenter.subscribe();
        // Both requests go out on every creation; their responses drive the update prompt, the
        // notice dialog and the later user and order checks.
        checkVersion();
        getTipsMessageInfos();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Called again in onResume so the bar settings are reapplied after returning from other
        // screens.
        ImmersionBar.with(this).init();
    }

    /**
     * Lets a notification that arrives while this screen is already visible be handled without
     * waiting for the next onResume.
     */
    public void onEventMainThread(NoticeEvent event) {
        noticeOnclick();
    }

    public void onEventMainThread(SixEvent event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).init();
        // Runs on every resume, so pending notification data left by a tap on a notification is
        // acted on as soon as the user returns here.
        noticeOnclick();
    }

    /**
     * Reads the pending notification from shared preferences and opens a matching screen. Type "4"
     * opens coupons even with no chargeSeq; otherwise a non-empty chargeSeq is needed. Example:
     * noticeType "2" and chargeSeq "A1" start ChargeingActivity with "A1", then both keys are
     * cleared. Clearing makes each notice one-shot; without it every resume would reopen the
     * screen. When logged out, the keys are left in place and the login screen opens instead.
     */
    private void noticeOnclick() {
        String nitiChargeSeq = dataManagementCenter.getDataString(DataType.sp, "chargeSeq");
        String noticeType = dataManagementCenter.getDataString(DataType.sp, "noticeType");
        if (!TextUtils.isEmpty(noticeType) && "4".equals(noticeType)) {
            if (isLogin()) {
                Intent coupIntent = (new Intent(context, CouponsActivity.class));
                coupIntent.putExtra("type", "0");
                startActivity(coupIntent);
                dataManagementCenter.addData(DataType.sp, "chargeSeq", "");
                dataManagementCenter.addData(DataType.sp, "noticeType", "");
            } else {
                jumpToLoginActivity();
            }
        } else if (!TextUtils.isEmpty(nitiChargeSeq)) {
            if (isLogin()) {
                if ("2".equals(noticeType)) {
                    Intent intent = (new Intent(context, ChargeingActivity.class));
                    intent.putExtra("chargeSeq", nitiChargeSeq);
                    startActivity(intent);
                } else if ("3".equals(noticeType)) {
                    // Restarts this screen in a fresh task. The keys are cleared right after this
                    // call, before the new instance resumes, so it finds nothing pending and does
                    // not restart again.
                    Intent intent = new Intent(this, MainActivity.class);
                    // 设置Intent中的Flag
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);    // 启动
                    startActivity(intent);
                } else {
                    Intent intent = (new Intent(context, OrderDetailActivity.class));
                    intent.putExtra("chargeSeq", nitiChargeSeq);
                    intent.putExtra("noticeType", noticeType);
                    startActivity(intent);
                }
                dataManagementCenter.addData(DataType.sp, "chargeSeq", "");
                dataManagementCenter.addData(DataType.sp, "noticeType", "");
            } else {
                jumpToLoginActivity();
            }
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // 监听广播
        registerMessageReceiver();
        // Back presses go through this helper: the first shows the toast, a second within the
        // window given by 3000 calls exit(), which finishes this screen and stops the app.
        mExitHelper = new ExitHelper.TwicePressHolder(new ExitHelper.IExitInterface() {
            @Override
            public void showExitTip() {
                Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_LONG).show();
            }

            @Override
            public void exit() {
                finish();
                App.app.stop();
            }
        }, 3000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // Opens the home tab as the first visible tab.
        switchTab(0);
    }


    /**
     * Resets every tab to its unselected icon and text color; switchTab then highlights only the
     * chosen one. The scan tab uses the same icon in both states, so only its text color changes.
     */
    private void initTab() {
        tabHomeIcon.setImageResource(R.mipmap.tab_home_0);
        tabCalendarIcon.setImageResource(R.mipmap.tab_location_0);
        tab_shoppingcart_icon.setImageResource(R.mipmap.home_new_scan);
        tabMyIcon.setImageResource(R.mipmap.tab_mine_0);
        tab_bbs_icon.setImageResource(R.mipmap.tab_huodong_0);

        tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tabCalendarText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tab_bbs_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tab_shoppingcart_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tabMyText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
    }

    /**
     * Hides every fragment already added, so that after the commit at most one tab fragment is
     * visible.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (journeOrderFragment != null) {
            transaction.hide(journeOrderFragment);
        }
        if (shoppingCartFragment != null) {
            transaction.hide(shoppingCartFragment);
        }
        if (bbsFragment != null) {
            transaction.hide(bbsFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * Switches the visible tab in one transaction: reset tab looks, hide all fragments, then add
     * the selected fragment the first time or show it later. An index outside 0 to 4 leaves all
     * fragments hidden and no tab highlighted. commitAllowingStateLoss lets the switch run even
     * after the state has been saved, for example when a broadcast arrives while this screen is in
     * the background; such a change may be lost if the activity is later restored.
     */
    public void switchTab(int index) {
        initTab();
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                tabHomeIcon.setImageResource(R.mipmap.tab_home_1);
                tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;
            case 1:
                if (journeOrderFragment == null) {
                    journeOrderFragment = new MapNewFragment();
                    transaction.add(R.id.container, journeOrderFragment);
                } else {
                    transaction.show(journeOrderFragment);
                }
                tabCalendarIcon.setImageResource(R.mipmap.tab_location_1);
                tabCalendarText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;
            case 2:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ScanFragment();
                    transaction.add(R.id.container, shoppingCartFragment);
                } else {
                    transaction.show(shoppingCartFragment);
                }
                tab_shoppingcart_icon.setImageResource(R.mipmap.home_new_scan);
                tab_shoppingcart_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;
            case 3:
                if (bbsFragment == null) {
                    bbsFragment = new HuodongFragment();
                    transaction.add(R.id.container, bbsFragment);
                } else {
                    transaction.show(bbsFragment);
                }
                tab_bbs_icon.setImageResource(R.mipmap.tab_huodong_1);
                tab_bbs_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;
            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.container, myFragment);
                } else {
                    transaction.show(myFragment);
                }
                tabMyIcon.setImageResource(R.mipmap.tab_mine_1);
                tabMyText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Brings back the home fragment the same way as switchTab(0), but sets the home icon to
     * tab_location_1 instead of tab_home_1.
     */
    public void onEventMainThread(FourEvent event) {
        initTab();
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.container, homeFragment);
        } else {
            transaction.show(homeFragment);
        }
        tabHomeIcon.setImageResource(R.mipmap.tab_location_1);
        tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Home and map tabs open for everyone; scan, Huodong and "my" need a sessionId, and without
     * one the user is sent to login and this screen finishes.
     */
    @OnClick({R.id.tab_home, R.id.tab_shoppingcart, R.id.tab_bbs, R.id.tab_my, R.id.tab_calendar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                switchTab(0);
                break;
            case R.id.tab_calendar:
                switchTab(1);
                break;
            case R.id.tab_shoppingcart:
                if (isLogin()) {
                    // The scan tab never switches fragments; it checks runtime permissions and
                    // opens ScanActivity.
                    requestCodeQRCodePermissions();
                } else {
                    jumpToLoginActivity();
                }
                break;
            case R.id.tab_bbs:
                if (isLogin()) {
                    switchTab(3);
                } else {
                    jumpToLoginActivity();
                }
                break;
            case R.id.tab_my:
                if (isLogin()) {
                    switchTab(4);
                } else {
                    jumpToLoginActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The loading, message and close callbacks from the view interfaces are left empty, so
     * presenter progress and error reports produce no UI on this screen.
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
    public void showErrorMsg(String msg, String content) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * tips holds the text of the last tips feed; alertDialog1 is the notice dialog built from it.
     */
    private String tips = "";
    private AlertDialog alertDialog1;
    private String LL_PRIVACY = "lian_privacy";
    private boolean isCheckPrivacy = false;

    /**
     * Handles a feed that carries tips. With tips, the follow-up steps (user info when logged in,
     * first-run location prompt on Android 6+) wait for the confirm button; without tips they run
     * at once. The location prompt runs only while "isAgreePermiss" still holds its default
     * "firstIn", which any stored permission result replaces.
     */
    @Override
    public void succeed(BaseFeed feed) {
        Feed<CommonFeed> feedFeed = (Feed) feed;
        tips = feedFeed.getData().getTips();
        String title = feedFeed.getData().getTitle();
        if (!TextUtils.isEmpty(tips)) {
            //加载dialog布局
            View customView = View.inflate(context, R.layout.dialog_msg_notice, null);
            TextView tvContent = customView.findViewById(R.id.tv_conent);
            tvContent.setText(tips);
            // alertDialog1 is assigned a few lines below, before the dialog can be shown, so it is
            // set by the time this listener runs.
            customView.findViewById(R.id.tv_confirm).setOnClickListener((view) -> {
                if (isLogin()) {
                    getUserInfo();
                }
                // 定位权限的申请
                SharedPreferences sp = getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE);
                String isAgreePermiss = sp.getString("isAgreePermiss", "firstIn");
                if ("firstIn".equals(isAgreePermiss) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //创建dialog后弹出dialog
                    checkDiaolg(permissionsDialog);
                }
                alertDialog1.dismiss();
            });
            //创建自定义对话框
            alertDialog1 = new AlertDialog.Builder(this).setView(customView).create();
            // A touch outside the dialog does not close it, so the follow-up steps are reached
            // through the confirm button.
            alertDialog1.setCanceledOnTouchOutside(false);
            Window window = alertDialog1.getWindow();
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog1.show();
        } else {
            if (isLogin()) {
                getUserInfo();
            }
            // 定位权限的申请
            SharedPreferences sp = getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE);
            String isAgreePermiss = sp.getString("isAgreePermiss", "firstIn");
            if ("firstIn".equals(isAgreePermiss) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //创建dialog后弹出dialog
                checkDiaolg(permissionsDialog);
            }
        }
    }

    /**
     * Only dismisses homeCardDialog when one is set; getUser calls this when the taxi card flag is
     * "1".
     */
    private void showChargeCard() {
        if (homeCardDialog != null) {
            homeCardDialog.dismiss();
        }
    }

    /**
     * Records the feed code in apicode and opens a prompt for two codes: -1001 (an unpaid order,
     * leading to OrderPayActivity) and -1002 (an order still charging, leading to
     * ChargeingActivity). Both pass the feed's chargeSeq on. Any other code only updates apicode,
     * and getCode() must not be null here, since equals is called on it.
     */
    @Override
    public void responseSucceed(Feed feed) {
        final Feed<CommonFeed> feedFeed = (Feed<CommonFeed>) feed;
        apicode = feedFeed.getCode();
        if (feedFeed.getCode().equals("-1001")) {
            chargeSeq = feedFeed.getData().getChargeSeq();
            new SweetAlertDialog(this)
                    .setTitleText(null)
                    .setContentText("您有一笔订单尚未支付\n请先完成支付")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(MainActivity.this, OrderPayActivity.class);
                            intent.putExtra("chargeSeq", feedFeed.getData().getChargeSeq());
                            startActivity(intent);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    }).setCancelText("取消").show();
        } else if (feedFeed.getCode().equals("-1002")) {
            chargeSeq = feedFeed.getData().getChargeSeq();
            new SweetAlertDialog(this)
                    .setTitleText(null)
                    .setContentText("你有一笔充电中的订单，是否前往")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(MainActivity.this, ChargeingActivity.class);
                            intent.putExtra("chargeSeq", feedFeed.getData().getChargeSeq());
                            startActivity(intent);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    }).setCancelText("取消").show();
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate and initView; the receiver is unregistered
        // only if initView created it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        if (loginPresenter != null) {
            loginPresenter.unsubscribe();
        }
        if (huodongPresenter != null) {
            huodongPresenter.unsubscribe();
        }
    }

    @Override
    public void login(Feed<LoginFeed> feed) {

    }

    /**
     * Shows the update prompt only for a non-null, non-empty URL; UpdateManager is set up with the
     * loader, URL, text and force flag before show() is called.
     */
    public  void upgradeApp(boolean isForce,String updateInfor,String updateUrl,String newVersion,String appVersion) {
        if(updateUrl!=null&&!"".equals(updateUrl)) {
            UpdateManager.createLoader(this);
            UpdateManager.url(updateUrl);
            UpdateManager.content(updateInfor, newVersion, appVersion);
            UpdateManager.isForceUpdate(isForce);//是否强制更新
            UpdateManager.show();
        }
    }

    /**
     * A feed with data and a non-empty update URL produces a non-forced prompt with empty version
     * strings; null data or an empty URL shows nothing.
     */
    @Override
    public void getAgreement(Feed<CommonFeed> feed) {
        final Feed<CommonFeed> feedFeed = (Feed<CommonFeed>) feed;
        if(feedFeed.getData()!=null) {
            String updateUrl = feedFeed.getData().getUpdateUrl();
            if(!TextUtils.isEmpty(updateUrl)){
                upgradeApp(false,"有新内容",updateUrl,"","");
            }
        }
    }


    /**
     * Builds signed parameters from the stored sessionId and asks the annotation-created presenter
     * for the user profile, whose result arrives in getUser.
     */
    private void getUserInfo() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = SignUtils.getParams(null, token);
        String userInfoUrl = "rest/app/v3/user/preview";
        ((LoginPresenter) getMvpPresenter()).getUserInfo(userInfoUrl, params);
    }

    private void getPaidCard() {
        String userInfoUrl = "rest/app/v3/prePaidCard/rule";
        HashMap<String, String> params = SignUtils.getParams(null, "");
        ((LoginPresenter) getMvpPresenter()).getPaidCardRule(userInfoUrl, params);
    }

    /**
     * Checks the taxi card flag when data is present, then always asks for an unpaid-order check
     * with the current sessionId, even when the profile data is null.
     */
    @Override
    public void getUser(Feed<UserInfoBean> feed) {
        if (feed.getData() != null) {
            UserInfoBean bean = feed.getData();
            //是否有代金券
            if (!TextUtils.isEmpty(bean.getTaxiCardFlag())) {
                if ("1".equals(bean.getTaxiCardFlag())) {
                    showChargeCard();
                }
            }
        }
        mPresenter.getOrderCheck("rest/app/v3/order/unpaidCheck", SignUtils.getParams(null, dataManagementCenter.getDataString(DataType.sp, "sessionId")));
    }

    /**
     * Saves a non-empty rule URL under "gzcode" before ChargeCardActivity starts; an empty URL
     * shows an error toast, and null data does nothing.
     */
    @Override
    public void getPaidCardRule(BaseFeed feed) {
        Feed<ChargeCardRuleUrl> ruleUrl = (Feed<ChargeCardRuleUrl>) feed;
        if (ruleUrl.getData() != null) {
            if (!TextUtils.isEmpty(ruleUrl.getData().getRuleUrl())) {
                DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
                dataManagementCenter.addData(DataType.sp, "gzcode", ruleUrl.getData().getRuleUrl());
                Intent mIntent = new Intent(this, ChargeCardActivity.class);
                startActivity(mIntent);
            } else {
                ToastUtil.showShort(this, "服务器异常，请联系客服");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //  双击back退出
        return mExitHelper.onKeyDown(keyCode, event);
    }

    /**
     * Being logged in means only that a non-empty sessionId is stored; no expiry is checked here.
     */
    private boolean isLogin() {
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        boolean flag = false;
        if (TextUtils.isEmpty(token)) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Clears sessionId so isLogin reports false afterwards, then opens login in a new task that
     * clears the whole back stack and finishes this screen.
     */
    public void jumpToLoginActivity() {
        dataManagementCenter.addData(DataType.sp, "sessionId", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // 设置Intent中的Flag
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);    // 启动
        startActivity(intent);
        finish();
    }

    /**
     * Stores a permission outcome, then routes the result. Each loop pass overwrites
     * isAgreePermiss, so only the last entry decides: for [COARSE, FINE] a denied FINE gives
     * "disagree" and a granted FINE gives "agree", while a camera request gives "agree" because
     * neither entry is FINE. An empty result array stores "". Any stored value stops the first-run
     * location prompt in succeed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String isAgreePermiss = "";
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals("android.permission.ACCESS_COARSE_LOCATION")) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                }
            }
            if (permissions[i].equals("android.permission.ACCESS_FINE_LOCATION")
                    && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isAgreePermiss = "disagree";
            } else {
                isAgreePermiss = "agree";
            }
        }
        SharedPreferences spLookup = context.getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spLookup.edit();
        editor.putString("isAgreePermiss", isAgreePermiss);
        editor.commit();

        // secondDialog is set only by the location request, so this branch ends location results:
        // the dialog closes and EasyPermissions is never called for them.
        if (secondDialog != null) {
            secondDialog.dismiss();
            secondDialog = null;
            return;
        }
        // Results with request code 110 go only to myFragment; all others reach EasyPermissions,
        // which calls onPermissionsGranted or onPermissionsDenied.
        if (requestCode == 110) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (null == fragments) {
                return;
            }
            for (Fragment fragment : fragments) {
                if (null != fragment && fragment == myFragment) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Camera and storage results arrive here with code 0 and start the scanner.
        if (requestCode == PERMISSON_REQUESTCODE) {
            Intent intent = new Intent(this, ScanActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
    }

    /**
     * Below Android 6 permissions are granted at install time, so the scanner opens directly.
     */
    private void requestCodeQRCodePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(needPermissions);
        } else {
            Intent intent = new Intent(this, ScanActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void addData(HuodongFeed feed) {

    }

    /**
     * Sends the version name from getVersion to the update endpoint through loginPresenter.
     */
    private void checkVersion() {
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        paramsData.put("version", getVersion());
        loginPresenter.getVersionInfo("rest/app/v3/update", SignUtils.getParams(paramsData, null));
    }

    private void getTipsMessageInfos() {
        HashMap<String, String> paramsData = new HashMap<String, String>();
        mPresenter.getTipsInfo("rest/app/v3/getTips", SignUtils.getParams(paramsData, null));
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersionCode() {
        // Returns versionCode as text, or "0" if package info cannot be read.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            int version = info.versionCode;
            return version + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public String getVersion() {
        // Returns versionName, or "1.0.0" if package info cannot be read.
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0.0";
        }
    }

    /**
     * On Android 13 and later RECEIVER_NOT_EXPORTED keeps other apps from delivering this
     * broadcast; high priority only matters for ordered broadcasts.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }

    /**
     * Acts on the broadcast's "code" extra, which must be present because equals is called on it.
     * "1000" opens tab 4, "tuijian" opens tab 0, "call" opens the dialer with the "phone" extra,
     * and "4002" clears the session, restarts at login and finishes this screen.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            if (code.equals("1000")) {
                switchTab(4);
            }
            if (code.equals("tuijian")) {
                switchTab(0);
            }
            if (code.equals("call")) {
                phone = intent.getStringExtra("phone");
                callPhone(phone);
            }
            if (code.equals("4002")) {
                dataManagementCenter.addData(DataType.sp, "sessionId", "");
                Intent mIntent = new Intent(MainActivity.this, LoginActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);    // 启动
                MainActivity.this.startActivity(mIntent);
                MainActivity.this.finish();
            }
        }
    }

    private void callPhone(String Phone) {
        //用intent启动拨打电话
        Intent intentTel = new Intent(Intent.ACTION_DIAL);
        intentTel.setData(Uri.parse("tel:" + Phone));
        startActivity(intentTel);
    }

    /**
     * 检查权限
     *
     * @param permissions
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPermissions(String... permissions) {
        // Requests only the missing permissions, with code 0, so a grant reaches
        // onPermissionsGranted; when none are missing the scanner opens at once.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            requestPermissions(
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            Intent intent = new Intent(this, ScanActivity.class);
            startActivity(intent);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkDiaolg(String... permissions) {
        // Shows the explanation dialog first and then requests the missing location permissions;
        // that dialog stays open until onRequestPermissionsResult dismisses it. Nothing happens
        // when none are missing.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            showDialogPrmiss();
            requestPermissions(
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // Collects each permission that is not granted or for which the system suggests showing a
        // rationale. Example: CAMERA granted and READ_EXTERNAL_STORAGE not yet granted gives
        // [READ_EXTERNAL_STORAGE]. The list is empty, never null, when every check passes.
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * Non-null only while the location explanation dialog is open; onRequestPermissionsResult uses
     * that to spot location results.
     */
    private Dialog secondDialog;

    private void showDialogPrmiss() {
        // Closes any earlier explanation dialog so only one is open at a time.
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.my_pressmiss_dialog, null);
        secondDialog = builder.create();
        secondDialog.setCanceledOnTouchOutside(false);
        // The content view is set after show() because AlertDialog installs its own layout when
        // shown; setting the window content afterwards replaces it with the custom layout.
        secondDialog.show();
        secondDialog.getWindow().setContentView(view);
        secondDialog.getWindow().setGravity(Gravity.TOP);
        secondDialog.setCancelable(true);
        secondDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        Window window = secondDialog.getWindow();
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //  给对话框的宽度高度窗口赋值
        secondDialog.getWindow().setLayout(dm.widthPixels - 180, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
