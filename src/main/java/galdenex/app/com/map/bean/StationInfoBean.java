/*
 * Holds one entry of the station list: name, address, operator, ids, coordinates and a type flag.
 * Operator logo, operator id and station id have getters but no setters in this class. The other
 * fields have setters, so one instance can also be filled in by hand.
 */
package galdenex.app.com.map.bean;

public class StationInfoBean {

    private String stationName;
    private String address;
    private String operatorLogo;
    private String operatorId;
    private String stationId;
    /**
     * Latitude and longitude are kept as text; nothing here parses or range-checks them, so
     * callers must convert them before placing a marker.
     */
    private String stationLat;
    private String stationLng;
    /**
     * Set by the search screen, not sent by the server: 0 for a station of the server, 1 for a
     * map POI.
     */
    private int type;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOperatorLogo() {
        return operatorLogo;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * The lowercase "s" is part of the accessor name, so callers must spell it getstationId.
     */
    public String getstationId() {
        return stationId;
    }

    public String getStationLat() {
        return stationLat;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public String getStationLng() {
        return stationLng;
    }

    public void setStationLng(String stationLng) {
        this.stationLng = stationLng;
    }

    /**
     * Reads 0 unless setType was called, since an int field starts at 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
