// Stand-in for AMap search SDK com.amap.api.services.core.PoiItem: one place of the list that the
// PoiSearch stand-in reads from amap-places.json (fields named as in that file).
package com.amap.api.services.core;

public class PoiItem {
    private String title;
    private String snippet;
    private String adName;
    private String businessArea;
    private String cityCode;
    private String cityName;
    private double lat;
    private double lng;

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdName() {
        return adName;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(lat, lng);
    }
}
