/*
 * Shows a paged list of charging stations for a search and lets the user open a station's detail
 * or start navigation to it in an external map app. initData reads the user's and the
 * destination's coordinates from the launching intent, setData sends the first page request, and
 * the presenter hands results back through addData. The isPull flag, pageNo and totalPage are
 * shared by onRefresh, onLoadMore, getData and addData. Together they decide whether a request
 * shows the dialog and whether its results replace or extend mData. Tapping an item's right side
 * stores that site in naviMapInfoBean and opens the map chooser, whose onSelectMap callback picks
 * one of three launchers that read it.
 */
package galdenex.app.com.home.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CityBean;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.adapter.NewSiteAdapter;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;
import galdenex.app.com.view.popmenu.AddressPopMenu;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述:搜索站点
 */
@CreatePresenter(SiteListPresenter.class)
public class SearchSiteActivity extends BaseActivity<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView, MapNaviDialogFragment.onClicMyListener, AddressPopMenu.DialogTwoButtonCallBack, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.edt_keyword)
    EditText edt_keyword;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.cardview)
    CardView cardview;
    private LinearLayoutManager mLayoutManager;
    private NewSiteAdapter mAdapter;
    /**
     * Backing list for the adapter, kept in step with mAdapter because addData adds the same items
     * to both.
     */
    private List<SiteInfoBean> mData = new ArrayList<>();
    /**
     * 1-based page number for the next request; onRefresh resets it to 1 and onLoadMore increments
     * it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the item count of the last non-null page, not a number of pages; onLoadMore compares
     * it with 10 to decide whether another page may exist.
     */
    private int totalPage = 0;

    private boolean isLoadMore = false;
    /**
     * True for a first load or refresh, when getData shows the dialog and addData replaces the
     * list; false for load-more, which appends.
     */
    private boolean isPull = true;
    private String keyWord = "";
    private String longitude = "";
    private String latitude = "";
    private String destinationLat = "";
    private String destinationLng="";
    private String stationName="";
    /**
     * Filter values sent with every request in getData; no code in this class assigns them, so
     * they go out as initialised here.
     */
    private String positionType = "-1";
    private String vehicleType = "-1";
    private String isNearToilet = "-1";
    private String isNearStore = "-1";
    private String isNearRestaurant = "-1";
    private String isNearLounge = "-1";
    private String isNearCanopy = "-1";
    private String areaId = "";
    private String isParkingFree = "-1";
    private AddressPopMenu popMenu;
    private List<CityBean> addressData = new ArrayList<>();
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.tv_clear)
    TextView tv_clear;
    @Bind(R.id.tv_stationName)
    TextView tv_stationName;

    /**
     * The site chosen for navigation by onRightItemClick; the map launchers read its coordinates
     * when the chooser calls back.
     */
    private SiteInfoBean naviMapInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // non-null by the time the base class's onCreate runs.
        setContentView(R.layout.activity_search_site);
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
        // The same setup as initImmersionBar runs again on every resume, so it is redone each time
        // the activity returns to the foreground.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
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
        // dialog and activity come from the base class; the dialog is dismissed only while the
        // activity is not finishing and the dialog is actually showing.
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errNo, String msg) {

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

    @Override
    protected void initTitle() {
        setTitle("星桥能源");
    }

    @Override
    protected void initView() {
        // getData shows this dialog and hideLoading dismisses it, so initView must run before any
        // request is sent.
        dialog = initProgressDialog(this, "正在载入数据...");
        popMenu = new AddressPopMenu(this, this);

        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes don't force a layout of the list view itself.
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives mData, and addData also feeds it the same items through addAll, so
        // both lists must be updated together.
        mAdapter = new NewSiteAdapter(getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new NewSiteAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {
                // The tapped site is stored before the chooser opens, because onSelectMap only
                // receives a flag and not the position.
                naviMapInfoBean = mData.get(position);
                if (naviMapInfoBean != null) {
                    MapNaviDialogFragment.newInStance()
                            .setClicTakePhotookListener(SearchSiteActivity.this)
                            .show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }

            @Override
            public void onBtnClick(View v, int position) {

            }

            @Override
            public void onItemClick(View v, int position) {//跳转充电桩详情

                // Opening the detail needs a session; without one the stored data is cleared and
                // login is opened instead.
                if (isLogin()) {
                    SiteInfoBean bean = mData.get(position);
                    Intent intent = new Intent(SearchSiteActivity.this, SiteDetailActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("operatorId", bean.getOperatorId());
                    intent.putExtra("stationId", bean.getStationId());
                    startActivity(intent);
                } else {
                    jumpToLoginActivity();
                }
            }
        });

        // This activity itself handles pull-to-refresh and load-more, through onRefresh and
        // onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入变化时高亮清除按钮
                tv_clear.setTextColor(Color.parseColor("#5fad4a"));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                System.out.println(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        //给输入框添加监听事件
        edt_keyword.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        // Exceptions here are caught and ignored, so any fields already read keep their values and
        // the rest stay as they were.
        try {
            // A missing extra yields null; in getData, String.valueOf turns a null coordinate into
            // the text "null".
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            destinationLat = getIntent().getStringExtra("destinationLat");
            destinationLng = getIntent().getStringExtra("destinationLng");
            // This local name is only shown in the result label; the request's stationName comes
            // from the field.
            String stationName=getIntent().getStringExtra("stationName");
            tv_stationName.setText("搜索\""+stationName+"\"的结果");
        } catch (Exception e) {

        }
    }

    @Override
    protected void setData() {
        getData();
    }


    @Override
    public void onRefresh() {
        // A refresh starts again from page 1 and sets isPull, so addData replaces the list.
        isPull = true;
        pageNo = 1;

        getData();

    }

    @Override
    public void onLoadMore() {
        // Clearing isPull makes getData skip the dialog and makes addData append instead of
        // replacing.
        isPull = false;

        // With pageSize 10, a last page of 10 items gives totalPage 10, so pageNo goes from 1 to 2
        // and another request is sent; a last page of 7 items shows the toast instead.
        if (totalPage >= 10) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(SearchSiteActivity.this, "暂无更多数据");
            // No request is sent on this path, so the load-more indicator is stopped here rather
            // than by onComplete in addData.
            mLoadLayout.setLoadingMore(false);
        }
    }


    @OnClick({R.id.ll_select,R.id.tv_clear})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // The area menu opens under cardview only when it is not already showing, so
                // repeated taps don't open it twice.
                if (!popMenu.getPopupWindow().isShowing()) {
                    popMenu.showAsDropDown(cardview);
                }
                break;
            case R.id.tv_clear:
                edt_keyword.setText("");
                // The setText above fires beforeTextChanged, which turns the button green, so the
                // grey colour has to be set after it.
                tv_clear.setTextColor(Color.parseColor("#999999"));
                break;
            default:
                break;
        }
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick(String areaId, String areaName) {

    }

    @Override
    public void windowOutClick() {

    }

    @Override
    public void hideSerchIcon(boolean hide) {

    }

    @Override
    public void addData(SiteListFeed feed) {
        // The refresh or load-more animation is stopped first, so it ends whichever branch
        // follows.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);

        if (feed.getData() != null) {
            // For example, a page of 10 sites sets totalPage to 10, which lets onLoadMore ask for
            // the next page.
            totalPage = feed.getData().size();

            // An empty but non-null list sets totalPage to 0 and leaves both the list and the
            // empty view untouched.
            if (feed.getData().size() > 0) {
                if (isPull) {
                    mData.clear();
                    mData.addAll(feed.getData());
                    // On a refresh, the adapter is cleared and refilled separately from mData and
                    // then redrawn in full; the append branch calls no notify method here.
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mData.addAll(feed.getData());
                    mAdapter.addAll(feed.getData());
                }
            }
        } else {
            // A null page during load-more leaves the current list as it is; only a refresh shows
            // the empty view and clears the list.
            if (isPull) {
                //无数据页面
                ll_empty.setVisibility(View.VISIBLE);
                mData.clear();
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void addCityData(CityFeed cityFeed) {
        if (cityFeed.getData() != null) {
            // An "all" entry with id 110 is put first and marked selected, ahead of the areas from
            // the server.
            CityBean bean = new CityBean();
            bean.setAreaId("110");
            bean.setAreaName("全部");
            bean.setSelected(true);
            addressData.add(bean);
            addressData.addAll(cityFeed.getData());
            popMenu.setData(addressData);
        }
    }


    @Override
    public void initQueryConditons(ConditionsFeed feed) {

    }

    private void getCityData() {
        HashMap<String, String> paramsData = new HashMap<>();
        // Sends an empty parameter map, passed through SignUtils.getParams, to the area endpoint;
        // the presenter returns the result through addCityData.
        getMvpPresenter().getCityList("rest/app/v3/common/getShaAreas", SignUtils.getParams(paramsData, ""));
    }

    private void getData() {
        // Only a first load or a refresh shows the progress dialog; load-more relies on the
        // layout's own indicator.
        if (isPull) {
            dialog.show();
        }
        HashMap<String, String> paramsData = new HashMap<>();
        // pageNum comes from pageNo, so onRefresh and onLoadMore choose the page by setting pageNo
        // before calling getData.
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        paramsData.put("longitude", String.valueOf(longitude));//当前经纬度
        paramsData.put("latitude", String.valueOf(latitude));//当前经纬度
        paramsData.put("destinationLat", destinationLat);//目的地经纬度
        paramsData.put("destinationLng", destinationLng);//目的地经纬度
        paramsData.put("stationName", stationName);
        paramsData.put("vehicleType", vehicleType);
        paramsData.put("isParkingFree", isParkingFree);
        paramsData.put("positionType", positionType);
        paramsData.put("isNearToilet", isNearToilet);
        paramsData.put("isNearStore ", isNearStore);
        paramsData.put("isNearRestaurant", isNearRestaurant);
        paramsData.put("isNearCanopy", isNearCanopy);
        paramsData.put("areaId", areaId);
        paramsData.put("isNearLounge", isNearLounge);
        // The parameter map goes through SignUtils.getParams before the presenter sends it to the
        // station list endpoint; results arrive in addData.
        getMvpPresenter().getList("rest/app/v3/station/list", SignUtils.getParams(paramsData, ""));
    }

    //高德地图
    private void goToGaodeMap() {

        // 未安装则提示并返回
        if (!isInstalled("com.autonavi.minimap")) {
            Toast.makeText(this, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();

            return;
        }


        // parseDouble needs the stored site's latitude and longitude to be numeric strings; the
        // position is used without any coordinate conversion.
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap");

        stringBuffer.append("&lat=").append(endPoint.latitude)
                .append("&lon=").append(endPoint.longitude)
                .append("&keywords=").append("")
                .append("&dev=").append(0)
                .append("&style=").append(2);
        // setPackage below limits this VIEW intent to the app whose installation was just checked.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));

        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    //百度地图
    private void goToBaiduMap() {
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(this, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();

            return;
        }
        // Only this launcher converts the station position with GCJ2BD before building the URI;
        // the other two use it unconverted.
        LatLng endPoint = GCJ2BD(new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng())));
        Intent intent = new Intent();
        // The src parameter carries this app's process name from getAppProcessName.
        intent.setData(Uri.parse("baidumap://map/direction?" +
                        "destination=latlng:" +
                        "" + endPoint.latitude + "," +
                        "" + endPoint.longitude + "|name:" + "&mode=driving&" +          //终点
                        "src=" + getAppProcessName(this)));
        startActivity(intent);
    }

    //腾讯地图
    private void goToTencentMap() {
        if (!isInstalled("com.tencent.map")) {
            Toast.makeText(this, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();

            return;
        }

        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")

                .append("&tocoord=").append(endPoint.latitude).append(",").append(endPoint.longitude)
                .append("&to=");

        // No package is set, so the system picks an app that handles the qqmap scheme.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        startActivity(intent);

    }


    /**
     * Finds this process's name by matching its pid in the running-process list; returns an empty
     * string when no entry matches.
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
     * 检查手机上是否安装了指定的软件
     */
    private boolean isInstalled(String packageName) {
        // Scans every installed package and compares names, returning true on the first match; a
        // null list counts as not installed.
        PackageManager packageManager = getApplicationContext().getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(packageName))
                    return true;
            }
        }
        return false;
    }


    // 百度坐标(BD-09)转火星坐标(GCJ-02)
    public static LatLng BD2GCJ(LatLng point) {
        // Takes off the 0.0065 and 0.006 offsets first, then reduces the radius and the angle by
        // small terms; unlike GCJ2BD, nothing is added back at the end.
        double x = point.longitude - 0.0065D;
        double y = point.latitude - 0.006D;
        double radius = Math.sqrt(x * x + y * y) - 2.0E-5D * Math.sin(y * 3.141592653589793D);
        double angle = Math.atan2(y, x) - 3.0E-6D * Math.cos(x * 3.141592653589793D);
        double resultLng = radius * Math.cos(angle);
        double resultLat = radius * Math.sin(angle);
        return new LatLng(resultLat, resultLng);
    }


    // 火星坐标(GCJ-02)转百度坐标(BD-09)
    public static LatLng GCJ2BD(LatLng point) {
        double x = point.longitude;
        double y = point.latitude;
        // Traced for the point (0, 0): the radius is 0 + 2e-5 × sin(0) = 0 and the angle is
        // atan2(0, 0) + 3e-6 × cos(0) = 3e-6, so the result is latitude 0.006 and longitude
        // 0.0065.
        double radius = Math.sqrt(x * x + y * y) + 2.0E-5D * Math.sin(y * 3.141592653589793D * 3000.0D / 180.0D);
        double angle = Math.atan2(y, x) + 3.0E-6D * Math.cos(x * 3.141592653589793D * 3000.0D / 180.0D);
        double resultLng = radius * Math.cos(angle) + 0.0065D;
        double resultLat = radius * Math.sin(angle) + 0.006D;
        return new LatLng(resultLat, resultLng);
    }


    @Override
    public void onSelectMap(int flag) {
        // Flags 0, 1 and 2 pick the three launchers; any other value does nothing.
        if (flag == 0) {
            goToGaodeMap();
        } else if (flag == 1) {
            goToBaiduMap();
        } else if (flag == 2) {
            goToTencentMap();
        }

    }

    @Override
    public void onClose() {

    }

    /**
     * 判断是否登录
     *
     * @return 登录返回true，否则返回false
     */
    private boolean isLogin() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // A null or empty sessionId in the sp store counts as logged out.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");

        if (TextUtils.isEmpty(token)) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 跳转登录界面
     */
    public void jumpToLoginActivity() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getApplicationContext());
        // All sp data, including the sessionId that isLogin checks, is cleared before the login
        // screen opens.
        dataManagementCenter.clearData(DataType.sp);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes this
        // activity's task, so Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }
}
