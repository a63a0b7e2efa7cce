/*
 * Works like the network bus but carries UI events: register, unregister and post delegate to
 * EventBus, while a running register count and a log line are kept for each call.
 */
package com.renraren.framework.event;

import com.baidu.image.utils.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * This class is will send event EventType.UI
 */
public class UIEventBus extends EventBus {

    private int registerNum = 0;

    @Override
    public void register(Object subscriber) {
        super.register(subscriber);
        this.registerNum++;
        LogUtil.printEvent("UIEventBus", "UIEventBus register event. total num = " + registerNum);
    }

    @Override
    public synchronized void unregister(Object subscriber) {
        super.unregister(subscriber);
        // The count drops once per unregister call, so it tracks calls rather than distinct
        // subscribers.
        this.registerNum--;
        LogUtil.printEvent("UIEventBus", "UIEventBus unregister event. total num = " + registerNum);
    }

    @Override
    public void post(Object event) {
        // The event is logged before super.post, so the line appears even when delivery throws.
        LogUtil.printEvent("UIEventBus", "UIEventBus post event: " + event);
        super.post(event);
    }



}
