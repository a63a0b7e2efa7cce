package com.gardera.letter.letterphi.hc.presenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.AGuHangYePopAdapter;
import com.gardera.letter.letterphi.hc.adapter.BanKuaiAdapter;
import com.gardera.letter.letterphi.hc.adapter.GangGuHangYePopAdapter;
import com.gardera.letter.letterphi.hc.adapter.RiQiAdapter;
import com.gardera.letter.letterphi.hc.bean.RiQiBean;
import com.gardera.letter.letterphi.hc.db.AGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.GangGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanHangYeInfo;
import com.gardera.letter.letterphi.hc.db.help.AGuBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.GangGuBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanHangYeInfoHelper;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.map.IndustryProtocol;
import com.gardera.letter.letterphi.protocol.map.PlateProtocol;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.List;

/**
 * Presenter for the disclosure search result screen. It drives three filter popups: NEEQ
 * industries, Hong Kong plates and A-share plates with dates. Each popup marks items by a
 * non-empty isClick ("true") or an empty one. Confirm writes the marks to stored rows, and dismiss
 * sets the header label from those rows.
 */
@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends BasePresenter<BrowseXinPiCopyResponse>
        implements View.OnClickListener, AdapterView.OnItemClickListener , OnLoadMoreListener , OnRefreshListener{

    /**
     * Each filter header is an arrow and a label pair. The arrow shows put_up while its popup is
     * open and nav_dw after it closes.
     */
    private ImageView ivPopHangYe;
    private TextView tvPopHangYe;
    private ImageView ivPopGongGao;
    private TextView tvPopGongGao;
    private ImageView ivPopShaiXuan;
    private TextView tvPopShaiXuan;
    /**
     * 筛选的popwindow
     */
    private MyPopupWindow aGuBanKuaiPopupWindow = null;
    /**
     * 新三板行业
     */
    private MyPopupWindow xinSanBanHangYePopupWindow = null;
    /**
     * 港股板块
     */
    private MyPopupWindow gangGuBanKuaiPopupWindow = null;

    private XinPiSearchResultActivity mActivity;

    private HotTagSubProtocol hotTagSubProtocol;
    @SuppressLint("SetTextI18n")
    private void showSelectXinSanBanHangYePopWindow(View v, final List<IndustryProtocol> aGuHangYePopList) {
        // An empty list opens no popup and leaves the header unchanged.
        if (aGuHangYePopList.isEmpty()) {
        } else {
            // Highlights the header text and arrow while the popup is open; the dismiss listener
            // sets them back to black and nav_dw.
            tvPopHangYe.setTextColor(
                    mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopHangYe.setBackgroundResource(R.drawable.put_up);
            int size = aGuHangYePopList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);
            final LinearLayout llLayout;
            final TextView tvConfirm;
            final TextView tvCancel;
            //新三班行业
            /***************************************新三班行业的弹窗***********************************/
            //填充popwindow布局
            View xinSanBanHangYePopLayout =
                    LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null,
                            false);
            ListView listView;
            //配置popwindow
            if (xinSanBanHangYePopupWindow == null) {
                // The window is created only on the first call and reused afterwards. It fills the
                // screen and is focusable.
                xinSanBanHangYePopupWindow = new MyPopupWindow(xinSanBanHangYePopLayout, RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT, true);
            }
            listView = (ListView) xinSanBanHangYePopLayout.findViewById(R.id.lv_list);
            tvConfirm = (TextView) xinSanBanHangYePopLayout.findViewById(R.id.tv_confirm);
            tvCancel = (TextView) xinSanBanHangYePopLayout.findViewById(R.id.tv_cancel);
            llLayout = (LinearLayout) xinSanBanHangYePopLayout.findViewById(R.id.ll_layout);
            AGuHangYePopAdapter aGuHangYePopAdapter = new AGuHangYePopAdapter(aGuHangYePopList);
            listView.setAdapter(aGuHangYePopAdapter);
            // Semi-transparent black, ARGB alpha 0x60 (about 38%), dims the screen behind the
            // list.
            xinSanBanHangYePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            //显示popwindow
            xinSanBanHangYePopupWindow.showAsDropDown(v);
            // Taps on the area around the list close the popup without saving.
            llLayout.setOnClickListener(v1 -> xinSanBanHangYePopupWindow.dismiss());


            // Confirm copies each item's selection to its stored row, looked up by industry name,
            // and saves it before dismissing. The dismiss listener then counts the saved rows.
            tvConfirm.setOnClickListener(v12 -> {
                LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
                for (int i = 0; i < aGuHangYePopList.size(); i++) {
                    IndustryProtocol industryProtocol = aGuHangYePopList.get(i);
                    String isClick = industryProtocol.getIsClick();

                    String plateCode = industryProtocol.getIndustryName();

                    XinSanBanHangYeInfo xinSanBanHangYeInfo = XinSanBanHangYeInfoHelper.query(plateCode);

                    if (!TextUtils.isEmpty(isClick)) {
                        xinSanBanHangYeInfo.setIsClick("true");
                    } else {
                        xinSanBanHangYeInfo.setIsClick("");
                    }

                    XinSanBanHangYeInfoHelper.updateData(xinSanBanHangYeInfo);
                }
                // Dismiss comes before the request, so the header label is refreshed from the
                // just-saved rows before present() runs.
                xinSanBanHangYePopupWindow.dismiss();
                setXinSanBanNetWork();
                present();

            });

            //取消
            tvCancel.setOnClickListener(v13 -> {
                LogUtil.printProtocol("aGuHangYePopupWindow  取消2");
                for (int i = 0; i < aGuHangYePopList.size(); i++) {
                    IndustryProtocol industryProtocol = aGuHangYePopList.get(i);
                    industryProtocol.setIsClick("");
                }

                aGuHangYePopAdapter.notifyDataSetChanged();
            });
            xinSanBanHangYePopupWindow.setOutsideTouchable(true);
            xinSanBanHangYePopupWindow.setFocusable(true);
            xinSanBanHangYePopupWindow.setTouchable(true);
            // This runs on every dismiss: confirm, a blank-area tap or an outside touch. It only
            // reads stored state, so toggles that were not confirmed are not saved here.
            xinSanBanHangYePopupWindow.setOnDismissListener(() -> {
                List<XinSanBanHangYeInfo> xinSanBanHangYeInfoList =
                        XinSanBanHangYeInfoHelper.queryClickList();
                if (!xinSanBanHangYeInfoList.isEmpty()) {
                    if (xinSanBanHangYeInfoList.size() != aGuHangYePopList.size()) {

                    }
                }
                // The label counts stored selected rows, so three saved industries show "行业(3)".
                // Closing without confirm keeps the old count even if items were toggled.
                if (xinSanBanHangYeInfoList.size() != 0) {
                    tvPopHangYe.setText("行业(" + xinSanBanHangYeInfoList.size() + ")");
                } else {
                    tvPopHangYe.setText("行业");
                }
                tvPopHangYe.setTextColor(mActivity.getResources().getColor(R.color.black));
                ivPopHangYe.setBackgroundResource(R.drawable.nav_dw);
            });
            /**
             * 新三班listview的监听
             */
            listView.setOnItemClickListener((parent, view, position, id) -> {
                IndustryProtocol industryProtocol = aGuHangYePopList.get(position);
                String isClick = industryProtocol.getIsClick();
                if (TextUtils.isEmpty(isClick)) {
                    industryProtocol.setIsClick("true");
                } else {
                    industryProtocol.setIsClick("");
                }
                aGuHangYePopAdapter.notifyDataSetChanged();
            });
            /***************************************新三班行业的弹窗***********************************/
        }
    }

    //港股板块
    @SuppressLint("SetTextI18n")
    private void showSelectorGangGuBanKuaiPopWindow(View v, final List<PlateProtocol> gangGuBanKuaiPopList) {
        // An empty plate list opens no popup and leaves the header unchanged.
        if (gangGuBanKuaiPopList.isEmpty()) {
        } else {
            tvPopGongGao.setTextColor(
                    mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopGongGao.setBackgroundResource(R.drawable.put_up);
            int size = gangGuBanKuaiPopList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);
            final LinearLayout llLayout;
            final TextView tvConfirm;
            final TextView tvCancel;
            //港股板块
            /***************************************港股板块的弹窗***********************************/
            //填充popwindow布局
            View gangGuBanKuaiPopLayout =
                    LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null,
                            false);
            ListView listView;
            //配置popwindow
            if (gangGuBanKuaiPopupWindow == null) {
                gangGuBanKuaiPopupWindow = new MyPopupWindow(gangGuBanKuaiPopLayout,
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT, true);
            }
            listView = (ListView) gangGuBanKuaiPopLayout.findViewById(R.id.lv_list);
            tvConfirm = (TextView) gangGuBanKuaiPopLayout.findViewById(R.id.tv_confirm);
            tvCancel = (TextView) gangGuBanKuaiPopLayout.findViewById(R.id.tv_cancel);
            llLayout = (LinearLayout) gangGuBanKuaiPopLayout.findViewById(R.id.ll_layout);
            GangGuHangYePopAdapter gangGuHangYePopAdapter =
                    new GangGuHangYePopAdapter(gangGuBanKuaiPopList);
            listView.setAdapter(gangGuHangYePopAdapter);
            gangGuBanKuaiPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            //显示popwindow
            gangGuBanKuaiPopupWindow.showAsDropDown(v);
            llLayout.setOnClickListener(v1 -> gangGuBanKuaiPopupWindow.dismiss());


            // Each plate's mark is copied to its stored row, looked up by plate code, and saved.
            tvConfirm.setOnClickListener(v12 -> {
                LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");


                for (int i = 0; i < gangGuBanKuaiPopList.size(); i++) {
                    PlateProtocol plateProtocol = gangGuBanKuaiPopList.get(i);
                    String isClick = plateProtocol.getIsClick();

                    String industryName = plateProtocol.getPlateCode();

                    GangGuBanKuaiInfo gangGuBanKuaiInfo =
                            GangGuBanKuaiInfoHelper.query(industryName);

                    if (!TextUtils.isEmpty(isClick)) {
                        gangGuBanKuaiInfo.setIsClick("true");
                    } else {
                        gangGuBanKuaiInfo.setIsClick("");
                    }

                    GangGuBanKuaiInfoHelper.updateData(gangGuBanKuaiInfo);
                }

                StringBuilder marketCodeSTR = new StringBuilder();

                StringBuilder noticeCodeSTR = new StringBuilder();
                // The request codes are built from the stored selected rows, not from the
                // in-memory list, so the rows must be saved by the loop above first.
                List<GangGuBanKuaiInfo> gangGuBanKuaiInfos =
                        GangGuBanKuaiInfoHelper.queryClickList();
                if (!gangGuBanKuaiInfos.isEmpty()) {
                    for (int j = 0; j < gangGuBanKuaiInfos.size(); j++) {
                        GangGuBanKuaiInfo gangGuBanKuaiInfo = gangGuBanKuaiInfos.get(j);
                        String plateName = gangGuBanKuaiInfo.getPlateName();
                        String plateCode = gangGuBanKuaiInfo.getPlateCode();
                        // Each selected plate adds "B" + code + "DOT", so codes 12 and 34 give
                        // "B12DOTB34DOT"; the names go into noticeCode the same way, with a
                        // trailing "DOT" on each. No selected plate leaves both strings empty.
                        marketCodeSTR.append("B").append(plateCode).append("DOT");

                        noticeCodeSTR.append(plateName).append("DOT");
                    }
                }
                //港股板块code
                String noticeCode = noticeCodeSTR.toString();
                String marketCode = marketCodeSTR.toString();
                hotTagSubProtocol.setMarketCode(
                        TextUtils.isEmpty(marketCode) ? "" : marketCode);
                hotTagSubProtocol.setNoticeCode(TextUtils.isEmpty(noticeCode) ? ""
                        : noticeCode);
                // Unlike the other popups, the request is sent before dismissing, with the codes
                // set just above on hotTagSubProtocol.
                present();
                gangGuBanKuaiPopupWindow.dismiss();


            });

            //取消
            tvCancel.setOnClickListener(v13 -> {
                LogUtil.printProtocol("aGuHangYePopupWindow  取消2");
                for (int i = 0; i < gangGuBanKuaiPopList.size(); i++) {
                    gangGuBanKuaiPopList.get(i).setIsClick("");
                }
                gangGuHangYePopAdapter.notifyDataSetChanged();
            });
            gangGuBanKuaiPopupWindow.setOutsideTouchable(true);
            gangGuBanKuaiPopupWindow.setFocusable(true);
            gangGuBanKuaiPopupWindow.setTouchable(true);
            gangGuBanKuaiPopupWindow.setOnDismissListener(() -> {
                List<GangGuBanKuaiInfo> gangGuBanKuaiInfoList =
                        GangGuBanKuaiInfoHelper.queryClickList();
                if (!gangGuBanKuaiInfoList.isEmpty()) {
                    if (gangGuBanKuaiInfoList.size() != gangGuBanKuaiPopList.size()) {

                    }
                }
                // The label reads "板块(n)" with n stored selected plates, or plain "板块" when none
                // are selected.
                if (gangGuBanKuaiInfoList.size() != 0) {
                    tvPopGongGao.setText("板块(" + gangGuBanKuaiInfoList.size() + ")");
                } else {
                    tvPopGongGao.setText("板块");
                }
                tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.black));
                ivPopGongGao.setBackgroundResource(R.drawable.nav_dw);
            });
            /**
             * 港股板块listview的监听
             */
            listView.setOnItemClickListener((parent, view, position, id) -> {
                PlateProtocol plateProtocol = gangGuBanKuaiPopList.get(position);
                String isClick = plateProtocol.getIsClick();
                if (TextUtils.isEmpty(isClick)) {
                    plateProtocol.setIsClick("true");
                } else {
                    plateProtocol.setIsClick("");
                }
                gangGuHangYePopAdapter.notifyDataSetChanged();

            });
            /***************************************港股板块的弹窗***********************************/
        }
    }

    @SuppressLint("SetTextI18n")
    private void showSelectAGuBanKuaiPopWindow(View v, final List<PlateProtocol> aGuBanKuaiPopList
            , final List<RiQiBean> timeList) {
        // Only an empty plate list stops the popup. An empty timeList still opens it with an empty
        // date grid.
        if (aGuBanKuaiPopList.isEmpty()) {
        } else {
            tvPopShaiXuan.setTextColor(
                    mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopShaiXuan.setBackgroundResource(R.drawable.put_up);
            int size = aGuBanKuaiPopList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);

            /***************************************A股板块的弹窗***********************************/
            //填充popwindow布局
            View aGuBanKuaiPopLayout = LayoutInflater.from(mActivity)
                    .inflate(R.layout.si_ban_grid_view_list, null,
                            false);
            GridView gridView;
            //配置popwindow
            if (aGuBanKuaiPopupWindow == null) {
                aGuBanKuaiPopupWindow = new MyPopupWindow(aGuBanKuaiPopLayout,
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT, true);
            }
            RelativeLayout rlLayout;
            GridView gvRiQi;
            // The layout holds two grids, gv_ban_kuai for plates and gv_ri_qi for dates, sharing
            // one confirm and cancel pair.
            rlLayout = (RelativeLayout) aGuBanKuaiPopLayout.findViewById(R.id.rl_layout);
            gridView = (GridView) aGuBanKuaiPopLayout.findViewById(R.id.gv_ban_kuai);
            //设置GridView一行显示的个数
            gridView.setNumColumns(3);
            BanKuaiAdapter aGuBanKuaiPopAdapter = new BanKuaiAdapter(
                    aGuBanKuaiPopList);
            gridView.setAdapter(aGuBanKuaiPopAdapter);

            gridView.setOnItemClickListener((parent, view, position, id) -> {
                PlateProtocol plateProtocol = aGuBanKuaiPopList.get(
                        position);
                String isClick = plateProtocol.getIsClick();
                if (TextUtils.isEmpty(isClick)) {
                    plateProtocol.setIsClick("true");
                } else {
                    plateProtocol.setIsClick("");
                }
                aGuBanKuaiPopAdapter.notifyDataSetChanged();
            });
            gvRiQi = (GridView) aGuBanKuaiPopLayout.findViewById(R.id.gv_ri_qi);
            RiQiAdapter riQiAdapter = new RiQiAdapter(timeList);
            gvRiQi.setAdapter(riQiAdapter);

            TextView tvConfirm;
            TextView tvCancel;
            tvConfirm = (TextView) aGuBanKuaiPopLayout.findViewById(R.id.tv_confirm);
            tvCancel = (TextView) aGuBanKuaiPopLayout.findViewById(R.id.tv_cancel);
            aGuBanKuaiPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            //显示popwindow
            aGuBanKuaiPopupWindow.showAsDropDown(v);
            //空白区域的监听
            rlLayout.setOnClickListener(v1 -> aGuBanKuaiPopupWindow.dismiss());
            /**
             * 日期的监听
             */
            gvRiQi.setOnItemClickListener((parent, view, position, id) -> {
                // Dates are single-choice. Every mark is cleared first, then only the tapped
                // position is set.
                for (int i = 0; i < timeList.size(); i++) {
                    RiQiBean riQiBean = timeList.get(i);
                    String isClick = riQiBean.getIsClick();
                    if (!TextUtils.isEmpty(isClick)) {
                        riQiBean.setIsClick("");
                    }
                }
                RiQiBean riQiBean = timeList.get(position);
                riQiBean.setIsClick("true");
                riQiAdapter.notifyDataSetChanged();
            });
            //确认点击事件
            tvConfirm.setOnClickListener(v12 -> {
                LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
                for (int i = 0; i < aGuBanKuaiPopList.size(); i++) {
                    PlateProtocol plateProtocol =
                            aGuBanKuaiPopList.get(i);
                    String isClick = plateProtocol.getIsClick();

                    String plateId = plateProtocol.getPlateId();
                    AGuBanKuaiInfo aGuBanKuaiInfo =
                            AGuBanKuaiInfoHelper.query(plateId);

                    if (!TextUtils.isEmpty(isClick)) {
                        aGuBanKuaiInfo.setIsClick("true");
                    } else {
                        aGuBanKuaiInfo.setIsClick("");
                    }

                    AGuBanKuaiInfoHelper.updateData(aGuBanKuaiInfo);
                }
                present();
                aGuBanKuaiPopupWindow.dismiss();
            });
            //取消
            tvCancel.setOnClickListener(v13 -> {
                LogUtil.printProtocol("aGuGongGaoPopupWindow  取消");
                for (int i = 0; i < aGuBanKuaiPopList.size(); i++) {
                    aGuBanKuaiPopList.get(i).setIsClick("");
                }
                for (int i = 0; i < timeList.size(); i++) {
                    timeList.get(i).setIsClick("");
                }
                aGuBanKuaiPopAdapter.notifyDataSetChanged();
                riQiAdapter.notifyDataSetChanged();
            });
            aGuBanKuaiPopupWindow.setOutsideTouchable(true);
            aGuBanKuaiPopupWindow.setFocusable(true);
            aGuBanKuaiPopupWindow.setTouchable(true);
            // The label shows "筛选(n)" with n stored selected A-share plates, or plain "筛选" when
            // none are selected.
            aGuBanKuaiPopupWindow.setOnDismissListener(() -> {
                List<AGuBanKuaiInfo> aGuBanKuaiInfos =
                        AGuBanKuaiInfoHelper.queryClickList();
                int num = aGuBanKuaiInfos.size();
                boolean isShowNum = false;
                if (!aGuBanKuaiInfos.isEmpty()) {
                    isShowNum = true;
                }
                if (isShowNum) {
                    tvPopShaiXuan.setText("筛选(" + num + ")");
                } else {
                    tvPopShaiXuan.setText("筛选");
                }
                tvPopShaiXuan.setTextColor(mActivity.getResources().getColor(R.color.black));
                ivPopShaiXuan.setBackgroundResource(R.drawable.nav_dw);
            });
            /***************************************A股板块的弹窗***********************************/
        }
    }

}
