/*
 * Lets the user pick camera, album or cancel from a sheet built from the dialog_take_photo_select
 * layout. A caller creates it with newInStance(), chains setClicTakePhotookListener() and then
 * shows it. initView makes the fragment itself the click listener of the three text views, so
 * every tap lands in onClick. onClick maps the tapped view's id to one listener callback.
 */
package galdenex.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import galdenex.app.com.R;

/**
 * Bottom sheet offering 拍照 (camera), 相册 (album) and 取消; the choice goes to the listener after
 * the sheet closes.
 */
public class PhotoDialogFragment extends BaseDialogFragment {

    /**
     * Stays null unless a listener is set; onClick then only closes the sheet.
     */
    private OnClicTakePhotookListener onClicTakePhotookListener = null;

    public static PhotoDialogFragment newInStance() {
        PhotoDialogFragment dialogFragment = new PhotoDialogFragment();
        dialogFragment.setArguments(new Bundle());
        return dialogFragment;
    }

    /**
     * Returns this so the call can be chained between newInStance() and show().
     */
    public PhotoDialogFragment setClicTakePhotookListener(OnClicTakePhotookListener listener) {
        this.onClicTakePhotookListener = listener;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saves the host in the base class's mActivity; a context that is not an Activity makes
        // this cast throw ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_take_photo_select;
    }

    @Override
    protected void initView(View rootView) {
        rootView.findViewById(R.id.tv_camera).setOnClickListener(this);
        rootView.findViewById(R.id.tv_album).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the null check closes the sheet on any of the three taps, even with no
        // listener, and each callback runs after the dismiss was requested.
        dismiss();
        if (onClicTakePhotookListener == null) {
            return;
        }
        // Ids other than the three wired in initView match no case, so nothing is called.
        switch (view.getId()) {
            case R.id.tv_camera:
                onClicTakePhotookListener.takePhoto();
                break;
            case R.id.tv_album:
                onClicTakePhotookListener.checkPhoto();
                break;
            case R.id.tv_cancel:
                onClicTakePhotookListener.takeClose();
                break;
        }
    }

    public interface OnClicTakePhotookListener {
        /**
         * 拍照
         */
        void takePhoto();

        /**
         * 从相册选择
         */
        void checkPhoto();

        /**
         * Called when 取消 is tapped.
         */
        void takeClose();
    }
}
