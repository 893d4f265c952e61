/*
 * One card in the card list, with the fields of ChargeCardDetailFeed plus cardUrl and
 * cardPayMoney. Balances and amounts are strings, so any comparison must parse them first.
 */
package galdenex.app.com.my.bean;

public class ChargeCardEntity {

    private String cardName;
    private String cardNo;
    private String cardType;
    private String cardBalance;
    private String cardFaceValue;
    private String cardExpirationDate;
    private String cardUrl;
    private String cardPayMoney;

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

    public String getCardUrl() {
        return cardUrl;
    }

    public String getCardPayMoney() {
        return cardPayMoney;
    }
}
