package com.gardera.letter.letterphi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.LoginOperation;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.protocol.login.LoginResponse;
import com.renraren.framework.application.FrameworkApplication;
import com.renraren.framework.operation.NormalOperation;
import com.renraren.framework.presenter.BasePresenter;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/**
 * Steps every area's tests share: who is signed in, running one of the app's operations against the
 * replacement server, and what a screen started or showed. Each area's step class extends it.
 */
public class AppSteps {

    protected AppSteps() {
    }

    /**
     * Robolectric empties the main looper between tests. When that drops a delivery message of the
     * framework's UI event bus (a static singleton), the bus still counts it as queued and never
     * sends another, so no later reply reaches a presenter. Clears that flag before a test.
     */
    public static void resetEventDelivery() throws ReflectiveOperationException {
        Object bus = FrameworkApplication.getInstance().getEventBusManager().getUIEventBus();
        Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
        posterField.setAccessible(true);
        Object poster = posterField.get(bus);
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(poster, false);
    }

    /** The user manager outlives one test's application, so every test states who is signed in. */
    public static void signedOut() {
        UserManager.getInstance().logout();
        UserManager.getInstance().mSharePresManager.save("user.location", "");
    }

    /** Logs in through the app's LoginOperation and stores the user as LoginPresenter does; returns the account id. */
    public static String login(String phone, String password) throws InterruptedException {
        LoginResponse r = run(new LoginOperation(phone, password, null, ""));
        assertEquals("200", r.getResultCode());
        UserInfoProtocol user = new UserInfoProtocol();
        user.setAcctId(r.getAcctId());
        // as LoginPresenter: an empty nickname falls back to the account id
        user.setNickName(TextUtils.isEmpty(r.getNickName()) ? r.getAcctId() : r.getNickName());
        user.setToken(r.getToken());
        UserManager.getInstance().login(user);
        return r.getAcctId();
    }

    /** Runs one of the app's operations against the replacement server and returns its answer. */
    @SuppressWarnings("unchecked")
    public static <T> T run(NormalOperation operation) throws InterruptedException {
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

    /** Lets requests reach the server and their answers the main looper until cond holds; fails after 15 s. */
    public static void until(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not met within 15 s", cond.getAsBoolean());
    }

    /** Measures and lays out a screen at 480 x 800 (pager pages are made in layout). */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The intent a screen sent to start another, the first one of this class (full or simple name). */
    public static Intent started(Activity from, String className) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
            if (name.equals(className) || name.endsWith("." + className)) {
                return i;
            }
        }
        return null;
    }

    public static Intent started(Activity from, Class<?> screen) {
        return started(from, screen.getName());
    }

    /** Whether one of the app's toasts (BIToast layouts) showed this text. */
    public static boolean toasted(String text) {
        return ShadowToast.showedCustomToast(text, R.id.toast_content);
    }
}
