/*
 * Hosts the personal-centre screen as a thin shell. It inflates the layout and hands the root view
 * to a PersonalInfoPersenter once the activity exists. It asks the presenter to load the current
 * user's data on every resume and releases it on destroy.
 */
package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.presenter.PersonalInfoPersenter;

/**
 * 我的（主页面第五个标签）：个人信息、积分、粉丝与关注，以及各入口。
 * 页面逻辑都在 PersonalInfoPersenter 中，每次 onResume 按当前登录用户重新请求。
 */
public class PersonalCenterFragment extends BaseFragment {
    private View rootView;
    private PersonalInfoPersenter personalInfoPersenter;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout params from the XML are
        // not applied; the lint suppression covers this.
        rootView = inflater.inflate(R.layout.fragment_personal_center, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Held here: the event bus keeps presenters only weakly.
        personalInfoPersenter = new PersonalInfoPersenter(getActivity(), rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, so a login, logout or follow made elsewhere shows here.
        personalInfoPersenter.present(UserManager.getInstance().getUid());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created only in onActivityCreated, so it can be null here if that step
        // never ran.
        if (personalInfoPersenter != null) {
            personalInfoPersenter.destroy();
            personalInfoPersenter = null;
        }
    }
}
