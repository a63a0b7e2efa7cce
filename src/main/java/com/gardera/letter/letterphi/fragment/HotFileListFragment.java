/*
 * Shows a list screen whose loading and display are handled by HotFileListPresenter. The fragment
 * only inflates the layout, creates the presenter once the activity exists, and releases it on
 * destroy.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.presenter.HotFileListPresenter;

/**
 * 热门文件列表Fragment
 */

public class HotFileListFragment extends BaseFragment {
    private View rootView;
    private HotFileListPresenter mHotFileListPresenter;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot_question_list_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built from the host activity and the inflated rootView, so it can only
        // be created after onCreateView has run.
        mHotFileListPresenter = new HotFileListPresenter(getActivity(), rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHotFileListPresenter != null) {
            mHotFileListPresenter.destroy();
            mHotFileListPresenter = null;
        }
    }

    public void autoRefresh() {
        // This works only between onActivityCreated and onDestroy, because outside that window the
        // presenter field is null.
        mHotFileListPresenter.autoRefresh();
    }
}
