/*
 * One filter condition as four strings plus a selected flag. Only the flag has a setter, so it
 * carries the user's choice while the other fields stay as received.
 */
package galdenex.app.com.home.bean;

public class ConditionsBean {

    private String conditionCode;
    private String conditionKey;
    private String conditionKeyStr;
    private String conditionValue;
    private boolean selected;

    public String getConditionCode() {
        return conditionCode;
    }

    public String getConditionKey() {
        return conditionKey;
    }

    public String getConditionKeyStr() {
        return conditionKeyStr;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
