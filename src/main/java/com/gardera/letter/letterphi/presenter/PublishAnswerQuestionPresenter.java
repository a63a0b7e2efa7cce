/*
 * Runs the screen for writing an answer to a question, and for editing an answer that already
 * exists. Clicks on commit_txt go to presenPublish when the presenter was built without a
 * WriteAnsEvent, and to updateAns when it was built with one. Both paths check the trimmed text
 * and then start a network operation whose response comes back through a BasePresenter callback.
 * The commit button's text colour serves as a busy flag, and isBack marks a request in flight;
 * both are set before a request starts and reset when its response arrives. A new answer that
 * succeeds starts a ShareSuccessOperation, and its response decides whether a share dialog appears
 * before the activity closes with RESULT_OK.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.image.widget.BIToast;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.event.WriteAnsEvent;
import com.gardera.letter.letterphi.hc.utils.InputMethodUtils;
import com.gardera.letter.letterphi.operation.AddAnswerOperation;
import com.gardera.letter.letterphi.operation.ShareSuccessOperation;
import com.gardera.letter.letterphi.operation.UpdateAnswerOperation;
import com.gardera.letter.letterphi.operation.UpdateSuccessOperation;
import com.gardera.letter.letterphi.protocol.quest.AddAnswerResponse;
import com.gardera.letter.letterphi.protocol.quest.ShareSuccessResponse;
import com.gardera.letter.letterphi.protocol.quest.UpdateAnswerResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发布回答问题的页面的presenter
 */
@NBSInstrumented
public class PublishAnswerQuestionPresenter extends BasePresenter<AddAnswerResponse> implements View.OnClickListener {

    /**
     * Its text colour is the submit gate: color means a submit may start, and noColor means one is
     * already running, so clicks are ignored.
     */
    private TextView textCommit;
    private EditText questDesc;
    private int noColor;
    private Activity mActivity;
    private AddAnswerOperation publishQuestionOperation = new AddAnswerOperation();
    private String questionId;
    private WriteAnsEvent writeAnsEvent;
    /**
     * Holds "1" from the moment a request is sent until its response is handled, and "0"
     * otherwise; callers read it through getIsBack.
     */
    private String isBack = "0";
    private int color;
    /**
     * Blocks whole insertions into the answer box that contain a character from the pattern's
     * ranges.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // Returning "" drops the entire inserted chunk, so a paste with one matching character
            // inserts nothing at all; returning null keeps the input as typed.
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Constructor for a new answer; setQuestionId must be called before the user commits, or
     * presenPublish sends a null id.
     */
    public PublishAnswerQuestionPresenter(Activity activity) {
        this.mActivity = activity;
        this.mActivity.findViewById(R.id.back_txt).setOnClickListener(this);
        textCommit = (TextView) this.mActivity.findViewById(R.id.commit_txt);
        textCommit.setOnClickListener(this);
        noColor = mActivity.getResources().getColor(R.color.tv_my_messages_text_content_color);
        color = mActivity.getResources().getColor(R.color.tv_my_messages_text_title_color);
        textCommit.setTextColor(color);
        questDesc = (EditText) this.mActivity.findViewById(R.id.quest_answer_content);
        publishQuestionOperation.setUIEventListener(this);
        questDesc.setFilters(new InputFilter [] {inputFilter});
    }

    /**
     * Constructor for editing; writeAnsEvent and its ansContent must be non-null, because the text
     * and its length are read at once.
     */
    public PublishAnswerQuestionPresenter(Activity activity, WriteAnsEvent writeAnsEvent) {
        this.mActivity = activity;
        this.mActivity.findViewById(R.id.back_txt).setOnClickListener(this);
        textCommit = (TextView) this.mActivity.findViewById(R.id.commit_txt);
        textCommit.setOnClickListener(this);
        noColor = mActivity.getResources().getColor(R.color.tv_my_messages_text_content_color);
        color = mActivity.getResources().getColor(R.color.tv_my_messages_text_title_color);
        textCommit.setTextColor(color);
        questDesc = (EditText) this.mActivity.findViewById(R.id.quest_answer_content);
        publishQuestionOperation.setUIEventListener(this);
        this.writeAnsEvent = writeAnsEvent;
        // The text is filled in before the filter is installed, so the existing content is placed
        // as is and never passes through the filter.
        questDesc.setText(writeAnsEvent.ansContent);
        questDesc.setSelection(writeAnsEvent.ansContent.length());
        questDesc.setFilters(new InputFilter [] {inputFilter});
    }

    /**
     * Ignores the click while a request is running, then checks the trimmed text and, if it
     * passes, sends it as the answer to questionId.
     */
    private void presenPublish(String questionId) {
        int currentTextColor = textCommit.getCurrentTextColor();
        if (currentTextColor != noColor) {
            if (TextUtils.isEmpty(questDesc.getText().toString().trim())) {
                BIToast.getToastForLogin(mActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
            } else if (questDesc.getText().toString().trim().length() < 5){
                BIToast.getToastForLogin(mActivity, "内容不能少于5个字", Toast.LENGTH_SHORT).show();
            } else {
                // The button is greyed out before the request starts, so a second tap during the
                // request hits the colour check and does nothing.
                textCommit.setTextColor(noColor);
                isBack = "1";
                publishQuestionOperation.setQuestId(questionId);
                publishQuestionOperation.setQuestDesc(questDesc.getText().toString().trim());
                publishQuestionOperation.start();
            }
        }
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getIsBack() {
        return isBack;
    }

    /**
     * Handles the result of AddAnswerOperation: on success it starts the share check, and on
     * failure it logs the response and makes the button usable again.
     */
    @Override
    protected void onReceiveEvent(AddAnswerResponse obj) {
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            UIHelper.dismissLoadingDialog();
            UIHelper.toastOnMainThread("发布成功");
            // The activity does not close here; closing is left to
            // mShareSuccessResponseBasePresenter after the share state is known.
            ShareSuccessOperation successOperation = new ShareSuccessOperation();
            successOperation.setUIEventListener(mShareSuccessResponseBasePresenter);
            successOperation.start();
        } else {
            LogUtils.e(obj);
            textCommit.setTextColor(color);
            UIHelper.toastOnMainThread("网络异常，发布失败！");
        }
        // This runs on both outcomes, so isBack always drops back to "0" once a response arrives.
        isBack = "0";
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_txt:
                setCancelData();
                break;
            case R.id.commit_txt:
                // Which constructor was used decides the path: without an event the click creates
                // an answer, and with one it updates that answer.
                if (writeAnsEvent == null) {
                    presenPublish(questionId);
                } else {
                    updateAns();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Sends the edited text for writeAnsEvent's question and answer ids, using the same colour
     * gate and text checks as presenPublish.
     */
    private void updateAns() {
        if (textCommit.getCurrentTextColor() == noColor) {
            return;
        }
        if (TextUtils.isEmpty(questDesc.getText().toString().trim())) {
            BIToast.getToastForLogin(mActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (questDesc.getText().toString().trim().length() < 5){
            BIToast.getToastForLogin(mActivity, "内容不能少于5个字", Toast.LENGTH_SHORT).show();
        } else {
            textCommit.setTextColor(noColor);
            isBack = "1";
            UpdateAnswerOperation updateAnswerOperation = new UpdateAnswerOperation();
            updateAnswerOperation.setQuestId(writeAnsEvent.quid);
            updateAnswerOperation.setQuestDesc(questDesc.getText().toString().trim());
            updateAnswerOperation.setAnsId(writeAnsEvent.awIds);
            // The result comes to an inline listener, not to this presenter's onReceiveEvent, so
            // the share flow never runs for an edit.
            updateAnswerOperation.setUIEventListener(new BasePresenter<UpdateAnswerResponse>() {
                @Override
                protected void onReceiveEvent(UpdateAnswerResponse obj) {
                    if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                        UIHelper.dismissLoadingDialog();
                        UIHelper.toastOnMainThread("发布成功");
                        // A successful edit closes the activity without calling setResult.
                        PublishAnswerQuestionPresenter.this.mActivity.finish();
                    } else {
                        textCommit.setTextColor(color);
                        UIHelper.toastOnMainThread("网络异常，发布失败！");
                    }
                    isBack = "0";
                }
            });
            updateAnswerOperation.start();
        }
    }

    /**
     * Hides the keyboard first and closes the activity 500 ms later, which gives the keyboard time
     * to go away before the window is destroyed.
     */
    public void setCancelData() {
        InputMethodUtils.hintKbTwo(mActivity);
        questDesc.postDelayed(() -> mActivity.finish(), 500);
    }

    /**
     * Field initialisers run before a constructor body, so this listener exists before any click
     * can lead to onReceiveEvent. If the result code is not a success, nothing is done, and the
     * activity stays open with the button greyed out.
     */
    private BasePresenter<ShareSuccessResponse> mShareSuccessResponseBasePresenter =
            new BasePresenter<ShareSuccessResponse>() {
        @Override
        protected void onReceiveEvent(ShareSuccessResponse activityResponse) {
            String resultCode = activityResponse.getResultCode();
            if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
                // A state of "3" marks the share success case: the server is told, and a dialog
                // that cannot be cancelled is shown; any other state closes the activity with
                // RESULT_OK at once.
                if (TextUtils.equals("3", activityResponse.getResult().getState())) {
                    UpdateSuccessOperation updateSuccessOperation = new UpdateSuccessOperation();
                    // The UpdateSuccessOperation response is ignored; the dialog is shown without
                    // waiting for it.
                    updateSuccessOperation.setUIEventListener(new BasePresenter<UpdateSuccessOperation>() {
                        @Override
                        protected void onReceiveEvent(UpdateSuccessOperation obj) {
                        }
                    });
                    updateSuccessOperation.start();

                    View dialogHeader = View
                            .inflate(PublishAnswerQuestionPresenter.this.mActivity, R.layout.dialog_share_layout, null);
                    ViewHolder holder = new ViewHolder(dialogHeader);
                    DialogPlus dialog = DialogPlus.newDialog(PublishAnswerQuestionPresenter.this.mActivity)
                            .setContentHolder(holder)
                            .setCancelable(false)
                            .setOnClickListener((dialog1, view) -> {
                                // Because of setCancelable(false), the btn_cancel click is the
                                // only way to close this dialog, and it also closes the activity
                                // with RESULT_OK.
                                if (view.getId() == R.id.btn_cancel) {
                                    dialog1.dismiss();

                                    PublishAnswerQuestionPresenter.this.mActivity.setResult(Activity.RESULT_OK);
                                    PublishAnswerQuestionPresenter.this.mActivity.finish();
                                }
                            })
                            .setContentBackgroundResource(R.drawable.login_limited_background)
                            .setMargin(SizeUtils.dp2px(48), SizeUtils.dp2px(0), SizeUtils.dp2px(48), 0)
                            .setGravity(Gravity.CENTER)
                            .create();
                    dialog.show();
                } else {
                    PublishAnswerQuestionPresenter.this.mActivity.setResult(Activity.RESULT_OK);
                    PublishAnswerQuestionPresenter.this.mActivity.finish();
                }
            }
        }
    };
}
