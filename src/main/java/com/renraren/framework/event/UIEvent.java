package com.renraren.framework.event;

/**
 * This class is base class of EventBus.send Event to view layer
 * In app use @see 'BasePresenter' as parent class to receive response
 */
public class UIEvent<T> extends BaseEvent<T> {

    /**
     * The presenter an operation's event is for, held until the event is delivered (the bus holds presenters weakly).
     */
    private Object listener;

    public UIEvent(T model) {
        // BaseOperation sets the type to a presenter key before posting.
        super(model);
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }
}
