package com.gardera.letter.letterphi.hc.presenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.BanKuaiAdapter;
import com.gardera.letter.letterphi.hc.adapter.GongGaoGuaPaiQiYeAdapter;
import com.gardera.letter.letterphi.hc.adapter.GongGaoTuoGuanQiYeAdapter;
import com.gardera.letter.letterphi.hc.adapter.RiQiAdapter;
import com.gardera.letter.letterphi.hc.bean.RiQiBean;
import com.gardera.letter.letterphi.hc.bean.YuPiLuRiQiBean;
import com.gardera.letter.letterphi.hc.db.AGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoGuaPaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoTuoGuanInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.help.AGuBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoGuaPaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoTuoGuanInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.map.NoticeGpqyListProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeTgqyListProtocol;
import com.gardera.letter.letterphi.protocol.map.PlateProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the disclosure search results screen: drives the plate/date and announcement
 * filter popups and stores confirmed choices through the db helpers.
 */
@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends BasePresenter<BrowseXinPiCopyResponse> implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    private XinPiSearchResultActivity mActivity;
    /**
     * Date ranges kept in the same order as the date options shown in the popup; the confirm
     * handlers index this list by the option's position.
     */
    private List<YuPiLuRiQiBean> yuPiLuRiQiBeanList = new ArrayList<>();
    private HotTagSubProtocol hotTagSubProtocol;

    private TextView tvPopDiQu;
    private ImageView ivPopDiQu;
    private TextView tvPopShaiXuan;
    private ImageView ivPopShaiXuan;

    private List<NoticeGpqyListProtocol> noticeGpqyListProtocolList = new ArrayList<>();
    private List<NoticeTgqyListProtocol> noticeTgqyListProtocolList = new ArrayList<>();

    // Saves the chosen plates and date range, then reloads the results.
    void onAGuBanKuaiConfirmClick(List plateProtocolList, List riQiBeans, View v) {
        LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
        // Any non-empty isClick on the item is stored as "true", so the stored flag is always
        // either "true" or "".
        for (int i = 0; i < plateProtocolList.size(); i++) {
            PlateProtocol plateProtocol = (PlateProtocol) plateProtocolList.get(i);
            String plateCode = plateProtocol.getPlateCode();
            String isClick = plateProtocol.getIsClick();
            AGuBanKuaiInfo aGuBanKuaiInfo = AGuBanKuaiInfoHelper.query(plateCode);
            if (!TextUtils.isEmpty(isClick)) {
                aGuBanKuaiInfo.setIsClick("true");
            } else {
                aGuBanKuaiInfo.setIsClick("");
            }
            AGuBanKuaiInfoHelper.updateData(aGuBanKuaiInfo);
        }
        // Clear every stored date mark first so that only the option confirmed now stays marked.
        for (int i = 0; i < yuPiLuRiQiBeanList.size(); i++) {
            yuPiLuRiQiBeanList.get(i).setIsClick("");
        }
        // riQiBeans must be in the same order as yuPiLuRiQiBeanList and no longer than it, because
        // option i is read from that list at index i.
        for (int i = 0; i < riQiBeans.size(); i++) {
            RiQiBean riQiBean = (RiQiBean) riQiBeans.get(i);
            String isClick = riQiBean.getIsClick();
            if (!TextUtils.isEmpty(isClick)) {
                YuPiLuRiQiBean yuPiLuRiQiBean = yuPiLuRiQiBeanList.get(i);
                yuPiLuRiQiBean.setIsClick("true");
                String startDate = yuPiLuRiQiBean.getStartDate();
                String endDate = yuPiLuRiQiBean.getEndDate();
                // If several options are marked, the last one sets the request's date range. If
                // none is marked, the dates from the previous request are kept.
                hotTagSubProtocol.setStartDate(startDate);
                hotTagSubProtocol.setEndDate(endDate);
            }
        }
        aGuBanKuaiPopupWindow.dismiss();
        setAGuNetWork();
        present();
    }

    /**
     * Resets the popup's choices in memory only: no plate selected and only the "全部" date option
     * marked. Stored rows are not changed and the popup stays open.
     */
    static void onAGuBanKuaiCancelClick(List plateProtocolList, List riQiBeans, RiQiAdapter riQiAdapter, BanKuaiAdapter banKuaiAdapter, View v) {
        LogUtil.printProtocol("aGuHangYePopupWindow  取消2");
        for (int i = 0; i < plateProtocolList.size(); i++) {
            PlateProtocol plateProtocol = (PlateProtocol) plateProtocolList.get(i);
            plateProtocol.setIsClick("");
        }
        for (int i = 0; i < riQiBeans.size(); i++) {
            RiQiBean riQiBean = (RiQiBean) riQiBeans.get(i);
            if (TextUtils.equals(riQiBean.getData(), "全部")) {
                riQiBean.setIsClick("true");
            } else {
                riQiBean.setIsClick("");
            }
        }
        riQiAdapter.notifyDataSetChanged();
        banKuaiAdapter.notifyDataSetChanged();
    }

    private MyPopupWindow aGuBanKuaiPopupWindow = null;

    private MyPopupWindow xinSanBanBanKuaiPopupWindow = null;

    @SuppressLint("SetTextI18n")
    private void showSelectXinBanBanKuaiPopWindow(View parent, List<PlateProtocol> plateProtocolList, List<RiQiBean> yuPiLuRiQiBeans) {
        // With an empty plate list nothing is shown and the label keeps its current look.
        if (!plateProtocolList.isEmpty()) {
            // Highlight colour and up arrow mark the open state; the dismiss listener puts back
            // black text and the down arrow.
            tvPopShaiXuan.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopShaiXuan.setBackgroundResource(R.drawable.put_up);
            int size = plateProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);

            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.si_ban_grid_view_list, null, false);
            if (xinSanBanBanKuaiPopupWindow == null) {
                xinSanBanBanKuaiPopupWindow = new MyPopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            }
            RelativeLayout rlLayout = (RelativeLayout) contentView.findViewById(R.id.rl_layout);
            GridView gvBanKuai = (GridView) contentView.findViewById(R.id.gv_ban_kuai);
            // Plates are laid out in one column.
            gvBanKuai.setNumColumns(1);
            BanKuaiAdapter banKuaiAdapter = new BanKuaiAdapter(plateProtocolList);
            gvBanKuai.setAdapter(banKuaiAdapter);
            gvBanKuai.setOnItemClickListener(((parent1, view, position, id) ->
                    onXinSanBanBanKuaiItemClick(plateProtocolList, banKuaiAdapter, parent1, view, position, id)));

            GridView gvRiQi = (GridView) contentView.findViewById(R.id.gv_ri_qi);
            RiQiAdapter riQiAdapter = new RiQiAdapter(yuPiLuRiQiBeans);
            gvRiQi.setAdapter(riQiAdapter);
            gvRiQi.setOnItemClickListener(((parent1, view, position, id) ->
                    onXinSanBanRiQiItemClick(yuPiLuRiQiBeans, riQiAdapter, parent1, view, position, id)));

            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            // Black overlay with alpha 0x60, which is 96/255 or about 38% opacity, to dim the
            // screen behind the popup.
            xinSanBanBanKuaiPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            xinSanBanBanKuaiPopupWindow.showAsDropDown(parent);

            // Tapping the dimmed root closes the popup without saving. Toggles made since the last
            // confirm stay on the PlateProtocol objects.
            rlLayout.setOnClickListener(v -> onXinSanBanBanKuaiPopupRootClick(v));
            tvConfirm.setOnClickListener(v -> onXinSanBanBanKuaiConfirmClick(plateProtocolList, yuPiLuRiQiBeans, v));
            tvCancel.setOnClickListener(v -> onXinSanBanBanKuaiCancelClick(plateProtocolList, yuPiLuRiQiBeans, riQiAdapter, banKuaiAdapter, v));
            xinSanBanBanKuaiPopupWindow.setOutsideTouchable(true);
            xinSanBanBanKuaiPopupWindow.setFocusable(true);
            xinSanBanBanKuaiPopupWindow.setTouchable(true);
            // The count comes from stored rows, not the in-memory list, so only confirmed plates
            // are counted. For example, 3 stored clicked plates give "筛选(3)".
            xinSanBanBanKuaiPopupWindow.setOnDismissListener(() -> {
                List<XinSanBanBanKuaiInfo> xinSanBanBanKuaiInfoList = XinSanBanBanKuaiInfoHelper.queryClickList();
                int num = xinSanBanBanKuaiInfoList.size();
                boolean isShowNum = !xinSanBanBanKuaiInfoList.isEmpty();
                if (isShowNum) {
                    tvPopShaiXuan.setText("筛选" + "(" + num + ")");
                } else {
                    tvPopShaiXuan.setText("筛选");
                }
                tvPopShaiXuan.setTextColor(mActivity.getResources().getColor(R.color.black));
                ivPopShaiXuan.setBackgroundResource(R.drawable.nav_dw);
            });
        }
    }

    /**
     * Multi-select: each tap flips just this plate between "true" and "".
     */
    static void onXinSanBanBanKuaiItemClick(List plateProtocolList, BanKuaiAdapter banKuaiAdapter, AdapterView parent, View view, int position, long id) {
        PlateProtocol plateProtocol = (PlateProtocol) plateProtocolList.get(position);
        String isClick = plateProtocol.getIsClick();
        if (TextUtils.isEmpty(isClick)) {
            plateProtocol.setIsClick("true");
        } else {
            plateProtocol.setIsClick("");
        }
        banKuaiAdapter.notifyDataSetChanged();
    }

    /**
     * Single-select: clear every option, then mark the tapped one. Tapping the marked option
     * leaves it marked.
     */
    static void onXinSanBanRiQiItemClick(List yuPiLuRiQiBeans, RiQiAdapter riQiAdapter, AdapterView parent, View view, int position, long id) {
        for (int i = 0; i < yuPiLuRiQiBeans.size(); i++) {
            RiQiBean riQiBean = (RiQiBean) yuPiLuRiQiBeans.get(i);
            String isClick = riQiBean.getIsClick();
            if (!TextUtils.isEmpty(isClick)) {
                riQiBean.setIsClick("");
            }
        }
        RiQiBean riQiBean = (RiQiBean) yuPiLuRiQiBeans.get(position);
        riQiBean.setIsClick("true");
        riQiAdapter.notifyDataSetChanged();
    }

    void onXinSanBanBanKuaiPopupRootClick(View v) {
        xinSanBanBanKuaiPopupWindow.dismiss();
    }

    // Saves the chosen plates and date range, then reloads the results.
    void onXinSanBanBanKuaiConfirmClick(List plateProtocolList, List riQiBeans, View v) {
        LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
        // Each plate code is expected to have a stored row; the queried row is updated without a
        // check.
        for (int i = 0; i < plateProtocolList.size(); i++) {
            PlateProtocol plateProtocol = (PlateProtocol) plateProtocolList.get(i);
            String plateCode = plateProtocol.getPlateCode();
            String isClick = plateProtocol.getIsClick();
            // The stored rows are written before dismiss() below, so the dismiss listener counts
            // the new selection.
            XinSanBanBanKuaiInfo xinSanBanBanKuaiInfo = XinSanBanBanKuaiInfoHelper.query(plateCode);
            if (!TextUtils.isEmpty(isClick)) {
                xinSanBanBanKuaiInfo.setIsClick("true");
            } else {
                xinSanBanBanKuaiInfo.setIsClick("");
            }
            XinSanBanBanKuaiInfoHelper.updateData(xinSanBanBanKuaiInfo);
        }
        // Clear every stored date mark first so that only the option confirmed now stays marked.
        for (int i = 0; i < yuPiLuRiQiBeanList.size(); i++) {
            yuPiLuRiQiBeanList.get(i).setIsClick("");
        }
        // riQiBeans must be in the same order as yuPiLuRiQiBeanList and no longer than it, because
        // option i is read from that list at index i.
        for (int i = 0; i < riQiBeans.size(); i++) {
            RiQiBean riQiBean = (RiQiBean) riQiBeans.get(i);
            String isClick = riQiBean.getIsClick();
            if (!TextUtils.isEmpty(isClick)) {
                YuPiLuRiQiBean yuPiLuRiQiBean = yuPiLuRiQiBeanList.get(i);
                yuPiLuRiQiBean.setIsClick("true");
                String startDate = yuPiLuRiQiBean.getStartDate();
                String endDate = yuPiLuRiQiBean.getEndDate();
                // If several options are marked, the last one sets the request's date range. If
                // none is marked, the dates from the previous request are kept.
                hotTagSubProtocol.setStartDate(startDate);
                hotTagSubProtocol.setEndDate(endDate);
            }
        }
        // Dismissing runs the listener that updates the label count from the rows just stored,
        // before the reload starts.
        xinSanBanBanKuaiPopupWindow.dismiss();
        setXinSanBanNetWork();
        present();
    }

    /**
     * Resets the popup's choices in memory only: no plate selected and only the "全部" date option
     * marked. Stored rows are not changed and the popup stays open.
     */
    static void onXinSanBanBanKuaiCancelClick(List plateProtocolList, List riQiBeans, RiQiAdapter riQiAdapter, BanKuaiAdapter banKuaiAdapter, View v) {
        LogUtil.printProtocol("aGuHangYePopupWindow  取消2");
        for (int i = 0; i < plateProtocolList.size(); i++) {
            PlateProtocol plateProtocol = (PlateProtocol) plateProtocolList.get(i);
            plateProtocol.setIsClick("");
        }
        for (int i = 0; i < riQiBeans.size(); i++) {
            RiQiBean riQiBean = (RiQiBean) riQiBeans.get(i);
            if (TextUtils.equals(riQiBean.getData(), "全部")) {
                riQiBean.setIsClick("true");
            } else {
                riQiBean.setIsClick("");
            }
        }
        riQiAdapter.notifyDataSetChanged();
        banKuaiAdapter.notifyDataSetChanged();
    }

    private MyPopupWindow siBanGongGaoPopupWindow = null;

    @SuppressLint("SetTextI18n")
    private void showSelectSiBanGongGaoPopWindow(View parent, List<NoticeGpqyListProtocol> mGuaPaiQiYeInfoList, List<NoticeTgqyListProtocol> mTuoGuanQiYeInfoList) {
        // Only the listed-company list is checked. The popup opens even when the hosted list is
        // empty, but never when the listed list is empty.
        if (!mGuaPaiQiYeInfoList.isEmpty()) {
            // Highlight colour and up arrow mark the open state; the dismiss listener puts back
            // black text and the down arrow.
            tvPopDiQu.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopDiQu.setBackgroundResource(R.drawable.put_up);
            int size = mGuaPaiQiYeInfoList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);

            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.si_ban_gong_gao_grid_view_list, null, false);
            if (siBanGongGaoPopupWindow == null) {
                siBanGongGaoPopupWindow = new MyPopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            }
            RelativeLayout rlLayout = (RelativeLayout) contentView.findViewById(R.id.rl_layout);
            GridView gvBanKuai = (GridView) contentView.findViewById(R.id.gv_ban_kuai);
            GongGaoGuaPaiQiYeAdapter banKuaiAdapter = new GongGaoGuaPaiQiYeAdapter(mGuaPaiQiYeInfoList);
            gvBanKuai.setAdapter(banKuaiAdapter);
            gvBanKuai.setOnItemClickListener(((parent1, view, position, id) ->
                    onSiBanGongGaoGuaPaiItemClick(mGuaPaiQiYeInfoList, banKuaiAdapter, parent1, view, position, id)));

            GridView gvRiQi = (GridView) contentView.findViewById(R.id.gv_ri_qi);
            GongGaoTuoGuanQiYeAdapter riQiAdapter = new GongGaoTuoGuanQiYeAdapter(mTuoGuanQiYeInfoList);
            gvRiQi.setAdapter(riQiAdapter);
            gvRiQi.setOnItemClickListener(((parent1, view, position, id) ->
                    onSiBanGongGaoTuoGuanItemClick(mTuoGuanQiYeInfoList, riQiAdapter, parent1, view, position, id)));

            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            siBanGongGaoPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            siBanGongGaoPopupWindow.showAsDropDown(parent);

            rlLayout.setOnClickListener(v -> onSiBanGongGaoPopupRootClick(v));
            tvConfirm.setOnClickListener(v -> onSiBanGongGaoConfirmClick(mGuaPaiQiYeInfoList, mTuoGuanQiYeInfoList, v));
            tvCancel.setOnClickListener(v -> onSiBanGongGaoCancelClick(mGuaPaiQiYeInfoList, mTuoGuanQiYeInfoList, banKuaiAdapter, riQiAdapter, v));
            siBanGongGaoPopupWindow.setOutsideTouchable(true);
            siBanGongGaoPopupWindow.setFocusable(true);
            siBanGongGaoPopupWindow.setTouchable(true);
            siBanGongGaoPopupWindow.setOnDismissListener(() -> {
                List<SiBanGongGaoGuaPaiInfo> siBanGongGaoGuaPaiInfoList = SiBanGongGaoGuaPaiInfoHelper.queryClickList();
                List<SiBanGongGaoTuoGuanInfo> siBanGongGaoTuoGuanInfoList = SiBanGongGaoTuoGuanInfoHelper.queryClickList();
                // The count adds the stored clicked rows from both lists. For example, 2 listed
                // and 1 hosted give "公告(3)", and 0 gives plain "公告".
                int num = siBanGongGaoGuaPaiInfoList.size() + siBanGongGaoTuoGuanInfoList.size();
                int clickSize = mGuaPaiQiYeInfoList.size() + mTuoGuanQiYeInfoList.size();
                if (num != 0) {
                    tvPopDiQu.setText("公告" + "(" + num + ")");
                } else {
                    tvPopDiQu.setText("公告");
                }
                tvPopDiQu.setTextColor(mActivity.getResources().getColor(R.color.black));
                ivPopDiQu.setBackgroundResource(R.drawable.nav_dw);
            });
        }
    }

    /**
     * Multi-select: each tap flips just this entry between "true" and "".
     */
    static void onSiBanGongGaoGuaPaiItemClick(List mGuaPaiQiYeInfoList, GongGaoGuaPaiQiYeAdapter banKuaiAdapter, AdapterView parent, View view, int position, long id) {
        NoticeGpqyListProtocol noticeGpqyListProtocol = (NoticeGpqyListProtocol) mGuaPaiQiYeInfoList.get(position);
        String isClick = noticeGpqyListProtocol.getIsClick();
        if (TextUtils.isEmpty(isClick)) {
            noticeGpqyListProtocol.setIsClick("true");
        } else {
            noticeGpqyListProtocol.setIsClick("");
        }
        banKuaiAdapter.notifyDataSetChanged();
    }

    /**
     * Multi-select: each tap flips just this entry between "true" and "".
     */
    static void onSiBanGongGaoTuoGuanItemClick(List mTuoGuanQiYeInfoList, GongGaoTuoGuanQiYeAdapter riQiAdapter, AdapterView parent, View view, int position, long id) {
        NoticeTgqyListProtocol noticeTgqyListProtocol = (NoticeTgqyListProtocol) mTuoGuanQiYeInfoList.get(position);
        String isClick = noticeTgqyListProtocol.getIsClick();
        if (TextUtils.isEmpty(isClick)) {
            noticeTgqyListProtocol.setIsClick("true");
        } else {
            noticeTgqyListProtocol.setIsClick("");
        }
        riQiAdapter.notifyDataSetChanged();
    }

    /**
     * Closes without saving. Toggles made since the last confirm stay on the protocol objects.
     */
    void onSiBanGongGaoPopupRootClick(View v) {
        siBanGongGaoPopupWindow.dismiss();
    }

}
