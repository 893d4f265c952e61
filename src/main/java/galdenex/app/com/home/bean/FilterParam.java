/*
 * Carries site-filter choices as two parallel sets of state: string values for facility, pricing
 * and type criteria, and boolean selection, level and demonstration flags. The only constructor
 * sets twelve of the fourteen strings. The remaining strings and every boolean change only through
 * their setters. No method links a string to its matching boolean, so a caller that changes one
 * must update the other itself.
 */
package galdenex.app.com.home.bean;

/**
 * Has no no-argument constructor, so every instance is built through the twelve-argument one.
 */
public class FilterParam {

    /**
     * Has no initializer and is not set by the constructor, so it stays null until
     * setCertificateLevel runs, unlike the empty-string defaults around it.
     */
    private String certificateLevel;
    private String isNearToilet = "";//周边是否有卫生间
    private String isNearStore = "";
    private String isNearRestaurant = "";
    private String isNearLounge = "";
    private String isNearCanopy = "";
    private String isLimitFree = "";
    private String isJohnson = "";
    /**
     * Not a constructor parameter, so it is the one string besides certificateLevel that still
     * holds its initial value, "", after construction.
     */
    private String isVINCode = "";
    private String operatorDiscountFlag = "";
    private String drifit = "";

    /**
     * Like every other string except certificateLevel and isVINCode, these are always overwritten
     * by the constructor, so their "" initializers never survive construction, and a null argument
     * is stored as null.
     */
    private String isParkingFree = "";
    private String positionType = "";
    private String vehicleType = "";

    /**
     * Selection flags start false and are independent of the string values: setting
     * isSelectedParkingFree does not touch isParkingFree, and the reverse holds too.
     */
    private boolean isSelectedParkingFree = false;
    private boolean isSelectedLimitFree = false;
    private boolean isSelectedJohnson = false;
    private boolean isSelectedVINCode = false;
    private boolean isSelectedOperatorDiscountFlag = false;

    private boolean isSelectedNearToilet = false;
    private boolean isSelectedNearStore = false;
    private boolean isSelectedNearRestaurant = false;
    private boolean isSelectedNearLounge = false;
    private boolean isSelectedNearCanopy = false;
    /**
     * Tied to vehicleType only by its name; the constructor sets vehicleType but leaves this flag
     * false.
     */
    private boolean isSelectedvehicleType = false;
    private boolean isDemostatiom = false;
    /**
     * Three separate level flags; nothing in this class makes them exclusive, so any combination
     * can be stored, including all true or all false.
     */
    private boolean isLevel3 = false;
    private boolean isLevel2 = false;
    private boolean isLevel1 = false;

    /**
     * All twelve parameters are Strings, so arguments passed in the wrong order still compile and
     * land in the wrong fields. Note that operatorDiscountFlag and drifit come fourth and fifth,
     * right after isParkingFree. The facility flags run in the reverse of their field order, from
     * isNearCanopy to isNearToilet.
     */
    public FilterParam(String vehicleType, String positionType, String isParkingFree, String operatorDiscountFlag, String drifit,String isJohnson, String isLimitFree, String isNearCanopy, String isNearLounge, String isNearRestaurant, String isNearStore, String isNearToilet) {
        this.vehicleType = vehicleType;
        this.positionType = positionType;
        this.isParkingFree = isParkingFree;
        this.isJohnson = isJohnson;
        this.isLimitFree = isLimitFree;
        this.isNearCanopy = isNearCanopy;
        this.isNearLounge = isNearLounge;
        this.isNearRestaurant = isNearRestaurant;
        this.isNearStore = isNearStore;
        this.isNearToilet = isNearToilet;
        this.operatorDiscountFlag = operatorDiscountFlag;
        this.drifit = drifit;
    }

    public String getIsNearToilet() {
        return isNearToilet;
    }

    public void setIsNearToilet(String isNearToilet) {
        this.isNearToilet = isNearToilet;
    }

    public String getIsNearStore() {
        return isNearStore;
    }

    public void setIsNearStore(String isNearStore) {
        this.isNearStore = isNearStore;
    }

    public String getIsNearRestaurant() {
        return isNearRestaurant;
    }

    public void setIsNearRestaurant(String isNearRestaurant) {
        this.isNearRestaurant = isNearRestaurant;
    }

    public String getIsNearLounge() {
        return isNearLounge;
    }

    public void setIsNearLounge(String isNearLounge) {
        this.isNearLounge = isNearLounge;
    }

    public String getIsNearCanopy() {
        return isNearCanopy;
    }

    public void setIsNearCanopy(String isNearCanopy) {
        this.isNearCanopy = isNearCanopy;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getIsParkingFree() {
        return isParkingFree;
    }

    public void setIsParkingFree(String isParkingFree) {
        this.isParkingFree = isParkingFree;
    }

    public String getIsLimitFree() {
        return isLimitFree;
    }

    public void setIsLimitFree(String isLimitFree) {
        this.isLimitFree = isLimitFree;
    }

    public String getIsJohnson() {
        return isJohnson;
    }

    public void setIsJohnson(String isJohnson) {
        this.isJohnson = isJohnson;
    }

    public String getIsVINCode() {
        return isVINCode;
    }

    public void setIsVINCode(String isVINCode) {
        this.isVINCode = isVINCode;
    }

    public String getOperatorDiscountFlag() {
        return operatorDiscountFlag;
    }

    public void setOperatorDiscountFlag(String operatorDiscountFlag) {
        this.operatorDiscountFlag = operatorDiscountFlag;
    }

    public String getDrifit() {
        return drifit;
    }

    public void setDrifit(String drifit) {
        this.drifit = drifit;
    }

    public boolean isSelectedParkingFree() {
        return isSelectedParkingFree;
    }

    public void setSelectedParkingFree(boolean selectedParkingFree) {
        isSelectedParkingFree = selectedParkingFree;
    }

    public boolean isSelectedLimitFree() {
        return isSelectedLimitFree;
    }

    public void setSelectedLimitFree(boolean selectedLimitFree) {
        isSelectedLimitFree = selectedLimitFree;
    }

    public boolean isSelectedJohnson() {
        return isSelectedJohnson;
    }

    public void setSelectedJohnson(boolean selectedJohnson) {
        isSelectedJohnson = selectedJohnson;
    }

    public boolean isSelectedVINCode() {
        return isSelectedVINCode;
    }

    public void setSelectedVINCode(boolean selectedVINCode) {
        isSelectedVINCode = selectedVINCode;
    }

    public boolean isSelectedOperatorDiscountFlag() {
        return isSelectedOperatorDiscountFlag;
    }

    public void setSelectedOperatorDiscountFlag(boolean selectedOperatorDiscountFlag) {
        isSelectedOperatorDiscountFlag = selectedOperatorDiscountFlag;
    }

    public boolean isSelectedNearToilet() {
        return isSelectedNearToilet;
    }

    public void setSelectedNearToilet(boolean selectedNearToilet) {
        isSelectedNearToilet = selectedNearToilet;
    }

    public boolean isSelectedNearStore() {
        return isSelectedNearStore;
    }

    public void setSelectedNearStore(boolean selectedNearStore) {
        isSelectedNearStore = selectedNearStore;
    }

    public boolean isSelectedNearRestaurant() {
        return isSelectedNearRestaurant;
    }

    public void setSelectedNearRestaurant(boolean selectedNearRestaurant) {
        isSelectedNearRestaurant = selectedNearRestaurant;
    }

    public boolean isSelectedNearLounge() {
        return isSelectedNearLounge;
    }

    public void setSelectedNearLounge(boolean selectedNearLounge) {
        isSelectedNearLounge = selectedNearLounge;
    }

    public boolean isSelectedNearCanopy() {
        return isSelectedNearCanopy;
    }

    public void setSelectedNearCanopy(boolean selectedNearCanopy) {
        isSelectedNearCanopy = selectedNearCanopy;
    }

    public boolean isSelectedvehicleType() {
        return isSelectedvehicleType;
    }

    public void setSelectedvehicleType(boolean selectedvehicleType) {
        isSelectedvehicleType = selectedvehicleType;
    }

    /**
     * Returns null rather than "" when setCertificateLevel has never been called, so callers that
     * call equals on the result need a null check.
     */
    public String getCertificateLevel() {
        return certificateLevel;
    }

    public void setCertificateLevel(String certificateLevel) {
        this.certificateLevel = certificateLevel;
    }

    public boolean isDemostatiom() {
        return isDemostatiom;
    }

    /**
     * The getter is isDemostatiom() but this setter is setisDemostatiom, so JavaBeans
     * introspection derives two different property names from the pair; both are reached by
     * calling the methods directly.
     */
    public void setisDemostatiom(boolean isDemostatiom) {
        this.isDemostatiom = isDemostatiom;
    }

    public boolean isLevel3() {
        return isLevel3;
    }

    public void setisLevel3(boolean isLevel3) {
        this.isLevel3 = isLevel3;
    }

    public boolean isLevel2() {
        return isLevel2;
    }

    public void setisLevel2(boolean isLevel2) {
        this.isLevel2 = isLevel2;
    }

    public boolean isLevel1() {
        return isLevel1;
    }

    /**
     * Writes only this flag; certificateLevel and the other level flags are left as they are.
     */
    public void setisLevel1(boolean isLevel1) {
        this.isLevel1 = isLevel1;
    }
}
