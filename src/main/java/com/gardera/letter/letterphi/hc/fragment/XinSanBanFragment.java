/*
 * Builds a search form of three title fields and three content fields, plus a row of hot-search
 * tags, and opens the search result screen from either one. Views are found and wired in
 * onActivityCreated. The tag request is sent once, the first time the fragment is visible after
 * onCreate, and its response either fills the tag row or hides both tag views. Tapping a tag
 * copies its filter fields into a HotTagSubProtocol, while the keyboard's search action builds one
 * from the six fields. An RxBus event clears every field, and onDestroy releases that subscription
 * and the tag presenter.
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
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.ClearXinSanBanEditTextModel;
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
 * 信三板
 */

@NBSInstrumented
public class XinSanBanFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Set in onActivityCreated and null before it; used as the context for inflating tag views,
     * starting screens and sending analytics events.
     */
    private FragmentActivity activity;
    /**
     * Root view from onCreateView; every findViewById goes through it, so initView and
     * initListener only work after onCreateView has run.
     */
    private View inflate;
    /**
     * Kept so initSub can cancel an earlier subscription before making a new one, and so onDestroy
     * can release it.
     */
    private Subscription subscribe;

    /**
     * The keyboard search maps All to keyword, One to orkeyword and No to notkeyword.
     */
    private ClearEditText cetTitleAll;
    private ClearEditText cetTitleOne;
    private ClearEditText cetTitleNo;
    /**
     * Mapped like the title fields, but to the C variants: keywordC, orkeywordC and notkeywordC.
     */
    private ClearEditText cetContentAll;
    private ClearEditText cetContentOne;
    private ClearEditText cetContentNo;

    /**
     * The label's text holds the expanded or collapsed state; onClick reads it back to decide
     * which way to toggle.
     */
    private TextView tvTitlePut;
    private ImageView ivTitlePut;
    private TextView tvContentPut;
    private ImageView ivContentPut;

    /**
     * Both tag views are always shown or hidden together by the presenter below.
     */
    private LinearLayout llHotSearchLabelTitle;
    private LinearLayout llHotSearchLabelContent;

    /**
     * True from onCreate until the first request is sent. If the visibility hint goes true, false,
     * then true again, only the first true sends a request.
     */
    private boolean isCreate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied here; the
        // lint annotation silences the warning about this.
        inflate = inflater.inflate(R.layout.fragment_xin_san_ban_layout, null);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first: initListener uses the activity's window and the later steps use it as
        // context.
        activity = getActivity();
        initView();
        initListener();
        initSub();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed: isCreate limits the request to one per onCreate, and the
        // hint check holds it back until the page is shown.
        if (isCreate && isVisibleToUser) {
            LogUtil.printProtocol("开始进行网络请求了  XinSanBanFragment");
            present();
            isCreate = false;
        }
    }

    private void initView() {

        tvTitlePut = (TextView) this.inflate.findViewById(R.id.tv_title_put);
        ivTitlePut = (ImageView) this.inflate.findViewById(R.id.iv_title_put);
        cetTitleAll = (ClearEditText) this.inflate.findViewById(R.id.cet_title_all);
        cetTitleOne = (ClearEditText) this.inflate.findViewById(R.id.cet_title_one);
        cetTitleNo = (ClearEditText) this.inflate.findViewById(R.id.cet_title_no);

        tvContentPut = (TextView) this.inflate.findViewById(R.id.tv_content_put);
        ivContentPut = (ImageView) this.inflate.findViewById(R.id.iv_content_put);
        cetContentAll = (ClearEditText) this.inflate.findViewById(R.id.cet_content_all);
        cetContentOne = (ClearEditText) this.inflate.findViewById(R.id.cet_content_one);
        cetContentNo = (ClearEditText) this.inflate.findViewById(R.id.cet_content_no);

        // Starts both rows in the collapsed label state. onClick toggles the label and the fields'
        // visibility by separate checks, so they agree only while the layout starts the One and No
        // fields hidden.
        tvTitlePut.setText("展开");
        ivTitlePut.setBackgroundResource(R.drawable.put_down);
        tvContentPut.setText("展开");
        ivContentPut.setBackgroundResource(R.drawable.put_down);

        //热搜标签
        llHotSearchLabelTitle = (LinearLayout) this.inflate.findViewById(R.id.ll_hot_search_label_title);
        llHotSearchLabelContent = (LinearLayout) this.inflate.findViewById(R.id.ll_hot_search_label_content);

    }

    /**
     * Receives the tag response. A failing result code or an empty list hides both tag views; a
     * non-empty list shows them and adds one label per tag. onDestroy destroys it and sets it to
     * null.
     */
    private BasePresenter<StockHotSearchTagResponse> stockHotSearchTagResponseBasePresenter = new BasePresenter<StockHotSearchTagResponse>() {
        @Override
        protected void onReceiveEvent(StockHotSearchTagResponse obj) {
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                List<StockHotSearchTagProtocol> stockHotSearchTagProtocolList = obj.getResult();
                if (!stockHotSearchTagProtocolList.isEmpty()) {
                    llHotSearchLabelTitle.setVisibility(View.VISIBLE);
                    llHotSearchLabelContent.setVisibility(View.VISIBLE);
                    XinSanBanFragment.this.setHotSearchData(stockHotSearchTagProtocolList);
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


    /**
     * Sends the tag request with stock type "3" and this fragment's presenter as listener. The
     * result comes back through onReceiveEvent above.
     */
    private void present() {
        StockHotSearchTagOperation stockHotSearchTagOperation = new StockHotSearchTagOperation();
        stockHotSearchTagOperation.setStockType("3");
        stockHotSearchTagOperation.setUIEventListener(stockHotSearchTagResponseBasePresenter);
        stockHotSearchTagOperation.start();
    }

    @SuppressLint("InflateParams")
    private void setHotSearchData(final List<StockHotSearchTagProtocol> stockHotSearchTagProtocolList) {
        // Adds one inflated label per tag in list order and removes none of the existing children.
        // With four tags, four children are added on each call.
        for (int i = 0; i < stockHotSearchTagProtocolList.size(); i++) {
            final StockHotSearchTagProtocol stockHotSearchTagProtocol = stockHotSearchTagProtocolList.get(i);
            View root = LayoutInflater.from(activity).inflate(R.layout.layout_hot_search_label, null);
            TextView tvHotSearchText = (TextView) root.findViewById(R.id.tv_hot_search_text);
            tvHotSearchText.setText(stockHotSearchTagProtocol.getName());
            // The lambda captures the final per-loop tag, so each label opens its own tag and not
            // the last one in the list.
            tvHotSearchText.setOnClickListener(v -> onHotSearchLabelClick(stockHotSearchTagProtocol, v));
            llHotSearchLabelContent.addView(root);
        }
    }

    /**
     * Opens the result screen for the tag first. When UserManager returns a uid, it also stores a
     * browse record with type "3", source "1" and the tag name. TextUtils.isEmpty treats null like
     * an empty uid, so neither sends a record.
     */
    final void onHotSearchLabelClick(StockHotSearchTagProtocol stockHotSearchTagProtocol, View v) {
        if (stockHotSearchTagProtocol != null) {
            setClickHotTagData(stockHotSearchTagProtocol);
        }
        String uid = UserManager.getInstance().getUid();
        if (!TextUtils.isEmpty(uid)) {
            insertBrowseRecord("3", "1", stockHotSearchTagProtocol.getName());
        }
    }

    /**
     * Copies the tag's filters into a request object, turning the numeric id into a String with
     * String.valueOf, then starts XinPiSearchResultActivity with it.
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

    /**
     * Makes this fragment the click handler for the look-more link, both header rows and all six
     * fields, and the editor-action handler for the six fields.
     */
    private void initListener() {

        this.inflate.findViewById(R.id.tv_look_more).setOnClickListener(this);

        this.inflate.findViewById(R.id.ll_title).setOnClickListener(this);
        cetTitleAll.setOnEditorActionListener(this);
        cetTitleOne.setOnEditorActionListener(this);
        cetTitleNo.setOnEditorActionListener(this);

        this.inflate.findViewById(R.id.ll_content).setOnClickListener(this);
        cetContentAll.setOnEditorActionListener(this);
        cetContentOne.setOnEditorActionListener(this);
        cetContentNo.setOnEditorActionListener(this);

        cetContentAll.setOnClickListener(this);
        cetContentOne.setOnClickListener(this);
        cetContentNo.setOnClickListener(this);

        cetTitleAll.setOnClickListener(this);
        cetTitleOne.setOnClickListener(this);
        cetTitleNo.setOnClickListener(this);

        // Watches the activity window's decor view. When the keyboard closes, the listener hides
        // the cursors that onClick shows.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(this.activity.getWindow().getDecorView());
        softKeyboardStateHelper.addSoftKeyboardStateListener(new MySoftKeyboardStateListener());

    }

    /**
     * An opened keyboard is only logged. A closed keyboard hides the cursor in all six fields and
     * leaves their text and focus as they are.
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

    @Override
    public void onClick(View view) {
        // Enter and exit wrap the whole switch. No case returns early, so every click, including
        // unmatched ids, reaches onClickEventExit.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        String zhanKai = "展开";
        String shouQi = "收起";
        switch (view.getId()) {
            case R.id.tv_look_more:
                // Passes the same "3" that present sends as stock type.
                StockHotSearchTAllActivity.startStockHotSearchTAllActivity(activity, "3");
                break;

            case R.id.ll_title:
                // Sends the analytics event for this row before toggling.
                setStatistics(R.id.ll_title);

                String tvTitleText = tvTitlePut.getText().toString();
                // When the label reads shouQi, it changes to zhanKai with put_down. Any other
                // text, including the starting zhanKai, changes to shouQi with put_up.
                if (TextUtils.equals(tvTitleText, shouQi)) {
                    tvTitlePut.setText(zhanKai);
                    ivTitlePut.setBackgroundResource(R.drawable.put_down);
                } else {
                    tvTitlePut.setText(shouQi);
                    ivTitlePut.setBackgroundResource(R.drawable.put_up);
                }

                // Only cetTitleOne's visibility is checked, and cetTitleNo always gets the same
                // value, so the two stay in step. cetTitleAll is never hidden.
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
                // Same toggle as the title row, applied to the content label, arrow and the One
                // and No content fields.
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

            // Tapping a field focuses it and shows its cursor. The keyboard-close listener hides
            // the cursor again.
            case R.id.cet_title_all:
                cetTitleAll.requestFocus();
                cetTitleAll.setCursorVisible(true);
                break;

            case R.id.cet_title_one:
                cetTitleOne.requestFocus();
                cetTitleOne.setCursorVisible(true);
                break;

            case R.id.cet_title_no:
                cetTitleNo.requestFocus();
                cetTitleNo.setCursorVisible(true);
                break;

            case R.id.cet_content_all:
                cetContentAll.requestFocus();
                cetContentAll.setCursorVisible(true);
                break;

            case R.id.cet_content_one:
                cetContentOne.requestFocus();
                cetContentOne.setCursorVisible(true);
                break;

            case R.id.cet_content_no:
                cetContentNo.requestFocus();
                cetContentNo.setCursorVisible(true);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Sends the record and moves on. The presenter's onReceiveEvent is empty, so both success and
     * failure are ignored.
     */
    private void insertBrowseRecord(String browseType, String source, String title) {

        InsertBrowseRecordOperation insertBrowseRecordOperation = new InsertBrowseRecordOperation();
        insertBrowseRecordOperation.setBrowseType(browseType);
        insertBrowseRecordOperation.setSource(source);
        insertBrowseRecordOperation.setTitle(title);
        insertBrowseRecordOperation.setUIEventListener(new BasePresenter<InsertBrowseRecordResponse>() {
            @Override
            protected void onReceiveEvent(InsertBrowseRecordResponse obj) {

            }
        });
        insertBrowseRecordOperation.start();
    }

    /**
     * Maps the two header row ids to analytics event names; any other id sends nothing.
     */
    private void setStatistics(int id) {
        switch (id) {
            case R.id.ll_title:
                MobclickAgent.onEvent(activity, "Click_ExpandTitle_InformationDisclosureSearch");
                break;

            case R.id.ll_content:
                MobclickAgent.onEvent(activity, "Click_ExpandContent_InformationDisclosureSearch");
                break;
        }
    }

    /**
     * Cancels any earlier subscription first, so a repeated onActivityCreated leaves only one
     * handler. Each event empties all six fields, and stream errors are logged.
     */
    private void initSub() {
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        subscribe = RxBus.getDefault().toObservable(ClearXinSanBanEditTextModel.class)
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

    /**
     * Releases the subscription and the tag presenter. Setting both to null makes the null checks
     * skip them if this runs again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
        if (this.stockHotSearchTagResponseBasePresenter != null) {
            this.stockHotSearchTagResponseBasePresenter.destroy();
            this.stockHotSearchTagResponseBasePresenter = null;
        }
    }

    /**
     * Only IME_ACTION_SEARCH is handled, and it returns true to consume the action. Other actions
     * return false and keep their default handling. The same six fields are read whichever field
     * sent the action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean b = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            MobclickAgent.onEvent(activity, "Click_Search_InformationDisclosureSearch");
            HotTagSubProtocol hotTagSubProtocol = new HotTagSubProtocol();

            // Each value passes through filterEmoji. TextUtils.isEmpty also matches null, so every
            // setter gets a non-null string, and empty fields are sent as "".
            String titleAll = StringUtils.filterEmoji(this.cetTitleAll.getText().toString());
            if (TextUtils.isEmpty(titleAll)) {
                titleAll = "";
            }
            hotTagSubProtocol.setKeyword(titleAll);

            String titleOne = StringUtils.filterEmoji(this.cetTitleOne.getText().toString());
            if (TextUtils.isEmpty(titleOne)) {
                titleOne = "";
            }
            hotTagSubProtocol.setOrkeyword(titleOne);

            String titleNo = StringUtils.filterEmoji(this.cetTitleNo.getText().toString());
            if (TextUtils.isEmpty(titleNo)) {
                titleNo = "";
            }
            hotTagSubProtocol.setNotkeyword(titleNo);

            String contentAll = StringUtils.filterEmoji(this.cetContentAll.getText().toString());
            if (TextUtils.isEmpty(contentAll)) {
                contentAll = "";
            }
            hotTagSubProtocol.setKeywordC(contentAll);

            String contentOne = StringUtils.filterEmoji(this.cetContentOne.getText().toString());
            if (TextUtils.isEmpty(contentOne)) {
                contentOne = "";
            }
            hotTagSubProtocol.setOrkeywordC(contentOne);

            String contentNo = StringUtils.filterEmoji(this.cetContentNo.getText().toString());
            if (TextUtils.isEmpty(contentNo)) {
                contentNo = "";
            }
            hotTagSubProtocol.setNotkeywordC(contentNo);

            // This form always sends module "3" and page "1". The tag path in setClickHotTagData
            // instead copies the module code from the tag and sets no page type.
            hotTagSubProtocol.setModuleCode("3");
            hotTagSubProtocol.setPageType("1");

            XinPiSearchResultActivity.startXinPiSearchResultActivity(activity, hotTagSubProtocol);
            b = true;
        }
        return b;
    }

}
