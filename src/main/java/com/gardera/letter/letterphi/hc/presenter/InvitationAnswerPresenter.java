/*
 * Drives an invite-to-answer screen: the constructor binds the list and back button inside the
 * given root layout, then at once requests the accounts for the question through
 * GetAccountOperation, with this presenter as its listener. onReceiveEvent fills mResultBeans, the
 * same list the adapter was built on. Every later row callback (profile, expert badge, share,
 * invite) indexes that list by adapter position. Inviting sends a SendMsgOperation whose anonymous
 * listener updates that row's invite_state and refreshes the adapter. Sharing, login redirection
 * and profile opening get their Activity through scanForActivity.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.blankj.utilcode.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.OtherPersonalActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.adapter.InvitationAnswerAdapter;
import com.gardera.letter.letterphi.hc.model.GetAccountResponse;
import com.gardera.letter.letterphi.hc.operation.GetAccountOperation;
import com.gardera.letter.letterphi.hc.operation.SendMsgOperation;
import com.gardera.letter.letterphi.protocol.SendMsgResponse;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.gardera.letter.letterphi.view.ExpertsLvDialog;
import com.gardera.letter.letterphi.view.ShareView;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class InvitationAnswerPresenter extends BasePresenter<GetAccountResponse> implements View.OnClickListener, InvitationAnswerAdapter.OnExpertIconListener,
        InvitationAnswerAdapter.OnItemListener, InvitationAnswerAdapter.OnShareQQListener, InvitationAnswerAdapter.OnShareZhuanJiaListener {
    private final Activity context;
    private final ListView mLv_zhuanjia;
    /**
     * List handed to the adapter by reference; it is only changed in place and followed by
     * notifyDataSetChanged, never reassigned, so the adapter always sees the current rows.
     */
    private List<GetAccountResponse.ResultBean> mResultBeans = new ArrayList<>();
    private final InvitationAnswerAdapter mInvitationAnswerAdapter;
    private final String ques_id;
    private final String share_url;
    private final String share_title;
    private final String share_content;

    public InvitationAnswerPresenter(ConstraintLayout cl_root, Activity context, String ques_id, String share_url, String share_title, String share_content) {
        this.context = context;
        this.ques_id = ques_id;
        this.share_url = share_url;
        this.share_title = share_title;
        this.share_content = share_content;
        mLv_zhuanjia = (ListView) (cl_root.findViewById(R.id.lv_zhuanjia));
        cl_root.findViewById(R.id.back_btn).setOnClickListener(this);
        // The presenter itself is passed as all four row listeners, so every row action routes
        // back into the methods below.
        mInvitationAnswerAdapter = new InvitationAnswerAdapter(mResultBeans, context, this, this, this, this);
        mLv_zhuanjia.setAdapter(mInvitationAnswerAdapter);

        // The request starts during construction, so the list, adapter and fields must already be
        // set by the lines above.
        present();
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn:
                // setResult comes before finish so the calling screen receives RESULT_OK when this
                // Activity closes.
                context.setResult(Activity.RESULT_OK);
                context.finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Follows ContextWrapper base contexts until an Activity is found, returning null when the
     * chain ends without one; since context here is declared as Activity, the first instanceof
     * check already returns it.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    @Override
    protected void onReceiveEvent(GetAccountResponse event) {
        LogUtils.e(event);
        // Success is the literal code "200"; any other code shows the server's result_info, or a
        // fixed network-error toast when that is empty.
        if (TextUtils.equals("200", event.result_code)) {
            mResultBeans.addAll(event.result);
            // Two blank ResultBean entries are inserted at indexes 0 and 1 after the server rows
            // are appended, so with three accounts returned the list holds five items and the
            // first account sits at index 2.
            mResultBeans.add(0,new GetAccountResponse.ResultBean());
            mResultBeans.add(1,new GetAccountResponse.ResultBean());
            mInvitationAnswerAdapter.notifyDataSetChanged();
        } else {
            if (TextUtils.isEmpty(event.result_info)) {
                UIHelper.toastOnMainThread("网络异常");
            } else {
                UIHelper.toastOnMainThread(event.result_info);
            }
        }

    }

    public void present() {
        GetAccountOperation operation = new GetAccountOperation();

        operation.setQues_id(ques_id);
        operation.setUIEventListener(this);
        operation.start();
    }

    /**
     * 分享qq和微信
     */
    @Override
    public void shareQQAndWechat() {
        ShareView shareView = new ShareView(scanForActivity(context));
        String str = "我邀请你回答:";
        // When logged in, the nickname replaces the generic inviter prefix, e.g. nickname "A" and
        // title "Q" give "A邀请你回答:Q".
        if (UserManager.getInstance().isLogin()) {
            String nickName = UserManager.getInstance().getUserInfo().getNickName();
            str = nickName + "邀请你回答:";
        }
        shareView.initData(str + share_title, share_content, share_url, true, true, scanForActivity(context), true);
        // performClick runs the view's click listener programmatically, so the share action starts
        // without a user tap.
        shareView.performClick();
    }

    /**
     * 邀请专家回答
     */
    @Override
    public void shareZhuanJia(final int position) {
        // Inviting requires login; otherwise the login screen is started for a result and nothing
        // is sent.
        if (UserManager.getInstance().isLogin()) {
            final GetAccountResponse.ResultBean resultBean = mResultBeans.get(position);

            SendMsgOperation sendMsgOperation = new SendMsgOperation();
            sendMsgOperation.setQues_id(ques_id);
            sendMsgOperation.setSendAcctId(UserManager.getInstance().getUserInfo().getAcctId());
            // The row's own state and acct_id are sent together with the question id and the
            // sender's account id.
            sendMsgOperation.setState(resultBean.state);
            sendMsgOperation.setAcceptAcctId(resultBean.acct_id);
            sendMsgOperation.setUIEventListener(new BasePresenter<SendMsgResponse>() {
                @Override
                protected void onReceiveEvent(SendMsgResponse response) {
                    if (TextUtils.equals("200", response.getCode())) {
                        // position is captured when the invite is sent, so the update lands on
                        // whichever bean occupies that index when the reply arrives.
                        mResultBeans.get(position).invite_state = "0";
                        mInvitationAnswerAdapter.notifyDataSetChanged();
                    } else {
                        if (TextUtils.isEmpty(response.getInfo())) {
                            UIHelper.toastOnMainThread("网络异常");
                        } else {
                            UIHelper.toastOnMainThread(response.getInfo());
                            // With a non-empty info message the row is still marked invite_state
                            // "0" after the toast; only an empty info leaves the row unchanged.
                            mResultBeans.get(position).invite_state = "0";
                            mInvitationAnswerAdapter.notifyDataSetChanged();
                            LogUtils.e(mResultBeans.get(position).nick_name + "  " + mResultBeans.get(position).invite_state + "     " + position);
                        }
                    }
                }
            });
            sendMsgOperation.start();
        } else {
            LoginActivity.startLoginActivityForResult(scanForActivity(context));
        }
    }

    @Override
    public void onClick(int position) {
        // The position counts the two blank entries at the head of the list, since the adapter
        // shows the same list.
        OtherPersonalActivity.startOtherUserInfoActivity(scanForActivity(context),mResultBeans.get(position).acct_id);
    }

    @Override
    public void onIconClick(int position) {
        MobclickAgent.onEvent(scanForActivity(context),"Click_ExpertBadge_InvitationToAnswer");
        // Only the first expertInfo entry's level is shown, so this row's expertInfo must hold at
        // least one item.
        ExpertsLvDialog expertsLvDialog = new ExpertsLvDialog(context, mResultBeans.get(position).expertInfo.get(0).expert_level);
        expertsLvDialog.showDialog();
    }
}
