/*
 * Builds a horizontally scrollable row of titles with an indicator layer stacked over it, all
 * supplied by a CommonNavigatorAdapter, and keeps them in step with page events from a
 * MagicIndicator. init rebuilds the views on attach, and on an adapter change or data change while
 * attached. onLayout then measures each title into PositionData, hands the list to the indicator
 * and centers the current title. onPageScrolled moves the indicator, scrolls the row and reports
 * leave and enter progress to the two neighbouring titles. onPageSelected records the index and
 * refreshes the selected state.
 */
package com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.gardera.letter.letterphi.hc.magicindicator.abs.IPagerNavigator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的ViewPager指示器：横向可滚动的一排标题，下面叠一层指示器。
 * 标题和指示器由 CommonNavigatorAdapter 提供。
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;

    private CommonNavigatorAdapter mAdapter;
    private boolean mAttached;
    /**
     * The selected page index. init resets it to 0 when the adapter no longer has that many
     * titles; onLayout uses it to place the indicator, and onPageScrolled uses it to tell the
     * swipe direction.
     */
    private int mCurrentIndex;

    /**
     * 保存每个标题的位置信息，给指示器使用
     */
    private List<PositionData> mPositionDataList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Data changes while detached are ignored, because the next attach runs init anyway.
            if (mAttached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again does nothing, so its observer is not registered twice.
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // While detached, the new adapter is only stored; its views are built on attach.
        if (mAttached) {
            init();
        }
    }

    /**
     * 按适配器重新创建标题和指示器
     */
    private void init() {
        // The rebuild starts from nothing: old views, positions and indicator are dropped, so
        // nothing from a previous adapter survives.
        removeAllViews();
        mPositionDataList.clear();
        mIndicator = null;

        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout content = new FrameLayout(getContext());
        // The content frame is WRAP_CONTENT wide, so the title row can be wider than the navigator
        // and scroll.
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // Without an adapter, an empty scroll view and container remain. This is why onLayout and
        // onPageScrolled check mAdapter as well as mTitleContainer.
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        // For example, index 5 with only 3 titles resets to 0.
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0;
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // Titles that are not Views are skipped, so a child index matches a page index only
            // when every title is a View.
            if (titleView instanceof View) {
                mTitleContainer.addView((View) titleView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            // The indicator shares the content frame with the title row at MATCH_PARENT. It
            // therefore spans the full scrollable width and draws over the titles.
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The new children get their selected or deselected state at once, before any page event
        // arrives.
        updateSelectedState();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Title bounds are known only after layout, so positions are recomputed on every layout
        // pass.
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            if (!mPositionDataList.isEmpty()) {
                // Places the indicator under the current title with zero offset, so it shows
                // before any scrolling.
                mIndicator.onPageScrolled(mCurrentIndex, 0.0f, 0);
            }
        }
        scrollToTitle(mCurrentIndex, 0.0f);
    }

    /**
     * 计算每个标题的位置
     */
    private void preparePositionData() {
        mPositionDataList.clear();
        // Creates one PositionData per child, with coordinates relative to the title container.
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Titles that can measure their content report their text bounds. Other titles reuse
            // their full bounds, so for them MODE_WRAP_CONTENT draws the same line as
            // MODE_MATCH_EDGE.
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                data.mContentLeft = view.getContentLeft();
                data.mContentTop = view.getContentTop();
                data.mContentRight = view.getContentRight();
                data.mContentBottom = view.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    /**
     * 选中的标题调用 onSelected，其余调用 onDeselected
     */
    private void updateSelectedState() {
        if (mTitleContainer == null) {
            return;
        }
        int total = mTitleContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            View v = mTitleContainer.getChildAt(i);
            if (v instanceof IPagerTitleView) {
                if (i == mCurrentIndex) {
                    ((IPagerTitleView) v).onSelected(i, total);
                } else {
                    ((IPagerTitleView) v).onDeselected(i, total);
                }
            }
        }
    }

    /**
     * 滚动标题栏，让当前位置的标题居中
     */
    private void scrollToTitle(int position, float positionOffset) {
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        // Both indexes are clamped into the list, so on the last page the scroll interpolates
        // toward the same title.
        int index = Math.min(Math.max(position, 0), mPositionDataList.size() - 1);
        int nextIndex = Math.min(index + 1, mPositionDataList.size() - 1);
        PositionData current = mPositionDataList.get(index);
        PositionData next = mPositionDataList.get(nextIndex);
        float currentCenter = current.mLeft + current.width() / 2f;
        float nextCenter = next.mLeft + next.width() / 2f;
        // Example: centers 50 and 150 at offset 0.4 give 90; with a 200 px wide scroll view that
        // asks for scrollX -10, which HorizontalScrollView clamps to 0.
        float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        if (mIndicator != null && !mPositionDataList.isEmpty()) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset);

        // 左边的标题离开，右边的标题进入
        int total = mTitleContainer.getChildCount();
        // When position equals the selected index, the swipe runs from that title toward
        // position+1. Otherwise position+1 is treated as the title being left, and progress is
        // inverted, so an offset of 0.3 becomes 0.7.
        boolean leftToRight = position == mCurrentIndex;
        View leave = mTitleContainer.getChildAt(position);
        // Past the last child getChildAt returns null, which fails the instanceof checks, so the
        // last page needs no bounds check.
        View enter = mTitleContainer.getChildAt(position + 1);
        if (leftToRight) {
            if (leave instanceof IPagerTitleView) {
                ((IPagerTitleView) leave).onLeave(position, total, positionOffset, true);
            }
            if (enter instanceof IPagerTitleView) {
                ((IPagerTitleView) enter).onEnter(position + 1, total, positionOffset, true);
            }
        } else {
            if (enter instanceof IPagerTitleView) {
                ((IPagerTitleView) enter).onLeave(position + 1, total, 1.0f - positionOffset, false);
            }
            if (leave instanceof IPagerTitleView) {
                ((IPagerTitleView) leave).onEnter(position, total, 1.0f - positionOffset, false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored before updateSelectedState so the new page is marked selected. The
        // indicator itself moves only through onPageScrolled and onLayout.
        mCurrentIndex = position;
        updateSelectedState();
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching always rebuilds the views, even when the adapter is unchanged.
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // Detaching keeps the views and the observer registration; only rebuilds on data change
        // stop.
        mAttached = false;
    }
}
