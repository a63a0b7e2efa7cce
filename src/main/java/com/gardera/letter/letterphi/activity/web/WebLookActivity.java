/*
 * Opens an H5 detail page and builds its bottom bar from the page address; depending on
 * EXTRA_MODE, the same activity hosts the invitation or condition-list screen instead. In detail
 * mode, initDetail reads the extras, parseUrl sets mKind, mItemId and mQuestionId, initBottomBar
 * shows the matching actions, and then either the cached question is drawn or the WebView loads
 * the page and loadItemState sends server requests. Each request answers through one of the
 * BasePresenter fields, which fill mQuestionInfo, mMyQuestion, mWriteQueEvent or mWriteAnsEvent
 * and refresh the share panel. The edit events stay posted as sticky EventBus events while the
 * page lives and are removed in onDestroy.
 */
package com.gardera.letter.letterphi.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.QuestionAnswerPulishActivity;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.CloseWebEvent;
import com.gardera.letter.letterphi.event.WriteAnsEvent;
import com.gardera.letter.letterphi.event.WriteQueEvent;
import com.gardera.letter.letterphi.hc.activity.ImageViewerActivity;
import com.gardera.letter.letterphi.hc.operation.CacheInterfaceOperation;
import com.gardera.letter.letterphi.hc.presenter.InvitationAnswerPresenter;
import com.gardera.letter.letterphi.operation.AddWordCollectionOperation;
import com.gardera.letter.letterphi.operation.CollectionAnswerOperation;
import com.gardera.letter.letterphi.operation.CollectionFileOperation;
import com.gardera.letter.letterphi.operation.FindWordCollectionOperation;
import com.gardera.letter.letterphi.operation.MyPostNormalQuestListOperation;
import com.gardera.letter.letterphi.operation.QueryConditionListOperation;
import com.gardera.letter.letterphi.operation.SelfAnswerListOperation;
import com.gardera.letter.letterphi.presenter.ConditionListPresenter;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.AnswerSelfContentProtocol;
import com.gardera.letter.letterphi.protocol.CacheInterfaceQuestionInfoProtocol;
import com.gardera.letter.letterphi.protocol.CacheInterfaceResponse;
import com.gardera.letter.letterphi.protocol.EServerApi;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.answer.BrowseAnswerResponse;
import com.gardera.letter.letterphi.protocol.answer.BrowseSelfAnswerResponse;
import com.gardera.letter.letterphi.protocol.file.BrowseCollectionFileListResponse;
import com.gardera.letter.letterphi.protocol.map.BrowseQueryConditionListResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseMyPostQuestListResponse;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.gardera.letter.letterphi.protocol.word.FindCollectionResponse;
import com.gardera.letter.letterphi.protocol.word.WordCollectionResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.gardera.letter.letterphi.view.CollectController;
import com.gardera.letter.letterphi.view.CollectView;
import com.gardera.letter.letterphi.view.CommentView;
import com.gardera.letter.letterphi.view.FollowView;
import com.gardera.letter.letterphi.view.LikeController;
import com.gardera.letter.letterphi.view.LikeView;
import com.gardera.letter.letterphi.view.ShareView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.renraren.framework.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 详情页：在 WebView 里打开问题、回答、文件、信批文档、公告、文章的 H5 页面，登录后在地址上带上 token。
 * 底部操作栏按页面种类（由地址判断）显示：
 * 问题——写回答（CommentView）、关注（FollowView）、邀请回答、分享；回答——点赞、收藏、分享；
 * 文件——评论、收藏、点赞、分享；信批文档——评论、分享；文章——收藏、分享；其他页面只有分享。
 * 自己的问题或回答，分享面板里多一行"编辑问题/编辑回答"，要编辑的内容以粘性事件 WriteQueEvent/WriteAnsEvent 交给编辑页。
 * 点击网页里的图片时全屏查看（ImageViewerActivity）。收到 CloseWebEvent 时关闭。
 * <p>
 * 同一个页面另有两种用法（extra_web_mode）：邀请回答（InvitationAnswerPresenter），从问题页打开，
 * 发布问题后也会直接打开；信批筛选条件（ConditionListPresenter），选好后广播 ConditionEvent 并关闭。
 */
@NBSInstrumented
public class WebLookActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by the static starters and read back in onCreate and initDetail.
     */
    private static final String EXTRA_URL = "extra_web_url";
    private static final String EXTRA_TITLE = "extra_web_title";
    private static final String EXTRA_SHARE_URL = "extra_web_share_url";
    private static final String EXTRA_FLAG = "extra_web_flag";
    private static final String EXTRA_CONTENT = "extra_web_content";
    private static final String EXTRA_SHOW_INVITE = "extra_web_show_invite";
    private static final String EXTRA_CACHE = "extra_web_cache";
    private static final String EXTRA_MODE = "extra_web_mode";
    private static final String EXTRA_QUES_ID = "extra_web_ques_id";
    private static final String EXTRA_MODULE_CODE = "extra_web_module_code";
    /**
     * Values of EXTRA_MODE; any other value, or none at all, opens the detail page.
     */
    private static final String MODE_INVITE = "invite";
    private static final String MODE_CONDITION = "condition";
    /**
     * Content value used by push-opened pages; initDetail does not use it as the share description
     * and falls back to the title.
     */
    private static final String FROM_PUSH = "推送";
    private static final int REQUEST_CODE_INVITE = 0x53;

    /**
     * Page kinds set by parseUrl. KIND_NOTICE is the only kind kept without an item id, and like
     * KIND_OTHER it shows only the share action.
     */
    private static final int KIND_OTHER = 0;
    private static final int KIND_QUESTION = 1;
    private static final int KIND_ANSWER = 2;
    private static final int KIND_FILE = 3;
    private static final int KIND_DOC = 4;
    private static final int KIND_NOTICE = 5;
    private static final int KIND_ARTICLE = 6;

    /**
     * 网页加载完后给每张图片加上点击，点击时把全部图片地址和序号交给 imagelistner.openImage。
     */
    private static final String IMAGE_CLICK_SCRIPT = "(function(){var objs=document.getElementsByTagName('img');var srcs=[];"
            + "for(var i=0;i<objs.length;i++){srcs.push(objs[i].src);}"
            + "for(var j=0;j<objs.length;j++){(function(n){objs[n].onclick=function(){window.imagelistner.openImage(JSON.stringify(srcs),n);};})(j);}})()";

    /**
     * Views of the detail layout; in invite and condition modes they stay null, which is why
     * onBackPressed and onActivityResult check mWebView first.
     */
    private WebView mWebView;
    private TextView mTitleTxt;
    private ProgressBar mProgressBar;
    private CommentView mAnswerView;
    private FollowView mFollowView;
    private CollectView mCollectView;
    private LikeView mLikeView;
    private ShareView mShareView;
    /**
     * Created only for answer and file pages in initBottomBar; the collected-list presenters use
     * them, and those lists are requested only for the same two kinds.
     */
    private CollectController mCollectController;
    private LikeController mLikeController;
    /**
     * Each is set only in its own mode by onCreate and stays null otherwise.
     */
    private InvitationAnswerPresenter mInvitationPresenter;
    private ConditionListPresenter mConditionListPresenter;

    /**
     * mShareContent is the share description: the intent content, the summary after @@@ in the
     * title, or the answer and view counts written by bindQuestion.
     */
    private String mUrl;
    private String mTitle;
    private String mShareUrl;
    private String mShareContent;
    private int mKind = KIND_OTHER;
    /**
     * 页面对象的 id：问题 id、回答 id、文件 id、文档 down_code 或文章 id。
     */
    private String mItemId;
    /**
     * Question id: the page id on question pages, or the ques_id inside from_url on answer pages;
     * it may stay null.
     */
    private String mQuestionId;
    /**
     * Set only for doc pages and passed to the doc comment screen.
     */
    private String mModuleCode;
    /**
     * Article collect state, 1 for collected and 0 for not, shown through mCollectView.updateUI.
     */
    private int mArticleState;
    /**
     * Question details from the cache interface; updateMyQuestion needs both this and mMyQuestion
     * before it builds the edit event.
     */
    private CacheInterfaceQuestionInfoProtocol mQuestionInfo;
    /**
     * 本页问题在当前用户的问题列表里时的那一项。
     */
    private QuestionContentProtocol mMyQuestion;
    /**
     * Edit contents for the share panel's edit row. The question event takes priority: once it is
     * set, the answer event is dropped and mMyAnswersPresenter no longer creates one.
     */
    private WriteQueEvent mWriteQueEvent;
    private WriteAnsEvent mWriteAnsEvent;

    /**
     * 问题的回答数、浏览数和当前用户的关注状态。
     */
    private final BasePresenter<CacheInterfaceResponse> mQuestionInfoPresenter = new BasePresenter<CacheInterfaceResponse>() {
        @Override
        protected void onReceiveEvent(CacheInterfaceResponse response) {
            // A failed code, an empty result or missing question info leaves the page as it was.
            if (!ProtocolConstant.ResponseDataSuccess(response.getResultCode()) || response.getResult().isEmpty()
                    || response.getResult().get(0).getQuestionInfo() == null) {
                return;
            }
            mQuestionInfo = response.getResult().get(0).getQuestionInfo();
            // The title is filled only when the intent gave none, so a caller's title wins over
            // the server's.
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = mQuestionInfo.getQuestionTitle();
                mTitleTxt.setText(mTitle);
            }
            bindQuestion(mQuestionInfo.getAnswerNo(), mQuestionInfo.getViewNo(), mQuestionInfo.getQuesAttentionFlag());
            // Passing null keeps any item already found by mMyQuestionsPresenter, so the edit
            // event is built whichever of the two responses arrives second.
            updateMyQuestion(null);
        }
    };

    /**
     * 当前用户的问题列表：本页的问题在其中时可以编辑问题。
     */
    private final BasePresenter<BrowseMyPostQuestListResponse> mMyQuestionsPresenter = new BasePresenter<BrowseMyPostQuestListResponse>() {
        @Override
        protected void onReceiveEvent(BrowseMyPostQuestListResponse response) {
            if (!ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
                return;
            }
            for (QuestionContentProtocol protocol : response.getQuestionList()) {
                // A match means the question on this page appears in the current user's own list.
                if (TextUtils.equals(mQuestionId, protocol.getQuestionId())) {
                    updateMyQuestion(protocol);
                }
            }
        }
    };

    /**
     * 当前用户的回答列表：本页的回答（或本页问题下自己的回答）在其中时可以编辑回答。
     */
    private final BasePresenter<BrowseSelfAnswerResponse> mMyAnswersPresenter = new BasePresenter<BrowseSelfAnswerResponse>() {
        @Override
        protected void onReceiveEvent(BrowseSelfAnswerResponse response) {
            // Skipped when the question edit event already exists, because refreshShare would show
            // only the question edit anyway.
            if (!ProtocolConstant.ResponseDataSuccess(response.getResultCode()) || mWriteQueEvent != null) {
                return;
            }
            for (AnswerSelfContentProtocol protocol : response.getAnswerList()) {
                // On an answer page the answer id must match; on a question page any of the user's
                // own answers to that question counts, such as an answer whose question_id equals
                // mQuestionId.
                boolean mine = mKind == KIND_ANSWER ? TextUtils.equals(mItemId, protocol.getAnswerId())
                        : TextUtils.equals(mQuestionId, protocol.getQuestionId());
                if (mine) {
                    WriteAnsEvent event = new WriteAnsEvent();
                    event.quid = protocol.getQuestionId();
                    event.awIds = protocol.getAnswerId();
                    event.ansContent = protocol.getAnswerContent();
                    mWriteAnsEvent = event;
                    // Posted sticky so the editing screen, opened later from the share panel, can
                    // still receive it.
                    EventBus.getDefault().postSticky(event);
                    refreshShare();
                    // Stops at the first match; only the first page of own answers is requested by
                    // loadItemState, so only that page is searched.
                    return;
                }
            }
        }
    };

    /**
     * 当前用户收藏的回答：本页的回答在其中时，按其中的点赞、收藏状态显示操作栏。
     */
    private final BasePresenter<BrowseAnswerResponse> mCollectedAnswersPresenter = new BasePresenter<BrowseAnswerResponse>() {
        @Override
        protected void onReceiveEvent(BrowseAnswerResponse response) {
            if (!ProtocolConstant.ResponseDataSuccess(response.getResultCode()) || response.getAnswerList() == null) {
                return;
            }
            for (AnswerContentProtocol protocol : response.getAnswerList()) {
                if (TextUtils.equals(mItemId, protocol.getAnswerId())) {
                    // Type 1 is the answer type initBottomBar also uses; passing the listed answer
                    // replaces the starting praise_flag 0 and collect_flag 0 with the flags from
                    // the server.
                    mCollectController.distributionByType(1, protocol, 0);
                    mLikeController.distributionByType(1, protocol);
                }
            }
        }
    };

    /**
     * 当前用户收藏的文件：本页的文件在其中时，按其中的点赞、收藏状态显示操作栏。
     */
    private final BasePresenter<BrowseCollectionFileListResponse> mCollectedFilesPresenter = new BasePresenter<BrowseCollectionFileListResponse>() {
        @Override
        protected void onReceiveEvent(BrowseCollectionFileListResponse response) {
            if (!ProtocolConstant.ResponseDataSuccess(response.getResultCode()) || response.getFileList() == null) {
                return;
            }
            for (FileContentProtocol protocol : response.getFileList()) {
                if (TextUtils.equals(mItemId, protocol.getFileId())) {
                    // Same as for answers, with type 0 as initBottomBar uses for files.
                    mCollectController.distributionByType(0, protocol, 0);
                    mLikeController.distributionByType(0, protocol);
                }
            }
        }
    };

    /**
     * Whether the article is already collected; on failure the uncollected state set by
     * initBottomBar stays.
     */
    private final BasePresenter<FindCollectionResponse> mArticleStatePresenter = new BasePresenter<FindCollectionResponse>() {
        @Override
        protected void onReceiveEvent(FindCollectionResponse response) {
            if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
                mArticleState = response.isState() ? 1 : 0;
                mCollectView.updateUI(mArticleState, 0);
            }
        }
    };

    /**
     * 文章收藏是服务端切换，返回的 type 是切换后的状态。
     */
    private final BasePresenter<WordCollectionResponse> mArticleCollectPresenter = new BasePresenter<WordCollectionResponse>() {
        @Override
        protected void onReceiveEvent(WordCollectionResponse response) {
            if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
                // A type of "1" means collected after the toggle; any other value, including null,
                // means not collected.
                mArticleState = TextUtils.equals("1", response.getType()) ? 1 : 0;
                mCollectView.updateUI(mArticleState, 0);
                UIHelper.toastOnMainThread(mArticleState == 1 ? "收藏成功" : "已取消收藏");
            } else {
                UIHelper.toastOnMainThread(R.string.str_operation_failed);
            }
        }
    };

    private final BasePresenter<BrowseQueryConditionListResponse> mConditionPresenter = new BasePresenter<BrowseQueryConditionListResponse>() {
        @Override
        protected void onReceiveEvent(BrowseQueryConditionListResponse response) {
            if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
                // The condition presenter draws the list from the whole response.
                mConditionListPresenter.bindData(response);
            } else {
                UIHelper.toastOnMainThread("网络异常，请检查网络再试!");
            }
        }
    };

    /**
     * A flag of "no" marks an in-app page, which gets the token and the kind-specific bar; any
     * other flag, including null, leaves only the share action.
     */
    public static void startWebActivity(Context context, String url, String title, String shareUrl, String flag) {
        context.startActivity(buildIntent(context, url, title, shareUrl, flag));
    }

    /**
     * content 为消息或推送的正文，作为分享的描述；推送打开时为"推送"。
     */
    public static void startWebActivity(Context context, String url, String title, String shareUrl, String flag, String content) {
        // The content extra becomes the share description in initDetail unless it is empty or the
        // push marker.
        Intent intent = buildIntent(context, url, title, shareUrl, flag);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    /**
     * 刚发布问题后打开：showInvite 为 true 时接着打开邀请回答。
     */
    public static void startWebActivity(Context context, String url, String title, String shareUrl, String flag, boolean showInvite) {
        Intent intent = buildIntent(context, url, title, shareUrl, flag);
        intent.putExtra(EXTRA_SHOW_INVITE, showInvite);
        context.startActivity(intent);
    }

    /**
     * 无网络时打开首页缓存的问题：offline 为 "1"，其后是缓存的问题字段，页面直接显示这些内容。
     */
    public static void startWebActivity(Context context, String url, String title, String shareUrl, String flag, String offline,
                                        String pointStart, String createTime, String questionTitle, String questionContent,
                                        String viewNo, String answerNo, String quesAttentionFlag, String nickName, String topicListTitle) {
        Intent intent = buildIntent(context, url, title, shareUrl, flag);
        // The cache is stored only when offline is "1"; otherwise the page loads online and the
        // extra question fields are dropped.
        if (TextUtils.equals("1", offline)) {
            // The order matters because showCachedQuestion reads by index: 0 reward, 1 create
            // time, 2 title, 3 content, 4 views, 5 answers, 6 attention flag, 7 nickname, 8 topic.
            intent.putExtra(EXTRA_CACHE, new String[]{pointStart, createTime, questionTitle, questionContent, viewNo, answerNo,
                    quesAttentionFlag, nickName, topicListTitle});
        }
        context.startActivity(intent);
    }

    /**
     * 邀请回答页。
     */
    public static void startInvitationActivity(Activity activity, String quesId, String shareUrl, String shareTitle, String shareContent) {
        Intent intent = new Intent(activity, WebLookActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_INVITE);
        intent.putExtra(EXTRA_QUES_ID, quesId);
        intent.putExtra(EXTRA_SHARE_URL, shareUrl);
        intent.putExtra(EXTRA_TITLE, shareTitle);
        intent.putExtra(EXTRA_CONTENT, shareContent);
        // Started for a result with REQUEST_CODE_INVITE; no NEW_TASK flag is added, so it needs an
        // Activity.
        activity.startActivityForResult(intent, REQUEST_CODE_INVITE);
    }

    /**
     * 信批筛选条件页（地区、行业、公告类型、板块），moduleCode 为板块代码。
     */
    public static void startConditionListActivity(Activity activity, String moduleCode) {
        Intent intent = new Intent(activity, WebLookActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_CONDITION);
        intent.putExtra(EXTRA_MODULE_CODE, moduleCode);
        activity.startActivity(intent);
    }

    private static Intent buildIntent(Context context, String url, String title, String shareUrl, String flag) {
        Intent intent = new Intent(context, WebLookActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHARE_URL, shareUrl);
        intent.putExtra(EXTRA_FLAG, flag);
        // 推送和通知从非 Activity 的 context 打开
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mode = getIntent().getStringExtra(EXTRA_MODE);
        // The mode decides the whole layout; only the detail branch registers with EventBus and
        // builds the WebView.
        if (MODE_INVITE.equals(mode)) {
            setContentView(R.layout.activity_invitation_answer);
            Intent intent = getIntent();
            // Here EXTRA_TITLE and EXTRA_CONTENT carry the share title and description set by
            // startInvitationActivity.
            mInvitationPresenter = new InvitationAnswerPresenter((ConstraintLayout) findViewById(R.id.invitation_root), this,
                    intent.getStringExtra(EXTRA_QUES_ID), intent.getStringExtra(EXTRA_SHARE_URL),
                    intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT));
        } else if (MODE_CONDITION.equals(mode)) {
            setContentView(R.layout.activity_condition_list);
            // Only the back button is wired here; the list arrives later, when
            // QueryConditionListOperation answers through mConditionPresenter.
            findViewById(R.id.back_btn).setOnClickListener(this);
            mConditionListPresenter = new ConditionListPresenter(this);
            QueryConditionListOperation operation = new QueryConditionListOperation();
            operation.setModuleCode(getIntent().getStringExtra(EXTRA_MODULE_CODE));
            operation.setUIEventListener(mConditionPresenter);
            operation.start();
        } else {
            initDetail();
        }
    }

    private void initDetail() {
        setContentView(R.layout.activity_web_look);
        // Registered so a CloseWebEvent can close the page; onDestroy unregisters only when
        // registered, because the other modes never register.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(EXTRA_URL);
        mShareUrl = intent.getStringExtra(EXTRA_SHARE_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        // 文章的标题是 "标题@@@摘要"，摘要作分享描述
        if (title != null && title.contains("@@@")) {
            content = title.substring(title.indexOf("@@@") + 3);
            title = title.substring(0, title.indexOf("@@@"));
        }
        mTitle = title;
        // Falls back to the title when there is no content or when the content is the push marker.
        mShareContent = TextUtils.isEmpty(content) || FROM_PUSH.equals(content) ? title : content;

        findViewById(R.id.back_btn).setOnClickListener(this);
        mTitleTxt = (TextView) findViewById(R.id.web_title_txt);
        mTitleTxt.setText(mTitle);
        mProgressBar = (ProgressBar) findViewById(R.id.web_progress);
        mWebView = (WebView) findViewById(R.id.web_view);
        mAnswerView = (CommentView) findViewById(R.id.user_comment_view);
        mFollowView = (FollowView) findViewById(R.id.user_follow_view);
        mCollectView = (CollectView) findViewById(R.id.user_collect_view);
        mLikeView = (LikeView) findViewById(R.id.user_like_view);
        mShareView = (ShareView) findViewById(R.id.user_share_view);
        findViewById(R.id.comment_txt).setOnClickListener(this);
        findViewById(R.id.invite_txt).setOnClickListener(this);

        // parseUrl must run before initBottomBar and loadItemState, because both switch on mKind
        // and use mItemId and mQuestionId.
        parseUrl(mUrl);
        if (!TextUtils.equals("no", intent.getStringExtra(EXTRA_FLAG))) {
            // 广告、推送等外部页面只能分享
            mKind = KIND_OTHER;
        }
        initBottomBar();

        // With cached fields the WebView stays hidden and nothing is requested from the server.
        String[] cache = intent.getStringArrayExtra(EXTRA_CACHE);
        if (cache != null) {
            showCachedQuestion(cache);
        } else {
            initWebView();
            // 广告、推送等外部页面不带 token
            mWebView.loadUrl(TextUtils.equals("no", intent.getStringExtra(EXTRA_FLAG)) ? withToken(mUrl) : mUrl);
            loadItemState();
        }
        // Runs after the page is set up and only for question pages, for example right after
        // posting a question with showInvite true.
        if (intent.getBooleanExtra(EXTRA_SHOW_INVITE, false) && mKind == KIND_QUESTION) {
            startInvitationActivity(this, mQuestionId, mShareUrl, mTitle, mShareContent);
        }
    }

    /**
     * 由地址判断页面种类和对象 id。
     */
    private void parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        // getPath can be null for addresses without a path; the empty path then matches nothing
        // and the kind ends as KIND_OTHER.
        String path = uri.getPath() == null ? "" : uri.getPath();
        // Matched by substring in this order, so the first match wins; for example, a path with
        // quest_info is a question even if it also contains answerIndex.
        if (path.contains("quest_info")) {
            mKind = KIND_QUESTION;
            mItemId = uri.getQueryParameter("ques_id");
            mQuestionId = mItemId;
        } else if (path.contains("answerIndex") || path.contains("answer-share")) {
            mKind = KIND_ANSWER;
            mItemId = uri.getQueryParameter("answer_id");
            // An answer page learns its question from the nested from_url address; for example,
            // from_url ending in ?ques_id=12 gives mQuestionId "12". Without from_url, mQuestionId
            // stays null.
            String from = uri.getQueryParameter("from_url");
            if (!TextUtils.isEmpty(from)) {
                mQuestionId = Uri.parse(from).getQueryParameter("ques_id");
            }
        } else if (path.contains("file_info")) {
            mKind = KIND_FILE;
            mItemId = uri.getQueryParameter("file_id");
        } else if (path.contains("doc_info")) {
            mKind = KIND_DOC;
            mItemId = uri.getQueryParameter("down_code");
            mModuleCode = uri.getQueryParameter("module_code");
        } else if (path.contains("ntc_info")) {
            mKind = KIND_NOTICE;
        } else if (path.contains("articleIndex") || path.contains("article-share")) {
            mKind = KIND_ARTICLE;
            mItemId = uri.getQueryParameter("article_id");
        }
        // A known kind without its id parameter falls back to share-only; notices carry no id and
        // keep their kind.
        if (TextUtils.isEmpty(mItemId) && mKind != KIND_NOTICE) {
            mKind = KIND_OTHER;
        }
    }

    private void initBottomBar() {
        boolean question = mKind == KIND_QUESTION;
        boolean answer = mKind == KIND_ANSWER;
        boolean file = mKind == KIND_FILE;
        // For notices and KIND_OTHER all of these are hidden, leaving only share.
        mAnswerView.setVisibility(question ? View.VISIBLE : View.GONE);
        mFollowView.setVisibility(question ? View.VISIBLE : View.GONE);
        findViewById(R.id.invite_txt).setVisibility(question ? View.VISIBLE : View.GONE);
        findViewById(R.id.comment_txt).setVisibility(file || mKind == KIND_DOC ? View.VISIBLE : View.GONE);
        mCollectView.setVisibility(answer || file || mKind == KIND_ARTICLE ? View.VISIBLE : View.GONE);
        mLikeView.setVisibility(answer || file ? View.VISIBLE : View.GONE);
        // Share is hidden whenever there is no share address, whatever the kind.
        mShareView.setVisibility(TextUtils.isEmpty(mShareUrl) ? View.GONE : View.VISIBLE);
        refreshShare();

        // Gson builds the protocol objects from JSON, so only the fields the controllers need are
        // filled.
        Gson gson = new Gson();
        if (question) {
            // The answer count starts as null; bindQuestion fills it once the question info or the
            // cache is available.
            mAnswerView.initData(null, mQuestionId, true);
        } else if (answer) {
            // 服务端没有单条回答的状态接口，按未点赞、未收藏开始，收藏过的按收藏列表里的状态（loadItemState）；发送的类型都是明确的点赞/取消
            JsonObject json = new JsonObject();
            json.addProperty("answer_id", mItemId);
            json.addProperty("question_id", mQuestionId);
            json.addProperty("praise_flag", "0");
            json.addProperty("collect_flag", "0");
            // The id, question id and zero flags are all the controllers get until
            // mCollectedAnswersPresenter finds this answer in the collected list.
            AnswerContentProtocol protocol = gson.fromJson(json, AnswerContentProtocol.class);
            mCollectController = new CollectController(mCollectView, this);
            mCollectController.distributionByType(1, protocol, 0);
            mLikeController = new LikeController(mLikeView, this);
            mLikeController.distributionByType(1, protocol);
        } else if (file) {
            JsonObject json = new JsonObject();
            json.addProperty("file_id", mItemId);
            json.addProperty("title", mTitle);
            json.addProperty("praise_flag", "0");
            json.addProperty("collect_flag", "0");
            // The file title is taken from the page title so the controllers have it for the file.
            FileContentProtocol protocol = gson.fromJson(json, FileContentProtocol.class);
            mCollectController = new CollectController(mCollectView, this);
            mCollectController.distributionByType(0, protocol, 0);
            mLikeController = new LikeController(mLikeView, this);
            mLikeController.distributionByType(0, protocol);
        } else if (mKind == KIND_ARTICLE) {
            // Article collect clicks come back to onClick rather than to a CollectController, and
            // the view starts as not collected.
            mCollectView.setOnClickListener(this);
            mCollectView.updateUI(0, 0);
        }
    }

    /**
     * 打开时向服务端取本页对象的状态：问题的回答数与关注、自己的问题/回答、收藏过的回答和文件、文章是否已收藏。
     */
    private void loadItemState() {
        // A non-empty getLocation value, the same value withToken adds as the token, counts as
        // logged in.
        boolean login = !TextUtils.isEmpty(UserManager.getInstance().getLocation());
        if (mKind == KIND_QUESTION) {
            // Question details are requested whether or not the user is logged in; only the
            // own-question and own-answer checks need a login.
            CacheInterfaceOperation operation = new CacheInterfaceOperation();
            operation.setAcctId(UserManager.getInstance().getUid());
            operation.setQuesIds(mQuestionId);
            operation.setUIEventListener(mQuestionInfoPresenter);
            operation.start();
            if (login) {
                MyPostNormalQuestListOperation myQuestions = new MyPostNormalQuestListOperation();
                myQuestions.setGuid(UserManager.getInstance().getUid());
                myQuestions.setUIEventListener(mMyQuestionsPresenter);
                myQuestions.start();
            }
        }
        if (login && (mKind == KIND_QUESTION || mKind == KIND_ANSWER)) {
            SelfAnswerListOperation myAnswers = new SelfAnswerListOperation();
            // Only page 1 of the user's answers is fetched, so an own answer on a later page does
            // not enable editing.
            myAnswers.setPageNum("1");
            myAnswers.setPostId(UserManager.getInstance().getUid());
            myAnswers.setUIEventListener(mMyAnswersPresenter);
            myAnswers.start();
        }
        if (login && mKind == KIND_ANSWER) {
            // There is no per-answer state call, so the collected-answer list is fetched and
            // searched for this answer.
            CollectionAnswerOperation operation = new CollectionAnswerOperation();
            operation.setUIEventListener(mCollectedAnswersPresenter);
            operation.start();
        }
        if (login && mKind == KIND_FILE) {
            CollectionFileOperation operation = new CollectionFileOperation();
            operation.setUIEventListener(mCollectedFilesPresenter);
            operation.start();
        }
        if (login && mKind == KIND_ARTICLE) {
            // The article id from the page address is the only input; the answer goes to
            // mArticleStatePresenter.
            FindWordCollectionOperation operation = new FindWordCollectionOperation(mItemId);
            operation.setUIEventListener(mArticleStatePresenter);
            operation.start();
        }
    }

    /**
     * 问题的回答数、浏览数和关注状态显示到操作栏和分享描述。
     */
    private void bindQuestion(String answerNo, String viewNo, String attentionFlag) {
        // Called from mQuestionInfoPresenter when online or from showCachedQuestion when offline;
        // both pass the answer count, view count and attention flag in that order.
        mAnswerView.initData(answerNo, mQuestionId, true);
        JsonObject json = new JsonObject();
        json.addProperty("question_id", mQuestionId);
        json.addProperty("question_title", mTitle);
        QuestionContentProtocol protocol = new Gson().fromJson(json, QuestionContentProtocol.class);
        // Only "1" counts as following; null or any other value becomes 0.
        int flag = TextUtils.equals("1", attentionFlag) ? 1 : 0;
        protocol.setAttentionFlag(flag);
        mFollowView.initData(flag, protocol);
        // A caller's content wins; otherwise the description becomes the counts, with null shown
        // as 0. For example, answerNo null and viewNo "30" fill str_detail_count with "0" and
        // "30".
        if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_CONTENT))) {
            mShareContent = getString(R.string.str_detail_count, answerNo == null ? "0" : answerNo, viewNo == null ? "0" : viewNo);
        }
        refreshShare();
    }

    /**
     * 分享面板：自己的问题带"编辑问题"（flag "0"），自己的回答带"编辑回答"（flag 为回答 id），其他只有分享。
     */
    private void refreshShare() {
        // The question event is checked first, so when both events exist the panel edits the
        // question.
        if (mWriteQueEvent != null) {
            mShareView.initData(mTitle, mShareContent, mShareUrl, false, true, true, this, "0", null);
        } else if (mWriteAnsEvent != null) {
            mShareView.initData(mTitle, mShareContent, mShareUrl, false, true, true, this, mWriteAnsEvent.awIds, null);
        } else {
            mShareView.initData(mTitle, mShareContent, mShareUrl, false, true, this);
        }
    }

    /**
     * 自己的问题：问题列表和问题详情两个请求都回来后，准备编辑问题的内容并在分享面板显示"编辑问题"。
     */
    private void updateMyQuestion(QuestionContentProtocol protocol) {
        // Null means there is no new list item; mQuestionInfoPresenter calls it this way so the
        // second of the two responses builds the event.
        if (protocol != null) {
            mMyQuestion = protocol;
        }
        if (mMyQuestion == null || mQuestionInfo == null) {
            return;
        }
        // Mixes both sources: title, reward points, topic and type come from the list item, and
        // nickname and content come from the details.
        WriteQueEvent event = new WriteQueEvent();
        event.nickName = mQuestionInfo.getNickName();
        event.questionTitle = mMyQuestion.getQuestionTitle();
        event.questionContent = mQuestionInfo.getQuestionContent();
        event.quesIds = mQuestionId;
        event.pointStar = mMyQuestion.getPointStart();
        event.topicId = mMyQuestion.getTopicId();
        event.questTypes = mMyQuestion.getQuestionType();
        // 悬赏问题的 point_type 为 "0" 表示已采纳回答，悬赏积分不能再改
        event.accept_trut = !TextUtils.equals("0", mMyQuestion.getPointStart()) && TextUtils.equals("0", mMyQuestion.getPointType());
        mWriteQueEvent = event;
        // The question edit replaces any answer edit, in the field and in the sticky store.
        if (mWriteAnsEvent != null) {
            EventBus.getDefault().removeStickyEvent(mWriteAnsEvent);
            mWriteAnsEvent = null;
        }
        EventBus.getDefault().postSticky(event);
        refreshShare();
    }

    private void showCachedQuestion(String[] cache) {
        mWebView.setVisibility(View.GONE);
        findViewById(R.id.cache_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.cache_title_txt)).setText(cache[2]);
        StringBuilder meta = new StringBuilder();
        // The metadata line is nickname, two spaces and create time, then the topic and reward
        // when present; an empty or "0" reward is left out.
        meta.append(cache[7] == null ? "" : cache[7]).append("  ").append(cache[1] == null ? "" : cache[1]);
        if (!TextUtils.isEmpty(cache[8])) {
            meta.append("  ").append(cache[8]);
        }
        if (!TextUtils.isEmpty(cache[0]) && !TextUtils.equals("0", cache[0])) {
            meta.append("  ").append(getString(R.string.str_detail_reward, cache[0]));
        }
        ((TextView) findViewById(R.id.cache_meta_txt)).setText(meta);
        ((TextView) findViewById(R.id.cache_content_txt)).setText(cache[3]);
        if (mKind == KIND_QUESTION) {
            // Cached values are read by index: answer count 5, view count 4, attention flag 6.
            bindQuestion(cache[5], cache[4], cache[6]);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The name must match window.imagelistner in IMAGE_CLICK_SCRIPT, or the image clicks call
        // nothing.
        mWebView.addJavascriptInterface(new ImageJsInterface(), "imagelistner");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel:、mailto:、支付等非 http(s) 链接交给系统打开
                // 须放在回答链接判断之前：getQueryParameter 对 tel: 这类链接会抛异常
                String scheme = Uri.parse(url).getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 没有能处理该链接的应用，忽略
                    }
                    return true;
                }
                // 问题页里的回答链接（EServerApi.getAnswerUrl）打开为该回答自己的详情页，操作栏点赞、收藏该回答
                String answerId = Uri.parse(url).getQueryParameter("answer_id");
                if (url.contains("answer/answerIndex") && !TextUtils.isEmpty(answerId)) {
                    startWebActivity(WebLookActivity.this, url, mTitle, EServerApi.getShareAnswerUrl(answerId), "no");
                    return true;
                }
                // Every other http(s) link stays in this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including pages reached by links, so the images
                // on each page become clickable.
                view.evaluateJavascript(IMAGE_CLICK_SCRIPT, null);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only when neither the intent nor the question info gave a title; this changes
                // the bar text but not mTitle, so share data keep their title.
                if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                    mTitleTxt.setText(title);
                }
            }
        });
    }

    /**
     * 登录后在页面地址上带上 token，页面按当前用户显示（已付费的回答、已收藏）。
     */
    private static String withToken(String url) {
        String token = UserManager.getInstance().getLocation();
        // The address is returned unchanged when it is empty, when the user is logged out, or when
        // it already has a token, so a token is never appended twice.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token) || url.contains("token=")) {
            return url;
        }
        // For example, a.html?id=1 becomes a.html?id=1&token=T, and a.html becomes a.html?token=T.
        return url + (url.contains("?") ? "&" : "?") + "token=" + token;
    }

    /**
     * 网页脚本调用：点击图片时打开全屏图片浏览。
     */
    public class ImageJsInterface {
        @JavascriptInterface
        public void openImage(String images, int position) {
            ArrayList<String> list = new Gson().fromJson(images, new TypeToken<ArrayList<String>>() {
            }.getType());
            // Nothing opens when the JSON holds no images.
            if (list == null || list.isEmpty()) {
                return;
            }
            Intent intent = new Intent(WebLookActivity.this, ImageViewerActivity.class);
            intent.putStringArrayListExtra("imgList", list);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.comment_txt:
                // comment_txt shows only on file and doc pages, so every non-file case here is a
                // doc page.
                if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
                    LoginActivity.startLoginActivityForResult(this);
                } else if (mKind == KIND_FILE) {
                    QuestionAnswerPulishActivity.startCommentFileActivity(this, mItemId, mTitle);
                } else {
                    QuestionAnswerPulishActivity.startCommentDocActivity(this, mTitle, mModuleCode, null, mItemId, null);
                }
                break;
            case R.id.invite_txt:
                startInvitationActivity(this, mQuestionId, mShareUrl, mTitle, mShareContent);
                break;
            case R.id.user_collect_view:
                // 只有文章的收藏由本页处理，回答和文件的收藏由 CollectController 处理
                if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
                    LoginActivity.startLoginActivityForResult(this);
                } else {
                    // Each click toggles the collect state on the server; the new state arrives in
                    // mArticleCollectPresenter.
                    AddWordCollectionOperation operation = new AddWordCollectionOperation(mItemId);
                    operation.setUIEventListener(mArticleCollectPresenter);
                    operation.start();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseWebEvent(CloseWebEvent event) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回答或评论发布后刷新页面和回答数
        if (requestCode == QuestionAnswerPulishActivity.REQUEST_CODE_PUBLISH && resultCode == RESULT_OK && mWebView != null) {
            mWebView.reload();
            // State is requested again so the answer count and the edit rows reflect the new post.
            loadItemState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 编辑页取走粘性事件后，回到本页时重新放上，分享面板的"编辑"仍编辑本页的内容
        if (mWriteQueEvent != null) {
            EventBus.getDefault().postSticky(mWriteQueEvent);
        } else if (mWriteAnsEvent != null) {
            EventBus.getDefault().postSticky(mWriteAnsEvent);
        }
    }

    @Override
    public void onBackPressed() {
        // In invite or condition mode, or when the cached question is shown, Back leaves the
        // screen at once.
        if (mWebView != null && mWebView.getVisibility() == View.VISIBLE && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The sticky edit events are removed so no later screen receives this page's contents
        // after it is gone.
        if (mWriteQueEvent != null) {
            EventBus.getDefault().removeStickyEvent(mWriteQueEvent);
        }
        if (mWriteAnsEvent != null) {
            EventBus.getDefault().removeStickyEvent(mWriteAnsEvent);
        }
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (mInvitationPresenter != null) {
            mInvitationPresenter.destroy();
        }
        // All presenters are destroyed whatever the mode, including ones this mode never used.
        mQuestionInfoPresenter.destroy();
        mMyQuestionsPresenter.destroy();
        mMyAnswersPresenter.destroy();
        mCollectedAnswersPresenter.destroy();
        mCollectedFilesPresenter.destroy();
        mArticleStatePresenter.destroy();
        mArticleCollectPresenter.destroy();
        mConditionPresenter.destroy();
    }
}
