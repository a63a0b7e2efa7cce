/*
 * Drives a paged list of question items with pull-to-refresh and load-more. Refresh and load-more
 * gestures on the SmartRefreshLayout call present or nextPresent, which set the page number on an
 * AttentionQuestionListOperation and start it; the response comes back through onReceiveEvent. A
 * successful first page replaces the list, a later page is appended, and the adapter is notified
 * after each change. Empty or failed responses end the gesture and, only while nothing has loaded
 * yet, fill the warning view that serves as the list's empty view.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.adapter.CommContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.AttentionQuestionListOperation;
import com.gardera.letter.letterphi.protocol.quest.BrowseAttentionQuestListResponse;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AttentionQuestionListPresenter extends BasePresenter<BrowseAttentionQuestListResponse> implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Page number of the request in flight: set to 1 by present, raised by nextPresent and stepped
     * back after a failed later page.
     */
    private int mPageNum = 0;
    private List<QuestionContentProtocol> questionProtocols;
    private CommContentAdapter listAdapter;
    /**
     * Count of non-empty responses since the list was last emptied; while it is 0, setErrorOrEmpty
     * sets the warning view to the empty or error state.
     */
    private int pageNum;
    private AttentionQuestionListOperation mAttentionQuestionListOperation;

    public SmartRefreshLayout mSwipeRefreshView;
    private NoFileOrNetWarnView noFileOrNetWarnView;

    public AttentionQuestionListPresenter(Activity activity, View rootView) {
        super();
        questionProtocols = new ArrayList<QuestionContentProtocol>();
        pageNum = 0;

        mSwipeRefreshView = (SmartRefreshLayout) rootView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);

        ListView questListView = (ListView) rootView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) rootView.findViewById(R.id.no_file_or_net_warn);
        // The warning view doubles as the list's empty view, so it shows whenever the adapter has
        // no items.
        questListView.setEmptyView(noFileOrNetWarnView);

        mAttentionQuestionListOperation = new AttentionQuestionListOperation("1");

        listAdapter = new CommContentAdapter(activity, questionProtocols);
        questListView.setAdapter(listAdapter);
    }

    public void present() {
        mPageNum = 1;
        // The page number goes out as a decimal string, so page 1 becomes "1".
        mAttentionQuestionListOperation.setRn(mPageNum + "");
        mAttentionQuestionListOperation.setUIEventListener(this);
        mAttentionQuestionListOperation.start();
    }

    public void nextPresent() {
        // Advances from the last requested page, so after a refresh at page 1 the first load-more
        // asks for page 2.
        mPageNum++;
        mAttentionQuestionListOperation.setRn(mPageNum + "");
        mAttentionQuestionListOperation.setUIEventListener(this);
        mAttentionQuestionListOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseAttentionQuestListResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<QuestionContentProtocol> questionList = obj.getQuestionList();
            if (Check.isEmpty(questionList)) {
                // An empty first page means the whole list is empty, so old items are dropped and
                // pageNum is reset so setErrorOrEmpty can show the empty state; an empty later
                // page leaves loaded items as they are.
                if (mPageNum == 1) {
                    pageNum = 0;
                    questionProtocols.clear();
                    listAdapter.notifyDataSetChanged();
                }
                setErrorOrEmpty(0);
                return;
            }
            if (mPageNum == 1) {
                // Ends the pull-to-refresh animation, then replaces the old items with the fresh
                // first page.
                mSwipeRefreshView.finishRefresh(true);
                if (!questionProtocols.isEmpty())
                    questionProtocols.clear();
                questionProtocols.addAll(questionList);
            } else if (mPageNum > 1) {
                mSwipeRefreshView.finishLoadMore(true);
                // Inserting at the current size appends the later page after the items already
                // shown.
                questionProtocols.addAll(questionProtocols.size(), questionList);
            }

            listAdapter.notifyDataSetChanged();
            pageNum++;
        } else {
            setErrorOrEmpty(1);
            // Stepping back keeps the page number on the last page that loaded, so the next
            // load-more retries the failed one: a failure at page 3 sets it to 2, and the retry
            // asks for 3 again.
            if (mPageNum > 1) {
                mPageNum--;
            }
        }
    }

    private void setErrorOrEmpty(int type) {
        // The gesture to end follows the requested page: page 1 came from a refresh, any other
        // from a load-more.
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }

        // Type 0 means empty data and type 1 a failed response; once any page has loaded (pageNum
        // above 0), the warning view is left alone.
        if (pageNum == 0 && type == 0) {
            //data is empty
            onLoadStateChange(type);
        } else if (pageNum == 0 && type == 1) {
            //net error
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
        // Tapping the error view starts a refresh through the layout, which calls onRefresh and so
        // reloads page 1.
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh always restarts from page 1.
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Scrolling to the end loads the page after the last one requested.
        nextPresent();
    }


}
