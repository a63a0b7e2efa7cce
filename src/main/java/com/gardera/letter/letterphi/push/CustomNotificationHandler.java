/*
 * Handles a tap on a Umeng push notification. It records an analytics event, reports the push as
 * read when a user is logged in, and then routes the user by the message extras. Routing runs in
 * two passes that do not depend on each other. The first is a switch on the extra type, with the
 * JSON in data parsed into a PushBean. The second is a switch on the message's custom field, so
 * one message can trigger both. Web pages open on top of MainActivity, which is started first if
 * no running task shows it.
 */
package com.gardera.letter.letterphi.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.image.utils.LogUtil;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.activity.web.PointWebActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.bean.PushBean;
import com.gardera.letter.letterphi.hc.operation.ReadPushMessageOperation;
import com.gardera.letter.letterphi.protocol.EServerApi;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.ReadPushMessageResponse;
import com.renraren.framework.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Umeng Custom Notification, 该类实现了通知点击时的自定义动作.
 *
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {
	@Override
	public void dealWithCustomAction(Context context, UMessage msg) {
		// The base handler runs first, and then the app's own routing runs.
		super.dealWithCustomAction(context, msg);
		setPushClickData(context,msg);

	}

	private void setPushClickData(Context context,UMessage msg) {

		Map<String, String> arg = new HashMap<>();
		arg.put("action", "dealWithCustomAction");
		// This event is sent on every tap before any extra is examined, so it counts taps even
		// when nothing opens.
		MobclickAgent.onEvent(context, "click_notification", arg);

		Map<String, String> extra = msg.extra;//获取额外的参数
		LogUtils.e("CustomNotificationHandler",extra);
		String isJump = extra.get("isJump");
		String type = extra.get("type");
		String data = extra.get("data");
		String pushId = extra.get("pushId");
		String uid = UserManager.getInstance().getUid();
		// The read report is sent only for a logged-in user, and pushId is passed as given. The
		// reply arrives later in readPushMessageResponseBasePresenter.
		if (!TextUtils.isEmpty(uid)){
			ReadPushMessageOperation operation = new ReadPushMessageOperation();
			operation.setPushId(pushId);
			operation.setUIEventListener(readPushMessageResponseBasePresenter);
			operation.start();
		}
		Gson gson = new Gson();

		// Without data, no PushBean is built and the whole type switch is skipped. A type other
		// than 0 to 5 matches no case.
		if (!TextUtils.isEmpty(data)) {
			PushBean bean = gson.fromJson(data, PushBean.class);
			LogUtils.e(bean);
			switch (type) {
				case "0":
					String url = bean.getUrl();
					String shareUrl = bean.getShareUrl();
					String shareTitle = bean.getShareTitle();
					LogUtils.e("CustomNotificationHandler     dealWithCustomAction    url = ",url);
					LogUtils.e("CustomNotificationHandler     dealWithCustomAction    shareUrl = ",shareUrl);
					LogUtils.e("CustomNotificationHandler     dealWithCustomAction    shareTitle = ",shareTitle);
					// If a running task has MainActivity, only the web page is opened. Otherwise
					// MainActivity is started in a new task first and the page is opened after it.
					if (isMainActivityAlive(context,"com.gardera.letter.letterphi.activity.MainActivity")) {
						// The token is joined with '&', so the pushed url must already carry a
						// query. For example, a url ending in ?id=7 ends in ?id=7&token= followed
						// by the current token.
						WebLookActivity.startWebActivity(context,url + "&token=" + UserManager.getInstance().getToken(), shareTitle, shareUrl, "no", "推送");
					}else {
						Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						WebLookActivity.startWebActivity(context,url + "&token=" + UserManager.getInstance().getToken(), shareTitle, shareUrl, "no", "推送");
					}
					break;
				case "1":
					// Types 1 to 3 open their target only when uid is non-empty. Without a uid,
					// the login screen opens instead.
					if (!TextUtils.isEmpty(uid)) {
						PointWebActivity.startPointWebActivity(EServerApi.getVipPay(uid),context);
					}else {
						LoginActivity.startLoginActivityForResultFlag(context);
					}
					break;
				case "2":
					if (!TextUtils.isEmpty(uid)) {
						MainActivity.startMainActivity("2","0","0",context);
					}else {
						LoginActivity.startLoginActivityForResultFlag(context);
					}
					break;
				case "3":
					if (!TextUtils.isEmpty(uid)) {
						MainActivity.startMainActivity("2","2","0",context);
					}else {
						LoginActivity.startLoginActivityForResultFlag(context);
					}
					break;
				case "4":
					String url2 = bean.getUrl();
					// An empty url makes type 4 act exactly like type 3, and this break leaves the
					// switch before any page opens. A non-empty url is handled like type 0.
					if (TextUtils.isEmpty(url2)) {
						if (!TextUtils.isEmpty(uid)) {
							MainActivity.startMainActivity("2","2","0",context);
						}else {
							LoginActivity.startLoginActivityForResultFlag(context);
						}
						break;
					}

					String shareUrl2 = bean.getShareUrl();
					String shareTitle2 = bean.getShareTitle();
					LogUtil.printProtocol("CustomNotificationHandler     dealWithCustomAction    shareUrl = ",shareUrl2);
					LogUtil.printProtocol("CustomNotificationHandler     dealWithCustomAction    shareTitle = ",shareTitle2);

					if (isMainActivityAlive(context,"com.gardera.letter.letterphi.activity.MainActivity")) {
						WebLookActivity.startWebActivity(context, url2 + "&token=" + UserManager.getInstance().getToken(), shareTitle2, shareUrl2, "no", "推送");
					}else {
						Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						WebLookActivity.startWebActivity(context, url2 + "&token=" + UserManager.getInstance().getToken(), shareTitle2, shareUrl2, "no", "推送");
					}
					break;
				case "5":
					//搜索标签
					HotTagSubProtocol mHotTagSubProtocol = new HotTagSubProtocol();
					// Type 5 needs no login. It copies the keyword, orkeyword, notkeyword,
					// keywordC, orkeywordC, notkeywordC and module code values from the bean into
					// a search request with page type 1.
					mHotTagSubProtocol.setPageType("1");
					mHotTagSubProtocol.setKeyword(bean.getKeyword());
					mHotTagSubProtocol.setOrkeyword(bean.getOrkeyword());
					mHotTagSubProtocol.setNotkeyword(bean.getNotkeyword());
					mHotTagSubProtocol.setKeywordC(bean.getKeywordC());
					mHotTagSubProtocol.setOrkeywordC(bean.getOrkeywordC());
					mHotTagSubProtocol.setNotkeywordC(bean.getNotkeywordC());
					mHotTagSubProtocol.setModuleCode(bean.getModuleCode());

					XinPiSearchResultActivity.startXinPiSearchResultActivity(mHotTagSubProtocol, context);
					break;
			}
		}

		// This switch runs for every message after the first one, whatever the type was. For the
		// six listed values it opens the url from the extras, along with title, share_url and
		// content.
		switch (msg.custom) {
			case "xinpi":
			case "wenti":
			case "huida":
			case "wenzhang":
			case "wendang":
			case "huodong":
				if (isMainActivityAlive(context,"com.gardera.letter.letterphi.activity.MainActivity")) {
					WebLookActivity.startWebActivity(context, extra.get("url"), extra.get("title"), extra.get("share_url"), "", extra.get("content"));
				}else {
					Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					WebLookActivity.startWebActivity(context, extra.get("url"), extra.get("title"), extra.get("share_url"), "", extra.get("content"));
				}
				break;
		}

	}

	/**
	 * Checks at most 100 running tasks and returns true for the first task whose top or base
	 * ComponentName text contains activityName. A full class name matches because that text
	 * includes both the package and the class.
	 */
	private boolean isMainActivityAlive(Context context, String activityName) {
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = mActivityManager.getRunningTasks(100);
		for (ActivityManager.RunningTaskInfo info : list) {
			if (info.topActivity.toString().contains(activityName) || info.baseActivity.toString().contains(activityName)) {
				LogUtils.e("CustomNotificationHandler",info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
				return true;
			}
		}
		return false;
	}

	/**
	 * ProtocolConstant.ResponseDataSuccess judges the result code, and either way only a log line
	 * is written, so a failed report does not change navigation.
	 */
	private BasePresenter<ReadPushMessageResponse> readPushMessageResponseBasePresenter = new BasePresenter<ReadPushMessageResponse>() {

		@Override
		protected void onReceiveEvent(ReadPushMessageResponse event) {
			String resultCode = event.getResultCode();
			String resultInfo = event.getResultInfo();
			if (ProtocolConstant.ResponseDataSuccess(resultCode)) {
				LogUtil.printProtocol("     dealWithCustomAction     推送消息点击成功  resultCode = "+resultCode+",      resultInfo  ="+resultInfo);
			}else {
				LogUtil.printProtocol("     dealWithCustomAction     推送消息点击失败  resultCode = "+resultCode+",      resultInfo  ="+resultInfo);
			}
		}
	};
}
