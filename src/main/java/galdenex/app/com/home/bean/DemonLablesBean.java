/*
 * Holds one label as a serializable pair of strings, code and name; the accessors are spelled
 * Lable while the fields they read and write are spelled label.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class DemonLablesBean implements Serializable {
    private String labelCode;
    private String labelName;

    public String getLableCode() {
        return labelCode;
    }

    public void setLableCode(String lableCode) {
        this.labelCode = lableCode;
    }

    public String getLableName() {
        return labelName;
    }

    public void setLableName(String labelName) {
        this.labelName = labelName;
    }
}
