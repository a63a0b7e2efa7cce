/*
 * Shows a paged list of disclosure documents for one market module and lets the user narrow it
 * with drop-down filter popups. Requests go through XinPiSearchOperation, built from one shared
 * HotTagSubProtocol, and onReceiveEvent merges each page into docList. It also ends the refresh or
 * load-more animation and decides whether more pages or a paid look-more step are offered. Each
 * filter popup is filled from local database tables and edits in-memory lists. On confirm it
 * writes the choices back, rebuilds the request's market and notice codes and restarts at page
 * one. A point check followed by a search-result request can unlock further pages.
 */
package com.gardera.letter.letterphi.hc.presenter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.image.utils.Check;
import com.baidu.image.utils.LogUtil;
import com.baidu.image.utils.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.web.WebActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.AGuDiQuPopAdapter;
import com.gardera.letter.letterphi.hc.adapter.AGuGongGaoPopAdapter;
import com.gardera.letter.letterphi.hc.adapter.AGuHangYePopAdapter;
import com.gardera.letter.letterphi.hc.adapter.BanKuaiAdapter;
import com.gardera.letter.letterphi.hc.adapter.GangGuHangYePopAdapter;
import com.gardera.letter.letterphi.hc.adapter.GongGaoGuaPaiQiYeAdapter;
import com.gardera.letter.letterphi.hc.adapter.GongGaoTuoGuanQiYeAdapter;
import com.gardera.letter.letterphi.hc.adapter.RiQiAdapter;
import com.gardera.letter.letterphi.hc.adapter.XinPiSearchItemAdapter;
import com.gardera.letter.letterphi.hc.adapter.YuPiLuRiQiPopAdapter;
import com.gardera.letter.letterphi.hc.bean.RiQiBean;
import com.gardera.letter.letterphi.hc.bean.YuPiLuRiQiBean;
import com.gardera.letter.letterphi.hc.db.AGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.AGuDiQuInfo;
import com.gardera.letter.letterphi.hc.db.AGuGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.AGuHangYeInfo;
import com.gardera.letter.letterphi.hc.db.GangGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoGuaPaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoTuoGuanInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanHangYeInfo;
import com.gardera.letter.letterphi.hc.db.help.AGuBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuHangYeInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.GangGuBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoGuaPaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoTuoGuanInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanHangYeInfoHelper;
import com.gardera.letter.letterphi.hc.utils.DBOperatUtils;
import com.gardera.letter.letterphi.hc.utils.DateTimeUtil;
import com.gardera.letter.letterphi.hc.utils.ProcessingString;
import com.gardera.letter.letterphi.hc.view.MyPopupWindow;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.hc.view.PartColorTextView;
import com.gardera.letter.letterphi.operation.GetSearchResultOperation;
import com.gardera.letter.letterphi.operation.PointOperation;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as listener for the result list, the refresh layout and the header tabs, and as the
 * BasePresenter receiving BrowseXinPiCopyResponse for every page request. The moduleCode read in
 * the constructor picks which tabs exist and which tables and popups every click handler uses. It
 * is assigned only in the constructor, so one instance serves one module for its whole life.
 */
@NBSInstrumented
public class XinPiSearchResultActivityPresenter extends BasePresenter<BrowseXinPiCopyResponse> implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Filled by a cast in the constructor, so the Activity passed in must be an
     * XinPiSearchResultActivity or construction fails with ClassCastException.
     */
    private XinPiSearchResultActivity mActivity;
    private ListView lvSearchXinPiResult;
    private PartColorTextView mUpdateTxt;
    /**
     * One-based page of the current request. present resets it to 1 and nextPresent increments it
     * before sending. A failed response steps it back once when it is above 1, so a failed load of
     * page 4 leaves it at 3 for the next load-more.
     */
    private int pageNum = 1;
    /**
     * Set to 0 in the constructor and incremented once per successful page response.
     */
    private int pageNums;
    /**
     * The same list object is handed to the item adapter, so it is changed in place with clear and
     * addAll rather than replaced. Its positions match the list rows, which onItemClick relies on.
     */
    private List<XinPiSearchCopyProtocol> docList = new ArrayList<>();
    private XinPiSearchItemAdapter xinPiSearchItemAdapter;
    /**
     * Single request description shared by every search call. Filter confirms overwrite its market
     * code, notice code and start and end dates. present reattaches it to the operation, so a
     * change here only takes effect on the next present call.
     */
    private HotTagSubProtocol hotTagSubProtocol;
    /**
     * Created once and reused. present sets the protocol, page and listener, while nextPresent
     * changes only the page and listener, so load-more keeps the filters from the last present
     * call.
     */
    private XinPiSearchOperation xinPiSearchOperation;
    /**
     * Last successful page response. Its condition string is reused when a point deduction is
     * confirmed in the look-more dialog.
     */
    private BrowseXinPiCopyResponse browseXinPiResponse;
    public SmartRefreshLayout mSwipeRefreshView;
    /**
     * Besides the four codes named here, the tab and popup branches also handle "y", which shows a
     * single date tab and loads no condition list.
     */
    private String moduleCode;//模块ID A股公告披露结果 a, 新三板公告披露结果 3,港股公告港股公告披露结果 h, 四板公告披露结果 4
    /**
     * Shown only when a response is not VIP, its viewFlag is "0" and docTotal is empty or at least
     * 6. It is hidden again once the point-paid search succeeds.
     */
    private View llLookMore;

    /**
     * Filled from the server condition response, then refilled from the local tables each time a
     * popup opens. Popups and their adapters hold these exact list objects, which is why every
     * refill clears and adds instead of assigning a new list.
     */
    private List<AreaProtocol> areaList = new ArrayList<>();
    private List<IndustryProtocol> industryTypeList = new ArrayList<>();
    private List<NoticeProtocol> noticeTypeList = new ArrayList<>();
    private List<PlateProtocol> plateTypeList = new ArrayList<>();
    private List<NoticeGpqyListProtocol> noticeGpqyListProtocolList = new ArrayList<>();
    private List<NoticeTgqyListProtocol> noticeTgqyListProtocolList = new ArrayList<>();
    /**
     * Date presets built once by setRiQiData in a fixed order ending with the "全部" entry. The date
     * popup and the grid confirms index into it by position.
     */
    private List<YuPiLuRiQiBean> yuPiLuRiQiBeanList = new ArrayList<>();
    /**
     * RiQiBean copies of the presets for the plate-and-date grids. They are rebuilt on each open,
     * so toggles in a grid do not touch the presets until confirm.
     */
    private List<RiQiBean> yuPiLuRiQiBeans = new ArrayList<>();

    /**
     * A null field means that popup has not been built yet. The pop methods test it before calling
     * isShowing, which avoids a null dereference on the first tap.
     */
    // 定义A股公告多条件筛选PopupWindow
    private MyPopupWindow aGuGongGaoPopupWindow = null;
    private MyPopupWindow aGuDiQuPopupWindow = null;
    private MyPopupWindow aGuHangYePopupWindow = null;
    /**
     * 筛选的popwindow
     */
    private MyPopupWindow aGuBanKuaiPopupWindow = null;
    // 新三板公告多条件筛选PopupWindow
    private MyPopupWindow xinSanBanGongGaoPopupWindow = null;
    private MyPopupWindow xinSanBanDiQuPopupWindow = null;
    /**
     * 新三板行业
     */
    private MyPopupWindow xinSanBanHangYePopupWindow = null;
    private MyPopupWindow xinSanBanBanKuaiPopupWindow = null;
    // 预披露日期筛选PopupWindow
    private MyPopupWindow yuPiLuRiQiPopupWindow = null;
    // 港股板块多条件筛选PopupWindow
    private MyPopupWindow gangGuBanKuaiPopupWindow = null;
    private MyPopupWindow siBanQuYuPopupWindow = null;
    private MyPopupWindow siBanGongGaoPopupWindow = null;
    /**
     * Set to 0 only when the confirm button of the point dialog is pressed. The dialog's dismiss
     * listener acts on it and puts it back to -1, so a later dismissal without confirm sends
     * nothing.
     */
    private int flag = -1;

    private LinearLayout llPopGongGao, llPopDiQu, llPopHangYe, llPopShaiXuan;
    private TextView tvPopGongGao, tvPopDiQu, tvPopHangYe, tvPopShaiXuan;
    private ImageView ivPopGongGao, ivPopDiQu, ivPopHangYe, ivPopShaiXuan;

    /**
     * Receives the user's point balance. On result code "200" with a non-empty point value it
     * shows a non-cancelable dialog stating the cost and the current balance. Any other code, or
     * an empty value, only produces a toast.
     */
    private BasePresenter<PointResponse> mBasePresenter = new BasePresenter<PointResponse>() {
        @Override
        protected void onReceiveEvent(PointResponse pointResponse) {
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
                    // The click listener runs before the dialog closes and records whether confirm
                    // was pressed. Closing then fires the dismiss listener, which is where the
                    // paid search is actually sent.
                    DialogPlus dialogPlus = DialogPlus.newDialog(mActivity)
                            .setContentHolder(viewHolder)
                            .setCancelable(false)
                            .setOnDismissListener(dialog -> {
                                // Sends the search with pod id "xp" and the condition string of
                                // the last successful page; its reply goes to
                                // searchResultResponse. browseXinPiResponse is already set here
                                // because the look-more bar only becomes visible after a
                                // successful page.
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
                                    flag = 0;
                                }
                                // Any clicked view in the dialog closes it; only btn_done sets
                                // flag first.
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

    /**
     * The view lookups come before setTitleHaveVisibility, which sets labels and listeners on the
     * tab views. The search operation is created at the end; present and nextPresent both use it.
     */
    public XinPiSearchResultActivityPresenter(Activity activity, HotTagSubProtocol hotTagProtocol) {
        this.mActivity = (XinPiSearchResultActivity) activity;
        this.hotTagSubProtocol = hotTagProtocol;
        // The back arrow closes the activity through onClick.
        View viewById = activity.findViewById(R.id.iv_result_back);
        viewById.setOnClickListener(this);
        pageNums = 0;
        mSwipeRefreshView = (SmartRefreshLayout) activity.findViewById(R.id.srf_refresh);
        // Starts the pull-to-refresh. onRefresh, registered on the next line, answers a refresh
        // with present for page one.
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

        // Must be non-null: setTitleHaveVisibility switches on it, and a switch on a null String
        // throws NullPointerException.
        moduleCode = hotTagProtocol.getModuleCode();
        setTitleHaveVisibility(moduleCode);

        llLookMore = activity.findViewById(R.id.ll_look_more);
        TextView tvLookMore = (TextView) activity.findViewById(R.id.tv_look_more);
        tvLookMore.setOnClickListener(this);
        lvSearchXinPiResult = (ListView) activity.findViewById(R.id.lv_search_xin_pi_result);
        noFileOrNetWarn = (NoFileOrNetWarnView) activity.findViewById(R.id.no_file_or_net_warn);
        // The warning view takes the list's place whenever the adapter is empty. onLoadStateChange
        // and oneErrorStateChange set its image state.
        lvSearchXinPiResult.setEmptyView(noFileOrNetWarn);
        mUpdateTxt = (PartColorTextView) mActivity.findViewById(R.id.tv_search_result);
        lvSearchXinPiResult.setOnItemClickListener(this);
        // Both the list and the result count stay hidden until the first successful page arrives.
        lvSearchXinPiResult.setVisibility(View.INVISIBLE);
        mUpdateTxt.setVisibility(View.INVISIBLE);

        // Collects the six keyword fields of the request for the item adapter.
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

        // TextUtils.isEmpty is true for both null and "", so each missing field is stored as ""
        // and the map never holds null values.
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

        // The adapter keeps docList itself, so onReceiveEvent only needs notifyDataSetChanged
        // after changing it.
        xinPiSearchItemAdapter = new XinPiSearchItemAdapter(docList, strMap);
        lvSearchXinPiResult.setAdapter(xinPiSearchItemAdapter);
        //请求列表数据
        xinPiSearchOperation = new XinPiSearchOperation();
    }

    /**
     * Asks the server for the filter options of the given module. The reply goes to
     * browseQueryConditionListResponseBasePresenter, which stores it in the local tables and
     * enables the tabs.
     */
    private void presentConditionList(String moduleCode) {
        QueryConditionListOperation queryConditionListOperation = new QueryConditionListOperation();
        queryConditionListOperation.setUIEventListener(browseQueryConditionListResponseBasePresenter);
        queryConditionListOperation.setModuleCode(moduleCode);
        queryConditionListOperation.start();
    }

    /**
     * Starts a fresh search at page one with the current filters. Reattaching hotTagSubProtocol
     * means changes made by a confirm are sent. The reply arrives in onReceiveEvent, which clears
     * docList because pageNum is 1.
     */
    public void present() {
        pageNum = 1;
        xinPiSearchOperation.setHotTagProtocol(hotTagSubProtocol);
        xinPiSearchOperation.setPageNum(String.valueOf(pageNum));
        xinPiSearchOperation.setUIEventListener(this);
        xinPiSearchOperation.start();
    }

    /**
     * Requests the next page with the same operation and filters. pageNum is raised before the
     * call, so the reply is treated as an append; on failure onReceiveEvent lowers it again.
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
        // On success it replaces every condition list with the server values and copies them into
        // the module's tables. On failure it makes the tabs non-clickable, so no popup opens over
        // tables that were not refreshed.
        @Override
        protected void onReceiveEvent(BrowseQueryConditionListResponse browseQueryConditionListResponse) {
            if (ProtocolConstant.ResponseDataSuccess(browseQueryConditionListResponse.getResultCode())) {
                // The clear-then-add pattern keeps the list objects that popups and DBOperatUtils
                // share; clearing an already empty list would change nothing, so the isEmpty test
                // only skips a no-op.
                if (!areaList.isEmpty()) {
                    areaList.clear();
                }
                // addAll throws NullPointerException on a null list, so each list in a successful
                // response must be present, even when it is empty.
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

                // Only the lists the module uses are stored: "h" stores only plates, and "y" has
                // no branch. Popups later read from these tables, not from the fields.
                if (TextUtils.equals(moduleCode, "a")) {
                    DBOperatUtils.setAGuTitleData(noticeTypeList, areaList, industryTypeList, plateTypeList);
                } else if (TextUtils.equals(moduleCode, "3")) {
                    DBOperatUtils.setXinSanBanTitleData(noticeTypeList, areaList, industryTypeList, plateTypeList);
                } else if (TextUtils.equals(moduleCode, "h")) {
                    DBOperatUtils.setGangGuTitleData(plateTypeList);
                } else if (TextUtils.equals(moduleCode, "4")) {
                    DBOperatUtils.setSiBanTitleData(noticeTypeList, areaList, noticeGpqyListProtocolList, noticeTgqyListProtocolList);
                }

                // Re-enables tabs that an earlier failed condition request disabled.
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
     * Handles the reply to the paid search sent after the point dialog. Too few points offers a
     * membership purchase page, and success unlocks loading and fetches the next page. A NotLogin
     * code logs the user out, and any other code is only logged.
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
                // Reuses the point layout with the button relabelled and the server's message as
                // body text.
                btn_done.setText("购买会员");
                point_title.setText("积分不足");
                tv_point.setText(searchResultResponse.getResultInfo());
                ViewHolder viewHolder = new ViewHolder(inflate);
                DialogPlus dialogPlus = DialogPlus.newDialog(mActivity)
                        .setContentHolder(viewHolder)
                        .setCancelable(false)
                        .setOnClickListener((dialog, view) -> {
                            if (view.getId() == R.id.btn_done) {
                                // Opens the membership payment page for the current user id; the
                                // dialog closes whichever button was used.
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
                // Turns load-more back on, which the limited path in onReceiveEvent switched off,
                // and hides the look-more bar.
                mSwipeRefreshView.setEnableLoadMore(true);
                llLookMore.setVisibility(View.GONE);
                nextPresent();
            } else if (String.valueOf(EProtocolCode.NotLogin.getCode()).equals(searchResultResponse.getResultCode())) {//账号在别处登录
                UIHelper.toastOnMainThread("账号已经在其他设备登录");
                UserManager.getInstance().logout();
                // Clears the stored location value after logout.
                UserManager.getInstance().mSharePresManager.save("user.location", "");
            } else {
                String resultInfo = searchResultResponse.getResultInfo();
                LogUtil.printProtocol("resultInfo = " + resultInfo);
            }
        }
    };


    /**
     * Merges one page of results. On success it updates the count text, replaces docList on page 1
     * or extends it on later pages, and ends the matching animation. It then uses the VIP and view
     * flags to decide whether load-more stays on or the look-more bar appears. On failure it shows
     * the reload warning and undoes the page step.
     */
    @Override
    protected void onReceiveEvent(final BrowseXinPiCopyResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            browseXinPiResponse = obj;
            String docTotal = obj.getDocTotal();//搜索到的数量
            // Cleaned by ProcessingString.replaceSpecStr before it is displayed and before it is
            // parsed further down.
            docTotal = ProcessingString.replaceSpecStr(docTotal);
            String stockNum = obj.getStockNum();
            String strText = "";
            // The header text is only rewritten when both counts are present; otherwise the
            // previous text stays. For docTotal "12" and stockNum "3" the text is "找到12个结果/3个股票".
            // The "12" is drawn in the orange color and the rest in the content color.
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
            // Page one means a new search, so the old rows go and the refresh header closes. Later
            // pages keep the rows and close the load-more footer.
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
            pageNums++;
            // Check.isEmpty looks at the whole list after merging, so an empty later page does not
            // show the empty state while earlier rows remain. When nothing is left, the count and
            // look-more views are hidden and the warning view gets state 0.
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
                // A vipFlag of "1" always leaves load-more on. For other values viewFlag decides:
                // "0" means a limited view, where load-more stays on only when docTotal parses
                // below 6. With docTotal "5" the bar is hidden; with "20" load-more is disabled
                // and the bar is shown. Any other viewFlag leaves load-more on.
                if ("1".equals(vipFlag)) {
                    LogUtil.e("llLookMore  = ", "GONE");
                    llLookMore.setVisibility(View.GONE);
                    mSwipeRefreshView.setEnableLoadMore(true);
                } else {
                    //不是vip用户
                    if ("0".equals(obj.getViewFlag())) {
                        LogUtil.e("llLookMore  = ", "VISIBLE");
                        // Integer.parseInt throws NumberFormatException if the cleaned docTotal is
                        // not a plain integer. An empty docTotal skips the parse and shows the
                        // bar.
                        if (!TextUtils.isEmpty(docTotal) && Integer.parseInt(docTotal) < 6) {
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
            // Failure path: the count text is hidden and warning state 1 is shown with a reload
            // click. A failed later page moves pageNum back, so the next load-more asks for the
            // same page again.
            mUpdateTxt.setVisibility(View.GONE);
            oneErrorStateChange(1);
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    /**
     * Closes whichever animation matches pageNum and sets the empty-state image. It is used for
     * the no-results case and sets no reload action.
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

    /**
     * Same as onLoadStateChange, but it also makes the warning view reload on click, because this
     * state follows a failed request rather than an empty result.
     */
    private void oneErrorStateChange(int state) {
        if (pageNum == 1) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        noFileOrNetWarn.build();
        noFileOrNetWarn.setErrorResource(state);
        // 点击重新加载筛选条件和列表
        noFileOrNetWarn.setClickToReloadListener(new OneErrorStateChangeClickListener(this));
    }

    /**
     * Reload action for the error view. It fetches the filter options again, then restarts the
     * search at page one.
     */
    void _lambda$oneErrorStateChange$0$XinPiSearchResultActivityPresenter(View v) {
        presentConditionList(moduleCode);
        present();
    }

    /**
     * Routes clicks from the back arrow, the look-more text and the four header tabs; each tab
     * case opens that tab's filter popup for the current module. The NBSEventTraceEngine enter and
     * exit calls bracket the whole switch.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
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
            // An empty stored location counts as logged out and opens the login screen for a
            // result. Otherwise the point balance is fetched and mBasePresenter shows the cost
            // dialog.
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
        // First tab. For a, 3, h and 4 it rebuilds the shared list from the module's local table,
        // so saved selections show as checked. It then opens the popup unless it is already
        // showing; a null popup field means this is the first open.
        if (TextUtils.equals(moduleCode, "a")) {
            MobclickAgent.onEvent(mActivity, "Click_Announcement_InformationDisclosureResultsAShares");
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
                // Empty or null table values become "", so adapters and the later query by code
                // never see null.
                noticeProtocol.setNoticeName(TextUtils.isEmpty(noticeName) ? "" : noticeName);
                noticeProtocol.setNoticeCode(TextUtils.isEmpty(noticeCode) ? "" : noticeCode);
                noticeProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                noticeTypeList.add(noticeProtocol);
            }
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
            MobclickAgent.onEvent(mActivity, "InformationDisclosureResultsPreDisclosure");
            // No table is read for y: the presets built in setRiQiData already carry their
            // selection.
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
            // Module 4's first tab is the region list, labelled as such in setTitleHaveVisibility,
            // and its popup updates the first tab's title.
            if (!areaList.isEmpty()) {
                areaList.clear();
            }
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
            if (siBanQuYuPopupWindow == null) {
                showSelectSiBanDiQuPopWindow(llPopGongGao, areaList);
            } else {
                if (!siBanQuYuPopupWindow.isShowing()) {
                    showSelectSiBanDiQuPopWindow(llPopGongGao, areaList);
                }
            }
        }
    }

    /**
     * 设置地区筛选Pop----------站内查讯所有公告披露结果
     */
    private void setTwoPop() {
        // Second tab: the area list for a and 3, the shared date popup for h, and both notice
        // lists for 4.
        if (TextUtils.equals(moduleCode, "a")) {//A股公告披露结果
            MobclickAgent.onEvent(mActivity, "Click_Area_InformationDisclosureResultsAShares");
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
                // Only the name and selection are copied; the code and acronym are just logged.
                // The a and 3 area confirm handlers look rows up by name, so the name is the key
                // that must survive.
                areaProtocol.setAreaName(TextUtils.isEmpty(areaName) ? "" : areaName);
                areaProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaName = " + areaName);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaAcronym = " + areaAcronym);
                LogUtil.printProtocol("选中的状态 = " + i + "  areaCode = " + areaCode);
                areaList.add(areaProtocol);
            }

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
            // Module 4 keeps two notice lists, GuaPai and TuoGuan. Both are rebuilt here and shown
            // together in one popup.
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
        // Third tab: industry lists for a and 3, and the shared date popup for 4. h and y have no
        // branch here, so the click does nothing.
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
                // Integer.parseInt needs each stored industry id to be a decimal integer string. A
                // null or non-numeric id throws NumberFormatException, and the popup is not
                // opened.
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

    /**
     * Fourth tab, for a and 3 only: a grid of plates plus a date row. Plates come from the table,
     * and the date row is built as RiQiBean copies of yuPiLuRiQiBeanList in the same order. The
     * confirm handlers rely on that order when they map a selected copy back by index.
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

                plateProtocol.setPlateName(TextUtils.isEmpty(name) ? "" : name);
                plateProtocol.setPlateCode(TextUtils.isEmpty(code) ? "" : code);
                plateProtocol.setIsClick(TextUtils.isEmpty(isClick) ? "" : isClick);

                LogUtil.printProtocol("选中的状态 = " + i + "  isClick = " + isClick);

                plateTypeList.add(plateProtocol);
            }
            // Rebuilding the copies on each open makes them start from the preset selection last
            // saved by a confirm, so a cancelled edit is dropped.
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
            if (xinSanBanBanKuaiPopupWindow == null) {
                showSelectXinBanBanKuaiPopWindow(llPopShaiXuan, plateTypeList, yuPiLuRiQiBeans);
            } else {
                if (!xinSanBanBanKuaiPopupWindow.isShowing()) {
                    showSelectXinBanBanKuaiPopWindow(llPopShaiXuan, plateTypeList, yuPiLuRiQiBeans);
                }
            }
        }
    }

    /**
     * True when any filter popup of the current module is showing; a code with no branch yields
     * false.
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
     * Closes one open popup of the current module. Any code other than a, 3, y and h falls to the
     * module 4 branch.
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
     * Tests the first three popups in order. When none of them is showing, dismiss is called on
     * the plate popup without a null or showing test.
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
     * Same order as dismissAGuPop over the module 3 popups.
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

    /**
     * Module y has only the shared date popup, so this is the one case with a full guard.
     */
    private void dismissYuPiLuPop() {
        if (yuPiLuRiQiPopupWindow != null && yuPiLuRiQiPopupWindow.isShowing()) {
            yuPiLuRiQiPopupWindow.dismiss();
        }
    }

    /**
     * Plate popup first; otherwise the shared date popup.
     */
    private void dismissGangGuPop() {
        if (gangGuBanKuaiPopupWindow != null && gangGuBanKuaiPopupWindow.isShowing()) {
            gangGuBanKuaiPopupWindow.dismiss();
        } else {
            yuPiLuRiQiPopupWindow.dismiss();
        }
    }

    /**
     * Notice popup, then region popup, otherwise the shared date popup.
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

    /**
     * Each popup is null until first opened, so every term tests for null before isShowing.
     */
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
     * For h the date popup is the shared yuPiLuRiQiPopupWindow, so its state counts here too.
     */
    private boolean isGangGuPopShow() {
        return (yuPiLuRiQiPopupWindow != null && yuPiLuRiQiPopupWindow.isShowing()) ||
                (gangGuBanKuaiPopupWindow != null && gangGuBanKuaiPopupWindow.isShowing());
    }

    private boolean isSiBanPopShow() {
        return (siBanGongGaoPopupWindow != null && siBanGongGaoPopupWindow.isShowing()) ||
                (siBanQuYuPopupWindow != null && siBanQuYuPopupWindow.isShowing()) ||
                (yuPiLuRiQiPopupWindow != null && yuPiLuRiQiPopupWindow.isShowing());
    }


    // Selected filters are sent as prefixed codes joined by "DOT": C notice type, D area, A industry, B plate.
    private void setAGuNetWork() {
        // Builds both request strings from the saved selections of all four A-share tables, in the
        // order notice, area, industry, plate. For example, saved notice code "01" named "Q" plus
        // area "R" give marketCode "C01DOTDRDOT" and noticeCode "QDOTRDOT". Areas contribute their
        // name, not a code, to both strings.
        final StringBuilder marketCode = new StringBuilder();
        final StringBuilder noticeCode = new StringBuilder();
        // queryClickList returns the rows the confirm handlers saved as selected.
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
        // Both fields are overwritten on every call, so clearing all selections sends empty
        // strings and drops the filter. Dates are not touched here.
        hotTagSubProtocol.setMarketCode(TextUtils.isEmpty(marketCode.toString()) ? "" : marketCode.toString());
        hotTagSubProtocol.setNoticeCode(TextUtils.isEmpty(noticeCode.toString()) ? "" : noticeCode.toString());
    }

    /**
     * Same layout as setAGuNetWork over the module 3 tables, except that areas are added only to
     * the market code string, not to the notice names.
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

    /****************************************private区域*****************************************/

    private void setSiBanNetWork() {
        // Module 4 uses D-prefixed area names and C-prefixed notice codes from both the GuaPai and
        // TuoGuan tables; there is no industry or plate part.
        StringBuilder marketCodes = new StringBuilder();
        StringBuilder noticeCodes = new StringBuilder();
        List<SiBanDiQuInfo> siBanDiQuInfoList = SiBanDiQuInfoHelper.queryClickList();
        if (!siBanDiQuInfoList.isEmpty()) {
            for (int i = 0; i < siBanDiQuInfoList.size(); i++) {
                SiBanDiQuInfo siBanDiQuInfo = siBanDiQuInfoList.get(i);
                String areaName = siBanDiQuInfo.getAreaName();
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

        hotTagSubProtocol.setMarketCode(TextUtils.isEmpty(marketCodes.toString()) ? "" : marketCodes.toString());
        hotTagSubProtocol.setNoticeCode(TextUtils.isEmpty(noticeCodes.toString()) ? "" : noticeCodes.toString());
    }

    /**
     * A股公告弹出菜单
     */
    @SuppressLint("SetTextI18n")
    private void showSelectorAGuGongGaoPopWindow(View parent, final List<NoticeProtocol> noticeProtocolList) {

        // Does nothing for an empty list. Otherwise it marks the tab as open and inflates a new
        // content view, creating the popup only on the first call. A fresh adapter is bound over
        // the passed list, so toggles change that shared list directly. Confirm saves the list to
        // the table and reruns the search. Reset unchecks every item in memory only, and an item
        // click toggles one entry.
        if (!noticeProtocolList.isEmpty()) {
            tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopGongGao.setBackgroundResource(R.drawable.put_up);
            int size = noticeProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);
            //窗口布局
            final View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null, false);
            if (aGuGongGaoPopupWindow == null) {
                aGuGongGaoPopupWindow = new MyPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            }
            LinearLayout llLayout = (LinearLayout) contentView.findViewById(R.id.ll_layout);
            final ListView lvOnePopList = (ListView) contentView.findViewById(R.id.lv_list);
            final TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            final AGuGongGaoPopAdapter aGuGongGaoPopAdapter = new AGuGongGaoPopAdapter(noticeProtocolList);
            lvOnePopList.setAdapter(aGuGongGaoPopAdapter);
            aGuGongGaoPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            // Shown right below the tab. The outside-touch, focus and touch settings are applied
            // after the show call.
            aGuGongGaoPopupWindow.showAsDropDown(parent);
            //设置弹出窗体可点击
            aGuGongGaoPopupWindow.setOutsideTouchable(true);
            aGuGongGaoPopupWindow.setFocusable(true);
            aGuGongGaoPopupWindow.setTouchable(true);
            //取消
            llLayout.setOnClickListener(new ShowSelectorAGuGongGaoPopWindowClickListener(this));
            //确定
            tvConfirm.setOnClickListener(new ShowSelectorAGuGongGaoPopWindowWithListClickListener(this, noticeProtocolList));
            //取消
            tvCancel.setOnClickListener(new ShowSelectorAGuGongGaoPopWindowWithAdapterClickListener(noticeProtocolList, aGuGongGaoPopAdapter));

            // On every close, by confirm, outside touch or the background area, the label is
            // rebuilt from the table, not from the list, so unconfirmed toggles are not counted.
            // With three rows saved the tab reads "公告(3)"; with none it reads "公告". The text color
            // and arrow return to their closed look.
            aGuGongGaoPopupWindow.setOnDismissListener(() -> {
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
                    tvPopGongGao.setText("公告(" + aGuGongGaoInfoList.size() + ")");
                }
                tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.black));
                ivPopGongGao.setBackgroundResource(R.drawable.nav_dw);
            });

            //条目点击事件
            lvOnePopList.setOnItemClickListener(new XinPiSearchResultActivityPresenterLambda5(noticeProtocolList, aGuGongGaoPopAdapter));
        }
    }

    /**
     * Closes the A-share notice popup without saving anything.
     */
    void _lambda$showSelectorAGuGongGaoPopWindow$1$XinPiSearchResultActivityPresenter(View v) {
        aGuGongGaoPopupWindow.dismiss();
    }

    /**
     * Writes every item's state to the row with the same notice code, marking only items whose
     * value equals "true"; the row for each code must exist. The popup closes after the writes so
     * the dismiss listener counts the new selection. Then the request strings are rebuilt and page
     * one is requested.
     */
    void _lambda$showSelectorAGuGongGaoPopWindow$2$XinPiSearchResultActivityPresenter(List<NoticeProtocol> noticeProtocolList, View v) {
        LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
        for (int i = 0; i < noticeProtocolList.size(); i++) {
            NoticeProtocol noticeProtocol = noticeProtocolList.get(i);
            String isClick = noticeProtocol.getIsClick();
            String noticeCode = noticeProtocol.getNoticeCode();
            AGuGongGaoInfo aGuGongGaoInfo = AGuGongGaoInfoHelper.query(noticeCode);
            if (TextUtils.equals(isClick, "true")) {
                LogUtil.printProtocol("noticeName = " + noticeCode);
                aGuGongGaoInfo.setIsClick("true");
            } else {
                aGuGongGaoInfo.setIsClick("");
            }

            AGuGongGaoInfoHelper.updateData(aGuGongGaoInfo);
        }
        aGuGongGaoPopupWindow.dismiss();
        setAGuNetWork();
        present();
    }

    /**
     * Unchecks every item in memory and refreshes the list. The table is unchanged until a
     * confirm, so closing without confirm keeps the saved selection. It is static because it needs
     * no presenter state.
     */
    static void _lambda$showSelectorAGuGongGaoPopWindow$3$XinPiSearchResultActivityPresenter(List<NoticeProtocol> noticeProtocolList, AGuGongGaoPopAdapter aGuGongGaoPopAdapter, View v1) {
        LogUtil.printProtocol("aGuGongGaoPopupWindow  取消2");
        for (int i = 0; i < noticeProtocolList.size(); i++) {
            NoticeProtocol noticeProtocol = noticeProtocolList.get(i);
            noticeProtocol.setIsClick("");
        }
        aGuGongGaoPopAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles one item: any non-empty value becomes "" and an empty one becomes "true", so the
     * list only ever holds these two values.
     */
    static void lambdaShowSelectorAGuGongGaoPopWindow5(List<NoticeProtocol> noticeProtocolList, AGuGongGaoPopAdapter aGuGongGaoPopAdapter, AdapterView<?> parent1, View view, int position, long id) {
        NoticeProtocol noticeProtocol = noticeProtocolList.get(position);
        String isClick = noticeProtocol.getIsClick();
        if (!TextUtils.isEmpty(isClick)) {
            noticeProtocol.setIsClick("");
        } else {
            noticeProtocol.setIsClick("true");
        }

        aGuGongGaoPopAdapter.notifyDataSetChanged();
    }

    /**
     * 新三板公告弹出菜单
     */
    @SuppressLint("SetTextI18n")
    private void showSelectorXinSanBanGongGaoPopWindow(View parent, final List<NoticeProtocol> noticeProtocolList) {

        // Same flow as the A-share notice popup, with the same layout and adapter class, but
        // saving to and counting from the module 3 notice table.
        if (!noticeProtocolList.isEmpty()) {
            tvPopGongGao.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopGongGao.setBackgroundResource(R.drawable.put_up);
            int size = noticeProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);
            //窗口布局
            final View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null, false);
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
            llLayout.setOnClickListener(new SelectXinSanBanGongGaoClickListener(this));
            //确定
            tvConfirm.setOnClickListener(new XinSanBanGongGaoListClickListener(this, noticeProtocolList));
            //取消
            tvCancel.setOnClickListener(new AGuGongGaoClickListener(noticeProtocolList, aGuGongGaoPopAdapter));
            //设置弹出窗体可点击
            xinSanBanGongGaoPopupWindow.setOutsideTouchable(true);
            xinSanBanGongGaoPopupWindow.setFocusable(true);
            xinSanBanGongGaoPopupWindow.setTouchable(true);

            xinSanBanGongGaoPopupWindow.setOnDismissListener(() -> {
                boolean isShowNum = false;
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
            lvOnePopList.setOnItemClickListener(new ShowSelectorXinSanBanGongGaoPopWindowItemClickListener(noticeProtocolList, aGuGongGaoPopAdapter));

        }

    }

    /**
     * Closes the module 3 notice popup without saving.
     */
    void _lambda$showSelectorXinSanBanGongGaoPopWindow$6$XinPiSearchResultActivityPresenter(View v) {
        xinSanBanGongGaoPopupWindow.dismiss();
    }

    /**
     * Saves by notice code into the module 3 table, treating any non-empty value as selected. It
     * then closes the popup, rebuilds the module 3 request strings and requests page one.
     */
    void _lambda$showSelectorXinSanBanGongGaoPopWindow$7$XinPiSearchResultActivityPresenter(List<NoticeProtocol> noticeProtocolList, View v) {
        LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
        for (int i = 0; i < noticeProtocolList.size(); i++) {
            NoticeProtocol noticeProtocol = noticeProtocolList.get(i);
            String isClick = noticeProtocol.getIsClick();
            String noticeCode = noticeProtocol.getNoticeCode();
            XinSanBanGongGaoInfo xinSanBanGongGaoInfo = XinSanBanGongGaoInfoHelper.query(noticeCode);
            if (!TextUtils.isEmpty(isClick)) {
                xinSanBanGongGaoInfo.setIsClick("true");
            } else {
                xinSanBanGongGaoInfo.setIsClick("");
            }

            XinSanBanGongGaoInfoHelper.updateData(xinSanBanGongGaoInfo);
        }
        xinSanBanGongGaoPopupWindow.dismiss();
        setXinSanBanNetWork();
        present();
    }

    /**
     * Reset for the module 3 notice popup reuses the A-share handler, since it works only on the
     * passed list and adapter.
     */
    static void _lambda$showSelectorXinSanBanGongGaoPopWindow$8$XinPiSearchResultActivityPresenter(List<NoticeProtocol> noticeProtocolList, AGuGongGaoPopAdapter aGuGongGaoPopAdapter, View v1) {
        _lambda$showSelectorAGuGongGaoPopWindow$3$XinPiSearchResultActivityPresenter(noticeProtocolList, aGuGongGaoPopAdapter, v1);
    }

    /**
     * Item toggling is likewise shared with the A-share notice list.
     */
    static void _lambda$showSelectorXinSanBanGongGaoPopWindow$10$XinPiSearchResultActivityPresenter(List<NoticeProtocol> noticeProtocolList, AGuGongGaoPopAdapter aGuGongGaoPopAdapter, AdapterView<?> parent1, View view, int position, long id) {
        lambdaShowSelectorAGuGongGaoPopWindow5(noticeProtocolList, aGuGongGaoPopAdapter, parent1, view, position, id);
    }

    /**
     * A股的地区弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showSelectAGuDiQuPopWindow(View parent, final List<AreaProtocol> areaProtocolList) {

        // Area popup for module a, with the same flow as the notice popup. The label counts saved
        // area rows, for example "地区(2)".
        if (!areaProtocolList.isEmpty()) {
            tvPopDiQu.setTextColor(mActivity.getResources().getColor(R.color.verification_text_normal_color));
            ivPopDiQu.setBackgroundResource(R.drawable.put_up);
            int size = areaProtocolList.size();
            LogUtil.printProtocol("数组的长度是 = " + size);
            //窗口布局
            final View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_one_list_views, null, false);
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
            llLayout.setOnClickListener(new ShowSelectAGuDiQuPopWindowClickListener(this));
            //确定
            tvConfirm.setOnClickListener(new ShowSelectAGuDiQuPopWindowWithListClickListener(this, areaProtocolList));
            //取消
            tvCancel.setOnClickListener(new ShowSelectAGuDiQuPopWindowWithAdapterClickListener(areaProtocolList, aGuDiQuPopAdapter));
            //设置弹出窗体可点击
            aGuDiQuPopupWindow.setOutsideTouchable(true);
            aGuDiQuPopupWindow.setFocusable(true);
            aGuDiQuPopupWindow.setTouchable(true);

            aGuDiQuPopupWindow.setOnDismissListener(() -> {
                boolean isShowNum = false;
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
            lvOnePopList.setOnItemClickListener(new ShowSelectAGuDiQuPopWindowItemClickListener(areaProtocolList, aGuDiQuPopAdapter));

        }

    }

    /**
     * Closes the area popup without saving.
     */
    void _lambda$showSelectAGuDiQuPopWindow$11$XinPiSearchResultActivityPresenter(View v) {
        aGuDiQuPopupWindow.dismiss();
    }

    /**
     * Rows are found by area name, matching what setTwoPop copies into each item.
     */
    void _lambda$showSelectAGuDiQuPopWindow$12$XinPiSearchResultActivityPresenter(List<AreaProtocol> areaProtocolList, View v) {
        LogUtil.printProtocol("aGuDiQuPopupWindow  确定");
        for (int i = 0; i < areaProtocolList.size(); i++) {
            AreaProtocol areaProtocol = areaProtocolList.get(i);
            String isClick = areaProtocol.getIsClick();
            String areaName = areaProtocol.getAreaName();
            AGuDiQuInfo aGuDiQuInfo = AGuDiQuInfoHelper.query(areaName);
            if (!TextUtils.isEmpty(isClick)) {
                aGuDiQuInfo.setIsClick("true");
            } else {
                aGuDiQuInfo.setIsClick("");
            }
            AGuDiQuInfoHelper.updateData(aGuDiQuInfo);
        }
        // Rows are written before dismiss so the dismiss listener counts the new selection;
        // then the request is rebuilt and sent again, as in the other filters.
        aGuDiQuPopupWindow.dismiss();
        setAGuNetWork();
        present();
    }

    /**
     * Clears every area item in memory; the table keeps the saved choice until a confirm.
     */
    static void _lambda$showSelectAGuDiQuPopWindow$13$XinPiSearchResultActivityPresenter(List<AreaProtocol> areaProtocolList, AGuDiQuPopAdapter aGuDiQuPopAdapter, View v1) {
        LogUtil.printProtocol("aGuGongGaoPopupWindow  取消2");
        for (int i = 0; i < areaProtocolList.size(); i++) {
            AreaProtocol areaProtocol = areaProtocolList.get(i);
            areaProtocol.setIsClick("");

        }
        aGuDiQuPopAdapter.notifyDataSetChanged();
    }

    /**
     * Same two-value toggle as the notice list.
     */
    static void _lambda$showSelectAGuDiQuPopWindow$15$XinPiSearchResultActivityPresenter(List<AreaProtocol> areaProtocolList, AGuDiQuPopAdapter aGuDiQuPopAdapter, AdapterView<?> parent1, View view, int position, long id) {
        AreaProtocol areaProtocol = areaProtocolList.get(position);
        String isClick = areaProtocol.getIsClick();
        if (!TextUtils.isEmpty(isClick)) {
            areaProtocol.setIsClick("");
        } else {
            areaProtocol.setIsClick("true");
        }

        aGuDiQuPopAdapter.notifyDataSetChanged();
    }

    /**
     * Module 3 area popup with the same adapter and flow as the A-share one. Its label reads
     * "地区(n)", counted from the module 3 area table.
     */
    @SuppressLint("SetTextI18n")
    private void showSelectXinSanBanDiQuPopWindow(View parent, List<AreaProtocol> areaProtocolList) {
        if(!areaProtocolList.isEmpty()) {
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
            xinSanBanDiQuPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            xinSanBanDiQuPopupWindow.showAsDropDown(parent);
            llLayout.setOnClickListener(new ShowSelectXinSanBanDiQuPopWindowClickListener(this));

            tvConfirm.setOnClickListener(new ShowSelectXinSanBanDiQuPopWindowWithListClickListener(this, areaProtocolList));

            tvCancel.setOnClickListener(new ShowSelectXinSanBanDiQuPopWindowWithAdapterClickListener(areaProtocolList, aGuDiQuPopAdapter));
            xinSanBanDiQuPopupWindow.setOutsideTouchable(true);
//            设置成可以获取焦点
            xinSanBanDiQuPopupWindow.setFocusable(true);
            xinSanBanDiQuPopupWindow.setTouchable(true);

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
            lvOnePopList.setOnItemClickListener(new ShowSelectXinSanBanDiQuPopWindowItemClickListener(areaProtocolList, aGuDiQuPopAdapter));
        }
    }

    /**
     * Closes the module 3 area popup without saving.
     */
    void _lambda$showSelectXinSanBanDiQuPopWindow$16$XinPiSearchResultActivityPresenter(View v) {
        xinSanBanDiQuPopupWindow.dismiss();
    }

    /**
     * Rows are found by area name in the module 3 table, and any non-empty value is saved as
     * "true".
     */
    void _lambda$showSelectXinSanBanDiQuPopWindow$17$XinPiSearchResultActivityPresenter(List<AreaProtocol> areaProtocolList, View v) {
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
    }

    /**
     * Reset and toggle for the module 3 area list reuse the A-share area handlers.
     */
    static void _lambda$showSelectXinSanBanDiQuPopWindow$18$XinPiSearchResultActivityPresenter(List<AreaProtocol> areaProtocolList, AGuDiQuPopAdapter aGuDiQuPopAdapter, View v) {
        _lambda$showSelectAGuDiQuPopWindow$13$XinPiSearchResultActivityPresenter(areaProtocolList, aGuDiQuPopAdapter, v);
    }

    static void _lambda$showSelectXinSanBanDiQuPopWindow$20$XinPiSearchResultActivityPresenter(List<AreaProtocol> areaProtocolList, AGuDiQuPopAdapter aGuDiQuPopAdapter, AdapterView<?> parent1, View view, int position, long id) {
        _lambda$showSelectAGuDiQuPopWindow$15$XinPiSearchResultActivityPresenter(areaProtocolList, aGuDiQuPopAdapter, parent1, view, position, id);
    }

    /**
     * Region popup for module 4. It opens from the first tab and relabels it with the saved region
     * count, for example "区域(2)".
     */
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
            llLayout.setOnClickListener(new ShowSelectSiBanDiQuPopWindowClickListener(this));

            tvConfirm.setOnClickListener(new ShowSelectSiBanDiQuPopWindowWithListClickListener(this, areaProtocolList));

            tvCancel.setOnClickListener(new ShowSelectSiBanDiQuPopWindowWithAdapterClickListener(areaProtocolList, aGuDiQuPopAdapter));
            siBanQuYuPopupWindow.setOutsideTouchable(true);
//            设置成可以获取焦点
            siBanQuYuPopupWindow.setFocusable(true);
            siBanQuYuPopupWindow.setTouchable(true);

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

            lvOnePopList.setOnItemClickListener(new ShowSelectSiBanDiQuPopWindowItemClickListener(areaProtocolList, aGuDiQuPopAdapter));
        }
    }

    /**
     * Closes the region popup without saving.
     */
    void _lambda$showSelectSiBanDiQuPopWindow$21$XinPiSearchResultActivityPresenter(View v) {
        siBanQuYuPopupWindow.dismiss();
    }

    /**
     * Rows are found by area code here, not by name. The request is rebuilt and page one requested
     * before the popup closes. The dismiss listener still sees the saved rows because the writes
     * came first.
     */
    void _lambda$showSelectSiBanDiQuPopWindow$22$XinPiSearchResultActivityPresenter(List<AreaProtocol> areaProtocolList, View v) {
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

        setSiBanNetWork();
        present();
        siBanQuYuPopupWindow.dismiss();
    }

    /**
     * Reset and toggle for the region list reuse the A-share area handlers.
     */
    static void _lambda$showSelectSiBanDiQuPopWindow$23$XinPiSearchResultActivityPresenter(List<AreaProtocol> areaProtocolList, AGuDiQuPopAdapter aGuDiQuPopAdapter, View v) {
        _lambda$showSelectAGuDiQuPopWindow$13$XinPiSearchResultActivityPresenter(areaProtocolList, aGuDiQuPopAdapter, v);
    }

    static void _lambda$showSelectSiBanDiQuPopWindow$25$XinPiSearchResultActivityPresenter(List<AreaProtocol> areaProtocolList, AGuDiQuPopAdapter aGuDiQuPopAdapter, AdapterView<?> parent1, View view, int position, long id) {
        _lambda$showSelectAGuDiQuPopWindow$15$XinPiSearchResultActivityPresenter(areaProtocolList, aGuDiQuPopAdapter, parent1, view, position, id);
    }


    /**
     * A-share industry popup. Its label reads "行业(n)", counted from the saved industry rows.
     */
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
            llLayout.setOnClickListener(new ShowSelectAGuHangYePopWindowClickListener(this));

            tvConfirm.setOnClickListener(new ShowSelectAGuHangYePopWindowWithListClickListener(this, areaProtocolList));

            tvCancel.setOnClickListener(new ShowSelectAGuHangYePopWindowWithAdapterClickListener(areaProtocolList, aGuHangYePopAdapter));
            aGuHangYePopupWindow.setOutsideTouchable(true);
//            设置成可以获取焦点
            aGuHangYePopupWindow.setFocusable(true);
            aGuHangYePopupWindow.setTouchable(true);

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

            lvOnePopList.setOnItemClickListener(new ShowSelectAGuHangYePopWindowItemClickListener(areaProtocolList, aGuHangYePopAdapter));
        }
    }

    /**
     * Closes the industry popup without saving.
     */
    void _lambda$showSelectAGuHangYePopWindow$26$XinPiSearchResultActivityPresenter(View v) {
        aGuHangYePopupWindow.dismiss();
    }

    /**
     * Rows are found by industry name.
     */
    void _lambda$showSelectAGuHangYePopWindow$27$XinPiSearchResultActivityPresenter(List<IndustryProtocol> areaProtocolList, View v) {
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
    }

    /**
     * Unchecks all industries in memory only.
     */
    static void _lambda$showSelectAGuHangYePopWindow$28$XinPiSearchResultActivityPresenter(List<IndustryProtocol> areaProtocolList, AGuHangYePopAdapter aGuHangYePopAdapter, View v) {
        LogUtil.printProtocol("aGuHangYePopupWindow  取消2");
        for (int i = 0; i < areaProtocolList.size(); i++) {
            areaProtocolList.get(i).setIsClick("");
        }
        aGuHangYePopAdapter.notifyDataSetChanged();
    }

    /**
     * Same two-value toggle, written with the empty test first.
     */
    static void _lambda$showSelectAGuHangYePopWindow$30$XinPiSearchResultActivityPresenter(List<IndustryProtocol> areaProtocolList, AGuHangYePopAdapter aGuHangYePopAdapter, AdapterView<?> parent1, View view, int position, long id) {
        IndustryProtocol industryProtocol = areaProtocolList.get(position);
        String isClick = industryProtocol.getIsClick();
        if (TextUtils.isEmpty(isClick)) {
            industryProtocol.setIsClick("true");
        } else {
            industryProtocol.setIsClick("");
        }
        aGuHangYePopAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void showSelectXinSanBanHangYePopWindow(View v, final List<IndustryProtocol> aGuHangYePopList) {
        // Module 3 industry popup; nothing happens for an empty list. It follows the A-share
        // industry flow against the module 3 table.
        if (aGuHangYePopList.isEmpty()) {
        } else {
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
                xinSanBanHangYePopupWindow = new MyPopupWindow(xinSanBanHangYePopLayout, RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT, true);
            }
            listView = (ListView) xinSanBanHangYePopLayout.findViewById(R.id.lv_list);
            tvConfirm = (TextView) xinSanBanHangYePopLayout.findViewById(R.id.tv_confirm);
            tvCancel = (TextView) xinSanBanHangYePopLayout.findViewById(R.id.tv_cancel);
            llLayout = (LinearLayout) xinSanBanHangYePopLayout.findViewById(R.id.ll_layout);
            AGuHangYePopAdapter aGuHangYePopAdapter = new AGuHangYePopAdapter(aGuHangYePopList);
            listView.setAdapter(aGuHangYePopAdapter);
            xinSanBanHangYePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            //显示popwindow
            xinSanBanHangYePopupWindow.showAsDropDown(v);
            llLayout.setOnClickListener(new XinPiSearchResultActivityPresenterLambda31(this));


            tvConfirm.setOnClickListener(new XinPiSearchResultActivityPresenterLambda32(this, aGuHangYePopList));

            //取消
            tvCancel.setOnClickListener(new XinPiSearchResultActivityPresenterLambda33(aGuHangYePopList, aGuHangYePopAdapter));
            xinSanBanHangYePopupWindow.setOutsideTouchable(true);
            xinSanBanHangYePopupWindow.setFocusable(true);
            xinSanBanHangYePopupWindow.setTouchable(true);
            xinSanBanHangYePopupWindow.setOnDismissListener(() -> {
                List<XinSanBanHangYeInfo> xinSanBanHangYeInfoList =
                        XinSanBanHangYeInfoHelper.queryClickList();
                if (!xinSanBanHangYeInfoList.isEmpty()) {
                    if (xinSanBanHangYeInfoList.size() != aGuHangYePopList.size()) {

                    }
                }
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
            listView.setOnItemClickListener(new XinPiSearchResultActivityPresenterLambda35(aGuHangYePopList, aGuHangYePopAdapter));
            /***************************************新三班行业的弹窗***********************************/
        }
    }

    /**
     * Closes the module 3 industry popup without saving.
     */
    void lambdaShowSelectXinSanBanHangYePopWindow31(View v1) {
        xinSanBanHangYePopupWindow.dismiss();
    }

    /**
     * Rows are found by industry name in the module 3 table. The module 3 request strings are then
     * rebuilt and page one requested.
     */
    void lambdaShowSelectXinSanBanHangYePopWindow32(List<IndustryProtocol> aGuHangYePopList, View v12) {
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
        xinSanBanHangYePopupWindow.dismiss();
        setXinSanBanNetWork();
        present();
    }

    /**
     * Reset and toggle reuse the A-share industry handlers.
     */
    static void lambdaShowSelectXinSanBanHangYePopWindow33(List<IndustryProtocol> aGuHangYePopList, AGuHangYePopAdapter aGuHangYePopAdapter, View v13) {
        _lambda$showSelectAGuHangYePopWindow$28$XinPiSearchResultActivityPresenter(aGuHangYePopList, aGuHangYePopAdapter, v13);
    }

    static void lambdaShowSelectXinSanBanHangYePopWindow35(List<IndustryProtocol> aGuHangYePopList, AGuHangYePopAdapter aGuHangYePopAdapter, AdapterView<?> parent, View view, int position, long id) {
        _lambda$showSelectAGuHangYePopWindow$30$XinPiSearchResultActivityPresenter(aGuHangYePopList, aGuHangYePopAdapter, parent, view, position, id);
    }

    //港股板块
    @SuppressLint("SetTextI18n")
    private void showSelectorGangGuBanKuaiPopWindow(View v, final List<PlateProtocol> gangGuBanKuaiPopList) {
        // Plate popup for module h on the first tab. Its label reads "板块(n)", counted from the
        // saved plate rows.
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
            llLayout.setOnClickListener(new XinPiSearchResultActivityPresenterLambda36(this));


            tvConfirm.setOnClickListener(new XinPiSearchResultActivityPresenterLambda37(this, gangGuBanKuaiPopList));

            //取消
            tvCancel.setOnClickListener(new XinPiSearchResultActivityPresenterLambda38(gangGuBanKuaiPopList, gangGuHangYePopAdapter));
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
            listView.setOnItemClickListener(new XinPiSearchResultActivityPresenterLambda40(gangGuBanKuaiPopList, gangGuHangYePopAdapter));
            /***************************************港股板块的弹窗***********************************/
        }
    }

    /**
     * Closes the plate popup without saving.
     */
    void lambdaShowSelectorGangGuBanKuaiPopWindow36(View v1) {
        gangGuBanKuaiPopupWindow.dismiss();
    }

    /**
     * Saves each plate by plate code, then builds the request strings here from the saved rows.
     * Plates "P1" named "x" and "P2" named "y" give marketCode "BP1DOTBP2DOT" and noticeCode
     * "xDOTyDOT". Dates keep whatever the date tab set. The search is sent before the popup
     * closes.
     */
    void lambdaShowSelectorGangGuBanKuaiPopWindow37(List<PlateProtocol> gangGuBanKuaiPopList, View v12) {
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
        List<GangGuBanKuaiInfo> gangGuBanKuaiInfos =
                GangGuBanKuaiInfoHelper.queryClickList();
        if (!gangGuBanKuaiInfos.isEmpty()) {
            for (int j = 0; j < gangGuBanKuaiInfos.size(); j++) {
                GangGuBanKuaiInfo gangGuBanKuaiInfo = gangGuBanKuaiInfos.get(j);
                String plateName = gangGuBanKuaiInfo.getPlateName();
                String plateCode = gangGuBanKuaiInfo.getPlateCode();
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
        present();
        gangGuBanKuaiPopupWindow.dismiss();
    }

    /**
     * Unchecks all plates in memory only.
     */
    static void lambdaShowSelectorGangGuBanKuaiPopWindow38(List<PlateProtocol> gangGuBanKuaiPopList, GangGuHangYePopAdapter gangGuHangYePopAdapter, View v13) {
        LogUtil.printProtocol("aGuHangYePopupWindow  取消2");
        for (int i = 0; i < gangGuBanKuaiPopList.size(); i++) {
            gangGuBanKuaiPopList.get(i).setIsClick("");
        }
        gangGuHangYePopAdapter.notifyDataSetChanged();
    }

    /**
     * Two-value toggle on one plate.
     */
    static void lambdaShowSelectorGangGuBanKuaiPopWindow40(List<PlateProtocol> gangGuBanKuaiPopList, GangGuHangYePopAdapter gangGuHangYePopAdapter, AdapterView<?> parent, View view, int position, long id) {
        PlateProtocol plateProtocol = gangGuBanKuaiPopList.get(position);
        String isClick = plateProtocol.getIsClick();
        if (TextUtils.isEmpty(isClick)) {
            plateProtocol.setIsClick("true");
        } else {
            plateProtocol.setIsClick("");
        }
        gangGuHangYePopAdapter.notifyDataSetChanged();
    }

    /**
     * Plate and date grid for module a. Plates appear in three columns; the date copies sit in a
     * second grid where a click keeps exactly one date selected. Confirm saves the plates and the
     * chosen date range, and reset clears the plates and selects "全部".
     */
    @SuppressLint("SetTextI18n")
    private void showSelectAGuBanKuaiPopWindow(View v, final List<PlateProtocol> aGuBanKuaiPopList
            , final List<RiQiBean> timeList) {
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
            rlLayout = (RelativeLayout) aGuBanKuaiPopLayout.findViewById(R.id.rl_layout);
            gridView = (GridView) aGuBanKuaiPopLayout.findViewById(R.id.gv_ban_kuai);
            //设置GridView一行显示的个数
            gridView.setNumColumns(3);
            BanKuaiAdapter aGuBanKuaiPopAdapter = new BanKuaiAdapter(
                    aGuBanKuaiPopList);
            gridView.setAdapter(aGuBanKuaiPopAdapter);

            gridView.setOnItemClickListener(new XinPiSearchResultActivityPresenterLambda41(aGuBanKuaiPopList, aGuBanKuaiPopAdapter));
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
            rlLayout.setOnClickListener(new XinPiSearchResultActivityPresenterLambda43(this));
            /**
             * 日期的监听
             */
            gvRiQi.setOnItemClickListener(new XinPiSearchResultActivityPresenterLambda42(timeList, riQiAdapter));
            //确认点击事件
            tvConfirm.setOnClickListener(new XinPiSearchResultActivityPresenterLambda44(this, aGuBanKuaiPopList, timeList));
            //取消
            tvCancel.setOnClickListener(new XinPiSearchResultActivityPresenterLambda45(aGuBanKuaiPopList, timeList, riQiAdapter, aGuBanKuaiPopAdapter));
            aGuBanKuaiPopupWindow.setOutsideTouchable(true);
            aGuBanKuaiPopupWindow.setFocusable(true);
            aGuBanKuaiPopupWindow.setTouchable(true);
            // The count covers saved plate rows only, so a chosen date range does not change the
            // label; two plates give "筛选(2)".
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

    /**
     * Plate toggling is shared with the module 3 grid.
     */
    static void lambdaShowSelectAGuBanKuaiPopWindow41(List<PlateProtocol> aGuBanKuaiPopList, BanKuaiAdapter aGuBanKuaiPopAdapter, AdapterView<?> parent, View view, int position, long id) {
        onXinSanBanBanKuaiItemClick(aGuBanKuaiPopList, aGuBanKuaiPopAdapter, parent, view, position, id);
    }

    /**
     * Date selection is shared with the module 3 grid.
     */
    static void lambdaShowSelectAGuBanKuaiPopWindow42(List<RiQiBean> timeList, RiQiAdapter riQiAdapter, AdapterView<?> parent, View view, int position, long id) {
        onXinSanBanRiQiItemClick(timeList, riQiAdapter, parent, view, position, id);
    }

    /**
     * Closes the A-share grid without saving.
     */
    void lambdaShowSelectAGuBanKuaiPopWindow43(View v1) {
        aGuBanKuaiPopupWindow.dismiss();
    }

    // Saves the chosen plates and date range, then reloads the results.
    void onAGuBanKuaiConfirmClick(List plateProtocolList, List riQiBeans, View v) {
        // Plate rows are saved by plate code first. Then all presets are unchecked, and for each
        // selected copy the preset at the same index is checked and its dates copied into the
        // request. Since the copies follow preset order, index 1 selects the one-month preset:
        // start date from TimeUtils.getOneMonthWeek, end date tomorrow. Choosing "全部" sends empty
        // dates. If no copy is selected, the request keeps its previous dates.
        LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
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
        for (int i = 0; i < yuPiLuRiQiBeanList.size(); i++) {
            yuPiLuRiQiBeanList.get(i).setIsClick("");
        }
        for (int i = 0; i < riQiBeans.size(); i++) {
            RiQiBean riQiBean = (RiQiBean) riQiBeans.get(i);
            String isClick = riQiBean.getIsClick();
            if (!TextUtils.isEmpty(isClick)) {
                YuPiLuRiQiBean yuPiLuRiQiBean = yuPiLuRiQiBeanList.get(i);
                yuPiLuRiQiBean.setIsClick("true");
                String startDate = yuPiLuRiQiBean.getStartDate();
                String endDate = yuPiLuRiQiBean.getEndDate();
                hotTagSubProtocol.setStartDate(startDate);
                hotTagSubProtocol.setEndDate(endDate);
            }
        }
        aGuBanKuaiPopupWindow.dismiss();
        setAGuNetWork();
        present();
    }

    /**
     * Resets the grid in memory: all plates off and only the "全部" date on, matching the presets'
     * initial state. Nothing is saved until a confirm.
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


    @SuppressLint("SetTextI18n")
    private void showSelectXinBanBanKuaiPopWindow(View parent, List<PlateProtocol> plateProtocolList, List<RiQiBean> yuPiLuRiQiBeans) {
        // Module 3 version of the plate and date grid, with the plates in a single column.
        if (!plateProtocolList.isEmpty()) {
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
            gvBanKuai.setNumColumns(1);
            BanKuaiAdapter banKuaiAdapter = new BanKuaiAdapter(plateProtocolList);
            gvBanKuai.setAdapter(banKuaiAdapter);
            gvBanKuai.setOnItemClickListener(new XinPiSearchResultActivityPresenterLambda47(plateProtocolList, banKuaiAdapter));

            GridView gvRiQi = (GridView) contentView.findViewById(R.id.gv_ri_qi);
            RiQiAdapter riQiAdapter = new RiQiAdapter(yuPiLuRiQiBeans);
            gvRiQi.setAdapter(riQiAdapter);
            gvRiQi.setOnItemClickListener(new XinPiSearchResultActivityPresenterLambda48(yuPiLuRiQiBeans, riQiAdapter));

            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            xinSanBanBanKuaiPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            xinSanBanBanKuaiPopupWindow.showAsDropDown(parent);

            rlLayout.setOnClickListener(new XinPiSearchResultActivityPresenterLambda49(this));
            tvConfirm.setOnClickListener(new XinPiSearchResultActivityPresenterLambda50(this, plateProtocolList, yuPiLuRiQiBeans));
            tvCancel.setOnClickListener(new XinPiSearchResultActivityPresenterLambda51(plateProtocolList, yuPiLuRiQiBeans, riQiAdapter, banKuaiAdapter));
            xinSanBanBanKuaiPopupWindow.setOutsideTouchable(true);
            xinSanBanBanKuaiPopupWindow.setFocusable(true);
            xinSanBanBanKuaiPopupWindow.setTouchable(true);
            // Counts saved module 3 plate rows only, as in the A-share grid.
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
     * Two-value toggle on one plate, used by both plate grids.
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
     * Single choice: every set flag is cleared before the tapped entry is set, so exactly one date
     * copy is selected afterwards.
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

    /**
     * Closes the module 3 grid without saving.
     */
    void onXinSanBanBanKuaiPopupRootClick(View v) {
        xinSanBanBanKuaiPopupWindow.dismiss();
    }

    // Saves the chosen plates and date range, then reloads the results.
    void onXinSanBanBanKuaiConfirmClick(List plateProtocolList, List riQiBeans, View v) {
        // Same steps as onAGuBanKuaiConfirmClick, against the module 3 plate table and request
        // builder. The shared presets and the request dates are updated the same way.
        LogUtil.printProtocol("aGuGongGaoPopupWindow  确定");
        for (int i = 0; i < plateProtocolList.size(); i++) {
            PlateProtocol plateProtocol = (PlateProtocol) plateProtocolList.get(i);
            String plateCode = plateProtocol.getPlateCode();
            String isClick = plateProtocol.getIsClick();
            XinSanBanBanKuaiInfo xinSanBanBanKuaiInfo = XinSanBanBanKuaiInfoHelper.query(plateCode);
            if (!TextUtils.isEmpty(isClick)) {
                xinSanBanBanKuaiInfo.setIsClick("true");
            } else {
                xinSanBanBanKuaiInfo.setIsClick("");
            }
            XinSanBanBanKuaiInfoHelper.updateData(xinSanBanBanKuaiInfo);
        }
        for (int i = 0; i < yuPiLuRiQiBeanList.size(); i++) {
            yuPiLuRiQiBeanList.get(i).setIsClick("");
        }
        for (int i = 0; i < riQiBeans.size(); i++) {
            RiQiBean riQiBean = (RiQiBean) riQiBeans.get(i);
            String isClick = riQiBean.getIsClick();
            if (!TextUtils.isEmpty(isClick)) {
                YuPiLuRiQiBean yuPiLuRiQiBean = yuPiLuRiQiBeanList.get(i);
                yuPiLuRiQiBean.setIsClick("true");
                String startDate = yuPiLuRiQiBean.getStartDate();
                String endDate = yuPiLuRiQiBean.getEndDate();
                hotTagSubProtocol.setStartDate(startDate);
                hotTagSubProtocol.setEndDate(endDate);
            }
        }
        xinSanBanBanKuaiPopupWindow.dismiss();
        setXinSanBanNetWork();
        present();
    }

    /**
     * Same in-memory reset as the A-share grid.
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

    @SuppressLint("SetTextI18n")
    private void showSelectSiBanGongGaoPopWindow(View parent, List<NoticeGpqyListProtocol> mGuaPaiQiYeInfoList, List<NoticeTgqyListProtocol> mTuoGuanQiYeInfoList) {
        // Module 4 notice popup, opened from the second tab. It opens only when the GuaPai list is
        // non-empty. GuaPai entries go in one grid and TuoGuan entries in the layout's second
        // grid. The label sums the saved rows of both tables, so two GuaPai and one TuoGuan give
        // "公告(3)".
        if (!mGuaPaiQiYeInfoList.isEmpty()) {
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
            gvBanKuai.setOnItemClickListener(new XinPiSearchResultActivityPresenterLambda53(mGuaPaiQiYeInfoList, banKuaiAdapter));

            GridView gvRiQi = (GridView) contentView.findViewById(R.id.gv_ri_qi);
            GongGaoTuoGuanQiYeAdapter riQiAdapter = new GongGaoTuoGuanQiYeAdapter(mTuoGuanQiYeInfoList);
            gvRiQi.setAdapter(riQiAdapter);
            gvRiQi.setOnItemClickListener(new SelectSiBanGongGaoItemClickListener(mTuoGuanQiYeInfoList, riQiAdapter));

            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

            siBanGongGaoPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
            siBanGongGaoPopupWindow.showAsDropDown(parent);

            rlLayout.setOnClickListener(new SelectSiBanGongGaoClickListener(this));
            tvConfirm.setOnClickListener(new ConfirmSiBanGongGaoClickListener(this, mGuaPaiQiYeInfoList, mTuoGuanQiYeInfoList));
            tvCancel.setOnClickListener(new ConfirmSiBanGongGaoGuaPaiClickListener(mGuaPaiQiYeInfoList, mTuoGuanQiYeInfoList, banKuaiAdapter, riQiAdapter));
            siBanGongGaoPopupWindow.setOutsideTouchable(true);
            siBanGongGaoPopupWindow.setFocusable(true);
            siBanGongGaoPopupWindow.setTouchable(true);
            siBanGongGaoPopupWindow.setOnDismissListener(() -> {
                List<SiBanGongGaoGuaPaiInfo> siBanGongGaoGuaPaiInfoList = SiBanGongGaoGuaPaiInfoHelper.queryClickList();
                List<SiBanGongGaoTuoGuanInfo> siBanGongGaoTuoGuanInfoList = SiBanGongGaoTuoGuanInfoHelper.queryClickList();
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
     * Two-value toggle on one GuaPai entry.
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
     * Two-value toggle on one TuoGuan entry.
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
     * Closes the module 4 notice popup without saving.
     */
    void onSiBanGongGaoPopupRootClick(View v) {
        siBanGongGaoPopupWindow.dismiss();
    }

    /**
     * Builds the date presets first, because every module's date popup reads them. It then shows
     * only the tabs the module uses and sets their labels and click listeners. It requests the
     * condition lists for every listed module except y, which filters only by date. An unknown
     * code gets no tab listeners.
     */
    private void setTitleHaveVisibility(String moduleCode) {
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


                tvPopGongGao.setText("日期");

                llPopGongGao.setOnClickListener(this);

                break;


            case "h":

                llPopGongGao.setVisibility(View.VISIBLE);
                llPopDiQu.setVisibility(View.VISIBLE);
                llPopHangYe.setVisibility(View.GONE);
                llPopShaiXuan.setVisibility(View.GONE);


                tvPopGongGao.setText("板块");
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
        // Six presets are appended in order: one week, one month, three months, six months, one
        // year and "全部". Each limited preset runs from its TimeUtils start date to tomorrow; "全部"
        // has empty dates and starts selected. The method appends without clearing and is only
        // reached from the constructor.
        yuPiLuRiQiBeanYiZhou.setData("一周");
        yuPiLuRiQiBeanYiZhou.setIsClick("");
        yuPiLuRiQiBeanYiZhou.setStartDate(week);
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
        yuPiLuRiQiBeanQuanBuRiQi.setIsClick("true");
        yuPiLuRiQiBeanQuanBuRiQi.setStartDate("");
        yuPiLuRiQiBeanQuanBuRiQi.setEndDate("");
        yuPiLuRiQiBeanList.add(yuPiLuRiQiBeanQuanBuRiQi);
    }


    /**
     * The position indexes docList directly, which holds because the list has no header rows.
     * Uri.encode keeps the characters ":/-![].,%?&=" as they are, so the link keeps its URL
     * structure and other characters become percent escapes, such as a space turning into "%20".
     * The page opens with the info URL, the title and the encoded share link.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        MobclickAgent.onEvent(mActivity, "Click_ListItems_InformationDisclosureResults");
        XinPiSearchCopyProtocol xinPiSearchCopyProtocol = docList.get(position);
        String docInfoUrl = xinPiSearchCopyProtocol.getDocInfoUrl();
        String title = xinPiSearchCopyProtocol.getTitle();
        String docShareUrl = xinPiSearchCopyProtocol.getDocShareUrl();
        String new_shareUrl = Uri.encode(docShareUrl, ":/-![].,%?&=");
        LogUtil.printProtocol("访问地址 docInfoUrl = " + docShareUrl);
        LogUtil.printProtocol("访问地址 docShareUrl = " + new_shareUrl);
        WebLookActivity.startWebActivity(mActivity, docInfoUrl, title, new_shareUrl, "no");
        NBSEventTraceEngine.onItemClickExit();
    }

    /**
     * Pull-to-refresh always restarts at page one.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        present();
    }

    /**
     * Load-more requests the page after pageNum.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        nextPresent();
    }








    /**
     * Opens the shared date popup under the given tab and binds a fresh adapter over the presets.
     * The title and arrow views are parameters so the same popup can serve whichever tab a module
     * uses for dates. The dismiss listener restores only those views, and no count is shown for
     * dates.
     */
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
        yuPiLuRiQiPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        yuPiLuRiQiPopupWindow.showAsDropDown(top);

        // 空白区域点击消失
        llLayout.setOnClickListener(new SelectYuPiLuRiQiClickListener(this));

        yuPiLuRiQiPopupWindow.setOutsideTouchable(true);
        yuPiLuRiQiPopupWindow.setFocusable(true);
        yuPiLuRiQiPopupWindow.setTouchable(true);

        yuPiLuRiQiPopupWindow.setOnDismissListener(() -> {
            tvTitle.setTextColor(mActivity.getResources().getColor(R.color.black));
            tvImage.setBackgroundResource(R.drawable.nav_dw);
        });

        // 点击事件
        lvOnePopList.setOnItemClickListener(new SelectYuPiLuRiQiItemClickListener(this, yuPiLuRiQiBeanList, yuPiLuRiQiPopAdapter));
    }

    /**
     * Closes the date popup without changing the selection.
     */
    void _lambda$showSelectorYuPiLuRiQiPopWindow$59$XinPiSearchResultActivityPresenter(View v) {
        yuPiLuRiQiPopupWindow.dismiss();
    }

    /**
     * Picking a date applies it at once: every preset is unchecked, the popup closes and the
     * tapped preset is checked. Its dates go into the request before page one is requested; with
     * "全部" both dates become "".
     */
    void _lambda$showSelectorYuPiLuRiQiPopWindow$61$XinPiSearchResultActivityPresenter(List<YuPiLuRiQiBean> yuPiLuRiQiBeanList, YuPiLuRiQiPopAdapter yuPiLuRiQiPopAdapter, AdapterView<?> parent, View view1, int position, long id) {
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
        hotTagSubProtocol.setStartDate(startDate);
        hotTagSubProtocol.setEndDate(endDate);
        present();
    }




    /**
     * Saves both module 4 notice lists by notice code, each into its own table. It then closes the
     * popup, rebuilds the module 4 request strings and requests page one.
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

        siBanGongGaoPopupWindow.dismiss();

        // 网络请求, 公告
        setSiBanNetWork();

        present();

    }


    /**
     * Unchecks both notice lists in memory and refreshes both grids; the tables keep the saved
     * choice until a confirm.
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
