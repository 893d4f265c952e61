/*
 * Handles NavigationCamera. It parses a TakePhotoBean and shows a TakePhotoSelectedDialog styled
 * by the bean's type. The user's choice starts camera or album capture through TakePhotoUtils,
 * with this object as the result callback. A successful pick returns {code: 0, error: "success",
 * data: {imagedata: base64}} to the saved JS callback. A cancel in the dialog or the picker sends
 * nothing back.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.takephoto.ITakePhotoCallBack;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoReturnBean;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoSelectedDialog;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoUtils;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.sdk.eweb.R;
import com.evtevia.evs.sdk.eweb.bean.TakePhotoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 拍照事件
 */
@JsBridgeEvent(isPublic = true, value = "NavigationCamera")
public class PhotoBridgeEvent extends BaseBridgeEvent implements TakePhotoSelectedDialog.OnSelectClick,
        ITakePhotoCallBack {

    /**
     * Both are kept from excuteEvent until the later dialog and photo callbacks run; each new call
     * replaces them.
     */
    private TakePhotoSelectedDialog mDialog;
    private CallBackFunction mCameraFunction;

    public PhotoBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, CallBackFunction function) {
        this.mCameraFunction = function;
        // Empty data returns before any dialog is shown; the callback stays stored but is never
        // answered.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        TakePhotoBean takePhotoBean = GsonUtils.fromJson(data, TakePhotoBean.class);
        takePhotoBean = checkResult(takePhotoBean);
        mDialog = new TakePhotoSelectedDialog(getActivity(), R.style.H5CustomDialog);
        mDialog.setSelectListener(this);
        mDialog.show();

        // The style is applied after show(). The type must be an integer string, or parseInt
        // throws NumberFormatException.
        mDialog.setDialogStyle(Integer.parseInt(takePhotoBean.getType()));
    }


    private TakePhotoBean checkResult(TakePhotoBean takePhotoBean) {
        if (null == takePhotoBean) {
            takePhotoBean = new TakePhotoBean();
        }

        // A null or empty type defaults to "3". For example, a payload of {} yields dialog style
        // 3.
        if (null == takePhotoBean.getType() || TextUtils.isEmpty(takePhotoBean.getType())) {
            takePhotoBean.setType("3");
        }
        return takePhotoBean;
    }

    @Override
    public void onSelectedCamera() {
        // The boolean is true on API level 30 and above, false below.
        TakePhotoUtils.selectByCamera(getActivity(),
                Build.VERSION.SDK_INT >= 30, this);
        mDialog.dismiss();
    }

    @Override
    public void onSelectedAlbum() {
        TakePhotoUtils.selectByAlbum(getActivity(),
                Build.VERSION.SDK_INT >= 30, this);
        mDialog.dismiss();
    }

    @Override
    public void onSelectCancel() {
        mDialog.dismiss();
    }

    @Override
    public void onTakeSuccess(TakePhotoReturnBean takePhotoReturnBean) {
        // Only a non-empty base64 result is reported; a null bean or empty image leaves the page
        // without an answer.
        if (null != takePhotoReturnBean && !TextUtils.isEmpty(takePhotoReturnBean.getSelectedBase64())) {

            Map<String, String> cameraMap = new HashMap<>();
            cameraMap.put("imagedata", takePhotoReturnBean.getSelectedBase64());
            Map<String, Object> map = new HashMap<>();
            map.put("code", 0);
            map.put("error", "success");
            map.put("data", cameraMap);
            mCameraFunction.onCallBack(GsonUtils.toJson(map));
        }
    }

    @Override
    public void onTakeCancel() {
    }

}
