/*
 * One row of OrderListFeed, the result of getOrderList, with read-only String fields filled by
 * reflection, such as JSON parsing. isComment is text rather than a boolean, so test it with
 * String.equals; startTime and endTime are likewise unparsed strings.
 */
package galdenex.app.com.order.bean;

public class OrderListBean {

    private String chargeSeq;
    private String connectorId;
    private String operatorId;
    private String operatorName;
    private String stationName;
    private String orderState;
    private String startTime;
    private String endTime;
    private String paidMoney;
    private String isComment;

    public String getChargeSeq() {
        return chargeSeq;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPaidMoney() {
        return paidMoney;
    }

    public String getIsComment() {
        return isComment;
    }
}
