package com.baidu.image.widget.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.baidu.image.widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches between tab fragments shown in the container R.id.realtabcontent of root. The tab
 * buttons belong to the caller, which calls setCurrentTab; the indicator views are only kept.
 * With mSwitchMode 1 every fragment is added on first use and later only shown or hidden, so it
 * keeps its state; with any other value the container's fragment is replaced.
 */
public class TabManager {

    public interface OnTabChangeListener {
        void onTabChanged(String tabId);
    }

    /** 1: add once, then show/hide; otherwise: replace */
    public int mSwitchMode = 0;

    private FragmentManager mFragmentManager;
    private final List<TabInfo> mTabs = new ArrayList<>();
    private int mCurrentTab = -1;
    private OnTabChangeListener mOnTabChangeListener;

    private static class TabInfo {
        final View indicator;
        final String tag;
        final Fragment fragment;

        TabInfo(View indicator, String tag, Fragment fragment) {
            this.indicator = indicator;
            this.tag = tag;
            this.fragment = fragment;
        }
    }

    /**
     * @param fragmentManager the manager the tab fragments are added to (a child manager)
     * @param root the layout holding R.id.realtabcontent; the manager finds the container in it
     */
    public TabManager(FragmentManager fragmentManager, View root) {
        mFragmentManager = fragmentManager;
    }

    public void addTab(View indicator, String tag, Fragment fragment) {
        mTabs.add(new TabInfo(indicator, tag, fragment));
    }

    /**
     * Shows the tab at index, records it as current and then tells the listener. An index out of
     * range does nothing.
     */
    public void setCurrentTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        TabInfo tab = mTabs.get(index);
        int containerId = R.id.realtabcontent;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mSwitchMode == 1) {
            for (TabInfo other : mTabs) {
                if (other != tab && other.fragment.isAdded()) {
                    ft.hide(other.fragment);
                }
            }
            if (tab.fragment.isAdded()) {
                ft.show(tab.fragment);
            } else {
                // A fragment restored by the manager under the same tag is dropped, since this
                // tab brings its own instance.
                Fragment old = mFragmentManager.findFragmentByTag(tab.tag);
                if (old != null && old != tab.fragment) {
                    ft.remove(old);
                }
                ft.add(containerId, tab.fragment, tab.tag);
            }
        } else {
            ft.replace(containerId, tab.fragment, tab.tag);
        }
        ft.commitAllowingStateLoss();
        mCurrentTab = index;
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tab.tag);
        }
    }

    /**
     * @return the index of the shown tab, -1 before the first setCurrentTab
     */
    public int getCurrentTab() {
        return mCurrentTab;
    }

    public Fragment getTabFragment(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return null;
        }
        return mTabs.get(index).fragment;
    }

    public Fragment getCurrentTabFragment() {
        return getTabFragment(mCurrentTab);
    }

    public void setOnTabChangedListener(OnTabChangeListener listener) {
        mOnTabChangeListener = listener;
    }
}
