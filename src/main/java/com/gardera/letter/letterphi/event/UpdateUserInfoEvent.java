package com.gardera.letter.letterphi.event;

/**
 * 更新用户信息
 */
public class UpdateUserInfoEvent {
}
