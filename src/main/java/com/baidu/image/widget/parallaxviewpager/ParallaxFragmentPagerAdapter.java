/*
 * Supplies fragment pages from a sparse array of tabs that subclasses fill; getItem and the
 * page-change listener both read this same array.
 */
package com.baidu.image.widget.parallaxviewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;

public abstract class ParallaxFragmentPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Keyed by page position and never assigned here, so a subclass must fill it before the pager
	 * asks for items.
	 */
	protected SparseArrayCompat<ScrollTabFragment> mScrollTabs;

	public ParallaxFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

    public SparseArrayCompat<ScrollTabFragment> getScrollTabs() {
		return mScrollTabs;
	}
    
    @Override
	public ScrollTabFragment getItem(int position) {
		// Gives null when no tab is stored under this position.
		return mScrollTabs.get(position);
	}
}
