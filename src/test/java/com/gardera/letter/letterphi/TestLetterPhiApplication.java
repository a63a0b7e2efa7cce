package com.gardera.letter.letterphi;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import org.robolectric.shadows.ShadowEnvironment;

import server.ReplacementServer;

/**
 * The application Robolectric creates (robolectric.properties): the real LetterPhiApplication, with
 * the backend's replacement (stubs/server) started first and the app pointed at it through the
 * "letterphi.host" setting, and external storage mounted, so downloads go to the host's storage folder.
 */
public class TestLetterPhiApplication extends LetterPhiApplication {
    @Override
    public void onCreate() {
        ReplacementServer.startForApp();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // utilcode keeps the application in a static, and Robolectric makes a new one for each test
        Utils.init(this);
        super.onCreate();
    }
}
