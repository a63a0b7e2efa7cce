/*
 * Fragment for a topic's dynamic question list. It is created through getInstance, which puts a
 * TopicContentProtocol into the arguments. After the activity is created, that protocol is read
 * back and passed with the root view to a DnamicQuestListPresenter. Every resume calls
 * refreshData. A ListViewEvent handler switches pull-to-refresh on or off. The presenter is
 * destroyed with the fragment.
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
import com.gardera.letter.letterphi.presenter.DnamicQuestListPresenter;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;

import org.greenrobot.eventbus.Subscribe;

/**
 * 动态问题列表
 */

public class DnamicQuestListFragment extends BaseFragment {
    private View rootView;
    private DnamicQuestListPresenter dnamicQuestListPresenter;
    private TopicContentProtocol mProtocol;

    /**
     * Factory that stores the protocol as a Parcelable under a fixed key. The fragment can then
     * rebuild its state from the arguments.
     */
    public static DnamicQuestListFragment getInstance(TopicContentProtocol protocol) {
        DnamicQuestListFragment dnamicQuestListFragment = new DnamicQuestListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("fragment_bundle_key_id_name", protocol);
        dnamicQuestListFragment.setArguments(bundle);
        return dnamicQuestListFragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dunamic_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取数据
        if (getArguments().containsKey("fragment_bundle_key_id_name")) {
            // Same key as in getInstance. The presenter is built only when this key is present.
            mProtocol = (TopicContentProtocol) getArguments().getParcelable("fragment_bundle_key_id_name");
            // Destroys a presenter left from an earlier run of this callback before replacing it.
            if (dnamicQuestListPresenter != null) {
                dnamicQuestListPresenter.destroy();
            }
            dnamicQuestListPresenter = new DnamicQuestListPresenter(getActivity(), rootView, mProtocol);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls refreshData on every resume, not autoRefresh.
        dnamicQuestListPresenter.refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dnamicQuestListPresenter != null) {
            dnamicQuestListPresenter.destroy();
            dnamicQuestListPresenter = null;
        }
    }

    /**
     * A state of "0" enables pull-to-refresh. Any other value, including null, disables it. For
     * example, a state of "1" turns refresh off.
     */
    @Subscribe
    public void onListViewEvent(ListViewEvent listViewEvent) {
        if (TextUtils.equals("0", listViewEvent.state)) {
            dnamicQuestListPresenter.mSwipeRefreshView.setEnableRefresh(true);
        } else {
            dnamicQuestListPresenter.mSwipeRefreshView.setEnableRefresh(false);
        }
    }
}
