package com.gardera.letter.letterphi.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.gardera.letter.letterphi.AppSteps;
import com.gardera.letter.letterphi.R;

import org.robolectric.Robolectric;

/** Shared steps of the personal-centre tests: sign in as a seed user, run an app operation, open and drive screens. */
final class Steps extends AppSteps {
    static final String ZHANG = "13800000001", LI = "13800000002", WANG = "13800000003";

    private Steps() {
    }

    /** Logs in a seed user with its password as LoginPresenter does. */
    static void login(String phone) throws InterruptedException {
        login(phone, WANG.equals(phone) ? "abc123" : "123456");
    }

    /** Starts a screen, lays it out (pager pages are made in layout) and lets its first requests run. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        layout(activity);
        settle();
        layout(activity);
        return activity;
    }

    /** Lets a screen's start-up requests finish (0.5 s). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The list of a pager page, found by the page's fragment class. */
    static ListView list(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (ListView) f.getView().findViewById(R.id.quest_list_view);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Taps a row the way the list does: the adapter's view for it goes to the item listener. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Long-presses a row, then confirms the delete dialog that the list's presenter shows. */
    static void deleteRow(Activity activity, ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(R.id.btn_done).performClick();
    }

    /** Index of the first row that shows the given text, or -1. */
    static int rowWith(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** All texts a view shows, joined. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
