/*
 * Reply type of getRefund whose Feed payload is one RefundBean, not a list.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.Feed;

public class RefundFeed extends Feed<RefundBean> {
}
