/*
 * Gives each presenter a PresenterEventSubscriber, created in the constructor, that forwards
 * matching UI events to onReceiveEvent. destroy unregisters that subscriber and disableBroadcast
 * stops broadcast delivery to it.
 */
package com.renraren.framework.presenter;

import com.renraren.framework.defination.Presenter;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> implements Presenter {
    /**
     * Held only weakly here; once the referent is cleared or collected, destroy and
     * disableBroadcast do nothing.
     */
    private WeakReference<PresenterEventSubscriber<T>> weakReference;

    public BasePresenter() {
        PresenterEventSubscriber<T> operationEventSubscriber = new PresenterEventSubscriber<T>(this);
        weakReference = new WeakReference<PresenterEventSubscriber<T>>(operationEventSubscriber);
    }

    public void destroy() {
        PresenterEventSubscriber<T> subscriber = weakReference != null ? weakReference.get() : null;
        if (subscriber != null) {
            subscriber.destroy();
            // Clearing after destroy turns any later destroy or disableBroadcast call into a
            // no-op.
            weakReference.clear();
        }
    }

    protected abstract void onReceiveEvent(T t);

    public void disableBroadcast() {
        PresenterEventSubscriber<T> subscriber = weakReference != null ? weakReference.get() : null;
        if (subscriber != null) {
            subscriber.disableBroadcast();
        }
    }
}
