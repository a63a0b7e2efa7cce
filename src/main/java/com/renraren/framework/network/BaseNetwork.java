package com.renraren.framework.network;

/**
 * <p/>
 * This is Base class for implement network callback process
 */
public abstract class BaseNetwork<T> {

    /**
     * This variable is for register network event.
     * It unregisters itself once this object has been collected.
     */
    private NetworkEventSubscriber<T> networkEventSubscriber =
            new NetworkEventSubscriber<T>(this);

    /**
     * This method is for receive EventBus post network event
     *
     * @param model
     */
    protected abstract void onReceiveEvent(T model);


    /**
     * This method unregisters the network event subscriber.
     */
    public void destroy() {
        // The null check makes destroy idempotent, so a second call does nothing.
        if (networkEventSubscriber != null) {
            networkEventSubscriber.destroy();
            // After this, the object stops receiving network events.
            networkEventSubscriber = null;
        }
    }
}
