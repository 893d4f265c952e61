/*
 * A response whose data is a list of DianliuBean rows.
 */
package galdenex.app.com.home.bean;

import business.com.lib_base.base.Feed;

import java.util.List;

public class DianliuFeed extends Feed<List<DianliuBean>> {
}
