/*
 * Runs the photo flow from capture to upload for its subclasses. The dialog's listener methods
 * record which source was picked, and a permission check either opens that source at once or
 * defers it to onRequestPermissionsResult. onActivityResult turns the returned picture into a
 * File, compresses it and hands it to UserPresenter. TAKE_PHOTO_TYPE and fileUri carry state
 * between these steps, so the file chosen in openCamera is the one read back when the camera
 * returns.
 */
package galdenex.app.com.my.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import business.com.commonutils.PermissionHelper;
import business.com.commonutils.PhotoUtils;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.view.dialog.PhotoDialogFragment;

import java.io.File;
import java.util.HashMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Base of the verification screens that upload a photo (VerifyRealnameActivity,
 * VerifyTaxiActivity). showPhotoDialog() offers the camera or the album, asking for the camera
 * and storage permissions first; the picture is compressed like PersonalInformationActivity's ID
 * photos and uploaded under the key photoKey(), and getFilepath receives its url. The UserPresenter
 * callbacks these screens do not use are empty here.
 */
public abstract class VerifyPhotoActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView,
        PhotoDialogFragment.OnClicTakePhotookListener {

    private static final String TAG = "PhotoDialogFragment";
    /**
     * Separate request codes let onActivityResult tell a camera return (0xa1) from an album return
     * (0xa0), so the two must stay different.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int PERMISSIONS_REQUEST_CODE = 3;
    /** 0 camera, 2 gallery: what to open once the permissions are granted. */
    private int TAKE_PHOTO_TYPE = 0;
    /**
     * Holds the file handed to the camera in openCamera; onActivityResult reads it back for a
     * camera result, so it must not be replaced between the two calls.
     */
    private File fileUri = null;

    /** The key the photo being taken is uploaded under. */
    protected abstract String photoKey();

    /**
     * Returns the stored session id, which is "" after SettingActivity's logout has cleared it.
     */
    protected String getToken() {
        return new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
    }

    protected void showPhotoDialog() {
        PhotoDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // The progress dialog opened for an upload is closed first, so a failure does not leave it
        // spinning. msg takes priority over content, and nothing is shown when both are empty.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        } else if (!TextUtils.isEmpty(content)) {
            ToastUtil.showShort(this, content);
        }
    }

    @Override
    public void takePhoto() {
        // The type is recorded before the check, so that if permissions have to be requested,
        // onRequestPermissionsResult opens the same source.
        TAKE_PHOTO_TYPE = 0;
        if (checkPhotoPermissions()) {
            openCamera();
        }
    }

    @Override
    public void checkPhoto() {
        TAKE_PHOTO_TYPE = 2;
        if (checkPhotoPermissions()) {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    @Override
    public void takeClose() {
    }

    private boolean checkPhotoPermissions() {
        // Camera and read-storage access must both already be granted, even for the album.
        // Otherwise a request is started and this returns false, leaving the next step to
        // onRequestPermissionsResult.
        if (PermissionHelper.checkingPermission(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE})) {
            return true;
        }
        PermissionHelper.requestPermissions(this, PERMISSIONS_REQUEST_CODE);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        // One denied permission stops the flow with a toast. Otherwise the recorded choice opens:
        // 0 opens the camera, and any other value opens the album.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShort(this, "请允许使用相机和存储权限");
                return;
            }
        }
        if (TAKE_PHOTO_TYPE == 0) {
            openCamera();
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    private void openCamera() {
        // The file is named by the current time in milliseconds at the external storage root. It
        // is passed to the camera through this FileProvider authority, which must match the
        // provider the app declares.
        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        PhotoUtils.takePicture(this, FileProvider.getUriForFile(this, "galdenex.app.com.fileprovider", fileUri), CODE_CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks stop here; a gallery result with no data, or with a path that cannot be
        // resolved, also ends without an upload.
        if (resultCode != RESULT_OK) return;
        File file = null;
        if (requestCode == CODE_CAMERA_REQUEST) {
            file = fileUri;
        } else if (requestCode == CODE_GALLERY_REQUEST && data != null) {
            String path = PhotoUtils.getRealFilePath(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                file = new File(path);
            }
        }
        if (file == null) {
            return;
        }
        dialog = initProgressDialog(this, "正在上传...");
        dialog.show();
        // Luban skips compressing files under 100 KB and writes its output into getPath(). The
        // file uploaded is the one handed to onSuccess, not the original.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put(photoKey(), file.getAbsolutePath());
                        // The map key comes from the subclass, so the same upload call sends each
                        // screen's photo under its own field.
                        getMvpPresenter().submitCertifications("6666", "1", params);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Going through showErrorMsg also dismisses the progress dialog opened
                        // above.
                        showErrorMsg("图片处理失败", "");
                    }
                }).launch();
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        // mkdirs returns false when the directory already exists; that result is ignored, so the
        // path is returned either way.
        new File(path).mkdirs();
        return path;
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {
    }

    @Override
    public void logout(BaseFeed feed) {
    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showLoading(String msg, int progress) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
