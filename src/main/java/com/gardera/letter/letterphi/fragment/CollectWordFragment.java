/*
 * Fragment for collected words. It inflates the shared collection list layout and builds a
 * CollectionWordPresenter on it after the activity is created. It triggers no refresh itself, and
 * it destroys the presenter in onDestroy.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.presenter.CollectionWordPresenter;

/**
 * 收藏的词
 */

public class CollectWordFragment extends BaseFragment {
    View rootView;
    private CollectionWordPresenter mCollectionWordPresenter;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the other collection fragments. This fragment differs only in its
        // presenter.
        rootView = inflater.inflate(R.layout.collection_xinpi_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after the activity exists, using the root view saved in onCreateView.
        mCollectionWordPresenter = new CollectionWordPresenter(getActivity(), rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases and clears the presenter, so a repeated onDestroy does nothing.
        if (mCollectionWordPresenter != null) {
            mCollectionWordPresenter.destroy();
            mCollectionWordPresenter = null;
        }
    }
}
