/*
 * Runs the app from its launcher screen to each main tab under Robolectric and records what every
 * screen shows. The splash activity is built first, and the main looper's clock is moved on two
 * seconds so that it starts its next activity. MainActivity is built from that intent and each
 * bottom tab is clicked in turn. Every step calls settle before show, so that replies from
 * background requests are already on screen. show prints the visible texts found by collect and
 * renders the window to a 480 x 800 PNG named after the step.
 */
package com.gardera.letter.letterphi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start (README): launches the launcher activity in Robolectric, its host, against
 * the replacement server, follows it to MainActivity and opens each bottom tab, printing the texts
 * each screen shows and saving a PNG of it in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Prints null if the property is unset.
        System.out.println("server: " + System.getProperty("letterphi.host"));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        show("splash", splash.get());
        // Advances the looper clock, which runs delayed messages such as the splash's timed start;
        // if nothing has started by then, next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Built from the splash's own intent, so MainActivity receives whatever extras the splash
        // put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        show("main-home", main);
        // Parallel arrays: names[i] is the file name for the screen after clicking tabs[i], so
        // both must keep the same order and length.
        int[] tabs = {R.id.tab_comprehensive, R.id.tab_retrieve, R.id.tab_message, R.id.tab_personal};
        String[] names = {"main-comprehensive", "main-retrieve", "main-message", "main-personal"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            show(names[i], main);
        }
    }

    /** Lets the app's background requests to the server finish and their answers reach the screen. */
    static void settle() throws InterruptedException {
        // Twenty rounds of 100 ms give background threads about 2 s of real time; each idle() then
        // runs on the main thread whatever they posted meanwhile.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts);
        // draw uses the views' sizes and positions, so the tree is first measured with EXACTLY
        // specs, forcing the root to 480 x 800, and then laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Transparent areas would otherwise come out transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File("target/screens");
        // The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
        // constructor throws.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect; an existing file of the
            // same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first, parent before children: a screen with visible labels "A" and "B" yields " [A]
     * [B]".
     */
    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields extend TextView, so their labels and typed input are collected
        // too.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.append(" [").append(text).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
