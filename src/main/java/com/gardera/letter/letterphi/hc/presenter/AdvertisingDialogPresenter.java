/*
 * Handles clicks on a promotional dialog. Four share buttons pass one title, text, host-based
 * activity-page link and image to SocialShareManager. The close button logs an event, notifies an
 * optional listener and dismisses the dialog. The share-banner button either sends a logged-out
 * user to login, or logs an event, starts AddActivityOperation, posts ActivityClickEvent and
 * dismisses.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.event.ActivityClickEvent;
import com.gardera.letter.letterphi.operation.AddActivityOperation;
import com.gardera.letter.letterphi.protocol.EServerApi;
import com.gardera.letter.letterphi.protocol.quest.AddActivityResponse;
import com.gardera.letter.letterphi.utils.SocialShareManager;
import com.gardera.letter.letterphi.view.AdvertisingDialog;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class AdvertisingDialogPresenter extends BasePresenter<AddActivityResponse> implements View.OnClickListener {

    private final ImageView mIv_share;
    private SocialShareManager mSocialShareManager;
    private DismissLitener mDismissLitener;
    private final AdvertisingDialog mAdvertisingDialog;
    private UMImage mUmImage;

    /**
     * Every button is looked up in mView and routed to onClick. SocialShareManager gets the
     * Activity unwrapped from the dialog's context, and the launcher icon becomes the image for
     * every share.
     */
    public AdvertisingDialogPresenter(View mView, AdvertisingDialog advertisingDialog) {
        mAdvertisingDialog = advertisingDialog;
        mIv_share = (ImageView) mView.findViewById(R.id.iv_share);
        ImageView iv_wechat = (ImageView) mView.findViewById(R.id.iv_wechat);
        ImageView iv_cir = (ImageView) mView.findViewById(R.id.iv_cir);
        ImageView iv_qq = (ImageView) mView.findViewById(R.id.iv_qq);
        ImageView iv_sina = (ImageView) mView.findViewById(R.id.iv_sina);
        ImageView iv_close = (ImageView) mView.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(this);
        mIv_share.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_cir.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_sina.setOnClickListener(this);
        mSocialShareManager = new SocialShareManager(scanForActivity(mAdvertisingDialog.getContext()));
        mUmImage = new UMImage(mAdvertisingDialog.getContext(), R.drawable.ic_launcher);
    }

    @Override
    public void onClick(View v) {
        // Every case ends in break, so the exit call always pairs with this enter.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_qq:
                // Only the integer argument differs between the share buttons: 2 here, then 3, 1
                // and 4.
                mSocialShareManager.shareImageLinkNew("二郎神再回馈，提问回答皆送壕礼", "限时送，在云帆二郎神APP上提问或回答均可获取二郎神APP信披终身免费使用权", EServerApi.getHost().getUrl() + "/app/active_page", 2, mUmImage);
                break;
            case R.id.iv_wechat:
                mSocialShareManager.shareImageLinkNew("二郎神再回馈，提问回答皆送壕礼", "限时送，在云帆二郎神APP上提问或回答均可获取二郎神APP信披终身免费使用权", EServerApi.getHost().getUrl() + "/app/active_page", 3, mUmImage);
                break;
            case R.id.iv_sina:
                mSocialShareManager.shareImageLinkNew("二郎神再回馈，提问回答皆送壕礼", "限时送，在云帆二郎神APP上提问或回答均可获取二郎神APP信披终身免费使用权", EServerApi.getHost().getUrl() + "/app/active_page", 1, mUmImage);
                break;
            case R.id.iv_cir:
                mSocialShareManager.shareImageLinkNew("二郎神再回馈，提问回答皆送壕礼", "限时送，在云帆二郎神APP上提问或回答均可获取二郎神APP信披终身免费使用权", EServerApi.getHost().getUrl() + "/app/active_page", 4, mUmImage);
                break;
            case R.id.iv_close:
                MobclickAgent.onEvent(this.mAdvertisingDialog.getContext(), "Click_Cancel_Banner");
                // The listener is optional, so it is null-checked before the dialog is dismissed.
                if (mDismissLitener != null) {
                    mDismissLitener.onDismiss();
                }
                mAdvertisingDialog.dismiss();
                break;
            case R.id.iv_share:
                // A logged-out user goes to login and the dialog stays open, with nothing else
                // done.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.startLoginActivityForResult(mAdvertisingDialog.getContext());
                    break;
                }
                MobclickAgent.onEvent(this.mAdvertisingDialog.getContext(), "Click_Share_Banner");
                // The response reaches onReceiveEvent; the dialog is dismissed right after start,
                // without waiting for it.
                AddActivityOperation operation = new AddActivityOperation();
                operation.setUIEventListener(this);
                operation.start();
                EventBus.getDefault().post(new ActivityClickEvent());
                mAdvertisingDialog.dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until an Activity appears; null or any
     * other context yields null. A wrapper whose base is an Activity returns that Activity after
     * one recursion.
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
    protected void onReceiveEvent(AddActivityResponse obj) {
        // The response is only logged; none of its fields are read.
        LogUtils.e();
    }

    /**
     * Optional callback invoked by the close button before the dialog is dismissed.
     */
    public interface DismissLitener {
        void onDismiss();
    }

}
