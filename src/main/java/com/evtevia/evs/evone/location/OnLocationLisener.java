package com.evtevia.evs.evone.location;

/**
 * Listener registered with LocationManager.
 */
public interface OnLocationLisener {

    /**
     * Receives each successful fix; failures go to onLocationFailed.
     */
    void onLocationChanged(LocationBean locationBean);

    /**
     * @param errorCode 高德定位错误码，定位成功但没有城市编码时为0
     * @param errorInfo 错误信息
     */
    void onLocationFailed(int errorCode, String errorInfo);
}
