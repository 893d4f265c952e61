/*
 * Read-only payload of getVerifyRealnameInfo with the real name, ID card number, front and back
 * card image fields, authStatus and remark.
 */
package galdenex.app.com.my.bean;

/**
 * 实名认证信息 (auth/getUserAuthInfo). authStatus: empty not verified, "0" under review,
 * "1" approved, "2" failed (remark gives the reason).
 */
public class VerifyRealnameBean {

    private String realName;
    private String idCardNo;
    private String cardImgFront;
    private String cardImgBack;
    /**
     * authStatus is compared as text; both the empty value and a null need handling, since calling
     * equals on a null field throws.
     */
    private String authStatus;
    private String remark;

    public String getRealName() {
        return realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getCardImgFront() {
        return cardImgFront;
    }

    public String getCardImgBack() {
        return cardImgBack;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getRemark() {
        return remark;
    }
}
