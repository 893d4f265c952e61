/*
 * Read-only service details: a hotline, an operator name and five isNear values. All are strings,
 * so callers compare them as text rather than as booleans.
 */
package galdenex.app.com.home.bean;

public class ServiceInfoBean {

    private String hotline;
    private String operatorName;
    private String isNearCanopy;
    private String isNearLounge;
    private String isNearRestaurant;
    private String isNearStore;
    private String isNearToilet;

    public String getHotline() {
        return hotline;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getIsNearCanopy() {
        return isNearCanopy;
    }

    public String getIsNearLounge() {
        return isNearLounge;
    }

    public String getIsNearRestaurant() {
        return isNearRestaurant;
    }

    public String getIsNearStore() {
        return isNearStore;
    }

    public String getIsNearToilet() {
        return isNearToilet;
    }
}
