/*
 * Shows the newest-upload list through NewUploadFileListPresenter on the shared
 * fragment_hot_question_list_layout layout. The fragment creates the presenter once the host
 * activity is available, releases and clears it in onDestroy, and in between passes refresh
 * requests to it through autoRefresh.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.presenter.NewUploadFileListPresenter;

/**
 * 最新上传文件列表
 */

public class NewUploadFileListFragment extends BaseFragment {
    private View rootView;
    private NewUploadFileListPresenter newUploadFileListPresenter;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot_question_list_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // The presenter receives the host activity and rootView, both of which exist only after
        // onCreateView and the attach to the activity have completed.
        newUploadFileListPresenter = new NewUploadFileListPresenter(activity, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (newUploadFileListPresenter != null) {
            newUploadFileListPresenter.destroy();
            newUploadFileListPresenter = null;
        }
    }

    public void autoRefresh() {
        // This is valid only while the presenter exists, between onActivityCreated and onDestroy;
        // at any other time the field is null and the call throws.
        newUploadFileListPresenter.autoRefresh();
    }
}
