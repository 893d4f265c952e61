/*
 * Read-only String record of one integral entry, with its businessType, creation time and
 * integralNum, carried in IntegralFeed lists.
 */
package galdenex.app.com.my.bean;

public class IntegralBean {

    private String businessType;
    private String creTime;
    private String integralNum;

    public String getBusinessType() {
        return businessType;
    }

    public String getCreTime() {
        return creTime;
    }

    public String getIntegralNum() {
        return integralNum;
    }
}
