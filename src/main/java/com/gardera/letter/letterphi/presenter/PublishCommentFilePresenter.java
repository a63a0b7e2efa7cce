/*
 * Runs the screen for commenting on a file: it reads the title and label id extras from the
 * launching intent and watches the input box. A tap on commit_txt records the start time, rejects
 * empty trimmed text, and starts CommentFileOperation with the text and the anonymous checkbox
 * state. When the response succeeds, the presenter shows a toast and closes with RESULT_OK, never
 * sooner than about one second after the tap.
 */
package com.gardera.letter.letterphi.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.image.widget.BIToast;
import com.baidu.image.widget.view.NoEmojiWatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.file.CommentFileResponse;
import com.gardera.letter.letterphi.operation.CommentFileOperation;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

/**
 * 研报评论presenter
 *
 */
@NBSInstrumented
public class PublishCommentFilePresenter extends BasePresenter<CommentFileResponse> implements View.OnClickListener {

    private EditText questDesc;
    private Activity mActivity;
    private CommentFileOperation publishQuestionOperation = new CommentFileOperation();
    private CheckBox anonymousCheckBox;
    /**
     * Set on every commit tap, including taps rejected for empty text; onReceiveEvent compares
     * against it to decide the delay.
     */
    private long mStartTime;
    String title;
    String labelId;

public PublishCommentFilePresenter(Activity activity) {
        this.mActivity = activity;
        anonymousCheckBox = (CheckBox) this.mActivity.findViewById(R.id.anonymous_check_box);
        mActivity.findViewById(R.id.commit_txt).setOnClickListener(this);
        mActivity.findViewById(R.id.back_txt).setOnClickListener(this);

        questDesc = (EditText) this.mActivity.findViewById(R.id.quest_answer_content);
        TextView descriptionNum = (TextView) this.mActivity.findViewById(R.id.description_num);
        // NoEmojiWatcher is attached with the limit value 1000 and the description_num counter
        // view.
        questDesc.addTextChangedListener(new NoEmojiWatcher(mActivity, 1000, questDesc, descriptionNum));
        publishQuestionOperation.setUIEventListener(this);

        title = activity.getIntent().getStringExtra("extra_bundle_name_title_key");
        labelId = activity.getIntent().getStringExtra("extra_bundle_name_labelid_key");
    }

    /**
     * The operation receives the trimmed text as it is when the tap happens, and the checkbox is
     * read as the anonymous type.
     */
    private void presenPublish(String fileId , String fileTitle) {
        publishQuestionOperation.setFileId(fileId);
        publishQuestionOperation.setFileTitle(fileTitle);
        publishQuestionOperation.setContent(questDesc.getText().toString().trim());
        publishQuestionOperation.setType(anonymousCheckBox.isChecked());
        publishQuestionOperation.start();
    }


    @Override
    protected void onReceiveEvent(CommentFileResponse obj) {
        UIHelper.dismissLoadingDialog();
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            // Math.abs keeps a backwards clock change from skipping the delay. Example: a response
            // 300 ms after the tap waits a further 1000 ms, so the page closes at about 1300 ms,
            // while a response at 1500 ms closes the page at once.
            if(Math.abs(System.currentTimeMillis() - mStartTime) < 1000) {
                // 提交后不足一秒时延迟一秒再提示并关闭页面
                questDesc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UIHelper.toastOnMainThread("发布成功");
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                }, 1000);
            } else {
                UIHelper.toastOnMainThread("发布成功");
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_txt:
                mActivity.finish();
                break;
            case R.id.commit_txt:
                mStartTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(questDesc.getText().toString().trim())) {
                    BIToast.getToastForLogin(mActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The title and label id extras read in the constructor are passed as the two
                // arguments, in that order.
                presenPublish(title,labelId);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();



    }
}
