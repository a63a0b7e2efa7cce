package com.gardera.letter.letterphi.event;

/**
 * 回到首页事件
 */
public class QueEvent {
}
