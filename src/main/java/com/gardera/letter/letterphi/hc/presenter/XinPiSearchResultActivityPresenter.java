package com.gardera.letter.letterphi.hc.presenter;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.baidu.image.utils.LogUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.XinPiSearchItemAdapter;
import com.gardera.letter.letterphi.hc.bean.RiQiBean;
import com.gardera.letter.letterphi.hc.bean.YuPiLuRiQiBean;
import com.gardera.letter.letterphi.hc.utils.DBOperatUtils;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.hc.view.PartColorTextView;
import com.gardera.letter.letterphi.operation.GetSearchResultOperation;
import com.gardera.letter.letterphi.operation.QueryConditionListOperation;
import com.gardera.letter.letterphi.operation.XinPiSearchOperation;
import com.gardera.letter.letterphi.protocol.EProtocolCode;
import com.gardera.letter.letterphi.protocol.EServerApi;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.SearchResultResponse;
import com.gardera.letter.letterphi.protocol.XinPiSearchCopyProtocol;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.map.AreaProtocol;
import com.gardera.letter.letterphi.protocol.map.BrowseQueryConditionListResponse;
import com.gardera.letter.letterphi.protocol.map.IndustryProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeGpqyListProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeTgqyListProtocol;
import com.gardera.letter.letterphi.protocol.map.PlateProtocol;
import com.gardera.letter.letterphi.protocol.point.PointResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the search-result screen: it pages results into the list, loads filter conditions for the
 * module, and handles the points check and points-shortage dialogs.
 */
@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends BasePresenter<BrowseXinPiCopyResponse> implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    private XinPiSearchResultActivity mActivity;
    private ListView lvSearchXinPiResult;
    private PartColorTextView mUpdateTxt;
    /**
     * Pages are numbered from 1.
     */
    private int pageNum = 1;
    private int pageNums;
    private List<XinPiSearchCopyProtocol> docList = new ArrayList<>();
    private XinPiSearchItemAdapter xinPiSearchItemAdapter;
    private HotTagSubProtocol hotTagSubProtocol;
    private XinPiSearchOperation xinPiSearchOperation;
    private BrowseXinPiCopyResponse browseXinPiResponse;
    public SmartRefreshLayout mSwipeRefreshView;
    private String moduleCode;
    private View llLookMore;

    private List<AreaProtocol> areaList = new ArrayList<>();
    private List<IndustryProtocol> industryTypeList = new ArrayList<>();
    private List<NoticeProtocol> noticeTypeList = new ArrayList<>();
    private List<PlateProtocol> plateTypeList = new ArrayList<>();
    private List<NoticeGpqyListProtocol> noticeGpqyListProtocolList = new ArrayList<>();
    private List<NoticeTgqyListProtocol> noticeTgqyListProtocolList = new ArrayList<>();
    private List<YuPiLuRiQiBean> yuPiLuRiQiBeanList = new ArrayList<>();
    private List<RiQiBean> yuPiLuRiQiBeans = new ArrayList<>();

    private MyPopupWindow aGuGongGaoPopupWindow = null;
    private MyPopupWindow aGuDiQuPopupWindow = null;
    private MyPopupWindow aGuHangYePopupWindow = null;
    private MyPopupWindow aGuBanKuaiPopupWindow = null;
    private MyPopupWindow xinSanBanGongGaoPopupWindow = null;
    private MyPopupWindow xinSanBanDiQuPopupWindow = null;
    private MyPopupWindow xinSanBanHangYePopupWindow = null;
    private MyPopupWindow xinSanBanBanKuaiPopupWindow = null;
    private MyPopupWindow yuPiLuRiQiPopupWindow = null;
    private MyPopupWindow gangGuBanKuaiPopupWindow = null;
    private MyPopupWindow siBanQuYuPopupWindow = null;
    private MyPopupWindow siBanGongGaoPopupWindow = null;
    /**
     * Holds -1 while idle and 0 once the points dialog was confirmed. Only the dismiss listener
     * reads it and resets it.
     */
    private int flag = -1;

    private LinearLayout llPopGongGao, llPopDiQu, llPopHangYe, llPopShaiXuan;
    private TextView tvPopGongGao, tvPopDiQu, tvPopHangYe, tvPopShaiXuan;
    private ImageView ivPopGongGao, ivPopDiQu, ivPopHangYe, ivPopShaiXuan;

    /**
     * Handles the point-balance reply. It shows the current balance and the cost of viewing, and
     * runs the result search only when the user confirms.
     */
    private BasePresenter<PointResponse> mBasePresenter = new BasePresenter<PointResponse>() {
        @Override
        protected void onReceiveEvent(PointResponse pointResponse) {
            // The balance request counts as successful only for code "200" with a non-empty point
            // value. Every other outcome shows the same network-error toast.
            if (TextUtils.equals("200", pointResponse.getResultCode())) {
                String point = pointResponse.getPoint();
                if (TextUtils.isEmpty(point)) {
                    UIHelper.toastOnMainThread("网络异常");
                } else {
                    View inflate = View.inflate(mActivity, R.layout.dialog_point_layout, null);

                    TextView tv_point = (TextView) inflate.findViewById(R.id.point_txt);
                    TextView point_title = (TextView) inflate.findViewById(R.id.point_title);
                    point_title.setText("查看需要消耗10积分");
                    tv_point.setText("您当前积分为" + point + "积分");
                    ViewHolder viewHolder = new ViewHolder(inflate);
                    DialogPlus dialogPlus = DialogPlus.newDialog(mActivity)
                            .setContentHolder(viewHolder)
                            .setCancelable(false)
                            .setOnDismissListener(dialog -> {
                                // The dismiss listener runs on every close, but a search is sent
                                // only when the confirm button set flag to 0 just before the
                                // dismiss. flag goes back to -1 so a later close cannot resend it.
                                if (flag == 0) {
                                    GetSearchResultOperation getSearchResultOperation = new GetSearchResultOperation();
                                    getSearchResultOperation.setPodId("xp");
                                    getSearchResultOperation.setConditionStrs(browseXinPiResponse.getCondition());
                                    getSearchResultOperation.setUIEventListener(searchResultResponse);
                                    getSearchResultOperation.start();
                                    flag = -1;
                                }
                            })
                            .setOnClickListener((dialog, view) -> {
                                if (view.getId() == R.id.btn_done) {
                                    // This must happen before dismiss() on the next line, because
                                    // the dismiss listener reads flag to decide whether to search.
                                    flag = 0;
                                }
                                dialog.dismiss();
                            })
                            .setContentBackgroundResource(R.drawable.login_limited_background)
                            .setContentHeight((int) mActivity.getResources().getDimension(R.dimen.point_height_offset))
                            .setMargin(SizeUtils.dp2px(53f), SizeUtils.dp2px(170), SizeUtils.dp2px(53f), 0)
                            .setGravity(Gravity.TOP)
                            .create();
                    dialogPlus.show();
                }
            } else {
                UIHelper.toastOnMainThread("网络异常");
            }
        }
    };
    private NoFileOrNetWarnView noFileOrNetWarn;

    public XinPiSearchResultActivityPresenter(Activity activity, HotTagSubProtocol hotTagProtocol) {
        // The caller must pass a XinPiSearchResultActivity, or this cast throws
        // ClassCastException.
        this.mActivity = (XinPiSearchResultActivity) activity;
        this.hotTagSubProtocol = hotTagProtocol;
        View viewById = activity.findViewById(R.id.iv_result_back);
        viewById.setOnClickListener(this);
        pageNums = 0;
        mSwipeRefreshView = (SmartRefreshLayout) activity.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.autoRefresh();
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        llPopGongGao = (LinearLayout) activity.findViewById(R.id.ll_pop_gong_gao);
        tvPopGongGao = (TextView) activity.findViewById(R.id.tv_pop_gong_gao);
        ivPopGongGao = (ImageView) activity.findViewById(R.id.iv_pop_gong_gao);
        llPopDiQu = (LinearLayout) activity.findViewById(R.id.ll_pop_di_qu);
        tvPopDiQu = (TextView) activity.findViewById(R.id.tv_pop_di_qu);
        ivPopDiQu = (ImageView) activity.findViewById(R.id.iv_pop_di_qu);
        llPopHangYe = (LinearLayout) activity.findViewById(R.id.ll_pop_hang_ye);
        tvPopHangYe = (TextView) activity.findViewById(R.id.tv_pop_hang_ye);
        ivPopHangYe = (ImageView) activity.findViewById(R.id.iv_pop_hang_ye);
        llPopShaiXuan = (LinearLayout) activity.findViewById(R.id.ll_pop_shai_xuan);
        tvPopShaiXuan = (TextView) activity.findViewById(R.id.tv_pop_shai_xuan);
        ivPopShaiXuan = (ImageView) activity.findViewById(R.id.iv_pop_shai_xuan);

        // hotTagProtocol must not be null, since the module code and all keywords are read from
        // it.
        moduleCode = hotTagProtocol.getModuleCode();
        setTitleHaveVisibility(moduleCode);

        llLookMore = activity.findViewById(R.id.ll_look_more);
        TextView tvLookMore = (TextView) activity.findViewById(R.id.tv_look_more);
        tvLookMore.setOnClickListener(this);
        lvSearchXinPiResult = (ListView) activity.findViewById(R.id.lv_search_xin_pi_result);
        noFileOrNetWarn = (NoFileOrNetWarnView) activity.findViewById(R.id.no_file_or_net_warn);
        // The warning view is shown in place of the list whenever the adapter is empty.
        lvSearchXinPiResult.setEmptyView(noFileOrNetWarn);
        mUpdateTxt = (PartColorTextView) mActivity.findViewById(R.id.tv_search_result);
        lvSearchXinPiResult.setOnItemClickListener(this);
        // The list and the result header start out hidden.
        lvSearchXinPiResult.setVisibility(View.INVISIBLE);
        mUpdateTxt.setVisibility(View.INVISIBLE);

        Map<String, String> strMap = new HashMap<>();
        //关键词
        String keyword = hotTagProtocol.getKeyword();
        //任意词
        String orkeyword = hotTagProtocol.getOrkeyword();
        //排除词
        String notkeyword = hotTagProtocol.getNotkeyword();
        String keywordC = hotTagProtocol.getKeywordC();
        String orkeywordC = hotTagProtocol.getOrkeywordC();
        String notkeywordC = hotTagProtocol.getNotkeywordC();

        // TextUtils.isEmpty covers null as well as "", so every key in strMap maps to a non-null
        // string.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        strMap.put("keyword", keyword);
        if (TextUtils.isEmpty(orkeyword)) {
            orkeyword = "";
        }
        strMap.put("orkeyword", orkeyword);
        if (TextUtils.isEmpty(notkeyword)) {
            notkeyword = "";
        }
        strMap.put("notkeyword", notkeyword);
        if (TextUtils.isEmpty(keywordC)) {
            keywordC = "";
        }
        strMap.put("keywordC", keywordC);
        if (TextUtils.isEmpty(orkeywordC)) {
            orkeywordC = "";
        }
        strMap.put("orkeywordC", orkeywordC);
        if (TextUtils.isEmpty(notkeywordC)) {
            notkeywordC = "";
        }
        strMap.put("notkeywordC", notkeywordC);

        // The adapter holds docList itself, so any change to docList shows in the list once the
        // adapter is notified.
        xinPiSearchItemAdapter = new XinPiSearchItemAdapter(docList, strMap);
        lvSearchXinPiResult.setAdapter(xinPiSearchItemAdapter);
        //请求列表数据
        xinPiSearchOperation = new XinPiSearchOperation();
    }

    /**
     * Loads the filter options for the given module. The reply fills the filter lists and turns
     * the filter bars on or off.
     */
    private void presentConditionList(String moduleCode) {
        QueryConditionListOperation queryConditionListOperation = new QueryConditionListOperation();
        queryConditionListOperation.setUIEventListener(browseQueryConditionListResponseBasePresenter);
        queryConditionListOperation.setModuleCode(moduleCode);
        queryConditionListOperation.start();
    }

    public void present() {
        // A fresh query always restarts at page 1. The tag protocol is attached only here.
        pageNum = 1;
        xinPiSearchOperation.setHotTagProtocol(hotTagSubProtocol);
        xinPiSearchOperation.setPageNum(String.valueOf(pageNum));
        xinPiSearchOperation.setUIEventListener(this);
        xinPiSearchOperation.start();
    }

    /**
     * Reuses the operation and the tag protocol that present() set, so present() must have run
     * first. Each call moves one page forward, and nothing here caps pageNum.
     */
    public void nextPresent() {
        pageNum++;
        xinPiSearchOperation.setPageNum(String.valueOf(pageNum));
        xinPiSearchOperation.setUIEventListener(this);
        xinPiSearchOperation.start();
    }

    /**
     * 请求条件列表的接口
     */
    private BasePresenter<BrowseQueryConditionListResponse> browseQueryConditionListResponseBasePresenter = new BasePresenter<BrowseQueryConditionListResponse>() {
        @Override
        protected void onReceiveEvent(BrowseQueryConditionListResponse browseQueryConditionListResponse) {
            if (ProtocolConstant.ResponseDataSuccess(browseQueryConditionListResponse.getResultCode())) {
                // Each list is cleared before it is refilled, so a repeated response replaces the
                // old filter options instead of adding to them. addAll needs a non-null list from
                // the response.
                if (!areaList.isEmpty()) {
                    areaList.clear();
                }
                areaList.addAll(browseQueryConditionListResponse.getAreaList());

                if (!industryTypeList.isEmpty()) {
                    industryTypeList.clear();
                }
                industryTypeList.addAll(browseQueryConditionListResponse.getIndustryTypeList());

                if (!noticeTypeList.isEmpty()) {
                    noticeTypeList.clear();
                }
                noticeTypeList.addAll(browseQueryConditionListResponse.getNoticeTypeList());

                if (!plateTypeList.isEmpty()) {
                    plateTypeList.clear();
                }
                plateTypeList.addAll(browseQueryConditionListResponse.getPlateTypeList());

                if (!noticeGpqyListProtocolList.isEmpty()) {
                    noticeGpqyListProtocolList.clear();
                }
                noticeGpqyListProtocolList.addAll(browseQueryConditionListResponse.getNoticeGpqyList());

                if (!noticeTgqyListProtocolList.isEmpty()) {
                    noticeTgqyListProtocolList.clear();
                }
                noticeTgqyListProtocolList.addAll(browseQueryConditionListResponse.getNoticeTgqyList());

                // Only the codes "a", "3", "h" and "4" store filter titles. "h" stores only
                // plates, and "4" stores its two extra notice lists in place of industry and
                // plate. Any other code stores nothing.
                if (TextUtils.equals(moduleCode, "a")) {
                    DBOperatUtils.setAGuTitleData(noticeTypeList, areaList, industryTypeList, plateTypeList);
                } else if (TextUtils.equals(moduleCode, "3")) {
                    DBOperatUtils.setXinSanBanTitleData(noticeTypeList, areaList, industryTypeList, plateTypeList);
                } else if (TextUtils.equals(moduleCode, "h")) {
                    DBOperatUtils.setGangGuTitleData(plateTypeList);
                } else if (TextUtils.equals(moduleCode, "4")) {
                    DBOperatUtils.setSiBanTitleData(noticeTypeList, areaList, noticeGpqyListProtocolList, noticeTgqyListProtocolList);
                }

                // The four filter bars become clickable only after a successful condition-list
                // reply. A failed reply turns them off again.
                llPopGongGao.setClickable(true);
                llPopDiQu.setClickable(true);
                llPopHangYe.setClickable(true);
                llPopShaiXuan.setClickable(true);
            } else {
                String resultInfo = browseQueryConditionListResponse.getResultInfo();
                LogUtil.printProtocol("网络异常 resultInfo = " + resultInfo);
                llPopGongGao.setClickable(false);
                llPopDiQu.setClickable(false);
                llPopHangYe.setClickable(false);
                llPopShaiXuan.setClickable(false);
            }
        }
    };
    /**
     * Handles the search reply: a points-shortage dialog, a next-page request on success, or a
     * logout when the account is in use elsewhere.
     */
    private BasePresenter<SearchResultResponse> searchResultResponse = new BasePresenter<SearchResultResponse>() {
        @Override
        protected void onReceiveEvent(SearchResultResponse searchResultResponse) {
            // 积分不足
            if (ProtocolConstant.isPointNotEnough(searchResultResponse.getResultCode())) {
                View inflate = View.inflate(mActivity, R.layout.dialog_point_no_layout, null);
                TextView tv_point = (TextView) inflate.findViewById(R.id.point_txt);
                TextView btn_done = (TextView) inflate.findViewById(R.id.btn_done);
                TextView point_title = (TextView) inflate.findViewById(R.id.point_title);
                btn_done.setText("购买会员");
                point_title.setText("积分不足");
                tv_point.setText(searchResultResponse.getResultInfo());
                ViewHolder viewHolder = new ViewHolder(inflate);
                DialogPlus dialogPlus = DialogPlus.newDialog(mActivity)
                        .setContentHolder(viewHolder)
                        .setCancelable(false)
                        .setOnClickListener((dialog, view) -> {
                            if (view.getId() == R.id.btn_done) {
                                // Opens the membership payment page for the current user's uid.
                                WebActivity.startWebActivity(mActivity, EServerApi.getVipPay(UserManager.getInstance().getUid()));
                            }
                            dialog.dismiss();
                        })
                        .setContentBackgroundResource(R.drawable.login_limited_background)
                        .setMargin(SizeUtils.dp2px(40f), SizeUtils.dp2px(170), SizeUtils.dp2px(40f), 0)
                        .setGravity(Gravity.TOP)
                        .create();
                dialogPlus.show();
            } else if (ProtocolConstant.ResponseDataSuccess(searchResultResponse.getResultCode())) {// 请求成功
                mSwipeRefreshView.setEnableLoadMore(true);
                llLookMore.setVisibility(View.GONE);
                // A successful search enables load-more, hides the look-more row and asks for the
                // next page. nextPresent increments pageNum first, so page 1 becomes page 2.
                nextPresent();
            } else if (String.valueOf(EProtocolCode.NotLogin.getCode()).equals(searchResultResponse.getResultCode())) {//账号在别处登录
                UIHelper.toastOnMainThread("账号已经在其他设备登录");
                UserManager.getInstance().logout();
                UserManager.getInstance().mSharePresManager.save("user.location", "");
            } else {
                String resultInfo = searchResultResponse.getResultInfo();
                LogUtil.printProtocol("resultInfo = " + resultInfo);
            }
        }
    };

}
