/*
 * Hosts a list screen driven by MyAnswerNormalPresenter on the inflated collection_xinpi_layout
 * view. The fragment only creates the presenter once the activity exists and destroys it in
 * onDestroy.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.presenter.MyAnswerNormalPresenter;

/**
 * 我的——我的回答——普通回答
 */

public class MyAnswerNormalFragment extends BaseFragment {
    private MyAnswerNormalPresenter collectionXinPiPresenter;
    View rootView;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.collection_xinpi_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter needs both the host activity and rootView, so it is created after
        // onCreateView. Unlike MyAnswerFragment, this fragment reads no arguments.
        collectionXinPiPresenter = new MyAnswerNormalPresenter(getActivity(), rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared after destroy, so a repeated onDestroy skips the call.
        if (collectionXinPiPresenter != null) {
            collectionXinPiPresenter.destroy();
            collectionXinPiPresenter = null;
        }
    }
}
