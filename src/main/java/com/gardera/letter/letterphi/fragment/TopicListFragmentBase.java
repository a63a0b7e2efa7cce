/*
 * Shows a topic list inside a view pager. onCreateView inflates the layout, onActivityCreated
 * builds the presenter on it, and onDestroy releases the presenter. autoRefresh lets the hosting
 * page ask the current list to reload.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseViewPagerFragment;
import com.gardera.letter.letterphi.presenter.TopicListPresenter;

public class TopicListFragmentBase extends BaseViewPagerFragment {
    private View rootView;
    private TopicListPresenter mTopicListPresenter;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot_question_list_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTopicListPresenter = new TopicListPresenter(getActivity(), rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTopicListPresenter != null) {
            mTopicListPresenter.destroy();
            mTopicListPresenter = null;
        }
    }

    /**
     * Delegates to the presenter, which exists only between onActivityCreated and onDestroy.
     */
    public void autoRefresh() {
        mTopicListPresenter.autoRefresh();
    }
}
