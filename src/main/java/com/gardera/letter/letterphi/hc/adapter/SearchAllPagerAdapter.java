/*
 * Backs a tabbed pager with two parallel lists, tab titles and the fragments to show, matched by
 * index, so the title list must be at least as long as the fragment list.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SearchAllPagerAdapter extends FragmentPagerAdapter {

    private List<String> mDataList; // 存储要显示的标题数据
    private List<Fragment> mNewsFragmentList; // 存储要显示Fragment集合

    public SearchAllPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> listFragment) {
        super(fm);
        mDataList = titleList;
        mNewsFragmentList = listFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mNewsFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mNewsFragmentList.isEmpty()?0:mNewsFragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // The pager uses the item id to find fragments it has already added, so the id follows the
        // fragment instance rather than its position.
        return mNewsFragmentList.get(position).hashCode();
    }

}
