/*
 * JsBridge WebView that installs its own clients and exposes only the bridge handlers it is
 * allowed to. On construction it applies base settings, sets EvoneWebViewClient and loads every
 * known bridge event from BridgeEventManager into a map keyed by API name. It then registers the
 * events on the public list, and applyPermissions can register more later. The hosting activity
 * must forward onActivityResult here. A result first goes to the bridge event mapped to its
 * request code and then, for the two video codes, to the EvoneWebChromeClient set through the
 * typed setter.
 */
package com.evtevia.evs.evone.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.event.BridgeEventManager;
import com.evtevia.evs.evone.webview.util.WebBridgeHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class EvoneWebView extends BridgeWebView {
    /**
     * Every bridge event this view knows, by API name; only names passed to applyPermissions are
     * registered with the page.
     */
    private HashMap<String, BaseBridgeEvent> mAllPermissions;
    /**
     * Set only through the typed setWebChromeClient overload. Video results are ignored when the
     * chrome client was set through the plain overload.
     */
    private EvoneWebChromeClient mEvoneWebChromeClient;

    /**
     * On SDK 21 and 22 the WebView gets a configuration context created from the caller's context;
     * other versions receive the context unchanged.
     */
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) // Android 5.x
            return context.createConfigurationContext(new Configuration());
        return context;
    }

    public EvoneWebView(Context context) {
        super(getFixedContext(context));
        // init receives the caller's original context, not the fixed one.
        init(context);
    }

    public EvoneWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        init(context);
    }

    public EvoneWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        //这里进行webView的基础配置，这个方法可根据场景修改
        WebBridgeHelper.initWebLimits(this);
        setWebViewClient(new EvoneWebViewClient(this));
        //设置默认桥接权限
        initBridgeEvent();
        applyPublicBridgeEvent();
    }

    protected void initBridgeEvent() {
        mAllPermissions = BridgeEventManager.getInstance().getAllBridgeEvent(this);
    }

    private void applyPublicBridgeEvent() {
        ArrayList<String> publicPermissions = BridgeEventManager.getInstance().getPublicEventList();
        if (publicPermissions != null && publicPermissions.size() > 0) {
            applyPermissions(publicPermissions.toArray(new String[publicPermissions.size()]));
        }
    }

    public BaseBridgeEvent getBridgeEvent(String api) {
        if (mAllPermissions == null) {
            return null;
        }
        return mAllPermissions.get(api);
    }

    /**
     * 为web绑定约定的权限
     *
     * @param permissions 约定的 bridge 名称,不参与的将被过滤
     */
    public void applyPermissions(String[] permissions) {
        // Names not found in the map are skipped without error.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        if (mAllPermissions == null || mAllPermissions.size() == 0) {
            return;
        }
        for (String bridgeApi : permissions) {
            if (mAllPermissions.containsKey(bridgeApi)) {
                this.registerHandler(bridgeApi, mAllPermissions.get(bridgeApi));
            }
        }
    }

    /**
     * 必免直接setWebViewClient
     *
     * @param webViewClient WebViewClient
     */
    @Deprecated
    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
    }

    /**
     * Overload resolution picks this one for EvoneWebViewClient arguments. The WebViewClient
     * version is deprecated to steer callers here.
     */
    public void setWebViewClient(EvoneWebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);

    }

    /**
     * 必免直接setWebChromeClient
     *
     * @param webChromeClient WebChromeClient
     */
    @Deprecated
    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        super.setWebChromeClient(webChromeClient);
    }

    public void setWebChromeClient(EvoneWebChromeClient webChromeClient) {
        // Kept so onActivityResult can route video results back to the pending chooser callback.
        mEvoneWebChromeClient = webChromeClient;
        super.setWebChromeClient(webChromeClient);
    }

    /**
     * web需要在此处进行处理,onActivityResult无法直接在web内置的event中处理,需要进行回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        //先中转原生功能
        excuteBridgeResult(requestCode, resultCode, intent);

        //后期处理web相关
        if (requestCode == 188) {
            //返回视频
            if (mEvoneWebChromeClient == null) {
                return;
            }
            // For code 188, onChooseVideoCallback runs only with RESULT_OK and a non-null intent;
            // anything else cancels the pending chooser. Any bridge event mapped to the same code
            // has already run above.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                mEvoneWebChromeClient.onChooseVideoCallback(intent);
            } else {
                mEvoneWebChromeClient.onVideoCancel();
            }
        } else if (requestCode == 7) {
            //拍摄视频
            if (mEvoneWebChromeClient == null) {
                return;
            }
            // Code 7 is the camera recording started by the chrome client; a failed or cancelled
            // recording cancels the chooser.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                mEvoneWebChromeClient.onMakeVideoCallback(intent);
            } else {
                mEvoneWebChromeClient.onVideoCancel();
            }
        }
    }

    /**
     * 所有需要处理onActivityResult的功能,都将被预先中转
     * 使用requestcode与bridge一一对应,再将intent回掉
     */
    private void excuteBridgeResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (mAllPermissions == null) {
            return;
        }
        // Request codes map to bridge names in BridgeEventManager. A code with no name or no
        // loaded event is ignored, so ordinary activity results pass through.
        String bridgeName = BridgeEventManager.getInstance().getBridgeByRequest(requestCode);
        if (TextUtils.isEmpty(bridgeName)) {
            return;
        }
        BaseBridgeEvent baseBridgeEvent = mAllPermissions.get(bridgeName);
        if (baseBridgeEvent == null) {
            return;
        }
        baseBridgeEvent.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 先从父布局中移除,再销毁webview
     */
    public void  removeAndDestroy() {
        // Detaching from the parent comes first, so the view is out of the hierarchy when it is
        // destroyed.
        ViewGroup parent = (ViewGroup) this.getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        this.removeAllViews();
        this.destroy();

        // A null literal resolves to the most specific overload, so these calls reach the Evone
        // versions, and the chrome one also clears mEvoneWebChromeClient.
        this.setWebViewClient(null);
        this.setWebChromeClient(null);

        this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        this.clearHistory();
        this.destroy();
    }
}
