/*
 * Lists the questions posted by one user, identified by the uid given to the constructor, in a
 * pull-to-refresh list that grows one page per pull-up. A tapped question opens in
 * WebLookActivity. present asks for page 1 and nextPresent for the page after mPageNum, both
 * through one reusable operation given the uid and page number. onReceiveEvent replaces or appends
 * the list, notifies the adapter and closes the matching indicator. While no page has brought
 * questions yet, setErrorOrEmpty shows an empty or a reloadable error state in the warning view.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.image.utils.Check;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.OtherPostQuestionAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.OtherPostQuestListOperation;
import com.gardera.letter.letterphi.protocol.quest.BrowseOtherPostQuestListResponse;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.gardera.letter.letterphi.view.MyListView;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作    用：个人中心 提问页面请求 Presenter层
 */

public class OtherPostQuestionPresenter extends BasePresenter<BrowseOtherPostQuestListResponse>
        implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    public SmartRefreshLayout mSwipeRefreshView;
    private Activity mActivity;
    private List<QuestionContentProtocol> mAnswerProtocolList = new ArrayList<>();
    /**
     * Page number of the latest request; 1 after present, one higher for each load-more that did not fail.
     */
    private int mPageNum = 1;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private OtherPostQuestionAdapter mOtherPostQuestionAdapter;
    private OtherPostQuestListOperation mAnswerListPiOperation;
    private String mUid;
    /**
     * Counts responses that returned questions; it is never reset. Empty and error states are
     * drawn only while it is still 0.
     */
    private int pageNum;

    public OtherPostQuestionPresenter(Activity activity, View otherUsrAnswer, String uid) {
        mActivity = activity;
        mUid = uid;
        pageNum = 0;
        mSwipeRefreshView = (SmartRefreshLayout) otherUsrAnswer.findViewById(R.id.srf_refresh);
        // Triggers a refresh from code; the refresh listener set next sends it to onRefresh, which
        // calls present.
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        // Kept only as a local, so onItemClick reads the clicked item from the parent it is given.
        MyListView questListView = (MyListView) otherUsrAnswer.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) otherUsrAnswer.findViewById(R.id.no_file_or_net_warn);
        questListView.setEmptyView(noFileOrNetWarnView);
        mOtherPostQuestionAdapter = new OtherPostQuestionAdapter(mActivity, mAnswerProtocolList);
        questListView.setAdapter(mOtherPostQuestionAdapter);
        questListView.setOnItemClickListener(this);
        mAnswerListPiOperation = new OtherPostQuestListOperation();
    }

    /**
     * Sends the uid saved in the constructor as the guid, with page 1.
     */
    public void present() {
        mPageNum = 1;
        mAnswerListPiOperation.setUIEventListener(this);
        mAnswerListPiOperation.setGuid(mUid);
        // The page number is sent as a string through setRn.
        mAnswerListPiOperation.setRn(String.valueOf(mPageNum));
        mAnswerListPiOperation.start();
    }

    private void nextPresent() {
        mPageNum = mPageNum + 1;
        mAnswerListPiOperation.setUIEventListener(this);
        mAnswerListPiOperation.setGuid(mUid);
        mAnswerListPiOperation.setRn(String.valueOf(mPageNum));
        mAnswerListPiOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseOtherPostQuestListResponse response) {
        boolean responseSuccess = ProtocolConstant.ResponseDataSuccess(response.getResultCode());
        if (responseSuccess) {
            List<QuestionContentProtocol> newinfoInfo = response.getQuestionList();
            // A successful page with questions is listed; a successful empty one falls through to
            // setErrorOrEmpty with 0.
            if (!Check.isEmpty(newinfoInfo)) {
                if (mPageNum == 1) {
                    boolean empty = mAnswerProtocolList.isEmpty();
                    if (!empty) {
                        mAnswerProtocolList.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    mAnswerProtocolList.addAll(newinfoInfo);
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                    mAnswerProtocolList.addAll(newinfoInfo);
                }
                mOtherPostQuestionAdapter.notifyDataSetChanged();
                // Raised only here, so a run of empty or failed results never moves it off 0.
                pageNum = pageNum + 1;
            } else {
                setErrorOrEmpty(0);
            }
        } else {
            // The error state is set up while mPageNum still names the failed page. For example, a
            // failed page 2 closes the load-more footer and then becomes 1, so the next pull-up
            // asks for page 2 again.
            setErrorOrEmpty(1);
            if (mPageNum > 1) {
                mPageNum = mPageNum - 1;
            }
        }
    }

    /**
     * Takes 0 for an empty result and 1 for a failed one. Page 1 closes the refresh header and any
     * later page closes the load-more footer.
     */
    private void setErrorOrEmpty(int errorOrEmpty) {
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        if (pageNum == 0 && errorOrEmpty == 0) {
            onLoadStateChange(errorOrEmpty);
        } else if (pageNum == 0 && errorOrEmpty == 1) {
            oneErrorStateChange(errorOrEmpty);
        }
    }

    private void onLoadStateChange(int loadStatus) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(loadStatus);
    }

    /**
     * The error variant also sets a click listener that calls autoRefresh, restarting the list
     * from page 1.
     */
    private void oneErrorStateChange(int loadStatus) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(loadStatus);
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        nextPresent();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item at the clicked position is cast to QuestionContentProtocol, and its
        // detail URL, title and share URL open WebLookActivity.
        QuestionContentProtocol optc = (QuestionContentProtocol) parent.getItemAtPosition(position);
        WebLookActivity.startWebActivity(mActivity, optc.getQaInfoUrl(), optc.getQuestionTitle(), optc.getQaShareUrl(), "no");
    }
}
