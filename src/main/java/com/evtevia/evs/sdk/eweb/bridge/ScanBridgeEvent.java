/*
 * Handles startScan by launching ScannerActivity for a result with request code 101. When the
 * result comes back, it pushes the scanned string to the page by calling the JS handler
 * "resultCode", not through the callback of the original call. The payload is an H5BridgeBaseBean
 * with code 0 and a ResultQrCodeBean.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.scaner.ScannerActivity;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.sdk.eweb.bean.H5BridgeBaseBean;
import com.evtevia.evs.sdk.eweb.bean.ResultQrCodeBean;

/**
 * @describe 扫码 事件
 */
@JsBridgeEvent(isPublic = true, value = "startScan")
public class ScanBridgeEvent extends BaseBridgeEvent {

    public ScanBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, CallBackFunction function) {
        // The request code 101 given here must match the one passed to startActivityForResult
        // below and the check in onActivityResult.
        addToActivityResultTask(101);

        Intent intent = new Intent(getActivity(), ScannerActivity.class);
        getActivity().startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not checked. Any result with request code 101 and a non-null Intent is
        // reported with code 0, even when resultQrCode is null.
        if (requestCode != 101 || data == null) {
            return;
        }

        String resultQrCode = data.getStringExtra("resultQrCode");
        LogUtils.d("ScanBridgeEvent onActivityResult : " + resultQrCode);
        ResultQrCodeBean codeBean = new ResultQrCodeBean();
        codeBean.setQrCode(resultQrCode);
        H5BridgeBaseBean<ResultQrCodeBean> resultQrCodeBean = new H5BridgeBaseBean<>();
        resultQrCodeBean.setCode(0);
        resultQrCodeBean.setError("");
        resultQrCodeBean.setData(codeBean);
        callHandler("resultCode", GsonUtils.toJson(resultQrCodeBean));
    }
}
