/*
 * Shows the message list through MessageFragmentPresenter and refreshes it whenever an
 * UpdateMessageModel is posted on RxBus or the fragment resumes. The presenter and the bus
 * subscription are created together in onActivityCreated and released together in onDestroy. If
 * onActivityCreated runs again, the old pair is released first, so only one of each is live.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.UpdateMessageModel;
import com.gardera.letter.letterphi.presenter.MessageFragmentPresenter;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;

/**
 * Description:消息中心
 */
public class MessageFragment extends BaseFragment {
    private View rootView;
    private MessageFragmentPresenter messageFragmentPresenter;

    private FragmentActivity activity;
    private Subscription subscribeUpdateMessage;
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_list_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Without this, an old subscription would remain active. Because its lambda reads the
        // field, each event would then call present on the new presenter twice.
        if (messageFragmentPresenter != null) {
            messageFragmentPresenter.destroy();
        }
        if (subscribeUpdateMessage != null) {
            subscribeUpdateMessage.unsubscribe();
        }
        messageFragmentPresenter = new MessageFragmentPresenter(activity, rootView);
        initSubscribe();
    }

    /**
     * 订阅更新问答消息
     */
    private void initSubscribe() {
        // Each UpdateMessageModel calls present on whichever presenter the field holds at that
        // moment. The empty error handler keeps RxJava from throwing, but an error still ends the
        // subscription.
        subscribeUpdateMessage = RxBus.getDefault()
                .toObservable(UpdateMessageModel.class)
                .subscribe(problemRedDotModel -> messageFragmentPresenter.present(),
                        throwable -> {});
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(activity);
        MobclickAgent.onPageStart("InvitationToAnswer");
        // Triggers a refresh on every resume, including the first one after creation.
        messageFragmentPresenter.mSwipeRefreshView.autoRefresh();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);
        MobclickAgent.onPageEnd("InvitationToAnswer");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageFragmentPresenter != null) {
            messageFragmentPresenter.destroy();
            messageFragmentPresenter = null;
        }
        // Unsubscribing stops bus events from reaching the lambda after the presenter field has
        // been set to null.
        if (subscribeUpdateMessage!=null) {
            subscribeUpdateMessage.unsubscribe();
            subscribeUpdateMessage=null;
        }
    }
}
