/*
 * One consumption record of a card: station, date, consumption type, amount and chargeSeq. All
 * values are strings, so amount arithmetic needs parsing first.
 */
package galdenex.app.com.my.bean;

public class ChargeCardDetailEntity {

    private String stationName;
    private String chargeDate;
    private String cardConsumeType;
    private String cardConsumeMoney;
    private String chargeSeq;

    public String getStationName() {
        return stationName;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public String getCardConsumeType() {
        return cardConsumeType;
    }

    public String getCardConsumeMoney() {
        return cardConsumeMoney;
    }

    public String getChargeSeq() {
        return chargeSeq;
    }
}
