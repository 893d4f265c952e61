/*
 * Runs the home screen: a tab strip bound to a ViewPager whose pages are built from a menu entry
 * list, plus a map-search button and a collections button. initView registers a broadcast receiver
 * and then builds the menu. The receiver stores incoming coordinates, and the search click
 * forwards them. The status bar styling is reapplied on creation, resume, re-show and
 * initImmersionBar. When the fragment is shown again it may request location permissions and then
 * picks a page from a one-shot stored flag. A non-empty "sessionId" counts as logged in; without
 * one, stored data is cleared and the login screen starts as a fresh task.
 */
package galdenex.app.com.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.adapter.MyNormalFragmentPagerAdapter;
import business.com.lib_base.animations.DepthPageTransformer;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.bean.TabTitleEntity;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.activity.SearchSiteByMapActivity;
import galdenex.app.com.home.fragment.SiteFragment;
import galdenex.app.com.my.activity.CollectActivity;
import galdenex.app.com.my.bean.UserInfoBean;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * home
 */
@CreatePresenter(LoginPresenter.class)
public class HomeFragment extends BaseFragment<ILoginMvpView, LoginPresenter> implements ILoginMvpView {

    /**
     * Passed as the title bar in every ImmersionBar styling call in this class.
     */
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.tv_my_sc)
    TextView tv_my_sc;

    /**
     * Built in initMemu over fragmentList and titles, which must already be filled.
     */
    private MyNormalFragmentPagerAdapter adapter;
    private List<Fragment> fragmentList;
    /**
     * Tab entries; titles and the child pages are derived from this list by index.
     */
    List<TabTitleEntity> mList = new ArrayList<>();
    /**
     * Custom tab view styled bold, 18sp and colorPrimaryDark, set on tab 0 in initMemu.
     */
    private TextView selectText;
    /**
     * Assigned as tab 0's custom view when page 1 is selected.
     */
    private TextView selectNoText;
    private int currentPosition;
    private String[] titles;

    private String resutType = "";
    private String resutType2 = "";

    /**
     * Last coordinates from a code "1" broadcast; stays null until one arrives, and the search
     * screen is then opened without coordinates.
     */
    private LatLng gpspointLatLng;
    private MessageReceiver mMessageReceiver;
    /**
     * The sender's intent action must equal this string for MessageReceiver to get the broadcast.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "galdenex.app.com.toRefreshHomeFragment.intent.MESSAGE_RECEIVED";
    private SiteFragment currentOrderContentFragment = null;

    /**
     * Code of the selected tab entry, updated in onPageSelected; it is empty for the single entry
     * made in initMemuData.
     */
    private String currentType = "";


    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before the super call, and ButterKnife binds the annotated fields
        // after it; those fields stay null until bind runs.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
        return rootView;
    }


    /**
     * Reads a one-shot flag stored under key "N". For example, a stored "Y" moves to page 1 and
     * rewrites the flag to "N", so the next call falls to the else branch and shows page 0.
     */
    public void setPagerSoend() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getContext());
        String shouC = dataManagementCenter.getDataString(DataType.sp, "N");
        if (!TextUtils.isEmpty(shouC) && "Y".equals(shouC)) {
            viewPager.setCurrentItem(1);
            dataManagementCenter.addData(DataType.sp, "N", "N");
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the same styling each time the fragment resumes.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The styling, permission check and page choice run only when the fragment becomes
        // visible.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .titleBar(ll_titile_vive)
                    .navigationBarEnable(true)
                    .navigationBarWithKitkatEnable(true)
                    .init();
            //判断版本 小于6.0不做处理
            SharedPreferences sp = getActivity().getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE);
            // The default "firstIn" is returned when the key is absent, and the request below
            // happens only while the value is still "firstIn".
            String isAgreePermiss = sp.getString("isAgreePermiss", "firstIn");
            // Runtime permission requests exist only from API 23 (M).
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if ("firstIn".equals(isAgreePermiss)) {
                    checkPermissions(needPermissions);
                }
            }
            // Runs on every re-show, after any permission request has been issued.
            setPagerSoend();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
    }

    /**
     * Code "1" carries latitude and longitude strings, and code "2" returns the pager to page 0. A
     * missing code or an unparsable coordinate throws inside the try, the catch swallows it, and
     * state stays unchanged.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String code = intent.getStringExtra("code");
                if (code.equals("1")) {//返回的定位"1",
                    String latitude = intent.getStringExtra("latitude");
                    String longitude = intent.getStringExtra("longitude");
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        // Both values are parsed before anything is stored. For example, "31.2"
                        // and "121.5" give LatLng(31.2, 121.5), and the two original strings are
                        // then saved under "latitude" and "longitude".
                        gpspointLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
                        dataManagementCenter.addData(DataType.sp, "latitude", latitude);
                        dataManagementCenter.addData(DataType.sp, "longitude", longitude);
                    }
                } else if (code.equals("2")) {
                    viewPager.setCurrentItem(0);
                }
            } catch (Exception e) {
            }
        }
    }

    //判断是否登录
    private boolean isLogin() {
        // Logged in means the stored "sessionId" is non-null and non-empty.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        if (TextUtils.isEmpty(token)) return false;
        return true;
    }

    //根据未登录跳转登录界面
    public void jumpToLoginActivity() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        // Clears the DataType.sp store before leaving.
        dataManagementCenter.clearData(DataType.sp);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing activity stack so the login screen starts a
        // fresh task; finish() then ends the host activity as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    //初始化memu
    private void initMemu() {
        // Must run first, because getChildFragmentList loops over titles.length and the adapter
        // takes titles.
        initMemuData();
        fragmentList = getChildFragmentList(mList);
        // Re-fetches the pager by the same id, replacing the ButterKnife-bound reference.
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        adapter = new MyNormalFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles, getActivity());
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page is kept alive once created.
        viewPager.setOffscreenPageLimit(titles.length); //预加载界面
        viewPager.setPageTransformer(true, new DepthPageTransformer());//设置动画
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, selecting position 1 records the entry's code, sends a logged-out
                // user to login, and then swaps the tab texts so tab 0 shows the unselected view.
                currentPosition = position;
                TabTitleEntity m = mList.get(position);
                currentType = m.getCode();
                if (currentPosition == 1) {
                    boolean isLogin = isLogin();
                    if (!isLogin) jumpToLoginActivity();
                    selectText.setText(mList.get(1).getTitleName());
                    selectNoText.setText(mList.get(0).getTitleName());
                    tabLayout.getTabAt(0).setCustomView(selectNoText);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Inflated without a parent so it can later be handed to a tab as its custom view.
        selectText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.home_tab_text, null);
        selectText.setTextSize(18);
        selectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        selectText.getPaint().setFakeBoldText(true);//加粗
        selectText.setText(mList.get(0).getTitleName());
        // Creates tabs from the adapter's titles, so getTabAt(0) below only has a tab after this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        //设置tab可滚动
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //tabLayout渐变入场动画
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        lac.setDelay(0.5f);
        tabLayout.setLayoutAnimation(lac);
        // A zero height hides the underline, leaving the selection shown only by the custom text
        // styling.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.getTabAt(0).setCustomView(selectText);

        // Collections open only for a logged-in user; otherwise the user goes through the login
        // reset.
        tv_my_sc.setOnClickListener(view -> {
            boolean isLogin = isLogin();
            if (isLogin) {
                Intent intent = new Intent(getActivity(), CollectActivity.class);
                startActivity(intent);
            } else {
                jumpToLoginActivity();
            }

        });
    }

    /**
     * Appends to mList rather than replacing it, so each call adds one more entry. With the single
     * entry, titles has length 1.
     */
    private void initMemuData() {
        //初始化memu数据 目前只有分类
        TabTitleEntity entity = new TabTitleEntity();
        entity.setTid(0);
        entity.setTitleName("站点推荐");
        entity.setCode("");
        mList.add(entity);
        titles = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            titles[i] = mList.get(i).getTitleName();
        }
    }

    /**
     * Only index 0 produces a page: a SiteFragment whose "type" argument is that entry's code,
     * here "".
     */
    private List<Fragment> getChildFragmentList(List<TabTitleEntity> mList) { //Fragment
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                Bundle bundle = new Bundle();
                SiteFragment featuredFragment = new SiteFragment();
                bundle.putString("type", mList.get(i).getCode());
                featuredFragment.setArguments(bundle);
                fragmentList.add(featuredFragment);
            }
        }
        return fragmentList;
    }

    /**
     * The presenter's view callbacks here and below are no-ops; this screen does not react to
     * them.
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
    public void showErrorMsg(String msg, String apiPath) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void login(Feed<LoginFeed> feed) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }


    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {

    }

    @Override
    protected void initTitle() {
        // Coordinates are sent as strings, and only when a location broadcast has set
        // gpspointLatLng.
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchSiteByMapActivity.class);
                if (gpspointLatLng != null) {
                    intent.putExtra("latitude", String.valueOf(gpspointLatLng.latitude));
                    intent.putExtra("longitude", String.valueOf(gpspointLatLng.longitude));
                }
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never registered the receiver.
        if (mMessageReceiver != null) {
            getActivity().unregisterReceiver(mMessageReceiver);
        }

    }

    @Override
    protected void initView() {
        registerMessageReceiver();
        initMemu();
    }

    @Override
    protected void setData() {

    }

    @Override
    public void getPaidCardRule(BaseFeed feed) {

    }


    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Sets the highest priority the platform allows for ordinary filters.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // On API 33+ a runtime receiver must declare whether it is exported; NOT_EXPORTED limits
        // it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mMessageReceiver, filter);
        }
    }


    //请求权限
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * The location pair requested on first visible show.
     */
    protected String[] needPermissions = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 检查权限
     */
    private void checkPermissions(String... permissions) {
        // A request is made only for permissions in the returned list, using request code 0, and
        // nothing happens when the list is empty.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
            requestPermissions(needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed if it is not granted, or if the platform says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 确认所有权限是否开启
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first result that is not granted; an empty array yields true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
