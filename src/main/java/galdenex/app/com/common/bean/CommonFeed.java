/*
 * Catch-all payload for the shared calls, used as the Feed content of mobile check, version,
 * agreement, tips and commonPost replies, so any one reply may leave most fields null. Only
 * getters exist; nothing here assigns the fields.
 */
package galdenex.app.com.common.bean;

public class CommonFeed {

    private String agreementUrl;
    /**
     * Money values are strings, so arithmetic needs parsing with a guard for null or non-numeric
     * text.
     */
    private String amount;
    private String balance;
    private String chargeSeq;
    private String discount;
    /**
     * Existence flag held as text rather than a boolean, so callers compare its string value.
     */
    private String ifExist;
    private String imgUrl;
    private String integralRuleUrl;
    private String msg;
    private String orderInfo;
    private String tips;
    private String title;
    private String updateUrl;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getChargeSeq() {
        return chargeSeq;
    }

    public String getDiscount() {
        return discount;
    }

    public String getIfExist() {
        return ifExist;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntegralRuleUrl() {
        return integralRuleUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
