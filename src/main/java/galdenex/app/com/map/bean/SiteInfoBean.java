/*
 * Holds the details of one charging station as returned by the site-info request: operator,
 * location, pile availability, prices, parking and labels. Every single value, distances and
 * prices included, is kept as a String, so callers parse numbers themselves. Each field has a
 * plain getter and setter with no checks or conversion, and the two label lists are reached
 * through accessors named differently from their fields. Being Serializable lets an instance be
 * written out whole, which works only when the list elements are serializable too.
 */
package galdenex.app.com.map.bean;

import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.LablesBean;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, the runtime derives one from the class's structure, so
 * adding, removing or retyping fields changes it, and serialized forms made before the change no
 * longer read back.
 */
public class SiteInfoBean implements Serializable {

    /**
     * 运营商id
     */
    private String operatorId;
    /**
     * 站点的id
     */
    private String stationId;

    /**
     * 站点名称
     */
    private String stationName;

    /**
     * 距离
     */
    private String distance;

    /**
     * 可用直流桩
     */
    private String directAvaliable;
    /**
     * 可用交流桩
     */
    private String alternatingAvaliable;

    /**
     * 停车费用
     */
    private String parkFee;
    /**
     * 停车位置
     */
    private String position;
    /**
     * 充电总费用
     */
    private String totalPrice;

    /**
     * VIP价
     */
    private String discountTotalPrice;
    /**
     * 是否免停车费
     */
    private String isParkingFree;
    /**
     * 运营商名称
     */
    private String operatorName;
    /**
     * 运营商LOGO
     */
    private String operatorLogo;
    /**
     * 专享
     */
    private String specialPurposeDesc;
    /**
     * Latitude and longitude are kept as text and must be parsed to numbers before use as
     * coordinates.
     */
    private String stationLat;
    private String stationLng;
    /**
     * Reached through getLstLablesBean and setLstLablesBean, which store the given list reference
     * rather than a copy.
     */
    private List<LablesBean> labels;
    /**
     * Reached through getListDemonLablesBean and setListDemonLablesBean, also without copying.
     */
    private List<DemonLablesBean> demonLabels;
    private String commentScore;
    /**
     * Total direct and alternating counts sit beside directAvaliable and alternatingAvaliable
     * above; all are Strings, so comparing them needs parsing first.
     */
    private String directTotal;
    private String alternatingTotal;

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Distance is stored exactly as set; no unit is attached here, so display code must supply
     * one.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDirectAvaliable() {
        return directAvaliable;
    }

    public void setDirectAvaliable(String directAvaliable) {
        this.directAvaliable = directAvaliable;
    }

    public String getAlternatingAvaliable() {
        return alternatingAvaliable;
    }

    public void setAlternatingAvaliable(String alternatingAvaliable) {
        this.alternatingAvaliable = alternatingAvaliable;
    }

    public String getParkFee() {
        return parkFee;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Free parking is a String, not a boolean, so callers compare its text rather than test it as
     * a flag.
     */
    public String getIsParkingFree() {
        return isParkingFree;
    }

    public void setIsParkingFree(String isParkingFree) {
        this.isParkingFree = isParkingFree;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorLogo(String operatorLogo) {
        this.operatorLogo = operatorLogo;
    }

    public String getOperatorLogo() {
        return operatorLogo;
    }

    public String getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public void setDiscountTotalPrice(String discountTotalPrice) {
        this.discountTotalPrice = discountTotalPrice;
    }

    public String getSpecialPurposeDesc() {
        return specialPurposeDesc;
    }

    public void setSpecialPurposeDesc(String specialPurposeDesc) {
        this.specialPurposeDesc = specialPurposeDesc;
    }

    public String getStationLat() {
        return stationLat;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public String getStationLng() {
        return stationLng;
    }

    public void setStationLng(String stationLng) {
        this.stationLng = stationLng;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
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

    public void setListDemonLablesBean(List<DemonLablesBean> listDemonLablesBean) {
        this.demonLabels = listDemonLablesBean;
    }

    public String getDirectTotal() {
        return directTotal;
    }

    public void setDirectTotal(String directTotal) {
        this.directTotal = directTotal;
    }

    public String getAlternatingTotal() {
        return alternatingTotal;
    }

    public void setAlternatingTotal(String alternatingTotal) {
        this.alternatingTotal = alternatingTotal;
    }

}
