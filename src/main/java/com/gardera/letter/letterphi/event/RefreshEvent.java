package com.gardera.letter.letterphi.event;

/**
 * 网络请求失败之后的点击刷新在地
 */
public class RefreshEvent {
}
