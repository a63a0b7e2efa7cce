/*
 * Carries one state string, set when the event is built.
 */
package com.gardera.letter.letterphi.event;

/**
 * ListView 禁止与滚动事件
 */
public class ListViewEvent {
    public String state;

    public ListViewEvent(String state) {
        this.state = state;
    }
}
