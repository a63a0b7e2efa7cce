/*
 * Hosts a topic result view driven by HuaTiPresenter and runs its searches from bus events. A
 * keyword event starts a search, and a refresh event repeats the last one. The presenter and both
 * subscriptions are rebuilt in onActivityCreated and released in onDestroy.
 */
package com.gardera.letter.letterphi.hc.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.image.utils.LogUtil;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.PresentHuaTiModel;
import com.gardera.letter.letterphi.hc.model.RefreshSearchResultDateModel;
import com.gardera.letter.letterphi.hc.presenter.HuaTiPresenter;

import rx.Subscription;

public class HuaTiFragment extends BaseFragment {


    private View inflate;
    private Subscription subscribe;
    /**
     * Last keyword sent to the presenter; it is used to skip repeated searches and by the refresh
     * handler.
     */
    private String keyWordHuaTi;
    private Subscription subscribeRefreshDate;
    private HuaTiPresenter huaTiPresenter;


    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_hua_ti_layout, null);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Releases any earlier presenter and subscriptions first, so that a second
        // onActivityCreated leaves only one of each.
        if (huaTiPresenter != null) huaTiPresenter.destroy();
        if (subscribe != null) subscribe.unsubscribe();
        if (subscribeRefreshDate != null) subscribeRefreshDate.unsubscribe();
        huaTiPresenter = new HuaTiPresenter(inflate, getActivity());
        initSub();
    }

    private void initSub() {
        subscribe = RxBus.getDefault().toObservable(PresentHuaTiModel.class).subscribe(presentHuaTiModel -> {
            String keyWord = presentHuaTiModel.keyWord;
            // Searches when the keyword changed or no keyword is stored yet. For example, stored
            // abc and new abc is skipped; stored null and new abc stores abc and searches.
            if (huaTiPresenter != null && (!TextUtils.equals(keyWord, keyWordHuaTi) || TextUtils.isEmpty(keyWordHuaTi))) {
                keyWordHuaTi = keyWord;
                huaTiPresenter.present(keyWordHuaTi, "a");
            }
        }, throwable -> LogUtil.e("RxBus的异常 ： throwable = ", throwable));
        subscribeRefreshDate = RxBus.getDefault().toObservable(RefreshSearchResultDateModel.class).subscribe(refreshSearchResultDateModel -> {
            // Refresh only repeats a stored keyword, with a different mode argument from the
            // keyword search; before any keyword arrives, it does nothing.
            if (!TextUtils.isEmpty(keyWordHuaTi)) {
                huaTiPresenter.present(keyWordHuaTi, "0");
            }
        }, throwable -> LogUtil.e("RxBus的异常 ： throwable = ", throwable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and cancels both subscriptions, nulling each so a later
        // onActivityCreated starts fresh.
        if (huaTiPresenter != null) {
            huaTiPresenter.destroy();
            huaTiPresenter = null;
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
        if (subscribeRefreshDate != null) {
            subscribeRefreshDate.unsubscribe();
            subscribeRefreshDate = null;
        }
    }
}
