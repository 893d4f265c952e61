// Stand-in for AMap 3D map SDK com.amap.api.maps.LocationSource: the app's position provider for the
// map's my-location layer. AMap calls activate when the layer turns on with a source set.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
