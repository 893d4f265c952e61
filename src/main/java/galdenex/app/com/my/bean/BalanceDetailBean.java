/*
 * One balance record: finish time, amount and order type, all read-only strings.
 */
package galdenex.app.com.my.bean;

public class BalanceDetailBean {

    private String finishTime;
    private String money;
    private String orderType;

    public String getFinishTime() {
        return finishTime;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderType() {
        return orderType;
    }
}
