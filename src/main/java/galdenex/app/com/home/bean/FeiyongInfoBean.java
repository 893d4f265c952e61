/*
 * Read-only fee details, all kept as strings: the current time slot, electricity, service and
 * parking fees, discounted electricity and service prices, and a maximum and minimum fee. Any
 * arithmetic must parse them first.
 */
package galdenex.app.com.home.bean;

public class FeiyongInfoBean {

    private String curFeeTimeSlot;
    private String electricityFee;
    private String serviceFee;
    private String parkFee;
    private String discountElecPrice;
    private String discountServPrice;
    private String maxFee;
    private String minFee;

    public String getCurFeeTimeSlot() {
        return curFeeTimeSlot;
    }

    public String getElectricityFee() {
        return electricityFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getParkFee() {
        return parkFee;
    }

    public String getDiscountElecPrice() {
        return discountElecPrice;
    }

    public String getDiscountServPrice() {
        return discountServPrice;
    }

    public String getMaxFee() {
        return maxFee;
    }

    public String getMinFee() {
        return minFee;
    }
}
