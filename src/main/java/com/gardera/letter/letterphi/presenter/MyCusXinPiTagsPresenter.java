/*
 * Shows the user's own tags in a paged, pull-to-refresh list, opens a search screen for a tapped
 * tag, and deletes a tag after a confirm dialog. Pull-to-refresh calls present(), which requests
 * page 1, and load-more calls nextPresent(), which asks for the next page. Both reuse one list
 * operation and route its reply to onReceiveEvent. That method replaces or extends the shared tag
 * list behind the adapter. Through setErrorOrEmpty it then stops the spinner, and it shows the
 * empty or error view only while no non-empty page is held. A confirmed delete reports to a
 * separate listener, which reloads page 1 on success.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.adapter.InfoTagsAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.DelMyTagOperation;
import com.gardera.letter.letterphi.operation.MyTagListOperation;
import com.gardera.letter.letterphi.protocol.BrowseMyTagListResponse;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.tag.DelMyTagResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyCusXinPiTagsPresenter extends BasePresenter<BrowseMyTagListResponse> implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnLoadMoreListener, OnRefreshListener {

    private Activity activity;
    /**
     * mPageNum is the page last requested and is 1 after present(). pageNum counts successful
     * non-empty responses and is reset only when page 1 comes back empty, so it decides whether the
     * empty or error view may be set up.
     */
    private int mPageNum = 1;
    public SmartRefreshLayout mSwipeRefreshView;
    /**
     * One operation instance serves every page request; present() and nextPresent() set its page
     * number and listener again before each start().
     */
    private MyTagListOperation mCommentDocListOperation = new MyTagListOperation();
    private ListView questListView;
    private NoFileOrNetWarnView noFileOrNetWarnView;
    private InfoTagsAdapter listAdapter;
    /**
     * Handed to the adapter at construction, so every change here must be followed by
     * notifyDataSetChanged() for the list to redraw; onItemClick also indexes it by the clicked
     * position.
     */
    private List<HotTagSubProtocol> mCommentDocProtocols = new ArrayList<HotTagSubProtocol>();
    private int pageNum;
    /**
     * The warn view is set as the list's empty view, so it shows whenever the adapter holds no
     * rows. No page is requested here directly: present() runs from onRefresh, and autoRefresh()
     * asks the layout to start a refresh.
     */
    public MyCusXinPiTagsPresenter(Activity activity) {
        this.activity = activity;
        activity.findViewById(R.id.back_btn).setOnClickListener(this);
        pageNum = 0;
        mSwipeRefreshView = (SmartRefreshLayout) activity.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        questListView = (ListView) activity.findViewById(R.id.quest_list_view);
        noFileOrNetWarnView = (NoFileOrNetWarnView) activity.findViewById(R.id.no_file_or_net_warn);
        questListView.setEmptyView(noFileOrNetWarnView);
        questListView.setOnItemClickListener(this);
        questListView.setOnItemLongClickListener(this);
        listAdapter = new InfoTagsAdapter(activity, mCommentDocProtocols);
        questListView.setAdapter(listAdapter);

    }

    public void present() {
        mPageNum = 1;
        // The page number goes out as a decimal string, e.g. page 1 as "1". Setting the listener
        // on every start sends the reply to onReceiveEvent.
        mCommentDocListOperation.setRn("" + mPageNum);
        mCommentDocListOperation.setUIEventListener(this);
        mCommentDocListOperation.start();
    }

    public void nextPresent() {
        // Load-more advances the page before the request; a failed reply steps it back in
        // onReceiveEvent, so the same page is asked for again.
        mPageNum++;
        mCommentDocListOperation.setRn("" + mPageNum);
        mCommentDocListOperation.setUIEventListener(this);
        mCommentDocListOperation.start();
    }

    /**
     * 接受返回数据,并做相应的处理.
     */
    @Override
    protected void onReceiveEvent(BrowseMyTagListResponse obj) {
        String resultCode = obj.getResultCode();
        if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
            if (!Check.isEmpty(obj.getTagList())) {
                // Page 1 replaces all rows, so a refresh keeps no stale tags; later pages append
                // in arrival order.
                if (mPageNum == 1) {
                    if (!mCommentDocProtocols.isEmpty()) {
                        mCommentDocProtocols.clear();
                    }
                    mSwipeRefreshView.finishRefresh(true);
                    mCommentDocProtocols.addAll(obj.getTagList());
                } else {
                    mSwipeRefreshView.finishLoadMore(true);
                    mCommentDocProtocols.addAll(obj.getTagList());
                }
                listAdapter.notifyDataSetChanged();
                pageNum++;
            } else {
                // An empty page 1 clears the rows and resets pageNum, so setErrorOrEmpty can show
                // the empty view. An empty later page keeps the rows and does not step mPageNum
                // back, so after an empty page 3 the next load-more asks for page 4.
                if (mPageNum == 1) {
                    mCommentDocProtocols.clear();
                    listAdapter.notifyDataSetChanged();
                    pageNum = 0;
                }
                setErrorOrEmpty(0);
            }

        } else {
            // setErrorOrEmpty runs before the step back, so it still sees the failed page and
            // stops the right spinner. For example, a failed page 3 calls finishLoadMore, then
            // mPageNum returns to 2 and the next load-more retries page 3. A failed page 1 stays
            // 1.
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
        // The current page decides which indicator to stop: page 1 came from a refresh, any higher
        // page from a load-more.
        if (mPageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        // Views change only while pageNum is 0; otherwise the rows stay and only the spinner
        // stops. Type 0 sets up the empty state, and type 1 sets up the error state with a reload
        // action.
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
        // Reload goes through autoRefresh(), so it reaches present() via onRefresh and requests
        // page 1 again.
        noFileOrNetWarnView.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(final View noWifiView) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                activity.finish();
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the backing list by position, and its page type is set on that
        // shared object before it is passed to the search result screen.
        HotTagSubProtocol hotTagSubProtocol = mCommentDocProtocols.get(position);
        hotTagSubProtocol.setPageType("1");
        XinPiSearchResultActivity.startXinPiSearchResultActivity(activity, hotTagSubProtocol);
    }

    /**
     * 长按弹出确认框，确认后发起删除服务
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog cannot be cancelled by back or an outside touch. Only btn_done starts the
        // delete, and any other clicked view just closes the dialog. The tag is captured as final
        // for use inside the click lambda.
        final HotTagSubProtocol protocol = (HotTagSubProtocol) questListView.getItemAtPosition(position);
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(R.layout.dialog_delanswer_layout))
                .setCancelable(false)
                .setOnClickListener((dialog1, view1) -> {
                    switch (view1.getId()) {
                        case R.id.btn_done:
                            dialog1.dismiss();
                            DelMyTagOperation delAnswerOperation = new DelMyTagOperation();
                            // The reply goes to delAnswerResponseBasePresenter rather than to this
                            // presenter, so it never enters the paging logic in onReceiveEvent.
                            delAnswerOperation.setUIEventListener(delAnswerResponseBasePresenter);
                            delAnswerOperation.setTagId(protocol.getLabelId());
                            delAnswerOperation.setType("0");
                            delAnswerOperation.start();
                            break;
                        default:
                            dialog1.dismiss();
                            break;
                    }
                })
                .setContentBackgroundResource(R.drawable.login_limited_background)
                .setContentHeight((int) activity.getResources().getDimension(R.dimen.login_del_dialog_height_offset))
                .setMargin(SizeUtils.dp2px(53), SizeUtils.dp2px(170), SizeUtils.dp2px(53), 0)
                .setGravity(Gravity.TOP)
                .create();
        dialog.show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }


    /**
     * On success, present() reloads page 1, which replaces the rows so the deleted tag disappears.
     * On failure, only the loading dialog is dismissed and the rows stay as they were.
     */
    private BasePresenter<DelMyTagResponse> delAnswerResponseBasePresenter = new BasePresenter<DelMyTagResponse>() {
        @Override
        protected void onReceiveEvent(DelMyTagResponse obj) {
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                MyCusXinPiTagsPresenter.this.present();
                UIHelper.dismissLoadingDialog();
                UIHelper.toastOnMainThread("删除成功");
            } else {
                UIHelper.dismissLoadingDialog();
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

}
