/*
 * Event value carrying one coupon choice; all five strings are set in the constructor and only
 * read afterward, with no setters.
 */
package galdenex.app.com.event;

/**
 * Coupon chosen on the coupon list: its id, amount (name), user coupon id, type and property.
 */
public class EventParam {
    private String id;
    private String name;
    private String userCouponId;
    private String couponType;
    private String couponProperty;

    /**
     * Arguments follow the field order, all strings and unchecked, so nulls pass through to the
     * getters.
     */
    public EventParam(String id, String name, String userCouponId, String couponType, String couponProperty) {
        this.id = id;
        this.name = name;
        this.userCouponId = userCouponId;
        this.couponType = couponType;
        this.couponProperty = couponProperty;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponProperty() {
        return couponProperty;
    }
}
