/*
 * Shows a user's answers through MyAnswerPresenter, using a uid supplied when the fragment is
 * created. getInstance stores the uid in the arguments Bundle, and onActivityCreated reads it back
 * under the same key to build the presenter. If that argument is missing, no presenter is created.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.presenter.MyAnswerPresenter;

/**
 * 我的——我的回答
 */

public class MyAnswerFragment extends BaseFragment {
    private MyAnswerPresenter collectionXinPiPresenter;    //我的回答
    View rootView;

    /**
     * 获取实例
     *
     * @param uid id
     * @return 实例
     */
    public static MyAnswerFragment getInstance(String uid) {
        MyAnswerFragment myAnswerFragment = new MyAnswerFragment();
        Bundle bundle = new Bundle();
        // This key literal must match the one read in onActivityCreated, or the uid is never
        // found.
        bundle.putString("extra.bundle.postid.key.name", uid);
        myAnswerFragment.setArguments(bundle);
        return myAnswerFragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.collection_xinpi_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // A fragment created without getInstance has no such argument, so its presenter stays
        // null; the null check in onDestroy allows for that.
        if (bundle != null && bundle.containsKey("extra.bundle.postid.key.name")) {
            String uid = bundle.getString("extra.bundle.postid.key.name");
            collectionXinPiPresenter = new MyAnswerPresenter(getActivity(), rootView, uid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (collectionXinPiPresenter != null) {
            collectionXinPiPresenter.destroy();
            collectionXinPiPresenter = null;
        }
    }
}
