package com.renraren.framework.event;

import com.renraren.framework.application.FrameworkApplication;

/**
 * This Manager class for Application supply Event post and Event post manager
 */
public class EventBusManager {

    private UIEventBus uiEventBus = new UIEventBus();

    private NetworkEventBus networkEventBus = new NetworkEventBus();

    public UIEventBus getUIEventBus() {
        return uiEventBus;
    }

    public NetworkEventBus getNetworkEventBus() {
        return networkEventBus;
    }

    /**
     * In some case,application need to broad cast response to all of BasePresenter
     * Broad cast is post a ui event with Type "Key-BroadcasT"
     */
    public void broadCastUIEvent(Object model) {
        UIEvent uiEvent = new UIEvent(model);
        // This fixed type keeps broadcasts apart from operation events, which use a presenter
        // hash-code string as their type.
        uiEvent.setType("Key-BroadcasT");
        // Posts through the application-wide manager rather than through this instance's bus
        // field.
        FrameworkApplication.getInstance().getEventBusManager().getUIEventBus().post(uiEvent);
    }
}
