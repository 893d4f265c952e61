/*
 * Bottom-anchored, full-width dialog offering camera, album, video, camera-video and cancel
 * choices. Each tap is forwarded to the OnSelectClick listener given to setSelectListener. The
 * dialog never dismisses itself, and back presses or outside taps cannot close it, so closing is
 * left to the listener's code.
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

public class TakePhotoDialog extends Dialog implements View.OnClickListener {

    private TextView mTvCamera;
    private TextView mTvVideo;
    private TextView mTvCmaeraVideo;
    private TextView mTvAlbum;
    private TextView mTvCancel;
    /**
     * Named like its interface type. It may stay null, and then taps do nothing.
     */
    private OnSelectClick OnSelectClick;
    private View mLineView;

    public TakePhotoDialog(@NonNull Context context) {
        super(context);
    }

    public TakePhotoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TakePhotoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_take_photo);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.animation_bottom);
        // Neither outside taps nor back presses close the dialog, so it stays up until code
        // dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The views are found here, during the first show, so these fields are null before
        // showDiaog has been called.
        mTvCamera = (TextView) findViewById(R.id.tv_camera);
        mTvCamera.setOnClickListener(this);
        mTvAlbum = (TextView) findViewById(R.id.tv_album);
        mTvAlbum.setOnClickListener(this);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mTvVideo = (TextView) findViewById(R.id.tv_video);
        mTvVideo.setOnClickListener(this);
        mTvCmaeraVideo = (TextView) findViewById(R.id.tv_camera_video);
        mTvCmaeraVideo.setOnClickListener(this);
        mLineView = (View) findViewById(R.id.user_line_view);
    }

    /**
     * Calls show, which runs onCreate on the first display, and returns this for chaining.
     */
    public TakePhotoDialog showDiaog() {
        show();
        return this;
    }

    @Override
    public void onClick(View view) {
        // Dispatch goes by view id. Ids not listed are ignored, and the dialog stays open after
        // any choice.
        if (view.getId() == R.id.tv_camera) {
            if (OnSelectClick != null) OnSelectClick.onSelectedCamera();
        } else if (view.getId() == R.id.tv_album) {
            if (OnSelectClick != null) OnSelectClick.onSelectedAlbum();
        } else if (view.getId() == R.id.tv_cancel) {
            if (OnSelectClick != null) OnSelectClick.onSelectCancel();
        } else if (view.getId() == R.id.tv_video) {
            if (OnSelectClick != null) OnSelectClick.onSlesctVideo();
        }else if(view.getId()==R.id.tv_camera_video){
            if(OnSelectClick!=null)OnSelectClick.onSelectCameraVideo();
        }
    }

    public TakePhotoDialog setSelectListener(OnSelectClick selectListener) {
        OnSelectClick = selectListener;
        return this;
    }

    /**
     * One callback for each of the five choices, called from onClick on the UI thread.
     */
    public interface OnSelectClick {
        void onSelectedCamera();

        void onSelectedAlbum();

        void onSelectCancel();

        void onSlesctVideo();

        void onSelectCameraVideo();
    }

}
