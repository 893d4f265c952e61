// Stand-in for AMap 3D map SDK com.amap.api.maps.MapView. No tiles: it draws a light background with
// a grid that moves with the camera and the markers' icons (a circle when a marker has none). A tap
// (down, then up within a few pixels) on a marker's icon goes to OnMarkerClickListener, topmost marker
// first; a tap elsewhere goes to OnMapClickListener. Every touch event also goes to OnMapTouchListener.
// To tap a marker, a test finds it with getMap().getMapScreenMarkers() and sends the touch at
// getMap().getProjection().toScreenLocation(position).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

public class MapView extends FrameLayout {
    private static final int GRID = 64;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap aMap;
    private float downX, downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.setContext(context);
        setWillNotDraw(false);
        setClickable(true);
    }

    public AMap getMap() {
        if (aMap == null) {
            aMap = new AMap(this);
        }
        return aMap;
    }

    /**
     * savedInstanceState is ignored. The SDK uses it to restore the map's state.
     */
    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    public void onResume() {
        postInvalidate();
    }

    /**
     * Empty. The SDK's onPause pauses the map's rendering.
     */
    public void onPause() {
    }

    public void onDestroy() {
        if (aMap != null) {
            aMap.destroy();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        if (aMap == null) {
            return;
        }
        Projection projection = aMap.getProjection();
        Point origin = projection.toScreenLocation(aMap.getCameraPosition().target);
        paint.setColor(Color.rgb(0xDD, 0xD8, 0xCF));
        paint.setStrokeWidth(1);
        int w = getWidth(), h = getHeight();
        for (int x = Math.floorMod(origin.x, GRID); x < w; x += GRID) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (int y = Math.floorMod(origin.y, GRID); y < h; y += GRID) {
            canvas.drawLine(0, y, w, y, paint);
        }
        for (Marker marker : aMap.markers()) {
            MarkerOptions options = marker.getOptions();
            if (options.getPosition() == null) {
                continue;
            }
            Point p = projection.toScreenLocation(options.getPosition());
            Bitmap icon = iconOf(options);
            if (icon != null) {
                RectF r = iconRect(options, icon, p);
                canvas.drawBitmap(icon, null, r, null);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p.x, p.y, dotRadius(), paint);
            }
        }
    }

    /**
     * Drags and pinches never move the camera here, unlike the SDK map, which pans and zooms on
     * these gestures when UiSettings allows them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AMap map = getMap();
        map.dispatchTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = 10 * getResources().getDisplayMetrics().density;
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    tap(map, event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(AMap map, float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> markers = map.markers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            MarkerOptions options = marker.getOptions();
            if (options.getPosition() == null) {
                continue;
            }
            Point p = projection.toScreenLocation(options.getPosition());
            Bitmap icon = iconOf(options);
            boolean hit = icon != null ? iconRect(options, icon, p).contains(x, y)
                    : Math.hypot(x - p.x, y - p.y) <= dotRadius() * 2;
            if (hit) {
                map.dispatchMarkerClick(marker);
                return;
            }
        }
        map.dispatchMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }

    private static Bitmap iconOf(MarkerOptions options) {
        BitmapDescriptor descriptor = options.getIcon();
        Bitmap bitmap = descriptor != null ? descriptor.getBitmap() : null;
        return bitmap != null && !bitmap.isRecycled() ? bitmap : null;
    }

    private static RectF iconRect(MarkerOptions options, Bitmap icon, Point p) {
        float left = p.x - options.getAnchorU() * icon.getWidth();
        float top = p.y - options.getAnchorV() * icon.getHeight();
        return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
    }

    private float dotRadius() {
        return 6 * getResources().getDisplayMetrics().density;
    }
}
