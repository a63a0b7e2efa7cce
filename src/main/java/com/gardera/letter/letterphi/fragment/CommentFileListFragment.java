/*
 * Fragment for the documents the user has commented on. It inflates the shared collection list
 * layout, builds a CommentFileListPresenter once the activity exists, refreshes on every resume,
 * and destroys the presenter in onDestroy.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.presenter.CommentFileListPresenter;

/**
 * 我评论的文档列表
 */

public class CommentFileListFragment extends BaseFragment {
    View rootView;
    private CommentFileListPresenter collectionFilePresenter;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.collection_xinpi_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created in this callback so that both getActivity() and rootView are available.
        collectionFilePresenter = new CommentFileListPresenter(getActivity(), rootView);
    }

    public void onResume() {
        super.onResume();
        // Reloads the list on every resume. The presenter from onActivityCreated must already
        // exist.
        collectionFilePresenter.mSwipeRefreshView.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys and clears the presenter, so a repeated call does nothing.
        if (collectionFilePresenter != null) {
            collectionFilePresenter.destroy();
            collectionFilePresenter = null;
        }
    }
}
