/*
 * Hosts a view run by YongHuPresenter and repeats its query when two RxBus events arrive. A
 * PresentYongHuModel event carries a keyword, which is stored and presented with "a" when it
 * differs from the stored one or nothing is stored yet. A RefreshSearchResultDateModel event
 * presents the stored keyword again with "0". The presenter and both subscriptions are rebuilt in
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
import com.gardera.letter.letterphi.hc.model.PresentYongHuModel;
import com.gardera.letter.letterphi.hc.model.RefreshSearchResultDateModel;
import com.gardera.letter.letterphi.hc.presenter.YongHuPresenter;

import rx.Subscription;

/**
 * 用户
 */

public class YongHuFragment extends BaseFragment {

    private View inflate;
    private YongHuPresenter yongHuPresenter;
    private Subscription subscribe;
    /**
     * Last keyword presented; null until the first PresentYongHuModel event. The refresh handler
     * reuses it.
     */
    private String keyWordYongHu;
    private Subscription subscribeRefreshDate;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_yong_hu_layout, null);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tears down the old presenter and subscriptions before building new ones, so re-creation
        // leaves exactly one of each.
        if (yongHuPresenter != null) yongHuPresenter.destroy();
        if (subscribe != null) subscribe.unsubscribe();
        if (subscribeRefreshDate != null) subscribeRefreshDate.unsubscribe();
        yongHuPresenter = new YongHuPresenter(inflate, getActivity());
        initSub();
    }

    private void initSub() {
        subscribe = RxBus.getDefault().toObservable(PresentYongHuModel.class)
                .subscribe(presentYongHuModel -> {
                    String keyWord = presentYongHuModel.keyWord;
                    if (yongHuPresenter != null) {
                        LogUtil.printProtocol("用户页面 RxBus接收到的数据 ： keyWord = " + keyWord);
                        LogUtil.printProtocol("用户页面 RxBus接收到的数据 ： keyWordYongHu = " + keyWordYongHu);
                        // With "abc" stored, a new "abc" is skipped and "abd" is presented. While
                        // nothing is stored, every event is presented.
                        if (!TextUtils.equals(keyWord, keyWordYongHu) || TextUtils.isEmpty(keyWordYongHu)) {
                            keyWordYongHu = keyWord;
                            yongHuPresenter.present(keyWordYongHu, "a");
                        }
                    }
                }, throwable -> {
                    LogUtil.e("用户页面 RxBus的异常 ： throwable = ", throwable);
                });

        subscribeRefreshDate = RxBus.getDefault().toObservable(RefreshSearchResultDateModel.class)
                .subscribe(refreshSearchResultDateModel -> {
                    // Does nothing until a keyword has been stored.
                    if (!TextUtils.isEmpty(keyWordYongHu)) {
                        yongHuPresenter.present(keyWordYongHu, "0");
                    }
                }, throwable -> {
                    LogUtil.e("RxBus的异常 ： throwable = ", throwable);
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each reference is set to null after release, so a second call skips them.
        if (yongHuPresenter != null) {
            yongHuPresenter.destroy();
            yongHuPresenter = null;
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
