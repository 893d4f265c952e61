// Stand-in for lzyzsd JsBridge's BridgeWebView (library not served): keeps handlers by name and sends
// messages to the page's handlers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Sends a message to the page's handler handlerName; no page answers here, so callBack never hears. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                message.put("callbackId", "JAVA_CB_" + (++uniqueId));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");");
    }

    /**
     * Test hook: calls a registered handler as the page's script would; the handler's answer goes
     * to callBack. Returns false when no handler has that name.
     */
    public boolean dispatchFromPage(String handlerName, String data, CallBackFunction callBack) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, callBack);
        return true;
    }
}
