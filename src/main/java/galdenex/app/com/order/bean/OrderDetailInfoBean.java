/*
 * Carries one order's full detail as returned by the model's getOrderDetailInfo: charging data,
 * the money breakdown and how each part was paid. All amounts are Strings, so any sum or
 * comparison needs parsing first. Only operatorDiscountMoney, taxiDiscountMoney and
 * actualTaxiDiscountMoney have setters; every other field stays as filled by reflection, for
 * example by JSON parsing.
 */
package galdenex.app.com.order.bean;

import galdenex.app.com.my.bean.ChargeCardEntity;

import java.util.List;

public class OrderDetailInfoBean {

    private String chargeSeq;
    private String orderState;
    private String operatorId;
    private String stationId;
    private String stationName;
    private String equipmentId;
    private String equipmentType;
    private String startTime;
    private String chargingTime;
    private String elect;
    private String chargingFee;
    private String serviceMoney;
    private String totalMoney;
    private String discount;
    private String discountMoney;
    private String operatorDiscountMoney;
    private String taxiDiscountMoney;
    /**
     * taxiDiscountMoney and actualTaxiDiscountMoney are two separate strings; this class never
     * derives one from the other.
     */
    private String actualTaxiDiscountMoney;
    /**
     * payMoney, accountPayMoney, wxPayMoney, zfbPaymoney and balanceMoney are independent values;
     * nothing here adds them up or checks them against totalMoney.
     */
    private String payMoney;
    private String accountPayMoney;
    /**
     * One ChargeCardEntity per card entry; it stays null unless filled, so check it before
     * iterating.
     */
    private List<ChargeCardEntity> cardsPayMoney;
    private String wxPayMoney;
    private String zfbPaymoney;
    private String otherPayWay;
    private String otherPayMoneyStr;
    private String balanceMoney;

    public String getChargeSeq() {
        return chargeSeq;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getChargingTime() {
        return chargingTime;
    }

    public String getElect() {
        return elect;
    }

    public String getChargingFee() {
        return chargingFee;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getOperatorDiscountMoney() {
        return operatorDiscountMoney;
    }

    /**
     * Changing a discount changes only this field; payMoney, totalMoney and the other amounts are
     * not recalculated.
     */
    public void setOperatorDiscountMoney(String operatorDiscountMoney) {
        this.operatorDiscountMoney = operatorDiscountMoney;
    }

    public String getTaxiDiscountMoney() {
        return taxiDiscountMoney;
    }

    public void setTaxiDiscountMoney(String taxiDiscountMoney) {
        this.taxiDiscountMoney = taxiDiscountMoney;
    }

    public String getActualTaxiDiscountMoney() {
        return actualTaxiDiscountMoney;
    }

    public void setActualTaxiDiscountMoney(String actualTaxiDiscountMoney) {
        this.actualTaxiDiscountMoney = actualTaxiDiscountMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getAccountPayMoney() {
        return accountPayMoney;
    }

    public List<ChargeCardEntity> getCardsPayMoney() {
        return cardsPayMoney;
    }

    public String getWxPayMoney() {
        return wxPayMoney;
    }

    public String getZfbPaymoney() {
        return zfbPaymoney;
    }

    public String getOtherPayWay() {
        return otherPayWay;
    }

    public String getOtherPayMoneyStr() {
        return otherPayMoneyStr;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }
}
