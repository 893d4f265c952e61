/*
 * Wraps one AMap location client running in continuous high-accuracy mode at a 2000 ms interval
 * and fans its fixes out to registered listeners. Listeners go into one of two lists: adding the
 * first requests location permission and starts the client, and removing the last saves the latest
 * fix to SharedPreferences, clears the lists and stops the client. Each successful fix overwrites
 * the shared mLastLocation and its timestamp, which register uses as a 60-second cache, while
 * failures and fixes without a city code are reported only after two in a row.
 */
package com.evtevia.evs.evone.location;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图定位
 */

public class LocationManager implements AMapLocationListener {
    private static final String TAG = "LocationManager";
    public static final int NO_LOCATION_PERMISSION = 12;
    /**
     * Set the first time the location-disabled prompt is shown and never cleared in this class, so
     * the prompt appears at most once for the singleton.
     */
    private Boolean locationServiceDialogShow = false;
    //定位间隔,毫秒
    private static final int LOCATION_INTERVAL_TIME = 2000;
    //上次定位缓存时间60秒
    private static final int LOCATION_CACHE_MAX_TIME = 60 * 1000;
    /**
     * Consecutive failures, or fixes without a city code, needed for one onLocationFailed round;
     * each counter resets to zero when it reaches this.
     */
    private static final int MAX_FAILS_TIMES = 2;
    private int locationFailTimes = 0;
    private int locationNoCityCodeTimes = 0;
    /**
     * 上一次定位时间
     */
    private long lastLocationTime = 0;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Notified of every successful fix and of error-code failures.
     */
    private ArrayList<OnLocationLisener> mListeners;
    /**
     * Notified only of fixes that yield a city code, or of two successive fixes without one;
     * error-code failures are not reported to them.
     */
    private ArrayList<OnLocationLisener> mHasCityCodeListeners;

    /**
     * True from startLocationService until stop; it stops start and stop from running twice.
     */
    private boolean isLocating = false;

    /**
     * Created once and then mutated in place on each fix, so listeners keep receiving the same
     * object.
     */
    private LocationBean mLastLocation;

    private LocationManager() {
        mLocationClient = new AMapLocationClient(Utils.getApp());
        mLocationOption = new AMapLocationClientOption();
        mListeners = new ArrayList<>();
        mHasCityCodeListeners = new ArrayList<>();
        init();
    }

    public static LocationManager getInstance() {
        return LocationManagerHolder.instance;
    }

    private void init() {
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(LOCATION_INTERVAL_TIME);
        mLocationClient.setLocationListener(this);
        // The option is applied here and again in startLocationService, so later changes to
        // mLocationOption reach the client only when it is set again.
        mLocationClient.setLocationOption(mLocationOption);
    }

    public void register(OnLocationLisener listener) {
        if (listener == null) {
            return;
        }
        //缓存有效则直接返回缓存，否则重新定位
        LogUtils.d("缓存时间" + TimeUtils.millis2Date(lastLocationTime) +
                "当前时间" + TimeUtils.millis2Date(System.currentTimeMillis()));
        // The cache is used only when a fix exists, is younger than 60 000 ms and has a city code:
        // a fix taken 59 000 ms ago is returned, one taken 60 000 ms ago starts a new location
        // run. A cached answer is delivered synchronously and the listener joins no list, so it
        // gets no further updates.
        if (lastLocationTime == 0 || System.currentTimeMillis() - lastLocationTime >= LOCATION_CACHE_MAX_TIME
                || mLastLocation == null || mLastLocation.getCityCode() == null) {
            registerLocal(listener, false);
        } else {
            LogUtils.d("缓存时间内，返回缓存数据");
            listener.onLocationChanged(mLastLocation);
        }
    }

    //强制当次定位
    public void registerRealTime(OnLocationLisener listener) {
        // Listeners added here go to the plain list, so they are notified of every fix and of
        // error-code failures, whether or not the fix has a city code.
        registerLocal(listener, false);
    }

    //强制当次定位且保证citycode不为空
    public void registerMustHasCityCode(OnLocationLisener listener) {
        registerLocal(listener, true);
    }

    private synchronized void registerLocal(OnLocationLisener listener, boolean hasCityCode) {
        if (listener != null) {
            if (hasCityCode) {
                mHasCityCodeListeners.add(listener);
            } else {
                mListeners.add(listener);
            }
        }

        // Starts only when this addition makes the total exactly one; later registrations join the
        // session already running, and a null listener with both lists empty starts nothing.
        if (mListeners.size() + mHasCityCodeListeners.size() == 1) {
            start();
        }
    }

    public synchronized void saveLastLocation() {
        LogUtils.d("保存定位");
        // Only fixes with a city code are persisted, so a later fix without one leaves the
        // previously saved entry in place.
        if (mLastLocation != null && mLastLocation.getCityCode() != null) {
            SPUtils.getInstance().put("last_location", GsonUtils.toJson(mLastLocation));
        }
    }

    public LocationBean getLastLocationFromSp() {
        String location = SPUtils.getInstance().getString("last_location");
        return TextUtils.isEmpty(location) ? new LocationBean() : GsonUtils.fromJson(location, LocationBean.class);
    }

    /**
     * 获取上一次的城市地址
     */
    public LocationBean getLastLocation() {
        // Prefers the in-memory fix, which may be older than 60 seconds or lack a city code, and
        // falls back to the saved copy, or an empty LocationBean if nothing was saved.
        return mLastLocation != null ? mLastLocation : getLastLocationFromSp();
    }

    public synchronized void unregister(OnLocationLisener listener) {
        // A null listener skips removal but still reaches the empty check below, so it can stop
        // the client when no listeners remain.
        if (listener == null || mListeners == null || mHasCityCodeListeners == null) {
        } else {
            if (mListeners.contains(listener)) {
                mListeners.remove(listener);
            }

            if (mHasCityCodeListeners.contains(listener)) {
                mHasCityCodeListeners.remove(listener);
            }
        }
        if ((mListeners == null || mListeners.isEmpty()) &&
                (mHasCityCodeListeners == null || mHasCityCodeListeners.isEmpty())) {
            stop();
        }
    }

    private synchronized void start() {
        LogUtils.d("开启定位");
        if (isLocating) {
            return;
        }
        PermissionUtils.permission(PermissionConstants.LOCATION)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        startLocationService();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        String errorInfo = StringUtils.getString(R.string.location_cannot_get);
                        ToastUtils.showShort(errorInfo);
                        // After the toast, the client is started even when permission is denied.
                        startLocationService();
                    }
                }).request();
    }

    private void startLocationService() {
        isLocating = true;
        mLocationOption.setOnceLocation(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // Checked after starting, so the client runs even when both GPS and network providers are
        // off; the user is only prompted.
        if (!isLocServiceEnable()) {
            showLocationDisableDialog();
        }
    }

    private synchronized void stop() {
        LogUtils.d("关闭定位");
        if (isLocating == false) {
            return;
        }
        // Saving comes before the flag flips and the lists are cleared, so the latest fix with a
        // city code can later be read back through getLastLocationFromSp.
        saveLastLocation();
        isLocating = false;
        clear();
        mLocationClient.stopLocation();
    }

    private void showLocationDisableDialog() {
        if (!locationServiceDialogShow) {
            locationServiceDialogShow = true;
            // With no foreground activity the dialog cannot be built, so a toast is shown instead;
            // the flag is already set either way.
            if (ActivityUtils.getTopActivity() != null) {
                LocationDialog commonDialog = new LocationDialog(ActivityUtils.getTopActivity());
                commonDialog.setTip("提示");
                commonDialog.setMessage(StringUtils.getString(R.string.location_service_not_open));
                // Only confirm gets a listener, which opens the system location settings; cancel
                // just dismisses, and setCancelable(false) stops the back key from closing the
                // dialog.
                commonDialog.setOnBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ActivityUtils.getTopActivity().startActivity(intent);
                    }
                });
                commonDialog.setCancelable(false);
                commonDialog.show();
            } else {
                ToastUtils.showShort(R.string.location_service_not_open);
            }
        }
    }

    private void clear() {
        if (mListeners != null) {
            mListeners.clear();
        }
        if (mHasCityCodeListeners != null) {
            mHasCityCodeListeners.clear();
        }
    }

    private static class LocationManagerHolder {
        private static LocationManager instance = new LocationManager();
    }

    //区域code转换
    private String excuteCityCode(String code) {
        // Replaces the last two digits of the adcode with 00, e.g. 110105 becomes 110100; an empty
        // or null code yields null, and a non-empty code needs at least four characters.
        return TextUtils.isEmpty(code) ? null : code.subSequence(0, 4) + "00";
    }

    //得到省级区域code
    private String getProvinceCodeByCityCode(String citycode) {
        // Keeps the first two digits and appends 0000, e.g. 110100 becomes 110000; null passes
        // through as null.
        return TextUtils.isEmpty(citycode) ? null : citycode.substring(0, 2) + "0000";
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        // Iterates over shallow copies so listeners can register or unregister from inside their
        // callbacks without disturbing these loops.
        ArrayList<OnLocationLisener> tempListeners = (ArrayList<OnLocationLisener>) mListeners.clone();
        ArrayList<OnLocationLisener> tempHasCityCodeListeners = (ArrayList<OnLocationLisener>) mHasCityCodeListeners.clone();
        String citycode = excuteCityCode(aMapLocation.getAdCode());
        String provinceCode = getProvinceCodeByCityCode(citycode);
        // Error code 0 marks success: the fail counter resets and the shared fix and its timestamp
        // are updated before anyone is notified.
        if (aMapLocation.getErrorCode() == 0) {
            locationFailTimes = 0;
            if (mLastLocation == null) {
                mLastLocation = new LocationBean();
            }
            mLastLocation.setProvinceCode(provinceCode);
            mLastLocation.setProvince(aMapLocation.getProvince());
            mLastLocation.setCity(aMapLocation.getCity());
            mLastLocation.setCityCode(citycode);
            mLastLocation.setLatitude(aMapLocation.getLatitude());
            mLastLocation.setLongitude(aMapLocation.getLongitude());
            mLastLocation.setPoiName(aMapLocation.getPoiName());
            mLastLocation.setAddress(aMapLocation.getAddress());
            lastLocationTime = System.currentTimeMillis();
            // Plain listeners hear of every successful fix, including one whose city code is null.
            for (OnLocationLisener lisener : tempListeners) {
                lisener.onLocationChanged(mLastLocation);
            }
            //需保证citycode不为空
            if (mLastLocation.getCityCode() != null) {
                locationNoCityCodeTimes = 0;
                for (OnLocationLisener lisener : tempHasCityCodeListeners) {
                    lisener.onLocationChanged(mLastLocation);
                }
            } else {
                locationNoCityCodeTimes++;
                // City-code listeners get onLocationFailed on every second consecutive fix without
                // a city code, carrying that fix's error code, which is 0 here; a fix with a city
                // code in between resets the count.
                if (locationNoCityCodeTimes == MAX_FAILS_TIMES) {
                    locationNoCityCodeTimes = 0;
                    for (OnLocationLisener lisener : tempHasCityCodeListeners) {
                        lisener.onLocationFailed(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
                    }
                }
            }
        } else {
            locationFailTimes++;
            // Same counting for error codes: four failures in a row report to plain listeners at
            // the second and fourth, and city-code listeners are not told.
            if (locationFailTimes == MAX_FAILS_TIMES) {
                locationFailTimes = 0;
                for (OnLocationLisener lisener : tempListeners) {
                    lisener.onLocationFailed(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
                }
            }
        }


    }

    /**
     * 判断定位服务是否开启
     *
     * @return true 表示开启
     */
    private boolean isLocServiceEnable() {
        // Counts location as enabled when either the GPS or the network provider is on.
        android.location.LocationManager locationManager = (android.location.LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

}
