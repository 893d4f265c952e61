/*
 * Card list reply: the available and disabled totals as strings, and the ChargeCardEntity list. It
 * is not a Feed subclass.
 */
package galdenex.app.com.my.bean;

import java.util.List;

public class ChargeCardListFeed {

    private String cardAvailableTotal;
    private String cardDisabledTotal;
    private List<ChargeCardEntity> cardList;

    public String getCardAvailableTotal() {
        return cardAvailableTotal;
    }

    public String getCardDisabledTotal() {
        return cardDisabledTotal;
    }

    public List<ChargeCardEntity> getCardList() {
        return cardList;
    }
}
