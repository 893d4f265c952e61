/*
 * Serializable record of a taxi perk package and the state around it: prices, electricity figures,
 * purchase and expiry times, plate, VIN, refund state and card balance, all held as Strings. Seven
 * of TaxiPerkAbstractModel's methods return Feed<TaxiPerkInfo>, so this one class is the payload
 * type of several different replies. Four fields also have setters (validDate, licencePlate,
 * slectNo, vin), so code can fill or change those before passing the object on. The other fields
 * are read-only through the class's methods.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding, removing
 * or renaming a field makes copies serialized earlier fail to read back.
 */
public class TaxiPerkInfo implements Serializable {

    private String packageId;
    private String packageName;
    /**
     * The money fields are Strings; Double.parseDouble or new BigDecimal throws on null or on text
     * that is not a number, so callers must check each value first.
     */
    private String packageMoney;
    private String packageSubsidyMoney;
    private String packagePayMoney;
    private String packageRefundMoney;
    private String packageUsedElect;
    private String packageUsedMoney;
    private String packageTotalElect;
    private String packageRemainingElect;
    private String packageState;
    private String buyTime;
    private String effectTime;
    private String expireDate;
    private String expireTime;
    private String validDate;
    private String licencePlate;
    private String refundState;
    private String slectNo;
    /**
     * haveUnfinishedOrder and isNameAuth are Strings, not booleans, so a test must compare text
     * and must handle null before calling equals on the value.
     */
    private String haveUnfinishedOrder;
    private String cardBalance;
    private String vin;
    private String isNameAuth;
    private String replaceBatterySubsidized;
    private String replaceBatteryUnSubsidized;

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageMoney() {
        return packageMoney;
    }

    public String getPackageSubsidyMoney() {
        return packageSubsidyMoney;
    }

    public String getPackagePayMoney() {
        return packagePayMoney;
    }

    public String getPackageRefundMoney() {
        return packageRefundMoney;
    }

    public String getPackageUsedElect() {
        return packageUsedElect;
    }

    public String getPackageUsedMoney() {
        return packageUsedMoney;
    }

    public String getPackageTotalElect() {
        return packageTotalElect;
    }

    public String getPackageRemainingElect() {
        return packageRemainingElect;
    }

    public String getPackageState() {
        return packageState;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getLicencePlate() {
        return licencePlate;
    }

    public void setLicencePlate(String licencePlate) {
        this.licencePlate = licencePlate;
    }

    public String getRefundState() {
        return refundState;
    }

    public String getSlectNo() {
        return slectNo;
    }

    public void setSlectNo(String slectNo) {
        this.slectNo = slectNo;
    }

    public String getHaveUnfinishedOrder() {
        return haveUnfinishedOrder;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getIsNameAuth() {
        return isNameAuth;
    }

    public String getReplaceBatterySubsidized() {
        return replaceBatterySubsidized;
    }

    public String getReplaceBatteryUnSubsidized() {
        return replaceBatteryUnSubsidized;
    }
}
