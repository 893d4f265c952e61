/*
 * Pairs an agreement URL with a chargeSeq value; both are read-only strings.
 */
package galdenex.app.com.my.bean;

public class ChargeCardAgreementUrl {

    private String agreementUrl;
    private String chargeSeq;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getChargeSeq() {
        return chargeSeq;
    }
}
