/*
 * Holds one bridge event entry, filled from JSON by Gson using the field names, and carries it
 * through a Parcel.
 */
package com.evtevia.evs.evone.webview.event;

import android.os.Parcel;
import android.os.Parcelable;

public class JsBridgeEventBean implements Parcelable {
    public String bridgeApi;
    /**
     * Fully qualified name of the class that BridgeEventManager instantiates for bridgeApi.
     */
    public String filePath;
    public boolean isPublic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor. isPublic goes out as one byte, 1
        // or 0, and reads back as true for any nonzero byte.
        dest.writeString(this.bridgeApi);
        dest.writeString(this.filePath);
        dest.writeByte(this.isPublic ? (byte) 1 : (byte) 0);
    }

    public JsBridgeEventBean() {
    }

    protected JsBridgeEventBean(Parcel in) {
        this.bridgeApi = in.readString();
        this.filePath = in.readString();
        this.isPublic = in.readByte() != 0;
    }

    public static final Parcelable.Creator<JsBridgeEventBean> CREATOR = new Parcelable.Creator<JsBridgeEventBean>() {
        @Override
        public JsBridgeEventBean createFromParcel(Parcel source) {
            return new JsBridgeEventBean(source);
        }

        @Override
        public JsBridgeEventBean[] newArray(int size) {
            return new JsBridgeEventBean[size];
        }
    };
}
