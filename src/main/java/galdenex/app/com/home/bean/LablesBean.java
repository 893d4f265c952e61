/*
 * Holds one label as serializable code and name strings, laid out exactly like DemonLablesBean,
 * including the Lable-spelled accessors over label-spelled fields.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class LablesBean implements Serializable {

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
