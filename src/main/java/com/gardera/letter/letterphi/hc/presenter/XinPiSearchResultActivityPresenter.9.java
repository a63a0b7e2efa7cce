package com.gardera.letter.letterphi.hc.presenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.baidu.image.utils.LogUtil;
import com.baidu.image.utils.TimeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.GongGaoGuaPaiQiYeAdapter;
import com.gardera.letter.letterphi.hc.adapter.GongGaoTuoGuanQiYeAdapter;
import com.gardera.letter.letterphi.hc.adapter.YuPiLuRiQiPopAdapter;
import com.gardera.letter.letterphi.hc.bean.YuPiLuRiQiBean;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoGuaPaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoTuoGuanInfo;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoGuaPaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoTuoGuanInfoHelper;
import com.gardera.letter.letterphi.hc.utils.DateTimeUtil;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.XinPiSearchCopyProtocol;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.map.NoticeGpqyListProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeTgqyListProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends
        BasePresenter<BrowseXinPiCopyResponse> implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {


    private XinPiSearchResultActivity mActivity;


    private List<XinPiSearchCopyProtocol> docList = new ArrayList<>();

    private HotTagSubProtocol hotTagSubProtocol;

    private List<YuPiLuRiQiBean> yuPiLuRiQiBeanList = new ArrayList<>();




    private LinearLayout llPopGongGao;
    private TextView tvPopGongGao;
    private LinearLayout llPopDiQu;
    private TextView tvPopDiQu;

    private LinearLayout llPopHangYe;
    private TextView tvPopHangYe;

    private LinearLayout llPopShaiXuan;
    private TextView tvPopShaiXuan;

    private MyPopupWindow yuPiLuRiQiPopupWindow = null;


    private MyPopupWindow siBanGongGaoPopupWindow = null;






    /**
     * Shows and labels the header filter slots for the given module code; an unknown code leaves
     * the header as it is. The date options are built first, on every call, whatever the code.
     */
    private void setTitleHaveVisibility(String moduleCode) {
        // setRiQiData appends to yuPiLuRiQiBeanList without clearing it, so each call adds six
        // more entries.
        setRiQiData();
        switch (moduleCode) {

            case "a":

                llPopGongGao.setVisibility(View.VISIBLE);
                llPopDiQu.setVisibility(View.VISIBLE);
                llPopHangYe.setVisibility(View.VISIBLE);
                llPopShaiXuan.setVisibility(View.VISIBLE);


                tvPopGongGao.setText("公告");
                tvPopDiQu.setText("地区");
                tvPopHangYe.setText("行业");
                tvPopShaiXuan.setText("筛选");


                llPopGongGao.setOnClickListener(this);
                llPopDiQu.setOnClickListener(this);
                llPopHangYe.setOnClickListener(this);
                llPopShaiXuan.setOnClickListener(this);


                presentConditionList(moduleCode);


                break;

            case "3":

                llPopGongGao.setVisibility(View.VISIBLE);
                llPopDiQu.setVisibility(View.VISIBLE);
                llPopHangYe.setVisibility(View.VISIBLE);
                llPopShaiXuan.setVisibility(View.VISIBLE);


                tvPopGongGao.setText("公告");
                tvPopDiQu.setText("地区");
                tvPopHangYe.setText("行业");
                tvPopShaiXuan.setText("筛选");


                llPopGongGao.setOnClickListener(this);
                llPopDiQu.setOnClickListener(this);
                llPopHangYe.setOnClickListener(this);
                llPopShaiXuan.setOnClickListener(this);


                presentConditionList(moduleCode);


                break;

            case "y":

                llPopGongGao.setVisibility(View.VISIBLE);
                llPopDiQu.setVisibility(View.GONE);
                llPopHangYe.setVisibility(View.GONE);
                llPopShaiXuan.setVisibility(View.GONE);


                // In this module the first slot is the date filter, and it is the only slot shown.
                // This branch does not call presentConditionList.
                tvPopGongGao.setText("日期");

                llPopGongGao.setOnClickListener(this);

                break;


            case "h":

                llPopGongGao.setVisibility(View.VISIBLE);
                llPopDiQu.setVisibility(View.VISIBLE);
                llPopHangYe.setVisibility(View.GONE);
                llPopShaiXuan.setVisibility(View.GONE);


                tvPopGongGao.setText("板块");
                // What each slot filters depends on the module: here the second slot is the date
                // filter, in "4" it is the third.
                tvPopDiQu.setText("日期");

                llPopGongGao.setOnClickListener(this);
                llPopDiQu.setOnClickListener(this);

                presentConditionList(moduleCode);

                break;

            case "4":
                llPopGongGao.setVisibility(View.VISIBLE);
                llPopDiQu.setVisibility(View.VISIBLE);
                llPopHangYe.setVisibility(View.VISIBLE);
                llPopShaiXuan.setVisibility(View.GONE);


                tvPopGongGao.setText("区域");
                tvPopDiQu.setText("公告");
                tvPopHangYe.setText("日期");


                llPopGongGao.setOnClickListener(this);
                llPopDiQu.setOnClickListener(this);
                llPopHangYe.setOnClickListener(this);


                presentConditionList(moduleCode);

                break;


            // An unmatched code still gets the date options, since setRiQiData runs before the
            // switch.
            default:
                break;

        }
    }




    // -------------------------------------

    /**
     * 全部日期选项
     *
     */
    private void setRiQiData() {

        // 一周
        String week = TimeUtils.getWeek();
        // 一月
        String oneMonthWeek = TimeUtils.getOneMonthWeek();
        // 3个月
        String threeMonthWeek = TimeUtils.getThreeMonthWeek();
        // 6个月
        String sixMonthWeek = TimeUtils.getSixMonthWeek();
        // 1年
        String oneYearWeek = TimeUtils.getOneYearWeek();
        // 明天
        String dateAfter = DateTimeUtil.getDateAfter(1);

        // 1周
        YuPiLuRiQiBean yuPiLuRiQiBeanYiZhou = new YuPiLuRiQiBean();
        yuPiLuRiQiBeanYiZhou.setData("一周");
        // isClick is a string flag: "true" marks the selected option and "" marks an unselected
        // one.
        yuPiLuRiQiBeanYiZhou.setIsClick("");
        yuPiLuRiQiBeanYiZhou.setStartDate(week);
        // Every bounded range ends on the same date, one day after today, so the options differ
        // only by start date.
        yuPiLuRiQiBeanYiZhou.setEndDate(dateAfter);
        yuPiLuRiQiBeanList.add(yuPiLuRiQiBeanYiZhou);

        // 1月
        YuPiLuRiQiBean yuPiLuRiQiBeanYiYue = new YuPiLuRiQiBean();
        yuPiLuRiQiBeanYiYue.setData("一月");
        yuPiLuRiQiBeanYiYue.setIsClick("");
        yuPiLuRiQiBeanYiYue.setStartDate(oneMonthWeek);
        yuPiLuRiQiBeanYiYue.setEndDate(dateAfter);
        yuPiLuRiQiBeanList.add(yuPiLuRiQiBeanYiYue);

        // 三月
        YuPiLuRiQiBean yuPiLuRiQiBeanSanYue = new YuPiLuRiQiBean();
        yuPiLuRiQiBeanSanYue.setData("三月");
        yuPiLuRiQiBeanSanYue.setIsClick("");
        yuPiLuRiQiBeanSanYue.setStartDate(threeMonthWeek);
        yuPiLuRiQiBeanSanYue.setEndDate(dateAfter);
        yuPiLuRiQiBeanList.add(yuPiLuRiQiBeanSanYue);

        // 六月
        YuPiLuRiQiBean yuPiLuRiQiBeanLiuYue = new YuPiLuRiQiBean();
        yuPiLuRiQiBeanLiuYue.setData("六月");
        yuPiLuRiQiBeanLiuYue.setIsClick("");
        yuPiLuRiQiBeanLiuYue.setStartDate(sixMonthWeek);
        yuPiLuRiQiBeanLiuYue.setEndDate(dateAfter);
        yuPiLuRiQiBeanList.add(yuPiLuRiQiBeanLiuYue);


        // 一年
        YuPiLuRiQiBean yuPiLuRiQiBeanYiNian = new YuPiLuRiQiBean();
        yuPiLuRiQiBeanYiNian.setData("一年");
        yuPiLuRiQiBeanYiNian.setIsClick("");
        yuPiLuRiQiBeanYiNian.setStartDate(oneYearWeek);
        yuPiLuRiQiBeanYiNian.setEndDate(dateAfter);
        yuPiLuRiQiBeanList.add(yuPiLuRiQiBeanYiNian);

        // 全部日期
        YuPiLuRiQiBean yuPiLuRiQiBeanQuanBuRiQi = new YuPiLuRiQiBean();
        yuPiLuRiQiBeanQuanBuRiQi.setData("全部");
        // "全部" is the only option that starts selected. Its start and end dates stay empty, so
        // picking it sends no date bounds.
        yuPiLuRiQiBeanQuanBuRiQi.setIsClick("true");
        yuPiLuRiQiBeanQuanBuRiQi.setStartDate("");
        yuPiLuRiQiBeanQuanBuRiQi.setEndDate("");
        yuPiLuRiQiBeanList.add(yuPiLuRiQiBeanQuanBuRiQi);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any new handler code belongs between this call and onItemClickExit, so the whole handler
        // stays inside the trace.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        MobclickAgent.onEvent(mActivity, "Click_ListItems_InformationDisclosureResults");
        // The list position indexes docList directly, so docList must hold the same items, in the
        // same order, as the list adapter.
        XinPiSearchCopyProtocol xinPiSearchCopyProtocol = docList.get(position);
        String docInfoUrl = xinPiSearchCopyProtocol.getDocInfoUrl();
        String title = xinPiSearchCopyProtocol.getTitle();
        String docShareUrl = xinPiSearchCopyProtocol.getDocShareUrl();
        // Characters in the allowed set stay as they are, so the URL keeps its scheme, path and
        // query separators. Any other character is percent-encoded as UTF-8, so "a b" becomes
        // "a%20b". '%' is allowed, so existing escapes are not encoded a second time.
        String new_shareUrl = Uri.encode(docShareUrl, ":/-![].,%?&=");
        LogUtil.printProtocol("访问地址 docInfoUrl = " + docShareUrl);
        LogUtil.printProtocol("访问地址 docShareUrl = " + new_shareUrl);
        WebLookActivity.startWebActivity(mActivity, docInfoUrl, title, new_shareUrl, "no");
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








    @SuppressLint("SetTextI18n")
    private void showSelectorYuPiLuRiQiPopWindow(View top, List<YuPiLuRiQiBean> yuPiLuRiQiBeanList, TextView tvTitle, ImageView tvImage) {
        tvTitle.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
        tvImage.setBackgroundResource(R.drawable.put_up);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_ri_qi_list_views, null, false);
        if (yuPiLuRiQiPopupWindow == null) {
            yuPiLuRiQiPopupWindow = new MyPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        LinearLayout llLayout = view.findViewById(R.id.ll_layout);
        ListView lvOnePopList = view.findViewById(R.id.lv_list);
        YuPiLuRiQiPopAdapter yuPiLuRiQiPopAdapter = new YuPiLuRiQiPopAdapter(yuPiLuRiQiBeanList);
        lvOnePopList.setAdapter(yuPiLuRiQiPopAdapter);
        // The colour is ARGB: alpha 0x60 (96 of 255, about 38%) over black dims the screen under
        // the popup.
        yuPiLuRiQiPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        yuPiLuRiQiPopupWindow.showAsDropDown(top);

        // 空白区域点击消失
        llLayout.setOnClickListener((v) -> yuPiLuRiQiPopupWindow.dismiss());

        yuPiLuRiQiPopupWindow.setOutsideTouchable(true);
        yuPiLuRiQiPopupWindow.setFocusable(true);
        yuPiLuRiQiPopupWindow.setTouchable(true);

        // This undoes the highlight set at the top of the method. It runs on every dismiss,
        // whether from an outside touch, a blank-area tap or an option pick.
        yuPiLuRiQiPopupWindow.setOnDismissListener(() -> {
            tvTitle.setTextColor(mActivity.getResources().getColor(R.color.black));
            tvImage.setBackgroundResource(R.drawable.nav_dw);
        });

        // 点击事件
        lvOnePopList.setOnItemClickListener((parent, view1, position, id) -> {
            // Every flag is cleared before the picked one is set, so exactly one option is marked.
            for (int i = 0; i < yuPiLuRiQiBeanList.size(); i++) {
                YuPiLuRiQiBean yuPiLuRiQiBean1 = yuPiLuRiQiBeanList.get(i);
                yuPiLuRiQiBean1.setIsClick("");
            }
            yuPiLuRiQiPopupWindow.dismiss();
            YuPiLuRiQiBean yuPiLuRiQiBean = yuPiLuRiQiBeanList.get(position);
            yuPiLuRiQiBean.setIsClick("true");
            yuPiLuRiQiPopAdapter.notifyDataSetChanged();

            // 服务器 开始结束时间
            String startDate = yuPiLuRiQiBean.getStartDate();
            String endDate = yuPiLuRiQiBean.getEndDate();
            // hotTagSubProtocol must already be set when an option is picked. The new dates
            // replace the old ones before the reload.
            hotTagSubProtocol.setStartDate(startDate);
            hotTagSubProtocol.setEndDate(endDate);
            present();
        });
    }




    /**
     * Saves the checked state of every notice by noticeCode, then closes the popup and reloads. A
     * non-empty isClick is stored as "true" and anything else as "". Each query must find a row
     * for the code, because its result is used without a check. siBanGongGaoPopupWindow must
     * already exist.
     */
    final void confirmSiBanGongGaoSelection(List<NoticeGpqyListProtocol> noticeGpqyListProtocolList, List<NoticeTgqyListProtocol> noticeTgqyListProtocolList, View v) {
        LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");


        for (int i = 0; i < noticeGpqyListProtocolList.size(); i++) {
            NoticeGpqyListProtocol noticeGpqyListProtocol = noticeGpqyListProtocolList.get(i);
            String noticeCode = noticeGpqyListProtocol.getNoticeCode();
            String isClick = noticeGpqyListProtocol.getIsClick();

            SiBanGongGaoGuaPaiInfo siBanGongGaoGuaPaiInfo = SiBanGongGaoGuaPaiInfoHelper.query(noticeCode);
            if (!TextUtils.isEmpty(isClick)) {
                siBanGongGaoGuaPaiInfo.setIsClick("true");
            } else {
                siBanGongGaoGuaPaiInfo.setIsClick("");
            }
            SiBanGongGaoGuaPaiInfoHelper.updateData(siBanGongGaoGuaPaiInfo);


        }

        for (int i = 0; i < noticeTgqyListProtocolList.size(); i++) {
            NoticeTgqyListProtocol noticeTgqyListProtocol = noticeTgqyListProtocolList.get(i);
            String noticeCode = noticeTgqyListProtocol.getNoticeCode();
            String isClick = noticeTgqyListProtocol.getIsClick();


            SiBanGongGaoTuoGuanInfo siBanGongGaoTuoGuanInfo = SiBanGongGaoTuoGuanInfoHelper.query(noticeCode);
            if (!TextUtils.isEmpty(isClick)) {
                siBanGongGaoTuoGuanInfo.setIsClick("true");
            } else {
                siBanGongGaoTuoGuanInfo.setIsClick("");
            }

            SiBanGongGaoTuoGuanInfoHelper.updateData(siBanGongGaoTuoGuanInfo);
        }

        // The saves above finish before the popup closes and the requests start.
        siBanGongGaoPopupWindow.dismiss();

        // 网络请求, 公告
        setSiBanNetWork();

        present();

    }


    /**
     * Clears only the in-memory flags and redraws both lists. Nothing is written to the database
     * and no request is made, so the saved selection stays as it is until
     * confirmSiBanGongGaoSelection runs.
     */
    static final void resetSiBanGongGaoSelection(List<NoticeGpqyListProtocol> noticeGpqyListProtocolList, List<NoticeTgqyListProtocol> noticeTgqyListProtocolList, GongGaoGuaPaiQiYeAdapter banKuaiAdapter, GongGaoTuoGuanQiYeAdapter riQiAdapter, View v) {
        LogUtil.printProtocol("aGuHangYePopupWindow  取消2");
        for (int i = 0; i < noticeGpqyListProtocolList.size(); i++) {
            NoticeGpqyListProtocol noticeGpqyListProtocol = noticeGpqyListProtocolList.get(i);
            noticeGpqyListProtocol.setIsClick("");
        }
        for (int i = 0; i < noticeTgqyListProtocolList.size(); i++) {
            NoticeTgqyListProtocol noticeTgqyListProtocol = noticeTgqyListProtocolList.get(i);
            noticeTgqyListProtocol.setIsClick("");
        }
        banKuaiAdapter.notifyDataSetChanged();
        riQiAdapter.notifyDataSetChanged();

    }




}
