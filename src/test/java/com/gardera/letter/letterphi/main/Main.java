package com.gardera.letter.letterphi.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardera.letter.letterphi.AppSteps;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.MainActivity;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.operation.SendMsgOperation;
import com.gardera.letter.letterphi.operation.GetVerificationCodeOperation;
import com.gardera.letter.letterphi.operation.PublishQuestionOperation;
import com.gardera.letter.letterphi.operation.RegistOperation;
import com.renraren.framework.operation.NormalOperation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/** Steps of the main-screen tests: sign in, run an app operation, start MainActivity and read its screens. */
final class Main extends AppSteps {
    static final String ZHANG = "13800000001", LI = "13800000002";
    private static int newUsers;

    private Main() {
    }

    /**
     * Starts a test signed out. A test that ends while the framework's UI event bus has a delivery
     * queued on the main looper leaves the bus (a static singleton) believing one is still queued, so
     * no later reply would reach a presenter; the flag is cleared first.
     */
    static void begin() throws ReflectiveOperationException {
        resetEventDelivery();
        signedOut();
    }

    /** Logs in a seed or new user (password 123456) as LoginPresenter does; returns the account id. */
    static String login(String phone) throws InterruptedException {
        return login(phone, "123456");
    }

    /** Registers a new user with an SMS code (the server greets it with a system message) and returns its phone. */
    static String newUser() throws InterruptedException {
        signedOut();
        String phone = "1370" + (System.currentTimeMillis() % 10000000L) + (newUsers++ % 10);
        run(new GetVerificationCodeOperation(phone, "1", "0"));
        Object r = run(new RegistOperation(phone, "123456", ReplacementServer.lastCode(phone), null, null));
        assertTrue(String.valueOf(r), r != null);
        login(phone);
        return phone;
    }

    /** Publishes a question without reward under a topic, as the signed-in user. */
    static void ask(String title, String topicId) throws InterruptedException {
        PublishQuestionOperation ask = new PublishQuestionOperation();
        ask.setTopicId(topicId);
        ask.setQuestTitle(title);
        ask.setQuestDesc("");
        ask.setPointScore("0");
        run(ask);
    }

    /** 李四 invites the user (account id uid) to answer a question; then the user (phone) is signed in again. */
    static void invite(String quesId, String uid, String phone) throws InterruptedException {
        login(LI);
        SendMsgOperation invite = new SendMsgOperation();
        invite.setQues_id(quesId);
        invite.setState("0");
        invite.setSendAcctId(UserManager.getInstance().getUid());
        invite.setAcceptAcctId(uid);
        run(invite);
        login(phone);
    }

    /** run() for use inside a condition: an interrupt fails the test. */
    static <T> T runQuietly(NormalOperation operation) {
        try {
            return run(operation);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets requests reach the server and their answers the main looper until cond holds; fails after 5 s. */
    public static void until(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (current != null) {
                layout(current.get());
            }
        }
        assertTrue("condition not met within 5 s" + (current == null ? "" : ": " + texts(current.get().getWindow().getDecorView())), cond.getAsBoolean());
    }

    private static ActivityController<MainActivity> current;

    /** Starts MainActivity with the intent (null: as the launcher does) and lays it out. */
    static MainActivity start(Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        }
        current = Robolectric.buildActivity(MainActivity.class, intent).setup();
        layout(current.get());
        return current.get();
    }

    /** Delivers an intent to the started MainActivity as a later start of it would. */
    static void newIntent(Intent intent) {
        current.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        layout(current.get());
    }

    /** Ends the started MainActivity, so its bus subscriptions do not reach later tests. */
    static void finish() {
        if (current != null) {
            current.pause().stop().destroy();
            current = null;
        }
    }

    /** Clicks a view of the screen and lets the click's work run. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(activity);
    }

    /** The shown fragment of a class, searched through the nested fragment managers. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The list of a page, found by the page's fragment class. */
    static ListView list(MainActivity activity, Class<? extends Fragment> page) throws InterruptedException {
        until(() -> fragment(activity.getSupportFragmentManager(), page) != null);
        return (ListView) fragment(activity.getSupportFragmentManager(), page).getView().findViewById(R.id.quest_list_view);
    }

    /** Index of the first row that shows the given text, or -1. */
    static int rowWith(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a row the way the list does: the adapter's view for it goes to the item listener. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under root whose text is exactly text. */
    static TextView textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** All texts a view and its shown children show, joined. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
