/*
 * Area entry with a string id and name and a selected flag; all three have setters, and selected
 * starts false until set.
 */
package galdenex.app.com.common.bean;

public class CityBean {

    private String areaId;
    private String areaName;
    /**
     * Plain boolean, so a freshly parsed entry is unselected.
     */
    private boolean selected;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
