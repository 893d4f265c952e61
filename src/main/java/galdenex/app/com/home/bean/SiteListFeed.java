/*
 * A response whose data is a list of SiteInfoBean stations from the map package.
 */
package galdenex.app.com.home.bean;

import business.com.lib_base.base.Feed;
import galdenex.app.com.map.bean.SiteInfoBean;

import java.util.List;

public class SiteListFeed extends Feed<List<SiteInfoBean>> {
}
