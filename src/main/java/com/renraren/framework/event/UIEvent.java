package com.renraren.framework.event;

/**
 * This class is base class of EventBus.send Event to view layer
 * In app use @see 'BasePresenter' as parent class to receive response
 */
public class UIEvent<T> extends BaseEvent<T> {

    public UIEvent(T model) {
        // BaseOperation sets the type to a presenter key before posting.
        super(model);
    }
}
