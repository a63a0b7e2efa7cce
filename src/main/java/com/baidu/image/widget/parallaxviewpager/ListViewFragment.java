/*
 * Lines a ListView tab up with the shared header's current offset when the pager selects it.
 */
package com.baidu.image.widget.parallaxviewpager;

import android.widget.ListView;

public class ListViewFragment extends ScrollTabFragment {
	protected ListView mListView;

    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {
        if (mListView != null) {
            //判断scrollHeight不为0或第一个元素位置小于1（没有header，实际是监测全部隐藏那一刻1会变成0），进行setSelectionFromTop
            if (scrollHeight != 0 || mListView.getFirstVisiblePosition() < 1) {
                // Places the item at position 1 scrollHeight pixels below the list's top edge.
                mListView.setSelectionFromTop(1, scrollHeight);
            }
        }
    }
}
