/*
 * Shows a live camera scanner and hands the first decoded value to ChargeCardScanSearchActivity as
 * the "cardNo" extra, then closes with a slide-out animation. onCreate sets and binds the layout,
 * starts the looping scan-line animation, and builds the scanner RemoteView inside the rim frame.
 * Each later lifecycle callback is forwarded to that RemoteView. The album button picks an image,
 * and onActivityResult decodes it with the same acceptance rule. The back button, the keyboard
 * button and a local broadcast on MESSAGE_RECEIVED_ACTION each close the screen.
 */
package galdenex.app.com.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;


@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardNumberScanActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView {

    private static final String TAG = ChargeCardNumberScanActivity.class.getSimpleName();
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.light_btn)
    TextView light_btn;
    @Bind(R.id.light_iv)
    ImageView light_iv;
    @Bind(R.id.capture_scan_line)
    ImageView scanLine;
    @Bind(R.id.capture_container)
    RelativeLayout scanContainer;
    @Bind(R.id.capture_crop_view)
    RelativeLayout scanCropView;
    /**
     * Side of the square scan area in density-independent units; initCamera multiplies it by the
     * screen density to get pixels.
     */
    final int SCAN_FRAME_SIZE = 300;
    /**
     * Tracks the torch state that switchLight toggles; it starts false, on the assumption that the
     * torch is off when scanning begins.
     */
    private boolean isFlashlight = false;
    private RemoteView remoteView;
    private FrameLayout frameLayout;
    private MessageReceiver mMessageReceiver;
    /**
     * The receiver registered in registerMessageReceiver listens only for this action string.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp." +
            "receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED";
    /**
     * Request code that onActivityResult matches to recognise the album pick started by
     * jumpToAlbum.
     */
    public static final int REQUEST_CODE_PHOTO = 0X1113;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate. initImmersionBar reads
        // ll_titile_vive, so the binding must come before any call to it.
        setContentView(R.layout.activity_crad_number_scan);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The Y offset runs from -1.0 to 1.0 of the parent's height, so the line sweeps from one
        // parent height above to one below. Each sweep takes 2000 ms and restarts from the top
        // forever.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f);
        translateAnimation.setDuration(2000);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);

        scanLine.startAnimation(translateAnimation);

        // This runs last because it looks up the rim frame from the layout set above and must
        // forward savedInstanceState to the RemoteView.
        initCamera(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        registerMessageReceiver();
    }

    /**
     * Builds the scanner view, limits recognition to a centred square and wires the result
     * callback. Example: at density 3.0 the square is 900 px; on a 1080x2340 screen the rect is
     * left 90, right 990, top 720, bottom 1620.
     */
    private void initCamera(Bundle savedInstanceState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        //屏幕宽
        int SCREEN_WIDTH = this.getResources().getDisplayMetrics().widthPixels;
        //屏幕高
        int SCREEN_HEIGHT = this.getResources().getDisplayMetrics().heightPixels;
        //扫描框边长
        int scanFrameSize = (int) (SCAN_FRAME_SIZE * density);
        //扫描框，该区域外不能扫描
        Rect rect = new Rect();
        // Integer halving can make the rect one pixel narrower than scanFrameSize when that size
        // is odd.
        rect.left = SCREEN_WIDTH / 2 - scanFrameSize / 2;
        rect.right = SCREEN_WIDTH / 2 + scanFrameSize / 2;
        rect.top = SCREEN_HEIGHT / 2 - scanFrameSize / 2;
        rect.bottom = SCREEN_HEIGHT / 2 + scanFrameSize / 2;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();

        // Torch-visibility changes reported by the scanner are ignored; the torch button stays
        // visible regardless.
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean b) {

            }
        });

        // Each result pauses continuous scanning first. On a miss a toast is shown and
        // continuous scanning is resumed.
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] results) {
                //HmsScan数组中的code类表示扫描结果，可能有多个
                //暂停连续扫描
                remoteView.pauseContinuouslyScan();
                // A result counts only if the first entry exists and has a non-empty original
                // value; any further entries are ignored.
                if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                    Intent mIntent = new Intent(context, ChargeCardScanSearchActivity.class);
                    String mResult = results[0].originalValue;
                    mIntent.putExtra("cardNo",mResult);
                    startActivity(mIntent);
                    // The activity is finished right after the search screen starts, so pressing
                    // Back there does not return to the scanner.
                    ChargeCardNumberScanActivity.this.finish();
                    ChargeCardNumberScanActivity.this.overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                } else {
                    ToastUtil.showShort(ChargeCardNumberScanActivity.this,"未识别到条形码或二维码");
                    remoteView.resumeContinuouslyScan();
                }
            }
        });

        //加载RemoteView
        remoteView.onCreate(savedInstanceState);
        frameLayout = findViewById(R.id.rim);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // remoteView is created in onCreate, so it is set in every lifecycle callback below.
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
        // The guard covers the case where initView never registered the receiver; unregistering
        // one that was never registered would throw.
        if (mMessageReceiver != null)
            unregisterReceiver(mMessageReceiver);
    }

    @OnClick({R.id.rl_back_left, R.id.light_btn_container, R.id.ll_keyboard, R.id.ll_album})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and keyboard share one branch, and both simply close the scanner with the same
            // exit animation.
            case R.id.rl_back_left:
            case R.id.ll_keyboard:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.light_btn_container:
                // Both branches call switchLight, which toggles the torch. Only the flag and the
                // icon differ, so the flag and the real torch stay paired only if every toggle
                // goes through here.
                if (isFlashlight) {
                    isFlashlight = false;
                    light_iv.setBackground(getResources().getDrawable(R.mipmap.shoudian));
                    remoteView.switchLight();
                } else {
                    isFlashlight = true;
                    light_iv.setBackground(getResources().getDrawable(R.mipmap.shoudian_s));
                    remoteView.switchLight();
                }
                break;
            case R.id.ll_album:
                jumpToAlbum();
                break;
            default:
                break;
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no data returns before the request code is checked.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                Bitmap mBitmap = null;
                try {
                    // Loading the picked URI or decoding it can throw. Any exception is caught and
                    // logged, and the user sees no message.
                    mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    // Album images are decoded for QR codes only, while the camera scanner uses
                    // the format set on the builder.
                    decodeBitmap(mBitmap, HmsScan.QRCODE_SCAN_TYPE);
                } catch (Exception e) {
                    // The exception is logged even when it has no message.
                    Log.e(TAG, String.valueOf(e.getMessage()), e);
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showLoading(String text, int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String type) {
        // The dialog appears only for a non-empty message. Confirming it dismisses the dialog and
        // restarts continuous scanning, which the result callback paused. The vibration below runs
        // in either case.
        if (!TextUtils.isEmpty(msg)) {
            new SweetAlertDialog(ChargeCardNumberScanActivity.this)
                    .setConfirmText("确定")
                    .setContentText(msg)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            remoteView.resumeContinuouslyScan();
                        }
                    })
                    .show();
        }
        vibrate();
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed ac) {

    }

    @Override
    public void responseSucceed(Feed result) {

    }


    /**
     * From Android 13, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the
     * app; earlier versions register without a flag. The high priority affects only ordered
     * broadcasts.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }

    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed) {

    }

    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> feed) {

    }

    @Override
    public void getChargeCardList(ChargeCardListFeed feed) {

    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {

    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the filter closes the scanner with the same exit animation as
            // the back button.
            ChargeCardNumberScanActivity.this.finish();
            ChargeCardNumberScanActivity.this.overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);

        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // One 200 ms pulse signals an error alongside the dialog.
        vibrator.vibrate(200);
    }

    /**
     * 跳转到相册的方法
     */
    private void jumpToAlbum() {
        // The picker opens on external image storage, and setDataAndType limits it to image MIME
        // types. The chosen URI comes back through onActivityResult under REQUEST_CODE_PHOTO.
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentToPickPic, REQUEST_CODE_PHOTO);
    }

    /**
     * 用ScanUtil.decodeWithBitmap解析bitmap中的码，识别成功后带着结果跳转到充电卡查询页面
     *
     * @param bitmap 选中的图片Bitmap对象
     */
    private void decodeBitmap(final Bitmap bitmap, int type) {
        //指定解析格式
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(type)
                .setPhotoMode(true)
                .create();
        //调用decodeWithBitmap接口
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            Intent mIntent = new Intent(context, ChargeCardScanSearchActivity.class);
            String mResult = hmsScans[0].originalValue;
            mIntent.putExtra("cardNo",mResult);
            startActivity(mIntent);
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        } else {
            ToastUtil.showShort(this,"未识别到条形码或二维码");
        }
    }
}
