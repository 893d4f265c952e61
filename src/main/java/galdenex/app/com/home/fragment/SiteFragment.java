/*
 * Shows a paged list of stations near the device's current position, with a horizontal strip of
 * query conditions above it and a map whose location layer drives positioning. Positioning runs
 * through the map's LocationSource: activate creates the location client, and each good fix in
 * onLocationChanged stores latitude and longitude, broadcasts them and calls onRefresh, which
 * resets to page 1 and calls getData. The presenter hands results back through addData, which
 * replaces the list after a pull and appends after a load-more, as chosen by the shared isPull
 * flag. Tapping a station opens its detail screen when a session exists, and a row's right action
 * opens a dialog whose choice launches an external navigation app toward that station. A stored
 * preference string decides whether the location-permission panel is shown, and it is reset before
 * the app's settings screen is opened.
 */
package galdenex.app.com.home.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.home.adapter.ConditionAdapter;
import galdenex.app.com.home.adapter.NewSiteAdapter;
import galdenex.app.com.home.bean.ConditionsBean;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.FilterBean;
import galdenex.app.com.home.bean.FilterParam;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;
import galdenex.app.com.view.popmenu.SiteFilterPopMenu;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@CreatePresenter(SiteListPresenter.class)
public class SiteFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView, MapNaviDialogFragment.onClicMyListener, SiteFilterPopMenu.DialogTwoButtonCallBack, OnRefreshListener, OnLoadMoreListener,
        LocationSource, AMapLocationListener {
    private final static int MMP_PERMISSIONS_REQUEST_CODE = 160;
    /**
     * Same value as the request code literal passed to requestPermissions in checkPermissions.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * The eight bound fields are filled by the generated ViewBinder in onCreateView and nulled
     * again by its unbind.
     */
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.rv_conditions)
    RecyclerView rv_conditions;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    @Bind(R.id.line_all)
    View line_all;
    @Bind(R.id.ll_empty_location)
    LinearLayout ll_empty_location;
    @Bind(R.id.tv_open_permission)
    TextView tv_open_permission;
    private LinearLayoutManager mLayoutManager;
    private List<SiteInfoBean> mData = new ArrayList<SiteInfoBean>();
    private NewSiteAdapter mAdapter;
    /**
     * Page numbers are 1-based; every refresh and every condition change puts this back to 1.
     */
    private int pageNo = 1;
    /**
     * Sent as pageSize on every request; onLoadMore treats a page of 10 or more items as a sign
     * that more may exist.
     */
    private int pageSize = 10;
    /**
     * Holds the item count of the most recent non-null response, not a page count; addData sets it
     * and onLoadMore reads it.
     */
    private int totalPage = 0;
    /**
     * Starts true so the first error reported through showErrorMsg is swallowed; after that,
     * errors are shown.
     */
    private boolean isLoadMore = true;
    /**
     * true means the next addData replaces the list, false means it appends; pull-style callers
     * set it true, onLoadMore sets it false.
     */
    private boolean isPull = true;
    private String keyWord = "";
    /**
     * Both stay empty strings until the first successful fix, so earlier requests send empty
     * coordinates.
     */
    private String longitude = "";
    private String latitude = "";
    private String stationName = "";
    /**
     * Filter values use "-1" as the unset state that leftClick restores.
     */
    private String positionType = "-1";
    private String vehicleType = "-1";
    private String isNearToilet = "-1";
    private String isNearStore = "-1";
    private String isNearRestaurant = "-1";
    private String isNearLounge = "-1";
    private String isNearCanopy = "-1";
    private String strleve = "";
    private String areaId = "";
    private String isParkingFree = "-1";
    private String isLimitFree = "-1";
    private String isJohnson = "-1";
    private String operatorDiscountFlag = "-1";
    private String drifit = "-1";
    /**
     * Kept in step with the filter fields by leftClick and onMultiSelect.
     */
    private FilterParam filterParam = new FilterParam("-1", "-1", "-1", "-1", "-1", "-1", "-1",
            "-1", "-1", "-1", "-1", "");

    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    private MapView mapView;
    /**
     * Stays null until a successful fix, and onResume only restarts location while it is null.
     */
    private LatLng gpspointLatLng;
    /*
      定位需要检测的权限
     */
    protected String[] needPermissions = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };
    private List<FilterBean> mcarData = new ArrayList<FilterBean>();
    private List<FilterBean> mlocationData = new ArrayList<FilterBean>();
    private List<FilterBean> mserviceData = new ArrayList<FilterBean>();
    private boolean isNeedNet = false;
    private boolean isSelectedTaxi = false;
    private boolean isSelectedOnlineCar = false;
    private boolean isSelectedOperatorDiscount = false;
    private boolean isSelectedDrifit = false;
    private boolean isSelecteParkingFree = false;//是否选中免费停车
    private String preferVehicle = "";
    boolean useMoveToLocationWithMapMode = true;
    /**
     * 地图导航的目标站点
     */
    private SiteInfoBean naviMapInfoBean = null;
    /**
     * The condition whose code and key getData adds to the request; set when a chip in
     * rv_conditions is tapped.
     */
    private ConditionsBean selectedCondition;
    private ConditionAdapter conditionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before the base onCreateView runs, and the views are bound only
        // after inflation so the @Bind ids can be found.
        rootView = inflater.inflate(R.layout.fragment_site, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initMapView(savedInstanceState, rootView);
        // The new instance is not kept; isLogin and jumpToLoginActivity create their own
        // instances.
        new DataManagementCenter(getActivity());
        return rootView;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Sets up the map and its location layer, then asks the presenter for the condition list,
     * which arrives later in initQueryConditons.
     */
    private void initMapView(Bundle savedInstanceState, View view) {
        mapView = view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须调用
        init();
        ((SiteListPresenter) getMvpPresenter()).getQueryConditionList("rest/app/v3/station/getQueryConditions", SignUtils.getParams(null, ""));
    }

    private void init() {
        // The map is fetched and its location layer wired only once, even if this is reached
        // again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMapLocation();
        }
    }

    private void setUpMapLocation() {
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位监听
        aMap.setLocationSource(this);
        // Turning on the location layer after this fragment is attached as the source makes the
        // map call activate, which creates the client that startLocation needs.
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        useMoveToLocationWithMapMode = true;
        // Location restarts on resume only while no fix has been stored; after that, positioning
        // is only started again through onRefresh.
        if (gpspointLatLng == null) {
            startLocation();
        }
        String isAgreePermiss = getActivity().getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE)
                .getString("isAgreePermiss", "firstIn");
        // The preference holds "firstIn" when nothing has been stored. On API 23 and above the
        // panel stays hidden for "firstIn" or "agree" and is shown for any other stored value,
        // such as one written elsewhere after a refusal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ("firstIn".equals(isAgreePermiss)) {
                ll_empty_location.setVisibility(View.GONE);
            } else if ("agree".equals(isAgreePermiss)) {
                ll_empty_location.setVisibility(View.GONE);
            } else {
                ll_empty_location.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // Stops updates while the screen is hidden; the client itself is kept so it can be started
        // again on resume.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        useMoveToLocationWithMapMode = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }


    @Override
    protected void initView() {
        // The same progress dialog is shown by onMultiSelect and onLocationChanged and dismissed
        // by hideLoading or by a failed fix.
        dialog = initProgressDialog(getActivity(), "正在载入数据...");
        rv_conditions.setHasFixedSize(true);
        rv_conditions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        conditionAdapter = new ConditionAdapter(getActivity().getApplicationContext(), new ArrayList<ConditionsBean>());
        rv_conditions.setAdapter(conditionAdapter);
        // Single choice: every chip is cleared and rewritten, then only the tapped one is marked,
        // stored as selectedCondition and used to reload from page 1.
        conditionAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                int count = conditionAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    ConditionsBean conditionsBean = conditionAdapter.getItem(i);
                    conditionsBean.setSelected(false);
                    conditionAdapter.setData(i, conditionsBean);
                }
                ConditionsBean conditionsBean = conditionAdapter.getItem(position);
                conditionsBean.setSelected(true);
                conditionAdapter.setData(position, conditionsBean);
                selectedCondition = conditionsBean;
                pageNo = 1;
                isPull = true;
                getData();
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new NewSiteAdapter(getActivity().getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new NewSiteAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Login is judged only by a non-empty stored sessionId. The detail screen receives
                // the current coordinate strings, which may still be empty, together with the
                // station's operator and station ids.
                if (isLogin()) {
                    SiteInfoBean bean = mData.get(position);
                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("operatorId", bean.getOperatorId());
                    intent.putExtra("stationId", bean.getStationId());
                    startActivity(intent);
                } else {
                    jumpToLoginActivity();
                }
            }

            @Override
            public void onBtnClick(View v, int position) {

            }

            @Override
            public void onLeftItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {
                // The chosen station is stored before the dialog opens, because onSelectMap and
                // the navigation methods read it after the user picks an app.
                naviMapInfoBean = mData.get(position);
                if (naviMapInfoBean != null) {
                    MapNaviDialogFragment.newInStance()
                            .setClicTakePhotookListener(SiteFragment.this).show(getFragmentManager(), "");

                }
            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }
        });
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
    }

    /**
     * Sets the preference back to "firstIn" before opening settings, so the panel is hidden when
     * the user comes back and onResume checks again.
     */
    @OnClick({R.id.tv_open_permission})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_open_permission) {
            SharedPreferences spLookup = getActivity().getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorLookup = spLookup.edit();
            editorLookup.putString("isAgreePermiss", "firstIn");
            editorLookup.commit();
            startAppSettings();
        }
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        // Always reports false to the view contract.
        return false;
    }

    @Override
    public void leftClick(FilterParam param) {
        stationName = "";
        positionType = "-1";
        vehicleType = "-1";
        isNearToilet = "-1";
        isNearStore = "-1";
        isNearRestaurant = "-1";
        isNearLounge = "-1";
        isNearCanopy = "-1";
        isLimitFree = "-1";
        isJohnson = "-1";
        operatorDiscountFlag = "-1";
        drifit = "-1";
        preferVehicle = "";
        isParkingFree = "-1";
        if (!TextUtils.isEmpty(preferVehicle)) {
            filterParam.setVehicleType(preferVehicle);
        } else {
            filterParam.setVehicleType(vehicleType);
        }
        filterParam.setPositionType(positionType);
        filterParam.setIsParkingFree(isParkingFree);
        filterParam.setIsNearToilet(isNearToilet);
        filterParam.setIsNearStore(isNearStore);
        filterParam.setIsNearRestaurant(isNearRestaurant);
        filterParam.setIsNearLounge(isNearLounge);
        filterParam.setIsNearCanopy(isNearCanopy);
        filterParam.setIsLimitFree(isLimitFree);
        filterParam.setIsJohnson(isJohnson);
        filterParam.setOperatorDiscountFlag(operatorDiscountFlag);
        filterParam.setDrifit(drifit);
        onRefresh();
    }

    @Override
    public void rightClick(String id, String districtid) {

    }

    @Override
    public void windowOutClick() {

    }

    @Override
    public void hideSerchIcon(boolean flag) {

    }

    //多选
    @Override
    public void onMultiSelect(FilterParam param) {
        // Copies each chosen filter out of param. Since preferVehicle is set equal to vehicleType,
        // both branches below write the same value; the search area is cleared and the progress
        // dialog is shown before the reload.
        positionType = param.getPositionType();
        vehicleType = param.getVehicleType();
        isNearToilet = param.getIsNearToilet();
        isNearStore = param.getIsNearStore();
        isNearRestaurant = param.getIsNearRestaurant();
        isNearLounge = param.getIsNearLounge();
        isNearCanopy = param.getIsNearCanopy();
        isLimitFree = param.getIsLimitFree();
        isJohnson = param.getIsJohnson();
        operatorDiscountFlag = param.getOperatorDiscountFlag();
        drifit = param.getDrifit();
        preferVehicle = vehicleType;
        strleve = param.getCertificateLevel();
        areaId = "";
        isParkingFree = param.getIsParkingFree();
        if (!TextUtils.isEmpty(preferVehicle)) {
            filterParam.setVehicleType(preferVehicle);
        } else {
            filterParam.setVehicleType(vehicleType);
        }
        filterParam.setPositionType(positionType);
        filterParam.setIsParkingFree(isParkingFree);
        filterParam.setIsNearToilet(isNearToilet);
        filterParam.setIsNearStore(isNearStore);
        filterParam.setIsNearRestaurant(isNearRestaurant);
        filterParam.setIsNearLounge(isNearLounge);
        filterParam.setIsNearCanopy(isNearCanopy);
        filterParam.setIsLimitFree(isLimitFree);
        filterParam.setIsJohnson(isJohnson);
        filterParam.setOperatorDiscountFlag(operatorDiscountFlag);
        filterParam.setDrifit(drifit);
        dialog.show();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // startLocation relies on mlocationClient, which is created in activate. A refresh also
        // asks for a fresh fix, and that fix calls onRefresh again through onLocationChanged.
        startLocation();
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // Asks for the next page only if the last page came back with at least 10 items. For
        // example, if page 2 returned 4 items, totalPage is 4, so the toast is shown and the
        // loading footer is closed with no request.
        if (totalPage >= 10) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(getContext(), "暂无更多数据");
            mLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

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
        // Dismissal is skipped once the activity is finishing, and when the dialog is absent or
        // already hidden.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // Only the first error after creation is swallowed, because the flag is turned off on that
        // first pass and is never set again in this class.
        if (isLoadMore) {
            isLoadMore = false;
            return;
        } else {
            // A location-specific message replaces the system-error message only while no
            // longitude has been stored; other non-empty messages are shown as they are.
            if ("系统错误".equals(msg) && longitude == "") {
                ToastUtil.showShort(getActivity(), "无法获取位置信息");
            } else if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showShort(getActivity(), msg);
            }
        }
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void addData(SiteListFeed feed) {
        // The list is settled first, and the empty view is hidden before being shown again only in
        // the empty cases below.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        // A null list or an empty list after a pull clears the rows and shows the empty view. An
        // empty page after a load-more leaves the rows as they are. For example, a pull with 3
        // items replaces the list with those 3 and sets totalPage to 3.
        if (feed.getData() != null) {
            totalPage = feed.getData().size();
            if (feed.getData().size() > 0) {
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                } else {
                    mAdapter.addAll(feed.getData());
                }
            } else {
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                }
            }
        } else {
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
            }
        }
    }

    @Override
    public void addCityData(CityFeed feed) {

    }

    @Override
    public void initQueryConditons(ConditionsFeed feed) {
        // A newly built bean, with only its selected flag set, is put first and marked selected,
        // so the strip always has at least one chip even when the feed has no list.
        final List<ConditionsBean> conditionsBeans = feed.getData();
        ConditionsBean conditionsBean = new ConditionsBean();
        conditionsBean.setSelected(true);
        if (Objects.isNull(conditionsBeans)) {
            final List<ConditionsBean> conditionsBeans1 = new ArrayList<>();
            conditionsBeans1.add(conditionsBean);
            conditionAdapter.addAll(conditionsBeans1);
        } else {
            conditionsBeans.add(0, conditionsBean);
            conditionAdapter.addAll(conditionsBeans);
        }
    }

    /**
     * Sends the page number, page size and current coordinates, plus one entry for the selected
     * condition when it has a non-empty code. The key string is preferred over the key: with an
     * empty key string and a key of "2", the condition's code maps to "2".
     */
    private void getData() {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        paramsData.put("longitude", String.valueOf(longitude));
        paramsData.put("latitude", String.valueOf(latitude));
        if (Objects.nonNull(selectedCondition) && !TextUtils.isEmpty(selectedCondition.getConditionCode())) {
            String paramValue;
            if (TextUtils.isEmpty(selectedCondition.getConditionKeyStr())) {
                paramValue = selectedCondition.getConditionKey();
            } else {
                paramValue = selectedCondition.getConditionKeyStr();
            }
            paramsData.put(selectedCondition.getConditionCode(), paramValue);
        }
        final HashMap<String, String> params = SignUtils.getParams(paramsData, "");
        ((SiteListPresenter) getMvpPresenter()).getList("rest/app/v3/station/list", params);
    }


    //定位回调 高德
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored; the result of this call is discarded.
        if (amapLocation == null) {
            return;
        }
        amapLocation.getErrorCode();
        // mListener is non-null only between activate and deactivate, so fixes that arrive after
        // deactivate are dropped.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // A good fix publishes its city code through MainActivity's static field and
                // stores the position as strings for getData and the detail screen.
                String cityCode = amapLocation.getCityCode();
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                MainActivity.cityCode = cityCode;
                gpspointLatLng = latLng;
                latitude = latLng.latitude + "";
                longitude = latLng.longitude + "";
                if (gpspointLatLng != null) {
                    // Broadcasts code "1" with the new coordinates and city code to whatever
                    // receiver listens for this action.
                    Intent msgIntent = new Intent("galdenex.app.com.toRefreshHomeFragment.intent.MESSAGE_RECEIVED");
                    msgIntent.putExtra("code", "1");
                    msgIntent.putExtra("latitude", latitude);
                    msgIntent.putExtra("longitude", longitude);
                    msgIntent.putExtra("cityCode", cityCode);
                    getActivity().sendBroadcast(msgIntent);
                    // The progress dialog is shown only when a pull-style reload is pending, so it
                    // does not cover an append in progress.
                    if (isPull) {
                        dialog.show();
                    }
                    onRefresh();
                    // onRefresh restarts location, and this call then stops it, so the 5-second
                    // updates end after the first good fix until the next refresh or resume.
                    mlocationClient.stopLocation();
                }
            } else {
                // A failed fix dismisses any progress dialog still showing and logs the error code
                // and text; the list is not reloaded.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // The client is created only once per activation, with high-accuracy mode, a 5-second
        // interval and this fragment as listener; startLocation and onPause depend on it existing.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔
            mLocationOption.setInterval(5 * 1000);
            mlocationClient.setLocationOption(mLocationOption);
            // 按固定间隔持续定位，需在合适时间调用stopLocation()取消定位请求
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is destroyed and nulled, so a later activate builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Reapplies the stored option before starting, so the mode and interval chosen in activate
        // are kept.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 6.0动态权限
     *
     * @param permissions
     */
    private void checkPermissions(String... permissions) {
        // Requests, with code 0, only the permissions findDeniedPermissions returns; nothing is
        // requested when that list is empty.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            this.requestPermissions(
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    0);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed if it is not granted, or if the system says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first entry that is not granted, and true for an empty array.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings screen opens for the package named by getAppProcessName.
        intent.setData(Uri.parse("package:" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    @Override
    public void onSelectMap(int type) {

        // 0, 1 and 2 choose the three apps in turn; any other value does nothing.
        if (type == 0) {
            goToGaodeMap();
        } else if (type == 1) {
            goToBaiduMap();
        } else if (type == 2) {
            goToTencentMap();
        }
    }

    @Override
    public void onClose() {

    }

    private void goToGaodeMap() {
        // Returns after a toast when the package is not installed; otherwise the station's stored
        // latitude and longitude strings are parsed to build the route URI.
        if (!isInstalled("com.autonavi.minimap")) {
            Toast.makeText(mActivity, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap");
        stringBuffer.append("&lat=").append(endPoint.latitude)
                .append("&lon=").append(endPoint.longitude)
                .append("&keywords=")
                .append("&dev=").append(0)
                .append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // Restricting the intent to this package makes only that app handle the URI.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);


    }

    private void goToBaiduMap() {
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(mActivity, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only this route converts the station coordinates with GCJ2BD before building the URI;
        // the other two use the stored values as they are.
        LatLng endPoint = GCJ2BD(new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng())));
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                + endPoint.latitude + ","
                + endPoint.longitude + "|name:&" + // 终点
                "mode=driving&" + // 导航路线方式
                "src=" + getAppProcessName(getActivity())));
        startActivity(intent); // 启动调用

    }

    private void goToTencentMap() {
        // Unlike the first route, this intent has no package set, so any app that handles the URI
        // may receive it.
        if (!isInstalled("com.tencent.map")) {
            Toast.makeText(mActivity, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(endPoint.latitude).
                        append(",").append(endPoint.longitude)
                .append("&to=");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    /**
     * 获取app的进程 即包名
     */
    public static String getAppProcessName(Context context) {
        // 当前应用pid
        int pid = android.os.Process.myPid();
        // 任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Returns the process name of the entry whose pid matches this process, or an empty string
        // if none matches.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)// 得到当前应用
                return info.processName;// 返回包名
        }
        return "";
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isInstalled(String packageName) {
        // Scans every installed package for an exact name match.
        List<PackageInfo> packageInfos = getActivity().getApplicationContext().getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 百度地图转高德地图
    public static LatLng BD2GCJ(LatLng bd) {
        // Subtracts the two fixed offsets first, works in polar form by adjusting the radius and
        // the angle, and then returns to x and y without adding the offsets back.
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        LatLng latLng = new LatLng(lat, lng);
        return latLng;
    }

    // 高德地图转百度地图
    public static LatLng GCJ2BD(LatLng bd) {
        // Converts to polar form, adds small sine and cosine terms to the radius and the angle,
        // and then adds the fixed longitude and latitude offsets; it is the step applied before
        // the second navigation route.
        double x = bd.longitude, y = bd.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        LatLng gp = new LatLng(tempLat, tempLon);
        return gp;

    }

    private boolean isLogin() {
        boolean flag = false;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        // Only the presence of a non-empty stored sessionId is checked here.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        if (TextUtils.isEmpty(token)) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    public void jumpToLoginActivity() {
        // Clears the stored sessionId before opening login, so isLogin reports false until a new
        // session is saved.
        final DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity().getApplicationContext());
        dataManagementCenter.addData(DataType.sp,
                "sessionId", "");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // These two flags clear the current task, so the login screen starts as the only activity
        // in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Selected text is bold at 16sp in black_444 with the indicator view shown; unselected text is
     * regular at 14sp in pager_tab with the indicator hidden.
     */
    public void changeBackgrundOne(TextView mText, View mView, boolean isSelect) {
        if (isSelect) { //选中状态
            mText.setTextColor(getResources().getColor(R.color.black_444));
            mText.getPaint().setFakeBoldText(true);
            mText.setTextSize(16);
            mView.setVisibility(View.VISIBLE);
        } else { // 未选中状态
            mText.setTextColor(getResources().getColor(R.color.pager_tab));
            mText.setTextSize(14);
            mText.getPaint().setFakeBoldText(false);
            mView.setVisibility(View.GONE);
        }
    }


}
