/*
 * Fragment that hosts the answer list. It inflates the layout and hands the root view to an
 * AnswerFragmentPresenter. It also listens on RxBus for UpdateAnswerModel events, and each one
 * makes the presenter reload. Each resume triggers a pull-to-refresh and starts analytics page
 * timing. The presenter and the subscription are torn down in onDestroy. The presenter must exist
 * before onResume runs.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.image.utils.LogUtil;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.UpdateAnswerModel;
import com.gardera.letter.letterphi.presenter.AnswerFragmentPresenter;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;

/**
 * 答案相关
 */

public class AnswerFragment extends BaseFragment {
    private View rootView;
    private AnswerFragmentPresenter answerFragmentPresenter;
    /**
     * Handle of the RxBus subscription, kept so that it can be released on re-creation and in
     * onDestroy.
     */
    private Subscription subscribeUpdateAnswer;
    private FragmentActivity activity;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not applied against
        // the container.
        rootView = inflater.inflate(R.layout.fragment_answer_list_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // onActivityCreated can run more than once for one fragment instance, so the old presenter
        // and subscription are released before new ones are made.
        if (answerFragmentPresenter != null) {
            answerFragmentPresenter.destroy();
        }
        if (subscribeUpdateAnswer != null) {
            subscribeUpdateAnswer.unsubscribe();
        }
        answerFragmentPresenter = new AnswerFragmentPresenter(activity, rootView);
        initSubscribe();
    }

    private void initSubscribe() {
        // Every UpdateAnswerModel posted on the bus re-runs present() on the current presenter.
        // The payload is not read. Errors go to an empty handler.
        subscribeUpdateAnswer = RxBus.getDefault().toObservable(UpdateAnswerModel.class).subscribe(problemRedDotModel -> {
            answerFragmentPresenter.present();
        }, throwable -> {

        });
    }

    public void onResume() {
        super.onResume();
        LogUtil.printProtocol("测试AnswerFragment页面展示");
        MobclickAgent.onResume(activity);
        MobclickAgent.onPageStart("Notice");
        // Starts a refresh on every resume, including the first one. This relies on
        // onActivityCreated having already built the presenter.
        answerFragmentPresenter.mSwipeRefreshView.autoRefresh();
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);  //统计时长
        MobclickAgent.onPageEnd("Notice");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls both references after releasing them, so a later call sees nothing left to
        // destroy.
        if (answerFragmentPresenter != null) {
            answerFragmentPresenter.destroy();
            answerFragmentPresenter = null;
        }
        if (subscribeUpdateAnswer != null) {
            subscribeUpdateAnswer.unsubscribe();
            subscribeUpdateAnswer = null;
        }
    }
}
