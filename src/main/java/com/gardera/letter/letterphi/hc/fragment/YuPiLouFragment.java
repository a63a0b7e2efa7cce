/*
 * Builds a search form with two groups of three ClearEditText fields (title and content),
 * collapsible rows and a list of hot-search tags, and opens XinPiSearchResultActivity with the
 * entered or tapped criteria. The view is inflated in onCreateView, then onActivityCreated caches
 * the activity, binds the widgets, registers listeners and subscribes to an RxBus event that
 * clears all six fields. The tag request runs only once, on the first setUserVisibleHint(true)
 * after onCreate, and its presenter fills the tag row when the response arrives. When the soft
 * keyboard closes every field drops focus and cursor, and a tap on a field restores them.
 */
package com.gardera.letter.letterphi.hc.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.ClearYuPiLouEditTextModel;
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

@SuppressWarnings("ConstantConditions")
public class YuPiLouFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Root view returned from onCreateView; initView and initListener look up every widget through
     * it, so both must run after onCreateView.
     */
    private View inflate;
    private ClearEditText cetTitleAll;
    private ClearEditText cetTitleOne;
    private ClearEditText cetTitleNo;
    private TextView tvContentPut;
    private ImageView ivContentPut;
    private ClearEditText cetContentAll;
    private ClearEditText cetContentOne;
    private ClearEditText cetContentNo;
    private TextView tvTitlePut;
    private ImageView ivTitlePut;
    /**
     * One-shot flag: set in onCreate and cleared after the first visible setUserVisibleHint, so
     * the hot-tag request is sent at most once per fragment instance.
     */
    private boolean isCreate;
    /**
     * Holds the RxBus subscription so initSub and onDestroy can unsubscribe it.
     */
    private Subscription subscribe;
    /**
     * Cached in onActivityCreated and used by every later call that needs a context (inflating
     * tags, analytics events, starting activities).
     */
    private FragmentActivity activity;
    private LinearLayout llHotSearchLabelTitle;
    private LinearLayout llHotSearchLabelContent;
    /**
     * Receives the hot-tag response. The title and content tag layouts are shown only when the
     * result code counts as success and the list is non-empty; a failed code or an empty list
     * hides both. It touches the two LinearLayouts set in initView, so the response must not
     * arrive before onActivityCreated has run.
     */
    private BasePresenter<StockHotSearchTagResponse> stockHotSearchTagResponseBasePresenter = new BasePresenter<StockHotSearchTagResponse>() {
        @Override
        protected void onReceiveEvent(StockHotSearchTagResponse response) {
            if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
                List<StockHotSearchTagProtocol> stockHotSearchTagProtocolList = response.getResult();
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

    /**
     * Inflating with a null parent means layout_* attributes on the layout's root element are not
     * applied; the lint warning for that is suppressed.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_yu_pi_lou_layout, null);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        initView();
        initListener();
        initSub();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isCreate && isVisibleToUser) {
            LogUtil.printProtocol("开始进行网络请求了  YuPiLouFragment");
            present();
            isCreate = false;
        }
    }

    /**
     * Binds all widgets from the root view and starts both row labels in the zhanKai state with
     * the put_down icon; onClick compares against that label text to decide which way to toggle.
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
        tvTitlePut.setText("展开");
        ivTitlePut.setBackgroundResource(R.drawable.put_down);
        tvContentPut.setText("展开");
        ivContentPut.setBackgroundResource(R.drawable.put_down);
        llHotSearchLabelTitle = (LinearLayout) inflate.findViewById(R.id.ll_hot_search_label_title);
        llHotSearchLabelContent = (LinearLayout) inflate.findViewById(R.id.ll_hot_search_label_content);
    }

    /**
     * Starts the hot-tag request with stock type "y" and routes its response to the field
     * presenter, so the result lands in that presenter's onReceiveEvent.
     */
    private void present() {
        StockHotSearchTagOperation stockHotSearchTagOperation = new StockHotSearchTagOperation();
        stockHotSearchTagOperation.setStockType("y");
        stockHotSearchTagOperation.setUIEventListener(stockHotSearchTagResponseBasePresenter);
        stockHotSearchTagOperation.start();
    }

    @SuppressLint("InflateParams")
    private void setHotSearchData(List<StockHotSearchTagProtocol> stockHotSearchTagProtocolList) {
        for (int i = 0; i < stockHotSearchTagProtocolList.size(); i++) {
            final StockHotSearchTagProtocol stockHotSearchTagProtocol = stockHotSearchTagProtocolList.get(i);
            // Inflated with a null parent, so the label root's layout_* attributes are not
            // applied; it is attached afterwards with addView.
            View root = LayoutInflater.from(activity).inflate(R.layout.layout_hot_search_label, null);
            TextView tvHotSearchText = (TextView) root.findViewById(R.id.tv_hot_search_text);
            tvHotSearchText.setText(stockHotSearchTagProtocol.getName());
            // Each tag is captured as a final local so its own lambda opens the search for that
            // tag and, when a user id is present, records a browse entry under browse type "3" and
            // source "1" with the tag name as title.
            tvHotSearchText.setOnClickListener(view -> {
                if (stockHotSearchTagProtocol != null) {
                    setClickHotTagData(stockHotSearchTagProtocol);
                }
                String uid = UserManager.getInstance().getUid();
                if (!TextUtils.isEmpty(uid)) {
                    insertBrowseRecord("3", "1", stockHotSearchTagProtocol.getName());
                }
            });
            llHotSearchLabelContent.addView(root);
        }
    }

    /**
     * Copies every search criterion of the tapped tag into a new HotTagSubProtocol and opens the
     * result screen with it. The id goes through String.valueOf, so an id of 42 is sent as "42".
     */
    private void setClickHotTagData(StockHotSearchTagProtocol stockHotSearchTagProtocol) {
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

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        inflate.findViewById(R.id.tv_look_more).setOnClickListener(this);
        inflate.findViewById(R.id.ll_title).setOnClickListener(this);
        cetTitleAll.setOnEditorActionListener(this);
        cetTitleOne.setOnEditorActionListener(this);
        cetTitleNo.setOnEditorActionListener(this);
        inflate.findViewById(R.id.ll_content).setOnClickListener(this);
        cetContentAll.setOnEditorActionListener(this);
        cetContentOne.setOnEditorActionListener(this);
        cetContentNo.setOnEditorActionListener(this);
        cetContentAll.setOnClickListener(this);
        cetContentOne.setOnClickListener(this);
        cetContentNo.setOnClickListener(this);
        cetTitleAll.setOnClickListener(this);
        cetTitleOne.setOnClickListener(this);
        cetTitleNo.setOnClickListener(this);
        // Listens on the activity's decor view, so it reacts to the keyboard for the whole window,
        // not only for this fragment's fields.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(activity.getWindow().getDecorView());
        softKeyboardStateHelper.addSoftKeyboardStateListener(new MySoftKeyboardStateListener());
    }

    @Override
    public void onClick(View view) {
        String zhanKai = "展开";
        String shouQi = "收起";
        switch (view.getId()) {
            case R.id.tv_look_more:
                // Opens the full hot-tag list with the same stock type "y" that present sends.
                StockHotSearchTAllActivity.startStockHotSearchTAllActivity(activity,"y");
                break;
            case R.id.ll_title:
                // Logs the analytics event before the toggle, so it is counted on both expand and
                // collapse.
                setStatistics(R.id.ll_title);
                // Label text shouQi means currently expanded, so it switches to zhanKai with the
                // down icon; any other text, including the initial zhanKai, switches to shouQi
                // with the up icon.
                String tvTitleText = tvTitlePut.getText().toString();
                if (TextUtils.equals(tvTitleText, shouQi)) {
                    tvTitlePut.setText(zhanKai);
                    ivTitlePut.setBackgroundResource(R.drawable.put_down);
                } else {
                    tvTitlePut.setText(shouQi);
                    ivTitlePut.setBackgroundResource(R.drawable.put_up);
                }
                if (cetTitleOne.getVisibility() == View.GONE) {
                    cetTitleOne.setVisibility(View.VISIBLE);
                    cetTitleNo.setVisibility(View.VISIBLE);
                } else {
                    cetTitleOne.setVisibility(View.GONE);
                    cetTitleNo.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_content:
                setStatistics(R.id.ll_content);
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
            case R.id.cet_title_all:
                // Undoes the cursor and focus hiding done in onSoftKeyboardClosed.
                cetTitleAll.setFocusableInTouchMode(true);
                cetTitleAll.requestFocus();
                cetTitleAll.setCursorVisible(true);// 重新获得光标
                break;
            case R.id.cet_title_one:
                // setFocusableInTouchMode(true) also makes the view focusable again, which
                // requestFocus needs after onSoftKeyboardClosed cleared both flags.
                cetTitleOne.setFocusableInTouchMode(true);
                cetTitleOne.requestFocus();
                cetTitleOne.setCursorVisible(true);// 重新获得光标
                break;
            case R.id.cet_title_no:
                cetTitleNo.setFocusableInTouchMode(true);
                cetTitleNo.requestFocus();
                cetTitleNo.setCursorVisible(true);// 重新获得光标
                break;
            case R.id.cet_content_all:
                cetContentAll.setFocusableInTouchMode(true);
                cetContentAll.requestFocus();
                cetContentAll.setCursorVisible(true);// 重新获得光标
                break;
            case R.id.cet_content_one:
                cetContentOne.setFocusableInTouchMode(true);
                cetContentOne.requestFocus();
                cetContentOne.setCursorVisible(true);// 重新获得光标
                break;
            case R.id.cet_content_no:
                cetContentNo.setFocusableInTouchMode(true);
                cetContentNo.requestFocus();
                cetContentNo.setCursorVisible(true);// 重新获得光标
                break;
            default:
                break;
        }
    }

    /**
     * Fires a browse-record request with the given type, source and title. The response listener
     * has an empty body, so the outcome does not affect the UI.
     */
    private void insertBrowseRecord(String browseType, String source, String title) {
        InsertBrowseRecordOperation insertBrowseRecordOperation = new InsertBrowseRecordOperation();
        insertBrowseRecordOperation.setBrowseType(browseType);
        insertBrowseRecordOperation.setSource(source);
        insertBrowseRecordOperation.setTitle(title);
        insertBrowseRecordOperation.setUIEventListener(new BasePresenter<InsertBrowseRecordResponse>() {
            @Override
            protected void onReceiveEvent(InsertBrowseRecordResponse insertBrowseRecordResponse) {

            }
        });
        insertBrowseRecordOperation.start();
    }

    /**
     * Maps a clicked row id to its analytics event name; any other id logs nothing.
     */
    private void setStatistics(int id) {
        switch (id) {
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

    /**
     * Drops an earlier subscription first, so a repeated onActivityCreated does not leave two
     * listeners that both clear the fields.
     */
    private void initSub() {
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        // Any ClearYuPiLouEditTextModel posted on the default bus empties all six fields; the
        // event's content is not read. Errors are only logged, and per RxJava rules the
        // subscription ends after onError.
        subscribe = RxBus.getDefault().toObservable(ClearYuPiLouEditTextModel.class)
                .subscribe(clearAGuEditTextModel -> {
                    cetTitleAll.setText("");
                    cetTitleOne.setText("");
                    cetTitleNo.setText("");
                    cetContentAll.setText("");
                    cetContentOne.setText("");
                    cetContentNo.setText("");
                }, throwable -> {
                    LogUtil.e("RxBus的异常 ： throwable = ", throwable);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
        if (stockHotSearchTagResponseBasePresenter != null) {
            stockHotSearchTagResponseBasePresenter.destroy();
            stockHotSearchTagResponseBasePresenter = null;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            MobclickAgent.onEvent(activity, "Click_Search_InformationDisclosureSearch");
            HotTagSubProtocol hotTagSubProtocol = new HotTagSubProtocol();
            // Each field is passed through filterEmoji, and an empty or null result becomes "", so
            // every criterion is sent as a non-null string. For example, a title field holding
            // "abc" gives keyword "abc", and an empty one gives keyword "".
            String titleAll = StringUtils.filterEmoji(cetTitleAll.getText().toString());
            if (TextUtils.isEmpty(titleAll)) {
                titleAll = "";
            }
            // The title fields fill keyword, orkeyword and notkeyword in the order all, one, no;
            // the content fields fill the matching names ending in C.
            hotTagSubProtocol.setKeyword(titleAll);
            String titleOne = StringUtils.filterEmoji(cetTitleOne.getText().toString());
            if (TextUtils.isEmpty(titleOne)) {
                titleOne = "";
            }
            hotTagSubProtocol.setOrkeyword(titleOne);
            String titleNo = StringUtils.filterEmoji(cetTitleNo.getText().toString());
            if (TextUtils.isEmpty(titleNo)) {
                titleNo = "";
            }
            hotTagSubProtocol.setNotkeyword(titleNo);
            String contentAll = StringUtils.filterEmoji(cetContentAll.getText().toString());
            if (TextUtils.isEmpty(contentAll)) {
                contentAll = "";
            }
            hotTagSubProtocol.setKeywordC(contentAll);
            String contentOne = StringUtils.filterEmoji(cetContentOne.getText().toString());
            if (TextUtils.isEmpty(contentOne)) {
                contentOne = "";
            }
            hotTagSubProtocol.setOrkeywordC(contentOne);
            String contentNo = StringUtils.filterEmoji(cetContentNo.getText().toString());
            if (TextUtils.isEmpty(contentNo)) {
                contentNo = "";
            }
            hotTagSubProtocol.setNotkeywordC(contentNo);
            // Module code "y" matches the stock type used for the hot tags, and page type "1" is
            // set only on this path; tag taps go through setClickHotTagData, which sets no page
            // type.
            hotTagSubProtocol.setModuleCode("y");
            hotTagSubProtocol.setPageType("1");
            //跳转界面
            XinPiSearchResultActivity.startXinPiSearchResultActivity(activity, hotTagSubProtocol);
            return true;
        }

        return false;
    }

    /**
     * Bound in initListener and kept by the helper for as long as it lives. Only the close event
     * changes widget state; the open event is just logged.
     */
    private class MySoftKeyboardStateListener implements SoftKeyboardStateHelper.SoftKeyboardStateListener {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            LogUtil.printProtocol("软键盘 onSoftKeyboardOpened");
        }

        @Override
        public void onSoftKeyboardClosed() {
            LogUtil.printProtocol("软键盘 onSoftKeyboardClosed");
            cetTitleAll.setCursorVisible(false);// 失去光标
            cetTitleAll.setFocusable(false);
            cetTitleAll.setFocusableInTouchMode(false); //用户不可触摸

            cetTitleOne.setCursorVisible(false);// 失去光标
            cetTitleOne.setFocusable(false);
            cetTitleOne.setFocusableInTouchMode(false); //用户不可触摸

            cetTitleNo.setCursorVisible(false);// 失去光标
            cetTitleNo.setFocusable(false);
            cetTitleNo.setFocusableInTouchMode(false); //用户不可触摸

            cetContentAll.setCursorVisible(false);// 失去光标
            cetContentAll.setFocusable(false);
            cetContentAll.setFocusableInTouchMode(false); //用户不可触摸

            cetContentOne.setCursorVisible(false);// 失去光标
            cetContentOne.setFocusable(false);
            cetContentOne.setFocusableInTouchMode(false); //用户不可触摸

            cetContentNo.setCursorVisible(false);// 失去光标
            cetContentNo.setFocusable(false);
            cetContentNo.setFocusableInTouchMode(false); //用户不可触摸
        }
    }
}
