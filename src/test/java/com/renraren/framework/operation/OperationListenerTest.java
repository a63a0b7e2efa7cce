package com.renraren.framework.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gardera.letter.letterphi.AppSteps;
import com.renraren.framework.presenter.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The rule every job's reply rests on: an operation's listener gets the reply, even one that nothing else holds. */
@RunWith(RobolectricTestRunner.class)
public class OperationListenerTest {

    /** The event bus holds presenters weakly; an anonymous listener (as after binding, JointPresenter's login) outlives a collection. */
    @Test
    public void anonymousListenerGetsTheReply() throws Exception {
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        String[] reply = new String[1];
        NormalOperation operation = new NormalOperation() {
            @Override
            protected boolean startWorkFlow() {
                running.countDown();
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    return false;
                }
                sendUIEvent("200");
                return true;
            }

            @Override
            public String getName() {
                return "ReplyOperation";
            }
        };
        operation.setUIEventListener(new BasePresenter<String>() {
            @Override
            protected void onReceiveEvent(String s) {
                reply[0] = s;
            }
        });
        operation.start();
        assertTrue(running.await(5, TimeUnit.SECONDS));
        System.gc();
        answer.countDown();
        AppSteps.until(() -> reply[0] != null);
        assertEquals("200", reply[0]);
    }
}
