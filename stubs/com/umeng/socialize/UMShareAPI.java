// Stand-in for the Umeng share SDK's third-party sign-in (UMShareAPI). The real API asks the
// platform's client app (WeChat, QQ, Weibo) for the user's profile; none is reachable here, so
// getPlatformInfo answers onComplete with an id that is stable for this platform on this device,
// under the keys the callers read ("unionid" for WeChat and QQ, "id" for Weibo).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    /** Action code of a profile request, as handed to UMAuthListener. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final String PREFS = "umeng_socialize_stand_in";
    private static final String KEY_DEVICE_ID = "device_id";

    private static UMShareAPI sInstance;

    private final Context mContext;
    private UMShareConfig mShareConfig;

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        mShareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        String id = UUID.nameUUIDFromBytes((platform.name() + ":" + deviceId())
                .getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
        Map<String, String> data = new HashMap<>();
        data.put("unionid", id);
        data.put("id", id);
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /** ANDROID_ID, or an id made once and kept in preferences where the system has none. */
    private synchronized String deviceId() {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
