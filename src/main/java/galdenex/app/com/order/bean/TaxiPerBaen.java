/*
 * Payload of TaxiPerkListFeed: one package's name, times and electricity figures plus a list of
 * TaxiPerkInfo entries. Every field except that list is a read-only String. packageTotalElect and
 * packageRemainingElect are stored separately, so an amount used would have to be worked out by
 * the caller after parsing both.
 */
package galdenex.app.com.order.bean;

import galdenex.app.com.my.bean.TaxiPerkInfo;

import java.util.List;

public class TaxiPerBaen {

    private String packageName;
    private String buyTime;
    private String effectTime;
    private String packageTotalElect;
    private String packageRemainingElect;
    private String replaceBatteryImageUrl;
    private List<TaxiPerkInfo> packageList;

    public String getPackageName() {
        return packageName;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public String getPackageTotalElect() {
        return packageTotalElect;
    }

    public String getPackageRemainingElect() {
        return packageRemainingElect;
    }

    public String getReplaceBatteryImageUrl() {
        return replaceBatteryImageUrl;
    }

    public List<TaxiPerkInfo> getPackageList() {
        return packageList;
    }
}
