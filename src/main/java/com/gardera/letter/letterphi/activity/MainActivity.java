package com.gardera.letter.letterphi.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.event.QueEvent;
import com.gardera.letter.letterphi.event.QueryActivityStateEvent;
import com.gardera.letter.letterphi.event.RefreshEvent;
import com.gardera.letter.letterphi.event.ShowDiaglogEvent;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.fragment.HomeComprehensiveListFragmentBase;
import com.gardera.letter.letterphi.fragment.HomeMainFragmentBase;
import com.gardera.letter.letterphi.fragment.HomeRetrieveFragmentBase;
import com.gardera.letter.letterphi.fragment.MessageCenterFragment;
import com.gardera.letter.letterphi.hc.model.MyRedDotModel;
import com.gardera.letter.letterphi.hc.model.RefreshRecommendData;
import com.gardera.letter.letterphi.operation.GetActivityStateOperation;
import com.gardera.letter.letterphi.protocol.quest.ActivityResponse;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.readystatesoftware.viewbadger.BadgeView;
import com.renraren.framework.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

/**
 * 主页面：底部标签（首页、问答文库、披露检索、消息、我的）。
 * 再次点击首页或问答标签刷新当前列表，消息标签刷新当前消息页；消息标签上显示未读消息总数。
 */
@NBSInstrumented
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_TAB = "extra_main_tab";
    private static final String EXTRA_PAGE = "extra_main_page";

    private static final int TAB_HOME = 0;
    private static final int TAB_COMPREHENSIVE = 1;
    private static final int TAB_MESSAGE = 3;
    private static final int TAB_PERSONAL = 4;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_comprehensive, R.id.tab_retrieve,
            R.id.tab_message, R.id.tab_personal};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentTab = -1;

    private BadgeView mMessageBadge;
    private Subscription subscribeRedDot;

    //登录后重新查询红包活动状态，结果决定首页红包按钮是否显示
    private BasePresenter<ActivityResponse> activityStatePresenter = new BasePresenter<ActivityResponse>() {
        @Override
        protected void onReceiveEvent(ActivityResponse response) {
            View homeView = fragments[TAB_HOME] == null ? null : fragments[TAB_HOME].getView();
            if (homeView != null && TextUtils.equals("200", response.getResultCode()) && response.getResult() != null) {
                boolean running = TextUtils.equals("0", response.getResult().getActivitieState());
                homeView.findViewById(R.id.iv_hongbao).setVisibility(running ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * 打开主页面的某个标签。
     *
     * @param tab   标签代码：0 首页，1 问答文库，2 消息，3 我的（推送打开消息用 2）
     * @param page  消息标签内的页面：0 通知，1 邀请回答，2 系统消息
     * @param other 未使用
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
        mMessageBadge = (BadgeView) findViewById(R.id.main_message_badge);
        mMessageBadge.setVisibility(View.GONE);
        //消息总数：首页请求红点后、阅读或删除消息后发送
        subscribeRedDot = RxBus.getDefault().toObservable(MyRedDotModel.class)
                .subscribe(myRedDotModel -> showMessageBadge(myRedDotModel.count), throwable -> {
                });
        EventBus.getDefault().register(this);
        showIntentTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showIntentTab(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subscribeRedDot != null) {
            subscribeRedDot.unsubscribe();
            subscribeRedDot = null;
        }
        activityStatePresenter.destroy();
    }

    private void showIntentTab(Intent intent) {
        int tab;
        String code = intent.getStringExtra(EXTRA_TAB);
        switch (code == null ? "" : code) {
            case "1":
                tab = TAB_COMPREHENSIVE;
                break;
            case "2":
                tab = TAB_MESSAGE;
                break;
            case "3":
                tab = TAB_PERSONAL;
                break;
            default:
                tab = TAB_HOME;
                break;
        }
        selectTab(tab);
        String page = intent.getStringExtra(EXTRA_PAGE);
        if (tab == TAB_MESSAGE && page != null) {
            try {
                ((MessageCenterFragment) fragments[TAB_MESSAGE]).setCurrentPage(Integer.parseInt(page));
            } catch (NumberFormatException e) {
                // 页面代码不是数字时停留在当前消息页
            }
        }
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
     * 再次点击标签：首页刷新当前选中的推荐页，问答文库刷新当前列表，消息刷新当前消息页。
     */
    private void onTabTappedAgain(int tab) {
        if (tab == TAB_HOME && fragments[TAB_HOME] != null && ((HomeMainFragmentBase) fragments[TAB_HOME]).homeMainPresenter != null) {
            RefreshRecommendData data = new RefreshRecommendData();
            data.selectorPosition = ((HomeMainFragmentBase) fragments[TAB_HOME]).homeMainPresenter.getSelectorTabPosition();
            RxBus.getDefault().post(data);
        } else if (tab == TAB_COMPREHENSIVE) {
            EventBus.getDefault().post(new RefreshEvent());
        } else if (tab == TAB_MESSAGE) {
            ((MessageCenterFragment) fragments[TAB_MESSAGE]).refreshCurrentPage();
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
            case 3:
                return new MessageCenterFragment();
            case 4:
                return new com.gardera.letter.letterphi.fragment.PersonalCenterFragment();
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

    private void showMessageBadge(int count) {
        if (count > 0) {
            mMessageBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            mMessageBadge.setVisibility(View.VISIBLE);
        } else {
            mMessageBadge.setVisibility(View.GONE);
        }
    }

    /**
     * 发布或修改问题后回到首页。
     */
    @Subscribe
    public void onQueEvent(QueEvent event) {
        selectTab(TAB_HOME);
    }

    /**
     * 发布问题后提示：回答和邀请会出现在消息中，点击可直接打开消息标签。
     */
    @Subscribe
    public void onShowDialogEvent(ShowDiaglogEvent event) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.main_interaction_dialog_message)
                .setPositiveButton(R.string.main_interaction_dialog_go, (dialog, which) -> selectTab(TAB_MESSAGE))
                .setNegativeButton(R.string.main_interaction_dialog_cancel, null)
                .show();
    }

    /**
     * 登录后按新账号查询红包活动状态。
     */
    @Subscribe
    public void onQueryActivityState(QueryActivityStateEvent event) {
        GetActivityStateOperation operation = new GetActivityStateOperation(event.acctId);
        operation.setUIEventListener(activityStatePresenter);
        operation.start();
    }
}
