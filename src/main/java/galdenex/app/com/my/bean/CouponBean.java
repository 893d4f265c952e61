/*
 * Read-only coupon record: two ids (couponId and userCouponId), type, discount data, amount and
 * message, property, start and end times, a usage limit description and a question and answer
 * pair. Every field is a String, including the money and the times.
 */
package galdenex.app.com.my.bean;

public class CouponBean {

    private String couponId;
    private String userCouponId;
    private String type;
    private String discountData;
    private String discountMoney;
    private String discountMsg;
    private String couponProperty;
    /**
     * The times are plain strings, so any ordering or expiry check must parse them first.
     */
    private String startTime;
    private String endTime;
    private String useLimitDesc;
    private String question;
    private String answer;

    public String getCouponId() {
        return couponId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getType() {
        return type;
    }

    public String getDiscountData() {
        return discountData;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public String getCouponProperty() {
        return couponProperty;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUseLimitDesc() {
        return useLimitDesc;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
