/*
 * Runs the screen for commenting on a research report: it reads the title, module, stock, down
 * code and label id extras from the launching intent. A tap on commit_txt records the start time,
 * rejects empty trimmed text, and starts CommentDocOperation with those values, the trimmed text
 * and the anonymous checkbox state. The response comes back to onReceiveEvent; a success shows a
 * toast and closes the activity with RESULT_OK, never sooner than about one second after the tap.
 * The back button closes the page without setting a result.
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
import com.gardera.letter.letterphi.doc.CommentDocResponse;
import com.gardera.letter.letterphi.operation.CommentDocOperation;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

/**
 * 研报评论presenter
 */
@NBSInstrumented
public class PublishCommentPresenter extends BasePresenter<CommentDocResponse> implements View.OnClickListener {

    private EditText questDesc;
    private Activity mActivity;
    private CommentDocOperation publishQuestionOperation = new CommentDocOperation();
    private CheckBox anonymousCheckBox;
    /**
     * Taken from the clock on every commit tap, even one rejected for empty text, and compared in
     * onReceiveEvent to decide whether to wait.
     */
    private long mStartTime;
    /**
     * Kept as a field but only used as the counter view handed to NoEmojiWatcher.
     */
    TextView descriptionNum;
    String title;
    String moduleCode;
    String stockCode;
    String downCode;
    String labelId;
    public PublishCommentPresenter(Activity activity) {
        this.mActivity = activity;
        anonymousCheckBox = (CheckBox) this.mActivity.findViewById(R.id.anonymous_check_box);
        mActivity.findViewById(R.id.commit_txt).setOnClickListener(this);
        mActivity.findViewById(R.id.back_txt).setOnClickListener(this);
        questDesc = (EditText) this.mActivity.findViewById(R.id.quest_answer_content);
        descriptionNum = (TextView) this.mActivity.findViewById(R.id.description_num);
        questDesc.addTextChangedListener(new NoEmojiWatcher(mActivity, 1000, questDesc, descriptionNum));
        publishQuestionOperation.setUIEventListener(this);
        // Any extra the intent lacks comes back as null and is passed to the operation unchanged.
        title = activity.getIntent().getStringExtra("extra_bundle_name_title_key");
        moduleCode = activity.getIntent().getStringExtra("extra_bundle_name_module_key");
        stockCode = activity.getIntent().getStringExtra("extra_bundle_name_stock_key");
        downCode = activity.getIntent().getStringExtra("extra_bundle_name_downcode_key");
        labelId = activity.getIntent().getStringExtra("extra_bundle_name_labelid_key");
    }

    /**
     * The parameter order differs from the order of the setter calls; the caller at commit must
     * match the parameter names, not the field order.
     */
    private void presenPublish(String down_code , String stockCode , String title , String label_id , String moduleCode) {
        publishQuestionOperation.setTitle(title);
        publishQuestionOperation.setDown_code(down_code);
        publishQuestionOperation.setLable_id(label_id);
        publishQuestionOperation.setModule_code(moduleCode);
        publishQuestionOperation.setStock_code(stockCode);
        publishQuestionOperation.setContent(questDesc.getText().toString().trim());
        // A checked box sends the comment as anonymous; the text is trimmed and read at the moment
        // of the tap.
        publishQuestionOperation.setType(anonymousCheckBox.isChecked());
        publishQuestionOperation.start();
    }

    @Override
    protected void onReceiveEvent(CommentDocResponse obj) {
        // The loading dialog is closed whatever the outcome; a failed response gets no toast, and
        // the page stays open for another try.
        UIHelper.dismissLoadingDialog();
        if(ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
            // A response that arrives within one second of the tap is held for a further second;
            // for example, one at 400 ms leads to a close at about 1400 ms. Math.abs covers a
            // clock that moves backwards.
            if (Math.abs(System.currentTimeMillis() - mStartTime) < 1000) {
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
                // The timestamp is taken before the empty check, so it always reflects the latest
                // tap.
                mStartTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(questDesc.getText().toString().trim())) {
                    BIToast.getToastForLogin(mActivity, "内容不能为空", Toast.LENGTH_SHORT).show();
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The arguments are given in the order of presenPublish's parameters: down code,
                // stock, title, label id, module.
                presenPublish(downCode,stockCode,title,labelId,moduleCode);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
