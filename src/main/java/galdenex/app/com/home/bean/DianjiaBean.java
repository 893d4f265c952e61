/*
 * Read-only row with start and end times, two fee strings and an equipment type. Serializable lets
 * it travel in an Intent or Bundle.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class DianjiaBean implements Serializable {

    private String startTime;
    private String endTime;
    private String elecFee;
    private String servFee;
    private String equipmentType;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getElecFee() {
        return elecFee;
    }

    public String getServFee() {
        return servFee;
    }

    public String getEquipmentType() {
        return equipmentType;
    }
}
