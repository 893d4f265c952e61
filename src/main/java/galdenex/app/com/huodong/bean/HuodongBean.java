/*
 * Holds one entry of the list carried by HuodongFeed: id, link, title, summary, image link, and
 * start and end times, all as strings. There are getters only, so the shown code never sets these
 * fields, and each stays null unless filled from outside.
 */
package galdenex.app.com.huodong.bean;

public class HuodongBean {

    private String id;
    private String href;
    private String title;
    private String summary;
    private String imageHref;
    private String activityStartTime;
    private String activityEndTime;

    public String getId() {
        return id;
    }

    public String getHref() {
        return href;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageHref() {
        return imageHref;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }
}
