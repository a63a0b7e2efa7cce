package com.gardera.letter.letterphi.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardera.letter.letterphi.AppSteps;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.GetVerificationCodeOperation;
import com.gardera.letter.letterphi.operation.RegistOperation;
import com.gardera.letter.letterphi.protocol.pwd.RegistResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/** Shared steps of the detail-page tests: sign in, run an app operation, open screens, read the server's pages. */
final class Detail extends AppSteps {
    static final String ZHANG = "13800000001", LI = "13800000002";

    private Detail() {
    }

    /** Registers a new account (20 points, no history) through the app's operations and signs it in. */
    static String newUser() throws InterruptedException {
        String phone = String.format("139%08d", new Random().nextInt(100000000));
        run(new GetVerificationCodeOperation(phone, "1", "0"));
        RegistResponse r = run(new RegistOperation(phone, "pass01", ReplacementServer.lastCode(phone), "", ""));
        assertEquals("200", r.getResultCode());
        login(phone, "pass01");
        return r.getAcctId();
    }

    /**
     * Lets requests reach the server and their answers the main looper until cond holds; fails after 15 s.
     * The looper's clock moves on with real time, so the screens' delayed steps (a comment closes 1 s after it is sent) run too.
     */
    public static void until(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not met within 15 s", cond.getAsBoolean());
    }

    /** Lets a screen's start-up requests finish (0.5 s). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Lets the requests a test leaves running answer before the next test. The framework's event bus outlives a test;
     * an answer still queued on the main looper when Robolectric resets it would be lost, and with it the bus's
     * delivery to the main thread for every later test.
     */
    static void drain() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Starts a screen, lays it out and lets its first requests run. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        settle();
        return activity;
    }

    /** Opens the detail page of a server path (e.g. "app/quest_info?ques_id=1") the way list rows do. */
    static WebLookActivity detail(String path, String title) throws InterruptedException {
        String url = host() + path;
        WebLookActivity.startWebActivity(RuntimeEnvironment.getApplication(), url, title, url.replace("?", "?share=1&"), "no");
        return open(WebLookActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** All texts a view shows, joined. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static String host() {
        return System.getProperty("letterphi.host");
    }

    /** The page the server serves for a path, as the signed-in user sees it (what the detail page's WebView loads). */
    static String page(String path) throws Exception {
        String token = UserManager.getInstance().getLocation();
        try (InputStream in = new URL(host() + path + (token.isEmpty() ? "" : "&token=" + token)).openStream();
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
