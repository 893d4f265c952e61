package com.evtevia.evs.evone.webview.takephoto;

/**
 * Receives the picture chosen for an H5 request, or a cancel.
 */
public interface ITakePhotoCallBack {

    void onTakeSuccess(TakePhotoReturnBean bean);

    /**
     * Also called when taking the photo failed.
     */
    void onTakeCancel();
}
