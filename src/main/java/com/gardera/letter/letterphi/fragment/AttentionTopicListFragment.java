/*
 * Fragment for the list of followed topics. It inflates a list layout, gives it to an
 * AttentionTopicListPresenter once the activity exists, refreshes on every resume, and destroys
 * the presenter when the fragment is destroyed.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.presenter.AttentionTopicListPresenter;

/**
 * 关注的话题列表
 */

public class AttentionTopicListFragment extends BaseFragment {
    private View rootView;
    private AttentionTopicListPresenter mTopicListPresenter;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot_question_list_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here and not in onCreateView because getActivity() and the inflated root view are
        // both needed by the presenter.
        mTopicListPresenter = new AttentionTopicListPresenter(getActivity(), rootView);
    }

    public void onResume() {
        super.onResume();
        // Pull-to-refresh runs each time the fragment becomes visible again, so the list reflects
        // follows changed elsewhere.
        mTopicListPresenter.mSwipeRefreshView.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and then clears the reference.
        if (mTopicListPresenter != null) {
            mTopicListPresenter.destroy();
            mTopicListPresenter = null;
        }
    }
}
