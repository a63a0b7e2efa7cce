package com.renraren.framework.defination;

/**
 * The event type all is this enumerate
 */
public enum EventType {
    /**
     * This is the only constant; the enum declares no other event type.
     */
    UI;
}
