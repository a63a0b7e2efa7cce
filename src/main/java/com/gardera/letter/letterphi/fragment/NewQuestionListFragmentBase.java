/*
 * Shows the newest-question list through NewQuestionListPresenter, reusing the
 * fragment_hot_question_list_layout layout inside a BaseViewPagerFragment. The presenter exists
 * from onActivityCreated until onDestroy, and autoRefresh forwards refresh requests to it during
 * that time.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseViewPagerFragment;
import com.gardera.letter.letterphi.presenter.NewQuestionListPresenter;

/**
 * 最新问答列表
 */
public class NewQuestionListFragmentBase extends BaseViewPagerFragment {
    private View rootView;
    private NewQuestionListPresenter questionListPresenter;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot_question_list_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets the host activity and the rootView inflated in onCreateView, so
        // creating it earlier would leave rootView null.
        questionListPresenter = new NewQuestionListPresenter(getActivity(), rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (questionListPresenter != null) {
            questionListPresenter.destroy();
            questionListPresenter = null;
        }
    }

    public void autoRefresh() {
        // This throws a NullPointerException if called before onActivityCreated or after
        // onDestroy, because questionListPresenter is null then.
        questionListPresenter.autoRefresh();
    }
}
