package com.baidu.image.widget.parallaxviewpager;

import com.baidu.image.widget.pulllist.PLAPullToRefreshGridView;
import com.baidu.image.widget.walterfall.ReturnTopButton;

/**
 * Lines up a pull-to-refresh grid tab with the shared header when selected, and hides its
 * return-to-top button whenever it repositions the list.
 */
public class PullListViewFragment extends ScrollTabFragment {
	protected PLAPullToRefreshGridView mListView;
    protected ReturnTopButton mReturnButton;

    boolean needScroll = false;

    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {
        if (mListView != null) {
            //判断scrollHeight不为0或第一个元素位置小于1（没有header，实际是监测全部隐藏那一刻1会变成0），进行setSelectionFromTop
            if (scrollHeight != 0 || mListView.getFirstVisiblePosition() < 1) {
                // Position 1 goes to scrollHeight pixels below the top, matching the header's
                // visible height.
                mListView.setSelectionFromTop(1, scrollHeight);
                // The button is optional; without it only the list moves.
                if(mReturnButton != null)
                    mReturnButton.setViewHide(true);
            }
        }

    }
}
