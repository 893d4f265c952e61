/*
 * A refund total as a string, alongside the list of individual refund records.
 */
package galdenex.app.com.my.bean;

import java.util.List;

public class CardRefundBean {

    private String cardRefundMoney;
    private List<CardRefundInfo> cardRefundList;

    public String getCardRefundMoney() {
        return cardRefundMoney;
    }

    public List<CardRefundInfo> getCardRefundList() {
        return cardRefundList;
    }
}
