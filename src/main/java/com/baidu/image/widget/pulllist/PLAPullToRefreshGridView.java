/*
 * A multi-column list that hands its scroll callbacks and touch events to a PullToRefreshHolder,
 * which carries the pull-to-refresh and load-more behaviour. Its public setters only pass settings
 * through to that holder. The IPullToRefresh methods map onto the list's own header, footer,
 * layout and scroll-offset calls, so the holder can drive the list through them.
 */
package com.baidu.image.widget.pulllist;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.image.widget.pulllist.pla.lib.MultiColumnListView;
import com.baidu.image.widget.pulllist.pla.lib.internal.PlaAbsListView;

public class PLAPullToRefreshGridView extends MultiColumnListView implements
        IPullToRefresh, PlaAbsListView.OnScrollListener {

    private PullToRefreshHolder mPullToRefreshHolder;

    public PLAPullToRefreshGridView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Creates the holder before the list registers as its own scroll listener, so forwarded
     * callbacks find it set.
     */
    private void init(Context context) {
        // Turns off the platform over-scroll effect on this list.
        setOverScrollMode(OVER_SCROLL_NEVER);
        mPullToRefreshHolder = new PullToRefreshHolder(this);
        mPullToRefreshHolder.init(context);
        setOnScrollListener(this);
    }

    @Override
    public void addFooterView(View v) {
        // 尾部默认 isSelectable== false
        addFooterView(v, null, false);
    }

    @Override
    public void onScrollStateChanged(PlaAbsListView view, int scrollState) {
        mPullToRefreshHolder.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(PlaAbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        mPullToRefreshHolder.onScroll(view, firstVisibleItem, visibleItemCount,
                totalItemCount);
    }

    public void setAutoLoadMore(boolean loadMoreFlag) {
        mPullToRefreshHolder.setAutoLoadMore(loadMoreFlag);
    }

    public void setHeaderPullable(boolean pull) {
        mPullToRefreshHolder.setHeaderPullable(pull);
    }

    public void setLoadMoreState(LoadMoreState state) {
        mPullToRefreshHolder.setLoadMoreState(state);
    }

    public void onRefreshComplete() {
        mPullToRefreshHolder.onRefreshComplete();
    }

    public void setPaddingHeader(boolean show) {
        mPullToRefreshHolder.setPaddingHeader(show);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The holder sees every event first, whatever dispatch then does with it.
        mPullToRefreshHolder.onBIDispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int result = mPullToRefreshHolder.onBITouchEvent(event);
        // 0: the holder did not consume the event
        if (result == 0) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }// onTouchEvent

    /**
     * Estimates the scroll distance as if every row were as tall as the first visible child. For
     * example, first visible 3, height 200 and top -50 give 50 + 600 = 650. With no child laid out
     * it returns 0.
     */
    @Override
    public int getScrollCur() {
        int scrollCur = 0;

        View child = getChildAt(0);

        if (child != null) {
            int firstVisibleItem = getFirstVisiblePosition();
            int top = child.getTop();
            scrollCur = -top + (child.getHeight() * firstVisibleItem);
        }

        return scrollCur;
    }

    public int getBILastVisiblePosition() {
        return getLastVisiblePosition();
    }
    
    public void setOnRefreshListener(
            final PullToRefreshHolder.OnRefreshListener refreshListener) {

        mPullToRefreshHolder.setOnRefreshListener(refreshListener);
    }
    
    public void setOnMoveYListener(
    		final PullToRefreshHolder.OnMoveYListener onMoveYListener) {
    	
    	mPullToRefreshHolder.setOnMoveYListener(onMoveYListener);
    }

	@Override
	public void addBIHeaderView(View view){
		// The header passes through the list's normal header path.
		addHeaderView(view);
	}
	
	@Override
	public void addBIFooterView(View view){
		// Goes through the override above, so the footer is added as not selectable.
		addFooterView(view);
	}

	@Override
	public void biRequestLayout() {
		requestLayout();
	}

}// PLAPullToRefreshGridView
