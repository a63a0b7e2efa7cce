/*
 * Drives a like button shown by a LikeView for a file, an answer or one more kind, chosen by an
 * operation type of 0, 1 or 2. distributionByType stores the type and the data object, builds one
 * OperationViewHelper for that type, attaches the listener and loads the current count and flag
 * into the view. A click checks that a user location is stored and then starts the helper for the
 * type. The helper calls prepareOperation and then onStart, which toggles the state and count at
 * once and writes them back to the data object. A type outside 0 to 2 creates no helper, so clicks
 * do nothing.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.AnswerLikeOperation;
import com.gardera.letter.letterphi.operation.FilePraiseOperation;
import com.gardera.letter.letterphi.operation.XinpiLikeOperation;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;
import com.gardera.letter.letterphi.protocol.answer.AnswerLikeResponse;
import com.gardera.letter.letterphi.protocol.file.FilePraiseResponse;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiLikeResponse;
import com.renraren.framework.operation.BaseOperation;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public class LikeController implements View.OnClickListener, OperationViewHelper.IOperationView {
    LikeView mLikeView;
    /**
     * 1 means liked and 0 means not liked. It is set from the flag in initData and toggled in
     * onStart.
     */
    int mCurrentState;
    int mCurrentPraiseNum;
    private OperationViewHelper<AnswerLikeResponse> answerLikeResponseOperationViewHelper;
    private OperationViewHelper<XinPiLikeResponse> xinPiLikeResponseOperationViewHelper;
    private OperationViewHelper<FilePraiseResponse> filePraiseResponseOperationViewHelper;
    AnswerContentProtocol answerContentProtocol;
    FileContentProtocol fileContentProtocol;
    XinPiSearchProtocol xinPiSearchProtocol;

    Context activity;
    /**
     * Every switch in the class reads this field, so it must be set before operationInit calls
     * setOperationListener.
     */
    private int operationType;
    private String mCid;
    private String isType;

    public LikeController(LikeView likeView, Context context) {
        this.mLikeView = likeView;
        activity = context;
        mLikeView.setOnClickListener(this);
    }

    /**
     * Both strings are parsed before anything is assigned, so a bad value leaves the old state,
     * count and view unchanged. An empty or null count counts as 0. A null or non-numeric flag
     * throws NumberFormatException, which is only logged. Any flag number other than 1, such as 2,
     * gives state 0.
     */
    private void initData(String num, String cid, String isPraises) {
        mCid = cid;
        try {
            int n = Integer.parseInt(TextUtils.isEmpty(num) ? "0" : num);
            int isZan = Integer.parseInt(isPraises);
            if (isZan == 1) {
                mCurrentState = 1;
            } else {
                mCurrentState = 0;
            }
            mCurrentPraiseNum = n;
            mLikeView.updateUI(mCurrentState, mCurrentPraiseNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void distributionByType(int type, FileContentProtocol fileContentProtocol) {
        // Set first because setOperationListener, called inside operationInit, switches on this
        // field and not on its argument.
        operationType = type;
        this.fileContentProtocol = fileContentProtocol;
        operationInit(operationType);
        initData(fileContentProtocol.getFilePraiseNo(), fileContentProtocol.getFileId(), fileContentProtocol.getPraiseFlag());
    }

    public void distributionByType(int type, AnswerContentProtocol answerContentProtocol) {
        operationType = type;
        this.answerContentProtocol = answerContentProtocol;
        operationInit(operationType);
        initData(answerContentProtocol.getPraiseNo(), answerContentProtocol.getAnswerId(), answerContentProtocol.getPraiseFlag());
    }


    /**
     * Only the helper for the given type is created; the other two fields stay as they were.
     */
    private void operationInit(int operationType) {

        switch (operationType) {

            case 0:
                filePraiseResponseOperationViewHelper = new OperationViewHelper<>(activity, this);
                break;
            case 1:
                answerLikeResponseOperationViewHelper = new OperationViewHelper<>(activity, this);
                break;
            case 2:
                xinPiLikeResponseOperationViewHelper = new OperationViewHelper<>(activity, this);
                break;
        }

        setOperationListener(new OperationViewHelper.IOperationListener() {
            @Override
            public void onStart(BaseOperation request) {
                if (mCurrentState == 1) {
                    mCurrentState = 0;
                    // The count moves by exactly one on each toggle. For example, a liked count of
                    // 5 becomes 4 when unliked and goes back to 5 after onFailed.
                    mCurrentPraiseNum--;
                } else {
                    mCurrentState = 1;
                    mCurrentPraiseNum++;
                }
                mLikeView.updateUI(mCurrentState, mCurrentPraiseNum);

                switch (operationType) {
                    case 0:
                        fileContentProtocol.setFilePraiseNo(String.valueOf(mCurrentPraiseNum));
                        fileContentProtocol.setPraiseFlag(String.valueOf(mCurrentState));
                        break;
                    case 1:
                        answerContentProtocol.setPraiseFlag(String.valueOf(mCurrentState));
                        answerContentProtocol.setPraiseNo(String.valueOf(mCurrentPraiseNum));
                        break;
                    // Type 2 updates only the view; nothing is written back to a data object.
                    case 2:
                        break;
                }

            }

            // onSuccess keeps the state and count from onStart; onFailed flips them back, which
            // restores the ones from before the click.
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailed(Object response) {
                onStart(null);
            }

        });
    }

    @Override
    public BaseOperation prepareOperation() {
        BaseOperation baseOperation = null;
        switch (operationType) {
            case 0:
                // This reads the state before onStart toggles it, so the file request sends the
                // pre-click state, for example "1" when the user is removing a like.
                if (mCurrentState == 0) {
                    baseOperation = new FilePraiseOperation(mCid, "0");
                } else if (mCurrentState == 1) {
                    baseOperation = new FilePraiseOperation(mCid, "1");
                }
                break;
            case 1:
                AnswerLikeOperation answerLikeOperation = new AnswerLikeOperation();
                answerLikeOperation.setAnswerId(answerContentProtocol.getAnswerId());
                // The praise flag still holds the pre-click value here, so the type sent is its
                // opposite. Flag "0" sends "1"; anything else, including "1" or null, sends "0".
                String type = "0".equals(answerContentProtocol.getPraiseFlag()) ? "1" : "0";
                answerLikeOperation.setType(type);
                baseOperation = answerLikeOperation;
                break;
            case 2:
                XinpiLikeOperation xinpiCollectOperation = new XinpiLikeOperation();
                xinpiCollectOperation.setXinPiContentProtocol(xinPiSearchProtocol);
                baseOperation = xinpiCollectOperation;
                break;
        }
        return baseOperation;
    }

    /**
     * Passes the listener to the helper for the current type, and that helper must already exist.
     */
    public void setOperationListener(OperationViewHelper.IOperationListener listener) {
        switch (operationType) {
            case 0:
                filePraiseResponseOperationViewHelper.setOperationListener(listener);
                break;
            case 1:
                answerLikeResponseOperationViewHelper.setOperationListener(listener);
                break;
            case 2:
                xinPiLikeResponseOperationViewHelper.setOperationListener(listener);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        switch (operationType) {
            case 0:
                // The event is logged only for file likes, and only when the type is exactly
                // "Click_Like_Library".
                if (!TextUtils.isEmpty(isType) && TextUtils.equals(isType, "Click_Like_Library")) {
                    MobclickAgent.onEvent(activity, isType);
                }
                // An empty stored location counts as not logged in. The login screen opens and the
                // method returns early, ending the click trace first so it is not left open.
                if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
                    LoginActivity.startLoginActivityForResult(activity);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                filePraiseResponseOperationViewHelper.start();
                break;
            case 1:
                if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
                    LoginActivity.startLoginActivityForResult(activity);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                answerLikeResponseOperationViewHelper.start();
                break;
            case 2:
                if (TextUtils.isEmpty(UserManager.getInstance().getLocation())) {
                    LoginActivity.startLoginActivityForResult(activity);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                xinPiLikeResponseOperationViewHelper.start();
                break;
        }

        // Ends the trace for the paths that reached start, and for an unknown type.
        NBSEventTraceEngine.onClickEventExit();
    }

}
