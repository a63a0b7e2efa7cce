/*
 * Shows a service list through a presenter and re-presents it whenever an UpdateServiceModel is
 * posted on the RxBus. onActivityCreated disposes any earlier presenter and subscription before
 * creating fresh ones, so a repeated call leaves one presenter and one subscriber. onResume
 * reports the page start to analytics and starts an auto-refresh, onPause reports the page end,
 * and onDestroy releases both resources. The bus callback and onResume use the presenter, so both
 * rely on onActivityCreated having run first.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.UpdateServiceModel;
import com.gardera.letter.letterphi.presenter.ServiceFragmentPresenter;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.functions.Action1;

public class ServiceFragment extends BaseFragment {
    private View rootView;
    private ServiceFragmentPresenter serviceFragmentPresenter;

    private Subscription subscribeUpdateService;

    /**
     * Cached in onActivityCreated and used for the analytics calls in onResume and onPause.
     */
    private FragmentActivity activity;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_service_list_layout, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Tear-down comes before creation so a second onActivityCreated does not leave the old
        // presenter or a duplicate bus subscriber alive.
        if (serviceFragmentPresenter != null) serviceFragmentPresenter.destroy();
        if (subscribeUpdateService != null) subscribeUpdateService.unsubscribe();
        serviceFragmentPresenter = new ServiceFragmentPresenter(activity, rootView);
        initSubscribe();
    }

    private void initSubscribe() {
        // An error action is supplied because RxJava 1 throws when an error reaches a subscriber
        // without one; after an error the stream ends, and updates resume only once
        // onActivityCreated subscribes again.
        subscribeUpdateService = RxBus.getDefault().toObservable(UpdateServiceModel.class).subscribe(new Action1<UpdateServiceModel>() {
            @Override
            public void call(UpdateServiceModel problemRedDotModel) {
                // The event's content is not read; any post just triggers a fresh present().
                serviceFragmentPresenter.present();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                //忽略错误
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(activity);
        // Same page name as onPageEnd in onPause, so the two calls bracket the time the page is
        // shown.
        MobclickAgent.onPageStart("SystemInformation");
        // Runs on every resume, so the list reloads each time the page comes back into view.
        serviceFragmentPresenter.mSwipeRefreshView.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);
        MobclickAgent.onPageEnd("SystemInformation");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceFragmentPresenter != null) {
            serviceFragmentPresenter.destroy();
            serviceFragmentPresenter = null;
        }
        // Nulling both fields lets the null checks in onActivityCreated skip disposal on a later
        // call.
        if (subscribeUpdateService != null) {
            subscribeUpdateService.unsubscribe();
            subscribeUpdateService = null;
        }
    }
}
