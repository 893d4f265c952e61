/*
 * Collects the request settings in a short-lived builder, then copies them into a headless
 * fragment. The fragment launches the camera or picker and turns the returned picture into a local
 * file. build writes mCamera, mCompressConfig and the callback straight into the fragment's
 * fields, so a fragment does its work only when it was created there. The fragment's onCreate
 * starts the external activity, and onActivityResult removes the fragment and reports through
 * takeSuccess, takeFailure or takeCancel. newPictureFile, copy and compress are static helpers
 * used by both paths, and all of them write into the same folder.
 */
package com.evtevia.evs.evone.takephoto.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.evtevia.evs.evone.takephoto.compress.CompressConfig;
import com.evtevia.evs.evone.takephoto.crop.CropOptions;
import com.evtevia.evs.evone.takephoto.exception.TakeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Takes a photo with the camera or picks one from the album and hands back the file's Uri:
 * UTakePhoto.with(activity).openCamera().setCompressConfig(..).build(result).
 * <p>
 * The request runs in a headless fragment added to the activity, which receives the
 * activity result, so the host activity needs no code of its own. The picture is copied into the
 * app's own pictures folder and, with a CompressConfig, shrunk; the Uri returned is a file Uri.
 * Cropping is not done: CropOptions are accepted and the whole picture is returned.
 */
public class UTakePhoto {

    /**
     * onActivityResult returns early on any request code other than these two.
     */
    private static final int REQUEST_CAMERA = 0x3101;
    private static final int REQUEST_ALBUM = 0x3102;
    private static final String FRAGMENT_TAG = "UTakePhotoFragment";

    private final Activity mActivity;
    /**
     * True for the camera and false for the album; the later of openCamera and openAlbum wins, and
     * the album is the default because a boolean starts false.
     */
    private boolean mCamera;
    /**
     * Null means the picture is returned uncompressed.
     */
    private CompressConfig mCompressConfig;

    private UTakePhoto(Activity activity) {
        mActivity = activity;
    }

    public static UTakePhoto with(Activity activity) {
        return new UTakePhoto(activity);
    }

    public UTakePhoto openCamera() {
        mCamera = true;
        return this;
    }

    public UTakePhoto openAlbum() {
        mCamera = false;
        return this;
    }

    /** Accepted for its callers; no cropping is done. */
    public UTakePhoto setCrop(CropOptions cropOptions) {
        return this;
    }

    public UTakePhoto setCompressConfig(CompressConfig compressConfig) {
        mCompressConfig = compressConfig;
        return this;
    }

    public void build(ITakePhotoResult result) {
        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.mCamera = mCamera;
        fragment.mCompressConfig = mCompressConfig;
        fragment.mResult = result;
        // A new fragment is added on each call, all under the same tag; commitAllowingStateLoss
        // lets the transaction go through even after the activity has saved its state.
        mActivity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static File newPictureFile(Context context) {
        // App-specific external pictures folder; mkdirs creates it on first use and leaves an
        // existing folder alone.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, "utakephoto_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Longest side scaled down to maxPixel (by powers of two), then JPEG quality lowered in steps
     * of 10 until the file fits maxSize or quality reaches 10.
     */
    private static File compress(Context context, File source, CompressConfig config) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int sample = 1;
        // Doubles the sample size until the longest side fits: 4000×3000 with maxPixel 1200 gives
        // 4000/1, then 4000/2=2000, then 4000/4=1000, which fits, so sample is 4 and the bitmap
        // decodes at about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sample > config.getMaxPixel()) {
            sample *= 2;
        }
        // A fresh Options clears inJustDecodeBounds, so this second decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new TakeException("无法读取图片: " + source.getPath());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality steps 90, 80 and so on, stopping at 10 at the least; if even quality 10 is over
        // maxSize, those bytes are written anyway.
        while (bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        // The encoded bytes are kept in memory, so the bitmap can be freed before the file is
        // written.
        bitmap.recycle();
        // Output goes to a new file, and the source file is left where it was.
        File target = newPictureFile(context);
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target;
    }

    private static void copy(Context context, Uri uri, File target) throws Exception {
        // Both streams close on exit even when a read or write throws, and the exception then
        // reaches the catch in onActivityResult.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    /**
     * Starts the camera or album once and removes itself after the result.
     */
    public static class TakePhotoFragment extends Fragment {

        /**
         * These fields are set directly by UTakePhoto.build rather than through arguments, so a
         * fragment the system recreates has them null or false, which onCreate detects through
         * mResult.
         */
        private boolean mCamera;
        private CompressConfig mCompressConfig;
        private ITakePhotoResult mResult;
        /**
         * The file the camera app writes into; set in onCreate and read back for REQUEST_CAMERA.
         */
        private File mCameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mResult == null) {
                // Recreated by the system without its request: nothing to deliver to.
                remove();
                return;
            }
            try {
                if (mCamera) {
                    mCameraFile = newPictureFile(getActivity());
                    // The camera app gets a FileProvider content Uri under the authority package
                    // name plus ".fileprovider", with read and write grants so it can write into
                    // the app's folder.
                    Uri output = FileProvider.getUriForFile(getActivity(),
                            getActivity().getPackageName() + ".fileprovider", mCameraFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_ALBUM);
                }
            } catch (Exception e) {
                // Any failure to start, such as no matching activity or a missing provider setup,
                // removes the fragment before reporting.
                remove();
                mResult.takeFailure(new TakeException("无法打开" + (mCamera ? "相机" : "相册"), e));
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
                return;
            }
            // The fragment is removed before any callback, so it is gone whichever outcome
            // follows.
            remove();
            // Any result code other than RESULT_OK counts as a cancel, including the user backing
            // out.
            if (resultCode != Activity.RESULT_OK) {
                mResult.takeCancel();
                return;
            }
            try {
                File picture;
                if (requestCode == REQUEST_CAMERA) {
                    picture = mCameraFile;
                } else {
                    // The album returns the picked item's content Uri in data; without one the
                    // request fails with a TakeException.
                    if (data == null || data.getData() == null) {
                        throw new TakeException("没有选择图片");
                    }
                    // The picked item is copied into an app file so that compression and the
                    // returned file Uri work the same way for both sources.
                    picture = newPictureFile(getActivity());
                    copy(getActivity(), data.getData(), picture);
                }
                if (mCompressConfig != null) {
                    picture = compress(getActivity(), picture, mCompressConfig);
                }
                // A one-element list; with a compress config it points to the compressed copy
                // rather than the original.
                mResult.takeSuccess(Collections.singletonList(Uri.fromFile(picture)));
            } catch (Exception e) {
                // A TakeException is passed on unchanged; any other exception is wrapped together
                // with its message.
                mResult.takeFailure(e instanceof TakeException ? (TakeException) e : new TakeException(e.getMessage(), e));
            }
        }

        private void remove() {
            // commitAllowingStateLoss lets the removal run from callbacks that arrive after the
            // activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
