package com.gardera.letter.letterphi.event;

/**
 * 显示互动对话框事件，点击tab查看消息
 */
public class ShowDiaglogEvent {
}
