/*
 * Shows the newest questions in a paged, pull-to-refresh list inside a given root view, and clears
 * the matching red-dot counter once a reply succeeds. Refresh calls present() for page 1 and
 * load-more calls nextPresent(). Both reuse one operation and deliver the reply to onReceiveEvent,
 * which replaces or extends the list behind the adapter. Every successful reply, empty or not,
 * also triggers updataRedDot(), whose own reply resets the local counter and posts the new count
 * on RxBus. autoRefresh() brings the list to the top first and refreshes only from there.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.adapter.CommContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.UpToDateRedDotModel;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.NewQuestionListOperation;
import com.gardera.letter.letterphi.operation.UpdateRedDotTimeOperation;
import com.gardera.letter.letterphi.protocol.UpdateRedDotTimeResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseNewQuestListResponse;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新问题列表页面的 Presenter 类
 */

public class NewQuestionListPresenter extends BasePresenter<BrowseNewQuestListResponse> implements OnLoadMoreListener, OnRefreshListener {

    /**
     * This is the page last requested, set to 1 by present(). pageNum counts the non-empty pages
     * received and is never reset here, so once any page has had rows the empty and error views
     * are no longer set up.
     */
    private int mPageNum = 0;
    private SmartRefreshLayout mSwipeRefreshView;
    private NewQuestionListOperation mNewQuestionListOperation;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    /**
     * Handed to the adapter at construction, so every change here needs notifyDataSetChanged() for
     * the list to redraw.
     */
    private List<QuestionContentProtocol> questionProtocols = new ArrayList<QuestionContentProtocol>();
    private CommContentAdapter listAdapter;
    private int pageNum;
    private final ListView mQuestListView;

    public NewQuestionListPresenter(Activity activity, View rootView) {
        pageNum = 0;
        mSwipeRefreshView = (SmartRefreshLayout) rootView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        mQuestListView = (ListView) rootView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) rootView.findViewById(R.id.no_file_or_net_warn);
        mQuestListView.setEmptyView(noFileOrNetWarnView);
        listAdapter = new CommContentAdapter(activity, questionProtocols, "0");
        mQuestListView.setAdapter(listAdapter);
        // One operation built with fixed arguments is reused for every page; only the page number
        // changes between requests.
        mNewQuestionListOperation = new NewQuestionListOperation ("1", "0");

    }

    public void present() {
        mPageNum = 1;
        // The page number goes out as a decimal string, and the listener is set again so the reply
        // reaches onReceiveEvent.
        mNewQuestionListOperation.setRn("" + mPageNum);
        mNewQuestionListOperation.setUIEventListener(this);
        mNewQuestionListOperation.start();
    }

    public void nextPresent() {
        mPageNum++;
        mNewQuestionListOperation.setRn("" + mPageNum);
        mNewQuestionListOperation.setUIEventListener(this);
        mNewQuestionListOperation.start();
    }


    /**
     * 接受返回数据,并做相应的处理.
     */
    @Override
    protected void onReceiveEvent(BrowseNewQuestListResponse obj) {

        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            // Runs for every successful reply, including an empty one, before the rows are
            // handled.
            updataRedDot();
            List<QuestionContentProtocol> questionList = obj.getQuestionList();
            if (!Check.isEmpty(questionList)) {
                // Page 1 replaces all rows, and later pages append at the end in arrival order.
                if (mPageNum == 1) {
                    mSwipeRefreshView.finishRefresh(true);
                    if (!questionProtocols.isEmpty()) {
                        questionProtocols.clear();
                    }
                    questionProtocols.addAll(questionList);
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                    questionProtocols.addAll(questionProtocols.size(), questionList);
                }
                listAdapter.notifyDataSetChanged();
                pageNum++;
            } else {
                // An empty reply leaves questionProtocols and pageNum untouched, even on page 1,
                // so rows from an earlier refresh stay. mPageNum is not stepped back, so after an
                // empty page 3 the next load-more asks for page 4.
                setErrorOrEmpty(0);
            }

        } else {
            // setErrorOrEmpty sees the failed page before the step back. For example, a failed
            // page 2 stops load-more, then mPageNum is 1 again and the retry asks for page 2.
            setErrorOrEmpty(1);
            if (mPageNum > 1) {
                mPageNum--;
            }
        }

    }

    /**
     * 设置错误或空页面
     *
     * @param type 0表示为空，1为加载错误
     */
    private void setErrorOrEmpty(int type) {
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        // Both views need pageNum to be 0, which holds only until the first page with rows arrives
        // in this presenter's life.
        if (pageNum == 0 && type == 0) {
            onLoadStateChange(type);
        } else if (pageNum == 0 && type == 1) {
            oneErrorStateChange(type);
        }
    }

    private void onLoadStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
    }

    private void oneErrorStateChange(int state) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(state);
        // Reload goes through autoRefresh(), which reaches present() via onRefresh and requests
        // page 1.
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(final View noWifiView) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }



    /**
     * No request is made when UserManager has no uid. Otherwise a new operation is created on each
     * call, and its reply goes to updateRedDotTimeResponseBasePresenter.
     */
    private void updataRedDot() {
        String userId = UserManager.getInstance().getUid();
        if (!TextUtils.isEmpty(userId)) {
            UpdateRedDotTimeOperation queryRedDotOperation = new UpdateRedDotTimeOperation();
            queryRedDotOperation.setDotTypes("zx");
            queryRedDotOperation.setUIEventListener(updateRedDotTimeResponseBasePresenter);
            queryRedDotOperation.start();
        }

    }

    private BasePresenter<UpdateRedDotTimeResponse> updateRedDotTimeResponseBasePresenter = new BasePresenter<UpdateRedDotTimeResponse>() {


        @Override
        protected void onReceiveEvent(UpdateRedDotTimeResponse obj) {
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {

                // Only an existing local record for "zx" is reset: its count becomes 0, it is
                // written through both updateData and saveData, and an UpToDateRedDotModel with
                // count 0 is posted on RxBus for subscribers. With no record, or on a failed
                // reply, nothing is written or posted.
                RedDotInfo redDotInfo = RedDotInfoHelper.queryRedDotCount("zx");
                if (redDotInfo != null) {
                    redDotInfo.setCount(0);
                    RedDotInfoHelper.updateData(redDotInfo);
                    UpToDateRedDotModel upToDateRedDotModel = new UpToDateRedDotModel();
                    upToDateRedDotModel.count= 0;
                    RedDotInfoHelper.saveData(redDotInfo);
                    RxBus.getDefault().post(upToDateRedDotModel);
                }
            }
        }
    };


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        nextPresent();
    }


    public void autoRefresh() {
        //已在列表顶部时刷新，否则先回到顶部
        int firstVisablePos = mQuestListView.getFirstVisiblePosition();
        if (firstVisablePos == 0) {
            mSwipeRefreshView.autoRefresh();
        } else {
            mQuestListView.setSelection(0);
        }

    }
}
