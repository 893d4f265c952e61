/*
 * Bottom-anchored, full-width dialog with camera, album and cancel choices, where setDialogStyle
 * can hide the camera row or the album row. Taps go to the listener given to setSelectListener.
 * The views are bound in onCreate, which runs on the first show, so setDialogStyle must come after
 * showDiaog, as in showDiaog().setDialogStyle(TYPE_ALBUM).
 */
package com.evtevia.evs.evone.webview.takephoto;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtevia.evs.evone.webview.R;

public class TakePhotoSelectedDialog extends Dialog implements View.OnClickListener {
    /**
     * Style codes for setDialogStyle. TYPE_ALBUM_CAMERA equals the bit union of the other two (1 |
     * 2 = 3), but the switch matches exact values only.
     */
    public static final int TYPE_ALBUM = 0x01;
    public static final int TYPE_CAMERA = 0x02;
    public static final int TYPE_ALBUM_CAMERA = 0x03;

    private TextView mTvCamera;
    private TextView mTvAlbum;
    private TextView mTvCancel;
    /**
     * Listener for the three choices; while it is null, taps are ignored.
     */
    private OnSelectClick OnSelectClick;
    private View mLineView;

    public TakePhotoSelectedDialog(@NonNull Context context) {
        super(context);
    }

    public TakePhotoSelectedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TakePhotoSelectedDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_take_photo_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.animation_bottom);
        // Back presses and outside taps are blocked, and onClick never dismisses, so closing is up
        // to the caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mTvCamera = (TextView) findViewById(R.id.tv_camera);
        mTvCamera.setOnClickListener(this);
        mTvAlbum = (TextView) findViewById(R.id.tv_album);
        mTvAlbum.setOnClickListener(this);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mLineView = (View) findViewById(R.id.user_line_view);
    }

    /**
     * Shows only the album row for TYPE_ALBUM, only the camera row for TYPE_CAMERA, and both rows
     * with the divider for TYPE_ALBUM_CAMERA. Any other value leaves visibility as it was. It
     * throws NullPointerException if called before the views are bound.
     */
    public TakePhotoSelectedDialog setDialogStyle(int type) {
        switch (type) {
            case TYPE_ALBUM:
                mTvAlbum.setVisibility(View.VISIBLE);
                mTvCamera.setVisibility(View.GONE);
                // The divider is hidden whenever a single row is shown.
                mLineView.setVisibility(View.GONE);
                break;
            case TYPE_CAMERA:
                mTvCamera.setVisibility(View.VISIBLE);
                mTvAlbum.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
                break;
            case TYPE_ALBUM_CAMERA:
                mTvCamera.setVisibility(View.VISIBLE);
                mTvAlbum.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
                break;
        }
        return this;
    }

    /**
     * Returns this so that setDialogStyle or setSelectListener can follow in one chain.
     */
    public TakePhotoSelectedDialog showDiaog() {
        show();
        return this;
    }

    @Override
    public void onClick(View view) {
        // Compares ids one at a time; the divider and any other view are ignored.
        if (view.getId() == R.id.tv_camera) {
            if (OnSelectClick != null) OnSelectClick.onSelectedCamera();
        } else if (view.getId() == R.id.tv_album) {
            if (OnSelectClick != null) OnSelectClick.onSelectedAlbum();
        } else if (view.getId() == R.id.tv_cancel) {
            if (OnSelectClick != null) OnSelectClick.onSelectCancel();
        }
    }

    public TakePhotoSelectedDialog setSelectListener(OnSelectClick selectListener) {
        OnSelectClick = selectListener;
        return this;
    }

    public interface OnSelectClick {
        void onSelectedCamera();

        void onSelectedAlbum();

        void onSelectCancel();
    }

}
