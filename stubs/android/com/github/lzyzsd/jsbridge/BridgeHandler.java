// Stand-in for lzyzsd JsBridge's BridgeHandler (library not served).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
