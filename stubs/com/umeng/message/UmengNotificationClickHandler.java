// Stand-in for the Umeng push SDK: the handler that runs when the user opens a notification.
// Only custom-action messages are used by the app, so opening one goes to dealWithCustomAction,
// which subclasses override.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Called when a notification is opened. */
    public void handleMessage(Context context, UMessage msg) {
        dealWithCustomAction(context, msg);
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
