/*
 * Lays the target over the full padded area, the header just above it and the footer just below
 * it, both outside the visible area, then moves all three together by one vertical translation,
 * mOffset. Touch handling turns a vertical drag into that offset: onInterceptTouchEvent takes the
 * gesture once checkDragStart sets a drag mode, and onTouchEvent scales the finger's travel into
 * the offset and, on release, starts a refresh or load-more or springs back. setRefreshing and
 * setLoadingMore own the busy flags and park the offset at the trigger height while busy; at most
 * one of the two runs at a time.
 */
package business.com.lib_base.view.swipetoloadlayout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Wraps a scrolling target view (child id {@code swipe_target}) with an optional refresh header
 * ({@code swipe_refresh_header}) above it and an optional load-more footer
 * ({@code swipe_load_more_footer}) below it. Without those ids the first other child is the
 * target.
 * <p>
 * Pulling down while the target is at its top, and releasing past the header's height, starts a
 * refresh; pulling up at its bottom starts a load-more. The header or footer stays shown until
 * the caller ends it with {@link #setRefreshing(boolean) setRefreshing(false)} or
 * {@link #setLoadingMore(boolean) setLoadingMore(false)}, which are safe to call at any time.
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * Content moves half as far as the finger: a 150px pull gives an offset of 75px.
     */
    private static final float DRAG_RATE = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    /** Current shift of the content: above 0 pulled down, below 0 pulled up. */
    private int mOffset;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragMode;
    /**
     * Finger position at ACTION_DOWN; both the slop check and the offset are measured from it, so
     * the offset also includes the slop distance.
     */
    private float mInitialY;
    private final int mTouchSlop;
    private final int mDefaultTrigger;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Pull distance used when there is no header or footer with a height: 64dp in pixels, for
        // example 192px on a density-3 screen.
        mDefaultTrigger = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /**
     * Matches children against the resource ids of these names in the app's package; a child
     * carrying none of them is skipped by the first loop.
     */
    private void findChildren() {
        int headerId = idOf("swipe_refresh_header");
        int targetId = idOf("swipe_target");
        int footerId = idOf("swipe_load_more_footer");
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id != NO_ID && id == headerId) {
                mHeaderView = child;
            } else if (id != NO_ID && id == targetId) {
                mTargetView = child;
            } else if (id != NO_ID && id == footerId) {
                mFooterView = child;
            }
        }
        // Fallback when no child carries the target id: the first child that is neither header nor
        // footer becomes the target, and the loop condition stops at the first match.
        for (int i = 0; mTargetView == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                mTargetView = child;
            }
        }
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Also covers layouts built with addView, where onFinishInflate never ran to find the
        // children.
        if (mTargetView == null) {
            findChildren();
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTargetView != null) {
            // The target is forced to exactly the padded size, whatever its own layout params ask
            // for.
            mTargetView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
        if (mHeaderView != null) {
            // Header and footer are measured against their own layout params, and their heights
            // then set the pull distances in refreshTrigger and loadMoreTrigger.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
        if (mFooterView != null) {
            measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mTargetView != null) {
            mTargetView.layout(left, top, right, bottom);
        }
        if (mHeaderView != null) {
            // The header ends at the top padding edge, so it stays out of view until a positive
            // offset moves it down; the footer below mirrors this for negative offsets.
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(),
                    bottom + mFooterView.getMeasuredHeight());
        }
        applyOffset();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        applyOffset();
    }

    /**
     * Header, target and footer share one translation, so the header's bottom always meets the
     * target's top and the footer's top meets its bottom.
     */
    private void applyOffset() {
        if (mTargetView != null) {
            mTargetView.setTranslationY(mOffset);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(mOffset);
        }
        if (mFooterView != null) {
            mFooterView.setTranslationY(mOffset);
        }
        invalidate();
    }

    private int refreshTrigger() {
        // The header's height is both the pull needed to start a refresh and the offset held while
        // refreshing, so a parked header shows in full; with no header, or one of height 0, the
        // 64dp default is used.
        return mHeaderView != null && mHeaderView.getMeasuredHeight() > 0 ? mHeaderView.getMeasuredHeight() : mDefaultTrigger;
    }

    private int loadMoreTrigger() {
        return mFooterView != null && mFooterView.getMeasuredHeight() > 0 ? mFooterView.getMeasuredHeight() : mDefaultTrigger;
    }

    /** Starts a drag once the finger has moved past the slop in a direction the target can't scroll. */
    private void checkDragStart(float y) {
        if (mDragMode != 0 || mTargetView == null || mRefreshing || mLoadingMore) {
            return;
        }
        float dy = y - mInitialY;
        // A pull down counts only when a refresh listener is set and the target is already at its
        // top; a pull up likewise needs a load-more listener and the target at its bottom. Moves
        // within the slop, or while busy, start nothing.
        if (dy > mTouchSlop && mRefreshListener != null && !mTargetView.canScrollVertically(-1)) {
            mDragMode = 1;
        } else if (dy < -mTouchSlop && mLoadMoreListener != null && !mTargetView.canScrollVertically(1)) {
            mDragMode = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragMode = 0;
                break;
        }
        // Returning true once a drag mode is set takes the rest of the gesture from the target, so
        // the following moves arrive at onTouchEvent.
        return mDragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragMode = 0;
                // Claiming ACTION_DOWN keeps the gesture here when no child consumed it, so later
                // moves still arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev.getY());
                if (mDragMode != 0) {
                    int dy = (int) ((ev.getY() - mInitialY) * DRAG_RATE);
                    // The offset is clamped to the drag's direction: a pull down that moves back
                    // above its start holds at 0 instead of revealing the footer.
                    setOffset(mDragMode > 0 ? Math.max(0, dy) : Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = mDragMode;
                mDragMode = 0;
                // Example with a 60px header: a 130px pull gives offset 65, which reaches 60, so
                // refreshing starts and the offset settles at 60; a 100px pull gives 50 and
                // springs back to 0.
                if (mode > 0 && mOffset >= refreshTrigger()) {
                    setRefreshing(true);
                } else if (mode < 0 && -mOffset >= loadMoreTrigger()) {
                    setLoadingMore(true);
                } else if (!mRefreshing && !mLoadingMore) {
                    setOffset(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * true shows the header and calls the refresh listener, unless a refresh or load-more is
     * already running; false hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mRefreshing || mLoadingMore) {
                return;
            }
            // The flag is set before the listener runs, so a listener that finishes at once and
            // calls setRefreshing(false) sees the busy state and resets the offset.
            mRefreshing = true;
            setOffset(refreshTrigger());
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else {
            mRefreshing = false;
            // During a drag the offset is left alone; on release onTouchEvent springs it back,
            // since no run is busy any more.
            if (!mLoadingMore && mDragMode == 0) {
                setOffset(0);
            }
        }
    }

    /**
     * true shows the footer and calls the load-more listener, unless a refresh or load-more is
     * already running; false hides the footer.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mRefreshing || mLoadingMore) {
                return;
            }
            mLoadingMore = true;
            // A negative offset shifts everything up, so the footer appears below the target's
            // bottom edge.
            setOffset(-loadMoreTrigger());
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else {
            mLoadingMore = false;
            if (!mRefreshing && mDragMode == 0) {
                setOffset(0);
            }
        }
    }
}
