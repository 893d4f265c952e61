package business.com.lib_base.view.swipetoloadlayout.base;

/**
 * Called when a {@link SwipeToLoadLayout} starts loading more.
 */
public interface OnLoadMoreListener {
    /**
     * Called once per load. The footer stays until setLoadingMore(false).
     */
    void onLoadMore();
}
