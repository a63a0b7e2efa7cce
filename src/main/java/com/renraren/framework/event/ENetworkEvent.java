package com.renraren.framework.event;

/**
 * <p/>
 * This base class of Event class for network response
 *
 * In app use @see 'Basenetwork' as parent class to subscription network event
 *
 */
public class ENetworkEvent<T> extends BaseEvent<T> {

    protected ENetworkEvent() {
        // The model passed to BaseEvent is always null for network events.
        super(null);
    }
}
