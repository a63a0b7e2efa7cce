/*
 * Shares a titled web link with a thumbnail to a social platform through the Umeng ShareAction
 * API, and every share reports to one shared UMShareListener. An integer platform code picks the
 * target: 1 Sina Weibo, 2 QQ, 3 WeChat, 4 WeChat Moments, 5 QZone. When a share starts, the
 * listener logs it and starts a ShareOperation whose response is ignored; result, error and cancel
 * are only logged. The Activity passed to the constructor is the context for every ShareAction.
 */
package com.gardera.letter.letterphi.utils;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.gardera.letter.letterphi.hc.operation.ShareOperation;
import com.gardera.letter.letterphi.protocol.quest.ShareResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SocialShareManager {

    private static boolean sShareFlag = false;
    private boolean flag = false;
    private Activity mContext;
    /**
     * One listener instance is reused by every share from this manager, so a change here affects
     * all platforms.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.e("UM开始分享" + "       " + platform.name());

            // A new operation is created for each share start; its presenter receives the
            // ShareResponse, but onReceiveEvent does nothing with it, so the outcome never reaches
            // the UI.
            ShareOperation shareOperation = new ShareOperation();
            shareOperation.setUIEventListener(new BasePresenter<ShareResponse>() {
                @Override
                protected void onReceiveEvent(ShareResponse shareResponse) {
                    //暂不处理
                }
            });
            shareOperation.start();

        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.e("UM分享结果" + "     " + platform.name());
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e("UM分享失败" + "     " + platform.name() + t.toString());
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.e("UM分享取消" + "     " + platform.name());
        }
    };

    public SocialShareManager(Activity context) {
        this.mContext = context;
    }

    public SocialShareManager(Activity context, boolean flag) {
        this.mContext = context;
        this.flag = flag;
    }

    /**
     * 分享有图的链接
     *
     * @param title     标题
     * @param text      文字
     * @param link      链接
     * @param platform
     */
    public void shareImageLinkNew(String title, String text, String link,
                                  int platform, UMImage image) {
        // 分享链接
        UMWeb web = new UMWeb(link);
        // Builds one UMWeb per call from the title, thumbnail and description, and hands it to
        // whichever platform the switch picks.
        web.setTitle(title);// 标题
        web.setThumb(image);// 缩略图
        web.setDescription(text);// 描述
        // Any code other than 1 to 5, for example 7 or 8 from BIShareDialog, matches no case, so
        // nothing is shared and the listener is never called.
        switch (platform) {
            case 1:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web).setCallback(shareListener).share();
                break;
            case 2:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web).setCallback(shareListener).share();

                break;
            case 3:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web).setCallback(shareListener).share();
                break;
            case 4:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(shareListener).share();
                break;
            case 5:
                new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web).setCallback(shareListener).share();
                break;
        }
    }

    /**
     * Does the same as shareImageLinkNew with platform code 1, but takes the image and link
     * arguments in a different order.
     */
    public void doShareSinalWeibo(String title, String text, UMImage image, String link, boolean isFromTopic) {
        UMWeb web = new UMWeb(link);
        web.setTitle(title);// 标题
        web.setThumb(image);// 缩略图
        web.setDescription(text);// 描述
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)
                .withMedia(web).setCallback(shareListener).share();
    }


}
