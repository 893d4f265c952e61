// Stand-in for AMap location SDK com.amap.api.location.AMapLocationClient. There is no positioning:
// startLocation posts to the main looper a fix (error code 0) at the position the system properties
// give: amap.latitude, amap.longitude, amap.city, amap.cityCode, amap.adCode (also amap.province,
// amap.address, amap.poiName); the defaults are central Hangzhou, where the backend stand-in's stations
// are. With setOnceLocation(true) it reports once, otherwise again every interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    /**
     * The context is ignored here; the SDK's client uses it to run real positioning.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "30.2741")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "120.1551")));
        location.setTime(System.currentTimeMillis());
        location.setProvince(System.getProperty("amap.province", "浙江省"));
        location.setCity(System.getProperty("amap.city", "杭州市"));
        location.setCityCode(System.getProperty("amap.cityCode", "0571"));
        location.setAdCode(System.getProperty("amap.adCode", "330100"));
        location.setAddress(System.getProperty("amap.address", location.getProvince() + location.getCity()));
        location.setPoiName(System.getProperty("amap.poiName", ""));
        return location;
    }
}
