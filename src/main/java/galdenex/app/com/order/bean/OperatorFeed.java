/*
 * Feed wrapping a list of OperatorBean, the result type of getChargeMerchantList.
 */
package galdenex.app.com.order.bean;

import business.com.lib_base.base.Feed;

import java.util.List;

public class OperatorFeed extends Feed<List<OperatorBean>> {
}
