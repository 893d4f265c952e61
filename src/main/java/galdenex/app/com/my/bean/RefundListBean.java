/*
 * Serializable record of one refund, holding the refund, refundMsg and refundTime strings; being
 * Serializable lets it travel as an Intent or Bundle extra.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;

public class RefundListBean implements Serializable {

    private String refund;
    private String refundMsg;
    private String refundTime;

    public String getRefund() {
        return refund;
    }

    public String getRefundMsg() {
        return refundMsg;
    }

    public String getRefundTime() {
        return refundTime;
    }
}
