/*
 * Gets one photo from the camera or the album. Once the permission request reports a grant,
 * UTakePhoto runs with optional cropping and default compression. The first returned image goes to
 * the caller as its Uri plus a Base64 copy of the file. Failure and cancel both reach the caller
 * as onTakeCancel, while a denied permission reaches the caller not at all.
 */
package com.evtevia.evs.evone.webview.takephoto;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.UriUtils;
import com.evtevia.evs.evone.permission.PermissionRequestUtils;
import com.evtevia.evs.evone.takephoto.compress.CompressConfig;
import com.evtevia.evs.evone.takephoto.crop.CropOptions;
import com.evtevia.evs.evone.takephoto.exception.TakeException;
import com.evtevia.evs.evone.takephoto.manager.ITakePhotoResult;
import com.evtevia.evs.evone.takephoto.manager.UTakePhoto;
import com.evtevia.evs.evone.webview.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TakePhotoUtils {

    /**
     * Asks for STORAGE and CAMERA with the web_select_photo_tip message. The runnable runs only
     * from onGranted, and onDenied does nothing, so the caller gets no callback after a denial.
     */
    private static void requestPermission(Activity activity, Runnable runnable) {
        PermissionRequestUtils.requestPermissionWithTipDialog(activity, activity.getString(R.string.web_select_photo_tip), new PermissionRequestUtils.OnPermissionGrantedListener() {
            @Override
            public void onGranted() {
                if (runnable == null) return;
                runnable.run();
            }

            @Override
            public void onDenied() {

            }
        }, "STORAGE", "CAMERA");
    }

    /**
     * Adapts UTakePhoto's results to ITakePhotoCallBack; with a null callback, every result is a
     * no-op.
     */
    private static class DefaultTakePhotoResult implements ITakePhotoResult {

        private final ITakePhotoCallBack mCallback;

        DefaultTakePhotoResult(ITakePhotoCallBack callBack) {
            mCallback = callBack;
        }


        @Override
        public void takeSuccess(List<Uri> uriList) {
            // A null or empty list returns without calling back, so the caller hears nothing.
            if (uriList == null || uriList.isEmpty()) return;
            if (mCallback == null) return;
            // Only the first Uri is used, even if several arrive.
            Uri url = uriList.get(0);
            TakePhotoReturnBean takePhotoReturnBean = new TakePhotoReturnBean();
            takePhotoReturnBean.setSelectedUri(url);
            // The Uri is resolved to a file path for encoding. If encoding fails, selectedBase64
            // is null while the Uri is still set.
            takePhotoReturnBean.setSelectedBase64(imageToBase64(UriUtils.uri2File(url).getPath()));
            mCallback.onTakeSuccess(takePhotoReturnBean);
        }

        @Override
        public void takeFailure(TakeException e) {
            // The error is logged and then reported as a cancel, so the caller cannot tell the two
            // apart.
            Log.e("TakePhotoUtils", e.getMessage(), e);
            if (mCallback == null) return;
            mCallback.onTakeCancel();
        }

        @Override
        public void takeCancel() {
            if (mCallback == null) return;
            mCallback.onTakeCancel();
        }
    }

    /**
     * Shorthand that always crops.
     */
    public static void selectByCamera(final Activity activity, final ITakePhotoCallBack iTakePhotoResult) {
        selectByCamera(activity, true, iTakePhotoResult);
    }

    public static void selectByCamera(final Activity activity, final boolean isNeedCrop, final ITakePhotoCallBack iTakePhotoResult) {
        requestPermission(activity, new Runnable() {
            @Override
            public void run() {
                // When cropping is asked for, it uses the library's own cropper. Compression uses
                // a CompressConfig built with no settings.
                UTakePhoto.with(activity)
                        .openCamera()
                        .setCrop(isNeedCrop ? new CropOptions.Builder()
                                .setWithOwnCrop(true)
                                .create() : null)
                        .setCompressConfig(new CompressConfig.Builder()
                                .create())
                        .build(new DefaultTakePhotoResult(iTakePhotoResult));
            }
        });
    }

    public static void selectByAlbum(final Activity activity, final ITakePhotoCallBack iTakePhotoResult) {
        selectByAlbum(activity, true, iTakePhotoResult);
    }

    public static void selectByAlbum(final Activity activity, final boolean isNeedCrop, final ITakePhotoCallBack iTakePhotoResult) {
        requestPermission(activity, new Runnable() {
            @Override
            public void run() {
                UTakePhoto.with(activity)
                        .openAlbum()
                        .setCrop(isNeedCrop ? new CropOptions.Builder()
                                .setWithOwnCrop(true)
                                .create() : null)
                        .setCompressConfig(new CompressConfig.Builder()
                                .create())
                        .build(new DefaultTakePhotoResult(iTakePhotoResult));
            }
        });
    }

    /**
     * Returns null for an empty path or on any exception. The buffer size comes from available(),
     * and Base64.DEFAULT inserts line breaks into the output.
     */
    private static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字节数组
            data = new byte[is.available()];//设置一个，刚刚好的长度
            is.read(data);//读取
            //进行Base64编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e("TakePhotoUtils", e.getMessage(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("TakePhotoUtils", e.getMessage(), e);
                }
            }
        }
        return result;
    }

}
