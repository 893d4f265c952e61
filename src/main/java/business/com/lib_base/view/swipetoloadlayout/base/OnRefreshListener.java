package business.com.lib_base.view.swipetoloadlayout.base;

/**
 * Called when a {@link SwipeToLoadLayout} starts refreshing.
 */
public interface OnRefreshListener {
    /**
     * Called once per refresh. The header stays until setRefreshing(false).
     */
    void onRefresh();
}
