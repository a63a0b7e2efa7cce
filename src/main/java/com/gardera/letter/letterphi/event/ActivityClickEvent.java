package com.gardera.letter.letterphi.event;

/**
 * 悬浮按钮事件
 */
public class ActivityClickEvent  {
}
