/*
 * Loads a paged question list into a ListView inside a SmartRefreshLayout. Pull-to-refresh calls
 * present for page 1 and load-more calls nextPresent for the next page; both reuse one
 * QuestionListOperation with this presenter as listener. onReceiveEvent replaces the list on page
 * 1 and appends on later pages, then notifies the shared adapter. mPageNum tracks the page
 * requested, while pageNum counts successful loads and gates the empty or error view, which is set
 * up only while nothing has loaded.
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
import com.gardera.letter.letterphi.operation.QuestionListOperation;
import com.gardera.letter.letterphi.protocol.quest.BrowseQuestListResponse;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionListPresenter extends BasePresenter<BrowseQuestListResponse> implements OnLoadMoreListener, OnRefreshListener {


    private final ListView mQuestListView;
    private CommContentAdapter listAdapter;
    private SmartRefreshLayout mSwipeRefreshView;
    private QuestionListOperation mQuestionListOperation;
    /**
     * Page requested by the last present or nextPresent call, stepped back when a load-more
     * request gets a failed result code. It is 1 for a refresh and larger for
     * load-more, and onReceiveEvent uses it to decide between replacing and appending.
     */
    private int mPageNum = 0;
    /**
     * The same list instance is given to the adapter, so it is changed in place and
     * notifyDataSetChanged shows the change.
     */
    private List<QuestionContentProtocol> questionProtocols = new ArrayList<QuestionContentProtocol>();
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private int pageNum = 0;//已成功加载的页数，为0时才显示空数据或错误界面

    public QuestionListPresenter(Activity activity, View contentView){
        mSwipeRefreshView = contentView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);

        mQuestListView =  contentView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = contentView.findViewById(R.id.no_file_or_net_warn);
        // The warning view is shown by the ListView whenever the adapter has no items.
        mQuestListView.setEmptyView(noFileOrNetWarnView);
        mQuestionListOperation = new QuestionListOperation("1");
        listAdapter = new CommContentAdapter(activity,questionProtocols,"1");
        mQuestListView.setAdapter(listAdapter);

    }

    public void present(){
        mPageNum = 1;
        // The page number is sent as a string, so a refresh always asks for "1".
        mQuestionListOperation.setRn(mPageNum + "");
        mQuestionListOperation.setUIEventListener(this);
        mQuestionListOperation.start();
    }

    public void nextPresent(){
        // For example, after page 2 has loaded, load-more asks for "3".
        mPageNum++;
        mQuestionListOperation.setRn(mPageNum + "");
        mQuestionListOperation.setUIEventListener(this);
        mQuestionListOperation.start();
    }


    @Override
    protected void onReceiveEvent(BrowseQuestListResponse response) {
        if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
        // A successful response with no hot questions is handled as empty data, type 0.
        if (!Check.isEmpty(response.getHotQuestionList())) {
                if (mPageNum == 1) {
                    questionProtocols.clear();
                    questionProtocols.addAll(response.getHotQuestionList());
                    mSwipeRefreshView.finishRefresh(true);

                } else if (mPageNum > 1) {
                    // Inserting at the current size appends the new page after the rows already
                    // shown.
                    questionProtocols.addAll(questionProtocols.size(),response.getHotQuestionList());
                    mSwipeRefreshView.finishLoadMore(true);

                }
                listAdapter.notifyDataSetChanged();
                // Counts only pages that brought items, so empty or failed responses keep the
                // warning view eligible.
                pageNum++;
              } else {
                setErrorOrEmpty(0);
            }
        }else{
            setErrorOrEmpty(1);
        }
    }

    // errorOrEmptyType: 0 为空数据，1 为请求失败
    private void setErrorOrEmpty(int errorOrEmptyType){
        // Stops whichever animation matches the request; a failed load-more steps mPageNum back so
        // the next load-more asks for the same page again, for example page 3 fails, mPageNum
        // returns to 2 and the retry asks for 3. An empty later page keeps the count.
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
            if (errorOrEmptyType == 1) {
                mPageNum--;
            }
        }
        // Once any page has loaded, neither branch runs and the items already shown stay in place.
        if(pageNum == 0 && errorOrEmptyType == 0){
            onLoadStateChange(errorOrEmptyType);
        }else if(pageNum == 0 && errorOrEmptyType == 1){
            oneErrorStateChange(errorOrEmptyType);
        }
    }


    private void onLoadStateChange(int type) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(type);
    }

    private void oneErrorStateChange(int type) {
        noFileOrNetWarnView.build();
        noFileOrNetWarnView.setErrorResource(type);
        // Tapping the warning view starts a refresh, which reaches present through onRefresh.
        noFileOrNetWarnView.setClickToReloadListener(v -> mSwipeRefreshView.autoRefresh());

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        nextPresent();
    }

    /**
     * If the list is scrolled, the first call only jumps back to the top; a call made at the top
     * starts the refresh.
     */
    public void autoRefresh() {
        int index = mQuestListView.getFirstVisiblePosition();
        if (index == 0) {
            mSwipeRefreshView.autoRefresh();
        } else {
            mQuestListView.setSelection(0);
        }
    }
}
