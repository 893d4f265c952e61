/*
 * Handles mapNavigation. It parses the JSON payload into a MapNavigationBean and, when both
 * coordinates are non-zero, hands it to MapUtils.selectMap with the current activity. The JS
 * callback is called only on the zero-coordinate path.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.sdk.eweb.bean.MapNavigationBean;
import com.evtevia.evs.sdk.eweb.utils.MapUtils;

/**
 * @describe 地图导航 事件
 */
@JsBridgeEvent(isPublic = true, value = "mapNavigation")
public class NavigationBridgeEvent extends BaseBridgeEvent {

    public NavigationBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, CallBackFunction function) {
        MapNavigationBean navigationBean = GsonUtils.fromJson(data, MapNavigationBean.class);
        // If parsing yields null, the error is logged and the call returns without answering the
        // callback.
        if (navigationBean == null) {
            LogUtils.e("JsBridge[" + getBridgeApi() + "] error, data format UserNavigationBean is null");
            return;
        }

        // 0.0 is also the value a double keeps when the JSON omits lat or lng, so missing fields
        // land here.
        if (0.0 == navigationBean.lat || 0.0 == navigationBean.lng) {
            function.onCallBack("获取经纬度为null");
        } else {
            MapUtils.selectMap(getActivity(), navigationBean);
        }

    }


}
