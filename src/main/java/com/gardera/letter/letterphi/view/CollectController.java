/*
 * Drives a collect toggle button for one of three content kinds: 0 for a file, 1 for an answer and
 * 2 for an item in a chip list. A caller binds through a distributionByType overload. It records
 * the kind, builds the matching OperationViewHelper with a listener, and pushes the starting state
 * and count into the CollectView. A tap on the view comes to onClick, which opens login or starts
 * that helper; the helper takes its request from prepareOperation and reports back through the
 * listener. Every switch here branches on the operationType field, so a bind must happen before
 * the first tap.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.adapter.CommContentAdapter;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.AnswerCollectOperation;
import com.gardera.letter.letterphi.operation.FileCollectOperation;
import com.gardera.letter.letterphi.operation.XinpiCollectOperation;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;
import com.gardera.letter.letterphi.protocol.file.AnswerCollectResponse;
import com.gardera.letter.letterphi.protocol.file.FileCollectResponse;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiCollectResponse;
import com.renraren.framework.operation.BaseOperation;

import java.util.List;

/**
 *cid文件收藏也会用到
 */
@NBSInstrumented
public class CollectController implements View.OnClickListener, OperationViewHelper.IOperationView {

    /**
     * Context handed to each operation helper and used to launch login when no user is stored.
     */
    private Context activity;
    private CollectView collectView;

    /**
     * Set by each distributionByType before operationInit runs, because setOperationListener,
     * prepareOperation and onClick read this field rather than a parameter.
     */
    private int operationType;

    /**
     * 1 means collected and 0 means not; together with mCurrentPraiseNum it mirrors what
     * collectView shows.
     */
    private int mCurrentState;
    private int mCurrentPraiseNum;
    private List<XinPiSearchProtocol> xinPiSearchProtocol;
    /**
     * Identifier sent with the file request. initData sets it from the file id, the answer id or
     * the chip down code, but only the file case of prepareOperation reads it.
     */
    private String mCid;
    private AnswerContentProtocol answerContentProtocol;
    private FileContentProtocol fileContentProtocol;
    private CommContentAdapter mAdapter; //由于收藏需要清除item
    private int mPosition; //位置



    private OperationViewHelper<FileCollectResponse> mFileCellectOperationHelper;//点击收藏文件别用到
    private OperationViewHelper<AnswerCollectResponse> mQuestOperationHelper; //点击收藏问答会用到
    private OperationViewHelper<XinPiCollectResponse> mXinPiOperationHelper; //点击收藏芯片别用到


    /**
     * Replaces the click listener CollectView set on itself, so taps on the view reach onClick
     * here.
     */
    public CollectController(CollectView collectView, Context activity) {
        this.collectView = collectView;
        this.activity = activity;
        collectView.setOnClickListener(this);
    }

    /**
     * 更新ui相关信息
     *
     * @param cFlag
     * @param cNo
     */
    private void initData(String cNo, String cid, String cFlag) {
        // Assigned before the try, so the id is kept even when parsing below fails.
        mCid = cid;
        try {
            // An empty or null count becomes 0. Only a flag of 1 means collected; for example cNo
            // "12" and cFlag "1" give state 1 and count 12. A non-numeric value, including a null
            // flag, throws and is caught, leaving state, count and view as they were.
            int temNum = 0;
            if (!TextUtils.isEmpty(cNo)) {
                temNum = Integer.parseInt(cNo);
            }
            int temFlag = 0;
            temFlag = Integer.parseInt(cFlag);
            if (temFlag == 1) {
                mCurrentState = 1;
            } else {
                mCurrentState = 0;
            }
            mCurrentPraiseNum = temNum;
            collectView.updateUI(mCurrentState, mCurrentPraiseNum);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    public void distributionByType(int type, FileContentProtocol protocol, int position) {
        operationType = type;
        fileContentProtocol = protocol;
        operationInit(operationType);
        initData(protocol.getFileCollectNo(), protocol.getFileId(), protocol.getCollectFlag());
    }

    /**
     * List, position and adapter must be stored before operationInit, which reads the item at
     * mPosition for type 2. The adapter is refreshed after a successful request.
     */
    public void distributionByType(int type, List<XinPiSearchProtocol> protocol, int position, CommContentAdapter adapter) {
        operationType = type;
        xinPiSearchProtocol = protocol;
        mPosition = position;
        mAdapter = adapter;
        operationInit(operationType);
        initData(protocol.get(position).getCollectNo(), protocol.get(position).getDownCode(), protocol.get(position).getCollectFlag());
    }

    public void distributionByType(int type, AnswerContentProtocol protocol, int position) {
        operationType = type;
        answerContentProtocol = protocol;
        operationInit(operationType);
        initData(protocol.getColloctNo(), protocol.getAnswerId(), protocol.getCollectFlag());
    }



    /**
     * Makes a fresh helper on every bind, so a rebind never keeps the previous listener. The
     * listener is then routed through setOperationListener, which chooses the helper by the field,
     * not by this parameter.
     */
    private void operationInit(final int operationType) {
        //初始化操作助手
        switch (operationType) {
            case 0://文件
                mFileCellectOperationHelper = new OperationViewHelper<FileCollectResponse>(activity, this);
                break;
            case 1://问答
                mQuestOperationHelper = new OperationViewHelper<AnswerCollectResponse>(activity, this);
                break;
            case 2://芯片
                mXinPiOperationHelper = new OperationViewHelper<XinPiCollectResponse>(activity, this);
                break;
        }
        // Captured at bind time, so onSuccess removes this exact object even if the list shifts or
        // the controller is rebound. For types other than 2 the item is null.
        final List<XinPiSearchProtocol> boundList = xinPiSearchProtocol;
        final XinPiSearchProtocol boundItem = operationType == 2 ? xinPiSearchProtocol.get(mPosition) : null;
        setOperationListener(new OperationViewHelper.IOperationListener() {
            @Override
            public void onStart(BaseOperation request) {
                // Flips the state and count when the request starts, and back if it fails.
                // Both are written back into the bound protocol, so a rebind shows the same
                // values.
                if (mCurrentState == 1) {

                    mCurrentState = 0;
                    mCurrentPraiseNum--;
                } else {
                    mCurrentState = 1;
                    mCurrentPraiseNum++;
                }
                collectView.updateUI(mCurrentState, mCurrentPraiseNum);
                switch (operationType) {
                    case 0://文件
                        fileContentProtocol.setFileCollectNo(String.valueOf(mCurrentPraiseNum));
                        fileContentProtocol.setCollectFlag(String.valueOf(mCurrentState));
                        break;
                    case 1://问答
                        answerContentProtocol.setCollectFlag(String.valueOf(mCurrentState));
                        answerContentProtocol.setColloctNo(String.valueOf(mCurrentPraiseNum));
                        break;
                    case 2://芯片
                        xinPiSearchProtocol.get(mPosition).setCollectFlag(String.valueOf(mCurrentState));
                        xinPiSearchProtocol.get(mPosition).setCollectNo(String.valueOf(mCurrentPraiseNum));
                        break;
                }
            }

            @Override
            public void onSuccess(Object response) {
                // Only the chip case removes its bound item; the adapter, set only by the chip
                // overload, is then told to redraw the list.
                switch (operationType) {
                    case 2:
                        boundList.remove(boundItem);
                        break;
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(Object response) {
                // Reuses onStart as a toggle: flipping a second time restores the state from
                // before the request and writes it back into the protocol. The request argument is
                // not read there.
                onStart(null);
            }
        });
    }

    @Override
    public BaseOperation prepareOperation() {

        // For a file, sends mCid with the current state as "0" or "1"; any other state, or an
        // unknown type, returns null. An answer sends its whole protocol, and a chip sends the
        // item at mPosition.
        BaseOperation entity = null;
        switch (operationType) {
            case 0://文件
                if (mCurrentState == 0) {
                    entity = new FileCollectOperation(mCid, "0");
                } else if (mCurrentState == 1) {
                    entity = new FileCollectOperation(mCid, "1");
                }
                break;
            case 1://问答
                AnswerCollectOperation answerCollectOperation = new AnswerCollectOperation();
                answerCollectOperation.setAnswerContentProtocol(answerContentProtocol);
                entity = answerCollectOperation;
                break;
            case 2://芯片
                XinpiCollectOperation xinpiCollectOperation = new XinpiCollectOperation();
                xinpiCollectOperation.setXinPiContentProtocol(xinPiSearchProtocol.get(mPosition));
                entity = xinpiCollectOperation;
                break;
        }
        return entity;
    }

    public void setOperationListener(OperationViewHelper.IOperationListener listener) {
        // The helper for the current type must already exist, which holds when operationInit ran
        // for the same type.
        switch (operationType) {
            case 0://文件
                mFileCellectOperationHelper.setOperationListener(listener);
                break;
            case 1://问答
                mQuestOperationHelper.setOperationListener(listener);
                break;
            case 2://芯片
                mXinPiOperationHelper.setOperationListener(listener);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // When the stored "user.location" preference is empty or missing, opens login and starts
        // no request. The trace enter and exit calls bracket both branches.
        if (TextUtils.isEmpty(UserManager.getInstance().mSharePresManager.getString("user.location"))) {
            LoginActivity.startLoginActivityForResult(activity);
        } else {
            switch (operationType) {
                case 0://文件
                    mFileCellectOperationHelper.start();
                    break;
                case 1://问答
                    mQuestOperationHelper.start();
                    break;
                case 2://芯片
                    mXinPiOperationHelper.start();
                    break;
            }

        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
