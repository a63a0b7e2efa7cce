// Small replacement for SmartRefreshLayout (com.scwang.smartrefresh 1.x): a ViewGroup that lays
// out its content (a list) to fill it and adds pull-to-refresh and load-more around it.
// - autoRefresh() posts a refresh to the main thread, so a listener set right after the call
//   still receives it.
// - Pulling down while the content is at its top starts a refresh; pulling up while it is at its
//   end starts a load-more. The content follows the finger (scaled by the drag rate) and springs
//   back on release.
// - With auto load-more on, scrolling the content to its end starts a load-more once; it is armed
//   again when the content leaves its end.
// - Refresh and load-more run one at a time; finishRefresh/finishLoadMore end them.
// No header or footer views are drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    /** Pull distance (after the drag rate) that starts a refresh or load-more. */
    private static final int TRIGGER_DP = 60;
    /** Farthest the content follows the finger. */
    private static final int MAX_DRAG_DP = 150;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private final int mMaxDragDistance;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private volatile boolean mRefreshing;
    private volatile boolean mLoading;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollBounce = true;
    private float mDragRate = 0.5f;

    private int mDragDirection = DRAG_NONE;
    private float mDownY;
    private float mDragOffset;

    /** Whether the content was at its end at the last scroll, so auto load-more fires once. */
    private boolean mContentAtEnd;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mTriggerDistance = (int) (TRIGGER_DP * density + 0.5f);
        mMaxDragDistance = (int) (MAX_DRAG_DP * density + 0.5f);
    }

    // ---------------------------------------------------------------- API

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh on the main thread after the current task, if refresh is enabled and no
     * refresh or load-more is running then. Returns whether one was scheduled.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends the running refresh; success is not shown. */
    public RefreshLayout finishRefresh(boolean success) {
        mRefreshing = false;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends the running load-more; success is not shown. */
    public RefreshLayout finishLoadMore(boolean success) {
        mLoading = false;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Kept only; the content never bounces past its ends here. */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /** How far the content moves per pixel of finger movement while pulling. */
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    // ---------------------------------------------------------------- refresh / load-more

    private void startRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading || mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    private void checkAutoLoadMore() {
        View content = getContentView();
        if (content == null) {
            return;
        }
        // Only a content that has been scrolled and now cannot go further counts as at its end;
        // a short list that fits is loaded by pulling up.
        boolean atEnd = content.canScrollVertically(-1) && !content.canScrollVertically(1);
        boolean arrived = atEnd && !mContentAtEnd;
        mContentAtEnd = atEnd;
        if (arrived && mEnableAutoLoadMore && mDragDirection == DRAG_NONE && isShown()) {
            startLoadMore();
        }
    }

    /** The first visible child: the list, or the view standing in for it while it is empty. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        View content = getContentView();
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (!mEnableLoadMore || mRefreshing || mLoading) {
            return false;
        }
        View content = getContentView();
        return content == null || !content.canScrollVertically(1);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == DRAG_NONE) {
                    startDragIfPulled(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = DRAG_NONE;
                break;
        }
        return mDragDirection != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch (an empty content); keep the gesture to allow a pull.
                mDownY = ev.getY();
                mDragDirection = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == DRAG_NONE) {
                    startDragIfPulled(ev.getY());
                }
                if (mDragDirection != DRAG_NONE) {
                    float offset = (ev.getY() - mDownY) * mDragRate;
                    if (mDragDirection == DRAG_DOWN) {
                        offset = Math.max(0, Math.min(offset, mMaxDragDistance));
                    } else {
                        offset = Math.min(0, Math.max(offset, -mMaxDragDistance));
                    }
                    setDragOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                boolean reached = Math.abs(mDragOffset) >= mTriggerDistance;
                mDragDirection = DRAG_NONE;
                springBack();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && reached) {
                    if (direction == DRAG_DOWN) {
                        startRefresh();
                    } else if (direction == DRAG_UP) {
                        startLoadMore();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfPulled(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDragDirection = DRAG_DOWN;
            mDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragDirection = DRAG_UP;
            mDownY -= mTouchSlop;
        }
        if (mDragDirection != DRAG_NONE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void setDragOffset(float offset) {
        mDragOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void springBack() {
        mDragOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0).setDuration(200).start();
        }
    }

    // ---------------------------------------------------------------- attach

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec,
                        childState << MEASURED_HEIGHT_STATE_SHIFT));

        // Children that match the parent fill the size finally chosen.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (lp.width != LayoutParams.MATCH_PARENT && lp.height != LayoutParams.MATCH_PARENT) {
                continue;
            }
            int childWidthSpec = lp.width == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, width - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec = lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
