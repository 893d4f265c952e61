/*
 * Plain mutable holder for one location fix with no logic of its own; each field stays null or 0.0
 * until its setter runs. Only the city code and the two coordinates have getters here, the other
 * fields have setters only.
 */
package com.evtevia.evs.evone.location;

/**
 * One location fix; also stored as JSON in SharedPreferences and sent to H5 as JSON.
 */
public class LocationBean {

    private String province;
    private String provinceCode;
    private String city;
    /**
     * 城市编码，区域编码前四位加"00"
     */
    private String cityCode;
    /**
     * Doubles default to 0.0, so a bean whose coordinates were never set reads as latitude 0 and
     * longitude 0 rather than as missing.
     */
    private double latitude;
    private double longitude;
    private String poiName;
    private String address;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
