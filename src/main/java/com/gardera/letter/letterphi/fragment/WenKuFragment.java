/*
 * Hosts three document lists (new uploads, hot documents, hot templates) as child fragments
 * switched by a TabManager, with three TextView buttons acting as the tab headers. Setup is lazy:
 * onCreate raises isCreate, and the first setUserVisibleHint(true) builds the children, tabs and
 * buttons and then clears the flag, so later visibility changes do nothing. Indices 0, 1 and 2
 * mean the same list in the tab manager, mTextViewList and the click and refresh switches, and
 * mSelection holds the highlighted button. A WenKuEvent from EventBus auto-refreshes the child on
 * the current tab.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.baidu.image.widget.tab.TabManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseViewPagerFragment;
import com.gardera.letter.letterphi.event.WenKuEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class WenKuFragment extends BaseViewPagerFragment implements View.OnClickListener, TabManager.OnTabChangeListener {
    private TabManager mTabManager;
    private View rootView;
    //最新上传，最热文档和最火模版列表
    private NewUploadFileListFragment mNewUploadFileListFragment;
    private HotFileListFragment mHotFileListFragment;
    private HotModelFileListFragment mHotModelFileListFragment;
    //是否需要加载对应的数据
    private boolean isCreate;
    /**
     * Index of the highlighted header button; starts at 0 to match setCurrentTab(0) during setup.
     */
    int mSelection = 0;
    private ArrayList<TextView> mTextViewList = new ArrayList<TextView>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set once per instance; the setup block in setUserVisibleHint runs only while this is
        // true.
        isCreate = true;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wenku_fragment_layout, null);
        // Child fragment manager, so the three lists are nested fragments owned by this one; needs
        // the inflated root, hence built here.
        mTabManager = new TabManager(getChildFragmentManager(), rootView);
        mTabManager.mSwitchMode = 1;
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires both a visible page and setup not yet done; clearing isCreate at the end makes
        // this block run once.
        if (isCreate && isVisibleToUser) {
            LogUtil.printProtocol("开始进行网络请求了  WenKuFragment");
            //初始化
            mNewUploadFileListFragment = new NewUploadFileListFragment();
            mHotFileListFragment = new HotFileListFragment();
            mHotModelFileListFragment = new HotModelFileListFragment();
            //添加到管理类中去
            mTabManager.addTab(new View(getActivity()), "NewUploadFileListFragment", mNewUploadFileListFragment);
            mTabManager.addTab(new View(getActivity()), "HotFileListFragment", mHotFileListFragment);
            mTabManager.addTab(new View(getActivity()), "HotModelFileListFragment", mHotModelFileListFragment);
            // Tab 0 is shown first, matching mSelection's starting value of 0.
            mTabManager.setCurrentTab(0);
            mTabManager.setOnTabChangedListener(this);
            //显示
            TextView newUploadTxt = (TextView) rootView.findViewById(R.id.btn_new_upload);
            TextView hotDocTxt = (TextView) rootView.findViewById(R.id.btn_hot_doc);
            TextView hotModelTxt = (TextView) rootView.findViewById(R.id.btn_hot_model);
            // Order must match the tab indices, since onTabChanged indexes this list by tab
            // position.
            mTextViewList.add(newUploadTxt);
            mTextViewList.add(hotDocTxt);
            mTextViewList.add(hotModelTxt);
            //设置
            if (mSelection < mTextViewList.size()) mTextViewList.get(mSelection).setSelected(true);
            //增加监听
            newUploadTxt.setOnClickListener(this);
            hotDocTxt.setOnClickListener(this);
            hotModelTxt.setOnClickListener(this);
            isCreate = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called when the current tab has changed
     */
    @Override
    public void onTabChanged(String tabId) {
        int position = mTabManager.getCurrentTab();
        // For example, moving from tab 0 to tab 1 deselects button 0, selects button 1 and sets
        // mSelection to 1; out-of-range indices are skipped.
        if (mSelection < mTextViewList.size()) mTextViewList.get(mSelection).setSelected(false);
        if (position < mTextViewList.size()) mTextViewList.get(position).setSelected(true);
        mSelection = position;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handler for the instrumentation library's click
        // tracing.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A click only changes the tab; the header highlight is updated in onTabChanged.
        switch (v.getId()) {
            case R.id.btn_hot_doc://最热文档
                mTabManager.setCurrentTab(1);
                break;
            case R.id.btn_hot_model://最火模板
                mTabManager.setCurrentTab(2);
                break;
            case R.id.btn_new_upload://最新上传
                mTabManager.setCurrentTab(0);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /***
     * 刷新事件
     *
     * @param wenKuEvent 事件
     */
    @Subscribe
    public void refreshEvent(WenKuEvent wenKuEvent) {
        // The current tab index picks which child reloads; any index outside 0 to 2 is ignored.
        int currentTab = mTabManager.getCurrentTab();
        switch (currentTab) {
            case 0:
                mNewUploadFileListFragment.autoRefresh();
                break;
            case 1:
                mHotFileListFragment.autoRefresh();
                break;
            case 2:
                mHotModelFileListFragment.autoRefresh();
                break;
            default:
                break;

        }
    }
}
