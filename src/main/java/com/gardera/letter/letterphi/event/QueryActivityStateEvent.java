/*
 * Carries one account id, set when the event is built.
 */
package com.gardera.letter.letterphi.event;

/**
 *
 * 查询活动状态
 */
public class QueryActivityStateEvent {
    public String acctId;

    public QueryActivityStateEvent(String acctId) {
        this.acctId = acctId;
    }
}
