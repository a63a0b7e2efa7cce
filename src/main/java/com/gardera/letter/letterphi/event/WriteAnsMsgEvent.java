package com.gardera.letter.letterphi.event;

/**
 * 问答消息 写回答事件
 */
public class WriteAnsMsgEvent {
}
