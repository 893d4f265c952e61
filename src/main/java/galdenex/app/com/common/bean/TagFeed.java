/*
 * Gives a Feed of TagBean lists a concrete type, which getTagList returns.
 */
package galdenex.app.com.common.bean;

import business.com.lib_base.base.Feed;

import java.util.List;

public class TagFeed extends Feed<List<TagBean>> {
}
