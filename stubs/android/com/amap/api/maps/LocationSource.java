// Stand-in for AMap 3D map SDK com.amap.api.maps.LocationSource: the app's position provider for the
// map's my-location layer. AMap calls activate when the layer turns on with a source set; the app
// draws its own location marker and reports nothing to the listener.
package com.amap.api.maps;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    /**
     * Declares no method in this stub; the SDK's listener has onLocationChanged(Location).
     */
    interface OnLocationChangedListener {
    }
}
