package galdenex.app.com.my.bean;

/**
 * 出租车车主认证信息 (auth/getDriverAuthInfo). authStatus: empty not verified, "0" under review,
 * "1" approved, "2" failed (remark gives the reason), "3" cancelled.
 */
public class VerifyTaxiBean {

    private String taxiCompanyId;
    private String taxiCompanyName;
    private String drivingLicenceImg;
    /**
     * Compare as text. "3" (cancelled) exists here but not in VerifyRealnameBean, so one status
     * switch cannot serve both.
     */
    private String authStatus;
    private String remark;

    public String getTaxiCompanyId() {
        return taxiCompanyId;
    }

    public String getTaxiCompanyName() {
        return taxiCompanyName;
    }

    public String getDrivingLicenceImg() {
        return drivingLicenceImg;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getRemark() {
        return remark;
    }
}
