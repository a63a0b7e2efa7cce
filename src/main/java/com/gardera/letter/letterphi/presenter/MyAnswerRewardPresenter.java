/*
 * Lists the current user's posted reward questions in a pull-to-refresh list, with paging,
 * tap-to-open and long-press delete. The constructor binds MyPostRewardQuestListOperation to the
 * signed-in uid, present and nextPresent change only its rn page value, and onReceiveEvent merges
 * each reply into mAnswerProtocolList, which backs RewardContentAdapter. Delete replies go to a
 * separate listener that removes the row through the adapter by question id rather than reloading
 * the list.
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
import com.gardera.letter.letterphi.adapter.RewardContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.DelAnswerOperation;
import com.gardera.letter.letterphi.operation.MyPostRewardQuestListOperation;
import com.gardera.letter.letterphi.protocol.quest.BrowseMyPostQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.DelAnswerResponse;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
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
public class MyAnswerRewardPresenter extends BasePresenter<BrowseMyPostQuestListResponse> implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener, OnLoadMoreListener, OnRefreshListener {
	public SmartRefreshLayout mSwipeRefreshView;
	private ListView questListView;
	private List<QuestionContentProtocol> mAnswerProtocolList = new ArrayList<>();
	private RewardContentAdapter contentAdapter;
	/**
	 * Counts responses that carried rows since the list was last emptied. The empty or error view is built only while it is still
	 * 0.
	 */
	private int pageNum;
	private Activity mActivity;
	private NoFileOrNetWarnView noFileOrNetWarnView;
	/**
	 * 1-based page last requested, sent as rn; 1 replaces the list, higher values append.
	 */
	private int mPageNum = 1;

	private MyPostRewardQuestListOperation mAnswerListPiOperation;

	public MyAnswerRewardPresenter(Activity activity, View mView) {
		this.mActivity = activity;
		this.pageNum = 0;
		mSwipeRefreshView = (SmartRefreshLayout) mView.findViewById(R.id.srf_refresh);
		mSwipeRefreshView.autoRefresh();
		mSwipeRefreshView.setOnRefreshListener(this);
		mSwipeRefreshView.setOnLoadMoreListener(this);
		questListView = (ListView) mView.findViewById(R.id.quest_list_view);
		noFileOrNetWarnView = (NoFileOrNetWarnView) mView.findViewById(R.id.no_file_or_net_warn);
		questListView.setEmptyView(noFileOrNetWarnView);
		contentAdapter = new RewardContentAdapter(mActivity, mAnswerProtocolList);
		questListView.setAdapter(contentAdapter);
		questListView.setOnItemLongClickListener(this);
		questListView.setOnItemClickListener(this);
		mAnswerListPiOperation = new MyPostRewardQuestListOperation();
		// The uid is read once here and reused by every later request.
		mAnswerListPiOperation.setGuid(UserManager.getInstance().getUid());
		mAnswerListPiOperation.setUIEventListener(this);
	}
	/**
	 * Resets to page 1 and requests it; reached from onRefresh, including the error view's reload
	 * tap.
	 */
	public void present() {
		mPageNum = 1;
		mAnswerListPiOperation.setRn(String.valueOf(mPageNum));
		mAnswerListPiOperation.start();
	}
	/**
	 * A failed load-more steps mPageNum back in setErrorOrEmpty, e.g. page 3 failing leaves 2, so
	 * this asks for 3 again; an empty reply does not step back, so the next call asks for the page
	 * after it.
	 */
	private void nextPresent() {
		mPageNum++;
		mAnswerListPiOperation.setRn(String.valueOf(mPageNum));
		mAnswerListPiOperation.start();
	}

	@Override
	protected void onReceiveEvent(BrowseMyPostQuestListResponse browseMyPostQuestListResponse) {
			if (ProtocolConstant.ResponseDataSuccess(browseMyPostQuestListResponse.getResultCode())) {
				List<QuestionContentProtocol> answerContentProtocols = browseMyPostQuestListResponse
						.getQuestionList();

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
					if (mPageNum == 1) {
						this.mAnswerProtocolList.clear();
						contentAdapter.notifyDataSetChanged();
						pageNum = 0;
					}
					setErrorOrEmpty(0);
				}
			} else {
				setErrorOrEmpty(1);
			}
	}

	private BasePresenter<DelAnswerResponse> delAnswerResponseBasePresenter = new BasePresenter<DelAnswerResponse>() {
		@Override
		protected void onReceiveEvent(DelAnswerResponse obj) {
			// Dismissed before the result is checked, so the loading dialog closes whether or not
			// the delete succeeded.
			UIHelper.dismissLoadingDialog();
			if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
				// The row is chosen by the question id the reply carries, not by list position,
				// and no reload follows.
				contentAdapter.removeItemById(obj.getQuestId(),1);
				UIHelper.toastOnMainThread("删除成功");
			}
		}
	};
	/**
	 * Closes the pending refresh or load-more matching mPageNum, then fills the warn view only
	 * while pageNum is 0: state 0 as empty, state 1 as an error with tap-to-reload.
	 */
	private void setErrorOrEmpty(int state) {
		if (mPageNum == 1) {
			mSwipeRefreshView.finishRefresh(true);
		} else {
			mSwipeRefreshView.finishLoadMore(true);
			if (state == 1) {
				mPageNum--;
			}
		}
		// After a failed page 1 with rows already shown, pageNum is above 0, so the old rows stay
		// and no error view is built.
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
		noFileOrNetWarnView.setClickToReloadListener(view -> mSwipeRefreshView.autoRefresh());
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		if (!Check.isEmpty(mAnswerProtocolList)) {
			final DialogPlus dialog1 = DialogPlus.newDialog(mActivity)
					.setContentHolder(new ViewHolder(R.layout.dialog_delanswer_layout))
					.setCancelable(false)
					.setOnClickListener((dialog, view1) -> {
						if (view1.getId() == R.id.btn_done) {
							dialog.dismiss();
							// position is the long-pressed row captured when the dialog opened;
							// only its question id is sent.
							QuestionContentProtocol myAnswers = mAnswerProtocolList.get(position);
							DelAnswerOperation delAnswerOperation = new DelAnswerOperation();
							delAnswerOperation.setUIEventListener(delAnswerResponseBasePresenter);
							delAnswerOperation.setQuestId(myAnswers.getQuestionId());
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
		QuestionContentProtocol item = (QuestionContentProtocol) questListView.getItemAtPosition(position);
		if (item != null) {
			MobclickAgent.onEvent(mActivity, "Click_Question_MyQA");
			WebLookActivity.startWebActivity(mActivity,item.getQaInfoUrl(),item.getQuestionTitle(),item.getQaShareUrl(), "no");
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		present();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshlayout) {
		nextPresent();
	}
}
