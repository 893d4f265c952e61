// Stand-in for AMap 3D map SDK com.amap.api.maps.AMap: the map controller of a MapView. It keeps the
// camera (moves take effect at once; OnCameraChangeListener.onCameraChange runs on each move and
// onCameraChangeFinish is posted to the main looper once the moves of the current turn are done),
// the markers (drawn and hit-tested by MapView, in order, the last on top) and the my-location layer
// (setLocationSource + setMyLocationEnabled(true) calls the source's activate; nothing reports to the
// listener it is given, so no my-location dot is drawn).
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();
    // AMap's own default camera: Beijing, zoom 10.
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;

    private final Runnable cameraFinish = new Runnable() {
        @Override
        public void run() {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    };

    /**
     * This listener has no methods. The SDK's listener takes positions through onLocationChanged
     * and draws the dot from them.
     */
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() { };

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void removeMarker(Marker marker) {
            markers.remove(marker);
            mapView.postInvalidate();
        }

        @Override
        public void markerToTop(Marker marker) {
            if (markers.remove(marker)) {
                markers.add(marker);
                mapView.postInvalidate();
            }
        }

        @Override
        public void markerChanged() {
            mapView.postInvalidate();
        }

        @Override
        public LatLng fromScreenLocation(Point point) {
            return getProjection().fromScreenLocation(point);
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(camera);
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        mapView.postInvalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        handler.removeCallbacks(cameraFinish);
        handler.post(cameraFinish);
    }

    /** No animation: the camera jumps, then the callback hears onFinish. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    /** Metres per pixel at the camera target. */
    public float getScalePerPixel() {
        return (float) (156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerHost, options);
        markers.add(marker);
        mapView.postInvalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        mapView.postInvalidate();
    }

    /** The markers on the map, bottom first (as the SDK's getMapScreenMarkers; tests use it to find one to tap). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void setLocationSource(LocationSource source) {
        if (locationActive && locationSource != null && locationSource != source) {
            locationSource.deactivate();
            locationActive = false;
        }
        locationSource = source;
        updateLocationLayer();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationLayer();
    }

    private void updateLocationLayer() {
        if (myLocationEnabled && locationSource != null && !locationActive) {
            locationActive = true;
            locationSource.activate(myLocationListener);
        } else if (!myLocationEnabled && locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    /**
     * Empty, so the style is dropped. The SDK applies it to the my-location dot.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    // ---- used by MapView ----

    List<Marker> markers() {
        return markers;
    }

    void dispatchTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    void dispatchMarkerClick(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    void dispatchMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    void destroy() {
        handler.removeCallbacks(cameraFinish);
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
