/*
 * Read-only snapshot returned by the model's getChargeingInfo; with no setters, its fields are
 * filled only by reflection, as in JSON parsing. Every value is a String, the numeric ones such as
 * current, voltage, power and soc included, so a caller has to parse them before any arithmetic.
 * Serializable lets it be passed through an Intent.
 */
package galdenex.app.com.order.bean;

import java.io.Serializable;

public class ChargeingInfoBean implements Serializable {

    private String chargeSeq;
    private String orderState;
    private String chargingTime;
    private String current;
    private String voltage;
    private String power;
    private String elect;
    private String soc;
    private String sumFee;
    private String equipmentId;

    public String getChargeSeq() {
        return chargeSeq;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getChargingTime() {
        return chargingTime;
    }

    public String getCurrent() {
        return current;
    }

    public String getVoltage() {
        return voltage;
    }

    public String getPower() {
        return power;
    }

    public String getElect() {
        return elect;
    }

    public String getSoc() {
        return soc;
    }

    public String getSumFee() {
        return sumFee;
    }

    public String getEquipmentId() {
        return equipmentId;
    }
}
