// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Marker: a point on the map with its options.
// The map stand-in (com.amap.api.maps.AMap and its MapView) draws it and dispatches its clicks.
package com.amap.api.maps.model;

import android.graphics.Point;

public class Marker {
    /** What a marker needs from its map: removal, raising, redrawing and pixel→LatLng. */
    public interface Host {
        void removeMarker(Marker marker);

        void markerToTop(Marker marker);

        void markerChanged();

        LatLng fromScreenLocation(Point point);
    }

    private final Host host;
    private MarkerOptions options;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
        host.markerChanged();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        host.markerChanged();
    }

    public void setPositionByPixels(int x, int y) {
        setPosition(host.fromScreenLocation(new Point(x, y)));
    }

    public String getTitle() {
        return options.getTitle();
    }

    /** Nothing reads the attached object back here. */
    public void setObject(Object object) {
    }

    public void setToTop() {
        host.markerToTop(this);
    }

    public void remove() {
        host.removeMarker(this);
    }
}
