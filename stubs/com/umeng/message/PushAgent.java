// Stand-in for the Umeng push SDK (PushAgent). The real agent registers the device with Umeng's
// servers and receives pushes from them, which no run here may reach. Here register hands back a
// device token made once on this device and kept in preferences, tags live in memory
// (TagManager), and openNotification passes a message to the kept click handler as a tap on a
// notification would.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static PushAgent sInstance;

    private final Context mContext;
    private final TagManager mTagManager = new TagManager();
    private UmengNotificationClickHandler mNotificationClickHandler;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public TagManager getTagManager() {
        return mTagManager;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    /** Answers the callback with this device's token, made on the first call. */
    public void register(IUmengRegisterCallback callback) {
        String token;
        synchronized (PushAgent.class) {
            SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            token = prefs.getString(KEY_DEVICE_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply();
            }
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /** Opens a notification: hands the message to the click handler, if one is set. */
    public void openNotification(UMessage msg) {
        if (mNotificationClickHandler != null) {
            mNotificationClickHandler.handleMessage(mContext, msg);
        }
    }
}
