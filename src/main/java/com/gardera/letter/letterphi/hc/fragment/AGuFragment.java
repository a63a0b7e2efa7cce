/*
 * Drives a search form of six ClearEditText boxes in two groups, title and content, plus a row of
 * hot-search tags fetched from the server. onCreateView inflates the root into `inflate`, and
 * onActivityCreated then binds views, attaches listeners and subscribes to a clear event, in that
 * order. Each group header click toggles its label, arrow and two of its boxes; clicking a box
 * focuses it and shows its cursor, and closing the keyboard hides every cursor. The keyboard
 * search action packs all six trimmed texts into a HotTagSubProtocol and opens the result screen,
 * as a tag click also does with that tag's own fields. onDestroy releases the bus subscription and
 * the tag presenter.
 */
package com.gardera.letter.letterphi.hc.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.ClearAGuEditTextModel;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.activity.StockHotSearchTAllActivity;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.operation.InsertBrowseRecordOperation;
import com.gardera.letter.letterphi.hc.operation.StockHotSearchTagOperation;
import com.gardera.letter.letterphi.hc.utils.SoftKeyboardStateHelper;
import com.gardera.letter.letterphi.hc.view.ClearEditText;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.InsertBrowseRecordResponse;
import com.gardera.letter.letterphi.protocol.StockHotSearchTagProtocol;
import com.gardera.letter.letterphi.protocol.StockHotSearchTagResponse;
import com.gardera.letter.letterphi.utils.StringUtils;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Subscription;

/**
 * 作用：a股
 */
@NBSInstrumented
public class AGuFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Header label and arrow of the title group; the label's text is the toggle state that onClick
     * reads back.
     */
    private TextView tvTitlePut;
    private ImageView ivTitlePut;
    /**
     * Title boxes: onEditorAction maps all, one and no to keyword, orkeyword and notkeyword.
     */
    private ClearEditText cetTitleAll;
    private ClearEditText cetTitleOne;
    private ClearEditText cetTitleNo;

    private TextView tvContentPut;
    private ImageView ivContentPut;
    /**
     * Content boxes: mapped to keywordC, orkeywordC and notkeywordC.
     */
    private ClearEditText cetContentAll;
    private ClearEditText cetContentOne;
    private ClearEditText cetContentNo;
    /**
     * Set in onActivityCreated and used as the context for inflation, analytics and starting
     * activities, so it is null before that callback.
     */
    private FragmentActivity activity;
    /**
     * RxBus subscription for the clear event; replaced in initSub and released in onDestroy.
     */
    private Subscription subscribe;
    private LinearLayout llHotSearchLabelTitle;
    private LinearLayout llHotSearchLabelContent;
    /**
     * Root view kept from onCreateView; every findViewById goes through it, so initView must not
     * run before onCreateView.
     */
    private View inflate;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root's own layout_* attributes are not applied at inflation; the
        // lint warning is suppressed for that.
        inflate = inflater.inflate(R.layout.fragment_a_gu_layout, null);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // initView must come first, because initListener and the bus handler dereference the
        // fields it fills.
        initView();
        initListener();
        initSub();
    }

    /**
     * 初始化子控件
     */
    private void initView() {
        tvTitlePut = (TextView) inflate.findViewById(R.id.tv_title_put);
        ivTitlePut = (ImageView) inflate.findViewById(R.id.iv_title_put);
        cetTitleAll = (ClearEditText) inflate.findViewById(R.id.cet_title_all);
        cetTitleOne = (ClearEditText) inflate.findViewById(R.id.cet_title_one);
        cetTitleNo = (ClearEditText) inflate.findViewById(R.id.cet_title_no);

        tvContentPut = (TextView) inflate.findViewById(R.id.tv_content_put);
        ivContentPut = (ImageView) inflate.findViewById(R.id.iv_content_put);
        cetContentAll = (ClearEditText) inflate.findViewById(R.id.cet_content_all);
        cetContentOne = (ClearEditText) inflate.findViewById(R.id.cet_content_one);
        cetContentNo = (ClearEditText) inflate.findViewById(R.id.cet_content_no);

        // Both groups start with the expand label and down arrow; onClick treats any text other
        // than the collapse label as collapsed.
        tvTitlePut.setText("展开");
        ivTitlePut.setBackgroundResource(R.drawable.put_down);
        tvContentPut.setText("展开");
        ivContentPut.setBackgroundResource(R.drawable.put_down);

        llHotSearchLabelTitle = (LinearLayout) inflate.findViewById(R.id.ll_hot_search_label_title);
        llHotSearchLabelContent = (LinearLayout) inflate.findViewById(R.id.ll_hot_search_label_content);

    }

    /**
     * 设置监听事件
     */
    private void initListener() {
        // Every click below is dispatched by view id in onClick.
        inflate.findViewById(R.id.tv_look_more).setOnClickListener(this);

        inflate.findViewById(R.id.ll_title).setOnClickListener(this);
        // Any box's editor action reaches onEditorAction, which reads all six boxes whichever one
        // fired.
        cetTitleAll.setOnEditorActionListener(this);
        cetTitleOne.setOnEditorActionListener(this);
        cetTitleNo.setOnEditorActionListener(this);

        inflate.findViewById(R.id.ll_content).setOnClickListener(this);
        cetContentAll.setOnEditorActionListener(this);
        cetContentOne.setOnEditorActionListener(this);
        cetContentNo.setOnEditorActionListener(this);

        // A click on a box becomes index 0 to 5 in onClick, the order setClearEditTextData's array
        // expects.
        cetContentAll.setOnClickListener(this);
        cetContentOne.setOnClickListener(this);
        cetContentNo.setOnClickListener(this);

        cetTitleAll.setOnClickListener(this);
        cetTitleOne.setOnClickListener(this);
        cetTitleNo.setOnClickListener(this);

        /**
         * 判断软键盘
         */
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(activity.getWindow().getDecorView());
        // Watches the decor view's keyboard state; the close callback undoes the cursor that
        // setClearEditTextData shows.
        softKeyboardStateHelper.addSoftKeyboardStateListener(new MySoftKeyboardStateListener());

        // The tag request is posted 500 ms later on the label's message queue, so present runs on
        // the main thread after layout starts.
        llHotSearchLabelTitle.postDelayed(this::present, 500);
    }

    /**
     * 显示标签
     */
    private void present() {
        // Requests tags for stock type "a"; the response is delivered to the presenter field
        // below.
        StockHotSearchTagOperation stockHotSearchTagOperation = new StockHotSearchTagOperation();
        stockHotSearchTagOperation.setStockType("a");
        stockHotSearchTagOperation.setUIEventListener(stockHotSearchTagResponseBasePresenter);
        stockHotSearchTagOperation.start();
    }

    /**
     * A success code with a non-empty list shows both tag containers and fills them; an empty list
     * or a failure code hides both.
     */
    private BasePresenter<StockHotSearchTagResponse> stockHotSearchTagResponseBasePresenter = new BasePresenter<StockHotSearchTagResponse>() {
        @Override
        protected void onReceiveEvent(final StockHotSearchTagResponse obj) {
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                final List<StockHotSearchTagProtocol> stockHotSearchTagProtocolList = obj.getResult();
                if (!stockHotSearchTagProtocolList.isEmpty()) {
                    llHotSearchLabelTitle.setVisibility(View.VISIBLE);
                    llHotSearchLabelContent.setVisibility(View.VISIBLE);
                    setHotSearchData(stockHotSearchTagProtocolList);
                } else {
                    llHotSearchLabelTitle.setVisibility(View.GONE);
                    llHotSearchLabelContent.setVisibility(View.GONE);
                }

            } else {
                llHotSearchLabelTitle.setVisibility(View.GONE);
                llHotSearchLabelContent.setVisibility(View.GONE);

            }
        }
    };

    @SuppressLint("InflateParams")
    private void setHotSearchData(List<StockHotSearchTagProtocol> stockHotSearchTagProtocolList) {
        // Each tag inflates one label view appended to the content container, in list order.
        for (int i = 0; i < stockHotSearchTagProtocolList.size(); i++) {
            final StockHotSearchTagProtocol stockHotSearchTagProtocol = stockHotSearchTagProtocolList.get(i);

            View root = LayoutInflater.from(activity).inflate(R.layout.layout_hot_search_label, null);
            TextView tvHotSearchText = (TextView) root.findViewById(R.id.tv_hot_search_text);
            tvHotSearchText.setText(stockHotSearchTagProtocol.getName());
            // A tag click opens the result screen first; a browse record with type "3", source "1"
            // and the tag name follows only when a user id is present, so signed-out users send
            // none.
            tvHotSearchText.setOnClickListener(view -> {
                setClickHotTagData(stockHotSearchTagProtocol);
                String uid = UserManager.getInstance().getUid();
                if (!TextUtils.isEmpty(uid)) {
                    /**
                     * 插入浏览记录
                     */
                    insertBrowseRecord("3", "1", stockHotSearchTagProtocol.getName());
                }
            });

            llHotSearchLabelContent.addView(root);
        }
    }

    private void setClickHotTagData(StockHotSearchTagProtocol stockHotSearchTagProtocol) {
        // Copies the tag's fields one to one, with the numeric id turned into a string; no page
        // type is set here, unlike the keyboard search, which sets "1".
        HotTagSubProtocol hotTagSubProtocol = new HotTagSubProtocol();
        hotTagSubProtocol.setLabelId(String.valueOf(stockHotSearchTagProtocol.getId()));
        hotTagSubProtocol.setLabelName(stockHotSearchTagProtocol.getName());
        hotTagSubProtocol.setModuleCode(stockHotSearchTagProtocol.getModuleCode());
        hotTagSubProtocol.setStockCode(stockHotSearchTagProtocol.getStockCode());
        hotTagSubProtocol.setMarketCode(stockHotSearchTagProtocol.getMarketCode());
        hotTagSubProtocol.setNoticeCode(stockHotSearchTagProtocol.getNoticeCode());
        hotTagSubProtocol.setKeyword(stockHotSearchTagProtocol.getKeyword());
        hotTagSubProtocol.setKeywordC(stockHotSearchTagProtocol.getKeywordC());
        hotTagSubProtocol.setNotkeyword(stockHotSearchTagProtocol.getNotkeyword());
        hotTagSubProtocol.setNotkeywordC(stockHotSearchTagProtocol.getNotkeywordC());
        hotTagSubProtocol.setOrkeyword(stockHotSearchTagProtocol.getOrkeyword());
        hotTagSubProtocol.setOrkeywordC(stockHotSearchTagProtocol.getOrkeywordC());
        hotTagSubProtocol.setStartDate(stockHotSearchTagProtocol.getStartDate());
        hotTagSubProtocol.setEndDate(stockHotSearchTagProtocol.getEndDate());
        XinPiSearchResultActivity.startXinPiSearchResultActivity(activity, hotTagSubProtocol);
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the switch, and every case ends in break rather
        // than return, so the exit call runs after each handled click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final String zhanKai = "展开";
        final String shouQi = "收起";
        switch (v.getId()) {
            case R.id.tv_look_more:
                StockHotSearchTAllActivity.startStockHotSearchTAllActivity(activity, "a");
                break;
            case R.id.ll_title:
                setStatistics(R.id.ll_title);
                // Example: the label starts as the expand text, so the first click sets the
                // collapse text and up arrow, and the second restores the expand text and down
                // arrow.
                String tvTitleText = tvTitlePut.getText().toString();
                if (TextUtils.equals(tvTitleText, shouQi)) {
                    tvTitlePut.setText(zhanKai);
                    ivTitlePut.setBackgroundResource(R.drawable.put_down);
                } else {
                    tvTitlePut.setText(shouQi);
                    ivTitlePut.setBackgroundResource(R.drawable.put_up);
                }

                // The one and no boxes follow cetTitleOne's own visibility, not the label, while
                // the all box stays visible in both states.
                if (cetTitleOne.getVisibility() == View.GONE) {
                    cetTitleOne.setVisibility(View.VISIBLE);
                    cetTitleNo.setVisibility(View.VISIBLE);
                } else {
                    cetTitleOne.setVisibility(View.GONE);
                    cetTitleNo.setVisibility(View.GONE);
                }
                break;

            // Indices 0 to 2 are the title boxes and 3 to 5 the content boxes.
            case R.id.cet_title_all: {
                setClearEditTextData(0);
                break;
            }
            case R.id.cet_title_one: {
                setClearEditTextData(1);
                break;
            }
            case R.id.cet_title_no: {
                setClearEditTextData(2);
                break;
            }

            case R.id.ll_content:
                setStatistics(R.id.ll_content);
                // The same toggle as the title group, driven by the content label and
                // cetContentOne's visibility.
                String tvContentText = tvContentPut.getText().toString();
                if (TextUtils.equals(tvContentText, shouQi)) {
                    tvContentPut.setText(zhanKai);
                    ivContentPut.setBackgroundResource(R.drawable.put_down);
                } else {
                    tvContentPut.setText(shouQi);
                    ivContentPut.setBackgroundResource(R.drawable.put_up);
                }

                if (cetContentOne.getVisibility() == View.GONE) {
                    cetContentOne.setVisibility(View.VISIBLE);
                    cetContentNo.setVisibility(View.VISIBLE);
                } else {
                    cetContentOne.setVisibility(View.GONE);
                    cetContentNo.setVisibility(View.GONE);
                }
                break;

            case R.id.cet_content_all: {
                setClearEditTextData(3);
                break;
            }
            case R.id.cet_content_one: {
                setClearEditTextData(4);
                break;
            }
            case R.id.cet_content_no: {
                setClearEditTextData(5);
                break;
            }
            default:
                break;
        }

        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 编辑框点击
     *
     * @param clickEdit 编辑框点击对应的位置
     */
    private void setClearEditTextData(int clickEdit) {
        // Encodes the clicked box as a group digit ("0" title, "1" content) and a position digit
        // ("1" all, "2" one, "3" no); for example, index 4 gives state "1" and position "2".
        StringBuilder state = new StringBuilder();//titleAll = 0; titleOne = 0; titleNo = 0; contentAll = 1; contentOne = 1; contentNo = 1;
        StringBuilder position = new StringBuilder();//all = 1; one = 2; no = 3;
        final String all = "1";
        final String one = "2";
        final String no = "3";

        // Focus and a visible cursor go to the box that was clicked.
        ClearEditText clicked = new ClearEditText[]{cetTitleAll, cetTitleOne, cetTitleNo,
                cetContentAll, cetContentOne, cetContentNo}[clickEdit];
        clicked.requestFocus();
        clicked.setCursorVisible(true);
        // An index outside 0 to 5 throws ArrayIndexOutOfBoundsException at the array lookup above
        // before reaching this switch.
        switch (clickEdit) {
            case 0:
                state.append("0");
                position.append(all);
                break;

            case 1:
                state.append("0");
                position.append(one);
                break;

            case 2:
                state.append("0");
                position.append(no);
                break;

            case 3:
                state.append("1");
                position.append(all);
                break;

            case 4:
                state.append("1");
                position.append(one);
                break;

            case 5:
                state.append("1");
                position.append(no);
                break;

            default:
                break;
        }
    }

    /**
     * 插入浏览记录
     *
     * @param browseType       模块编码
     * @param source           来源
     * @param stockNameOrTitle 用户点击的数据
     */
    private void insertBrowseRecord(final String browseType, final String source, String stockNameOrTitle) {
        // The result is ignored: the presenter's handler is empty, so a failed record leaves the
        // UI unchanged.
        InsertBrowseRecordOperation insertBrowseRecordOperation = new InsertBrowseRecordOperation();
        insertBrowseRecordOperation.setBrowseType(browseType);
        insertBrowseRecordOperation.setSource(source);
        insertBrowseRecordOperation.setTitle(stockNameOrTitle);
        insertBrowseRecordOperation.setUIEventListener(new BasePresenter<InsertBrowseRecordResponse>() {
            @Override
            protected void onReceiveEvent(InsertBrowseRecordResponse obj) {

            }
        });
        insertBrowseRecordOperation.start();
    }

    /**
     * 记录展开事件
     */
    private void setStatistics(int isTitle) {
        // The argument is a view id, not a flag; only the two header ids send an analytics event,
        // and any other id sends nothing.
        switch (isTitle) {
            case R.id.ll_title:
                MobclickAgent.onEvent(activity, "Click_ExpandTitle_InformationDisclosureSearch");
                break;
            case R.id.ll_content:
                MobclickAgent.onEvent(activity, "Click_ExpandContent_InformationDisclosureSearch");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The return value tells the framework whether the action was consumed; it stays false
        // unless a case below sets it.
        final boolean errorHappen = false;
        final boolean finishEvent = true;
        boolean actionEvent = errorHappen;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                MobclickAgent.onEvent(activity, "Click_Search_InformationDisclosureSearch");
                HotTagSubProtocol hotTagSubProtocol = new HotTagSubProtocol();

                // Each box is trimmed, stripped of emoji by StringUtils.filterEmoji, and set to ""
                // if the result is empty or null, so every keyword field gets a non-null string;
                // for example, "  abc " becomes "abc" and "   " becomes "".
                String titleAll = StringUtils.filterEmoji(cetTitleAll.getText().toString().trim());
                if (TextUtils.isEmpty(titleAll)) {
                    titleAll = "";
                }
                hotTagSubProtocol.setKeyword(titleAll);

                String titleOne = StringUtils.filterEmoji(cetTitleOne.getText().toString().trim());
                if (TextUtils.isEmpty(titleOne)) {
                    titleOne = "";
                }
                hotTagSubProtocol.setOrkeyword(titleOne);

                String no = StringUtils.filterEmoji(cetTitleNo.getText().toString().trim());
                if (TextUtils.isEmpty(no)) {
                    no = "";
                }
                hotTagSubProtocol.setNotkeyword(no);

                String contentAll = StringUtils.filterEmoji(cetContentAll.getText().toString().trim());
                if (TextUtils.isEmpty(contentAll)) {
                    contentAll = "";
                }
                hotTagSubProtocol.setKeywordC(contentAll);

                String contentOne = StringUtils.filterEmoji(cetContentOne.getText().toString().trim());
                if (TextUtils.isEmpty(contentOne)) {
                    contentOne = "";
                }
                hotTagSubProtocol.setOrkeywordC(contentOne);

                String contentNo = StringUtils.filterEmoji(cetContentNo.getText().toString().trim());
                if (TextUtils.isEmpty(contentNo)) {
                    contentNo = "";
                }
                hotTagSubProtocol.setNotkeywordC(contentNo);

                // Module "a" and page type "1" are fixed for this form before the result screen is
                // opened with all six keywords.
                hotTagSubProtocol.setModuleCode("a");
                hotTagSubProtocol.setPageType("1");

                XinPiSearchResultActivity.startXinPiSearchResultActivity(activity, hotTagSubProtocol);
                actionEvent = finishEvent;
                break;

            case KeyEvent.KEYCODE_DEL:
                actionEvent = finishEvent;
                break;
            default:
                break;
        }
        return actionEvent;
    }

    /**
     * Opening the keyboard is only logged. Closing it hides the cursor in all six boxes, so a
     * cursor reappears only when a box is clicked again.
     */
    private class MySoftKeyboardStateListener implements SoftKeyboardStateHelper.SoftKeyboardStateListener {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            LogUtil.printProtocol("软键盘 onSoftKeyboardOpened");
        }

        @Override
        public void onSoftKeyboardClosed() {
            LogUtil.printProtocol("软键盘 onSoftKeyboardClosed");
            cetTitleAll.setCursorVisible(false);
            cetTitleOne.setCursorVisible(false);
            cetTitleNo.setCursorVisible(false);

            cetContentAll.setCursorVisible(false);
            cetContentOne.setCursorVisible(false);
            cetContentNo.setCursorVisible(false);
        }
    }

    private void initSub() {
        // Any earlier subscription is released first, so running initSub again replaces the
        // handler instead of adding a second one.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        //收到清空事件时清空所有输入框
        subscribe = RxBus.getDefault().toObservable(ClearAGuEditTextModel.class).subscribe(clearAGuEditTextModel -> {
            cetTitleAll.setText("");
            cetTitleOne.setText("");
            cetTitleNo.setText("");

            cetContentAll.setText("");
            cetContentOne.setText("");
            cetContentNo.setText("");
        }, throwable -> LogUtil.e("RxBus的异常 ： throwable = ", throwable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each reference is released and nulled behind a null check, so a second cleanup pass does
        // nothing.
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }

        if (stockHotSearchTagResponseBasePresenter != null) {
            // Destroyed and nulled here; present reads this field when it builds a request.
            stockHotSearchTagResponseBasePresenter.destroy();
            stockHotSearchTagResponseBasePresenter = null;
        }
    }
}
