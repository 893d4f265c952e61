/*
 * Feed whose payload is a single TaxiPerBaen, not a list of them.
 */
package galdenex.app.com.order.bean;

import business.com.lib_base.base.Feed;

public class TaxiPerkListFeed extends Feed<TaxiPerBaen> {
}
