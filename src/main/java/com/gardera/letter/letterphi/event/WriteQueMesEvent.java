package com.gardera.letter.letterphi.event;

/**
 * * 写问题消息事件
 */
public class WriteQueMesEvent {
}
