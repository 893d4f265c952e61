/*
 * Feed whose payload is a list of MapInfoBean points; it adds no members.
 */
package galdenex.app.com.map.bean;

import business.com.lib_base.base.Feed;

import java.util.List;

public class MapFeed extends Feed<List<MapInfoBean>> {
}
