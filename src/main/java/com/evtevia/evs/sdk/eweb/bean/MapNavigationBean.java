/*
 * Parcelable holder for a navigation target: a name, a latitude, a longitude and a closeTime. The
 * mapNavigation bridge event fills it from the page's JSON and hands it to MapUtils.
 */
package com.evtevia.evs.sdk.eweb.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @describe map 地图导航 类
 */
public class MapNavigationBean implements Parcelable {

    public String name;
    public double lat;
    public double lng;
    public long closeTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.closeTime);
    }

    public MapNavigationBean() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them (name, lat, lng, closeTime);
     * changing one order without the other mixes up the values.
     */
    protected MapNavigationBean(Parcel in) {
        this.name = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.closeTime = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MapNavigationBean> CREATOR = new Parcelable.Creator<MapNavigationBean>() {
        @Override
        public MapNavigationBean createFromParcel(Parcel source) {
            return new MapNavigationBean(source);
        }

        @Override
        public MapNavigationBean[] newArray(int size) {
            return new MapNavigationBean[size];
        }
    };
}
