/*
 * Holds the read-only reply of the model's getChargeInfo and getOrderDetailH5Info, which
 * IOrderMvpView receives wrapped in a Feed. No setter or constructor fills the fields, so they
 * stay null and false unless something fills them by reflection, such as JSON parsing.
 * Serializable lets the object be passed through an Intent or Bundle.
 */
package galdenex.app.com.order.bean;

import java.io.Serializable;

public class ChargeInfoBean implements Serializable {

    private boolean ifGw;
    private String chargeUrl;
    private String operatorId;
    private String stationName;
    private String connectorId;
    private String connectorStatus;
    private String curFeeTimeSlot;
    private String electricityFee;
    private String serviceFee;

    public boolean isIfGw() {
        return ifGw;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public String getConnectorStatus() {
        return connectorStatus;
    }

    public String getCurFeeTimeSlot() {
        return curFeeTimeSlot;
    }

    public String getElectricityFee() {
        return electricityFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }
}
