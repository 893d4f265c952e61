/*
 * Shows a camera preview through an HMS RemoteView and decodes codes of any supported format
 * inside a square at the centre of the screen. initView sizes that square from the display metrics
 * and builds the RemoteView with a callback that sets the activity result and finishes. It then
 * forwards onCreate and adds the view to the layout. Each later lifecycle method of the activity
 * passes the same event to that RemoteView, so they rely on initView having set remoteView first.
 */
package com.evtevia.evs.evone.scaner;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.evtevia.evs.evone.webview.R;
import com.evtevia.evs.evone.webview.ui.BaseActivity;
import com.evtevia.evs.evone.webview.ui.WebViewTitleBar;

/**
 * Camera scanner for H5 pages: the first code read is returned to the caller as the string extra
 * "resultQrCode" with RESULT_OK; back returns RESULT_CANCELED.
 */
public class ScannerActivity extends BaseActivity {

    /**
     * Key of the decoded text in the result Intent; callers read the text back with this constant.
     */
    public static final String RESULT_QR_CODE = "resultQrCode";
    /**
     * Side of the square decode area in dp, centred on the screen.
     */
    private static final int SCAN_FRAME_SIZE = 300;

    private RemoteView remoteView;

    @Override
    protected int getLayoutResId() {
        return R.layout.evone_activity_scanner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        WebViewTitleBar titleBar = (WebViewTitleBar) findViewById(R.id.scanner_title_bar);
        titleBar.setTitle("扫一扫");

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts dp to pixels and truncates: density 3.0 gives 900 px, so on a 1080×2340 screen
        // the box has left 90, right 990, top 720 and bottom 1620.
        int scanFrameSize = (int) (SCAN_FRAME_SIZE * dm.density);
        Rect rect = new Rect();
        rect.left = dm.widthPixels / 2 - scanFrameSize / 2;
        rect.right = dm.widthPixels / 2 + scanFrameSize / 2;
        rect.top = dm.heightPixels / 2 - scanFrameSize / 2;
        rect.bottom = dm.heightPixels / 2 + scanFrameSize / 2;
        // ALL_SCAN_TYPE accepts every format the kit decodes, while the bounding box limits
        // decoding to the centred square.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first result is used; a null, empty or blank read returns nothing and
                // leaves the activity open.
                if (result != null && result.length > 0 && result[0] != null
                        && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_QR_CODE, result[0].getOriginalValue());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // RemoteView has to receive onCreate before it is added to the layout, under the hint.
        remoteView.onCreate(savedInstanceState);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.scanner_frame);
        // MATCH_PARENT lets the preview fill the frame, while decoding still uses only the box.
        frameLayout.addView(remoteView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * This method and the three after it each pass the same event to remoteView after the
     * activity's own handling, so the camera starts and stops with the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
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
    }
}
