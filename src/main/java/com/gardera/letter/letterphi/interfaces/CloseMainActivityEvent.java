/*
 * A marker event with no fields or logic, so only its type carries meaning.
 */
package com.gardera.letter.letterphi.interfaces;

public class CloseMainActivityEvent {
    public CloseMainActivityEvent(){}
}
