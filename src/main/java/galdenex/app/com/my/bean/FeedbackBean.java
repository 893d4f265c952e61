/*
 * Read-only record of one feedback entry: station, content, creation time, image URLs, response
 * and tag names, each held as a String.
 */
package galdenex.app.com.my.bean;

public class FeedbackBean {

    /**
     * No method of the class writes a field, so each getter returns null unless something outside
     * these methods has filled it.
     */
    private String operatorId;
    private String stationId;
    private String stationName;
    private String content;
    private String creTime;
    private String imgUrls;
    private String response;
    private String tagNames;

    public String getOperatorId() {
        return operatorId;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getContent() {
        return content;
    }

    public String getCreTime() {
        return creTime;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getResponse() {
        return response;
    }

    public String getTagNames() {
        return tagNames;
    }
}
