package com.gardera.letter.letterphi.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.LoginOperation;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.login.LoginResponse;
import com.renraren.framework.operation.NormalOperation;
import com.renraren.framework.presenter.BasePresenter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Shared steps of the personal-centre tests: sign in as a seed user, run an app operation, open and drive screens. */
final class Steps {
    static final String ZHANG = "13800000001", LI = "13800000002", WANG = "13800000003";

    private Steps() {
    }

    /** Logs in through the app's LoginOperation and stores the user as LoginPresenter does. */
    static void login(String phone) throws InterruptedException {
        LoginResponse r = run(new LoginOperation(phone, WANG.equals(phone) ? "abc123" : "123456", null, ""));
        assertEquals("200", r.getResultCode());
        UserInfoProtocol user = new UserInfoProtocol();
        user.setAcctId(r.getAcctId());
        user.setNickName(r.getNickName());
        user.setToken(r.getToken());
        UserManager.getInstance().login(user);
    }

    /** The user manager outlives one test's application, so a signed-out test clears it. */
    static void signedOut() {
        UserManager.getInstance().logout();
        UserManager.getInstance().mSharePresManager.save("user.location", "");
    }

    /** Runs one of the app's operations against the replacement server and returns its answer. */
    @SuppressWarnings("unchecked")
    static <T> T run(NormalOperation operation) throws InterruptedException {
        Object[] answer = new Object[1];
        BasePresenter<Object> listener = new BasePresenter<Object>() {
            @Override
            protected void onReceiveEvent(Object o) {
                answer[0] = o;
            }
        };
        operation.setUIEventListener(listener);
        operation.start();
        until(() -> answer[0] != null);
        listener.destroy();
        return (T) answer[0];
    }

    /** Lets requests reach the server and their answers the main looper until cond holds; fails after 5 s. */
    static void until(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met within 5 s", cond.getAsBoolean());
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

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The intent a screen sent to start another, the first one of this class name. */
    static Intent started(Activity from, String className) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    static boolean toasted(String text) {
        return ShadowToast.showedCustomToast(text, R.id.toast_content);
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
