/*
 * One refund record: date, amount and state, each a string exposed only through a getter.
 */
package galdenex.app.com.my.bean;

public class CardRefundInfo {

    private String refundDate;
    private String refundMoney;
    private String refundState;

    public String getRefundDate() {
        return refundDate;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getRefundState() {
        return refundState;
    }
}
