/*
 * Drives a paged list of messages that refreshes and loads more, and lets the user mark messages
 * read or delete them. Each list request goes through present or nextPresent and returns in
 * onReceiveEvent, which updates mQueryNewsProtocol, the list the adapter shows, or hands off to
 * setErrorOrEmpty. Tapping or long-pressing an item calls updataOrDeleteRedDot, which stores the
 * operation and read flag in fields before starting the request. The nested presenter reads those
 * fields when the reply arrives, adjusts the red-dot counts, and reloads the first page.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.gardera.letter.letterphi.activity.web.WebActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.MessageFragmentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.MyRedDotModel;
import com.gardera.letter.letterphi.hc.model.UpdateMessageModel;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.QueryNewsOperation;
import com.gardera.letter.letterphi.operation.ReadMessageOperation;
import com.gardera.letter.letterphi.protocol.EServerApi;
import com.gardera.letter.letterphi.protocol.QueryNewsProtocol;
import com.gardera.letter.letterphi.protocol.QueryNewsResponse;
import com.gardera.letter.letterphi.protocol.ReadMessageResponse;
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
public class MessageFragmentPresenter extends BasePresenter<QueryNewsResponse> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, OnLoadMoreListener, OnRefreshListener {

  /**
   * Shared with contentAdapter, so every change here must be followed by notifyDataSetChanged.
   */
  private List<QueryNewsProtocol> mQueryNewsProtocol = new ArrayList<>();
  public SmartRefreshLayout mSwipeRefreshView;
  private QueryNewsOperation mQueryNewsOperation;
  private ListView questListView;
  /**
   * The page number being requested, starting at 1. Both the response handler and setErrorOrEmpty
   * use it to choose between finishing a refresh and finishing a load-more.
   */
  private int mPageNum = 1;
  private MessageFragmentAdapter contentAdapter;
  private Activity mActivity;
  private NoFileOrNetWarnView noFileOrNetWarnView;
  /**
   * Holds the operation of the most recent read or delete request ("0" on tap, "1" on long press),
   * so that the read/delete callback can tell which kind it answered.
   */
  private String operations;
  /**
   * Holds the read flag that the most recent read or delete request was sent with. The callback
   * reads it only for deletes.
   */
  private int readFlags;

  /**
   * Handles replies to read and delete requests. A read reply always lowers the red dots. A delete
   * reply lowers them only when the deleted item was unread (flag 0). Any successful reply then
   * reloads the list from page 1.
   */
  private BasePresenter<ReadMessageResponse> readMessageResponseBasePresenter = new BasePresenter<ReadMessageResponse>() {
    @Override protected void onReceiveEvent(ReadMessageResponse response) {

      if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
        if (TextUtils.equals("0", operations)) {
          setRedDotData();
        } else {
          if (readFlags == 0) {
            setRedDotData();
          }
        }
        present();
      }
    }
  };

  /**
   * Wires the pull-to-refresh layout and the list to this presenter. The empty view is the warning
   * view, so it appears whenever the adapter has no rows.
   */
  public MessageFragmentPresenter(Activity activity, View rootView) {
    mActivity = activity;
    mSwipeRefreshView = (SmartRefreshLayout) rootView.findViewById(R.id.srf_refresh);
    //刷新
    mSwipeRefreshView.autoRefresh();
    mSwipeRefreshView.setOnRefreshListener(this);
    mSwipeRefreshView.setOnLoadMoreListener(this);
    questListView = (ListView) rootView.findViewById(R.id.quest_list_view);
    noFileOrNetWarnView = (NoFileOrNetWarnView) rootView.findViewById(R.id.no_file_or_net_warn);
    questListView.setEmptyView(noFileOrNetWarnView);
    contentAdapter = new MessageFragmentAdapter(mActivity, mQueryNewsProtocol);
    questListView.setSelector(R.drawable.hide_listview_yellow_selector);
    questListView.setAdapter(contentAdapter);
    questListView.setOnItemLongClickListener(this);
    questListView.setOnItemClickListener(this);
    mQueryNewsOperation = new QueryNewsOperation("2");
  }

  /**
   * 设置红点相关数据信息
   */
  private void setRedDotData(){
   // Red-dot counts are read for three keys. Only the "xtxx" count is lowered; the other two are
   // only added into the total.
   RedDotInfo xtxx_redDotInfo= RedDotInfoHelper.queryRedDotCount("xtxx");
   RedDotInfo yqhd_redDotInfo=RedDotInfoHelper.queryRedDotCount("yqhd");
   RedDotInfo tz_redDotInfo=RedDotInfoHelper.queryRedDotCount("tz");
   if (xtxx_redDotInfo!=null){
      int xtxx_count=xtxx_redDotInfo.getCount();
     // A zero count is left as is, so it never goes negative. Example: with xtxx=3, tz=2 and yqhd
     // missing, 2 is stored, UpdateMessageModel carries 2, and MyRedDotModel carries 2+2+0=4.
     if (xtxx_count!=0){
       //系统信息点击进入内容会-1对应红点数
       xtxx_redDotInfo.setCount(xtxx_count-1);
       RedDotInfoHelper.updateData(xtxx_redDotInfo);
       //备注(每点击一个系统信息进去，外层消息一级红点对应数-1)
       UpdateMessageModel model = new UpdateMessageModel();
       model.count =xtxx_count-1;
       RxBus.getDefault().post(model);
       //我的一级红点和二级红点数
       MyRedDotModel myModel = new MyRedDotModel();
       int sum_count=xtxx_count-1+(tz_redDotInfo!=null?tz_redDotInfo.getCount():0)+(yqhd_redDotInfo!=null?yqhd_redDotInfo.getCount():0);
       myModel.count=sum_count;
       RxBus.getDefault().post(myModel);
     }
   }
  }


  /**
   * Scrolls to the top and requests page 1 again. The listener is registered before each start.
   */
  public void present() {
    //每加载一次刷新界面
    questListView.setSelection(0);
    mPageNum = 1;
    mQueryNewsOperation.setRn(String.valueOf(mPageNum));
    mQueryNewsOperation.setUIEventListener(MessageFragmentPresenter.this);
    mQueryNewsOperation.start();
  }

  /**
   * mPageNum stays advanced when this page comes back empty; a failed page is requested again on
   * the next load more.
   */
  private void nextPresent() {
    mPageNum++;
    mQueryNewsOperation.setRn(String.valueOf(mPageNum));
    mQueryNewsOperation.setUIEventListener(MessageFragmentPresenter.this);
    mQueryNewsOperation.start();
  }

  /**
   * A non-empty page 1 replaces the list, and any later page is appended at its end. An empty page
   * 1 clears the list so the empty view can show. An empty later page leaves the list alone.
   */
  @Override  protected void onReceiveEvent(QueryNewsResponse response) {
    if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
      List<QueryNewsProtocol> resultList = response.getResultList();
      if (!Check.isEmpty(resultList)) {  //列表不为空
        if (mPageNum == 1) {
          if (!mQueryNewsProtocol.isEmpty()) {
            mQueryNewsProtocol.clear();
          }
          mSwipeRefreshView.finishRefresh(true);
          mQueryNewsProtocol.addAll(resultList);
        } else {
          mSwipeRefreshView.finishLoadMore(true);
          mQueryNewsProtocol.addAll(mQueryNewsProtocol.size(), resultList);
        }
        contentAdapter.notifyDataSetChanged();
      } else {  //列表为空，数据为空
        if (mPageNum == 1) {
          mQueryNewsProtocol.clear();
          contentAdapter.notifyDataSetChanged();
        }
        setErrorOrEmpty(0);
      }
    } else {  //连接出错
      setErrorOrEmpty(1);
    }
  }

  /**
   * Stops whichever spinner matches the page that was asked for. Only a page-1 result can change
   * the warning view: code 0 shows the empty state, and code 1 shows the error state with a reload
   * action.
   */
  private void setErrorOrEmpty(int responseCode) {
    if (mPageNum == 1) {
      mSwipeRefreshView.finishRefresh(true);
    } else {
      mSwipeRefreshView.finishLoadMore(true);
    }
    if (1 == mPageNum) {
      if (responseCode == 0) {  //列表为空
        onLoadStateChange(responseCode);
      } else if (responseCode == 1) {  //网络请求异常
        oneErrorStateChange(responseCode);
      }
    } else if (responseCode == 1) {  // the failed page is requested again on the next load more
      // Example: if page 3 fails, mPageNum drops to 2, so the next nextPresent asks for 3 again.
      mPageNum--;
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
  //删除消息或者标记消息已读
  private void updataOrDeleteRedDot(String newId, String operation, String msgType, int readFlag) {
    ReadMessageOperation operation1;
    String guid = UserManager.getInstance().getUid();
    // Without a user id, nothing is sent and the stored operation and flag stay unchanged.
    if (!TextUtils.isEmpty(guid)) {
      operation1 = new ReadMessageOperation();
      operation1.setMessageId(newId);
      operation1.setOperation(operation);
      operation1.setMsgType(msgType);
      operations = operation;
      readFlags = readFlag;
      operation1.setUIEventListener(readMessageResponseBasePresenter);
      operation1.start();
    }
  }

  /**
   * Returning true consumes the long press, so onItemClick does not also fire. The read flag is
   * captured when the item is pressed and passed on with the delete, so the callback knows whether
   * to lower the red dots.
   */
  @Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    if (!Check.isEmpty(mQueryNewsProtocol)) {
      QueryNewsProtocol queryNewsProtocol = mQueryNewsProtocol.get(position);
      int readFlag = queryNewsProtocol.getReadFlag();
      // The dialog cannot be cancelled by tapping outside it. Only its buttons close it, and only
      // btn_done sends the delete.
      DialogPlus dialog = DialogPlus.newDialog(mActivity).setContentHolder(new ViewHolder(R.layout.dialog_delanswer_layout)).setCancelable(false).setOnClickListener((dialogPlus, view1) -> {
        if (view1.getId() == R.id.btn_done) {
          dialogPlus.dismiss();
          //长按代表删除
          updataOrDeleteRedDot(String.valueOf(queryNewsProtocol.getNewsId()), "1", "2",readFlag);
        } else {
          dialogPlus.dismiss();
        }
      }).setContentBackgroundResource(R.drawable.login_limited_background).setContentHeight((int) mActivity.getResources().getDimension(R.dimen.login_del_dialog_height_offset)).setMargin(SizeUtils.dp2px(53), SizeUtils.dp2px(170), SizeUtils.dp2px(53), 0).setGravity(Gravity.TOP).create();
      dialog.show();
      return true;
    } else {
      return false;
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    if (!mQueryNewsProtocol.isEmpty()) {
      // The item is looked up through the ListView here, while onItemLongClick indexes the list
      // directly.
      QueryNewsProtocol queryNewsProtocol = (QueryNewsProtocol) questListView.getItemAtPosition(position);
      int readFlag = queryNewsProtocol.getReadFlag();
      // Only unread items send a read request. It is sent before the deleted-question check, so a
      // deleted question still gets marked read.
      if (readFlag == 0) {
        readFlags = 1;
        //点击系统信息代表已读
        updataOrDeleteRedDot(String.valueOf(queryNewsProtocol.getNewsId()), "0", "2",readFlags);
      }
      int msgTypes = queryNewsProtocol.getMsgType();
      switch (msgTypes) {
        case 6:
          MobclickAgent.onEvent(mActivity, "Click_MemberExpiresSoon_SystemInformation");//统计项：点击消息系统信息到期提醒消息进入h5支付页面
          break;
        case 7:
          MobclickAgent.onEvent(mActivity, "Click_MemberHasExpired_SystemInformation");//统计项：点击消息系统信息已过期消息进入h5支付页面
          break;
        case 13:
          MobclickAgent.onEvent(mActivity, "Click_Activity_SystemInformation");//统计项：点击消息系统信息推荐活动的消息页面进入新的h5页面。
          break;
        default:
          break;
      }
      String questionIsDel;  //问题是否已经被删除
      questionIsDel= queryNewsProtocol.getQuestionIsDel();
      if (TextUtils.equals("1",questionIsDel)){
        UIHelper.toastOnMainThread("问题已经被删除！");
        // The trace exit is called before returning early so that every onItemClickEnter is paired
        // with an exit.
        NBSEventTraceEngine.onItemClickExit();
        return;
      }
      String infoUrl = queryNewsProtocol.getInfoUrl();
      // Types 6 and 7 always open the payment page, even without an infoUrl. Types 13 and 14 need
      // a non-empty infoUrl. Any other type opens nothing.
      if (6 == msgTypes || 7 == msgTypes) {
        //过期消息类型
        WebActivity.startWebActivity(mActivity, EServerApi.getVipPay(UserManager.getInstance().getUid()));
      } else if (!TextUtils.isEmpty(infoUrl)) {
        if (13 == msgTypes || 14 == msgTypes) {
          //系统信息
          WebLookActivity.startWebActivity(mActivity, infoUrl, queryNewsProtocol.getTitle(), queryNewsProtocol.getQaInfoShareUrl(), "no", queryNewsProtocol.getContent0());
        }
      }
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
