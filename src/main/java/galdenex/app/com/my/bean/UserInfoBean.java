/*
 * Read-only account summary returned by getUserInfo and handed to IUserMvpView.getUser: balances,
 * grade, avatar URL and the status strings for user, driver and car verification.
 */
package galdenex.app.com.my.bean;

public class UserInfoBean {

    private String mb;
    private String userGrade;
    private String avatarUrl;
    private String balance;
    private String prePaidCardBalance;
    /**
     * taxiCardFlag and isAgreeCard are Strings, so a check must compare text and handle null
     * before calling equals.
     */
    private String taxiCardFlag;
    private String isAgreeCard;
    private String userAuthStatus;
    private String driverAuthStatus;
    private String carAuthStatus;

    public String getMb() {
        return mb;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBalance() {
        return balance;
    }

    public String getPrePaidCardBalance() {
        return prePaidCardBalance;
    }

    /**
     * prePaidCardBalance is the only writable field; every other field keeps whatever value it was
     * filled with.
     */
    public void setPrePaidCardBalance(String prePaidCardBalance) {
        this.prePaidCardBalance = prePaidCardBalance;
    }

    public String getTaxiCardFlag() {
        return taxiCardFlag;
    }

    public String getIsAgreeCard() {
        return isAgreeCard;
    }

    public String getUserAuthStatus() {
        return userAuthStatus;
    }

    public String getDriverAuthStatus() {
        return driverAuthStatus;
    }

    public String getCarAuthStatus() {
        return carAuthStatus;
    }
}
