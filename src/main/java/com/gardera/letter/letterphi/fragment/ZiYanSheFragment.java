package com.gardera.letter.letterphi.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.image.widget.tab.TabManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.base.BaseViewPagerFragment;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.ZiYanSheEvent;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.activity.QuestionActivity;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.UpToDateRedDotModel;
import com.gardera.letter.letterphi.interfaces.ViewPagerListener;
import com.gardera.letter.letterphi.operation.UpdateRedDotTimeOperation;
import com.gardera.letter.letterphi.protocol.UpdateRedDotTimeResponse;
import com.readystatesoftware.viewbadger.BadgeView;
import com.renraren.framework.presenter.BasePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

/**
 * Hosts three list tabs through a TabManager and keeps each tab's TextView selected in step with
 * the shown tab. It also shows a badge from the "zx" red-dot count.
 */
@NBSInstrumented
public class ZiYanSheFragment  extends BaseViewPagerFragment implements View.OnClickListener, TabManager.OnTabChangeListener{

    private TabManager mTabManager;
    private ArrayList<TextView> mTextViewList = new ArrayList<>();
    /**
     * Index of the tab whose button is selected and whose fragment last got onPagerStart.
     * onTabChanged reads it as the previous tab before overwriting it.
     */
    private int mSelectPos = 0;
    private NewQuestionListFragmentBase mNewQuestionListFragmentBase;
    private HotQuestionListFragmentBase mHotQuestionListFragmentBase;
    private TopicListFragmentBase mTopicListFragmentBase;
    private BadgeView new_badgeView;
    private View rootView;
    private Subscription subscribeUpToDate;
    private  String dotType;

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, hence the suppression, so layout_* attributes on the root
        // element are ignored.
        rootView = inflater.inflate(R.layout.ziyanshe_fragment_layout, null);
        rootView.findViewById(R.id.publish_btn).setOnClickListener(this);
        mTabManager = new TabManager(getChildFragmentManager(), rootView);
        mTabManager.mSwitchMode = 1;
        // Paired with unregister in onDestroy. refreshEvent can arrive as long as the fragment is
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs are added as new, hot, topic. Indices 0, 1 and 2 in onClick, refreshEvent and
        // mTextViewList depend on this order.
        mNewQuestionListFragmentBase = new NewQuestionListFragmentBase();
        mHotQuestionListFragmentBase = new HotQuestionListFragmentBase();
        mTopicListFragmentBase = new TopicListFragmentBase();

        // 初始化Fragment
        mTabManager.addTab(new View(getActivity()), NewQuestionListFragmentBase.class.getSimpleName(), mNewQuestionListFragmentBase);
        mTabManager.addTab(new View(getActivity()), HotQuestionListFragmentBase.class.getSimpleName(), mHotQuestionListFragmentBase);
        mTabManager.addTab(new View(getActivity()), TopicListFragmentBase.class.getSimpleName(), mTopicListFragmentBase);
        // The listener is attached after this call, so this fragment's onTabChanged does not run
        // for the first tab. Its button is selected by hand below.
        mTabManager.setCurrentTab(0);
        mTabManager.setOnTabChangedListener(this);

        RelativeLayout rl_new = (RelativeLayout) rootView.findViewById(R.id.rl_new);
        //初始化按钮
        TextView newTxt = (TextView) rootView.findViewById(R.id.btn_new);
        new_badgeView= (BadgeView) rootView.findViewById(R.id.new_badgeView);
        // Hidden by default. It stays hidden when no stored "zx" record exists.
        new_badgeView.setVisibility(View.INVISIBLE);
        TextView hotTxt = (TextView) rootView.findViewById(R.id.btn_hot);
        TextView topicTxt = (TextView) rootView.findViewById(R.id.btn_topic);
        // Must be added in tab order, because onTabChanged indexes this list with the tab
        // position.
        mTextViewList.add(newTxt);
        mTextViewList.add(hotTxt);
        mTextViewList.add(topicTxt);
        if (mSelectPos < mTextViewList.size()){
            mTextViewList.get(mSelectPos).setSelected(true);
        }

        // 点击事件
        rl_new.setOnClickListener(this);
        newTxt.setOnClickListener(this);
        hotTxt.setOnClickListener(this);
        topicTxt.setOnClickListener(this);
        // Initial badge state: a stored count of 0 hides it, and any other value shows it.
        RedDotInfo zxRedDotInfo = RedDotInfoHelper.queryRedDotCount("zx");
        if(zxRedDotInfo != null){
            int zxCount = zxRedDotInfo.getCount();
           if(zxCount==0){
               new_badgeView.setVisibility(View.INVISIBLE);
           }else{
               new_badgeView.setVisibility(View.VISIBLE);
           }
        }
        // Runs after new_badgeView is bound, because the callback uses it.
        initSubscribe();
    }
    private void initSubscribe(){
        // A posted count of 0 hides the badge and any other value shows it. The error callback
        // does nothing, and an error still ends the subscription.
        subscribeUpToDate = RxBus.getDefault().toObservable(UpToDateRedDotModel.class)
                .subscribe(upToDateRedDotModel -> {
                    int count = upToDateRedDotModel.count;
                    if(count==0) {
                        new_badgeView.setVisibility(View.INVISIBLE);
                    }else{
                        new_badgeView.setVisibility(View.VISIBLE);
                    }
                }, e->{
                });
    }
    @Override
    public void onTabChanged(String tabId) {
        // Order matters: deselect the old button, select the new one, pause the old page only if
        // it changed, then start the current one. mSelectPos is updated last so it still names the
        // old tab during the pause.
        int position = mTabManager.getCurrentTab();
        if (mSelectPos < mTextViewList.size()){
            mTextViewList.get(mSelectPos).setSelected(false);
        }
        if (position < mTextViewList.size()) {
            mTextViewList.get(position).setSelected(true);
        }
        if (mSelectPos != position){
            ((ViewPagerListener) mTabManager.getTabFragment(mSelectPos)).onPagerPause();
        }
        ((ViewPagerListener) mTabManager.getCurrentTabFragment()).onPagerStart();
        mSelectPos = position;
    }

    @Override
    public void onClick(View v) {
        // Each path out of this method must reach onClickEventExit, which is why the login branch
        // calls it before returning.
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()){
            case R.id.rl_new:
            case R.id.btn_new:
                mTabManager.setCurrentTab(0);
                rootView.findViewById(R.id.publish_btn).setVisibility(View.VISIBLE);
                // Only the new tab clears its red dot, and only after the server confirms.
                updataRedDotTime("zx");
                break;
            case R.id.btn_hot:
                mTabManager.setCurrentTab(1);
                rootView.findViewById(R.id.publish_btn).setVisibility(View.VISIBLE);
                break;
            case R.id.btn_topic:
                mTabManager.setCurrentTab(2);
                // The publish button is hidden only on the topic tab.
                rootView.findViewById(R.id.publish_btn).setVisibility(View.GONE);
                break;
            case R.id.publish_btn://发布问吧
                // An empty location sends the user to login instead of opening QuestionActivity.
                if(TextUtils.isEmpty(UserManager.getInstance().getLocation())){
                        LoginActivity.startLoginActivityForResult(getActivity());
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    gotoActivity(QuestionActivity.class);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    /**
     * The type is kept in a field so the response handler can tell which dot was reset. If
     * requests overlap, the handler sees the latest type.
     */
    private void updataRedDotTime(String dotType){
        this.dotType=dotType;
        UpdateRedDotTimeOperation updateRedDotTimeOperation=new UpdateRedDotTimeOperation();
        updateRedDotTimeOperation.setDotTypes(dotType);
        updateRedDotTimeOperation.setUIEventListener(updateRedDotTimeResponseBasePresenter);
        updateRedDotTimeOperation.start();
    }
    private BasePresenter<UpdateRedDotTimeResponse> updateRedDotTimeResponseBasePresenter=new BasePresenter<UpdateRedDotTimeResponse>(){
        @Override
        protected void onReceiveEvent(UpdateRedDotTimeResponse updateRedDotTimeResponse) {
            // Only a successful response hides the badge and zeroes the stored count, so the next
            // onActivityCreated keeps it hidden. A failure leaves both unchanged.
            if(ProtocolConstant.ResponseDataSuccess(updateRedDotTimeResponse.getResultCode())){
                if(TextUtils.equals("zx",dotType)){
                    new_badgeView.setVisibility(View.INVISIBLE);
                    RedDotInfo zxRedDotInfo = RedDotInfoHelper.queryRedDotCount("zx");
                    if(zxRedDotInfo != null){
                        zxRedDotInfo.setCount(0);
                        RedDotInfoHelper.updateData(zxRedDotInfo);
                    }
                }
            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops badge updates after destruction. It is nulled so a second pass does nothing.
        if(subscribeUpToDate!=null){
            subscribeUpToDate.unsubscribe();
            subscribeUpToDate=null;
        }

    }
    @Subscribe
    public void refreshEvent(ZiYanSheEvent ziYanSheEvent) {
        // Refreshes only the visible tab. Any index outside 0 to 2 is ignored.
        int currentTab = mTabManager.getCurrentTab();
        switch (currentTab) {
            case 0:
                mNewQuestionListFragmentBase.autoRefresh();
                break;
            case 1:
                mHotQuestionListFragmentBase.autoRefresh();
                break;
            case 2:
                mTopicListFragmentBase.autoRefresh();
                break;

        }
    }

}
