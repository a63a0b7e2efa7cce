/*
 * Shows one user's answers in a pull-to-refresh list that pages through SelfAnswerListOperation
 * and opens or deletes rows on tap and long press. The constructor wires the layout, list, adapter
 * and operation, and the layout's refresh and load-more callbacks drive present and nextPresent.
 * Each list reply arrives in onReceiveEvent, which replaces or extends mAnswerProtocolList, the
 * list given to the adapter, or hands off to setErrorOrEmpty. A delete reply goes to a separate
 * inner listener, which removes the stored position locally and then reloads page 1.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.SelfAnswerContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.DelMyAnswerOperation;
import com.gardera.letter.letterphi.operation.SelfAnswerListOperation;
import com.gardera.letter.letterphi.protocol.AnswerSelfContentProtocol;
import com.gardera.letter.letterphi.protocol.answer.BrowseSelfAnswerResponse;
import com.gardera.letter.letterphi.protocol.quest.DelMyAnswerResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyAnswerPresenter extends BasePresenter<BrowseSelfAnswerResponse> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnLoadMoreListener, OnRefreshListener {

	public SmartRefreshLayout mSwipeRefreshView;
	private ListView questListView;
	private List<AnswerSelfContentProtocol> mAnswerProtocolList = new ArrayList<>();
	private SelfAnswerContentAdapter contentAdapter;
	/**
	 * Counts replies that carried rows; it is never reset after the constructor, so the empty or
	 * error view is only built before the first non-empty page arrives.
	 */
	private int pageNum;
	private Activity mActivity;
	private NoFileOrNetWarnView noFileOrNetWarnView;
	/**
	 * 1-based page last requested; 1 means the reply replaces the list, anything higher means it
	 * is appended.
	 */
	private  int mPageNum = 1;
	private String mCurrentPostId;
	private String uid;
	private String userId;
	/**
	 * Row index written by both item click and the long-click delete; the delete listener removes
	 * whatever index it holds when the reply arrives.
	 */
	private int position;

	public MyAnswerPresenter(Activity mActivity, View mView,String uid) {
		this.uid = uid;
		this.mActivity = mActivity;
		this.pageNum = 0;
		mSwipeRefreshView = (SmartRefreshLayout) mView.findViewById(R.id.srf_refresh);
		mSwipeRefreshView.autoRefresh();
		mSwipeRefreshView.setOnRefreshListener(this);
		mSwipeRefreshView.setOnLoadMoreListener(this);
		questListView = (ListView) mView.findViewById(R.id.quest_list_view);
		noFileOrNetWarnView = (NoFileOrNetWarnView) mView.findViewById(R.id.no_file_or_net_warn);
		questListView.setEmptyView(noFileOrNetWarnView);
		contentAdapter = new SelfAnswerContentAdapter(this.mActivity, mAnswerProtocolList);
		questListView.setAdapter(contentAdapter);
		questListView.setSelector(R.drawable.hide_listview_yellow_selector);
		questListView.setOnItemLongClickListener(this);
		questListView.setOnItemClickListener(this);
		mAnswerListPiOperation = new SelfAnswerListOperation();
		mAnswerListPiOperation.setUIEventListener(this);
	}
	/**
	 * Restarts at page 1 for the given id and keeps the id, so nextPresent and the post-delete
	 * reload ask for the same user's answers.
	 */
	public void present(String uid) {
		this.userId = uid;
		this.mCurrentPostId = uid;
		mPageNum = 1;
		mAnswerListPiOperation.setPostId(uid);
		mAnswerListPiOperation.setPageNum(String.valueOf(mPageNum));
		mAnswerListPiOperation.start();
	}

	/**
	 * Asks for the page after mPageNum on the id stored by present, so present must have run
	 * first.
	 */
	private void nextPresent() {
		mPageNum++;
		mAnswerListPiOperation.setPostId(mCurrentPostId);
		mAnswerListPiOperation.setPageNum(String.valueOf(mPageNum));
		mAnswerListPiOperation.start();
	}
	private SelfAnswerListOperation mAnswerListPiOperation;

	@Override
	protected void onReceiveEvent(BrowseSelfAnswerResponse browseSelfAnswerResponse) {
		if (ProtocolConstant.ResponseDataSuccess(browseSelfAnswerResponse.getResultCode())) {
			List<AnswerSelfContentProtocol> answerContentProtocols = browseSelfAnswerResponse
					.getAnswerList();
			if (!Check.isEmpty(answerContentProtocols)) {
				if (mPageNum == 1) {
					if (!this.mAnswerProtocolList.isEmpty())
						this.mAnswerProtocolList.clear();
					mSwipeRefreshView.finishRefresh(true);
					this.mAnswerProtocolList.addAll(answerContentProtocols);
				} else {
					mSwipeRefreshView.finishLoadMore(true);
					this.mAnswerProtocolList.addAll(answerContentProtocols);
				}
				contentAdapter.notifyDataSetChanged();
				pageNum++;
			} else {
				setErrorOrEmpty(0);
			}
		} else {
			setErrorOrEmpty(1);
			// setErrorOrEmpty has already closed the load-more spinner using the failed page
			// number; stepping back here means a failed page 3 leaves mPageNum at 2, so the next
			// load-more asks for page 3 again.
			if (mPageNum > 1) {
				mPageNum--;
			}
		}
	}

	/**
	 * On success it drops the row at the stored position, redraws, then reloads page 1 so the list
	 * matches the server.
	 */
	private BasePresenter<DelMyAnswerResponse> delAnswerResponseBasePresenter = new BasePresenter<DelMyAnswerResponse>() {
		@Override
		protected void onReceiveEvent(DelMyAnswerResponse obj) {
			if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
				mAnswerProtocolList.remove(MyAnswerPresenter.this.position);
				contentAdapter.notifyDataSetChanged();
				MyAnswerPresenter.this.present(userId);
				UIHelper.dismissLoadingDialog();
				UIHelper.toastOnMainThread("删除成功");
			}
		}
	};
	/**
	 * Closes whichever gesture is pending, refresh for page 1 and load-more otherwise, then, only
	 * while pageNum is 0, fills the warn view: state 0 as empty, state 1 as an error that reloads
	 * on tap.
	 */
	private void setErrorOrEmpty(int state) {
		if (mPageNum == 1) {
			mSwipeRefreshView.finishRefresh(true);
		} else {
			mSwipeRefreshView.finishLoadMore(true);
		}
		if (pageNum == 0 && state == 0) {
			onLoadStateChange(state);
		} else if (pageNum == 0 && state ==1) {
			oneErrorStateChange(state);
		}
	}
	private void onLoadStateChange(int state) {
			noFileOrNetWarnView.build();
			noFileOrNetWarnView.setErrorResource(state);
	}

	private void oneErrorStateChange(int state) {
			noFileOrNetWarnView.build();
			noFileOrNetWarnView.setErrorResource(state);
			// The reload tap reruns autoRefresh, which reaches onRefresh and present(uid).
			noFileOrNetWarnView.setClickToReloadListener(view -> mSwipeRefreshView.autoRefresh());
	}
	@Override
	public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
		if (!Check.isEmpty(mAnswerProtocolList)) {
			final DialogPlus dialog1 = DialogPlus.newDialog(mActivity)
					.setContentHolder(new ViewHolder(R.layout.dialog_delanswer_layout))
					.setCancelable(false)
					.setOnClickListener((dialog, view1) -> {
						// Only btn_done deletes; any other clickable view in the dialog just
						// closes it.
						if (view1.getId() == R.id.btn_done) {
							dialog.dismiss();
							// remember the deleted row so it is removed locally on success
							MyAnswerPresenter.this.position = position;
							AnswerSelfContentProtocol myAnswers = mAnswerProtocolList.get(position);
							DelMyAnswerOperation delAnswerOperation = new DelMyAnswerOperation();
							delAnswerOperation.setUIEventListener(delAnswerResponseBasePresenter);
							delAnswerOperation.setAnswerId(myAnswers.getAnswerId());
							delAnswerOperation.start();
						} else {
							dialog.dismiss();
						}

					}).setContentBackgroundResource(R.drawable.login_limited_background).setContentHeight((int) mActivity.getResources().getDimension(R.dimen.login_del_dialog_height_offset)).setMargin(75, (int) mActivity.getResources().getDimension(R.dimen.login_remote_dialog_start_y_offser), 75, 0)
					.setGravity(Gravity.TOP)
					.create();
			dialog1.show();
			return true;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The trace enter and exit calls bracket the handler for the monitoring agent.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		this.position = position;
		AnswerSelfContentProtocol item = (AnswerSelfContentProtocol) questListView.getItemAtPosition(position);
		if (item != null) {
			MobclickAgent.onEvent(mActivity, "Click_Answer_MyQA");
			WebLookActivity.startWebActivity(mActivity,item.getAnsInfoUrl(),item.getQuestionTitle(),item.getAnsInfoShareUrl(), "no");
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		present(uid);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshlayout) {
		nextPresent();
	}

}
