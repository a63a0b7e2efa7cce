package com.gardera.letter.letterphi.hc.presenter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.bean.RiQiBean;
import com.gardera.letter.letterphi.hc.bean.YuPiLuRiQiBean;
import com.gardera.letter.letterphi.hc.db.AGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.AGuDiQuInfo;
import com.gardera.letter.letterphi.hc.db.AGuGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.AGuHangYeInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanHangYeInfo;
import com.gardera.letter.letterphi.hc.db.help.AGuBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuHangYeInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanHangYeInfoHelper;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.map.PlateProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends BasePresenter<BrowseXinPiCopyResponse> implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Cleared and refilled on every setFourPop call. The same list instance is passed to the popup
     * each time.
     */
    private List<PlateProtocol> plateTypeList = new ArrayList<>();
    private List<YuPiLuRiQiBean> yuPiLuRiQiBeanList = new ArrayList<>();
    /**
     * Holds copies made from yuPiLuRiQiBeanList, which is the source list for the date options.
     */
    private List<RiQiBean> yuPiLuRiQiBeans = new ArrayList<>();

    private MyPopupWindow aGuGongGaoPopupWindow = null;
    private MyPopupWindow aGuDiQuPopupWindow = null;
    private MyPopupWindow aGuHangYePopupWindow = null;
    private MyPopupWindow aGuBanKuaiPopupWindow = null;
    private MyPopupWindow xinSanBanGongGaoPopupWindow = null;
    private MyPopupWindow xinSanBanDiQuPopupWindow = null;
    private MyPopupWindow xinSanBanHangYePopupWindow = null;
    private MyPopupWindow xinSanBanBanKuaiPopupWindow = null;
    /**
     * This date window is shared by the "y", "h" and "4" modules, so their show checks and dismiss
     * paths all reach it.
     */
    private MyPopupWindow yuPiLuRiQiPopupWindow = null;
    private MyPopupWindow gangGuBanKuaiPopupWindow = null;
    private MyPopupWindow siBanQuYuPopupWindow = null;
    private MyPopupWindow siBanGongGaoPopupWindow = null;
    private XinPiSearchResultActivity mActivity;
    private HotTagSubProtocol hotTagSubProtocol;
    private LinearLayout llPopShaiXuan;
    /**
     * Selects which set of popups the show, check and dismiss methods act on: "a", "3", "y", "h"
     * or "4".
     */
    private String moduleCode;

    /**
     * Rebuilds the plate and date lists from the stored rows each time the filter opens. This
     * means the popup sees the current click state rather than entries from an earlier opening.
     * Module codes other than "a" and "3" do nothing here.
     */
    private void setFourPop() {
        if (TextUtils.equals(moduleCode, "a")) {
            MobclickAgent.onEvent(mActivity, "Click_Select_InformationDisclosureResultsAShares");
            if (!plateTypeList.isEmpty()) {
                plateTypeList.clear();
            }
            List<AGuBanKuaiInfo> aGuBanKuaiInfos = AGuBanKuaiInfoHelper.queryAll();
            for (int i = 0; i < aGuBanKuaiInfos.size(); i++) {
                PlateProtocol plateProtocol = new PlateProtocol();
                AGuBanKuaiInfo aGuBanKuaiInfo = aGuBanKuaiInfos.get(i);

                String isClick = aGuBanKuaiInfo.getIsClick();
                String name = aGuBanKuaiInfo.getPlateName();
                String code = aGuBanKuaiInfo.getPlateCode();

                // TextUtils.isEmpty treats null and "" alike, so missing fields reach the popup as
                // "" and never as null.
                plateProtocol.setPlateName(TextUtils.isEmpty(name) ? "" : name);
                plateProtocol.setPlateCode(TextUtils.isEmpty(code) ? "" : code);
                plateProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);

                // Logs the raw isClick value before normalisation, so it may print null.
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);

                plateTypeList.add(plateProtocol);
            }
            if (!yuPiLuRiQiBeans.isEmpty()) {
                yuPiLuRiQiBeans.clear();
            }
            // Each date entry is copied into a new RiQiBean, so the popup's list holds its own
            // objects rather than the entries in yuPiLuRiQiBeanList.
            for (int i = 0; i < yuPiLuRiQiBeanList.size(); i++) {
                RiQiBean riQiBean = new RiQiBean();
                YuPiLuRiQiBean yuPiLuRiQiBean = yuPiLuRiQiBeanList.get(i);

                String isClick = yuPiLuRiQiBean.getIsClick();
                String date = yuPiLuRiQiBean.getData();
                String startDate = yuPiLuRiQiBean.getStartDate();
                String endDate = yuPiLuRiQiBean.getEndDate();

                riQiBean.setData(TextUtils.isEmpty(date) ? "" : date);
                riQiBean.setStartDate(TextUtils.isEmpty(startDate) ? "" : startDate);
                riQiBean.setEndDate(TextUtils.isEmpty(endDate) ? "" : endDate);
                riQiBean.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);

                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);

                yuPiLuRiQiBeans.add(riQiBean);
            }
            // A null window has never been created. A window that is already visible is not shown
            // a second time.
            if (aGuBanKuaiPopupWindow == null) {
                showSelectAGuBanKuaiPopWindow(llPopShaiXuan, plateTypeList, yuPiLuRiQiBeans);
            } else {
                if (!aGuBanKuaiPopupWindow.isShowing()) {
                    showSelectAGuBanKuaiPopWindow(llPopShaiXuan, plateTypeList, yuPiLuRiQiBeans);
                }
            }
        } else if (TextUtils.equals(moduleCode, "3")) {
            MobclickAgent.onEvent(mActivity, "Click_Select_InformationDisclosureResultsNewThreeBoard");
            if (!plateTypeList.isEmpty()) {
                plateTypeList.clear();
            }
            List<XinSanBanBanKuaiInfo> xinSanBanBanKuaiInfos = XinSanBanBanKuaiInfoHelper.queryAll();
            for (int i = 0; i < xinSanBanBanKuaiInfos.size(); i++) {
                PlateProtocol plateProtocol = new PlateProtocol();
                XinSanBanBanKuaiInfo xinSanBanBanKuaiInfo = xinSanBanBanKuaiInfos.get(i);

                String isClick = xinSanBanBanKuaiInfo.getIsClick();
                String name = xinSanBanBanKuaiInfo.getPlateName();
                String code = xinSanBanBanKuaiInfo.getPlateCode();

                plateProtocol.setPlateName(TextUtils.isEmpty(name) ? "" : name);
                plateProtocol.setPlateCode(TextUtils.isEmpty(code) ? "" : code);
                plateProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);

                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);

                plateTypeList.add(plateProtocol);
            }
            if (!yuPiLuRiQiBeans.isEmpty()) {
                yuPiLuRiQiBeans.clear();
            }
            for (int i = 0; i < yuPiLuRiQiBeanList.size(); i++) {
                RiQiBean riQiBean = new RiQiBean();
                YuPiLuRiQiBean yuPiLuRiQiBean = yuPiLuRiQiBeanList.get(i);

                String isClick = yuPiLuRiQiBean.getIsClick();
                String date = yuPiLuRiQiBean.getData();
                String startDate = yuPiLuRiQiBean.getStartDate();
                String endDate = yuPiLuRiQiBean.getEndDate();

                riQiBean.setData(TextUtils.isEmpty(date) ? "" : date);
                riQiBean.setStartDate(TextUtils.isEmpty(startDate) ? "" : startDate);
                riQiBean.setEndDate(TextUtils.isEmpty(endDate) ? "" : endDate);
                riQiBean.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);

                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);

                yuPiLuRiQiBeans.add(riQiBean);
            }
            if (aGuBanKuaiPopupWindow == null) {
                showSelectXinBanBanKuaiPopWindow(llPopShaiXuan, plateTypeList, yuPiLuRiQiBeans);
            } else {
                if (!aGuBanKuaiPopupWindow.isShowing()) {
                    showSelectXinBanBanKuaiPopWindow(llPopShaiXuan, plateTypeList, yuPiLuRiQiBeans);
                }
            }
        }
    }

    /**
     * Returns false when moduleCode matches no module, so an unknown module never reports an open
     * popup.
     */
    public boolean isPopWindow() {
        boolean isShowing = false;
        if (TextUtils.equals(moduleCode, "a")) {
            isShowing = isAGuPopShow();
        } else if (TextUtils.equals(moduleCode, "3")) {
            isShowing = isXinSanBanPopShow();
        } else if (TextUtils.equals(moduleCode, "y")) {
            isShowing = isYuPiLuPopShow();
        } else if (TextUtils.equals(moduleCode, "h")) {
            isShowing = isGangGuPopShow();
        } else if (TextUtils.equals(moduleCode, "4")) {
            isShowing = isSiBanPopShow();
        }
        return isShowing;
    }

    /**
     * Any moduleCode other than "a", "3", "y" or "h", including null, falls through to the
     * four-board dismissal. isPopWindow instead returns false for unknown codes.
     */
    public void dismissPopWindow() {
        if (TextUtils.equals(moduleCode, "a")) {
            dismissAGuPop();
        } else if (TextUtils.equals(moduleCode, "3")) {
            dismissXinSanBanPop();
        } else if (TextUtils.equals(moduleCode, "y")) {
            dismissYuPiLuPop();
        } else if (TextUtils.equals(moduleCode, "h")) {
            dismissGangGuPop();
        } else {
            dismissSiBanPop();
        }
    }

    /**
     * Closes only the first showing window in the order notice, area, industry. If none of those
     * is showing, the plate window is dismissed directly, so call this only when isAGuPopShow()
     * returns true.
     */
    private void dismissAGuPop() {
        if (aGuGongGaoPopupWindow != null && aGuGongGaoPopupWindow.isShowing()) {
            aGuGongGaoPopupWindow.dismiss();
        } else if (aGuDiQuPopupWindow != null && aGuDiQuPopupWindow.isShowing()) {
            aGuDiQuPopupWindow.dismiss();
        } else if (aGuHangYePopupWindow != null && aGuHangYePopupWindow.isShowing()) {
            aGuHangYePopupWindow.dismiss();
        } else {
            aGuBanKuaiPopupWindow.dismiss();
        }
    }

    /**
     * Follows the same order as dismissAGuPop. The plate window is reached without a null check,
     * so isXinSanBanPopShow() should be true before calling.
     */
    private void dismissXinSanBanPop() {
        if (xinSanBanGongGaoPopupWindow != null && xinSanBanGongGaoPopupWindow.isShowing()) {
            xinSanBanGongGaoPopupWindow.dismiss();
        } else if (xinSanBanDiQuPopupWindow != null && xinSanBanDiQuPopupWindow.isShowing()) {
            xinSanBanDiQuPopupWindow.dismiss();
        } else if (xinSanBanHangYePopupWindow != null && xinSanBanHangYePopupWindow.isShowing()) {
            xinSanBanHangYePopupWindow.dismiss();
        } else {
            xinSanBanBanKuaiPopupWindow.dismiss();
        }
    }

    private void dismissYuPiLuPop() {
        if (yuPiLuRiQiPopupWindow != null && yuPiLuRiQiPopupWindow.isShowing()) {
            yuPiLuRiQiPopupWindow.dismiss();
        }
    }

    /**
     * If the plate window is not showing, the shared date window is dismissed directly, so it must
     * already exist.
     */
    private void dismissGangGuPop() {
        if (gangGuBanKuaiPopupWindow != null && gangGuBanKuaiPopupWindow.isShowing()) {
            gangGuBanKuaiPopupWindow.dismiss();
        } else {
            yuPiLuRiQiPopupWindow.dismiss();
        }
    }

    /**
     * Closes one window per call, checking notice first, then area, then the shared date window.
     */
    private void dismissSiBanPop() {
        if (siBanGongGaoPopupWindow != null && siBanGongGaoPopupWindow.isShowing()) {
            siBanGongGaoPopupWindow.dismiss();
        } else if (siBanQuYuPopupWindow != null && siBanQuYuPopupWindow.isShowing()) {
            siBanQuYuPopupWindow.dismiss();
        } else {
            yuPiLuRiQiPopupWindow.dismiss();
        }
    }

    private boolean isAGuPopShow() {
        return (aGuGongGaoPopupWindow != null && aGuGongGaoPopupWindow.isShowing()) ||
                (aGuDiQuPopupWindow != null && aGuDiQuPopupWindow.isShowing()) ||
                (aGuHangYePopupWindow != null && aGuHangYePopupWindow.isShowing()) ||
                (aGuBanKuaiPopupWindow != null && aGuBanKuaiPopupWindow.isShowing());
    }

    private boolean isXinSanBanPopShow() {
        return (xinSanBanGongGaoPopupWindow != null && xinSanBanGongGaoPopupWindow.isShowing()) ||
                (xinSanBanDiQuPopupWindow != null && xinSanBanDiQuPopupWindow.isShowing()) ||
                (xinSanBanHangYePopupWindow != null && xinSanBanHangYePopupWindow.isShowing()) ||
                (xinSanBanBanKuaiPopupWindow != null && xinSanBanBanKuaiPopupWindow.isShowing());
    }

    private boolean isYuPiLuPopShow() {
        return (yuPiLuRiQiPopupWindow != null && yuPiLuRiQiPopupWindow.isShowing());
    }

    /**
     * Counts the shared date window as well as the plate window, because both belong to this
     * module.
     */
    private boolean isGangGuPopShow() {
        return (yuPiLuRiQiPopupWindow != null && yuPiLuRiQiPopupWindow.isShowing()) ||
                (gangGuBanKuaiPopupWindow != null && gangGuBanKuaiPopupWindow.isShowing());
    }

    /**
     * Also checks the shared date window, which dismissSiBanPop uses as its fallback.
     */
    private boolean isSiBanPopShow() {
        return (siBanGongGaoPopupWindow != null && siBanGongGaoPopupWindow.isShowing()) ||
                (siBanQuYuPopupWindow != null && siBanQuYuPopupWindow.isShowing()) ||
                (yuPiLuRiQiPopupWindow != null && yuPiLuRiQiPopupWindow.isShowing());
    }


    // Selected filters are sent as prefixed codes joined by "DOT": C notice type, D area, A industry, B plate.
    private void setAGuNetWork() {
        // Selected entries are appended block by block, so codes always appear in the order
        // notices, areas, industries, plates, whatever order they were picked in.
        final StringBuilder marketCode = new StringBuilder();
        final StringBuilder noticeCode = new StringBuilder();
        List<AGuGongGaoInfo> aGuGongGaoInfoList = AGuGongGaoInfoHelper.queryClickList();
        if (!aGuGongGaoInfoList.isEmpty()) {
            for (int i = 0; i < aGuGongGaoInfoList.size(); i++) {
                AGuGongGaoInfo aGuGongGaoInfo = aGuGongGaoInfoList.get(i);
                String code = aGuGongGaoInfo.getNoticeCode();
                String name = aGuGongGaoInfo.getNoticeName();
                marketCode.append("C").append(code).append("DOT");
                noticeCode.append(name).append("DOT");
            }
        }
        // Area rows have no separate code, so the area name is used both after the "D" prefix and
        // in noticeCode.
        List<AGuDiQuInfo> aGuDiQuInfoList = AGuDiQuInfoHelper.queryClickList();
        if (!aGuDiQuInfoList.isEmpty()) {
            for (int i = 0; i < aGuDiQuInfoList.size(); i++) {
                AGuDiQuInfo aGuDiQuInfo = aGuDiQuInfoList.get(i);
                String diQuName = aGuDiQuInfo.getAreaName();
                marketCode.append("D").append(diQuName).append("DOT");
                noticeCode.append(diQuName).append("DOT");
            }
        }
        List<AGuHangYeInfo> aGuHangYeInfoList = AGuHangYeInfoHelper.queryClickList();
        if (!aGuHangYeInfoList.isEmpty()) {
            for (int i = 0; i < aGuHangYeInfoList.size(); i++) {
                AGuHangYeInfo aGuHangYeInfo = aGuHangYeInfoList.get(i);
                String name = aGuHangYeInfo.getIndustryName();
                String code = aGuHangYeInfo.getIndustryId();
                marketCode.append("A").append(code).append("DOT");
                noticeCode.append(name).append("DOT");
            }
        }
        List<AGuBanKuaiInfo> aGuBanKuaiInfoList = AGuBanKuaiInfoHelper.queryClickList();
        if (!aGuBanKuaiInfoList.isEmpty()) {
            for (int i = 0; i < aGuBanKuaiInfoList.size(); i++) {
                AGuBanKuaiInfo aGuBanKuaiInfo = aGuBanKuaiInfoList.get(i);
                String name = aGuBanKuaiInfo.getPlateName();
                String code = aGuBanKuaiInfo.getPlateCode();
                marketCode.append("B").append(code).append("DOT");
                noticeCode.append(name).append("DOT");
            }
        }
        // Every entry ends with "DOT", including the last one, so the string has a trailing
        // separator. A builder with nothing appended yields "". With notice code "x1" named "n1"
        // and plate code "p2" named "m2", marketCode is "Cx1DOTBp2DOT" and noticeCode is
        // "n1DOTm2DOT".
        hotTagSubProtocol.setMarketCode(TextUtils.isEmpty(marketCode.toString()) ? "" : marketCode.toString());
        hotTagSubProtocol.setNoticeCode(TextUtils.isEmpty(noticeCode.toString()) ? "" : noticeCode.toString());
    }

    /**
     * Uses the same format as the A-share builder, except that area names go only into marketCode.
     * noticeCode here lists only notice, industry and plate names.
     */
    private void setXinSanBanNetWork() {
        final StringBuilder marketCode = new StringBuilder();
        final StringBuilder noticeCode = new StringBuilder();
        List<XinSanBanGongGaoInfo> xinSanBanGongGaoInfoList = XinSanBanGongGaoInfoHelper.queryClickList();
        if (!xinSanBanGongGaoInfoList.isEmpty()) {
            for (int i = 0; i < xinSanBanGongGaoInfoList.size(); i++) {
                XinSanBanGongGaoInfo xinSanBanGongGaoInfo = xinSanBanGongGaoInfoList.get(i);
                String code = xinSanBanGongGaoInfo.getNoticeCode();
                String name = xinSanBanGongGaoInfo.getNoticeName();
                marketCode.append("C").append(code).append("DOT");
                noticeCode.append(name).append("DOT");
            }
        }
        List<XinSanBanDiQuInfo> xinSanBanDiQuInfoList = XinSanBanDiQuInfoHelper.queryClickList();
        if (!xinSanBanDiQuInfoList.isEmpty()) {
            for (int i = 0; i < xinSanBanDiQuInfoList.size(); i++) {
                XinSanBanDiQuInfo xinSanBanDiQuInfo = xinSanBanDiQuInfoList.get(i);
                String diQuName = xinSanBanDiQuInfo.getAreaName();
                // Only marketCode receives the area, with the "D" prefix.
                marketCode.append("D").append(diQuName).append("DOT");
            }
        }
        List<XinSanBanHangYeInfo> xinSanBanHangYeInfoList = XinSanBanHangYeInfoHelper.queryClickList();
        if (!xinSanBanHangYeInfoList.isEmpty()) {
            for (int i = 0; i < xinSanBanHangYeInfoList.size(); i++) {
                XinSanBanHangYeInfo xinSanBanHangYeInfo = xinSanBanHangYeInfoList.get(i);
                String name = xinSanBanHangYeInfo.getIndustryName();
                String code = xinSanBanHangYeInfo.getIndustryId();
                marketCode.append("A").append(code).append("DOT");
                noticeCode.append(name).append("DOT");
            }
        }
        List<XinSanBanBanKuaiInfo> xinSanBanBanKuaiInfoList = XinSanBanBanKuaiInfoHelper.queryClickList();
        if (!xinSanBanBanKuaiInfoList.isEmpty()) {
            for (int i = 0; i < xinSanBanBanKuaiInfoList.size(); i++) {
                XinSanBanBanKuaiInfo xinSanBanBanKuaiInfo = xinSanBanBanKuaiInfoList.get(i);
                String name = xinSanBanBanKuaiInfo.getPlateName();
                String code = xinSanBanBanKuaiInfo.getPlateCode();
                marketCode.append("B").append(code).append("DOT");
                noticeCode.append(name).append("DOT");
            }
        }
        hotTagSubProtocol.setMarketCode(TextUtils.isEmpty(marketCode.toString()) ? "" : marketCode.toString());
        hotTagSubProtocol.setNoticeCode(TextUtils.isEmpty(noticeCode.toString()) ? "" : noticeCode.toString());
    }

}
