/*
 * List item of OperatorFeed whose id and name are read-only; selected starts false and is the only
 * field callers can change.
 */
package galdenex.app.com.order.bean;

public class OperatorBean {

    private String operatorId;
    private String operatorName;
    private boolean selected;

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
