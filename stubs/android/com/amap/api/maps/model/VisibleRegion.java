// Stand-in for AMap 3D map SDK com.amap.api.maps.model.VisibleRegion: the visible map area, of which
// the app reads the far-left (top-left) corner.
package com.amap.api.maps.model;

public class VisibleRegion {
    public final LatLng farLeft;

    public VisibleRegion(LatLng farLeft) {
        this.farLeft = farLeft;
    }
}
