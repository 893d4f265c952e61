/*
 * Handles pageControl. It parses a PageControlBean and maps its action string to WebView history
 * moves or to closing the page. Only goBack, finish and goForward do anything; any other action is
 * ignored. The JS callback is never invoked.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.sdk.eweb.bean.PageControlBean;

/**
 * @describe 页面控制  事件
 */
@JsBridgeEvent(isPublic = true, value = "pageControl")
public class PageControlBridgeEvent extends BaseBridgeEvent {
    public PageControlBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, CallBackFunction function) {
        PageControlBean pageControlBean = GsonUtils.fromJson(data, PageControlBean.class);
        // If the bean is missing or its action is empty, the error is logged and the call returns.
        if (pageControlBean == null || StringUtils.isEmpty(pageControlBean.action)) {
            LogUtils.e("JsBridge[" + getBridgeApi() + "] error, data format PageControlBean is null");
            return;
        }

        // Checked before the switch because goBack and goForward dereference the WebView; a null
        // WebView also skips finish.
        if (getWebView() == null) {
            return;
        }

        switch (pageControlBean.action) {
            case "goBack":
                // The canGoBack guard makes goBack on the first history entry a no-op instead of
                // leaving the page; the page must send "finish" to close it.
                if (getWebView().canGoBack()){
                    getWebView().goBack();
                }
                break;
            case "finish":
                finish();
                break;
            case "goForward":
                if (getWebView().canGoForward()){
                    getWebView().goForward();
                }
                break;
            default:
                break;
        }

    }


}
