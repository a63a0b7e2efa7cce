/*
 * Bridges the network event bus to a BaseNetwork. It registers itself on construction and holds
 * the BaseNetwork only weakly, so the bus registration does not keep it alive. It then forwards
 * each ENetworkEvent model to onReceiveEvent until destroy is called or the BaseNetwork is
 * collected.
 */
package com.renraren.framework.network;

import android.support.annotation.NonNull;

import com.renraren.framework.application.FrameworkApplication;
import com.renraren.framework.event.ENetworkEvent;

import java.lang.ref.WeakReference;

public class NetworkEventSubscriber<T> {

    private WeakReference<BaseNetwork> weakReference;

    public NetworkEventSubscriber(BaseNetwork baseNetwork) {
        weakReference = new WeakReference<BaseNetwork>(baseNetwork);
        registerEventBus();
    }

    /**
     * EventBus delivers to methods named onEventBackgroundThread off the main thread; matching
     * uses the erased ENetworkEvent class, whatever T is.
     */
    public void onEventBackgroundThread(@NonNull ENetworkEvent<T> networkEvent) {
        BaseNetwork baseNetwork = weakReference != null ? weakReference.get() : null;
        if (baseNetwork != null) {
            baseNetwork.onReceiveEvent(networkEvent.getModel());
        } else {
            // The owner was collected, so the first event after that removes this subscriber from
            // the bus.
            unregisterEventBus();
        }
    }

    public void destroy() {
        unregisterEventBus();
    }

    private void registerEventBus() {
        FrameworkApplication.getInstance().getEventBusManager()
                .getNetworkEventBus().register(this);
    }

    private void unregisterEventBus() {
        FrameworkApplication.getInstance().getEventBusManager()
                .getNetworkEventBus().unregister(this);
    }
}
