package com.gardera.letter.letterphi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.fragment.HomeComprehensiveListFragmentBase;
import com.gardera.letter.letterphi.fragment.HomeMainFragmentBase;
import com.gardera.letter.letterphi.fragment.HomeRetrieveFragmentBase;
import com.gardera.letter.letterphi.hc.model.RefreshRecommendData;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 主页面：底部标签（首页、问答文库、披露检索、消息、我的）。
 */
@NBSInstrumented
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_TAB = "extra_main_tab";
    private static final String EXTRA_PAGE = "extra_main_page";

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_comprehensive, R.id.tab_retrieve,
            R.id.tab_message, R.id.tab_personal};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentTab = -1;

    /**
     * 打开主页面的某个标签：tab 为标签下标，page 为该标签内的子页面（消息区三个页面之一）。
     */
    public static void startMainActivity(String tab, String page, String other, Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_PAGE, page);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showIntentTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showIntentTab(intent);
    }

    private void showIntentTab(Intent intent) {
        int tab = 0;
        String extra = intent.getStringExtra(EXTRA_TAB);
        if (extra != null) {
            try {
                tab = Integer.parseInt(extra);
            } catch (NumberFormatException e) {
                tab = 0;
            }
        }
        selectTab(tab);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                if (i == currentTab) {
                    onTabTappedAgain(i);
                } else {
                    selectTab(i);
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 再次点击首页标签：刷新当前选中的推荐页。
     */
    private void onTabTappedAgain(int tab) {
        if (tab == 0 && fragments[0] != null && ((HomeMainFragmentBase) fragments[0]).homeMainPresenter != null) {
            RefreshRecommendData data = new RefreshRecommendData();
            data.selectorPosition = ((HomeMainFragmentBase) fragments[0]).homeMainPresenter.getSelectorTabPosition();
            RxBus.getDefault().post(data);
        }
    }

    private Fragment createTabFragment(int tab) {
        switch (tab) {
            case 1:
                HomeComprehensiveListFragmentBase comprehensive = HomeComprehensiveListFragmentBase.getIndtance(0);
                comprehensive.getArguments().putBoolean("extra_key_hide_back_btn", true);
                return comprehensive;
            case 2:
                return new HomeRetrieveFragmentBase();
            default:
                return new HomeMainFragmentBase();
        }
    }

    private void selectTab(int tab) {
        if (tab < 0 || tab >= TAB_IDS.length) {
            tab = 0;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = createTabFragment(tab);
            transaction.add(R.id.main_container, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setSelected(i == tab);
        }
        currentTab = tab;
    }
}
