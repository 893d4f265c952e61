/*
 * Serializable holder for one list of RefundListBean entries kept in refundResponse; the getter
 * and setter read and replace that single list.
 */
package galdenex.app.com.my.bean;

import java.io.Serializable;
import java.util.List;

public class RefundBean implements Serializable {


    /**
     * 退桩推荐信息
     */

    private List<RefundListBean> refundResponse;


    public List<RefundListBean> getListRefundListBean() {
        return refundResponse;
    }

    public void setListRefundListBean(List<RefundListBean> listRefundListBean) {
        this.refundResponse = listRefundListBean;
    }
}
