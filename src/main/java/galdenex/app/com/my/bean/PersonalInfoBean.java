/*
 * Read-only profile record carried in getPersonalInfo replies: name, gender, birth date, and
 * current area and address, all as Strings.
 */
package galdenex.app.com.my.bean;

public class PersonalInfoBean {

    private String userName;
    private String gender;
    /**
     * bornDate is a String, so any date arithmetic needs parsing by the caller, and a null value
     * must be handled first.
     */
    private String bornDate;
    private String curAreaId;
    private String curAreaName;
    private String curAddress;

    public String getUserName() {
        return userName;
    }

    public String getGender() {
        return gender;
    }

    public String getBornDate() {
        return bornDate;
    }

    public String getCurAreaId() {
        return curAreaId;
    }

    public String getCurAreaName() {
        return curAreaName;
    }

    public String getCurAddress() {
        return curAddress;
    }
}
