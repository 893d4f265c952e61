/*
 * Answers ObtainAppInformation with JSON {data, code: 0, error: ""}. data gathers the app name,
 * package, version, device model and brand, API level, network type, a fixed sdkVersion and the
 * stored channel. The request's data argument is ignored, and every call answers code 0.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 获取App设备信息
 */
@JsBridgeEvent(isPublic = true, value = "ObtainAppInformation")
public class ObtainAppInfoBridgeEvent extends BaseBridgeEvent {
    public ObtainAppInfoBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, CallBackFunction function) {
        Map<String, Object> params = new HashMap<>();
        params.put("appName", AppUtils.getAppName());
        params.put("packageName", AppUtils.getAppPackageName());
        params.put("platform", "Android");
        params.put("appVersion", AppUtils.getAppVersionName());
        // sdkVersion is a string literal here; unlike appVersion, it is not read from the
        // installed package.
        params.put("sdkVersion", "1.0.2");
        params.put("phoneModel", DeviceUtils.getModel());
        params.put("phoneBrand", Build.BRAND);
        // systemVersion is the numeric API level, so it serializes as a JSON number while most
        // other values are strings.
        params.put("systemVersion", DeviceUtils.getSDKVersionCode());
        params.put("isWebContainer", "webContainer");
        // getNetworkType returns an enum, which Gson writes as its constant name.
        params.put("networkStatus", NetworkUtils.getNetworkType());

        // Reads the same SharedPreferences key that ECharge.setChannel writes. If setChannel was
        // never called, the default value of SPUtils.getString is sent.
        params.put("channel", SPUtils.getInstance().getString("channel"));

        Map<String, Object> map = new HashMap<>();
        map.put("data", params);
        map.put("code", 0);
        map.put("error", "");
        function.onCallBack(GsonUtils.toJson(map));
    }


}
