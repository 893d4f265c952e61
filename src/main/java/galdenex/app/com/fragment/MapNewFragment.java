/*
 * Shows charging stations as markers on an AMap view, with a bottom summary panel for the selected
 * one. When a camera move ends, onCameraChangeFinish sends a rounded zoom and a viewport radius to
 * the presenter; addData then rebuilds every marker, each titled with its index in list. A tap on
 * an aggregate marker zooms in, while a tap on a station swaps its icon, pauses list loads and
 * requests a summary that addSiteInfoData renders. Map taps and MessageReceiver broadcasts clear
 * the selection, and the navigation dialog hands the chosen station to an external map app by URI.
 */
package galdenex.app.com.fragment;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.LablesBean;
import galdenex.app.com.map.activity.SearchMapActivity;
import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.MapInfoBean;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;
import galdenex.app.com.map.presenter.MapListPresenter;
import galdenex.app.com.map.view.IMapListMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts at once as the presenter's view, the map's marker, click, touch and location-source
 * callback, and the navigation dialog's listener. Every callback therefore runs on this one object
 * and shares its fields.
 */
@CreatePresenter(MapListPresenter.class)
public class MapNewFragment extends BaseFragment<IMapListMvpView, MapListPresenter> implements IMapListMvpView, OnRefreshListener, OnLoadMoreListener, AMap.OnMarkerClickListener, LocationSource,
        AMapLocationListener, AMap.OnMapTouchListener, AMap.OnMapClickListener, MapNaviDialogFragment.onClicMyListener {

    /**
     * Action that MessageReceiver is registered for; a broadcast with it recenters the map and can
     * preselect a station.
     */
    public final static String MESSAGE_RECEIVED_ACTION = "galdenex.app.com.toRefreshMap.intent.MESSAGE_RECEIVED";
    /**
     * Request code that onRequestPermissionsResult matches, to know the result belongs to the
     * request made in checkPermissions.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Accuracy-circle colors for setupLocationStyle, given as alpha, red, green and blue.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.tv_stationName)
    TextView tv_stationName;
    @Bind(R.id.iv_image_xing)
    ImageView iv_image_xing;
    @Bind(R.id.iv_demonstration)
    ImageView iv_demonstration;
    @Bind(R.id.tv_kuai_index)
    TextView tv_kuai_index;
    @Bind(R.id.tv_kuai_sum)
    TextView tv_kuai_sum;
    @Bind(R.id.tv_man_index)
    TextView tv_man_index;
    @Bind(R.id.tv_man_sum)
    TextView tv_man_sum;
    @Bind(R.id.tv_distance)
    TextView tv_distance;
    @Bind(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @Bind(R.id.tv_oldPrice)
    TextView tv_oldPrice;
    @Bind(R.id.frame_lay_id)
    FrameLayout frame_lay_id;
    @Bind(R.id.tv_position)
    TextView tv_position;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_johnson)
    TextView tv_johnson;
    @Bind(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @Bind(R.id.tv_isParkingFree)
    TextView tv_isParkingFree;
    @Bind(R.id.tv_operatorDiscount)
    TextView tv_operatorDiscount;
    @Bind(R.id.iv_parkFee)
    ImageView iv_parkFee;
    @Bind(R.id.tv_parkFee)
    TextView tv_parkFee;
    /**
     * Location dot added on the first successful fix. btn_location treats a non-null value as
     * meaning a position is known.
     */
    Marker locationMarker;
    Projection projection;
    private MapView mapView;
    private AMap aMap;
    boolean useMoveToLocationWithMapMode = true;
    MyCancelCallback myCancelCallback = new MyCancelCallback();
    private LatLng currentLatLng, selectedLatLng;
    /**
     * Camera zoom rounded to an int at the end of each camera move. It is also sent as
     * aggregationLevel and raised by one when an aggregate marker is tapped.
     */
    private int zoom;
    /**
     * True from addData until addMarkersToMap finishes building, or until an error is reported.
     */
    private boolean isLoading = false;
    /**
     * Holds the markers of the current list in the same order, so markerAllList.get(i) is the
     * marker for list.get(i) and has title "i". addData empties it before each rebuild to keep
     * that pairing.
     */
    List<Marker> markerAllList = new ArrayList<>();
    /**
     * lastClickMarker is the marker drawn as selected, and currentClickMarker is the one last
     * tapped or preselected. Changing an icon removes and re-adds a marker, so these fields hold
     * the new instances returned by changeMarkerImg.
     */
    private Marker lastClickMarker, currentClickMarker;
    private int lastZoom = 0;
    /**
     * Distance in meters from the visible region's far-left corner to the map center. It stays 100
     * until the first camera move finishes.
     */
    private int aggregationRadius = 100;
    private int lastRadius = 0;
    private MessageReceiver mMessageReceiver;
    /**
     * Stations from the latest non-empty map response. Each item's id is reset to its index when
     * the markers are built.
     */
    private List<MapInfoBean> list = new ArrayList<MapInfoBean>();
    private MapInfoBean currentClickMapInfoBean = null;
    /**
     * Set by a tap on a single station. The navigate button does nothing until it is set, and the
     * goTo methods read their coordinates from it.
     */
    private MapInfoBean naviMapInfoBean = null;
    private MapInfoBean lastClickMapInfoBean = null;
    /**
     * Station requested by a broadcast. It is kept until the next marker rebuild finds a row with
     * the same operator and station ids, then cleared once matched.
     */
    private MapInfoBean rsMapInfoBean = null;
    /**
     * Latest successful fix. While it is null no summary can be requested, and onResume starts
     * location again.
     */
    private LatLng gpspointLatLng;
    protected String[] needPermissions = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };
    private boolean isNeedCheck = true;
    /**
     * Last summary received; the rl_bottom click reads its ids when opening the details screen.
     */
    private SiteInfoBean siteInfoBean = null;
    /**
     * Gate for camera-driven list loads. A station tap sets it false, so centering on that station
     * does not reload and rebuild the markers while its summary is pending. addSiteInfoData,
     * showErrorMsg and the broadcast receiver set it back to true.
     */
    private boolean isGetListData = true;
    /**
     * Listener the map hands to activate. onLocationChanged ignores fixes while it is null, which
     * is the case after deactivate.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(galdenex.app.com.R.layout.fragment_map, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound before initMapView and the status-bar setup, because titleBar needs
        // ll_titile_vive to be assigned.
        ButterKnife.bind(this, rootView);
        initMapView(savedInstanceState, rootView);
        // Sets a white status bar with dark text, laid out around ll_titile_vive. The same block
        // is repeated in onHiddenChanged and initImmersionBar, so the style is reapplied whenever
        // the fragment comes back.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
        // Below Android 6.0 nothing is requested here; location then starts from activate and
        // onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0及以上需要动态申请权限
            checkPermissions(needPermissions);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the bar style is reapplied and permissions are
        // rechecked. When the permissions are already granted, this also restarts location.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .titleBar(ll_titile_vive)
                    .navigationBarEnable(true)
                    .navigationBarWithKitkatEnable(true)
                    .init();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0及以上需要动态申请权限
                checkPermissions(needPermissions);
            }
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
     * 初始化MapView
     */
    private void initMapView(Bundle savedInstanceState, View view) {
        // mapView.onCreate receives the saved state before init calls getMap.
        mapView = (MapView) view.findViewById(galdenex.app.com.R.id.map);
        mapView.onCreate(savedInstanceState);
        init();
    }

    /**
     * 检查权限
     */
    private void checkPermissions(String... permissions) {
        // Any missing permission triggers a request whose answer arrives in
        // onRequestPermissionsResult. With none missing, location starts right away.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            requestPermissions(needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            startLocation();
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed if it is not granted, or if the system says a rationale
            // should be shown; either case leads to a new request.
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否说有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty result array counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A single denied entry is enough to show the refusal toast and skip starting location.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                ToastUtil.showLong(getContext(), "您已拒绝定位授权!");
                return;
            } else {
                startLocation();
            }
        }
    }

    private void init() {
        // Setup runs only once per map instance. The location source is installed before the other
        // map settings so the location layer is shown.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMapLocation();//先设置定位，才显示定位
            setUpMap();
        }
    }

    /**
     * 设置startLocation方法
     */
    private void startLocation() {
        // Relies on mlocationClient and mLocationOption having been created in activate. It
        // reapplies the option and then starts, or restarts, updates.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Zoom is rounded to the nearest integer, so 14.6 becomes 15. The radius is
                // recomputed from the current viewport before the request is sent.
                float f = cameraPosition.zoom;
                zoom = Math.round(f);
                aggregationRadius = jisuanRadius();
                // Skipped while a station summary is pending, so centering on a tapped station
                // does not trigger a marker rebuild.
                if (isGetListData) {
                    getMapData(cameraPosition.target.longitude, cameraPosition.target.latitude, zoom, aggregationRadius);
                }
            }
        });
    }

    /**
     * Calculate the radius of the aggregation circle
     */
    private int jisuanJuheRadius() {
        // Measures like jisuanRadius, but to the currently tapped station instead of the map
        // center, so currentClickMapInfoBean must be set. The result is in meters, truncated to an
        // int.
        VisibleRegion visibleRegion = this.aMap.getProjection().getVisibleRegion();
        LatLng start = visibleRegion.farLeft;
        LatLng end = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
        int Radius = (int) AMapUtils.calculateLineDistance(start, end);
        return Radius;
    }

    /**
     * Calculate the distance from the visible region's far-left corner to the map center
     *
     * @return 半径
     */
    private int jisuanRadius() {
        // calculateLineDistance returns meters as a float, and the cast truncates it, so 2345.8
        // becomes 2345. A larger viewport or a lower zoom gives a larger radius.
        VisibleRegion visibleRegion = this.aMap.getProjection().getVisibleRegion();
        LatLng start = visibleRegion.farLeft;
        LatLng end = getMapCenterPoint();
        int Radius = (int) AMapUtils.calculateLineDistance(start, end);
        return Radius;
    }

    /**
     * 设置地图的定位模式与监听
     */
    private void setUpMapLocation() {
        // Hides the built-in location button; btn_location in the layout recenters instead.
        // setLocationSource(this) makes the map drive activate and deactivate.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(this);
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Uses the same gps_point image as the location marker, with a ring drawn in STROKE_COLOR
        // and filled with FILL_COLOR.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(5.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void clearMarkers() {
        // Each marker's icon bitmap is recycled before the marker is removed, and the list is
        // emptied afterwards.
        if (markerAllList.size() > 0) {
            for (Marker m : markerAllList) {
                m.getOptions().getIcon().recycle();
                m.remove();
            }
            markerAllList.clear();
        }
    }

    private void addMarkersToMap(List<MapInfoBean> list) {
        try {
            // clear removes everything, including the location dot, so the dot is redrawn at the
            // last fix before the station markers are added.
            aMap.clear();
            if (gpspointLatLng != null) {
                aMap.addMarker(new MarkerOptions().position(gpspointLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)).anchor(0.5f, 0.5f));
            }
            // Will hold the position of the broadcast-requested station, or stay -1 if it is not
            // in this response.
            int idex = -1;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MapInfoBean m = list.get(i);
                    // The id and the marker title both carry i, the same index that onMarkerClick
                    // parses back.
                    m.setId(String.valueOf(i));
                    if (m != null) {
                        double latitude = Double.parseDouble(m.getStationLat());
                        double longitude = Double.parseDouble(m.getStationLng());
                        LatLng lng = new LatLng(latitude, longitude);
                        if (!TextUtils.isEmpty(m.getOperatorId()) && !TextUtils.isEmpty(m.getStationId())) {
                            // A row matches the requested station only when both operator and
                            // station ids are equal. The matched row's available-connector count
                            // is copied onto the request object.
                            if (rsMapInfoBean != null && rsMapInfoBean.getOperatorId().equals(m.getOperatorId()) && rsMapInfoBean.getStationId().equals(m.getStationId())) {
                                rsMapInfoBean.setConnectorAvaliable(m.getConnectorAvaliable());
                                idex = i;
                            }
                        }
                        // "1" marks an aggregate row. Its marker shows only the total station
                        // count on the aggregate background and carries no attached object.
                        if (m.getIsAggregate().equals("1")) {//聚合数据
                            View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_point_layout, null);
                            TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                            TextPaint tp = tv_num.getPaint();
                            tp.setFakeBoldText(false);//不加粗
                            tv_num.setText(m.getTotalStationQty());
                            tv_num.setTextColor(getResources().getColor(R.color.white));
                            RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                            rl_bg.setBackgroundResource(R.mipmap.juhe_icon);
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
                            MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(lng).title(String.valueOf(i));
                            Marker marker = aMap.addMarker(markerOptions);
                            markerAllList.add(marker);
                        } else {
                            // A single station shows its operator logo, name and fast and slow
                            // totals. A station at exactly the coordinates in selectedLatLng is
                            // drawn above the others.
                            View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);//创建自定义View布局的文件
                            ImageView ivLogo = (ImageView) markerView.findViewById(R.id.iv_logo);
                            GlideHelper.showCircleImage(getActivity(), m.getOperatorLogo(), R.mipmap.ic_chongdian, ivLogo);
                            TextView tvName = (TextView) markerView.findViewById(R.id.tv_name);
                            tvName.setText(m.getOperatorName());
                            TextView tvKuai = (TextView) markerView.findViewById(R.id.tv_kuai);
                            tvKuai.setText("快:" + m.getDirectTotal());
                            TextView tvMan = (TextView) markerView.findViewById(R.id.tv_man);
                            tvMan.setText("慢:" + m.getAlternatingTotal());
                            RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                            rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
                            MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(lng).title(String.valueOf(i));
                            Marker marker = aMap.addMarker(markerOptions);
                            if (selectedLatLng != null) {
                                if (selectedLatLng.longitude == longitude && selectedLatLng.latitude == latitude) {
                                    marker.setToTop();
                                }
                            }
                            marker.setObject(m.getConnectorAvaliable());//附加属性(获取当前这个桩口的剩余数量)
                            markerAllList.add(marker);
                        }
                    }
                }
            }
            // markerAllList is rebuilt in list order, so the index idex finds the requested
            // station's marker as well as its row.
            if (idex > -1) {//选中广播指定的站点
                currentClickMarker = markerAllList.get(idex);
                MapInfoBean m_selected = list.get(idex);
                if (m_selected != null) {
                    currentClickMapInfoBean = m_selected;//当前点击的mapInfo对象
                    // The marker is swapped for the selected icon. Both the current and last
                    // references move to the new instance, so the next tap or map click restores
                    // that one.
                    currentClickMarker = changeMarkerImg(currentClickMarker);
                    lastClickMarker = currentClickMarker;
                    lastClickMapInfoBean = m_selected;//保存上一次点击的对象
                    selectedLatLng = new LatLng(Double.parseDouble(rsMapInfoBean.getStationLat()), Double.parseDouble(rsMapInfoBean.getStationLng()));
                    // Fetches the summary for the station chosen by the broadcast. Without a fix
                    // there is no distance to ask it for, and only the marker is selected.
                    if (gpspointLatLng != null) {
                        getSiteInfo(gpspointLatLng.longitude, gpspointLatLng.latitude, m_selected.getOperatorId(), m_selected.getStationId());
                    }
                    // Clearing the request keeps later rebuilds from selecting the station again.
                    rsMapInfoBean = null;
                }
            }
            // Reached only when every row was built without an exception; an exception is caught
            // and discarded below, leaving any markers already added.
            isLoading = false;
        } catch (Exception e) {

        }
    }

    @Override
    protected void initTitle() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen receives the current fix as string extras when one exists;
                // otherwise it opens without coordinates.
                Intent intent = new Intent(getActivity(), SearchMapActivity.class);
                if (gpspointLatLng != null) {
                    intent.putExtra("latitude", String.valueOf(gpspointLatLng.latitude));
                    intent.putExtra("longitude", String.valueOf(gpspointLatLng.longitude));
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        // The receiver is registered here and unregistered in onDestroy.
        registerMessageReceiver();
    }

    @Override
    protected void setData() {

    }

    /**
     * 必须重写以下方法
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            // mapView follows the fragment lifecycle. If no fix has arrived yet, location is
            // started again on every resume.
            mapView.onResume();
        }
        useMoveToLocationWithMapMode = true;
        if (gpspointLatLng == null) {
            startLocation();
        }
    }

    /**
     * 必须重写以下的方法
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // Updates stop while the fragment is paused; onResume restarts them only when there is
        // still no fix.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        useMoveToLocationWithMapMode = false;
    }

    /**
     * 必须重写一下方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        if (mMessageReceiver != null) {
            // The receiver is unregistered from the same activity it was registered with in
            // registerMessageReceiver.
            getActivity().unregisterReceiver(mMessageReceiver);
        }
    }

    @OnClick({R.id.rl_bottom, R.id.ll_daohang, R.id.btn_location})
    public void onClick(View view) {
        // One handler serves three bound views, told apart by id.
        switch (view.getId()) {
            case R.id.rl_bottom://跳转到桩口详情
                // The details screen needs a session; without one, stored data is cleared and the
                // login screen opens. The extras come from the last fix and the last summary.
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                    intent.putExtra("latitude", String.valueOf(gpspointLatLng.latitude));
                    intent.putExtra("longitude", String.valueOf(gpspointLatLng.longitude));
                    intent.putExtra("operatorId", siteInfoBean.getOperatorId());
                    intent.putExtra("stationId", siteInfoBean.getStationId());
                    startActivity(intent);
                } else {
                    jumpToLoginActivity();
                }
                break;
            case R.id.ll_daohang://跳到到地图app导航
                // The map chooser opens only after a station has been tapped, and its choice comes
                // back through onSelectMap.
                if (naviMapInfoBean != null) {
                    MapNaviDialogFragment.newInStance().setClicTakePhotookListener(MapNewFragment.this).show(getFragmentManager(), "");
                }
                break;
            case R.id.btn_location://回到定位点
                // With a location dot on the map, the camera jumps back to the last fix at zoom
                // 15; otherwise a new location request starts.
                if (locationMarker != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gpspointLatLng, 15));
                } else {
                    startLocation();
                }
                break;
        }
    }

    /**
     * 跳转到高德地图
     */
    private void goToGaodeMap() {
        // Each navigation hand-off first checks that the target package is installed, and shows a
        // toast and stops if it is not.
        boolean appInstall = isInstalled("com.autonavi.minimap");
        if (!appInstall) {
            Toast.makeText(mActivity, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        // Builds a navi URI with the station's latitude and longitude, an empty keyword and fixed
        // dev and style values, then restricts the intent to that package.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").
                append("amap");
        stringBuffer.append("&lat=")
                .append(endPoint.latitude)
                .append("&lon=")
                .append(endPoint.longitude)
                .append("&keywords=")
                .append("&dev=")
                .append(0)
                .append("&style=")
                .append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 跳转到百度地图
     */
    private void goToBaiduMap() {
        boolean appInstall = isInstalled("com.baidu.BaiduMap");
        if (!appInstall) {
            Toast.makeText(mActivity, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        // The station coordinates are converted with GCJ2BD before they go into the URI, and the
        // current process name is passed as src.
        endPoint = GCJ2BD(endPoint);
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + endPoint.latitude + "," +
                endPoint.longitude + "|name:&mode=driving&src=" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    /**
     * 跳转的腾讯地图
     */
    private void goToTencentMap() {
        boolean appInstall = isInstalled("com.tencent.map");
        if (!appInstall) {
            Toast.makeText(mActivity, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        // The route URI carries the destination as latitude,longitude in tocoord and an empty name
        // in to.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=")
                .append(endPoint.latitude)
                .append(",")
                .append(endPoint.longitude)
                .append("&to=");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    /**
     * 获取当前进程名
     */
    public static String getAppProcessName(Context context) {
        // Finds this process among the running processes by its pid; returns an empty string if it
        // is not listed.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 检查软件是否安装
     */
    private boolean isInstalled(String packageName) {
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        // Scans every installed package for an exact name match; a null list counts as not
        // installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 百度坐标转换为火星坐标
     *
     * @param bd
     * @return
     */
    public static LatLng BD2GCJ(LatLng bd) {
        // Shifts the point by fixed offsets, turns it into a radius and an angle with small sine
        // and cosine corrections, and converts back. Longitude is x and latitude is y throughout.
        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }

    /**
     * 火星坐标转换为百度坐标
     *
     * @param bd
     * @return
     */
    public static LatLng GCJ2BD(LatLng bd) {
        // Runs in the opposite order to BD2GCJ: polar form with corrections first, fixed offsets
        // added last. Inside sin and cos the value is scaled by pi times 3000/180.
        double x = bd.longitude, y = bd.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        LatLng gp = new LatLng(tempLat, tempLon);
        return gp;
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
    public void showErrorMsg(String msg, String content) {
        // An error clears the loading flag and reopens camera-driven loads, so a failed summary
        // request does not keep list loads paused.
        isLoading = false;
        isGetListData = true;
        ToastUtil.showShort(getActivity(), msg);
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

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 重置marker图片为默认的
     */
    private void resetselectedLatLngMarker() {
        // Restores the default icon on any marker sitting exactly at selectedLatLng, using
        // lastClickMapInfoBean for its text; the match uses exact double equality. Afterwards the
        // tapped station becomes the new selectedLatLng.
        if (selectedLatLng != null) {
            for (Marker m : markerAllList) {
                if (m.getPosition().latitude == selectedLatLng.latitude && m.getPosition().longitude == selectedLatLng.longitude) {
                    MarkerOptions options = m.getOptions();
                    options.getIcon().recycle();
                    m.remove();
                    View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);//创建自定义View布局的文件
                    ImageView ivLogo = (ImageView) markerView.findViewById(R.id.iv_logo);
                    GlideHelper.showCircleImage(getActivity(), lastClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, ivLogo);
                    TextView tvName = (TextView) markerView.findViewById(R.id.tv_name);
                    tvName.setText(lastClickMapInfoBean.getOperatorName());
                    TextView tvKuai = (TextView) markerView.findViewById(R.id.tv_kuai);
                    tvKuai.setText("快:" + lastClickMapInfoBean.getDirectTotal());
                    TextView tvMan = (TextView) markerView.findViewById(R.id.tv_man);
                    tvMan.setText("慢:" + lastClickMapInfoBean.getAlternatingTotal());
                    RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                    rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);
                    options.icon(BitmapDescriptorFactory.fromView(markerView));
                    m.setMarkerOptions(options);
                    aMap.addMarker(options);
                }
            }
        }
        // currentClickMapInfoBean must already be set; onMarkerClick sets it before calling this
        // method.
        selectedLatLng = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
    }

    /**
     * 重置成默认的图标
     */
    private void resetMarker() {
        try {
            // Swaps lastClickMarker back to the default background. The old bitmap is recycled and
            // the marker removed before the rebuilt options are added as a fresh marker.
            // Exceptions, such as no previous marker, are printed and ignored.
            MarkerOptions options = lastClickMarker.getOptions();
            options.getIcon().recycle();
            lastClickMarker.remove();
            View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);//创建自定义View布局的文件
            ImageView ivLogo = (ImageView) markerView.findViewById(R.id.iv_logo);
            GlideHelper.showCircleImage(getActivity(), lastClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, ivLogo);
            TextView tvName = (TextView) markerView.findViewById(R.id.tv_name);
            tvName.setText(lastClickMapInfoBean.getOperatorName());
            TextView tvKuai = (TextView) markerView.findViewById(R.id.tv_kuai);
            tvKuai.setText("快:" + lastClickMapInfoBean.getDirectTotal());
            TextView tvMan = (TextView) markerView.findViewById(R.id.tv_man);
            tvMan.setText("慢:" + lastClickMapInfoBean.getAlternatingTotal());
            RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
            rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);
            options.icon(BitmapDescriptorFactory.fromView(markerView));
            lastClickMarker.setMarkerOptions(options);
            aMap.addMarker(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改当前点击的marker 的图片和背景为选中状态
     *
     * @param marker Marker
     */
    private Marker changeMarkerImg(Marker marker) {
        // Recycles and removes the given marker, then adds a fresh one from the same options with
        // the selected background and brings it to the top. Callers must switch to the returned
        // marker, because the argument is no longer on the map.
        MarkerOptions options = marker.getOptions();
        options.getIcon().recycle();
        marker.remove();
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);//创建自定义View布局的文件
        ImageView ivLogo = (ImageView) markerView.findViewById(R.id.iv_logo);
        GlideHelper.showCircleImage(getActivity(), currentClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, ivLogo);
        TextView tvName = (TextView) markerView.findViewById(R.id.tv_name);
        tvName.setText(currentClickMapInfoBean.getOperatorName());
        TextView tvKuai = (TextView) markerView.findViewById(R.id.tv_kuai);
        tvKuai.setText("快:" + currentClickMapInfoBean.getDirectTotal());
        TextView tvMan = (TextView) markerView.findViewById(R.id.tv_man);
        tvMan.setText("慢:" + currentClickMapInfoBean.getAlternatingTotal());
        RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
        rl_bg.setBackgroundResource(R.mipmap.bg_map_xuanzhong);
        options.icon(BitmapDescriptorFactory.fromView(markerView));
        marker.setMarkerOptions(options);
        Marker newMarker = aMap.addMarker(options);
        newMarker.setToTop();
        return newMarker;
    }

    /**
     * 点击事件的回调
     * *
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true tells the map the tap is handled, so a fast double tap, or a tap on an
        // untitled marker such as the location dot, does nothing.
        if (Tool.isFastDoubleClick()) {
            return true;
        }
        if (TextUtils.isEmpty(marker.getTitle())) {//定位点等无标题的marker
            return true;
        }
        Integer.parseInt(marker.getTitle());
        // The title is the index written in addMarkersToMap, so title "3" reads list.get(3).
        final MapInfoBean bean = list.get(Integer.parseInt(marker.getTitle()));
        currentClickMapInfoBean = bean;//当前点击的mapInfo对象
        currentClickMarker = marker;
        if (currentClickMapInfoBean.getIsAggregate().equals("0")) {
            // For a single station, any earlier highlight is cleared, then the tap is highlighted
            // unless it is the marker already selected. changeMarkerImg runs before resetMarker
            // because resetMarker still needs the previous last-click fields, which are replaced
            // only afterwards.
            resetselectedLatLngMarker();
            if (lastClickMarker != null) {
                if (!(marker.getTitle().equals(lastClickMarker.getTitle()))) {//点击的不是同一个图标
                    Marker markerNew = changeMarkerImg(marker);
                    currentClickMarker = markerNew;
                    resetMarker();
                    lastClickMarker = markerNew;
                    lastClickMapInfoBean = currentClickMapInfoBean;//保存上一次点击的对象
                }
            } else {
                Marker markerNew = changeMarkerImg(marker);
                currentClickMarker = markerNew;
                lastClickMarker = markerNew;
                lastClickMapInfoBean = currentClickMapInfoBean;//保存上一次点击的对象
            }
        }
        if (marker != null && !TextUtils.isEmpty(marker.getTitle())) {
            if (currentClickMapInfoBean.getIsAggregate().equals("1")) {//聚合数据
                // Aggregate tap: the map centers on the marker and zooms in one step, from 12 to
                // 13 for example. The end of that camera move loads the finer data.
                lastZoom = zoom;
                zoom = zoom + 1; //点击之后会根据填上的位置自动放大
                LatLng lng = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
                currentLatLng = lng;
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(lng));//移到点击的地方
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            } else {
                // Station tap: list loads pause while this station's summary is fetched using the
                // last fix. Without a fix the pause is lifted at once and no panel is shown.
                isGetListData = false;
                naviMapInfoBean = bean;//保存导航的地址信息
                LatLng lng = new LatLng(Double.parseDouble(bean.getStationLat()), Double.parseDouble(bean.getStationLng()));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(lng));//移到点击的地方
                if (gpspointLatLng != null) {
                    getSiteInfo(gpspointLatLng.longitude, gpspointLatLng.latitude, bean.getOperatorId(), bean.getStationId());//获取底部的数据
                } else {
                    isGetListData = true;
                }
            }
        }
        return true;
    }

    /**
     * 普通marker
     * 选中/未选中
     * 充电运营商LOGO
     * 充电运营商名称
     * 直流桩口剩余数量
     * 交流桩口剩余
     * 聚合marker
     * 选中/未选中
     * 桩口剩余数量
     */
    @Override
    public void addData(MapFeed BaseFeed) {
        // Only a non-empty response replaces list and the marker index; an empty one keeps the
        // current markers.
        isLoading = true;
        if (BaseFeed.getData() != null && BaseFeed.getData().size() > 0) {
            if (list.size() > 0) {
                list.clear();
            }
            if (markerAllList.size() > 0) {
                // Clearing here keeps markerAllList positions aligned with the new list; the map
                // itself is cleared in addMarkersToMap.
                markerAllList.clear();
            }
            list.addAll(BaseFeed.getData());
            onRefreshMarker(list);
        }
    }

    private void onRefreshMarker(List<MapInfoBean> list) {
        addMarkersToMap(list);
    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> baseFeed) {
        // Camera loads resume as soon as a summary callback arrives, even one without data.
        isGetListData = true;
        if (baseFeed != null && baseFeed.getData() != null) {
            SiteInfoBean s = baseFeed.getData();
            siteInfoBean = s;
            rl_bottom.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.VISIBLE);
            iv_parkFee.setVisibility(View.VISIBLE);
            tv_stationName.setText(s.getStationName());
            tv_name.setText(s.getOperatorName());
            List<DemonLablesBean> listDemonLablesBean = s.getListDemonLablesBean();
            // Both badges are hidden first, so a previous station's badges never carry over. For
            // stationLevel, the three-star and two-star names pick their own images, and any other
            // non-empty name shows one star.
            iv_image_xing.setVisibility(View.GONE);
            iv_demonstration.setVisibility(View.GONE);
            for (int i = 0; i < listDemonLablesBean.size(); i++) {
                DemonLablesBean demonLabels = listDemonLablesBean.get(i);
                if (demonLabels.getLableCode().equals("stationLevel")) {
                    if (!TextUtils.isEmpty(demonLabels.getLableName())) {
                        iv_image_xing.setVisibility(View.VISIBLE);
                        if (demonLabels.getLableName().equals("三星站点")) {
                            iv_image_xing.setImageResource(R.mipmap.icon_three_xing);
                        } else if (demonLabels.getLableName().equals("二星站点")) {
                            iv_image_xing.setImageResource(R.mipmap.icon_two_xing);
                        } else {
                            iv_image_xing.setImageResource(R.mipmap.icon_one_xing);
                        }
                    }
                }
                if (demonLabels.getLableCode().equals("demonstration")) {
                    if (!TextUtils.isEmpty(demonLabels.getLableName())) {
                        if (demonLabels.getLableName().equals("示范站点")) {
                            iv_demonstration.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
            List<LablesBean> lstLablesBean = s.getLstLablesBean();
            // The four label views are hidden before the loop, so each is shown only by its own
            // label code. A parkFeeType label with an empty name changes the text but leaves the
            // view hidden.
            tv_johnson.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            tv_isParkingFree.setVisibility(View.GONE);
            tv_operatorDiscount.setVisibility(View.GONE);
            for (int i = 0; i < lstLablesBean.size(); i++) {
                LablesBean labels = lstLablesBean.get(i);
                if (labels.getLableCode().equals("specialPurposeDesc")) {
                    if (TextUtils.isEmpty(labels.getLableName())) {
                        tv_johnson.setVisibility(View.GONE);
                    } else {
                        tv_johnson.setVisibility(View.VISIBLE);
                    }
                }
                if (labels.getLableCode().equals("position")) {
                    if (TextUtils.isEmpty(labels.getLableName())) {
                        tv_position.setVisibility(View.GONE);
                    } else {
                        tv_position.setVisibility(View.VISIBLE);
                        tv_position.setText(labels.getLableName());
                    }
                }
                if (labels.getLableCode().equals("parkFeeType")) {
                    if (TextUtils.isEmpty(labels.getLableName())) {
                        tv_isParkingFree.setText("暂无相关信息");
                    } else {
                        tv_isParkingFree.setText(labels.getLableName());
                        tv_isParkingFree.setVisibility(View.VISIBLE);
                    }
                }
                if (labels.getLableCode().equals("operatorDiscountFlag")) {
                    if (TextUtils.isEmpty(labels.getLableName())) {
                        tv_operatorDiscount.setVisibility(View.GONE);
                    } else {
                        tv_operatorDiscount.setVisibility(View.VISIBLE);
                        tv_operatorDiscount.setText(labels.getLableName());
                    }
                }
            }

            // A total of "1.2" with a discount of "0.9" ends as "¥0.9", with old price 1.2 shown.
            // The same total with a discount of "-1" or empty ends as "¥1.2" with the old-price
            // frame hidden. A total of "-1", "null" or empty shows "--" unless the discount is a
            // real price.
            if (!TextUtils.isEmpty(s.getTotalPrice()) && !s.getTotalPrice().equals("null")) {
                if (s.getTotalPrice().equals("-1")) {//暂无报价信息
                    frame_lay_id.setVisibility(View.GONE);
                    tv_totalPrice.setText("--");
                } else {
                    frame_lay_id.setVisibility(View.VISIBLE);
                    tv_totalPrice.setText("¥" + s.getTotalPrice());
                }
            } else {
                tv_totalPrice.setText("--");
            }
            if (TextUtils.isEmpty(s.getDiscountTotalPrice())) {
                frame_lay_id.setVisibility(View.GONE);
            } else {
                if (s.getDiscountTotalPrice().equals("-1")) {//暂无报价信息
                    frame_lay_id.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(s.getTotalPrice()) && !s.getTotalPrice().equals("null") && !s.getTotalPrice().equals("-1")) {
                        tv_totalPrice.setText("¥" + s.getTotalPrice());
                    }
                } else {
                    tv_totalPrice.setText("¥" + s.getDiscountTotalPrice());
                    frame_lay_id.setVisibility(View.VISIBLE);
                    tv_oldPrice.setText(s.getTotalPrice());
                }
            }
            // Counts read as available over total, for example "3" and "/8". An empty field leaves
            // the previous station's text in place.
            if (!TextUtils.isEmpty(s.getDirectAvaliable())) {
                tv_kuai_index.setText(s.getDirectAvaliable());
            }
            if (!TextUtils.isEmpty(s.getDirectTotal())) {
                tv_kuai_sum.setText("/" + s.getDirectTotal());
            }
            if (!TextUtils.isEmpty(s.getAlternatingAvaliable())) {
                tv_man_index.setText(s.getAlternatingAvaliable());
            }
            if (!TextUtils.isEmpty(s.getAlternatingTotal())) {
                tv_man_sum.setText("/" + s.getAlternatingTotal());
            }
            // Distance and parking fee fall back to fixed placeholder text when they are empty.
            if (TextUtils.isEmpty(s.getDistance())) {
                tv_distance.setText("未知");
            } else {
                tv_distance.setText(s.getDistance());
            }
            if (TextUtils.isEmpty(s.getParkFee())) {
                tv_parkFee.setText("暂无相关信息");
            } else {
                tv_parkFee.setText(s.getParkFee());
            }
        }
    }

    @Override
    public void addStationData(StationFeed baseFeed) {

    }

    /**
     * 弹窗的回调，选择导航地图
     *
     * @param type
     */
    @Override
    public void onSelectMap(int type) {
        // Types 0, 1 and 2 pick the three navigation apps; any other value does nothing.
        if (type == 0) {//高德地图
            goToGaodeMap();
        } else if (type == 1) {//百度地图
            goToBaiduMap();
        } else if (type == 2) {//腾讯地图
            goToTencentMap();
        }
    }

    /**
     * 关闭弹窗
     */
    @Override
    public void onClose() {
    }

    @Override
    public void onMapClick(LatLng latLng) {
        try {
            // Tapping the map deselects: the current marker gets its default icon back, the
            // selection fields are cleared, and the bottom panel is hidden but keeps its space.
            // Nothing happens without a current marker, and errors are only printed.
            if (currentClickMarker != null) {
                if (currentClickMapInfoBean != null) {
                    MarkerOptions options = currentClickMarker.getOptions();
                    options.getIcon().recycle();
                    currentClickMarker.remove();
                    View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);//创建自定义View布局的文件
                    ImageView ivLogo = (ImageView) markerView.findViewById(R.id.iv_logo);
                    GlideHelper.showCircleImage(getActivity(), currentClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, ivLogo);
                    TextView tvName = (TextView) markerView.findViewById(R.id.tv_name);
                    tvName.setText(currentClickMapInfoBean.getOperatorName());
                    TextView tvKuai = (TextView) markerView.findViewById(R.id.tv_kuai);
                    tvKuai.setText("快:" + currentClickMapInfoBean.getDirectTotal());
                    TextView tvMan = (TextView) markerView.findViewById(R.id.tv_man);
                    tvMan.setText("慢:" + currentClickMapInfoBean.getAlternatingTotal());
                    RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                    rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);
                    options.icon(BitmapDescriptorFactory.fromView(markerView));
                    currentClickMarker.setMarkerOptions(options);
                    aMap.addMarker(options);
                    lastClickMarker = null;
                    lastClickMapInfoBean = null;
                    selectedLatLng = null;
                    rl_bottom.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startMoveLocationAndMap(LatLng latLng) {
        // projection is cached on the first call. The location marker is pinned at its current
        // screen pixel, then the camera animates for 1000 ms to latLng, and the callback places
        // the marker at the target.
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (locationMarker != null && projection != null) {
            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        myCancelCallback.setTargetLatlng(latLng);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is used only while the location source is active and its error code is 0; any
        // other fix is logged with its code and info.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                currentLatLng = latLng;
                gpspointLatLng = latLng;
                if (currentLatLng != null) {
                    // Only the first fix adds the dot and moves the camera to zoom 15; later fixes
                    // just update the stored position.
                    if (locationMarker == null) {
                        locationMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)).anchor(0.5f, 0.5f));
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    }
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is created once per activation, set to high accuracy with a 3000 ms interval,
        // and started. startLocation depends on the client and option created here.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(3000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and drops the reference, so the next activate builds a new
        // one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Callback for the animation in startMoveLocationAndMap. Both outcomes move the location
     * marker to the target, so an interrupted animation still leaves the marker there.
     */
    class MyCancelCallback implements AMap.CancelableCallback {
        LatLng targetLatlng;

        public void setTargetLatlng(LatLng latlng) {
            targetLatlng = latlng;
        }

        @Override
        public void onFinish() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }

        @Override
        public void onCancel() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }
    }

    private void getMapData(double longitude, double latitude, int zoom, int aggregationRadius) {
        // Records the zoom and radius being sent, then asks the presenter for the station list
        // with parameters signed by SignUtils. The answer arrives in addData or showErrorMsg.
        lastZoom = zoom;
        lastRadius = aggregationRadius;
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("longitude", String.valueOf(longitude));
        paramsData.put("latitude", String.valueOf(latitude));
        paramsData.put("radius", String.valueOf(aggregationRadius));
        paramsData.put("aggregationLevel", String.valueOf(zoom));
        getMvpPresenter().getList("rest/app/v3/station/map", SignUtils.getParams(paramsData, ""));
    }

    private void getSiteInfo(double longitude, double latitude, String operatorId, String stationId) {
        // Summary request for one station, sent along with the user's position. The answer arrives
        // in addSiteInfoData or showErrorMsg.
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("longitude", String.valueOf(longitude));
        paramsData.put("latitude", String.valueOf(latitude));
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        getMvpPresenter().getSiteInfo("rest/app/v3/station/summaryInfo", SignUtils.getParams(paramsData, ""));
    }

    public LatLng getMapCenterPoint() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // The center pixel is the view's position plus half its size, so x 0 and width 1080 give
        // 540; the projection turns that pixel into a map coordinate.
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (bottom - top) / 2);
        Projection projection = aMap.getProjection();
        LatLng pt = projection.fromScreenLocation(new Point(x, y));
        return pt;
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Registered with high priority. From Android 13 the receiver is registered as not
        // exported, so only broadcasts from this app reach it.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mMessageReceiver, filter);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Clears the current selection first. With coordinates, the map centers there at
                // zoom 15; with operator and station ids as well, a request is recorded for the
                // next marker rebuild to select. Failures such as an unparsable coordinate are
                // swallowed.
                cancelSelecedSite();
                intent.getStringExtra("code");
                String latitude = intent.getStringExtra("latitude");
                String longitude = intent.getStringExtra("longitude");
                String operatorId = intent.getStringExtra("operatorId");
                String stationId = intent.getStringExtra("stationId");
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    LatLng lng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(lng));//移到指定的位置
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    if (!TextUtils.isEmpty(operatorId) && !TextUtils.isEmpty(stationId)) {
                        rsMapInfoBean = new MapInfoBean();
                        rsMapInfoBean.setIsAggregate("0");
                        rsMapInfoBean.setSelected(true);
                        rsMapInfoBean.setOperatorId(operatorId);
                        rsMapInfoBean.setStationId(stationId);
                        rsMapInfoBean.setStationLng(longitude);
                        rsMapInfoBean.setStationLat(latitude);
                    }
                    // Re-enables camera loads, so the camera move just made fetches the markers
                    // that the request is matched against.
                    isGetListData = true;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Performs the same deselection as onMapClick, and runs before a broadcast is handled.
     */
    private void cancelSelecedSite() {
        try {
            if (currentClickMarker != null) {
                if (currentClickMapInfoBean != null) {
                    MarkerOptions options = currentClickMarker.getOptions();
                    options.getIcon().recycle();
                    currentClickMarker.remove();
                    View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);//创建自定义View布局的文件
                    ImageView ivLogo = (ImageView) markerView.findViewById(R.id.iv_logo);
                    GlideHelper.showCircleImage(getActivity(), currentClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, ivLogo);
                    TextView tvName = (TextView) markerView.findViewById(R.id.tv_name);
                    tvName.setText(currentClickMapInfoBean.getOperatorName());
                    TextView tvKuai = (TextView) markerView.findViewById(R.id.tv_kuai);
                    tvKuai.setText("快:" + currentClickMapInfoBean.getDirectTotal());
                    TextView tvMan = (TextView) markerView.findViewById(R.id.tv_man);
                    tvMan.setText("慢:" + currentClickMapInfoBean.getAlternatingTotal());
                    RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                    rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);
                    options.icon(BitmapDescriptorFactory.fromView(markerView));
                    currentClickMarker.setMarkerOptions(options);
                    aMap.addMarker(options);
                    lastClickMarker = null;
                    lastClickMapInfoBean = null;
                    selectedLatLng = null;
                    rl_bottom.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isLogin() {//判断是否已经登录了
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        // A user counts as logged in when a non-empty sessionId string is stored.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        return TextUtils.isEmpty(token) ? false : true;
    }

    /**
     * 跳转到登录
     */
    public void jumpToLoginActivity() {
        // All stored data of this type is cleared, then login opens in a fresh task that replaces
        // the current one.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity().getApplicationContext());
        dataManagementCenter.clearData(DataType.sp);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
