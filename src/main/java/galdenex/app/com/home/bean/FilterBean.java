/*
 * Serializable holder for one city entry in a filter list: two int ids, an int sort value, a
 * display name, and a selection flag that the list can toggle.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class FilterBean implements Serializable {

    /**
     * Leaves every int at 0, cityname null and isSelected false until the setters run.
     */
    public FilterBean() {

    }
    private int cityid;
    private int proID;
    private int citySort;
    private String cityname;
    /**
     * This field is public, so callers can flip it directly; setSelected and isSelected read and
     * write this same field.
     */
    public boolean isSelected = false;

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getProID() {
        return proID;
    }

    public void setProID(int proID) {
        this.proID = proID;
    }

    public int getCitySort() {
        return citySort;
    }

    public void setCitySort(int citySort) {
        this.citySort = citySort;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
