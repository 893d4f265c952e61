/*
 * Payload type of getVerifyCarTyInfo; its three fields have getters only, so nothing in the class
 * ever writes them.
 */
package galdenex.app.com.my.bean;

/**
 * 车辆信息 (auth/getCarAuthInfo): plate, VIN and car model.
 */
public class VerifyCarTypeBean {

    private String licencePlate;
    private String vin;
    private String carType;

    public String getLicencePlate() {
        return licencePlate;
    }

    public String getVin() {
        return vin;
    }

    public String getCarType() {
        return carType;
    }
}
