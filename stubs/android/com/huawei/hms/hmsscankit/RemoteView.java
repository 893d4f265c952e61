// Stand-in for Huawei ScanKit com.huawei.hms.hmsscankit.RemoteView: the camera preview that scans
// codes continuously. There is no camera: the view draws a dark area with the scan frame.
//
// Host hook: what the camera sees comes from the host program (a test, or the start's `scan <text>`
// action), through RemoteView.deliverScan(text). It hands the text, as one HmsScan whose
// originalValue is the text, to the OnResultCallback of each RemoteView that is resumed (onResume
// called and not onPause since) and whose continuous scanning is not paused
// (pauseContinuouslyScan/resumeContinuouslyScan), and says whether any took it. Call it on the main thread.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class RemoteView extends View {
    private static final List<RemoteView> resumed = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect boundingBox;
    private OnResultCallback resultCallback;
    private boolean scanPaused;
    private boolean lightOn;

    RemoteView(Context context, Rect boundingBox) {
        super(context);
        this.boundingBox = boundingBox;
    }

    /** The host's hook: the camera sees a code with this text. Returns whether a scanning view took it. */
    public static boolean deliverScan(String text) {
        boolean taken = false;
        for (RemoteView view : new ArrayList<>(resumed)) {
            if (!view.scanPaused && view.resultCallback != null) {
                taken = true;
                view.resultCallback.onResult(new HmsScan[]{new HmsScan(text)});
            }
        }
        return taken;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    /** No camera, no light level: the callback is never called. */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
    }

    public void switchLight() {
        // No torch here: the flag only lightens the drawn preview, unlike ScanKit, which switches
        // the flashlight.
        lightOn = !lightOn;
        invalidate();
    }

    /**
     * ScanKit sets up its camera here; this stub needs only onResume to receive scans.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        if (!resumed.contains(this)) {
            resumed.add(this);
        }
    }

    public void onPause() {
        resumed.remove(this);
    }

    public void onStop() {
    }

    public void onDestroy() {
        resumed.remove(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(lightOn ? Color.rgb(0x55, 0x55, 0x55) : Color.rgb(0x22, 0x22, 0x22));
        if (boundingBox != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
            canvas.drawRect(boundingBox, paint);
        }
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /** The host hands over text, whatever the format. */
        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox);
        }
    }
}
