package com.gardera.letter.letterphi;

import server.ReplacementServer;

/**
 * The application Robolectric creates (robolectric.properties): the real LetterPhiApplication, with
 * the backend's replacement (stubs/server) started first and the app pointed at it through the
 * "letterphi.host" setting.
 */
public class TestLetterPhiApplication extends LetterPhiApplication {
    @Override
    public void onCreate() {
        ReplacementServer.startForApp();
        super.onCreate();
    }
}
