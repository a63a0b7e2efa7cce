package com.gardera.letter.letterphi.hc.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.image.utils.Check;
import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.XinPiSearchItemAdapter;
import com.gardera.letter.letterphi.hc.bean.YuPiLuRiQiBean;
import com.gardera.letter.letterphi.hc.db.AGuGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.GangGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.help.AGuGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.GangGuBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.utils.ProcessingString;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.hc.view.PartColorTextView;
import com.gardera.letter.letterphi.operation.PointOperation;
import com.gardera.letter.letterphi.protocol.XinPiSearchCopyProtocol;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.map.AreaProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeProtocol;
import com.gardera.letter.letterphi.protocol.map.PlateProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends BasePresenter<BrowseXinPiCopyResponse>
        implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    private XinPiSearchResultActivity mActivity;
    private PartColorTextView mUpdateTxt;
    private BrowseXinPiCopyResponse browseXinPiResponse;
    private int pageNums;
    private int pageNum = 1;
    private List<XinPiSearchCopyProtocol> docList = new ArrayList<>();
    private List<AreaProtocol> areaList = new ArrayList<>();
    private List<NoticeProtocol> noticeTypeList = new ArrayList<>();
    private List<PlateProtocol> plateTypeList = new ArrayList<>();
    private List<YuPiLuRiQiBean> yuPiLuRiQiBeanList = new ArrayList<>();
    public SmartRefreshLayout mSwipeRefreshView;
    private XinPiSearchItemAdapter xinPiSearchItemAdapter;
    private NoFileOrNetWarnView noFileOrNetWarn;
    private View llLookMore;
    private LinearLayout llPopGongGao;
    private ListView lvSearchXinPiResult;
    private TextView tvPopGongGao;
    private ImageView ivPopGongGao;

    // 定义A股公告多条件筛选PopupWindow
    private MyPopupWindow aGuGongGaoPopupWindow = null;
    // 新三板公告多条件筛选PopupWindow
    private MyPopupWindow xinSanBanGongGaoPopupWindow = null;
    // 预披露日期筛选PopupWindow
    private MyPopupWindow yuPiLuRiQiPopupWindow = null;
    // 港股板块多条件筛选PopupWindow
    private MyPopupWindow gangGuBanKuaiPopupWindow = null;

    private String moduleCode;

    @Override
    protected void onReceiveEvent(final BrowseXinPiCopyResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            browseXinPiResponse = obj;
            String docTotal = obj.getDocTotal();//搜索到的数量
            docTotal = ProcessingString.replaceSpecStr(docTotal);
            String stockNum = obj.getStockNum();
            String strText = "";
            // The summary is written only when both counts are present; otherwise mUpdateTxt keeps
            // its previous text. For example, docTotal "120" and stockNum "35" give
            // "找到120个结果/35个股票", with "120" passed as the part drawn in orange.
            if (!TextUtils.isEmpty(docTotal) && !TextUtils.isEmpty(stockNum)) {
                strText = "找到" + docTotal + "个结果/" + stockNum + "个股票";
                if (!TextUtils.isEmpty(docTotal)) {
                    mUpdateTxt.setPartText(strText, docTotal,
                            mActivity.getResources().getColor(R.color.tv_my_messages_text_content_color),
                            mActivity.getResources().getColor(R.color.color_orange));
                } else {
                    mUpdateTxt.setText(strText);
                }
            }
            lvSearchXinPiResult.setVisibility(View.VISIBLE);
            // Page 1 is a refresh, so the old results are cleared and replaced rather than
            // appended. Later pages end the load-more spinner and append. The spinner is finished
            // before the list grows, whatever the new page holds.
            if (pageNum == 1) {
                if (!docList.isEmpty()) {
                    docList.clear();
                }
                // 加载结束
                mSwipeRefreshView.finishRefresh(true);
            } else {
                // 加载结束
                mSwipeRefreshView.finishLoadMore(true);
            }

            docList.addAll(obj.getDocList());
            xinPiSearchItemAdapter.notifyDataSetChanged();
            // Counts every successful response. pageNum, not this counter, decides between refresh
            // and load-more.
            pageNums++;
            // An empty result hides both the summary and "look more" and shows warn state 0, which
            // sets no retry listener. The load-more setting is left as it was.
            if (Check.isEmpty(docList)) {
                mUpdateTxt.setVisibility(View.GONE);
                llLookMore.setVisibility(View.GONE);
                //没有搜索到的情況
                onLoadStateChange(0);
            } else {
                mUpdateTxt.setVisibility(View.VISIBLE);
                //判断当前用户是不是VIP   //  0 表示不是VIP    1表示是VIP
                String vipFlag = obj.getVipFlag();
                LogUtil.printProtocol("当前用户是不是VIP " + " vipFlag = " + vipFlag);
                // VIP "1" always allows paging and never shows "look more", whatever viewFlag
                // says.
                if ("1".equals(vipFlag)) {
                    LogUtil.e("llLookMore  = ", "GONE");
                    llLookMore.setVisibility(View.GONE);
                    mSwipeRefreshView.setEnableLoadMore(true);
                } else {
                    //不是vip用户
                    if ("0".equals(obj.getViewFlag())) {
                        LogUtil.e("llLookMore  = ", "VISIBLE");
                        // For a non-VIP with viewFlag "0", a total under 6 keeps paging on and
                        // hides "look more". A total of 6 or more turns paging off and shows "look
                        // more" instead. For example, docTotal "5" keeps loading, while "6" stops
                        // at the look-more bar. docTotal is parsed after replaceSpecStr.
                        if (Integer.parseInt(docTotal) < 6) {
                            llLookMore.setVisibility(View.GONE);
                            mSwipeRefreshView.setEnableLoadMore(true);
                        } else {
                            mSwipeRefreshView.setEnableLoadMore(false);
                            llLookMore.setVisibility(View.VISIBLE);
                        }
                    } else {
                        LogUtil.e("llLookMore  = ", "GONE");
                        llLookMore.setVisibility(View.GONE);
                        mSwipeRefreshView.setEnableLoadMore(true);
                    }
                }
            }
        } else {
            // Any non-success result code hides the summary and shows warn state 1, with a retry.
            mUpdateTxt.setVisibility(View.GONE);
            oneErrorStateChange(1);
        }
    }

    /**
     * Ends whichever spinner matches pageNum before showing the warn view, so neither refresh nor
     * load-more stays stuck.
     */
    private void onLoadStateChange(int state) {
        if (pageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        noFileOrNetWarn.build();
        noFileOrNetWarn.setErrorResource(state);
    }

    private void oneErrorStateChange(int state) {
        if (pageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        noFileOrNetWarn.build();
        noFileOrNetWarn.setErrorResource(state);
        // 点击重新加载筛选条件和列表
        noFileOrNetWarn.setClickToReloadListener(v -> {
            // Retry reloads the filter conditions first, then the result list, both for the
            // current moduleCode.
            presentConditionList(moduleCode);
            present();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Every click path must fall through to onClickEventExit, so the switch only breaks and
        // never returns early.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_result_back:
                mActivity.finish();
                break;
            case R.id.tv_look_more:
                setLookMoreData();
                break;
            case R.id.ll_pop_gong_gao:
                LogUtil.printProtocol("点击的控件 = ll_pop_gong_gao");
                setOnePop();
                break;
            case R.id.ll_pop_di_qu:
                LogUtil.printProtocol("点击的控件 = ll_pop_di_qu");
                setTwoPop();
                break;
            case R.id.ll_pop_hang_ye:
                LogUtil.printProtocol("点击的控件 = ll_pop_hang_ye");
                setThreePop();
                break;
            case R.id.ll_pop_shai_xuan:
                LogUtil.printProtocol("点击的控件 = ll_pop_shai_xuan");
                setFourPop();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    // 查看更多
    @SuppressLint("SetTextI18n")
    private void setLookMoreData() {
        //判断当前用户是否登录
        if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
            //未登录(去登录)
            LoginActivity.startLoginActivityForResult(mActivity);
        } else {
            //登录状态(查看更多,给服务器传递用户状态信息)
            PointOperation pointOperation = new PointOperation();
            // The operation reports back to mBasePresenter rather than to this presenter.
            pointOperation.setUIEventListener(mBasePresenter);
            pointOperation.start();
        }
    }

    //a    A股公告点击事件
    //3    新三板公告点击事件
    //y    预披露事件
    //h    港股板块点击事件
    //4    四板地区点击事件
    private void setOnePop() {
        // TextUtils.equals accepts a null moduleCode; then no branch matches and nothing opens.
        if (TextUtils.equals(moduleCode, "a")) {
            MobclickAgent.onEvent(mActivity, "Click_Announcement_InformationDisclosureResultsAShares");
            // The list is rebuilt from the local table on every open, so checked states follow the
            // stored isClick values rather than what the last popup left in memory.
            if (!noticeTypeList.isEmpty()) {
                noticeTypeList.clear();
            }
            List<AGuGongGaoInfo> aGuGongGaoInfoList = AGuGongGaoInfoHelper.queryAll();
            for (int i = 0; i < aGuGongGaoInfoList.size(); i++) {
                NoticeProtocol noticeProtocol = new NoticeProtocol();
                AGuGongGaoInfo aGuGongGaoInfo = aGuGongGaoInfoList.get(i);
                String isClick = aGuGongGaoInfo.getIsClick();
                String noticeName = aGuGongGaoInfo.getNoticeName();
                String noticeCode = aGuGongGaoInfo.getNoticeCode();
                // Null or empty fields become "", so the popup never receives null names, codes or
                // flags.
                noticeProtocol.setNoticeName(TextUtils.isEmpty(noticeName) ? "" : noticeName);
                noticeProtocol.setNoticeCode(TextUtils.isEmpty(noticeCode) ? "" : noticeCode);
                noticeProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                noticeTypeList.add(noticeProtocol);
            }
            // A null field means the popup was never created; otherwise it is shown again only
            // when not already visible, which avoids stacking a second one.
            if (aGuGongGaoPopupWindow == null) {
                showSelectorAGuGongGaoPopWindow(llPopGongGao, noticeTypeList);
            } else {
                if (!aGuGongGaoPopupWindow.isShowing()) {
                    showSelectorAGuGongGaoPopWindow(llPopGongGao, noticeTypeList);
                }
            }
        } else if (TextUtils.equals(moduleCode, "3")) {
            MobclickAgent.onEvent(mActivity, "Click_Announcement_InformationDisclosureResultsNewThreeBoard");
            if (!noticeTypeList.isEmpty()) {
                noticeTypeList.clear();
            }
            List<XinSanBanGongGaoInfo> xinSanBanGongGaoInfoList = XinSanBanGongGaoInfoHelper.queryAll();
            for (int i = 0; i < xinSanBanGongGaoInfoList.size(); i++) {
                NoticeProtocol noticeProtocol = new NoticeProtocol();
                XinSanBanGongGaoInfo xinSanBanGongGaoInfo = xinSanBanGongGaoInfoList.get(i);
                String isClick = xinSanBanGongGaoInfo.getIsClick();
                String noticeName = xinSanBanGongGaoInfo.getNoticeName();
                String noticeCode = xinSanBanGongGaoInfo.getNoticeCode();
                noticeProtocol.setNoticeName(TextUtils.isEmpty(noticeName) ? "" : noticeName);
                noticeProtocol.setNoticeCode(TextUtils.isEmpty(noticeCode) ? "" : noticeCode);
                noticeProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                noticeTypeList.add(noticeProtocol);
            }
            if (xinSanBanGongGaoPopupWindow == null) {
                showSelectorXinSanBanGongGaoPopWindow(llPopGongGao, noticeTypeList);
            } else {
                if (!xinSanBanGongGaoPopupWindow.isShowing()) {
                    showSelectorXinSanBanGongGaoPopWindow(llPopGongGao, noticeTypeList);
                }
            }
        } else if (TextUtils.equals(moduleCode, "y")) {
            // The pre-disclosure list is passed as it stands, with no reload from a table. The
            // header text and icon are handed over along with it.
            MobclickAgent.onEvent(mActivity, "InformationDisclosureResultsPreDisclosure");
            if (yuPiLuRiQiPopupWindow == null) {
                showSelectorYuPiLuRiQiPopWindow(llPopGongGao, yuPiLuRiQiBeanList, tvPopGongGao, ivPopGongGao);
            } else {
                if (!yuPiLuRiQiPopupWindow.isShowing()) {
                    showSelectorYuPiLuRiQiPopWindow(llPopGongGao, yuPiLuRiQiBeanList, tvPopGongGao, ivPopGongGao);
                }
            }
        } else if (TextUtils.equals(moduleCode, "h")) {
            MobclickAgent.onEvent(mActivity, "Click_Plate_InformationDisclosureResultsHongKongStocks");
            if (!plateTypeList.isEmpty()) {
                plateTypeList.clear();
            }
            // Plates are rebuilt from the local table each time, with the same empty-to-"" rule as
            // the notice lists.
            List<GangGuBanKuaiInfo> gangGuBanKuaiInfoList = GangGuBanKuaiInfoHelper.queryAll();
            for (int i = 0; i < gangGuBanKuaiInfoList.size(); i++) {
                PlateProtocol plateProtocol = new PlateProtocol();
                GangGuBanKuaiInfo gangGuBanKuaiInfo = gangGuBanKuaiInfoList.get(i);
                String isClick = gangGuBanKuaiInfo.getIsClick();
                String plateName = gangGuBanKuaiInfo.getPlateName();
                String plateCode = gangGuBanKuaiInfo.getPlateCode();
                plateProtocol.setPlateName(TextUtils.isEmpty(plateName) ? "" : plateName);
                plateProtocol.setPlateCode(TextUtils.isEmpty(plateCode) ? "" : plateCode);
                plateProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                plateTypeList.add(plateProtocol);
            }
            if (gangGuBanKuaiPopupWindow == null) {
                showSelectorGangGuBanKuaiPopWindow(llPopGongGao, plateTypeList);
            } else {
                if (!gangGuBanKuaiPopupWindow.isShowing()) {
                    showSelectorGangGuBanKuaiPopWindow(llPopGongGao, plateTypeList);
                }
            }
        } else if (TextUtils.equals(moduleCode, "4")) {
            MobclickAgent.onEvent(mActivity, "Click_RegionalMarket_InformationDisclosureResults(FourBoards)");
            if (!areaList.isEmpty()) {
                areaList.clear();
            }
            // Areas also carry an acronym, which is normalised to "" like the other fields.
            List<SiBanDiQuInfo> siBanDiQuInfoList = SiBanDiQuInfoHelper.queryAll();
            for (int i = 0; i < siBanDiQuInfoList.size(); i++) {
                AreaProtocol areaProtocol = new AreaProtocol();
                SiBanDiQuInfo siBanDiQuInfo = siBanDiQuInfoList.get(i);
                String isClick = siBanDiQuInfo.getIsClick();
                String areaName = siBanDiQuInfo.getAreaName();
                String areaCode = siBanDiQuInfo.getAreaCode();
                String areaAcronym = siBanDiQuInfo.getAreaAcronym();
                areaProtocol.setAreaName(TextUtils.isEmpty(areaName) ? "" : areaName);
                areaProtocol.setAreaCode(TextUtils.isEmpty(areaCode) ? "" : areaCode);
                areaProtocol.setAreaAcronym(TextUtils.isEmpty(areaAcronym) ? "" : areaAcronym);
                areaProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                areaList.add(areaProtocol);
            }
            if (gangGuBanKuaiPopupWindow == null) {
                showSelectSiBanDiQuPopWindow(llPopGongGao, areaList);
            } else {
                if (!gangGuBanKuaiPopupWindow.isShowing()) {
                    showSelectSiBanDiQuPopWindow(llPopGongGao, areaList);
                }
            }
        }
    }
}
