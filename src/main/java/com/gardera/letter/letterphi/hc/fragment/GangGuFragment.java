/*
 * Builds a search form with two groups of three text fields, one for titles and one for content.
 * It loads a list of hot-search tags the first time the fragment becomes visible. It opens the
 * search-result screen either from a tapped tag or from the keyboard's search action. Tags travel
 * from present() through the operation to the presenter field's onReceiveEvent and then to
 * setHotSearchData. Views must be bound in initView before initListener, initSub or any tag
 * response touches them. A bus event clears all six fields, and a soft-keyboard listener hides
 * their cursors when the keyboard closes.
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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseFragment;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.ClearGangGuEditTextModel;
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
 * The fragment is its own click listener and editor-action listener, so onClick dispatches on the
 * view id and onEditorAction on the action id.
 */
@NBSInstrumented
public class GangGuFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {


    /**
     * Each group has an "All", a "One" and a "No" field; onEditorAction maps them to keyword,
     * orkeyword and notkeyword, and the content group to the C variants of the same fields.
     */
    private ClearEditText cetTitleAll;
    private ClearEditText cetTitleOne;
    private ClearEditText cetTitleNo;
    private ClearEditText cetContentAll;
    private ClearEditText cetContentOne;
    private ClearEditText cetContentNo;
    /**
     * Root view from onCreateView; every findViewById in this class goes through it, so it must
     * exist before onActivityCreated runs initView.
     */
    private View inflate;
    /**
     * True from onCreate until the first visible hint, so the tag request runs once per created
     * instance.
     */
    private boolean isCreate;
    private FragmentActivity activity;
    /**
     * Bus subscription for the clear event; it is replaced in initSub and released in onDestroy.
     */
    private Subscription subscribe;
    private TextView tvTitlePut;
    private ImageView ivTitlePut;
    private TextView tvContentPut;
    private ImageView ivContentPut;
    private LinearLayout llHotSearchLabelTitle;
    private LinearLayout llHotSearchLabelContent;
    /**
     * Receives the hot-tag response. Both label containers are hidden on a failed result code or
     * an empty list; otherwise both are shown and one label per tag is appended. The presenter is
     * destroyed and nulled in onDestroy.
     */
    private BasePresenter<StockHotSearchTagResponse> stockHotSearchTagResponseBasePresenter = new BasePresenter<StockHotSearchTagResponse>() {
        @Override
        protected void onReceiveEvent(StockHotSearchTagResponse obj) {
            if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                List<StockHotSearchTagProtocol> stockHotSearchTagProtocolList = obj.getResult();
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
        // Arms the one-time tag load that setUserVisibleHint performs.
        isCreate = true;
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_gang_gu_layout, null);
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
        // Both conditions are needed: once isCreate is false, a true hint does nothing, so
        // switching back to this page does not reload the tags.
        if (isCreate && isVisibleToUser) {
            LogUtil.printProtocol("开始进行网络请求了  GangGuFragment");
            present();
            isCreate = false;
        }
    }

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
        // Both groups start with the 展开 label and a down arrow; onClick compares the label against
        // 收起 to decide which way to toggle, so these texts must match the strings used there.
        tvTitlePut.setText("展开");
        ivTitlePut.setBackgroundResource(R.drawable.put_down);
        tvContentPut.setText("展开");
        ivContentPut.setBackgroundResource(R.drawable.put_down);
        llHotSearchLabelTitle = (LinearLayout) inflate.findViewById(R.id.ll_hot_search_label_title);
        llHotSearchLabelContent = (LinearLayout) inflate.findViewById(R.id.ll_hot_search_label_content);
    }

    private void present() {
        StockHotSearchTagOperation stockHotSearchTagOperation = new StockHotSearchTagOperation();
        // The same type code is passed to the see-more screen in onClick and used as the module
        // code in onEditorAction.
        stockHotSearchTagOperation.setStockType("h");
        stockHotSearchTagOperation.setUIEventListener(stockHotSearchTagResponseBasePresenter);
        stockHotSearchTagOperation.start();
    }

    @SuppressLint("InflateParams")
    private void setHotSearchData(List<StockHotSearchTagProtocol> stockHotSearchTagProtocolList) {
        // Inflates one label per tag and appends it to llHotSearchLabelContent; the title
        // container only has its visibility changed. For example, three tags give three labels,
        // and each label opens the results for its own tag.
        for (int i = 0; i < stockHotSearchTagProtocolList.size(); i++) {
            // The variable is a final local so that the click lambda captures this iteration's tag
            // rather than a shared one.
            final StockHotSearchTagProtocol stockHotSearchTagProtocol = stockHotSearchTagProtocolList.get(i);
            View root = LayoutInflater.from(activity).inflate(R.layout.layout_hot_search_label, null);
            TextView tvHotSearchText = (TextView) root.findViewById(R.id.tv_hot_search_text);
            tvHotSearchText.setText(stockHotSearchTagProtocol.getName());
            tvHotSearchText.setOnClickListener(v -> {
                setClickHotTagData(stockHotSearchTagProtocol);
                String uid = UserManager.getInstance().getUid();
                // The browse record is sent only when the uid is non-empty; navigation happens
                // either way, and it starts before the record request.
                if (!TextUtils.isEmpty(uid)) {
                    insertBrowseRecord("3", "1", stockHotSearchTagProtocol.getName());
                }
            });
            llHotSearchLabelContent.addView(root);
        }
    }

    /**
     * Copies every search field of the tapped tag into a HotTagSubProtocol, turning the numeric id
     * into a String, and opens the result screen with it. Unlike the manual search, it sets no
     * page type here.
     */
    private void setClickHotTagData(StockHotSearchTagProtocol stockHotSearchTagProtocol) {
        // 设置协议数据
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
        // 跳入对应页面
        XinPiSearchResultActivity.startXinPiSearchResultActivity(activity, hotTagSubProtocol);
    }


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
        // The keyboard helper watches the activity's decor view, so it reacts to the whole window
        // rather than to this fragment's layout.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(activity.getWindow().getDecorView());
        softKeyboardStateHelper.addSoftKeyboardStateListener(new MySoftKeyboardStateListener());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_more:
                StockHotSearchTAllActivity.startStockHotSearchTAllActivity(activity, "h");
                break;
            case R.id.ll_title:
                setStatistics(R.id.ll_title);
                // The label text and arrow flip based on the label text, while the extra fields
                // flip based on cetTitleOne's visibility. The two checks are independent and must
                // be kept in step. For example, label 展开 with the fields gone becomes label 收起, an
                // up arrow and both fields visible.
                String tvTitleText = tvTitlePut.getText().toString();
                if (TextUtils.equals(tvTitleText, "收起")) {
                    tvTitlePut.setText("展开");
                    ivTitlePut.setBackgroundResource(R.drawable.put_down);
                } else {
                    tvTitlePut.setText("收起");
                    ivTitlePut.setBackgroundResource(R.drawable.put_up);
                }
                // Only the "One" and "No" fields toggle; the "All" field stays visible in both
                // states.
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
                // Same toggle as the title group, applied to the content label, arrow and fields.
                String tvContentText = tvContentPut.getText().toString();
                if (TextUtils.equals(tvContentText, "收起")) {
                    tvContentPut.setText("展开");
                    ivContentPut.setBackgroundResource(R.drawable.put_down);
                } else {
                    tvContentPut.setText("收起");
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
                // Shows the focus and cursor on tap; MySoftKeyboardStateListener hides every
                // cursor again when the keyboard closes.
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
    }

    /**
     * Fire-and-forget: the listener ignores the response, so a failed insert is never reported.
     * The only caller passes fixed type and source codes and the tag name as the title.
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
     * 友盟点击事件统计
     *
     * @param id 根据当前点击得View的id来统计
     */
    private void setStatistics(int id) {
        // Only the two expand headers send an event; any other id is ignored.
        switch (id) {
            case R.id.ll_title:
                MobclickAgent.onEvent(activity, "Click_ExpandTitle_InformationDisclosureSearch");
                break;
            case R.id.ll_content:
                MobclickAgent.onEvent(activity, "Click_ExpandContent_InformationDisclosureSearch");
                break;
        }
    }

    private void initSub() {
        // Drops an earlier subscription so that a repeated onActivityCreated does not leave two
        // subscribers clearing the fields.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        // 清空数据
        subscribe = RxBus.getDefault().toObservable(ClearGangGuEditTextModel.class).subscribe(clearAGuEditTextModel -> {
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
        // Unsubscribes and nulls the field so that no clear event reaches views after destruction.
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
        // Destroys the tag presenter so a late response is not delivered to this fragment.
        if (stockHotSearchTagResponseBasePresenter != null) {
            stockHotSearchTagResponseBasePresenter.destroy();
            stockHotSearchTagResponseBasePresenter = null;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; any other action returns
        // false so the field keeps its default behavior.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH: {
                MobclickAgent.onEvent(activity, "Click_Search_InformationDisclosureSearch");
                HotTagSubProtocol hotTagSubProtocol = new HotTagSubProtocol();
                // All six fields are read whichever one fired, including fields hidden by the
                // collapse toggle, so hidden text still goes into the search.
                String titleAll = cetTitleAll.getText().toString();
                // TextUtils.isEmpty is true for null as well as for an empty string, so each value
                // passed on is a non-null string.
                titleAll = StringUtils.filterEmoji(titleAll);
                if (TextUtils.isEmpty(titleAll))
                    titleAll = "";
                hotTagSubProtocol.setKeyword(titleAll);

                String titleOne = cetTitleOne.getText().toString();
                titleOne = StringUtils.filterEmoji(titleOne);
                if (TextUtils.isEmpty(titleOne)) titleOne = "";
                hotTagSubProtocol.setOrkeyword(titleOne);
                String titleNo = cetTitleNo.getText().toString();
                titleNo = StringUtils.filterEmoji(titleNo);
                if (TextUtils.isEmpty(titleNo)) titleNo = "";
                hotTagSubProtocol.setNotkeyword(titleNo);
                String contentAll = cetContentAll.getText().toString();
                contentAll = StringUtils.filterEmoji(contentAll);
                if (TextUtils.isEmpty(contentAll)) contentAll = "";
                hotTagSubProtocol.setKeywordC(contentAll);
                String contentOne = cetContentOne.getText().toString();
                contentOne = StringUtils.filterEmoji(contentOne);
                if (TextUtils.isEmpty(contentOne)) contentOne = "";
                hotTagSubProtocol.setOrkeywordC(contentOne);
                String contentNo = cetContentNo.getText().toString();
                contentNo = StringUtils.filterEmoji(contentNo);
                if (TextUtils.isEmpty(contentNo)) contentNo = "";
                hotTagSubProtocol.setNotkeywordC(contentNo);
                // Unlike setClickHotTagData, the manual search sets a page type and sends no
                // browse record.
                hotTagSubProtocol.setModuleCode("h");
                hotTagSubProtocol.setPageType("1");
                XinPiSearchResultActivity.startXinPiSearchResultActivity(activity, hotTagSubProtocol);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Keyboard open is only logged; on close, every field's cursor is hidden, which undoes the
     * cursor shown by onClick.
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
}
