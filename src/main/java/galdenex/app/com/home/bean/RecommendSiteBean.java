package galdenex.app.com.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended station of SiteDetailBean.suggStations. Like SiteInfoBean, the label lists are
 * named "labels" and "demonLabels" in the JSON, while the accessors keep the "Lable" spelling.
 */
public class RecommendSiteBean implements Serializable {

    private String operatorId;
    private String stationId;
    private String stationName;
    private String operatorName;
    private String distance;
    private String commentScore;
    private String totalPrice;
    /**
     * Field names are the JSON keys. Renaming a field, rather than its getter, stops it being
     * filled.
     */
    private List<LablesBean> labels;
    private List<DemonLablesBean> demonLabels;

    public String getOperatorId() {
        return operatorId;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getDistance() {
        return distance;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Null when the reply has no labels.
     */
    public List<LablesBean> getLstLablesBean() {
        return labels;
    }

    public List<DemonLablesBean> getListDemonLablesBean() {
        return demonLabels;
    }
}
