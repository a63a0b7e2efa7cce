/*
 * Drives a pull-to-refresh list of aggregated recommendation items for either the home tab (tabId
 * 1) or a tag tab (tabId 2). present() refreshes and nextPresent() loads more; both send a
 * GetUniformOperation with the tab id and page number, and the reply reaches onReceiveEvent. That
 * method merges pinned and regular items into homeGetUniformInfoArrayList, stores them through
 * HomeGetUniformInfoHelper, re-sorts the list and updates the adapter. On the home tab the page
 * number and refresh time are kept in shared preferences, a marker row titled 上次浏览位置 is placed
 * after the fresh items, a banner header is fetched, and on the first pass cached question details
 * are requested. The answer-unlock flow runs a view-permission request, then a points dialog, then
 * an adopt-answer request, and each step reads the clicked row through the stored position field.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.image.utils.NetworkUtil;
import com.baidu.image.utils.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.LetterPhiApplication;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.web.WebActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.YUZHiAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.adapter.RecommendListAdapter;
import com.gardera.letter.letterphi.hc.db.HomeGetUniformInfo;
import com.gardera.letter.letterphi.hc.db.help.HomeGetUniformInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.model.MyRedDotModel;
import com.gardera.letter.letterphi.hc.model.RefreshSearchResultDateModel;
import com.gardera.letter.letterphi.hc.model.UpdateAnswerModel;
import com.gardera.letter.letterphi.hc.model.UpdateMessageModel;
import com.gardera.letter.letterphi.hc.model.UpdateServiceModel;
import com.gardera.letter.letterphi.hc.operation.CacheInterfaceOperation;
import com.gardera.letter.letterphi.hc.operation.GetAdvertImgOperation;
import com.gardera.letter.letterphi.hc.operation.GetUniformOperation;
import com.gardera.letter.letterphi.hc.operation.UserViewAnswerOperation;
import com.gardera.letter.letterphi.hc.utils.DBOperatUtils;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.operation.AdoptAnswerOperation;
import com.gardera.letter.letterphi.protocol.AdvertImgResponse;
import com.gardera.letter.letterphi.protocol.CacheInterfaceProtocol;
import com.gardera.letter.letterphi.protocol.CacheInterfaceQuestionInfoProtocol;
import com.gardera.letter.letterphi.protocol.CacheInterfaceResponse;
import com.gardera.letter.letterphi.protocol.CacheInterfaceTopicListProtocol;
import com.gardera.letter.letterphi.protocol.EServerApi;
import com.gardera.letter.letterphi.protocol.GetUniformListProtocol;
import com.gardera.letter.letterphi.protocol.GetUniformResponse;
import com.gardera.letter.letterphi.protocol.UserViewAnswerResponse;
import com.gardera.letter.letterphi.protocol.answer.AdoptAnswerResponse;
import com.gardera.letter.letterphi.utils.AppSharePrefersManager;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:首页推荐界面的 P 层
 *
 */
public class RecommendPresenter extends BasePresenter<GetUniformResponse> implements AdapterView.OnItemClickListener, RecommendListAdapter.OnClickListenerRecommendItemChild, RecommendListAdapter.OnClickRefItemChild,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * 下拉刷新和加载更多的布局
     */
    public SmartRefreshLayout mSwipeRefreshView;
    /**
     * 所有要被展示的数据的容器
     */
    private List<HomeGetUniformInfo> homeGetUniformInfoArrayList = new ArrayList<>();
    /**
     * 标记积分对话框是否点击了确认
     */
    private int flag = -1;
    /**
     * 是否是下拉刷新还是分页加载
     * 0 是刷新
     * 1 是加载更多
     */
    private String isMoveOrRefresh = "0";
    /**
     * 获取聚合推荐数据的网络请求
     */
    private GetUniformOperation getUniformOperation = new GetUniformOperation();
    /**
     * 效果图中的listView
     */
    private ListView lvRecommendResult;
    /**
     * 要是网络异常会出现这种页面
     */
    private NoFileOrNetWarnView noNetWarn;
    /**
     * 加载数据的适配器
     */
    private RecommendListAdapter recommendListAdapter;
    /**
     * Host activity, set once in the constructor. It is used to inflate the dialogs, launch the
     * web and login screens, load the banner image and record analytics events.
     */
    private FragmentActivity activity;
    /**
     * 如果tabId  1:首页 2：标签
     */
    private int tabId;
    /**
     * 请求的页码
     */
    private int pageNum;
    /**
     * 获取置顶的集合容器
     */
    private List<HomeGetUniformInfo> homeGetUniformTopAllList = new ArrayList<>();
    /**
     * 用于标记是否是第一次加载数据 是否需要置顶
     */
    private int mPosition = 0;
    /**
     * 这是下拉刷新的提示 类似微博首页那种
     */
    private TextView tvHomeRefreshToast;
    /**
     * 加载更多时是否移除了上次浏览位置的条目
     */
    private boolean rf_flag = false;
    /**
     * 上次刷新的位置 用于展示出来 辨认
     */
    private int mCurrentShow;
    private boolean isLastRow = false;
    /**
     * 标记是否是第一次打开App请求接口的标志
     */
    private int mPositions = 0;
    /**
     * 查看回答、消耗积分相关的参数
     */
    private String ansAcctId;
    /**
     * These three fields and ansAcctId are filled by prentUserViewAnswer, so the user-view-answer
     * callback can later pass the same ids to consumptionIntegral and on to the adopt-answer
     * request.
     */
    private String questionId;
    private String answerId;
    private String questionAcctId;

    /**
     * 标志是否是第一次请求缓存模块
     */
    private int isFirstTimeStartAppCache = 0;
    /**
     * SP存储,用于保存首页的页码和刷新时间
     */
    private AppSharePrefersManager sharedPres;
    /**
     * 被点击item的位置
     */
    private int position;

    /**
     * 顶部banner的view
     */
    private View mHeadView;


    /**
     * Binds to views in the inflated layout and registers this presenter as both refresh and
     * load-more listener, so gestures end up in present() and nextPresent(). The list starts with
     * a placeholder YUZHiAdapter. The real RecommendListAdapter is built over
     * homeGetUniformInfoArrayList but is installed only once data or cached rows arrive.
     */
    public RecommendPresenter(View inflate, FragmentActivity activity) {
        this.activity = activity;
        mSwipeRefreshView = (SmartRefreshLayout) inflate.findViewById(R.id.srf_refresh);
        mSwipeRefreshView.setOnRefreshListener(this);
        mSwipeRefreshView.setOnLoadMoreListener(this);
        //设置拖动比率
        mSwipeRefreshView.setDragRate(1.0f);
        //设置滚动到底部时是否自动加载更多
        mSwipeRefreshView.setEnableAutoLoadMore(true);
        //设置是否启用越界回弹
        mSwipeRefreshView.setEnableOverScrollBounce(true);


        lvRecommendResult = (ListView) inflate.findViewById(R.id.lv_recommend_result);
        noNetWarn = (NoFileOrNetWarnView) inflate.findViewById(R.id.no_file_or_net_warn);
        // While the adapter has no rows, the ListView shows noNetWarn in place of the list. That
        // is how empty and error states appear before any data loads.
        lvRecommendResult.setEmptyView(noNetWarn);
        recommendListAdapter = new RecommendListAdapter(homeGetUniformInfoArrayList, this, this);
        // The placeholder adapter is also used as a signal: setNetWorkData and setErrorOrEmpty
        // check for YUZHiAdapter to decide whether the real adapter and item-click listener still
        // need to be installed.
        YUZHiAdapter yuzhiAdapterAdapter = new YUZHiAdapter();
        lvRecommendResult.setAdapter(yuzhiAdapterAdapter);
        tvHomeRefreshToast = (TextView) inflate.findViewById(R.id.tv_home_refresh_toast);

        //顶部banner的headView
        mHeadView = View.inflate(activity, R.layout.list_layout_header, null);
    }

    /**
     * Must be called before present(). The value picks the home or tag branch in setIsOneData,
     * setNetWorkData and setErrorOrEmpty, and decides whether page numbers are saved and banners
     * fetched.
     */
    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Refresh entry point, reached from onRefresh. It scrolls to the top and fixes the starting
     * page on the first call only, then sends the request in refresh mode "0". pageNum is not
     * reset here, so each successful refresh asks for the next page after the previous one.
     */
    public void present() {
        lvRecommendResult.setSelection(0);
        setIsOneData();
        isMoveOrRefresh = "0";
        // The tab id goes out as text, for example "1" for home. The page number is sent the same
        // way, as a string.
        getUniformOperation.setTag(tabId + "");
        getUniformOperation.setPageNo(pageNum + "");
        // Routes the reply to this presenter's onReceiveEvent. getUniformOperation is shared by
        // refresh and load-more, so the listener is set again on every call.
        getUniformOperation.setUIEventListener(this);
        getUniformOperation.start();
    }

    /**
     * 设置第一次获取下拉刷新的页码,首页从SP里面读取保存过的页码
     */
    private void setIsOneData() {
        // Runs only once, because mPositions is incremented at the end. On the home tab it resumes
        // from the page saved in shared preferences, and a stored 0 (nothing saved) becomes page
        // 1; for example, a saved 4 makes the first refresh request page 4. This is also the only
        // place sharedPres is assigned, so on the home tab present() must run before any reply is
        // handled.
        if (mPositions == 0) {
            //tabId  1:首页 2：标签
            if (1 == tabId) {
                sharedPres = LetterPhiApplication.getInstance().getSharedPres();
                int anInt = sharedPres.getInt("home_page_num", 0);
                if (anInt == 0) {
                    pageNum = 1;
                } else {
                    pageNum = anInt;
                }
            } else {
                pageNum = 1;
            }
            mPositions++;
        }
    }

    /**
     * Load-more entry point, reached from onLoadMore. It sends the current pageNum in mode "1"
     * without touching setIsOneData, so it relies on pageNum having been set by an earlier
     * present() and advanced by each successful reply.
     */
    public void nextPresent() {
        isMoveOrRefresh = "1";
        getUniformOperation.setTag(tabId + "");
        getUniformOperation.setPageNo(pageNum + "");
        getUniformOperation.setUIEventListener(this);
        getUniformOperation.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onReceiveEvent(GetUniformResponse getUniformResponse) {
        String resultCode = getUniformResponse.getResultCode();
        // row is used only to choose the toast text; the count shown comes from the size of the
        // regular result list.
        int row = getUniformResponse.getRow();
        List<GetUniformListProtocol> getUniformResponseTopData = getUniformResponse.getTopData();
        List<GetUniformListProtocol> getUniformResponseResult = getUniformResponse.getResult();

        // On success the data is merged first, and only then is the active gesture finished. On
        // failure the network-error path is taken with type 1.
        if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
            setNetWorkData(getUniformResponseTopData, getUniformResponseResult);
            //处理完数据后回调
            if (TextUtils.equals("0", isMoveOrRefresh)) {
                mSwipeRefreshView.finishRefresh(true);
                tvHomeRefreshToast.setVisibility(View.VISIBLE);
                // Pinned items are not counted. For example, a non-zero row with 8 regular items
                // shows "8条新内容", while row 0 shows the plain finished message.
                if (row != 0) {
                    tvHomeRefreshToast.setText(getUniformResponseResult.size() + "条新内容");
                } else {
                    tvHomeRefreshToast.setText("刷新完成");
                }
                // The refresh notice hides itself after 2000 ms.
                tvHomeRefreshToast.postDelayed(() -> {
                    tvHomeRefreshToast.setVisibility(View.GONE);
                }, 2000);
            } else {
                // Load-more never shows the notice, and it hides any notice still left from a
                // refresh.
                tvHomeRefreshToast.setVisibility(View.GONE);
                mSwipeRefreshView.finishLoadMore(true);
            }
        } else {
            UIHelper.toastOnMainThread("网络异常");
            // Type 1 marks a failed request. setErrorOrEmpty uses it to choose the retry-enabled
            // warning view.
            setErrorOrEmpty(1);
        }

    }

    /**
     * 默认的加载，请求网络成功，加入聚合推荐
     */
    private void setNetWorkData(List<GetUniformListProtocol> getUniformResponseTopData, List<GetUniformListProtocol> getUniformResponseResult) {
        // On the home tab, pinned items whose from value is "0" are moved to the front. Each one
        // is inserted at index 0, so their relative order is reversed. Example: [A(from 1), B(from
        // 0), C(from 0)] builds [A], then [B, A], then [C, B, A].
        if (1 == tabId) {//首页
            //置顶数据中来源为0的排在最前面
            List<GetUniformListProtocol> getUniformListProtocols = new ArrayList<>();
            for (int i = 0; i < getUniformResponseTopData.size(); i++) {
                if (TextUtils.equals("0", getUniformResponseTopData.get(i).getFrom())) {
                    getUniformListProtocols.add(0, getUniformResponseTopData.get(i));
                } else {
                    getUniformListProtocols.add(getUniformResponseTopData.get(i));
                }
            }
            setRecommendData(getUniformListProtocols, getUniformResponseResult);
        } else {//标签列表
            setOtherData(getUniformResponseResult);
        }
        // The page advances after every successful reply, even an empty one, so the next request
        // asks for the following page.
        ++pageNum;
        //保存用户当前下拉刷新过的页码,标签页不进行跟新与保存
        if (1 == tabId) {
            // Only the home tab persists the page, so the next app start resumes there through
            // setIsOneData.
            sharedPres.save("home_page_num", pageNum);
        }
        //待显示的数据集合
        List<HomeGetUniformInfo> homeGetUniformInfos = DBOperatUtils.sortHomeDate(homeGetUniformInfoArrayList);
        homeGetUniformInfoArrayList.clear();
        homeGetUniformInfoArrayList.addAll(homeGetUniformInfos);
        ListAdapter adapter = lvRecommendResult.getAdapter();
        // First data on this screen: swap in the real adapter and click listener, and on the home
        // tab fetch the banner. Later replies only notify the adapter.
        if (adapter instanceof YUZHiAdapter) {
            lvRecommendResult.setAdapter(recommendListAdapter);
            lvRecommendResult.setOnItemClickListener(this);
            //只有首页显示这些
            if (1 == tabId) {
                //获取首页banner的数据
                GetAdvertImgOperation getAdvertImgOperation = new GetAdvertImgOperation();
                getAdvertImgOperation.setUIEventListener(getAdverImgPresenter);
                getAdvertImgOperation.start();
            }
        } else {
            recommendListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取其他标签列表的数据
     *
     * @param getUniformResponseResult
     */
    @SuppressLint("SetTextI18n")
    private void setOtherData(List<GetUniformListProtocol> getUniformResponseResult) {
        // Tag-tab handling. A refresh puts new items in front of existing ones, and a load-more
        // appends them. The second argument 2 builds regular (non-pinned) rows, matching
        // queryIsTopAll("2") elsewhere.
        if (TextUtils.equals("0", isMoveOrRefresh)) {
            if (getUniformResponseResult.isEmpty()) {
                // An empty first refresh goes to setErrorOrEmpty(0) once. mPosition is incremented
                // after the call, because setErrorOrEmpty only acts while mPosition is still 0.
                if (mPosition == 0) {
                    setErrorOrEmpty(0);
                    mPosition++;
                }
            } else {
                List<HomeGetUniformInfo> homeGetUniformList = DBOperatUtils.getHomeGetUniformList(getUniformResponseResult, 2);
                homeGetUniformInfoArrayList.addAll(0, homeGetUniformList);
            }
            mSwipeRefreshView.finishRefresh(true);
        } else {
            if (getUniformResponseResult.isEmpty()) {
                // pageNum has not yet been advanced for this reply, so it holds the page just
                // requested.
                if (pageNum > 1) {
                    UIHelper.toastOnMainThread("没有更多数据了");
                }
            } else {
                List<HomeGetUniformInfo> homeGetUniformList = DBOperatUtils.getHomeGetUniformList(getUniformResponseResult, 2);
                homeGetUniformInfoArrayList.addAll(homeGetUniformInfoArrayList.size(), homeGetUniformList);
            }

            mSwipeRefreshView.finishLoadMore(true);
        }
    }

    /**
     * 首页聚合推荐添加完接口数据调用本地的数据库缓存和其他
     */
    @SuppressLint("SetTextI18n")
    private void setRecommendData(List<GetUniformListProtocol> getUniformResponseTopData, List<GetUniformListProtocol> getUniformResponseResult) {
        //SP存储的刷新的数据时间
        String string = sharedPres.getString("home_page_num_time");
        //当前时间
        String thisTime = TimeUtils.androidLogTime();
        //两个时间比较是否是同一天
        if (!TextUtils.isEmpty(string)) {
            // An empty stored value (first run) skips deletion. Any difference from the current
            // TimeUtils value removes the rows tied to the stored value before the new value is
            // saved below.
            if (!TextUtils.equals(thisTime, string)) {
                //删除所有的常规和置顶数据,等待缓存数据
                HomeGetUniformInfoHelper.deleteOldDateTimeAll(string);
            }
        }
        //更新存在SP里面的刷新数据时间
        sharedPres.save("home_page_num_time", thisTime);
        // Refresh mode. The four branches cover the cases where neither list, only the regular
        // list, only the pinned list, or both lists have data.
        if (TextUtils.equals("0", isMoveOrRefresh)) {//刷新了
            //1、都是空数据
            if (getUniformResponseTopData.isEmpty() && getUniformResponseResult.isEmpty()) {
                // Only the first empty refresh falls back to cached or empty-state handling; later
                // empty refreshes change nothing. The increment must come after the call, or
                // setErrorOrEmpty would see a non-zero mPosition and skip its cache fallback.
                if (mPosition == 0) {
                    setErrorOrEmpty(0);
                    ++mPosition;
                }
            } else if (getUniformResponseTopData.isEmpty() && !getUniformResponseResult.isEmpty()) {
                //2、只有常规数据
                List<HomeGetUniformInfo> homeGetUniformList = DBOperatUtils.getHomeGetUniformList(getUniformResponseResult, 2);
                //不为空说明有置顶数据 跟在置顶数据后面
                if (!homeGetUniformTopAllList.isEmpty()) {
                    // New regular items go directly after the current pinned block. For example,
                    // with 3 pinned rows, 5 new items occupy indices 3 to 7, ahead of older
                    // regular rows.
                    homeGetUniformInfoArrayList.addAll(homeGetUniformTopAllList.size(), homeGetUniformList);
                } else {
                    //说明置顶数据为空 直接加在第一条
                    homeGetUniformInfoArrayList.addAll(0, homeGetUniformList);
                }
                //第一次加载时追加缓存的常规数据
                if (mPosition == 0) {
                    // On the first load, regular rows stored from earlier sessions are appended
                    // behind the fresh ones, so older content stays visible below.
                    List<HomeGetUniformInfo> getUniformInfoLists = HomeGetUniformInfoHelper.queryIsTopAll("2");
                    homeGetUniformInfoArrayList.addAll(getUniformInfoLists);
                    mPosition++;
                }
                //插入数据到数据库
                HomeGetUniformInfoHelper.insertData(homeGetUniformList);
                // pageNum is still the page just requested here, because setNetWorkData advances
                // it after this method returns. From page 3 on, an earlier marker row may exist,
                // so it is removed before a new one is added. On page 2 the marker is only added,
                // and page 1 gets none.
                if (pageNum > 2) {
                    for (int i = 0; i < homeGetUniformInfoArrayList.size(); i++) {
                        if (TextUtils.equals("上次浏览位置", homeGetUniformInfoArrayList.get(i).getTitle())) {
                            LogUtils.e("坐标2" + i);
                            homeGetUniformInfoArrayList.remove(i);
                        }
                    }
                    HomeGetUniformInfo homeGetUniformInfo = new HomeGetUniformInfo();
                    homeGetUniformInfo.setTitle("上次浏览位置");
                    homeGetUniformInfo.setIs_top("2");
                    // The marker sits right after the fresh items; for example, 2 pinned rows and
                    // 10 new rows put it at index 12. mCurrentShow is kept so a later load-more
                    // can put the marker back at the same index.
                    mCurrentShow = homeGetUniformTopAllList.size() + homeGetUniformList.size();
                    homeGetUniformInfoArrayList.add(mCurrentShow, homeGetUniformInfo);
                } else if (pageNum <= 2 && pageNum > 1) {
                    mCurrentShow = homeGetUniformTopAllList.size() + homeGetUniformList.size();
                    HomeGetUniformInfo homeGetUniformInfo = new HomeGetUniformInfo();
                    homeGetUniformInfo.setTitle("上次浏览位置");
                    homeGetUniformInfo.setIs_top("2");
                    homeGetUniformInfoArrayList.add(mCurrentShow, homeGetUniformInfo);
                }
            } else if (!getUniformResponseTopData.isEmpty() && getUniformResponseResult.isEmpty()) {
                //3、只有置顶数据
                LogUtils.e("2222222222222222222222222222222");
                //先删除所有的置顶数据
                homeGetUniformInfoArrayList.removeAll(homeGetUniformTopAllList);
                //清空置顶数据集合
                homeGetUniformTopAllList.clear();
                List<HomeGetUniformInfo> homeGetUniformTopList = DBOperatUtils.getHomeGetUniformList(getUniformResponseTopData, 1);
                //加入到置顶数据集合
                homeGetUniformTopAllList.addAll(0, homeGetUniformTopList);
                //更新到待显示的数据集合
                homeGetUniformInfoArrayList.addAll(0, homeGetUniformTopAllList);
                // Both branches append the stored regular rows after everything already present,
                // since adding at index 0 of an empty list is the same as adding at its end.
                if (mPosition == 0) {
                    List<HomeGetUniformInfo> getUniformInfoLists = HomeGetUniformInfoHelper.queryIsTopAll("2");
                    if (!homeGetUniformInfoArrayList.isEmpty()) {
                        homeGetUniformInfoArrayList.addAll(homeGetUniformInfoArrayList.size(), getUniformInfoLists);
                    } else {
                        homeGetUniformInfoArrayList.addAll(0, getUniformInfoLists);
                    }
                    ++mPosition;
                }
                //先删除数据库中的置顶数据,然后再插入新的数据
                List<HomeGetUniformInfo> getUniformInfoList = HomeGetUniformInfoHelper.queryIsTopAll("1");
                HomeGetUniformInfoHelper.deleteArrayData(getUniformInfoList);
                HomeGetUniformInfoHelper.insertData(homeGetUniformTopAllList);
            } else {
                //4、都有数据
                //先删除所有的置顶数据
                homeGetUniformInfoArrayList.removeAll(homeGetUniformTopAllList);
                //清空置顶数据集合
                homeGetUniformTopAllList.clear();
                List<HomeGetUniformInfo> homeGetUniformList = DBOperatUtils.getHomeGetUniformList(getUniformResponseResult, 2);
                List<HomeGetUniformInfo> homeGetUniformTopList = DBOperatUtils.getHomeGetUniformList(getUniformResponseTopData, 1);
                //加入到置顶数据集合
                homeGetUniformTopAllList.addAll(0, homeGetUniformTopList);
                //更新到待显示的数据集合
                homeGetUniformInfoArrayList.addAll(0, homeGetUniformTopAllList);
                //更新到待显示的数据集合
                homeGetUniformInfoArrayList.addAll(homeGetUniformTopAllList.size(), homeGetUniformList);
                if (mPosition == 0) {
                    List<HomeGetUniformInfo> getUniformInfoLists = HomeGetUniformInfoHelper.queryIsTopAll("2");
                    if (!homeGetUniformInfoArrayList.isEmpty()) {
                        homeGetUniformInfoArrayList.addAll(homeGetUniformInfoArrayList.size(), getUniformInfoLists);
                    } else {
                        homeGetUniformInfoArrayList.addAll(0, getUniformInfoLists);
                    }
                    mPosition++;
                }
                //先删除数据库中的置顶数据,然后再插入新的数据
                List<HomeGetUniformInfo> getUniformInfoList = HomeGetUniformInfoHelper.queryIsTopAll("1");
                HomeGetUniformInfoHelper.deleteArrayData(getUniformInfoList);
                // Pinned and regular rows are inserted separately, after the old pinned rows have
                // been removed from the database.
                HomeGetUniformInfoHelper.insertData(homeGetUniformTopList);
                HomeGetUniformInfoHelper.insertData(homeGetUniformList);
                if (pageNum > 2) {
                    for (int i = 0; i < homeGetUniformInfoArrayList.size(); i++) {
                        if (TextUtils.equals("上次浏览位置", homeGetUniformInfoArrayList.get(i).getTitle())) {
                            LogUtils.e("坐标2" + i);
                            homeGetUniformInfoArrayList.remove(i);
                        }
                    }
                    HomeGetUniformInfo homeGetUniformInfo = new HomeGetUniformInfo();
                    homeGetUniformInfo.setTitle("上次浏览位置");
                    homeGetUniformInfo.setIs_top("2");
                    // Same placement rule as the regular-only branch. For example, 1 pinned and 6
                    // regular rows put the marker at index 7.
                    mCurrentShow = homeGetUniformTopList.size() + homeGetUniformList.size();
                    homeGetUniformInfoArrayList.add(mCurrentShow, homeGetUniformInfo);
                } else if (pageNum <= 2 && pageNum > 1) {
                    mCurrentShow = homeGetUniformTopList.size() + homeGetUniformList.size();
                    HomeGetUniformInfo homeGetUniformInfo = new HomeGetUniformInfo();
                    homeGetUniformInfo.setTitle("上次浏览位置");
                    homeGetUniformInfo.setIs_top("2");
                    homeGetUniformInfoArrayList.add(mCurrentShow, homeGetUniformInfo);
                }
            }
            // setRecommendData runs only for the home tab, so every home refresh refetches the
            // banner. getAdverImgPresenter removes the header before adding it, so repeated
            // fetches do not stack headers.
            if (1 == tabId) {
                //获取首页banner的数据
                GetAdvertImgOperation getAdvertImgOperation = new GetAdvertImgOperation();
                getAdvertImgOperation.setUIEventListener(getAdverImgPresenter);
                getAdvertImgOperation.start();
            }
        } else {
            //加载更多时先移除上次浏览位置的提示条目
            for (int i = 0; i < homeGetUniformInfoArrayList.size(); i++) {
                if (TextUtils.equals("上次浏览位置", homeGetUniformInfoArrayList.get(i).getTitle())) {
                    LogUtils.e("坐标2" + i);
                    rf_flag = true;
                    homeGetUniformInfoArrayList.remove(i);
                }
            }
            //1、都是空数据
            if (getUniformResponseTopData.isEmpty() && getUniformResponseResult.isEmpty()) {
                // The "no more data" toast appears only when pageNum is above 1.
                if (pageNum > 1) {
                    UIHelper.toastOnMainThread("没有更多数据了");
                }
            } else if (getUniformResponseTopData.isEmpty() && !getUniformResponseResult.isEmpty()) {
                //2、只有常规数据
                List<HomeGetUniformInfo> homeGetUniformList = DBOperatUtils.getHomeGetUniformList(getUniformResponseResult, 2);
                // New regular items are appended at the end, and then the whole display list,
                // older rows included, is passed to insertData.
                homeGetUniformInfoArrayList.addAll(homeGetUniformInfoArrayList.size(), homeGetUniformList);
                HomeGetUniformInfoHelper.insertData(homeGetUniformInfoArrayList);
            } else if (!getUniformResponseTopData.isEmpty() && getUniformResponseResult.isEmpty()) {
                //3、只有置顶数据
                //先删除所有的置顶数据
                homeGetUniformInfoArrayList.removeAll(homeGetUniformTopAllList);
                //清空置顶数据集合
                homeGetUniformTopAllList.clear();
                List<HomeGetUniformInfo> homeGetUniformTopList = DBOperatUtils.getHomeGetUniformList(getUniformResponseTopData, 1);
                //加入到置顶数据集合
                homeGetUniformTopAllList.addAll(0, homeGetUniformTopList);
                //更新到待显示的数据集合
                homeGetUniformInfoArrayList.addAll(0, homeGetUniformTopAllList);
                //先删除数据库中的置顶数据,然后再插入新的数据
                List<HomeGetUniformInfo> getUniformInfoList = HomeGetUniformInfoHelper.queryIsTopAll("1");
                HomeGetUniformInfoHelper.deleteArrayData(getUniformInfoList);
                HomeGetUniformInfoHelper.insertData(homeGetUniformInfoArrayList);
            } else {
                //4、都有数据
                //先删除所有的置顶数据
                homeGetUniformInfoArrayList.removeAll(homeGetUniformTopAllList);
                //清空置顶数据集合
                homeGetUniformTopAllList.clear();
                // Pinned rows are replaced at the front and new regular items are appended at the
                // end. Then the stored pinned rows are deleted and the whole display list is
                // stored.
                List<HomeGetUniformInfo> homeGetUniformTopList = DBOperatUtils.getHomeGetUniformList(getUniformResponseTopData, 1);
                //加入到置顶数据集合
                homeGetUniformTopAllList.addAll(homeGetUniformTopList);
                //更新到待显示的数据集合
                homeGetUniformInfoArrayList.addAll(0, homeGetUniformTopAllList);
                List<HomeGetUniformInfo> homeGetUniformList = DBOperatUtils.getHomeGetUniformList(getUniformResponseResult, 2);
                //更新到待显示的数据集合
                homeGetUniformInfoArrayList.addAll(homeGetUniformInfoArrayList.size(), homeGetUniformList);
                //先删除数据库中的置顶数据,然后再插入新的数据
                List<HomeGetUniformInfo> getUniformInfoList = HomeGetUniformInfoHelper.queryIsTopAll("1");
                HomeGetUniformInfoHelper.deleteArrayData(getUniformInfoList);
                HomeGetUniformInfoHelper.insertData(homeGetUniformInfoArrayList);
            }
            // The marker goes back at the index saved by the last refresh that placed it, which
            // still lies after that refresh's fresh items, because the block before it was not
            // shortened.
            if (rf_flag) {
                HomeGetUniformInfo homeGetUniformInfo = new HomeGetUniformInfo();
                homeGetUniformInfo.setTitle("上次浏览位置");
                homeGetUniformInfo.setIs_top("2");
                homeGetUniformInfoArrayList.add(mCurrentShow, homeGetUniformInfo);
            }
        }
        // Runs until a stored regular row exists. The database query happens on the calling
        // thread, and the worker thread builds the id list and sends the cache request. The
        // counter is only bumped when rows were found, so with an empty database the check repeats
        // on later replies.
        if (isFirstTimeStartAppCache == 0) {
            //缓存一次额外的数据
            List<HomeGetUniformInfo> getUniformInfoList = HomeGetUniformInfoHelper.queryTypeAll("2");
            new Thread(() -> {
                if (!getUniformInfoList.isEmpty()) {
                    String quesIds = "";
                    int size;
                    // Caps the request at 5 ids. For example, 12 stored rows send only the first
                    // 5, and 3 rows send all 3.
                    if (getUniformInfoList.size() <= 5) {
                        size = getUniformInfoList.size();
                    } else {
                        size = 5;
                    }
                    for (int i1 = 0; i1 < size; i1++) {
                        HomeGetUniformInfo homeGetUniformInfo1 = getUniformInfoList.get(i1);
                        // Ids are joined with a trailing comma after each one; ids 11 and 12 give
                        // "11,12,".
                        quesIds = quesIds + homeGetUniformInfo1.getQuestId() + ",";
                    }
                    CacheInterfaceOperation cacheInterfaceOperation = new CacheInterfaceOperation();
                    cacheInterfaceOperation.setQuesIds(quesIds);
                    cacheInterfaceOperation.setAcctId(UserManager.getInstance().getUid());
                    cacheInterfaceOperation.setUIEventListener(cacheInterfaceResponseBasePresenter);
                    cacheInterfaceOperation.start();
                    //让缓存只执行一次
                    isFirstTimeStartAppCache++;
                }
            }).start();
        }

    }


    /**
     * type 0 means an empty result and type 1 a failed request. The active gesture is always
     * finished, but further handling happens only while mPosition is 0, that is, before any data
     * has been shown.
     */
    private void setErrorOrEmpty(int type) {
        //处理完数据后回调
        if (TextUtils.equals("0", isMoveOrRefresh)) {
            mSwipeRefreshView.finishRefresh(true);
        } else {
            mSwipeRefreshView.finishLoadMore(true);
        }
        if (mPosition == 0 && type == 0) {
            List<HomeGetUniformInfo> getUniformInfoTopList = HomeGetUniformInfoHelper.queryIsTopAll("1");
            List<HomeGetUniformInfo> getUniformInfoList = HomeGetUniformInfoHelper.queryIsTopAll("2");
            // On the home tab, stored pinned and regular rows stand in for the missing network
            // data. The real adapter is installed if needed, the rows are sorted, and mPosition is
            // bumped so this fallback is not repeated.
            if (1 == tabId && (!getUniformInfoList.isEmpty() || !getUniformInfoTopList.isEmpty())) {
                ListAdapter adapter = lvRecommendResult.getAdapter();
                if (adapter instanceof YUZHiAdapter) {
                    lvRecommendResult.setAdapter(recommendListAdapter);
                    lvRecommendResult.setOnItemClickListener(this);
                }
                if (mPosition == 0) {
                    homeGetUniformInfoArrayList.addAll(getUniformInfoTopList);
                    homeGetUniformInfoArrayList.addAll(getUniformInfoList);
                    List<HomeGetUniformInfo> homeGetUniformInfos = DBOperatUtils.sortHomeDate(homeGetUniformInfoArrayList);
                    homeGetUniformInfoArrayList.clear();
                    homeGetUniformInfoArrayList.addAll(homeGetUniformInfos);
                    recommendListAdapter.notifyDataSetChanged();
                }
                ++mPosition;
            } else if (2 == tabId && !homeGetUniformInfoArrayList.isEmpty()) {
                UIHelper.toastOnMainThread("没有更多数据了");
            } else {
                onLoadStateChange(type);
            }
        } else if (mPosition == 0 && type == 1) {
            List<HomeGetUniformInfo> getUniformInfoTopList = HomeGetUniformInfoHelper.queryIsTopAll("1");
            List<HomeGetUniformInfo> getUniformInfoList = HomeGetUniformInfoHelper.queryIsTopAll("2");
            // Same home-tab cache fallback as the empty case, used when the request itself failed.
            if (1 == tabId && (!getUniformInfoList.isEmpty() || !getUniformInfoTopList.isEmpty())) {
                ListAdapter adapter = lvRecommendResult.getAdapter();
                if (adapter instanceof YUZHiAdapter) {
                    lvRecommendResult.setAdapter(recommendListAdapter);
                    lvRecommendResult.setOnItemClickListener(this);
                }
                if (mPosition == 0) {
                    homeGetUniformInfoArrayList.addAll(getUniformInfoTopList);
                    homeGetUniformInfoArrayList.addAll(getUniformInfoList);
                    List<HomeGetUniformInfo> homeGetUniformInfos = DBOperatUtils.sortHomeDate(homeGetUniformInfoArrayList);
                    homeGetUniformInfoArrayList.clear();
                    homeGetUniformInfoArrayList.addAll(homeGetUniformInfos);
                    recommendListAdapter.notifyDataSetChanged();
                }
                ++mPosition;
            } else if (2 == tabId && !homeGetUniformInfoArrayList.isEmpty()) {
                UIHelper.toastOnMainThread("网络异常");
            } else {
                // With nothing cached to show, the failure state adds tap-to-reload to the warning
                // view.
                oneErrorStateChange(type);
            }

        }
    }

    /**
     * 加载数据不成功 提示条
     */
    private void onLoadStateChange(int state) {
        // Builds the warning view and sets its resource from the state value, 0 for empty or 1 for
        // error.
        noNetWarn.build();
        noNetWarn.setErrorResource(state);
    }

    private void oneErrorStateChange(int state) {
        noNetWarn.build();
        noNetWarn.setErrorResource(state);
        // Tapping the warning calls autoRefresh. Through the listener set in the constructor, that
        // runs onRefresh and so present().
        noNetWarn.setClickToReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefreshView.autoRefresh();
            }
        });
    }

    /**
     * Clicks on a view with id ll_ref only show a toast. Other rows are read through the
     * AdapterView's own adapter instead of homeGetUniformInfoArrayList, so the index stays correct
     * after a banner header has been added.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (view.getId() == R.id.ll_ref) {
            ToastUtils.showShort("我点击了刷新");
        } else {
            HomeGetUniformInfo homeGetUniformInfo = (HomeGetUniformInfo) adapterView.getAdapter().getItem(i);
            // The type chooses which URL pair and title are opened and which analytics event is
            // recorded; types other than "0" to "3" do nothing.
            String type = homeGetUniformInfo.getType();
            if (TextUtils.equals("0", type)) {//消息公开
                String title = homeGetUniformInfo.getTitle();
                String infoUrl = homeGetUniformInfo.getDocInfoUrl();
                String infoShareUrl = homeGetUniformInfo.getDocInfoShareUrl();
                startWebLookActivity(infoUrl, infoShareUrl, title);
                MobclickAgent.onEvent(activity, "Click_InformationDisclosure_Home");
            } else if (TextUtils.equals("1", type)) {//文件
                String title = homeGetUniformInfo.getTitle();
                String infoUrl = homeGetUniformInfo.getFileInfoUrl();
                String infoShareUrl = homeGetUniformInfo.getFileInfoShareUrl();
                startWebLookActivity(infoUrl, infoShareUrl, title);
                MobclickAgent.onEvent(activity, "Click_Document_Home");
            } else if (TextUtils.equals("2", type)) {//问答
                boolean networkAvailable = NetworkUtil.isNetworkAvailable(activity);
                String title = homeGetUniformInfo.getQues_title();
                String infoUrl = homeGetUniformInfo.getQaInfoUrl();
                String infoShareUrl = homeGetUniformInfo.getQaInfoShareUrl();
                String questId = homeGetUniformInfo.getQuestId();
                // The stored row is looked up even when online, but it is used only when there is
                // no network.
                HomeGetUniformInfo homeGetUniformInfoHomeCache = HomeGetUniformInfoHelper.query(questId, "2");
                if (networkAvailable) {
                    startWebLookActivity(infoUrl, infoShareUrl, title);
                } else {
                    //无网络时使用缓存的问答数据
                    if (homeGetUniformInfoHomeCache != null) {
                        String homeCacheCreateTime = homeGetUniformInfoHomeCache.getHomeCacheCreateTime();
                        // A stored row without a cached create time has not been filled by the
                        // cache request, so the plain page is opened. Otherwise the longer
                        // WebLookActivity overload receives the cached question details saved by
                        // cacheInterfaceResponseBasePresenter.
                        if (TextUtils.isEmpty(homeCacheCreateTime)) {
                            startWebLookActivity(infoUrl, infoShareUrl, title);
                        } else {
                            WebLookActivity.startWebActivity(activity, infoUrl, title, infoShareUrl, "no", "1", homeGetUniformInfoHomeCache.getHomeCachePointStart(), homeGetUniformInfoHomeCache.getHomeCacheCreateTime(), homeGetUniformInfoHomeCache.getHomeCacheQuestionTitle(), homeGetUniformInfoHomeCache.getHomeCacheQuestionContent(), homeGetUniformInfoHomeCache.getHomeCacheViewNo(), homeGetUniformInfoHomeCache.getHomeCacheAnswerNo(), homeGetUniformInfoHomeCache.getHomeCacheQuesAttentionFlag(), homeGetUniformInfoHomeCache.getHomeCacheUserInfoNickName(), homeGetUniformInfoHomeCache.getHomeCacheTopicListTitle());
                        }
                    } else {
                        startWebLookActivity(infoUrl, infoShareUrl, title);
                    }
                }
                MobclickAgent.onEvent(activity, "Click_Question_Home");
            } else if (TextUtils.equals("3", type)) {//文库
                // For this type the title argument carries the title and the content joined by
                // @@@.
                String title = homeGetUniformInfo.getTitle() + "@@@" + homeGetUniformInfo.getContent();
                String infoUrl = homeGetUniformInfo.getLibraryInfoUrl();
                String infoShareUrl = homeGetUniformInfo.getLibraryInfoShareUrl();
                LogUtils.e(title);
                startWebLookActivity(infoUrl, infoShareUrl, title);
                MobclickAgent.onEvent(activity, "Click_Article_Home");
            }
        }

    }

    /**
     * An empty detail URL opens nothing and shows a data-error toast instead.
     */
    private void startWebLookActivity(String infoUrl, String infoShareUrl, String title) {
        if (!TextUtils.isEmpty(infoUrl)) {
            WebLookActivity.startWebActivity(activity, infoUrl, title, infoShareUrl, "no");
        } else {
            UIHelper.toastOnMainThread("数据异常");
        }
    }

    /**
     * 消耗积分
     */
    @Override
    public void clickConsumptionIntegral(int position) {
        //首先判断本地是否有账号,有才去查看详情,走网络操作,没有就到登录界面
        if (!isLogin()) {
            // Runs only when isLogin returns false, meaning a uid exists. The position is stored
            // because both later callbacks read homeGetUniformInfoArrayList.get(position) when
            // their replies arrive. The answer id is held as an int on the row and sent as a
            // string.
            this.position = position;
            HomeGetUniformInfo homeGetUniformInfo = homeGetUniformInfoArrayList.get(position);
            String questionId = homeGetUniformInfo.getQuestId();
            String questionAcctId = homeGetUniformInfo.getAcct_id();
            int answerIdInt = homeGetUniformInfo.getAnswer_list_id();
            String answerId = String.valueOf(answerIdInt);
            String ansAcctId = homeGetUniformInfo.getAnswer_list_acct_id();
            prentUserViewAnswer(answerId, ansAcctId, questionId, questionAcctId);
        }

    }

    /**
     * On success, a worker thread fills the cache fields of each stored regular row whose question
     * id matches a returned question that has at least one topic. The row title is also replaced
     * with the first topic's title, and all matches are saved in one updateData call. Questions
     * with no stored row or no topics are skipped.
     */
    private BasePresenter<CacheInterfaceResponse> cacheInterfaceResponseBasePresenter = new BasePresenter<CacheInterfaceResponse>() {
        @Override
        protected void onReceiveEvent(CacheInterfaceResponse cacheInterfaceResponse) {
            String resultCode = cacheInterfaceResponse.getResultCode();
            if (ProtocolConstant.ResponseDataSuccess(resultCode)) {

                new Thread(() -> {
                    List<CacheInterfaceProtocol> cacheInterfaceResponseResult = cacheInterfaceResponse.getResult();
                    if (!cacheInterfaceResponseResult.isEmpty()) {
                        List<HomeGetUniformInfo> homeGetUniformInfos = new ArrayList<>();
                        for (int i = 0; i < cacheInterfaceResponseResult.size(); i++) {
                            CacheInterfaceProtocol cacheInterfaceProtocol = cacheInterfaceResponseResult.get(i);
                            if (cacheInterfaceProtocol != null) {
                                CacheInterfaceQuestionInfoProtocol questionInfo = cacheInterfaceProtocol.getQuestionInfo();
                                if (questionInfo != null) {
                                    //answerNo 回答数
                                    String answerNo = questionInfo.getAnswerNo();
                                    String createTime = questionInfo.getCreateTime();
                                    String nickName = questionInfo.getNickName();
                                    //积分
                                    String pointStart = questionInfo.getPointStart();
                                    //是否关注
                                    String quesAttentionFlag = questionInfo.getQuesAttentionFlag();
                                    //浏览
                                    String viewNo = questionInfo.getViewNo();
                                    String questionTitle = questionInfo.getQuestionTitle();
                                    int questionId = questionInfo.getQuestionId();
                                    //文字内容
                                    String questionContent = questionInfo.getQuestionContent();
                                    List<CacheInterfaceTopicListProtocol> topicList = questionInfo.getTopicList();
                                    if (!topicList.isEmpty()) {
                                        CacheInterfaceTopicListProtocol cacheInterfaceTopicListProtocol = topicList.get(0);
                                        String title = cacheInterfaceTopicListProtocol.getTitle();
                                        HomeGetUniformInfo homeGetUniformInfo = HomeGetUniformInfoHelper.query(String.valueOf(questionId), "2");
                                        if (homeGetUniformInfo != null) {
                                            homeGetUniformInfo.setHomeCachePointStart(pointStart);
                                            homeGetUniformInfo.setHomeCacheCreateTime(createTime);
                                            homeGetUniformInfo.setHomeCacheQuestionTitle(questionTitle);
                                            homeGetUniformInfo.setHomeCacheViewNo(viewNo);
                                            homeGetUniformInfo.setHomeCacheAnswerNo(answerNo);
                                            homeGetUniformInfo.setHomeCacheQuesAttentionFlag(quesAttentionFlag);
                                            homeGetUniformInfo.setHomeCacheTopicListTitle(title);
                                            homeGetUniformInfo.setHomeCacheUserInfoNickName(nickName);
                                            homeGetUniformInfo.setHomeCacheQuestionContent(questionContent);

                                            homeGetUniformInfo.setTitle(title);
                                            homeGetUniformInfos.add(homeGetUniformInfo);
                                        }
                                    }
                                }
                            }
                        }
                        HomeGetUniformInfoHelper.updateData(homeGetUniformInfos);
                    }
                }).start();
            }

        }
    };

    /**
     * 获取用户是否可查看回答的信息
     */
    private BasePresenter<UserViewAnswerResponse> userViewAnswerResponseBasePresenter = new BasePresenter<UserViewAnswerResponse>() {
        // If the answer can already be viewed, the row is marked shown ("0"), the list is
        // re-sorted and redrawn, and the row is saved. Otherwise the points dialog opens with the
        // point value returned by the server. Result code 411 goes to remoteLogin, and any other
        // failure shows a toast.
        @Override
        protected void onReceiveEvent(UserViewAnswerResponse obj) {
            String resultCode = obj.getResultCode();
            if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
                boolean isShow = obj.isIsShow();
                String point = obj.getPoint();
                if (isShow) {
                    //已可查看回答,直接展示
                    HomeGetUniformInfo homeGetUniformInfo = homeGetUniformInfoArrayList.get(position);
                    homeGetUniformInfo.setAnswer_list_is_show("0");
                    List<HomeGetUniformInfo> homeGetUniformInfos = DBOperatUtils.sortHomeDate(homeGetUniformInfoArrayList);
                    homeGetUniformInfoArrayList.clear();
                    homeGetUniformInfoArrayList.addAll(homeGetUniformInfos);
                    recommendListAdapter.notifyDataSetChanged();
                    HomeGetUniformInfoHelper.updateData(homeGetUniformInfo);
                } else {
                    consumptionIntegral(answerId, ansAcctId, questionId, questionAcctId, point);
                }
            } else if (TextUtils.equals("411", resultCode)) {
                String resultInfo = obj.getResultInfo();
                //账号异地登录
                remoteLogin(resultInfo);
            } else {
                UIHelper.toastOnMainThread(activity.getResources().getString(R.string.toast_net_error));
            }
        }
    };

    /**
     * 消耗积分对话框
     */
    private void consumptionIntegral(String answerId, String ansAcctId, String questionId, String questionAcctId, String point) {
        // An empty point value shows a network toast and no dialog. The dialog cannot be
        // cancelled: any click dismisses it, but only btn_done sets flag to 0. The dismiss
        // listener then sends the adopt request and resets flag, so the request starts only after
        // the dialog has closed.
        View dialogView = View.inflate(activity, R.layout.dialog_point_layout, null);
        TextView pointTxt = (TextView) dialogView.findViewById(R.id.point_txt);
        if (TextUtils.isEmpty(point)) {
            UIHelper.toastOnMainThread("网络异常");
        } else {
            pointTxt.setText("您当前积分为" + point);
            ViewHolder viewHolder = new ViewHolder(dialogView);
            DialogPlus dialog = DialogPlus.newDialog(activity)
                    .setContentHolder(viewHolder)
                    .setCancelable(false)
                    .setOnDismissListener(dialog1 -> {
                        if (flag == 0) {
                            prentAdoptAnswer(answerId, ansAcctId, questionId, questionAcctId);
                            flag = -1;
                        }
                    })
                    .setOnClickListener((dialog12, view) -> {
                        if (view.getId() == R.id.btn_done) {
                            flag = 0;
                        }
                        dialog12.dismiss();
                    })
                    .setContentBackgroundResource(R.drawable.login_limited_background)
                    .setContentHeight((int) activity.getResources().getDimension(R.dimen.point_height_offset))
                    .setMargin(SizeUtils.dp2px(53), SizeUtils.dp2px(170), SizeUtils.dp2px(53), 0)
                    .setGravity(Gravity.TOP)
                    .create();
            dialog.show();
        }
    }

    /**
     * The insufficient-points code is checked before the success code, so it always shows the
     * top-up dialog. Success marks the row at the stored position as shown, re-sorts, redraws and
     * saves it, just like the user-view-answer callback.
     */
    private BasePresenter<AdoptAnswerResponse> adoptAnswerResponseBasePresenter = new BasePresenter<AdoptAnswerResponse>() {
        @Override
        protected void onReceiveEvent(AdoptAnswerResponse obj) {
            String resultCode = obj.getResultCode();
            if (ProtocolConstant.isPointNotEnough(resultCode)) {
                //积分不足
                lackOfIntegralDialog(obj);
            } else if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
                //消耗积分成功
                HomeGetUniformInfo homeGetUniformInfo = homeGetUniformInfoArrayList.get(position);
                homeGetUniformInfo.setAnswer_list_is_show("0");
                List<HomeGetUniformInfo> homeGetUniformInfos = DBOperatUtils.sortHomeDate(homeGetUniformInfoArrayList);
                homeGetUniformInfoArrayList.clear();
                homeGetUniformInfoArrayList.addAll(homeGetUniformInfos);
                recommendListAdapter.notifyDataSetChanged();
                HomeGetUniformInfoHelper.updateData(homeGetUniformInfo);
            } else if (TextUtils.equals("411", resultCode)) {
                String resultInfo = obj.getResultInfo();
                //账号异地登录
                remoteLogin(resultInfo);
            } else {
                UIHelper.toastOnMainThread(activity.getResources().getString(R.string.toast_net_error));
            }
        }
    };

    /**
     * 向服务器端请求回答文字 消耗积分
     */
    private void prentAdoptAnswer(String answerId, String ansAcctId, String questionId, String questionAcctId) {
        // Sends the four ids stored by prentUserViewAnswer. The reply goes to
        // adoptAnswerResponseBasePresenter.
        AdoptAnswerOperation adoptAnswerOperation = new AdoptAnswerOperation();
        adoptAnswerOperation.setAnswerId(answerId);
        adoptAnswerOperation.setAnsAcctId(ansAcctId);
        adoptAnswerOperation.setQuestionId(questionId);
        adoptAnswerOperation.setQuestionAcctId(questionAcctId);
        adoptAnswerOperation.setUIEventListener(adoptAnswerResponseBasePresenter);
        adoptAnswerOperation.start();
    }

    /**
     * 向服务器端请求是否可查看回答及当前积分
     */
    private void prentUserViewAnswer(String answerId, String ansAcctId, String questionId, String questionAcctId) {
        // The ids are stored in fields for the later points dialog, but only the answer id goes
        // into this request.
        this.answerId = answerId;
        this.ansAcctId = ansAcctId;
        this.questionId = questionId;
        this.questionAcctId = questionAcctId;
        UserViewAnswerOperation userViewAnswerOperation = new UserViewAnswerOperation();
        userViewAnswerOperation.setAnswerId(answerId);
        userViewAnswerOperation.setUIEventListener(userViewAnswerResponseBasePresenter);
        userViewAnswerOperation.start();
    }

    /**
     * 积分不足提示
     */
    private void lackOfIntegralDialog(AdoptAnswerResponse obj) {
        // Reuses the points dialog layout with relabelled title and button, and shows the server's
        // result info as the body. btn_done opens the membership payment page for the current uid,
        // and any click dismisses the dialog.
        View dialogContentView = View.inflate(activity, R.layout.dialog_point_layout, null);
        TextView pointTxt = (TextView) dialogContentView.findViewById(R.id.point_txt);
        TextView btnDone = (TextView) dialogContentView.findViewById(R.id.btn_done);
        TextView pointTitle = (TextView) dialogContentView.findViewById(R.id.point_title);
        btnDone.setText(activity.getResources().getString(R.string.str_buy_a_member));
        pointTitle.setText(activity.getResources().getString(R.string.str_lack_of_integral));
        pointTxt.setText(obj.getResultInfo());
        ViewHolder viewContentHolder = new ViewHolder(dialogContentView);
        DialogPlus dialogPlus = DialogPlus.newDialog(activity)
                .setContentHolder(viewContentHolder)
                .setCancelable(false)
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.btn_done) {
                        WebActivity.startWebActivity(activity, EServerApi.getVipPay(UserManager.getInstance().getUid()));
                    }
                    dialog.dismiss();
                })
                .setContentBackgroundResource(R.drawable.login_limited_background)
                .setContentHeight((int) activity.getResources().getDimension(R.dimen.point_height_offset))
                .setMargin(SizeUtils.dp2px(40), SizeUtils.dp2px(170), SizeUtils.dp2px(40), 0)
                .setGravity(Gravity.TOP)
                .create();
        dialogPlus.show();
    }

    /**
     * Only result code "200" with at least one image shows the banner, and only the first entry's
     * image and jump URL are used. The header is removed before it is added, so repeated fetches
     * leave a single header. Any other reply removes it.
     */
    private BasePresenter<AdvertImgResponse> getAdverImgPresenter = new BasePresenter<AdvertImgResponse>() {
        @Override
        protected void onReceiveEvent(AdvertImgResponse obj) {
            if (TextUtils.equals("200", obj.getResultCode()) && obj.getResult().size() > 0) {
                if (obj.getResult().size() > 0) {
                    lvRecommendResult.removeHeaderView(mHeadView);
                    lvRecommendResult.addHeaderView(mHeadView);
                    ImageView iv_banner = mHeadView.findViewById(R.id.iv_banner);
                    Glide.with(activity)
                            .load(obj.getResult().get(0).getPath())
                            .placeholder(R.drawable.home_banner_bg)
                            .into(iv_banner);

                    mHeadView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MobclickAgent.onEvent(activity, "Click_Banner_Home");
                            // The jump URL is passed as both the page URL and the share URL.
                            WebLookActivity.startWebActivity(activity, obj.getResult().get(0).getJumpUrl(), "", obj.getResult().get(0).getJumpUrl(), "");
                        }
                    });
                } else {
                    lvRecommendResult.removeHeaderView(mHeadView);
                }
            } else {
                lvRecommendResult.removeHeaderView(mHeadView);
            }
        }
    };

    /**
     * Used when result code 411 arrives. It shows the server message, logs out, clears the saved
     * location and red-dot data, and posts bus events so other screens refresh their
     * user-dependent content.
     */
    private void remoteLogin(String resultInfo) {
        //账号异地登录
        UIHelper.toast(activity, resultInfo);
        UserManager.getInstance().logout();
        UserManager.getInstance().mSharePresManager.save("user.location", "");
        RxBus.getDefault().post(new RefreshSearchResultDateModel());
        RedDotInfoHelper.deleteAllData();
        RxBus.getDefault().post(new UpdateServiceModel());
        RxBus.getDefault().post(new UpdateAnswerModel());
        RxBus.getDefault().post(new UpdateMessageModel());
        RxBus.getDefault().post(new MyRedDotModel());
    }

    /**
     * Returns true, after opening the login screen, when no uid is stored, and returns false when
     * one exists. Callers therefore proceed only on false.
     */
    private boolean isLogin() {
        boolean result = false;
        //判断是否登录
        if (TextUtils.isEmpty(UserManager.getInstance().getUid())) {
            //打开登录页面
            LoginActivity.startLoginActivityForResult(activity);
            result = true;
        }
        return result;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-down gesture or autoRefresh: the request is sent in refresh mode.
        present();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Reached by scrolling to the bottom, since auto load-more is enabled in the constructor.
        nextPresent();
    }

    @Override
    public void refItem() {
        // A tap on the list item's refresh hint records an event and starts a refresh with
        // animation, which ends in present().
        MobclickAgent.onEvent(activity, "Click_BrowseTips_Home");
        mSwipeRefreshView.autoRefresh();
    }
}
