/*
 * Pages a caller-supplied list of fragments in a pager. Each page title comes from the title list
 * at the same index, so that list must be at least as long as the fragment list.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ComprehensPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mNewsFragmentList;
    private List<String> mDataList;

    public ComprehensPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> listFragment) {
        super(fm);
        mDataList = titleList;
        mNewsFragmentList = listFragment;

    }

    @Override
    public int getCount() {
        return mNewsFragmentList.isEmpty() ? 0 : mNewsFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }

    @Override
    public Fragment getItem(int position) {

        return mNewsFragmentList.get(position);
    }

    /**
     * FragmentPagerAdapter builds the stored fragment's tag from this id. Using the fragment's
     * hash ties that tag to the fragment instance rather than to its position.
     */
    @Override
    public long getItemId(int position) {
        return mNewsFragmentList.get(position).hashCode();
    }
}
