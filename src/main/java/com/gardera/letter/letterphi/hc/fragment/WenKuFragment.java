/*
 * Shows results for a keyword in its own layout through a WenKuPresenter, which is fed by
 * PresentWenKuModel events from the RxBus. The last keyword handled is kept so that a repeated
 * keyword does not request again. The presenter and the subscription are built in
 * onActivityCreated and torn down in onDestroy.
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
import com.gardera.letter.letterphi.hc.model.PresentWenKuModel;
import com.gardera.letter.letterphi.hc.presenter.WenKuPresenter;

import rx.Subscription;

@SuppressLint("InflateParams")
public class WenKuFragment extends BaseFragment {
    private View inflate;
    private WenKuPresenter wenKuPresenter;
    private Subscription subscribe;
    /**
     * Empty until the first event is handled, and while it is empty every event is forwarded.
     */
    private String keyWordWenKu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_wen_ku_layout, null);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears what an earlier run of onActivityCreated on this instance left behind, so only
        // one presenter is bound to the current view and only one subscription forwards events.
        if (wenKuPresenter != null) wenKuPresenter.destroy();
        if (subscribe != null) subscribe.unsubscribe();
        wenKuPresenter = new WenKuPresenter(inflate, getActivity());
        initSub();
    }

    private void initSub() {
        subscribe = RxBus.getDefault().toObservable(PresentWenKuModel.class)
                .subscribe(presentWenKuModel -> {
                    String keyWord = presentWenKuModel.keyWord;
                    // Returns early once onDestroy has cleared the presenter.
                    if (wenKuPresenter == null) {
                        return;
                    }
                    //关键词变化或尚未请求过时才重新请求
                    if (!TextUtils.equals(keyWord, this.keyWordWenKu) || TextUtils.isEmpty(keyWordWenKu)) {
                        // With "cat" stored, another "cat" is ignored, while "dog" replaces it and
                        // is presented.
                        keyWordWenKu = keyWord;
                        wenKuPresenter.present(keyWordWenKu);
                    }
                }, throwable -> LogUtil.e("RxBus的异常 ： throwable = ", throwable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wenKuPresenter != null) {
            wenKuPresenter.destroy();
            wenKuPresenter = null;
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }
}
