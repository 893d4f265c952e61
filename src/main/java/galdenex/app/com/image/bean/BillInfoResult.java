/*
 * Serializable wrapper around a list of BillInfoBean entries, with a getter and a setter for that
 * list.
 */
package galdenex.app.com.image.bean;

import java.io.Serializable;
import java.util.List;

public class BillInfoResult implements Serializable {

    private List<BillInfoBean> bills;

    public List<BillInfoBean> getBills() {
        return bills;
    }

    public void setBills(List<BillInfoBean> bills) {
        this.bills = bills;
    }
}
