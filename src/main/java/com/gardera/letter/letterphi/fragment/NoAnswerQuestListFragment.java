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
import com.gardera.letter.letterphi.presenter.NoAnswerQuestListPresenter;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;

import org.greenrobot.eventbus.Subscribe;

/**
 * List of unanswered questions for one topic, built from the protocol stored by getInstance.
 */
public class NoAnswerQuestListFragment extends BaseFragment {
    /***
     * data extra
     */
    public static final String EXTRA_BUNDLE_DATA_INFO = "fragment_bundle_key_id_name";
    private View rootView;
    private NoAnswerQuestListPresenter dnamicQuestListPresenter;

    /***
     * 获取未回答提问列表
     */
    public static NoAnswerQuestListFragment getInstance(TopicContentProtocol listProtocol) {
        NoAnswerQuestListFragment dnamicQuestListFragment = new NoAnswerQuestListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_BUNDLE_DATA_INFO, listProtocol);
        dnamicQuestListFragment.setArguments(bundle);
        return dnamicQuestListFragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are ignored; the fragment
        // manager attaches the view.
        rootView = inflater.inflate(R.layout.fragment_dunamic_layout, null);
        return rootView;
    }

    /**
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.  It can be used to do final
     * initialization once these pieces are in place, such as retrieving
     * views or restoring state.  It is also useful for fragments that use
     * {@link #setRetainInstance(boolean)} to retain their instance,
     * as this callback tells the fragment when it is fully associated with
     * the new activity instance.  This is called after {@link #onCreateView}
     * and before {@link #onViewStateRestored(Bundle)}.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no protocol key, no presenter is created. onListViewEvent dereferences it without a
        // check, so arguments must come from getInstance.
        if (getArguments().containsKey(EXTRA_BUNDLE_DATA_INFO)) {
            TopicContentProtocol listProtocol = getArguments().getParcelable(EXTRA_BUNDLE_DATA_INFO);
            dnamicQuestListPresenter = new NoAnswerQuestListPresenter(getActivity(), rootView);
            // Data is presented once, when the activity is created. There is no onResume refresh,
            // unlike NewsFragment.
            dnamicQuestListPresenter.present(listProtocol);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the arguments had no protocol key.
        if (dnamicQuestListPresenter != null) {
            dnamicQuestListPresenter.destroy();
            dnamicQuestListPresenter = null;
        }
    }

    @Subscribe
    public void onListViewEvent(ListViewEvent listViewEvent) {
        // "0" enables pull-to-refresh; any other state, null included, disables it.
        if (TextUtils.equals("0", listViewEvent.state)) {
            dnamicQuestListPresenter.mSwipeRefreshView.setEnableRefresh(true);
        } else {
            dnamicQuestListPresenter.mSwipeRefreshView.setEnableRefresh(false);
        }
    }
}
