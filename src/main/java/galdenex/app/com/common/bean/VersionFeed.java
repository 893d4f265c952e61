package galdenex.app.com.common.bean;

import business.com.lib_base.base.BaseFeed;

/**
 * It adds no fields to BaseFeed. ICommonMvpView.getVersionInfo receives it.
 */
public class VersionFeed extends BaseFeed {
}
