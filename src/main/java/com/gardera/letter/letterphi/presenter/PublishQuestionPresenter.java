/*
 * Drives a question-publishing screen from the views of the given activity. The constructor wires
 * the cancel and commit buttons and the title and description fields, then starts a PointOperation
 * whose PointResponse comes back to onReceiveEvent and sets the available points as text. Commit
 * checks the title, the reward score and, once known, the available points, then builds a
 * QuestionProtocol and passes it to TopicListActivity. Cancel hides the keyboard and shows a
 * confirmation dialog that finishes the activity only on its done button.
 */
package com.gardera.letter.letterphi.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.activity.TopicListActivity;
import com.gardera.letter.letterphi.hc.utils.InputMethodUtils;
import com.gardera.letter.letterphi.operation.PointOperation;
import com.gardera.letter.letterphi.protocol.QuestionProtocol;
import com.gardera.letter.letterphi.protocol.point.PointResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

@NBSInstrumented
public class PublishQuestionPresenter extends BasePresenter<PointResponse>  implements View.OnClickListener {


    private Activity mActivity;
    private TextView setPointTxt;
    private EditText pointScore;
    private EditText questTitle;
    private EditText questDesc;
    /**
     * Available points as text from the last successful PointResponse; it stays null until then,
     * and while it is empty commit skips the balance check.
     */
    private String point;


    /**
     * The touch listener is attached only to the title and description fields, not to the point
     * score field.
     */
    public PublishQuestionPresenter(Activity activity, View.OnTouchListener onTouchListener){
        mActivity = activity;
        activity.findViewById(R.id.cancel_txt).setOnClickListener(this);
        questTitle = activity.findViewById(R.id.quest_title);
        questTitle.clearFocus();
        questTitle.setOnTouchListener(onTouchListener);

        activity.findViewById(R.id.commit_txt).setOnClickListener(this);
        questDesc = activity.findViewById(R.id.quest_content);
        questDesc.setOnTouchListener(onTouchListener);

        setPointTxt = activity.findViewById(R.id.set_point_txt);
        pointScore = activity.findViewById(R.id.point_score);
        // Results arrive in onReceiveEvent because this presenter is registered as the listener; a
        // failed response leaves point unset.
        PointOperation pointOperation = new PointOperation();
        pointOperation.setUIEventListener(this);
        pointOperation.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onReceiveEvent(PointResponse response) {
        if (ProtocolConstant.ResponseDataSuccess(response.getResultCode())) {
            UIHelper.dismissLoadingDialog();
            point = response.getPoint();
            setPointTxt.setText("您的可用积分为"+ point);
        } else {
            UIHelper.dismissLoadingDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Each early return below calls onClickEventExit itself, so every enter call stays paired
        // with one exit.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.cancel_txt:
                cancelData();
                break;
            case R.id.commit_txt:
                String title = questTitle.getText().toString().trim();
                String score = pointScore.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    UIHelper.toastOnMainThread(mActivity.getResources().getString(R.string.str_title_can_not_empty));
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(score)) {
                    UIHelper.toastOnMainThread("悬赏积分不能为空");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // Minimum reward check: for example "15" is rejected here, while "20" passes on to
                // the balance check.
                if (Integer.parseInt(score) < 20) {
                    UIHelper.toastOnMainThread("悬赏最低20积分");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // Score is known to be non-empty here, so this depends only on whether points have
                // loaded; for example, with point "50" a score of "80" is rejected and "40"
                // passes.
                if(!TextUtils.isEmpty(point) && !TextUtils.isEmpty(score)){
                    int mPoint = Integer.parseInt(point);
                    int mScore = Integer.parseInt(score);
                    if (mScore > mPoint) {
                        UIHelper.toastOnMainThread(mActivity.getResources().getString(R.string.str_your_points_are_not_enough));
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }

                String questionDesc = questDesc.getText().toString().trim();
                QuestionProtocol protocol = new QuestionProtocol();
                protocol.setQuestionTitle(title);
                protocol.setQuestionDesc(questionDesc);
                if(!TextUtils.isEmpty(score) && !TextUtils.equals("0", score)) {
                    protocol.setPointStart(score);
                }else{
                    protocol.setPointStart("0");
                }
                // The question is not sent from here; the filled protocol is handed on to
                // TopicListActivity.
                TopicListActivity.startTopicListActivity(mActivity, protocol);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void cancelData() {
        // Hides the soft keyboard first so it does not stay over the dialog.
        InputMethodUtils.hintKbTwo(mActivity);
        DialogPlus dialog = DialogPlus.newDialog(mActivity)
                .setContentHolder(new ViewHolder(R.layout.dialog_publish_cancel_layout))
                .setCancelable(false)
                .setOnClickListener((dialog1, view) -> {
                    // Because the dialog is not cancelable, this listener is its only way to
                    // close: btn_done also finishes the activity, any other click only dismisses
                    // the dialog and keeps the form.
                    if (view.getId() == R.id.btn_done) {
                        dialog1.dismiss();
                        mActivity.finish();
                    } else {
                        dialog1.dismiss();
                    }
                })
                .setContentBackgroundResource(R.drawable.login_limited_background)
                .setContentHeight((int) (mActivity.getResources().getDimension(com.gardera.letter.letterphi.R.dimen.publish_cancel_height_offset)))
                .setMargin(SizeUtils.dp2px(53), SizeUtils.dp2px(170), SizeUtils.dp2px(53), 0)
                .setGravity(Gravity.TOP)
                .create();
        dialog.show();
    }
}
