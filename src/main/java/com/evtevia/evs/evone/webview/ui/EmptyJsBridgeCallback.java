/*
 * No-op bridge callback for calls to the page whose reply is ignored.
 */
package com.evtevia.evs.evone.webview.ui;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class EmptyJsBridgeCallback implements CallBackFunction {
    @Override
    public void onCallBack(String data) {
        //无需返回废弃
    }
}
