package com.gardera.letter.letterphi.hc.presenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.baidu.image.utils.LogUtil;
import com.blankj.utilcode.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.AGuDiQuPopAdapter;
import com.gardera.letter.letterphi.hc.adapter.AGuGongGaoPopAdapter;
import com.gardera.letter.letterphi.hc.db.AGuDiQuInfo;
import com.gardera.letter.letterphi.hc.db.AGuGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.SiBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoGuaPaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoTuoGuanInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.help.AGuDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoGuaPaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoTuoGuanInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.map.AreaProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.List;

/**
 * Presenter for the search result screen; it builds request parameters from stored filter
 * selections and runs the notice and area filter popups.
 */
@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends BasePresenter<BrowseXinPiCopyResponse> implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    private XinPiSearchResultActivity mActivity;
    private MyPopupWindow aGuGongGaoPopupWindow = null;
    private MyPopupWindow aGuDiQuPopupWindow = null;
    private MyPopupWindow xinSanBanGongGaoPopupWindow = null;
    private HotTagSubProtocol hotTagSubProtocol;
    private TextView tvPopGongGao;
    private ImageView ivPopGongGao;
    private TextView tvPopDiQu;
    private ImageView ivPopDiQu;

    /****************************************private区域*****************************************/

    private void setSiBanNetWork() {
        // Builds the two query strings from every stored selection, in order: areas, then listed
        // notices, then custodial notices. Each entry ends with "DOT", the last one included.
        // Example: areas "A" and "B" plus one notice with code "X" and name "N" give marketCodes
        // "DADOTDBDOTCXDOT" and noticeCodes "ADOTBDOTNDOT".
        StringBuilder marketCodes = new StringBuilder();
        StringBuilder noticeCodes = new StringBuilder();
        List<SiBanDiQuInfo> siBanDiQuInfoList = SiBanDiQuInfoHelper.queryClickList();
        if (!siBanDiQuInfoList.isEmpty()) {
            for (int i = 0; i < siBanDiQuInfoList.size(); i++) {
                SiBanDiQuInfo siBanDiQuInfo = siBanDiQuInfoList.get(i);
                String areaName = siBanDiQuInfo.getAreaName();
                // Areas go into marketCodes by name with a "D" prefix, while notices further down
                // use their code with a "C" prefix, so the two kinds stay apart in one string.
                marketCodes.append("D").append(areaName).append("DOT");
                noticeCodes.append(areaName).append("DOT");
            }
        }

        List<SiBanGongGaoGuaPaiInfo> siBanGongGaoGuaPaiInfoList = SiBanGongGaoGuaPaiInfoHelper.queryClickList();
        if (!siBanGongGaoGuaPaiInfoList.isEmpty()) {
            for (int i = 0; i < siBanGongGaoGuaPaiInfoList.size(); i++) {
                SiBanGongGaoGuaPaiInfo siBanGongGaoGuaPaiInfo = siBanGongGaoGuaPaiInfoList.get(i);
                String noticeName = siBanGongGaoGuaPaiInfo.getNotice_name();
                String noticeCode = siBanGongGaoGuaPaiInfo.getNotice_code();
                marketCodes.append("C").append(noticeCode).append("DOT");
                noticeCodes.append(noticeName).append("DOT");
            }
        }

        List<SiBanGongGaoTuoGuanInfo> siBanGongGaoTuoGuanInfoList = SiBanGongGaoTuoGuanInfoHelper.queryClickList();
        if (!siBanGongGaoTuoGuanInfoList.isEmpty()) {
            for (int i = 0; i < siBanGongGaoTuoGuanInfoList.size(); i++) {
                SiBanGongGaoTuoGuanInfo siBanGongGaoTuoGuanInfo = siBanGongGaoTuoGuanInfoList.get(i);
                String noticeName = siBanGongGaoTuoGuanInfo.getNotice_name();
                String noticeCode = siBanGongGaoTuoGuanInfo.getNotice_code();
                marketCodes.append("C").append(noticeCode).append("DOT");
                noticeCodes.append(noticeName).append("DOT");
            }
        }

        // With no stored selection of any kind, both parameters are set to the empty string.
        hotTagSubProtocol.setMarketCode(TextUtils.isEmpty(marketCodes.toString()) ? "" : marketCodes.toString());
        hotTagSubProtocol.setNoticeCode(TextUtils.isEmpty(noticeCodes.toString()) ? "" : noticeCodes.toString());
    }

    /**
     * A股公告弹出菜单
     */
    @SuppressLint("SetTextI18n")
    private void showSelectorAGuGongGaoPopWindow(View parent, final List<NoticeProtocol> noticeProtocolList) {

        // An empty list shows no popup and leaves the header label and arrow unchanged.
        if (!noticeProtocolList.isEmpty()) {
            tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopGongGao.setBackgroundResource(R.drawable.put_up);
            int size = noticeProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);
            //窗口布局
            final View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null, false);
            // The window is built only on the first call and reused after that, so it keeps the
            // content view it was built with.
            if (aGuGongGaoPopupWindow == null) {
                aGuGongGaoPopupWindow = new MyPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            }
            LinearLayout llLayout = (LinearLayout) contentView.findViewById(R.id.ll_layout);
            final ListView lvOnePopList = (ListView) contentView.findViewById(R.id.lv_list);
            final TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            final AGuGongGaoPopAdapter aGuGongGaoPopAdapter = new AGuGongGaoPopAdapter(noticeProtocolList);
            lvOnePopList.setAdapter(aGuGongGaoPopAdapter);
            // ARGB colour: alpha 0x60 over black, about 38% opacity, dims the screen behind the
            // popup.
            aGuGongGaoPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            aGuGongGaoPopupWindow.showAsDropDown(parent);
            //设置弹出窗体可点击
            aGuGongGaoPopupWindow.setOutsideTouchable(true);
            aGuGongGaoPopupWindow.setFocusable(true);
            aGuGongGaoPopupWindow.setTouchable(true);
            //取消
            llLayout.setOnClickListener(v -> aGuGongGaoPopupWindow.dismiss());
            //确定
            tvConfirm.setOnClickListener(v -> {

                LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
                // Copies each item's in-memory flag into its stored row. Only this button writes
                // to storage, so cancelling or dismissing leaves the stored selection unchanged.
                for (int i = 0; i < noticeProtocolList.size(); i++) {
                    NoticeProtocol noticeProtocol = noticeProtocolList.get(i);
                    String isClick = noticeProtocol.getIsClick();
                    String noticeCode = noticeProtocol.getNoticeCode();
                    // Every notice code in the list must have a stored row, because the returned
                    // row is used without a check.
                    AGuGongGaoInfo aGuGongGaoInfo = AGuGongGaoInfoHelper.query(noticeCode);
                    // Item clicks set the flag only to "true" or "", so for toggled items this
                    // test matches the non-empty test used in the other popups.
                    if (TextUtils.equals(isClick, "true")) {
                        LogUtil.printProtocol("noticeName = " + noticeCode);
                        aGuGongGaoInfo.setIsClick("true");
                    } else {
                        aGuGongGaoInfo.setIsClick("");
                    }

                    AGuGongGaoInfoHelper.updateData(aGuGongGaoInfo);
                }
                // Dismiss runs after all rows are written because the dismiss listener counts
                // stored selections for the header label. The request parameters are rebuilt
                // before present() so the new query uses the confirmed filters.
                aGuGongGaoPopupWindow.dismiss();
                setAGuNetWork();
                present();
            });
            //取消
            tvCancel.setOnClickListener(v1 -> {
                // Clears every flag in the shown list and keeps the window open. Storage is not
                // touched until confirm.
                LogUtil.printProtocol("aGuGongGaoPopupWindow  取消2");
                for (int i = 0; i < noticeProtocolList.size(); i++) {
                    NoticeProtocol noticeProtocol = noticeProtocolList.get(i);
                    noticeProtocol.setIsClick("");
                }
                aGuGongGaoPopAdapter.notifyDataSetChanged();

            });

            aGuGongGaoPopupWindow.setOnDismissListener(() -> {
                // The header count comes from storage, not from the in-memory flags, so
                // unconfirmed toggles do not change it.
                List<AGuGongGaoInfo> aGuGongGaoInfoList = AGuGongGaoInfoHelper.queryClickList();
                boolean isShowNum = true;
                if (!aGuGongGaoInfoList.isEmpty()) {
                    if (aGuGongGaoInfoList.size() == noticeProtocolList.size()) {
                        isShowNum = true;
                    } else {
                        isShowNum = false;
                    }
                }
                LogUtils.e(isShowNum, aGuGongGaoInfoList.size());
                if (aGuGongGaoInfoList.size() == 0) {
                    tvPopGongGao.setText("公告");
                } else {
                    // Three stored selections show as "公告(3)". With none stored, the label falls
                    // back to plain "公告".
                    tvPopGongGao.setText("公告(" + aGuGongGaoInfoList.size() + ")");
                }
                tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.black));
                ivPopGongGao.setBackgroundResource(R.drawable.nav_dw);
            });

            //条目点击事件
            lvOnePopList.setOnItemClickListener((parent1, view, position, id) -> {

                // The adapter was built from this same list, so the click position indexes it
                // directly. The item is changed in place, so the caller's list keeps the toggle
                // even if the popup is then dismissed without confirm.
                NoticeProtocol noticeProtocol = noticeProtocolList.get(position);
                String isClick = noticeProtocol.getIsClick();
                if (!TextUtils.isEmpty(isClick)) {
                    noticeProtocol.setIsClick("");
                } else {
                    noticeProtocol.setIsClick("true");
                }

                aGuGongGaoPopAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * 新三板公告弹出菜单
     */
    @SuppressLint("SetTextI18n")
    private void showSelectorXinSanBanGongGaoPopWindow(View parent, final List<NoticeProtocol> noticeProtocolList) {

        if (!noticeProtocolList.isEmpty()) {
            // This popup shares the notice header label and arrow with the A股 notice popup, so
            // whichever popup was dismissed last sets the label.
            tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopGongGao.setBackgroundResource(R.drawable.put_up);
            int size = noticeProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);
            //窗口布局
            final View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null, false);
            // Built once and reused, like the A股 notice window.
            if (xinSanBanGongGaoPopupWindow == null) {
                xinSanBanGongGaoPopupWindow = new MyPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            }
            LinearLayout llLayout = (LinearLayout) contentView.findViewById(R.id.ll_layout);
            final ListView lvOnePopList = (ListView) contentView.findViewById(R.id.lv_list);
            final TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            final AGuGongGaoPopAdapter aGuGongGaoPopAdapter = new AGuGongGaoPopAdapter(noticeProtocolList);
            lvOnePopList.setAdapter(aGuGongGaoPopAdapter);
            xinSanBanGongGaoPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            xinSanBanGongGaoPopupWindow.showAsDropDown(parent);
            //取消
            llLayout.setOnClickListener(v -> xinSanBanGongGaoPopupWindow.dismiss());
            //确定
            tvConfirm.setOnClickListener(v -> {

                LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
                for (int i = 0; i < noticeProtocolList.size(); i++) {
                    NoticeProtocol noticeProtocol = noticeProtocolList.get(i);
                    String isClick = noticeProtocol.getIsClick();
                    String noticeCode = noticeProtocol.getNoticeCode();
                    XinSanBanGongGaoInfo xinSanBanGongGaoInfo = XinSanBanGongGaoInfoHelper.query(noticeCode);
                    // Any non-empty flag counts as selected and is stored as "true".
                    if (!TextUtils.isEmpty(isClick)) {
                        xinSanBanGongGaoInfo.setIsClick("true");
                    } else {
                        xinSanBanGongGaoInfo.setIsClick("");
                    }

                    XinSanBanGongGaoInfoHelper.updateData(xinSanBanGongGaoInfo);
                }
                // Rows are written before dismiss so the header count is current; then the request
                // is rebuilt and sent again.
                xinSanBanGongGaoPopupWindow.dismiss();
                setXinSanBanNetWork();
                present();
            });
            //取消
            tvCancel.setOnClickListener(v1 -> {
                // Resets only the in-memory flags; stored selections stay as they were until
                // confirm.
                LogUtil.printProtocol("aGuGongGaoPopupWindow  取消2");
                for (int i = 0; i < noticeProtocolList.size(); i++) {
                    NoticeProtocol noticeProtocol = noticeProtocolList.get(i);
                    noticeProtocol.setIsClick("");
                }
                aGuGongGaoPopAdapter.notifyDataSetChanged();

            });
            //设置弹出窗体可点击
            xinSanBanGongGaoPopupWindow.setOutsideTouchable(true);
            xinSanBanGongGaoPopupWindow.setFocusable(true);
            xinSanBanGongGaoPopupWindow.setTouchable(true);

            xinSanBanGongGaoPopupWindow.setOnDismissListener(() -> {
                boolean isShowNum = false;
                // Counts stored notice selections for the header label, as in the A股 popup.
                List<XinSanBanGongGaoInfo> xinSanBanGongGaoInfoList = XinSanBanGongGaoInfoHelper.queryClickList();
                if (!xinSanBanGongGaoInfoList.isEmpty()) {
                    if (xinSanBanGongGaoInfoList.size() == noticeProtocolList.size()) {
                        isShowNum = true;
                    } else {
                        isShowNum = false;
                    }
                }

                if (xinSanBanGongGaoInfoList.size() == 0) {
                    tvPopGongGao.setText("公告");
                } else {
                    tvPopGongGao.setText("公告(" + xinSanBanGongGaoInfoList.size() + ")");
                }
                tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.black));
                ivPopGongGao.setBackgroundResource(R.drawable.nav_dw);
            });
            //条目点击事件
            lvOnePopList.setOnItemClickListener((parent1, view, position, id) -> {

                // Toggles between "true" and "" on the shared list item, then redraws the list.
                NoticeProtocol noticeProtocol = noticeProtocolList.get(position);
                String isClick = noticeProtocol.getIsClick();
                if (TextUtils.isEmpty(isClick)) {
                    noticeProtocol.setIsClick("true");
                } else {
                    noticeProtocol.setIsClick("");
                }
                aGuGongGaoPopAdapter.notifyDataSetChanged();
            });

        }

    }

    /**
     * A股的地区弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showSelectAGuDiQuPopWindow(View parent, final List<AreaProtocol> areaProtocolList) {

        if (!areaProtocolList.isEmpty()) {
            // The area popup has its own header label and arrow, separate from the notice header.
            tvPopDiQu.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopDiQu.setBackgroundResource(R.drawable.put_up);
            int size = areaProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);
            //窗口布局
            final View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null, false);
            // Built once on first use and reused after that.
            if (aGuDiQuPopupWindow == null) {
                aGuDiQuPopupWindow = new MyPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            }
            LinearLayout llLayout = (LinearLayout) contentView.findViewById(R.id.ll_layout);
            final ListView lvOnePopList = (ListView) contentView.findViewById(R.id.lv_list);
            final TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);


            final AGuDiQuPopAdapter aGuDiQuPopAdapter = new AGuDiQuPopAdapter(areaProtocolList);
            lvOnePopList.setAdapter(aGuDiQuPopAdapter);
            aGuDiQuPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            aGuDiQuPopupWindow.showAsDropDown(parent);
            //取消
            llLayout.setOnClickListener(v -> aGuDiQuPopupWindow.dismiss());
            //确定
            tvConfirm.setOnClickListener(v -> {

                LogUtil.printProtocol("aGuDiQuPopupWindow  确定");
                for (int i = 0; i < areaProtocolList.size(); i++) {
                    AreaProtocol areaProtocol = areaProtocolList.get(i);
                    String isClick = areaProtocol.getIsClick();
                    String areaName = areaProtocol.getAreaName();
                    // Area rows are looked up by area name, so every name in the list must already
                    // have a stored row.
                    AGuDiQuInfo aGuDiQuInfo = AGuDiQuInfoHelper.query(areaName);
                    if (!TextUtils.isEmpty(isClick)) {
                        aGuDiQuInfo.setIsClick("true");
                    } else {
                        aGuDiQuInfo.setIsClick("");
                    }
                    AGuDiQuInfoHelper.updateData(aGuDiQuInfo);
                }
                // Confirm here only stores the selection and closes the window. The header label
                // is then updated by the dismiss listener.
                aGuDiQuPopupWindow.dismiss();

            });
            //取消
            tvCancel.setOnClickListener(v1 -> {
                // Clears the in-memory area flags and keeps the window open; nothing is written to
                // storage.
                LogUtil.printProtocol("aGuGongGaoPopupWindow  取消2");
                for (int i = 0; i < areaProtocolList.size(); i++) {
                    AreaProtocol areaProtocol = areaProtocolList.get(i);
                    areaProtocol.setIsClick("");

                }
                aGuDiQuPopAdapter.notifyDataSetChanged();
            });
            //设置弹出窗体可点击
            aGuDiQuPopupWindow.setOutsideTouchable(true);
            aGuDiQuPopupWindow.setFocusable(true);
            aGuDiQuPopupWindow.setTouchable(true);

            aGuDiQuPopupWindow.setOnDismissListener(() -> {
                boolean isShowNum = false;
                // The stored area selection count drives the label: five stored areas show as
                // "地区(5)", none shows plain "地区".
                List<AGuDiQuInfo> aGuDiQuInfoList = AGuDiQuInfoHelper.queryClickList();
                if (!aGuDiQuInfoList.isEmpty()) {
                    if (aGuDiQuInfoList.size() == areaProtocolList.size()) {
                        isShowNum = true;
                    } else {
                        isShowNum = false;
                    }
                }
                if (aGuDiQuInfoList.size() == 0) {
                    tvPopDiQu.setText("地区");
                } else {
                    tvPopDiQu.setText("地区(" + aGuDiQuInfoList.size() + ")");
                }
                tvPopDiQu.setTextColor(mActivity.getResources().getColor(R.color.black));
                ivPopDiQu.setBackgroundResource(R.drawable.nav_dw);
            });

            //条目点击事件
            lvOnePopList.setOnItemClickListener((parent1, view, position, id) -> {

                // Toggles the flag on the item at the clicked position of the shared list, then
                // redraws the list.
                AreaProtocol areaProtocol = areaProtocolList.get(position);
                String isClick = areaProtocol.getIsClick();
                if (!TextUtils.isEmpty(isClick)) {
                    areaProtocol.setIsClick("");
                } else {
                    areaProtocol.setIsClick("true");
                }

                aGuDiQuPopAdapter.notifyDataSetChanged();
            });

        }

    }
}
