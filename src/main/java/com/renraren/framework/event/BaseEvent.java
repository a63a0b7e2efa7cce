package com.renraren.framework.event;

/**
 * Base class of the events posted on the framework buses: a model plus a type string that tells
 * receivers whom the event is for.
 */
public class BaseEvent<T> {

    private T model;

    private String type;

    public BaseEvent(T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }

    /**
     * ENetworkEvent passes null to the constructor, so a network event gets its model here.
     */
    public void setModel(T model) {
        this.model = model;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
