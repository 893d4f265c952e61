/*
 * Result of getChargeingStop: only the order's chargeSeq and orderState. Serializable lets it be
 * passed through an Intent.
 */
package galdenex.app.com.order.bean;

import java.io.Serializable;

public class OrderPayInfoBean implements Serializable {

    private String chargeSeq;
    private String orderState;

    public String getChargeSeq() {
        return chargeSeq;
    }

    public String getOrderState() {
        return orderState;
    }
}
