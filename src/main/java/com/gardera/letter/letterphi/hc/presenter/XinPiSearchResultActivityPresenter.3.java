package com.gardera.letter.letterphi.hc.presenter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.bean.YuPiLuRiQiBean;
import com.gardera.letter.letterphi.hc.db.AGuDiQuInfo;
import com.gardera.letter.letterphi.hc.db.AGuHangYeInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoGuaPaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoTuoGuanInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanHangYeInfo;
import com.gardera.letter.letterphi.hc.db.help.AGuDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuHangYeInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoGuaPaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoTuoGuanInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanHangYeInfoHelper;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.map.AreaProtocol;
import com.gardera.letter.letterphi.protocol.map.IndustryProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeGpqyListProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeTgqyListProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * This presenter serves one search result screen. moduleCode decides which database tables fill
 * the area and industry filter popups, and which popup each filter slot opens.
 */
@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends BasePresenter<BrowseXinPiCopyResponse> implements
        View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    private XinPiSearchResultActivity mActivity;

    private String moduleCode;//模块ID A股公告披露结果 a, 新三板公告披露结果 3,港股公告港股公告披露结果 h, 四板公告披露结果 4

    private LinearLayout llPopDiQu;
    private TextView tvPopDiQu;
    private ImageView ivPopDiQu;
    private LinearLayout llPopHangYe;
    private LinearLayout llPopGongGao;
    private TextView tvPopShaiXuan;
    private ImageView ivPopShaiXuan;

    /**
     * areaList is shared by modules "a" and "3", and industryTypeList is shared the same way. Each
     * tap clears them and rebuilds them from the database, so they always hold the last module's
     * rows and never duplicates.
     */
    private List<AreaProtocol> areaList = new ArrayList<>();
    private List<IndustryProtocol> industryTypeList = new ArrayList<>();
    private List<NoticeGpqyListProtocol> noticeGpqyListProtocolList = new ArrayList<>();
    private List<NoticeTgqyListProtocol> noticeTgqyListProtocolList = new ArrayList<>();
    private List<YuPiLuRiQiBean> yuPiLuRiQiBeanList = new ArrayList<>();


    /**
     * A null field means that popup has not been built yet. The pop methods test it before calling
     * isShowing, which avoids a null dereference on the first tap.
     */
    private MyPopupWindow aGuDiQuPopupWindow = null;
    private MyPopupWindow aGuHangYePopupWindow = null;
    private MyPopupWindow xinSanBanDiQuPopupWindow = null;
    private MyPopupWindow xinSanBanHangYePopupWindow = null;
    private MyPopupWindow yuPiLuRiQiPopupWindow = null;
    private MyPopupWindow siBanGongGaoPopupWindow = null;


    /**
     * 设置地区筛选Pop----------站内查讯所有公告披露结果
     */
    private void setTwoPop() {
        // TextUtils.equals accepts null, so a null or unknown moduleCode matches no branch and the
        // tap is ignored.
        if (TextUtils.equals(moduleCode, "a")) {//A股公告披露结果
            MobclickAgent.onEvent(mActivity, "Click_Area_InformationDisclosureResultsAShares");
            // Rows are read again from the database on every tap, so the selection state saved in
            // isClick is shown again each time the popup opens.
            if (!areaList.isEmpty()) {
                areaList.clear();
            }
            List<AGuDiQuInfo> aGuDiQuInfoList = AGuDiQuInfoHelper.queryAll();
            for (int i = 0; i < aGuDiQuInfoList.size(); i++) {
                AreaProtocol areaProtocol = new AreaProtocol();
                AGuDiQuInfo aGuDiQuInfo = aGuDiQuInfoList.get(i);
                String isClick = aGuDiQuInfo.getIsClick();
                String areaName = aGuDiQuInfo.getAreaName();
                String areaAcronym = aGuDiQuInfo.getAreaAcronym();
                String areaCode = aGuDiQuInfo.getAreaCode();
                // Null or empty names and flags become "", so the popup adapter never receives
                // null.
                areaProtocol.setAreaName(TextUtils.isEmpty(areaName) ? "" : areaName);
                areaProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaName = " + areaName);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaAcronym = " + areaAcronym);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaCode = " + areaCode);
                areaList.add(areaProtocol);
            }

            // A popup opens only when its window is null or not already showing, so a repeat tap
            // while it is open does not stack a second one. The analytics event above still fires
            // on every tap.
            if (aGuDiQuPopupWindow == null) {
                showSelectAGuDiQuPopWindow(llPopDiQu, areaList);
            } else if (!aGuDiQuPopupWindow.isShowing()) {
                showSelectAGuDiQuPopWindow(llPopDiQu, areaList);
            }
        } else if (TextUtils.equals(moduleCode, "3")) {//新三板公告披露结果
            MobclickAgent.onEvent(mActivity, "Click_Area_InformationDisclosureResultsNewThreeBoard");
            if (!areaList.isEmpty()) {
                areaList.clear();
            }
            List<XinSanBanDiQuInfo> xinSanBanDiQuInfoList = XinSanBanDiQuInfoHelper.queryAll();
            for (int i = 0; i < xinSanBanDiQuInfoList.size(); i++) {
                AreaProtocol areaProtocol = new AreaProtocol();
                XinSanBanDiQuInfo xinSanBanDiQuInfo = xinSanBanDiQuInfoList.get(i);
                String isClick = xinSanBanDiQuInfo.getIsClick();
                String areaName = xinSanBanDiQuInfo.getAreaName();
                String areaAcronym = xinSanBanDiQuInfo.getAreaAcronym();
                String areaCode = xinSanBanDiQuInfo.getAreaCode();
                areaProtocol.setAreaName(TextUtils.isEmpty(areaName) ? "" : areaName);
                areaProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaName = " + areaName);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaAcronym = " + areaAcronym);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaCode = " + areaCode);
                areaList.add(areaProtocol);
            }

            if (xinSanBanDiQuPopupWindow == null) {
                showSelectXinSanBanDiQuPopWindow(llPopDiQu, areaList);
            } else if (!xinSanBanDiQuPopupWindow.isShowing()) {
                showSelectXinSanBanDiQuPopWindow(llPopDiQu, areaList);
            }
        } else if (TextUtils.equals(moduleCode, "h")) {//港股公告港股公告披露结果
            MobclickAgent.onEvent(mActivity, "Click_Date_InformationDisclosureResultsHongKongStocks");
            if (yuPiLuRiQiPopupWindow == null) {
                showSelectorYuPiLuRiQiPopWindow(llPopDiQu, yuPiLuRiQiBeanList, tvPopDiQu, ivPopDiQu);
            } else if (!yuPiLuRiQiPopupWindow.isShowing()) {
                showSelectorYuPiLuRiQiPopWindow(llPopDiQu, yuPiLuRiQiBeanList, tvPopDiQu, ivPopDiQu);
            }
        } else if (TextUtils.equals(moduleCode, "4")) {//四板公告披露结果
            MobclickAgent.onEvent(mActivity, "Click_Announcement_InformationDisclosureResultsFourBoards");
            // Module "4" rebuilds two separate lists, one from each database table. Both are
            // passed to the same popup, so both must be filled before it is shown.
            if (!noticeGpqyListProtocolList.isEmpty()) {
                noticeGpqyListProtocolList.clear();
            }
            List<SiBanGongGaoGuaPaiInfo> siBanGongGaoGuaPaiInfoList = SiBanGongGaoGuaPaiInfoHelper.queryAll();
            for (int i = 0; i < siBanGongGaoGuaPaiInfoList.size(); i++) {
                NoticeGpqyListProtocol noticeGpqyListProtocol = new NoticeGpqyListProtocol();
                SiBanGongGaoGuaPaiInfo siBanGongGaoGuaPaiInfo = siBanGongGaoGuaPaiInfoList.get(i);
                String isClick = siBanGongGaoGuaPaiInfo.getIsClick();
                String noticeName = siBanGongGaoGuaPaiInfo.getNotice_name();
                String noticeCode = siBanGongGaoGuaPaiInfo.getNotice_code();
                noticeGpqyListProtocol.setNoticeName(TextUtils.isEmpty(noticeName) ? "" : noticeName);
                noticeGpqyListProtocol.setNoticeCode(TextUtils.isEmpty(noticeCode) ? "" : noticeCode);
                noticeGpqyListProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaName = " + noticeName);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaCode = " + noticeCode);
                noticeGpqyListProtocolList.add(noticeGpqyListProtocol);
            }

            // This list is cleared on its own because it is filled from a different table than the
            // list above.
            if (!noticeTgqyListProtocolList.isEmpty()) {
                noticeTgqyListProtocolList.clear();
            }
            List<SiBanGongGaoTuoGuanInfo> siBanGongGaoTuoGuanInfoList = SiBanGongGaoTuoGuanInfoHelper.queryAll();
            for (int i = 0; i < siBanGongGaoTuoGuanInfoList.size(); i++) {
                NoticeTgqyListProtocol noticeTgqyListProtocol = new NoticeTgqyListProtocol();
                SiBanGongGaoTuoGuanInfo siBanGongGaoTuoGuanInfo = siBanGongGaoTuoGuanInfoList.get(i);
                String isClick = siBanGongGaoTuoGuanInfo.getIsClick();
                String noticeName = siBanGongGaoTuoGuanInfo.getNotice_name();
                String noticeCode = siBanGongGaoTuoGuanInfo.getNotice_code();
                noticeTgqyListProtocol.setNoticeName(TextUtils.isEmpty(noticeName) ? "" : noticeName);
                noticeTgqyListProtocol.setNoticeCode(TextUtils.isEmpty(noticeCode) ? "" : noticeCode);
                noticeTgqyListProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaName = " + noticeName);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaCode = " + noticeCode);
                noticeTgqyListProtocolList.add(noticeTgqyListProtocol);
            }

            if (siBanGongGaoPopupWindow == null) {
                showSelectSiBanGongGaoPopWindow(llPopDiQu, noticeGpqyListProtocolList, noticeTgqyListProtocolList);
            } else if (!siBanGongGaoPopupWindow.isShowing()) {
                showSelectSiBanGongGaoPopWindow(llPopDiQu, noticeGpqyListProtocolList, noticeTgqyListProtocolList);
            }
        }
    }

    /**
     * 设置行业筛选Pop----------站内查讯所有公告披露结果
     */
    private void setThreePop() {
        if (TextUtils.equals(moduleCode, "a")) {//A股公告披露结果
            MobclickAgent.onEvent(mActivity, "Click_Industry_InformationDisclosureResultsAShares");
            if (!industryTypeList.isEmpty()) {
                industryTypeList.clear();
            }
            List<AGuHangYeInfo> aGuHangYeInfoList = AGuHangYeInfoHelper.queryAll();
            for (int i = 0; i < aGuHangYeInfoList.size(); i++) {
                IndustryProtocol industryProtocol = new IndustryProtocol();
                AGuHangYeInfo aGuHangYeInfo = aGuHangYeInfoList.get(i);
                String isClick = aGuHangYeInfo.getIsClick();
                String noticeName = aGuHangYeInfo.getIndustryName();
                String industryId = aGuHangYeInfo.getIndustryId();
                noticeName = TextUtils.isEmpty(noticeName) ? "" : noticeName;
                industryProtocol.setIndustryName(noticeName);
                industryProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                // industryId must be a decimal integer string. Integer.parseInt throws
                // NumberFormatException on null, empty or non-numeric text, and industryTypeList
                // is then left holding only the rows before the bad one, with no popup opened.
                industryProtocol.setIndustryId(Integer.parseInt(industryId));
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                industryTypeList.add(industryProtocol);
            }

            if (aGuHangYePopupWindow == null) {
                showSelectAGuHangYePopWindow(llPopHangYe, industryTypeList);
            } else if (!aGuHangYePopupWindow.isShowing()) {
                showSelectAGuHangYePopWindow(llPopHangYe, industryTypeList);
            }
        } else if (TextUtils.equals(moduleCode, "3")) {//新三板公告披露结果
            MobclickAgent.onEvent(mActivity, "Click_Industry_InformationDisclosureResultsNewThreeBoard");
            if (!industryTypeList.isEmpty()) {
                industryTypeList.clear();
            }
            List<XinSanBanHangYeInfo> xinSanBanHangYeInfoList = XinSanBanHangYeInfoHelper.queryAll();
            for (int i = 0; i < xinSanBanHangYeInfoList.size(); i++) {
                IndustryProtocol industryProtocol = new IndustryProtocol();
                XinSanBanHangYeInfo xinSanBanHangYeInfo = xinSanBanHangYeInfoList.get(i);
                String isClick = xinSanBanHangYeInfo.getIsClick();
                String noticeName = xinSanBanHangYeInfo.getIndustryName();
                String industryId = xinSanBanHangYeInfo.getIndustryId();
                // The same rule applies here. The id is parsed before the name is set, so a bad id
                // stops this row before it gets any fields.
                industryProtocol.setIndustryId(Integer.parseInt(industryId));
                noticeName = TextUtils.isEmpty(noticeName) ? "" : noticeName;
                industryProtocol.setIndustryName(noticeName);
                industryProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                industryTypeList.add(industryProtocol);
            }

            if (xinSanBanHangYePopupWindow == null) {
                showSelectXinSanBanHangYePopWindow(llPopHangYe, industryTypeList);
            } else if (!xinSanBanHangYePopupWindow.isShowing()) {
                showSelectXinSanBanHangYePopWindow(llPopHangYe, industryTypeList);
            }
        } else if (TextUtils.equals(moduleCode, "4")) {//四板公告披露结果
            MobclickAgent.onEvent(mActivity, "Click_Date_InformationDisclosureResultsFourBoards");
            if (yuPiLuRiQiPopupWindow == null) {
                showSelectorYuPiLuRiQiPopWindow(llPopGongGao, yuPiLuRiQiBeanList, tvPopShaiXuan, ivPopShaiXuan);
            } else if (!yuPiLuRiQiPopupWindow.isShowing()) {
                showSelectorYuPiLuRiQiPopWindow(llPopGongGao, yuPiLuRiQiBeanList, tvPopShaiXuan, ivPopShaiXuan);
            }
        }
    }

}
