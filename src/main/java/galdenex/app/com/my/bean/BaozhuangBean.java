/*
 * Holds a single report URL string, read through its only getter.
 */
package galdenex.app.com.my.bean;

public class BaozhuangBean {

    private String reportUrl;

    public String getReportUrl() {
        return reportUrl;
    }
}
