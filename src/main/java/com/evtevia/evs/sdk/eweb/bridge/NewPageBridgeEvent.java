/*
 * Handles openNewPage. It parses an OpenNewPageBean, opens its url with its title in a new
 * WebBridgeActivity through WebLauncher, and closes the current page if asked. The JS callback is
 * never invoked.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.sdk.eweb.WebLauncher;
import com.evtevia.evs.sdk.eweb.bean.OpenNewPageBean;

/**
 * @describe 打开新页面 事件
 */
@JsBridgeEvent(isPublic = true, value = "openNewPage")
public class NewPageBridgeEvent extends BaseBridgeEvent {

    public NewPageBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, CallBackFunction function) {

        OpenNewPageBean openNewPageBean = GsonUtils.fromJson(data, OpenNewPageBean.class);
        // If the bean is missing or its url is empty, the error is only logged and nothing opens.
        if (openNewPageBean == null || StringUtils.isEmpty(openNewPageBean.url)) {
            LogUtils.e("JsBridge[" + getBridgeApi() + "] error, data format OpenNewPageBean is null");
            return;
        }
        WebLauncher.openWeb(getContext(), openNewPageBean.title, openNewPageBean.url);
        // finish runs after openWeb, so the new page is started while the current activity is
        // still alive.
        if (openNewPageBean.isCloseCurrent) {
            finish();
        }
    }


}
