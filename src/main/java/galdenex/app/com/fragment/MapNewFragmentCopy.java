/*
 * Shows charging stations on an AMap map and a summary panel for the station the user taps.
 * onCreateView binds the layout, creates the MapView, registers this fragment as the map's
 * location source and camera listener, and after a location permission check starts the location
 * client that activate creates. Each time the camera stops moving, and only while isGetListData is
 * true, the centre, rounded zoom and a radius in metres are sent to the presenter as a list
 * request; addData replaces list and redraws every marker, titling marker i with the index i into
 * list. A station tap highlights that marker and requests its summary, which addSiteInfoData
 * writes into the bottom panel, while a cluster tap zooms in one level so the next camera stop
 * reloads. A local broadcast moves the camera to a station and leaves rsMapInfoBean for the next
 * redraw to select.
 */
package galdenex.app.com.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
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
import galdenex.app.com.home.bean.LablesBean;
import galdenex.app.com.map.activity.SearchMapActivity;
import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.MapInfoBean;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;
import galdenex.app.com.map.presenter.MapListPresenter;
import galdenex.app.com.map.view.IMapListMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.StarLayout;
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

@CreatePresenter(MapListPresenter.class)
public class MapNewFragmentCopy extends BaseFragment<IMapListMvpView, MapListPresenter>
        implements IMapListMvpView
        , OnRefreshListener, OnLoadMoreListener
        , AMap.OnMarkerClickListener
        , LocationSource
        , AMapLocationListener
        , AMap.OnMapTouchListener, AMap.OnMapClickListener, MapNaviDialogFragment.onClicMyListener {

    /**
     * Action of the broadcast handled by MessageReceiver, which moves the map to a station; it is
     * registered not-exported on API 33 and later.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "galdenex.app.com.toRefreshMap.intent.MESSAGE_RECEIVED";
    private static final int MMP_PERMISSIONS_REQUEST_CODE = 0xa0;
    /**
     * Border at alpha 180 of 255 and a nearly transparent fill (alpha 10) for the accuracy circle
     * that setupLocationStyle configures.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * These fields are package-visible because the generated binder assigns them directly; they
     * are null before bind and after unbind.
     */
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.tv_stationName)
    TextView tv_stationName;
    @Bind(R.id.tv_distance)
    TextView tv_distance;
    @Bind(R.id.tv_alternatingAvaliable)
    TextView tv_alternatingAvaliable;
    @Bind(R.id.tv_alternatingAvaliable_title)
    TextView tv_alternatingAvaliable_title;
    @Bind(R.id.tv_directAvaliable_title)
    TextView tv_directAvaliable_title;
    @Bind(R.id.tv_directAvaliable)
    TextView tv_directAvaliable;
    @Bind(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @Bind(R.id.tv_oldPrice)
    TextView tv_oldPrice;
    @Bind(R.id.tv_totalPrice_fuhao)
    TextView tv_totalPrice_fuhao;
    @Bind(R.id.tv_position)
    TextView tv_position;
    @Bind(R.id.tv_parkFee)
    TextView tv_parkFee;
    @Bind(R.id.iv_parkFee)
    ImageView iv_parkFee;
    @Bind(R.id.iv_daohang)
    ImageView iv_daohang;
    @Bind(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @Bind(R.id.ll_stars)
    StarLayout ll_stars;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_level)
    TextView tv_level;
    @Bind(R.id.tv_demonstration)
    TextView tv_demonstration;
    @Bind(R.id.tv_vincode)
    TextView tv_vincode;
    @Bind(R.id.tv_isParkingFree)
    TextView tv_isParkingFree;
    @Bind(R.id.tv_operatorDiscount)
    TextView tv_operatorDiscount;
    /**
     * Taken from mapView once in init; every other map call assumes it is already set.
     */
    private AMap aMap;
    /**
     * Camera zoom rounded to an int: set on every camera stop and raised by one on a cluster tap,
     * then sent as the aggregation level.
     */
    private int zoom;
    private MapView mapView;
    /**
     * Cached lazily by startMoveLocationAndMap.
     */
    Projection projection;
    private LatLng currentLatLng;
    /**
     * Position of the highlighted station. addMarkersToMap compares it to each station with exact
     * double equality, which holds because both sides are parsed from the same latitude and
     * longitude strings.
     */
    private LatLng selectedLatLng;
    boolean useMoveToLocationWithMapMode = true;
    private Marker currentClickMarker;
    private boolean isLoading = false;
    /**
     * Markers in the order of list, so markerAllList.get(i) is the marker titled "i"; markers
     * swapped by changeMarkerImg or the reset methods are not put back here.
     */
    List<Marker> markerAllList = new ArrayList<Marker>();
    private int lastZoom = 0;
    /**
     * Metres from the visible region's far-left corner to the map centre, recomputed at each
     * camera stop and sent as the request radius.
     */
    private int aggregationRadius = 100;
    private int lastRadius = 0;
    /**
     * Latest station list from addData; marker titles are indexes into it, so it must not change
     * between a redraw and a tap.
     */
    private List<MapInfoBean> list = new ArrayList<MapInfoBean>();
    /**
     * currentClickMapInfoBean is the bean last tapped, naviMapInfoBean the destination for the
     * navigation dialog, lastClickMapInfoBean the station whose marker is highlighted, and
     * rsMapInfoBean the station a broadcast asked to select on the next redraw.
     */
    private MapInfoBean currentClickMapInfoBean = null, naviMapInfoBean = null, lastClickMapInfoBean = null, rsMapInfoBean = null;
    private Marker lastClickMarker;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    //记录gps 的坐标
    private LatLng gpspointLatLng;
    private MessageReceiver mMessageReceiver;
    int icount = 0;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private boolean isNeedCheck = true;
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Last summary received; the rl_bottom click reads its operator and station ids.
     */
    private SiteInfoBean siteInfoBean = null;
    /**
     * Gates the list request on camera idle. A station tap clears it so that centring on the
     * station does not reload the markers and lose the selection. It is set again when site info
     * or an error comes back, when a broadcast arrives, or at once if a tap finds no location fix.
     */
    private boolean isGetListData = true;

    /**
     * rootView is inflated before super.onCreateView and before binding so that ButterKnife and
     * initMapView search this layout; the immersion bar is applied after binding has filled
     * ll_titile_vive. Below API 23 no check runs here and location is started from onResume when
     * there is no fix yet.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initMapView(savedInstanceState, rootView);
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();

        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions(needPermissions);
        }

        return rootView;
    }

    /**
     * When the fragment is shown again it reapplies the status bar padding and, on API 23 and
     * later, rechecks location permission, which also restarts location when it is already
     * granted.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            ImmersionBar.with(this).titleBar(ll_titile_vive).init();
            if (Build.VERSION.SDK_INT >= 23) {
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
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    /**
     * mapView.onCreate must receive the saved state before getMap is called in init.
     */
    private void initMapView(Bundle savedInstanceState, View view) {
        mapView = (MapView) view.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        init();
    }

    /**
     * Denied permissions are requested with PERMISSON_REQUESTCODE and handled in
     * onRequestPermissionsResult; when none are denied, location starts at once.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            requestPermissions(needRequestPermissonList.toArray(
                    new String[needRequestPermissonList.size()]),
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
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only results for PERMISSON_REQUESTCODE are handled; any single denial shows the refusal
     * toast and location is not started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] paramArrayOfInt) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(paramArrayOfInt)) {
                ToastUtil.showLong(getContext(), "您已拒绝定位授权!");
            } else {
                startLocation();
            }
        }
    }

    /**
     * The null check makes setup run once per map instance; location wiring is done before the
     * marker, click and camera listeners.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMapLocation();
            setUpMap();
        }
    }

    /**
     * Zoom buttons are hidden; marker taps, map taps and camera stops are all routed to this
     * fragment.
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
                // Rounds the float zoom, for example 14.6 becomes 15 and 14.4 becomes 14, before
                // it is used as the aggregation level.
                float f = cameraPosition.zoom;
                zoom=Math.round(f);
                aggregationRadius = jisuanRadius();

                if (isGetListData) {
                    getMapData(cameraPosition.target.longitude, cameraPosition.target.latitude, zoom, aggregationRadius);
                }

            }
        });


    }

    /**
     * 计算聚合半径
     */
    private int jisuanJuheRadius() {
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng start = visibleRegion.farLeft;
        LatLng end = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
        int Radius = (int) AMapUtils.calculateLineDistance(start, end);
        return Radius;
    }

    /**
     * 计算聚合半径
     */
    private int jisuanRadius() {
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng start = visibleRegion.farLeft;
        LatLng end = getMapCenterPoint();
        int Radius = (int) AMapUtils.calculateLineDistance(start, end);
        return Radius;
    }

    /**
     * Relies on mlocationClient and mLocationOption, which activate creates when the map enables
     * the location layer.
     */
    private void startLocation() {
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * The map's own location button is hidden; btn_location in the layout takes its place through
     * onClick.
     */
    private void setUpMapLocation() {
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(this);
    }

    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.strokeWidth(5);// 设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.radiusFillColor(FILL_COLOR);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 清除所有marker
     */
    private void clearMarkers() {
        if (markerAllList.size() > 0) {
            for (Marker m : markerAllList) {
                m.getOptions().getIcon().recycle();
                m.remove();
            }
            markerAllList.clear();

        }
    }

    /**
     * Redraws the whole map from list. aMap.clear removes existing overlays, a plain marker is
     * added at the last fix, and each bean gets one marker titled with its index: a cluster icon
     * showing the station count when isAggregate is "1", otherwise a label with the free count,
     * drawn in the selected style when the bean's position equals selectedLatLng. The whole body
     * is in a try with an empty catch, so a bean that fails to parse stops drawing at that bean
     * and isLoading is not reset.
     */
    private void addMarkersToMap(List<MapInfoBean> list) {

        try {
            aMap.clear();
            if (gpspointLatLng != null) {
                aMap.addMarker(new MarkerOptions()
                        .position(gpspointLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point))
                        .anchor(0.5f, 0.5f));
            }
            // Index of the bean that matches rsMapInfoBean, or -1 when none matches.
            int idex = -1;

            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MapInfoBean m = list.get(i);
                    m.setId(String.valueOf(i));
                    if (m != null) {
                        double latitude = Double.parseDouble(m.getStationLat());
                        double longitude = Double.parseDouble(m.getStationLng());
                        LatLng lng = new LatLng(latitude, longitude);

                        //判断是否是当前站点
                        if (!TextUtils.isEmpty(m.getOperatorId()) && !TextUtils.isEmpty(m.getStationId())
                                && rsMapInfoBean != null
                                && rsMapInfoBean.getOperatorId().equals(m.getOperatorId())
                                && rsMapInfoBean.getStationId().equals(m.getStationId())) {
                            rsMapInfoBean.setConnectorAvaliable(m.getConnectorAvaliable());
                            idex = i;
                        }

                        //判断是否为聚合点
                        if (m.getIsAggregate().equals("1")) {
                            View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);

                            TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                            TextPaint tp = tv_num.getPaint();
                            tp.setFakeBoldText(false);

                            // Cluster markers show the total station count in grey on the cluster
                            // background.
                            tv_num.setText(m.getTotalStationQty());
                            tv_num.setTextColor(0xFF666666);
                            RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                            rl_bg.setBackgroundResource(R.mipmap.juhe_icon);

                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .icon(bitmapDescriptor)
                                    .position(lng)
                                    .title(String.valueOf(i));

                            Marker marker = aMap.addMarker(markerOptions);
                            markerAllList.add(marker);
                        } else {
                            //判断是否是选中的marker
                            View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                            TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                            RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                            // An empty free count gives a blank label rather than the prefix
                            // alone.
                            if (TextUtils.isEmpty(m.getConnectorAvaliable())) {
                                tv_num.setText("");
                            } else {
                                tv_num.setText("空闲 " + m.getConnectorAvaliable());
                            }

                            if (selectedLatLng != null) {
                                if (selectedLatLng.longitude == longitude && selectedLatLng.latitude == latitude) {
                                    tv_num.setTextColor(0xFFFFFFFF);
                                    tv_num.getPaint().setFakeBoldText(false);
                                    rl_bg.setBackgroundResource(R.mipmap.mark_selected);
                                } else {
                                    tv_num.setTextColor(0xFF5FAD4A);
                                    TextPaint tp = tv_num.getPaint();
                                    tp.setFakeBoldText(true);
                                    rl_bg.setBackgroundResource(R.mipmap.mark_unselected);
                                }
                            } else {
                                TextPaint tp = tv_num.getPaint();
                                tp.setFakeBoldText(true);
                                tv_num.setTextColor(0xFF5FAD4A);
                                rl_bg.setBackgroundResource(R.mipmap.mark_unselected);
                            }

                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .icon(bitmapDescriptor)
                                    .position(lng)
                                    .title(String.valueOf(i));

                            Marker marker = aMap.addMarker(markerOptions);
                            // Raises the selected station above overlapping markers.
                            if (selectedLatLng != null && selectedLatLng.longitude == longitude
                                    && selectedLatLng.latitude == latitude) {
                                marker.setToTop();
                            }
                            // The free count is stored on the marker so resetselectedLatLngMarker
                            // can rebuild the label without the bean.
                            marker.setObject(m.getConnectorAvaliable());
                            markerAllList.add(marker);
                        }
                    }
                }
            }

            if (idex > -1) {
                // Relies on markerAllList.get(i) being the marker for list.get(i), which holds
                // because every bean adds exactly one marker in order.
                currentClickMarker = markerAllList.get(idex);
                MapInfoBean m_selected = list.get(idex);
                if (m_selected != null) {
                    currentClickMapInfoBean = m_selected;
                    // changeMarkerImg removes the marker and returns a new one, so the returned
                    // marker is what the selection fields must hold.
                    currentClickMarker = changeMarkerImg(currentClickMarker);
                    lastClickMarker = currentClickMarker;
                    lastClickMapInfoBean = m_selected;
                    // Without a fix there is no distance to ask the summary for, and only the
                    // marker is selected.
                    selectedLatLng = new LatLng(Double.parseDouble(rsMapInfoBean.getStationLat()), Double.parseDouble(rsMapInfoBean.getStationLng()));

                    if (gpspointLatLng != null) {
                        getSiteInfo(gpspointLatLng.longitude, gpspointLatLng.latitude, m_selected.getOperatorId(), m_selected.getStationId());
                    }
                    // Cleared so later reloads of the same area do not reselect the broadcast
                    // station.
                    rsMapInfoBean = null;
                }
            }

            isLoading = false;
        } catch (Exception e) {

        }
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initTitle() {
        title.setTitle("川逸充");
        title.setTColor(0xFFffffff);
        title.setRightImageButton(R.mipmap.icon_search);
        title.setRightTextCorlr(0xFF5FAD4A);

        title.getRightTitleView().setVisibility(View.VISIBLE);

        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchMapActivity.class);
                // Uses the last fix, when there is one, as the search origin.
                if (gpspointLatLng != null) {
                    intent.putExtra("latitude", String.valueOf(gpspointLatLng.latitude));
                    intent.putExtra("longitude", String.valueOf(gpspointLatLng.longitude));
                }
                startActivity(intent);
            }
        });
    }

    /**
     * The receiver registered here is unregistered in onDestroy.
     */
    @Override
    protected void initView() {
        registerMessageReceiver();
    }

    /**
     * Location is restarted only when no fix has been received yet; onPause stops the client.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        useMoveToLocationWithMapMode = true;
        if (gpspointLatLng == null) {
            startLocation();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        useMoveToLocationWithMapMode = false;
    }

    /**
     * mapView.onDestroy is called without a null check, so it expects onCreateView to have run;
     * unregistering needs the fragment still attached to its activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }

        if (mMessageReceiver != null) {
            getActivity().unregisterReceiver(mMessageReceiver);
        }
    }


    /**
     * btn_location centres on the last fix at zoom 15 when the location marker exists; that marker
     * is created on the first fix together with gpspointLatLng. Otherwise it starts location.
     * ll_daohang opens the app chooser dialog only after a station has been tapped. rl_bottom
     * opens the station detail page when a session id is stored and otherwise clears stored data
     * and goes to login.
     */
    @OnClick({R.id.btn_location, R.id.ll_daohang, R.id.rl_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_location:
                if (locationMarker != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gpspointLatLng, 15));
                } else {
                    startLocation();
                }
                break;
            case R.id.ll_daohang:
                if (naviMapInfoBean != null) {
                    MapNaviDialogFragment.newInStance().setClicTakePhotookListener(this)
                            .show(getFragmentManager(), "");
                }
                break;
            case R.id.rl_bottom:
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
        }
    }

    /**
     * 调用高德地图，导航
     */
    private void goToGaodeMap() {
        if (!isInstalled("com.autonavi.minimap")) {
            Toast.makeText(mActivity, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap");
        stringBuffer.append("&lat=").append(endPoint.latitude).append("&lon=").append(endPoint.longitude);
        stringBuffer.append("&keywords=" + "&dev=").append(0).append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 调用百度地图，导航
     */
    private void goToBaiduMap() {
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(mActivity, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        LatLng baiduLatLng = GCJ2BD(endPoint);
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"

                + baiduLatLng.latitude + "," + baiduLatLng.longitude + "|name:"

                + "&mode=driving&" + "src=" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    /**
     * 调用腾讯地图，导航
     */
    private void goToTencentMap() {
        if (!isInstalled("com.tencent.map")) {
            Toast.makeText(mActivity, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(endPoint.latitude).append(",").append(endPoint.longitude).append("&to=");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    /**
     * Finds this process's entry among the running processes by pid; an empty string is returned
     * when none matches.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return "";
    }

    /**
     * 判断某个包是否安装
     */
    private boolean isInstalled(String packageName) {
        boolean flag = false;
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();

        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        if (installedPackages != null) {
            for (PackageInfo info : installedPackages) {
                if (info.packageName.equals(packageName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 百度坐标转高德坐标
     */
    public static com.amap.api.maps.model.LatLng BD2GCJ(com.amap.api.maps.model.LatLng bd) {
        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new com.amap.api.maps.model.LatLng(lat, lng);
    }

    /**
     * 高德坐标转百度坐标
     */
    public static com.amap.api.maps.model.LatLng GCJ2BD(com.amap.api.maps.model.LatLng bd) {
        double x = bd.longitude, y = bd.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new com.amap.api.maps.model.LatLng(tempLat, tempLon);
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

    /**
     * Re-enables list loading as well as clearing isLoading, so a failed summary request does not
     * leave camera stops ignored.
     */
    @Override
    public void showErrorMsg(String msg, String content) {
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
     * Created on the first successful fix and never recreated while the fragment lives; onClick
     * treats it being non-null as having a fix.
     */
    Marker locationMarker;

    /**
     * 重置之前选中的marker
     */
    private void resetselectedLatLngMarker() {
        if (selectedLatLng != null) {
            for (Marker m : markerAllList) {
                if (m.getPosition().latitude == selectedLatLng.latitude
                        && m.getPosition().longitude == selectedLatLng.longitude) {
                    MarkerOptions options = m.getOptions();
                    options.getIcon().recycle();
                    m.remove();

                    View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);

                    TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                    tv_num.getPaint().setFakeBoldText(true);

                    tv_num.setText("空闲 " + m.getObject().toString());
                    tv_num.setTextColor(0xFF5FAD4A);
                    RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                    rl_bg.setBackgroundResource(R.mipmap.mark_unselected);

                    options.icon(BitmapDescriptorFactory.fromView(markerView));
                    m.setMarkerOptions(options);

                    aMap.addMarker(options);
                }
            }
        }

        selectedLatLng = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
    }

    /**
     * 重置 marker
     */
    private void resetMarker() {
        try {
            MarkerOptions options = lastClickMarker.getOptions();
            options.getIcon().recycle();
            lastClickMarker.remove();

            View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);

            TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
            tv_num.getPaint().setFakeBoldText(true);

            tv_num.setText("空闲 " + lastClickMapInfoBean.getConnectorAvaliable());
            tv_num.setTextColor(0xFF5FAD4A);
            RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);

            rl_bg.setBackgroundResource(R.mipmap.mark_unselected);
            options.icon(BitmapDescriptorFactory.fromView(markerView));
            lastClickMarker.setMarkerOptions(options);

            aMap.addMarker(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变当前点击的marker
     */
    private Marker changeMarkerImg(Marker marker) {
        MarkerOptions options = marker.getOptions();
        options.getIcon().recycle();
        marker.remove();
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
        TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
        tv_num.getPaint().setFakeBoldText(false);
        tv_num.setText("空闲 " + currentClickMapInfoBean.getConnectorAvaliable());
        tv_num.setTextColor(0xFFFFFFFF);

        RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);

        rl_bg.setBackgroundResource(R.mipmap.mark_selected);

        options.icon(BitmapDescriptorFactory.fromView(markerView));
        marker.setMarkerOptions(options);
        marker.setToTop();
        Marker markerNew = aMap.addMarker(options);
        markerNew.setToTop();
        markerNew.setObject(marker.getObject());

        return markerNew;
    }


    /**
     * Returns true in every case so the SDK does no default handling of the tap. The title parsed
     * as an int is the bean's index in list. A station tap highlights its marker, centres on it
     * without reloading and requests its summary; a cluster tap zooms in one level on the cluster,
     * so the next camera stop requests the finer level, for example from 12 to 13.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        //防止快速点击出现多次调用此方法
        if (Tool.isFastDoubleClick()) {
            return true;
        }

        Integer.parseInt(marker.getTitle());
        MapInfoBean bean = list.get(Integer.parseInt(marker.getTitle()));

        currentClickMapInfoBean = bean;
        currentClickMarker = marker;
        final AMap aMap = this.aMap;
        //如果是非聚合点
        if (currentClickMapInfoBean.getIsAggregate().equals("0")) {
            resetselectedLatLngMarker();
            if (lastClickMarker != null) {
                // Tapping the already highlighted station leaves the markers as they are.
                if (!marker.getTitle().equals(lastClickMarker.getTitle())) {
                    Marker markerNew = changeMarkerImg(marker);
                    currentClickMarker = markerNew;
                    resetMarker();
                    lastClickMarker = markerNew;
                    lastClickMapInfoBean = currentClickMapInfoBean;
                }
            } else {
                Marker markerNew = changeMarkerImg(marker);
                currentClickMarker = markerNew;
                lastClickMarker = markerNew;
                lastClickMapInfoBean = currentClickMapInfoBean;
            }


        }

        if (marker != null && !TextUtils.isEmpty(marker.getTitle())) {

            //如果是聚合点
            if (currentClickMapInfoBean.getIsAggregate().equals("1")) {
                lastZoom = zoom;
                zoom = zoom + 1;
                LatLng lng = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat())
                        , Double.parseDouble(currentClickMapInfoBean.getStationLng()));
                this.currentLatLng = lng;
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(lng));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            } else {
                // Stops the camera move below from reloading the markers until the summary or an
                // error comes back.
                isGetListData = false;

                naviMapInfoBean = bean;
                LatLng lng = new LatLng(Double.parseDouble(bean.getStationLat()), Double.parseDouble(bean.getStationLng()));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(lng));

                //获取站点详细信息，将其显示在下面
                if (gpspointLatLng != null) {
                    getSiteInfo(gpspointLatLng.longitude, gpspointLatLng.latitude, bean.getOperatorId(), bean.getStationId());
                } else {
                    isGetListData = true;
                    ToastUtil.showShort(getActivity(), "暂未获取到定位");
                }

            }
        }

        return true;
    }

    /**
     * marker点击时跳动一下
     */
    public void jumpPoint(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * 定位更新改变点位
     */
    private void startChangeLocation(LatLng latLng) {
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            if (curLatlng == null || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }

    }

    /**
     * A null or empty data list leaves the current list and markers unchanged. Otherwise the list
     * is replaced and the marker list emptied before redrawing; the old markers leave the map
     * through aMap.clear in addMarkersToMap.
     */
    @Override
    public void addData(MapFeed feedMap) {
        isLoading = true;
        if (feedMap.getData() != null && feedMap.getData().size() > 0) {
            if (list.size() > 0) {
                list.clear();
            }

            //先清除数据
            if (markerAllList.size() > 0) {
                markerAllList.clear();
            }

            list.addAll(feedMap.getData());

            onRefreshMarker(list);
        }
    }

    private void onRefreshMarker(List<MapInfoBean> list) {
        addMarkersToMap(list);
    }

    /**
     * Re-enables list loading first, since a station tap disabled it. Prices: an empty total shows
     * "--", a total of "-1.00" shows "--" without the currency sign, a discount of "-1" keeps the
     * total in dark text, and any other discount is shown in red with the total struck through
     * beside it. Free counts show "未知" when empty and red when "0".
     */
    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {
        isGetListData = true;

        if (feed != null && feed.getData() != null) {
            SiteInfoBean s = feed.getData();
            this.siteInfoBean = s;

            rl_bottom.setVisibility(View.VISIBLE);

            tv_position.setVisibility(View.VISIBLE);

            iv_daohang.setVisibility(View.VISIBLE);

            tv_alternatingAvaliable_title.setVisibility(View.VISIBLE);
            tv_directAvaliable_title.setVisibility(View.VISIBLE);
            tv_totalPrice_fuhao.setVisibility(View.VISIBLE);

            iv_daohang.setVisibility(View.VISIBLE);
            iv_parkFee.setVisibility(View.VISIBLE);


            tv_stationName.setText(s.getStationName());
            if (TextUtils.isEmpty(s.getDistance())) {
                tv_distance.setText("未知");
            } else {
                tv_distance.setText(s.getDistance());
            }

            if (TextUtils.isEmpty(s.getTotalPrice())) {
                tv_totalPrice.setText("--");
            } else if (s.getTotalPrice().equals("-1.00")) {
                tv_totalPrice_fuhao.setVisibility(View.GONE);
                tv_totalPrice.setText("--");
            } else {
                tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
                tv_totalPrice.setText(s.getTotalPrice());
            }

            if (TextUtils.isEmpty(s.getDiscountTotalPrice())) {
                tv_oldPrice.setVisibility(View.GONE);
            } else if (s.getDiscountTotalPrice().equals("-1")) {
                tv_oldPrice.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(s.getTotalPrice()) && !s.getTotalPrice().equals("-1.00")) {
                    tv_totalPrice.setText(s.getTotalPrice());
                }
                tv_totalPrice.setTextColor(0xFF333333);
            } else {
                tv_totalPrice.setText(s.getDiscountTotalPrice());
                tv_totalPrice.setTextColor(0xFFF54511);
                tv_oldPrice.setVisibility(View.VISIBLE);
                tv_oldPrice.setText(s.getTotalPrice());
                tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            }

            if (TextUtils.isEmpty(s.getDirectAvaliable())) {
                tv_directAvaliable.setText("未知");

            } else if (s.getDirectAvaliable().equals("0")) {
                tv_directAvaliable.setText(s.getDirectAvaliable());
                tv_directAvaliable.setTextColor(0xFFF44B4B);

            } else {
                tv_directAvaliable.setText(s.getDirectAvaliable());
                tv_directAvaliable.setTextColor(0xFF5FAD4A);
            }

            if (TextUtils.isEmpty(s.getAlternatingAvaliable())) {
                tv_alternatingAvaliable.setText("未知");
            } else if (s.getAlternatingAvaliable().equals("0")) {
                tv_alternatingAvaliable.setText(s.getAlternatingAvaliable());
                tv_alternatingAvaliable.setTextColor(0xFFF44B4B);
            } else {
                tv_alternatingAvaliable.setText(s.getAlternatingAvaliable());
                tv_alternatingAvaliable.setTextColor(0xFF5FAD4A);
            }

            List<LablesBean> lstLablesBean = s.getLstLablesBean();
            // Every label view is hidden first and shown again only by a matching label code with
            // a non-empty name; an empty parking label sets its text but leaves the view hidden.
            tv_operatorDiscount.setVisibility(View.GONE);
            tv_level.setVisibility(View.GONE);
            tv_demonstration.setVisibility(View.GONE);

            tv_position.setVisibility(View.GONE);
            tv_isParkingFree.setVisibility(View.GONE);

            for (int i = 0; i < lstLablesBean.size(); i++) {
                LablesBean labels2 = lstLablesBean.get(i);

                switch (labels2.getLableCode()) {

                    case "operatorDiscountFlag":

                        if (TextUtils.isEmpty(labels2.getLableName())) {
                            tv_operatorDiscount.setVisibility(View.GONE);
                        } else {
                            tv_operatorDiscount.setVisibility(View.VISIBLE);
                            tv_operatorDiscount.setText(labels2.getLableName());
                        }

                        break;
                    case "demonstration":

                        if (TextUtils.isEmpty(labels2.getLableName())) {
                            tv_demonstration.setVisibility(View.GONE);
                        } else {
                            tv_demonstration.setVisibility(View.VISIBLE);
                            tv_demonstration.setText(labels2.getLableName());
                        }
                        break;
                    case "stationLevel":
                        if (TextUtils.isEmpty(labels2.getLableName())) {
                            tv_level.setVisibility(View.GONE);
                        } else {
                            tv_level.setVisibility(View.VISIBLE);
                            tv_level.setText(labels2.getLableName());
                        }
                        break;

                    case "position":
                        if (TextUtils.isEmpty(labels2.getLableName())) {
                            tv_position.setVisibility(View.GONE);
                        } else {
                            tv_position.setVisibility(View.VISIBLE);
                            tv_position.setText(labels2.getLableName());
                        }
                        break;
                    case "parkFeeType":
                        if (TextUtils.isEmpty(labels2.getLableName())) {
                            tv_isParkingFree.setText("暂无相关信息");
                        } else {
                            tv_isParkingFree.setText(labels2.getLableName());
                            tv_isParkingFree.setVisibility(View.VISIBLE);
                        }

                        break;
                }

            }

            if (TextUtils.isEmpty(s.getParkFee())) {
                tv_parkFee.setText("暂无相关信息");
            } else {
                tv_parkFee.setText(s.getParkFee());
            }


            // The score is an integer string on a 0 to 10 scale shown as stars: "7" gives 3 full
            // stars plus a half, "8" gives 4. Text that is not an integer makes parseInt throw.
            if (TextUtils.isEmpty(s.getCommentScore())) {
                ll_stars.setStarNumber("0", 100, false);
            } else {
                int score = Integer.parseInt(s.getCommentScore());
                int star = score / 2;
                int yushu = score % 2;
                boolean isHalf = false;
                if (yushu > 0) {
                    isHalf = true;
                }

                ll_stars.setStarNumber(String.valueOf(star), 100, isHalf);
            }
        }

    }

    @Override
    public void addStationData(StationFeed feed) {



    }

    /**
     * Dialog choices 0, 1 and 2 select the three navigation apps; any other value does nothing.
     */
    @Override
    public void onSelectMap(int type) {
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

    /**
     * Deselects the station: its marker is replaced with the unselected icon, the selection fields
     * are cleared and the panel is hidden. Exceptions are printed and ignored.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        try {
            if (currentClickMarker != null && currentClickMapInfoBean != null) {


                MarkerOptions options = currentClickMarker.getOptions();
                options.getIcon().recycle();
                currentClickMarker.remove();

                View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);

                TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                tv_num.getPaint().setFakeBoldText(true);

                tv_num.setText("空闲 " + currentClickMapInfoBean.getConnectorAvaliable());
                tv_num.setTextColor(0xFF5FAD4A);
                RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.mark_unselected);

                options.icon(BitmapDescriptorFactory.fromView(markerView));
                currentClickMarker.setMarkerOptions(options);

                aMap.addMarker(options);

                lastClickMarker = null;
                lastClickMapInfoBean = null;
                selectedLatLng = null;
                rl_bottom.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One shared callback: each animation overwrites its target before starting.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();

    /**
     * Pins the location marker to its current screen pixels so it stays put while the camera
     * animates for 1000 ms; the callback puts it back at the target position when the animation
     * finishes or is cancelled.
     */
    private void startMoveLocationAndMap(LatLng latLng) {
        //地图移动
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

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {

            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                currentLatLng = latLng;
                gpspointLatLng = latLng;
                LatLng currentLatLng = this.currentLatLng;
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point))
                            .anchor(0.5f, 0.5f));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
            } else {
                //定位失败
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(3000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * @param longitude         经度
     * @param latitude          纬度
     * @param zoom              聚合级别
     * @param aggregationRadius 聚合半径
     */
    private void getMapData(double longitude, double latitude, int zoom
            , int aggregationRadius) {
        lastZoom = zoom;
        lastRadius = aggregationRadius;
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("longitude", String.valueOf(longitude));
        paramsData.put("latitude", String.valueOf(latitude));
        paramsData.put("radius", String.valueOf(aggregationRadius));
        paramsData.put("aggregationLevel", String.valueOf(zoom));

        getMvpPresenter().getList("rest/app/v3/station/map", SignUtils.getParams(paramsData, ""));
    }

    /**
     * 获取站点详细信息
     *
     * @param longitude  经度
     * @param latitude   纬度
     * @param operatorId 运营商Id
     * @param stationId  站点Id
     */
    private void getSiteInfo(double longitude, double latitude, String operatorId, String stationId) {
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("longitude", String.valueOf(longitude));
        paramsData.put("latitude", String.valueOf(latitude));
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);

        getMvpPresenter().getSiteInfo("rest/app/v3/station/summaryInfo", SignUtils.getParams(paramsData, ""));
    }

    /**
     * Converts the view's pixel centre to a coordinate: for a map view at x 0 that is 1080 pixels
     * wide, x is 540.
     */
    public LatLng getMapCenterPoint() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // 获得中心点坐标
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (bottom - top) / 2);
        Projection projection = aMap.getProjection();
        LatLng pt = projection.fromScreenLocation(new Point(x, y));
        return pt;
    }

    /**
     * Priority 1000 only affects ordered broadcasts; on API 33 and later the receiver is not
     * exported, so only broadcasts from this app reach it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mMessageReceiver, filter);
        }
    }

    /**
     * 接收刷新地图的广播
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                cancelSelecedSite();
                String elecMonStatus = intent.getStringExtra("code");
                String latitude = intent.getStringExtra("latitude");
                String longitude = intent.getStringExtra("longitude");
                String operatorId = intent.getStringExtra("operatorId");
                String stationId = intent.getStringExtra("stationId");

                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    LatLng lng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(lng));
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

                    isGetListData = true;

                }

            } catch (Exception e) {

            }


        }
    }

    /**
     * Puts the location marker at the target coordinate whether the camera animation finishes or
     * is cancelled.
     */
    class MyCancelCallback implements AMap.CancelableCallback {
        LatLng targetLatlng;

        public void setTargetLatlng(LatLng latlng) {
            this.targetLatlng = latlng;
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

    /**
     * 取消选中站点
     */
    private void cancelSelecedSite() {
        try {
            if (currentClickMarker != null && currentClickMapInfoBean != null) {


                MarkerOptions options = currentClickMarker.getOptions();
                options.getIcon().recycle();
                currentClickMarker.remove();

                View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);

                TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                tv_num.getPaint().setFakeBoldText(true);

                tv_num.setText("空闲 " + currentClickMapInfoBean.getConnectorAvaliable());
                tv_num.setTextColor(0xFF5FAD4A);
                RelativeLayout rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.mark_unselected);

                options.icon(BitmapDescriptorFactory.fromView(markerView));
                currentClickMarker.setMarkerOptions(options);

                aMap.addMarker(options);

                lastClickMarker = null;
                lastClickMapInfoBean = null;
                selectedLatLng = null;
                rl_bottom.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否已经登录
     */
    private boolean isLogin() {

        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        boolean flag = false;
        if (!TextUtils.isEmpty(token)) {
            flag = true;
        }
        return flag;
    }

    /**
     * 重新登录
     */
    public void jumpToLoginActivity() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity().getApplicationContext());
        dataManagementCenter.clearData(DataType.sp);

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


}
