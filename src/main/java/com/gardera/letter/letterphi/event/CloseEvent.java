package com.gardera.letter.letterphi.event;

/**
 * 反馈关闭页面
 */
public class CloseEvent {
}
