package com.renraren.framework.presenter;

import android.support.annotation.NonNull;

import com.renraren.framework.application.FrameworkApplication;
import com.renraren.framework.event.UIEvent;

import java.lang.ref.WeakReference;

public class PresenterEventSubscriber<T> {
    private WeakReference<BasePresenter> weakReference;
    /**
     * Broadcasts arrive until disableBroadcast is called, and nothing here turns them back on.
     */
    private boolean receiveBroadcast = true;

    public PresenterEventSubscriber(BasePresenter basePresenter) {
        weakReference = new WeakReference<BasePresenter>(basePresenter);
        registerEventBus();
    }

    /**
     * Called by EventBus on the main thread. The event's model is passed to the presenter when the event is a
     * broadcast (and broadcasts are enabled) or is addressed to the presenter by its class name or hash code.
     * A ClassCastException caused by a mismatched generic type is caught and ignored.
     *
     * @param event the event delivered by EventBus
     */
    public void onEventMainThread(@NonNull UIEvent<T> event) {
        // The presenter is held weakly, so after it is collected this subscriber unregisters
        // itself on the next event it gets.
        BasePresenter basePresenter = weakReference != null ? weakReference.get() : null;
        if (basePresenter == null) {
            unregisterEventBus();
            return;
        }

        if ("Key-BroadcasT".equals(event.getType()) && !receiveBroadcast) {
            return;
        }

        // A non-broadcast event passes only when its type equals the presenter's class name or its
        // hash code as a decimal string.
        if (!"Key-BroadcasT".equals(event.getType()) //
                && !basePresenter.getClass().getName().equals(event.getType()) //will receive the message precisely if
                // not broadcast
                && !String.valueOf(basePresenter.hashCode()).equals(event.getType())
                && ("Key-BroadcasT".equals(event.getType())) == false){
            return;

        }

        try {
            if (event.getModel() != null){
                T t = event.getModel();
                basePresenter.onReceiveEvent(t);
            }
        } catch (ClassCastException e) {
        }
    }

    public void destroy() {
        unregisterEventBus();
    }

    /**
     * Mutes only broadcast events; events addressed by class name or hash code still arrive.
     */
    void disableBroadcast() {
        this.receiveBroadcast = false;
    }

    private void registerEventBus() {
        FrameworkApplication.getInstance().getEventBusManager().getUIEventBus().register(this);
    }

    private void unregisterEventBus() {
        FrameworkApplication.getInstance().getEventBusManager().getUIEventBus().unregister(this);
    }
}
