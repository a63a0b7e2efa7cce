/*
 * Shows one recommendation tab, identified by the id and name that newInstance packs into its
 * arguments. Loading is handled by a RecommendPresenter that owns a swipe-refresh view. A refresh
 * starts by calling autoRefresh on that view: tab 1 does so as soon as its presenter exists, other
 * tabs do so the first time they become visible to the user, and any tab does so again when a
 * RefreshRecommendData event on the RxBus names its id. The presenter and subscription are rebuilt
 * in onActivityCreated and released in onDestroy.
 */
package com.gardera.letter.letterphi.hc.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.image.utils.LogUtil;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseViewPagerFragment;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.RefreshRecommendData;
import com.gardera.letter.letterphi.hc.presenter.RecommendPresenter;

import rx.Subscription;

@SuppressLint("InflateParams")
public class RecommendFragment extends BaseViewPagerFragment {
    private int tabId;
    private View rootView;
    private Subscription subscribe;
    private RecommendPresenter recommendPresenter;

    /**
     * Arguments are stored under the keys that onActivityCreated reads back, so they survive the
     * system recreating the fragment.
     */
    public static RecommendFragment newInstance(String keyTabName, int keyTabId) {
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_tab_name", keyTabName);
        bundle.putInt("key_tab_id", keyTabId);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * True from onCreate until the first visible hint, so the first-visibility refresh runs once
     * per creation.
     */
    private boolean isCreate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommend_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        Bundle bundle = getArguments();
        tabId = bundle.getInt("key_tab_id");
        String keyTabName = bundle.getString("key_tab_name");
        // Releases any presenter and subscription left from an earlier view of this same instance
        // before new ones are built.
        if (recommendPresenter != null) {
            recommendPresenter.destroy();
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        recommendPresenter = new RecommendPresenter(rootView, activity);
        recommendPresenter.setTabId(tabId);
        if (tabId == 1) {
            //第一个tab创建后直接刷新，其余tab在首次可见时刷新
            recommendPresenter.mSwipeRefreshView.autoRefresh();
        }
        initSub();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint after onCreate counts. The flag is cleared even for tab 1,
        // which already refreshed in onActivityCreated.
        if (isCreate && isVisibleToUser) {
            LogUtil.printProtocol("开始进行网络请求了  RecommendFragment");
            if (tabId != 1) {
                recommendPresenter.mSwipeRefreshView.autoRefresh();
            }
            isCreate = false;
        }
    }

    /**
     * 订阅刷新事件，选中位置与当前tabId一致时刷新
     */
    private void initSub() {
        subscribe = RxBus.getDefault().toObservable(RefreshRecommendData.class)
                .subscribe(refreshRecommendData -> {
                    if (recommendPresenter == null) {
                        return;
                    }
                    int selectorPosition = refreshRecommendData.selectorPosition;
                    // Example: an event with selectorPosition 3 refreshes only the tab whose tabId
                    // is 3, and every other tab ignores it.
                    if (selectorPosition == this.tabId) {
                        //自动刷新
                        recommendPresenter.mSwipeRefreshView.autoRefresh();
                    }
                }, throwable -> throwable.printStackTrace());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recommendPresenter != null) {
            recommendPresenter.destroy();
            recommendPresenter = null;
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }
}
