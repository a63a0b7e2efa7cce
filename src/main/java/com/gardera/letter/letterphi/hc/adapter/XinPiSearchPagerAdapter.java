/*
 * Feeds a view pager from two parallel lists: the fragment at each index is the page, and the
 * string at the same index is its title.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class XinPiSearchPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mNewsFragmentList;
    private List<String> mDataList;

    public XinPiSearchPagerAdapter(FragmentManager fm, List<String> mDataList, List<Fragment> mNewsFragmentList) {
        super(fm);
        this.mDataList = mDataList;
        this.mNewsFragmentList = mNewsFragmentList;
    }

    @Override
    public int getCount() {
        return mNewsFragmentList.isEmpty() ? 0 : mNewsFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must be at least as long as the fragment list, or this index goes out of
        // range.
        return mDataList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mNewsFragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter names and finds added fragments by this id. Keying it on the
        // fragment's hash makes a new fragment at the same position get its own entry.
        return mNewsFragmentList.get(position).hashCode();
    }
}
