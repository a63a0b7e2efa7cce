/*
 * A share button that opens a share dialog when tapped and sends a title, text, link and
 * launcher-icon image to the platform the dialog reports back. One of the initData overloads must
 * run first: each one stores the content and link, builds a new BIShareDialog with this view as
 * its listener, and builds a new SocialShareManager for the given activity. Tapping the view logs
 * an optional analytics event and shows the dialog. The dialog then calls onClick(int), which
 * dispatches on the platform number to the manager, an email chooser or the clipboard.
 */
package com.gardera.letter.letterphi.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.image.utils.LogUtil;
import com.blankj.utilcode.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.utils.ClipboardUtils;
import com.gardera.letter.letterphi.utils.SocialShareManager;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class ShareView extends LinearLayout implements View.OnClickListener,
        BIShareDialog.OnClickListener {

    /**
     * Null until an initData overload runs; onClick(View) does nothing else while it is null.
     */
    private BIShareDialog shareDialog;
    /**
     * Set from the constructor's context, then replaced by the activity passed to each initData
     * call; the analytics events and the email chooser use it.
     */
    private Activity activity;

    /**
     * Held by each instance. Each initData call replaces it, so this view shares through the
     * manager of its most recent initData call.
     */
    @SuppressLint("StaticFieldLeak")
    SocialShareManager socialShareManager;
    /**
     * The link that is shared, put in the email body and copied to the clipboard; set only through
     * setCurrentPicId.
     */
    private String mLink;
    private String shareContent;
    /**
     * Only the overloads that take a title set it, so the shorter overloads keep any title from an
     * earlier call. When it is empty, every share branch sends shareContent as the title as well.
     */
    private String shareTitle;
    /**
     * Built once in init from R.drawable.ic_launcher and passed as the image on every platform
     * share.
     */
    private UMImage mUmImage;

    /**
     * Compared as an exact string with shareContent to choose which of the two analytics events
     * each platform branch logs.
     */
    private final String HUODONG_CONTENT = "一次领取,永久免费使用,点击立即领取。";
    /**
     * Only "Click_Share_QA" and "Click_Share_Library" trigger an event in onClick(View); other
     * values are ignored.
     */
    private String isType;

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, or this cast throws ClassCastException; both shorter
        // constructors pass through here.
        activity = (Activity) context;
        init(context);
    }

    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        inflate(context, R.layout.share_layout, this);
        // The whole layout acts as one button, since the listener is set on this view rather than
        // on a child.
        setOnClickListener(this);
        mUmImage = new UMImage(getContext(), R.drawable.ic_launcher);
    }

    public void initData(String shareContent, String mLink, Activity activity) {
        initData(shareContent, mLink, false, activity);
    }

    /**
     * With isShowIcon true, album_comment_num is hidden. Nothing in this view makes it visible
     * again.
     */
    public void initData(String shareContent, String mLink, boolean isShowIcon, Activity activity) {
        if (isShowIcon) {
            findViewById(R.id.album_comment_num).setVisibility(GONE);
        }
        this.activity = activity;
        this.shareContent = shareContent;
        setCurrentPicId(mLink);
        // This overload always uses the default dialog, so no email entry is requested.
        shareDialog = new BIShareDialog(getContext());
        shareDialog.setOnClickListener(this);
        socialShareManager = new SocialShareManager(activity);
    }

    public void initData(String shareContent, String mLink, boolean isShowIcon, boolean isShowEmil, Activity activity) {
        if (isShowIcon) {
            findViewById(R.id.album_comment_num).setVisibility(GONE);
        }
        this.activity = activity;
        this.shareContent = shareContent;
        setCurrentPicId(mLink);
        // The dialog is created with the flag only when it is true, so false gives the same dialog
        // as the shorter overloads.
        if (isShowEmil) {
            shareDialog = new BIShareDialog(getContext(), isShowEmil);
        } else {
            shareDialog = new BIShareDialog(getContext());
        }
        shareDialog.setOnClickListener(this);
        socialShareManager = new SocialShareManager(activity);
    }

    public void initData(String shareTitle, String shareContent, String mLink, boolean isShowIcon, boolean isShowEmil, Activity activity) {
        if (isShowIcon) {
            findViewById(R.id.album_comment_num).setVisibility(GONE);
        }
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        setCurrentPicId(mLink);
        if (isShowEmil) {
            shareDialog = new BIShareDialog(getContext(), isShowEmil);
        } else {
            shareDialog = new BIShareDialog(getContext());
        }
        shareDialog.setOnClickListener(this);
        socialShareManager = new SocialShareManager(activity);
    }

    public void initData(String shareTitle, String shareContent, String mLink, boolean isShowIcon, boolean isShowEmil, boolean isMyAnsAndQue, Activity activity, String answerId, String questionId) {
        if (isShowIcon) {
            findViewById(R.id.album_comment_num).setVisibility(GONE);
        }
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        setCurrentPicId(mLink);
        // Answer and question ids reach the dialog only when both isShowEmil and isMyAnsAndQue are
        // true; otherwise they are dropped.
        if (isShowEmil) {
            if (isMyAnsAndQue) {
                shareDialog = new BIShareDialog(getContext(), isShowEmil, isMyAnsAndQue, answerId, questionId);
            } else {
                shareDialog = new BIShareDialog(getContext(), isShowEmil);
            }
        } else {
            shareDialog = new BIShareDialog(getContext());
        }
        shareDialog.setOnClickListener(this);
        socialShareManager = new SocialShareManager(activity);
    }

    public void initData(String shareTitle, String shareContent, String mLink, boolean isShowIcon, boolean isShowEmil, Activity activity, boolean isHotActivity) {
        if (isShowIcon) {
            findViewById(R.id.album_comment_num).setVisibility(GONE);
        }
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        setCurrentPicId(mLink);
        if (isShowEmil) {
            shareDialog = new BIShareDialog(getContext(), isShowEmil);
        } else {
            shareDialog = new BIShareDialog(getContext());
        }
        shareDialog.setOnClickListener(this);
        // The only overload that passes isHotActivity to the manager; every other overload uses
        // the one-argument constructor.
        socialShareManager = new SocialShareManager(activity, isHotActivity);
    }

    public void setCurrentPicId(String mLink) {
        this.mLink = mLink;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The two listed values log themselves as the event name. Any other non-empty value still
        // shows the dialog but logs nothing.
        if (!TextUtils.isEmpty(isType)) {
            if (TextUtils.equals(isType, "Click_Share_QA")) {
                MobclickAgent.onEvent(activity, isType);
            } else if (TextUtils.equals(isType, "Click_Share_Library")) {
                MobclickAgent.onEvent(activity, isType);
            }
        }
        if (shareDialog == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        shareDialog.show();
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onClick(int platform) {
        // Only platforms 1, 2, 3, 4, 7 and 8 are handled; any other number falls through and does
        // nothing.
        switch (platform) {
            case 1:
                // The install check runs before the analytics event, so when the package is
                // missing neither the event nor the share happens, only the toast.
                if (isWeiboInstalled(activity)) {
                    // 是活动分享的文描
                    if (TextUtils.equals(HUODONG_CONTENT,
                            shareContent)) {
                        // 友盟统计微博分享的动态的
                        MobclickAgent.onEvent(activity, "Click_Weibo_Share");
                    } else {
                        //友盟统计微博的信息披露内容的
                        MobclickAgent.onEvent(activity, "Click_SinaWeibo_InformationDisclosureContent");

                    }
                    if (TextUtils.isEmpty(shareTitle)) {
                        socialShareManager.doShareSinalWeibo(shareContent, shareContent, mUmImage, mLink, false);
                    } else {
                        socialShareManager.doShareSinalWeibo(shareTitle, shareContent, mUmImage, mLink, false);
                    }
                } else {
                    UIHelper.toastOnMainThread("您没有安装微博");
                }
                break;
            case 2:
                if (TextUtils.equals(HUODONG_CONTENT,
                        shareContent)) {
                    // 友盟统计qq分享的动态的
                    MobclickAgent.onEvent(activity, "Click_QQ_Share");
                } else {
                    //友盟统计qq的信息披露内容的
                    MobclickAgent.onEvent(activity, "Click_QQ_InformationDisclosureContent");

                }
                if (TextUtils.isEmpty(shareTitle)) {
                    LogUtils.e(shareContent + "  " + shareContent + "  " + mLink);
                    // Platforms 2 to 4 all call shareImageLinkNew and pass the platform number
                    // through unchanged; they differ only in the analytics event they log.
                    socialShareManager.shareImageLinkNew(shareContent, shareContent, mLink, platform, mUmImage);
                } else {
                    LogUtils.e(shareTitle + "  " + shareContent + "  " + mLink);
                    socialShareManager.shareImageLinkNew(shareTitle, shareContent, mLink, platform, mUmImage);
                }
                break;
            case 3:
                if (TextUtils.equals(HUODONG_CONTENT,
                        shareContent)) {
                    // 友盟统计微信分享的动态的
                    MobclickAgent.onEvent(activity, "Click_WeChat_Share");
                } else {
                    //友盟统计微信的信息披露内容的
                    MobclickAgent.onEvent(activity, "Click_WeChat_InformationDisclosureContent");
                }
                if (TextUtils.isEmpty(shareTitle)) {
                    socialShareManager.shareImageLinkNew(shareContent, shareContent, mLink, platform, mUmImage);
                } else {
                    socialShareManager.shareImageLinkNew(shareTitle, shareContent, mLink, platform, mUmImage);
                }
                break;
            case 4:
                if (TextUtils.equals(HUODONG_CONTENT,
                        shareContent)) {
                    // 友盟统计朋友圈分享的动态的
                    MobclickAgent.onEvent(activity, "Click_CircleOfFriends_Share");
                } else {
                    //友盟统计朋友圈的信息披露内容的
                    MobclickAgent.onEvent(activity, "Click_CircleOfFriends_InformationDisclosureContent");
                }
                if (TextUtils.isEmpty(shareTitle)) {
                    socialShareManager.shareImageLinkNew(shareContent, shareContent, mLink, platform, mUmImage);
                } else {
                    socialShareManager.shareImageLinkNew(shareTitle, shareContent, mLink, platform, mUmImage);
                }
                break;
            case 7:
                MobclickAgent.onEvent(activity, "Click_Email_InformationDisclosureContent");

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_TEXT, shareContent + mLink + "点击查看详情");
                i.putExtra(Intent.EXTRA_SUBJECT, shareContent);
                activity.startActivity(Intent.createChooser(i, "Select email application."));
                break;
            case 8:
                //友盟统计复制链接的分享内容的
                MobclickAgent.onEvent(activity, "Click_CopyLink_InformationDisclosureContent");

                //复制链接
                ClipboardUtils mClipboard = ClipboardUtils.getInstance();
                mClipboard.addOnPrimaryClipChangedListener(clipboardManager -> {
                });
                LogUtil.printProtocol("复制的地址 mLink = " + mLink);
                // Only the link goes to the clipboard, under the label given as the first
                // argument; the title and text are not copied.
                mClipboard.copyText("文本复制", mLink);
                UIHelper.toastOnMainThread("复制成功");
                break;
        }
    }

    /**
     * Scans every installed package, lowercases each name with Locale.ENGLISH and stops at the
     * first exact match with "com.sina.weibo". It returns false when the PackageManager is null or
     * no name matches; flag 0 asks for no extra package details.
     */
    public boolean isWeiboInstalled(@NonNull Context context) {
        boolean installed = false;
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if (pm != null) {
            List<PackageInfo> packageInfo = pm.getInstalledPackages(0);
            for (Iterator iterator = packageInfo.iterator(); iterator.hasNext(); ) {
                PackageInfo info = (PackageInfo) iterator.next();
                String pkgName = info.packageName.toLowerCase(Locale.ENGLISH);
                if ("com.sina.weibo".equals(pkgName)) {
                    installed = true;
                    break;
                }
            }
        }

        return installed;
    }
}
