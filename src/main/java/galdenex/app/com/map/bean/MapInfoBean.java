/*
 * Holds one map point with its station position, aggregate flag, station count, operator details,
 * connector availability, and direct and alternating totals, all as strings. The selected flag is
 * the only non-string field, and it has a getter and a setter, so code can change it after the
 * entry is built. totalStationQty, operatorLogo, operatorName, directTotal and alternatingTotal
 * have getters only.
 */
package galdenex.app.com.map.bean;

public class MapInfoBean {

    private String id;
    /**
     * Latitude and longitude are kept as strings and must be parsed before use as coordinates.
     */
    private String stationLat;
    private String stationLng;
    /**
     * This flag is a String, not a boolean, so any test of it compares string values.
     */
    private String isAggregate;
    /**
     * Kept as a string and never set in the shown code.
     */
    private String totalStationQty;
    private String connectorAvaliable;
    private String operatorId;
    private String stationId;
    private String operatorLogo;
    private String operatorName;
    private String directTotal;
    private String alternatingTotal;
    /**
     * Starts false on construction.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIsAggregate() {
        return isAggregate;
    }

    public void setIsAggregate(String isAggregate) {
        this.isAggregate = isAggregate;
    }

    public String getTotalStationQty() {
        return totalStationQty;
    }

    public String getConnectorAvaliable() {
        return connectorAvaliable;
    }

    public void setConnectorAvaliable(String connectorAvaliable) {
        this.connectorAvaliable = connectorAvaliable;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getOperatorLogo() {
        return operatorLogo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getDirectTotal() {
        return directTotal;
    }

    public String getAlternatingTotal() {
        return alternatingTotal;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
