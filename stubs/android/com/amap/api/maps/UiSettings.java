// Stand-in for AMap 3D map SDK com.amap.api.maps.UiSettings: on-map controls (the placeholder map draws none).
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
