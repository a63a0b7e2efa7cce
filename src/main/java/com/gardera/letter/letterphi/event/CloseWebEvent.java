package com.gardera.letter.letterphi.event;

/**
 * 关闭WEB事件
 */
public class CloseWebEvent {
}
