/*
 * Answers the H5 userLocation call with the device position. excuteEvent stores the JS callback
 * and asks for location permission with a tip dialog. On grant it registers a listener with
 * LocationManager, and that listener unregisters itself on its first result or failure.
 * excuteLocationResult wraps the LocationBean in an H5BridgeBaseBean and sends it as JSON. Denial,
 * failure and zero coordinates all give code -1.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.location.LocationBean;
import com.evtevia.evs.evone.location.LocationManager;
import com.evtevia.evs.evone.location.OnLocationLisener;
import com.evtevia.evs.evone.permission.PermissionRequestUtils;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.sdk.eweb.bean.H5BridgeBaseBean;

import java.util.Locale;

/**
 * @describe location
 */
@JsBridgeEvent(isPublic = true, value = "userLocation")
public class LocationBridgeEvent extends BaseBridgeEvent {

    /**
     * Set on each excuteEvent and read later when the location arrives asynchronously; a second
     * call before the first finishes replaces it, so only the newer callback gets the answer.
     */
    private CallBackFunction callBackFunction;

    public LocationBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    private OnLocationLisener onLocationLisener = new OnLocationLisener() {
        @Override
        public void onLocationChanged(LocationBean locationBean) {
            // Unregistering before reporting makes the listener one-shot, so later location
            // updates don't call the same JS callback again.
            LocationManager.getInstance().unregister(onLocationLisener);
            excuteLocationResult(locationBean);
        }

        @Override
        public void onLocationFailed(int i, String s) {
            LogUtils.e(String.format(Locale.CHINA, "定位失败。i-> %d, s-> %s", i, s));
            LocationManager.getInstance().unregister(onLocationLisener);
            excuteLocationResult(null);
        }
    };


    @Override
    public void excuteEvent(String data, CallBackFunction function) {
        this.callBackFunction = function;
        PermissionRequestUtils.requestPermissionWithTipDialog(getContext(),
                "站点查找需要定位权限,是否开启？",
                new PermissionRequestUtils.OnPermissionGrantedListener() {
                    @Override
                    public void onGranted() {
                        LocationManager.getInstance().register(onLocationLisener);
                    }

                    @Override
                    public void onDenied() {
                        excuteLocationResult(null);
                    }
                }, "LOCATION"
        );
    }


    private void excuteLocationResult(LocationBean locationBean) {
        H5BridgeBaseBean<LocationBean> userLocationBean =  new H5BridgeBaseBean<>();
        userLocationBean.setData(locationBean);
        // A coordinate of exactly 0.0 on either axis counts as no fix. For example, longitude 0.0
        // with latitude 31.2 still gives code -1. The bean is attached as data in both branches.
        if (locationBean != null && 0.0 != locationBean.getLongitude()
                && 0.0 != locationBean.getLatitude()) {
            userLocationBean.setCode(0);
            userLocationBean.setError("");
        } else {
            userLocationBean.setCode(-1);
            userLocationBean.setError("未获取到定位信息");
        }

        callBackFunction.onCallBack(GsonUtils.toJson(userLocationBean));
    }


}
