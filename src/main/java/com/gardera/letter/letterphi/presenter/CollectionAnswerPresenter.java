/*
 * Lists answer items with pull-to-refresh and load-more, and opens a tapped answer in
 * WebLookActivity. The constructor starts a refresh on the layout and registers this presenter
 * once on a single CollectionAnswerOperation. Refresh and load-more callbacks call the private
 * present and nextPresent, which set the page number and start that operation; the response
 * arrives in onReceiveEvent. A first page replaces mXinPiSearchProtocolList, a later page is
 * appended, and the adapter is notified after each change. Empty and failed replies end the
 * gesture and, only while no page has loaded, set up the warning view.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.blankj.utilcode.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.CommContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.CollectionAnswerOperation;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.answer.BrowseAnswerResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CollectionAnswerPresenter extends BasePresenter<BrowseAnswerResponse> implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * 列表数据
     */
    private List<AnswerContentProtocol> mXinPiSearchProtocolList = new ArrayList();
    private CommContentAdapter contentAdapter;

    /**
     * Requested page; starts at 1, is reset to 1 by present, raised by nextPresent and lowered
     * after a failed page above 1.
     */
    private int mPageNum = 1;
    private Activity mActivity;
    /**
     * Count of non-empty pages received since the list was last emptied; setErrorOrEmpty only
     * touches the warning view while it is 0.
     */
    private int pageNum;
    private ListView questListView;
    private CollectionAnswerOperation collectionAnswerOperation;


    public SmartRefreshLayout mSwipeRefreshView;
    private NoFileOrNetWarnView noFileOrNetWarnView;

    public CollectionAnswerPresenter(Activity activity, View rootView) {
        super();
        mActivity = activity;
        pageNum = 0;

        mSwipeRefreshView = rootView.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        questListView = rootView.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = rootView.findViewById(R.id.no_file_or_net_warn);
        // The warning view is the list's empty view, so it appears whenever the adapter holds no
        // answers.
        questListView.setEmptyView(noFileOrNetWarnView);

        contentAdapter = new CommContentAdapter(mActivity, mXinPiSearchProtocolList);
        questListView.setAdapter(contentAdapter);
        questListView.setOnItemClickListener(this);

        collectionAnswerOperation = new CollectionAnswerOperation();
        // The listener is registered once here, because present and nextPresent reuse the same
        // operation and only change its page number.
        collectionAnswerOperation.setUIEventListener(this);

    }

    private void present() {
        mPageNum = 1;
        // The page number is sent as a string, so page 1 goes out as "1".
        collectionAnswerOperation.setPageNum(String.valueOf(mPageNum));
        collectionAnswerOperation.start();
    }

    private void nextPresent() {
        mPageNum++;
        collectionAnswerOperation.setPageNum(String.valueOf(mPageNum));
        collectionAnswerOperation.start();
    }

    @Override
    protected void onReceiveEvent(BrowseAnswerResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            List<AnswerContentProtocol> answerList = obj.getAnswerList();
            if (Check.isEmpty(answerList)) {
                // Inside this branch the list is already reported empty, so the clear happens on
                // page 1 only: all shown answers are dropped and pageNum returns to 0 so the empty
                // state can be shown.
                if ((answerList == null || answerList.size() == 0) && mPageNum == 1) {
                    pageNum = 0;
                    mXinPiSearchProtocolList.clear();
                    contentAdapter.notifyDataSetChanged();
                }
                setErrorOrEmpty(0);
                return;
            }

            if (mPageNum == 1) {
                // Old items are cleared before the first page is added, so a refresh replaces the
                // list rather than extending it.
                if(!mXinPiSearchProtocolList.isEmpty())
                mXinPiSearchProtocolList.clear();

                mSwipeRefreshView.finishRefresh(true);
                mXinPiSearchProtocolList.addAll(answerList);
            } else {
                mSwipeRefreshView.finishLoadMore(true);
                // Later pages are appended after what is already listed.
                mXinPiSearchProtocolList.addAll(answerList);
            }
            contentAdapter.notifyDataSetChanged();
            pageNum++;
        } else {
            setErrorOrEmpty(1);
            // Lowering the page undoes nextPresent's increment, so the next load-more requests the
            // page that failed; for example, failing at 2 leaves 1, and the retry asks for 2.
            if (mPageNum > 1) {
                mPageNum--;
            }
        }
    }

    private void setErrorOrEmpty(int type) {
        // Page 1 comes only from present, so it closes a refresh; any higher page closes a
        // load-more.
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        // Logs how many pages have loaded, the value that decides below whether the warning view
        // changes.
        LogUtils.e(pageNum);
        // Type 0 marks empty data and type 1 a failed reply; both are ignored for the warning view
        // once a page has loaded.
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
        // The reload tap triggers autoRefresh, which reaches onRefresh and requests page 1 again.
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read back through the ListView for the tapped position instead of indexing
        // the list field directly.
        AnswerContentProtocol searchContentProtocol =
                (AnswerContentProtocol) questListView.getItemAtPosition(position);
        // If no answer is found at that position, the tap is ignored.
        if (searchContentProtocol == null) {
            return;
        }
        // The answer's info URL, question title and share URL are passed to the web screen
        // together with the fixed "no" argument.
        WebLookActivity.startWebActivity(mActivity, searchContentProtocol.getQaInfoUrl(), searchContentProtocol.getQuestionTitle()
                , searchContentProtocol.getQaShareUrl(), "no");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh gesture restarts the list from page 1.
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // A load-more gesture asks for the page after the last requested one.
        nextPresent();
    }
}
