package com.gardera.letter.letterphi.event;

/**
 * 关闭自言自语，自己回答页面
 */
public class ZiYanSheEvent {
}
