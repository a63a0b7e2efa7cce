/*
 * Shows another user's answer list. The factory stores the user id string in the arguments,
 * onCreateView inflates the layout and registers with the default EventBus, onActivityCreated
 * builds the presenter from the activity, the root view and that id, and onDestroy releases the
 * presenter and unregisters. Each ListViewEvent turns pull-to-refresh on the presenter's refresh
 * view on or off. The handler reaches the presenter made in onActivityCreated, so events are
 * expected only after that call.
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
import com.gardera.letter.letterphi.presenter.OtherAnswerPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 他的心迹(回答)
 *
 */
public class OtherAnswerFragment extends BaseFragment {
    /***
     * "extra.bundle.postid.key.name"
     */
    public static final String EXTRA_BUNDLE_DATA_INFO = "extra.bundle.postid.key.name";

    private View rootView;
    private OtherAnswerPresenter collectionXinPiPresenter;

    /***
     * 获取他人的回答列表
     */
    public static OtherAnswerFragment getInstance(String uid) {
        OtherAnswerFragment myAnswerFragment = new OtherAnswerFragment();
        Bundle bundle = new Bundle();
        // The id goes in the arguments bundle rather than a field, so the framework can hand it
        // back when it re-creates the fragment.
        bundle.putString(EXTRA_BUNDLE_DATA_INFO, uid);
        myAnswerFragment.setArguments(bundle);
        return myAnswerFragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, no layout params from the container are applied to the root; the
        // lint suppression above is for this.
        rootView = inflater.inflate(R.layout.collection_xinpi_layout, null);
        // The guard stops a second onCreateView on the same instance from registering twice, which
        // EventBus refuses by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are null when the fragment was built without getInstance; then no presenter is
        // made.
        if (null != bundle && bundle.containsKey(EXTRA_BUNDLE_DATA_INFO)) {
            String uid = bundle.getString(EXTRA_BUNDLE_DATA_INFO);
            collectionXinPiPresenter = new OtherAnswerPresenter(getActivity(), rootView, uid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (collectionXinPiPresenter != null) {
            collectionXinPiPresenter.destroy();
            collectionXinPiPresenter = null;
        }
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onListViewEvent(ListViewEvent listViewEvent) {
        // Only the state "0" enables refresh; any other value, null included (TextUtils.equals
        // returns false for it), disables it.
        if (TextUtils.equals("0", listViewEvent.state)) {
            collectionXinPiPresenter.mSwipeRefreshView.setEnableRefresh(true);
        } else {
            collectionXinPiPresenter.mSwipeRefreshView.setEnableRefresh(false);
        }
    }
}
