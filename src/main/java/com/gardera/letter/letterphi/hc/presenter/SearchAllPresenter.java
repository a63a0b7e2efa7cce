/*
 * Drives a search screen that switches between an input mode and a results mode. The input mode
 * shows hot tags, the per-user history and live suggestions; the results mode shows a six-tab
 * pager. Each text edit in input mode starts FindHotKeyByLikeOperation with this presenter as
 * listener, and its responses arrive in onReceiveEvent to fill the suggestion list. Committing a
 * keyword from the keyboard, a hot tag, a history row or a suggestion row stores it in
 * keyWordAssociation. It then shows the results panel and posts a tab-specific model on RxBus,
 * hides the keyboard and upserts the keyword into the local history. The isCetThereAFocus flag and
 * the results panel's visibility together decide whether typing and responses update the
 * suggestions.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.activity.SearchAllActivity;
import com.gardera.letter.letterphi.hc.adapter.SearchAllPagerAdapter;
import com.gardera.letter.letterphi.hc.adapter.SearchHistoryItemAdapter;
import com.gardera.letter.letterphi.hc.db.SearchHistoryInfo;
import com.gardera.letter.letterphi.hc.db.help.SearchHistoryInfoHelper;
import com.gardera.letter.letterphi.hc.fragment.HuaTiFragment;
import com.gardera.letter.letterphi.hc.fragment.ReSouBiaoQianFragment;
import com.gardera.letter.letterphi.hc.fragment.WenDaFragment;
import com.gardera.letter.letterphi.hc.fragment.WenKuFragment;
import com.gardera.letter.letterphi.hc.fragment.WenZhangFragment;
import com.gardera.letter.letterphi.hc.fragment.YongHuFragment;
import com.gardera.letter.letterphi.hc.magicindicator.MagicIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.ViewPagerHelper;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.UIUtil;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.gardera.letter.letterphi.hc.magicindicator.buildins.commonnavigator.titles.MySimplePagerTitleView;
import com.gardera.letter.letterphi.hc.model.PresentHuaTiModel;
import com.gardera.letter.letterphi.hc.model.PresentReSouBiaoQianModel;
import com.gardera.letter.letterphi.hc.model.PresentWenDaModel;
import com.gardera.letter.letterphi.hc.model.PresentWenKuModel;
import com.gardera.letter.letterphi.hc.model.PresentWenZhangModel;
import com.gardera.letter.letterphi.hc.model.PresentYongHuModel;
import com.gardera.letter.letterphi.hc.operation.FindHotKeyByLikeOperation;
import com.gardera.letter.letterphi.hc.utils.HighLightKeyWordUtil;
import com.gardera.letter.letterphi.hc.utils.InputMethodUtils;
import com.gardera.letter.letterphi.hc.utils.ProcessingString;
import com.gardera.letter.letterphi.hc.utils.QuestListUtils;
import com.gardera.letter.letterphi.hc.utils.SoftKeyboardStateHelper;
import com.gardera.letter.letterphi.hc.view.ClearEditText;
import com.gardera.letter.letterphi.hc.view.flowlayout.FlowLayout;
import com.gardera.letter.letterphi.protocol.FindHotKeyByLikeProtocol;
import com.gardera.letter.letterphi.protocol.FindHotKeyByLikeResponse;
import com.gardera.letter.letterphi.protocol.QuestHotTagProtocol;
import com.gardera.letter.letterphi.utils.StringUtils;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the text watcher, click handler, IME action handler, history row click handler and
 * history delete handler for the same screen, so all these callbacks share the fields below.
 */
public class SearchAllPresenter extends BasePresenter<FindHotKeyByLikeResponse> implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, SearchHistoryItemAdapter.OnDeleteClickListener {
    private SearchAllActivity searchAllActivity;
    private ClearEditText cetSearchAll;
    private ViewPager vpSearchAllResult;
    private View includeSearchPage, includeSearchPageResult;

    private RelativeLayout rlHistoryTitle;
    private RecyclerView rvHistoryItem;
    private SearchHistoryItemAdapter searchHistoryItemAdapter;

    private RecyclerView rvSearchAssociation;
    private SearchAssociationRecyclerAdapter searchAssociationRecyclerAdapter;

    /**
     * Account key for history rows; an empty uid from UserManager is replaced with the literal
     * text "null" so all history queries still get a non-empty key.
     */
    private String uid;

    /**
     * One operation instance is reused for every suggestion lookup; each call to present only
     * resets its keyword and listener before starting it again.
     */
    private FindHotKeyByLikeOperation findHotKeyByLikeOperation = new FindHotKeyByLikeOperation();
    /**
     * 搜索历史数据
     */
    private List<SearchHistoryInfo> searchHistoryInfoList = new ArrayList<>();

    /**
     * 联想的item
     */
    private List<FindHotKeyByLikeProtocol> findHotKeyByLikeProtocolList = new ArrayList<>();

    /**
     * MagicIndicator 的数据
     */
    private List<String> titles = new ArrayList<>();

    /**
     * True while the box is in input mode; only then does onTextChanged request suggestions.
     * Committing a keyword, tapping a history row or closing the keyboard sets it false, and
     * tapping the box sets it true again.
     */
    private boolean isCetThereAFocus = true;

    /**
     * Last committed keyword, reused when the user switches result tabs so the new tab is searched
     * with the same term; null until the first commit, and then tab switches post nothing.
     */
    private String keyWordAssociation;

    /**
     * Index of the visible result tab, 0 to 5, matching the order of titles and fragments;
     * requestSearchData uses it to pick which model type to post.
     */
    private int selectedPosition = 0;

    /**
     * Finds the views, wires both lists and the listeners, loads hot tags and history, then builds
     * the result pager. includeSearchPageResult must be found before setSearchAllPageData, because
     * that method ends with a click on the search box whose handler hides that panel.
     */
    @SuppressLint("InflateParams")
    public SearchAllPresenter(SearchAllActivity searchAllActivity) {
        this.searchAllActivity = searchAllActivity;
        cetSearchAll = searchAllActivity.findViewById(R.id.cet_search_all);
        cetSearchAll.setFocusable(true);
        includeSearchPage = searchAllActivity.findViewById(R.id.include_search_page);
        TextView tvHotTitle = searchAllActivity.findViewById(R.id.tv_hot_title);
        FlowLayout flHotSearchLayout = searchAllActivity.findViewById(R.id.fl_hot_search_layout);
        rlHistoryTitle = searchAllActivity.findViewById(R.id.rl_history_title);

        /*搜索历史记录*/
        rvHistoryItem = searchAllActivity.findViewById(R.id.rv_history_item);
        LinearLayoutManager rvHistoryItemLayoutManager = new LinearLayoutManager(searchAllActivity, LinearLayoutManager.VERTICAL, false);
        rvHistoryItem.setLayoutManager(rvHistoryItemLayoutManager);
        searchHistoryItemAdapter = new SearchHistoryItemAdapter(R.layout.search_history_item_layout_adapter, searchHistoryInfoList,this);
        rvHistoryItem.setAdapter(searchHistoryItemAdapter);
        searchHistoryItemAdapter.setOnItemClickListener(this);

        /*搜索 联想词*/
        rvSearchAssociation = searchAllActivity.findViewById(R.id.rv_search_association);
        LinearLayoutManager rvSearchAssociationLayoutManager = new LinearLayoutManager(searchAllActivity, LinearLayoutManager.VERTICAL, false);
        rvSearchAssociation.setLayoutManager(rvSearchAssociationLayoutManager);
        searchAssociationRecyclerAdapter = new SearchAssociationRecyclerAdapter();
        rvSearchAssociation.setAdapter(searchAssociationRecyclerAdapter);

        searchAllActivity.findViewById(R.id.tv_cancel).setOnClickListener(this);
        searchAllActivity.findViewById(R.id.iv_delete_all).setOnClickListener(this);
        cetSearchAll.setOnClickListener(this);
        cetSearchAll.setOnEditorActionListener(this);
        cetSearchAll.addTextChangedListener(this);

        // Hot tags are loaded before uid is defaulted, but their click handlers only read uid when
        // tapped, by which time it holds its final value.
        uid = UserManager.getInstance().getUid();
        setHotData(searchAllActivity, tvHotTitle, flHotSearchLayout);

        if (TextUtils.isEmpty(uid)) {
            uid = "null";
        }
        // Fills the history list for this uid; the list and adapter were created above, so the
        // adapter sees the loaded rows after its notify call.
        setHistoryData();

        /*显示在搜索结果界面上*/
        includeSearchPageResult = searchAllActivity.findViewById(R.id.include_search_page_result);

        setSearchAllPageData();
        // Watches the window's decor view so a keyboard closed by the system (for example with the
        // back key) also ends input mode.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(this.searchAllActivity.getWindow().getDecorView());
        softKeyboardStateHelper.addSoftKeyboardStateListener(new MySoftKeyboardStateListener());
    }


    /**
     * 为搜索后的结果页面配置数据
     */
    private void setSearchAllPageData() {
        // The six titles here, the six fragments below and the six cases of requestSearchData must
        // stay in the same order, since a tab index selects all three.
        titles.add(searchAllActivity.getResources().getString(R.string.str_wen_da));
        titles.add(searchAllActivity.getResources().getString(R.string.str_wen_zhang));
        titles.add(searchAllActivity.getResources().getString(R.string.str_wen_ku));
        titles.add(searchAllActivity.getResources().getString(R.string.str_hua_ti));
        titles.add(searchAllActivity.getResources().getString(R.string.str_yong_hu));
        titles.add(searchAllActivity.getResources().getString(R.string.str_re_sou_biao_qian));
        vpSearchAllResult = searchAllActivity.findViewById(R.id.vp_search_all_result);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new WenDaFragment());
        fragmentList.add(new WenZhangFragment());
        fragmentList.add(new WenKuFragment());
        fragmentList.add(new HuaTiFragment());
        fragmentList.add(new YongHuFragment());
        fragmentList.add(new ReSouBiaoQianFragment());
        SearchAllPagerAdapter searchAllPagerAdapter = new SearchAllPagerAdapter(searchAllActivity.getSupportFragmentManager(), titles, fragmentList);
        vpSearchAllResult.setAdapter(searchAllPagerAdapter);
        // An offscreen limit equal to the page count, six, keeps every result fragment alive
        // instead of letting the pager destroy distant pages.
        vpSearchAllResult.setOffscreenPageLimit(fragmentList.size());
        vpSearchAllResult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to another tab re-runs the last committed search for the tab's type; for
                // example, moving to page 2 posts a PresentWenKuModel carrying keyWordAssociation.
                selectedPosition = position;
                requestSearchData(keyWordAssociation);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Builds the tab strip after the pager has its adapter, because the strip is bound to that
        // pager.
        initMagicIndicator();
    }

    /**
     * 设置指示条
     */
    private void initMagicIndicator() {
        MagicIndicator miSearchAllTab = searchAllActivity.findViewById(R.id.mi_search_all_tab);
        CommonNavigator commonNavigator = new CommonNavigator(searchAllActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns the same value as titles.size(); the strip shows one tab per title.
                return titles.isEmpty() ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView mySimplePagerTitleView = new MySimplePagerTitleView(context);
                mySimplePagerTitleView.setText(titles.get(index));
                mySimplePagerTitleView.setNormalColor(searchAllActivity.getResources().getColor(R.color.tv_my_message_text_content_color));
                mySimplePagerTitleView.setSelectedColor(searchAllActivity.getResources().getColor(R.color.tv_my_messages_text_name_color));
                mySimplePagerTitleView.setTextSize(15);
                mySimplePagerTitleView.getPaint().setFakeBoldText(true);
                mySimplePagerTitleView.setOnClickListener(v -> {
                    /**
                     * 第二个参数：当setCurrentItem这个方法被调用时，viewpager的选中页面是否带有滚动动画。
                     */
                    vpSearchAllResult.setCurrentItem(index, false);
                    // The search is posted here as well, because setCurrentItem gives no
                    // onPageSelected callback when the tapped tab is already the current one, and
                    // the tapped tab should still be refreshed.
                    selectedPosition = index;
                    requestSearchData(keyWordAssociation);
                });
                return mySimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // A 30 dp wide, 1.5 dp high underline converted to pixels for the current screen
                // density.
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 1.5));
                indicator.setColors(searchAllActivity.getResources().getColor(R.color.color_tab_indicator_bg));
                return indicator;
            }
        });
        miSearchAllTab.setNavigator(commonNavigator);
        // Binds the strip to the pager so swipes move the underline and tab taps move the pager.
        ViewPagerHelper.bind(miSearchAllTab, vpSearchAllResult);
        // Simulates a tap on the search box so the screen opens in input mode: the results panel
        // is hidden and suggestions are enabled.
        cetSearchAll.performClick();
    }

    /**
     * Moves the cursor to the end of the given text. The text must not be longer than the box's
     * content or setSelection throws; its only caller passes the text it has just set.
     */
    private void setSelectionAndPopKeyBoard(String editText_string) {
        int length = editText_string.length();
        cetSearchAll.setSelection(length);
    }

    /**
     * Inflates one tag view per hot keyword into the flow layout; with no hot keywords both the
     * title and the layout are made invisible but keep their space.
     */
    @SuppressLint("InflateParams")
    private void setHotData(SearchAllActivity searchAllActivity, TextView tvHotTitle, FlowLayout flHotSearchLayout) {
        // Copies the shared list from QuestListUtils so adding views here works on a snapshot of
        // it.
        List<QuestHotTagProtocol> questHotTagProtocolList = new ArrayList<>(QuestListUtils.getArrayList());
        if (!questHotTagProtocolList.isEmpty()) {
            tvHotTitle.setVisibility(View.VISIBLE);
            flHotSearchLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < questHotTagProtocolList.size(); i++) {
                QuestHotTagProtocol questHotTagProtocol = questHotTagProtocolList.get(i);
                // Each tag gets its own inflated view with no parent; FlowLayout.addView attaches
                // it at the end of the loop body.
                View root = LayoutInflater.from(searchAllActivity).inflate(R.layout.search_hot_item_layout, null);
                TextView tvHotSearchText = root.findViewById(R.id.tv_hot_search_text);
                tvHotSearchText.setText(questHotTagProtocol.getHotkey());
                tvHotSearchText.setOnClickListener(v -> {
                    String hotkey = questHotTagProtocol.getHotkey();
                    if (!TextUtils.isEmpty(hotkey)) {
                        // Committing a hot tag fills the box, runs the search for the current tab,
                        // leaves input mode, and saves the tag as a history entry before reloading
                        // the list so it appears there at once.
                        cetSearchAll.setText(hotkey);
                        keyWordAssociation = hotkey;
                        requestSearchData(hotkey);
                        setClearEditTextAndInputMetod();
                        cachingToTheIocalDatabase(hotkey);
                        setHistoryData();
                    }
                });
                flHotSearchLayout.addView(root);
            }
        } else {
            tvHotTitle.setVisibility(View.INVISIBLE);
            flHotSearchLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * An empty or null keyword does nothing, so the screen stays in its current mode. Otherwise
     * the results panel replaces the input panel, and one model holding the keyword is posted for
     * the selected tab.
     */
    private void requestSearchData(String hotkey) {
        if (!TextUtils.isEmpty(hotkey)) {
            includeSearchPageResult.setVisibility(View.VISIBLE);
            includeSearchPage.setVisibility(View.INVISIBLE);
            // Each tab index maps to its own model type. For example, index 3 posts a
            // PresentHuaTiModel, which the tab's fragment is expected to receive from the bus.
            switch (selectedPosition) {
                case 0:
                    PresentWenDaModel presentWenDaModel = new PresentWenDaModel();
                    presentWenDaModel.keyWord = hotkey;
                    RxBus.getDefault().post(presentWenDaModel);
                    break;
                case 1:
                    PresentWenZhangModel presentWenZhangModel = new PresentWenZhangModel();
                    presentWenZhangModel.keyWord = hotkey;
                    RxBus.getDefault().post(presentWenZhangModel);
                    break;
                case 2:
                    PresentWenKuModel presentWenKuModel = new PresentWenKuModel();
                    presentWenKuModel.keyWord = hotkey;
                    RxBus.getDefault().post(presentWenKuModel);
                    break;
                case 3:
                    PresentHuaTiModel presentHuaTiModel = new PresentHuaTiModel();
                    presentHuaTiModel.keyWord = hotkey;
                    RxBus.getDefault().post(presentHuaTiModel);
                    break;
                case 4:
                    PresentYongHuModel presentYongHuModel = new PresentYongHuModel();
                    presentYongHuModel.keyWord = hotkey;
                    RxBus.getDefault().post(presentYongHuModel);
                    break;
                case 5:
                    PresentReSouBiaoQianModel presentReSouBiaoQianModel = new PresentReSouBiaoQianModel();
                    presentReSouBiaoQianModel.keyWord = hotkey;
                    RxBus.getDefault().post(presentReSouBiaoQianModel);
                    break;
                // An index outside 0 to 5 falls back to the first tab's model type.
                default:
                    PresentWenDaModel presentDefaultModel = new PresentWenDaModel();
                    presentDefaultModel.keyWord = hotkey;
                    RxBus.getDefault().post(presentDefaultModel);
                    break;
            }
        }
    }


    /**
     * 将用户输入记录在本地数据库
     *
     * @param hotkey 搜索关键字
     */
    private void cachingToTheIocalDatabase(String hotkey) {
        // Works as an upsert keyed by uid and keyword. An existing row only gets a new timestamp,
        // and a new row is saved otherwise, so searching the same word twice leaves one entry.
        if (!TextUtils.isEmpty(hotkey)) {
            SearchHistoryInfo searchHistoryInfo = SearchHistoryInfoHelper.querySearchHistoryItem(uid, hotkey);
            if (searchHistoryInfo != null) {
                searchHistoryInfo.setAccidId(uid);
                searchHistoryInfo.setKeyword(hotkey);
                searchHistoryInfo.setTime(System.currentTimeMillis());
                SearchHistoryInfoHelper.updateData(searchHistoryInfo);
            } else {
                SearchHistoryInfo searchHistoryInfo1 = new SearchHistoryInfo();
                searchHistoryInfo1.setAccidId(uid);
                searchHistoryInfo1.setKeyword(hotkey);
                searchHistoryInfo1.setTime(System.currentTimeMillis());
                SearchHistoryInfoHelper.saveData(searchHistoryInfo1);
            }
        }
    }

    /**
     * 设置历史数据
     */
    private void setHistoryData() {
        // Rebuilds the in-memory list from storage each time rather than editing it in place, so
        // it always mirrors the rows stored for this uid.
        if (!searchHistoryInfoList.isEmpty()) {
            searchHistoryInfoList.clear();
        }
        searchHistoryInfoList.addAll(SearchHistoryInfoHelper.querySearchHistoryItem(uid));
        searchHistoryItemAdapter.notifyDataSetChanged();

        // With no rows both the history title and list use GONE, so the empty section takes no
        // space.
        if (!searchHistoryInfoList.isEmpty()) {
            rlHistoryTitle.setVisibility(View.VISIBLE);
            rvHistoryItem.setVisibility(View.VISIBLE);
        } else {
            rlHistoryTitle.setVisibility(View.GONE);
            rvHistoryItem.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a suggestion response, but only while in input mode: the results panel must be
     * exactly INVISIBLE and the box must still hold non-blank text. A reply that comes after a
     * commit, or after the box was cleared, is ignored.
     */
    @Override
    protected void onReceiveEvent(FindHotKeyByLikeResponse findHotKeyByLikeResponse) {
        String cetSearchText = cetSearchAll.getText().toString().trim();
        int visibility = includeSearchPageResult.getVisibility();
        if (View.INVISIBLE == visibility) {
            if (!TextUtils.isEmpty(cetSearchText)) {
                // On success with items the suggestion list replaces the hot and history panel. An
                // empty result or a failed result code clears the suggestions and shows the panel
                // again.
                boolean result = ProtocolConstant.ResponseDataSuccess(findHotKeyByLikeResponse.getResultCode());
                if (result) {
                    List<FindHotKeyByLikeProtocol> findHotKeyByLikeProtocols = findHotKeyByLikeResponse.getResult();
                    if (!findHotKeyByLikeProtocols.isEmpty()) {
                        includeSearchPage.setVisibility(View.INVISIBLE);
                        if (!findHotKeyByLikeProtocolList.isEmpty()) {
                            findHotKeyByLikeProtocolList.clear();
                        }
                        // The adapter reads findHotKeyByLikeProtocolList directly, so the list is
                        // refilled in place and then the adapter is notified.
                        findHotKeyByLikeProtocolList.addAll(findHotKeyByLikeProtocols);
                        rvSearchAssociation.setVisibility(View.VISIBLE);
                        searchAssociationRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        includeSearchPage.setVisibility(View.VISIBLE);
                        if (!findHotKeyByLikeProtocolList.isEmpty()) {
                            findHotKeyByLikeProtocolList.clear();
                        }
                        rvSearchAssociation.setVisibility(View.INVISIBLE);
                        searchAssociationRecyclerAdapter.notifyDataSetChanged();
                    }
                } else {
                    includeSearchPage.setVisibility(View.VISIBLE);
                    if (!findHotKeyByLikeProtocolList.isEmpty()) {
                        findHotKeyByLikeProtocolList.clear();
                    }
                    rvSearchAssociation.setVisibility(View.INVISIBLE);
                    searchAssociationRecyclerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean isResult = false;
        // Only the keyboard's search action is handled; any other action returns false and is left
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String cetText = cetSearchAll.getText().toString().trim();
            // Text made only of emoji counts as empty and triggers the toast, yet the keyword
            // committed is the trimmed text as typed, not the filtered one.
            if (!TextUtils.isEmpty(StringUtils.filterEmoji(cetText))) {
                includeSearchPage.setVisibility(View.INVISIBLE);
                keyWordAssociation = cetText;
                requestSearchData(cetText);
                setClearEditTextAndInputMetod();
                cachingToTheIocalDatabase(cetText);
                setHistoryData();
                isResult = true;
            } else {
                UIHelper.toastOnMainThread("请输入文字");
            }
        }
        // Returning true consumes the search action only when a search was started.
        return isResult;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                InputMethodUtils.hintKbTwo(searchAllActivity);
                // Hides the keyboard first and finishes the activity 500 ms later, posted on the
                // box's handler.
                cetSearchAll.postDelayed(() -> searchAllActivity.finish(), 500);
                break;
            case R.id.iv_delete_all:
                LogUtil.printProtocol("搜索页面  删除全部的点击事件");
                // Clears the on-screen list at once and hides the section with INVISIBLE, then
                // hands the stored rows for this uid to SearchHistoryInfoHelper.
                searchHistoryInfoList.clear();
                searchHistoryItemAdapter.notifyDataSetChanged();
                rlHistoryTitle.setVisibility(View.INVISIBLE);
                rvHistoryItem.setVisibility(View.INVISIBLE);
                SearchHistoryInfoHelper.querySearchHistoryOrDeleteDate(uid);
                break;
            case R.id.cet_search_all:
                // Tapping the box re-enters input mode: results are hidden, suggestions are
                // enabled, and the clear icon shows only when the box has text.
                includeSearchPageResult.setVisibility(View.INVISIBLE);
                isCetThereAFocus = true;
                cetSearchAll.setCursorVisible(true);
                cetSearchAll.setClearIconVisible(true);
                cetSearchAll.setClearIconVisible(cetSearchAll.getText().length() > 0);
                int visibility = rvSearchAssociation.getVisibility();
                // The hot and history panel is shown only if no suggestion list is on screen, so
                // suggestions from earlier typing stay on top.
                if (View.VISIBLE != visibility) {
                    includeSearchPage.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        LogUtil.printProtocol("输入框中改变前的字符串信息 charSequence = " + charSequence.toString());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LogUtil.printProtocol("输入框中改变后的字符串信息 charSequence = " + charSequence.toString());
        // Blank text, for example after the clear icon empties the box, brings back the hot and
        // history panel and empties the suggestions. Non-blank text starts a lookup only in input
        // mode.
        String cetSearchText = charSequence.toString().trim();
        if (!TextUtils.isEmpty(cetSearchText)) {
            if (isCetThereAFocus) {
                present(cetSearchText);
            }
        } else {
            includeSearchPage.setVisibility(View.VISIBLE);
            if (!findHotKeyByLikeProtocolList.isEmpty()) {
                findHotKeyByLikeProtocolList.clear();
            }
            rvSearchAssociation.setVisibility(View.INVISIBLE);
            searchAssociationRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LogUtil.printProtocol("输入结束呈现在输入框中的信息 editable = " + editable.toString());
    }

    /**
     * Starts an asynchronous lookup for the typed text; its result comes back to onReceiveEvent
     * because this presenter is set as the operation's listener.
     */
    private void present(String ketWord) {
        findHotKeyByLikeOperation.setKeyWord(ketWord);
        findHotKeyByLikeOperation.setUIEventListener(this);
        findHotKeyByLikeOperation.start();
    }

    /**
     * Deletes the tapped row from storage and reloads the whole list from storage; the position
     * argument is not used.
     */
    @Override
    public void setOnDeleteClick(SearchHistoryInfo searchHistoryInfo, int position) {
        SearchHistoryInfoHelper.deleteData(searchHistoryInfo);
        setHistoryData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The flag is cleared before setText so the text change from filling the box does not
        // start a suggestion lookup.
        isCetThereAFocus = false;
        SearchHistoryInfo searchHistoryInfo = searchHistoryInfoList.get(position);
        String keyword = searchHistoryInfo.getKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            cetSearchAll.setText(keyword);
            keyWordAssociation = keyword;
            requestSearchData(keyword);
            cachingToTheIocalDatabase(keyword);
            setHistoryData();
            setClearEditTextAndInputMetod();
        }
    }

    /**
     * Ends input mode: text changes stop requesting suggestions, the clear icon and cursor are
     * hidden, and the keyboard is dismissed.
     */
    private void setClearEditTextAndInputMetod() {
        isCetThereAFocus = false;
        cetSearchAll.setClearIconVisible(false);
        cetSearchAll.setCursorVisible(false);
        InputMethodUtils.hintKbTwo(searchAllActivity);
    }

    /**
     * Shows suggestion rows straight from findHotKeyByLikeProtocolList, so the item count and
     * bound data always follow that shared list.
     */
    private class SearchAssociationRecyclerAdapter extends RecyclerView.Adapter<SearchAssociationRecyclerAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(searchAllActivity).inflate(R.layout.search_association_item_layout_adapter, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Listeners are set again on every bind, so each recycled row acts on the keyword of
            // its current position.
            FindHotKeyByLikeProtocol findHotKeyByLikeProtocol = findHotKeyByLikeProtocolList.get(position);
            String keywords = findHotKeyByLikeProtocol.getKeyword();
            String cetSearchText = cetSearchAll.getText().toString().trim();

            LogUtil.printProtocol("处理之前的字体现在是 selectedText = " + cetSearchText);
            // The typed text is passed through ProcessingString.replaceSpecStr before it is used
            // for highlighting, and the log lines show it before and after.
            cetSearchText = ProcessingString.replaceSpecStr(cetSearchText);
            LogUtil.printProtocol("处理之后的字体现在是 selectedText = " + cetSearchText);


            // Tapping a row commits its keyword in the same way as a hot tag: search, leave input
            // mode, upsert history and reload the list.
            holder.rlTtem.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(keywords)) {
                    cetSearchAll.setText(keywords);
                    isCetThereAFocus = false;
                    keyWordAssociation = keywords;
                    requestSearchData(keywords);
                    setClearEditTextAndInputMetod();
                    setClearEditTextAndInputMetod();
                    cachingToTheIocalDatabase(keywords);
                    setHistoryData();
                }
            });

            // The side icon only copies the keyword into the box and puts the cursor at its end,
            // keeping input mode so the user can keep editing and get new suggestions.
            holder.ivAssociationAssignment.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(keywords)) {
                    cetSearchAll.setText(keywords);
                    setSelectionAndPopKeyBoard(keywords);
                    isCetThereAFocus = true;
                }
            });

            if (!TextUtils.isEmpty(cetSearchText)) {
                // Splits the processed input into single-character pieces, for example "ab" into
                // "a" and "b", so the highlighter marks each typed character in orange inside the
                // suggestion.
                String[] keywordCSplit = cetSearchText.split("");
                SpannableString spannableString = HighLightKeyWordUtil.getHighLightKeyWord(searchAllActivity.getResources().getColor(R.color.color_orange), keywords, keywordCSplit);
                holder.tvAssociationName.setText(spannableString);
            } else {
                holder.tvAssociationName.setText(keywords);
            }

        }

        @Override
        public int getItemCount() {
            // Reads the shared list's current size, so the count is right as long as the list is
            // only changed before notifyDataSetChanged.
            return findHotKeyByLikeProtocolList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout rlTtem;
            private TextView tvAssociationName;
            private ImageView ivAssociationAssignment;

            MyViewHolder(View itemView) {
                super(itemView);
                rlTtem = itemView.findViewById(R.id.rl_item);
                tvAssociationName = itemView.findViewById(R.id.tv_association_name);
                ivAssociationAssignment = itemView.findViewById(R.id.iv_association_assignment);
            }

        }
    }


    /**
     * Keyboard open events are only logged; a close ends input mode the same way as a commit,
     * except that the keyboard is already hidden and no search is posted.
     */
    private class MySoftKeyboardStateListener implements SoftKeyboardStateHelper.SoftKeyboardStateListener {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            LogUtil.printProtocol("搜索页面 软键盘 弹起");
        }

        @Override
        public void onSoftKeyboardClosed() {
            LogUtil.printProtocol("搜索页面 软键盘 收起");
            // After the keyboard closes, typing no longer fetches suggestions until the box is
            // tapped again, which sets the flag back to true.
            isCetThereAFocus = false;
            cetSearchAll.setClearIconVisible(false);
            cetSearchAll.setCursorVisible(false);
        }
    }

}
