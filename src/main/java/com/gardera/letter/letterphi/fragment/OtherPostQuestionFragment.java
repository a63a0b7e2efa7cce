/*
 * Shows the questions posted by another user. getInstance puts the user id into the arguments,
 * onCreateView inflates the list layout and joins the default EventBus, and onActivityCreated
 * reads the id back to build the presenter that loads and shows the list. ListViewEvent posts
 * switch the presenter's pull-to-refresh on or off, and onDestroy tears down the presenter and
 * leaves the bus. The handler uses the presenter directly, so it relies on onActivityCreated
 * having run.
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
import com.gardera.letter.letterphi.presenter.OtherPostQuestionPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherPostQuestionFragment extends BaseFragment {
    /***
     * "extra_bundle_data_uid"
     */
    public static final String EXTRA_BUNDLE_DATA_INFO = "extra_bundle_data_uid";

    /**
     * Kept so the presenter can be built in onActivityCreated, after inflation.
     */
    View rootView;
    private OtherPostQuestionPresenter collectionXinPiPresenter;

    /***
     * 获取提问
     */
    public static OtherPostQuestionFragment getInstance(String uid) {
        OtherPostQuestionFragment otherPostQuestionFragment = new OtherPostQuestionFragment();
        Bundle bundle = new Bundle();
        // Stored as an argument so the id survives the fragment being re-created by the framework.
        bundle.putString(EXTRA_BUNDLE_DATA_INFO, uid);
        otherPostQuestionFragment.setArguments(bundle);
        return otherPostQuestionFragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null parent: container layout params are not applied to the inflated root.
        rootView = inflater.inflate(R.layout.collection_xinpi_layout, null);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment built with the no-arg constructor has null arguments and gets no presenter.
        if (null != getArguments() && getArguments().containsKey(EXTRA_BUNDLE_DATA_INFO)) {
            String uid = getArguments().getString(EXTRA_BUNDLE_DATA_INFO);
            collectionXinPiPresenter = new OtherPostQuestionPresenter(getActivity(), rootView, uid);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (collectionXinPiPresenter != null) {
            collectionXinPiPresenter.destroy();
            collectionXinPiPresenter = null;
        }
        // Matches the registration done in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onListViewEvent(ListViewEvent listViewEvent) {
        // State "0" turns refresh on; every other value, null included, turns it off.
        if (TextUtils.equals("0", listViewEvent.state)) {
            collectionXinPiPresenter.mSwipeRefreshView.setEnableRefresh(true);
        } else {
            collectionXinPiPresenter.mSwipeRefreshView.setEnableRefresh(false);
        }
    }
}
