/*
 * Shows results for a keyword through a WenDaPresenter and listens on the RxBus for two kinds of
 * events. A PresentWenDaModel carries a keyword, which is presented with "a" when it differs from
 * the stored one or when nothing is stored yet. A RefreshSearchResultDateModel presents the stored
 * keyword again with "0" once one exists. Both subscriptions and the presenter are created in
 * onActivityCreated and released in onDestroy.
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
import com.gardera.letter.letterphi.hc.model.PresentWenDaModel;
import com.gardera.letter.letterphi.hc.model.RefreshSearchResultDateModel;
import com.gardera.letter.letterphi.hc.presenter.WenDaPresenter;

import rx.Subscription;

@SuppressLint("InflateParams")
public class WenDaFragment extends BaseFragment {
    private View inflate;
    private WenDaPresenter wenDaPresenter;
    private Subscription subscribe;
    /**
     * Keyword last sent to the presenter, shared by both subscriptions: the keyword handler writes
     * it and the date-refresh handler reuses it.
     */
    private String keyWordWenDa;
    private Subscription subscribeRefreshDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_wen_da_layout, null);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All three are released before rebuilding because onActivityCreated can run again for
        // this instance, and a leftover subscription would present each event a second time.
        if (wenDaPresenter != null) wenDaPresenter.destroy();
        if (subscribe != null) subscribe.unsubscribe();
        if (subscribeRefreshDate != null) subscribeRefreshDate.unsubscribe();
        wenDaPresenter = new WenDaPresenter(inflate, getActivity());
        initSub();
    }

    private void initSub() {
        //收到关键词后，关键词变化或尚未请求过时发请求
        subscribe = RxBus.getDefault().toObservable(PresentWenDaModel.class).subscribe(presentWenDaModel -> {
            String keyWord = presentWenDaModel.keyWord;
            if (wenDaPresenter == null) {
                return;
            }
            // Example: with "cat" stored, an event carrying "cat" is skipped, while "dog" is
            // stored and presented. While nothing is stored, every event goes through.
            if (!TextUtils.equals(keyWord, this.keyWordWenDa) || TextUtils.isEmpty(keyWordWenDa)) {
                keyWordWenDa = keyWord;
                wenDaPresenter.present(keyWordWenDa, "a");
            }
        }, throwable -> LogUtil.e("RxBus的异常 ： throwable = ", throwable));
        //根据日期刷新事件重新发请求
        subscribeRefreshDate = RxBus.getDefault().toObservable(RefreshSearchResultDateModel.class).subscribe
                (refreshSearchResultDateModel -> {
                    // A date refresh that comes before any keyword does nothing, since there is no
                    // search to repeat.
                    if (!TextUtils.isEmpty(keyWordWenDa)) {
                        wenDaPresenter.present(keyWordWenDa, "0");
                    }
                }, throwable -> LogUtil.e("RxBus的异常 ： throwable = ", throwable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
        if (subscribeRefreshDate != null) {
            subscribeRefreshDate.unsubscribe();
            subscribeRefreshDate = null;
        }
        if (wenDaPresenter != null) {
            wenDaPresenter.destroy();
            wenDaPresenter = null;
        }
    }
}
