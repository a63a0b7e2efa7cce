package com.baidu.image.widget.parallaxviewpager;

import android.support.v4.app.Fragment;

/**
 * A page of the parallax pager. When its page is selected the pager aligns its list with the
 * header through adjustScroll.
 */
public abstract class ScrollTabFragment extends Fragment {

    /**
     * @param scrollHeight visible height of the header
     * @param headerHeight full height of the header
     */
    public abstract void adjustScroll(int scrollHeight, int headerHeight);

    /**
     * Called when this fragment's page becomes the selected one; does nothing by default.
     */
    public void onPagerItemSelected() {
    }
}
