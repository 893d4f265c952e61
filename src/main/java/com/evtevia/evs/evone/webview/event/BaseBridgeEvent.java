/*
 * Base for JS bridge handlers. Each subclass is built with a web view and its API name. Every call
 * from the page enters through handler, which logs it and passes the data to excuteEvent. A
 * subclass can call back into the page through callHandler, record request codes against its API
 * in BridgeEventManager, and override the empty onActivityResult hook.
 */
package com.evtevia.evs.evone.webview.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.ui.EmptyJsBridgeCallback;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;

public abstract class BaseBridgeEvent implements BridgeHandler {

    private EvoneWebView mWebView;
    private Context mContext;
    private String mBridgeApi;

    /**
     * The web view must not be null, because its context is read here.
     */
    public BaseBridgeEvent(EvoneWebView webView, String api) {
        mWebView = webView;
        mContext = mWebView.getContext();
        mBridgeApi = api;
    }

    /**
     * Returns the view's own context when that context is an Activity; otherwise it falls back to
     * the top activity reported by ActivityUtils.
     */
    protected Activity getActivity() {
        if (mContext != null && mContext instanceof Activity) {
            return (Activity) mContext;
        }
        return ActivityUtils.getTopActivity();
    }

    protected EvoneWebView getWebView() {
        return mWebView;
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Records requestCode against this event's API so that getBridgeByRequest can map the code
     * back to it later. A later call with the same code replaces the entry.
     */
    protected void addToActivityResultTask(int requestCode) {
        BridgeEventManager.getInstance().addBridgeRequest(requestCode, getBridgeApi());
    }

    protected void finish() {
        // MainActivity不关闭
        if (getActivity() != null && !"MainActivity".equals(getActivity().getClass().getSimpleName())) {
            getActivity().finish();
        }
    }

    public BridgeHandler getBridgeHandler() {
        return this;
    }

    /**
     * 需要在onActivityResult实现额外处理时重写此方法
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        LogUtils.i("Js Bridge handler --> Api: " + getBridgeApi(), "data: " + data);
        excuteEvent(data, function);
    }

    protected abstract void excuteEvent(String data, CallBackFunction function);

    public String getBridgeApi() {
        return mBridgeApi;
    }

    /**
     * When they are omitted, the data defaults to an empty string and the callback to an
     * EmptyJsBridgeCallback.
     */
    protected void callHandler(String handlerName) {
        callHandler(handlerName, "");
    }

    protected void callHandler(String handlerName, String data) {
        callHandler(handlerName, data, new EmptyJsBridgeCallback());
    }

    protected void callHandler(String handlerName, String data, CallBackFunction callBack) {
        if (getWebView() == null) {
            return;
        }
        LogUtils.i("Js Bridge callHandler --> Api: " + getBridgeApi(), "handlerName: " + handlerName, "data: " + data);
        getWebView().callHandler(handlerName, data, callBack);
    }
}
