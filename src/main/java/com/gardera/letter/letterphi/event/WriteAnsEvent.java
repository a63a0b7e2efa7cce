/*
 * Plain holder; senders set the public fields directly after construction.
 */
package com.gardera.letter.letterphi.event;

/**
 * 瀑布流与问题详情页面 写回答事件
 */
public class WriteAnsEvent {
    public String quid;//问题id
    public String awIds;
    public String ansContent;
}
