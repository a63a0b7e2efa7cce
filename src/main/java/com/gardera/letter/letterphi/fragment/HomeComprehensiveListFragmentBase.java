/*
 * Home screen page fragment with tabs. getIndtance stores a starting tab index in the arguments.
 * onCreateView inflates the layout, registers for EventBus, shows or hides the back button, builds
 * a ComprehensPresenter and selects the stored tab. A RefreshEvent makes the presenter select its
 * tab again. The back button finishes the host activity. onDestroy unregisters and destroys the
 * presenter.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseViewPagerFragment;
import com.gardera.letter.letterphi.event.RefreshEvent;
import com.gardera.letter.letterphi.presenter.ComprehensPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
@NBSInstrumented
public class HomeComprehensiveListFragmentBase extends BaseViewPagerFragment implements View.OnClickListener {
    /**
     * Public, so code outside this class can reach the presenter directly.
     */
    public ComprehensPresenter mComprehensPresenter;

    /**
     * Factory that stores the starting tab index under a fixed key. onCreateView reads it back.
     */
    public static HomeComprehensiveListFragmentBase getIndtance(int index) {
        HomeComprehensiveListFragmentBase comprehensiveListFragment = new HomeComprehensiveListFragmentBase();
        Bundle bundle = new Bundle();
        bundle.putInt("comprehensivelist_index_keyname", index);
        comprehensiveListFragment.setArguments(bundle);
        return comprehensiveListFragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_comprehensive_list_layout, null);
        View btnBack = rootView.findViewById(R.id.back_btn);
        // Guarded because onCreateView can run more than once per instance, and registering twice
        // throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only the presence of this key is checked, not its value. For example, any value stored
        // under it hides the button.
        if ((getArguments() != null && getArguments().containsKey("extra_key_hide_back_btn"))) {
            btnBack.setVisibility(View.GONE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            btnBack.setOnClickListener(this);
        }
        // The presenter is rebuilt with each new view, so the old one is destroyed first.
        if (mComprehensPresenter != null) {
            mComprehensPresenter.destroy();
        }
        mComprehensPresenter = new ComprehensPresenter(getActivity(), rootView);
        if (getArguments().containsKey("comprehensivelist_index_keyname")) {
            // Defaults to -1 if the key maps to no int. That value would go to setCurrentTab
            // unchanged.
            int index = getArguments().getInt("comprehensivelist_index_keyname", -1);
            mComprehensPresenter.setCurrentTab(index);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        /**
         * 在事件方法开始处添加NBSEventTraceEngine.onClickEventEnter(view);
         * 方可捕获到OnClick事件
         */
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
        // Pairs with the enter call, so the trace closes for every id, including ones that do
        // nothing.
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mComprehensPresenter != null) {
            // Unregistering happens inside this branch, so it runs only when a presenter exists.
            EventBus.getDefault().unregister(this);
            mComprehensPresenter.destroy();
            mComprehensPresenter = null;
        }
    }

    @Subscribe
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Any RefreshEvent makes the presenter select its tab again. The event's contents are not
        // read.
        mComprehensPresenter.selectTab();
    }
}
