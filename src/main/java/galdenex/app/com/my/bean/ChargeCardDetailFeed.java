/*
 * Holds one card's name, number, type, balance, face value and expiry: the fields of
 * ChargeCardEntity without cardUrl and cardPayMoney. It does not extend Feed despite its name.
 */
package galdenex.app.com.my.bean;

import java.util.List;

/**
 * Reply of prePaidCard/cardDetail: the card itself and its consumption records.
 */
public class ChargeCardDetailFeed {

    private String cardName;
    private String cardNo;
    private String cardType;
    private String cardBalance;
    private String cardFaceValue;
    private String cardExpirationDate;
    /**
     * Not initialised here, so it stays null unless filled.
     */
    private List<ChargeCardDetailEntity> cardDetailList;

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public String getCardFaceValue() {
        return cardFaceValue;
    }

    public String getCardExpirationDate() {
        return cardExpirationDate;
    }

    public List<ChargeCardDetailEntity> getCardDetailList() {
        return cardDetailList;
    }
}
