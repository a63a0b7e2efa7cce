/*
 * Drives a paged list of the user's posted questions, with pull-to-refresh, load-more, tap to view
 * and long-press to delete. The constructor binds one list operation to this presenter and fixes
 * its user id, so present and nextPresent only change the page number and start it. onReceiveEvent
 * fills mAnswerProtocolList, which the adapter shows, or hands off to setErrorOrEmpty. Deletes go
 * through a separate nested presenter that removes the row from the adapter on success.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.image.utils.Check;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.NormalContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.DelAnswerOperation;
import com.gardera.letter.letterphi.operation.MyPostNormalQuestListOperation;
import com.gardera.letter.letterphi.protocol.quest.BrowseMyPostQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.DelAnswerResponse;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyAnswerNormalPresenter extends BasePresenter<BrowseMyPostQuestListResponse> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnLoadMoreListener, OnRefreshListener {

  private MyPostNormalQuestListOperation mAnswerListPiOperation;
  private List<QuestionContentProtocol> mAnswerProtocolList = new ArrayList<>();
  public SmartRefreshLayout mSwipeRefreshView;
  private ListView questListView;
  /**
   * The page being requested, starting at 1. It is stepped back when a later page fails.
   */
  private int mPageNum = 1;
  private NormalContentAdapter contentAdapter;
  private Activity mActivity;
  private NoFileOrNetWarnView noFileOrNetWarnView;

  /**
   * Counts non-empty pages received since construction and is never reset, so the warning view is
   * only shown while no page has ever loaded.
   */
  private int pageNum;
  /**
   * Handles delete replies. The loading dialog is dismissed on every reply, but the row is removed
   * by its returned question id and a toast shown only on success.
   */
  private BasePresenter<DelAnswerResponse> delAnswerResponseBasePresenter = new BasePresenter<DelAnswerResponse>() {
    @Override protected void onReceiveEvent(DelAnswerResponse response) {
      UIHelper.dismissLoadingDialog();
      if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
        contentAdapter.removeItemById(response.getQuestId(), 1);
        UIHelper.toastOnMainThread("删除成功");
      }
    }
  };

  public MyAnswerNormalPresenter(Activity activity, View rootView) {
    mActivity = activity;
    pageNum = 0;
    mSwipeRefreshView = (SmartRefreshLayout) rootView.findViewById(R.id.srf_refresh);
    //刷新
    mSwipeRefreshView.autoRefresh();
    mSwipeRefreshView.setOnRefreshListener(this);
    mSwipeRefreshView.setOnLoadMoreListener(this);
    questListView = (ListView) rootView.findViewById(R.id.quest_list_view);
    noFileOrNetWarnView = (NoFileOrNetWarnView) rootView.findViewById(R.id.no_file_or_net_warn);
    questListView.setEmptyView(noFileOrNetWarnView);
    contentAdapter = new NormalContentAdapter(mActivity, mAnswerProtocolList);
    questListView.setAdapter(contentAdapter);
    questListView.setOnItemLongClickListener(this);
    questListView.setOnItemClickListener(this);
    // The user id is read once, here, so later requests keep the id that was present at
    // construction.
    mAnswerListPiOperation = new MyPostNormalQuestListOperation();
    mAnswerListPiOperation.setGuid(UserManager.getInstance().getUid());
    mAnswerListPiOperation.setUIEventListener(MyAnswerNormalPresenter.this);
  }

  public void present() {
    mPageNum = 1;
    mAnswerListPiOperation.setRn(String.valueOf(mPageNum));
    mAnswerListPiOperation.start();
  }

  private void nextPresent() {
    // mPageNum stays advanced when the next page comes back empty; a failed page steps back.
    mPageNum++;
    mAnswerListPiOperation.setRn(String.valueOf(mPageNum));
    mAnswerListPiOperation.start();
  }

  /**
   * A non-empty page 1 replaces the list, and later pages are appended. An empty page of any kind
   * leaves the current rows in place.
   */
  @Override  protected void onReceiveEvent(BrowseMyPostQuestListResponse response) {
    if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
      List<QuestionContentProtocol> questionList = response.getQuestionList();
      if (!Check.isEmpty(questionList)) {
        if (mPageNum == 1) {
          if (!mAnswerProtocolList.isEmpty()){
            mAnswerProtocolList.clear();
          }
          mSwipeRefreshView.finishRefresh(true);
          mAnswerProtocolList.addAll(questionList);
        } else {
          mSwipeRefreshView.finishLoadMore(true);
          mAnswerProtocolList.addAll(questionList);
        }
        contentAdapter.notifyDataSetChanged();
        pageNum++;
      } else {
        setErrorOrEmpty(0);
      }
    } else {
      // setErrorOrEmpty runs before the decrement so that it stops the spinner for the page that
      // failed. Example: if page 2 fails, finishLoadMore is called first and only then does
      // mPageNum drop to 1. With the order reversed, finishRefresh would be called instead.
      setErrorOrEmpty(1);
      if (mPageNum > 1) {
        mPageNum--;
      }
    }
  }

  private void setErrorOrEmpty(int responseCode) {
    if (mPageNum == 1) {
      mSwipeRefreshView.finishRefresh(true);
    } else {
      mSwipeRefreshView.finishLoadMore(true);
    }
    // Once any page has loaded, both an empty result and an error leave the warning view
    // unchanged.
    if (pageNum == 0) {
      if (responseCode == 0) {
        onLoadStateChange(responseCode);
      } else if (responseCode == 1) {
        oneErrorStateChange(responseCode);
      }
    }
  }

  private void onLoadStateChange(int code) {
    noFileOrNetWarnView.build();
    noFileOrNetWarnView.setErrorResource(code);
  }

  private void oneErrorStateChange(int code) {
    noFileOrNetWarnView.build();
    noFileOrNetWarnView.setErrorResource(code);
    // Tapping reload starts a refresh through the layout, which reaches present via onRefresh.
    noFileOrNetWarnView.setClickToReloadListener(view -> {
      mSwipeRefreshView.autoRefresh();
    });
  }

  @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    if (!Check.isEmpty(mAnswerProtocolList)) {
      DialogPlus dialog =
          DialogPlus.newDialog(mActivity).setContentHolder(new ViewHolder(R.layout.dialog_delanswer_layout))
              .setCancelable(false)
              .setOnClickListener((dialogPlus, view1) -> {
                if (view1.getId() == R.id.btn_done) {
                  dialogPlus.dismiss();
                  // The item is read at the moment the user confirms, by its position in the list
                  // at that time.
                  QuestionContentProtocol protocol = mAnswerProtocolList.get(position);
                  DelAnswerOperation operation = new DelAnswerOperation();
                  operation.setUIEventListener(delAnswerResponseBasePresenter);
                  operation.setQuestId(protocol.getQuestionId());
                  operation.start();
                } else {
                  dialogPlus.dismiss();
                }
              }).setContentBackgroundResource(R.drawable.login_limited_background).setContentHeight((int) mActivity.getResources().getDimension(R.dimen.login_del_dialog_height_offset)).setMargin(SizeUtils.dp2px(53), SizeUtils.dp2px(170), SizeUtils.dp2px(53), 0).setGravity(Gravity.TOP).
              create();
      dialog.show();
      return true;
    } else {
      return false;
    }
  }

  @Override  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // A null item, for example a header or footer position, opens nothing.
    QuestionContentProtocol protocol = (QuestionContentProtocol) questListView.getItemAtPosition(position);
    if (protocol != null) {
      WebLookActivity.startWebActivity(mActivity, protocol.getQaInfoUrl(), protocol.getQuestionTitle(), protocol.getQaShareUrl(), "no");
    }
    NBSEventTraceEngine.onItemClickExit();
  }

  @Override public void onRefresh(RefreshLayout refreshlayout) {
    present();
  }

  @Override public void onLoadMore(RefreshLayout refreshlayout) {
    nextPresent();
  }

}
