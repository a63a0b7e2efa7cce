/*
 * Main home fragment. It inflates the home layout and, once the activity exists, builds a
 * HomePresenter. It asks the presenter first for the app-update check and then for its main
 * content. It then subscribes on RxBus to AddLogModel events and passes their login flag to
 * presentAddLog. The presenter and the subscription are released in onDestroy.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseViewPagerFragment;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.AddLogModel;
import com.gardera.letter.letterphi.presenter.HomePresenter;

import rx.Subscription;

public class HomeMainFragmentBase extends BaseViewPagerFragment {
    public HomePresenter homeMainPresenter;
    private View mRootView;
    private Subscription subscribe;

    @Nullable
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_home_main_layout, null);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can repeat for one instance, so the previous presenter and
        // subscription are released before new ones are made.
        if (homeMainPresenter != null) {
            homeMainPresenter.destroy();
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        homeMainPresenter = new HomePresenter(getActivity(), mRootView);
        // The update check is requested before the main content, and the bus subscription starts
        // only after both.
        homeMainPresenter.presentUpdateApp();
        homeMainPresenter.present();
        initSubscribe();
    }

    private void initSubscribe() {
        // Each AddLogModel event forwards its isLogin string to the current presenter. Errors go
        // to an empty handler.
        subscribe = RxBus.getDefault().toObservable(AddLogModel.class).subscribe(addLogModel -> {
            String isLogin = addLogModel.isLogin;
            homeMainPresenter.presentAddLog(isLogin);
        }, throwable -> {
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both references are nulled after release, so a repeated onDestroy does nothing.
        if (homeMainPresenter != null) {
            homeMainPresenter.destroy();
            homeMainPresenter = null;
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }
}
