/*
 * Runs one editing screen in four modes, chosen in onCreate from the extra_publish_mode string and
 * the write_mode flag: posting an answer, editing an answer, commenting on a document or a file,
 * and the old one-page question form. The static start methods fill the intent extras that each
 * presenter later reads back from this activity's intent. onCreate builds the presenter that
 * matches the mode. onBackPressed passes back presses to that presenter, and onDestroy releases
 * whichever presenters and RxBus subscription were created.
 */
package com.gardera.letter.letterphi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.event.WriteAnsEvent;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.CloseQuestionPulishActivityModel;
import com.gardera.letter.letterphi.presenter.PublishAnswerQuestionPresenter;
import com.gardera.letter.letterphi.presenter.PublishCommentFilePresenter;
import com.gardera.letter.letterphi.presenter.PublishCommentPresenter;
import com.gardera.letter.letterphi.presenter.PublishQuestionPresenter;
import com.renraren.framework.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 写回答、编辑回答的页面（PublishAnswerQuestionPresenter）。
 * 同一个编辑页也用来评论研报/信批文档（PublishCommentPresenter）、评论文件（PublishCommentFilePresenter），
 * 以及旧版的一页式悬赏提问（PublishQuestionPresenter，下一步去 TopicListActivity 选话题发布）。
 * 带 "write_mode" 打开时是编辑回答，回答内容来自详情页发出的粘性事件 WriteAnsEvent。
 * 发布成功后各 presenter 自己 setResult(RESULT_OK) 并关闭页面。
 */
public class QuestionAnswerPulishActivity extends BaseActivity {

    /**
     * This request code is shared by the start methods that wait for a result.
     * startPublishQuestionActivity uses plain startActivity and so returns nothing.
     */
    public static final int REQUEST_CODE_PUBLISH = 0x51;

    private static final String EXTRA_QUESTION_ID = "extra_question_id";
    private static final String EXTRA_WRITE_MODE = "write_mode";
    /**
     * This extra is absent on the answer screens. When present, its value selects the comment
     * layout or the question layout in onCreate.
     */
    private static final String EXTRA_MODE = "extra_publish_mode";
    private static final String MODE_COMMENT_DOC = "comment_doc";
    private static final String MODE_COMMENT_FILE = "comment_file";
    private static final String MODE_QUESTION = "question";

    // 评论 presenter 从页面的 intent 里读这些 extra
    private static final String EXTRA_TITLE = "extra_bundle_name_title_key";
    private static final String EXTRA_MODULE = "extra_bundle_name_module_key";
    private static final String EXTRA_STOCK = "extra_bundle_name_stock_key";
    private static final String EXTRA_DOWNCODE = "extra_bundle_name_downcode_key";
    private static final String EXTRA_LABELID = "extra_bundle_name_labelid_key";

    /**
     * At most one of answerPresenter, questionPresenter and commentPresenter is set per instance.
     * onBackPressed decides its path by which one is non-null.
     */
    private PublishAnswerQuestionPresenter answerPresenter;
    private PublishQuestionPresenter questionPresenter;
    /**
     * 评论 presenter（文档或文件），只为保持强引用。
     */
    private BasePresenter<?> commentPresenter;
    /**
     * This is only set in question mode. onDestroy unsubscribes it so the RxBus stream stops
     * calling finish on a destroyed page.
     */
    private Subscription closeSubscription;

    /**
     * 回答问题 questionId。
     */
    public static void startQuestionAnswerPulishActivity(Activity activity, String questionId) {
        Intent intent = new Intent(activity, QuestionAnswerPulishActivity.class);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        activity.startActivityForResult(intent, REQUEST_CODE_PUBLISH);
    }

    /**
     * 评论一篇信批/研报文档。
     */
    public static void startCommentDocActivity(Activity activity, String title, String moduleCode, String stockCode,
                                               String downCode, String labelId) {
        Intent intent = new Intent(activity, QuestionAnswerPulishActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_COMMENT_DOC);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MODULE, moduleCode);
        intent.putExtra(EXTRA_STOCK, stockCode);
        intent.putExtra(EXTRA_DOWNCODE, downCode);
        intent.putExtra(EXTRA_LABELID, labelId);
        activity.startActivityForResult(intent, REQUEST_CODE_PUBLISH);
    }

    /**
     * 评论一个文件。PublishCommentFilePresenter 把 title extra 当作文件 id、labelid extra 当作文件标题发送，
     * 所以这里按它的读法放入。
     */
    public static void startCommentFileActivity(Activity activity, String fileId, String fileTitle) {
        Intent intent = new Intent(activity, QuestionAnswerPulishActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_COMMENT_FILE);
        intent.putExtra(EXTRA_TITLE, fileId);
        intent.putExtra(EXTRA_LABELID, fileTitle);
        activity.startActivityForResult(intent, REQUEST_CODE_PUBLISH);
    }

    /**
     * 一页式悬赏提问（旧版）。
     */
    public static void startPublishQuestionActivity(Activity activity) {
        Intent intent = new Intent(activity, QuestionAnswerPulishActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_QUESTION);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // mode is null when the page is opened through startQuestionAnswerPulishActivity. The
        // equals calls are made on the constants, so a null mode falls through to the answer
        // branches.
        String mode = intent.getStringExtra(EXTRA_MODE);
        if (MODE_QUESTION.equals(mode)) {
            setContentView(R.layout.activity_question_publish);
            questionPresenter = new PublishQuestionPresenter(this, new FieldTouchListener());
            // 发布成功后 TopicListPresenter 通知关闭提问页
            closeSubscription = RxBus.getDefault().toObservable(CloseQuestionPulishActivityModel.class)
                    .subscribe(model -> finish(), throwable -> LogUtil.e("RxBus的异常 ： throwable = ", throwable));
            // An error on the bus stream is only logged, and the stream then ends, so no later
            // close event reaches this page.
            return;
        }
        setContentView(R.layout.activity_question_answer_publish);
        TextView titleTxt = (TextView) findViewById(R.id.publish_title_txt);
        EditText content = (EditText) findViewById(R.id.quest_answer_content);
        if (MODE_COMMENT_DOC.equals(mode) || MODE_COMMENT_FILE.equals(mode)) {
            titleTxt.setText(R.string.str_publish_comment_title);
            content.setHint(R.string.str_publish_comment_hint);
            // comment_option_layout is shown only for comments; the answer modes leave it with the
            // visibility set in the layout.
            findViewById(R.id.comment_option_layout).setVisibility(View.VISIBLE);
            if (MODE_COMMENT_DOC.equals(mode)) {
                commentPresenter = new PublishCommentPresenter(this);
            } else {
                commentPresenter = new PublishCommentFilePresenter(this);
            }
        } else if (intent.getBooleanExtra(EXTRA_WRITE_MODE, false)) {
            // 要编辑的回答由打开分享面板的详情页以粘性事件交给这里，取下后不再留在总线上
            WriteAnsEvent writeAnsEvent = EventBus.getDefault().removeStickyEvent(WriteAnsEvent.class);
            // With no event, or an event without answer text, there is nothing to edit. The page
            // closes before any presenter exists, so onDestroy has nothing to release.
            if (writeAnsEvent == null || writeAnsEvent.ansContent == null) {
                finish();
                return;
            }
            titleTxt.setText(R.string.str_publish_edit_answer_title);
            answerPresenter = new PublishAnswerQuestionPresenter(this, writeAnsEvent);
        } else {
            titleTxt.setText(R.string.str_publish_answer_title);
            answerPresenter = new PublishAnswerQuestionPresenter(this);
            // If extra_question_id is missing, setQuestionId receives null.
            answerPresenter.setQuestionId(intent.getStringExtra(EXTRA_QUESTION_ID));
        }
    }

    @Override
    public void onBackPressed() {
        if (questionPresenter != null) {
            // In question mode the whole press goes to cancelData; the activity is not finished
            // here.
            questionPresenter.cancelData();
        } else if (answerPresenter != null) {
            // 回答发送中不能返回，避免页面关掉后结果无处显示
            if (!TextUtils.equals("1", answerPresenter.getIsBack())) {
                // A getIsBack() value of "1" swallows the press. Any other value goes to
                // setCancelData, including null, since TextUtils.equals returns false for it.
                answerPresenter.setCancelData();
            }
        } else {
            // The comment modes, and an edit page that closed without a presenter, get the default
            // back behaviour.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (closeSubscription != null) {
            closeSubscription.unsubscribe();
            closeSubscription = null;
        }
        if (answerPresenter != null) {
            answerPresenter.destroy();
        }
        if (questionPresenter != null) {
            questionPresenter.destroy();
        }
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
    }

    /**
     * 提问页标题和描述输入框共用的触摸监听：多行输入框在滚动布局里时，让输入框自己处理滑动。
     */
    private static class FieldTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While a finger is down, the parent is told not to intercept, so a scrolling
            // container cannot steal drags meant for the multi-line field. ACTION_UP and
            // ACTION_CANCEL allow interception again.
            if (v.getParent() != null) {
                boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
                v.getParent().requestDisallowInterceptTouchEvent(!up);
            }
            // Returning false leaves the event to the view's own handling, so cursor placement and
            // text scrolling still work.
            return false;
        }
    }
}
