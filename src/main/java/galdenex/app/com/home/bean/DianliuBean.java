/*
 * Read-only connector row holding an id, power and two status values, all as strings that callers
 * must compare or parse themselves.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class DianliuBean implements Serializable {

    private String connectorId;
    private String connectorPower;
    private String connectorStatus;
    private String parkStatus;

    public String getConnectorId() {
        return connectorId;
    }

    public String getConnectorPower() {
        return connectorPower;
    }

    public String getConnectorStatus() {
        return connectorStatus;
    }

    public String getParkStatus() {
        return parkStatus;
    }
}
