package com.gardera.letter.letterphi.hc.presenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.AGuDiQuPopAdapter;
import com.gardera.letter.letterphi.hc.adapter.AGuHangYePopAdapter;
import com.gardera.letter.letterphi.hc.db.AGuHangYeInfo;
import com.gardera.letter.letterphi.hc.db.SiBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.help.AGuHangYeInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.map.AreaProtocol;
import com.gardera.letter.letterphi.protocol.map.IndustryProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.List;

/**
 * Presenter for the search result screen. It owns the drop-down filter pop-ups for A-share
 * industry, NEOQ region and fourth-board region, and stores each filter's selection through the
 * matching Info helper.
 */
@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends BasePresenter<BrowseXinPiCopyResponse> implements View.OnClickListener, AdapterView.OnItemClickListener
        , OnLoadMoreListener, OnRefreshListener {
    private XinPiSearchResultActivity mActivity;
    private TextView tvPopGongGao;
    private ImageView ivPopGongGao;
    private TextView tvPopDiQu;
    private ImageView ivPopDiQu;
    private TextView tvPopHangYe;
    private ImageView ivPopHangYe;
    /**
     * Each pop-up window is created on the first show and reused after that. A fresh adapter and
     * fresh listeners are attached every time it is shown.
     */
    private MyPopupWindow aGuDiQuPopupWindow = null;
    private MyPopupWindow aGuHangYePopupWindow = null;
    private MyPopupWindow xinSanBanDiQuPopupWindow = null;
    private MyPopupWindow siBanQuYuPopupWindow = null;

    @SuppressLint("SetTextI18n")
    private void showSelectXinSanBanDiQuPopWindow(View parent, List<AreaProtocol> areaProtocolList) {
        if(!areaProtocolList.isEmpty()) {
            // The header is highlighted and its arrow turned up while the pop-up is open. The
            // dismiss listener puts both back.
            tvPopDiQu.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopDiQu.setBackgroundResource(R.drawable.put_up);
            int length = areaProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + length);

            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null, false);
            if (xinSanBanDiQuPopupWindow == null) {
                xinSanBanDiQuPopupWindow = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            }
            LinearLayout llLayout = (LinearLayout) contentView.findViewById(R.id.ll_layout);
            ListView lvOnePopList = (ListView) contentView.findViewById(R.id.lv_list);

            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            AGuDiQuPopAdapter aGuDiQuPopAdapter = new AGuDiQuPopAdapter(areaProtocolList);
            lvOnePopList.setAdapter(aGuDiQuPopAdapter);
            // This is translucent black: alpha 0x60 is 96 out of 255, about 38 percent. It dims
            // the screen behind the full-screen pop-up.
            xinSanBanDiQuPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            xinSanBanDiQuPopupWindow.showAsDropDown(parent);
            // Tapping the surrounding layout closes the pop-up without saving. The dismiss
            // listener then rebuilds the label from the stored selection, so unsaved taps do not
            // show in the count.
            llLayout.setOnClickListener(v -> {
                xinSanBanDiQuPopupWindow.dismiss();
            });

            // Confirm copies each item's selection onto its stored row, looked up by area name. It
            // assumes every listed area already has a row. The window is dismissed only after all
            // rows are written, so the dismiss listener counts the new state before the reload.
            tvConfirm.setOnClickListener(v -> {
                LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
                for (int i = 0; i < areaProtocolList.size(); i++) {
                    AreaProtocol areaProtocol = areaProtocolList.get(i);
                    String areaName = areaProtocol.getAreaName();
                    XinSanBanDiQuInfo query = XinSanBanDiQuInfoHelper.query(areaName);

                    String isClick = areaProtocol.getIsClick();
                    if (!TextUtils.isEmpty(isClick)) {
                        query.setIsClick("true");
                    }else{
                        query.setIsClick("");
                    }
                    XinSanBanDiQuInfoHelper.updateData(query);
                }
                xinSanBanDiQuPopupWindow.dismiss();
                setXinSanBanNetWork();
                present();
            });

            // Cancel clears only the in-memory marks and leaves the pop-up open. Stored rows keep
            // their old state unless Confirm is pressed afterwards.
            tvCancel.setOnClickListener(v -> {
                LogUtil.printProtocol("aGuGongGaoPopupWindow  取消2");
                for (int i = 0; i < areaProtocolList.size(); i++) {
                    areaProtocolList.get(i).setIsClick("");
                }
                aGuDiQuPopAdapter.notifyDataSetChanged();
            });
            xinSanBanDiQuPopupWindow.setOutsideTouchable(true);
//            设置成可以获取焦点
            xinSanBanDiQuPopupWindow.setFocusable(true);
            xinSanBanDiQuPopupWindow.setTouchable(true);

            // The label counts the stored selected rows, not the in-memory marks. With three rows
            // stored as selected it reads "地区(3)", and with none it reads "地区".
            xinSanBanDiQuPopupWindow.setOnDismissListener(() -> {
                List<XinSanBanDiQuInfo> xinSanBanDiQuInfoList = XinSanBanDiQuInfoHelper.queryClickList();
                if (!xinSanBanDiQuInfoList.isEmpty()&&xinSanBanDiQuInfoList.size() != areaProtocolList.size()) {
                }
                if(xinSanBanDiQuInfoList.size() != 0){
                    tvPopDiQu.setText("地区(" + xinSanBanDiQuInfoList.size() + ")");
                }else{
                    tvPopDiQu.setText("地区");
                }
                tvPopDiQu.setTextColor(mActivity.getResources().getColor(R.color.black));

                ivPopDiQu.setBackgroundResource(R.drawable.nav_dw);

            });
            // A tap toggles the item between "true" and "". Nothing is stored until Confirm.
            lvOnePopList.setOnItemClickListener((parent1, view, position, id) -> {
                AreaProtocol areaProtocol = areaProtocolList.get(position);
                String isClick = areaProtocol.getIsClick();
                if (TextUtils.isEmpty(isClick)) {
                    areaProtocol.setIsClick("true");
                } else {
                    areaProtocol.setIsClick("");
                }

                aGuDiQuPopAdapter.notifyDataSetChanged();
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void showSelectSiBanDiQuPopWindow(View parent, List<AreaProtocol> areaProtocolList) {
        if(!areaProtocolList.isEmpty()) {
            tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopGongGao.setBackgroundResource(R.drawable.put_up);
            int length = areaProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + length);

            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null, false);
            if (siBanQuYuPopupWindow == null) {
                siBanQuYuPopupWindow = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            }
            LinearLayout llLayout = (LinearLayout) contentView.findViewById(R.id.ll_layout);
            ListView lvOnePopList = (ListView) contentView.findViewById(R.id.lv_list);

            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            AGuDiQuPopAdapter aGuDiQuPopAdapter = new AGuDiQuPopAdapter(areaProtocolList);
            lvOnePopList.setAdapter(aGuDiQuPopAdapter);
            siBanQuYuPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            siBanQuYuPopupWindow.showAsDropDown(parent);
            llLayout.setOnClickListener(v -> {
                siBanQuYuPopupWindow.dismiss();
            });

            // Rows here are looked up by area code, not by area name as in the NEOQ region filter.
            tvConfirm.setOnClickListener(v -> {
                LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
                for (int i = 0; i < areaProtocolList.size(); i++) {
                    AreaProtocol areaProtocol = areaProtocolList.get(i);
                    String areaName = areaProtocol.getAreaCode();
                    SiBanDiQuInfo query = SiBanDiQuInfoHelper.query(areaName);

                    String isClick = areaProtocol.getIsClick();
                    if (!TextUtils.isEmpty(isClick)) {
                       query.setIsClick("true");
                    }else{
                        query.setIsClick("");
                    }
                    SiBanDiQuInfoHelper.updateData(query);
                }

                // Here the reload runs before dismiss, which is the reverse of the other two
                // pop-ups. Stored rows are still fully written before either step.
                setSiBanNetWork();
                present();
                siBanQuYuPopupWindow.dismiss();
            });

            tvCancel.setOnClickListener(v -> {
                LogUtil.printProtocol("aGuGongGaoPopupWindow  取消2");
                for (int i = 0; i < areaProtocolList.size(); i++) {
                    areaProtocolList.get(i).setIsClick("");
                }
                aGuDiQuPopAdapter.notifyDataSetChanged();
            });
            siBanQuYuPopupWindow.setOutsideTouchable(true);
//            设置成可以获取焦点
            siBanQuYuPopupWindow.setFocusable(true);
            siBanQuYuPopupWindow.setTouchable(true);

            // The label reads "区域(n)", where n is the number of stored selected rows, or plain
            // "区域" when none are selected.
            siBanQuYuPopupWindow.setOnDismissListener(() -> {
                List<SiBanDiQuInfo> siBanDiQuInfoList = SiBanDiQuInfoHelper.queryClickList();
                if (!siBanDiQuInfoList.isEmpty()&&siBanDiQuInfoList.size() != areaProtocolList.size()) {
                }
                if(siBanDiQuInfoList.size() != 0){
                    tvPopGongGao.setText("区域(" + siBanDiQuInfoList.size() + ")");
                }else{
                    tvPopGongGao.setText("区域");
                }
                tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.black));

                ivPopGongGao.setBackgroundResource(R.drawable.nav_dw);

            });

            lvOnePopList.setOnItemClickListener((parent1, view, position, id) -> {
                AreaProtocol areaProtocol = areaProtocolList.get(position);
                String isClick = areaProtocol.getIsClick();
                if (TextUtils.isEmpty(isClick)) {
                    areaProtocol.setIsClick("true");
                } else {
                    areaProtocol.setIsClick("");
                }
                aGuDiQuPopAdapter.notifyDataSetChanged();
            });
        }
    }


    @SuppressLint("SetTextI18n")
    private void showSelectAGuHangYePopWindow(View parent, List<IndustryProtocol> areaProtocolList) {
        if(!areaProtocolList.isEmpty()) {
            tvPopHangYe.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopHangYe.setBackgroundResource(R.drawable.put_up);
            int length = areaProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + length);

            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null, false);
            if (aGuHangYePopupWindow == null) {
                aGuHangYePopupWindow = new MyPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            }
            LinearLayout llLayout = (LinearLayout) contentView.findViewById(R.id.ll_layout);
            ListView lvOnePopList = (ListView) contentView.findViewById(R.id.lv_list);

            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            AGuHangYePopAdapter aGuHangYePopAdapter = new AGuHangYePopAdapter(areaProtocolList);
            lvOnePopList.setAdapter(aGuHangYePopAdapter);
            aGuHangYePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            aGuHangYePopupWindow.showAsDropDown(parent);
            llLayout.setOnClickListener(v -> {
                aGuHangYePopupWindow.dismiss();
            });

            // Each industry item's selection is written to the stored row with the same industry
            // name. The pop-up is then dismissed so the label updates, and the A-share query is
            // rebuilt and reloaded.
            tvConfirm.setOnClickListener(v -> {
                LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
                for (int i = 0; i < areaProtocolList.size(); i++) {
                    IndustryProtocol industryProtocol = areaProtocolList.get(i);
                    String industryName = industryProtocol.getIndustryName();
                    AGuHangYeInfo query = AGuHangYeInfoHelper.query(industryName);

                    String isClick = industryProtocol.getIsClick();
                    if (!TextUtils.isEmpty(isClick)) {
                        query.setIsClick("true");
                    }else{
                        query.setIsClick("");
                    }
                    AGuHangYeInfoHelper.updateData(query);
                }
                aGuHangYePopupWindow.dismiss();

                setAGuNetWork();
                present();
            });

            tvCancel.setOnClickListener(v -> {
                LogUtil.printProtocol("aGuHangYePopupWindow  取消2");
                for (int i = 0; i < areaProtocolList.size(); i++) {
                    areaProtocolList.get(i).setIsClick("");
                }
                aGuHangYePopAdapter.notifyDataSetChanged();
            });
            aGuHangYePopupWindow.setOutsideTouchable(true);
//            设置成可以获取焦点
            aGuHangYePopupWindow.setFocusable(true);
            aGuHangYePopupWindow.setTouchable(true);

            // The header shows "行业(n)", where n is the count of stored selected industries.
            aGuHangYePopupWindow.setOnDismissListener(() -> {
                List<AGuHangYeInfo> aGuHangYeInfoList = AGuHangYeInfoHelper.queryClickList();
                if (!aGuHangYeInfoList.isEmpty()&&aGuHangYeInfoList.size() != areaProtocolList.size()) {
                }
                if(aGuHangYeInfoList.size() != 0){
                    tvPopHangYe.setText("行业(" + aGuHangYeInfoList.size() + ")");
                }else{
                    tvPopHangYe.setText("行业");
                }
                tvPopHangYe.setTextColor(mActivity.getResources().getColor(R.color.black));

                ivPopHangYe.setBackgroundResource(R.drawable.nav_dw);

            });

            lvOnePopList.setOnItemClickListener((parent1, view, position, id) -> {
                IndustryProtocol industryProtocol = areaProtocolList.get(position);
                String isClick = industryProtocol.getIsClick();
                if (TextUtils.isEmpty(isClick)) {
                    industryProtocol.setIsClick("true");
                } else {
                    industryProtocol.setIsClick("");
                }
                aGuHangYePopAdapter.notifyDataSetChanged();
            });
        }
    }




}
