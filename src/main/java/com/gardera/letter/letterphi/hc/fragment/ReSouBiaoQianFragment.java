/*
 * Shows the results for one keyword in an inflated layout and hands the request and display to a
 * ReSouBiaoQianPresenter. Keywords arrive as PresentReSouBiaoQianModel events on the shared RxBus.
 * The fragment remembers the last keyword it handled and forwards only a new one to the presenter.
 * The presenter and the bus subscription are created together in onActivityCreated and released
 * together in onDestroy.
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
import com.gardera.letter.letterphi.hc.model.PresentReSouBiaoQianModel;
import com.gardera.letter.letterphi.hc.presenter.ReSouBiaoQianPresenter;

import rx.Subscription;

@SuppressLint("InflateParams")
public class ReSouBiaoQianFragment extends BaseFragment {
    private View inflate;
    private ReSouBiaoQianPresenter reSouBiaoQianPresenter;
    private Subscription subscribe;
    /**
     * Last keyword passed to the presenter. It is kept on the fragment so that repeated events
     * with the same keyword do not trigger another request.
     */
    private String keyWordReSouBiaoQian;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_re_sou_biao_qian_layout, null);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run again on the same instance when its view is rebuilt, so the
        // old presenter and subscription are released first. Without this, two subscriptions would
        // both forward each event.
        if (reSouBiaoQianPresenter != null) reSouBiaoQianPresenter.destroy();
        if (subscribe != null) subscribe.unsubscribe();
        reSouBiaoQianPresenter = new ReSouBiaoQianPresenter(inflate, getActivity());
        initSub();
    }

    private void initSub() {
        subscribe = RxBus.getDefault().toObservable(PresentReSouBiaoQianModel.class)
                .subscribe(presentReSouBiaoQianModel -> {
                    String keyWord = presentReSouBiaoQianModel.keyWord;
                    if (reSouBiaoQianPresenter == null) {
                        return;
                    }
                    //关键词变化或尚未请求过时才重新请求
                    if (!TextUtils.equals(keyWord, this.keyWordReSouBiaoQian) || TextUtils.isEmpty(keyWordReSouBiaoQian))
                    {
                        // Example: with "cat" stored, an event carrying "cat" is skipped, while
                        // "dog" replaces it and is presented. While nothing is stored, every event
                        // goes through.
                        keyWordReSouBiaoQian = keyWord;
                        reSouBiaoQianPresenter.present(keyWordReSouBiaoQian);
                    }
                }, throwable -> LogUtil.e("RxBus的异常 ： throwable = ", throwable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reSouBiaoQianPresenter != null) {
            reSouBiaoQianPresenter.destroy();
            reSouBiaoQianPresenter = null;
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }
}
