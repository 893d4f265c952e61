/*
 * Runs the app's main screen: a radio group of four tab buttons over a shared container that shows
 * one of up to five fragments at a time. onCreate binds the views, then runs the base onCreate and
 * starts an OrderPresenter alongside the LoginPresenter named by the annotation. initView sizes
 * the tab icons. setData opens tab 0 through switchTab, which creates each fragment on first use
 * and afterwards only hides and shows it. The presenter and permission callbacks have empty
 * bodies, and isActive returns false.
 */
package galdenex.app.com.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import business.com.commonutils.ExitHelper;
import business.com.commonutils.Tools;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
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
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(LoginPresenter.class)
public class MainNewActivity extends BaseActivity<ILoginMvpView, LoginPresenter>  implements
        ILoginMvpView,IOrderMvpView ,EasyPermissions.PermissionCallbacks {

    @Bind(R.id.radioGroup)
    RadioGroup mRbGroup;
    @Bind(R.id.rb_home)
    RadioButton mRbHome;
    @Bind(R.id.rb_pond)
    RadioButton mRbPond;
    @Bind(R.id.rb_message)
    RadioButton mRbMsg;
    @Bind(R.id.rb_me)
    RadioButton mRbPerson;
    /**
     * One slot per switchTab index, holding HomeFragment, MapNewFragment, ScanFragment,
     * HuodongFragment and MyFragment for indexes 0 to 4. Each stays null until its tab is first
     * opened.
     */
    private BaseFragment homeFragment;
    private BaseFragment journeOrderFragment;
    private BaseFragment shoppingCartFragment;
    private BaseFragment bbsFragment;
    private BaseFragment myFragment;
    /**
     * V4.fragment管理器、事物
     */
    private FragmentManager fragmentManager;
    /**
     * Reassigned by every switchTab call, so each switch builds and commits its own transaction.
     */
    private FragmentTransaction transaction;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Second presenter, created and attached by hand in onCreate, apart from the LoginPresenter
     * that the class annotation names.
     */
    private OrderPresenter mPresenter;
    protected Context context;
    private ExitHelper.TwicePressHolder mExitHelper;

    private DataManagementCenter dataManagementCenter;
    private String token;
    private UserInfoBean user;
    private String apicode = "0";
    private String chargeSeq = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout inflation and view binding run before super.onCreate, so the bound radio buttons
        // exist by the time the base class's onCreate runs.
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        context = this;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);

        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);

        // The order presenter is attached to this activity, which implements IOrderMvpView, before
        // subscribe is called on it.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();

        // Reads the saved sessionId string from the DataType.sp store of the DataManagementCenter
        // created above.
        String sessionID = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        TextUtils.isEmpty(sessionID);

    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void login(Feed<LoginFeed> loginFeedFeed) {

    }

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
    public void addData(Feed<ChargeInfoBean> data) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> data) {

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
    public void showErrorMsg(String msg, String msg1) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        //按钮图标大小
        Drawable dbHome = getResources().getDrawable(R.drawable.selector_home);
        // Bounds are in pixels, so each tab icon is 60 by 60 px at any screen density.
        // setCompoundDrawables draws with the bounds as set, so they must be set before the call.
        dbHome.setBounds(0, 0, 60, 60);
        // Places the icon above the button label.
        mRbHome.setCompoundDrawables(null, dbHome, null, null);
        // dp2px of 0 gives no gap between icon and text.
        mRbHome.setCompoundDrawablePadding(Tools.dp2px(this, 0));

        Drawable dbPond = getResources().getDrawable(R.drawable.selector_pond);
        dbPond.setBounds(0, 0, 60, 60);
        mRbPond.setCompoundDrawables(null, dbPond, null, null);

        Drawable dbMsg = getResources().getDrawable(R.drawable.selector_message);
        dbMsg.setBounds(0, 0, 60, 60);
        mRbMsg.setCompoundDrawables(null, dbMsg, null, null);
        Drawable dbMe = getResources().getDrawable(R.drawable.selector_person);
        dbMe.setBounds(0, 0, 60, 60);

        mRbPerson.setCompoundDrawables(null, dbMe, null, null);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // Opens the home tab when the screen's data setup runs.
        switchTab(0);
    }




    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }



    /**
     * 隐藏所有Fragment
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only fragments already created are hidden; a null slot has never been added to the
        // container.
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
     * Fragment切换
     * @param idx 对应tab的下标
     */
    public void switchTab(int idx){

        mRbHome.setChecked(true);
        // Every created fragment is hidden first and then only the chosen one is added or shown,
        // so at most one tab fragment is visible after the commit.
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);

        switch (idx) {
            // Example: the first switchTab(0) creates HomeFragment and adds it to R.id.container.
            // A later switchTab(0) after switchTab(3) hides the HuodongFragment and shows the
            // existing HomeFragment again, without recreating it.
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (journeOrderFragment == null) {
                    journeOrderFragment = new MapNewFragment();
                    transaction.add(R.id.container, journeOrderFragment);
                }  else {
                    transaction.show(journeOrderFragment);
                }
                break;
            case 2:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ScanFragment();
                    transaction.add(R.id.container, shoppingCartFragment);
                }  else {
                    transaction.show(shoppingCartFragment);
                }
                break;
            case 3:
                if (bbsFragment == null) {
                    bbsFragment = new HuodongFragment();
                    transaction.add(R.id.container, bbsFragment);
                } else {
                    transaction.show(bbsFragment);
                }
                break;
            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.container, myFragment);
                } else {
                    transaction.show(myFragment);
                }
                break;
            // An index outside 0 to 4 only hides, so the container is left with nothing visible.
            // commitAllowingStateLoss lets the switch go through even after the activity's state
            // has been saved, though such a change may not survive a restore.
            default:
                break;
        }
        //提交事物
        transaction.commitAllowingStateLoss();
    }

}
