/*
 * A Feed whose data is the list of balance records.
 */
package galdenex.app.com.my.bean;

import business.com.lib_base.base.Feed;

import java.util.List;

public class BalanceDetailFeed extends Feed<List<BalanceDetailBean>> {
}
