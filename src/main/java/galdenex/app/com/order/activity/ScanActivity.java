/*
 * Runs a QR-code scanning screen that turns a scanned code into a charging session. The scan kit's
 * RemoteView is built in onCreate, added to the R.id.rim container and then driven by the
 * activity's lifecycle callbacks. A camera result or a photo picked from the gallery goes through
 * getChargeInfo to the presenter, and addData and showErrorMsg handle the outcome. Continuous
 * scanning is paused as soon as a camera result arrives and resumed when the code is unusable or
 * the request comes back without data, so one code yields one request. A broadcast receiver
 * registered in initView lets other screens close this one.
 */
package galdenex.app.com.order.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.activity.FeedbackActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.evtevia.evs.sdk.eweb.ECharge;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

@CreatePresenter(OrderPresenter.class)
public class ScanActivity extends BaseActivity<IOrderMvpView, OrderPresenter>
        implements IOrderMvpView {


    /**
     * Action string the receiver listens for; any broadcast carrying it closes this activity,
     * which is why it is public for senders.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED";
    private static final String TAG = ScanActivity.class.getSimpleName();

    /**
     * Fields bound by ScanActivity$$ViewBinder; they are non-null from bind until unbind.
     */
    @Bind(R.id.rl_back_left)
    RelativeLayout rl_back_left;

    @Bind(R.id.rl_back_right)
    RelativeLayout rl_back_right;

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
     * Mirrors whether the torch is on and only decides which icon to show, since switchLight
     * toggles the light in both branches of onClick.
     */
    private boolean isFlashlight = false;
    private String qrCode = "";

    private boolean flag = true;
    private String apicode="0";
    private FrameLayout frameLayout;
    private String chargeSeq="";

    int mScreenWidth;
    int mScreenHeight;
    /**
     * Side of the square scan area in dp; initCamera multiplies it by the screen density to get
     * pixels.
     */
    final int SCAN_FRAME_SIZE = 300;
    private RemoteView remoteView;
    public static final int REQUEST_CODE_PHOTO = 0X1113;

    private Dialog goCommitDialog;
    private TextView tv_commit_ok;
    private TextView tv_cancel_cal;
    private TextView tv_commit_title;
    private TextView tv_commit_content;
    private AlertDialog alertDialog1;
    private MessageReceiver mMessageReceiver;
    /**
     * Code sent with the last charge-info request; addData reuses it on the ECharge path because
     * the reply is handled later.
     */
    private String saveQrCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan);
        // Binding must follow setContentView, because the binder's required lookups fail when the
        // views are not yet inflated.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The scan line slides from one parent height above its start to one below, taking 2 s per
        // pass and restarting forever, which sweeps it across the scan frame.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 1f);
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(ValueAnimator.RESTART);
        scanLine.startAnimation(animation);
        // The camera preview is created after the layout exists, because initCamera adds the
        // RemoteView to a container found in it.
        initCamera(savedInstanceState);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Passing the title layout lets the status-bar helper offset it by the status bar height.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        // The right title button opens feedback with empty operatorId and stationId extras.
        rl_back_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ScanActivity.this,FeedbackActivity.class);
                intent.putExtra("operatorId","");
                intent.putExtra("stationId","");
                startActivity(intent);

            }
        });
    }

    @Override
    protected void initView() {
        // The close receiver is registered here and unregistered in onDestroy; mMessageReceiver
        // stays null until this runs, which onDestroy checks for.
        registerMessageReceiver();

        View view1 = View.inflate(context, R.layout.dialog_scan_notice, null);

        view1.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                alertDialog1.dismiss();

        });
        // The notice dialog is shown every time the view is set up. Touching outside does not
        // dismiss it, but its confirm button does, and the transparent window background lets the
        // layout's own shape show.
        alertDialog1 = new android.support.v7.app.AlertDialog.Builder(ScanActivity.this).setView(view1).create();
        alertDialog1.setCanceledOnTouchOutside(false);
        Window window = alertDialog1.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog1.show();

    }
    /**
     * Builds a square scan box centred on the screen. At density 3 on a 1080×2340 screen the frame
     * is 900 px, giving left 90, right 990, top 720 and bottom 1620. The RemoteView restricts
     * recognition to this box and accepts all supported code types.
     */
    private void initCamera(Bundle savedInstanceState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        int scanWidth = this.getResources().getDisplayMetrics().widthPixels;
        int scanHeight = this.getResources().getDisplayMetrics().heightPixels;

        int scanFrameSize = (int) (SCAN_FRAME_SIZE * density);
        Rect rect = new Rect();
        rect.left = scanWidth / 2 - scanFrameSize / 2;
        rect.right = scanWidth / 2 + scanFrameSize / 2;
        rect.top = scanHeight / 2 - scanFrameSize / 2;
        rect.bottom = scanHeight / 2 + scanFrameSize / 2;
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {

            }
        });
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断是否有识别到二维码
                remoteView.pauseContinuouslyScan();

                // Only the first detected code is used, and an empty raw value counts as no
                // result.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String code = result[0].originalValue;
                    qrCode = code;
                    getChargeInfo("",code);


                }else {
                    ToastUtil.showShort(ScanActivity.this, "未识别到二维码");
                    // The scanner is resumed right away because no request was sent.
                    remoteView.resumeContinuouslyScan();
                }
            }
        });
        // Forwarding onCreate here starts the view's lifecycle; onStart, onResume, onPause, onStop
        // and onDestroy are forwarded from the activity's own callbacks below.
        remoteView.onCreate(savedInstanceState);
        frameLayout = findViewById(R.id.rim);
        //将远程预览流RemoteView添加到开发者定义的布局
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
    }

    @Override
    protected void initData() {
       // Asks the server whether the user has an unpaid order, using the stored session id as the
       // token.
       getOrderCheck();

    }


    @Override
    protected void setData() {

    }




    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override forwards to remoteView, which is non-null because initCamera
        // runs in onCreate.
        remoteView.onResume();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Clears the stored device code every time the screen returns to the foreground.
        dataManagementCenter.addData(DataType.sp, "deviceCode", "");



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
        // The receiver is unregistered only if initView registered it.
        if (mMessageReceiver!=null)
            unregisterReceiver(mMessageReceiver);
        if (getMvpPresenter() != null) {
            getMvpPresenter().detachView();

        }

    }

    @OnClick({R.id.light_btn_container, R.id.ll_keyboard, R.id.ll_album, R.id.rl_back_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                break;
            case R.id.light_btn_container:
                // Both branches toggle the light; they differ only in the new state and the icon
                // drawn.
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

            case R.id.ll_keyboard:
            {
                // The keyboard entry opens ChargeMerchantActivity without finishing this screen.
                Intent intent = new Intent(ScanActivity.this,ChargeMerchantActivity.class);
                startActivity(intent);

            }
                break;

            case R.id.ll_album:
                jumpToAlbum();

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns data is handled; a cancelled pick does nothing here.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    try {
                        // The picked image is decoded for QR codes only, unlike the camera, which
                        // accepts all types. Any load or decode exception is logged and ignored.
                        decodeBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver()
                                , data.getData()), HmsScan.QRCODE_SCAN_TYPE);
                    } catch (Exception e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private int getStatusBarHeight() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void showLoading(String content, int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String result) {



    }

    @Override
    public void showErrorMsg(String result, String code) {
        // The dialog appears only for a non-empty message, and its confirm button is what resumes
        // scanning. With an empty message scanning stays paused, while the phone still vibrates.
        if(!TextUtils.isEmpty(result)){
            new SweetAlertDialog(ScanActivity.this).setConfirmText("确定").setContentText(result).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                     sweetAlertDialog.cancel();
                      remoteView.resumeContinuouslyScan();

                }
            }).show();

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
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {
        Feed<CommonFeed> feedFeed = feed;
        apicode =feedFeed.getCode();
    }

    private void getOrderCheck() {

        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Both requests pass the session id stored under "sessionId" as the token to
        // SignUtils.getParams; this one sends no extra parameters.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        getMvpPresenter().getOrderCheck("rest/app/v3/order/unpaidCheck", SignUtils.getParams(null,token));

    }
    /**
     * Sends the scanned code to the scan-charging endpoint. Callers always pass an empty
     * operatorId. The code is also kept in saveQrCode because addData needs it after the reply,
     * and deviceCode carries the system ANDROID_ID.
     */
    private void getChargeInfo(String operatorId,String qrCode) {

        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId",operatorId );
        paramsData.put("qrCode",qrCode );
        saveQrCode=qrCode;

        paramsData.put("deviceCode",Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID));

        getMvpPresenter().getChargeInfo("rest/app/v3/charging/scan", SignUtils.getParams(paramsData,token));

    }


    /**
     * A response with data ends this screen and continues elsewhere. When isIfGw is true, the
     * ECharge SDK is started with the saved code and a "sessionId=<token>" string; otherwise the
     * returned charge URL opens in BrowserActivity. finish() is called first, but the start calls
     * still run because finish only schedules the close.
     */
    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

        if (Objects.nonNull(feed.getData())) {
            finish();
            if(feed.getData().isIfGw()){
                DataManagementCenter dataManagement = new DataManagementCenter(this);
                String token = dataManagement.getDataString(DataType.sp, "sessionId");
                    ECharge.getInstance().start(this, 0, saveQrCode, "sessionId="+token);
            }else {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("param_url", feed.getData().getChargeUrl());
                intent.putExtra("title","扫码充电");
                this.startActivity(intent);
            }
        }else {
            // Without data the server message is shown and scanning resumes, so the user can try
            // another code.
            ToastUtil.showLong(ScanActivity.this,feed.getMsg());
            remoteView.resumeContinuouslyScan();
          }


    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }


    private void showCommitDialog(final String code) {

        //dialog参数设置
        if (null != goCommitDialog) {
            goCommitDialog.dismiss();
        }
        android.app.AlertDialog.Builder builder = new android.app
                .AlertDialog.Builder(ScanActivity.this); //先得到构造器
        //设置提示框的显示选项

        View view = LayoutInflater.from(ScanActivity.this).inflate(R.layout.exit_next_commit_dialog, null);
        tv_commit_ok = view.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = view.findViewById(R.id.tv_cancel_cal);
        tv_commit_title = view.findViewById(R.id.tv_commit_title);
        tv_commit_content = view.findViewById(R.id.tv_commit_content);
        goCommitDialog = builder.create();
        goCommitDialog.setCanceledOnTouchOutside(false);   //防止用户点击灰色区域消失

        goCommitDialog.show();
        goCommitDialog.getWindow().setContentView(view);
        goCommitDialog.getWindow().setGravity(Gravity.CENTER);
        goCommitDialog.setCancelable(true);
        goCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        Window window = goCommitDialog.getWindow();

        window.setContentView(view);
        //可以让dialog的距离靠屏幕边缘更近

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        goCommitDialog.getWindow().setLayout(dm.widthPixels - 220, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_commit_ok = (TextView) view.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = (TextView) view.findViewById(R.id.tv_cancel_cal);

        if (code.equals("-2003")) {
            tv_cancel_cal.setText("取消");
            tv_commit_ok.setText("去充值");
            tv_commit_title.setText("您的钱包剩余（余额+联联e行卡）金额不足50，请先进行充值再进行换电。");
        } else {
            tv_cancel_cal.setText("去充值");
            tv_commit_ok.setText("购买套餐");
            tv_commit_title.setText("您的钱包余额（余额+联联e行卡）金额不足50，请先进行充值再进行换电。您也可以购买换电套餐进行<font color='#FA6664'>特惠换电</font>");
        }
        tv_commit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goCommitDialog.dismiss();
                if (code.equals("-2003")){

                    goCommitDialog.dismiss();

                }

            }
        });
        tv_cancel_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goCommitDialog.dismiss();
                if (code.equals("-2004")){
                    goCommitDialog.dismiss();


                }



            }
        });


    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 orders this receiver among ordered-broadcast receivers. From Android 13
        // on, the receiver is registered as not exported, so only broadcasts from this app or the
        // system reach it.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast closes the scan screen, whatever its extras.
            ScanActivity.this.finish();

        }

    }
    /**
     * Vibrates for 200 ms after a request error; showErrorMsg calls it.
     */
    private void vibrate () {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    private void initCrop() {
        int cameraWidth = getResources().getDisplayMetrics().widthPixels;
        int cameraHeight = getResources().getDisplayMetrics().heightPixels;
        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);
        int cropLeft = location[0];
        int cropTop = location[1] - getStatusBarHeight();
        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();
        /** 获取布局容器的宽度 */
        int containerWidth = scanContainer.getWidth();
        /** 获取布局容器的高度 */
        int containerHeight = scanContainer.getHeight();
        /** 计算最终截取的矩形的左上角顶点 x 坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点 y 坐标 */
        int y = cropTop * cameraHeight / containerHeight;
        /** 计算最终截取的矩形的宽度 */
        int width = cropWidth * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的高度 */
        int height = cropHeight * cameraHeight / containerHeight;

    }


    /**
     * Opens the gallery for an image; the result comes back to onActivityResult under
     * REQUEST_CODE_PHOTO.
     */
    private void jumpToAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        ScanActivity.this.startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }


    /**
     * Decodes a still image with the scan kit in photo mode and, like the camera path, sends the
     * first non-empty code to getChargeInfo. This path never pauses the live scanner, so when no
     * code is found it only shows a toast.
     */
    private void decodeBitmap(Bitmap bitmap, int mode) {
        // parameter 1 is the context
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap,
                // Set parameters
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(mode).setPhotoMode(true).create());
        // Process the returned result
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            String code = hmsScans[0].originalValue;
            qrCode = code;
            getChargeInfo("",code);
     } else {
            ToastUtil.showShort(ScanActivity.this, "未识别到二维码");
          }

    }




}
