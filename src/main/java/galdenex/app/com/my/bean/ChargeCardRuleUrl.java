/*
 * Holds a single rule URL string behind a getter.
 */
package galdenex.app.com.my.bean;

public class ChargeCardRuleUrl {

    private String ruleUrl;

    public String getRuleUrl() {
        return ruleUrl;
    }
}
