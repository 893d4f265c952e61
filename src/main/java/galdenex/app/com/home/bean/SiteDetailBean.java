/*
 * Serializable snapshot of one site's detail view: name, address, coordinates, guide, image,
 * opening hours, direct and alternating total and available values, operator, and two flags. It
 * also holds lists of demonstration labels, labels, comments and suggested stations. Every scalar
 * is a String, including the coordinates, distance and totals, so callers parse numbers themselves
 * and must allow null for anything never set. Getters and setters pass the list references through
 * unchanged.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;
import java.util.List;

public class SiteDetailBean implements Serializable {

    private String stationName;
    private String address;
    /**
     * Longitude and latitude are kept as text; parsing them with Double.parseDouble throws on null
     * or non-numeric values.
     */
    private String stationLng;
    private String stationLat;

    /**
     * Unlike the other fields this one is snake-case, and its accessors keep that form,
     * getPosition_type and setPosition_type, so the bean property name is position_type.
     */
    private String position_type;
    private String commentScore;
    private String distance;
    private String siteGuide;
    private String stationImg;

    private String busineHour;
    /**
     * Direct and alternating totals and available values are separate strings; nothing here checks
     * that an available value stays within its total.
     */
    private String directTotal;
    private String directAvaliable;
    private String alternatingTotal;
    private String alternatingAvaliable;

    private String wanderingStation;
    private String operatorName;

    private String commentableFlag;
    private String favoriteFlag;

    /**
     * The fields are named demonLabels and labels, but the accessors are getListDemonLablesBean
     * and getLstLablesBean, so field-based and accessor-based mappers see different property
     * names.
     */
    private List<DemonLablesBean> demonLabels;
    private List<LablesBean> labels;
    /**
     * These lists are null until set; Java serialization of this object succeeds only if each
     * non-null list and its elements are Serializable.
     */
    private List<CommentsBean> comments;
    private List<RecommendSiteBean> suggStations;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStationLng() {
        return stationLng;
    }

    public void setStationLng(String stationLng) {
        this.stationLng = stationLng;
    }

    public String getStationLat() {
        return stationLat;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getSiteGuide() {
        return siteGuide;
    }

    public void setSiteGuide(String siteGuide) {
        this.siteGuide = siteGuide;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStationImg() {
        return stationImg;
    }

    public void setStationImg(String stationImg) {
        this.stationImg = stationImg;
    }

    public String getBusineHour() {
        return busineHour;
    }

    public void setBusineHour(String busineHour) {
        this.busineHour = busineHour;
    }

    public String getDirectTotal() {
        return directTotal;
    }

    public void setDirectTotal(String directTotal) {
        this.directTotal = directTotal;
    }

    public String getDirectAvaliable() {
        return directAvaliable;
    }

    public void setDirectAvaliable(String directAvaliable) {
        this.directAvaliable = directAvaliable;
    }

    public String getAlternatingTotal() {
        return alternatingTotal;
    }

    public void setAlternatingTotal(String alternatingTotal) {
        this.alternatingTotal = alternatingTotal;
    }

    public String getAlternatingAvaliable() {
        return alternatingAvaliable;
    }

    public void setAlternatingAvaliable(String alternatingAvaliable) {
        this.alternatingAvaliable = alternatingAvaliable;
    }

    public String getWanderingStation() {
        return wanderingStation;
    }

    public void setWanderingStation(String wanderingStation) {
        this.wanderingStation = wanderingStation;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean's
     * contents.
     */
    public List<RecommendSiteBean> getSuggStations() {
        return suggStations;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes made by the caller
     * show up here.
     */
    public void setSuggStations(List<RecommendSiteBean> suggStations) {
        this.suggStations = suggStations;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Stored as strings, not booleans; no value is validated here.
     */
    public String getFavoriteFlag() {
        return favoriteFlag;
    }

    public void setFavoriteFlag(String favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public String getCommentableFlag() {
        return commentableFlag;
    }

    public void setCommentableFlag(String commentableFlag) {
        this.commentableFlag = commentableFlag;
    }

    public List<LablesBean> getLstLablesBean() {
        return labels;
    }

    public void setLstLablesBean(List<LablesBean> lstLablesBean) {
        this.labels = lstLablesBean;
    }

    public List<DemonLablesBean> getListDemonLablesBean() {
        return demonLabels;
    }

    /**
     * Like the other list setters, stores the given reference, so a null argument leaves
     * getListDemonLablesBean returning null.
     */
    public void setListDemonLablesBean(List<DemonLablesBean> listDemonLablesBean) {
        this.demonLabels = listDemonLablesBean;
    }

}
