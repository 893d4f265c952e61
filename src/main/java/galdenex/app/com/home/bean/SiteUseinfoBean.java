/*
 * Pairs an hour with a times count, both as read-only strings.
 */
package galdenex.app.com.home.bean;

public class SiteUseinfoBean {

    private String hour;
    private String times;

    public String getHour() {
        return hour;
    }

    public String getTimes() {
        return times;
    }
}
