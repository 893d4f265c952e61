/*
 * Chrome client that grants geolocation to pages and answers HTML file inputs with photos or
 * videos from a native picker dialog. onShowFileChooser stores the WebView's callback in one field
 * and shows TakePhotoDialog. Each dialog choice either replies through the photo utility's
 * callback or opens another screen. EvoneWebView forwards matching activity results into
 * onChooseVideoCallback, onMakeVideoCallback or onVideoCancel. Each reply path hands one value to
 * the stored callback and then clears it, so the next file input starts fresh.
 */
package com.evtevia.evs.evone.webview.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtevia.evs.evone.webview.R;
import com.evtevia.evs.evone.webview.takephoto.ITakePhotoCallBack;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoDialog;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoReturnBean;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoUtils;
import com.evtevia.evs.evone.webview.util.WebBridgeHelper;

import java.io.File;
import java.util.List;

/**
 * Description: 处理 WebChromeCLient 视频
 */
public class EvoneWebChromeClient extends WebChromeClient {

    /**
     * Holds the page's pending file-chooser callback from onShowFileChooser until a reply is sent,
     * then is reset to null.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants location to every origin without asking the user. The third argument false means
        // the grant is not remembered, so this runs again on the next request.
        callback.invoke(origin, true, false);// 注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        mUploadCallbackAboveL = valueCallback;
        // The WebView's context is cast to Activity because the dialog and pickers need one.
        // Returning true tells WebView the callback will be answered later.
        setSelectPhoneData((Activity) webView.getContext());
        return true;
    }

    /**
     * 选择视频回调
     */
    void onChooseVideoCallback(Intent intent) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
        File fileVideo;
        // Only the first selected item becomes the result. On versions above P its path comes from
        // getAndroidQToPath rather than getPath.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            fileVideo = new File(selectList.get(0).getAndroidQToPath());
        } else {
            fileVideo = new File(selectList.get(0).getPath());
        }
        Uri[] result = {UriUtils.file2Uri(fileVideo)};
        if (mUploadCallbackAboveL == null) {
            return;
        }
        mUploadCallbackAboveL.onReceiveValue(result);
        mUploadCallbackAboveL = null;
    }

    /**
     * 拍摄视频回调
     */
    void onMakeVideoCallback(Intent intent) {
        if (mUploadCallbackAboveL == null) {
            return;
        }
        // A missing intent or data URI is reported as an empty array, whereas onVideoCancel sends
        // null.
        if (intent != null && intent.getData() != null) {
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{intent.getData()});
            mUploadCallbackAboveL = null;
        } else {
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * 取消选择视频
     */
    void onVideoCancel() {
        if (mUploadCallbackAboveL == null) {
            return;
        }
        // Null tells WebView the chooser was cancelled. Without some reply the WebView does not
        // open another chooser.
        mUploadCallbackAboveL.onReceiveValue(null);
        mUploadCallbackAboveL = null;
    }

    private void setSelectPhoneData(Activity activity) {
        // Each file input builds a new dialog, and each branch below cancels it once its action
        // has started.
        TakePhotoDialog takePhotoDialog = new TakePhotoDialog(activity, R.style.CustomDialog);

        takePhotoDialog.setSelectListener(new TakePhotoDialog.OnSelectClick() {
            @Override
            public void onSelectedCamera() {
                TakePhotoUtils.selectByCamera(activity, new ITakePhotoCallBack() {
                    @Override
                    public void onTakeSuccess(TakePhotoReturnBean bean) {
                        // A null URI from the camera is sent as null, the same as a cancel.
                        Uri[] result = {bean.getSelectedUri()};
                        if (bean.getSelectedUri() != null) {
                            mUploadCallbackAboveL.onReceiveValue(result);
                            mUploadCallbackAboveL = null;
                        } else {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                    }

                    @Override
                    public void onTakeCancel() {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }
                });
                takePhotoDialog.cancel();
            }

            @Override
            public void onSelectedAlbum() {
                // Images only, with the camera entry hidden inside the gallery.
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false);
                WebBridgeHelper.selectVideo(pictureSelectionModel);
                takePhotoDialog.cancel();
            }

            @Override
            public void onSlesctVideo() {
                //选择视频
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofVideo());
                WebBridgeHelper.selectVideo(pictureSelectionModel);
                takePhotoDialog.cancel();
            }

            @Override
            public void onSelectCameraVideo() {
                // Asks for the camera, microphone and storage groups before recording. On denial
                // the page receives an empty array.
                PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.MICROPHONE", "android.permission-group.STORAGE")
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                // Starts the system video recorder with request code 7.
                                // EvoneWebView.onActivityResult routes that code to
                                // onMakeVideoCallback, or to onVideoCancel when the result is not
                                // RESULT_OK.
                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                // An EXTRA_VIDEO_QUALITY of 1 requests high quality.
                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                // 拍摄视频请求码
                                activity.startActivityForResult(intent, 7);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                ToastUtils.showLong("获取相机权限失败！");
                                mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                                mUploadCallbackAboveL = null;
                            }
                        }).request();
                // The dialog is cancelled right after the request is issued, before the user
                // answers the permission prompt.
                takePhotoDialog.cancel();
            }

            @Override
            public void onSelectCancel() {
                // Dismissing the dialog reports null to the page so the chooser is released.
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
                takePhotoDialog.cancel();
            }
        });
        takePhotoDialog.showDiaog();
    }
}
