/*
 * Feed whose payload is a list of HuodongBean entries; it adds no members.
 */
package galdenex.app.com.huodong.bean;

import business.com.lib_base.base.Feed;

import java.util.List;

public class HuodongFeed extends Feed<List<HuodongBean>> {
}
