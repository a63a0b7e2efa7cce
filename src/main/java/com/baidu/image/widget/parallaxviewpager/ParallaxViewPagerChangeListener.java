/*
 * Keeps each tab's list in step with the shared header when the user switches pages. On selection
 * it tells the chosen tab it was selected. Once the adapter holds one tab per fragment, it also
 * passes the header's visible height to that tab's adjustScroll. Both branches close the trace
 * enter call with an exit.
 */
package com.baidu.image.widget.parallaxviewpager;

import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ParallaxViewPagerChangeListener implements ViewPager.OnPageChangeListener {

    public static final String TAG = ParallaxViewPagerChangeListener.class
            .getSimpleName();
    /**
     * Expected tab count; alignment runs only when the array holds exactly this many entries.
     */
    protected int mNumFragments;
    protected View mHeader;
    protected ParallaxFragmentPagerAdapter mAdapter;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position,this);
        ScrollTabFragment scrollTabFragment = mAdapter.getItem(position);
        scrollTabFragment.onPagerItemSelected();
        SparseArrayCompat<ScrollTabFragment> scrollTabs = mAdapter.getScrollTabs();


        if (null != scrollTabs && scrollTabs.size() == mNumFragments) {
            // valueAt takes an index, so position names the right tab when tabs are stored under
            // keys 0 to n-1.
            ScrollTabFragment currentHolder = scrollTabs.valueAt(position);

            // Visible header height: for example, height 600 and translationY -200 give 400.
            int scrollH = (int) (mHeader.getHeight() + mHeader.getTranslationY());
            currentHolder.adjustScroll(scrollH, mHeader.getHeight());
            NBSEventTraceEngine.onPageSelectedExit();
        }else{
            NBSEventTraceEngine.onPageSelectedExit();
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
