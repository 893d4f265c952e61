/*
 * Shows a map that centres on the device's first location fix and draws charging-station markers
 * fetched around that fix, plus a countdown timer and a row of feature tags that open a pay-type
 * dialog. Enabling the location layer starts the location client in activate(), and
 * onLocationChanged stores the first fix, adds the location marker and moves the camera. Each time
 * the camera stops, the zoom and a radius are taken from the view and sent through the presenter,
 * whose reply comes back to addData, which redraws the markers. The isFlag field lets only one
 * such request run at a time, and list holds the beans that marker titles index into. Tapping a
 * marker bounces it, marks its bean as selected and requests that station's summary.
 */
package galdenex.app.com.main;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.MapInfoBean;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;
import galdenex.app.com.map.presenter.MapListPresenter;
import galdenex.app.com.map.view.IMapListMvpView;
import galdenex.app.com.util.ViewUtil;
import galdenex.app.com.view.Tasktimer;
import galdenex.app.com.view.dialog.PayTypeDialogFragment;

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
import com.amap.api.maps.model.VisibleRegion;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is the presenter's view (addData, addSiteInfoData, showErrorMsg) and also the map's
 * location source, marker-click and touch listener, so the map and presenter both call back into
 * its shared fields.
 */
@CreatePresenter(MapListPresenter.class)
public class TestActivity extends BaseActivity<IMapListMvpView, MapListPresenter> implements IMapListMvpView, View.OnClickListener, AMap.OnMarkerClickListener, LocationSource, AMapLocationListener, AMap.OnMapTouchListener, EasyPermissions.PermissionCallbacks, PayTypeDialogFragment.onClicMyListener {
    /**
     * Color.argb packs alpha 180 of 255 with the given RGB into one int; FILL_COLOR below has
     * alpha 10, so it is nearly transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    @Bind(R.id.title)
    TitleView title;
    private LinearLayout ll_daohang;
    private MapView mapView;
    private AMap aMap;
    private LatLng latlng = new LatLng(39.917460, 116.396481);
    private LatLng latlng2 = new LatLng(31.235929, 121.474216);
    private LatLng latlng3 = new LatLng(31.229506, 121.425348);
    private LatLng latlng4 = new LatLng(31.230247, 121.422474);
    private LatLng latlng5 = new LatLng(31.225307, 121.431097);
    private MarkerOptions markerOption, markerOption2, markerOption3, markerOption4, markerOption5;
    private Marker lastClickMarker;
    RelativeLayout rl_bg;
    Projection projection;
    private Marker currentClickMarker;
    Marker locationMarker;
    /**
     * Set by activate() and cleared by deactivate(); while it is null, onLocationChanged ignores
     * every fix.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    private Context mContext;
    @Bind(R.id.task_timer_textview)
    Tasktimer mTasktimer;
    /**
     * First successful fix, null until one arrives; the camera-stop fetch waits for it, and
     * onMarkerClick reads it without a null check.
     */
    private LatLng currentLatLng;
    private FlowLayout featureFlowLayout;
    private FlowLayoutAdapter<String> flowLayoutAdapter;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Chooses how later fixes move the location marker: an animated camera move that follows the
     * marker (true) or a plain marker move (false).
     */
    boolean useMoveToLocationWithMapMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the @Bind views before super.onCreate, so title
        // and mTasktimer are non-null by the time the superclass code runs.
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        mTasktimer.initTime(600);
        mTasktimer.start();
        mapView = (MapView) findViewById(R.id.map);
        // MapView needs the activity lifecycle passed on to it: onCreate here, and onResume,
        // onPause and onDestroy in the overrides below; init() then gets the map.
        mapView.onCreate(savedInstanceState);
        init();
        // Feature labels shown as tags in the flow layout; each string is written into the item's
        // R.id.tv by bindDataToView.
        List<String> list = new ArrayList<>();
        list.add("免费停车");
        list.add("卫生间");
        list.add("便利店");
        list.add("餐厅");
        list.add("休息室");
        list.add("雨棚");
        flowLayoutAdapter = new FlowLayoutAdapter<String>(list) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Takes the tag view by adapter position, which matches only while the layout's
                // children stay in adapter order; the dialog reports back through onSelectType and
                // onClose.
                View view = featureFlowLayout.getChildAt(position);
                ((TextView) view.findViewById(R.id.tv)).setTextColor(0xFF5FAD4A);
                view.setBackgroundColor(0xFFFF8D03);
                PayTypeDialogFragment.newInStance().setClicTakePhotookListener(TestActivity.this).show(getSupportFragmentManager(), "");
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout flowLayout = (FlowLayout) findViewById(R.id.fl);
        flowLayout.setAdapter(flowLayoutAdapter);
        // Assigned after the adapter is built, but onItemClick reads it only on a later tap, so it
        // is set by then.
        featureFlowLayout = (FlowLayout) findViewById(R.id.fl);
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The guard keeps map setup to a single run; the location source is registered before the
        // camera listener.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMapLocation();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);// 绑定 Marker 被点击事件
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Zoom is truncated to an int, e.g. 14.7 becomes 14, and is later sent as the
                // aggregation level.
                zoom = (int) aMap.getCameraPosition().zoom;
                VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
                LatLng start = visibleRegion.farLeft;
                LatLng end = getMapCenterPoint();
                // Straight-line distance in metres from the far-left corner of the visible region
                // to the centre, cast to int; it serves as the search radius, so zooming out
                // widens the area requested.
                aggregationRadius = (int) AMapUtils.calculateLineDistance(start, end);
                // One map request per loaded batch. isFlag goes back to true once the reply is
                // drawn, empty or failed, and nothing is fetched while the zoom is 13 or below or
                // before the first fix.
                if (isFlag && zoom > 13 && currentLatLng != null) {
                    isFlag = false;
                    getMapData(currentLatLng.longitude, currentLatLng.latitude, zoom, aggregationRadius);
                }
            }
        });
    }


    /**
     * Converts the pixel centre of the map view to a LatLng through the current projection; for a
     * view at x 0 and 1080 px wide, x is 0 + 1080 / 2 = 540.
     */
    public LatLng getMapCenterPoint() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // 地图中心的屏幕坐标
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (bottom - top) / 2);
        Projection projection = aMap.getProjection();
        LatLng pt = projection.fromScreenLocation(new Point(x, y));
        return pt;
    }

    /**
     * 设置定位相关属性
     */
    private void setUpMapLocation() {
        // The location source must be set before setMyLocationEnabled(true), because enabling the
        // layer makes the map call activate() on that source.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // onTouch has an empty body, so touches have no effect beyond the map's own handling.
        aMap.setOnMapTouchListener(this);
    }

    /**
     * 描述：添加类型自定义marker图标到地图上
     *
     */
    private void updateMarkersToMap(List<MapInfoBean> list) {
        // Redraws everything: clears the map, then adds one marker per bean in one of three
        // styles, with aggregate clusters showing a count, the selected station drawn with the
        // selected background and white text, and other stations with green text. Unlike
        // addMarkersToMap, it leaves isFlag unchanged.
        aMap.clear();
        for (int i = 0; i < list.size(); i++) {
            MapInfoBean m = list.get(i);
            // The bean's id and the marker's title are both the list index as a string;
            // onMarkerClick matches them and uses the title to index list.
            m.setId(String.valueOf(i));
            // Double.parseDouble throws on a null or non-numeric coordinate, which stops the loop
            // for the remaining beans.
            double latitude = Double.parseDouble(m.getStationLat());
            double longitude = Double.parseDouble(m.getStationLng());
            LatLng lng = new LatLng(latitude, longitude);
            // "1" marks a cluster; it shows the station total instead of a free-connector count,
            // and a null flag would throw here.
            if (m.getIsAggregate().equals("1")) {
                View markerView = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                tv_num.setText(m.getTotalStationQty());
                tv_num.setTextColor(0xFF666666);
                rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.juhe_icon);
                // The inflated view is rendered into a bitmap because a marker icon takes a
                // BitmapDescriptor, not a live view.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(markerView));
                MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(lng).title(String.valueOf(i));
                Marker marker = aMap.addMarker(markerOptions);
                markerAllList.add(marker);
            } else {
                if (m.isSelected()) {
                    View markerView = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                    TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                    // No free-connector value leaves the label blank; otherwise it reads "空闲 "
                    // plus the value, e.g. "空闲 3".
                    if (TextUtils.isEmpty(m.getConnectorAvaliable())) {
                        tv_num.setText("");
                    } else {
                        tv_num.setText("空闲 " + m.getConnectorAvaliable());
                    }
                    tv_num.setTextColor(0xFFFFFFFF);
                    rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                    rl_bg.setBackgroundResource(R.mipmap.mark_selected);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(markerView));
                    MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(lng).title(String.valueOf(i));
                    Marker marker = aMap.addMarker(markerOptions);
                    markerAllList.add(marker);
                } else {
                    View markerView = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                    TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                    if (TextUtils.isEmpty(m.getConnectorAvaliable())) {
                        tv_num.setText("");
                    } else {
                        tv_num.setText("空闲 " + m.getConnectorAvaliable());
                    }
                    tv_num.setTextColor(0xFF5FAD4A);
                    rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(markerView));
                    MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(lng).title(String.valueOf(i));
                    Marker marker = aMap.addMarker(markerOptions);
                    markerAllList.add(marker);
                }
            }
        }
    }

    /**
     * 描述：添加类型自定义marker图标到地图上
     *
     */
    private void addMarkersToMap(List<MapInfoBean> list) {
        // Adds markers without clearing the map and with no selected style; addData clears the map
        // first, so this only draws the new batch.
        for (int i = 0; i < list.size(); i++) {
            MapInfoBean m = list.get(i);
            m.setId(String.valueOf(i));
            double latitude = Double.parseDouble(m.getStationLat());
            double longitude = Double.parseDouble(m.getStationLng());
            LatLng lng = new LatLng(latitude, longitude);
            if (m.getIsAggregate().equals("1")) {
                View markerView = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                tv_num.setText(m.getTotalStationQty());
                tv_num.setTextColor(0xFF666666);
                rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.juhe_icon);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(markerView));
                MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(lng).title(String.valueOf(i));
                Marker marker = aMap.addMarker(markerOptions);
                markerAllList.add(marker);
            } else {
                View markerView = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                TextView tv_num = (TextView) markerView.findViewById(R.id.tv_num);
                if (TextUtils.isEmpty(m.getConnectorAvaliable())) {
                    tv_num.setText("");
                } else {
                    tv_num.setText("空闲 " + m.getConnectorAvaliable());
                }
                tv_num.setTextColor(0xFF5FAD4A);
                rl_bg = (RelativeLayout) markerView.findViewById(R.id.rl_bg);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(markerView));
                MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(lng).title(String.valueOf(i));
                Marker marker = aMap.addMarker(markerOptions);
                markerAllList.add(marker);
            }
        }
        // Reopens the fetch gate once the batch is drawn, so the next camera stop can request
        // again.
        isFlag = true;
    }

    /**
     * Adds 30 draggable cluster icons in a line from currentLatLng, which must be non-null; the
     * last sits 29 steps away, +0.002929 latitude and +0.58 longitude.
     */
    private void initCurrentMarker() {
        double latitude = currentLatLng.latitude;
        double longitude = currentLatLng.longitude;
        for (int j = 0; j < 30; j++) {
            LatLng latlng = new LatLng(latitude, longitude);
            MarkerOptions markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.juhe_icon))
                    .position(latlng)
                    .draggable(true);
            aMap.addMarker(markerOption);
            latitude += 0.000101;
            longitude += 0.02;
        }
    }

    /**
     * Same as initCurrentMarker but stepping down and left; the 30th marker is -0.32248 latitude
     * and -0.6148 longitude from the fix.
     */
    private void initCurrentMarker2() {
        double latitude = currentLatLng.latitude;
        double longitude = currentLatLng.longitude;
        for (int j = 0; j < 30; j++) {
            LatLng latlng = new LatLng(latitude, longitude);
            MarkerOptions markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.juhe_icon))
                    .position(latlng)
                    .draggable(true);
            aMap.addMarker(markerOption);
            latitude -= 0.01112;
            longitude -= 0.0212;
        }
    }

    /**
     * Every marker that addMarkersToMap or updateMarkersToMap creates is appended here.
     */
    List<Marker> markerAllList = new ArrayList<>();

    @Override
    public void addData(MapFeed feed) {
        // A null data list and an empty one are handled alike, by the else branch.
        if (feed.getData() != null && feed.getData().size() > 0) {
            // The map is cleared before the new markers are added, so an empty or null response
            // leaves the old markers in place. Clearing also removes the location marker, which
            // is put back at its position.
            aMap.clear();
            if (locationMarker != null) {
                locationMarker = aMap.addMarker(new MarkerOptions().position(locationMarker.getPosition())
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)).anchor(0.5f, 0.5f));
            }
            // addMarkersToMap inflates views and adds markers, so it runs on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replaces the beans that marker titles index into, so it must happen before
                    // the markers are drawn from it.
                    list = feed.getData();
                    onRefreshMarker(list);
                }
            });
        } else {
            isFlag = true;
        }
    }

    @Override
    public void addStationData(StationFeed feed) {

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
        // The message itself is not displayed; only the fetch gate is reopened.
        isFlag = true;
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


    /**
     * Integer zoom from the last camera stop, also sent to the server as aggregationLevel.
     */
    private int zoom;

    @Override
    protected void initTitle() {
        // The title gets a back image on the left and a green "666" text button on the right, both
        // made visible.
        title.setTitle("测试");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setRightTextButton("666");

        title.setRightTextCorlr(0xFF5FAD4A);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts location; each fix then moves the location marker.
                mlocationClient.startLocation();
            }
        });
    }

    @Override
    protected void initView() {
        // Emits a single true on a new thread and delivers it on the main thread; the observer's
        // callbacks have empty bodies, so nothing changes as a result.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {

            @Override
            public void onNext(Boolean isFlag) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    /**
     * Builds the request as three fixed fields plus "data", a JSON string of the query; every
     * query value goes through String.valueOf, so the JSON holds only strings, e.g.
     * "radius":"2350". Gson writes a HashMap in its iteration order, so key order in the JSON is
     * not the order of the put calls.
     */
    private void getMapData(double longitude, double latitude, int aggregationLevel, int aggregationRadius) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("timestamp", "1557107839");
        params.put("sign", "YOUR_SIGN");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("longitude", String.valueOf(longitude));
        paramsData.put("latitude", String.valueOf(latitude));
        paramsData.put("radius", String.valueOf(aggregationRadius));
        paramsData.put("aggregationLevel", String.valueOf(aggregationLevel));
        String data = new Gson().toJson(paramsData);
        params.put("data", data);
        // The presenter sends the request; its reply arrives in addData on success or showErrorMsg
        // on failure.
        getMvpPresenter().getList("rest/app/v3/station/map", params);
    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {

    }

    /**
     * Same envelope as getMapData but for one station; Gson by default leaves out entries with
     * null values, so a null operatorId or stationId drops that key from the JSON.
     */
    private void getSiteInfo(double longitude, double latitude, String operatorId, String stationId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", "YOUR_APP_ID");
        params.put("timestamp", "1557107839");
        params.put("sign", "YOUR_SIGN");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("longitude", String.valueOf(longitude));
        paramsData.put("latitude", String.valueOf(latitude));
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        String data = new Gson().toJson(paramsData);
        params.put("data", data);
        getMvpPresenter().getSiteInfo("rest/app/v3/station/summaryInfo", params);
    }

    /**
     * True until the first successful fix is stored in currentLatLng.
     */
    private boolean flag = true;
    /**
     * Default radius in metres, used only until the first camera stop replaces it.
     */
    private int aggregationRadius = 100;
    /**
     * Fetch gate: cleared when a station request is sent, set again when the reply is drawn, is
     * empty or fails.
     */
    private boolean isFlag = true;
    /**
     * One shared callback: each startMoveLocationAndMap call overwrites its target, so only the
     * latest fix is applied when an animation ends.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null) {
            if (aMapLocation != null) {
                // An error code of 0 means the fix succeeded; any other code goes to the log
                // branch below.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // Only the first successful fix is kept as currentLatLng. The client is then
                    // stopped, so this callback does nothing more until the title's right button
                    // starts it again.
                    if (flag) {
                        currentLatLng = latLng;
                        mlocationClient.stopLocation();
                    }
                    // After the first fix flag stays false, so a later start (the title's right
                    // button) moves the location marker but leaves currentLatLng where it was.
                    if (currentLatLng != null) {
                        flag = false;
                    }
                    if (locationMarker == null) {
                        // The camera moves at zoom 15, above the 13 threshold, and currentLatLng
                        // was set just before, so the camera stop can trigger the first station
                        // request.
                        locationMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point))
                                .anchor(0.5f, 0.5f));
                        //因为第一次定位，因此直接移动到改地址
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    } else {
                        //之后更新地理位置
                        if (useMoveToLocationWithMapMode) {
                            startMoveLocationAndMap(latLng);
                        } else {
                            //改变位置
                            startChangeLocation(latLng);
                        }
                    }
                } else {
                    // A failed fix is only logged; the location marker and currentLatLng stay as
                    // they were.
                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                    Log.e("AmapErr", errText);
                }
            }
        }
    }

    private void startMoveLocationAndMap(LatLng latLng) {
        //将地图移动到定位点
        if (projection == null) {
            projection = aMap.getProjection();
        }
        // Pins the marker to its current screen pixel while the camera animates; MyCancelCallback
        // then sets its geographic position when the animation ends or is cancelled.
        if (locationMarker != null && projection != null) {
            LatLng markerLocation = locationMarker.getPosition();
            android.graphics.Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        //移动地图，移动结果在回调中
        myCancelCallback.setTargetLatlng(latLng);
        // Pans to the new fix over 1000 ms, keeping the current zoom.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback);
    }

    private void startChangeLocation(LatLng latLng) {
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            // setPosition is skipped when the marker is already at the new fix.
            if (curLatlng == null || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Both onFinish and onCancel move the marker to the target, so an interrupted pan still leaves
     * it at the latest fix.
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

    @Override
    public void onSelectType(int type) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    /**
     * The single path from a response to drawing; it goes through addMarkersToMap, the variant
     * that reopens the fetch gate.
     */
    private void onRefreshMarker(List<MapInfoBean> list) {
        addMarkersToMap(list);
    }

    /**
     * Beans from the last non-empty response, indexed by marker title; empty until addData has
     * run.
     */
    private List<MapInfoBean> list = new ArrayList<>();

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (null != aMap) {
            jumpPoint(marker);
        }
        aMap.getScalePerPixel();
        // Only the selection flag of each bean changes here; the markers keep their look until the
        // list is drawn again. list is empty until addData has run.
        for (MapInfoBean m : list) {
            if (TextUtils.equals(marker.getTitle(), m.getId())) {
                m.setSelected(true);
            } else {
                m.setSelected(false);
            }
        }
        // Only station markers have a title, so taps on the location marker skip the request;
        // title "3", for example, reads list.get(3).
        if (marker != null && !TextUtils.isEmpty(marker.getTitle())) {
            MapInfoBean bean = list.get(Integer.parseInt(marker.getTitle()));
            getSiteInfo(currentLatLng.longitude, currentLatLng.latitude, bean.getOperatorId(), bean.getStationId());
        }
        // Returning true consumes the tap, so the map does not run its default marker-click
        // handling.
        return true;
    }

    /**
     * Bounces a marker: the start point is 100 px above the marker on screen, converted back to a
     * LatLng. Over 1500 ms a BounceInterpolator drives a linear blend from that point to the
     * marker's true position, so t 0 is the raised point and t 1 the real one. The step reposts
     * itself every 16 ms until t reaches 1.0.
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
     * The client is created and started on the first activation, and again after deactivate()
     * nulls it; it asks for high accuracy with a fix every 2000 ms.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Stops and destroys the client and clears the listener, so activate() builds a fresh one if
     * the map calls it again.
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

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // deactivate() runs after the map is destroyed, releasing the location client as well.
        deactivate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, but only asks when a permission is still missing.
        requestCodeQRCodePermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied and,
        // once all are granted, calls the method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * When every listed permission is granted, EasyPermissions calls this method again, and the
     * hasPermissions check then skips the request.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }
}
