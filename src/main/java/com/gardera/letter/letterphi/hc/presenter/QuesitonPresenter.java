/*
 * Runs the ask-a-question screen of QuestionActivity: the title and description fields, a keyword
 * search that lists similar existing questions with paging, a small bar above the soft keyboard
 * that reveals the description field, and a saved draft for each account. Typing in the title
 * feeds an RxJava emitter. After 400 ms with no new keyword, the keyword is posted with OkGo and
 * the reply fills the result list that SearchQueAdapter shows. Pull-to-refresh and load-more push
 * the same keyword again with a new page number. QUE_STATE decides whether edits are copied into
 * the draft record: the one-argument constructor loads or creates a draft, while the constructor
 * taking a WriteQueEvent edits an existing question and never writes a draft.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.AdapterParam;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.WriteQueEvent;
import com.gardera.letter.letterphi.hc.activity.QuestionActivity;
import com.gardera.letter.letterphi.hc.activity.TopicListActivity;
import com.gardera.letter.letterphi.hc.adapter.SearchQueAdapter;
import com.gardera.letter.letterphi.hc.db.QueDraftInfo;
import com.gardera.letter.letterphi.hc.db.help.QueDraftInfoHelper;
import com.gardera.letter.letterphi.hc.utils.SystemUtils;
import com.gardera.letter.letterphi.protocol.EServerApi;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;
import com.gardera.letter.letterphi.protocol.QuestionProtocol;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.utils.UAUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the click, touch, item-click, refresh and load-more callbacks itself, so one instance
 * receives every event from the views it wires up.
 */
@NBSInstrumented
public class QuesitonPresenter implements View.OnClickListener, View.OnTouchListener
        , BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    private final QuestionActivity questionActivity;
    private final ConstraintLayout mRoot_view;
    /**
     * One listener instance is both registered on the decor view's tree observer and called
     * directly from the title watcher, so the keyboard bar is checked again on layout changes and
     * on every title edit.
     */
    private final KeyboardOnGlobalChangeListener mKeyboardOnGlobalChangeListener;
    private final TextView mTv_next;
    private final ProgressBar mProgressBar;
    private final SearchQueAdapter mSearchQueAdapter;
    private CompositeDisposable compositeDisposable;
    /**
     * Created when the keyboard bar first shows and set back to null on close, so null means no
     * bar is on screen.
     */
    private PopupWindow mSoftKeyboardTopPopupWindow;

    //是否是键盘展示
    private boolean mIsSoftKeyBoardShowing = false;
    private TextView mKeyboardTvAddContent;
    private EditText mEt_que;
    private EditText mEt_content;
    /**
     * Set once the first non-empty title in the no-draft state has had "?" appended, so the append
     * happens only once per presenter and the setText inside the watcher cannot loop.
     */
    private boolean flag = false;
    //问题编辑的状态
    private int QUE_STATE = -1;
    //有草稿
    private int QUE_HAS_DRAFT = 0;
    //没有草稿
    private int QUE_NO_DRAFT = 1;
    //有草稿并且搜索过属于草稿
    private int QUE_HAS_DRAFT_SERCH = 2;
    //二次编辑，不保存草稿
    private int QUE_NO_SAVE_DRAFT = 3;
    //二次编辑，不保存草稿并且搜索过
    private int QUE_NO_SAVE_DRAFT_SERCH = 4;
    /**
     * The draft record that both text watchers keep in step; it stays null in the re-edit
     * constructor, which is why every write to it is guarded by the two re-edit states.
     */
    private QueDraftInfo mQueDraftInfo;
    private final SmartRefreshLayout srl_ref;
    private final View mView;
    private TextView mTextView4;
    private TextView mTextView5;
    private final RecyclerView mRv_association;
    /**
     * Page sent with each search; reset to 1 whenever the title changes or a refresh starts, and
     * raised by load-more. A reply that arrives while it is 1 replaces the list instead of
     * extending it.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * True after a load-more and false after a refresh; read when the reply arrives to choose
     * append over replace, and to decide whether an empty page ends paging.
     */
    private boolean IS_UP = false;
    private WriteQueEvent queInfo;
    /**
     * Captured when stringObservable is subscribed in initTitleWork, so it is set before any
     * refresh or load-more callback uses it.
     */
    private ObservableEmitter<String> mEmitter;
    /**
     * Holds the request subscription of the latest search; a new request disposes it so a slower
     * earlier reply cannot overwrite newer results.
     */
    private Disposable mSearchDisposable;

    /**
     * Given to SearchQueAdapter at construction and only cleared or extended in place, never
     * reassigned, so notifyDataSetChanged shows its current content.
     */
    private List<GetSearchByHotkeyResponse2.ResultBean> mGetSearchByHotkeyResponse2s = new ArrayList<>();

    /**
     * New-question mode. QUE_STATE is still -1 while the watchers are installed, and initDraftData
     * must run last because it fills mEt_que and mEt_content, which initTitleWork and initMsgWork
     * look up.
     */
    public QuesitonPresenter(QuestionActivity questionActivity) {
        this.questionActivity = questionActivity;
        mKeyboardOnGlobalChangeListener = new KeyboardOnGlobalChangeListener();
        // Every layout pass of the window, including the keyboard opening or closing, reaches the
        // listener.
        questionActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardOnGlobalChangeListener);
        mRoot_view = questionActivity.findViewById(R.id.root_view);
        questionActivity.findViewById(R.id.back_txt).setOnClickListener(this);
        mTv_next = questionActivity.findViewById(R.id.tv_next);
        mProgressBar = questionActivity.findViewById(R.id.progressBar);
        srl_ref = questionActivity.findViewById(R.id.srl_ref);
        mView = questionActivity.findViewById(R.id.view);
        mTextView4 = (TextView) questionActivity.findViewById(R.id.textView4);
        mTextView5 = (TextView) questionActivity.findViewById(R.id.textView5);
        mRv_association = questionActivity.findViewById(R.id.rv_association);
        mSearchQueAdapter = new SearchQueAdapter(R.layout.item_search_que, mGetSearchByHotkeyResponse2s);
        mRv_association.setAdapter(mSearchQueAdapter);
        mSearchQueAdapter.setOnItemClickListener(this);
        mTv_next.setOnClickListener(this);
        srl_ref.setOnRefreshListener(this);
        srl_ref.setOnLoadMoreListener(this);
        // Touching the suggestion list hides the keyboard; see onTouch.
        mRv_association.setOnTouchListener(this);
        initTitleWork();
        initMsgWork();
        initDraftData();
    }

    /**
     * Re-edit mode for an existing question described by queinfo; no draft record is created here,
     * so mQueDraftInfo stays null.
     */
    public QuesitonPresenter(QuestionActivity questionActivity, WriteQueEvent queinfo) {
        this.questionActivity = questionActivity;
        this.queInfo = queinfo;
        mKeyboardOnGlobalChangeListener = new KeyboardOnGlobalChangeListener();
        questionActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardOnGlobalChangeListener);
        mRoot_view = questionActivity.findViewById(R.id.root_view);
        questionActivity.findViewById(R.id.back_txt).setOnClickListener(this);
        mTv_next = questionActivity.findViewById(R.id.tv_next);
        mProgressBar = questionActivity.findViewById(R.id.progressBar);
        srl_ref = questionActivity.findViewById(R.id.srl_ref);
        mView = questionActivity.findViewById(R.id.view);
        mTextView4 = (TextView) questionActivity.findViewById(R.id.textView4);
        mTextView5 = (TextView) questionActivity.findViewById(R.id.textView5);
        mRv_association = questionActivity.findViewById(R.id.rv_association);
        mSearchQueAdapter = new SearchQueAdapter(R.layout.item_search_que, mGetSearchByHotkeyResponse2s);
        mRv_association.setAdapter(mSearchQueAdapter);
        mSearchQueAdapter.setOnItemClickListener(this);
        mTv_next.setOnClickListener(this);
        srl_ref.setOnRefreshListener(this);
        srl_ref.setOnLoadMoreListener(this);
        mRv_association.setOnTouchListener(this);
        // Must be set before the watchers are installed and before initWriteQue fills the fields,
        // because otherwise onTextChanged would write to the null draft record.
        QUE_STATE = QUE_NO_SAVE_DRAFT;
        initTitleWork();
        initMsgWork();
        initWriteQue(queinfo);
    }

    /**
     * 二次编辑
     */
    private void initWriteQue(WriteQueEvent queinfo) {
        //问题的数据
        mEt_que.setText(queinfo.questionTitle);
        // The setText before this runs while QUE_STATE is QUE_NO_SAVE_DRAFT, so afterTextChanged
        // only moves the state to QUE_NO_SAVE_DRAFT_SERCH without searching; later title edits do
        // search. The cursor goes after the title text.
        mEt_que.setSelection(queinfo.questionTitle.length());
        // The description field is shown only when the question already has a description, and
        // focus then moves to it instead of the title.
        if (!TextUtils.isEmpty(queinfo.questionContent)) {
            mEt_content.setVisibility(View.VISIBLE);
            mEt_content.setText(queinfo.questionContent);
            mEt_que.setSelection(queinfo.questionTitle.length());
            mEt_content.requestFocus();
        }
    }

    private void initTitleWork() {
        // This lambda runs once, synchronously, when the chain below subscribes, so mEmitter and
        // mEt_que are both assigned before initTitleWork returns.
        Observable<String> stringObservable = Observable.create(emitter -> {
            mEmitter = emitter;
            mEt_que = (EditText) questionActivity.findViewById(R.id.et_que);
            mEt_que.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                              int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String obj = charSequence.toString().trim();
                    //如果不是没有保存过草稿
                    if (QUE_STATE != QUE_NO_SAVE_DRAFT_SERCH && QUE_STATE != QUE_NO_SAVE_DRAFT) {
                        mQueDraftInfo.setTitle(obj);
                    }
                    // The next button is greyed and unclickable while the title is blank; onClick
                    // checks the title again as well.
                    if (TextUtils.isEmpty(obj)) {
                        mTv_next.setTextColor(Color.parseColor("#999999"));
                        mTv_next.setClickable(false);
                    } else {
                        mTv_next.setTextColor(Color.parseColor("#2A83FB"));
                        mTv_next.setClickable(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Checks the keyboard bar again, since it is shown only while the title has
                    // text.
                    mKeyboardOnGlobalChangeListener.onGlobalLayout();
                    String trim = mEt_que.getText().toString().trim();
                    //当状态是没有草稿的时候
                    if (!flag && !TextUtils.isEmpty(trim) && QUE_STATE == QUE_NO_DRAFT) {
                        flag = true;
                        mEt_que.setText(trim + "?");
                        mEt_que.setSelection(trim.length());
                    }
                    // Only these three states answer a text change with a search; in QUE_HAS_DRAFT
                    // and QUE_NO_SAVE_DRAFT the first change comes from restoring text and only
                    // advances the state.
                    if (QUE_STATE == QUE_NO_DRAFT || QUE_STATE == QUE_HAS_DRAFT_SERCH
                            || QUE_STATE == QUE_NO_SAVE_DRAFT_SERCH) {
                        // A new keyword restarts paging: running refresh and load indicators end,
                        // and load-more is enabled again. The list area is hidden so the next
                        // reply is treated as a first page.
                        srl_ref.finishRefresh();
                        srl_ref.finishLoadMore();
                        srl_ref.setVisibility(View.GONE);
                        srl_ref.setEnableLoadMore(true);
                        currentPage = 1;
                        LogUtils.e("1111111111111111111111");
                        if (!TextUtils.isEmpty(trim)) {
                            // Emoji or punctuation are stripped before the keyword enters the
                            // debounce, and the description field is hidden while suggestions are
                            // on screen.
                            emitter.onNext(filterEmojiAnd_(trim));
                            mEt_content.setVisibility(View.GONE);
                            mView.setVisibility(View.VISIBLE);
                            mTextView4.setVisibility(View.GONE);
                            mTextView5.setVisibility(View.GONE);
                            mRv_association.setVisibility(View.VISIBLE);
                        } else {
                            // The empty string is filtered out below, but it still replaces any
                            // keyword waiting in the debounce, so clearing the title drops a
                            // pending search; cancelAll also stops requests already running.
                            emitter.onNext("");
                            mGetSearchByHotkeyResponse2s.clear();
                            mProgressBar.setVisibility(View.GONE);
                            mGetSearchByHotkeyResponse2s.clear();
                            mTextView4.setVisibility(View.VISIBLE);
                            mTextView5.setVisibility(View.VISIBLE);
                            mView.setVisibility(View.GONE);
                            mRv_association.setVisibility(View.GONE);
                            OkGo.getInstance().cancelAll();
                        }
                    } else if (QUE_STATE == QUE_NO_SAVE_DRAFT) {
                        QUE_STATE = QUE_NO_SAVE_DRAFT_SERCH;
                    } else {
                        // Reached when initDraftData restores a draft title: the hint texts are
                        // hidden and the state moves to QUE_HAS_DRAFT_SERCH so later edits start
                        // searches.
                        mTextView4.setVisibility(View.GONE);
                        mTextView5.setVisibility(View.GONE);
                        QUE_STATE = QUE_HAS_DRAFT_SERCH;
                    }
                }
            });
        });

        // Waits for 400 ms without a new keyword, drops empty keywords and handles the rest on the
        // main thread. Example: typing "a" then "ab" within 400 ms searches only "ab".
        stringObservable.debounce(400, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs once, when this chain is subscribed, and cancels any OkGo requests.
                        OkGo.getInstance().cancelAll();
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.e("搜索文字是" + s);
                        // Each keyword posts one search carrying the user's id and token, device
                        // details, the keyword and the paging fields; the body is read as a plain
                        // string and parsed on the main thread.
                        OkGo.<String>post(EServerApi.getHost().getUrl() + "app/common?trade_code=getSearchByHotkey").params("acct_id", UserManager.getInstance().getUid())
                                .params("clientInfo", UAUtil.getClientInfo())
                                .params("appversion", "1.9.1")
                                .params("equipment_model", SystemUtils.getSystemModel())
                                .params("keyword", s)
                                .params("os_version", "Android" + SystemUtils.getSystemVersion())
                                .params("system", "Android")
                                .params("token", UserManager.getInstance().getToken())
                                .params("type", "0")
                                .params("version", 100016)
                                .params("page_no", currentPage)
                                .params("page_size", pageSize)
                                .converter(new StringConvert())
                                .adapt(new AdapterParam(), new ObservableResponse<String>())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        // The spinner and the overlay view appear only for a
                                        // first-page search, when the result list is hidden;
                                        // refresh and load-more rely on the layout's own
                                        // indicators.
                                        if (srl_ref.getVisibility() == View.GONE) {
                                            mProgressBar.setVisibility(View.VISIBLE);
                                            mView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Response<String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Tracked so that dispose() can cancel the request; a newer
                                        // search cancels the previous one.
                                        if (mSearchDisposable != null) {
                                            mSearchDisposable.dispose();
                                        }
                                        mSearchDisposable = d;
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(Response<String> stringResponse) {
                                        GetSearchByHotkeyResponse2 getSearchByHotkeyResponse2 = new Gson().fromJson(stringResponse.body(), GetSearchByHotkeyResponse2.class);
                                        LogUtils.e("111111");
                                        // If the title was cleared while the request was running,
                                        // the reply is dropped and the list emptied.
                                        if (TextUtils.isEmpty(mEt_que.getText().toString().trim())) {
                                            srl_ref.setVisibility(View.GONE);
                                            mGetSearchByHotkeyResponse2s.clear();
                                        } else {
                                            if (currentPage == 1) {
                                                mGetSearchByHotkeyResponse2s.clear();
                                            }
                                            if ((getSearchByHotkeyResponse2.result != null) && getSearchByHotkeyResponse2.result.size() > 0) {
                                                // A hidden list means this is the first page of a
                                                // new keyword, so the list is shown and scrolled to
                                                // the top. A page shorter than 20, the page size, is
                                                // the last one: an end item built with ResultBean(1)
                                                // is appended and load-more is switched off.
                                                // Example: 7 results give 8 list items and no
                                                // further paging.
                                                if (srl_ref.getVisibility() == View.GONE) {
                                                    LogUtils.e
                                                            ("getSearchByHotkeyResponse2" + getSearchByHotkeyResponse2.result.get(0).ques_title);
                                                    mGetSearchByHotkeyResponse2s.clear();
                                                    srl_ref.setVisibility(View.VISIBLE);
                                                    mRv_association.scrollToPosition(0);
                                                    mGetSearchByHotkeyResponse2s.addAll(getSearchByHotkeyResponse2.result);
                                                    if (getSearchByHotkeyResponse2.result.size() < 20) {
                                                        mGetSearchByHotkeyResponse2s.add(new GetSearchByHotkeyResponse2.ResultBean(1));
                                                        srl_ref.setEnableLoadMore(false);
                                                    }
                                                } else {
                                                    // Reply to a refresh or load-more on a visible list:
                                                    // end the indicators, then append a load-more page
                                                    // or replace the list for a refresh.
                                                    srl_ref.finishRefresh();
                                                    srl_ref.finishLoadMore();
                                                    if (IS_UP) {
                                                        mGetSearchByHotkeyResponse2s.addAll(getSearchByHotkeyResponse2.result);
                                                    } else {
                                                        mGetSearchByHotkeyResponse2s.clear();
                                                        mGetSearchByHotkeyResponse2s.addAll(getSearchByHotkeyResponse2.result);
                                                    }
                                                }
                                                mSearchQueAdapter.notifyDataSetChanged();
                                            } else {
                                                // An empty page. After a load-more it means there
                                                // are no more pages, so the end item is appended and
                                                // load-more switched off.
                                                srl_ref.finishRefresh();
                                                srl_ref.finishLoadMore();
                                                //第一次加载不显示到底
                                                if (IS_UP) {
                                                    mGetSearchByHotkeyResponse2s.add(new GetSearchByHotkeyResponse2.ResultBean(1));
                                                    srl_ref.setEnableLoadMore(false);
                                                }
                                                mSearchQueAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed request keeps the current list and only ends
                                        // the spinner and indicators.
                                        e.printStackTrace();
                                        mProgressBar.setVisibility(View.GONE);
                                        srl_ref.finishRefresh();
                                        srl_ref.finishLoadMore();
                                    }

                                    @Override
                                    public void onComplete() {
                                        // The overlay view shown in doOnSubscribe is hidden again
                                        // only on completion, not on error.
                                        mProgressBar.setVisibility(View.GONE);
                                        mView.setVisibility(View.GONE);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    private void initMsgWork() {
        // Copies the untrimmed description into the draft, except in re-edit states; unlike the
        // title, the description never starts a search.
        mEt_content = (EditText) this.questionActivity.findViewById(R.id.et_content);
        mEt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (QUE_STATE != QUE_NO_SAVE_DRAFT_SERCH && QUE_STATE != QUE_NO_SAVE_DRAFT) {
                    mQueDraftInfo.setMsg(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 初始化草稿箱数据
     */
    private void initDraftData() {
        // Depends on mEt_que and mEt_content already being found. No stored draft gives
        // QUE_NO_DRAFT and a new record without an id, which saveDraftInfo later inserts; a stored
        // one gives QUE_HAS_DRAFT.
        QueDraftInfo draft = QueDraftInfoHelper.getDraft(UserManager.getInstance().getUserInfo().getAcctId());
        if (draft == null) {
            QUE_STATE = QUE_NO_DRAFT;
            mQueDraftInfo = new QueDraftInfo(null, UserManager.getInstance().getUserInfo().getAcctId(), "",
                    "");
        } else {
            // The state is set before the fields are filled, so the restored text is written back
            // into the same record, and the first title change moves QUE_HAS_DRAFT to
            // QUE_HAS_DRAFT_SERCH without searching.
            QUE_STATE = QUE_HAS_DRAFT;
            mQueDraftInfo = draft;

            //问题的数据
            if (TextUtils.isEmpty(mQueDraftInfo.getTitle())) {
                if (!TextUtils.isEmpty(mQueDraftInfo.getMsg())) {
                    mEt_content.setVisibility(View.VISIBLE);
                    mEt_content.setText(mQueDraftInfo.getMsg());
                }
            } else {
                mEt_que.setText(mQueDraftInfo.getTitle());
                mEt_que.setSelection(mQueDraftInfo.getTitle().length());
                if (!TextUtils.isEmpty(mQueDraftInfo.getMsg())) {
                    mEt_content.setVisibility(View.VISIBLE);
                    mEt_content.setText(mQueDraftInfo.getMsg());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every path through onClick, including the early return for a blank title, calls
        // onClickEventExit to match this enter call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_txt:
                //取消点击次数
                MobclickAgent.onEvent(questionActivity, "Click_Cancel_Ask");
                questionActivity.finish();
                break;
            // The add-description button sits in the keyboard bar; the bar is closed first, then
            // the description field is shown and focused.
            case R.id.tv_add_content:
                //关闭popuwindow
                closePopupWindow();
                MobclickAgent.onEvent(questionActivity, "Click_Description_Ask");
                mEt_content.setVisibility(View.VISIBLE);
                mEt_content.requestFocus();
                break;
            case R.id.tv_next:
                // Ignores the click while the title is blank, matching the greyed button.
                if (TextUtils.isEmpty(mEt_que.getText().toString().trim())) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                MobclickAgent.onEvent(questionActivity, "Click_NextStep_Ask");
                boolean connected = NetworkUtils.isConnected();

                if (!connected) {
                    UIHelper.toastOnMainThread("失去网络链接，请检查您的网络设置");
                    break;
                }
                // Re-edit keeps the question's identifiers from queInfo and reads the description
                // straight from its field; a new question takes it from the draft record kept by
                // the description watcher. In both cases the title loses every line break and the
                // description loses leading and trailing ones.
                if (QUE_STATE == QUE_NO_SAVE_DRAFT || QUE_STATE == QUE_NO_SAVE_DRAFT_SERCH) {
                    Bundle bundle = new Bundle();
                    QuestionProtocol questionProtocol = new QuestionProtocol();
                    String trim = mEt_que.getText().toString().trim();
                    String replace = trim.replaceAll("\n", "");
                    LogUtils.e("最终标题" + replace);
                    questionProtocol.setQuestionTitle(replace);
                    questionProtocol.setQuestionDesc(trimFirstAndLastChar(mEt_content.getText().toString().trim(), '\n'));
                    questionProtocol.setPointStart(queInfo.pointStar);
                    questionProtocol.setQuestionId(queInfo.quesIds);
                    questionProtocol.setType(queInfo.questTypes);
                    questionProtocol.setTopicId(queInfo.topicId);
                    questionProtocol.setAcceptTrut(queInfo.accept_trut);
                    bundle.putParcelable("que", questionProtocol);
                    TopicListActivity.startTopicListActivity(questionActivity, questionProtocol);
                } else {
                    Bundle bundle = new Bundle();
                    QuestionProtocol questionProtocol = new QuestionProtocol();
                    String trim = mEt_que.getText().toString().trim();
                    String replace = trim.replaceAll("\n", "");
                    LogUtils.e("最终标题" + replace);
                    questionProtocol.setQuestionTitle(replace);
                    questionProtocol.setQuestionDesc(trimFirstAndLastChar(mQueDraftInfo.getMsg(), '\n'));
                    bundle.putParcelable("que", questionProtocol);
                    TopicListActivity.startTopicListActivity(questionActivity, questionProtocol);
                }

                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The container is created on first use.
     */
    public void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * In RxJava, a disposed CompositeDisposable also disposes anything added later at once, so a
     * search subscribed after this is cancelled as soon as it subscribes.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            LogUtils.e("清空网络请求");
            compositeDisposable.dispose();
        }
    }

    /**
     * Detects the soft keyboard by comparing the visible window frame with the display height.
     */
    public class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            questionActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int screenHeight = getScreenHeight();
            //键盘的高度
            int heightDifference = screenHeight - rect.bottom;
            boolean visible = Math.abs(heightDifference) > screenHeight / 5;
            boolean mEtQueNotEmpty = false;

            if (!TextUtils.isEmpty(mEt_que.getText().toString().trim())) {
                mEtQueNotEmpty = true;
            }
            //键盘弹起时 且 头部编辑框有字 且 内容编辑框是隐藏状态，此时状态栏才显示
            if (visible && mEtQueNotEmpty) {
                // The difference is used as the bar's offset from the bottom, so the bar sits just
                // above the keyboard; once the description field is visible the bar is closed.
                mIsSoftKeyBoardShowing = true;
                if (mEt_content.getVisibility() == View.GONE) {
                    showKeyboardTopPopupWindow(getScreenWidth() / 2, heightDifference);
                } else {
                    closePopupWindow();
                }
            } else {
                //若此时键盘之前是弹起的，说明刚收起
                if (mIsSoftKeyBoardShowing) {
                    // The keyboard has just closed: the bar stays only while the title has text
                    // and the description is hidden, now placed at the small remaining offset near
                    // the bottom.
                    if (TextUtils.isEmpty(mEt_que.getText().toString().trim())) {
                        closePopupWindow();
                    } else {
                        if (mEt_content.getVisibility() == View.GONE) {
                            showKeyboardTopPopupWindow(getScreenWidth() / 2, heightDifference);
                        } else {
                            closePopupWindow();
                        }
                    }
                }
                mIsSoftKeyBoardShowing = false;
            }
        }

        private int getScreenHeight() {
            // Full display height and width, compared against the visible frame in onGlobalLayout.
            return ((WindowManager) questionActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }

        private int getScreenWidth() {
            return ((WindowManager) questionActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }
    }

    private void showKeyboardTopPopupWindow(int width, int height) {
        // A bar already on screen is only moved to the new offset, keeping its view and click
        // listener.
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(width, height);
            return;
        }

        View view = questionActivity.getLayoutInflater().inflate(R.layout.pop_top_tool_view, null);
        mKeyboardTvAddContent = (TextView) view.findViewById(R.id.tv_add_content);
        mKeyboardTvAddContent.setOnClickListener(this);
        // The focusable true passed here is replaced by setFocusable(false) below, so the edit
        // fields keep input focus and the keyboard stays up while the bar shows.
        mSoftKeyboardTopPopupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        mSoftKeyboardTopPopupWindow.setTouchable(true);
        mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
        mSoftKeyboardTopPopupWindow.setFocusable(false);
        // INPUT_METHOD_NEEDED lets the bar be shown while the soft keyboard is open.
        mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mSoftKeyboardTopPopupWindow.showAtLocation(mRoot_view, Gravity.BOTTOM, width, height);
    }

    private void updateKeyboardTopPopupWindow(int width, int height) {
        if (mSoftKeyboardTopPopupWindow == null || !mSoftKeyboardTopPopupWindow.isShowing()) {
            return;
        }
        // Keeps the bar's own size and changes only its position.
        mSoftKeyboardTopPopupWindow.update(width, height, mSoftKeyboardTopPopupWindow.getWidth(), mSoftKeyboardTopPopupWindow.getHeight());
    }

    private void closePopupWindow() {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
            // Nulling the fields makes the next show inflate a new bar, and the isShowing checks
            // see none.
            mSoftKeyboardTopPopupWindow = null;
            mKeyboardTvAddContent = null;
        }
    }

    /**
     * 保存草稿箱
     */
    public void saveDraftInfo() {
        // Re-edit states never touch the stored draft.
        if (QUE_STATE != QUE_NO_SAVE_DRAFT && QUE_STATE != QUE_NO_SAVE_DRAFT_SERCH) {
            // A draft with no title and no description is deleted instead of saved.
            if (TextUtils.isEmpty(mQueDraftInfo.getTitle()) && TextUtils.isEmpty(mQueDraftInfo.getMsg
                    ())) {
                cleanDraft();
            } else {
                // A record without a database id came from the no-draft path of initDraftData and
                // is inserted; a loaded record is updated. Leading and trailing newlines are
                // trimmed from both fields before writing.
                if (mQueDraftInfo.get_id() == null) {
                    mQueDraftInfo.setTitle(trimFirstAndLastChar(mQueDraftInfo.getTitle(), '\n'));
                    mQueDraftInfo.setMsg(trimFirstAndLastChar(mQueDraftInfo.getMsg(), '\n'));
                    QueDraftInfoHelper.insterDraft(mQueDraftInfo);
                } else {
                    mQueDraftInfo.setTitle(trimFirstAndLastChar(mQueDraftInfo.getTitle(), '\n'));
                    mQueDraftInfo.setMsg(trimFirstAndLastChar(mQueDraftInfo.getMsg(), '\n'));
                    QueDraftInfoHelper.updateDraft(mQueDraftInfo);
                }
                // Saving a draft also cancels every tracked search request.
                dispose();
            }
        }
    }

    /**
     * 删除草稿箱
     */
    public void cleanDraft() {
        if (QUE_STATE != QUE_NO_SAVE_DRAFT && QUE_STATE != QUE_NO_SAVE_DRAFT_SERCH) {
            // The record in memory is cleared too, so a later saveDraftInfo finds both fields
            // empty and deletes again instead of saving.
            mQueDraftInfo.setMsg("");
            mQueDraftInfo.setTitle("");
            QueDraftInfoHelper.deleteDraft(UserManager.getInstance().getUserInfo().getAcctId());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch to the RecyclerView, so the list still scrolls.
        KeyboardUtils.hideSoftInput(questionActivity);
        mEt_que.clearFocus();
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh searches page 1 again with the current title, and IS_UP false makes the reply
        // replace the list. The flag is set after emitting, but the reply only arrives after the
        // 400 ms debounce and the request.
        currentPage = 1;
        srl_ref.setEnableLoadMore(true);
        mEmitter.onNext(filterEmojiAnd_(mEt_que.getText().toString().trim()));
        IS_UP = false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 1, load-more asks for page 2, and IS_UP true makes its results
        // append to the list.
        currentPage++;
        mEmitter.onNext(filterEmojiAnd_(mEt_que.getText().toString().trim()));
        IS_UP = true;
    }

    /**
     * 联想问题点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击联想问题跳转到详情页次数
        MobclickAgent.onEvent(questionActivity, "Click_Question_Ask");
        // The position indexes the shared list, which may end with the end item. A suggestion
        // opens only when both its page URL and its share URL are present; otherwise the click
        // only counts the event.
        GetSearchByHotkeyResponse2.ResultBean resultBean = mGetSearchByHotkeyResponse2s.get(position);
        if (!(TextUtils.isEmpty(resultBean.qaInfoUrl) || TextUtils.isEmpty(resultBean.qaInfoShareUrl
        ))) {
            WebLookActivity.startWebActivity(questionActivity, resultBean.qaInfoUrl,
                    resultBean.ques_title, resultBean.qaInfoShareUrl, "no");
        }
    }

    /**
     * Strips every leading and trailing occurrence of element and keeps the inner ones; null or
     * empty input gives "".
     */
    public String trimFirstAndLastChar(String str, char element) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        boolean beginIndexFlag = true;
        boolean endIndexFlag = true;
        do {
            // Each pass removes at most one character from each end.
            int beginIndex = str.indexOf(element) == 0 ? 1 : 0;
            //只剩一个字符时，结束位置不能小于开始位置
            int endIndex = str.lastIndexOf(element) + 1 == str.length() ? Math.max(str.lastIndexOf(element), beginIndex) : str.length();
            str = str.substring(beginIndex, endIndex);
            beginIndexFlag = str.indexOf(element) == 0;
            endIndexFlag = str.lastIndexOf(element) + 1 == str.length();
        } while (!str.isEmpty() && (beginIndexFlag || endIndexFlag));
        return str;
    }

    /**
     * 过滤表情或特殊字符
     */
    public String filterEmojiAnd_(String src) {
        // Null input is returned as null.
        if (src != null) {
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            Matcher emojiMatcher = emoji.matcher(src);
            // Only one kind of filtering happens per call: if any character matches the emoji
            // pattern, only those are removed and punctuation stays; otherwise punctuation and the
            // listed symbols are removed. Example: "why?" becomes "why", so the "?" appended to a
            // new title is not searched.
            if (emojiMatcher.find()) {
                src = emojiMatcher.replaceAll("");
            } else {
                //过滤特殊字符
                String regEx = "[\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×€¥]";
                src = src.replaceAll(regEx, "");
            }
        }
        return src;
    }


}
