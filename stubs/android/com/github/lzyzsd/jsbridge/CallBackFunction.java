// Stand-in for lzyzsd JsBridge's CallBackFunction (library not served).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
