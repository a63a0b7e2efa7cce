/*
 * Fragment for the list of questions the user follows. It inflates its layout and builds an
 * AttentionQuestionListPresenter over it once the activity exists. On every resume it triggers a
 * pull-to-refresh, and in onDestroy it destroys the presenter.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.presenter.AttentionQuestionListPresenter;

/**
 * 我关注的问题
 */

public class AttentionQuestionFragment extends BaseFragment {
    private View rootView;
    private AttentionQuestionListPresenter questionListPresenter;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_attention_question_list_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Destroys a presenter left from an earlier onActivityCreated before replacing it.
        if (questionListPresenter != null) {
            questionListPresenter.destroy();
        }
        questionListPresenter = new AttentionQuestionListPresenter(getActivity(), rootView);
    }


    public void onResume() {
        super.onResume();
        // Reloads the list on every resume. The presenter must have been built in
        // onActivityCreated first.
        questionListPresenter.mSwipeRefreshView.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps a second onDestroy from failing.
        if (questionListPresenter != null) {
            questionListPresenter.destroy();
            questionListPresenter = null;
        }
    }
}
