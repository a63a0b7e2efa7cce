/*
 * Fragment for another user's activity feed. getInstance stores the user id in the arguments, and
 * onActivityCreated passes it with the root view to an OtherDongTaiPresenter. The fragment
 * registers with EventBus when its view is built and unregisters in onDestroy. In between,
 * ListViewEvent messages switch the list's pull-to-refresh on or off.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.event.ListViewEvent;
import com.gardera.letter.letterphi.presenter.OtherDongTaiPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 他人动态
 */

public class DongTaiFragment extends BaseFragment {
    private View rootView;
    private OtherDongTaiPresenter collectionXinPiPresenter;

    /**
     * Factory that stores the user id as a string under a fixed key. onActivityCreated reads it
     * back.
     */
    public static DongTaiFragment getInstance(String uid) {
        DongTaiFragment myAnswerFragment = new DongTaiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra.bundle.postid.key.name", uid);
        myAnswerFragment.setArguments(bundle);
        return myAnswerFragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.collection_xinpi_layout, null);
        // onCreateView can run again for the same instance, and EventBus throws when a subscriber
        // registers twice. The isRegistered check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The presenter is made only when arguments exist and hold the id. Otherwise it stays
        // null.
        if (bundle != null && bundle.containsKey("extra.bundle.postid.key.name")) {
            String uid = bundle.getString("extra.bundle.postid.key.name");
            collectionXinPiPresenter = new OtherDongTaiPresenter(getActivity(), rootView, uid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (collectionXinPiPresenter != null) {
            collectionXinPiPresenter.destroy();
            collectionXinPiPresenter = null;
        }
        // Unregisters on every onDestroy, whether or not a presenter was made.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onListViewEvent(ListViewEvent listViewEvent) {
        // A state of "0" enables pull-to-refresh, and any other state disables it. Both branches
        // use the presenter.
        if (TextUtils.equals("0", listViewEvent.state)) {
            collectionXinPiPresenter.mSwipeRefreshView.setEnableRefresh(true);
        } else {
            collectionXinPiPresenter.mSwipeRefreshView.setEnableRefresh(false);
        }
    }
}
