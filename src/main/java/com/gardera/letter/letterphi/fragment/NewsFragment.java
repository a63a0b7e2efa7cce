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
import com.gardera.letter.letterphi.presenter.NewsPresenter;
import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;

import org.greenrobot.eventbus.Subscribe;

/**
 * News list for one topic. The protocol given to getInstance travels in the arguments bundle, so
 * it is restored with the fragment.
 */
public class NewsFragment extends BaseFragment{
    /***
     * data extra
     */
    public static final String EXTRA_BUNDLE_DATA_INFO = "fragment_bundle_key_id_name";

    private View rootView;
    //话题数据协议
    private TopicContentProtocol mProtocol;
    //Presenter
    private NewsPresenter mNewsPresenter;

    /***
     * 创建新闻列表页面
     */
    public static NewsFragment getInstance(TopicContentProtocol listProtocol) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        // The key value is the same string as NoAnswerQuestListFragment's key; both store a
        // TopicContentProtocol under it.
        bundle.putParcelable(EXTRA_BUNDLE_DATA_INFO, listProtocol);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied here; the
        // fragment manager attaches the view.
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
        // The presenter is built only when the protocol key is present. onResume and
        // onListViewEvent assume it exists, so the fragment must be created through getInstance.
        if (getArguments().containsKey(EXTRA_BUNDLE_DATA_INFO)) {
            mProtocol = getArguments().getParcelable(EXTRA_BUNDLE_DATA_INFO);
            // rootView is already set here because onCreateView runs before this callback.
            mNewsPresenter = new NewsPresenter(getActivity(), rootView, mProtocol);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment comes back to the foreground, not just on first
        // display.
        mNewsPresenter.refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mNewsPresenter != null) {
            mNewsPresenter.destroy();
            mNewsPresenter = null;
        }
    }

    @Subscribe
    public void onListViewEvent(ListViewEvent listViewEvent) {
        // State "0" turns pull-to-refresh on. Any other value, including a null state, turns it
        // off.
        if (TextUtils.equals("0", listViewEvent.state)) {
            mNewsPresenter.mSwipeRefreshView.setEnableRefresh(true);
        } else {
            mNewsPresenter.mSwipeRefreshView.setEnableRefresh(false);
        }
    }

}
